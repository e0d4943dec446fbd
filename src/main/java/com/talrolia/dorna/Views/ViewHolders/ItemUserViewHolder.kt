/*
 * Holds a user row with a title, a subtitle and an optional remove button. Only the remove button,
 * when present, reports clicks to the listener passed in.
 */
package com.talrolia.dorna.Views.ViewHolders

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.R

class ItemUserViewHolder(itemView: View?, onClickListener: View.OnClickListener?) : RecyclerView.ViewHolder(itemView!!) {

    var titleTextView: TextView?
    var subTitleTextView: TextView?
    var removeButton: ImageButton?

    init {
        this.titleTextView = itemView!!.findViewById(R.id.title)
        this.subTitleTextView = itemView.findViewById(R.id.subTitle)
        // Without R.id.remove, removeButton stays null and the listener goes unused.
        this.removeButton = itemView.findViewById<ImageButton?>(R.id.remove)
            ?.also { it.setOnClickListener(onClickListener) }
    }

}
