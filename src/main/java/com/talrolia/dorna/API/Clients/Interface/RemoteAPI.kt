/*
 * Retrofit interface for two POST calls whose full target URL is passed per call through @Url;
 * responses come back as raw, unparsed bodies wrapped in RxJava Singles.
 */
package com.talrolia.dorna.API.Clients.Interface

import com.talrolia.dorna.Data.Request.Remote.RemoteAPICallRequest
import com.talrolia.dorna.Data.Request.Remote.RemoteLoginRequest

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface RemoteAPI {
    @POST
    fun remoteApiCall(@Url relativeUrl: String, @Body apiRequest: RemoteAPICallRequest): Single<ResponseBody>

    @POST
    fun login(@Url relativeUrl: String, @Body remoteLoginRequest: RemoteLoginRequest): Single<ResponseBody>
}
