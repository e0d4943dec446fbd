/*
 * Immutable holder of a groupId and integer value; no range is enforced on value here.
 */
package com.talrolia.dorna.Data.Request.Group

data class SetGroupTempratureRequest(
    val groupId: Int,
    val value: Int,
)
