/*
 * Reports a state change: the updated device, or the failure's throwable.
 */
package com.talrolia.dorna.Managers.DeviceStateManager

import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase

interface DeviceStateManagerCallback {
    fun stateChanged(deviceData: IoTDeviceBase)
    fun stateChangeError(throwable: Throwable)
}
