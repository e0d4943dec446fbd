/*
 * Immutable single-field holder for a mac string, compared by value as a data class.
 */
package com.talrolia.dorna.Data.Request.Group

data class DeleteDeviceFromAllGroupsRequest(
    val mac: String
)
