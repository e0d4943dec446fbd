/*
 * Single immutable boolean flag; instances with the same flag compare equal.
 */
package com.talrolia.dorna.Events

data class ShowHubSetupPageEvent(val clearData: Boolean)
