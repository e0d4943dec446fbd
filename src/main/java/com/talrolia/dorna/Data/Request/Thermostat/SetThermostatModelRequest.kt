/*
 * Holds the mac, endpoint and model; unlike the sibling requests, endpoint is a String.
 */
package com.talrolia.dorna.Data.Request.Thermostat

data class SetThermostatModelRequest(
    val mac: String,
    val endpoint: String,
    val model: String
)
