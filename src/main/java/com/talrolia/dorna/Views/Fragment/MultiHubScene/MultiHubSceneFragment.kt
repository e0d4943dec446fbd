/*
 * Shows the scene modes from a string-array resource as a checkable list and stores the checked
 * set in SecureStorage under the multi-hub key. When the view is created, the back button is wired
 * first and then the list is built. The stored set seeds the adapter's initial checks. Each
 * checkbox change reads the adapter's whole selectedSceneTypes and saves it, replacing the stored
 * set rather than merging into it.
 */
package com.talrolia.dorna.Views.Fragment.MultiHubScene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Adapter.MultiHubSceneRecyclerViewAdapter
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.SpacesItemDecoration
import com.talrolia.dorna.Views.Utils.CheckBoxClickListener
import com.talrolia.dorna.Views.Utils.UIUtils

class MultiHubSceneFragment : BaseFragment() {

    private fun getSelectedScenes(): Set<String> =
        SecureStorage[SecureStorage.SELECTED_SCENES_MULTI_HUB] as? Set<String> ?: setOf()

    private fun saveSelectedScenes(selecteScenes: Set<String>) {
        SecureStorage.save(SecureStorage.SELECTED_SCENES_MULTI_HUB, selecteScenes)
    }

    private fun setupRecyclerView() {
        val recyclerView: RecyclerView = requireView().findViewById(R.id.list)
        val items: Array<String> = resources.getStringArray(R.array.scene_modes)
        val selectedScenes = getSelectedScenes()
        val onCheckedChangeListener = object : CheckBoxClickListener<String> {
            override fun checkBoxChanged(model: String, isChecked: Boolean) {
                val list: RecyclerView = requireView().findViewById(R.id.list)
                // The type check means a change is saved only while the list holds this adapter;
                // with any other adapter the change is dropped.
                if (list.adapter is MultiHubSceneRecyclerViewAdapter) {
                    val adapter = list.adapter as MultiHubSceneRecyclerViewAdapter
                    val setOfScenes = adapter.selectedSceneTypes
                    saveSelectedScenes(setOfScenes)
                }
            }
        }
        // The adapter receives the stored selection once, at creation, and keeps its own selection
        // from then on.
        recyclerView.adapter = MultiHubSceneRecyclerViewAdapter(
            items,
            selectedScenes,
            onCheckedChangeListener
        )
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(
            SpacesItemDecoration(
                UIUtils.getPixels(context, 8f).toInt()
            )
        )
    }

    private fun setupBackButton() {
        requireView().findViewById<TextView>(R.id.back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_multi_hub_scene, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackButton()
        // Both setups call requireView, so they must run here, after onCreateView has returned the
        // inflated layout.
        setupRecyclerView()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
