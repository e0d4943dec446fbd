package com.talrolia.dorna.API

import com.talrolia.dorna.Data.Request.User.RemoveUserByIdRequest
import com.talrolia.dorna.Data.Request.User.SetUserNameAndDescription
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.User.UserData
import com.talrolia.dorna.Data.Response.User.UserRemoteCredentialsData

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path

interface UsersAPI{
    companion object{
        const val DEVICE_PORT = "8000"
        const val BASE_URL = "https://192.168.1.1:8000/"
        const val REMOTE_BASE_URL = "https://device-relay.example/"
        const val REMOTE_AKS_BASE_URL = "https://accounts-relay.example/"

        const val REMOTE_RELATIVE_URL = "api/device/executeapi"
        const val REMOTE_AKS_RELATIVE_URL = "api/users/executeapi"

        const val API_SET_USERNAME_AND_DESCRIPTION = "api/v1.0/users/"
        const val API_ALL_USERS = "api/v1.0/users"
        const val API_NEW_USER  = "api/v1.0/users/new"
        const val API_GET_USER_ATTRIBS  = "api/v1.0/users/id/{user_id}"
        const val API_REQUEST_LOCAL_NFC  = "api/v1.0/users/requestlocal"
        const val API_REQUEST_REMOTE_NFC  = "api/v1.0/users/requestremote"
        const val API_DELETE_USER   = "/api/v1.0/users"
        const val API_REGISTER_USER_FOR_REMOTE = "api/v1.0/users/register"
        const val API_REMOTE_USER_LOGIN = "api/user/login"
        const val API_AKS_REMOTE_USER_LOGIN = "api/users/login"
    }
    /**
     * GET
     * Server status
     *
     * @return the [ResponseBody]
     */
    @get:GET(".")
    val serverStatus: Single<ResponseBody>

    /**
     * POST
     * New user
     *
     * @return the created [UserData]
     */
    @POST(API_NEW_USER)
    fun newUser(): Observable<UserData>

    /**
     * POST
     * Request Local
     *
     * @return the [ResponseBody]
     */
    @POST(API_REQUEST_LOCAL_NFC)
    fun requestLocalNFC(): Single<ResponseBody>

    /**
     * POST
     * Request Remote
     *
     * @return the [ResponseBody]
     */
    @POST(API_REQUEST_REMOTE_NFC)
    fun requestRemoteNFC(): Single<ResponseBody>

    /**
     * GET
     * GET ALL USERS
     *
     * @return the [BaseList]&lt;[UserData]&gt; of all defined users
     */
    @get:GET(API_ALL_USERS)
    val allUsers: Single<BaseList<UserData>>

    /**
     * POST
     * - Set the user's name and description.
     * @param setUserNameAndDescription: [SetUserNameAndDescription]
     */
    @POST(API_SET_USERNAME_AND_DESCRIPTION)
    fun setUsernameAndDescription(@Body setUserNameAndDescription: SetUserNameAndDescription): Single<ResponseBody>

    /**
     * GET
     * - Get the attributes of the user with the given `{user_id}`.
     *
     * @return the [ResponseBody]
     */
    @GET(API_GET_USER_ATTRIBS)
    fun getUserAttributes(@Path("user_id") user_id: String): Single<ResponseBody>

    /**
     * DELETE
     * - Delete the user identified in the request body.
     *
     * @param removeUserByIdRequest: [RemoveUserByIdRequest]
     * @return the [ResponseBody]
     */
    @HTTP(method = "DELETE", path = API_DELETE_USER, hasBody = true)
    fun deleteUser(@Body removeUserByIdRequest: RemoveUserByIdRequest): Single<ResponseBody>

    /**
     * POST
     * - Register a new user for remote
     *
     * @return the [UserRemoteCredentialsData]
     */
    @POST(API_REGISTER_USER_FOR_REMOTE)
    fun registerUserForRemote(): Single<UserRemoteCredentialsData>

}
