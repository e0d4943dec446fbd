/*
 * Immutable holder pairing an integer id with a mac string, compared by value as a data class.
 */
package com.talrolia.dorna.Data.Request.Group

data class AssignDeviceToGroupRequest(
    val id: Int,
    val mac: String
)
