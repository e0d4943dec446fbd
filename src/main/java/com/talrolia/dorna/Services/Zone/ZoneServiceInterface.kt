/*
 * Declares the five zone operations as calls that return nothing and report through an optional
 * ServiceResponseInterface callback. Adding and lookup by id yield ZoneData, listing by digest
 * yields BaseList<ZoneData>, and delete and edit yield the server's raw response string.
 */
package com.talrolia.dorna.Services.Zone

import com.talrolia.dorna.Data.Request.Zone.AddNewZoneRequest
import com.talrolia.dorna.Data.Request.Zone.DeleteZoneByIdRequest
import com.talrolia.dorna.Data.Request.Zone.EditZoneRequest
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Zone.ZoneData
import com.talrolia.dorna.Services.ServiceResponseInterface

interface ZoneServiceInterface {
    fun addNewZone(requestModel: AddNewZoneRequest, response: ServiceResponseInterface<ZoneData>?)
    fun deleteZone(requestModel: DeleteZoneByIdRequest, response: ServiceResponseInterface<String>?)
    fun editZone(requestModel: EditZoneRequest, response: ServiceResponseInterface<String>?)
    fun getAllZones(digest: String, response: ServiceResponseInterface<BaseList<ZoneData>>?)
    fun getZoneById(zoneId: String, response: ServiceResponseInterface<ZoneData>?)
}
