/*
 * Describes one automation schedule: its start time, weekdays, run-once flag, interval, repeat
 * count, security level as a string, and the action to run. Only enabled can be changed after
 * construction.
 */
package com.talrolia.dorna.Data.Response.Automation

import com.talrolia.dorna.Data.Response.Automation.Action.BaseAutomationActionData

data class AutomationScheduleData(
    val id: String,
    val name: String,
    val startTime: String,
    val daysOfWeek: Array<String>,
    val executeOnce: Boolean,
    val interval: Int,
    val repeat: Int,
    val securityLevel: String,
    val action: BaseAutomationActionData,
    var enabled: Boolean
)
