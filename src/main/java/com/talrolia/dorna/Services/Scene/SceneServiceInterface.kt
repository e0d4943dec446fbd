/*
 * Declares the callback-style scene operations that SceneService implements. Each call returns
 * nothing and delivers its result later through an optional ServiceResponseInterface. The result
 * is SceneData for add and lookup by id, BaseList<SceneData> for the full list, and the raw String
 * reply for edit, delete, recall and store.
 */
package com.talrolia.dorna.Services.Scene

import com.talrolia.dorna.Data.Request.Scene.AddNewSceneRequest
import com.talrolia.dorna.Data.Request.Scene.DeleteSceneByIdRequest
import com.talrolia.dorna.Data.Request.Scene.EditSceneRequest
import com.talrolia.dorna.Data.Request.Scene.RecallSceneRequest
import com.talrolia.dorna.Data.Request.Scene.StoreSceneByIdRequest
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.Services.ServiceResponseInterface

interface SceneServiceInterface {
    fun addNewScene(
        requestModel: AddNewSceneRequest,
        response: ServiceResponseInterface<SceneData>?
    )

    fun deleteAllScenesFromGroup(
        requestModel: DeleteSceneByIdRequest,
        response: ServiceResponseInterface<String>?
    )

    fun deleteScene(
        requestModel: DeleteSceneByIdRequest,
        response: ServiceResponseInterface<String>?
    )

    fun editScene(
        requestModel: EditSceneRequest,
        response: ServiceResponseInterface<String>?
    )

    /**
     * digest is placed into the request path rather than sent in a body.
     */
    fun getAllScenes(
        digest: String,
        response: ServiceResponseInterface<BaseList<SceneData>>?
    )

    fun getScenesById(
        sceneId: String,
        response: ServiceResponseInterface<SceneData>?
    )

    fun recallAScene(
        requestModel: RecallSceneRequest,
        response: ServiceResponseInterface<String>?
    )

    /**
     * storeScene and storeSceneByMac share one request type, so the caller picks the variant by
     * method rather than by model.
     */
    fun storeScene(requestModel: StoreSceneByIdRequest, response: ServiceResponseInterface<String>?)

    fun storeSceneByMac(
        requestModel: StoreSceneByIdRequest,
        response: ServiceResponseInterface<String>?
    )
}
