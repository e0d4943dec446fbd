/*
 * Fetches the server status and version with HTTP GET calls, parses each JSON reply with Gson into
 * a typed object, and hands that object to the caller's callback. Both calls share one Router
 * built from the service id. Errors from the Router are passed unchanged to the callback's
 * onError.
 */
package com.talrolia.dorna.Services.Test

import com.google.gson.Gson
import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Router.Router
import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Data.Response.Server.ServerStatusData
import com.talrolia.dorna.Data.Response.Server.ServerVersionData
import com.talrolia.dorna.Services.ServiceResponseInterface

class TestService(val id: String) : TestServiceInterface {
    /**
     * One Router per service instance, built from the constructor id and shared by both calls.
     */
    private val testRouter = Router(id)

    //region API PATH

    companion object {

        const val API_GET_VERSION = "version"
    }

    //endregion

    override fun serverStatus(address: String, response: ServiceResponseInterface<ServerStatusData>) {
        // Passes the caller's full address as given, while serverVersion passes only the relative
        // path constant; the empty Object() is sent as the request body.
        testRouter.requestWithoutBaseUrl(address, HTTPMethodType.GET, Object(), object : RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                val serverStatus = Gson().fromJson(responseString, ServerStatusData::class.java)
                response?.onResponse(serverStatus)
            }
        })
    }

    override fun serverVersion(response: ServiceResponseInterface<ServerVersionData>) {
        testRouter.request(API_GET_VERSION, HTTPMethodType.GET, Object(), object : RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                val serverStatus = Gson().fromJson(responseString, ServerVersionData::class.java)
                response?.onResponse(serverStatus)
            }
        })
    }

}
