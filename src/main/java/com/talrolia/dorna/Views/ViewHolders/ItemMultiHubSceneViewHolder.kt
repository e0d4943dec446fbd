/*
 * Holds a scene row with a title and a checkbox. Tapping anywhere on the row flips the checkbox.
 */
package com.talrolia.dorna.Views.ViewHolders

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.R

class ItemMultiHubSceneViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    var checkBox: CheckBox
    var title: TextView

    init {
        checkBox = itemView!!.findViewById(R.id.checkbox)
        title = itemView.findViewById(R.id.title)
        // The tap sets isChecked, so any OnCheckedChangeListener on checkBox also fires for row
        // taps.
        itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: android.view.View?) {
                checkBox.isChecked = !checkBox.isChecked
            }
        })
    }
}
