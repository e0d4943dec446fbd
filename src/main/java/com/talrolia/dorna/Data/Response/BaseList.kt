/*
 * Wraps a nullable array of items and a nullable digest string, both mutable within the module.
 */
package com.talrolia.dorna.Data.Response

class BaseList<T> {
    internal var data: Array<T>? = null
    internal var digest: String? = null
}
