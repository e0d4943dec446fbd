/*
 * Holds a device's display name and image resource id, fixed at construction.
 */
package com.talrolia.dorna.DataModel

class DeviceModel(deviceName: String, imageResource: Int) {
    val name: String = deviceName
    val imageId: Int = imageResource

}
