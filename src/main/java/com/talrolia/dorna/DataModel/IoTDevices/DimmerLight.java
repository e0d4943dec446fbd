/*
 * A device built around one DimSwitch, constructed like DimmerDevice; the short constructor uses
 * an empty label and the base extras stay null.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.DimSwitch;

public class DimmerLight extends SingleEndpointDevice<DimSwitch>{
    public DimmerLight(String name, String label, DimSwitch endpoint) {
        super(name, label, null, null, null, null, endpoint);
    }

    public DimmerLight(String name, DimSwitch endpoint) {
        this(name, "", endpoint);
    }
}
