/*
 * Immutable trigger record linking a source endpoint to one action, with a delay and a security
 * level; action is typed as the base class, so any action subclass fits, and triggerType is a raw
 * String rather than the TriggerType enum.
 */
package com.talrolia.dorna.Data.Response.Automation.Trigger

import com.talrolia.dorna.Data.Response.Automation.Action.BaseAutomationActionData

data class AutomationTriggerData(
    val id:String,
    val action:BaseAutomationActionData,
    val source:TriggerSourceData,
    val delay:Int,
    val triggerType:String,
    val securityLevel:String,
)
