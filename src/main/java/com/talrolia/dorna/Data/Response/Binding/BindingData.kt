/*
 * Adds a mutable destination of any type T to the base binding fields.
 */
package com.talrolia.dorna.Data.Response.Binding

open class BindingData<T>(
    id:String,
    sourceMac: String,
    sourceEndpoint: Int,
    type:Int,
    var destination:T)
: BaseBindingData( id,sourceMac,sourceEndpoint,type)
