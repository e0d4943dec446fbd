/*
 * Switch on/off state extended with a blind direction that cannot be reassigned.
 */
package com.talrolia.dorna.DataModel.EndpointState

class BlindState(state: Boolean, val direction: BlindDirection) : SwitchState(state) {
}
