/*
 * Lets the user choose whether an automation's action targets a scene or a device. It then asks
 * the host to switch screens by posting a FragmentChangeEvent on EventBus. This fragment's own
 * arguments are passed on unchanged to the next screen, and the change goes onto the back stack,
 * so pressing back returns here. Listeners are attached in onViewCreated because they use
 * requireView(), which throws before the view exists.
 */
package com.talrolia.dorna.Views.Fragment.Automation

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

class ChooseAutomationActionTypeFragment : Fragment(), View.OnClickListener {

    // region - Methods

    private fun setupBackButton() {
        this.requireView().findViewById<TextView>(R.id.back).setOnClickListener {
            // Hands back navigation to the activity. Nothing happens if the fragment is detached.
            this.activity?.onBackPressed()
        }
    }

    fun setupViews() {
        // Both buttons share this fragment as their listener; onClick tells them apart by view id.
        this.requireView().findViewById<Button>(R.id.scene_automation_type_button).setOnClickListener(this)
        this.requireView().findViewById<Button>(R.id.device_automation_type_button).setOnClickListener(this)
    }

    // endregion - Methods

    // region - Lifecycle Callbacks

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return this.layoutInflater.inflate(R.layout.fragment_choose_automation_action_type, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupViews()
        this.setupBackButton()
    }

    /**
     * Any view id other than the two buttons is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.scene_automation_type_button -> {
                val changeEvent = FragmentChangeEvent(fragmentName = FragmentNames.CHOOSE_AUTOMATION_SCENE.fragmentName, addToBackStack = true, arguments = this.arguments)
                EventBus.getDefault().post(changeEvent)
            }
            R.id.device_automation_type_button -> {
                val changeEvent = FragmentChangeEvent(fragmentName = FragmentNames.CHOOSE_AUTOMATION_DEVICE.fragmentName, addToBackStack = true, arguments = this.arguments)
                EventBus.getDefault().post(changeEvent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion - Lifecycle Callbacks
}
