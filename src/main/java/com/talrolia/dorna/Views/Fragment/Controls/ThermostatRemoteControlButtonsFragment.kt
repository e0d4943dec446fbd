/*
 * Draws a thermostat remote panel for the device in deviceData (held by ControlButtonsFragment)
 * and sends the user's changes to the hub. onViewCreated wires the clicks, then refreshViews draws
 * the temperature, fan bars, mode icon and power-dependent backgrounds from the state of the first
 * endpoint when it is a ThermostatEndpoint. Clicks route through onClick to power, mode, fan or
 * temperature actions, each building a request for thermostatService. Fan responses are handled
 * inline by updating the repository copy, reloading deviceData and redrawing; mode and temperature
 * responses go to handler objects that are given this fragment. stateChanged redraws and posts a
 * DevicesUpdateEvent on the default EventBus.
 */
package com.talrolia.dorna.Views.Fragment.Controls

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.talrolia.dorna.Data.Request.Thermostat.SetThermostatFanRequest
import com.talrolia.dorna.Data.Request.Thermostat.SetThermostatModeRequest
import com.talrolia.dorna.Data.Request.Thermostat.SetThermostatTempRequest
import com.talrolia.dorna.DataModel.Endpoint.ThermostatEndpoint
import com.talrolia.dorna.DataModel.ThermostatFanType
import com.talrolia.dorna.DataModel.ThermostatRemoteFanType
import com.talrolia.dorna.DataModel.ThermostatRemoteModeType
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.DevicesUpdateEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.Thermostat.ThermostatService
import com.talrolia.dorna.Services.Thermostat.ThermostatServiceInterface

import org.greenrobot.eventbus.EventBus

class ThermostatRemoteControlButtonsFragment : ControlButtonsFragment(), View.OnClickListener {
    /**
     * Built when the fragment is constructed, for the hub current at that moment; the !! throws if
     * no current hub serial number is set then.
     */
    private var thermostatService: ThermostatServiceInterface = ThermostatService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_thermostat_remote_controls, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the outer container pops the back stack, closing the panel.
        view.findViewById<LinearLayout>(R.id.container).setOnClickListener {
            fragmentManager?.popBackStack()
        }

        // These run only after the view exists, because each of them uses requireView.
        bindClickListeners()
        refreshViews()
        applyDigitalFont()
    }

    fun refreshViews() {
        // Returns early when there is no view, because every update below calls requireView, which
        // throws without one.
        if (view == null) return
        requireView().findViewById<TextView>(R.id.remoteTempTextView).text = getCurrentTemperature().toString()
        updateFanIndicators()
        updateButtonStates()
        updateModeButton()
    }

    fun getCurrentTemperature(): Int {
        // When the device, endpoint or temperature is missing, the readout shows 10, the same
        // value as the lower bound used by adjustTemperature.
        val endpoint = deviceData?.endpointBases?.first() as? ThermostatEndpoint
        val state = endpoint?.state
        return state?.temperature ?: 10
    }

    fun getFanType(): ThermostatRemoteFanType {
        val endpoint = deviceData?.endpointBases?.firstOrNull() as? ThermostatEndpoint
        // A missing fan state becomes an empty string, and its mapping is left to
        // ThermostatRemoteFanType.from.
        val type = endpoint?.state?.fan?.type ?: ""
        return ThermostatRemoteFanType.from(type)
    }

    fun updateFanIndicators() {
        // The indicators work like level bars: LOW shows one, MID shows two and HIGH shows all
        // three. Any other value leaves their visibility as it was.
        when (getFanType()) {
            ThermostatRemoteFanType.LOW -> {
                requireView().findViewById<ImageView>(R.id.lowFanIndicator).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.midFanIndicator).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.highFanIndicator).visibility = View.INVISIBLE
            }
            ThermostatRemoteFanType.MID -> {
                requireView().findViewById<ImageView>(R.id.lowFanIndicator).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.midFanIndicator).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.highFanIndicator).visibility = View.INVISIBLE
            }
            ThermostatRemoteFanType.HIGH -> {
                requireView().findViewById<ImageView>(R.id.lowFanIndicator).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.midFanIndicator).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.highFanIndicator).visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    fun updateButtonStates() {
        // Nothing changes without deviceData; isOn!! throws if the device has no power state.
        deviceData?.let {
            if (it.isOn!!) {
                requireView().findViewById<ImageView>(R.id.powerBackImageView).setImageResource(R.drawable.device_back_1)
                requireView().findViewById<ImageView>(R.id.modeBackImageView).setImageResource(R.drawable.device_back_1)
                requireView().findViewById<ImageView>(R.id.fanModeBackImageView).setImageResource(R.drawable.device_back_1)
                requireView().findViewById<ImageView>(R.id.tempDownBackImageView).setImageResource(R.drawable.device_back_1)
                requireView().findViewById<ImageView>(R.id.tempUpBackImageView).setImageResource(R.drawable.device_back_1)
            } else {
                requireView().findViewById<ImageView>(R.id.powerBackImageView).setImageResource(R.drawable.device_back_off)
                requireView().findViewById<ImageView>(R.id.modeBackImageView).setImageResource(R.drawable.device_back_off)
                requireView().findViewById<ImageView>(R.id.fanModeBackImageView).setImageResource(R.drawable.device_back_off)
                requireView().findViewById<ImageView>(R.id.tempDownBackImageView).setImageResource(R.drawable.device_back_off)
                requireView().findViewById<ImageView>(R.id.tempUpBackImageView).setImageResource(R.drawable.device_back_off)
            }

            // The power button is not disabled here, so the device can still be switched back on
            // while the other controls are off.
            requireView().findViewById<ImageButton>(R.id.modeButton).isEnabled = it.isOn!!
            requireView().findViewById<ImageButton>(R.id.fanModeButton).isEnabled = it.isOn!!
            requireView().findViewById<ImageButton>(R.id.tempDownButton).isEnabled = it.isOn!!
            requireView().findViewById<ImageView>(R.id.tempUpButton).isEnabled = it.isOn!!
        }
    }

    fun updateModeButton() {
        val thermostatEndpoint = deviceData?.endpointBases?.firstOrNull() as? ThermostatEndpoint
        thermostatEndpoint?.let {
            val state = it.state
            state?.mode?.let {
                val mode = ThermostatRemoteModeType.from(it.mode)

                // A mode outside these three keeps whatever icon the button already shows.
                when(mode) {
                    ThermostatRemoteModeType.COOL -> {
                        requireView().findViewById<ImageButton>(R.id.modeButton).setImageResource(R.drawable.thermostat_cool_mode)
                    }
                    ThermostatRemoteModeType.FAN -> {
                        requireView().findViewById<ImageButton>(R.id.modeButton).setImageResource(R.drawable.thermostat_fan_mode)
                    }
                    ThermostatRemoteModeType.HEAT -> {
                        requireView().findViewById<ImageButton>(R.id.modeButton).setImageResource(R.drawable.thermostat_heat_mode)
                    }
                    else -> {}
                }
            }
        }
    }

    fun applyDigitalFont() {
        // Loads the digital font from the app assets and applies it to the temperature readout
        // only.
        val font = Typeface.createFromAsset(context?.assets, "digital-7.ttf")
        requireView().findViewById<TextView>(R.id.remoteTempTextView).typeface = font
    }

    fun bindClickListeners() {
        requireView().findViewById<ImageView>(R.id.powerButton).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.modeButton).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.fanModeButton).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.tempUpButton).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.tempDownButton).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Compares the clicked view's id with ids looked up in the current view. A click that
        // matches none of them does nothing.
        when (view?.id) {
            requireView().findViewById<ImageView>(R.id.powerButton).id -> {
                // deviceData!! throws if no device is set when power is pressed.
                toggleDeviceState(deviceData!!)
            }
            requireView().findViewById<ImageButton>(R.id.modeButton).id -> {
                toggleMode()
            }
            requireView().findViewById<ImageButton>(R.id.fanModeButton).id -> {
                toggleFanMode()
            }
            requireView().findViewById<ImageView>(R.id.tempUpButton).id -> {
                adjustTemperature(true)
            }
            requireView().findViewById<ImageButton>(R.id.tempDownButton).id -> {
                adjustTemperature(false)
            }
        }
    }

    // Steps the temperature by one degree, kept between 10 and 30.
    fun adjustTemperature(increaseTemp: Boolean) {
        // Worked example: at 25, up sends 26; at 30, up sends 30 again; at 10, down sends 10. With
        // no known temperature the reading is 10, so up sends 11.
        if (increaseTemp) {
            if (getCurrentTemperature() + 1 > 30) {
                setTemperature(30)
            } else {
                setTemperature(getCurrentTemperature() + 1)
            }
        } else {
            if (getCurrentTemperature() - 1 < 10) {
                setTemperature(10)
            } else {
                setTemperature(getCurrentTemperature() - 1)
            }
        }
    }

    fun toggleFanMode() {
        deviceData?.let { device ->
            val endpoint = device.endpointBases?.first() as? ThermostatEndpoint
            endpoint?.let {
                it.state.fan?.let {
                    // The next fan type comes from toggleState on the current one, and its
                    // stringValue is what the request sends.
                    val newFanType = ThermostatRemoteFanType.from(it.type).toggleState().stringValue
                    val thermostatRequest = SetThermostatFanRequest(device.macAddress!!, endpoint.id, newFanType)

                    // The view is redrawn only after the hub confirms, not when the request is
                    // sent.
                    thermostatService.setThermostatFan(thermostatRequest, object : ServiceResponseInterface<String> {
                        override fun onError(throwable: Throwable) {
                            // On failure the error goes to HTTPErrorHandler with the fragment's
                            // context, and the views keep the old fan state.
                            HTTPErrorHandler.handleError(context, throwable)
                        }

                        override fun onResponse(response: String) {
                            // Writes the new fan type into the device stored in the repository, so
                            // other readers of the repository see it too.
                            val existingThermo = HubRepositoryLocator.repositories.deviceRepository.findBy(device.macAddress!!)?.endpointBases?.first() as? ThermostatEndpoint
                            existingThermo?.state?.apply {
                                fan = ThermostatFanType.from(newFanType)
                            }

                            // deviceData is reloaded from the repository before the redraw; if the
                            // device is no longer found, deviceData becomes null and the panel
                            // falls back to its defaults.
                            deviceData = HubRepositoryLocator.repositories.deviceRepository.findBy(device.macAddress!!)
                            refreshViews()
                        }
                    })
                }
            }
        }
    }

    fun toggleMode() {
        deviceData?.let { device ->
            val endpoint = device.endpointBases?.first() as? ThermostatEndpoint
            endpoint?.let {
                it.state.mode?.let {
                    // The next mode comes from toggle on the current one, and its string value is
                    // sent.
                    val newMode = ThermostatRemoteModeType.from(it.mode).toggle().stringValue
                    val thermostatRequest = SetThermostatModeRequest(device.macAddress!!, endpoint.id, newMode)
                    // Updating state and views after the reply is left to the handler, which
                    // receives the new mode, endpoint, device and this fragment.
                    thermostatService.setThermostatMode(thermostatRequest, SetThermostatRemoteModeResponseHandler(newMode, endpoint, device, this))
                }
            }
        }
    }

    fun setTemperature(newTemperature: Int) {
        deviceData?.let { device ->
            val endpoint = device.endpointBases?.first() as? ThermostatEndpoint
            endpoint?.let {
                // Called only through adjustTemperature here, which has already clamped the value
                // to between 10 and 30.
                val thermostatRequest = SetThermostatTempRequest(device.macAddress!!, it.id, newTemperature)
                // The handler receives the device, this fragment and the requested value for use
                // after the reply.
                thermostatService.setThermostatTemp(thermostatRequest, SetThermostatRemoteTempResponseHandler(device, this, newTemperature))
            }
        }
    }

    /**
     * Redraws this panel and posts a DevicesUpdateEvent so that other subscribers can refresh
     * their device data.
     */
    override fun stateChanged() {
        refreshViews()
        EventBus.getDefault().post(DevicesUpdateEvent())
    }
}
