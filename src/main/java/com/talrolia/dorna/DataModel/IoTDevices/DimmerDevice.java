/*
 * Wraps one DimSwitch endpoint as a device with a name and label; the four other base-class
 * arguments are always null.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.DimSwitch;

public class DimmerDevice extends SingleEndpointDevice<DimSwitch>{
    public DimmerDevice(String name, String label, DimSwitch endpoint) {
        super(name, label, null, null, null, null, endpoint);
    }

    public DimmerDevice(String name, DimSwitch endpoint) {
        this(name, "", endpoint);
    }
}
