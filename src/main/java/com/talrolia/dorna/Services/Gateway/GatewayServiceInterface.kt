/*
 * Declares the operations a gateway service must offer, covering its network bridge, hub name,
 * stored data, restart and discovery mode. Every method returns nothing and hands its outcome to a
 * ServiceResponseInterface callback typed by its payload, and callers may pass that callback as
 * null.
 */
package com.talrolia.dorna.Services.Gateway

import com.talrolia.dorna.Data.Request.Gateway.SetGatewayDiscoveryModeRequest
import com.talrolia.dorna.Data.Request.Gateway.SetHubNameRequest
import com.talrolia.dorna.Data.Response.Gateway.AlexaAuthorizeData
import com.talrolia.dorna.Data.Response.Gateway.HubData
import com.talrolia.dorna.Services.ServiceResponseInterface

interface GatewayServiceInterface {

    fun startNetworkBridge(response: ServiceResponseInterface<String>?)

    fun setHubName(requestModel : SetHubNameRequest , response: ServiceResponseInterface<String>?)

    /**
     * Unlike the commands that report a String, this reads back a structured HubData payload.
     */
    fun getHubName(response: ServiceResponseInterface<HubData>?)

    fun clearData(response: ServiceResponseInterface<String>?)

    /**
     * The result comes back as AlexaAuthorizeData rather than a plain String.
     */
    fun getAlexaAccessCode(response: ServiceResponseInterface<AlexaAuthorizeData>?)

    fun reboot(response: ServiceResponseInterface<String>?)

    fun resetNetworkBridge(response: ServiceResponseInterface<String>?)

    fun setGatewayDiscoveryMode(requestModel : SetGatewayDiscoveryModeRequest, response: ServiceResponseInterface<String>?)

}
