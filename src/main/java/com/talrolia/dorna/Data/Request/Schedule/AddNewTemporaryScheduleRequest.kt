/*
 * Carries timeout, interval and repeat counts plus one action, with no name or weekdays.
 */
package com.talrolia.dorna.Data.Request.Schedule

import com.talrolia.dorna.Data.Response.Automation.Action.BaseAutomationActionData

data class AddNewTemporaryScheduleRequest (

    val timeout : Int,
    val interval : Int,
    val repeat : Int,
    val action : BaseAutomationActionData

)
