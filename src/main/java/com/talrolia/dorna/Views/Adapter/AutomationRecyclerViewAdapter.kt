/*
 * Lists automation triggers followed by schedules in one RecyclerView, and both kinds use the same
 * row layout and view holder type. The row kind is derived only from position, and
 * onBindViewHolder uses it to choose which array to read and at what index. Scene and device names
 * are looked up in the hub repositories each time a row is bound. onClick dispatches on the
 * clicked view's tag, which binding sets on the remove button, while schedule checkbox changes go
 * to a separate listener.
 */
package com.talrolia.dorna.Views.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.Data.Response.Automation.Action.AutomationActionVerbType
import com.talrolia.dorna.Data.Response.Automation.Action.EndpointActionData
import com.talrolia.dorna.Data.Response.Automation.Action.SceneActionData
import com.talrolia.dorna.Data.Response.Automation.AutomationScheduleData
import com.talrolia.dorna.Data.Response.Automation.Trigger.AutomationTriggerData
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.Views.ViewHolders.ItemTriggerViewHolder

class AutomationRecyclerViewAdapter(
    private var triggers: Array<AutomationTriggerData>,
    private var schedules: Array<AutomationScheduleData>,
    private val triggerOnItemClickListener: ItemClickListener<AutomationTriggerData>,
    private val scheduleOnItemClickListener: ItemClickListener<AutomationScheduleData>,
    private val scheduleOnCheckBoxChangeListener: ScheduleOnCheckedChangeListener
) : RecyclerView.Adapter<ItemTriggerViewHolder>(), View.OnClickListener {

    companion object {
        val ITEM_TYPE_TRIGGER = 1
        val ITEM_TYPE_SCHEDULE = 0
    }
    /**
     * Triggers and schedules share one index space, so the count is their sum; two empty arrays
     * give zero rows.
     */
    override fun getItemCount(): Int {
        return triggers.size + schedules.size
    }

    /**
     * Positions below triggers.size are triggers; for example, with 2 triggers and 3 schedules,
     * positions 0 and 1 are triggers and positions 2 to 4 are schedules.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < triggers.size) {
            ITEM_TYPE_TRIGGER
        } else {
            ITEM_TYPE_SCHEDULE
        }
    }

    /**
     * A view whose tag is neither item type is ignored, and so is a null view.
     */
    override fun onClick(v: View?) {
        when (val item = v?.tag) {
            is AutomationTriggerData -> triggerOnItemClickListener.itemClicked(item)
            is AutomationScheduleData -> scheduleOnItemClickListener.itemClicked(item)
        }
    }

    override fun onBindViewHolder(holder: ItemTriggerViewHolder, position: Int) {
        // Cleared first so that setting isChecked below on a recycled holder does not fire the
        // listener bound for an earlier schedule.
        holder.checkbox.setOnCheckedChangeListener(null)
        if (getItemViewType(position) == ITEM_TYPE_TRIGGER) {
            // bind trigger here
            val automationTriggerData = triggers[position]
            holder.removeButton?.tag = automationTriggerData

            // Trigger rows always show as checked and cannot be toggled.
            holder.checkbox.isChecked = true
            holder.checkbox.isEnabled = false

            val deviceData = HubRepositoryLocator.repositories.deviceRepository.findBy(
                automationTriggerData.source.mac
            )
            // A missing device or endpoint leaves these values null, and the string template then
            // prints null in place of the name.
            val endpoint = deviceData?.endpointBases?.firstOrNull{ it.id == automationTriggerData.source.endpointId }
            holder.triggerTextView.text = "SENSOR: ${deviceData?.name}-${endpoint?.name}"

            // The cast relies on the verb matching the action's class; any other verb leaves the
            // action text unchanged.
            if (automationTriggerData.action.verb == AutomationActionVerbType.RECALL.type) {
                val sceneData = HubRepositoryLocator.repositories.sceneRepository.findBy((automationTriggerData.action as SceneActionData).sceneId)
                holder.actionTextView.text = "SCN: ${sceneData?.name}"

            } else if (automationTriggerData.action.verb == AutomationActionVerbType.STATE.type) {
                val deviceData = HubRepositoryLocator.repositories.deviceRepository.findBy(
                    (automationTriggerData.action as EndpointActionData).macAddress
                )
                holder.actionTextView.text = "DEV: ${deviceData?.name}"
            }

        } else if (getItemViewType(position) == ITEM_TYPE_SCHEDULE) {
            // bind schedule here
            val index = position - triggers.size
            // Schedules come after the triggers, so with 2 triggers, position 3 reads
            // schedules[1].
            val automationScheduleData = schedules[index]
            holder.removeButton?.tag = automationScheduleData

            holder.checkbox.isChecked = automationScheduleData.enabled
            holder.checkbox.isEnabled = true
            // The lambda captures the schedule bound to this row and passes it along with the new
            // checked state.
            holder.checkbox.setOnCheckedChangeListener { _, isChecked ->
                scheduleOnCheckBoxChangeListener.scheduleOnCheckedChangeListener(
                    automationScheduleData,
                    isChecked
                )
            }

            holder.triggerTextView.text = "SCHEDL: ${automationScheduleData.startTime}"

            if (automationScheduleData.action.verb == AutomationActionVerbType.RECALL.type) {
                val sceneData = HubRepositoryLocator.repositories.sceneRepository.findBy((automationScheduleData.action as SceneActionData).sceneId)
                holder.actionTextView.text = "SCN: ${sceneData?.name}"

            } else if (automationScheduleData.action.verb == AutomationActionVerbType.STATE.type) {
                val deviceData = HubRepositoryLocator.repositories.deviceRepository.findBy(
                    (automationScheduleData.action as EndpointActionData).macAddress
                )
                holder.actionTextView.text = "DEV: ${deviceData?.name}"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTriggerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_automation_list, parent, false)
        // The adapter is passed to the holder as a View.OnClickListener, which is how clicks can
        // reach onClick.
        return ItemTriggerViewHolder(view, this)
    }


    /**
     * Receives a schedule and its new checked state whenever a schedule row's checkbox changes
     * after binding.
     */
    interface ScheduleOnCheckedChangeListener {
        fun scheduleOnCheckedChangeListener(scheduleData: AutomationScheduleData, isChecked: Boolean)
    }
}
