/*
 * Has the same fields as AddNewTriggerRequest plus a leading id, so the generated equals and copy
 * also cover that id.
 */
package com.talrolia.dorna.Data.Request.Trigger

import com.talrolia.dorna.Data.Response.Automation.Action.BaseAutomationActionData
import com.talrolia.dorna.Data.Response.Automation.Trigger.TriggerSourceData

data class EditTriggerRequest(
    val id: String,
    val triggerType: String,
    val securityLevel: String,
    val delay: Int,
    val source: TriggerSourceData,
    val action: BaseAutomationActionData
)
