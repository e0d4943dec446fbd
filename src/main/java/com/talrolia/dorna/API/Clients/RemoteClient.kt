/*
 * Sends every request through one remote endpoint: the method, relative URL and body are wrapped
 * in a RemoteAPICallRequest and POSTed to a URL chosen per call by the hub's AKS support.
 * Construction builds the Retrofit service once in init, using a client with the token
 * authenticator, the authorization interceptor and logging, while RemoteHosting keyed by the same
 * id supplies the URLs.
 */
package com.talrolia.dorna.API.Clients

import com.talrolia.dorna.API.Authenticator.RemoteTokenAuthenticator
import com.talrolia.dorna.API.Clients.Interface.ClientInterface
import com.talrolia.dorna.API.Clients.Interface.RemoteAPI
import com.talrolia.dorna.API.Hosting.Hosting
import com.talrolia.dorna.API.Hosting.RemoteHosting
import com.talrolia.dorna.API.Interceptors.RemoteAuthorizationInterceptor
import com.talrolia.dorna.API.UsersAPI.Companion.REMOTE_AKS_RELATIVE_URL
import com.talrolia.dorna.API.UsersAPI.Companion.REMOTE_RELATIVE_URL
import com.talrolia.dorna.Data.Request.Remote.RemoteAPICallRequest
import com.talrolia.dorna.Utils.HubUtils

import io.reactivex.Single

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RemoteClient(private val id: String) : ClientInterface() {

    private val remoteApi: RemoteAPI
    private val retrofit: Retrofit

    private val hosting: Hosting = RemoteHosting(id)

    /**
     * A getter, so each read builds a fresh OkHttpClient; init reads it once, so the Retrofit
     * service keeps a single client. OkHttp consults the authenticator after 401 responses.
     */
    private val httpClient: OkHttpClient
        get() {
            val httpClientBuilder = OkHttpClient.Builder()
            httpClientBuilder.authenticator(RemoteTokenAuthenticator(id))
            httpClientBuilder.addInterceptor(RemoteAuthorizationInterceptor(id))
            httpClientBuilder.addInterceptor(loggingInterceptor)
            return httpClientBuilder.build()
        }

    private val loggingInterceptor: Interceptor
        get() {
            val interceptor = HttpLoggingInterceptor()
            // Only request and response lines, so authorization headers and bodies stay out of the log
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            return interceptor
        }

    override fun request(relativeUrl: String, methodType: String, body: Any?): Single<ResponseBody> {
        // The body must not be null: the !! throws NullPointerException before any call is made.
        val apiRequest = RemoteAPICallRequest(methodType, relativeUrl, body!!)
        // Checked on every request, so the endpoint follows the hub's current AKS support rather
        // than its state at construction.
        val finalUrl = if (HubUtils.hasCurrentHubAKSRemoteSupport(id))
            REMOTE_AKS_RELATIVE_URL else REMOTE_RELATIVE_URL

        // getCompleteUrl yields an absolute URL, and Retrofit's @Url then overrides the base URL
        // set in init.
        return remoteApi.remoteApiCall(
            hosting.getCompleteUrl(finalUrl),
            apiRequest
        )
    }

    /**
     * Kotlin runs initializers in declaration order, so this block sees hosting already set;
     * moving it above hosting would read baseUrl from a null field.
     */
    init {
        retrofit = Retrofit.Builder()
            .baseUrl(hosting.baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(this.httpClient)
            .build()
        remoteApi = retrofit.create(RemoteAPI::class.java)
    }
}
