/*
 * Declares the three sensor-setting calls, each taking a request model and a nullable
 * ServiceResponseInterface<String> callback; none returns a value, so results arrive only through
 * that callback, and SensorService implements them as POST requests.
 */
package com.talrolia.dorna.Services.Sensor

import com.talrolia.dorna.Data.Request.Sensor.SetSensorSecurityZoneRequest
import com.talrolia.dorna.Data.Request.Sensor.SetSensorSensitivityLevelRequest
import com.talrolia.dorna.Data.Request.Sensor.SetSensorThresholdRequest
import com.talrolia.dorna.Services.ServiceResponseInterface

interface SensorServiceInterface {
    fun setSensorSecurityZone(
        requestModel: SetSensorSecurityZoneRequest,
        response: ServiceResponseInterface<String>?)
    fun setSensorSensitivityLevel(
        requestModel: SetSensorSensitivityLevelRequest,
        response: ServiceResponseInterface<String>?)
    fun setSensorThreshold(
        requestModel: SetSensorThresholdRequest,
        response: ServiceResponseInterface<String>?)
}
