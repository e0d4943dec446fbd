/*
 * Turns one JSON action object into a typed action by reading its "verb" string first, then
 * picking a subtype of BaseAutomationActionData whose fields are read from the same object. It is
 * registered as a Gson type adapter, so any field declared as BaseAutomationActionData is read
 * through it. Missing fields fall back to 0 or "".
 */
package com.talrolia.dorna.Services.Triggers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.talrolia.dorna.Data.Response.Automation.Action.AutomationActionVerbType
import com.talrolia.dorna.Data.Response.Automation.Action.BaseAutomationActionData
import com.talrolia.dorna.Data.Response.Automation.Action.EndpointActionData
import com.talrolia.dorna.Data.Response.Automation.Action.GradualEndpointActionData
import com.talrolia.dorna.Data.Response.Automation.Action.SceneActionData
import java.lang.reflect.Type

class BaseAutomationActionCustomDeserializer : JsonDeserializer<BaseAutomationActionData> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BaseAutomationActionData
    {
        // The verb is read once into a plain base object. A missing "verb" key gives the ""
        // default instead of throwing.
        val baseActionData = BaseAutomationActionData(json?.asJsonObject?.get("verb")?.asString ?: "")

        // A recall verb becomes a scene action, and an absent sceneId or groupId reads as 0.
        if(baseActionData.verb == AutomationActionVerbType.RECALL.type)
        {
            val verb = baseActionData.verb
            val sceneId = json?.asJsonObject?.get("sceneId")?.asInt ?: 0
            val groupId = json?.asJsonObject?.get("groupId")?.asInt ?: 0

            return SceneActionData(verb, sceneId, groupId)
        }
        else if(baseActionData.verb == AutomationActionVerbType.STATE.type)
        {
            val verb = baseActionData.verb
            val value = json?.asJsonObject?.get("value")?.asString ?: ""
            val macAddress = json?.asJsonObject?.get("macAddress")?.asString ?: ""
            val endpointId = json?.asJsonObject?.get("endpointId")?.asInt ?: 0

            return EndpointActionData(verb, value, macAddress, endpointId)
        }
        else if(baseActionData.verb == AutomationActionVerbType.BRIGHTNESS.type)
        {
            val verb = baseActionData.verb
            val from = json?.asJsonObject?.get("from")?.asInt ?: 0
            val to = json?.asJsonObject?.get("to")?.asInt ?: 0
            val macAddress = json?.asJsonObject?.get("macAddress")?.asString ?: ""
            val endpointId = json?.asJsonObject?.get("endpointId")?.asInt ?: 0

            return GradualEndpointActionData(verb, from, to, macAddress, endpointId)
        }

        // Any verb matching none of the three types keeps only its verb, so its other fields are
        // dropped.
        return baseActionData
    }
}
