/*
 * Maps the three trigger transition kinds to their camel-case strings.
 */
package com.talrolia.dorna.Data.Response.Automation.Trigger

enum class TriggerType(val type: String) {
    NEUTRAL_TO_ACTIVE("NeutralToActive"),
    ACTIVE_TO_NEUTRAL("ActiveToNeutral"),
    ANY_TRANSITION("AnyTransition")
}
