/*
 * Holds a row that contains its own nested RecyclerView, looked up once so it can be configured.
 */
package com.talrolia.dorna.Views.ViewHolders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.R

class ItemRecyclerViewViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    /**
     * Null when the layout lacks R.id.item_recycler_view_rv.
     */
    val recyclerView: RecyclerView?

    init {
        this.recyclerView = itemView!!.findViewById(R.id.item_recycler_view_rv)
    }
}
