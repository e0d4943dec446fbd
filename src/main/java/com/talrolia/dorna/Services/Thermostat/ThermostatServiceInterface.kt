/*
 * Contract for the four thermostat commands. Each takes a typed request model and an optional
 * String callback, so the result is the server's raw reply text, and passing null means the caller
 * is not notified.
 */
package com.talrolia.dorna.Services.Thermostat

import com.talrolia.dorna.Data.Request.Thermostat.SetThermostatFanRequest
import com.talrolia.dorna.Data.Request.Thermostat.SetThermostatModeRequest
import com.talrolia.dorna.Data.Request.Thermostat.SetThermostatModelRequest
import com.talrolia.dorna.Data.Request.Thermostat.SetThermostatTempRequest
import com.talrolia.dorna.Services.ServiceResponseInterface

interface ThermostatServiceInterface {

    fun setThermostatFan(requestModel: SetThermostatFanRequest, response: ServiceResponseInterface<String>?)

    fun setThermostatMode(requestModel: SetThermostatModeRequest, response: ServiceResponseInterface<String>?)

    fun setThermostatModel(requestModel: SetThermostatModelRequest, response: ServiceResponseInterface<String>?)

    fun setThermostatTemp(requestModel: SetThermostatTempRequest, response: ServiceResponseInterface<String>?)
}
