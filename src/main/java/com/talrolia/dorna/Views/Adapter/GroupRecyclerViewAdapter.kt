/*
 * Shows groups as tiles with a name and an image id from GroupFactory, loaded with Glide. Layout
 * mirrors the device adapter: view type 1 is a group tile, and view type 2 is an add tile for the
 * position equal to the array length. The group is stored as the item view's tag, and onClick
 * passes it to the required click listener. The context Glide needs is captured when holders are
 * created.
 */
package com.talrolia.dorna.Views.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Factory.GroupFactory
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.Views.ViewHolders.ItemAddViewHolder
import com.talrolia.dorna.Views.ViewHolders.ItemGroupsViewHolder

class GroupRecyclerViewAdapter(
    private var groups: Array<GroupData>,
    val itemClickListener: ItemClickListener<GroupData>,
    private val groupLongClickListener : View.OnLongClickListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private val groupViewType = 1
    private val addViewType = 2
    /**
     * Assigned in onCreateViewHolder. Reading it before any holder is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context : Context

    /**
     * Direct access to the backing array; assigning it does not notify the adapter.
     */
    var groupsArray: Array<GroupData>
        get() {
            return groups
        }
        set(value) {
            groups = value
        }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun getItemViewType(position: Int): Int {

        // Example: with 2 groups, positions 0–1 are group tiles, and only position 2 would be the
        // add tile.
        if (groups.size == position) {
            return addViewType
        }

        return groupViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (getItemViewType(position) == groupViewType) {
            (holder as ItemGroupsViewHolder).apply {
                this.groupTextView?.text = groups[position].name

                // The tag is what onClick receives, so it is refreshed on every bind to match the
                // recycled holder's new position.
                this.itemView.run {
                    tag = groups[position]
                }

                this.groupImageView?.apply {
                    // The image id is derived from the group by GroupFactory.
                    var imageResourceId = GroupFactory.imageResourceIdFor(groups[position])
                    Glide.with(this@GroupRecyclerViewAdapter.context)
                        .load(imageResourceId)
                        .into(this)
                }


            }
        }
    }

    override fun onClick(v: View?) {
        // Only views tagged with a GroupData reach the listener; other or null tags are ignored.
        when (v?.tag) {
            is GroupData -> {
                itemClickListener.itemClicked(v.tag as GroupData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        context = parent.context

        return if (viewType == groupViewType) {
            ItemGroupsViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_group, parent, false),
                this,
                groupLongClickListener
            )
        } else {
            ItemAddViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_add, parent, false), this
            )
        }
    }

    fun setGroups(groups: Array<GroupData>?) {

        // A null array is ignored, keeping the current groups without a refresh.
        groups?.also {
            this.groups = it
            notifyDataSetChanged()
        }
    }

}
