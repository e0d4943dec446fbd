/*
 * Wraps only the id of the trigger to delete.
 */
package com.talrolia.dorna.Data.Request.Trigger

data class DeleteTriggerByIdRequest(
    val id: String
)
