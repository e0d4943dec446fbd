/*
 * Routes hub API requests, preferring the local client and falling back to the remote one. request
 * first checks localHosting.isReachable. If a local request times out or cannot connect, it
 * retries remotely when remote is reachable. If the local hub answers 490, local is marked
 * unreachable and the request is retried remotely. Each remote attempt first marks the hub as not
 * locally reachable and posts a RemoteStatusChangedEvent, and a local success does the reverse.
 * Work runs on the io scheduler, and callbacks arrive on the Android main thread.
 */
package com.talrolia.dorna.API.Router

import com.talrolia.dorna.API.Clients.LocalClient
import com.talrolia.dorna.API.Clients.RemoteClient
import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Hosting.LocalHosting
import com.talrolia.dorna.API.Hosting.RemoteHosting
import com.talrolia.dorna.Events.RemoteStatusChangedEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException

class Router(val id: String): RoutingInterface {
    val localClient = LocalClient(id)
    val remoteClient = RemoteClient(id)

    val localHosting = LocalHosting(id)
    val remoteHosting = RemoteHosting(id)

    private fun sendViaRemote(relativeAddress: String, httpMethodType: String, request: Any, response: RouterResponse?) {
        remoteClient.request(withLeadingSlash(relativeAddress), httpMethodType, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                response?.onSuccess(it.string())
            }) { throwable ->
                response?.onError(throwable)
            }
    }

    /**
     * Posts the remote status before sending, so listeners see the switch even if the remote call
     * then fails.
     */
    private fun retryViaRemote(relativeAddress: String, httpMethodType: String, request: Any, response: RouterResponse?) {
        // we are using remote route now
        postRemoteStatus(true)

        sendViaRemote(remoteHosting.getRelativeUrl(relativeAddress), httpMethodType, request, response)
    }

    /**
     * Keeps the two signals opposite: passing true marks the hub's local route unreachable in the
     * data store and posts true for this router id.
     */
    private fun postRemoteStatus(isConnectedUsingRemote: Boolean) {
        HubDataStoreAndAccessManager.setCurrentHubLocalIsReachable(!isConnectedUsingRemote)
        EventBus.getDefault().post(RemoteStatusChangedEvent(id, isConnectedUsingRemote))
    }

    /**
     * Adds a slash only when missing, so 'hubs/1' becomes '/hubs/1' and '/hubs/1' is unchanged; an
     * empty string throws because index 0 is read.
     */
    private fun withLeadingSlash(relativeAddress: String): String {
        if (relativeAddress[0] != '/') {
            return '/'+ relativeAddress
        }
        return relativeAddress
    }

    override fun request(
        route: String,
        method: HTTPMethodType,
        data: Any,
        response: RouterResponse?
    ) {
        if (localHosting.isReachable){
            localClient.request(localHosting.getCompleteUrl(route), method.stringValue(), data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    response?.onSuccess(it.string())
                    // Runs after the caller's success callback and marks the hub as locally
                    // reachable again.
                    postRemoteStatus(false)
                }) { throwable ->
                    val localRequestErrorCode = if (throwable is SocketTimeoutException || throwable is ConnectException) {
                        590 // Socket timeout localy
                    } else if (throwable is HttpException && throwable.code() == 490) {
                        490 // local hub answered with status 490
                    } else {
                        580 // Unknown error localy
                    }
                    if (localRequestErrorCode == 590) {
                        if (remoteHosting.isReachable) {
                            retryViaRemote(remoteHosting.getRelativeUrl(route), method.stringValue(), data, response)
                        } else {
                            response?.onError(throwable)
                        }
                    } else if (localRequestErrorCode == 490) { // local hub rejected the request with 490
                        // Clearing the flag sends later requests straight to the remote branch
                        // until something sets it back.
                        localHosting.isReachable = false // try to use remote to send again request
                        retryViaRemote(remoteHosting.getRelativeUrl(route), method.stringValue(), data, response)
                    } else { // all other cases
                        response?.onError(throwable)
                    }
                }
        }else{
            if (remoteHosting.isReachable) {
                retryViaRemote(remoteHosting.getRelativeUrl(route), method.stringValue(), data, response)
            } else {
                // With neither route reachable, the caller gets a new SocketTimeoutException and
                // no network call is made.
                response?.onError(SocketTimeoutException())
            }
        }
    }

    /**
     * Sends the full address through the local client only, with no base URL, no remote fallback
     * and no status event.
     */
    override fun requestWithoutBaseUrl(
        fullAddress: String,
        httpMethodType: HTTPMethodType,
        request: Any,
        response: RouterResponse?
    ) {
        localClient.request(fullAddress, httpMethodType.stringValue(), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                response?.onSuccess(it.string())
            }) { throwable ->
                response?.onError(throwable)
            }
    }
}
