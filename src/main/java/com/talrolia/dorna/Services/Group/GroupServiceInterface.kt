/*
 * Declares the callback-based contract for group operations. Each method returns nothing and
 * reports its outcome through the ServiceResponseInterface passed as its last argument.
 * getAllGroups yields a parsed BaseList<GroupData> and addNewGroup a single GroupData. Every other
 * method, getGroupById included, reports a plain String. getAllGroups and getGroupById take bare
 * strings where the rest take request models. The response parameter is nullable, so an
 * implementation has to accept a null callback and must not depend on one being present. The
 * handler classes in this package show that pattern with safe calls.
 */
package com.talrolia.dorna.Services.Group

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

/**
 * setGroupState, setGroupColor, setGroupBrightness and setGroupColorTemp all take the same
 * GroupStateChangeRequest type. The temperature, fan and mode setters each take their own request
 * type, so a change to GroupStateChangeRequest touches four calls at once.
 */
interface GroupServiceInterface{
    //get all groups
    fun getAllGroups(digest: String, response: ServiceResponseInterface<BaseList<GroupData>>?)

    //change group state
    fun setGroupState(requestModel: GroupStateChangeRequest, response: ServiceResponseInterface<String>?)

    //set group color
    fun setGroupColor(requestModel: GroupStateChangeRequest, response: ServiceResponseInterface<String>?)

    //set group brightness
    fun setGroupBrightness(requestModel: GroupStateChangeRequest, response: ServiceResponseInterface<String>?)

    //set group color temp
    fun setGroupColorTemp(requestModel: GroupStateChangeRequest, response: ServiceResponseInterface<String>?)

    //add new group
    fun addNewGroup(requestModel: AddNewGroupRequest, response: ServiceResponseInterface<GroupData>?)

    //edit group
    fun editGroup(requestModel: EditGroupRequest, response: ServiceResponseInterface<String>?)

    //delete group
    fun deleteGroup(requestModel: DeleteGroupRequest, response: ServiceResponseInterface<String>?)

    //assign device to group
    fun assignDeviceToGroup(requestModel: AssignDeviceToGroupRequest
                            , response: ServiceResponseInterface<String>?)

    //delete device from group
    fun deleteDeviceFromGroup(requestModel: DeleteDeviceFromGroupRequest,
                              response: ServiceResponseInterface<String>?)

    //delete device from all groups
    fun deleteDeviceFromAllGroups(requestModel: DeleteDeviceFromAllGroupsRequest,
                                  response: ServiceResponseInterface<String>?)

    //get group by id
    fun getGroupById(groupId: String, response: ServiceResponseInterface<String>?)

    //set group temprature
    fun setGroupTemprature(requestModel: SetGroupTempratureRequest, response: ServiceResponseInterface<String>?)

    //set thermostat fan
    fun setGroupThermostatFan(requestModel: SetGroupThermostatFanRequest,
                              response: ServiceResponseInterface<String>?)

    //set thermostat mode
    fun setGroupThermostatMode(requestModel: SetGroupThermostatModeRequest,
                               response: ServiceResponseInterface<String>?)
}
