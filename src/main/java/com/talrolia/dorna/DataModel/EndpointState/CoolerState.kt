/*
 * Switch state adding a mutable pump flag and fan speed for coolers.
 */
package com.talrolia.dorna.DataModel.EndpointState

class CoolerState(state: Boolean, pump: Boolean, fan:CoolerFan) : SwitchState(state) {
    var pump = pump
    var fan = fan
}
