/*
 * Bundles a new schedule's timing, flags and one automation action.
 */
package com.talrolia.dorna.Data.Request.Schedule

import com.talrolia.dorna.Data.Response.Automation.Action.BaseAutomationActionData

/**
 * Generated equals and hashCode compare daysOfWeek by array identity, not contents.
 */
data class AddNewScheduleRequest (

    val name : String,
    val startTime : String,
    val daysOfWeek : Array<String>,
    val securityLevel : String,
    val hidden : Boolean,
    val interval : Int,
    val repeat : Int,
    val action : BaseAutomationActionData,
    val enable : Boolean

)
