package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.Endpoint;

public class SingleEndpointDevice<T extends Endpoint> extends IoTDevice{
    T endpoint;

    public  SingleEndpointDevice(String name, String label, T endpoint) {
        super(name, label);
        this.endpoint = endpoint;
    }

    public SingleEndpointDevice(String name, T endpoint) {
        this(name, "" , endpoint);
    }

    @Override
    Integer getNumberOfEndPoints() {
        return 1;
    }
}
