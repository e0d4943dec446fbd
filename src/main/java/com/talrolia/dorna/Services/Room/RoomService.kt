/*
 * Wraps the room endpoints of a remote API. Each method picks a route template, fills any path
 * placeholder by plain string replacement, and hands the route, an HTTP method and a request body
 * to one shared Router. Router reports back through a RouterResponse. Errors go straight to the
 * caller's callback. Successful bodies are either parsed with Gson into RoomData or
 * BaseList<RoomData>, or passed on as raw strings. The callback is nullable: with null the request
 * is still sent, but its result is dropped.
 */
package com.talrolia.dorna.Services.Room

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Router.Router
import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Data.Request.Room.AddNewRoomRequest
import com.talrolia.dorna.Data.Request.Room.DeleteRoomByIdRequest
import com.talrolia.dorna.Data.Request.Room.EditRoomRequest
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Room.RoomData
import com.talrolia.dorna.Services.ServiceResponseInterface

class RoomService(val id: String): RoomServiceInterface {

    /**
     * Built once from the constructor's id and reused by every method, so all room requests go
     * through this single Router instance.
     */
    private val router = Router(id = id)

    /**
     * Route templates. The methods below fill {digest} and {room_id}; {api_version} is left in the
     * string handed to Router.
     */
    companion object {
        const val API_ADD_NEW_ROOM = "api/{api_version}/rooms/new"
        const val API_DELETE_ROOM = "api/{api_version}/rooms/"
        const val API_EDIT_ROOM = "api/{api_version}/rooms/"
        const val API_GET_ALL_ROOMS = "api/{api_version}/rooms/{digest}"
        const val API_GET_ROOM_BY_ID = "api/{api_version}/rooms/id/{room_id}"
    }

    /**
     * Sends the request model as the POST body and parses the reply into a RoomData for the
     * callback.
     */
    override fun addNewRoom(requestModel: AddNewRoomRequest, response: ServiceResponseInterface<RoomData>?) {
        router.request(
            route = API_ADD_NEW_ROOM,
            method = HTTPMethodType.POST,
            data = requestModel,
            object : RouterResponse{
                override fun onError(error: Throwable) {
                    response?.onError(error)
                }

                override fun onSuccess(responseString: String) {
                    // The anonymous TypeToken subclass gives Gson the target type at runtime.
                    val responseModel = Gson().fromJson<RoomData>(
                        responseString,
                        object : TypeToken<RoomData>() {}.type
                    )
                    response?.onResponse(responseModel)
                }
            }
        )
    }

    /**
     * Delete and edit pass the reply body through untouched as a String, leaving its
     * interpretation to the caller.
     */
    override fun deleteRoom(requestModel: DeleteRoomByIdRequest, response: ServiceResponseInterface<String>?) {
        router.request(
            route = API_DELETE_ROOM,
            method = HTTPMethodType.DELETE,
            data = requestModel,
            object : RouterResponse {
                override fun onError(error: Throwable) {
                    response?.onError(error)
                }

                override fun onSuccess(responseString: String) {
                    responseString.let {
                        response?.onResponse(responseString)
                    }
                }
            }
        )
    }

    /**
     * Same flow as deleteRoom, but with an EditRoomRequest as the POST body.
     */
    override fun editRoom(requestModel: EditRoomRequest, response: ServiceResponseInterface<String>?) {
        router.request(
            route = API_EDIT_ROOM,
            method = HTTPMethodType.POST,
            data = requestModel,
            object : RouterResponse {
                override fun onError(error: Throwable) {
                    response?.onError(error)
                }

                override fun onSuccess(responseString: String) {
                    responseString.let {
                        response?.onResponse(responseString)
                    }
                }
            }
        )
    }

    override fun getAllRooms(digest: String, response: ServiceResponseInterface<BaseList<RoomData>>?) {
        // The digest is inserted into the path, so digest "abc" gives api/{api_version}/rooms/abc.
        // A bare Any() goes as data and has no fields to send.
        router.request(
            route = API_GET_ALL_ROOMS.replace("{digest}", digest),
            method = HTTPMethodType.GET,
            data = Any(),
            object : RouterResponse {
                override fun onError(error: Throwable) {
                    response?.onError(error)
                }

                override fun onSuccess(responseString: String) {
                    // The anonymous TypeToken keeps the generic argument RoomData, which a plain
                    // class literal would lose to erasure, so list items come back as RoomData.
                    val responseModel = Gson().fromJson<BaseList<RoomData>>(
                        responseString,
                        object : TypeToken<BaseList<RoomData>>() {}.type
                    )
                    responseModel.let {
                        response?.onResponse(response = responseModel)
                    }
                }
            }
        )
    }

    /**
     * The roomId is substituted into the path, so "7" gives api/{api_version}/rooms/id/7. replace
     * swaps every occurrence, and the template holds one.
     */
    override fun getRoomById(roomId: String, response: ServiceResponseInterface<RoomData>?) {
        router.request(
            route = API_GET_ROOM_BY_ID.replace("{room_id}", roomId),
            method = HTTPMethodType.GET,
            data = Any(),
            object : RouterResponse {
                override fun onError(error: Throwable) {
                    response?.onError(error)
                }

                override fun onSuccess(responseString: String) {
                    val responseModel = Gson().fromJson<RoomData>(
                        responseString,
                        object : TypeToken<RoomData>() {}.type
                    )
                    responseModel.let {
                        response?.onResponse(response = responseModel)
                    }
                }
            }
        )
    }
}
