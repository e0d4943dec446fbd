/*
 * Handles the server reply to removing one device from a group. On success it rebuilds the cached
 * group's device list without that device and updates the fragment's device adapter. On error it
 * only reports the failure.
 */
package com.talrolia.dorna.Views.Fragment.AddGroup

import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface

class DeleteDeviceFromGroupResponseHandler (
  private val groupData: GroupData,
  private var fragment: AddGroupGroupDetailsFragment,
  private val device: String

  ) : ServiceResponseInterface<String>{

  override fun onError(throwable: Throwable) {
    HTTPErrorHandler.handleError(fragment.activity, throwable)
  }

  /**
   * Every entry equal to device is dropped, so ["a","b","a"] minus "a" leaves ["b"]. If the group
   * is missing from the repository, the assignment is skipped by ?. but the adapter is still
   * updated.
   */
  override fun onResponse(response: String) {
    val devices = ArrayList<String>()
    HubRepositoryLocator.repositories.groupRepository.findBy(groupData.id)?.devices?.forEach {
      if (it != device) {
        devices.add(it)
      }
    }

    HubRepositoryLocator.repositories.groupRepository.findBy(groupData.id)?.devices = devices.toTypedArray()
    fragment.deviceAdapter?.removeSelectedDevice(device)
    fragment.deviceAdapter?.notifyDataSetChanged()
  }

}
