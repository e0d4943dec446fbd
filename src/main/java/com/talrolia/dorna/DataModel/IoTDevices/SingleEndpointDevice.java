/*
 * Wraps exactly one endpoint of type T behind the list-based accessors of the base device and
 * reports an endpoint count of one.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.Endpoint;
import com.talrolia.dorna.DataModel.Endpoint.EndpointBase;

import java.util.Collections;
import java.util.List;

public class SingleEndpointDevice<T extends Endpoint> extends IoTDeviceBase{
    T endpoint;

    public  SingleEndpointDevice(String macAddress, String name, Boolean reachable, Integer iconIndex, Integer roomId, DeviceCategory deviceCategory, T endpoint) {
        super(macAddress, name, reachable, iconIndex, roomId, deviceCategory);
        this.endpoint = endpoint;
    }

    @Override
    Integer getNumberOfEndPoints() {
        return 1;
    }

    @Override
    public List<EndpointBase> getEndpointBases() {
        // A null endpoint yields an empty list rather than a list holding null.
        return endpoint == null ? Collections.emptyList() : Collections.singletonList(endpoint);
    }

    @Override
    public void setEndpointBases(List<EndpointBase> endpointBases) {
        // Only the first element is kept and any others are ignored; an empty list makes get(0)
        // throw.
        this.endpoint = (T) endpointBases.get(0);
    }
}
