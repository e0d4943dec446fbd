/*
 * Switch state plus mutable mode, fan type and temperature; its fan is ThermostatFanType, not
 * CoolerFan.
 */
package com.talrolia.dorna.DataModel.EndpointState

import com.talrolia.dorna.DataModel.ThermostatFanType

class ThermostatState(state: Boolean, mode: ThermostatMode, fan: ThermostatFanType, temperature: Int) : SwitchState(state) {
    var mode = mode
    var fan = fan
    var temperature = temperature
}
