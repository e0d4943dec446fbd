/*
 * Holds a mac string, an endpoint number and an integer value; the value has no range check.
 */
package com.talrolia.dorna.Data.Request.Light

data class SetLightBrightnessRequest(
    val mac: String,
    val endpoint: Int,
    val value: Int,
)
