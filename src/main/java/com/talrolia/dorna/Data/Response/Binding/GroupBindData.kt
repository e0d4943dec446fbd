/*
 * Binding destination that is a group, identified by its integer id.
 */
package com.talrolia.dorna.Data.Response.Binding

data class GroupBindData (
    var groupId:Int
)
