/*
 * Holds a remote operating mode with its string code, and a toggle that steps through the modes.
 */
package com.talrolia.dorna.DataModel

enum class ThermostatRemoteModeType(val type: String) {
    FAN("fan"),
    HEAT("heat"),
    COOL("cool");

    val stringValue: String
        get() = this.type

    /**
     * The cycle FAN, COOL, HEAT, FAN does not follow declaration order.
     */
    fun toggle(): ThermostatRemoteModeType {
        return when {
            this == FAN -> COOL
            this == COOL -> HEAT
            else -> FAN
        }
    }

    companion object{
        /**
         * Unknown codes map to FAN.
         */
        fun from(type: String): ThermostatRemoteModeType = entries.firstOrNull { it.type == type } ?: FAN
    }
}
