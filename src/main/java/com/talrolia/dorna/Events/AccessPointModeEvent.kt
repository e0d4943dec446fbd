/*
 * Immutable one-boolean value; as a data class, two instances are equal whenever state matches.
 */
package com.talrolia.dorna.Events

data class AccessPointModeEvent(val state: Boolean)
