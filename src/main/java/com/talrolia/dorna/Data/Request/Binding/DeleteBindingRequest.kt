/*
 * Carries only the string id of the binding to delete.
 */
package com.talrolia.dorna.Data.Request.Binding

data class DeleteBindingRequest(
  val id: String
)
