/*
 * Presents the scenes of a SceneRepository reordered by a list of scene ids stored in
 * SecureStorage under SCENE_ORDER. Lookup, loading and scenesBy pass straight through unsorted.
 * items re-sorts on every read.
 */
package com.talrolia.dorna.Repository

import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.Data.Store.SecureStorage

class SortedSceneRepository(
    val sceneRepository: SceneRepository
) : BaseRepository<SceneData>() {

    override val items: ArrayList<SceneData>?
        get() {
            // Null is passed on as null, not turned into an empty list.
            if(this.sceneRepository.items == null) return null
            return sortedScenes().toCollection(ArrayList())
        }
    fun findBy(id: Int): SceneData? = this.sceneRepository.findBy(id)
    fun loadScenes(returnType: (Boolean) -> Unit) = this.sceneRepository.loadScenes(returnType)
    fun scenesBy(groupId: Int): Array<SceneData>? = this.sceneRepository.scenesBy(groupId)

    // Scenes listed in the stored order come first, the remaining ones keep their original order
    fun sortedScenes(): Array<SceneData> {
        val positions = SecureStorage.get(SecureStorage.SCENE_ORDER) as? List<Number>
        val unsorted = ArrayList<SceneData>()
        val scenes = this.sceneRepository.items?.toTypedArray() ?: arrayOf()
        unsorted.addAll(scenes)
        val sorted = ArrayList<SceneData>()
        // Without a stored order the scenes come back in the wrapped repository's order.
        if (positions == null) return unsorted.toTypedArray()
        for (item in positions) {
            val sceneId = item.toInt()
            // Matched scenes leave unsorted, so repeated or unknown ids in the stored order are
            // ignored.
            val scene = unsorted.firstOrNull { it.id == sceneId }
            if (scene != null) {
                sorted.add(scene)
                unsorted.remove(scene)
            }
        }
        // Example: scenes 5, 6, 7 with stored order [7, 5] give 7, 5, 6.
        sorted.addAll(unsorted.toTypedArray())
        return sorted.toTypedArray()
    }
}
