/*
 * Pairs a high and a low integer for a sensor's sensitivity level.
 */
package com.talrolia.dorna.Data.Response.Device

data class SensorSensitivityLevelData(
    var high: Int,
    var low: Int
)
