/*
 * Offers actions for one group, whose id arrives in the arguments under GROUP_ID from newInstance.
 * Each button press in onClick acts and then dismisses the sheet. Thermostat posts a
 * DeviceControlEvent for the group's first Thermostat, edit posts a FragmentChangeEvent for
 * ADD_GROUP carrying the group id, and on or off sends the state to the hub through GroupService.
 * The state call is asynchronous, so its callback runs after the sheet has already been dismissed.
 */
package com.talrolia.dorna.Views.BottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talrolia.dorna.Data.Request.Group.GroupStateChangeRequest
import com.talrolia.dorna.DataModel.IoTDevices.Thermostat
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.DeviceControlEvent
import com.talrolia.dorna.Events.DevicesUpdateEvent
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.Events.GroupsUpdateEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Group.GroupService
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.AddGroup.AddGroupGroupDetailsFragment
import com.talrolia.dorna.databinding.FragmentGroupOptionsBottomSheetBinding
import org.greenrobot.eventbus.EventBus

class GroupOptionsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    var binding: FragmentGroupOptionsBottomSheetBinding? = null

    companion object {
        private const val GROUP_ID = "group_id"

        fun newInstance(groupId: Int): GroupOptionsBottomSheet {
            val args = Bundle()
            args.putInt(GROUP_ID, groupId)

            val fragment = GroupOptionsBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_group_options_bottom_sheet, container, false)
        binding = DataBindingUtil.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.btnSetThermostat.setOnClickListener(this)
        binding!!.btnEditGroup.setOnClickListener(this)
        binding!!.btnGroupOn.setOnClickListener(this)
        binding!!.btnGroupOff.setOnClickListener(this)
        binding!!.btnCancel.setOnClickListener(this)
    }

    /**
     * On success, the local sorted device repository is updated for the group before the update
     * events are posted, so lists redraw with the new state without reloading from the hub. If the
     * group is no longer found locally, only the events are posted.
     */
    private fun setGroupState(groupId: Int, state: String) {
        // The activity is read now, while the sheet is still attached, because onClick dismisses
        // the sheet as soon as this call returns and the error callback needs a context.
        val context = activity
        // The !! throws when no current hub serial number is stored.
        GroupService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!).setGroupState(GroupStateChangeRequest(groupId, state),
            object : ServiceResponseInterface<String> {
                override fun onResponse(response: String) {
                    HubRepositoryLocator.repositories.groupRepository.findBy(groupId)?.let {
                        HubRepositoryLocator.repositories.sortedDeviceRepository.updateStateOfDevices(it, state)
                    }
                    EventBus.getDefault().post(GroupsUpdateEvent())
                    EventBus.getDefault().post(DevicesUpdateEvent())
                }

                override fun onError(throwable: Throwable) {
                    HTTPErrorHandler.handleError(context, throwable)
                }
            })
    }

    override fun onClick(view: View) {
        // requireArguments throws if the sheet was created without newInstance; a missing key
        // reads as 0.
        val groupId = requireArguments().getInt(GROUP_ID)
        when (view.id) {
            R.id.btn_set_thermostat -> {
                HubRepositoryLocator.repositories.groupRepository.findBy(groupId)?.let { group ->
                    HubRepositoryLocator.repositories.deviceRepository.devicesInGroup(group).firstOrNull { it is Thermostat }?.let {
                        EventBus.getDefault().post(DeviceControlEvent(it, true, groupId))
                    }
                }
            }
            R.id.btn_edit_group -> {
                val args = Bundle().apply {
                    // The id is put under AddGroupGroupDetailsFragment's GROUP_ID key rather than
                    // this class's key.
                    putInt(AddGroupGroupDetailsFragment.GROUP_ID, groupId)
                }
                EventBus.getDefault().post(FragmentChangeEvent(FragmentNames.ADD_GROUP.getFragmentName(), true, args))
            }
            R.id.btn_group_on -> setGroupState(groupId, "on")
            R.id.btn_group_off -> setGroupState(groupId, "off")
        }
        // Runs for every click, including cancel, which has no branch of its own.
        dismiss()
    }
}
