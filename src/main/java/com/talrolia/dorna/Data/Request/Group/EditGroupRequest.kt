/*
 * Bundles a group's integer id with name and type strings; data class gives value equality and
 * copy.
 */
package com.talrolia.dorna.Data.Request.Group

data class EditGroupRequest(
    val id: Int,
    val name: String,
    val type: String
)
