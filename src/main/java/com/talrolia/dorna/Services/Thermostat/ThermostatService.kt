/*
 * Sends thermostat settings to the server. Each of the four setters POSTs its request model to a
 * fixed path through one shared Router and passes the raw response text, unparsed, to the optional
 * callback. Because the callback can be null, a caller can send a command and ignore its outcome,
 * in which case both the result and any error are dropped without notice.
 */
package com.talrolia.dorna.Services.Thermostat

import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Router.Router
import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Data.Request.Thermostat.SetThermostatFanRequest
import com.talrolia.dorna.Data.Request.Thermostat.SetThermostatModeRequest
import com.talrolia.dorna.Data.Request.Thermostat.SetThermostatModelRequest
import com.talrolia.dorna.Data.Request.Thermostat.SetThermostatTempRequest
import com.talrolia.dorna.Services.ServiceResponseInterface

class ThermostatService(val id: String) : ThermostatServiceInterface {

    /**
     * Built once from the constructor id and reused by every setter.
     */
    private val router = Router(id)

    companion object {
        //region API PATH

        const val API_SET_THERMOSTAT_FAN = "api/{api_version}/thermostat/fan"
        // The {api_version} placeholder stays in each path string as it is passed to
        // router.request; nothing in this class fills it in.
        const val API_SET_THERMOSTAT_MODE = "api/{api_version}/thermostat/mode"
        const val API_SET_THERMOSTAT_MODEL = "api/{api_version}/thermostat/model"
        const val API_SET_THERMOSTAT_TEMP = "api/{api_version}/thermostat/temp"

        //endregion
    }

    /**
     * Example: with a null response the POST is still sent, and both onSuccess and onError then do
     * nothing.
     */
    override fun setThermostatFan(requestModel: SetThermostatFanRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_SET_THERMOSTAT_FAN, HTTPMethodType.POST, requestModel, object : RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            // Passes the body string through unchanged; callers parse it themselves if they need
            // structured data.
            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }
        })
    }

    override fun setThermostatMode(requestModel: SetThermostatModeRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_SET_THERMOSTAT_MODE, HTTPMethodType.POST, requestModel, object : RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }
        })
    }

    /**
     * Model, not mode: this uses a separate endpoint and request type from setThermostatMode,
     * which are easy to confuse when editing.
     */
    override fun setThermostatModel(requestModel: SetThermostatModelRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_SET_THERMOSTAT_MODEL, HTTPMethodType.POST, requestModel, object : RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }
        })
    }

    override fun setThermostatTemp(requestModel: SetThermostatTempRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_SET_THERMOSTAT_TEMP, HTTPMethodType.POST, requestModel, object : RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }
        })
    }
}
