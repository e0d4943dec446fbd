/*
 * Shows the current hub's zones from the shared zone repository in a vertical list, and deletes a
 * zone when the user taps it and confirms. The list is first drawn from whatever the repository
 * already holds. It is redrawn after loadZones reports a successful refresh, after a delete
 * succeeds, and whenever a ZonesUpdatedEvent arrives. The fragment is registered on the EventBus
 * only between onViewCreated and onDestroyView, so events posted while its view is gone are not
 * delivered to it.
 */
package com.talrolia.dorna.Views.Fragment.Zone

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.dorna.Data.Request.Zone.DeleteZoneByIdRequest
import com.talrolia.dorna.Data.Response.Zone.ZoneData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.ZonesUpdatedEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.Zone.ZoneService
import com.talrolia.dorna.Services.Zone.ZoneServiceInterface
import com.talrolia.dorna.Views.Adapter.ZoneRecyclerViewAdapter
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.databinding.FragmentZoneListBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ZonesListFragment : BaseFragment() {

    private var binding: FragmentZoneListBinding? = null

    private val zoneService: ZoneServiceInterface =
        ZoneService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    private var adapter: ZoneRecyclerViewAdapter? = null

    private fun deleteZone(data: ZoneData) {
        val request = DeleteZoneByIdRequest(data.id)
        zoneService.deleteZone(request, object : ServiceResponseInterface<String> {

            override fun onResponse(response: String) {
                val repositories = HubRepositoryLocator.repositories
                // The local copy is removed only after the hub confirms the delete, and the
                // response body is not used.
                repositories.zoneRepository.removeBy(data.id)
                setupRecyclerView()
            }

            override fun onError(throwable: Throwable) {
                // On failure the repository and the list stay unchanged.
                HTTPErrorHandler.handleError(context, throwable)
            }
        })
    }

    private fun loadZones() {
        val repositories = HubRepositoryLocator.repositories
        repositories.zoneRepository.loadZones() {
            // A false result leaves the list as it was drawn from the earlier cached items.
            if (it) {
                setupRecyclerView()
            }
        }
    }

    private fun setupClickListeners() {
        binding?.back?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.add?.setOnClickListener(AddZoneClickListener)
    }

    private fun showDeleteConfirmation(data: ZoneData) {
        // The activity is copied into a local so the null check smart-casts it for the dialog
        // builder.
        val activity = activity
        if (activity != null) {
            val dialog = AlertDialog.Builder(activity).create()
            // The word zone is passed as the format argument to the shared confirmation text.
            dialog.setMessage(String.format(getString(R.string.delete_confirmation), "zone"))
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), DeleteDialogDismissListener)
            // Only the positive button starts the delete, using the zone captured when the dialog
            // was built.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.delete)) { _, _ ->
                deleteZone(data)
            }
            dialog.setOnShowListener(DeleteDialogShowListener(dialog, this, data))
            dialog.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {

        val fragmentView = inflater.inflate(R.layout.fragment_zone_list, container, false)
        binding = DataBindingUtil.bind(fragmentView)

        return fragmentView
    }

    override fun onDestroyView() {
        // Unregistering happens before the view references are dropped, so no event reaches a
        // fragment without a view. Pairing this with the register call in onViewCreated keeps one
        // registration per view.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        // The binding is cleared so the destroyed view is not held. Later callbacks that reach
        // setupRecyclerView then skip every view update through the safe calls.
        binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupRecyclerView()
        loadZones()
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZoneUpdate(event: ZonesUpdatedEvent) {
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        val repositories = HubRepositoryLocator.repositories
        val items = repositories.zoneRepository.items
        // When the items are null, the current adapter stays in place. Otherwise the adapter is
        // rebuilt from a fresh array copy of the items, so later repository changes show only
        // after another call.
        if (items != null) {
            binding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val zones = items.toTypedArray()
            adapter = ZoneRecyclerViewAdapter(zones, object : ItemClickListener<ZoneData> {
                override fun itemClicked(data: ZoneData) {
                    showDeleteConfirmation(data)
                }
            })
            binding?.recyclerView?.setHasFixedSize(true)
            binding?.recyclerView?.adapter = adapter
        }
    }
}
