/*
 * A composite device over a list of EndpointBase entries; the constructor forwards the list and
 * the other fields unchanged to CompositeDevice.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.EndpointBase;

import java.util.List;

public class TwoGangSwitch extends CompositeDevice<EndpointBase> {
    public TwoGangSwitch(String macAddress, String name, Boolean reachable, Integer iconIndex, Integer roomId, DeviceCategory deviceCategory, List<EndpointBase> endpoints) {
        super(macAddress, name, reachable, iconIndex, roomId, deviceCategory, endpoints);
    }
}
