/*
 * Sends group-management calls to a remote HTTP API through a Router bound to this service's id,
 * and hands each outcome to an optional caller callback. Each interface method picks an endpoint
 * path and an HTTP verb, passes the request model through, and supplies a RouterResponse that
 * relays onError unchanged. onSuccess either forwards the raw body string or first parses it with
 * Gson into GroupData or BaseList<GroupData>. The two thermostat calls hand the callback to
 * dedicated handler objects instead of inline ones. Path templates live in the companion object,
 * and only {digest} and {group_id} are filled in here.
 */
package com.talrolia.dorna.Services.Group

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Router.Router
import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Data.Request.Group.AddNewGroupRequest
import com.talrolia.dorna.Data.Request.Group.AssignDeviceToGroupRequest
import com.talrolia.dorna.Data.Request.Group.DeleteDeviceFromAllGroupsRequest
import com.talrolia.dorna.Data.Request.Group.DeleteDeviceFromGroupRequest
import com.talrolia.dorna.Data.Request.Group.DeleteGroupRequest
import com.talrolia.dorna.Data.Request.Group.EditGroupRequest
import com.talrolia.dorna.Data.Request.Group.GroupStateChangeRequest
import com.talrolia.dorna.Data.Request.Group.SetGroupTempratureRequest
import com.talrolia.dorna.Data.Request.Group.SetGroupThermostatFanRequest
import com.talrolia.dorna.Data.Request.Group.SetGroupThermostatModeRequest
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.Services.ServiceResponseInterface

class GroupService (private val serviceId: String): GroupServiceInterface {

    /**
     * One Router is built per service instance from serviceId and is shared by every request this
     * instance sends.
     */
    private val router = Router(serviceId)

    val id: String
        get() = serviceId

    /**
     * The caller's callback is nullable, and every forward uses ?. on it, so passing null still
     * sends the request but drops both the result and any error.
     */
    override fun addNewGroup(requestModel: AddNewGroupRequest, response: ServiceResponseInterface<GroupData>?) {
        router.request(API_ADD_NEW_GROUP, HTTPMethodType.POST, requestModel, object :
            RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                // An anonymous TypeToken subclass captures the full target type at runtime for
                // Gson; this pattern matters most for generic targets such as BaseList<GroupData>.
                val type = object: TypeToken<GroupData>() {}.type
                // The whole body is parsed before the callback runs, and fromJson is not wrapped
                // in a try here, so a parse exception is not passed to response.onError by this
                // code.
                val groupData: GroupData = Gson().fromJson(responseString, type)
                response?.onResponse(groupData)
            }
        })
    }

    /**
     * This call uses the same path template as deleteDeviceFromGroup, so only POST versus DELETE
     * tells the server which action is meant.
     */
    override fun assignDeviceToGroup(requestModel: AssignDeviceToGroupRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_ASSIGN_DEVICE_TO_GROUP, HTTPMethodType.POST, requestModel, object :
            RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }

    /**
     * The body is relayed verbatim as a String, with no parsing, as in most calls below.
     */
    override fun deleteDeviceFromAllGroups(requestModel: DeleteDeviceFromAllGroupsRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_DELETE_DEVICE_FROM_ALL_GROUPS, HTTPMethodType.DELETE, requestModel, object :
            RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }

    override fun deleteDeviceFromGroup(requestModel: DeleteDeviceFromGroupRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_DELETE_DEVICE_FROM_GROUP, HTTPMethodType.DELETE, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }

    /**
     * This call shares its path with editGroup, and the verb again decides the action: DELETE
     * here, POST there.
     */
    override fun deleteGroup(requestModel: DeleteGroupRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_DELETE_GROUP, HTTPMethodType.DELETE, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }

    override fun editGroup(requestModel: EditGroupRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_EDIT_GROUP, HTTPMethodType.POST, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }

    /**
     * The digest is put into the path rather than the body, and a bare Any() is sent as the
     * request model because a GET carries no payload.
     */
    override fun getAllGroups(digest: String, response: ServiceResponseInterface<BaseList<GroupData>>?) {
        // With ignoreCase set to false, only the exact lowercase "{digest}" is replaced, and every
        // occurrence of it is. For example, digest "abc" turns "api/{api_version}/groups/{digest}"
        // into "api/{api_version}/groups/abc", while {api_version} is left as it is.
        router.request(API_GET_ALL_GROUPS.replace("{digest}", digest, false), HTTPMethodType.GET, Any(), object : RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                // The generic type is needed here so that Gson builds GroupData elements inside
                // BaseList.
                val type = object: TypeToken<BaseList<GroupData>>() {}.type
                val groupData: BaseList<GroupData> = Gson().fromJson(responseString, type)
                response?.onResponse(groupData)
            }
        })
    }

    /**
     * Unlike getAllGroups, the single-group lookup returns the raw body string and does not parse
     * it into GroupData.
     */
    override fun getGroupById(groupId: String, response: ServiceResponseInterface<String>?) {
        // The groupId is inserted into the path as given, with no escaping, so characters such as
        // "/" in it would change the path.
        router.request(API_GET_GROUP_BY_ID.replace("{group_id}", groupId, false), HTTPMethodType.GET, Any(), object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }

    /**
     * Brightness, color, color temperature and state all take the same GroupStateChangeRequest;
     * the endpoint path alone decides which attribute the server applies.
     */
    override fun setGroupBrightness(requestModel: GroupStateChangeRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_SET_GROUP_BRIGHTNESS, HTTPMethodType.POST, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }

    override fun setGroupColor(requestModel: GroupStateChangeRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_SET_GROUP_COLOR, HTTPMethodType.POST, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }

    override fun setGroupColorTemp(requestModel: GroupStateChangeRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_SET_GROUP_COLOR_TEMP, HTTPMethodType.POST, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }

    override fun setGroupState(requestModel: GroupStateChangeRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_SET_GROUP_STATE, HTTPMethodType.POST, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }

    /**
     * Temperature uses its own request model and the /groups/temperature path.
     */
    override fun setGroupTemprature(requestModel: SetGroupTempratureRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_SET_GROUP_TEMP, HTTPMethodType.POST, requestModel, object : RouterResponse{
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }

    override fun setGroupThermostatFan(requestModel: SetGroupThermostatFanRequest, response: ServiceResponseInterface<String>?) {
        // Response handling for the fan call is done by SetGroupThermostatFanResponseHandler,
        // which is given the caller's nullable callback.
        router.request(API_SET_GROUP_THERMOSTAT_FAN, HTTPMethodType.POST, requestModel, SetGroupThermostatFanResponseHandler(response))
    }

    override fun setGroupThermostatMode(requestModel: SetGroupThermostatModeRequest, response: ServiceResponseInterface<String>?) {
        // The mode call works the same way through SetGroupThermostatModeResponseHandler.
        router.request(API_SET_GROUP_THERMOSTAT_MODE, HTTPMethodType.POST, requestModel, SetGroupThermostatModeResponseHandler(response))
    }

    /**
     * Every template starts with an {api_version} placeholder that no method in this class
     * replaces. Several templates repeat on purpose, and the callers pair each one with a distinct
     * verb.
     */
    companion object {
        const val API_ADD_NEW_GROUP                   = "api/{api_version}/groups/new"
        const val API_ASSIGN_DEVICE_TO_GROUP          = "api/{api_version}/groups/assign"
        /**
         * This is the assign path with /all appended; it is used with DELETE to remove a device
         * from every group at once.
         */
        const val API_DELETE_DEVICE_FROM_ALL_GROUPS   = "api/{api_version}/groups/assign/all"
        /**
         * This value matches API_ASSIGN_DEVICE_TO_GROUP, and the two are told apart only by the
         * HTTP method.
         */
        const val API_DELETE_DEVICE_FROM_GROUP        = "api/{api_version}/groups/assign"
        const val API_DELETE_GROUP                    = "api/{api_version}/groups"
        /**
         * This value matches API_DELETE_GROUP, and editGroup tells the two apart by using POST.
         */
        const val API_EDIT_GROUP                      = "api/{api_version}/groups"
        /**
         * If a digest were ever the literal "new", "assign", "id" or "brightness", this GET would
         * hit the same path as another group endpoint, though with GET instead of POST or DELETE.
         */
        const val API_GET_ALL_GROUPS                  = "api/{api_version}/groups/{digest}"
        /**
         * The /id/ segment keeps a group id from matching the {digest} pattern above.
         */
        const val API_GET_GROUP_BY_ID                 = "api/{api_version}/groups/id/{group_id}"
        const val API_SET_GROUP_BRIGHTNESS            = "api/{api_version}/groups/brightness"
        const val API_SET_GROUP_COLOR                 = "api/{api_version}/groups/color"
        const val API_SET_GROUP_COLOR_TEMP            = "api/{api_version}/groups/colorTemp"
        const val API_SET_GROUP_STATE                 = "api/{api_version}/groups/state"
        const val API_SET_GROUP_TEMP                  = "api/{api_version}/groups/temperature"
        const val API_SET_GROUP_THERMOSTAT_FAN        = "api/{api_version}/groups/thermostatfan"
        const val API_SET_GROUP_THERMOSTAT_MODE       = "api/{api_version}/groups/thermostatmode"
    }
}
