/*
 * Chains three sensor endpoint requests through nested callbacks, so each is sent only after the
 * previous one succeeds. Each success looks up the device and endpoint again and casts it with
 * as?, so nothing is written if the device is missing or the endpoint is not a SensorEndpoint. An
 * error at any step reports it and stops the chain, leaving the earlier steps applied on the hub
 * and locally.
 */
package com.talrolia.dorna.Views.Fragment.EditEndpoint

import com.talrolia.dorna.Data.Request.Sensor.SetSensorSecurityZoneRequest
import com.talrolia.dorna.Data.Request.Sensor.SetSensorSensitivityLevelRequest
import com.talrolia.dorna.DataModel.Endpoint.SensorEndpoint
import com.talrolia.dorna.DataModel.Endpoint.SubObjects.SensorRange
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface

// Saves threshold, then sensitivity level, then security zones, updating the local endpoint after each step.
class SaveSensorPropertiesResponseHandler(private val fragment: EditEndpointFragment,
                                                      private val thresholdLow: Int,
                                                      private val thresholdHigh: Int,
                                                      private val macAddress: String,
                                                      private val endpointId: Int,
                                                      private val sensitivityLow: Int,
                                                      private val sensitivityHigh: Int) : ServiceResponseInterface<String> {

    override fun onError(e: Throwable) {
        HTTPErrorHandler.handleError(fragment.activity, e)
    }

    override fun onResponse(response: String) {
        // The lookup uses the fragment's deviceMacAddress and endpointIndex rather than the
        // macAddress and endpointId sent to the hub, so the local write lands on whatever endpoint
        // the fragment points at.
        val device = HubRepositoryLocator.repositories.deviceRepository.findBy(fragment.deviceMacAddress)
        val endpoint = device?.endpointBases?.get(fragment.endpointIndex) as? SensorEndpoint
        endpoint?.thresholdLevel = SensorRange(thresholdLow, thresholdHigh)
        val request = SetSensorSensitivityLevelRequest(macAddress, endpointId, sensitivityLow, sensitivityHigh)
        fragment.sensorService.setSensorSensitivityLevel(request, object : ServiceResponseInterface<String> {
            override fun onError(e: Throwable) {
                HTTPErrorHandler.handleError(fragment.activity, e)
            }

            override fun onResponse(response: String) {
                val device = HubRepositoryLocator.repositories.deviceRepository.findBy(fragment.deviceMacAddress)
                val endpoint = device?.endpointBases?.get(fragment.endpointIndex) as? SensorEndpoint
                endpoint?.sensitivityLevel = SensorRange(sensitivityLow, sensitivityHigh)
                // The zone list is read when the sensitivity step succeeds, so it includes any
                // changes made to it before then.
                val zoneRequest = SetSensorSecurityZoneRequest(macAddress, endpointId, fragment.securityZonesList.toTypedArray())
                fragment.sensorService.setSensorSecurityZone(zoneRequest, object : ServiceResponseInterface<String> {
                    override fun onError(e: Throwable) {
                        HTTPErrorHandler.handleError(fragment.activity, e)
                    }

                    override fun onResponse(response: String) {
                        val device = HubRepositoryLocator.repositories.deviceRepository.findBy(fragment.deviceMacAddress)
                        val endpoint = device?.endpointBases?.get(fragment.endpointIndex) as? SensorEndpoint
                        // A new mutable copy is stored, so later edits to the fragment's list do
                        // not change the saved zones.
                        endpoint?.securityZone = fragment.securityZonesList.toMutableList()
                        // This is reached only after all three requests succeed.
                        fragment.finishEditing()
                    }
                })
            }
        })
    }
}
