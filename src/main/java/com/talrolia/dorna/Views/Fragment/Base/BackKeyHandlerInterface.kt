/*
 * A one-method contract for fragments that answer a back key press.
 */
package com.talrolia.dorna.Views.Fragment.Base

interface BackKeyHandlerInterface {
    fun handleBackPressed(): Boolean
}
