/*
 * Wraps each scene operation as one asynchronous HTTP call through a Router built from the
 * constructor's id. Each method picks a path template from the companion object and fills any path
 * placeholder from its argument. It then hands the path, HTTP method, request body and a
 * RouterResponse callback to router.request. On success, the raw reply string is either forwarded
 * as is or parsed with Gson into SceneData or BaseList<SceneData>. On error, the throwable is
 * forwarded unchanged. Every method accepts a null listener; the request is still sent and its
 * outcome is dropped.
 */
package com.talrolia.dorna.Services.Scene

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Router.Router
import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Data.Request.Scene.AddNewSceneRequest
import com.talrolia.dorna.Data.Request.Scene.DeleteSceneByIdRequest
import com.talrolia.dorna.Data.Request.Scene.EditSceneRequest
import com.talrolia.dorna.Data.Request.Scene.RecallSceneRequest
import com.talrolia.dorna.Data.Request.Scene.StoreSceneByIdRequest
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.Services.ServiceResponseInterface

class SceneService(val id: String) : SceneServiceInterface {
    /**
     * The path templates keep the {api_version} placeholder, and no method in this class replaces
     * it; only {digest} and {scene_id} are filled here. Edit and delete share one path and differ
     * only by HTTP method (POST versus DELETE). The two store paths differ only by the trailing
     * /device segment.
     */
    companion object {
        const val API_EDIT_SCENE = "api/{api_version}/scenes"
        const val API_DELETE_SCENE = "api/{api_version}/scenes"
        const val API_GET_ALL_SCENES = "api/{api_version}/scenes/{digest}"
        const val API_GET_SCENES_BY_ID = "api/{api_version}/scenes/id/{scene_id}"
        const val API_RECALL_A_SCENE = "api/{api_version}/scenes/recall"
        const val API_STORE_SCENE_BY_ID = "api/{api_version}/scenes/store"
        const val API_STORE_SCENE_BY_MAC = "api/{api_version}/scenes/store/device"
        const val API_ADD_NEW_SCENE = "api/{api_version}/scenes/new"
        const val API_DELETE_ALL_SCENES_FROM_GROUP = "api/{api_version}/scenes/all"
    }

    /**
     * One Router per service instance, created with the same id the service was built with and
     * shared by every call below.
     */
    private val router = Router(id)
    override fun addNewScene(
        requestModel: AddNewSceneRequest,
        response: ServiceResponseInterface<SceneData>?
    ) {
        router.request(API_ADD_NEW_SCENE, HTTPMethodType.POST, requestModel, object : RouterResponse {
            override fun onSuccess(responseString: String) {
                // The anonymous TypeToken subclass carries the full generic type to Gson at
                // runtime. A new Gson is built on each success. A body Gson cannot parse throws
                // here inside onSuccess rather than reaching response.onError.
                val sceneData = Gson().fromJson<SceneData>(
                    responseString,
                    (object : TypeToken<SceneData?>() {}).type
                )
                response?.onResponse(sceneData)
            }

            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }
        })
    }

    /**
     * Sends the DeleteSceneByIdRequest with DELETE to the /scenes/all path and passes the reply
     * string through without parsing.
     */
    override fun deleteAllScenesFromGroup(
        requestModel: DeleteSceneByIdRequest,
        response: ServiceResponseInterface<String>?
    ) {
        router.request(API_DELETE_ALL_SCENES_FROM_GROUP, HTTPMethodType.DELETE, requestModel, object : RouterResponse {
            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }
        })
    }

    /**
     * This uses the same request type and HTTP method as deleteAllScenesFromGroup; only the path
     * differs.
     */
    override fun deleteScene(
        requestModel: DeleteSceneByIdRequest,
        response: ServiceResponseInterface<String>?
    ) {
        router.request(API_DELETE_SCENE, HTTPMethodType.DELETE, requestModel, object : RouterResponse {
            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }
        })
    }

    override fun editScene(
        requestModel: EditSceneRequest,
        response: ServiceResponseInterface<String>?
    ) {
        // This is a POST to the same path that deleteScene hits with DELETE.
        router.request(API_EDIT_SCENE, HTTPMethodType.POST, requestModel, object : RouterResponse {
            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }
        })
    }

    override fun getAllScenes(
        digest: String,
        response: ServiceResponseInterface<BaseList<SceneData>>?
    ) {
        // Inlines digest into the path with a case-sensitive replace. For example, digest "a1b2"
        // gives "api/{api_version}/scenes/a1b2". Any() is passed as the body, since this GET
        // carries its input in the path.
        router.request(
            API_GET_ALL_SCENES.replace("{digest}", digest, false),
            HTTPMethodType.GET,
            Any(),
            object : RouterResponse {
                override fun onSuccess(responseString: String) {
                    // Without the TypeToken, Gson would build list entries as generic maps instead
                    // of SceneData. The element type is nullable, so null JSON entries come back
                    // as null items.
                    val sceneData = Gson().fromJson<BaseList<SceneData>>(
                        responseString,
                        (object : TypeToken<BaseList<SceneData?>?>() {}).type
                    )
                    response?.onResponse(sceneData)
                }

                override fun onError(throwable: Throwable) {
                    response?.onError(throwable)
                }
            })
    }

    override fun getScenesById(
        sceneId: String,
        response: ServiceResponseInterface<SceneData>?
    ) {
        // Uses the same substitution as getAllScenes, with {scene_id}: sceneId "7" yields
        // "api/{api_version}/scenes/id/7". The reply is parsed into a single SceneData.
        router.request(API_GET_SCENES_BY_ID.replace("{scene_id}", sceneId, false), HTTPMethodType.GET, Any(), object : RouterResponse {
            override fun onSuccess(responseString: String) {
                val sceneData = Gson().fromJson<SceneData>(
                    responseString,
                    (object : TypeToken<SceneData?>() {}).type
                )
                response?.onResponse(sceneData)
            }

            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }
        })
    }

    override fun recallAScene(
        requestModel: RecallSceneRequest,
        response: ServiceResponseInterface<String>?
    ) {
        // The recall reply is handed to the listener as the raw string, unparsed.
        router.request(API_RECALL_A_SCENE, HTTPMethodType.POST, requestModel, object : RouterResponse {
            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }
        })
    }

    override fun storeScene(
        requestModel: StoreSceneByIdRequest,
        response: ServiceResponseInterface<String>?
    ) {
        router.request(API_STORE_SCENE_BY_ID, HTTPMethodType.POST, requestModel, object : RouterResponse {
            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }
        })
    }

    /**
     * Takes the same StoreSceneByIdRequest as storeScene and differs only by posting to the
     * /store/device path.
     */
    override fun storeSceneByMac(
        requestModel: StoreSceneByIdRequest,
        response: ServiceResponseInterface<String>?
    ) {
        router.request(API_STORE_SCENE_BY_MAC, HTTPMethodType.POST, requestModel, object : RouterResponse {
            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }
        })
    }
}
