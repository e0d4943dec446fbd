/*
 * Writes a successful scene edit into the cached scene and announces the change. Errors are
 * reported, and saving is cleared either way.
 */
package com.talrolia.dorna.Views.Fragment.AddNewScene

import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface

class EditSceneResponseHandler(private val sceneData: SceneData, private val type: String, private val name: String, private val fragment: AddNewSceneSceneDetailsFragment) : ServiceResponseInterface<String> {
  override fun onError(throwable: Throwable) {
    HTTPErrorHandler.handleError(fragment.activity, throwable)
    fragment.clearSaving()
  }

  /**
   * A scene missing from the repository is silently skipped by ?. on each lookup. This handler
   * does not pop the back stack, so the details screen stays open.
   */
  override fun onResponse(response: String) {
    HubRepositoryLocator.repositories.sceneRepository.findBy(sceneData.id)?.name = name
    HubRepositoryLocator.repositories.sceneRepository.findBy(sceneData.id)?.type = type
    fragment.postScenesUpdateEvent()
    fragment.clearSaving()
  }
}
