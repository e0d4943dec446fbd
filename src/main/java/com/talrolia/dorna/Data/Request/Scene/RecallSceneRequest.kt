/*
 * Carries only the numeric id of the scene to recall.
 */
package com.talrolia.dorna.Data.Request.Scene

data class RecallSceneRequest (

    val sceneId : Int
)
