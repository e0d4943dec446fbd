package com.talrolia.dorna.Repository

import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Services.Group.GroupServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface

class GroupRepository(val repositoryId: String, val groupService: GroupServiceInterface): BaseRepository<GroupData>() {

    init {
        (SecureStorage[SecureStorage.GROUPS + repositoryId] as? Array<GroupData>)?.let { restoredGroups ->
            removeAll()
            add(restoredGroups)
        }
    }

    fun findBy(id: Int): GroupData? {
        return find { it.id == id }
    }

    fun loadGroups(returnType: (success: Boolean) -> Unit) {
        groupService.getAllGroups(digest, object : ServiceResponseInterface<BaseList<GroupData>> {
            override fun onResponse(response: BaseList<GroupData>) {
                // An unchanged digest means the stored groups are still current
                response.digest?.let {
                    // An equal digest returns false with the list untouched; a null response
                    // digest skips the check and reloads.
                    if (digest == it) {
                        returnType(false)
                        return
                    }
                    digest = it
                }
                removeAll()
                // Null entries are dropped; if data is null, the list stays cleared, storage keeps
                // the old groups, and true is still reported.
                response.data?.filterNotNull()?.toTypedArray()?.let {
                    this@GroupRepository.add(it)
                    SecureStorage.save(SecureStorage.GROUPS + repositoryId, it)
                }
                returnType(true)
            }

            override fun onError(throwable: Throwable) {
                HTTPErrorHandler.handleError(null, throwable)
                returnType(false)
            }
        })
    }

    fun removeBy(id: Int) {
        super.remove { it.id == id }
    }

}
