/*
 * A single-switch device made of one Switch endpoint, a name and an optional label, with the
 * remaining base-class arguments fixed to null.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.Switch;

public class OneGangDevice extends SingleEndpointDevice<Switch>{

    public OneGangDevice(String name, String label, Switch endpoint) {
        super(name, label, null, null, null, null, endpoint);
    }

    public OneGangDevice(String name, Switch endpoint) {
        this(name, "", endpoint);
    }
}
