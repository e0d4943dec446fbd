/*
 * Holds one hub's serial number, name, user name, local and remote credentials, version and local
 * reachability, which defaults to true.
 */
package com.talrolia.dorna.Managers.HubState.DataModel

data class HubAccessDataModel(
    var hubSerialNumber: String,
    var hubName: String?,
    var userName: String?,
    var localBaseUrl: String?,
    var localAccessToken: String?,
    var remoteAccessToken: String?,
    var remoteBearerToken: String?,
    var hubVersion: String?,
    var isLocalReachable: Boolean = true)
