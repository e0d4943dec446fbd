/*
 * Pairs a group id with a mode string; neither value is checked here.
 */
package com.talrolia.dorna.Data.Request.Group

data class SetGroupThermostatModeRequest(val groupId: Int, val value: String) {
}
