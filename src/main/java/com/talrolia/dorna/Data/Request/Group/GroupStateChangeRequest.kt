/*
 * Immutable holder of a groupId and a state string whose allowed values are not enforced here.
 */
package com.talrolia.dorna.Data.Request.Group

data class GroupStateChangeRequest(
    val groupId: Int,
    val state: String
)
