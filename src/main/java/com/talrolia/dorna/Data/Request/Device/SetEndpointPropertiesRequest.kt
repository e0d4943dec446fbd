/*
 * Immutable holder of mac, endpoint number, name and iconIndex; data class equality compares all
 * four fields.
 */
package com.talrolia.dorna.Data.Request.Device

data class SetEndpointPropertiesRequest(
    val mac: String,
    val endpoint: Int,
    val name: String,
    val iconIndex: Int
)
