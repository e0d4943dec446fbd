/*
 * Immutable holder pairing a mac string with an integer roomId, compared by value through data
 * class equality.
 */
package com.talrolia.dorna.Data.Request.Device

data class SetDeviceRoomRequest(
    val mac: String,
    val roomId: Int
)
