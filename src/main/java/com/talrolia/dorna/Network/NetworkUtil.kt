/*
 * Classifies the current connection as Wi-Fi or not, returning 1 (NETWORK_STATUS_WIFI) or 0.
 */
package com.talrolia.dorna.Network

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    private const val NETWORK_STATUS_NOT_WIFI = 0
    const val NETWORK_STATUS_WIFI = 1

    fun getConnectivityStatus(context: Context): Int {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetworkInfo is null, so the comparison is false and 0 is
        // returned.
        return if (connectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI) NETWORK_STATUS_WIFI else NETWORK_STATUS_NOT_WIFI
    }
}
