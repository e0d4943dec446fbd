/*
 * Caches one HubRepositories per hub serial number and hands out the set for the currently
 * selected hub.
 */
package com.talrolia.dorna.Repository

import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager

object HubRepositoryLocator {
    var repositoriesMap: MutableMap<String, HubRepositories> = mutableMapOf()

    val repositories: HubRepositories
        get() {
            // The !! throws when no current hub serial is set, so a hub must be chosen before this
            // getter is read.
            val currentHubSerialNumber = HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!
            var repository = repositoriesMap.get(currentHubSerialNumber)
            if(repository == null){
                repository = HubRepositories(currentHubSerialNumber)
                repositoriesMap.set(currentHubSerialNumber,repository)
            }
            return repository
        }
        
        
    /**
     * Returns the cached set when present; otherwise it builds a new one without putting it in the
     * map, so each such call gets a fresh instance.
     */
    fun getRepositoriesForHub(withSerialNumber: String) = repositoriesMap.get(withSerialNumber) ?: HubRepositories(withSerialNumber)
}
