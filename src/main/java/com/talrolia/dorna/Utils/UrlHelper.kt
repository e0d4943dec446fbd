/*
 * Builds a device's HTTPS base URL, with a trailing slash, on DEVICE_PORT.
 */
package com.talrolia.dorna.Utils

import com.talrolia.dorna.API.UsersAPI.Companion.DEVICE_PORT

class UrlHelper {
    fun urlFromIp(ip: String): String {
        return "https://$ip:$DEVICE_PORT/"
    }
}
