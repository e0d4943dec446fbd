/*
 * Keeps an in-memory list of zones for one repository id, seeded at construction from secure
 * storage and refreshed through the zone service. loadZones sends the current digest; an unchanged
 * digest leaves the list alone and reports false, otherwise the list is replaced, saved and true
 * is reported. Service errors go to the HTTP error handler and report false.
 */
package com.talrolia.dorna.Repository

import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Zone.ZoneData
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.Zone.ZoneServiceInterface

class ZoneRepository(
    val repositoryId: String,
    val zoneService: ZoneServiceInterface
) : BaseRepository<ZoneData>() {

    init {
        // A missing value or one that is not an Array<ZoneData> yields null, so the cache is
        // skipped.
        val cachedZones = SecureStorage.get(SecureStorage.ZONES + this.repositoryId) as? Array<ZoneData>
        if (cachedZones != null) {
            this.removeAll()
            this.add(cachedZones)
        }
    }

    fun findBy(id: Int): ZoneData? = find { it.id == id }

    fun removeBy(id: Int) {
        remove { it.id == id }
    }

    fun loadZones(returnType: (Boolean) -> Unit) {
        this.zoneService.getAllZones(this.digest, object : ServiceResponseInterface<BaseList<ZoneData>> {
            override fun onError(throwable: Throwable) {
                HTTPErrorHandler.handleError(null, throwable)
                returnType(false)
            }

            override fun onResponse(response: BaseList<ZoneData>) {

                // A null digest skips the comparison and always replaces the list.
                response.digest?.let {
                    if (this@ZoneRepository.digest == it) {
                        returnType(false)
                        return
                    } else {
                        this@ZoneRepository.digest = it
                    }
                }

                this@ZoneRepository.removeAll()
                this@ZoneRepository.add(response.data ?: arrayOf())
                // Uses the key that init reads, so a later repository with this id starts from
                // this data.
                SecureStorage.save(SecureStorage.ZONES + this@ZoneRepository.repositoryId, response.data ?: arrayOf<ZoneData>())
                returnType(true)
            }

        })
    }
}
