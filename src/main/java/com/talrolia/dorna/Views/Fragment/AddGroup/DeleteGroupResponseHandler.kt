/*
 * Handles the server reply to deleting a group. On success it clears the fragment and repository
 * state and navigates back. An HTTP 400 is shown as a group-in-use dialog instead of the generic
 * error path.
 */
package com.talrolia.dorna.Views.Fragment.AddGroup

import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface

import retrofit2.HttpException

class DeleteGroupResponseHandler (
    private val groupData: GroupData,
    private var fragment: AddGroupGroupDetailsFragment
  ) : ServiceResponseInterface<String> {

  override fun onError(throwable: Throwable) {
    // The 400 branch does not call endAction, unlike the other error branch.
    if (throwable is HttpException && throwable.code() == 400) {
      fragment.showGroupInUseDialog()
    } else {
      HTTPErrorHandler.handleError(fragment.activity, throwable)
      fragment.endAction()
    }
  }
  /**
   * Order: clear the fragment's group, refresh its buttons, drop every cached group with the same
   * id, pop the back stack, announce the change, then end the action.
   */
  override fun onResponse(response: String) {
    fragment.groupData = null
    fragment.updateButtonVisibility()
    HubRepositoryLocator.repositories.groupRepository.remove {
      it.id == groupData.id
    }
    fragment.popAllBackStack()
    fragment.postGroupsUpdateEvent()
    fragment.endAction()
  }
}
