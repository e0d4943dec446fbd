/*
 * Keeps an in-memory list of IoT devices for one repository id, seeded at construction from JSON
 * saved in SecureStorage and replaced by loadDevices with data from the device service.
 * loadDevices sends the current digest and skips replacement when the response echoes it;
 * otherwise it rebuilds the list and saves it back under the same key. Group helpers resolve a
 * group's MAC addresses against this list.
 */
package com.talrolia.dorna.Repository

import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Device.DeviceData
import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.DataModel.DeviceMapper
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Services.Device.DeviceServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface

class DeviceRepository(val repositoryId: String, val deviceService: DeviceServiceInterface): BaseRepository<IoTDeviceBase>() {

    /**
     * Addresses with no matching device are skipped, so the result can be shorter than the group's
     * list; a null device list gives an empty array.
     */
    fun devicesInGroup(groupData: GroupData): Array<IoTDeviceBase> {
        val devices = ArrayList<IoTDeviceBase>(0)
        groupData.devices?.forEach { address ->
            findBy(address)?.let { devices.add(it) }
        }
        return devices.toTypedArray()
    }

    fun findBy(macAddress: String): IoTDeviceBase? {
        return find { it.macAddress == macAddress }
    }

    /**
     * Returns true on the first device that reports on; an empty or unresolved group gives false.
     */
    fun getGroupState(group: GroupData): Boolean {
        devicesInGroup(group).forEach { iotDeviceBase ->
            if (iotDeviceBase.isOn()) return true
        }
        return false
    }

    fun getValidDeviceArray(array: Array<IoTDeviceBase>?): Array<IoTDeviceBase> {
        // A null input gives an empty array, never null.
        return array?.filter {
            isDeviceValid(it)
        }?.toTypedArray() ?: arrayOf()
    }

    fun isDeviceValid(deviceData: IoTDeviceBase): Boolean {
        return true
    }

    /**
     * A stored list is available before any loadDevices call; with nothing stored, the list is
     * left as it was.
     */
    init {
        (SecureStorage.getString(SecureStorage.DEVICES_JSON + repositoryId))?.let { jsonString ->
            removeAll()
            add(DeviceMapper.fromJsonString(jsonString))
        }
    }

    fun loadDevices(returnType: (success: Boolean) -> Unit) {
        deviceService.getAllDevices(digest, object : ServiceResponseInterface<BaseList<DeviceData>> {
            override fun onResponse(response: BaseList<DeviceData>) {
                // An unchanged digest means the stored devices are still current
                response.digest?.let {
                    if (this@DeviceRepository.digest == it) {
                        returnType(false)
                        return
                    }
                    this@DeviceRepository.digest = it
                }

                // A null response digest skips the comparison, so the list is always replaced.
                removeAll()
                // The response must carry data here, or the !! throws.
                val validDeviceArray = getValidDeviceArray(DeviceMapper.from((response.data!!)))
                add(validDeviceArray)
                // Saving here lets the next construction start from this fetch.
                SecureStorage.save(SecureStorage.DEVICES_JSON + repositoryId, DeviceMapper.toJsonString(validDeviceArray))
                returnType(true)
            }

            override fun onError(throwable: Throwable) {
                HTTPErrorHandler.handleError(null, throwable)
                // Reports false, the same as an unchanged digest.
                returnType(false)
            }
        })
    }

    fun newDevices(): Array<IoTDeviceBase>? {
        // Devices with an empty name count as new.
        return this.items?.filter { it.name.isEmpty() }?.toTypedArray()
    }

    fun removeBy(macAddress: String) {
        remove { it.macAddress == macAddress }
    }

    fun updateStateOfDevices(inGroup: GroupData, state: String) {
        inGroup.devices?.forEach {
            this.findBy(it)?.also { deviceData ->
                deviceData.deviceState = (state == "on")
            }
        }
    }
}
