/*
 * Wraps one integer index; data class supplies value equality, toString and copy.
 */
package com.talrolia.dorna.Events

data class DeviceIconChanged(val iconIndex: Int)
