/*
 * Shows a bottom sheet with three buttons: add a sensor trigger, add a schedule trigger, or
 * cancel. Both add buttons post a FragmentChangeEvent to the default EventBus and then dismiss the
 * sheet. Each event holds a target fragment name, a true flag and an argument Bundle, and the
 * EventBus subscribers act on it. The binding is created in onCreateView and used in
 * onViewCreated, so that order must hold.
 */
package com.talrolia.dorna.Views.BottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.Binding.ChooseBindingSourceFragment
import com.talrolia.dorna.databinding.FragmentAddSensorScheduleTriggerBottomSheetBinding
import org.greenrobot.eventbus.EventBus

class AddSensorOrSheduleTriggerBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * This stays null until onCreateView binds the inflated root; the !! calls in onViewCreated
     * rely on onCreateView having run first.
     */
    var binding: FragmentAddSensorScheduleTriggerBottomSheetBinding? = null

    companion object {
        fun newInstance(): AddSensorOrSheduleTriggerBottomSheet {
            // The arguments Bundle stays empty, because the sheet needs no input.
            val args = Bundle()

            val fragment = AddSensorOrSheduleTriggerBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_add_sensor_schedule_trigger_bottom_sheet, container, false)
        // This binds the already inflated root rather than inflating again, so the returned view
        // is the one the binding wraps.
        binding = DataBindingUtil.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is the one listener for all three buttons, and onClick tells them apart by
        // view id.
        binding!!.btnAddSensorTrigger.setOnClickListener(this)
        binding!!.btnAddScheduleTrigger.setOnClickListener(this)
        binding!!.btnCancel.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_add_sensor_trigger -> {
                // The sensor path sends an empty Bundle, so it sets no BUNDLE_KEY_BIND_TO_GROUP
                // value.
                val sensorTriggerArgs = Bundle()
                val addSensorTriggerFragmentChangeEvent = FragmentChangeEvent(
                    FragmentNames.ADD_TRIGGER.getFragmentName(),
                    true,
                    sensorTriggerArgs
                )
                EventBus.getDefault().post(addSensorTriggerFragmentChangeEvent)
                dismiss()
            }
            R.id.btn_add_schedule_trigger -> {
                val scheduleTriggerArgs = Bundle().apply {
                    // Only the schedule path sets this key, and it always sets it to false.
                    putBoolean(ChooseBindingSourceFragment.BUNDLE_KEY_BIND_TO_GROUP, false)
                }
                val addScheduleTriggerFragmentChangeEvent = FragmentChangeEvent(
                    FragmentNames.ADD_SCHEDULE_TRIGGER.getFragmentName(),
                    true,
                    scheduleTriggerArgs
                )
                EventBus.getDefault().post(addScheduleTriggerFragmentChangeEvent)
                dismiss()
            }
            // Cancel only closes the sheet and posts no event. Clicks with any other id fall
            // through and do nothing.
            R.id.btn_cancel -> dismiss()
        }

    }
}
