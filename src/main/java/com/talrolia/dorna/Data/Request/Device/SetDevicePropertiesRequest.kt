/*
 * Bundles a mac, a name, a category string and an icon index.
 */
package com.talrolia.dorna.Data.Request.Device

data class SetDevicePropertiesRequest(
  val mac: String,
  val name: String,
  val iconIndex: Int?,
  val deviceCategory: String
  )
