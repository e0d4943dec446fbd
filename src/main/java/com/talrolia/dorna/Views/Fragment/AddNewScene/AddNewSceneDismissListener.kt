/*
 * Singleton dialog click listener that closes the dialog on any button press, with no other
 * action.
 */
package com.talrolia.dorna.Views.Fragment.AddNewScene

import android.content.DialogInterface

object AddNewSceneDismissListener : DialogInterface.OnClickListener {
  override fun onClick(dialogInterface: DialogInterface, i: Int) {
    dialogInterface.dismiss()
  }
}
