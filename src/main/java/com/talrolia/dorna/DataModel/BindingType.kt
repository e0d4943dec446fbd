/*
 * Maps integer binding types to enum entries, each of which carries an array of drawable icon ids.
 */
package com.talrolia.dorna.DataModel

import com.talrolia.dorna.R

enum class BindingType(val type: Int) {

    DEFAULT(6) {

        override var icons = arrayOf(
            R.drawable.one_gang_switch_1,
            R.drawable.one_gang_switch_2,
            R.drawable.one_gang_switch_3
        )
    },

    UNKNOWN(0) {
        override var icons = arrayOf<Int>()
    };


    abstract var icons: Array<Int>

    /**
     * Throws for any index outside icons: DEFAULT accepts 0 to 2, and UNKNOWN accepts none.
     */
    fun icon(index: Int): Int {
        return icons[index]
    }


    companion object {
        /**
         * For example, from(6) gives DEFAULT, and any unmatched value, such as 3, falls back to
         * UNKNOWN.
         */
        fun from(type: Int): BindingType {
            return values().find { it.type == type } ?: BindingType.UNKNOWN
        }
    }
}
