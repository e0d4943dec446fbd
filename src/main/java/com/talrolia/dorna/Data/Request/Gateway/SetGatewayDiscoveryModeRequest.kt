/*
 * Immutable holder of a discovery flag and an integer zoneId, compared by value as a data class.
 */
package com.talrolia.dorna.Data.Request.Gateway

data class SetGatewayDiscoveryModeRequest(
    val discovery: Boolean,
    val zoneId: Int,
)
