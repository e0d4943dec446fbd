/*
 * Holds a section header row and caches its title TextView for filling in.
 */
package com.talrolia.dorna.Views.ViewHolders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.R

class ItemHeaderViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    val headerTitleTextView: TextView?

    init {
        this.headerTitleTextView = itemView!!.findViewById(R.id.item_header_textView)
    }

    /**
     * The body is empty, so calling it changes nothing in the row.
     */
    fun bind() {}
}
