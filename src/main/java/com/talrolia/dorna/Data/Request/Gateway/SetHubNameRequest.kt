/*
 * Immutable single-field holder for a hubName string, compared by value as a data class.
 */
package com.talrolia.dorna.Data.Request.Gateway

data class SetHubNameRequest(
    val hubName: String
)
