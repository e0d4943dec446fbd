/*
 * A composite device over a list of EndpointBase entries, built like TwoGangSwitch and
 * FourGangInputSwitch; all arguments go unchanged to CompositeDevice.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.EndpointBase;

import java.util.List;

public class FourGangSwitch extends CompositeDevice<EndpointBase> {
    public FourGangSwitch(String macAddress, String name, Boolean reachable, Integer iconIndex, Integer roomId, DeviceCategory deviceCategory, List<EndpointBase> endpoints) {
        super(macAddress, name, reachable, iconIndex, roomId, deviceCategory, endpoints);
    }
}
