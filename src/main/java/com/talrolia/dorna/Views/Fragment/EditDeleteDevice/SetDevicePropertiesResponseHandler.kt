/*
 * Applies a device property change to the cached device once the hub accepts it, then hands
 * control back to the fragment to save the device's room. On error it reports the failure and ends
 * the fragment's request; on success endRequest is not called here.
 */
package com.talrolia.dorna.Views.Fragment.EditDeleteDevice

import com.talrolia.dorna.DataModel.IoTDevices.DeviceCategory
import com.talrolia.dorna.DataModel.IoTDevices.IoTDeviceBase
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface

class SetDevicePropertiesResponseHandler(private val device: IoTDeviceBase,
                                         private val name: String,
                                         private val fragment: EditDeleteDeviceFragment,
                                         private val categoryName: String) : ServiceResponseInterface<String> {

    override fun onError(e: Throwable) {
        HTTPErrorHandler.handleError(fragment.activity, e)
        fragment.endRequest()
    }

    override fun onResponse(response: String) {
        // Each write looks the device up again by MAC address, and the safe calls skip the write
        // if it is gone, but saveDeviceRoom still runs afterward.
        HubRepositoryLocator.repositories.deviceRepository.findBy(device.macAddress)?.name = name
        // The icon index is read from the fragment when the response arrives, not captured when
        // the request was made.
        HubRepositoryLocator.repositories.deviceRepository.findBy(device.macAddress)?.iconIndex = fragment.iconIndex
        HubRepositoryLocator.repositories.deviceRepository.findBy(device.macAddress)?.deviceCategory =
            DeviceCategory.from(categoryName)
        fragment.saveDeviceRoom(device)
    }
}
