/*
 * Runs when an OkHttp call gets a 401 from the relay. It trades the stored bearer token for a user
 * token at one of two login endpoints, records that token with SessionManager, and returns the
 * failed request with a UserToken header set. The login call goes through its own Retrofit
 * instance, which is built without a client, so that call does not pass back through this
 * authenticator.
 */
package com.talrolia.dorna.API.Authenticator

import com.google.gson.Gson
import com.talrolia.dorna.API.Clients.Interface.RemoteAPI
import com.talrolia.dorna.API.Hosting.RemoteHosting
import com.talrolia.dorna.API.UsersAPI.Companion.API_AKS_REMOTE_USER_LOGIN
import com.talrolia.dorna.API.UsersAPI.Companion.API_REMOTE_USER_LOGIN
import com.talrolia.dorna.Data.Request.Remote.RemoteLoginRequest
import com.talrolia.dorna.Data.Response.Remote.UserTokenData
import com.talrolia.dorna.ErrorHandler.Exception.RemoteAccessDeniedException
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.SessionManager.SessionManager
import com.talrolia.dorna.Utils.HubUtils

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// Logs in to the relay with the stored bearer token when it answers 401, and repeats the request once
class RemoteTokenAuthenticator(private val id: String) : Authenticator {

    private val hosting = RemoteHosting(id)

    private val remoteApi: RemoteAPI = Retrofit.Builder()
        .baseUrl(hosting.baseUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(RemoteAPI::class.java)

    override fun authenticate(route: Route?, response: Response): Request? {
        // A prior response means this 401 already answers a retried request, so returning null
        // ends the attempt instead of looping.
        if (response.priorResponse() != null) return null
        val bearerToken = HubDataStoreAndAccessManager.getRemoteBearerToken(id) ?: return null
        val loginUrl = if (HubUtils.hasCurrentHubAKSRemoteSupport(id))
            API_AKS_REMOTE_USER_LOGIN else API_REMOTE_USER_LOGIN

        val userToken = try {
            // blockingGet blocks the OkHttp thread until the login answers; an HTTP error status
            // arrives as HttpException and is rethrown as RemoteAccessDeniedException.
            val body = remoteApi.login(hosting.getCompleteUrl(loginUrl), RemoteLoginRequest(bearerToken)).blockingGet()
            Gson().fromJson(body.string(), UserTokenData::class.java).userToken
        } catch (e: HttpException) {
            throw RemoteAccessDeniedException()
        }
        SessionManager(id).retrievedRemoteAccessToken(userToken)
        // header() replaces any existing UserToken value rather than adding a second one.
        return response.request().newBuilder().header("UserToken", userToken).build()
    }
}
