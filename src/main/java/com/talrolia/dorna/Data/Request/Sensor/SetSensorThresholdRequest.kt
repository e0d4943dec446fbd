/*
 * Has the same fields as the sensitivity request, but its low and high values are thresholds.
 */
package com.talrolia.dorna.Data.Request.Sensor

data class SetSensorThresholdRequest(
    val mac: String,
    val endpointId: Int,
    val low: Int,
    val high: Int
)
