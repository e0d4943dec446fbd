/*
 * Turns a Gson JSON object into a binding, reading the shared fields with fallback values and then
 * letting the "destination" object pick the subtype: group, endpoint, or plain base binding.
 */
package com.talrolia.dorna.Services.Binding

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.talrolia.dorna.Data.Response.Binding.BaseBindingData
import com.talrolia.dorna.Data.Response.Binding.EndpointBindingData
import com.talrolia.dorna.Data.Response.Binding.GroupBindingData
import com.talrolia.dorna.DataModel.BindingType
import java.lang.reflect.Type

class BaseBindingCustomDeserializer : JsonDeserializer<BaseBindingData> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BaseBindingData {
        val id = json?.asJsonObject?.get("id")?.asString?:""
        val sourceMac = json?.asJsonObject?.get("sourceMac")?.asString?:""
        // A missing sourceEndpoint falls back to endpoint 1 and a missing type to
        // BindingType.DEFAULT's code, so a null json yields a base binding built entirely from
        // defaults.
        val sourceEndPointId = json?.asJsonObject?.get("sourceEndpoint")?.asInt?:1
        val type = json?.asJsonObject?.get("type")?.asInt?:BindingType.DEFAULT.type
        val baseBinding = BaseBindingData(id,sourceMac,sourceEndPointId,type)
        // groupId is checked first, so a destination holding both groupId and macAddress becomes a
        // group binding.
        return if (json?.asJsonObject?.get("destination")?.asJsonObject?.has("groupId") == true) {
            val groupId = json?.asJsonObject?.get("destination")?.asJsonObject?.get("groupId")?.asInt
            if (groupId != null) {
                GroupBindingData(baseBinding.id,baseBinding.sourceMac,baseBinding.sourceEndpoint,baseBinding.type,groupId)
            } else {
                baseBinding
            }
        } else {
            val destMac = json?.asJsonObject?.get("destination")?.asJsonObject?.get("macAddress")?.asString
            // Both macAddress and endpointId must be present; if either is absent, the base
            // binding is returned without a destination.
            if (destMac != null) {
                val destEndPointId = json?.asJsonObject?.get("destination")?.asJsonObject?.get("endpointId")?.asInt
                if (destEndPointId != null) {
                    EndpointBindingData(baseBinding.id,baseBinding.sourceMac,baseBinding.sourceEndpoint,baseBinding.type,destMac,destEndPointId)
                } else {
                    baseBinding
                }
            } else {
                baseBinding
            }
        }
    }
}
