/*
 * A multi-gang device built from a list of switches. The two-argument constructor passes an empty
 * label, and any exception from the base constructor propagates to the caller.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.Switch;

import java.util.List;

public class FourGangDevice extends MultiGangDevice {
    public FourGangDevice(String name, String label, List<Switch> endpoints) throws Exception {
        super(name, label, endpoints);
    }

    public FourGangDevice(String name, List<Switch> endpoints) throws Exception {
        this(name, "", endpoints);
    }
}
