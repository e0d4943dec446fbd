/*
 * Callback contract reporting a model item and its new checkbox state.
 */
package com.talrolia.dorna.Views.Utils

interface CheckBoxClickListener<T> {
    fun checkBoxChanged(model: T, isChecked: Boolean)
}
