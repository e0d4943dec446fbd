/*
 * Base for clients sending a method, relative URL and body, emitting the raw response.
 */
package com.talrolia.dorna.API.Clients.Interface

import io.reactivex.Single

import okhttp3.ResponseBody

abstract class ClientInterface {
    abstract fun request(relativeUrl: String, methodType: String, body: Any?): Single<ResponseBody>
}
