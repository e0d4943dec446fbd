/*
 * Three HTTP verbs, each exposing its verb name through stringValue.
 */
package com.talrolia.dorna.API.Enum

enum class HTTPMethodType private constructor(private val value: String) {
    GET("GET"),
    POST("POST"),
    DELETE("DELETE");

    fun stringValue(): String {
        return value
    }

}
