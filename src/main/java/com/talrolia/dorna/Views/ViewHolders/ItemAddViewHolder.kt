/*
 * RecyclerView row holder whose whole row view forwards taps to the listener given at
 * construction.
 */
package com.talrolia.dorna.Views.ViewHolders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A null itemView throws NullPointerException here.
 */
class ItemAddViewHolder(itemView: View?, onClickListener: View.OnClickListener?) :
    RecyclerView.ViewHolder(itemView!!) {

    init {
        itemView!!.setOnClickListener(onClickListener)
    }
}
