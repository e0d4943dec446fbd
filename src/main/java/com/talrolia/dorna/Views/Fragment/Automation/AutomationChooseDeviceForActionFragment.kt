/*
 * Lets the user choose a target device, one of its endpoints and a state command, then saves them
 * as the action of a new trigger or a new schedule. The fragment arguments set the trigger or
 * schedule details and choose which kind is saved. Tapping a device fills the endpoint grid, and
 * tapping an endpoint records its id. Save builds an EndpointActionData from the chosen device,
 * endpoint and spinner position and sends it to TriggerService or ScheduleService. On success it
 * pops the add screens off the back stack and posts AutomationsUpdateEvent so listeners reload
 * automations.
 */
package com.talrolia.dorna.Views.Fragment.Automation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

import com.talrolia.dorna.Data.Request.Schedule.AddNewScheduleRequest
import com.talrolia.dorna.Data.Request.Trigger.AddNewTriggerRequest
import com.talrolia.dorna.Data.Response.Automation.Action.AutomationActionVerbType
import com.talrolia.dorna.Data.Response.Automation.Action.AutomationStateActionType
import com.talrolia.dorna.Data.Response.Automation.Action.EndpointActionData
import com.talrolia.dorna.Data.Response.Automation.AutomationScheduleData
import com.talrolia.dorna.Data.Response.Automation.Trigger.AutomationTriggerData
import com.talrolia.dorna.Data.Response.Automation.Trigger.TriggerSourceData
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.AutomationsUpdateEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.Shedules.ScheduleService
import com.talrolia.dorna.Services.Triggers.TriggerService
import com.talrolia.dorna.Views.Adapter.DeviceRecyclerViewAdapter
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Fragment.Controls.Adapter.SelectableEndpointRecyclerViewAdapter
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.databinding.FragmentAutomationChooseDeviceForActionBinding

import org.greenrobot.eventbus.EventBus
import org.jetbrains.annotations.Nullable

class AutomationChooseDeviceForActionFragment: BaseFragment() {

    /**
     * Set in onCreateView; every view access goes through this nullable reference, so a call made
     * without a bound view has no effect.
     */
    private var binding: FragmentAutomationChooseDeviceForActionBinding? = null
    private var selectedDevice: IoTDeviceBase? = null
    /**
     * Holds the endpoint's id, not its position in the grid; save() needs this and selectedDevice
     * to be non-null.
     */
    private var selectedEndpointId: Int? = null
    /**
     * Chooses the save path: true sends a schedule request, false sends a trigger request.
     */
    private var scheduleTrigger = false
    /**
     * delay and endpointId are read only in the trigger branch of readArguments and are used only
     * by saveTrigger.
     */
    private var delay = 0
    private var endpointId = 0
    /**
     * Both services are built when the fragment is constructed, so a hub serial number must
     * already be available then, or the !! throws.
     */
    private val triggerService: TriggerService =
        TriggerService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    private val scheduleService: ScheduleService =
        ScheduleService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    /**
     * interval, repeat, daysOfWeek and startTime are read only in the schedule branch and are used
     * only by saveSchedule.
     */
    private var interval = 0
    private var repeat = 0
    private var triggerType = ""
    private var securityLevel = ""
    private var sourceMac = ""
    private var daysOfWeek = arrayOf<String>()
    private var startTime = ""

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
            R.layout.fragment_automation_choose_device_for_action,
            container,
            false
        )
        // DataBindingUtil.bind attaches the generated binding to the view that was just inflated,
        // rather than inflating a second copy.
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of these calls does not matter, because each only configures views or fields
        // and nothing runs until the user taps.
        setupClickListeners()
        setupDeviceList()
        readArguments()
        setupCommandSpinner()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun readArguments() {
        // With no arguments, every field keeps its default, so scheduleTrigger stays false and a
        // save goes down the trigger path.
        val args: Bundle = arguments ?: return
        scheduleTrigger = args.getBoolean(AutomationBundleDataKey.IS_SCHEDULE_TRIGGER.value, false)
        if (scheduleTrigger) {
            // The !! makes a missing days array throw here, while a missing start time becomes an
            // empty string.
            daysOfWeek = args.getStringArray(AutomationBundleDataKey.DAYS_OF_WEEK.value)!!
            startTime = args.getString(AutomationBundleDataKey.START_TIME.value, "")
            interval = args.getInt(AutomationBundleDataKey.INTERVAL.value, 0)
            repeat = args.getInt(AutomationBundleDataKey.REPEAT.value, 0)
        } else {
            triggerType = args.getString(AutomationBundleDataKey.TRIGGER_TYPE.value)!!
            delay = args.getInt(AutomationBundleDataKey.DELAY.value)
            sourceMac = args.getString(AutomationBundleDataKey.SOURCE_MAC.value)!!
            endpointId = args.getInt(AutomationBundleDataKey.SOURCE_ENDPOINT.value)
        }
        // The security level is read in both branches, and a missing value throws through the !!.
        securityLevel = args.getString(AutomationBundleDataKey.SECURITY_LEVEL.value)!!
    }


    private fun setupDeviceList() {
        // Devices whose isBindingSource flag is set are dropped from the grid before the adapter
        // is built; a null repository list leaves the grid without an adapter.
        val devices = HubRepositoryLocator.repositories.deviceRepository.items
        devices?.let {
            val adapter: DeviceRecyclerViewAdapter =
                DeviceRecyclerViewAdapter(devices.filter { !it.isBindingSource }.toTypedArray(), object : ItemClickListener<IoTDeviceBase> {
                override fun itemClicked(item: IoTDeviceBase) {
                    selectedDevice = item
                    // Each device tap builds a fresh endpoint adapter for that device, replacing
                    // the previous endpoint grid.
                    setupEndpointList()
                }
            }, null);
            binding?.bindableDevicesRv?.adapter = adapter
            binding?.bindableDevicesRv?.layoutManager =
                GridLayoutManager(context, 4)
        }
    }
    

    private fun setupEndpointList() {
        val adapter: SelectableEndpointRecyclerViewAdapter =
            SelectableEndpointRecyclerViewAdapter(
                selectedDevice,
                selectedDevice?.getEndpointBases()?.toTypedArray(),
                object : ItemClickListener<Int> {
                    override fun itemClicked(item: Int) {
                        // The listener receives a position, which is turned into an endpoint id
                        // here; for example, tapping the third tile stores the id of
                        // getEndpointBases()[2].
                        selectedEndpointId =
                            selectedDevice?.getEndpointBases()?.get(item)?.id
                    }
                })
        binding?.bindableEndpointsRv?.adapter = adapter
        binding?.bindableEndpointsRv?.layoutManager =
            GridLayoutManager(context, 4)
    }

    private fun setupCommandSpinner() {
        // The spinner's entries come from the R.array.command resource, and their order must line
        // up with AutomationStateActionType.values(), because save reads the command by position.
        val spinnerAdapter: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(
            context!!, R.array.command,
            android.R.layout.simple_spinner_item
        )

        // Applying the adapter to our spinner
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.spinner?.adapter = spinnerAdapter
    }

    private fun setupClickListeners() {
        binding?.back?.setOnClickListener(View.OnClickListener { activity?.onBackPressed() })
        binding?.save?.setOnClickListener(View.OnClickListener {
            // The save button does nothing but show a dialog until both a device and an endpoint
            // have been tapped.
            if (selectedDevice != null && selectedEndpointId != null) save() else showSelectionError()
        })
    }

    private fun showSelectionError() {
        activity?.let {
            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
            // The message and button are set on the created dialog rather than on the builder; the
            // dismiss button uses the shared DismissClickListener.
            val dialog: AlertDialog = builder.create()
            dialog.setMessage(getString(R.string.please_select_a_device_and_endpoint))
            dialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                getString(R.string.dismiss),
                DismissClickListener
            )
            dialog.show()
        }
    }

    private fun save() {
        if (scheduleTrigger) {
            saveSchedule()
        } else {
            saveTrigger()
        }
    }

    private fun saveTrigger() {
        // Save is disabled while the request is pending so that repeated taps cannot send
        // duplicates; only onError enables it again.
        requireView().findViewById<TextView>(R.id.save).isEnabled = false
        // For an ArrayAdapter, selectedItemId equals the selected position, so choosing the second
        // spinner row sends values()[1].state; if there is no binding, index 0 is used.
        val request = AddNewTriggerRequest(
            triggerType,
            securityLevel,
            delay,
            TriggerSourceData(sourceMac, endpointId),
            EndpointActionData(
                AutomationActionVerbType.STATE.type,
                AutomationStateActionType.values()[if (binding != null && binding!!.spinner != null) binding!!.spinner.selectedItemId.toInt() else 0].state,
                selectedDevice!!.getMacAddress(),
                selectedEndpointId!!
            )
        )
        triggerService.addNewTrigger(request, object : ServiceResponseInterface<AutomationTriggerData> {
            override fun onError(throwable: Throwable) {
                // view may be null if the fragment's view was destroyed before the callback, so
                // re-enabling is skipped in that case.
                view?.findViewById<TextView>(R.id.save)?.isEnabled = true
                HTTPErrorHandler.handleError(activity, throwable)
            }

            override fun onResponse(response: AutomationTriggerData) {
                // The add screens are popped before the event is posted, so listeners refresh
                // after this flow has left the back stack.
                closeAddFragments()
                EventBus.getDefault().post(AutomationsUpdateEvent())
            }
        })
    }

    private fun saveSchedule() {
        requireView().findViewById<TextView>(R.id.save).isEnabled = false
        // Same action payload as saveTrigger, wrapped with the schedule timing read from the
        // arguments.
        val request = AddNewScheduleRequest(
            "",
            startTime,
            daysOfWeek,
            securityLevel,
            false,
            interval,
            repeat,
            EndpointActionData(
                AutomationActionVerbType.STATE.type,
                AutomationStateActionType.values()[if (binding != null && binding!!.spinner != null) binding!!.spinner.selectedItemId.toInt() else 0].state,
                selectedDevice!!.getMacAddress(),
                selectedEndpointId!!
            ),
            true
        )
        scheduleService.addNewSchedule(request, object : ServiceResponseInterface<AutomationScheduleData> {
            override fun onError(throwable: Throwable) {
                // As in saveTrigger, the button comes back only on failure, and the error is
                // passed to HTTPErrorHandler.
                view?.findViewById<TextView>(R.id.save)?.isEnabled = true
                HTTPErrorHandler.handleError(activity, throwable)
            }

            override fun onResponse(response: AutomationScheduleData) {
                closeAddFragments()
                EventBus.getDefault().post(AutomationsUpdateEvent())
            }
        })
    }

    private fun closeAddFragments() {
        // Both names are popped inclusively, so whichever of the trigger or schedule add flows
        // opened this screen is removed along with everything above it.
        fragmentManager?.popBackStack(FragmentNames.ADD_TRIGGER.fragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager?.popBackStack(FragmentNames.ADD_SCHEDULE_TRIGGER.fragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

}
