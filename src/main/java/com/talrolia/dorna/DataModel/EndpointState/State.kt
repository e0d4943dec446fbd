/*
 * Marker interface with no members, implemented by SwitchState and SensorState.
 */
package com.talrolia.dorna.DataModel.EndpointState

interface State
