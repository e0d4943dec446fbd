/*
 * Lets the user name a new zone and create it on the current hub. Pressing save first checks the
 * name through isNameValid, which shows a dialog when the field is empty. If the name passes,
 * submitNewZone sends the request through ZoneService. On success the zone is added to the shared
 * zone repository, the screen closes and a ZonesUpdatedEvent is posted so subscribers can rebuild
 * their lists. On failure the save button is enabled again.
 */
package com.talrolia.dorna.Views.Fragment.Zone

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.talrolia.dorna.Data.Request.Zone.AddNewZoneRequest
import com.talrolia.dorna.Data.Response.Zone.ZoneData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.ZonesUpdatedEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.Zone.ZoneService
import com.talrolia.dorna.Services.Zone.ZoneServiceInterface
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.databinding.FragmentAddZoneBinding
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

class AddZoneFragment : BaseFragment() {

    private var binding: FragmentAddZoneBinding? = null

    /**
     * This is built when the fragment is constructed, so creating this fragment throws a
     * NullPointerException if no current hub serial number is set.
     */
    private val zoneService: ZoneServiceInterface =
        ZoneService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    /**
     * This getter has a side effect: each read that finds the field empty also shows the
     * empty-name dialog. Only emptiness is checked, so a name of three spaces passes.
     */
    private val isNameValid: Boolean get() {
        val name = binding?.nameEditText?.text
        return if (name?.isNotEmpty() == true) {
            true
        } else {
            showEmptyNameDialog()
            false
        }
    }

    private fun submitNewZone() {
        // The button is disabled so repeated taps cannot send duplicate requests while one is in
        // flight. Only onError turns it back on, because success closes the screen.
        binding?.save?.isEnabled = false
        val zoneName = binding?.nameEditText?.text.toString()
        val data = AddNewZoneRequest(zoneName)
        zoneService.addNewZone(data, object : ServiceResponseInterface<ZoneData> {

            override fun onResponse(data: ZoneData) {
                val repositories = HubRepositoryLocator.repositories
                repositories.zoneRepository
                    .add(ZoneData(data.id, zoneName))
                // The screen closes before the event is posted, so a subscribed list rebuilds from
                // a repository that already holds the new zone.
                activity?.onBackPressed()
                EventBus.getDefault().post(ZonesUpdatedEvent())
            }

            override fun onError(throwable: Throwable) {
                if (throwable is HttpException && throwable.code() == 400) {
                    // Max number of zones limit has been reached
                    showMaxZonesDialog()
                } else {
                    // Every other failure goes to the shared error handler, whether it is an HTTP
                    // error or not.
                    HTTPErrorHandler.handleError(activity, throwable)
                }
                binding?.save?.isEnabled = true
            }
        })
    }

    private fun setupClickListeners() {
        binding?.back?.setOnClickListener {
            hideKeyboardFrom(context, view)
            activity?.onBackPressed()
        }
        binding?.save?.setOnClickListener {
            hideKeyboardFrom(context, view)
            if (isNameValid) {
                submitNewZone()
            }
        }
    }

    private fun showMaxZonesDialog() {
        // Nothing is shown if the fragment is no longer attached to an activity.
        val dialog = AlertDialog.Builder(activity ?: return).create()
        dialog.setTitle(getString(R.string.zones))
        dialog.setMessage(getString(R.string.max_number_of_zones_reached))
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), MaxZonesDismissListener)
        dialog.show()
    }

    private fun showEmptyNameDialog() {
        val dialog = AlertDialog.Builder(activity!!).create()
        dialog.setTitle(getString(R.string.zones))
        dialog.setMessage(getString(R.string.must_enter_a_name))
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), EmptyNameDismissListener)
        dialog.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {

        val fragmentView = inflater.inflate(R.layout.fragment_add_zone, container, false)
        binding = DataBindingUtil.bind(fragmentView)

        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
