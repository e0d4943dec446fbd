/*
 * Turns device records from a server response into typed device objects, and converts lists of
 * those objects to and from JSON. from sends each record through map, which first converts the raw
 * endpoints with EndpointMapper. It then picks a device class by DeviceType and builds it from the
 * shared record fields plus either the first endpoint cast to one expected kind or the whole
 * endpoint list. Records whose type has no branch are dropped. fromJsonString and toJsonString
 * each build the same Gson setup with the same three InterfaceAdapter registrations, so both
 * directions treat those declared types the same way.
 */
package com.talrolia.dorna.DataModel

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.talrolia.dorna.Data.Response.Device.DeviceData
import com.talrolia.dorna.DataModel.Endpoint.ColorEndpoint
import com.talrolia.dorna.DataModel.Endpoint.DimmerEndpoint
import com.talrolia.dorna.DataModel.Endpoint.EndpointBase
import com.talrolia.dorna.DataModel.Endpoint.InputSwitchEndpoint
import com.talrolia.dorna.DataModel.Endpoint.SensorEndpoint
import com.talrolia.dorna.DataModel.Endpoint.SwitchEndpoint
import com.talrolia.dorna.DataModel.Endpoint.ThermostatEndpoint
import com.talrolia.dorna.DataModel.IoTDevices.BellSwitch
import com.talrolia.dorna.DataModel.IoTDevices.BlindSwitch
import com.talrolia.dorna.DataModel.IoTDevices.ColorLight
import com.talrolia.dorna.DataModel.IoTDevices.ColorSwitch
import com.talrolia.dorna.DataModel.IoTDevices.CoolerSwitch
import com.talrolia.dorna.DataModel.IoTDevices.DeviceCategory
import com.talrolia.dorna.DataModel.IoTDevices.DimLight
import com.talrolia.dorna.DataModel.IoTDevices.DimmerSwitch
import com.talrolia.dorna.DataModel.IoTDevices.EightGangInputSwitch
import com.talrolia.dorna.DataModel.IoTDevices.EightGangSwitch
import com.talrolia.dorna.DataModel.IoTDevices.FourGangInputSwitch
import com.talrolia.dorna.DataModel.IoTDevices.FourGangSwitch
import com.talrolia.dorna.DataModel.IoTDevices.InterfaceAdapter
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.DataModel.IoTDevices.Light
import com.talrolia.dorna.DataModel.IoTDevices.MomentarySwitch
import com.talrolia.dorna.DataModel.IoTDevices.OneGangInputSwitch
import com.talrolia.dorna.DataModel.IoTDevices.OneGangSwitch
import com.talrolia.dorna.DataModel.IoTDevices.PushButtonSwitch
import com.talrolia.dorna.DataModel.IoTDevices.Sensor
import com.talrolia.dorna.DataModel.IoTDevices.SixGangInputSwitch
import com.talrolia.dorna.DataModel.IoTDevices.SixGangSwitch
import com.talrolia.dorna.DataModel.IoTDevices.Thermostat
import com.talrolia.dorna.DataModel.IoTDevices.ThermostatRemote
import com.talrolia.dorna.DataModel.IoTDevices.TimerSwitch
import com.talrolia.dorna.DataModel.IoTDevices.TwoGangInputSwitch
import com.talrolia.dorna.DataModel.IoTDevices.TwoGangSwitch
import java.lang.reflect.Type

object DeviceMapper {
    /**
     * Keeps the input order and drops every record that map returns null for. Example: three
     * records whose middle one has a type with no branch give an array of two devices. An empty
     * input gives an empty array. Prepending an empty array turns the filtered List back into an
     * Array<IoTDeviceBase>.
     */
    fun from(deviceDataArray: Array<DeviceData>): Array<IoTDeviceBase> {
        return arrayOf<IoTDeviceBase>().plus(
            deviceDataArray.map {
                map(it)
            }.filter { it != null }.map { it!! }
        )
    }

    /**
     * Expects a JSON array of devices. Each call builds a fresh Gson instance, so nothing is
     * shared between calls.
     */
    fun fromJsonString(jsonString: String): Array<IoTDeviceBase> {
        val gsonBuilder = GsonBuilder()
        // registerTypeAdapter matches only these exact declared types. Values declared as these
        // base types go through InterfaceAdapter, while fields declared as a concrete subclass are
        // still handled reflectively by Gson.
        gsonBuilder.registerTypeAdapter(IoTDeviceBase::class.java, InterfaceAdapter<IoTDeviceBase>())
        gsonBuilder.registerTypeAdapter(SensorEndpoint::class.java, InterfaceAdapter<SensorEndpoint>())
        gsonBuilder.registerTypeAdapter(EndpointBase::class.java, InterfaceAdapter<EndpointBase>())
        // Pretty printing only shapes output, so it has no effect when parsing here. It is kept so
        // this setup matches toJsonString.
        gsonBuilder.setPrettyPrinting()
        val gson = gsonBuilder.create()
        // The anonymous TypeToken subclass keeps the generic element type at runtime. Each element
        // is then read as IoTDeviceBase and reaches the registered adapter, instead of becoming an
        // untyped map.
        val deviceListType: Type = object : TypeToken<List<IoTDeviceBase>>() {}.type
        return gson.fromJson<List<IoTDeviceBase>>(jsonString,deviceListType).toTypedArray()
    }

    /**
     * Returns null when DeviceType.from yields a value with no branch below, which is how from
     * filters out unsupported records.
     */
    fun map(device: DeviceData): IoTDeviceBase? {
        // A record with no endpoint list is treated as having zero endpoints, so the branches
        // below never see a null list.
        val endpoints = EndpointMapper.fromArray(
            device.endpoints?.toTypedArray() ?: arrayOf()
        )
        return when (DeviceType.from(device.type)) {
            // Single-endpoint devices take only the first endpoint, and a safe cast decides
            // whether it is used. If the list is empty, or the first endpoint is a different kind,
            // the device gets null. Endpoints after the first are ignored.
            DeviceType.ONE_GANG_SWITCH ->
                OneGangSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.firstOrNull() as? SwitchEndpoint)
            // Multi-endpoint devices get every converted endpoint, in order and unfiltered by
            // kind. toMutableList copies them into a new list that the device owns, separate from
            // the endpoints array.
            DeviceType.TWO_GANG_SWITCH ->
                TwoGangSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.toMutableList())
            DeviceType.FOUR_GANG_SWITCH ->
                FourGangSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.toMutableList())
            DeviceType.SIX_GANG_SWITCH ->
                SixGangSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.toMutableList())
            DeviceType.EIGHT_GANG_SWITCH ->
                EightGangSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.toMutableList())
            // The dimmer kinds need a DimmerEndpoint. Example: if the first endpoint converts to a
            // SwitchEndpoint, the cast fails and the device is built with a null endpoint rather
            // than being dropped.
            DeviceType.DIMMER_SWITCH ->
                DimmerSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.firstOrNull() as? DimmerEndpoint)
            // Unlike the other single-device kinds, this one receives the full endpoint list.
            DeviceType.COOLER_SWITCH ->
                CoolerSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.toMutableList())
            DeviceType.COLOR_SWITCH ->
                ColorSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.firstOrNull() as? ColorEndpoint)
            DeviceType.LIGHT ->
                Light(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.firstOrNull() as? SwitchEndpoint)
            DeviceType.DIM_LIGHT ->
                DimLight(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.firstOrNull() as? DimmerEndpoint)
            DeviceType.COLOR_LIGHT ->
                ColorLight(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.firstOrNull() as? ColorEndpoint)
            // Only the one-gang input variant takes a single endpoint. The two-, four-, six- and
            // eight-gang input variants below take the whole list.
            DeviceType.ONE_GANG_INPUT_SWITCH ->
                OneGangInputSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.firstOrNull() as? InputSwitchEndpoint)
            DeviceType.TWO_GANG_INPUT_SWITCH ->
                TwoGangInputSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.toMutableList())
            DeviceType.FOUR_GANG_INPUT_SWITCH ->
                FourGangInputSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.toMutableList())
            DeviceType.SIX_GANG_INPUT_SWITCH ->
                SixGangInputSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.toMutableList())
            DeviceType.EIGHT_GANG_INPUT_SWITCH ->
                EightGangInputSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.toMutableList())
            // Both thermostat kinds take the first endpoint, and only when it is a
            // ThermostatEndpoint.
            DeviceType.THERMOSTAT_REMOTE ->
                ThermostatRemote(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.firstOrNull() as? ThermostatEndpoint)
            DeviceType.THERMOSTAT ->
                Thermostat(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.firstOrNull() as? ThermostatEndpoint)
            // Receives all endpoints, like the multi-gang switches.
            DeviceType.BLIND_SWITCH ->
                BlindSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.toMutableList())
            DeviceType.MOMENTARY_SWITCH ->
                MomentarySwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.firstOrNull() as? SwitchEndpoint)
            DeviceType.TIMER_SWITCH ->
                TimerSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.firstOrNull() as? SwitchEndpoint)
            // The first endpoint is kept only when it is a SensorEndpoint, which is also one of
            // the types given an adapter in the JSON setup.
            DeviceType.SENSOR ->
                Sensor(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.firstOrNull() as? SensorEndpoint)
            DeviceType.BELL_SWITCH ->
                BellSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.firstOrNull() as? SwitchEndpoint)
            // The first endpoint is cast to InputSwitchEndpoint rather than SwitchEndpoint,
            // matching the input-switch kinds.
            DeviceType.PUSH_BUTTON_SWITCH ->
                PushButtonSwitch(device.macAddress,device.name,device.reachable,device.iconIndex,device.roomId,DeviceCategory.from(device.deviceCategory),endpoints.firstOrNull() as? InputSwitchEndpoint)
            else -> null
        }
    }

    /**
     * Produces the text that fromJsonString reads, using the same adapter registrations. Pretty
     * printing makes the output indented and multi-line.
     */
    fun toJsonString(array: Array<IoTDeviceBase>): String {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(IoTDeviceBase::class.java, InterfaceAdapter<IoTDeviceBase>())
        gsonBuilder.registerTypeAdapter(SensorEndpoint::class.java, InterfaceAdapter<SensorEndpoint>())
        gsonBuilder.registerTypeAdapter(EndpointBase::class.java, InterfaceAdapter<EndpointBase>())
        gsonBuilder.setPrettyPrinting()
        val gson = gsonBuilder.create()
        val deviceListType: Type = object : TypeToken<List<IoTDeviceBase>>() {}.type
        // Passing the declared list type makes Gson treat each element as IoTDeviceBase, so the
        // registered adapter handles it instead of reflection over the element's runtime class.
        // The array is first wrapped as a List to match that type.
        return gson.toJson(array.toList(),deviceListType)
    }
}
