/*
 * Decides whether a hub supports remote access by comparing its stored version with a fixed
 * threshold. Only versions strictly newer than the threshold qualify.
 */
package com.talrolia.dorna.Utils

import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager

object HubUtils {
    val PRIOR_TO_AKS_REMOTE_HUB_VERSION = "1.2.17"

    // Compares the versions part by part; missing parts count as 0.
    private fun isVersionNewer(version: String): Boolean {
        // Any part that isn't a plain integer makes toInt throw NumberFormatException.
        val currentVersion = PRIOR_TO_AKS_REMOTE_HUB_VERSION.split(".").map { it.toInt()}
        val candidateVersion = version.split(".").map { it.toInt()}
        for (index in 0 until maxOf(currentVersion.size, candidateVersion.size)) {
            val candidatePart = candidateVersion.getOrElse(index) { 0 }
            val currentPart = currentVersion.getOrElse(index) { 0 }
            // The first differing part decides: "1.3" beats "1.2.17" at index 1, and "1.2" loses
            // at index 2 because 0 < 17. Equal versions fall through to false.
            if (candidatePart != currentPart) return candidatePart > currentPart
        }
        return false
    }

    /**
     * A hub with no stored version yields false.
     */
    fun hasCurrentHubAKSRemoteSupport(hubSerialNumber: String): Boolean{
        val hubVersion = HubDataStoreAndAccessManager.getHubVersion(hubSerialNumber)
        return if (hubVersion != null){
            isVersionNewer(hubVersion)
        }else  false
    }
}
