/*
 * Pairs a source mac and endpoint with a destination mac and endpoint, plus an integer type.
 */
package com.talrolia.dorna.Data.Request.Binding

data class BindToEndpointRequest(
  val sourceMac: String,
  val sourceEndpoint: Int,
  val destMac: String,
  val destEndpoint: Int,
  val type: Int
)
