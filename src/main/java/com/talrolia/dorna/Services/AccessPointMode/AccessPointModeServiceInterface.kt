/*
 * Contract for setting an access point's network credentials and rebooting it, with results
 * delivered through an optional string callback.
 */
package com.talrolia.dorna.Services.AccessPointMode

import com.talrolia.dorna.Data.Request.AccessPointMode.SetSSIDAndPasswordRequest
import com.talrolia.dorna.Services.ServiceResponseInterface

interface AccessPointModeServiceInterface {
    fun setNetworkSSIDAndPassword(requestModel:SetSSIDAndPasswordRequest, response: ServiceResponseInterface<String>?)
    fun reboot(response: ServiceResponseInterface<String>?)
}
