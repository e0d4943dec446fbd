/*
 * Sends gateway and binding requests to a server through a single Router created from the
 * constructor id. Each method passes the Router a path template, an HTTP method, a body (a bare
 * Any() when there is no payload) and a RouterResponse callback. On success, typed calls parse the
 * JSON with Gson, and binding calls register a custom deserializer for BaseBindingData; the other
 * calls pass the raw string on unchanged. Failures go to the caller's onError, except in
 * deleteBinding, where a 404 is reported as success. Calls do not depend on each other, and the
 * router is the only shared state.
 */
package com.talrolia.dorna.Services.Gateway

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.talrolia.dorna.API.Enum.HTTPMethodType
import com.talrolia.dorna.API.Router.Router
import com.talrolia.dorna.API.Router.RouterResponse
import com.talrolia.dorna.Data.Request.Binding.BindToEndpointRequest
import com.talrolia.dorna.Data.Request.Binding.BindToGroupRequest
import com.talrolia.dorna.Data.Request.Binding.DeleteBindingRequest
import com.talrolia.dorna.Data.Request.Gateway.SetGatewayDiscoveryModeRequest
import com.talrolia.dorna.Data.Request.Gateway.SetHubNameRequest
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Binding.BaseBindingData
import com.talrolia.dorna.Data.Response.Binding.EndpointBindingData
import com.talrolia.dorna.Data.Response.Binding.GroupBindingData
import com.talrolia.dorna.Data.Response.Gateway.AlexaAuthorizeData
import com.talrolia.dorna.Data.Response.Gateway.HubData
import com.talrolia.dorna.Services.Binding.BaseBindingCustomDeserializer
import com.talrolia.dorna.Services.Binding.BindingServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface

import java.lang.reflect.Type

import retrofit2.HttpException

/**
 * Implements both the gateway and binding interfaces, so one instance tied to a single id serves
 * both kinds of call.
 */
class GatewayService(val id: String) : GatewayServiceInterface, BindingServiceInterface {

    /**
     * Path templates handed to the router; only {digest} is filled in by this class, and
     * {api_version} is left in place when the path is passed on.
     */
    companion object {
        const val API_CLEAR_DATA = "api/{api_version}/gateway/cleardata"
        const val API_GROUP_BIND = "api/{api_version}/bindings/group"
        const val API_ENDPOINT_BIND = "api/{api_version}/bindings/endpoint"
        const val API_DELETE_BINDING = "api/{api_version}/bindings"
        const val API_GET_ALL_BINDING = "api/{api_version}/bindings/{digest}"
        const val API_ADD_ALEXA_SUPPORT = "api/{api_version}/gateway/addalexasupport"
        /**
         * API_SET_HUB_NAME and API_GET_HUB_NAME are the same path; setHubName sends POST and
         * getHubName sends GET.
         */
        const val API_SET_HUB_NAME = "api/{api_version}/gateway/name"
        const val API_GET_HUB_NAME = "api/{api_version}/gateway/name"
        const val API_SET_DISCOVERY_MODE = "api/{api_version}/gateway/discovery"
        const val API_RESET_NETWORK_BRIDGE = "api/{api_version}/gateway/reset"
        const val API_START_NETWORK_BRIDGE = "api/{api_version}/gateway/start"
        const val API_REBOOT = "api/{api_version}/gateway/reboot"
    }

    /**
     * Declared non-null and built once per service, so each `router?.request` below always issues
     * the call and every method shares this one router.
     */
    private val router: Router = Router(id)

    /*
    use for bind to endpoint: POST api/{api_version}/bindings/endpoint
     */
    override fun bindToEndpoint(requestModel: BindToEndpointRequest, response: ServiceResponseInterface<EndpointBindingData>?) {

        router?.request(API_ENDPOINT_BIND,
                HTTPMethodType.POST,
                requestModel,
                object : RouterResponse {
                    override fun onSuccess(responseString: String) {
                        // A new builder and Gson instance are made on each successful response;
                        // nothing is cached between calls.
                        val gsonBuilder
                                = GsonBuilder()
                        // With this adapter registered, every BaseBindingData value inside the
                        // response is built by BaseBindingCustomDeserializer instead of Gson's
                        // reflective default.
                        gsonBuilder.registerTypeAdapter(BaseBindingData::class.java, BaseBindingCustomDeserializer())
                        val gson = gsonBuilder.create()
                        // The anonymous TypeToken subclass captures the full generic type at
                        // runtime, which generics erasure would otherwise lose; it matters most
                        // for BaseList<BaseBindingData> in getAllBindings.
                        val responseType: Type = object : TypeToken<EndpointBindingData?>() {}.type
                        // Gson returns null for an empty response string and throws
                        // JsonSyntaxException on malformed JSON; that exception is raised inside
                        // onSuccess and is not sent to response.onError.
                        val responseModel = gson.fromJson<EndpointBindingData>(responseString, responseType)
                        // With a null response callback the parsed model is built and then
                        // discarded.
                        response?.onResponse(responseModel)
                    }

                    override fun onError(throwable: Throwable) {
                        response?.onError(throwable)
                    }
                })
    }

    /*
    use for bind to group: POST api/{api_version}/bindings/group
     */
    override fun bindToGroup(requestModel: BindToGroupRequest, response: ServiceResponseInterface<GroupBindingData>?) {

        router?.request(API_GROUP_BIND,
                HTTPMethodType.POST,
                requestModel,
                object : RouterResponse {
                    override fun onSuccess(responseString: String) {
                        val gsonBuilder
                                = GsonBuilder()
                        gsonBuilder.registerTypeAdapter(BaseBindingData::class.java, BaseBindingCustomDeserializer())
                        val gson = gsonBuilder.create()
                        // Same parsing as bindToEndpoint, but the top-level type is
                        // GroupBindingData.
                        val responseType: Type = object : TypeToken<GroupBindingData?>() {}.type
                        val responseModel = gson.fromJson<GroupBindingData>(responseString, responseType)
                        response?.onResponse(responseModel)
                    }

                    override fun onError(throwable: Throwable) {
                        response?.onError(throwable)
                    }
                })
    }

    /**
     * POSTs an empty Any() body to the clear-data path and hands the server's reply to the caller
     * as an unparsed string.
     */
    override fun clearData(response: ServiceResponseInterface<String>?) {
        router?.request(API_CLEAR_DATA,
                HTTPMethodType.POST,
                Any(),
                object : RouterResponse {
                    override fun onSuccess(responseString: String) {
                        response?.onResponse(responseString)
                    }

                    override fun onError(throwable: Throwable) {
                        response?.onError(throwable)
                    }
                })
    }

    /**
     * Sends DELETE to the bindings root with the request model as the body rather than as part of
     * the path.
     */
    override fun deleteBinding(requestModel : DeleteBindingRequest, response: ServiceResponseInterface<String>?) {
        router?.request(API_DELETE_BINDING,
                HTTPMethodType.DELETE,
                requestModel,
                object : RouterResponse {
                    override fun onSuccess(responseString: String) {
                        response?.onResponse(responseString)
                    }

                    override fun onError(throwable: Throwable) {
                        // a binding that no longer exists counts as deleted
                        if (throwable is HttpException && throwable.code() == 404) {
                            // The caller receives an empty string as the result, so a missing
                            // binding cannot be told apart from a successful delete with an empty
                            // body.
                            response?.onResponse("")
                        } else {
                            // Any other HTTP status, and any failure that is not an HttpException
                            // such as a network error, is forwarded unchanged.
                            response?.onError(throwable)
                        }

                    }
                })
    }

    /**
     * Requests Alexa authorization data with an empty POST and parses it with a plain Gson,
     * because AlexaAuthorizeData needs no custom adapter here.
     */
    override fun getAlexaAccessCode(response: ServiceResponseInterface<AlexaAuthorizeData>?) {
        router?.request(API_ADD_ALEXA_SUPPORT,
                HTTPMethodType.POST,
                Any(),
                object : RouterResponse {
                    override fun onSuccess(responseString: String) {
                        val gson = Gson()
                        val responseType: Type = object : TypeToken<AlexaAuthorizeData?>() {}.type
                        val responseModel = gson.fromJson<AlexaAuthorizeData>(responseString, responseType)
                        response?.onResponse(responseModel)
                    }

                    override fun onError(throwable: Throwable) {
                        response?.onError(throwable)
                    }
                })
    }

    override fun getAllBindings(
            digest: String,
            response: ServiceResponseInterface<BaseList<BaseBindingData>>?) {
        // Example: digest "abc" gives "api/{api_version}/bindings/abc", and only {digest} is
        // replaced here; the digest is inserted as given, without encoding.
        val url = API_GET_ALL_BINDING.replace("{digest}", digest);
        router?.request(url,
                HTTPMethodType.GET,
                Any(),
                object : RouterResponse {
                    override fun onSuccess(responseString: String) {
                        val gsonBuilder
                                = GsonBuilder()
                        gsonBuilder.registerTypeAdapter(BaseBindingData::class.java, BaseBindingCustomDeserializer())
                        val gson = gsonBuilder.create()
                        // The nullable type argument matches the other parsers, and a JSON null or
                        // empty body yields a null list.
                        val responseType: Type = object : TypeToken<BaseList<BaseBindingData>?>() {}.type
                        val responseModel = gson.fromJson<BaseList<BaseBindingData>>(responseString, responseType)
                        response?.onResponse(responseModel)
                    }

                    override fun onError(throwable: Throwable) {
                        response?.onError(throwable)
                    }
                })
    }

    /**
     * Uses the same path as setHubName, and the GET method selects the read; the body is an empty
     * Any().
     */
    override fun getHubName(response: ServiceResponseInterface<HubData>?) {
        router.request(API_GET_HUB_NAME, HTTPMethodType.GET, Any(), object : RouterResponse {

            // A plain Gson is enough here because HubData is parsed without the binding
            // deserializer.
            override fun onSuccess(responseString: String) {
                val gson = Gson()
                val responseType: Type = object : TypeToken<HubData?>() {}.type
                val responseModel = gson.fromJson<HubData>(responseString, responseType)
                response?.onResponse(responseModel)
            }

            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }
        })
    }

    /**
     * Reboot, reset and start send an empty POST body, and the first two return the raw reply
     * string.
     */
    override fun reboot(response: ServiceResponseInterface<String>?) {
        router.request(API_REBOOT, HTTPMethodType.POST, Any(), object : RouterResponse {

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }
        })
    }

    /**
     * Any success body, including an empty one, is passed through without being checked.
     */
    override fun resetNetworkBridge(response: ServiceResponseInterface<String>?) {
        router.request(API_RESET_NETWORK_BRIDGE, HTTPMethodType.POST, Any(), object : RouterResponse {

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }
        })
    }

    /**
     * The request model carries the discovery setting and is sent as the POST body; the reply is
     * not parsed.
     */
    override fun setGatewayDiscoveryMode(requestModel: SetGatewayDiscoveryModeRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_SET_DISCOVERY_MODE, HTTPMethodType.POST, requestModel, object : RouterResponse {

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }
        })
    }

    /**
     * Shares its path with getHubName but sends POST with the new name in the request model.
     */
    override fun setHubName(requestModel: SetHubNameRequest, response: ServiceResponseInterface<String>?) {
        router.request(API_SET_HUB_NAME, HTTPMethodType.POST, requestModel, object : RouterResponse {

            override fun onSuccess(responseString: String) {
                response?.onResponse(responseString)
            }

            override fun onError(throwable: Throwable) {
                response?.onError(throwable)
            }
        })
    }

    override fun startNetworkBridge(response: ServiceResponseInterface<String>?) {
        // Unlike the other methods, the success and error handling is delegated to
        // StartNetworkBridgeResponseHandler, which is built with the caller's response callback.
        router.request(API_START_NETWORK_BRIDGE, HTTPMethodType.POST, Any(), StartNetworkBridgeResponseHandler(response))
    }
}
