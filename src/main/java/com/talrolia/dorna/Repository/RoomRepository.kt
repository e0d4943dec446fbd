/*
 * Holds the room list for one hub: seeded from secure storage when constructed, then refreshed
 * from the room service. loadRooms sends the current digest and replaces the list only when the
 * server answers with a different one, then saves it under a key built from the hub id.
 */
package com.talrolia.dorna.Repository

import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Room.RoomData
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Services.Room.RoomServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface

class RoomRepository (val repositoryId: String ,val roomService: RoomServiceInterface) :
    BaseRepository<RoomData>() {

    fun findBy(id:  Int) = find{ it.id == id }

   init {
       // Reads the cache that loadRooms writes under ROOMS plus the hub id; if nothing is stored
       // or the cast fails, the list stays unchanged.
       val data = SecureStorage.get(SecureStorage.ROOMS + repositoryId) as? Array<RoomData>
       data?.let {
           removeAll()
           add(data)
       }
   }

    fun loadRooms(returnType:(Boolean) -> Unit) {
        roomService.getAllRooms(digest, object : ServiceResponseInterface<BaseList<RoomData>> {
            override fun onError(throwable: Throwable) {
                HTTPErrorHandler.handleError(null,throwable)
                returnType(false)
            }

            override fun onResponse(response: BaseList<RoomData>) {
                response.digest?.let { responseDigest ->
                    if (digest==responseDigest) {
                        returnType(false)
                        return
                    } else {
                        digest = responseDigest
                    }
                }
                removeAll()
                this@RoomRepository.add(response.data!!)
                SecureStorage.save(SecureStorage.ROOMS + repositoryId, response.data!!)
                returnType(true)
            }
        })
    }


    fun removeBy(id: Int) {
        remove { it.id == id }

    }
}
