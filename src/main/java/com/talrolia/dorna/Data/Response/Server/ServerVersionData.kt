/*
 * Wraps the server version as a single immutable string.
 */
package com.talrolia.dorna.Data.Response.Server

data class ServerVersionData(
    val version: String
)
