/*
 * Loads each icon resource into a row through Glide and shows the check mark only on the row whose
 * position equals selectedItem. Taps reach onClick, which moves the selection, redraws every row
 * and then forwards the tap.
 */
package com.talrolia.dorna.Views.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.ViewHolders.ItemSelectableIconViewHolder

// Shows the icons to choose from and keeps the chosen one checked
class SelectIconAdapter(
    private val icons: Array<Int>,
    var selectedItem: Int,
    private val clickListener: View.OnClickListener?,
    private val longClickListener: View.OnLongClickListener?,
) : RecyclerView.Adapter<ItemSelectableIconViewHolder>(), View.OnClickListener {

    override fun getItemCount(): Int = icons.size

    override fun onBindViewHolder(holder: ItemSelectableIconViewHolder, position: Int) {
        // The position is stored on the row so that onClick can read which icon was tapped.
        holder.itemView.tag = position
        holder.deviceImageView?.let {
            Glide.with(holder.itemView.context).load(icons[position]).into(it)
        }
        holder.checkMarkImageView?.visibility = if (position == selectedItem) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        selectedItem = v.tag as Int
        // Rebinds every row, so the previously checked row loses its mark.
        notifyDataSetChanged()
        // Runs after selectedItem changes, so the listener already sees the new index.
        clickListener?.onClick(v)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSelectableIconViewHolder {
        return ItemSelectableIconViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_group, parent, false),
            this,
            longClickListener
        )
    }
}
