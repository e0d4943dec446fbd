/*
 * Pairs a high and a low integer for a sensor's threshold.
 */
package com.talrolia.dorna.Data.Response.Device

data class SensorThresholdData(
    var high: Int,
    var low: Int
)
