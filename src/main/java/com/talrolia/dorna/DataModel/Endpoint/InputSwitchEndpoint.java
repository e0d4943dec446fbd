/*
 * A switch endpoint with the type fixed to INPUT_SWITCH and always marked as a binding source. It
 * wraps the initial on/off Boolean in a new SwitchState, and isOn and setState go directly to that
 * state object.
 */
package com.talrolia.dorna.DataModel.Endpoint;

import com.talrolia.dorna.DataModel.EndpointState.SwitchState;
import com.talrolia.dorna.DataModel.EndpointType;

public class InputSwitchEndpoint extends Endpoint<SwitchState> {

    public InputSwitchEndpoint(int id, String name, Integer iconIndex, Boolean isFavorite, Boolean state) {
        super(id, name, iconIndex, EndpointType.INPUT_SWITCH, true, isFavorite, new SwitchState(state));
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
