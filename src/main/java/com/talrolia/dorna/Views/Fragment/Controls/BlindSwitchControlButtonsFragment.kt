/*
 * Shows a blind switch's endpoints in a two-column grid and toggles an endpoint when it is tapped.
 * A tap goes through itemClickListener to changeEndpointState, which sends the opposite of the
 * endpoint's current on state to the endpoint service. On success it sets the new state on both
 * the fragment's device copy and the repository's device, and switches off the other endpoint of
 * the 0/1 pair in the repository. stateChanged then reloads deviceData from the repository by MAC
 * address, refreshes the adapter and posts a DevicesUpdateEvent.
 */
package com.talrolia.dorna.Views.Fragment.Controls

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.talrolia.dorna.Data.Request.Device.DeviceEndpointStateChangeRequest
import com.talrolia.dorna.DataModel.Endpoint.EndpointBase
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.DevicesUpdateEvent
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Fragment.Controls.Adapter.BlindSwitchControlButtonsRecyclerViewAdapter
import com.talrolia.dorna.Views.Utils.ItemClickListener

import org.greenrobot.eventbus.EventBus

class BlindSwitchControlButtonsFragment : ControlButtonsFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    /**
     * Looks up the tapped position in deviceData's endpoint list; nothing happens when deviceData,
     * the list or the entry at that position is null.
     */
    private var endpointClickListener: ItemClickListener<Int> = object : ItemClickListener<Int> {
        override fun itemClicked(position: Int) {
            deviceData?.endpointBases?.let { it[position]?.let { it1 -> changeEndpointState(it1, position) } }
        }
    }

    /**
     * setupRecyclerView reads this once when it builds the adapter, so a listener set afterwards
     * does not reach an adapter that already exists.
     */
    override var itemClickListener: ItemClickListener<Int>
        get() = endpointClickListener
        set(value) {
            endpointClickListener = value
        }

    override fun stateChanged() {
        // Replaces deviceData with the repository's copy, so the grid shows what the repository
        // holds; if findBy gives null, deviceData and the adapter's endpoints become null.
        deviceData = HubRepositoryLocator.repositories.deviceRepository.findBy(
            deviceData?.macAddress ?: ""
        )

        blindSwitchControlButtonsRecyclerViewAdapter.endpoints = deviceData?.endpointBases?.toTypedArray()
        blindSwitchControlButtonsRecyclerViewAdapter.notifyDataSetChanged()

        EventBus.getDefault().post(DevicesUpdateEvent())
    }

    lateinit var blindSwitchControlButtonsRecyclerViewAdapter: BlindSwitchControlButtonsRecyclerViewAdapter

    fun setupRecyclerView() {
        blindSwitchControlButtonsRecyclerViewAdapter =
            BlindSwitchControlButtonsRecyclerViewAdapter(
                deviceData?.endpointBases?.toTypedArray(),
                itemClickListener
            )

        binding?.recyclerView?.let {
            // Two columns per row.
            it.layoutManager = GridLayoutManager(it.context, 2)
            it.adapter = blindSwitchControlButtonsRecyclerViewAdapter
        }
    }

    override fun changeEndpointState(endpointData: EndpointBase, endpointIndex: Int) {
        // Example: an endpoint with isOn true gets "off"; the request carries the device MAC
        // (empty when deviceData is null), the endpoint id and that string.
        val newState = if (endpointData?.isOn!!) "off" else "on"
        val request = DeviceEndpointStateChangeRequest(
            this.deviceData?.macAddress ?: "",
            endpointData.id,
            newState
        )
        endpointService.setEndpointState(
            request,
            object :
                ServiceResponseInterface<String> {
                override fun onError(throwable: Throwable) {
                    HTTPErrorHandler.handleError(activity, throwable)
                }

                override fun onResponse(t: String) {
                    // The repository copy is updated as well because stateChanged later overwrites
                    // deviceData with it.
                    deviceData?.endpointBases?.get(endpointIndex)?.setState(newState == "on")
                    deviceData?.macAddress?.let {
                        HubRepositoryLocator.repositories.deviceRepository?.findBy(
                            it
                        )?.endpointBases?.get(endpointIndex)?.setState(
                            newState == "on"
                        )
                    }
                    // Reset the opposite endpoint
                    when (endpointIndex) {
                        // Endpoints 0 and 1 exclude each other: a success for endpoint 0 sets
                        // endpoint 1 false in the repository, whichever state 0 received, and the
                        // reverse for 1; other indexes leave the rest unchanged.
                        0 -> {
                            HubRepositoryLocator.repositories.deviceRepository.findBy(
                                deviceData?.macAddress ?: ""
                            )?.endpointBases?.get(1)?.setState(false)
                        }
                        1 -> {
                            HubRepositoryLocator.repositories.deviceRepository.findBy(
                                deviceData?.macAddress ?: ""
                            )?.endpointBases?.get(0)?.setState(false)
                        }
                    }

                    // Must follow the repository edits so that the reload shows them.
                    stateChanged()
                    EventBus.getDefault().post(DevicesUpdateEvent())
                }
            })

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
