/*
 * A single-endpoint device whose one endpoint is a SwitchEndpoint; every constructor argument goes
 * unchanged to SingleEndpointDevice.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.SwitchEndpoint;

public class OneGangSwitch extends SingleEndpointDevice<SwitchEndpoint> {
    public OneGangSwitch(String macAddress, String name, Boolean reachable, Integer iconIndex, Integer roomId, DeviceCategory deviceCategory, SwitchEndpoint endpoint) {
        super(macAddress, name, reachable, iconIndex, roomId, deviceCategory, endpoint);
    }
}
