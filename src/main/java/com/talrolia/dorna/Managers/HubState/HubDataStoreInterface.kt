/*
 * Declares a store of per-hub settings and credentials. Each value can be reached by hub serial
 * number or through a current-hub form. These values match the fields of the hub access model.
 * Only reachability is non-null. Names, tokens, URLs and versions may be absent. Since
 * getCurrentHubSerialNumber is nullable, there may be no current hub selected.
 */
package com.talrolia.dorna.Managers.HubState

interface HubDataStoreInterface {

    /**
     * Returns a plain Boolean, so an implementation has to supply a value even for a hub that has
     * nothing stored.
     */
    fun getCurrentHubLocalIsReachable() : Boolean
    fun setCurrentHubLocalIsReachable(isReachable : Boolean)
    fun getCurrentHubName() : String?
    fun setCurrentHubName(hubName : String?)
    fun getCurrentHubUsername() : String?
    fun setCurrentHubUsername(username : String?)

    fun setLocalIsReachable(forHubWithSerialNumber : String, isReachable : Boolean)
    fun setHubName(forHubWithSerialNumber : String, hubName : String?)
    fun setHubUsername(forHubWithSerialNumber : String, username : String?)

    fun getLocalIsReachable(forHubWithSerialNumber : String) : Boolean
    fun getHubName(forHubWithSerialNumber : String) : String?
    fun getHubUsername(forHubWithSerialNumber : String) : String?

    fun setCurrentHub(hubSerialNumber : String)
    /**
     * Pairs with getCurrentHubVersion, even though it lacks the Hub prefix the other current-hub
     * setters use.
     */
    fun setCurrentVersion(version : String?)

    fun setHubVersion(forHubWithSerialNumber : String, hubVersion : String?)
    fun getHubVersion(forHubWithSerialNumber : String) : String?

    fun getCurrentHubSerialNumber() : String?
    fun getCurrentHubVersion() : String?

    fun getCurrentRemoteAccessToken() : String?
    fun setCurrentRemoteAccessToken(remoteAccessToken : String?)
    /**
     * The remote access token is stored apart from the remote bearer token below, so updating one
     * leaves the other as it was.
     */
    fun setRemoteAccessToken(forHubWithSerialNumber : String, remoteAccessToken: String?)
    fun getRemoteAccessToken(forHubWithSerialNumber : String) : String?

    fun getCurrentRemoteBearerToken() : String?
    fun setCurrentRemoteBearerToken(remoteBearerToken : String?)
    fun setRemoteBearerToken(forHubWithSerialNumber : String, remoteBearerToken: String?)
    fun getRemoteBearerToken(forHubWithSerialNumber : String) : String?


    fun setLocalBaseUrl(forHubWithSerialNumber : String, localBaseUrl: String?)
    fun getLocalBaseUrl(forHubWithSerialNumber : String) : String?

    fun setLocalAccessToken(forHubWithSerialNumber : String, localAccessToken: String?)
    fun getLocalAccessToken(forHubWithSerialNumber : String) : String?

    fun getCurrentLocalBaseUrl() : String?
    fun setCurrentLocalBaseUrl(localBaseUrl : String?)
    fun getCurrentLocalAccessToken() : String?
    fun setCurrentLocalAccessToken(localAccessToken : String?)


}
