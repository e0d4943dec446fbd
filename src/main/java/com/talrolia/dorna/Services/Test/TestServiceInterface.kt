/*
 * Callback-based contract for the two server checks: results arrive through
 * ServiceResponseInterface instead of as return values, so implementations return nothing.
 */
package com.talrolia.dorna.Services.Test

import com.talrolia.dorna.Data.Response.Server.ServerStatusData
import com.talrolia.dorna.Data.Response.Server.ServerVersionData
import com.talrolia.dorna.Services.ServiceResponseInterface

interface TestServiceInterface {

    fun serverStatus(address: String, response: ServiceResponseInterface<ServerStatusData>)

    fun serverVersion(response: ServiceResponseInterface<ServerVersionData>)
}
