/*
 * Holds automation triggers fetched through TriggerServiceInterface, looked up and removed by
 * string id. loadTriggers sends the current digest with the request. Its callback gets true only
 * when the list was replaced. It gets false on an error or when the response carries the digest
 * already held.
 */
package com.talrolia.dorna.Repository

import com.talrolia.dorna.Data.Response.Automation.Trigger.AutomationTriggerData
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.Triggers.TriggerServiceInterface

class TriggerRepository(
    val repositoryId: String,
    val triggerService: TriggerServiceInterface
) : BaseRepository<AutomationTriggerData>() {

    fun findBy(id: String): AutomationTriggerData? = find { it.id == id }

    fun removeBy(id: String) {
        remove { it.id == id }
    }

    fun loadTriggers(returnType: (Boolean) -> Unit) {
        this.triggerService.getAllTriggers(this.digest, object : ServiceResponseInterface<BaseList<AutomationTriggerData>> {
            override fun onError(throwable: Throwable) {
                // The error is handed to the shared handler before the caller learns the load
                // failed.
                HTTPErrorHandler.handleError(null, throwable)
                returnType(false)
            }

            override fun onResponse(response: BaseList<AutomationTriggerData>) {
                // A null digest skips the comparison, so the list is replaced and the stored
                // digest is kept unchanged.
                response.digest?.let { currentDigest ->
                    if (this@TriggerRepository.digest == currentDigest) {
                        returnType(false)
                        return
                    } else {
                        this@TriggerRepository.digest = currentDigest
                    }
                }
                // Clearing first makes the repository hold exactly the response's triggers. A null
                // data array leaves it empty.
                this@TriggerRepository.removeAll()
                this@TriggerRepository.add(response.data ?: arrayOf())
                returnType(true)
            }
        })
    }
}
