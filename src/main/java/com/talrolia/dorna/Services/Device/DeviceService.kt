/*
 * Performs device management calls against the server through a Router built with the service id:
 * listing, deleting, identifying, setting properties, assigning rooms and changing state. Each
 * method picks a path template and HTTP method, passes the request model as the body, and wraps
 * the caller's optional callback in a RouterResponse. Errors are forwarded unchanged to onError.
 * Only the device list is parsed with Gson; every other success delivers the raw response string.
 */
package com.talrolia.dorna.Services.Device

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Router.Router
import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Data.Request.Device.DeleteDeviceRequest
import com.talrolia.dorna.Data.Request.Device.DeviceStateChangeRequest
import com.talrolia.dorna.Data.Request.Device.IdentifyDeviceRequest
import com.talrolia.dorna.Data.Request.Device.SetDevicePropertiesRequest
import com.talrolia.dorna.Data.Request.Device.SetDeviceRoomRequest
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Device.DeviceData
import com.talrolia.dorna.Services.ServiceResponseInterface

class DeviceService(val id: String): DeviceServiceInterface {

    /**
     * There is one router per service instance, built from the id the service was given, and all
     * requests share it.
     */
    private val router = Router(id)
    companion object {
        // Path templates keep {api_version} unresolved; the only placeholder substituted in this
        // class is {digest}, in getAllDevices.
        const val API_GET_ALL_DEVICES = "api/{api_version}/devices/{digest}"
        const val API_DELETE_DEVICE = "api/{api_version}/devices"
        const val API_SET_DEVICE_ROOM = "api/{api_version}/devices/room"
        const val API_SET_DEVICE_PROPERTIES = "api/{api_version}/devices/name"
        const val API_SET_DEVICE_STATE = "api/{api_version}/devices/state"
        const val API_GET_ENDPOINT_STATE = "api/{api_version}/devices/state/mac/endpointId"
        const val API_SET_ENDPOINT_STATE = "api/{api_version}/devices/endpoint/state"
        const val API_DEVICE_IDENTIFY = "api/{api_version}/devices/identify"
    }

    override fun deleteDevice(requestModel: DeleteDeviceRequest, response: ServiceResponseInterface<String>?) {
        // The request model travels as the body of a DELETE, so the device to remove is identified
        // there rather than in the path.
        router.request(API_DELETE_DEVICE, HTTPMethodType.DELETE, requestModel, object: RouterResponse{
            override fun onError(throwable: Throwable) {
               response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
               response?.onResponse(responseString)
            }
        })
    }

    override fun getAllDevices(digest: String, response: ServiceResponseInterface<BaseList<DeviceData>>?) {
        // The digest is inserted into the path, so digest "a1b2" gives
        // "api/{api_version}/devices/a1b2". It is not URL-encoded here, so reserved characters
        // pass through unchanged.
        router.request(
            API_GET_ALL_DEVICES.replace("{digest}",digest),
            HTTPMethodType.GET,
            Any(),
            object: RouterResponse{
                override fun onError(throwable: Throwable) {
                    response?.onError(throwable)
                }

                override fun onSuccess(responseString: String) {
                    // A TypeToken keeps the generic element type, which a plain class literal
                    // loses to erasure, so Gson builds DeviceData entries rather than untyped
                    // maps.
                    val listType = object : TypeToken<BaseList<DeviceData>?>() {}.type
                    val responseModel = Gson().fromJson<BaseList<DeviceData>>(responseString,listType)
                    response?.onResponse(responseModel)
                }
            }
        )
    }

    override fun identifyDevice(requestModel: IdentifyDeviceRequest, response: ServiceResponseInterface<String>?) {
        router.request(
            API_DEVICE_IDENTIFY,
            HTTPMethodType.POST,
            requestModel,
            object: RouterResponse{
                override fun onError(throwable: Throwable) {
                    response?.onError(throwable)
                }

                override fun onSuccess(responseString: String) {
                    response?.onResponse(responseString)
                }
            }
        )
    }


    override fun setDeviceProperties(requestModel: SetDevicePropertiesRequest, response: ServiceResponseInterface<String>?) {
        router.request(
            API_SET_DEVICE_PROPERTIES,
            HTTPMethodType.POST,
            requestModel,
            object: RouterResponse{
                override fun onError(throwable: Throwable) {
                    response?.onError(throwable)
                }

                override fun onSuccess(responseString: String) {
                    response?.onResponse(responseString)
                }
            }
        )
    }

    override fun setDeviceRoom(requestModel: SetDeviceRoomRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_SET_DEVICE_ROOM, HTTPMethodType.POST, requestModel, object: RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }
        })
    }

    /**
     * State changes are sent with POST to devices/state, and the body model decides which state is
     * set.
     */
    override fun setDeviceState(requestModel: DeviceStateChangeRequest, response: ServiceResponseInterface<String>?) {
        router.request(
            API_SET_DEVICE_STATE,
            HTTPMethodType.POST,
            requestModel,
            object: RouterResponse{
                override fun onError(throwable: Throwable) {
                    response?.onError(throwable)
                }

                override fun onSuccess(responseString: String) {
                    response?.onResponse(responseString)
                }
            }
        )
    }
}
