/*
 * Group binding: the groupId argument becomes the GroupBindData destination handed to BindingData.
 */
package com.talrolia.dorna.Data.Response.Binding

class GroupBindingData(
    id:String,
    sourceMac: String,
    sourceEndpoint: Int,
    type:Int,
    groupId: Int
) : BindingData<GroupBindData>(
    id,sourceMac,sourceEndpoint,
    type,
    GroupBindData(groupId)
)
