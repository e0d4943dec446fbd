package com.talrolia.dorna.Managers.HubState

interface HubDataStoreInterface {

    var currentHubLocalIsReachable : Boolean
    var currentHubName : String?
    var currentHubUsername : String?

    fun setLocalIsReachable(forHubWithSerialNumber : String, isReachable : Boolean)
    fun setHubName(forHubWithSerialNumber : String, hubName : String?)
    fun setHubUsername(forHubWithSerialNumber : String, username : String?)

    fun getLocalIsReachable(forHubWithSerialNumber : String) : Boolean
    fun getHubName(forHubWithSerialNumber : String) : String?
    fun getHubUsername(forHubWithSerialNumber : String) : String?

    fun setCurrentHub(hubSerialNumber : String)
    fun setCurrentVersion(version : String?)

    fun setHubVersion(forHubWithSerialNumber : String, hubVersion : String?)
    fun getHubVersion(forHubWithSerialNumber : String) : String?

    val currentHubSerialNumber : String?
    val currentHubVersion : String?

    var currentRemoteAccessToken : String?
    fun setRemoteAccessToken(forHubWithSerialNumber : String, remoteAccessToken: String?)
    fun getRemoteAccessToken(forHubWithSerialNumber : String) : String?

    var currentRemoteBearerToken : String?
    fun setRemoteBearerToken(forHubWithSerialNumber : String, remoteBearerToken: String?)
    fun getRemoteBearerToken(forHubWithSerialNumber : String) : String?


    fun setLocalBaseUrl(forHubWithSerialNumber : String, localBaseUrl: String?)
    fun getLocalBaseUrl(forHubWithSerialNumber : String) : String?

    fun setLocalAccessToken(forHubWithSerialNumber : String, localAccessToken: String?)
    fun getLocalAccessToken(forHubWithSerialNumber : String) : String?

    var currentLocalBaseUrl : String?
    var currentLocalAccessToken : String?


}
