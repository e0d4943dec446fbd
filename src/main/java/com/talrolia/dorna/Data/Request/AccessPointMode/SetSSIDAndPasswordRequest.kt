/*
 * Holds a network name, a password and a hub name that may be null, as one immutable value.
 */
package com.talrolia.dorna.Data.Request.AccessPointMode

data class SetSSIDAndPasswordRequest(
  val ssid: String,
  val password: String,
  val hubName: String?
)
