/*
 * Sends three sensor-setting commands as POST requests through one Router built from the service
 * id, and relays each outcome to an optional callback. Every method does the same thing: it hands
 * a path constant, the request model and an anonymous RouterResponse to router.request. That
 * object forwards errors to onError and the response text to onResponse.
 */
package com.talrolia.dorna.Services.Sensor

import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Router.Router
import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Data.Request.Sensor.SetSensorSecurityZoneRequest
import com.talrolia.dorna.Data.Request.Sensor.SetSensorSensitivityLevelRequest
import com.talrolia.dorna.Data.Request.Sensor.SetSensorThresholdRequest
import com.talrolia.dorna.Services.ServiceResponseInterface

class SensorService(val id: String) : SensorServiceInterface {
    /**
     * Created once per service with the same id and shared by all three methods, so every request
     * goes through this one instance.
     */
    private val router: Router = Router(id)

    override fun setSensorSecurityZone(
        requestModel: SetSensorSecurityZoneRequest,
        response: ServiceResponseInterface<String>?
    ) {
        // If response is null, the request is still sent, but its result and any error are
        // dropped.
        router.request(API_SET_SECURITY_ZONE, HTTPMethodType.POST, requestModel, object : RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }

    override fun setSensorSensitivityLevel(
        requestModel: SetSensorSensitivityLevelRequest,
        response: ServiceResponseInterface<String>?
    ) {
        // Same relay as setSensorSecurityZone; only the path and request model type differ.
        router.request(API_SET_SENSITIVITY, HTTPMethodType.POST, requestModel, object : RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }

    override fun setSensorThreshold(
        requestModel: SetSensorThresholdRequest,
        response: ServiceResponseInterface<String>?
    ) {
        router.request(API_SET_THRESHOLD, HTTPMethodType.POST, requestModel, object : RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }



    companion object{
        /**
         * The paths keep the {api_version} placeholder as written, and this class passes them to
         * router.request unchanged.
         */
        const val API_SET_SECURITY_ZONE = "api/{api_version}/sensors/securityzone"
        const val API_SET_SENSITIVITY = "api/{api_version}/sensors/sensitivity"
        const val API_SET_THRESHOLD = "api/{api_version}/sensors/threshold"
    }
}
