/*
 * In-memory list store that subclasses fill and query; each operation does nothing when items is
 * null, and count then returns 0.
 */
package com.talrolia.dorna.Repository

open class BaseRepository<T> {
    open val items: ArrayList<T>? = ArrayList(0)
    var digest: String = ""

    fun add(item: T) {
        this.items?.add(item)
    }
    fun count(): Int {
        return this.items?.count() ?: 0
    }

    fun find(proposition: (T) -> Boolean): T? {
        return this.items?.find(proposition)
    }

    /**
     * Removes only the first match, not every matching item.
     */
    fun remove(proposition: (T) -> Boolean) {
        this.items?.find(proposition)?.let {
            this.items?.remove(it)
        }
    }

    fun removeAll() { this.items?.clear() }

    fun add(items: Array<T>) {
        this.items?.addAll(items)
    }

}
