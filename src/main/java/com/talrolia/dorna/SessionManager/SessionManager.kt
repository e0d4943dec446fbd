/*
 * Ties one session id to per-session login data held by HubDataStoreAndAccessManager, turning
 * login and logout events into keyed writes. Nothing is cached here, so the login checks read the
 * store on every call.
 */
package com.talrolia.dorna.SessionManager

import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager

class SessionManager(private val sessionId: String) {

    fun getId(): String {
        return sessionId
    }

    fun isLoggedInLocal(): Boolean {
        return HubDataStoreAndAccessManager.getLocalAccessToken(sessionId) != null
    }

    fun isLoggedInRemote(): Boolean {
        return HubDataStoreAndAccessManager.getRemoteBearerToken(sessionId) != null
    }

    fun loggedInCloud(remoteBearerToken: String) {
        HubDataStoreAndAccessManager.setRemoteBearerToken(sessionId, remoteBearerToken)
    }

    fun loggedInLocal(localAccessToken: String) {
        HubDataStoreAndAccessManager.setLocalAccessToken(sessionId, localAccessToken)
    }

    /**
     * Cloud logout clears both remote tokens, but isLoggedInRemote only checks the bearer token.
     */
    fun loggedOutCloud() {
        HubDataStoreAndAccessManager.setRemoteBearerToken(sessionId, null)
        HubDataStoreAndAccessManager.setRemoteAccessToken(sessionId, null)
    }

    fun loggedOutLocal() {
        HubDataStoreAndAccessManager.setLocalAccessToken(sessionId, null)
        HubDataStoreAndAccessManager.setHubName(sessionId, null)
    }

    fun retrievedRemoteAccessToken(remoteAccessToken: String) {
        HubDataStoreAndAccessManager.setRemoteAccessToken(sessionId, remoteAccessToken)
    }

    /**
     * A null username still calls setHubUsername, storing null for this session.
     */
    fun userNameRetrieved(username:String?){
        username?.let {
            HubDataStoreAndAccessManager.setHubUsername(sessionId,it)
        }?:HubDataStoreAndAccessManager.setHubUsername(sessionId,null)
    }
}
