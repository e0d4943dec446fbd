/*
 * Handles the hub's reply to a device delete request: on success it removes the device from the
 * local repository by MAC address, posts a devices update event and goes back, and on both success
 * and error it ends the fragment's request.
 */
package com.talrolia.dorna.Views.Fragment.EditDeleteDevice

import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.DevicesUpdateEvent
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface
import org.greenrobot.eventbus.EventBus

class DeleteDeviceResponseHandler(private val macAddress: String,
                                  private val fragment: EditDeleteDeviceFragment) : ServiceResponseInterface<String> {

    override fun onError(e: Throwable) {
        HTTPErrorHandler.handleError(fragment.activity, e)
        // Ending the request on this path as well as on success clears the fragment's pending
        // state even when the delete fails.
        fragment.endRequest()
    }

    override fun onResponse(response: String) {
        HubRepositoryLocator.repositories.deviceRepository.removeBy(macAddress)
        EventBus.getDefault().post(DevicesUpdateEvent())
        fragment.goBack()
        fragment.endRequest()
    }
}
