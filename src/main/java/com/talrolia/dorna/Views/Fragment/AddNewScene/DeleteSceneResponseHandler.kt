/*
 * Handles the server reply to deleting a scene. On success it clears the fragment's scene, removes
 * the scene from the cache and navigates back. Both outcomes end by clearing the saving state.
 */
package com.talrolia.dorna.Views.Fragment.AddNewScene

import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface

class DeleteSceneResponseHandler (
    private val sceneData: SceneData,
    private var fragment: AddNewSceneSceneDetailsFragment
  ) : ServiceResponseInterface<String> {

  override fun onError(throwable: Throwable) {
    HTTPErrorHandler.handleError(fragment.activity, throwable)
    fragment.clearSaving()
  }
  /**
   * Every cached scene whose id matches is removed. The back stack is popped before the update
   * event is posted.
   */
  override fun onResponse(response: String) {
    fragment.sceneData = null
    fragment.updateButtonVisibility()
    HubRepositoryLocator.repositories.sceneRepository.remove {
      it.id == sceneData.id
    }
    fragment.popAllBackStack()
    fragment.postScenesUpdateEvent()
    fragment.clearSaving()
  }
}
