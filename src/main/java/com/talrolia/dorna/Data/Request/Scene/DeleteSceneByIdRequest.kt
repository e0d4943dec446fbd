/*
 * Carries only the numeric id of the scene to delete.
 */
package com.talrolia.dorna.Data.Request.Scene

data class DeleteSceneByIdRequest (

    val sceneId : Int
)
