/*
 * Immutable holder of a groupId and a string value, compared by value as a data class.
 */
package com.talrolia.dorna.Data.Request.Group

data class SetGroupThermostatFanRequest(
    val groupId: Int,
    val value: String,
)
