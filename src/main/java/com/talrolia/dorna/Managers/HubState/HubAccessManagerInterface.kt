/*
 * Lists known hubs by serial number, adds and deletes them, and saves or changes the selected hub.
 */
package com.talrolia.dorna.Managers.HubState

interface HubAccessManagerInterface {
    fun getHubs(): Array<String>

    fun changeHubSelectInRotaryFashion()
    fun addHub(withSerialNumber: String)
    fun deleteHub(withSerialNumber: String)
    fun saveSelectedHub(withSerialNumber: String)
}
