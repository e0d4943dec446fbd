/*
 * Arranges the inherited recycler view in a two-column grid and hands its adapter the base
 * fragment's itemClickListener once the superclass has finished creating the view.
 */
package com.talrolia.dorna.Views.Fragment.Controls

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.talrolia.dorna.Views.Fragment.Controls.Adapter.FourGangControlButtonsRecyclerViewAdapter

class FourGangControlButtonsFragment : ControlButtonsFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = FourGangControlButtonsRecyclerViewAdapter(itemClickListener)
        }
    }

    /**
     * Empty override: state changes leave the grid and its adapter as they are.
     */
    override fun stateChanged() {
    }
}
