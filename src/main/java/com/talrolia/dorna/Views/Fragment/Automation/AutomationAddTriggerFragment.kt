/*
 * Collects a new trigger's type, security level and delay from two spinners and a number picker.
 * It packs them into a Bundle under AutomationBundleDataKey strings and posts a
 * FragmentChangeEvent on the default EventBus to open the trigger-source screen. onCreateView
 * inflates and binds the layout, then onViewCreated wires the buttons and fills the spinners. The
 * binding is null before inflation, so every access to it is null-safe.
 */
package com.talrolia.dorna.Views.Fragment.Automation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.talrolia.dorna.Data.Response.Automation.SecurityLevel
import com.talrolia.dorna.Data.Response.Automation.Trigger.TriggerType
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.Automation.AutomationBundleDataKey.DELAY
import com.talrolia.dorna.Views.Fragment.Automation.AutomationBundleDataKey.SECURITY_LEVEL
import com.talrolia.dorna.Views.Fragment.Automation.AutomationBundleDataKey.TRIGGER_TYPE
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.databinding.FragmentAutomationAddTriggerBinding
import org.greenrobot.eventbus.EventBus

class AutomationAddTriggerFragment : BaseFragment() {

    private var binding: FragmentAutomationAddTriggerBinding? = null

    /**
     * Fills both spinners from string-array resources. context!! throws if the fragment is not
     * attached, so this must run only while the view exists, as onViewCreated ensures.
     */
    fun setupSpinners() {
        ArrayAdapter.createFromResource(
            context!!,
            R.array.security_levels,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding?.securityLevelSpinner?.adapter = adapter
        }

        ArrayAdapter.createFromResource(
            context!!,
            R.array.trigger_types,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding?.triggerTypeSpinner?.adapter = adapter
        }
    }

    fun setupClickListeners() {
        binding?.back?.setOnClickListener { activity?.onBackPressed() }

        binding?.next?.setOnClickListener {
            val bundle = Bundle().apply {
                // For an ArrayAdapter the selected item id equals its position, so it indexes
                // straight into the enum values. The resource array order must match the enum
                // declaration order: picking the third entry yields values()[2], and an array
                // longer than the enum throws out of bounds.
                binding?.triggerTypeSpinner?.let { spinner ->
                    putString(
                        TRIGGER_TYPE.value,
                        TriggerType.values()[spinner.selectedItemId.toInt()].type
                    )
                }

                binding?.securityLevelSpinner?.let { spinner ->
                    putString(
                        SECURITY_LEVEL.value,
                        SecurityLevel.values()[spinner.selectedItemId.toInt()].securityLevel
                    )
                }

                // If the binding is gone, the delay falls back to 0 and is not omitted.
                putInt(
                    DELAY.value,
                    binding?.delayNumberPicker?.value ?: 0
                )
            }

            EventBus.getDefault().post(
                FragmentChangeEvent(
                    FragmentNames.CHOOSE_TRIGGER_SOURCE.fragmentName,
                    true,
                    bundle
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_automation_add_trigger, container, false).apply {
            // Binds to the just-inflated root so that the setup methods can reach the spinners and
            // buttons.
            binding = DataBindingUtil.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupSpinners()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }
}
