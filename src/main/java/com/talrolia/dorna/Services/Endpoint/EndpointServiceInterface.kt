/*
 * Declares the two endpoint operations; each sends a request model and reports its String outcome
 * through an optional callback.
 */
package com.talrolia.dorna.Services.Endpoint

import com.talrolia.dorna.Data.Request.Device.DeviceEndpointStateChangeRequest
import com.talrolia.dorna.Data.Request.Device.SetEndpointPropertiesRequest
import com.talrolia.dorna.Services.ServiceResponseInterface

/**
 * EndpointService implements this by posting both requests through its Router.
 */
interface EndpointServiceInterface {
  /**
   * Set properties of an endpoint.
   */
  fun setEndpointProperties(requestModel: SetEndpointPropertiesRequest, response: ServiceResponseInterface<String>?)

  /**
   * Change state of an endpoint.
   */
  fun setEndpointState(requestModel: DeviceEndpointStateChangeRequest, response: ServiceResponseInterface<String>?)
}
