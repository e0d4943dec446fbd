/*
 * Callback contract reporting which item of type T was clicked.
 */
package com.talrolia.dorna.Views.Utils

interface ItemClickListener<T> {
    fun itemClicked(item: T)
}
