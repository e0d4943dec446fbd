/*
 * Pairs the on, off and toggle states with their lowercase strings.
 */
package com.talrolia.dorna.Data.Response.Automation.Action

enum class AutomationStateActionType(val state:String) {
    ON("on"),
    OFF("off"),
    TOGGLE("toggle")
}
