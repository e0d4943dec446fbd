/*
 * Carries one bearer token string as an immutable value.
 */
package com.talrolia.dorna.Data.Response.User

data class UserRemoteCredentialsData(
    val bearerToken: String
)
