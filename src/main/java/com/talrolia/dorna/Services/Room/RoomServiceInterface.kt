/*
 * Declares the room operations a caller can request: add, delete, edit, list by digest and fetch
 * by id. Each method returns nothing and reports its outcome through a nullable
 * ServiceResponseInterface typed to the expected result. Delete and edit deliver a String; the
 * others deliver parsed room data.
 */
package com.talrolia.dorna.Services.Room

import com.talrolia.dorna.Data.Request.Room.AddNewRoomRequest
import com.talrolia.dorna.Data.Request.Room.DeleteRoomByIdRequest
import com.talrolia.dorna.Data.Request.Room.EditRoomRequest
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Room.RoomData
import com.talrolia.dorna.Services.ServiceResponseInterface

interface RoomServiceInterface {
    fun addNewRoom(requestModel: AddNewRoomRequest, response: ServiceResponseInterface<RoomData>?)
    fun deleteRoom(requestModel: DeleteRoomByIdRequest, response: ServiceResponseInterface<String>?)
    fun editRoom(requestModel: EditRoomRequest, response: ServiceResponseInterface<String>?)
    fun getAllRooms(digest: String, response: ServiceResponseInterface<BaseList<RoomData>>?)
    fun getRoomById(roomId: String, response: ServiceResponseInterface<RoomData>?)
}
