/*
 * Shows the inherited recycler view as a four-column grid whose adapter gets the base fragment's
 * itemClickListener, set up after the superclass handles view creation.
 */
package com.talrolia.dorna.Views.Fragment.Controls

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.talrolia.dorna.Views.Fragment.Controls.Adapter.EightGangControlButtonsRecyclerViewAdapter

class EightGangControlButtonsFragment : ControlButtonsFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        // A null binding or recycler view skips the whole setup, leaving the list without an
        // adapter.
        binding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = EightGangControlButtonsRecyclerViewAdapter(itemClickListener)
        }
    }

    override fun stateChanged() {
    }
}
