/*
 * Single mutable integer reading; as a data class, equality compares the value.
 */
package com.talrolia.dorna.DataModel.EndpointState

data class SensorState(var value: Int): State
