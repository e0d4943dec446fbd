/*
 * A composite device over a Switch list that extends CompositeDevice directly rather than
 * MultiGangDevice; the short constructor supplies an empty label.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.Switch;

import java.util.List;

public class TwoGangDevice extends CompositeDevice<Switch>{
    public TwoGangDevice(String name, String label, List<Switch> endpoints) {
        super(name, label, null, null, null, null, endpoints);
    }

    public TwoGangDevice(String name, List<Switch> endpoints) {
        this(name, "", endpoints);
    }
}
