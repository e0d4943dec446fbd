/*
 * Retrofit calls whose target URL is passed at each call through @Url, each returning the raw body
 * in an RxJava Single.
 */
package com.talrolia.dorna.API.Clients.Interface

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Url

interface LocalAPI {
    @GET
    operator fun get(@Url relativeUrl: String): Single<ResponseBody>

    @POST
    fun post(@Url relativeUrl: String): Single<ResponseBody>

    @POST
    fun post(@Url relativeUrl: String, @Body body: Any): Single<ResponseBody>

    @HTTP(method = "DELETE", path = "", hasBody = true)
    fun delete(@Url relativeUrl: String, @Body body: Any): Single<ResponseBody>
}
