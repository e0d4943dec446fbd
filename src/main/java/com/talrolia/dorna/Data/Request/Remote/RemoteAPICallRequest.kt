/*
 * Carries a method and a path string plus a body, which can be any non-null object because its
 * type is Any.
 */
package com.talrolia.dorna.Data.Request.Remote

data class RemoteAPICallRequest(
    val method: String,
    val path: String,
    val body: Any,
)
