/*
 * A generic endpoint that keeps one typed state object and answers the on/off calls of
 * EndpointBase by checking whether that state is a SwitchState. If it is, isOn and setState read
 * and write it. Otherwise, including when the state is null, isOn reports true and setState does
 * nothing.
 */
package com.talrolia.dorna.DataModel.Endpoint;

import com.talrolia.dorna.DataModel.EndpointState.State;
import com.talrolia.dorna.DataModel.EndpointState.SwitchState;
import com.talrolia.dorna.DataModel.EndpointType;

public class Endpoint<T extends State> extends EndpointBase {
    private T state;

    public Endpoint(int id, String name, Integer iconIndex, EndpointType type, Boolean isSourceBinding, Boolean isFavorite, T state) {
        super(id, name, iconIndex, type, isSourceBinding, isFavorite);
        this.state = state;
    }

    @Override
    public T getState() {
        return state;
    }

    @Override
    public Boolean isMaster() {
        return type == EndpointType.MASTER;
    }

    @Override
    public Boolean isOn() {
        if (state instanceof SwitchState)
            return ((SwitchState) state).getState();

        return true;
    }

    @Override
    public void setState(Boolean onOff) {
        if (state instanceof SwitchState)
            ((SwitchState) state).setState(onOff);
    }
}
