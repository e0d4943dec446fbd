/*
 * Bundles a device with an optional group flag and id; device is var and can be swapped after
 * construction, while groupMode defaults to false and groupId to null.
 */
package com.talrolia.dorna.Events

import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase

data class DeviceControlEvent(var device: IoTDeviceBase, val groupMode: Boolean = false, val groupId: Int? = null)
