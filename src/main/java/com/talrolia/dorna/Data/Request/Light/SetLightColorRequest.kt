/*
 * Has the same three fields as the brightness request, and the integer value is not checked here
 * either.
 */
package com.talrolia.dorna.Data.Request.Light

data class SetLightColorRequest(
    val mac: String,
    val endpoint: Int,
    val value: Int,
)
