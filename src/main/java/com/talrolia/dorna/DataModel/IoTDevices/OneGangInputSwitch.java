/*
 * A single-endpoint device whose one endpoint is an InputSwitchEndpoint; the constructor passes
 * every argument unchanged to SingleEndpointDevice.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.InputSwitchEndpoint;

public class OneGangInputSwitch extends SingleEndpointDevice<InputSwitchEndpoint> {
    public OneGangInputSwitch(String macAddress, String name, Boolean reachable, Integer iconIndex, Integer roomId, DeviceCategory deviceCategory, InputSwitchEndpoint endpoint) {
        super(macAddress, name, reachable, iconIndex, roomId, deviceCategory, endpoint);
    }
}
