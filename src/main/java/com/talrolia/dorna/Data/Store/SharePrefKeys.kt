/*
 * Holds one shared string constant, the key name local_address.
 */
package com.talrolia.dorna.Data.Store

object SharePrefKeys {
    val LOCAL_ADDRESS = "local_address"
}
