/*
 * Names one endpoint of a device by mac and number; the state is a plain String.
 */
package com.talrolia.dorna.Data.Request.Device

data class DeviceEndpointStateChangeRequest(
    val mac: String,
    val endpoint: Int,
    val state: String
)
