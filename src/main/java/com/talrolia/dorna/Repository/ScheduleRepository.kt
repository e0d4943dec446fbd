/*
 * Holds the automation schedules for one hub, keyed by string ids, and refreshes them from the
 * schedule service. Unlike rooms and scenes, nothing is read from or written to secure storage, so
 * the list starts empty until loadSchedules succeeds.
 */
package com.talrolia.dorna.Repository

import com.talrolia.dorna.Data.Response.Automation.AutomationScheduleData
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.Shedules.ScheduleServiceInterface

class ScheduleRepository (val repositoryId: String ,val scheduleService: ScheduleServiceInterface): BaseRepository<AutomationScheduleData>() {

    fun findBy(id:  String) = find{ it.id == id }

    fun loadSchedules(returnType: (Boolean) -> Unit) {
        scheduleService.getAllSchedules(digest,object : ServiceResponseInterface<BaseList<AutomationScheduleData>>{
            override fun onError(throwable: Throwable) {
                HTTPErrorHandler.handleError(null,throwable)
                returnType(false)
            }

            override fun onResponse(response: BaseList<AutomationScheduleData>) {
                // If the server returns the digest already held, the callback gets false and the
                // list is kept. If the digest differs or is null, the list is rebuilt.
                response.digest?.let { responseDigest ->
                    if (digest==responseDigest) {
                        returnType(false)
                        return
                    } else {
                        digest = responseDigest
                    }
                }

                removeAll()
                // A null data field becomes an empty array, so a successful response with no data
                // clears every schedule and still reports true.
                add((response.data ?: arrayOf()))
                returnType(true)
            }
        })
    }

    fun removeBy(id: String) {
        remove { it.id == id }


    }
}
