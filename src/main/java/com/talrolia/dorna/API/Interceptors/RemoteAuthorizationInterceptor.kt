/*
 * OkHttp interceptor for remote calls: it adds the stored remote token for this id as a UserToken
 * header, plus a JSON content type. A 418 reply posts an access-point-mode event. Unlike the local
 * interceptor, it does nothing on 401, and it always returns the response.
 */
package com.talrolia.dorna.API.Interceptors

import com.talrolia.dorna.Events.AccessPointModeEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.io.IOException

class RemoteAuthorizationInterceptor(val id: String) : Interceptor {

    private fun postAccessPointMode() {
        EventBus.getDefault().post(AccessPointModeEvent(true))
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val newRequest = request.newBuilder()

        val token: String? = HubDataStoreAndAccessManager.getRemoteAccessToken(id)
        // A missing token only drops the header, so the call still proceeds.
        token?.let {
            newRequest.addHeader("UserToken", token)
        }
        newRequest.addHeader("Content-Type", "application/json")

        val response: Response = chain.proceed(newRequest.build())

        if (response.code() == 418) {
            postAccessPointMode()
        }

        return response
    }
}
