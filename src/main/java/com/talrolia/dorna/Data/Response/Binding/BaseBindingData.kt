/*
 * Open base for bindings: mutable id, source MAC and source endpoint, plus a read-only integer
 * type.
 */
package com.talrolia.dorna.Data.Response.Binding

open class BaseBindingData( var id:String,var sourceMac:String, var sourceEndpoint:Int, val type:Int)
