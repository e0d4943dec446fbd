/*
 * Issues POST requests to a device access point whose address comes from a system property: one
 * sets the network SSID and password, the other reboots it. Each call gives the router an absolute
 * URL, then passes the raw response string or throwable to the optional callback.
 */
package com.talrolia.dorna.Services.AccessPointMode

import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Router.Router
import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Data.Request.AccessPointMode.SetSSIDAndPasswordRequest
import com.talrolia.dorna.Services.ServiceResponseInterface

class AccessPointModeService(val id:String):AccessPointModeServiceInterface {
    private val router = Router(id)
    companion object{
        // This is read once, when the companion is first used. It must end with a slash because
        // paths are appended directly, giving for example BASE_URL followed by "config".
        val BASE_URL: String = System.getProperty("dorna.accessPointUrl", "https://192.168.1.1:8000/")
        const val API_SET_NETWORK_SSID_AND_PASSWORD = "config"
        const val API_REBOOT = "reboot"
    }

    override fun setNetworkSSIDAndPassword(requestModel: SetSSIDAndPasswordRequest, response: ServiceResponseInterface<String>?) {
        router.requestWithoutBaseUrl("${BASE_URL}${API_SET_NETWORK_SSID_AND_PASSWORD}",HTTPMethodType.POST,requestModel,object :
            RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {

                response?.onResponse(responseString)
            }
        })
    }

    override fun reboot(response: ServiceResponseInterface<String>?) {
        // Any() is sent as an empty request body because reboot carries no data.
        router.requestWithoutBaseUrl("${BASE_URL}${API_REBOOT}",HTTPMethodType.POST,Any(),object :
            RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {

                response?.onResponse(responseString)
            }
        })
    }


}
