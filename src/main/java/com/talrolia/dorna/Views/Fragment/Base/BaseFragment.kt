/*
 * Base fragment offering subclasses a helper that hides the soft keyboard for a view's window,
 * returning quietly when the context is null or yields no InputMethodManager.
 */
package com.talrolia.dorna.Views.Fragment.Base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    fun hideKeyboardFrom(context: Context?, view: View?) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
