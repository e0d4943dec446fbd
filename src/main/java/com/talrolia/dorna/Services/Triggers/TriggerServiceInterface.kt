/*
 * Declares the trigger operations TriggerService implements: add, delete, edit, list by digest and
 * fetch by id. Each returns nothing and reports later through a nullable callback. Add and both
 * reads deliver parsed trigger data, while delete and edit deliver the raw response string.
 */
package com.talrolia.dorna.Services.Triggers

import com.talrolia.dorna.Data.Request.Trigger.AddNewTriggerRequest
import com.talrolia.dorna.Data.Request.Trigger.DeleteTriggerByIdRequest
import com.talrolia.dorna.Data.Request.Trigger.EditTriggerRequest
import com.talrolia.dorna.Data.Response.Automation.Trigger.AutomationTriggerData
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Services.ServiceResponseInterface

interface TriggerServiceInterface {
    fun addNewTrigger(
        requestModel: AddNewTriggerRequest,
        response: ServiceResponseInterface<AutomationTriggerData>?
    )

    fun deleteTrigger(requestModel: DeleteTriggerByIdRequest, response: ServiceResponseInterface<String>?)

    fun editTrigger(requestModel: EditTriggerRequest, response: ServiceResponseInterface<String>?)

    fun getAllTriggers(digest: String, response: ServiceResponseInterface<BaseList<AutomationTriggerData>>?)

    fun getTriggerById(triggerId: String, response: ServiceResponseInterface<AutomationTriggerData>?)
}
