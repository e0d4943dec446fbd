/*
 * A named, typed list of IoT devices. The two-argument constructor sets name and type to empty
 * strings, and the device list is kept as the reference passed in.
 */
package com.talrolia.dorna.DataModel;

import com.talrolia.dorna.DataModel.IoTDevices.IoTDevice;

import java.util.List;

public class Group {
    public Integer id;
    public String name;
    public String type;
    public List<IoTDevice> ioTDevices;

    public Group(Integer id, List<IoTDevice> ioTDevices) {
        this(id, "", "", ioTDevices);
    }

    public Group(Integer id, String name, String type, List<IoTDevice> ioTDevices) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.ioTDevices = ioTDevices;
    }
}
