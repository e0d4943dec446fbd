/*
 * Holds a three-step fan speed without AUTO; toggleState cycles LOW, MID, HIGH and back to LOW.
 */
package com.talrolia.dorna.DataModel

/**
 * Enum class for remote
 * */
enum class ThermostatRemoteFanType(val type: String){
    LOW("low"),
    MID("mid"),
    HIGH("high");

    val stringValue: String
        get() = this.type

    fun toggleState(): ThermostatRemoteFanType {
        return when {
            this == LOW -> MID
            this == MID -> HIGH
            else -> LOW
        }
    }

    companion object{
        /**
         * Unknown codes map to LOW, so from("auto") gives LOW here, unlike ThermostatFanType.
         */
        fun from(type: String): ThermostatRemoteFanType = entries.firstOrNull { it.type == type } ?: LOW
    }
}
