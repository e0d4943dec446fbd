/*
 * Carries only the mac string of the device to identify.
 */
package com.talrolia.dorna.Data.Request.Device

data class IdentifyDeviceRequest(
  val mac: String
)
