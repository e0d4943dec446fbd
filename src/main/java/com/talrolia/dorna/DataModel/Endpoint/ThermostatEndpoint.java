/*
 * An endpoint with the type fixed to THERMOSTAT and the binding source fixed to false. It builds
 * its ThermostatState from the on flag, mode, fan type and target temperature. The constructor
 * takes the temperature before the mode and fan type but passes it last to ThermostatState. isOn
 * and setState delegate to the on/off value of that state.
 */
package com.talrolia.dorna.DataModel.Endpoint;

import com.talrolia.dorna.DataModel.EndpointState.ThermostatMode;
import com.talrolia.dorna.DataModel.EndpointState.ThermostatState;
import com.talrolia.dorna.DataModel.EndpointType;
import com.talrolia.dorna.DataModel.ThermostatFanType;

public class ThermostatEndpoint extends Endpoint<ThermostatState> {
    public ThermostatEndpoint(int id, String name, Integer iconIndex, Boolean isFavorite, Boolean state, Integer targetTemperature, ThermostatMode mode, ThermostatFanType fanSpeedFanType) {
        super(id, name, iconIndex, EndpointType.THERMOSTAT, false, isFavorite, new ThermostatState(state, mode, fanSpeedFanType, targetTemperature));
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
