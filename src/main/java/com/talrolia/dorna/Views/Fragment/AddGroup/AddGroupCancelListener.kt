/*
 * Singleton dialog button listener that simply dismisses the dialog, ignoring which button index
 * was clicked.
 */
package com.talrolia.dorna.Views.Fragment.AddGroup

import android.content.DialogInterface

object AddGroupCancelListener : DialogInterface.OnClickListener {
  override fun onClick(dialogInterface: DialogInterface, i: Int) {
    dialogInterface.dismiss()
  }
}
