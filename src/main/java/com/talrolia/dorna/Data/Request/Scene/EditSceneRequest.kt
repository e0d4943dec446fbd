/*
 * Pairs an existing scene id with replacement name and type values.
 */
package com.talrolia.dorna.Data.Request.Scene

data class EditSceneRequest (

    val sceneId : Int ,
    val name : String,
    val type : String

)
