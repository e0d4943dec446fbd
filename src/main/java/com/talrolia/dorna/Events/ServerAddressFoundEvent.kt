/*
 * Address is required, while name and serial number may be null and need checking before use.
 */
package com.talrolia.dorna.Events

data class ServerAddressFoundEvent(val serverAddress: String, val serverName: String?, val serverSerialNumber: String?)
