/*
 * Wraps a single non-null authorizeCode string in a data class with value equality.
 */
package com.talrolia.dorna.Data.Response.Gateway

data class AlexaAuthorizeData(
    val authorizeCode: String
)
