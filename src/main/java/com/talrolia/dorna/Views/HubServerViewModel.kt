/*
 * Immutable holder for one server's address, with an optional name and serial number.
 */
package com.talrolia.dorna.Views

data class HubServerViewModel(
    val serverAddress: String,
    val serverName: String?,
    val serverSerialNumber: String?
)
