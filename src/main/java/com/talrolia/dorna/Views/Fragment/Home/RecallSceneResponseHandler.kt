/*
 * Reports a scene recall's outcome to the home fragment, either an error or a scene-activated
 * message.
 */
package com.talrolia.dorna.Views.Fragment.Home

import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.Services.Scene.SceneService
import com.talrolia.dorna.Services.ServiceResponseInterface

class RecallSceneResponseHandler(val sceneData:SceneData,val fragment:HomeFragment,service:SceneService,val shouldNotify:Boolean):
    ServiceResponseInterface<String> {
    override fun onError(throwable: Throwable) {
        // When shouldNotify is false, both errors and successes are dropped without any message.
        if (shouldNotify)fragment.showError(throwable)
    }

    override fun onResponse(response: String) {
        if (shouldNotify)fragment.showSceneActivatedMessage(sceneData)
    }
}
