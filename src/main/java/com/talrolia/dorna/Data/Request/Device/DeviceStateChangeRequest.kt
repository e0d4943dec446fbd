/*
 * Like DeviceEndpointStateChangeRequest but with no endpoint field, just a mac and a string state.
 */
package com.talrolia.dorna.Data.Request.Device

data class DeviceStateChangeRequest(
  val mac: String,
  val state: String
)
