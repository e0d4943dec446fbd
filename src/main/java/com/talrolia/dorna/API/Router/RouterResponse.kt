/*
 * Callback pair that receives either the raw response string or the failure.
 */
package com.talrolia.dorna.API.Router

interface RouterResponse {
    fun onSuccess(responseString: String)
    fun onError(throwable: Throwable)
}
