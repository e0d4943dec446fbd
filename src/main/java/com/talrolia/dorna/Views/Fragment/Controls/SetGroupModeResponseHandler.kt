/*
 * Callback for a thermostat mode change request: on success it parses the requested mode string
 * into a ThermostatMode, stores it in the repository's cached endpoint state and redraws the
 * fragment, and errors go to the shared HTTP error handler.
 */
package com.talrolia.dorna.Views.Fragment.Controls

import com.talrolia.dorna.DataModel.Endpoint.ThermostatEndpoint
import com.talrolia.dorna.DataModel.EndpointState.ThermostatMode
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface

class SetGroupModeResponseHandler (
    private val modeValue : String,
    endpoint: ThermostatEndpoint,
    private val device: IoTDeviceBase,
    private val thermostatFragment: ThermostatControlButtonsFragment,
) : ServiceResponseInterface<String>
{

    override fun onError(throwable: Throwable) {
        HTTPErrorHandler.handleError(thermostatFragment.context, throwable)
    }

    override fun onResponse(response: String) {
        val thermostatEndpoint = HubRepositoryLocator.repositories.deviceRepository.findBy(device.macAddress)?.endpointBases?.first() as? ThermostatEndpoint
        thermostatEndpoint?.state?.mode = ThermostatMode.from(modeValue)!!
        // The state is written before the fragment receives the device and calls updateDisplay, so
        // the redraw happens after the cached mode has changed.
        thermostatFragment.deviceData = HubRepositoryLocator.repositories.deviceRepository.findBy(device.macAddress)
        thermostatFragment.updateDisplay()
    }
}
