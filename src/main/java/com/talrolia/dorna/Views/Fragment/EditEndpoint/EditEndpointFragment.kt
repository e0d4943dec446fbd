/*
 * Lets the user rename one endpoint of a hub device and pick its icon, and for sensors also edit
 * threshold and sensitivity values and security-zone checkboxes. onViewCreated reads the device
 * MAC and endpoint index from the arguments and looks the device up in the device repository. It
 * then fills the name, the icon grid and the sensor fields, so the argument load has to run before
 * those steps. Pressing done sends the name and icon through the endpoint service, and on success
 * chains to the sensor threshold request or finishes. The chosen security zones are kept in
 * securityZonesList, which the checkbox listener updates.
 */
package com.talrolia.dorna.Views.Fragment.EditEndpoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talrolia.dorna.Data.Request.Device.SetEndpointPropertiesRequest
import com.talrolia.dorna.Data.Request.Sensor.SetSensorThresholdRequest
import com.talrolia.dorna.Data.Response.Automation.SecurityLevel
import com.talrolia.dorna.DataModel.Endpoint.EndpointBase
import com.talrolia.dorna.DataModel.Endpoint.SensorEndpoint
import com.talrolia.dorna.DataModel.EndpointType
import com.talrolia.dorna.DataModel.IoTDevices.BlindSwitch
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.DataModel.IoTDevices.Sensor
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.DeviceEndpointChanged
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Endpoint.EndpointService
import com.talrolia.dorna.Services.Endpoint.EndpointServiceInterface
import com.talrolia.dorna.Services.Sensor.SensorService
import com.talrolia.dorna.Services.Sensor.SensorServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Adapter.SelectIconAdapter
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.databinding.FragmentEditEndpointBinding
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicReference

class EditEndpointFragment : BaseFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Null until onCreateView binds the layout, and every use goes through ?., so calls made
     * before that point do nothing.
     */
    private var binding: FragmentEditEndpointBinding? = null
    /**
     * Stays empty when the arguments carry no MAC, and device then stays null.
     */
    internal var deviceMacAddress = ""
    private var device: IoTDeviceBase? = null
    internal var endpointIndex = 0
    private var endpoint: EndpointBase? = null
    /**
     * Sent as the icon in the save request; SelectIconClickListener receives this fragment, and
     * the field is internal, so it can be read and set from outside the class within the module.
     */
    internal var iconIndex = 0
    /**
     * Immutable set that updateSecurityZone replaces on each change; it starts empty and gets the
     * endpoint's saved zones only through the checkbox events that populateFields triggers.
     */
    internal var securityZonesList: Set<String>

    internal var sensorService: SensorServiceInterface
    private var endpointService: EndpointServiceInterface
    companion object {

        val DEVICE_MAC: String = "device_mac"
        val ENDPOINT_INDEX: String = "endpoint_index"
    }


    /**
     * Runs at construction, so a current hub serial number must already exist; otherwise the !!
     * throws NullPointerException before the fragment is shown.
     */
    init {
        endpointService = EndpointService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
        securityZonesList = setOf()
        sensorService = SensorService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so when arguments exist the second block always
     * runs and a missing index selects endpoint 0. Without a device, endpoint stays null and
     * iconIndex falls back to 0.
     */
    private fun loadArguments() {
        this.arguments?.getString(DEVICE_MAC)?.let {
            deviceMacAddress = it
            device = HubRepositoryLocator.repositories.deviceRepository.findBy(deviceMacAddress)
        }
        this.arguments?.getInt(ENDPOINT_INDEX)?.let {
            endpointIndex = it
            endpoint = device?.endpointBases?.get(endpointIndex)
            iconIndex = endpoint?.iconIndex ?: 0
        }
    }

    private fun populateName() {
        // isEmpty() != false is true for both a null and an empty name, so an endpoint named "" or
        // null shows the device name, while "Lamp" shows "Lamp".
        binding?.name?.setText(if (endpoint?.name?.isEmpty() != false) device?.name else endpoint?.name)
    }

    private fun isSecuritySafetyEnabled(): Boolean {
        // Returns false for non-sensors and for a sensor whose endpoint is not a SensorEndpoint.
        return if (isSensor()) {
            val localEndpoint = endpoint as? SensorEndpoint
            localEndpoint?.securitySafety ?: false
        } else {
            false
        }
    }

    private fun isSensor(): Boolean {
        return device is Sensor
    }


    private fun navigateBack() {
        this.fragmentManager?.popBackStack()
    }

    /**
     * Pops first, then posts DeviceEndpointChanged so that subscribers can reload the changed
     * endpoint.
     */
    internal fun finishEditing() {
        navigateBack()
        EventBus.getDefault().post(DeviceEndpointChanged())
    }

    /**
     * Hides the keyboard before the request so it does not stay over the previous screen.
     */
    private fun saveEndpointProperties() {
        hideKeyboardFrom(context, view)

        val name = binding?.name?.text.toString()
        val macAddress = device?.macAddress ?: ""
        // Falls back to id 0 when the device or endpoint is missing.
        val endpointId = device?.endpointBases?.get(endpointIndex)?.id ?: 0
        val request =
            SetEndpointPropertiesRequest(macAddress, endpointId, name, iconIndex)
        endpointService.setEndpointProperties(request, object : ServiceResponseInterface<String> {
            override fun onResponse(response: String) {
                // The repository copy is changed only after the hub confirms, and it is looked up
                // again by MAC instead of through the cached device field; sensor values are then
                // sent, so thresholds never go out after a failed rename.
                HubRepositoryLocator.repositories.deviceRepository.findBy(deviceMacAddress)?.endpointBases?.get(endpointIndex)?.name = name
                HubRepositoryLocator.repositories.deviceRepository.findBy(deviceMacAddress)?.endpointBases?.get(endpointIndex)?.iconIndex = iconIndex
                saveSensorProperties()
            }

            override fun onError(throwable: Throwable) {
                // On failure, HTTPErrorHandler handles the error and the fragment stays open with
                // the user's input.
                HTTPErrorHandler.handleError(activity, throwable)
            }
        })
    }

    private fun saveSensorProperties() {
        if (isSensor()) {
            val macAddress = device?.macAddress ?: ""
            // isSensor was checked just above, so this cast succeeds.
            val endpointId = (device as Sensor).endpoints?.get(endpointIndex)?.id ?: 0
            // An empty field keeps the sensor's value (0 when it has none)
            val localEndpoint = endpoint as? SensorEndpoint
            // Non-numeric input falls back too: "abc" gives toIntOrNull null, so a stored high of
            // 30 is sent unchanged.
            val thresholdHigh = binding?.highThresholdLevelEditText?.text.toString().toIntOrNull() ?: localEndpoint?.thresholdLevel?.high ?: 0
            val thresholdLow = binding?.lowThresholdLevelEditText?.text.toString().toIntOrNull() ?: localEndpoint?.thresholdLevel?.low ?: 0
            val sensitivityLow = binding?.lowSensitivityLevelEditText?.text.toString().toIntOrNull() ?: localEndpoint?.sensitivityLevel?.low ?: 0
            val sensitivityHigh = binding?.highSensitivityLevelEditText?.text.toString().toIntOrNull() ?: localEndpoint?.sensitivityLevel?.high ?: 0
            // The report interval is parsed but not sent
            val interval = binding?.reportIntervalEditText?.text.toString().toIntOrNull()

            // The request carries only the low and high thresholds; the sensitivity values, MAC
            // and id go to SaveSensorPropertiesResponseHandler together with this fragment.
            val request = SetSensorThresholdRequest(macAddress, endpointId, thresholdLow, thresholdHigh)
            sensorService.setSensorThreshold(request, SaveSensorPropertiesResponseHandler(this, thresholdLow,
                thresholdHigh,
                macAddress,
                endpointId,
                sensitivityLow,
                sensitivityHigh))
        } else {
            // For non-sensors the edit ends as soon as the name and icon are saved.
            finishEditing()
        }
    }

    private fun bindClickListeners() {
        binding?.back?.setOnClickListener(this)
        binding?.done?.setOnClickListener(this)

    }

    /**
     * Listeners are attached before isChecked is set, so restoring each saved zone fires
     * onCheckedChanged and adds it to securityZonesList. Zone strings matching none of the three
     * levels are ignored.
     */
    private fun populateFields() {
        if (device is Sensor) {
            val localEndpoint = endpoint as? SensorEndpoint
            if (localEndpoint?.securitySafety == true) {
                binding?.awayArmedTextView?.text = SecurityLevel.AWAY_ARMED.securityLevel
                binding?.homeArmedTextView?.text = SecurityLevel.HOME_ARMED.securityLevel
                binding?.disarmedTextView?.text = SecurityLevel.HOME_DISARMED.securityLevel
                binding?.awayArmedCheckBox?.setOnCheckedChangeListener(this)
                binding?.homeArmedCheckBox?.setOnCheckedChangeListener(this)
                binding?.disarmedCheckBox?.setOnCheckedChangeListener(this)
                localEndpoint?.securityZone?.forEach {
                    when (it) {
                        (SecurityLevel.HOME_DISARMED.securityLevel)->{binding?.disarmedCheckBox?.isChecked = true}
                    (SecurityLevel.HOME_ARMED.securityLevel)->{binding?.homeArmedCheckBox?.isChecked = true}
                        (SecurityLevel.AWAY_ARMED.securityLevel)->{binding?.awayArmedCheckBox?.isChecked = true}
                    }
                }
            }
        }
        // Runs for every device; a non-sensor gives null values, which leave the fields empty
        // inside layouts that are hidden anyway.
        val localEndpoint = endpoint as? SensorEndpoint
        binding?.highThresholdLevelEditText?.setText(localEndpoint?.thresholdLevel?.high?.toString())
        binding?.lowThresholdLevelEditText?.setText(localEndpoint?.thresholdLevel?.low?.toString())
        binding?.highSensitivityLevelEditText?.setText(localEndpoint?.sensitivityLevel?.high?.toString())
        binding?.lowSensitivityLevelEditText?.setText(localEndpoint?.sensitivityLevel?.low?.toString())
        binding?.reportIntervalEditText?.setText(localEndpoint?.reportInterval?.toString())
    }


    private fun updateThresholdLayoutVisibility() {
        // GONE rather than INVISIBLE, so hidden sensor sections take no space.
        val visibility = if (isSensor()) View.VISIBLE else View.GONE
        binding?.thresholdLevelLayout?.visibility = visibility
        binding?.sensitivityLevelLayout?.visibility = visibility
        binding?.reportIntervalLayout?.visibility = visibility
    }

    private fun updateSecurityZoneVisibility() {
        if (isSecuritySafetyEnabled()) {
            binding?.securityZoneLayout?.visibility = View.VISIBLE
        } else {
            binding?.securityZoneLayout?.visibility = View.GONE
        }
    }

    private fun updateSecurityZone(value: String, isChecked: Boolean) {
        // Adding a zone already present or removing an absent one leaves the set unchanged.
        securityZonesList = if (isChecked) {
            securityZonesList + value
        } else {
            securityZonesList - value
        }
    }

    override fun onCheckedChanged(checkbox: CompoundButton?, isChecked: Boolean) {
        // Clicks from any other view id are ignored.
        when(checkbox?.id) {
            (R.id.away_armed_check_box)->{updateSecurityZone(SecurityLevel.AWAY_ARMED.securityLevel,
                isChecked)}
            (R.id.home_armed_check_box)->{updateSecurityZone(SecurityLevel.HOME_ARMED.securityLevel,
                isChecked)}
            (R.id.disarmed_check_box)->{updateSecurityZone(SecurityLevel.HOME_DISARMED.securityLevel,
                isChecked)}
        }
    }

    /**
     * Back leaves without saving; done starts the save chain, which closes the screen only on
     * success.
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            (R.id.back)->{navigateBack()}
            (R.id.done)->{saveEndpointProperties()}
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_edit_endpoint, container, false)
        binding = DataBindingUtil.bind(rootView)

        return rootView
    }

    /**
     * Click listeners are bound first; loadArguments must come before the remaining steps because
     * they read device and endpoint.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        loadArguments()
        setupRecyclerView()
        populateName()
        updateThresholdLayoutVisibility()
        updateSecurityZoneVisibility()
        populateFields()
    }

    /**
     * With no endpoint no icon grid is set up. The AtomicReference is a mutable holder for the
     * endpoint type that is shared with SelectIconClickListener.
     */
    private fun setupRecyclerView() {
        endpoint?.let {
            val endpointType = AtomicReference<EndpointType?>(it.type)
            if (device is BlindSwitch) {
                // The first endpoint of a blind switch moves the blind down
                val localEndpointType = if (it.id == (device as? BlindSwitch)?.endpoints?.get(0)?.id) {
                    EndpointType.BLIND_DOWN
                } else {
                    EndpointType.BLIND_UP
                }
                endpointType.set(localEndpointType)
            }

            binding?.list?.apply {
                // Lays the icons out in four columns.
                layoutManager = GridLayoutManager(context, 4);
                adapter =
                    SelectIconAdapter(
                        endpointType.get()!!.icons,
                        it.iconIndex - 1,
                        SelectIconClickListener(this, endpointType, it, this@EditEndpointFragment),
                        null
                    )
            }


        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }




}
