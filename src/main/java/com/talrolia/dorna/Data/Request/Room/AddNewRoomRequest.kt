/*
 * Holds a room's name, zone id and type, in that constructor order; nothing validates them.
 */
package com.talrolia.dorna.Data.Request.Room

data class AddNewRoomRequest(
    val name: String,
    val zoneId: Int,
    val type: String,
)
