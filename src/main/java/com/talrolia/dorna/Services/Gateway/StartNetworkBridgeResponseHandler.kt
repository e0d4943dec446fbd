package com.talrolia.dorna.Services.Gateway

import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Services.ServiceResponseInterface

class GatewayServiceStartNetworkBridgeClosure(
    private val sri: ServiceResponseInterface<String>?
) : RouterResponse {
    override fun onSuccess(responseString: String) {
        sri?.onResponse(responseString)
    }

    override fun onError(throwable: Throwable) {
        sri?.onError(throwable)
    }
}
