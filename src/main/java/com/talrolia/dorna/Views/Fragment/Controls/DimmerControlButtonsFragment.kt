/*
 * A dimmer control screen steps a light's brightness up or down in levels of 20 percent and sends
 * each new level to the hub. Clicks read the current level from the first endpoint of deviceData
 * and move it by one. The adapter is updated, and sendLevel scales the level to a percentage for
 * applyBrightness. When the call succeeds, the repository's device gets the new level and on/off
 * state, deviceData is reloaded from it, and stateChanged refreshes the adapter and posts a
 * devices update event.
 */
package com.talrolia.dorna.Views.Fragment.Controls

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.talrolia.dorna.Data.Request.Light.SetLightBrightnessRequest
import com.talrolia.dorna.DataModel.Endpoint.DimmerEndpoint
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.DevicesUpdateEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Light.LightService
import com.talrolia.dorna.Services.Light.LightServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Fragment.Controls.Adapter.DimmerControlButtonsRecyclerViewAdapter
import com.talrolia.dorna.Views.Utils.ItemClickListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class DimmerControlButtonsFragment : ControlButtonsFragment() {
    // Brightness percentage covered by one level step
    val paceValue: Int = 20
    /**
     * Built when the fragment is constructed, from the current hub serial number, which the !!
     * requires to be non-null at that time.
     */
    private var lightService: LightServiceInterface =
        LightService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!);
    override var itemClickListener: ItemClickListener<Int> = object : ItemClickListener<Int> {
        override fun itemClicked(position: Int) {
            // Position 1 raises the level and position 0 lowers it, while any other position is
            // ignored. At level 5 (100 percent) raising does nothing, and at level 0 lowering does
            // nothing, so the level stays within 0 to 5.
            if (position == 1) {
                if (currentLevel() == 5) return
                val newLevel = currentLevel() + 1
                dimmerControlButtonsRecyclerViewAdapter.level = newLevel
                sendLevel(newLevel)
            } else if (position == 0) {
                if (currentLevel() == 0) return
                val newLevel = currentLevel() - 1
                dimmerControlButtonsRecyclerViewAdapter.level = newLevel
                sendLevel(newLevel)
            }
        }
    }
    private lateinit var dimmerControlButtonsRecyclerViewAdapter: DimmerControlButtonsRecyclerViewAdapter
    var disposable: Disposable? = null
    /**
     * Integer division of the dim percentage by paceValue, so 60 and 70 both give level 3. Without
     * a dimmer endpoint or a percentage the level is 0.
     */
    private fun currentLevel(): Int {
        return (deviceData?.endpointBases?.firstOrNull() as? DimmerEndpoint)?.DimPercentage()?.div(paceValue)
            ?: 0
    }

    private fun applyBrightness(b: SetLightBrightnessRequest) {
        // Disposing the previous subscription first keeps only one pending request alive when
        // clicks come quickly.
        disposable?.dispose()
        // The zero-second timer is delivered on the main thread, so the service call is started
        // from there.
        disposable = Observable.timer(0, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                lightService.setLightBrightness(
                    b,
                    object : ServiceResponseInterface<String> {
                        override fun onError(throwable: Throwable) {
                            HTTPErrorHandler.handleError(activity, throwable)
                        }

                        override fun onResponse(response: String) {

                            val endpoint = HubRepositoryLocator.repositories.deviceRepository.findBy(b.mac)
                                ?.endpointBases?.first() as? DimmerEndpoint

                            endpoint?.state?.level = b.value


                            // A value of 0 switches the endpoint off, and any other value switches
                            // it on.
                            if (b.value == 0) {
                                HubRepositoryLocator.repositories.deviceRepository.findBy(b.mac)
                                    ?.endpointBases?.first()?.setState(false)
                            } else {
                                HubRepositoryLocator.repositories.deviceRepository.findBy(b.mac)
                                    ?.endpointBases?.first()?.setState(true)

                            }

                            // deviceData is fetched again so later currentLevel calls read the
                            // repository's stored device.
                            deviceData =
                                HubRepositoryLocator.repositories.deviceRepository.findBy(
                                    b.mac)
                            stateChanged()
                        }
                    })
            }

    }

    private fun sendLevel(level: Int) {
        val deviceData = deviceData ?: return
        val outlet = deviceData.endpointBases?.first() ?: return
        val macAddress: String = deviceData.macAddress
        // Level 3 becomes a brightness value of 60.
        val lvl = level * paceValue;
        applyBrightness(SetLightBrightnessRequest(macAddress, outlet.id, lvl))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        // The adapter is created with the level read at view creation. Because the field is
        // lateinit, a click or stateChanged before this point would fail.
        dimmerControlButtonsRecyclerViewAdapter = DimmerControlButtonsRecyclerViewAdapter(currentLevel(), itemClickListener)
        binding?.recyclerView?.apply {
            // The buttons are laid out in a grid of three columns.
            layoutManager = GridLayoutManager(context, 3)
            adapter = dimmerControlButtonsRecyclerViewAdapter
        }
    }

    override fun stateChanged() {
        dimmerControlButtonsRecyclerViewAdapter.notifyItemChanged(2);
        EventBus.getDefault().post(DevicesUpdateEvent())
    }
}
