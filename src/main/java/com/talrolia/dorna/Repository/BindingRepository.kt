package com.talrolia.dorna.Repository

import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Binding.BaseBindingData
import com.talrolia.dorna.Data.Response.Binding.EndpointBindingData
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Services.Gateway.GatewayService
import com.talrolia.dorna.Services.ServiceResponseInterface

class BindingRepository(val repositoryId: String, val deviceRepository: DeviceRepository, val gatewayService: GatewayService): BaseRepository<BaseBindingData>() {
    /**
     * Restored bindings replace the empty default list; if nothing is stored or the cast fails,
     * the list stays empty.
     */
    init {
        (SecureStorage[SecureStorage.BINDINGS + repositoryId] as? Array<BaseBindingData>)?.let { restoredBindings->
            removeAll()
            add(restoredBindings)
        }
    }

    fun getValidBindingArray(array: Array<BaseBindingData>?): Array<BaseBindingData> {
        return array?.filter {
            isBindingValid(it)
        }?.toTypedArray() ?: arrayOf()
    }

    fun isBindingSourceAndDestinationPresentInDevices(baseBindingData: BaseBindingData): Boolean {
        if (deviceRepository.findBy(baseBindingData.sourceMac) == null) {
            return false
        }
        // Bindings other than EndpointBindingData need only their source device; endpoint bindings
        // also need the destination MAC to match a device.
        return if (baseBindingData is EndpointBindingData) deviceRepository.findBy(baseBindingData.destination.macAddress) != null else true
    }

    fun isBindingValid(bindingData: BaseBindingData): Boolean {
        return isBindingSourceAndDestinationPresentInDevices(bindingData)
    }

    fun loadBindings(returnType: (success: Boolean) -> Unit) {
        gatewayService.getAllBindings(digest, object : ServiceResponseInterface<BaseList<BaseBindingData>> {
            override fun onResponse(response: BaseList<BaseBindingData>) {
                // An unchanged digest means the stored bindings are still current
                response.digest?.let {
                    // A matching digest reports false and leaves list and storage untouched; a
                    // null digest skips this check and always reloads.
                    if (this@BindingRepository.digest == it) {
                        returnType(false)
                        return
                    }
                    this@BindingRepository.digest = it
                }

                removeAll()
                val validBindingArray = getValidBindingArray(response.data)
                add(validBindingArray)
                // Only the filtered bindings are persisted, so the next restore starts from valid
                // ones.
                SecureStorage.save(SecureStorage.BINDINGS + repositoryId, validBindingArray)
                returnType(true)
            }

            override fun onError(throwable: Throwable) {
                HTTPErrorHandler.handleError(null, throwable)
                returnType(false)
            }

        })
    }
    fun removeBy(id: String) {
        remove {
            it.id == id
        }
    }

}
