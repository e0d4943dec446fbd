/*
 * Carries a single mac string naming the device to delete.
 */
package com.talrolia.dorna.Data.Request.Device

data class DeleteDeviceRequest(
  val mac: String
)
