package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.Endpoint;

import java.util.List;

public class CompositeDevice<T extends Endpoint> extends IoTDevice {
    List<T> endpoints;

    public CompositeDevice(String name, String label, List<T> endpoints){
        super(name, label);
        this.endpoints = endpoints;
    }

    public CompositeDevice(String name, List<T> endpoints) {
        this(name, "" , endpoints);
    }

    @Override
    Integer getNumberOfEndPoints() {
        return endpoints.size();
    }
}
