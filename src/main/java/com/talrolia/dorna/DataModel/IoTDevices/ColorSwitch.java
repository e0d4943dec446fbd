/*
 * A single-endpoint device whose endpoint is a ColorEndpoint; the constructor passes every
 * argument unchanged to SingleEndpointDevice.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.ColorEndpoint;

public class ColorSwitch extends SingleEndpointDevice<ColorEndpoint> {
    public ColorSwitch(String macAddress, String name, Boolean reachable, Integer iconIndex, Integer roomId, DeviceCategory deviceCategory, ColorEndpoint endpoint) {
        super(macAddress, name, reachable, iconIndex, roomId, deviceCategory, endpoint);
    }
}
