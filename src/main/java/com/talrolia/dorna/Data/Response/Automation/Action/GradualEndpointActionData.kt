/*
 * Endpoint action that carries integer from and to values instead of a single value.
 */
package com.talrolia.dorna.Data.Response.Automation.Action

class GradualEndpointActionData(
    verb:String,
    val from:Int,
    val to:Int,
    val macAddress:String,
    val endpointId:Int
) : BaseAutomationActionData(verb)
