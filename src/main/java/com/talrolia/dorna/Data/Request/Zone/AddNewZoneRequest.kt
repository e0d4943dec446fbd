/*
 * Carries only the name for a new zone, with no id field.
 */
package com.talrolia.dorna.Data.Request.Zone

data class AddNewZoneRequest(
    val name: String
)
