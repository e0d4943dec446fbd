/*
 * Maps string type codes to endpoint kinds, each carrying an array of drawable resource ids for
 * its icons. The from lookup turns a code into an entry by exact match on type, falling back to
 * UNKNOWN. Then icon(index) reads one id from that entry's array. Most entries hold a single icon,
 * so callers picking an index other than 0 must stay within the array size of the chosen entry.
 */
package com.talrolia.dorna.DataModel

import com.talrolia.dorna.R

enum class EndpointType(val type: String) {
    FAN_HIGH ("FanHigh") {
        override var icons: Array<Int> = arrayOf(R.drawable.fast_fan_endpoint)
    },
    FAN_LOW ("FanLow") {
        override var icons: Array<Int> = arrayOf(R.drawable.slow_fan_endpoint)
    },
    WATER_PUMP ("WaterPump") {
        override var icons: Array<Int> = arrayOf(R.drawable.pump_endpoint)
    },
    /**
     * SWITCH is the only entry with more than one icon, so indexes 0 through 9 are valid here and
     * only 0 is valid for the others.
     */
    SWITCH ("Switch") {
        override var icons: Array<Int> = arrayOf(
            R.drawable.generic_light_endpoint,
            R.drawable.cfl_bulb_endpoint_2,
            R.drawable.cfl_endpoint_1,
            R.drawable.ceiling_light_enpoint,
            R.drawable.chandelier_one_endpoint_1,
            R.drawable.chandelier_one_endpoint_2,
            R.drawable.chandelier_two_endpoint_1,
            R.drawable.chandelier_two_endpoint_2,
            R.drawable.halogen_endpoint,
            R.drawable.hidden_light_endpoint
        )
    },
    MASTER ("Master") {
        override var icons: Array<Int> = arrayOf(R.drawable.power_endpoint)
    },
    DIMMER ("Dimmer") {
        override var icons: Array<Int> = arrayOf(R.drawable.bulb_endpoint_1)
    },
    COLOR ("Color") {
        override var icons: Array<Int> = arrayOf(R.drawable.generic_light_endpoint)
    },
    COLOR_TEMP ("ColorTemp") {
        override var icons: Array<Int> = arrayOf(R.drawable.generic_light_endpoint)
    },
    INPUT_SWITCH ("InputSwitch") {
        override var icons: Array<Int> = arrayOf(R.drawable.generic_light_endpoint)
    },
    THERMOSTAT ("Thermostat") {
        override var icons: Array<Int> = arrayOf(R.drawable.generic_light_endpoint)
    },
    BLIND_DOWN ("BlindDown") {
        override var icons: Array<Int> = arrayOf(R.drawable.blind_down_endpoint)
    },
    BLIND_UP ("BlindUp") {
        override var icons: Array<Int> = arrayOf(R.drawable.blind_up_endpoint)
    },
    OCCUPANCY_SENSOR ("OccupancySensor") {
        override var icons: Array<Int> = arrayOf(R.drawable.occupancy_sensor_endpoint)
    },
    TEMPERATURE_SENSOR ("TemperatureSensor") {
        override var icons: Array<Int> = arrayOf(R.drawable.temperature_sensor_endpoint)
    },
    HUMIDITY_SENSOR ("HumiditySensor") {
        override var icons: Array<Int> = arrayOf(R.drawable.humidity_sensor_endpoint)
    },
    PRESSURE_SENSOR ("PressureSensor") {
        override var icons: Array<Int> = arrayOf(R.drawable.pressure_sensor_endpoint)
    },
    LIGHT_SENSOR ("LightSensor") {
        override var icons: Array<Int> = arrayOf(R.drawable.light_sensor_endpoint)
    },
    MOTION_SENSOR ("MotionSensor") {
        override var icons: Array<Int> = arrayOf(R.drawable.motion_sensor_endpoint)
    },
    CONTACT_SENSOR ("ContactSensor") {
        override var icons: Array<Int> = arrayOf(R.drawable.contact_sensor_endpoint)
    },
    SMOKE_SENSOR ("SmokeSensor") {
        override var icons: Array<Int> = arrayOf(R.drawable.smoke_sensor_endpoint)
    },
    GAS_LEAKAGE_SENSOR ("GasLeakageSensor") {
        override var icons: Array<Int> = arrayOf(R.drawable.gas_leakage_sensor_endpoint)
    },
    WATER_LEAKAGE_SENSOR ("WaterLeakageSensor") {
        override var icons: Array<Int> = arrayOf(R.drawable.water_leakage_sensor_endpoint)
    },
    /**
     * The code "unknown" is lowercase, unlike the other codes, and from returns this entry both
     * for it and for any unmatched string.
     */
    UNKNOWN ("unknown") {
        override var icons: Array<Int> = arrayOf(R.drawable.generic_light_endpoint)
    };

    /**
     * Because this is a var on a singleton enum entry, replacing an entry's array changes the
     * icons seen by every user of that entry.
     */
    abstract var icons: Array<Int>
    /**
     * There is no bounds check, so an index past the end throws ArrayIndexOutOfBoundsException;
     * for example, icon(1) on FAN_HIGH fails because that entry holds one id.
     */
    fun icon(index: Int): Int = icons[index]

    companion object {
        /**
         * The match is case-sensitive and scans entries in declaration order, so "fanhigh" does
         * not match FAN_HIGH and yields UNKNOWN.
         */
        fun from(type: String): EndpointType = entries.firstOrNull { it.type == type } ?: UNKNOWN
    }
}
