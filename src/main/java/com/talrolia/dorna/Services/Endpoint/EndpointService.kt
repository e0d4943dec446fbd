/*
 * Sends endpoint property and state changes as POST requests through one Router built from the
 * service's id, then passes the outcome to the caller's callback. Each method hands its request
 * model to the router along with a path constant. It wraps the caller's callback in an anonymous
 * RouterResponse that forwards success strings and errors unchanged.
 */
package com.talrolia.dorna.Services.Endpoint

import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Router.Router
import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Data.Request.Device.DeviceEndpointStateChangeRequest
import com.talrolia.dorna.Data.Request.Device.SetEndpointPropertiesRequest
import com.talrolia.dorna.Services.ServiceResponseInterface

class EndpointService(val id: String): EndpointServiceInterface {
  companion object {
    const val API_GET_ALL_DEVICES = "api/{api_version}/devices/digest"
    const val API_DELETE_DEVICE = "api/{api_version}/devices"
    const val API_DEVICE_IDENTIFY = "api/{api_version}/endpoints/identify"
    const val API_GET_ENDPOINT_STATE = "api/{api_version}/endpoints/{mac_address}/1"
    const val API_SET_ENDPOINT_PROPERTIES = "api/{api_version}/endpoints"
    const val API_SET_ENDPOINT_STATE = "api/{api_version}/endpoints/state"
  }

  /**
   * Built once per service from id, so both methods send through this same router instance.
   */
  private val router = Router(id)

  override fun setEndpointProperties(requestModel: SetEndpointPropertiesRequest,
                                     response: ServiceResponseInterface<String>?) {
    router.request(API_SET_ENDPOINT_PROPERTIES,
      HTTPMethodType.POST,
      requestModel,
      object : RouterResponse {
        // The response string is passed on without parsing; with a null callback, the safe call
        // silently drops the result.
        override fun onSuccess(responseString: String) {
          response?.onResponse(responseString)
        }

        override fun onError(throwable: Throwable) {
          response?.onError(throwable)
        }

      }
    )
  }

  override fun setEndpointState(requestModel: DeviceEndpointStateChangeRequest,
                                response: ServiceResponseInterface<String>?) {
    router.request(API_SET_ENDPOINT_STATE,
      HTTPMethodType.POST,
      requestModel,
      object : RouterResponse {
        override fun onSuccess(responseString: String) {
          response?.onResponse(responseString)
        }

        // Errors follow the same path as success: they reach the caller only when a callback was
        // given.
        override fun onError(throwable: Throwable) {
          response?.onError(throwable)
        }

      }
    )
  }
}
