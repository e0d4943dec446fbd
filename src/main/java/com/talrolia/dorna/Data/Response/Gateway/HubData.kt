/*
 * Wraps one non-null hubName string; the data class supplies equality and copy.
 */
package com.talrolia.dorna.Data.Response.Gateway

data class HubData(
    val hubName: String
)
