/*
 * Holds a two-value on/off state with its string code, a toggle that flips it, and a lookup from a
 * code.
 */
package com.talrolia.dorna.DataModel

enum class StateType(val type: String) {
    ON("on"),
    OFF("off");

    val stringValue: String
        get() = this.type

    fun toggleState(): StateType {
        return if (this == OFF) ON else OFF
    }

    companion object {
        /**
         * There is no fallback: any code other than "on" or "off", including "ON", throws
         * NoSuchElementException.
         */
        fun from(type: String): StateType = entries.first { it.type == type }
    }
}
