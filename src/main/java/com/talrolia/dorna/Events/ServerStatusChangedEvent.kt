/*
 * Wraps one ServerStatusData; data class equality defers to that object's own equals.
 */
package com.talrolia.dorna.Events

import com.talrolia.dorna.Data.Response.Server.ServerStatusData

data class ServerStatusChangedEvent(val serverStatusData: ServerStatusData)
