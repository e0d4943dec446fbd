/*
 * Wraps one bearer token string, which is stored exactly as given.
 */
package com.talrolia.dorna.Data.Request.Remote

data class RemoteLoginRequest(val bearerToken: String)
