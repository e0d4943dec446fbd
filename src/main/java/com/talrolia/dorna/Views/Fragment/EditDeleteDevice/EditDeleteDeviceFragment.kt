/*
 * Lets the user edit or delete one hub device, which it finds in the device repository by the MAC
 * address passed in the fragment arguments. onViewCreated fills the name field, room and category
 * spinners, control-button grid and icon, then registers on EventBus. EventBus events refresh the
 * endpoints and icon while the screen is open, and navigating to the icon picker or endpoint
 * editor is done by posting a FragmentChangeEvent. Save and delete calls go through DeviceService
 * and GroupService, both built for the current hub's serial number. The requestInProgress flag
 * stops the done and delete buttons from starting a second call while one is pending.
 */
package com.talrolia.dorna.Views.Fragment.EditDeleteDevice

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.dorna.Data.Request.Device.DeleteDeviceRequest
import com.talrolia.dorna.Data.Request.Device.SetDevicePropertiesRequest
import com.talrolia.dorna.Data.Request.Device.SetDeviceRoomRequest
import com.talrolia.dorna.Data.Request.Group.DeleteDeviceFromAllGroupsRequest
import com.talrolia.dorna.Data.Response.Room.RoomData
import com.talrolia.dorna.DataModel.IoTDevices.BlindSwitch
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.DeviceEndpointChanged
import com.talrolia.dorna.Events.DeviceIconChanged
import com.talrolia.dorna.Events.DevicesUpdateEvent
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Device.DeviceService
import com.talrolia.dorna.Services.Device.DeviceServiceInterface
import com.talrolia.dorna.Services.Group.GroupService
import com.talrolia.dorna.Services.Group.GroupServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Factory.ResourceLocator
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Fragment.Controls.Adapter.BlindSwitchControlButtonsRecyclerViewAdapter
import com.talrolia.dorna.Views.Fragment.Controls.Adapter.GeneralControlButtonsRecyclerViewAdapter
import com.talrolia.dorna.Views.Fragment.Controls.GeneralControlButtons.ControlButtonRowsCalculator
import com.talrolia.dorna.Views.Fragment.EditEndpoint.EditEndpointFragment
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.databinding.FragmentEditDeleteDeviceBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Handles its own button clicks through View.OnClickListener, so every listener set in
 * setClickListeners routes to onClick.
 */
class EditDeleteDeviceFragment : BaseFragment(), View.OnClickListener {

    /**
     * Null until onCreateView binds the inflated layout, so every view access uses safe calls.
     */
    private var binding: FragmentEditDeleteDeviceBinding? = null
    /**
     * Looked up again from the repository on endpoint-change events rather than edited in place.
     */
    internal var device: IoTDeviceBase? = null
    /**
     * Category names from resources; the category spinner's position indexes into this array, so
     * both must keep the same order.
     */
    lateinit var deviceCats: Array<String>
    /**
     * Set by beginRequest and cleared by endRequest; onClick checks it before starting a save or
     * delete.
     */
    private var requestInProgress = false
    /**
     * Snapshot of the room repository taken when the room spinner is filled; saveDeviceRoom maps
     * the spinner position back into it.
     */
    private var rooms: Array<RoomData>? = null
    private var macAddress: String? = null
    /**
     * Icon index in the device's numbering, which is one higher than the numbering the icon picker
     * uses.
     */
    internal var iconIndex = 0
    /**
     * Both services are built when the fragment is constructed, so a current hub serial number
     * must already exist then, or the !! throws.
     */
    private val groupService: GroupServiceInterface =
        GroupService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    private val deviceService: DeviceServiceInterface =
        DeviceService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    /**
     * Receives the endpoint index of a tapped control button and opens the endpoint editor for
     * that endpoint of the current device.
     */
    val itemClickListener = object : ItemClickListener<Int> {
        override fun itemClicked(item: Int) {
            if (canEdit()) {
                device?.let {
                    openEndpointEditor(it, item)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edit_delete_device, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    /**
     * Unregisters here, matching the registration at the end of onViewCreated, so events stop
     * arriving once the binding's views are gone.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Reloads the device by MAC address so the button grid reflects the edited endpoint; an absent
     * MAC searches with an empty string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceEndpointChangedEvent(event: DeviceEndpointChanged) {
        device = HubRepositoryLocator.repositories.deviceRepository.findBy(macAddress ?: "")
        setupControlButtons(device)
    }

    /**
     * Updates both the field and the device object so a later save sends the new icon, and redraws
     * the icon straight away.
     */
    @Subscribe
    fun onSelectedIconEvent(event: DeviceIconChanged) {
        // The icon picker works with indices shifted down by one
        iconIndex = event.iconIndex + 1
        device?.iconIndex = iconIndex
        loadDeviceIcon()
    }

    /**
     * deviceCats and the device must be loaded before populateSpinners, which indexes into both;
     * registering last means events only arrive after the views are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceCats = resources.getStringArray(R.array.device_category)
        loadDeviceFromArguments()
        showDeviceName()
        populateSpinners()
        setClickListeners()
        loadDeviceIcon()
        EventBus.getDefault().register(this)
    }

    fun goBack() {
        fragmentManager?.popBackStack()
    }

    /**
     * Sets the request flag before checking the MAC, then sends the delete with a handler that
     * gets the MAC and this fragment.
     */
    fun deleteDevice() {
        beginRequest()
        hideKeyboardFrom(context, view)
        macAddress?.let {
            deviceService.deleteDevice(
                DeleteDeviceRequest(it),
                DeleteDeviceResponseHandler(it, this)
            )
        }
    }

    /**
     * Clears the request flag on both success and error, so the buttons work again after either
     * outcome.
     */
    fun deleteDeviceFromAllGroups() {
        beginRequest()
        hideKeyboardFrom(context, view)
        macAddress?.let {
            groupService.deleteDeviceFromAllGroups(
                DeleteDeviceFromAllGroupsRequest(it),
                object : ServiceResponseInterface<String> {
                    override fun onResponse(response: String) {
                        Log.i(tag, "Device has been removed successfully from all groups")
                        endRequest()
                    }

                    override fun onError(throwable: Throwable) {
                        HTTPErrorHandler.handleError(activity, throwable)
                        endRequest()
                    }
                }
            )
        }
    }

    fun beginRequest() {
        requestInProgress = true
    }

    fun endRequest() {
        requestInProgress = false
    }

    /**
     * The icon index falls back to 0 when there is no device for the MAC.
     */
    fun loadDeviceFromArguments() {
        macAddress = arguments?.getString(MAC_ADDRESS)
        macAddress?.let {
            device = HubRepositoryLocator.repositories.deviceRepository.findBy(it)
            iconIndex = device?.iconIndex ?: 0
        }
    }

    /**
     * Opens the icon picker with a back-stack entry, passing the MAC and the index in picker
     * numbering.
     */
    fun openIconPicker() {
        val bundle = Bundle()
        bundle.putString("device_mac", macAddress)
        // With iconIndex 3 the picker gets 2; a returned 2 becomes 3 again in onSelectedIconEvent.
        bundle.putInt("icon_index", iconIndex - 1)
        val event =
            FragmentChangeEvent(
                FragmentNames.CHANGE_DEVICE_ICON.fragmentName,
                true,
                bundle
            )
        EventBus.getDefault().post(event)
    }

    /**
     * Returns true, so tapping a control button always opens the endpoint editor.
     */
    fun canEdit(): Boolean {
        return true
    }

    /**
     * Navigation is done by posting an event rather than a direct fragment transaction; the bundle
     * keys are the ones EditEndpointFragment defines.
     */
    fun openEndpointEditor(deviceData: IoTDeviceBase, endpointIndex: Int) {
        val bundle = Bundle()
        bundle.putString(EditEndpointFragment.DEVICE_MAC, deviceData.macAddress)
        bundle.putInt(EditEndpointFragment.ENDPOINT_INDEX, endpointIndex)
        val event =
            FragmentChangeEvent(
                FragmentNames.EDIT_ENDPOINT.fragmentName,
                true,
                bundle
            )
        EventBus.getDefault().post(event)
    }

    fun setClickListeners() {
        binding?.deleteDevice?.setOnClickListener(this)
        binding?.done?.setOnClickListener(this)
        binding?.back?.setOnClickListener(this)
        binding?.deviceTypeLayout?.setOnClickListener(this)
        binding?.deleteDeviceFromAllGroups?.setOnClickListener(this)
    }

    /**
     * Uses its own repository lookup, not the device field, and builds the control grid only when
     * the device is found.
     */
    fun showDeviceName() {
        macAddress?.let {
            val device = HubRepositoryLocator.repositories.deviceRepository.findBy(it)
            device?.let {
                binding?.name?.setText(it.name)
                setupControlButtons(device)
            }
        }
    }

    /**
     * Sends the name, icon index and selected category in one request; the response handler gets
     * the device, new name, category and this fragment to act on the result.
     */
    fun setDeviceProps() {
        beginRequest()
        hideKeyboardFrom(context, view)
        // With no spinner, position 0 is used, so the first category is sent.
        val category = deviceCats[binding?.deviceCategorySpinner?.selectedItemPosition ?: 0]
        // The name is trimmed, so " Lamp " is saved as "Lamp".
        val name = binding?.name?.text?.toString()?.trim()
        name?.let { deviceName ->
            device?.let {
                deviceService.setDeviceProperties(
                    SetDevicePropertiesRequest(
                        it.macAddress,
                        deviceName,
                        iconIndex,
                        category
                    ),
                    SetDevicePropertiesResponseHandler(it, deviceName, this, category)
                )
            }
        }
    }

    /**
     * Ends the edit flow: on success it updates the repository's copy, posts DevicesUpdateEvent,
     * pops the back stack and clears the request flag.
     */
    fun saveDeviceRoom(deviceData: IoTDeviceBase) {
        val roomItems = rooms
        // With a loaded but empty room list there is nothing to choose, so the room request is
        // skipped and the screen closes as if it succeeded.
        if (roomItems != null && roomItems.size == 0) {
            EventBus.getDefault().post(DevicesUpdateEvent())
            goBack()
            endRequest()
            return
        }
        // The spinner position picks the room, so position 2 sends rooms[2].id; if rooms was never
        // loaded, the device keeps its current roomId.
        val roomId = roomItems?.get(binding?.roomSpinner?.selectedItemPosition ?: 0)?.id ?: deviceData.roomId
        deviceService.setDeviceRoom(
            SetDeviceRoomRequest(deviceData.macAddress, roomId),
            object : ServiceResponseInterface<String> {
                override fun onResponse(response: String) {
                    HubRepositoryLocator.repositories.deviceRepository.findBy(deviceData.macAddress)?.roomId = roomId
                    EventBus.getDefault().post(DevicesUpdateEvent())
                    goBack()
                    endRequest()
                }

                override fun onError(throwable: Throwable) {
                    HTTPErrorHandler.handleError(activity, throwable)
                    endRequest()
                }
            }
        )
    }

    /**
     * Needs a bound image view and a loaded device; the drawable is chosen by ResourceLocator from
     * the device, which includes its iconIndex.
     */
    fun loadDeviceIcon() {
        binding?.deviceIconImageView?.let {
            device?.let { device ->
                Glide.with(context!!).load(ResourceLocator.imageResourceForDevice(device)).into(it)
            }
        }
    }

    /**
     * Blind switches get their own adapter and grid size; every other device, including null, uses
     * the general adapter and the shared row calculator.
     */
    fun setupControlButtons(deviceData: IoTDeviceBase?) {
        var adapter: RecyclerView.Adapter<*>
        var rows: Int
        if (deviceData is BlindSwitch) {
            val endpoints = deviceData.endpointBases.toTypedArray()
            adapter = BlindSwitchControlButtonsRecyclerViewAdapter(endpoints, itemClickListener)
            // A blind switch with 4 endpoints gets a span count of 2; any other endpoint count
            // gets 4.
            rows = if (deviceData.endpoints?.size == 4) 2 else 4
        } else {
            val endpoints = deviceData?.endpointBases?.toTypedArray()
            adapter = GeneralControlButtonsRecyclerViewAdapter(
                deviceData,
                endpoints,
                itemClickListener
            )
            rows = ControlButtonRowsCalculator.calcNumberOfRowsForControlButton(deviceData)
        }
        binding?.list?.let {
            it.adapter = adapter
            val context = it.context
            // The computed count is passed as the GridLayoutManager span count.
            it.layoutManager = GridLayoutManager(context, rows)
        }
    }

    /**
     * Can run twice, once with cached rooms and again after loading finishes, so it rebuilds the
     * adapter and snapshot each time.
     */
    fun populateRoomSpinner() {
        // Returns early if the fragment is detached, because the adapter needs a context.
        if (context == null) return
        HubRepositoryLocator.repositories.roomRepository.items?.let { items ->
            rooms = items.toTypedArray()
            val spinnerAdapter =
                ArrayAdapter(
                    context!!,
                    android.R.layout.simple_spinner_item,
                    rooms!!.map { it.name })
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding?.roomSpinner?.adapter = spinnerAdapter

            // Selects the device's current room by finding its room id among the snapshot's ids.
            rooms?.map { it.id }?.indexOf(device!!.roomId)?.let {
                binding?.roomSpinner?.setSelection(it)
            }
        }
    }

    /**
     * Shows the cached rooms at once, then refreshes the spinner from the loadRooms callback.
     */
    fun populateSpinners() {
        populateRoomSpinner()

        HubRepositoryLocator.repositories.roomRepository.loadRooms {
            populateRoomSpinner()
        }

        val spinnerAdapter = ArrayAdapter(
            context!!,
            android.R.layout.simple_spinner_item,
            deviceCats
        )

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.deviceCategorySpinner?.adapter = spinnerAdapter
        // Preselects the device's current category by its position in deviceCats.
        deviceCats.indexOf(device!!.deviceCategory.category)
            .let { binding?.deviceCategorySpinner?.setSelection(it) }
    }

    /**
     * Shows a confirmation dialog whose message is filled with the word "device"; deletion starts
     * only from the positive button.
     */
    fun showDeleteConfirmDialog() {
        activity?.let {
            val dialog = AlertDialog.Builder(it).create()
            dialog.setMessage(String.format(getString(R.string.delete_confirmation), "device"))
            dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel),
                DismissDialogClickListener
            )
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.delete)) { _, _ ->
                deleteDevice()
            }
            // The show listener gets the dialog and this fragment so it can act once the dialog's
            // buttons exist.
            dialog.setOnShowListener(DeleteDialogShowListener(dialog, this))
            dialog.show()
        }
    }

    /**
     * Same dialog pattern as the device delete, but the positive button only removes the device
     * from all groups.
     */
    fun showDeleteDeviceFromAllGroupsConfirmDialog() {
        activity?.let {
            val dialog = AlertDialog.Builder(it).create()
            dialog.setMessage(getString(R.string.delete_device_from_all_groups_dialog_text))
            dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel),
                DismissAlertClickListener
            )
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.delete)) { _, _ ->
                deleteDeviceFromAllGroups()
            }
            dialog.setOnShowListener(
                DeleteFromAllGroupsDialogShowListener(dialog, this)
            )
            dialog.show()
        }
    }

    /**
     * Back and opening the icon picker always work; save and both deletes are ignored while a
     * request is in progress.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.back -> {
                goBack()
            }
            R.id.done -> {
                if (!requestInProgress) {
                    setDeviceProps()
                }
            }
            R.id.delete_device -> {
                if (!requestInProgress) {
                    showDeleteConfirmDialog()
                }
            }
            R.id.deviceTypeLayout -> {
                openIconPicker()
            }
            R.id.delete_device_from_all_groups -> {
                if (!requestInProgress) {
                    showDeleteDeviceFromAllGroupsConfirmDialog()
                }
            }
        }
    }

    companion object {
        /**
         * Argument key that callers use for the device MAC; loadDeviceFromArguments reads it.
         */
        const val MAC_ADDRESS = "mac_address"
    }
}
