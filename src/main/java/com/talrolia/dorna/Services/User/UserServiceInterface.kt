/*
 * Declares the user operations as callback methods. None returns a value; each result or failure
 * arrives through the nullable ServiceResponseInterface argument, typed per call as a parsed model
 * or a raw String. UserService implements it, sending one request per call.
 */
package com.talrolia.dorna.Services.User

import com.talrolia.dorna.Data.Request.User.RemoveUserByIdRequest
import com.talrolia.dorna.Data.Request.User.SetUserNameAndDescription
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.User.UserData
import com.talrolia.dorna.Data.Response.User.UserRemoteCredentialsData
import com.talrolia.dorna.Services.ServiceResponseInterface

interface UserServiceInterface {
    fun getAllUsers(response: ServiceResponseInterface<BaseList<UserData>>?)
    /**
     * UserService inserts userId into the request path as given, with no checks.
     */
    fun getUserAttributes(userId:String,response: ServiceResponseInterface<String>?)
    fun newUser(response: ServiceResponseInterface<UserData>?)
    fun registerUserForRemote(response: ServiceResponseInterface<UserRemoteCredentialsData>?)
    fun requestLocalNFC(response: ServiceResponseInterface<String>?)
    fun requestRemoteNFC(response: ServiceResponseInterface<String>?)
    fun setUsernameAndDescription(requestModel: SetUserNameAndDescription,response: ServiceResponseInterface<String>?)
    fun deleteUser(requestModel: RemoveUserByIdRequest,response: ServiceResponseInterface<String>?)
}
