/*
 * Thermostat modes with string forms; from() matches case-sensitively, returning null for unknown
 * text like "Cool".
 */
package com.talrolia.dorna.DataModel.EndpointState

enum class ThermostatMode(val mode: String) {
    FAN("fan"),
    COOL("cool"),
    HEAT("heat");


    companion object {
        fun from(type: String): ThermostatMode? {
            for (t in values()) {
                if (t.mode == type) return t
            }
            return null
        }
    }
}
