/*
 * Holds a group's fixed id, its mutable name and type, and an optional devices array.
 */
package com.talrolia.dorna.Data.Response.Group

data class GroupData(val id: Int, var name: String, var type: String, var devices: Array<String>?)
