/*
 * Declares the operations on lights: listing all lights, fetching new ones, and setting
 * brightness, color, color temperature and state. Each method returns nothing and passes its
 * result to a nullable callback, typed as a list of group data for getAllLights and a string for
 * the others.
 */
package com.talrolia.dorna.Services.Light

import com.talrolia.dorna.Data.Request.Light.SetLightBrightnessRequest
import com.talrolia.dorna.Data.Request.Light.SetLightColorRequest
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.Services.ServiceResponseInterface

/**
 * Color and color temperature share one request type, and setLightState takes only the callback.
 */
interface LightServiceInterface {
    //get all lights
    fun getAllLights(digest: String, response: ServiceResponseInterface<BaseList<GroupData>>?)

    //get new lights
    fun getNewLights(digest: String, response: ServiceResponseInterface<String>?)

    //set light brightness
    fun setLightBrightness(requestModel: SetLightBrightnessRequest, response: ServiceResponseInterface<String>?)

    //set light color
    fun setLightColor(requestModel: SetLightColorRequest, response: ServiceResponseInterface<String>?)

    //set light color temp
    fun setLightColorTemp(requestModel: SetLightColorRequest, response: ServiceResponseInterface<String>?)

    //set light state
    fun setLightState(response: ServiceResponseInterface<String>?)
}
