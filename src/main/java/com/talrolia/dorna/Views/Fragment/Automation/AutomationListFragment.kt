/*
 * Shows the current hub's triggers and schedules in one list, and lets the user delete either kind
 * or switch a schedule on or off. When the view is created, it builds the list from whatever the
 * repositories already hold. It then asks both repositories to reload, and rebuilds the list only
 * if either one reports a load. An AutomationsUpdateEvent runs the same reload. Deletes go through
 * a confirmation dialog and then the service; only after the service succeeds is the item removed
 * from its repository and the whole adapter rebuilt. A toggle sends a full edit request and
 * updates the cached schedule only after the service confirms.
 */
package com.talrolia.dorna.Views.Fragment.Automation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.dorna.Data.Request.Schedule.DeleteScheduleByIdRequest
import com.talrolia.dorna.Data.Request.Schedule.EditScheduleRequest
import com.talrolia.dorna.Data.Request.Trigger.DeleteTriggerByIdRequest
import com.talrolia.dorna.Data.Response.Automation.AutomationScheduleData
import com.talrolia.dorna.Data.Response.Automation.Trigger.AutomationTriggerData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.AutomationsUpdateEvent
import com.talrolia.dorna.Events.OpenDrawerEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.Shedules.ScheduleService
import com.talrolia.dorna.Services.Shedules.ScheduleServiceInterface
import com.talrolia.dorna.Services.Triggers.TriggerService
import com.talrolia.dorna.Services.Triggers.TriggerServiceInterface
import com.talrolia.dorna.Views.Adapter.AutomationRecyclerViewAdapter
import com.talrolia.dorna.Views.BottomSheet.AddSensorOrSheduleTriggerBottomSheet
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.databinding.FragmentAutomationListBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AutomationListFragment : BaseFragment() {

    // region - Variables

    var binding: FragmentAutomationListBinding? = null
    /**
     * Both services are built when the fragment instance is constructed, so a current hub serial
     * number must already be set, or the !! throws. The serial is then fixed for the life of this
     * instance.
     */
    var triggerService: TriggerServiceInterface = TriggerService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    var scheduleService: ScheduleServiceInterface = ScheduleService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    var automationAdapter: AutomationRecyclerViewAdapter? = null

    // endregion - Variables

    // region - Events

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun automationListUpdated(event: AutomationsUpdateEvent) {
        // Runs on the main thread, so the list rebuild touches views safely. Events only arrive
        // between registration in onViewCreated and unregistration in onDestroyView.
        reloadAutomations()
    }

    // endregion - Events

    // region - Methods

    private fun setupClickListeners() {
        this.binding?.menu?.setOnClickListener {
            EventBus.getDefault().post(OpenDrawerEvent())
        }

        // The bottom sheet is shown through fragmentManager!!, which throws if the fragment is not
        // attached at the moment of the click.
        this.binding?.add?.setOnClickListener {
            // Show the bottom sheet.
            val addTriggerBottomSheet = AddSensorOrSheduleTriggerBottomSheet.newInstance()
            addTriggerBottomSheet.show(this.fragmentManager!!, "AddSceneOrGroup")
        }
    }

    /**
     * Returns without showing anything when the fragment has no activity. The schedule is deleted
     * only from the positive button.
     */
    private fun showScheduleDeleteDialog(schedule: AutomationScheduleData) {
        val ctx = this.getActivity() ?: return

        val alertDialog = AlertDialog.Builder(ctx).create();
        alertDialog.setMessage(String.format(this.getString(R.string.delete_confirmation), "schedule"))

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, this.getString(R.string.cancel),
                CancelScheduleDeleteListener)

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, this.getString(R.string.delete),
            DialogInterface.OnClickListener { _, _ ->
                deleteSchedule(schedule)
            })

        // The button colour is set in the show listener because AlertDialog only creates its
        // buttons once it is shown; getButton would return null before that.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ResourcesCompat.getColor(this.resources,R.color.red, null))
        }

        alertDialog.show()
    }

    private fun showTriggerDeleteDialog(trigger: AutomationTriggerData) {
        val ctx = this.getActivity() ?: return

        val alertDialog = AlertDialog.Builder(ctx).create();
        alertDialog.setMessage(String.format(this.getString(R.string.delete_confirmation), "trigger"))

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, this.getString(R.string.cancel),
            CancelTriggerDeleteListener)

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, this.getString(R.string.delete),
            DialogInterface.OnClickListener { _, _ ->
                deleteTrigger(trigger)
            })

        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ResourcesCompat.getColor(this.resources,R.color.red, null))
        }

        alertDialog.show()
    }

    fun setupRecyclerView() {
        // If either repository has not loaded yet (items is null), the method returns without
        // touching the list, so the previous adapter, or none, stays in place.
        val triggers = HubRepositoryLocator.repositories.triggerRepository.items ?: return
        val schedules = HubRepositoryLocator.repositories.scheduleRepository.items ?: return

        this.binding?.recyclerView?.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)

        // The adapter gets array copies of the repository lists, so later repository changes
        // appear only when this method runs again and builds a new adapter.
        this.automationAdapter = AutomationRecyclerViewAdapter(triggers.toTypedArray(), schedules.toTypedArray(), object : ItemClickListener<AutomationTriggerData> {
            override fun itemClicked(item: AutomationTriggerData) {
                showTriggerDeleteDialog(item)
            }
        }, object : ItemClickListener<AutomationScheduleData> {
            override fun itemClicked(item: AutomationScheduleData) {
                showScheduleDeleteDialog(item)
            }
        }, object : AutomationRecyclerViewAdapter.ScheduleOnCheckedChangeListener {
            override fun scheduleOnCheckedChangeListener(scheduleData: AutomationScheduleData, isChecked: Boolean) {
                setScheduleEnabled(scheduleData, isChecked)
            }
        })

        this.binding?.recyclerView?.setHasFixedSize(true)
        this.binding?.recyclerView?.adapter = this.automationAdapter
    }

    private fun deleteSchedule(schedule: AutomationScheduleData) {
        val request = DeleteScheduleByIdRequest(id = schedule.id)

        this.scheduleService.deleteSchedule(request, object : ServiceResponseInterface<String> {
            override fun onResponse(response: String) {
                // The local copy is removed only after the server confirms. A failed delete leaves
                // the repository and the list unchanged and only reports the error.
                HubRepositoryLocator.repositories.scheduleRepository.removeBy(schedule.id)
                setupRecyclerView()
            }

            override fun onError(error: Throwable) {
                HTTPErrorHandler.handleError(context, error)
            }
        })
    }

    private fun deleteTrigger(trigger: AutomationTriggerData) {
        val request = DeleteTriggerByIdRequest(trigger.id)

        this.triggerService.deleteTrigger(request, object : ServiceResponseInterface<String> {
            override fun onResponse(response: String) {
                HubRepositoryLocator.repositories.triggerRepository.removeBy(trigger.id)
                setupRecyclerView()
            }

            override fun onError(error: Throwable) {
                HTTPErrorHandler.handleError(context, error)
            }
        })
    }

    private fun setScheduleEnabled(schedule: AutomationScheduleData, enabled: Boolean) {
        // The request copies every field of the schedule and replaces only enabled, so the whole
        // schedule is sent back with the new flag.
        val request = EditScheduleRequest(schedule.id, schedule.name, schedule.startTime
            ,schedule.daysOfWeek, schedule.executeOnce, schedule.interval, schedule.repeat
            ,schedule.securityLevel, schedule.action, enabled)

        this.scheduleService.editSchedule(request, object : ServiceResponseInterface<String> {
            override fun onResponse(response: String) {
                // The cached schedule is changed in place. If it is no longer in the repository,
                // nothing is updated. The list is not rebuilt, because the switch already shows
                // the new state.
                val localSchedule = HubRepositoryLocator.repositories.scheduleRepository.findBy(schedule.id) ?: return
                localSchedule.enabled = enabled
            }

            override fun onError(error: Throwable) {
                HTTPErrorHandler.handleError(activity, error)
            }
        })
    }

    private fun reloadAutomations() {
        // Schedules are loaded inside the triggers callback, so the two loads run one after the
        // other, not in parallel. The list is rebuilt if either reports a load: for example,
        // triggersLoaded false and schedulesLoaded true still rebuilds, while both false leaves
        // the list as it is.
        HubRepositoryLocator.repositories.triggerRepository.loadTriggers {
            triggersLoaded -> HubRepositoryLocator.repositories.scheduleRepository.loadSchedules {
            schedulesLoaded -> if (triggersLoaded || schedulesLoaded) setupRecyclerView()
        } }
    }

    // endregion - Methods

    // region - Lifecycle Callbacks

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_automation_list, container, false)
        // The binding is created from the already inflated view, so the layout is inflated once
        // and then bound.
        this.binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupClickListeners()
        this.setupRecyclerView()
        this.reloadAutomations()
        // Registration happens last, after the first list build. It is paired with unregister in
        // onDestroyView, which runs before super, so update events do not reach a view that has
        // been torn down.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    // endregion - Lifecycle Callbacks

}
