/*
 * Posts a new OpenDrawerEvent on the default EventBus whenever an attached view is clicked.
 */
package com.talrolia.dorna.Views.Fragment.Home

import android.view.View
import com.talrolia.dorna.Events.OpenDrawerEvent
import org.greenrobot.eventbus.EventBus

object OpenDrawerClickListener:View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignores v, so a null view still posts the event.
        EventBus.getDefault().post(OpenDrawerEvent())
    }
}
