/*
 * Holds a trigger row that pairs a trigger text with an action text, plus a checkbox and an
 * optional remove button wired to the given click listener.
 */
package com.talrolia.dorna.Views.ViewHolders

import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.R

class ItemTriggerViewHolder(itemView: View?, onClickListener: View.OnClickListener?) : RecyclerView.ViewHolder(itemView!!) {
    var triggerTextView: TextView
    var actionTextView: TextView
    var checkbox: CheckBox
    var removeButton: ImageButton?

    init {
        triggerTextView = itemView!!.findViewById(R.id.triggerTextView)
        actionTextView = itemView.findViewById(R.id.actionTextView)
        checkbox = itemView.findViewById(R.id.checkbox)
        // When the layout has no R.id.remove, ?. leaves removeButton null with no listener. The
        // other three lookups are non-null and fail on a missing view.
        removeButton = itemView.findViewById<ImageButton?>(R.id.remove)
            ?.also { it.setOnClickListener(onClickListener) }
    }
}
