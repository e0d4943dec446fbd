/*
 * Bundles trigger type, security level, delay, source and action into one value; the source and
 * action types come from the response packages.
 */
package com.talrolia.dorna.Data.Request.Trigger

import com.talrolia.dorna.Data.Response.Automation.Action.BaseAutomationActionData
import com.talrolia.dorna.Data.Response.Automation.Trigger.TriggerSourceData

data class AddNewTriggerRequest(
    val triggerType: String,
    val securityLevel: String,
    val delay: Int,
    val source: TriggerSourceData,
    val action: BaseAutomationActionData
)
