/*
 * Describes a room by integer id, zone id, name and type, all read-only.
 */
package com.talrolia.dorna.Data.Response.Room

data class RoomData(
    val id: Int,
    val zoneId: Int,
    val name: String,
    val type: String,
)
