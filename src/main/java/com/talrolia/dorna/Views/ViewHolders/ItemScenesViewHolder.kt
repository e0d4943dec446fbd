/*
 * Holds a scene tile with an image and a label. The whole tile gets both the tap listener and the
 * long-press listener given at construction.
 */
package com.talrolia.dorna.Views.ViewHolders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.R

class ItemScenesViewHolder(itemView: View?, onClickListener: View.OnClickListener?, onLongClickListenr: View.OnLongClickListener?) : RecyclerView.ViewHolder(itemView!!){
    var sceneImageView: ImageView?
    var sceneTextView: TextView?

    init{
        this.sceneImageView = itemView!!.findViewById(R.id.imageView)
        this.sceneTextView = itemView.findViewById(R.id.textView)
        itemView.setOnClickListener(onClickListener)
        // With a null listener the tile has no long-press handling. When one is set, its return
        // value decides whether the long press is consumed.
        itemView.setOnLongClickListener(onLongClickListenr)
    }
}
