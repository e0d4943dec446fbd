/*
 * Turns each connectivity broadcast into an EventBus event: a connected event when NetworkUtil
 * reports the wifi status, otherwise a disconnected one, so any non-wifi state counts as
 * disconnected.
 */
package com.talrolia.dorna.Network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.talrolia.dorna.Events.WIFINetworkConnectedEvent
import com.talrolia.dorna.Events.WIFINetworkDisconnectedEvent

import org.greenrobot.eventbus.EventBus

class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // With a null context nothing is posted.
        context?.let {
            val status = NetworkUtil.getConnectivityStatus(it)
            if (status == NetworkUtil.NETWORK_STATUS_WIFI) {
                EventBus.getDefault().post(WIFINetworkConnectedEvent())
            } else {
                EventBus.getDefault().post(WIFINetworkDisconnectedEvent())
            }

        }
    }
}
