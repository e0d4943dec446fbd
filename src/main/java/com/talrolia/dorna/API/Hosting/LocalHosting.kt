/*
 * Local host settings read and written through HubDataStoreAndAccessManager under this hub id, so
 * instances sharing an id see the same values.
 */
package com.talrolia.dorna.API.Hosting

import com.talrolia.dorna.API.UsersAPI.Companion.BASE_URL
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager

class LocalHosting (val id: String) : Hosting() {

    /**
     * Each read queries the store; when it has no URL, BASE_URL is used, and the setter writes
     * through to the store.
     */
    override var baseUrl: String
        get() {
            val url = HubDataStoreAndAccessManager.getLocalBaseUrl(id)
            return url ?: BASE_URL
        }
        set(url) {
            HubDataStoreAndAccessManager.setLocalBaseUrl(id, url)
        }

    override var isReachable: Boolean
        get() {
            return HubDataStoreAndAccessManager.getLocalIsReachable(id)
        }
        set(reachable) {
            HubDataStoreAndAccessManager.setLocalIsReachable(id,reachable)
        }


}
