/*
 * Holds a list of endpoints of type T and reports the list size as the endpoint count. The getter
 * and setter for the base endpoint type read and replace that same list.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.EndpointBase;

import java.util.List;

public class CompositeDevice<T extends EndpointBase> extends IoTDeviceBase {
    List<T> endpoints;

    public CompositeDevice(String macAddress, String name, Boolean reachable, Integer iconIndex, Integer roomId, DeviceCategory deviceCategory, List<T> endpoints){
        super(macAddress, name, reachable, iconIndex, roomId, deviceCategory);
        this.endpoints = endpoints;
    }

    @Override
    Integer getNumberOfEndPoints() {
        return endpoints.size();
    }

    @Override
    public List<EndpointBase> getEndpointBases() {
        return (List<EndpointBase>) endpoints;
    }

    @Override
    public void setEndpointBases(List<EndpointBase> endpointBases) {
        // This is an unchecked cast, so elements are not checked against T here; a mismatch
        // surfaces only when an element is later read as T.
        this.endpoints = (List<T>) endpointBases;
    }
}
