/*
 * Declares the asynchronous schedule operations that ScheduleService implements. Each call takes a
 * request model or identifier plus a nullable listener, returns nothing, and reports later through
 * ServiceResponseInterface. Create and lookup calls deliver parsed schedule data, while delete and
 * edit deliver a plain String.
 */
package com.talrolia.dorna.Services.Shedules

import com.talrolia.dorna.Data.Request.Schedule.AddNewScheduleRequest
import com.talrolia.dorna.Data.Request.Schedule.AddNewTemporaryScheduleRequest
import com.talrolia.dorna.Data.Request.Schedule.DeleteScheduleByIdRequest
import com.talrolia.dorna.Data.Request.Schedule.EditScheduleRequest
import com.talrolia.dorna.Data.Response.Automation.AutomationScheduleData
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Services.ServiceResponseInterface

interface ScheduleServiceInterface {
    fun addNewSchedule(
        requestModel: AddNewScheduleRequest,
        response: ServiceResponseInterface<AutomationScheduleData>?
    )
    fun addTemporarySchedule(
        requestModel: AddNewTemporaryScheduleRequest,
        response: ServiceResponseInterface<AutomationScheduleData>?
    )
    fun deleteSchedule(
        requestModel: DeleteScheduleByIdRequest,
        response: ServiceResponseInterface<String>?
    )
    fun editSchedule(
        requestModel: EditScheduleRequest,
        response: ServiceResponseInterface<String>?
    )
    /**
     * In the implementation the digest becomes a path segment of the GET URL rather than part of a
     * request body.
     */
    fun getAllSchedules(
        digest: String,
        response: ServiceResponseInterface<BaseList<AutomationScheduleData>>?
    )
    fun getScheduleById(
        scheduleId: String,
        response: ServiceResponseInterface<AutomationScheduleData>?
    )
}
