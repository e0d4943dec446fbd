/*
 * Runs the screen that lists devices in two tabs and drives a gateway discovery session. The start
 * button reads the cached zones, lets the user pick one when any exist, and asks the gateway to
 * enter discovery mode for that zone. Only once the gateway confirms does isDiscovering change,
 * which starts or stops a timed poll of the device repository and swaps the start and cancel
 * buttons. The fields isDiscovering, zones, selectedZoneIndex and searchSubscription are shared
 * between the click handlers, the service callback and the poll, and the cancel button reuses the
 * zone chosen at the last start.
 */
package com.talrolia.dorna.Views.Fragment.AddDevice

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.talrolia.dorna.Data.Request.Gateway.SetGatewayDiscoveryModeRequest
import com.talrolia.dorna.Data.Response.Zone.ZoneData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.DevicesUpdateEvent
import com.talrolia.dorna.Events.OpenDrawerEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Gateway.GatewayService
import com.talrolia.dorna.Services.Gateway.GatewayServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Fragment.Device.DeviceFragment
import com.talrolia.dorna.Views.Fragment.NewDevice.NewDevicesFragment
import com.talrolia.dorna.databinding.FragmentDeviceManagementBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class DeviceManagementFragment : BaseFragment() {
    private var binding: FragmentDeviceManagementBinding? = null
    private var searchSubscription: Disposable? = null
    private var isDiscovering: Boolean = false
    private var selectedZoneIndex: Int = 0
    /**
     * With the defaults the poll runs 40 / 5 = 8 times, at 0, 5, ..., 35 seconds.
     */
    private var discoveryTimeoutSeconds: Int = 40
    private var discoveryIntervalSeconds: Int = 5
    /**
     * Built when the fragment is constructed, so a null current hub serial number makes the !!
     * throw at that point.
     */
    private var gatewayService: GatewayServiceInterface =
        GatewayService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    /**
     * Filled only by startDiscovery; until then the cancel button falls back to zone id 0.
     */
    private var zones: Array<ZoneData> = arrayOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_device_management,
            container,
            false
        )
        // Every later access goes through binding?., so view work after binding fails is skipped
        // rather than crashing.
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing the interval here keeps poll ticks from updating buttons after the view is
        // gone.
        stopPolling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarButton()
        setupStartButton()
        setupCancelButton()
        updateSearchButtonVisibility()
        setupViewPager()
        // The callback ignores the result; the call only fills zoneRepository.items, which
        // startDiscovery reads later.
        HubRepositoryLocator.repositories.zoneRepository.loadZones(EmptyBooleanCallback)
    }

    private fun setupViewPager() {
        binding?.viewPager?.apply {
            // Uses childFragmentManager so the page fragments belong to this fragment; page 0 is
            // DeviceFragment and page 1 is NewDevicesFragment.
            adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    if (position == 0)
                        return DeviceFragment()
                    else
                        return NewDevicesFragment()
                }

                override fun getCount(): Int {
                    return 2
                }

                override fun getPageTitle(position: Int): CharSequence {
                    if (position == 0) {
                        return "All Devices"
                    } else {
                        return "New Devices"
                    }
                }
            }
        }
        // The tabs take their labels from getPageTitle of the adapter set above.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    private fun setupToolbarButton() {
        binding?.menu?.setOnClickListener { v -> EventBus.getDefault().post(OpenDrawerEvent()) }
    }

    private fun setupStartButton() {
        binding?.startSearch?.setOnClickListener { v ->
            startDiscovery()
        }
    }

    private fun setupCancelButton() {
        binding?.cancelSearch?.setOnClickListener { v ->
            if (zones.isEmpty()) {
                setDiscoveryMode(false, 0)
            } else {
                setDiscoveryMode(false, zones[selectedZoneIndex].id)
            }
        }
    }


    private fun startDiscovery() {
        // Takes a snapshot of the repository; null items are treated as no zones.
        zones = HubRepositoryLocator.repositories.zoneRepository.items?.toTypedArray() ?: arrayOf()
        if (zones.isEmpty()) {
            // With no zones, discovery starts at once for zone id 0 and no dialog is shown.
            setDiscoveryMode(true, 0)
        } else {
            val zoneDialog = AlertDialog.Builder(context!!)
            zoneDialog.setTitle(getString(R.string.please_select_zone))
            val selectedIndex = 0
            // Keep the stored choice in step with the item the dialog preselects
            selectedZoneIndex = selectedIndex
            val zoneStrings = zones.map { it.name }.toTypedArray()
            // Each tap on a row stores its index, and the OK button below reads it; pressing
            // Cancel sends no request.
            zoneDialog.setSingleChoiceItems(
                zoneStrings,
                selectedIndex,
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    this@DeviceManagementFragment.selectedZoneIndex = which
                }
            )
            zoneDialog.setPositiveButton(
                R.string.ok,
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    setDiscoveryMode(
                        true,
                        zones[selectedZoneIndex].id
                    )
                }
            )
            zoneDialog.setNegativeButton(R.string.cancel, null)
            zoneDialog.show()
        }
    }

    /**
     * Local state changes only in onResponse, so a failed request leaves isDiscovering and the
     * buttons as they were and hands the error to HTTPErrorHandler.
     */
    private fun setDiscoveryMode(enableDiscovery: Boolean, zoneId: Int) {
        var setGatewayDiscoveryModeRequest = SetGatewayDiscoveryModeRequest(enableDiscovery, zoneId)
        gatewayService.setGatewayDiscoveryMode(setGatewayDiscoveryModeRequest,
            object : ServiceResponseInterface<String> {
                override fun onError(t: Throwable) {
                    HTTPErrorHandler.handleError(activity, t)
                }

                override fun onResponse(obj: String) {
                    isDiscovering = enableDiscovery
                    updateDiscoveryState()
                }
            })
    }

    private fun updateDiscoveryState() {
        if (isDiscovering) {
            startPolling()
        } else {
            stopPolling()
        }
        updateSearchButtonVisibility()
    }

    /**
     * stopPolling runs first so that a second start never leaves two polls running, and the
     * null-view check stops a late service reply from starting a poll after the view is destroyed.
     */
    private fun startPolling() {
        stopPolling()
        if (view == null) return
        var totalPollingCount = (discoveryTimeoutSeconds / discoveryIntervalSeconds).toLong()
        // intervalRange emits 0 up to count - 1 with no initial delay; with 8 polls the last value
        // is 7, at 35 seconds.
        searchSubscription = Observable.intervalRange(
            0,
            totalPollingCount,
            0,
            discoveryIntervalSeconds.toLong(),
            TimeUnit.SECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                if (t != null && t == totalPollingCount - 1) {
                    // The last tick clears isDiscovering and shows the start button again, but it
                    // sends no request to the gateway, and refreshDevices still runs for that
                    // tick.
                    isDiscovering = false
                    updateSearchButtonVisibility()
                }
                refreshDevices()
            })
    }

    private fun stopPolling() {
        searchSubscription?.dispose()
    }

    private fun updateSearchButtonVisibility() {
        if (isDiscovering) {
            binding?.startSearch?.visibility = View.GONE
            binding?.cancelSearch?.visibility = View.VISIBLE
        } else {
            binding?.startSearch?.visibility = View.VISIBLE
            binding?.cancelSearch?.visibility = View.GONE
        }
    }

    private fun refreshDevices() {
        HubRepositoryLocator.repositories.deviceRepository.loadDevices(DevicesUpdateNotifier)
    }

    /**
     * Posts DevicesUpdateEvent only when loadDevices reports true, so listeners hear only about
     * polls that actually changed the device list.
     */
    object DevicesUpdateNotifier : (Boolean) -> Unit {
        override fun invoke(updated: Boolean) {
            if (updated) {
                EventBus.getDefault().post(DevicesUpdateEvent())
            }
        }
    }

    /**
     * Passed to loadZones, where only the repository's side effect is needed.
     */
    object EmptyBooleanCallback : (Boolean) -> Unit {
        override fun invoke(result: Boolean) {}
    }
}
