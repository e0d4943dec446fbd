/*
 * Action aimed at one endpoint by MAC and endpoint id, carrying a verb and a string value.
 */
package com.talrolia.dorna.Data.Response.Automation.Action

class EndpointActionData (
    verb:String,
    val value: String,
    val macAddress:String,
    val endpointId:Int): BaseAutomationActionData(verb)
