/*
 * Holder of a groupId and mac; as a plain class, equality and hashing go by reference, not fields.
 */
package com.talrolia.dorna.Data.Request.Group

class DeleteDeviceFromGroupRequest(
    val groupId: Int,
    val mac: String
)
