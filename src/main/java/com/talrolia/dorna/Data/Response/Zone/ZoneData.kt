/*
 * Holds one zone's integer id together with its name.
 */
package com.talrolia.dorna.Data.Response.Zone

data class ZoneData(
    val id: Int,
    val name: String
)
