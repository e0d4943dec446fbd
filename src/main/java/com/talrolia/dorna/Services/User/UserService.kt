/*
 * Exposes the user endpoints behind UserServiceInterface. Each method sends one request through a
 * single Router built from the constructor's id. It then turns that request's callback into a
 * ServiceResponseInterface call: onError forwards the throwable, and onSuccess either decodes the
 * body with Gson or hands the raw string on. The class keeps no state of its own besides id and
 * that router.
 */
package com.talrolia.dorna.Services.User

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Router.Router
import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Data.Request.User.RemoveUserByIdRequest
import com.talrolia.dorna.Data.Request.User.SetUserNameAndDescription
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.User.UserData
import com.talrolia.dorna.Data.Response.User.UserRemoteCredentialsData
import com.talrolia.dorna.Services.ServiceResponseInterface

/**
 * id is stored and also used to build the router, so every request from one instance goes through
 * the same Router.
 */
class UserService(val id: String) : UserServiceInterface {
    private val router = Router(id)

    /**
     * Requests the full user list with GET and parses the body as BaseList<UserData>; when
     * response is null the request is still sent but its result is dropped.
     */
    override fun getAllUsers(response: ServiceResponseInterface<BaseList<UserData>>?) {
        // Calls without a request model pass a bare Any() as data, here and in the POST calls
        // below.
        router.request(
            route = API_ALL_USERS,
            method = HTTPMethodType.GET,
            data = Any(),
            response = object : RouterResponse {
                // Failures are forwarded as the same throwable, with no wrapping or retry; every
                // method below does the same.
                override fun onError(throwable: Throwable) {
                    response?.onError(throwable)
                }

                override fun onSuccess(responseString: String) {
                    // The anonymous TypeToken subclass keeps the generic argument UserData, which
                    // erasure would otherwise lose, so Gson builds the list elements as UserData.
                    val userData = Gson().fromJson<BaseList<UserData>>(
                        responseString,
                        object : TypeToken<BaseList<UserData>>() {}.type
                    )
                    response?.onResponse(userData)
                }
            }
        )
    }

    /**
     * Only {user_id} is filled, verbatim and without URL encoding: userId "42" gives
     * "api/{api_version}/users/id/42", while {api_version} stays in the string handed to the
     * router. The body is returned as a raw string.
     */
    override fun getUserAttributes(userId: String, response: ServiceResponseInterface<String>?) {
        router.request(
            route = API_GET_USER_ATTRIBS.replace("{user_id}",userId),
            method = HTTPMethodType.GET,
            data = Any(),
            response = object : RouterResponse {
                override fun onError(throwable: Throwable) {
                    response?.onError(throwable)
                }

                override fun onSuccess(responseString: String) {
                    response?.onResponse(responseString)
                }
            }
        )
    }

    /**
     * POSTs with no request model and decodes the reply as a single UserData.
     */
    override fun newUser(response: ServiceResponseInterface<UserData>?) {
        router.request(
            route = API_NEW_USER,
            method = HTTPMethodType.POST,
            data = Any(),
            response = object : RouterResponse {
                override fun onError(throwable: Throwable) {
                    response?.onError(throwable)
                }

                override fun onSuccess(responseString: String) {
                    val userData = Gson().fromJson<UserData>(
                        responseString,
                        object : TypeToken<UserData>() {}.type
                    )
                    response?.onResponse(userData)
                }
            }
        )
    }

    /**
     * Decodes the reply into UserRemoteCredentialsData, so the caller gets a typed result rather
     * than a string.
     */
    override fun registerUserForRemote(response: ServiceResponseInterface<UserRemoteCredentialsData>?) {
        router.request(
            route = API_REGISTER_USER_FOR_REMOTE,
            method = HTTPMethodType.POST,
            data = Any(),
            response = object : RouterResponse {
                override fun onError(throwable: Throwable) {
                    response?.onError(throwable)
                }

                override fun onSuccess(responseString: String) {
                    val userRemoteCredentialsData = Gson().fromJson<UserRemoteCredentialsData>(
                        responseString,
                        object : TypeToken<UserRemoteCredentialsData>() {}.type
                    )
                    response?.onResponse(userRemoteCredentialsData)
                }
            }
        )
    }

    /**
     * requestLocalNFC and requestRemoteNFC differ only in route; both POST without a model and
     * return the body untouched.
     */
    override fun requestLocalNFC(response: ServiceResponseInterface<String>?) {
        router.request(
            route = API_REQUEST_LOCAL_NFC,
            method = HTTPMethodType.POST,
            data = Any(),
            response = object : RouterResponse {
                override fun onError(throwable: Throwable) {
                    response?.onError(throwable)
                }

                override fun onSuccess(responseString: String) {
                    response?.onResponse(responseString)
                }
            }
        )
    }

    override fun requestRemoteNFC(response: ServiceResponseInterface<String>?) {
        router.request(
            route = API_REQUEST_REMOTE_NFC,
            method = HTTPMethodType.POST,
            data = Any(),
            response = object : RouterResponse {
                override fun onError(throwable: Throwable) {
                    response?.onError(throwable)
                }

                override fun onSuccess(responseString: String) {
                    response?.onResponse(responseString)
                }
            }
        )
    }

    /**
     * Shares its path with API_ALL_USERS, so only the DELETE method tells the two apart;
     * requestModel goes out as the data.
     */
    override fun deleteUser(requestModel: RemoveUserByIdRequest, response: ServiceResponseInterface<String>?) {
        router.request(
            route = API_DELETE_USER,
            method = HTTPMethodType.DELETE,
            data = requestModel,
            response = object : RouterResponse {
                override fun onError(throwable: Throwable) {
                    response?.onError(throwable)
                }

                override fun onSuccess(responseString: String) {
                    response?.onResponse(responseString)
                }
            }
        )
    }

    /**
     * POSTs requestModel to a route ending in a slash, unlike the other user routes, and passes
     * the reply on unparsed.
     */
    override fun setUsernameAndDescription(
        requestModel: SetUserNameAndDescription,
        response: ServiceResponseInterface<String>?
    ) {
        router.request(
            route = API_SET_USERNAME_AND_DESCRIPTION,
            method = HTTPMethodType.POST,
            data = requestModel,
            response = object : RouterResponse {
                override fun onError(throwable: Throwable) {
                    response?.onError(throwable)
                }

                override fun onSuccess(responseString: String) {
                    response?.onResponse(responseString)
                }
            }
        )
    }

    /**
     * Every route carries an {api_version} placeholder that this class never fills; only
     * API_GET_USER_ATTRIBS has a second one, {user_id}.
     */
    companion object {
        const val BASE_URL = "https://203.0.113.10:8000/"
        const val REMOTE_BASE_URL = "https://remote-api.example/"

        //region API's
        //region Local
        const val API_ALL_USERS = "api/{api_version}/users"
        const val API_GET_USER_ATTRIBS = "api/{api_version}/users/id/{user_id}"
        const val API_DELETE_USER = "api/{api_version}/users"
        const val API_SET_USERNAME_AND_DESCRIPTION = "api/{api_version}/users/"
        const val API_NEW_USER = "api/{api_version}/users/new"
        const val API_REGISTER_USER_FOR_REMOTE = "api/{api_version}/users/register"
        const val API_REQUEST_LOCAL_NFC = "api/{api_version}/users/requestlocal"
        const val API_REQUEST_REMOTE_NFC = "api/{api_version}/users/requestremote"
        //endregion

        //region Remote
        const val API_REMOTE_USER_LOGIN="api/{api_version}/user/login"
        //endregion
        //endregion
    }
}
