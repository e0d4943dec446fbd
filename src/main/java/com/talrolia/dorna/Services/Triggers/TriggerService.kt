/*
 * Sends trigger create, read, edit and delete calls through a Router built from the service id,
 * each to one of the companion path templates, and reports results through
 * ServiceResponseInterface callbacks. Router errors pass straight to onError. Add, get-all and
 * get-by-id parse the reply with a Gson carrying BaseAutomationActionCustomDeserializer, so each
 * trigger's actions come back as their verb-specific subtypes. Delete and edit return the raw
 * reply string. The callback is nullable, and a null callback means the result is not delivered
 * anywhere.
 */
package com.talrolia.dorna.Services.Triggers

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Router.Router
import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Data.Request.Trigger.AddNewTriggerRequest
import com.talrolia.dorna.Data.Request.Trigger.DeleteTriggerByIdRequest
import com.talrolia.dorna.Data.Request.Trigger.EditTriggerRequest
import com.talrolia.dorna.Data.Response.Automation.Action.BaseAutomationActionData
import com.talrolia.dorna.Data.Response.Automation.Trigger.AutomationTriggerData
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Services.ServiceResponseInterface

class TriggerService: TriggerServiceInterface {
    /**
     * The same id is handed to the Router, so it fixes which Router this service talks through.
     */
    val id: String
    /**
     * Assigned in the only constructor; calls still go through ?. because the property is declared
     * nullable.
     */
    private var router: Router? = null

    constructor(id: String)
    {
        this.id = id
        router = Router(id)
    }

    override fun addNewTrigger(
        requestModel: AddNewTriggerRequest,
        response: ServiceResponseInterface<AutomationTriggerData>?
    ) {
        // requestModel goes to the Router as-is, with POST on the "new" path.
        router?.request(API_ADD_NEW_TRIGGER, HTTPMethodType.POST, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                // A fresh Gson is built per reply. The adapter must be registered before create(),
                // or actions would be read without the verb-based choice of subtype.
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(BaseAutomationActionData::class.java, BaseAutomationActionCustomDeserializer())
                val gson = gsonBuilder.create()
                // If the string is not valid JSON for this type, fromJson throws inside onSuccess,
                // and that exception is not passed to response.onError here.
                val data: AutomationTriggerData = gson.fromJson(responseString, object :
                    TypeToken<AutomationTriggerData>() {}.type)
                response?.onResponse(data)
            }
        })
    }

    override fun deleteTrigger(
        requestModel: DeleteTriggerByIdRequest,
        response: ServiceResponseInterface<String>?
    ) {
        // Delete shares its path with edit; only the HTTP method and request model differ.
        router?.request(API_DELETE_TRIGGER, HTTPMethodType.DELETE, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                // The reply is forwarded unparsed.
                response?.onResponse(responseString)
            }
        })
    }

    override fun editTrigger(requestModel: EditTriggerRequest, response: ServiceResponseInterface<String>?) {
        // Edit is a POST to the same path that delete uses with DELETE.
        router?.request(API_EDIT_TRIGGER, HTTPMethodType.POST, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }
        })
    }

    override fun getAllTriggers(digest: String, response: ServiceResponseInterface<BaseList<AutomationTriggerData>>?) {
        // Only {digest} is filled in here, matched case-sensitively: digest "abc" gives
        // "api/{api_version}/triggers/abc". Any() stands as an empty request model for the GET.
        router?.request(API_GET_ALL_TRIGGERS.replace("{digest}", digest, false), HTTPMethodType.GET, Any(), object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }
            override fun onSuccess(responseString: String) {
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(BaseAutomationActionData::class.java, BaseAutomationActionCustomDeserializer())
                val gson = gsonBuilder.create()
                // The TypeToken subclass keeps the BaseList element type, which a plain class
                // literal would lose to erasure, so every list item is read as
                // AutomationTriggerData with typed actions.
                val data: BaseList<AutomationTriggerData> = gson.fromJson(responseString, object :
                    TypeToken<BaseList<AutomationTriggerData>>() {}.type)
                response?.onResponse(data)
            }
        })
    }

    override fun getTriggerById(
        triggerId: String,
        response: ServiceResponseInterface<AutomationTriggerData>?
    ) {
        // triggerId fills {schedule_id}: "7" gives "api/{api_version}/triggers/id/7".
        router?.request(API_GET_TRIGGER_BY_ID.replace("{schedule_id}", triggerId, false), HTTPMethodType.GET, Any(), object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(BaseAutomationActionData::class.java, BaseAutomationActionCustomDeserializer())
                val gson = gsonBuilder.create()
                val data: AutomationTriggerData = gson.fromJson(responseString, object :
                    TypeToken<AutomationTriggerData>() {}.type)
                response?.onResponse(data)
            }
        })
    }

    /**
     * The {api_version} placeholder in each template is not replaced anywhere in this class.
     */
    companion object
    {
        const val API_ADD_NEW_TRIGGER = "api/{api_version}/triggers/new"
        const val API_EDIT_TRIGGER = "api/{api_version}/triggers/"
        const val API_DELETE_TRIGGER = "api/{api_version}/triggers/"
        const val API_GET_ALL_TRIGGERS = "api/{api_version}/triggers/{digest}"
        const val API_GET_TRIGGER_BY_ID = "api/{api_version}/triggers/id/{schedule_id}"
    }
}
