/*
 * Wraps one room id, so data-class equality and hashing depend on that id alone.
 */
package com.talrolia.dorna.Data.Request.Room

data class DeleteRoomByIdRequest(
    val id: Int,
)
