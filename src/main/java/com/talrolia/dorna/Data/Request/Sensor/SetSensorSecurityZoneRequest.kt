/*
 * Holds a mac, endpoint id and zone names; data-class equality compares the array by reference,
 * not by contents.
 */
package com.talrolia.dorna.Data.Request.Sensor

data class SetSensorSecurityZoneRequest(
    val mac: String,
    val endpointId: Int,
    val securityZone: Array<String>
)
