/*
 * Lists an array of ZoneData as rows, each showing the zone's id and name. The adapter passes
 * itself to each ItemZoneViewHolder as its click listener. Binding stores the row's zone in the
 * holder's removeButton tag, and onClick reads that tag back to forward the zone to
 * zoneOnItemClickListener.
 */
package com.talrolia.dorna.Views.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.dorna.Data.Response.Zone.ZoneData
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.Views.ViewHolders.ItemZoneViewHolder

class ZoneRecyclerViewAdapter(
var zones: Array<ZoneData>,
val zoneOnItemClickListener: ItemClickListener<ZoneData>) :
    RecyclerView.Adapter<ItemZoneViewHolder>(), View.OnClickListener {
        override fun onCreateViewHolder(
                parent: ViewGroup,
            viewType: Int): ItemZoneViewHolder {

              val inflater: LayoutInflater = LayoutInflater.from(parent.context)
              val view = inflater.inflate(R.layout.item_zone_list, parent, false)

              return ItemZoneViewHolder(view,this)
        }

        override fun onBindViewHolder(
            holder: ItemZoneViewHolder,
            position: Int
        ) {
            val zone = zones[position]

            // removeButton is nullable; when it is absent no tag is set, so a click on that row
            // carries no zone.
            holder.removeButton?.tag = zone

            // A zone with id 3 and name "Garden" shows as "3 : Garden".
            holder.zoneTextView.text = zone.id.toString() + " : " + zone.name


        }

        override fun getItemCount(): Int {
            return zones.size
        }

        override fun onClick(view: View?) {
            // The type check skips any clicked view whose tag is null or not a ZoneData, so such
            // clicks do nothing.
            if(view?.tag is ZoneData){
                zoneOnItemClickListener.itemClicked(view.tag as ZoneData)
            }
        }


    }
