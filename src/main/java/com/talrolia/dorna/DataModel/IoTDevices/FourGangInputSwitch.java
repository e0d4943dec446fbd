/*
 * A composite device whose endpoints are held as plain EndpointBase entries; the constructor hands
 * the list and the other fields unchanged to CompositeDevice.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.EndpointBase;

import java.util.List;

public class FourGangInputSwitch extends CompositeDevice<EndpointBase> {
    public FourGangInputSwitch(String macAddress, String name, Boolean reachable, Integer iconIndex, Integer roomId, DeviceCategory deviceCategory, List<EndpointBase> endpoints) {
        super(macAddress, name, reachable, iconIndex, roomId, deviceCategory, endpoints);
    }
}
