/*
 * Groups a user's string id with the new name and description text.
 */
package com.talrolia.dorna.Data.Request.User

data class SetUserNameAndDescription(
    val id: String, val name: String, val desc: String
)
