/*
 * Extends the dim state with mutable hue, saturation and colour temperature taken from constructor
 * arguments.
 */
package com.talrolia.dorna.DataModel.EndpointState

class ColorState(state: Boolean, level: Int, hue: Int, saturation: Int, colorTemperature: Int) : DimState(state, level) {
    var hue = hue
    var saturation = saturation
    var colorTemperature = colorTemperature
}
