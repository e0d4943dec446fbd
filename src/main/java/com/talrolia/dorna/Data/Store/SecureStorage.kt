/*
 * Wraps the Hawk key-value store in one shared object, with string constants naming the keys that
 * callers read and write. Reads return null when a key is absent, and writes replace any earlier
 * value. Hawk must be initialised before any of these calls.
 */
package com.talrolia.dorna.Data.Store

import com.orhanobut.hawk.Hawk

object SecureStorage {

    val BINDINGS = "BINDINGS"
    val DEVICES = "DEVICES"
    val DEVICES_JSON = "DEVICES_JSON"
    val ROOMS = "ROOMS"
    val ZONES = "ZONES"
    val SCHEDULES = "SCHEDULES"
    val TRIGGERS = "TRIGGERS"
    val GROUPS = "GROUPS"
    val SCENES = "SCENES"
    val IS_FIRST_RUN = "IsFirstRun"
    val DEVICE_SERIAL_NUMBER = "DeviceSerialNumber"
    val HUB_VERSION = "HubVersion"

    val DEVICE_ORDER = "DeviceOrder"
    val GROUP_ORDER = "GroupOrder"
    val SCENE_ORDER = "SceneOrder"

    val HUB_SERIAL_NUMBERS = "HubSerialNumbers"
    val SELECTED_HUB_SERIAL_NUMBER = "SelectedHubSerialNumber"
    val SELECTED_SCENES_MULTI_HUB = "SelectedScenesMultiHub"

    //get data by key
    fun getString(key: String): String? {
        return Hawk.get(key, null)
    }

    /**
     * Lets callers write SecureStorage[key] and returns the stored value untyped, or null if the
     * key was never saved.
     */
    operator fun get(key: String): Any? {
        return Hawk.get(key, null)
    }

    //update key value
    fun save(key: String, obj: Any) {
        Hawk.put(key, obj)
    }

    fun saveString(key: String, obj: String) {
        Hawk.put(key, obj)
    }

    fun removeValue(key: String) {
        Hawk.delete(key)
    }


    //reset keys
    fun clearAllValues() {
        // Wipes every Hawk entry, not only the keys named below.
        Hawk.deleteAll()
        removeValue(DEVICES)
        removeValue(GROUPS)
        removeValue(SCENES)
        removeValue(DEVICE_ORDER)
        removeValue(GROUP_ORDER)
        removeValue(SCENE_ORDER)
        removeValue(DEVICE_SERIAL_NUMBER)
        removeValue(SELECTED_HUB_SERIAL_NUMBER)
        removeValue(SELECTED_SCENES_MULTI_HUB)
        removeValue(HUB_SERIAL_NUMBERS)
    }

}
