/*
 * Lists the automation action verbs, each carrying a lowercase string in its type property.
 */
package com.talrolia.dorna.Data.Response.Automation.Action

enum class AutomationActionVerbType(val type:String) {
    STATE("state"),
    BRIGHTNESS("brightness"),
    HUE("hue"),
    SATURATION("saturation"),
    TEMP("temp"),
    MODE("mode"),
    FAN("fan"),
    RECALL("recall")
}
