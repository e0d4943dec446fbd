/*
 * Callback contract reporting an item and whether it is now selected.
 */
package com.talrolia.dorna.Views.Utils

interface ItemSelectionChangeListener<T> {
    fun itemSelectionChanged(item: T, selected: Boolean)
}
