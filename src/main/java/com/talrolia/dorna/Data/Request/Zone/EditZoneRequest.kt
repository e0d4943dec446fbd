/*
 * Pairs a zone's Int id with the name that zone should take.
 */
package com.talrolia.dorna.Data.Request.Zone

data class EditZoneRequest(val id: Int, val name: String)
