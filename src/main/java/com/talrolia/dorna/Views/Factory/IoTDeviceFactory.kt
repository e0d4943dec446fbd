/*
 * Maps a device's class to how many endpoints its gang layout allows. ControlButtonRowsCalculator
 * uses this count to cap how many buttons a device's control grid shows.
 */
package com.talrolia.dorna.Views.Factory

import com.talrolia.dorna.DataModel.IoTDevices.EightGangInputSwitch
import com.talrolia.dorna.DataModel.IoTDevices.EightGangSwitch
import com.talrolia.dorna.DataModel.IoTDevices.FourGangInputSwitch
import com.talrolia.dorna.DataModel.IoTDevices.FourGangSwitch
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.DataModel.IoTDevices.SixGangInputSwitch
import com.talrolia.dorna.DataModel.IoTDevices.SixGangSwitch
import com.talrolia.dorna.DataModel.IoTDevices.TwoGangInputSwitch
import com.talrolia.dorna.DataModel.IoTDevices.TwoGangSwitch

object IoTDeviceFactory {

    // The most endpoints a device shows: one per gang of a gang switch, 0 (no limit) for the others
    fun getMaxEndpointsCount(deviceData: IoTDeviceBase?): Int {
        // Each gang count covers both the plain switch and its input variant. A null device, or
        // any other class, falls through to else and gives 0.
        return when (deviceData) {
            is TwoGangSwitch, is TwoGangInputSwitch -> 2
            is FourGangSwitch, is FourGangInputSwitch -> 4
            is SixGangSwitch, is SixGangInputSwitch -> 6
            is EightGangSwitch, is EightGangInputSwitch -> 8
            else -> 0
        }
    }
}
