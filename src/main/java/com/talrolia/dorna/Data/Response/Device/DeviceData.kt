/*
 * Holds one device's data and derives its overall status from its endpoint list, whose endpoint
 * states are read and changed in place.
 */
package com.talrolia.dorna.Data.Response.Device

import com.talrolia.dorna.DataModel.DeviceType
import com.talrolia.dorna.DataModel.EndpointType

data class DeviceData(
    val macAddress: String,
    val type: String,
    var name: String,
    val reachable: Boolean,
    var endpoints: ArrayList<EndpointData>?,
    var iconIndex: Int,
    var deviceCategory: String,
    var roomId: Int
) {
    /**
     * True only when every endpoint is a binding source; a null or empty endpoint list also gives
     * true.
     */
    fun isBindingDevice(): Boolean {
        endpoints?.forEach {
            if (!it.bindingSource) {
                return false
            }
        }

        return true
    }

    /**
     * Skips endpoints whose type maps to MASTER; true if any other endpoint's state is exactly
     * "on", and false when endpoints is null.
     */
    fun isOn(): Boolean {
        endpoints?.forEach {
            if (EndpointType.from(it.type) != EndpointType.MASTER) {
                if (it.state.state == "on") {
                    return true
                }
            }
        }
        return false
    }

    fun isSensorDevice(): Boolean {
        if (DeviceType.from(type) == DeviceType.SENSOR) return true

        return false
    }

    /**
     * Writes the same state into every endpoint, and does nothing when endpoints is null.
     */
    fun setDeviceState(state: String) {
        endpoints?.forEach {
            it.state.state = state
        }
    }
}
