/*
 * Holds the fields every device shares and derives whole-device state from the endpoint list that
 * subclasses supply through getEndpointBases. getEndpoints, isOn, setDeviceState and
 * isBindingSource all read or walk that list, so a null list throws in each of them.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.talrolia.dorna.DataModel.Endpoint.EndpointBase;

import java.util.List;

/**
 * A device of the hub; its subclasses keep the endpoints (SingleEndpointDevice, CompositeDevice)
 */
public abstract class IoTDeviceBase {
    private String macAddress;
    private String name;
    private Boolean reachable;
    private Integer iconIndex;
    private Integer roomId;
    private DeviceCategory deviceCategory;

    protected IoTDeviceBase(String macAddress, String name, Boolean reachable, Integer iconIndex, Integer roomId, DeviceCategory deviceCategory) {
        this.macAddress = macAddress;
        this.name = name;
        this.reachable = reachable;
        this.iconIndex = iconIndex;
        this.roomId = roomId;
        this.deviceCategory = deviceCategory;
    }

    /**
     * Package-private, so only classes in this package can implement or call it.
     */
    abstract Integer getNumberOfEndPoints();

    public abstract List<EndpointBase> getEndpointBases();

    public abstract void setEndpointBases(List<EndpointBase> endpointBases);

    public List<EndpointBase> getEndpoints() {
        return getEndpointBases();
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIconIndex() {
        return iconIndex;
    }

    public void setIconIndex(Integer iconIndex) {
        this.iconIndex = iconIndex;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public DeviceCategory getDeviceCategory() {
        return deviceCategory;
    }

    public void setDeviceCategory(DeviceCategory deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    // On when any endpoint other than the master is on
    public boolean isOn() {
        // An endpoint whose isOn is null counts as off; an empty list, or one with only master
        // endpoints, gives false. Example: master on, gang 1 off, gang 2 on gives true.
        for (EndpointBase endpoint : getEndpointBases()) {
            if (!endpoint.isMaster() && Boolean.TRUE.equals(endpoint.isOn())) {
                return true;
            }
        }
        return false;
    }

    public boolean getDeviceState() {
        return isOn();
    }

    public void setDeviceState(boolean state) {
        // Unlike isOn, this writes the state to every endpoint, master included.
        for (EndpointBase endpoint : getEndpointBases()) {
            endpoint.setState(state);
        }
    }

    // A binding source when all its endpoints are binding sources
    public boolean isBindingSource() {
        // A null binding-source flag counts as false, so one such endpoint makes the device not a
        // binding source; an empty endpoint list returns true.
        for (EndpointBase endpoint : getEndpointBases()) {
            if (!Boolean.TRUE.equals(endpoint.getBindingSource())) {
                return false;
            }
        }
        return true;
    }
}
