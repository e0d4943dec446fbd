/*
 * A single-endpoint device typed to a SensorEndpoint; its constructor forwards every argument
 * unchanged to SingleEndpointDevice.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.SensorEndpoint;

public class Sensor extends SingleEndpointDevice<SensorEndpoint> {
    public Sensor(String macAddress, String name, Boolean reachable, Integer iconIndex, Integer roomId, DeviceCategory deviceCategory, SensorEndpoint endpoint) {
        super(macAddress, name, reachable, iconIndex, roomId, deviceCategory, endpoint);
    }
}
