/*
 * Pairs a serial-number string with a boolean; both immutable and compared by value.
 */
package com.talrolia.dorna.Events

data class RemoteStatusChangedEvent(val serialNumber: String, val state: Boolean)
