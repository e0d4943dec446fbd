/*
 * Carries only the numeric id of the scene to store.
 */
package com.talrolia.dorna.Data.Request.Scene

data class StoreSceneByIdRequest(

    val sceneId : Int

)
