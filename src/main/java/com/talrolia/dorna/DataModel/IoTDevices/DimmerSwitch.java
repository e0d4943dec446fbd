/*
 * A single-endpoint device typed to a DimmerEndpoint, like DimLight, differing from it only by
 * class; the constructor forwards every argument unchanged.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.DimmerEndpoint;

public class DimmerSwitch extends SingleEndpointDevice<DimmerEndpoint> {
    public DimmerSwitch(String macAddress, String name, Boolean reachable, Integer iconIndex, Integer roomId, DeviceCategory deviceCategory, DimmerEndpoint endpoint) {
        super(macAddress, name, reachable, iconIndex, roomId, deviceCategory, endpoint);
    }
}
