/*
 * Maps mode strings such as "heat" to enum constants and back, and cycles through the modes in the
 * fixed order FAN, COOL, HEAT.
 */
package com.talrolia.dorna.DataModel

enum class ThermostatModeType(val type: String) {
    FAN("fan"),
    HEAT("heat"),
    COOL("cool");

    val stringValue: String
        get() = type

    companion object {
        fun from(type: String): ThermostatModeType {
            val found = ThermostatModeType.values().firstOrNull { it.type == type }
            if (found != null) {
                return found
            }
            // Matching is exact and case-sensitive, so "Heat" or an empty string falls back to
            // FAN.
            return ThermostatModeType.FAN
        }
    }

    fun toggle(): ThermostatModeType {
        if (this == ThermostatModeType.FAN) return ThermostatModeType.COOL
        if (this == ThermostatModeType.COOL) return ThermostatModeType.HEAT
        // HEAT is the only case left, so it wraps to FAN.
        return ThermostatModeType.FAN
    }
}
