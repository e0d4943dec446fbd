/*
 * Shows a thermostat's control panel and sends power, mode, fan and temperature changes either to
 * one thermostat or to a whole group, depending on the inherited groupMode flag. Every button
 * click goes through onClick to one of toggleGroupState or toggleDeviceState, setMode, setFanMode
 * or adjustTemp. Each of these builds either a group request keyed by groupId or a device request
 * keyed by MAC address and endpoint id, then passes a response handler object to the service.
 * updateDisplay redraws the temperature text, fan indicators, button backgrounds and mode icon
 * from the first endpoint of deviceData. It runs after view creation, from stateChanged and after
 * a successful group toggle.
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

import com.talrolia.dorna.Data.Request.Group.GroupStateChangeRequest
import com.talrolia.dorna.Data.Request.Group.SetGroupTempratureRequest
import com.talrolia.dorna.Data.Request.Group.SetGroupThermostatFanRequest
import com.talrolia.dorna.Data.Request.Group.SetGroupThermostatModeRequest
import com.talrolia.dorna.Data.Request.Thermostat.SetThermostatFanRequest
import com.talrolia.dorna.Data.Request.Thermostat.SetThermostatModeRequest
import com.talrolia.dorna.Data.Request.Thermostat.SetThermostatTempRequest
import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.DataModel.Endpoint.ThermostatEndpoint
import com.talrolia.dorna.DataModel.ThermostatFanType
import com.talrolia.dorna.DataModel.ThermostatRemoteModeType
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.DevicesUpdateEvent
import com.talrolia.dorna.Events.GroupsUpdateEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Group.GroupService
import com.talrolia.dorna.Services.Group.GroupServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.Thermostat.ThermostatService
import com.talrolia.dorna.Services.Thermostat.ThermostatServiceInterface

import org.greenrobot.eventbus.EventBus

class ThermostatControlButtonsFragment: ControlButtonsFragment(), View.OnClickListener {
    /**
     * Both services take the hub serial when the fragment is instantiated, and the !! throws if no
     * current hub is set at that moment.
     */
    private val thermostatService: ThermostatServiceInterface = ThermostatService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    private val groupService: GroupServiceInterface = GroupService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    /**
     * Inclusive temperature bounds, in degrees, used by getTemperature and adjustTemp;
     * NATURAL_TEMP is the value shown when the reading is missing or out of range.
     */
    companion object {
        val MAX_TEMP = 33
        val NATURAL_TEMP = 22
        val MIN_TEMP = 12
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_thermostat_controls, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the surrounding container pops the back stack and closes the panel; the buttons
        // inside have their own listeners.
        requireView().findViewById<LinearLayout>(R.id.container)
            .setOnClickListener { fragmentManager?.popBackStack() }

        // These steps run here rather than in onCreateView because each calls requireView, which
        // throws until the view has been returned.
        setClickListeners()
        updateDisplay()
        setDigitalFont()
    }

    /**
     * Redraws the panel first, then posts DevicesUpdateEvent so other EventBus subscribers refresh
     * as well.
     */
    override fun stateChanged() {
        updateDisplay()
        EventBus.getDefault().post(DevicesUpdateEvent())
    }

    /**
     * Reads the group's current state from the sorted device repository and asks for the opposite:
     * true sends "off", false sends "on". Nothing local changes until the service answers. On
     * success the repository, both update events, deviceData and the display are updated. On
     * failure the error goes to HTTPErrorHandler with the activity.
     */
    fun toggleGroupState(group: GroupData) {
        val state = if (HubRepositoryLocator.repositories.sortedDeviceRepository.getGroupState(group)) "off" else "on"
        val request = GroupStateChangeRequest(group.id, state)

        // Unlike the groupService field, this service reads the hub serial at call time.
        GroupService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!).setGroupState(request, object :
            ServiceResponseInterface<String> {
            override fun onResponse(response: String) {
                HubRepositoryLocator.repositories.sortedDeviceRepository.updateStateOfDevices(group, state)
                EventBus.getDefault().post(GroupsUpdateEvent())
                EventBus.getDefault().post(DevicesUpdateEvent())
                // Mirrors the new state into deviceData before redrawing; this does nothing when
                // deviceData is null.
                deviceData?.deviceState = state == "on"
                updateDisplay()
            }

            override fun onError(throwable: Throwable) {
                HTTPErrorHandler.handleError(activity, throwable)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each branch looks up its button and compares that button's id with the clicked view's id. A
     * null view or an unknown id matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            requireView().findViewById<ImageView>(R.id.powerButton).id -> {
                if (groupMode) {
                    // groupId!! throws if group mode is set without an id; a group missing from
                    // the repository results in no request.
                    HubRepositoryLocator.repositories.groupRepository.findBy(groupId!!)?.let { group ->
                        toggleGroupState(group)
                    }
                } else {
                    // Throws if no device data has been set while not in group mode.
                    toggleDeviceState(deviceData!!)
                }
            }
            requireView().findViewById<ImageButton>(R.id.modeButton).id -> {
                setMode()
            }
            requireView().findViewById<ImageButton>(R.id.fanModeButton).id -> {
                setFanMode()
            }
            requireView().findViewById<ImageView>(R.id.tempUpButton).id -> {
                adjustTemp(increaseTemp = true)
            }
            requireView().findViewById<ImageButton>(R.id.tempDownButton).id -> {
                adjustTemp(increaseTemp = false)
            }
        }
    }

    fun setClickListeners() {
        requireView().findViewById<ImageView>(R.id.powerButton).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.modeButton).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.fanModeButton).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.tempUpButton).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.tempDownButton).setOnClickListener(this)
    }

    fun setDigitalFont() {
        // The digital font is loaded from the app assets and applied only to the temperature text.
        val typeface: Typeface = Typeface.createFromAsset(context?.assets, "digital-7.ttf")
        requireView().findViewById<TextView>(R.id.remoteTempTextView).typeface = typeface
    }

    fun updateDisplay() {
        // Guards calls from response callbacks that arrive after the view is destroyed, where
        // requireView would throw.
        if (view == null) return
        requireView().findViewById<TextView>(R.id.remoteTempTextView).text = getTemperature().toString()
        updateFanIndicators()
        updateButtonStates()
        updateModeButton()
    }

    // Falls back to NATURAL_TEMP when no temperature is known or it is out of range
    fun getTemperature(): Int {
        // Reads the first endpoint only; a non-thermostat endpoint or a missing state gives
        // NATURAL_TEMP. For example, a reading of 40 shows 22, while 12 and 33 show as they are.
        val endpoint = deviceData?.endpointBases?.first() as? ThermostatEndpoint
        val state = endpoint?.state
        val temp = state?.temperature ?: NATURAL_TEMP
        return if (temp in MIN_TEMP..MAX_TEMP) temp else NATURAL_TEMP
    }

    /**
     * Returns without sending anything if deviceData is missing or its first endpoint is not a
     * thermostat. This check also applies in group mode, because it comes before the branch. This
     * method sends only the request; the handlers receive the target temperature and this
     * fragment.
     */
    fun setTemp(temp: Int) {
        val data = deviceData ?: return
        val endpoint = data.endpointBases?.first() as? ThermostatEndpoint ?: return

        if (groupMode) {
            val request = SetGroupTempratureRequest(groupId!!, temp)

            groupService.setGroupTemprature(request, SetGroupTempResponseHandler(data, this, temp))
        } else {
            val request = SetThermostatTempRequest(data.macAddress, endpoint.id, temp)

            thermostatService.setThermostatTemp(request, SetThermostatTempResponseHandler(data, this, temp))
        }
    }

    /**
     * Falls back to LOW when there is no endpoint, state or fan value, so updateFanIndicators
     * always has a case to draw.
     */
    fun getFanType(): ThermostatFanType {
        val endpoint = deviceData?.endpointBases?.firstOrNull() as? ThermostatEndpoint
        val state = endpoint?.state
        return state?.fan ?: ThermostatFanType.LOW
    }

    fun setFanMode() {
        val data = deviceData ?: return
        val endpoint = data.endpointBases?.first() as? ThermostatEndpoint ?: return
        // toggleState gives the fan setting that follows the current one, and its stringValue is
        // both sent to the service and passed to the handler with the endpoint.
        val fanState = endpoint.state.fan.toggleState().stringValue

        if (groupMode) {
            val request = SetGroupThermostatFanRequest(groupId!!, fanState)
            groupService.setGroupThermostatFan(request, SetGroupFanModeResponseHandler(fanState, endpoint, data, this))
        } else {
            val request = SetThermostatFanRequest(data.macAddress, endpoint.id, fanState)
            thermostatService.setThermostatFan(request, SetThermostatFanModeResponseHandler(fanState, endpoint, data, this))
        }
    }

    fun setMode() {
        val data = deviceData ?: return
        val endpoint = data.endpointBases?.first() as? ThermostatEndpoint ?: return

        // With no known mode nothing is sent. The raw value is parsed with from, toggled to the
        // next mode, and sent as its string.
        val mode = endpoint.state.mode ?: return
        val newMode = ThermostatRemoteModeType.from(mode.mode).toggle().stringValue

        if (groupMode) {
            val request = SetGroupThermostatModeRequest(groupId!!, newMode)
            groupService.setGroupThermostatMode(request, SetGroupModeResponseHandler(newMode, endpoint, data, this))
        } else {
            val request = SetThermostatModeRequest(data.macAddress, endpoint.id, newMode)
            thermostatService.setThermostatMode(request, SetThermostatModeResponseHandler(newMode, endpoint, data, this))
        }
    }

    // Steps the temperature by one degree, clamped to MIN_TEMP..MAX_TEMP
    fun adjustTemp(increaseTemp: Boolean) {
        // getTemperature is already clamped, so a press at a bound sends the bound again. For
        // example, 33 up gives 34, which is clamped back to 33, and 12 down stays at 12. An
        // unknown reading shows 22, so up sends 23.
        val newTemp = if (increaseTemp) {
            if (getTemperature() + 1 > MAX_TEMP) MAX_TEMP else getTemperature() + 1
        } else {
            if (getTemperature() - 1 < MIN_TEMP) MIN_TEMP else getTemperature() - 1
        }
        setTemp(newTemp)
    }

    /**
     * LOW shows only the low indicator, MID shows low and mid, HIGH shows all three, and AUTO
     * shows low and high. Any other value leaves visibility as it was.
     */
    fun updateFanIndicators() {
        when (getFanType()) {
            ThermostatFanType.LOW -> {
                requireView().findViewById<ImageView>(R.id.lowFanIndicator).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.midFanIndicator).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.highFanIndicator).visibility = View.INVISIBLE
            }
            ThermostatFanType.MID -> {
                requireView().findViewById<ImageView>(R.id.lowFanIndicator).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.midFanIndicator).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.highFanIndicator).visibility = View.INVISIBLE
            }
            ThermostatFanType.HIGH -> {
                requireView().findViewById<ImageView>(R.id.lowFanIndicator).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.midFanIndicator).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.highFanIndicator).visibility = View.VISIBLE
            }
            ThermostatFanType.AUTO -> {
                requireView().findViewById<ImageView>(R.id.lowFanIndicator).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.midFanIndicator).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.highFanIndicator).visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Without deviceData, backgrounds and enabled states stay unchanged. When off, every
     * background switches to the off drawable.
     */
    fun updateButtonStates() {
        val data = deviceData ?: return
        val isOn: Boolean = data.isOn

        if (isOn) {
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

        // The power button is left out, so it stays enabled and the device can still be switched
        // on while the other controls are disabled.
        requireView().findViewById<ImageButton>(R.id.modeButton).isEnabled = isOn
        requireView().findViewById<ImageButton>(R.id.fanModeButton).isEnabled = isOn
        requireView().findViewById<ImageButton>(R.id.tempDownButton).isEnabled = isOn
        requireView().findViewById<ImageView>(R.id.tempUpButton).isEnabled = isOn
    }

    fun updateModeButton() {
        // Uses firstOrNull and returns on a missing endpoint, state or mode, leaving the current
        // icon in place.
        val endpoint = deviceData?.endpointBases?.firstOrNull() as? ThermostatEndpoint ?: return
        val state = endpoint.state ?: return
        val mode = state.mode ?: return

        // Only FAN, HEAT and COOL have icons; any other parsed mode keeps whatever icon was set
        // before.
        when (ThermostatRemoteModeType.from(mode.mode)) {
            ThermostatRemoteModeType.FAN -> {
                requireView().findViewById<ImageButton>(R.id.modeButton).setImageResource(R.drawable.thermostat_fan_mode)
            }
            ThermostatRemoteModeType.HEAT -> {
                requireView().findViewById<ImageButton>(R.id.modeButton).setImageResource(R.drawable.thermostat_heat_mode)
            }
            ThermostatRemoteModeType.COOL -> {
                requireView().findViewById<ImageButton>(R.id.modeButton).setImageResource(R.drawable.thermostat_cool_mode)
            }
            else -> {

            }
        }
    }
}
