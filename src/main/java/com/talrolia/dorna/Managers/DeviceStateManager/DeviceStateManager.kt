/*
 * Turns a tap on a device into a state change, with behaviour chosen by the kind of device. Blind
 * switches are posted as an event on the default EventBus. Cooler switches get an update across
 * several endpoints, momentary switches are always sent ON, and any other device flips its current
 * power flag. Each service-backed path sends a DeviceStateChangeRequest keyed by MAC address. Only
 * inside the success response does it update the passed device and its hub repository entry and
 * then report through the callback, so an error leaves local state as it was.
 */
package com.talrolia.dorna.Managers.DeviceStateManager

import com.talrolia.dorna.Data.Request.Device.DeviceStateChangeRequest
import com.talrolia.dorna.DataModel.EndpointType
import com.talrolia.dorna.DataModel.IoTDevices.BlindSwitch
import com.talrolia.dorna.DataModel.IoTDevices.CoolerSwitch
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.DataModel.IoTDevices.MomentarySwitch
import com.talrolia.dorna.DataModel.StateType
import com.talrolia.dorna.Events.DeviceControlEvent
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Device.DeviceServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface

import org.greenrobot.eventbus.EventBus

/**
 * Holds no state of its own; each result is written onto the device object and onto the repository
 * entry with the same MAC address.
 */
class DeviceStateManager(val deviceService: DeviceServiceInterface) :
    DeviceStateManagerInterface {
    override fun toggleDeviceState(
        deviceData: IoTDeviceBase,
        deviceStateManagerCallback: DeviceStateManagerCallback
    ){
        // The first matching branch wins, and types not listed fall through to the plain power
        // toggle.
        when (deviceData) {
            is BlindSwitch -> {
                // No request is made here and the callback is not used; a subscriber to
                // DeviceControlEvent has to act on the blind.
                postDeviceControlEvent(deviceData)
            }
            is CoolerSwitch -> {
                toggleCoolerSwitch(deviceData, deviceStateManagerCallback)
            }
            is MomentarySwitch -> {
                // Always requests ON rather than toggling, so this path never sends OFF to a
                // momentary switch.
                setDeviceState(deviceData, StateType.ON, deviceStateManagerCallback)
            }
            else -> {
                toggleByPowerState(deviceData, deviceStateManagerCallback)
            }
        }

    }

    private fun postDeviceControlEvent(deviceData: IoTDeviceBase) {
        val deviceControlEvent = DeviceControlEvent(
            device = deviceData
        )
        EventBus.getDefault().post(deviceControlEvent)
    }



    /**
     * Sends the given state and, on success, mirrors it as a boolean before reporting the passed
     * device.
     */
    private fun setDeviceState(
        deviceData: IoTDeviceBase,
        stateType: StateType,
        deviceStateManagerCallback: DeviceStateManagerCallback
    ) {
        deviceService.setDeviceState(
            DeviceStateChangeRequest(deviceData.macAddress, stateType.stringValue),
            object : ServiceResponseInterface<String> {
                override fun onError(throwable: Throwable) {
                    deviceStateManagerCallback.stateChangeError(throwable)
                }

                override fun onResponse(response: String) {
                    // isOn is true only when the sent string equals "on"; any other state value is
                    // stored as off.
                    val isOn = stateType.stringValue == "on"
                    // If no repository entry matches, this step is skipped and the passed device
                    // is still updated.
                    HubRepositoryLocator.repositories.deviceRepository.findBy(
                        deviceData.macAddress)?.let {
                            existingDevice ->
                            existingDevice.setDeviceState(isOn)
                    }

                    deviceData.setDeviceState(isOn)

                    deviceStateManagerCallback.stateChanged(deviceData)
                }
            })
    }
    /**
     * Only the first FAN_HIGH endpoint is set, because the return inside the inline forEach exits
     * the whole function; a null device or endpoint list does nothing.
     */
    private fun setFanHighState(deviceData: IoTDeviceBase?, state: StateType) {
        deviceData?.endpointBases?.forEach {
                endpoint ->
            if (endpoint.type == EndpointType.FAN_HIGH) {
                endpoint.setState(state == StateType.ON)
                return
            }
        }
    }
    /**
     * Same first-match rule, for the FAN_LOW endpoint.
     */
    private fun setFanLowState(deviceData: IoTDeviceBase?, state: StateType) {
        deviceData?.endpointBases?.forEach {
                endpoint ->
            if (endpoint.type == EndpointType.FAN_LOW) {
                endpoint.setState(state == StateType.ON)
                return
            }
        }
    }
    /**
     * Same first-match rule, for the WATER_PUMP endpoint.
     */
    private fun setWaterPumpState(deviceData: IoTDeviceBase?, state: StateType) {


        deviceData?.endpointBases?.forEach {
                endpoint ->
            if (endpoint.type == EndpointType.WATER_PUMP) {
                endpoint.setState(state == StateType.ON)
                return
            }
        }
    }

    /**
     * The target comes from the current isOn, so a device with isOn true is sent OFF; endpoints
     * change only after a successful response.
     */
    private fun toggleCoolerSwitch(
        device: IoTDeviceBase,
        callback: DeviceStateManagerCallback
    ) {
        val state = if (device.isOn) StateType.OFF else StateType.ON
        deviceService.setDeviceState(DeviceStateChangeRequest(device.macAddress, state.stringValue), object : ServiceResponseInterface<String> {
            override fun onResponse(response: String) {
                HubRepositoryLocator.repositories.deviceRepository.findBy(
                    device.macAddress)?.let {
                        existingDevice ->
                    existingDevice.setDeviceState(state.stringValue == "on")
                }
                // Switching on selects low mode: FAN_HIGH off, FAN_LOW and WATER_PUMP on, and all
                // other endpoints keep their state.
                if (state == StateType.ON) {
                    // cooler switch ON, make sure fan high is OFF
                    setFanHighState(device, StateType.OFF)
                    setFanLowState(device, StateType.ON)
                    setWaterPumpState(device, StateType.ON)
                    HubRepositoryLocator.repositories.deviceRepository.findBy(
                        device.macAddress)?.let {
                        existingDevice ->
                        existingDevice.endpointBases = device.endpointBases
                    }
                } else {
                    // turn all endpoints to the state
                    device.endpointBases?.forEach{
                        endpointBase ->
                        endpointBase.setState(state == StateType.ON)
                    }
                    HubRepositoryLocator.repositories.deviceRepository.findBy(
                        device.macAddress)?.let {
                        existingDevice ->
                        existingDevice.endpointBases = device.endpointBases
                    }
                }
                // Reported only after the endpoints and the repository entry have been updated.
                callback.stateChanged(device)
            }

            override fun onError(throwable: Throwable) {
                callback.stateChangeError(throwable)
            }

        })
    }
    private fun toggleByPowerState(
        deviceData: IoTDeviceBase,
        deviceStateManagerCallback: DeviceStateManagerCallback
    ) {
        // Flips the current flag, so a device with isOn false is sent ON.
        val state = if (deviceData.isOn) StateType.OFF else StateType.ON
        setDeviceState(deviceData, state, deviceStateManagerCallback)
    }
}
