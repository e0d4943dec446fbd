/*
 * Sends light requests through a Router built from the constructor id and relays each result to
 * the caller's optional callback. Every public method picks a path template from the companion and
 * calls router.request with an HTTP method, a body and an anonymous RouterResponse. Results reach
 * the caller only through that callback. Only getAllLights parses the reply, with Gson into
 * BaseList<GroupData>; the other methods hand back the raw response string. When response is null,
 * every result and error is discarded without notice.
 */
package com.talrolia.dorna.Services.Light

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Router.Router
import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Data.Request.Light.SetLightBrightnessRequest
import com.talrolia.dorna.Data.Request.Light.SetLightColorRequest
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.Services.ServiceResponseInterface

class LightService(val id: String) : LightServiceInterface {
    /**
     * One Router per service instance, created once from id and shared by every request this
     * service makes.
     */
    private val router = Router(id)

    companion object {
        // {api_version} is never replaced in this class. Only this path has a {digest}
        // placeholder, and getAllLights fills it.
        const val API_GET_ALL_LIGHTS  = "api/{api_version}/lights/{digest}"
        const val API_GET_LIGHT_STATE = "api/{api_version}/lights/state/mac/endpoint"
        const val API_SET_LIGHT_STATE = "api/{api_version}/lights/state"
        const val API_SET_LIGHT_COLOR = "api/{api_version}/lights/color"
        const val API_SET_LIGHT_BRIGHTNESS = "api/{api_version}/lights/brightness"
        const val API_SET_LIGHT_COLOR_TEMP = "api/{api_version}/lights/colorTemp"
        const val API_GET_NEW_LIGHTS = "api/{api_version}/lights/new"
    }

    override fun getAllLights(digest: String, response: ServiceResponseInterface<BaseList<GroupData>>?) {
        // Example: digest "abc" gives "api/{api_version}/lights/abc"; replace substitutes every
        // occurrence of the placeholder.
        val url = API_GET_ALL_LIGHTS.replace("{digest}", digest)

        // Any() is passed only because router.request requires a body argument; it has no fields.
        router.request(url, HTTPMethodType.GET, Any(), object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                // A TypeToken keeps the generic argument GroupData, which a plain class literal
                // would lose to erasure, so Gson builds GroupData elements rather than generic
                // maps.
                val listType = object : TypeToken<BaseList<GroupData>>() {}.type
                val groupData = Gson().fromJson<BaseList<GroupData>>(responseString, listType)
                response?.onResponse(groupData)
            }
        })
    }

    /**
     * Hands the reply back unparsed, leaving any decoding to the caller.
     */
    override fun getNewLights(digest: String, response: ServiceResponseInterface<String>?) {
        val url = API_GET_NEW_LIGHTS

        router.request(url, HTTPMethodType.GET, Any(), object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }
        })
    }

    /**
     * Posts requestModel as the body and forwards the raw reply. The same pass-through callback
     * shape repeats in setLightColor, setLightColorTemp and setLightState.
     */
    override fun setLightBrightness(requestModel: SetLightBrightnessRequest,
                                    response: ServiceResponseInterface<String>?) {
        val url = API_SET_LIGHT_BRIGHTNESS

        router.request(url, HTTPMethodType.POST, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }
        })
    }

    override fun setLightColor(requestModel: SetLightColorRequest,
                               response: ServiceResponseInterface<String>?) {
        val url = API_SET_LIGHT_COLOR

        router.request(url, HTTPMethodType.POST, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }
        })
    }

    /**
     * Sends the same SetLightColorRequest type as setLightColor, but to the colorTemp path instead
     * of the color path.
     */
    override fun setLightColorTemp(requestModel: SetLightColorRequest, response: ServiceResponseInterface<String>?) {
        val url = API_SET_LIGHT_COLOR_TEMP

        router.request(url, HTTPMethodType.POST, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }
        })
    }

    /**
     * Takes no request model, so the POST body argument is a fieldless Any().
     */
    override fun setLightState(response: ServiceResponseInterface<String>?) {
        val url = API_SET_LIGHT_STATE

        router.request(url, HTTPMethodType.POST, Any(), object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }
        })
    }
}
