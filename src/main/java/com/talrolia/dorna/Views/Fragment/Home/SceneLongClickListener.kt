/*
 * Turns a long press on a scene view into a request to open the scene-details screen. It posts a
 * FragmentChangeEvent on the default EventBus.
 */
package com.talrolia.dorna.Views.Fragment.Home

import android.os.Bundle
import android.view.View
import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.AddNewScene.AddNewSceneSceneDetailsFragment
import org.greenrobot.eventbus.EventBus

class SceneLongClickListener:View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val sceneData = v?.tag as SceneData
        val bundle = Bundle()
        // The keys are the target fragment's own constants, so that fragment can read back the
        // scene id and group id from the bundle.
        bundle.putInt(AddNewSceneSceneDetailsFragment.SCENE_ID, sceneData.id)
        bundle.putInt(AddNewSceneSceneDetailsFragment.GROUP_ID,sceneData.groupId)
        val event = FragmentChangeEvent(FragmentNames.ADD_NEW_SCENE_SCENE_DETAILS.fragmentName,true,bundle)
        EventBus.getDefault().post(event)
        // Returning true consumes the long click.
        return true
    }
}
