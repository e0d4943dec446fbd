/*
 * Holds the group id, name and type for creating a scene.
 */
package com.talrolia.dorna.Data.Request.Scene

data class AddNewSceneRequest (

    val groupId : Int,
    val name : String,
    val type : String
)
