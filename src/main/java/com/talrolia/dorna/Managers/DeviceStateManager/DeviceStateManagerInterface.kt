/*
 * Single entry point for toggling a device, with a callback for reporting the outcome.
 */
package com.talrolia.dorna.Managers.DeviceStateManager

import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase

interface DeviceStateManagerInterface {
    fun toggleDeviceState(deviceData: IoTDeviceBase, deviceStateManagerCallback: DeviceStateManagerCallback)
}
