/*
 * Holds a mac, endpoint id and low and high sensitivity values, with no check on their order.
 */
package com.talrolia.dorna.Data.Request.Sensor

data class SetSensorSensitivityLevelRequest(
    val mac: String,
    val endpointId: Int,
    val low: Int,
    val high: Int
)
