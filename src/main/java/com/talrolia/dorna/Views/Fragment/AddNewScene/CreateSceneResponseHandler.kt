/*
 * Handles the server reply to creating a scene from the scene details fragment. It clears the
 * fragment's saving state whether the call succeeds or fails.
 */
package com.talrolia.dorna.Views.Fragment.AddNewScene

import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface

class CreateSceneResponseHandler(name: String, groupId: Int, private var fragment: AddNewSceneSceneDetailsFragment) :
  ServiceResponseInterface<SceneData> {

  override fun onError(throwable: Throwable) {
    HTTPErrorHandler.handleError(fragment.activity, throwable)
    fragment.clearSaving()
  }

  /**
   * sceneData is stored and cached first, so the button and test-button refreshes that follow see
   * the new scene.
   */
  override fun onResponse(response: SceneData) {
    fragment.sceneData = response
    HubRepositoryLocator.repositories.sceneRepository.add(response)
    fragment.updateButtonVisibility()
    fragment.updateTestButton()
    fragment.clearSaving()
  }
}
