/*
 * Requests the add-room screen whenever a bound view is clicked, by posting a FragmentChangeEvent
 * to the default EventBus for its subscribers.
 */
package com.talrolia.dorna.Views.Fragment.Room

import android.view.View
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.Views.Factory.FragmentNames
import org.greenrobot.eventbus.EventBus

/**
 * One stateless shared instance serves every view, and the clicked view is ignored.
 */
object AddRoomClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragmentChangeEvent =  FragmentChangeEvent(
            FragmentNames.ADD_ROOM.fragmentName,
            true
        )
        EventBus.getDefault().post(fragmentChangeEvent)
    }
}
