/*
 * Shows the settings screen and turns taps into navigation requests on the default EventBus.
 * onViewCreated wires four buttons to this fragment's onClick and the menu icon to a shared
 * listener. onClick maps the tapped id to a FragmentChangeEvent naming the target screen, while
 * the menu icon posts an OpenDrawerEvent. The fragment keeps no state; subscribers to these events
 * do the actual navigation.
 */
package com.talrolia.dorna.Views.Fragment.AppConfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.Events.OpenDrawerEvent
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Factory.FragmentNames
import org.greenrobot.eventbus.EventBus

class SettingsFragment : Fragment(), View.OnClickListener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_settings, container, false)
    }

    /**
     * Listeners are attached here and not in onCreateView because setupViews and setupMenuButton
     * read the layout through requireView, which throws until onCreateView has returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupMenuButton()
    }

    fun setupViews() {
        requireView().findViewById<Button>(R.id.sortingHomeIconsButton)
            .setOnClickListener(this)
        requireView().findViewById<Button>(R.id.multiHubSceneButton).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.zonesButton).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.roomsButton).setOnClickListener(this)
    }

    /**
     * Only the four ids registered in setupViews reach this method; any other id matches no branch
     * and posts nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.roomsButton -> {
                val event = FragmentChangeEvent(FragmentNames.ROOM_LIST.fragmentName, true)
                EventBus.getDefault().post(event)
            }
            R.id.sortingHomeIconsButton -> {
                val event = FragmentChangeEvent(FragmentNames.SORT_HOME_ICONS.fragmentName, true)
                EventBus.getDefault().post(event)
            }
            R.id.multiHubSceneButton -> {
                val event = FragmentChangeEvent(FragmentNames.MULTI_HUB_SCENE.fragmentName, true)
                EventBus.getDefault().post(event)
            }
            R.id.zonesButton -> {
                val event = FragmentChangeEvent(FragmentNames.ZONE_LIST.fragmentName, true)
                EventBus.getDefault().post(event)
            }
        }
    }

    fun setupMenuButton() {
        requireView().findViewById<ImageButton>(R.id.menu).setOnClickListener(OpenDrawerClickListener)
    }

    /**
     * A singleton, so every SettingsFragment shares this one instance; it holds no reference to a
     * fragment and only posts an event.
     */
    object OpenDrawerClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            EventBus.getDefault().post(OpenDrawerEvent())
        }
    }
}
