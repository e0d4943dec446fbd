/*
 * Handles the hub's reply to a thermostat mode change. On success it looks up the device again by
 * MAC address and treats its first endpoint as a thermostat. It sets that endpoint's state mode
 * from the requested string, then gives the fragment the looked-up device and redraws it. On
 * failure it passes the error and the fragment's context to HTTPErrorHandler.
 */
package com.talrolia.dorna.Views.Fragment.Controls

import com.talrolia.dorna.DataModel.Endpoint.ThermostatEndpoint
import com.talrolia.dorna.DataModel.EndpointState.ThermostatMode
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface

// Applies the accepted mode to the cached thermostat state and refreshes the fragment.
class SetThermostatRemoteModeResponseHandler (
    val mode : String,
    endpoint: ThermostatEndpoint,

    val device: IoTDeviceBase,
    val fragment: ThermostatRemoteControlButtonsFragment,
) : ServiceResponseInterface<String> {

    override fun onError(throwable: Throwable) {
        HTTPErrorHandler.handleError(fragment.context, throwable)
    }

    override fun onResponse(response: String) {
        val updatedDevice = HubRepositoryLocator.repositories.deviceRepository
            .findBy(device.macAddress)
        // first() throws on an empty endpoint list; a null list or a non-thermostat endpoint
        // leaves endpoint null, and the state update is then skipped.
        val endpoint:ThermostatEndpoint? =
            updatedDevice?.endpointBases?.first().let { it as? ThermostatEndpoint }


        endpoint?.state.let {
            // The !! throws if ThermostatMode.from returns null for the requested mode string.
            it?.mode = ThermostatMode.from(mode)!!

        }

        // Reads the device again after the state change so refreshViews draws the updated data.
        fragment.deviceData =                 HubRepositoryLocator.repositories.deviceRepository
            .findBy(device.macAddress)
        fragment.refreshViews()

    }
}
