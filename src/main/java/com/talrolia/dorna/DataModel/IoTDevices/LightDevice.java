/*
 * A device holding one LightSwitch endpoint, passed to SingleEndpointDevice with its name and
 * label while the remaining four base arguments are null.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.LightSwitch;

public class LightDevice extends SingleEndpointDevice<LightSwitch>{
    public LightDevice(String name, String label, LightSwitch endpoint) {
        super(name, label, null, null, null, null, endpoint);
    }

    public LightDevice(String name, LightSwitch endpoint) {
        this(name, "", endpoint);
    }
}
