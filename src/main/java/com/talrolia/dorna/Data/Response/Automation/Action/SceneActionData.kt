/*
 * Action addressed to a scene id within a group id, together with its verb.
 */
package com.talrolia.dorna.Data.Response.Automation.Action

class SceneActionData(
    verb: String,
    val sceneId:Int,
    val groupId:Int
): BaseAutomationActionData(verb)
