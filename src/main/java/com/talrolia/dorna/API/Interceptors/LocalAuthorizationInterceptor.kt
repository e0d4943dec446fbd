/*
 * OkHttp interceptor for local calls: it adds the stored local access token for this id and a JSON
 * content type to each request. A 401 reply logs the session out of both cloud and local and posts
 * a not-authorized event. A 418 reply posts an access-point-mode event. The response is returned
 * to the caller either way.
 */
package com.talrolia.dorna.API.Interceptors

import com.talrolia.dorna.Events.AccessPointModeEvent
import com.talrolia.dorna.Events.LocalUserNotAuthorized
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.SessionManager.SessionManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.io.IOException

class LocalAuthorizationInterceptor(val id: String) : Interceptor {
    private val sessionManager: SessionManager = SessionManager(id)

    private fun postAccessPointMode() {
        EventBus.getDefault().post(AccessPointModeEvent(true))
    }

    private fun handleUnauthorized() {
        sessionManager.loggedOutCloud()
        sessionManager.loggedOutLocal()
        EventBus.getDefault().post(LocalUserNotAuthorized())
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val token: String? = HubDataStoreAndAccessManager.getLocalAccessToken(id)
        val request: Request = chain.request()
        val newRequest = request.newBuilder()
        // If no token is stored, the request goes out without an Access-Token header instead of
        // failing.
        token?.let {
            newRequest.addHeader("Access-Token", token)
        }
        newRequest.addHeader("Content-Type", "application/json")

        val response = chain.proceed(newRequest.build())

        if (response.code() == 401) {
            handleUnauthorized()
        }
        if (response.code() == 418) {
            postAccessPointMode()
        }


        return response
    }
}
