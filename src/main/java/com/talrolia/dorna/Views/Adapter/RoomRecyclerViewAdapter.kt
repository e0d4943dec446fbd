/*
 * Displays an array of RoomData as rows inflated from item_zone_list, each labelled with the
 * room's id, name and type. The adapter hands itself to every ItemZoneViewHolder and acts as the
 * click listener. onBindViewHolder stores each row's RoomData in the remove button's tag, and
 * onClick reads that tag back and passes it to the supplied ItemClickListener.
 */
package com.talrolia.dorna.Views.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.Data.Response.Room.RoomData
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.Views.ViewHolders.ItemZoneViewHolder

class RoomRecyclerViewAdapter(private var rooms: Array<RoomData>,
                              private val roomOnItemClickListener: ItemClickListener<RoomData>)
    : RecyclerView.Adapter<ItemZoneViewHolder>(), View.OnClickListener {
    override fun getItemCount(): Int = rooms.size

    /**
     * Views that are null, or whose tag is not a RoomData, are ignored.
     */
    override fun onClick(v: View?) {
        val tag = v?.tag
        if (tag is RoomData)
            roomOnItemClickListener.itemClicked(tag)
    }


    override fun onBindViewHolder(holder: ItemZoneViewHolder, position: Int) {
        val room = rooms[position]
        // If the holder has no remove button, no tag is stored, so that row cannot report its
        // room.
        holder.removeButton?.tag = room
        holder.zoneTextView.text = "${room.id} : ${room.name} : ${room.type}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemZoneViewHolder {
        return ItemZoneViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_zone_list, parent, false), this)
    }
}
