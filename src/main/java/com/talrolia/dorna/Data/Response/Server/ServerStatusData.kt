/*
 * Reports the server mode, with serial number and name allowed to be null.
 */
package com.talrolia.dorna.Data.Response.Server

data class ServerStatusData(
    val mode: String,
    val serialNumber: String?,
    val name: String?
)
