/*
 * Issues requests by route under a base URL or by full address, reporting to an optional callback.
 */
package com.talrolia.dorna.API.Router

import com.talrolia.dorna.API.Enum.HTTPMethodType

interface RoutingInterface {
    fun request(route: String, method: HTTPMethodType, data: Any, response: RouterResponse?)
    fun requestWithoutBaseUrl(fullAddress: String, httpMethodType: HTTPMethodType, request: Any, response: RouterResponse?)
}
