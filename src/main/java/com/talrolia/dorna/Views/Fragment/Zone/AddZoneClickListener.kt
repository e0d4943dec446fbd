/*
 * Asks the app to open the add-zone fragment by posting a FragmentChangeEvent on the default
 * EventBus whenever the view is clicked.
 */
package com.talrolia.dorna.Views.Fragment.Zone

import android.view.View
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.Views.Factory.FragmentNames
import org.greenrobot.eventbus.EventBus

object AddZoneClickListener: View.OnClickListener {

    override fun onClick(view: View?) {
        // The clicked view is ignored, so any view using this listener sends the same event.
        val event = FragmentChangeEvent(FragmentNames.ADD_ZONE.getFragmentName(), true)
        EventBus.getDefault().post(event)
    }
}
