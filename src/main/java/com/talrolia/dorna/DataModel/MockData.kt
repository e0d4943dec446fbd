/*
 * Supplies fixed sample scenes, groups and devices as arrays held in a companion object, so
 * callers read them without creating an instance. Each array is built once, when the class is
 * first initialized, and is shared by every reader.
 */
package com.talrolia.dorna.DataModel

import com.talrolia.dorna.DataModel.Endpoint.DimSwitch
import com.talrolia.dorna.DataModel.Endpoint.LightSwitch
import com.talrolia.dorna.DataModel.Endpoint.Switch
import com.talrolia.dorna.DataModel.IoTDevices.ColorLight
import com.talrolia.dorna.DataModel.IoTDevices.CoolerDevice
import com.talrolia.dorna.DataModel.IoTDevices.DimmerDevice
import com.talrolia.dorna.DataModel.IoTDevices.EightGangDevice
import com.talrolia.dorna.DataModel.IoTDevices.FourGangDevice
import com.talrolia.dorna.DataModel.IoTDevices.IoTDevice
import com.talrolia.dorna.DataModel.IoTDevices.LightDevice
import com.talrolia.dorna.DataModel.IoTDevices.OneGangDevice
import com.talrolia.dorna.DataModel.IoTDevices.TwoGangDevice

class MockData {
    companion object {
        /**
         * Three scenes built from the same Device arguments, differing only in their name.
         */
        val scenes = arrayOf(
            Device(0, 1, "Movies"),
            Device(0, 1, "Romantic"),
            Device(0, 1, "Night")
        )

        /**
         * Each group repeats one room name in its second and third arguments and passes null last.
         */
        val groups = arrayOf(
            Group(1, "Balcony", "Balcony", null),
            Group(1, "Bathroom", "Bathroom", null),
            Group(1, "Kitchen", "Kitchen", null)
        )

        /**
         * The explicit IoTDevice type lets different device classes share one array; the
         * list-taking devices get two, four, eight and four Switch(1) entries.
         */
        val devices = arrayOf<IoTDevice>(
            OneGangDevice("", "Device 1", Switch(1)),
            TwoGangDevice("", "Device 2", arrayListOf(Switch(1), Switch(1))),
            FourGangDevice("", "Device 3", arrayListOf(Switch(1), Switch(1), Switch(1), Switch(1))),
            EightGangDevice("", "Device 4", arrayListOf(Switch(1), Switch(1), Switch(1), Switch(1), Switch(1), Switch(1), Switch(1), Switch(1))),
            LightDevice("", "Device 5", LightSwitch(1)),
            DimmerDevice("", "Device 6", DimSwitch(1)),
            CoolerDevice("", "Device 7", arrayListOf(Switch(1), Switch(1), Switch(1), Switch(1))),
            ColorLight("", "Device 8", LightSwitch(1)),
        )
    }
}
