/*
 * Shows the items of the hub's device repository in a four-column grid, in a layout whose root is
 * itself the RecyclerView. While the view exists, the fragment is registered on the default
 * EventBus, and each DevicesUpdateEvent builds a fresh adapter from the repository.
 */
package com.talrolia.dorna.Views.Fragment.Device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.Events.DevicesUpdateEvent
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Views.Adapter.DeviceRecyclerViewAdapter
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Fragment.NewDevice.NewDevicesFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// The "All Devices" page of device management: every device of the hub, long press to edit
class DeviceFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Registered after the list exists and unregistered in onDestroyView, so events are
        // handled only while requireView() has a view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceUpdateEvent(event: DevicesUpdateEvent) {
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        // If the repository has no item list yet, this returns and leaves the list as it was.
        val devices = HubRepositoryLocator.repositories.deviceRepository.items?.toTypedArray() ?: return
        // Relies on the root of fragment_recycler_view being a RecyclerView; otherwise the cast
        // throws ClassCastException.
        val recyclerView = requireView() as RecyclerView
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter =
            DeviceRecyclerViewAdapter(devices, null, NewDevicesFragment.DeviceLongClickListener.instance)
    }
}
