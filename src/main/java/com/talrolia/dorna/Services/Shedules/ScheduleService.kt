/*
 * Wraps six schedule endpoints as callback calls on a Router built from the service id. Each
 * method picks a path and HTTP method, then hands the request model to router.request; GETs send
 * an empty Any() body instead. The outcome is relayed to an optional ServiceResponseInterface, and
 * router errors are forwarded unchanged to onError. On success, the create, temporary-create and
 * lookup calls parse the body with a Gson instance carrying BaseAutomationActionCustomDeserializer
 * for BaseAutomationActionData. Delete and edit pass the raw response string through. A null
 * listener still sends the request but drops the result.
 */
package com.talrolia.dorna.Services.Shedules

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Router.Router
import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Data.Request.Schedule.AddNewScheduleRequest
import com.talrolia.dorna.Data.Request.Schedule.AddNewTemporaryScheduleRequest
import com.talrolia.dorna.Data.Request.Schedule.DeleteScheduleByIdRequest
import com.talrolia.dorna.Data.Request.Schedule.EditScheduleRequest
import com.talrolia.dorna.Data.Response.Automation.Action.BaseAutomationActionData
import com.talrolia.dorna.Data.Response.Automation.AutomationScheduleData
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.Triggers.BaseAutomationActionCustomDeserializer

class ScheduleService(val id: String) : ScheduleServiceInterface {
    /**
     * One Router per service instance, created with the id the service was given; every method in
     * this class sends through it.
     */
    private val router: Router = Router(id)

    override fun addNewSchedule(
        requestModel: AddNewScheduleRequest,
        response: ServiceResponseInterface<AutomationScheduleData>?
    ) {
        router.request(API_ADD_NEW_SCHEDULE, HTTPMethodType.POST, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                // A fresh Gson is built on each success, and its registered adapter routes
                // BaseAutomationActionData values nested in the schedule JSON through the custom
                // deserializer instead of default reflection. JSON that fails to parse throws out
                // of onSuccess and is not passed to response.onError.
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(BaseAutomationActionData::class.java, BaseAutomationActionCustomDeserializer())
                val customGson = gsonBuilder.create()
                val data = customGson.fromJson<AutomationScheduleData>(
                    responseString,
                    object : TypeToken<AutomationScheduleData>() {}.type)
                response?.onResponse(data)
            }
        })
    }

    override fun addTemporarySchedule(
        requestModel: AddNewTemporaryScheduleRequest,
        response: ServiceResponseInterface<AutomationScheduleData>?
    ) {
        router.request(API_ADD_TEMPORARY_SCHEDULE, HTTPMethodType.POST, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            // Same parsing as addNewSchedule; only the endpoint and request type differ.
            override fun onSuccess(responseString: String) {
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(BaseAutomationActionData::class.java, BaseAutomationActionCustomDeserializer())
                val customGson = gsonBuilder.create()
                val data = customGson.fromJson<AutomationScheduleData>(
                    responseString,
                    object : TypeToken<AutomationScheduleData>() {}.type)
                response?.onResponse(data)
            }
         })
    }

    override fun deleteSchedule(
        requestModel: DeleteScheduleByIdRequest,
        response: ServiceResponseInterface<String>?
    ) {
        router.request(API_DELETE_SCHEDULE, HTTPMethodType.DELETE, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            // No parsing: the listener gets the server's body text as is and must interpret it
            // itself.
            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }
        })
    }

    override fun editSchedule(
        requestModel: EditScheduleRequest,
        response: ServiceResponseInterface<String>?
    ) {
        // Edit uses the same path string as delete and is told apart only by POST versus DELETE;
        // the path itself carries no schedule id.
        router.request(API_EDIT_SCHEDULE, HTTPMethodType.POST, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }
         })
    }

    override fun getAllSchedules(
        digest: String,
        response: ServiceResponseInterface<BaseList<AutomationScheduleData>>?
    ) {
        // Only the {digest} placeholder is filled here and {api_version} is left as is, so digest
        // "abc" gives api/{api_version}/schedules/abc.
        router.request(API_GET_ALL_SCHEDULES.replace("{digest}", digest), HTTPMethodType.GET, Any(), object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(BaseAutomationActionData::class.java, BaseAutomationActionCustomDeserializer())
                val customGson = gsonBuilder.create()
                // The anonymous TypeToken subclass keeps the generic argument of
                // BaseList<AutomationScheduleData>, which a plain class literal would lose to
                // erasure, so list items are built as AutomationScheduleData.
                val data = customGson.fromJson<BaseList<AutomationScheduleData>>(
                    responseString,
                    object : TypeToken<BaseList<AutomationScheduleData>>() {}.type)
                response?.onResponse(data)
            }
         })
    }

    override fun getScheduleById(
        scheduleId: String,
        response: ServiceResponseInterface<AutomationScheduleData>?
    ) {
        // The false argument keeps the {schedule_id} match case-sensitive; scheduleId is inserted
        // as given, so "42" yields api/{api_version}/schedules/id/42.
        router.request(API_GET_SCHEDULE_BY_ID.replace("{schedule_id}", scheduleId, false), HTTPMethodType.GET, Any(), object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(BaseAutomationActionData::class.java, BaseAutomationActionCustomDeserializer())
                val customGson = gsonBuilder.create()
                val data = customGson.fromJson<AutomationScheduleData>(
                    responseString,
                    object : TypeToken<AutomationScheduleData>() {}.type)
                response?.onResponse(data)
            }

        })
    }



    /**
     * Paths are relative and keep the {api_version} token; no method in this class replaces it.
     */
    companion object{
        const val API_ADD_NEW_SCHEDULE = "api/{api_version}/schedules/new"
        const val API_ADD_TEMPORARY_SCHEDULE = "api/{api_version}/schedules/temporary"
        const val API_DELETE_SCHEDULE = "api/{api_version}/schedules/"
        const val API_EDIT_SCHEDULE = "api/{api_version}/schedules/"
        const val API_GET_ALL_SCHEDULES = "api/{api_version}/schedules/{digest}"
        const val API_GET_SCHEDULE_BY_ID = "api/{api_version}/schedules/id/{schedule_id}"
    }
}
