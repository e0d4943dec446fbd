/*
 * Describes a user by name, integer acl, string id and description.
 */
package com.talrolia.dorna.Data.Response.User

data class UserData(
    val name: String,
    val acl: Int,
    val id: String,
    val desc: String
)
