/*
 * Holds the string id of the user that a removal request targets.
 */
package com.talrolia.dorna.Data.Request.User

data class RemoveUserByIdRequest(
    val id: String
)
