/*
 * Shows the devices of a DeviceRepository, keeping only those that getValidDeviceArray returns and
 * that are not binding sources. items is rebuilt from the wrapped repository on each read. The
 * loading, group-state and group-membership methods delegate unchanged, so their results are not
 * filtered here.
 */
package com.talrolia.dorna.Repository

import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase

class UnbindableDeviceRepository(
    val deviceRepository: DeviceRepository
) : BaseRepository<IoTDeviceBase>() {

    override val items: ArrayList<IoTDeviceBase>?
        get() {
            // A null device list stays null rather than filtering to an empty list.
            val devices = this.deviceRepository.items ?: return null
            val filteredDevices = this.filterBindable(devices.toTypedArray())
            return filteredDevices.toCollection(ArrayList<IoTDeviceBase>())
        }

    fun loadDevices(returnType: (Boolean) -> Unit) = this.deviceRepository.loadDevices(returnType)
    fun updateStateOfDevices(inGroup: GroupData, state: String) = this.deviceRepository.updateStateOfDevices(inGroup, state)
    fun getGroupState(group: GroupData): Boolean = this.deviceRepository.getGroupState(group)
    fun devicesInGroup(groupData: GroupData): Array<IoTDeviceBase> = this.deviceRepository.devicesInGroup(groupData)

    // Keeps only valid devices that are not binding sources
    fun filterBindable(devices: Array<IoTDeviceBase>): Array<IoTDeviceBase> {
        val filtered = ArrayList<IoTDeviceBase>()
        // Validity is decided by the wrapped repository first, and the binding-source check runs
        // only on the devices it returns.
        val validDevices = this.deviceRepository.getValidDeviceArray(devices)
        for (device in validDevices) {
            // Binding sources are dropped, and the rest keep their order from validDevices.
            if (!device.isBindingSource) {
                filtered.add(device)
            }
        }
        return filtered.toTypedArray()
    }
}
