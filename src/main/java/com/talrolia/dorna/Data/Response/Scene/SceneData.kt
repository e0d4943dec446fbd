/*
 * Describes a scene with a fixed id and group id.
 */
package com.talrolia.dorna.Data.Response.Scene

data class SceneData(
    val id : Int,
    val groupId: Int,
    var name: String,
    var type: String
)
