/*
 * Maps device-type strings to a fixed set of constants, each carrying an array of drawable
 * resource ids used as its icons. The companion's from turns a string into a constant, falling
 * back to UNKNOWN, and icon then reads one entry from that constant's array by position. Icon
 * counts differ per constant: three for the gang, dimmer, color and cooler switches, two for the
 * lights, one for the input switches and other single-image types, and none for UNKNOWN.
 */
package com.talrolia.dorna.DataModel

import com.talrolia.dorna.R

/**
 * type is the exact key that from compares against, so editing one of these strings changes which
 * input text resolves to the constant.
 */
enum class DeviceType(val type: String) {
    ONE_GANG_SWITCH("OneGangSwitch"){
        override var icons: Array<Int> = arrayOf(
            R.drawable.one_gang_switch_1,
            R.drawable.one_gang_switch_2,
            R.drawable.one_gang_switch_3,
        )
    },
    TWO_GANG_SWITCH("TwoGangSwitch"){
        override var icons: Array<Int> = arrayOf(
            R.drawable.two_gang_switch_1,
            R.drawable.two_gang_switch_2,
            R.drawable.two_gang_switch_3,
        )
    },
    THREE_GANG_SWITCH("ThreeGangSwitch"){
        override var icons: Array<Int> = arrayOf(
            R.drawable.three_gang_switch_1,
            R.drawable.three_gang_switch_2,
            R.drawable.three_gang_switch_3,
        )
    },
    FOUR_GANG_SWITCH("FourGangSwitch"){
        override var icons: Array<Int> = arrayOf(
            R.drawable.four_gang_switch_1,
            R.drawable.four_gang_switch_2,
            R.drawable.four_gang_switch_3,
        )
    },
    FIVE_GANG_SWITCH("FiveGangSwitch"){
        override var icons: Array<Int> = arrayOf(
            R.drawable.five_gang_switch_1,
            R.drawable.five_gang_switch_2,
            R.drawable.five_gang_switch_3,
        )
    },
    SIX_GANG_SWITCH("SixGangSwitch"){
        override var icons: Array<Int> = arrayOf(
            R.drawable.six_gang_switch_1,
            R.drawable.six_gang_switch_2,
            R.drawable.six_gang_switch_3,
        )
    },
    SEVEN_GANG_SWITCH("SevenGangSwitch"){
        override var icons: Array<Int> = arrayOf(
            R.drawable.seven_gang_switch_1,
            R.drawable.seven_gang_switch_2,
            R.drawable.seven_gang_switch_3,
        )
    },
    EIGHT_GANG_SWITCH("EightGangSwitch"){
        override var icons: Array<Int> = arrayOf(
            R.drawable.eight_gang_switch_1,
            R.drawable.eight_gang_switch_2,
            R.drawable.eight_gang_switch_3,
        )
    },
    DIMMER_SWITCH("DimmerSwitch"){
        override var icons: Array<Int> = arrayOf(
            R.drawable.dimmer_on_1,
            R.drawable.dimmer_on_2,
            R.drawable.dimmer_on_3,
        )
    },
    /**
     * COLOR_LIGHT has only two icons, so icon(2) works for the switch types above but throws for
     * this one.
     */
    COLOR_LIGHT("ColorLight"){
        override var icons: Array<Int> = arrayOf(
            R.drawable.color_bulb_on_1,
            R.drawable.color_bulb_on_2)
    },

    /**
     * COLOR_SWITCH reuses the three-gang switch drawables, so the two types show identical icons.
     */
    COLOR_SWITCH("ColorSwitch"){
        override var icons: Array<Int> = arrayOf(
            R.drawable.three_gang_switch_1,
            R.drawable.three_gang_switch_2,
            R.drawable.three_gang_switch_3,
        )
    },
    DIM_LIGHT("DimLight"){
        override var icons: Array<Int> = arrayOf(
            R.drawable.dimmer_bulb_on_1,
            R.drawable.dimmer_bulb_on_2)
    },
    LIGHT("Light"){
        override var icons: Array<Int> = arrayOf(
            R.drawable.bulb_on_1,
            R.drawable.bulb_on_2)
    },
    COOLER_SWITCH("CoolerSwitch"){
        override var icons: Array<Int> = arrayOf(
            R.drawable.cooler_on_1,
            R.drawable.cooler_on_2,
            R.drawable.cooler_on_3)
    },

    ONE_GANG_INPUT_SWITCH("OneGangInputSwitch") {
        override var icons: Array<Int> = arrayOf(
            R.drawable.one_gang_input_switch)
    },
    TWO_GANG_INPUT_SWITCH("TwoGangInputSwitch") {
        override var icons: Array<Int> = arrayOf(
            R.drawable.two_gang_input_switch)
    },
    FOUR_GANG_INPUT_SWITCH("FourGangInputSwitch") {
        override var icons: Array<Int> = arrayOf(
            R.drawable.four_gang_input_switch)
    },
    FIVE_GANG_INPUT_SWITCH("FiveGangInputSwitch") {
        override var icons: Array<Int> = arrayOf(
            R.drawable.five_gang_input_switch_1)
    },
    SIX_GANG_INPUT_SWITCH("SixGangInputSwitch") {
        override var icons: Array<Int> = arrayOf(
            R.drawable.six_gang_input_switch_1)
    },
    SEVEN_GANG_INPUT_SWITCH("SevenGangInputSwitch") {
        override var icons: Array<Int> = arrayOf(
            R.drawable.seven_gang_input_switch_1)
    },
    EIGHT_GANG_INPUT_SWITCH("EightGangInputSwitch") {
        override var icons: Array<Int> = arrayOf(
            R.drawable.eight_gang_input_switch)
    },
    THERMOSTAT_REMOTE("ThermostatRemote") {
        override var icons: Array<Int> = arrayOf(
            R.drawable.thermostat_remote_endpoint)
    },
    THERMOSTAT("Thermostat") {
        override var icons: Array<Int> = arrayOf(R.drawable.ic_thermostat)
    },
    MOMENTARY_SWITCH("MomentarySwitch") {
        override var icons: Array<Int> = arrayOf(
            R.drawable.momentary_switch_endpoint)
    },
    TIMER_SWITCH("TimerSwitch") {
        override var icons: Array<Int> = arrayOf(
            R.drawable.timer_switch_endpoint)
    },
    BLIND_SWITCH("BlindSwitch") {
        override var icons: Array<Int> = arrayOf(
            R.drawable.blind_switch_endpoint)
    },
    /**
     * SENSOR uses the same single drawable as BLIND_SWITCH.
     */
    SENSOR("Sensor") {
        override var icons: Array<Int> = arrayOf(
            R.drawable.blind_switch_endpoint)
    },
    BELL_SWITCH("BellSwitch") {
        // BELL_SWITCH shows the first one-gang switch drawable.
        override var icons: Array<Int> = arrayOf(R.drawable.one_gang_switch_1)
    },
    PUSH_BUTTON_SWITCH("PushButtonSwitch") {
        // PUSH_BUTTON_SWITCH shows the same drawable as ONE_GANG_INPUT_SWITCH.
        override var icons: Array<Int> = arrayOf(
            R.drawable.one_gang_input_switch)
    },
    /**
     * from returns UNKNOWN for any unmatched string, and also for the literal "unknown". Its icons
     * array is empty, so every call to icon on it throws.
     */
    UNKNOWN("unknown") {
        override var icons: Array<Int> = arrayOf()
    };

    /**
     * Every constant must supply this array because it is abstract. Because it is a var, any
     * caller can replace a constant's array at runtime, and that change is seen everywhere the
     * constant is used.
     */
    abstract var icons: Array<Int>

    /**
     * Indexes the array directly with no bounds check. Valid indices run from 0 to icons.size - 1,
     * for example 0..2 for ONE_GANG_SWITCH and only 0 for THERMOSTAT. Any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    fun icon(index: Int) = icons[index]

    companion object {
        /**
         * Scans the constants in declaration order and compares with ==, so matching is exact and
         * case-sensitive. For example, "Light" gives LIGHT, while "light" or "Light " gives
         * UNKNOWN. values() builds a new array on each call.
         */
        fun from(type: String) = values().firstOrNull { it.type == type } ?: UNKNOWN
    }
}
