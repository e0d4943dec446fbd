/*
 * Holds a device tile with an image, a label and a check-mark image for showing selection. The
 * whole tile forwards taps and long presses to the listeners passed in.
 */
package com.talrolia.dorna.Views.ViewHolders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.R

class ItemSelectableIconViewHolder(itemView: View?, onClickListener: View.OnClickListener?, onLongClickListenr: View.OnLongClickListener?) :
    RecyclerView.ViewHolder(itemView!!) {

        var deviceImageView: ImageView?
        var checkMarkImageView: ImageView?
        var deviceTextView: TextView?

        init {
            this.deviceImageView = itemView!!.findViewById(R.id.imageView)
            // The check mark is only looked up here. This class never shows or hides it.
            this.checkMarkImageView = itemView.findViewById(R.id.checkMarkImageView)
            this.deviceTextView = itemView.findViewById(R.id.textView)
            itemView.setOnClickListener(onClickListener)
            // A long-press listener that returns false lets the press also count as a tap.
            itemView.setOnLongClickListener(onLongClickListenr)
        }
}
