package com.talrolia.dorna.Views.Fragment.Controls.GeneralControlButtons

import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.Views.Factory.IoTDeviceFactory

object ControlButtonRowsCalculator {

    // Buttons per row of a device's control grid: up to two in one row, two a row up to four, three up to six, else four
    fun calcNumberOfRowsForControlButton(deviceData: IoTDeviceBase?): Int {
        val endpointsCount = deviceData?.endpointBases?.size ?: 0
        val maxEndpointsCount = IoTDeviceFactory.getMaxEndpointsCount(deviceData)
        val buttons = if (maxEndpointsCount != 0) endpointsCount.coerceAtMost(maxEndpointsCount) else endpointsCount
        return when {
            buttons <= 2 -> buttons.coerceAtLeast(1)
            buttons <= 4 -> 2
            buttons <= 6 -> 3
            else -> 4
        }
    }
}
