/*
 * Holds one device state: only state is required, and every other field may be null.
 */
package com.talrolia.dorna.Data.Response.Device

data class StateData(
    var state: String,
    var level: Int?,
    val colorTemp: Int?,
    var color: Int?,
    var hue: Int?,
    val saturation: Int?,
    var mode: String?,
    var fan: String?,
    var value: Int?
)
