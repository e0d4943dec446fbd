/*
 * Talks to a hub at its local address. The init block builds one Retrofit instance on
 * LocalHosting's base URL, with Gson conversion, RxJava 2 Single results and an OkHttp client that
 * carries LocalAuthorizationInterceptor and the TLS settings below. request() maps a method name
 * onto the matching LocalAPI call. Kotlin runs property initialisers and init blocks in source
 * order, so hosting and trustManager are declared above init, which reads them while building the
 * client.
 */
package com.talrolia.dorna.API.Clients

import com.talrolia.dorna.API.Clients.Interface.ClientInterface
import com.talrolia.dorna.API.Clients.Interface.LocalAPI
import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Hosting.Hosting
import com.talrolia.dorna.API.Hosting.LocalHosting
import com.talrolia.dorna.API.Interceptors.LocalAuthorizationInterceptor

import io.reactivex.Single

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

class LocalClient(private val id: String) : ClientInterface() {

    private val localApi: LocalAPI
    private val retrofit: Retrofit

    private val hosting: Hosting = LocalHosting(id)

    // Every hub signs its own certificate, so no authority vouches for it: it is taken as the hub presents it
    private val trustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }

    private val httpClient: OkHttpClient
        get() {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf(trustManager), null)
            val httpClientBuilder = OkHttpClient.Builder()
            httpClientBuilder.sslSocketFactory(sslContext.socketFactory, trustManager)
            httpClientBuilder.hostnameVerifier { _, _ -> true }
            httpClientBuilder.addInterceptor(LocalAuthorizationInterceptor(id))
            return httpClientBuilder.build()
        }

    // relativeUrl is the complete address the Router built
    override fun request(relativeUrl: String, methodType: String, body: Any?): Single<ResponseBody> {
        // Method names compare exactly with the HTTPMethodType strings, and any value other than
        // GET or DELETE is sent as POST. DELETE and POST need a non-null body, because body!!
        // throws on null; GET ignores body.
        return when (methodType) {
            HTTPMethodType.GET.stringValue() -> localApi.get(relativeUrl)
            HTTPMethodType.DELETE.stringValue() -> localApi.delete(relativeUrl, body!!)
            else -> localApi.post(relativeUrl, body!!)
        }
    }

    init {
        retrofit = Retrofit.Builder()
            .baseUrl(hosting.baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(this.httpClient)
            .build()
        localApi = retrofit.create(LocalAPI::class.java)
    }
}
