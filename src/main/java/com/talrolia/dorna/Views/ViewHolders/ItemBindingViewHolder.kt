/*
 * Holds a row that shows a source and a destination, each with a title and an image, plus a remove
 * button. The views are looked up once in init, so the binding code can reuse them without
 * repeated findViewById calls.
 */
package com.talrolia.dorna.Views.ViewHolders

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.R

class ItemBindingViewHolder(itemView: View?, onClickListener: View.OnClickListener?) : RecyclerView.ViewHolder(itemView!!) {
    var srcTitleTextView: TextView?
    var destTitleTextView: TextView?
    var srcImageView: ImageView?
    var destImageView: ImageView?
    var removeButton: ImageButton?

    init {
        this.srcTitleTextView = itemView!!.findViewById(R.id.srcTitle)
        this.destTitleTextView = itemView.findViewById(R.id.destTitle)
        this.srcImageView = itemView.findViewById(R.id.srcImageView)
        this.destImageView = itemView.findViewById(R.id.destImageView)
        // The remove button is optional in the layout. Without R.id.remove the field stays null
        // and no listener is attached.
        this.removeButton = itemView.findViewById<ImageButton?>(R.id.remove)?.also {
            it.setOnClickListener(onClickListener)
        }
    }
}
