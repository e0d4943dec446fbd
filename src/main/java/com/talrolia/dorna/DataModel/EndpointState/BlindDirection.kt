/*
 * Two blind movement directions, each carrying a lowercase string form.
 */
package com.talrolia.dorna.DataModel.EndpointState

enum class BlindDirection (val direction: String) {
    OPEN("open"),
    CLOSE("close")
}
