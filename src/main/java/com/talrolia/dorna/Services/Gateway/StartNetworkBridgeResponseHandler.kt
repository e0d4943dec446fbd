/*
 * Forwards a router's outcome to an optional service callback: success strings go to onResponse,
 * failures to onError, and both are dropped when the callback is null.
 */
package com.talrolia.dorna.Services.Gateway

import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Services.ServiceResponseInterface

class StartNetworkBridgeResponseHandler(
    private val response: ServiceResponseInterface<String>?
) : RouterResponse {
    override fun onSuccess(responseString: String) {
        response?.onResponse(responseString)
    }

    override fun onError(throwable: Throwable) {
        response?.onError(throwable)
    }
}
