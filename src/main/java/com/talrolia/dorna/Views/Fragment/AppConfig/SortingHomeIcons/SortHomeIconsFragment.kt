/*
 * Shows a menu for choosing which home items to reorder and forwards the choice as a navigation
 * event on the default EventBus. onViewCreated makes this fragment the click listener for the
 * device, group and scene buttons, and onClick maps the tapped id to the matching
 * FragmentChangeEvent. The back label uses the hosting activity's back handling instead of posting
 * an event.
 */
package com.talrolia.dorna.Views.Fragment.AppConfig.SortingHomeIcons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Factory.FragmentNames
import org.greenrobot.eventbus.EventBus

class SortHomeIconsFragment : Fragment(), View.OnClickListener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_sorting_home_icons, container, false)
    }

    /**
     * Both setup methods use requireView, so they must run here, after onCreateView has returned
     * the inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupBackButton()
    }

    fun setupViews() {
        requireView().findViewById<Button>(R.id.reorderDeviceButton).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.reorderGroupButton).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.reorderSceneButton).setOnClickListener(this)
    }

    /**
     * A tap on any view other than the three reorder buttons matches no branch and is ignored.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.reorderDeviceButton -> {
                val event = FragmentChangeEvent(FragmentNames.SORT_DEVICES.fragmentName, true)
                EventBus.getDefault().post(event)
            }
            R.id.reorderGroupButton -> {
                val event = FragmentChangeEvent(FragmentNames.SORT_GROUPS.fragmentName, true)
                EventBus.getDefault().post(event)
            }
            R.id.reorderSceneButton -> {
                val event = FragmentChangeEvent(FragmentNames.SORT_SCENES.fragmentName, true)
                EventBus.getDefault().post(event)
            }
        }
    }

    fun setupBackButton() {
        requireView().findViewById<TextView>(R.id.back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Does nothing if the fragment is no longer attached, because activity is then
                // null.
                activity?.onBackPressed()
            }
        })
    }
}
