/*
 * A single-endpoint device typed to a ThermostatEndpoint; GroupOptionsBottomSheet looks for this
 * class among a group's devices to open thermostat control.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.ThermostatEndpoint;

public class Thermostat extends SingleEndpointDevice<ThermostatEndpoint> {
    public Thermostat(String macAddress, String name, Boolean reachable, Integer iconIndex, Integer roomId, DeviceCategory deviceCategory, ThermostatEndpoint endpoint) {
        super(macAddress, name, reachable, iconIndex, roomId, deviceCategory, endpoint);
    }
}
