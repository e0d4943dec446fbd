/*
 * Holds one user token string as an immutable data-class value.
 */
package com.talrolia.dorna.Data.Response.Remote

data class UserTokenData(
    val userToken: String
)
