/*
 * Lets the user pick a sensor and then one of its endpoints as the source of an automation
 * trigger, carrying forward the trigger type, security level and delay passed in the arguments.
 * Once the view is bound, the arguments are read and the back button and device grid are set up.
 * Clicking a device rebuilds the endpoint grid for it. Clicking an endpoint puts every value, plus
 * the device MAC and endpoint id, into a Bundle that is posted with a fragment change event.
 */
package com.talrolia.dorna.Views.Fragment.Automation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.DataModel.IoTDevices.Sensor
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Views.Adapter.DeviceRecyclerViewAdapter
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Fragment.Controls.Adapter.GeneralControlButtonsRecyclerViewAdapter
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.databinding.FragmentChooseSensorTriggerBinding

import org.greenrobot.eventbus.EventBus

class ChooseSensorTriggerFragment : BaseFragment(){
    var triggerType : String = ""
    var securityLevel : String = ""
    var delay : Int = 0
    var selectedDevice : IoTDeviceBase? = null
    var binding: FragmentChooseSensorTriggerBinding? = null

    /**
     * Missing keys fall back to empty strings and a zero delay, so a fragment opened without
     * arguments still passes those defaults on.
     */
    private fun readArguments(){
        arguments?.let {
            triggerType = it.getString(AutomationBundleDataKey.TRIGGER_TYPE.value, "")
            securityLevel = it.getString(AutomationBundleDataKey.SECURITY_LEVEL.value, "")
            delay = it.getInt(AutomationBundleDataKey.DELAY.value, 0)
        }
    }

    private fun setupDeviceList(){
        HubRepositoryLocator.repositories.deviceRepository.items?.let {
            // Only Sensor instances from the repository are listed; if the repository items are
            // null, no adapter is set and the device grid stays empty.
            val list = it.filterIsInstance<Sensor>().toTypedArray<IoTDeviceBase>()
            binding?.bindableDevicesRv?.adapter = DeviceRecyclerViewAdapter(
                list,
                itemClickListener = object : ItemClickListener<IoTDeviceBase>{
                    override fun itemClicked(item: IoTDeviceBase) {
                        // Each device click replaces the endpoint adapter, so only the endpoints
                        // of the most recently picked device are shown.
                        selectedDevice = item
                        setupEndpointList()
                    }
                },
                longClickListener = null
            )
            binding?.bindableDevicesRv?.layoutManager = GridLayoutManager(context, 4)
        }
    }

    private fun setupEndpointList(){
        binding?.bindableEndpointsRv?.adapter = GeneralControlButtonsRecyclerViewAdapter(
            selectedDevice,
            selectedDevice?.endpointBases?.toTypedArray(),
            object : ItemClickListener<Int>{
                override fun itemClicked(item: Int) {
                    Bundle().apply {
                        putString(AutomationBundleDataKey.TRIGGER_TYPE.value, triggerType)
                        putString(AutomationBundleDataKey.SECURITY_LEVEL.value, securityLevel)
                        putInt(AutomationBundleDataKey.DELAY.value, delay)
                        putString(AutomationBundleDataKey.SOURCE_MAC.value, selectedDevice?.macAddress)
                        // The clicked index points into the selected device's endpoint list; for
                        // example, item 2 puts the id of the third endpoint.
                        putInt(AutomationBundleDataKey.SOURCE_ENDPOINT.value, selectedDevice!!.endpointBases!![item].id)
                        // Inside apply, this is the Bundle, so the event carries the collected
                        // values to the automation type screen.
                        EventBus.getDefault().post(FragmentChangeEvent(FragmentNames.CHOOSE_AUTOMATION_TYPE.fragmentName, true, this))
                    }
                }
            }
        )
        binding?.bindableEndpointsRv?.layoutManager = GridLayoutManager(context, 4)
    }

    private fun setupOptions(){

    }

    private fun setupBackButton(){
        binding?.back?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                activity?.onBackPressed()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is set from the inflated view before onViewCreated runs, which the setup
        // methods need because they reach every view through binding.
        return inflater.inflate(R.layout.fragment_choose_sensor_trigger, container, false).apply {
            binding = DataBindingUtil.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before the lists are built so that the click handlers post the
        // received values rather than the initial defaults.
        readArguments()
        setupBackButton()
        setupDeviceList()
        setupOptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
