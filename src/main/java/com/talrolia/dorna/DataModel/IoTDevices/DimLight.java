/*
 * A single-endpoint device typed to a DimmerEndpoint, the same endpoint type DimmerSwitch uses;
 * every argument goes unchanged to SingleEndpointDevice.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.DimmerEndpoint;

public class DimLight extends SingleEndpointDevice<DimmerEndpoint> {
    public DimLight(String macAddress, String name, Boolean reachable, Integer iconIndex, Integer roomId, DeviceCategory deviceCategory, DimmerEndpoint endpoint) {
        super(macAddress, name, reachable, iconIndex, roomId, deviceCategory, endpoint);
    }
}
