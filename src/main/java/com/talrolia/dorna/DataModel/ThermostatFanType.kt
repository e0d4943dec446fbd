/*
 * Holds the thermostat fan speed with its string code; toggleState cycles LOW, MID, HIGH, AUTO and
 * back to LOW.
 */
package com.talrolia.dorna.DataModel

enum class ThermostatFanType(val type: String){
    LOW("low"),
    MID("mid"),
    HIGH("high"),
    AUTO("auto");

    val stringValue: String
        get() = this.type

    fun toggleState(): ThermostatFanType {
        return when {
            this == LOW -> MID
            this == MID -> HIGH
            // AUTO reaches the else branch and wraps to LOW.
            this == HIGH -> AUTO
            else -> LOW
        }
    }

    companion object{
        /**
         * Unknown or miscased codes map to LOW.
         */
        fun from(type: String): ThermostatFanType = ThermostatFanType.entries.firstOrNull { it.type == type } ?: LOW
    }
}
