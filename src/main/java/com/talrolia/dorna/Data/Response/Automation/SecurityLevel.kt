/*
 * Each security level constant keeps its string form in securityLevel.
 */
package com.talrolia.dorna.Data.Response.Automation

enum class SecurityLevel(val securityLevel: String) {
    HOME_DISARMED("HomeDisarmed"),
    HOME_ARMED("HomeArmed"),
    AWAY_ARMED("AwayArmed"),
    ANY_MODES("AnyModes")
}
