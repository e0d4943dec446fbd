/*
 * Its constructor order is id, zoneId, name, type, which differs from AddNewRoomRequest's name,
 * zoneId, type, so positional calls must follow it.
 */
package com.talrolia.dorna.Data.Request.Room

data class EditRoomRequest(
    val id: Int,
    val zoneId: Int,
    val name: String,
    val type: String,
)
