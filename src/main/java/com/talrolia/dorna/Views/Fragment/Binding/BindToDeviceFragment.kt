/*
 * A two-step picker: tapping a device stores it in selectedDevice and fills a second grid with its
 * endpoints, and tapping an endpoint builds a BindToEndpointRequest from the source MAC and
 * endpoint in the fragment arguments plus the chosen device and endpoint. The request goes to a
 * GatewayService for the current hub, and BindingCreatedResponseHandler takes the reply.
 */
package com.talrolia.dorna.Views.Fragment.Binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talrolia.dorna.Data.Request.Binding.BindToEndpointRequest
import com.talrolia.dorna.DataModel.BindingType
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Binding.BindingServiceInterface
import com.talrolia.dorna.Services.Gateway.GatewayService
import com.talrolia.dorna.Views.Adapter.DeviceRecyclerViewAdapter
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Fragment.Controls.Adapter.SelectableEndpointRecyclerViewAdapter
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.databinding.FragmentBindToDeviceBinding

// Binds the source chosen in ChooseBindingSourceFragment to an endpoint of another device.
class BindToDeviceFragment : BaseFragment() {
    /**
     * Set in onCreateView; each use goes through ?., so calls made before then change nothing.
     */
    private var binding: FragmentBindToDeviceBinding? = null
    private var selectedDevice: IoTDeviceBase? = null
    /**
     * Built when the fragment is constructed, so a current hub serial number must already exist or
     * the !! throws.
     */
    private val service: BindingServiceInterface =
        GatewayService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bind_to_device, container, false)
        binding = DataBindingUtil.bind<FragmentBindToDeviceBinding>(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.back?.setOnClickListener { activity?.onBackPressed() }
        setupDeviceList()
    }

    private fun setupDeviceList() {
        // Devices come from the shared repository; when its items are null the method returns and
        // the grid gets no adapter.
        val devices = HubRepositoryLocator.repositories.unbindableDeviceRepository.items?.toTypedArray() ?: return
        // Each tap replaces selectedDevice and rebuilds the endpoint grid for the newly chosen
        // device.
        val clickListener = object : ItemClickListener<IoTDeviceBase> {
            override fun itemClicked(item: IoTDeviceBase) {
                selectedDevice = item
                setupEndpointList()
            }
        }
        binding?.bindableDevicesRv?.adapter = DeviceRecyclerViewAdapter(devices, clickListener, null)
        binding?.bindableDevicesRv?.layoutManager = GridLayoutManager(context, 4)
    }

    private fun setupEndpointList() {
        // Captured in a local so the listener below keeps this device and needs no null check of
        // its own.
        val device = selectedDevice ?: return
        val clickListener = object : ItemClickListener<Int> {
            override fun itemClicked(item: Int) {
                // The adapter reports a position that indexes endpointBases, e.g. position 2 binds
                // to the third endpoint's id, so it must match the array handed to the adapter
                // below.
                bindToEndpoint(device.macAddress, device.endpointBases[item].id)
            }
        }
        binding?.bindableEndpointsRv?.adapter =
            SelectableEndpointRecyclerViewAdapter(device, device.endpointBases.toTypedArray(), clickListener)
        binding?.bindableEndpointsRv?.layoutManager = GridLayoutManager(context, 4)
    }

    private fun bindToEndpoint(destMac: String, destEndpoint: Int) {
        // requireArguments throws when no arguments were set; a missing source MAC fails at the
        // !!, while a missing endpoint key reads as 0 from getInt.
        val args = requireArguments()
        val request = BindToEndpointRequest(
            args.getString(ChooseBindingSourceFragment.BUNDLE_KEY_BIND_SOURCE_MAC)!!,
            args.getInt(ChooseBindingSourceFragment.BUNDLE_KEY_BIND_SOURCE_ENDPOINT),
            destMac,
            destEndpoint,
            BindingType.DEFAULT.type
        )
        // The handler gets this fragment so it can reach its activity and fragment manager when
        // the reply arrives.
        service.bindToEndpoint(request, BindingCreatedResponseHandler(this))
    }
}
