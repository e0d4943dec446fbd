/*
 * Shows scene types as titled checkboxes, checking those contained in selectedSceneTypes. It keeps
 * that set in step with the user's toggles before telling the listener.
 */
package com.talrolia.dorna.Views.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Utils.CheckBoxClickListener
import com.talrolia.dorna.Views.ViewHolders.ItemMultiHubSceneViewHolder

class MultiHubSceneRecyclerViewAdapter(var sceneTypes: Array<String>, var selectedSceneTypes: Set<String>,
                                       val chckBoxClickListener: CheckBoxClickListener<String>)
    : RecyclerView.Adapter<ItemMultiHubSceneViewHolder>() {
    override fun getItemCount(): Int = sceneTypes.size

    override fun onBindViewHolder(holder: ItemMultiHubSceneViewHolder, position: Int) {
        // Removed before isChecked is set, so binding a recycled row neither alters the set nor
        // calls the listener.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = selectedSceneTypes.contains(sceneTypes[position])
        holder.title.text = sceneTypes[position]
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            val sceneType = sceneTypes[position]
            // Replaces the set with a new one that has the type added or removed. Duplicate type
            // strings share one check state, since set membership decides it.
            selectedSceneTypes = if (isChecked) selectedSceneTypes + sceneType else selectedSceneTypes - sceneType
            chckBoxClickListener.checkBoxChanged(sceneType, isChecked)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemMultiHubSceneViewHolder {
        return ItemMultiHubSceneViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_multi_hub_scene, viewGroup, false))
    }
}
