/*
 * Two cooler fan speeds, each paired with its lowercase string form.
 */
package com.talrolia.dorna.DataModel.EndpointState

enum class CoolerFan(val fanState: String) {
    SLOW("slow"),
    FAST("fast")
}
