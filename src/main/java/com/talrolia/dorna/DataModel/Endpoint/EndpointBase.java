/*
 * Holds the descriptive fields that every endpoint shares: id, name, icon index, type, binding
 * source and favorite flag. They are public mutable fields with getters. The class also defines
 * default state hooks for subclasses to override: getState and isOn return null, and setState
 * ignores its argument.
 */
package com.talrolia.dorna.DataModel.Endpoint;

import com.talrolia.dorna.DataModel.EndpointState.State;
import com.talrolia.dorna.DataModel.EndpointType;

/**
 * STORE THE THE STATE OF A ENDPOINT stored in a IoTDevice
 */
public class EndpointBase {
    public String name;
    public int id;
    public Integer iconIndex;
    public EndpointType type;
    public Boolean bindingSource;
    public Boolean isFavorite;

    public EndpointBase(int id, String name, Integer iconIndex, EndpointType type, Boolean isSourceBinding, Boolean isFavorite) {
        this.id = id;
        this.name = name;
        this.iconIndex = iconIndex;
        this.type = type;
        this.bindingSource = isSourceBinding;
        this.isFavorite = isFavorite;
    }

    /**
     * Leaves the icon index, type and both flags null, so their getters return null and isMaster
     * returns false.
     */
    public EndpointBase(int id, String name) {
        this.id=id;
        this.name = name;
    }

    /**
     * Sets the name to an empty string rather than null; the other reference fields stay null, as
     * in the two-argument form.
     */
    public EndpointBase(int id) {
        this.id = id;
        this.name = "";
    }

    public Boolean getBindingSource() {
        return bindingSource;
    }

    public Boolean getFavorite() {
        return isFavorite;
    }

    public Integer getIconIndex() {
        return iconIndex;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public EndpointType getType() {
        return type;
    }

    public State getState() {
        return null;
    }

    public Boolean isMaster() {
        return type == EndpointType.MASTER;
    }

    public Boolean isOn() {
        return null;
    }

    public void setState(Boolean onOff) {

    }

}
