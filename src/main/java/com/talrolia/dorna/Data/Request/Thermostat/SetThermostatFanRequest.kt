/*
 * Holds the mac, endpoint and fan value for a thermostat fan change.
 */
package com.talrolia.dorna.Data.Request.Thermostat

class SetThermostatFanRequest(
    val mac: String,
    val endpoint: Int,
    val fan: String
)
