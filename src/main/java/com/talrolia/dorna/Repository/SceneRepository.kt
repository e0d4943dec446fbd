/*
 * Holds the scene list for one hub, seeded from secure storage and refreshed from the scene
 * service using the same digest check as the other repositories. Null entries from the server are
 * dropped before the list is stored and cached, and scenesBy filters the current list by group.
 */
package com.talrolia.dorna.Repository

import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Services.Scene.SceneServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface

class SceneRepository (val repositoryId: String ,val sceneService: SceneServiceInterface): BaseRepository<SceneData>() {

    fun findBy(id:  Int) = find{ it.id == id }

    init {
        // Loads the array that loadScenes saves under SCENES plus the hub id; if it is missing or
        // the cast fails, the list is left untouched.
        val data = SecureStorage.get(SecureStorage.SCENES + repositoryId) as? Array<SceneData>
        data?.let {
            removeAll()
            add(data)
        }
    }

    fun loadScenes(returnType: (Boolean) -> Unit) {
        sceneService.getAllScenes(digest,object : ServiceResponseInterface<BaseList<SceneData>>{
            override fun onError(throwable: Throwable) {
                HTTPErrorHandler.handleError(null,throwable)
                returnType(false)
            }

            override fun onResponse(response: BaseList<SceneData>) {
                // When the digests are equal (say both "x"), the callback gets false and nothing
                // is replaced; a new digest is stored before the reload.
                response.digest?.let { responseDigest ->
                    if (digest==responseDigest) {
                        returnType(false)
                        return
                    } else {
                        digest = responseDigest
                    }
                }

                removeAll()
                // Example: data [s1, null, s2] becomes [s1, s2]. If data is null, the list stays
                // cleared, nothing is saved, and the callback still receives true.
                val newData=response.data?.filterNotNull()?.toTypedArray()
                newData?.let {
                    add(newData)
                    SecureStorage.save(SecureStorage.SCENES + repositoryId, newData)
                }
                returnType(true)
            }

        })
    }

    fun scenesBy(groupId: Int): Array<SceneData>? {
        // Returns null only when items is null; otherwise it returns an array of the matching
        // scenes, which may be empty.
        items?.let {
            return it.filter {
                it.groupId == groupId
            }.toTypedArray()
        }
        return null
    }
}
