/*
 * Carries the schedule id as a String, unlike the Int scene ids.
 */
package com.talrolia.dorna.Data.Request.Schedule

data class DeleteScheduleByIdRequest (

    val id : String
)
