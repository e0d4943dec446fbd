/*
 * Declares the device operations a service must provide; each takes a request model or digest and
 * reports its result later through a ServiceResponseInterface callback instead of a return value.
 */
package com.talrolia.dorna.Services.Device

import com.talrolia.dorna.Data.Request.Device.DeleteDeviceRequest
import com.talrolia.dorna.Data.Request.Device.DeviceStateChangeRequest
import com.talrolia.dorna.Data.Request.Device.IdentifyDeviceRequest
import com.talrolia.dorna.Data.Request.Device.SetDevicePropertiesRequest
import com.talrolia.dorna.Data.Request.Device.SetDeviceRoomRequest
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Device.DeviceData
import com.talrolia.dorna.Services.ServiceResponseInterface

/**
 * Every method returns Unit and takes a nullable callback, so a caller may pass null when it does
 * not need the outcome. Only getAllDevices yields a typed BaseList of DeviceData; the others yield
 * a plain String.
 */
interface DeviceServiceInterface {
  /**
   * Get all devices
   */
  fun getAllDevices(digest: String, response: ServiceResponseInterface<BaseList<DeviceData>>?)

  /**
   * Change state of devices.
   */
  fun setDeviceState(requestModel: DeviceStateChangeRequest, response: ServiceResponseInterface<String>?)

  /**
   * change room
   */
  fun setDeviceRoom(requestModel: SetDeviceRoomRequest, response: ServiceResponseInterface<String>?)

  /**
   * delete device
   */
  fun deleteDevice(requestModel: DeleteDeviceRequest, response: ServiceResponseInterface<String>?)


  /**
   * identify device
   */
  fun identifyDevice(requestModel: IdentifyDeviceRequest, response: ServiceResponseInterface<String>?)


  /**
   * set device properties
   */
  fun setDeviceProperties(requestModel: SetDevicePropertiesRequest, response: ServiceResponseInterface<String>?)
}
