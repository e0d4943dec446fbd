/*
 * Immutable holder of type and name strings; nothing here checks either value on construction.
 */
package com.talrolia.dorna.Data.Request.Group

data class AddNewGroupRequest(
    val type: String,
    val name: String
)
