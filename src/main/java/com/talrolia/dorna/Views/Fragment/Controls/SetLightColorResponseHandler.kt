/*
 * Routes the hub's answer to a set-colour request to the fragment in changeContext: applyColor on
 * success, or handleError after the stack trace is printed; changeContext must be assigned before
 * either callback runs.
 */
package com.talrolia.dorna.Views.Fragment.Controls

import com.talrolia.dorna.Services.ServiceResponseInterface

class SetLightColorResponseHandler : ServiceResponseInterface<String> {
    lateinit var changeContext: ColorChangeContext
    override fun onError(throwable: Throwable) {
        throwable.printStackTrace()
        changeContext.fragment.handleError(throwable)
    }

    override fun onResponse(t: String) {
        changeContext.fragment.applyColor(
            changeContext.deviceData.macAddress,
            changeContext.color
        )
    }
}
