/*
 * Mutable binding destination that names one endpoint by MAC address and id.
 */
package com.talrolia.dorna.Data.Response.Binding

data class EndpointBindData (
    var macAddress:String,
    var endpointId:Int
)
