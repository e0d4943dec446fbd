/*
 * Returns one fixed bulb drawable for every scene, without reading the scene.
 */
package com.talrolia.dorna.Views.Factory

import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.R

object SceneFactory {

    fun imageResourceIdFor(scene: SceneData): Int {
        return R.drawable.bulb_on_1
    }
}
