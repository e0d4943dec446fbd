/*
 * Remote host whose base URL depends on the hub's AKS support and whose reachability means being
 * logged in remotely through SessionManager.
 */
package com.talrolia.dorna.API.Hosting

import com.talrolia.dorna.API.UsersAPI.Companion.REMOTE_AKS_BASE_URL
import com.talrolia.dorna.API.UsersAPI.Companion.REMOTE_BASE_URL
import com.talrolia.dorna.SessionManager.SessionManager
import com.talrolia.dorna.Utils.HubUtils

class RemoteHosting(val id: String) : Hosting() {

    private val sessionManager = SessionManager(id)

    /**
     * Re-evaluated on each read; assigned values are discarded by the empty setter.
     */
    override var baseUrl: String

        get() {
            if(HubUtils.hasCurrentHubAKSRemoteSupport(id)) return REMOTE_AKS_BASE_URL
            return REMOTE_BASE_URL
        }
        set(url) {}

    override var isReachable: Boolean
        get() {
            return sessionManager.isLoggedInRemote()
        }
        set(value) = TODO("not implemented")
}
