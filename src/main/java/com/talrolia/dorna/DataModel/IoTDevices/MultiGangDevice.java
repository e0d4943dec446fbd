/*
 * A composite device of Switch endpoints that treats the first list entry as the master.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.Switch;

import java.util.List;

public class MultiGangDevice extends CompositeDevice<Switch> {
    public  MultiGangDevice(String name, String label, List<Switch> endpoints){
        super(name, label, null, null, null, null, endpoints);
    }

    public MultiGangDevice(String name, List<Switch> endpoints){
        this(name, "", endpoints);
    }

    /**
     * Needs a non-empty endpoints list, because get(0) on an empty list throws.
     */
    public Switch master(){
        return endpoints.get(0);
    }

}
