/*
 * Applies a successful group edit to the cached group and returns to the start of the flow. Errors
 * are reported, and the pending action ends either way.
 */
package com.talrolia.dorna.Views.Fragment.AddGroup

import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface

class EditGroupResponseHandler(private val groupData: GroupData, private val type: String, private val name: String, private val fragment: AddGroupGroupDetailsFragment) : ServiceResponseInterface<String> {
  override fun onError(throwable: Throwable) {
    HTTPErrorHandler.handleError(fragment.activity, throwable)
    fragment.endAction()
  }

  override fun onResponse(response: String) {
    // Each lookup is null-safe, so a group missing from the repository is left untouched, yet
    // navigation still proceeds. The server's response string is not used.
    HubRepositoryLocator.repositories.groupRepository.findBy(groupData.id)?.name = name
    HubRepositoryLocator.repositories.groupRepository.findBy(groupData.id)?.type = type
    fragment.popAllBackStack()
    fragment.postGroupsUpdateEvent()
    fragment.endAction()
  }
}
