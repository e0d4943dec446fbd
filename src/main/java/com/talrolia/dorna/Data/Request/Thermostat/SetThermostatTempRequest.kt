/*
 * Holds the mac, an Int endpoint and an Int temp for a thermostat change.
 */
package com.talrolia.dorna.Data.Request.Thermostat

data class SetThermostatTempRequest(
    val mac: String,
    val endpoint: Int,
    val temp: Int
)
