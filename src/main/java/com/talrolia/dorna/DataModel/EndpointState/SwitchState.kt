/*
 * Base on/off state, open so dim, blind, cooler and thermostat states extend it.
 */
package com.talrolia.dorna.DataModel.EndpointState

open class SwitchState(var state: Boolean) : State {

}
