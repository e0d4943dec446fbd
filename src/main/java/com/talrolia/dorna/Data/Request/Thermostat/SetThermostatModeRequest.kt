/*
 * Immutable mac, endpoint and mode values for a thermostat mode change.
 */
package com.talrolia.dorna.Data.Request.Thermostat

data class SetThermostatModeRequest(
    val mac: String,
    val endpoint: Int,
    val mode: String
)
