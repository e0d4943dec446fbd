/*
 * Shows a form for creating or editing one group on the current hub: a name field, a type spinner
 * filled from R.array.group_types, and a four-column grid of selectable devices. onViewCreated
 * looks up the group by the id in the arguments; a null groupData means create mode and a non-null
 * one means edit mode, which decides the button visibility and whether device changes are allowed.
 * Create, edit, delete and device assign/remove requests go through groupService, and their
 * results reach the response handler objects, which receive this fragment. The actionInProgress
 * flag stops repeated create, edit and delete taps: markActionInProgress sets it before a request,
 * and endAction clears it when validation stops the request.
 */
package com.talrolia.dorna.Views.Fragment.AddGroup

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.talrolia.dorna.Data.Request.Group.AddNewGroupRequest
import com.talrolia.dorna.Data.Request.Group.AssignDeviceToGroupRequest
import com.talrolia.dorna.Data.Request.Group.DeleteDeviceFromGroupRequest
import com.talrolia.dorna.Data.Request.Group.DeleteGroupRequest
import com.talrolia.dorna.Data.Request.Group.EditGroupRequest
import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.GroupsUpdateEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Group.GroupService
import com.talrolia.dorna.Services.Group.GroupServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Adapter.SelectableDeviceRecyclerViewAdapter
import com.talrolia.dorna.Views.Utils.ItemSelectionChangeListener
import com.talrolia.dorna.databinding.FragmentAddNewGroupGroupDetailsBinding
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class AddGroupGroupDetailsFragment : Fragment(), View.OnClickListener {

    companion object {
        /**
         * Bundle key for the group id that loadGroupFromArguments reads.
         */
        val GROUP_ID = "group_id"
    }

    var binding: FragmentAddNewGroupGroupDetailsBinding? = null

    /**
     * Null until a group is loaded from the arguments; create, edit, delete and device changes all
     * check it.
     */
    internal var groupData: GroupData? = null
    var selectedGroupId: Int? = null

    /**
     * Runs only once a group exists. On success it updates the cached group in groupRepository
     * instead of fetching it again: the cached devices [A, B] plus C become a new array [A, B, C].
     * No check is made for a MAC that is already in the list. It then marks the device as selected
     * in the grid.
     */
    fun addDeviceToGroup(deviceMac: String) {
        if (ensureGroupCreated()) {
            groupData?.let { group ->
                val assignDeviceGroupRequest = AssignDeviceToGroupRequest(group.id, deviceMac)
                groupService.assignDeviceToGroup(assignDeviceGroupRequest, object : ServiceResponseInterface<String> {
                    override fun onError(t: Throwable) {
                        HTTPErrorHandler.handleError(context, t)
                    }

                    override fun onResponse(response: String) {

                        val tempArray = kotlin.collections.ArrayList<String>()

                        // The two findBy calls read the same cached entry, so if the group is not
                        // cached, both steps do nothing.
                        HubRepositoryLocator.repositories.groupRepository.findBy(group.id)?.devices?.forEach {
                            tempArray.add(it)
                        }
                        tempArray.add(deviceMac)
                        HubRepositoryLocator.repositories.groupRepository.findBy(group.id)?.devices = tempArray.toTypedArray()

                        deviceAdapter?.addSelectedDevice(deviceMac)
                        deviceAdapter?.notifyDataSetChanged()
                    }
                })
            }
        }
    }

    /**
     * A stateless singleton that only dismisses, so every dialog can reuse it; the other dismiss
     * listeners below work the same way.
     */
    object GroupRequiredDismissListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    object GroupNameRequiredDismissListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    fun popAllBackStack() {
        // Reads the entry count once, then queues one popBackStack call per loop pass.
        fragmentManager?.backStackEntryCount?.let { backCount ->
            for (i in 0..backCount) {
                fragmentManager?.popBackStack()
            }
        }
    }

    /**
     * Returns false and shows a dismiss-only dialog while no group is loaded. The dialog appears
     * only if the fragment is attached to an activity, but false is returned either way.
     */
    fun ensureGroupCreated(): Boolean {
        hideKeyboardFrom(context, view)
        if (groupData == null) {
            activity?.let { fragmentActivity ->
                val dialog = AlertDialog.Builder(fragmentActivity).create()
                dialog.setMessage("Group must be created first.")
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Dismiss", GroupRequiredDismissListener)
                dialog.show()
            }
            return false
        }
        return true
    }

    /**
     * Set up when the fragment is constructed. A current hub serial number must already exist, or
     * the !! throws.
     */
    var groupService: GroupServiceInterface = GroupService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    /**
     * isNullOrBlank rejects empty names and names made only of whitespace, such as "  ".
     */
    fun validateGroupName(): Boolean {
        hideKeyboardFrom(context, view)
        val groupName = binding?.name?.text
        if (groupName.isNullOrBlank()) {
            activity?.let { fragmentActivity ->
                val dialog = AlertDialog.Builder(fragmentActivity).create()
                dialog.setMessage("Enter a name for the group first.")
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Dismiss", GroupNameRequiredDismissListener)
                dialog.show()
            }
            return false
        }
        return true
    }

    /**
     * The caller has already set actionInProgress. An invalid name clears the flag here; otherwise
     * the name is trimmed before it is sent, and CreateGroupResponseHandler receives the result.
     */
    fun createGroup() {
        if (validateGroupName()) {
            binding?.name?.text?.toString()?.trim()?.let { groupName ->
                binding?.spinner?.selectedItem?.toString()?.let { selectedType ->
                    val groupCreateReq = AddNewGroupRequest(selectedType, groupName)
                    groupService.addNewGroup(groupCreateReq, CreateGroupResponseHandler(groupName, this))
                }
            }
        } else {
            endAction()
        }
    }

    /**
     * Fills the grid with items from unbindableDeviceRepository and preselects the group's current
     * devices, or none in create mode. Each toggle in the grid becomes an assign or remove
     * request. If the repository has no items, deviceAdapter stays null.
     */
    fun createDeviceAdapter() {
        HubRepositoryLocator.repositories.unbindableDeviceRepository.items?.let { items ->
            deviceAdapter = SelectableDeviceRecyclerViewAdapter(items.toTypedArray(),groupData?.devices?: emptyArray(), object : ItemSelectionChangeListener<String> {
                override fun itemSelectionChanged(item: String, selected: Boolean) {
                    if (selected) {
                        addDeviceToGroup(item)
                    } else {
                        removeDeviceFromGroup(item)
                    }
                }

            })
        }
    }

    /**
     * The MAC goes to DeleteDeviceFromGroupResponseHandler with the group and this fragment, so
     * the response can be applied there.
     */
    fun removeDeviceFromGroup(deviceMac: String) {
        if (ensureGroupCreated()) {
            groupData?.let { group ->
                val removeDeviceGroupRequest = DeleteDeviceFromGroupRequest(group.id, deviceMac)
                groupService.deleteDeviceFromGroup(removeDeviceGroupRequest, DeleteDeviceFromGroupResponseHandler(group, this, deviceMac))
            }
        }
    }

    var actionInProgress: Boolean = false


    /**
     * Reached only from the positive button of the confirmation dialog, so the flag is set only
     * after the user confirms.
     */
    fun deleteGroup() {
        markActionInProgress()
        groupData?.let { group ->
            val deleteGroupRequest = DeleteGroupRequest(group.id)
            groupService.deleteGroup(deleteGroupRequest, DeleteGroupResponseHandler(group, this))
        }
    }

    /**
     * Create is visible only in create mode, and delete only in edit mode.
     */
    fun updateButtonVisibility() {
        if (groupData != null) {
            binding?.createGroup?.visibility = View.GONE
            binding?.deleteGroup?.visibility = View.VISIBLE
        } else {
            binding?.createGroup?.visibility = View.VISIBLE
            binding?.deleteGroup?.visibility = View.GONE
        }
    }

    fun endAction() {
        actionInProgress = false
    }

    /**
     * Started by the done button after markActionInProgress. A missing name or missing group
     * clears the flag. Unlike createGroup, the name is sent without trimming.
     */
    fun editGroup() {
        if (!validateGroupName()) {
            endAction()
        } else {
            if (ensureGroupCreated()) {
                binding?.name?.text?.toString()?.let { groupName ->
                    binding?.spinner?.selectedItem?.toString()?.let { selectedType ->
                        groupData?.let { group ->
                            val groupUpdateReq = EditGroupRequest(group.id, groupName, selectedType)
                            groupService.editGroup(groupUpdateReq, EditGroupResponseHandler(group, selectedType, groupName, this))
                        }
                    }
                }
            } else {
                endAction()
            }

        }
    }

    fun hideKeyboardFrom(context: Context?, view: View?) {
        // Hides the soft keyboard for the given view's window; flags value 0 sets no extra hide
        // options.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun loadGroupFromArguments() {
        // getInt returns 0 when the key is absent, so selectedGroupId is null only when no
        // arguments bundle exists. groupData stays null if findBy finds no group, which gives
        // create mode.
        selectedGroupId = arguments?.getInt(GROUP_ID)
        selectedGroupId?.let { groupId ->
            groupData = HubRepositoryLocator.repositories.groupRepository.findBy(groupId)
        }
    }

    /**
     * Selects the first spinner entry whose lowercase form matches the group's type, so "Light"
     * matches "light". If nothing matches, the spinner keeps its default item. group.type must be
     * non-null here. Passing false to setSelection skips the animation.
     */
    fun bindGroupData() {
        groupData?.let { group ->
            binding?.name?.setText(group.name)
            val typedArray = resources.getStringArray(R.array.group_types)
            for (i in typedArray.indices) {
                val type = typedArray[i]
                if (type.lowercase(Locale.getDefault()) == group.type!!.lowercase(Locale.getDefault())) {
                    binding?.spinner?.setSelection(i, false)
                    break
                }
            }
        }
    }

    /**
     * Posts a new GroupsUpdateEvent on the default EventBus for any subscriber.
     */
    fun postGroupsUpdateEvent() {
        val event = GroupsUpdateEvent()
        EventBus.getDefault().post(event)
    }

    internal var deviceAdapter: SelectableDeviceRecyclerViewAdapter? = null

    /**
     * Only shows the confirmation; the in-progress flag is not set until deleteGroup runs.
     */
    fun requestDelete() {
        if (ensureGroupCreated()) {
            showDeleteConfirmDialog()
        }
    }

    fun setButtonListeners() {
        binding?.createGroup?.setOnClickListener(this)
        binding?.deleteGroup?.setOnClickListener(this)
    }

    /**
     * Lays out the device grid in four columns using the adapter built by createDeviceAdapter.
     */
    fun setupDeviceRecyclerView() {
        binding?.list?.let { list ->
            createDeviceAdapter()
            list.adapter = deviceAdapter
            list.layoutManager = GridLayoutManager(list.context, 4)
        }
    }

    fun setupTypeSpinner() {
        // context!! requires the fragment to be attached, which holds during onViewCreated.
        val adapter = ArrayAdapter.createFromResource(context!!, R.array.group_types, android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.spinner?.adapter = adapter
    }

    /**
     * Create and done set the flag before they start, so a second tap does nothing until endAction
     * runs. Delete only checks the flag, because deleteGroup sets it later.
     */
    override fun onClick(view: View?) {
        view?.let { v ->
            when (v.id) {
                R.id.delete_group -> {
                    if (!actionInProgress) requestDelete()
                }
                R.id.create_group -> {
                    if (!actionInProgress) {
                        markActionInProgress()
                        createGroup()
                    }
                }

                R.id.done -> {
                    if (!actionInProgress) {
                        markActionInProgress()
                        editGroup()
                    }
                }
                R.id.back -> {
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_add_new_group_group_details, container, false)

        // Binds to the view that was just inflated instead of inflating through DataBindingUtil.
        binding = DataBindingUtil.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The group must load before the grid, buttons and fields use groupData. The spinner needs
        // its adapter before bindGroupData calls setSelection.
        loadGroupFromArguments()
        setupHeaderListeners()
        setupTypeSpinner()
        setupDeviceRecyclerView()
        updateButtonVisibility()
        setButtonListeners()
        bindGroupData()
    }

    fun setupHeaderListeners() {
        binding?.back?.setOnClickListener(this)
        binding?.done?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    object DeleteGroupCancelListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, p1: Int) {
            di.dismiss()
        }
    }

    /**
     * Formats delete_confirmation with "group". Cancel only dismisses; Delete calls deleteGroup.
     * DeleteDialogShowListener receives the dialog and this fragment when it is shown.
     */
    fun showDeleteConfirmDialog() {
        activity?.let { activity ->
            val dialog = AlertDialog.Builder(activity).create()


            // This is the message displayed in the modal.
            val typeMessage = String.format(getString(R.string.delete_confirmation), "group")

            dialog.setMessage(typeMessage)

            // The "Cancel" button (notice the constant used is NEGATIVE ;P)
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), DeleteGroupCancelListener);

            // The "Delete" button (notice the constant used is POSITIVE ;))
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.delete), object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, p1: Int) {

                    deleteGroup()

                }
            })
            dialog.setOnShowListener(DeleteDialogShowListener(dialog, this))
            dialog.show()
        }
    }

    object GroupCreatedDismissListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, p1: Int) {
            di.dismiss()
        }
    }

    /**
     * Shows a dismiss-only notice that the group was created; nothing in this class calls it.
     */
    fun showGroupCreatedDialog() {
        activity?.let { activity ->
            val dialog = AlertDialog.Builder(activity).create()

            // This is the message displayed in the modal.
            var message: String = getString(R.string.group_created_successfully)
            dialog.setMessage(message)

            // The "Dismiss" button
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.dismiss), GroupCreatedDismissListener);
            dialog.show()
        }
    }

    object GroupInUseDismissListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, p1: Int) {
            di.dismiss()
        }
    }

    /**
     * Shows a dismiss-only notice using group_is_used_in_scene; nothing in this class calls it.
     */
    fun showGroupInUseDialog() {
        activity?.let { activity ->
            val dialog = AlertDialog.Builder(activity).create()

            dialog.setMessage(getString(R.string.group_is_used_in_scene))

            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.dismiss), GroupInUseDismissListener);
            dialog.show()
        }
    }


    fun markActionInProgress() {
        actionInProgress = true
    }
}
