package com.talrolia.dorna.Utils

class UrlHelper {
    fun urlFromIp(ip: String): String {
        return "https://$ip:8000/"
    }
}
