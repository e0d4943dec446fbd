/*
 * Names a fragment to show, whether to push it on the back stack, and optional arguments.
 */
package com.talrolia.dorna.Events

import android.os.Bundle

data class FragmentChangeEvent(val fragmentName: String, val addToBackStack: Boolean, val arguments: Bundle? = null)
