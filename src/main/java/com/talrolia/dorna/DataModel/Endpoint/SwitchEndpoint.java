/*
 * An endpoint backed by a SwitchState built from the initial Boolean, with the type and binding
 * flag chosen by the caller. isOn and setState read and write that state directly, without the
 * instanceof check done in Endpoint.
 */
package com.talrolia.dorna.DataModel.Endpoint;

import com.talrolia.dorna.DataModel.EndpointState.SwitchState;
import com.talrolia.dorna.DataModel.EndpointType;

public class SwitchEndpoint extends Endpoint<SwitchState> {

    public SwitchEndpoint(int id, String name, Integer iconIndex, EndpointType type, Boolean isSourceBinding, Boolean isFavorite, Boolean state) {
        super(id, name, iconIndex, type, isSourceBinding, isFavorite, new SwitchState(state));
    }

    @Override
    public Boolean isOn() {
        return getState().getState();
    }

    @Override
    public void setState(Boolean onOff) {
        getState().setState(onOff);
    }

}
