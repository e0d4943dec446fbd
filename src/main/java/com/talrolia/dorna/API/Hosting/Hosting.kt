/*
 * Subclasses supply the base URL and reachability; full URLs are the base plus the path with
 * "{api_version}" replaced, e.g. "{api_version}/x" becomes "v1.0/x".
 */
package com.talrolia.dorna.API.Hosting

abstract class Hosting {
    fun getCompleteUrl(relativeUrl: String): String {
        //formatting the relativeUrl with current API_VERSION
        return baseUrl + getRelativeUrl(relativeUrl)
    }

    fun getRelativeUrl(relativeUrl: String): String {
        return relativeUrl.replace("{api_version}", "v1.0", ignoreCase = false)
    }

    abstract var baseUrl: String
    abstract var isReachable: Boolean
}
