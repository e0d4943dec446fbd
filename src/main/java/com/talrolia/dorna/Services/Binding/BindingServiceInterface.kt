/*
 * Contract for creating, deleting and listing bindings to either an endpoint or a group. Each call
 * reports through an optional callback: creations yield typed binding data and deletion yields a
 * raw string.
 */
package com.talrolia.dorna.Services.Binding

import com.talrolia.dorna.Data.Request.Binding.BindToEndpointRequest
import com.talrolia.dorna.Data.Request.Binding.BindToGroupRequest
import com.talrolia.dorna.Data.Request.Binding.DeleteBindingRequest
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Binding.BaseBindingData
import com.talrolia.dorna.Data.Response.Binding.EndpointBindingData
import com.talrolia.dorna.Data.Response.Binding.GroupBindingData
import com.talrolia.dorna.Services.ServiceResponseInterface

interface BindingServiceInterface {
    fun bindToEndpoint(requestModel: BindToEndpointRequest, response: ServiceResponseInterface<EndpointBindingData>?)
    fun deleteBinding(requestModel: DeleteBindingRequest, response: ServiceResponseInterface<String>?)
    fun bindToGroup(requestModel: BindToGroupRequest, response: ServiceResponseInterface<GroupBindingData>?)
    /**
     * Entries come back as the shared base type BaseBindingData rather than as either specific
     * binding class.
     */
    fun getAllBindings(digest:String,response: ServiceResponseInterface<BaseList<BaseBindingData>>?)

}
