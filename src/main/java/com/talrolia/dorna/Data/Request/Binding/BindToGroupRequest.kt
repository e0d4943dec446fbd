/*
 * Links a source mac and endpoint to a numeric group id, with an integer type.
 */
package com.talrolia.dorna.Data.Request.Binding

data class BindToGroupRequest(
  val sourceMac: String,
  val sourceEndpoint: Int,
  val groupId: Int,
  val type: Int
)
