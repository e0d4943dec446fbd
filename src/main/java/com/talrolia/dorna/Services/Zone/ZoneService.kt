/*
 * Wraps a remote API's zone endpoints behind ZoneServiceInterface callbacks. Each method passes a
 * path template, an HTTP method and a body to one shared Router, then forwards errors to the
 * caller's onError. Successful bodies from delete and edit go on as raw strings; the others are
 * parsed with Gson into ZoneData or BaseList<ZoneData>. With a null response the request is still
 * sent and its outcome is dropped.
 */
package com.talrolia.dorna.Services.Zone

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Router.Router
import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Data.Request.Zone.AddNewZoneRequest
import com.talrolia.dorna.Data.Request.Zone.DeleteZoneByIdRequest
import com.talrolia.dorna.Data.Request.Zone.EditZoneRequest
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Zone.ZoneData
import com.talrolia.dorna.Services.ServiceResponseInterface

class ZoneService(val id: String) : ZoneServiceInterface {

    /**
     * Built once from id and reused by all five calls.
     */
    private val router = Router(id)

    override fun addNewZone(
        requestModel: AddNewZoneRequest,
        response: ServiceResponseInterface<ZoneData>?
    ) {
        router.request(API_ADD_NEW_ZONE, HTTPMethodType.POST, requestModel, object : RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                // A body that Gson cannot parse makes fromJson throw here, inside onSuccess, so
                // that error does not reach response.onError.
                val res = Gson().fromJson<ZoneData>(
                    responseString,
                    object : TypeToken<ZoneData>() {}.type
                )
                response?.onResponse(res)
            }

        })
    }

    override fun deleteZone(
        requestModel: DeleteZoneByIdRequest,
        response: ServiceResponseInterface<String>?
    ) {
        // Shares its path with editZone; the DELETE method tells the two apart, and the zone to
        // delete is sent in requestModel.
        router.request(API_DELETE_ZONE, HTTPMethodType.DELETE, requestModel, object : RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }

    override fun editZone(
        requestModel: EditZoneRequest,
        response: ServiceResponseInterface<String>?
    ) {
        router.request(API_EDIT_ZONE, HTTPMethodType.POST, requestModel, object : RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

        })
    }

    override fun getAllZones(
        digest: String,
        response: ServiceResponseInterface<BaseList<ZoneData>>?
    ) {
        // Every "{digest}" is replaced with the digest as given, e.g. "a1" gives
        // "api/{api_version}/zones/a1"; the request signature takes a body, so a GET passes an
        // empty Any().
        router.request(
            API_GET_ALL_ZONES.replace("{digest}", digest),
            HTTPMethodType.GET, Any(),
            object : RouterResponse {
                override fun onError(throwable: Throwable) {
                    response?.onError(throwable)
                }

                override fun onSuccess(responseString: String) {
                    // The TypeToken subclass keeps the ZoneData type argument that erasure would
                    // drop, so list items are built as ZoneData.
                    val list = Gson().fromJson<BaseList<ZoneData>>(
                        responseString,
                        object : TypeToken<BaseList<ZoneData>>() {}.type
                    )
                    response?.onResponse(list)
                }
            })
    }

    override fun getZoneById(
        zoneId: String,
        response: ServiceResponseInterface<ZoneData>?
    ) {
        // zoneId is put into the path unencoded, e.g. "7" gives "api/{api_version}/zones/id/7".
        router.request(API_GET_ZONE_BY_ID.replace("{zone_id}", zoneId), HTTPMethodType.GET, Any(), object : RouterResponse {
            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }

            override fun onSuccess(responseString: String) {
                val zone = Gson().fromJson<ZoneData>(
                    responseString,
                    object : TypeToken<ZoneData>() {}.type
                )
                response?.onResponse(zone)
            }

        })
    }

    /**
     * Each template keeps its {api_version} placeholder, which no method here replaces.
     */
    companion object {
        const val API_ADD_NEW_ZONE = "api/{api_version}/zones/new"
        const val API_DELETE_ZONE = "api/{api_version}/zones/"
        const val API_EDIT_ZONE = "api/{api_version}/zones/"
        const val API_GET_ALL_ZONES = "api/{api_version}/zones/{digest}"
        const val API_GET_ZONE_BY_ID = "api/{api_version}/zones/id/{zone_id}"
    }
}
