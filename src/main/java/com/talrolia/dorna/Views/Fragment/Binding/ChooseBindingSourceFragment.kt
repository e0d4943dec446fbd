/*
 * Lets the user pick a device that can act as a binding source, then one of its endpoints, and
 * then asks for navigation to the next binding screen. onViewCreated reads the arguments and
 * builds the device grid. Tapping a device stores it in selectedSource and rebuilds the endpoint
 * grid. Tapping an endpoint reads selectedSource again and posts a FragmentChangeEvent on the
 * default EventBus, carrying the device MAC and endpoint id.
 */
package com.talrolia.dorna.Views.Fragment.Binding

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
import com.talrolia.dorna.databinding.FragmentChooseBindingSourceBinding
import org.greenrobot.eventbus.EventBus

class ChooseBindingSourceFragment : BaseFragment() {
    private var binding: FragmentChooseBindingSourceBinding? = null
    private var bindToGroup = false
    /**
     * Null until a device is tapped; both setupEndpointList and its click listener read it.
     */
    private var selectedSource: IoTDeviceBase? = null

    /**
     * BUNDLE_KEY_BIND_TO_GROUP is read from this fragment's arguments; the other two keys are
     * written into the bundle sent with the navigation event.
     */
    companion object {
        val BUNDLE_KEY_BIND_TO_GROUP = "BUNDLE_KEY_BIND_TO_GROUP"
        val BUNDLE_KEY_BIND_SOURCE_MAC = "BUNDLE_KEY_BIND_SOURCE_MAC"
        val BUNDLE_KEY_BIND_SOURCE_ENDPOINT = "BUNDLE_KEY_BIND_SOURCE_ENDPOINT"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_choose_binding_source, container, false)
        // The binding stays nullable, so every later access goes through safe calls.
        binding = DataBindingUtil.bind<FragmentChooseBindingSourceBinding>(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets bindToGroup, which decides the destination when an endpoint is tapped.
        readArguments()
        setupBackButton()
        setupDeviceList()
        setupPlaceholder()
    }

    private fun setupPlaceholder() {

    }

    private fun setupDeviceList() {
        // Sensors are excluded even when flagged as binding sources. If the repository has no
        // items, the method returns and no adapter is set.
        val devices: Array<IoTDeviceBase> = HubRepositoryLocator.repositories.deviceRepository.items
            ?.filter { d -> d.isBindingSource && d !is Sensor }
            ?.toTypedArray() ?: return
        val clickListener: ItemClickListener<IoTDeviceBase> = object : ItemClickListener<IoTDeviceBase> {
            override fun itemClicked(item: IoTDeviceBase) {
                selectedSource = item
                // Each device tap replaces the endpoint adapter, so only the latest device's
                // endpoints are shown.
                setupEndpointList()
            }
        }
        val adapter = DeviceRecyclerViewAdapter(devices, clickListener , null)
        binding?.bindableDevicesRv?.setAdapter(adapter)
        binding?.bindableDevicesRv?.setLayoutManager(GridLayoutManager(context, 4))
    }

    private fun setupEndpointList(){
        val endpoints = selectedSource?.endpointBases?.toTypedArray()
        val clickListener: ItemClickListener<Int> = object : ItemClickListener<Int> {
            override fun itemClicked(item: Int) {
                val data = Bundle()
                data.putString(BUNDLE_KEY_BIND_SOURCE_MAC, selectedSource?.macAddress)
                // The item is a position in endpointBases, mapped here to that endpoint's id. For
                // endpoint ids [10, 11], tapping position 1 sends 11. If no id is found, 0 is
                // sent.
                val id = selectedSource?.endpointBases?.get(item)?.id ?: 0
                data.putInt(BUNDLE_KEY_BIND_SOURCE_ENDPOINT, id)
                var fragmentName = FragmentNames.BIND_TO_ENDPOINT.fragmentName
                // Goes to the group screen when the arguments asked for it, otherwise to the
                // endpoint screen.
                if (bindToGroup) fragmentName = FragmentNames.BIND_TO_GROUP.fragmentName
                val event = FragmentChangeEvent(fragmentName, true, data)
                EventBus.getDefault().post(event)
            }
        }
        val adapter = GeneralControlButtonsRecyclerViewAdapter(selectedSource, endpoints, clickListener)
        binding?.bindableEndpointsRv?.setAdapter(adapter)
        binding?.bindableEndpointsRv?.setLayoutManager(GridLayoutManager(context, 4))
    }


    private fun readArguments(){
        arguments?.let {
            bindToGroup = it.getBoolean(BUNDLE_KEY_BIND_TO_GROUP, false)
        }
    }

    private fun setupBackButton(){
        binding?.back?.setOnClickListener { activity?.onBackPressed() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
