/*
 * Lets the user pick one scene from a grid and saves it as the recall action of either a schedule
 * or an event trigger, depending on a flag in the fragment arguments. onViewCreated wires the back
 * and save buttons, fills the grid from the sorted scene repository, then copies the argument
 * bundle into the public fields. A tap on a scene only records it in selectedScene. Save either
 * asks for a scene or goes through save to saveSchedule or saveTrigger. Each of these sends one
 * request through its service; on success it pops the add-trigger and add-schedule back-stack
 * entries and posts an AutomationsUpdateEvent.
 */
package com.talrolia.dorna.Views.Fragment.Automation

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.Data.Request.Schedule.AddNewScheduleRequest
import com.talrolia.dorna.Data.Request.Trigger.AddNewTriggerRequest
import com.talrolia.dorna.Data.Response.Automation.Action.AutomationActionVerbType
import com.talrolia.dorna.Data.Response.Automation.Action.SceneActionData
import com.talrolia.dorna.Data.Response.Automation.AutomationScheduleData
import com.talrolia.dorna.Data.Response.Automation.Trigger.AutomationTriggerData
import com.talrolia.dorna.Data.Response.Automation.Trigger.TriggerSourceData
import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.AutomationsUpdateEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.Shedules.ScheduleService
import com.talrolia.dorna.Services.Triggers.TriggerService
import com.talrolia.dorna.Views.Adapter.SelectableSceneRecyclerViewAdapter
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Utils.ItemClickListener

import org.greenrobot.eventbus.EventBus

class ChooseAutomationSceneFragment : BaseFragment(){
    var triggerType : String = ""
    var securityLevel : String = ""
    var delay : Int = 0
    var sourceEndpoint : Int = 0
    var sourceMac : String = ""
    /**
     * Both services are built when the fragment is constructed, using the current hub serial
     * number; the !! makes construction throw if no hub serial is available.
     */
    private val triggerService : TriggerService = TriggerService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    private val scheduleService : ScheduleService = ScheduleService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    /**
     * Decides which group of fields readArguments fills and which save path runs; the fields of
     * the other group keep their defaults.
     */
    var isScheduleTrigger = false
    var daysOfWeek = arrayOf<String>()
    var startTime : String = ""
    var interval : Int = 0
    var repeat : Int = 0
    /**
     * Set only by a grid tap and never cleared; the save click checks it for null first, and the
     * !! reads in both save methods depend on that check.
     */
    var selectedScene : SceneData? = null

    private fun saveSchedule(){
        // Disabled before the request so further taps don't start a second request while this one
        // is pending; only onError turns it back on, since success leaves the screen.
        requireView().findViewById<TextView>(R.id.save).isEnabled = false
        val newSchedule = AddNewScheduleRequest(
            "",
            startTime,
            daysOfWeek,
            securityLevel,
            false,
            interval,
            repeat,
            SceneActionData(
                verb = AutomationActionVerbType.RECALL.type,
                sceneId = selectedScene!!.id,
                groupId = selectedScene!!.groupId
            ),
            true
        )
        // The schedule's action recalls the chosen scene by its id and group id, the same action
        // the trigger path builds.
        scheduleService.addNewSchedule(newSchedule, object : ServiceResponseInterface<AutomationScheduleData>{
            override fun onError(throwable: Throwable) {
                // The view may already be gone when the callback arrives, so safe calls are used
                // here instead of requireView.
                view?.findViewById<TextView>(R.id.save)?.isEnabled = true
                HTTPErrorHandler.handleError(activity, throwable)
            }

            override fun onResponse(response: AutomationScheduleData) {
                // The back stack is popped before the update event is posted, so listeners react
                // after this screen and the flow behind it are closed.
                closeTriggerFragments()
                EventBus.getDefault().post(AutomationsUpdateEvent())
            }
        })
    }

    private fun saveTrigger(){
        requireView().findViewById<TextView>(R.id.save).isEnabled = false
        val newRequest = AddNewTriggerRequest(
            triggerType = triggerType,
            securityLevel = securityLevel,
            delay = delay,
            source = TriggerSourceData(
                mac = sourceMac,
                endpointId = sourceEndpoint
            ),
            action = SceneActionData(
                verb = AutomationActionVerbType.RECALL.type,
                sceneId = selectedScene!!.id,
                groupId = selectedScene!!.groupId
            )
        )
        // Source is the device MAC and endpoint read from the arguments; the action recalls the
        // selected scene.
        triggerService.addNewTrigger(newRequest, object : ServiceResponseInterface<AutomationTriggerData>{
            override fun onError(throwable: Throwable) {
                view?.findViewById<TextView>(R.id.save)?.isEnabled = true
                HTTPErrorHandler.handleError(activity, throwable)
            }

            override fun onResponse(response: AutomationTriggerData) {
                closeTriggerFragments()
                EventBus.getDefault().post(AutomationsUpdateEvent())
            }
        })
    }

    private fun closeTriggerFragments(){
        // POP_BACK_STACK_INCLUSIVE removes the named entry and everything above it, this fragment
        // included; both names are tried, and a name not on the back stack pops nothing.
        fragmentManager?.popBackStack(FragmentNames.ADD_TRIGGER.fragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager?.popBackStack(FragmentNames.ADD_SCHEDULE_TRIGGER.fragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun readArguments(){
        arguments?.let {
            // A missing flag reads as false, which selects the trigger path.
            isScheduleTrigger = it.getBoolean(AutomationBundleDataKey.IS_SCHEDULE_TRIGGER.value, false)
            if(isScheduleTrigger){
                // The !! reads throw if the bundle lacks that key; getInt without a default gives
                // 0 for a missing key.
                daysOfWeek = it.getStringArray(AutomationBundleDataKey.DAYS_OF_WEEK.value)!!
                startTime = it.getString(AutomationBundleDataKey.START_TIME.value, "")
                interval = it.getInt(AutomationBundleDataKey.INTERVAL.value, 0)
                repeat = it.getInt(AutomationBundleDataKey.REPEAT.value, 0)
            }else{
                triggerType = it.getString(AutomationBundleDataKey.TRIGGER_TYPE.value)!!
                delay = it.getInt(AutomationBundleDataKey.DELAY.value)
                sourceMac = it.getString(AutomationBundleDataKey.SOURCE_MAC.value)!!
                sourceEndpoint = it.getInt(AutomationBundleDataKey.SOURCE_ENDPOINT.value)
            }
            // Read for both paths, and required in both because of the !!.
            securityLevel = it.getString(AutomationBundleDataKey.SECURITY_LEVEL.value)!!
        }
    }

    private fun showSelectSceneDialog(){
        activity?.let {
            val builder = AlertDialog.Builder(it)
            val dialog = builder.create()
            dialog.setMessage(getString(R.string.please_select_a_scene))
            // The dialog only informs; its single button just dismisses it and nothing is saved.
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.dismiss), DialogInterface.OnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
            })
            dialog.show()
        }
    }

    private fun save(){
        if(isScheduleTrigger)
            saveSchedule()
        else
            saveTrigger()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must contain the back, save and list views looked up by id in the setup
        // methods.
        return inflater.inflate(R.layout.fragment_automation_choose_scene_from_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupRecyclerView()
        // Arguments are read after the listeners are set; this works because the fields are used
        // only when save is tapped, not during setup.
        readArguments()
    }

    fun setupRecyclerView(){
        // The !! throws if the repository's items are null; an empty list just shows an empty
        // grid.
        val list : Array<SceneData> = HubRepositoryLocator.repositories.sortedSceneRepository.items?.toTypedArray()!!
        val rv = requireView().findViewById<RecyclerView>(R.id.list)
        // Three columns per row in the scene grid.
        rv.layoutManager = GridLayoutManager(context, 3)
        rv.adapter = SelectableSceneRecyclerViewAdapter(
            list,
            object : ItemClickListener<SceneData> {
                override fun itemClicked(item: SceneData) {
                    Log.i("Scene", "Clicked")
                    // Each tap replaces the previous choice, so the last tapped scene is the one
                    // saved.
                    selectedScene = item
                }
            },
            object : View.OnLongClickListener {
                override fun onLongClick(p0: View?): Boolean {
                    Log.i("Scene", "Clicked")
                    // Returning true consumes the long click; it only logs.
                    return true
                }
            }
        )
    }

    fun setupViews(){
        requireView().findViewById<TextView>(R.id.back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                activity?.onBackPressed()
            }
        })
        requireView().findViewById<TextView>(R.id.save).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // An identity check against null, equivalent to != null here.
                if(selectedScene !== null)
                    save()
                else
                    showSelectSceneDialog()
            }
        })
    }

    /**
     * Only calls the superclass; the fields keep their values while the fragment instance lives.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
