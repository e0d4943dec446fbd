/*
 * Presents the device list in a user-stored order. orderedDevices reads a list of MAC addresses
 * from secure storage and puts the matching devices first in that order, then appends the rest in
 * their existing order. All other calls pass straight through to the wrapped repository.
 */
package com.talrolia.dorna.Repository

import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase

import java.util.Collections

class SortedDeviceRepository(val deviceRepository: UnbindableDeviceRepository) :
    BaseRepository<IoTDeviceBase>() {

    fun orderedDevices(): Array<IoTDeviceBase> {
        val storedOrder: Iterable<String>? =
            SecureStorage.get(SecureStorage.DEVICE_ORDER) as? List<String>
        // With no items in the wrapped repository, the result is an empty array.
        var devices = deviceRepository.items ?: return arrayOf()
        val outputArray = arrayListOf<IoTDeviceBase>()
        // Example: stored order [B, Z, A] and devices [A, B, C] give [B, A, C]. Z matches no
        // device and is skipped.
        storedOrder?.let { storedOrder ->
            for (mac in storedOrder) {
                val repositoryDevice = devices.find { it.macAddress == mac } ?: continue
                outputArray.add(repositoryDevice)
                devices.remove(repositoryDevice)
            }
            // Devices that were not listed in the stored order keep their relative order at the
            // end.
            Collections.addAll(outputArray, *devices.toTypedArray())
            return outputArray.toTypedArray()
        }
        return devices.toTypedArray()
    }

    fun devicesInGroup(groupData: GroupData) = deviceRepository.devicesInGroup(groupData)

    /**
     * Null when the wrapped repository has no items; otherwise it is a new list in the stored
     * order, rebuilt on every read.
     */
    override val items: ArrayList<IoTDeviceBase>?
        get() = deviceRepository.items?.let { orderedDevices().toCollection(ArrayList()) }

    fun loadDevices(returnType: (Boolean) -> Unit) {
        deviceRepository.loadDevices(returnType)
    }

    fun updateStateOfDevices(inGroup: GroupData, state: String) {
        deviceRepository.updateStateOfDevices(inGroup, state)
    }

    fun getGroupState(group: GroupData) = deviceRepository.getGroupState(group)
}
