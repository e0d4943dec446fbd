/*
 * Binding to one endpoint: the flat destMac and destEndpoint arguments are wrapped into an
 * EndpointBindData destination.
 */
package com.talrolia.dorna.Data.Response.Binding

class EndpointBindingData(
    id:String,
    sourceMac: String,
    sourceEndpoint:Int,
    type:Int,
    destMac:String,
    destEndpoint:Int
): BindingData<EndpointBindData>(id,sourceMac,sourceEndpoint,type,
    destination = EndpointBindData(destMac,destEndpoint)
)
