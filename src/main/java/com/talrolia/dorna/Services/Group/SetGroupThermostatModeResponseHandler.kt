package com.talrolia.dorna.Services.Group

import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Services.ServiceResponseInterface

class GroupServiceSetGroupThermostatModeClosure(val sri: ServiceResponseInterface<String>?) : RouterResponse {
    override fun onError(throwable: Throwable) {
        sri?.onError(throwable)
    }

    override fun onSuccess(responseString: String) {
        sri?.onResponse(responseString)
    }
}
