/*
 * Lays out each endpoint of deviceData as a button in a grid, which is redrawn whenever
 * stateChanged is called.
 */
package com.talrolia.dorna.Views.Fragment.Controls.GeneralControlButtons

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.talrolia.dorna.Views.Fragment.Controls.Adapter.GeneralControlButtonsRecyclerViewAdapter
import com.talrolia.dorna.Views.Fragment.Controls.ControlButtonsFragment

// One button per endpoint of a gang switch (or any device without a screen of its own)
class GeneralControlButtonsFragment : ControlButtonsFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            // The calculator's value is the span count, that is, buttons per row; for example,
            // five endpoints on a six gang switch give 3.
            layoutManager = GridLayoutManager(context, ControlButtonRowsCalculator.calcNumberOfRowsForControlButton(deviceData))
            adapter = GeneralControlButtonsRecyclerViewAdapter(deviceData, deviceData?.endpointBases?.toTypedArray(), itemClickListener)
        }
    }

    override fun stateChanged() {
        // Redraws every button from the adapter's data; the span count is not recalculated.
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
    }
}
