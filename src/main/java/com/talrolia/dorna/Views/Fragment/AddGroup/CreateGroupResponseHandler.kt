/*
 * Handles the server reply to a group-creation request made from the group details fragment, and
 * releases the fragment's pending action on both success and failure.
 */
package com.talrolia.dorna.Views.Fragment.AddGroup

import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface

class CreateGroupResponseHandler(name: String, private var fragment: AddGroupGroupDetailsFragment) :
  ServiceResponseInterface<GroupData> {

  override fun onError(throwable: Throwable) {
    HTTPErrorHandler.handleError(fragment.activity, throwable)
    fragment.endAction()
  }

  /**
   * groupData is set before updateButtonVisibility, so that call sees the new group. The group is
   * also added to the shared repository before the created dialog appears.
   */
  override fun onResponse(response: GroupData) {
    fragment.groupData = response
    HubRepositoryLocator.repositories.groupRepository.add(response)
    fragment.updateButtonVisibility()
    fragment.showGroupCreatedDialog()
    fragment.endAction()
  }
}
