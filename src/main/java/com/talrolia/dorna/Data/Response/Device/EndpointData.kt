/*
 * Holds one endpoint's data, with two properties worked out from its state object.
 */
package com.talrolia.dorna.Data.Response.Device

data class EndpointData(
    var name: String,
    val id: Int,
    val type: String,
    var state: StateData,
    val icon: String,
    val bindingSource: Boolean,
    var iconIndex: Int,
    var isSecuritySafety: Boolean?,
    var isFavorite: Boolean?,
    var sensitivityLevel: SensorSensitivityLevelData?,
    var thresholdLevel: SensorThresholdData?,
    var reportInterval: Int?,
    var securityZone: Array<String>?
) {
    /**
     * Color is checked before level, so a state with both gives "LightSwitch"; with neither it is
     * "Switch".
     */
    val endpointType: String
        get() {
            if (state.color != null) {
                return "LightSwitch"
            } else if (state.level != null) {
                return "DimSwitch"
            }
            return "Switch"
        }

    /**
     * Compares exactly with "on", so any other value, such as "ON", reads as off.
     */
    val isOn: Boolean
        get() {
            if (state.state == "on") {
                return true
            }
            return false
        }
}
