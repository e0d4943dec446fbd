/*
 * Shows the hub's new devices in a four-column grid and lets the user act on each one. The list is
 * read from the device repository whenever setupRecyclerView runs: once when the view is created,
 * and again on every DevicesUpdateEvent while the fragment is registered with EventBus. That
 * registration lasts from onViewCreated to onDestroyView. A tap sends an identify request for the
 * device's MAC address through the device service, and failures go to the HTTP error handler. A
 * long press posts a FragmentChangeEvent that opens the edit/delete screen with the MAC address in
 * a bundle.
 */
package com.talrolia.dorna.Views.Fragment.NewDevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.Data.Request.Device.IdentifyDeviceRequest
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.DevicesUpdateEvent
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Device.DeviceService
import com.talrolia.dorna.Services.Device.DeviceServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Adapter.DeviceRecyclerViewAdapter
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Utils.ItemClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewDevicesFragment : BaseFragment() {

    var deviceService: DeviceServiceInterface
    
    init {
        // The service is bound to the hub serial read at construction time, and the !! throws if
        // getCurrentHubSerialNumber returns null then.
        deviceService = DeviceService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    }

    fun identifyDevice(deviceData: IoTDeviceBase) {
        val request = IdentifyDeviceRequest(deviceData.macAddress)
        deviceService.identifyDevice(request, object : ServiceResponseInterface<String> {
            override fun onResponse(response: String) {
            }

            override fun onError(throwable: Throwable) {
                HTTPErrorHandler.handleError(activity, throwable)
            }
        })
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState: Bundle?) : View? {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    override fun onDestroyView() {
        super.onDestroyView();
        // This matches the register call in onViewCreated, so no update event reaches
        // setupRecyclerView after the view is gone, where requireView would throw.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode is required because the handler rebuilds views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceUpdateEvent(event: DevicesUpdateEvent) {
        setupRecyclerView();
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();

        EventBus.getDefault().register(this);
    }

    fun setupRecyclerView() {
        // Data to populate the RecyclerView with
        val repositories = HubRepositoryLocator.repositories
        val devices = repositories.deviceRepository.newDevices()

        // On null the grid keeps its current state: no adapter on the first setup, or the previous
        // adapter afterwards.
        if(devices != null) {
            // Set up the RecyclerView
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            // Each call installs a fresh adapter instead of updating the existing one.
            recyclerView.adapter = DeviceRecyclerViewAdapter(
                devices,
                object : ItemClickListener<IoTDeviceBase> {
                    override fun itemClicked(item: IoTDeviceBase) {
                        identifyDevice(item)
                    }
                }, DeviceLongClickListener.instance
            )
        }
    }

    /**
     * One shared instance serves every item, so it finds the device through the long-pressed
     * view's tag. The cast throws if that tag is not an IoTDeviceBase.
     */
    class DeviceLongClickListener private constructor(): View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            val device = v?.tag as IoTDeviceBase
            device?.let {
                val bundle = Bundle()
                bundle.putString("mac_address", it.macAddress)

                val event = FragmentChangeEvent(FragmentNames.EDIT_DELETE_DEVICE.fragmentName, true, bundle)
                EventBus.getDefault().post(event)
            }
            // Returning true consumes the long press, so no ordinary click fires when the finger
            // lifts.
            return true
        }

        companion object {
            val instance = DeviceLongClickListener()
        }
    }
}
