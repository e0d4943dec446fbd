/*
 * Identifies a trigger source by MAC string and endpoint id.
 */
package com.talrolia.dorna.Data.Response.Automation.Trigger

data class TriggerSourceData(
    val mac: String,
    val endpointId :Int
)
