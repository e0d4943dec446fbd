/*
 * Bridges a router callback to a String service callback: the response text or throwable passes
 * through unchanged, and both are silently dropped when response is null.
 */
package com.talrolia.dorna.Services.Group

import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Services.ServiceResponseInterface

class SetGroupThermostatModeResponseHandler(val response: ServiceResponseInterface<String>?) : RouterResponse {
    override fun onError(throwable: Throwable) {
        response?.onError(throwable)
    }

    override fun onSuccess(responseString: String) {
        response?.onResponse(responseString)
    }
}
