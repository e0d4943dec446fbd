/*
 * Immutable single-field holder for an integer groupId, compared by value as a data class.
 */
package com.talrolia.dorna.Data.Request.Group

data class DeleteGroupRequest(
    val groupId: Int
)
