/*
 * Maps devices and endpoints to drawable resource IDs for their icons and card backgrounds. A
 * sensor that has at least one endpoint takes the icon set of its first endpoint's type. Any other
 * device is looked up by its runtime class name. Single-icon lookups treat the stored icon index
 * as 1-based and return 0 when there is no usable icon.
 */
package com.talrolia.dorna.Views.Factory

import com.talrolia.dorna.Data.Response.Device.EndpointData
import com.talrolia.dorna.DataModel.DeviceType
import com.talrolia.dorna.DataModel.Endpoint.EndpointBase
import com.talrolia.dorna.DataModel.EndpointType
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.DataModel.IoTDevices.Sensor
import com.talrolia.dorna.R

object ResourceLocator {

    fun imageArrayForDevice(deviceData: IoTDeviceBase): Array<Int> {
        if (deviceData is Sensor) {
            // A null or empty endpoint list falls through to the device-type lookup below.
            val e = deviceData.endpointBases?.firstOrNull()
            if (e != null) {
                return EndpointType.from(e.type.type).icons
            }
        }

        // The key is the concrete runtime class's simple name, so renaming a device subclass
        // changes the string passed to the lookup.
        return DeviceType.from(deviceData.javaClass.simpleName).icons
    }

    fun imageArrayForEndpoint(endpointData: EndpointData): Array<Int> {
        return EndpointType.from(endpointData.type).icons
    }

    fun imageResourceForEndpoint(endpointData: EndpointBase): Int {
        // A missing or out-of-range icon index yields no resource (0).
        return try {
            // The 1-based index becomes 0-based and is clamped at zero: 3 selects element 2, and 0
            // also selects element 0. A null index throws at !! and is caught.
            EndpointType.from(endpointData.type.type).icon(endpointData.iconIndex!!.minus(1).coerceAtLeast(0))
        } catch (e: Throwable) {
            0
        }
    }

    fun imageResourceForDevice(deviceData: IoTDeviceBase): Int {
        // A missing or out-of-range icon index yields no resource (0).
        return try {
            // An index past the end of the array throws and is caught, so the result is 0.
            imageArrayForDevice(deviceData)[deviceData.iconIndex!!.minus(1).coerceAtLeast(0)]
        } catch (e: Throwable) {
            0
        }
    }

    fun imageForBackground(deviceData: IoTDeviceBase): Int {
        return if (deviceData.isOn) R.drawable.device_back_1 else R.drawable.device_back_off
    }
}
