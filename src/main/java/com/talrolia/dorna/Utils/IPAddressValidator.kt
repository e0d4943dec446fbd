/*
 * True only when the whole string matches Android's IP_ADDRESS pattern, not just part of it.
 */
package com.talrolia.dorna.Utils

import android.util.Patterns

class IPAddressValidator {
    fun isValidIPAddress(address: String): Boolean {
        return Patterns.IP_ADDRESS.matcher(address).matches()
    }
}
