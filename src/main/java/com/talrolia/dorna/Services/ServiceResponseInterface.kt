/*
 * Callback through which services return either a typed result or a failure.
 */
package com.talrolia.dorna.Services

interface ServiceResponseInterface<T> {
    fun onResponse(response: T)
    fun onError(throwable: Throwable)
}
