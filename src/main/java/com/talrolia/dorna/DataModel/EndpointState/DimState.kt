/*
 * Open switch state adding a mutable integer level, which ColorState extends further.
 */
package com.talrolia.dorna.DataModel.EndpointState

open class DimState(state: Boolean, level: Int) : SwitchState(state) {
    var level = level
}
