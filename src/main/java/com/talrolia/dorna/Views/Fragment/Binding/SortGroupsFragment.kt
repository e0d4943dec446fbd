/*
 * Lets the user arrange groups into a saved order by tapping them between two four-column grids.
 * Tapping an unordered group appends it to the ordered list, and tapping an ordered group returns
 * it to the end of the unordered list. Each tap mutates the two list fields, then rebinds both
 * grids and updates whether the unordered section is shown. Save stores the ordered group ids
 * under the group-order key and pops the back stack, while back exits without storing anything.
 */
package com.talrolia.dorna.Views.Fragment.Binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Views.Adapter.GroupRecyclerViewAdapter
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Utils.ItemClickListener

class SortGroupsFragment : BaseFragment() {

    /**
     * Holds the groups awaiting placement, filled from groupRepository when the view is created.
     */
    var unorderedGroups = ArrayList<GroupData>()
    /**
     * Position equals tap sequence: tapping G2 then G1 saves [G2.id, G1.id].
     */
    var orderedGroups = ArrayList<GroupData>()

    /**
     * The unordered section disappears only when it is empty and at least one group has been
     * ordered; two empty lists keep it visible.
     */
    fun updateUnorderedVisibility() {
        if (unorderedGroups.size == 0 && orderedGroups.size > 0) {
            requireView().findViewById<ViewGroup>(R.id.unorderedRv).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.unorderedTitleTextView).visibility = View.GONE
        } else {
            requireView().findViewById<ViewGroup>(R.id.unorderedRv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.unorderedTitleTextView).visibility = View.VISIBLE
        }
    }
    fun goBack() {
        fragmentManager?.popBackStack()
    }
    fun saveOrder() {
        // Groups left in the unordered grid are not part of the stored order.
        val preference = orderedGroups.map{ it.id }
        SecureStorage.save(SecureStorage.GROUP_ORDER, preference)
    }
    /**
     * Each call creates a fresh adapter over a copied array, so the grid reflects the list only as
     * of this call.
     */
    fun bindUnorderedGroups() {

        val listener = object: ItemClickListener<GroupData> {
            override fun itemClicked(item: GroupData) {
                // Removes the first equal group, appends it to the ordered list, then rebinds both
                // grids since neither adapter sees list changes.
                unorderedGroups.remove(item)
                this@SortGroupsFragment.orderedGroups.add(item)
                this@SortGroupsFragment.bindUnorderedGroups()
                this@SortGroupsFragment.bindOrderedGroups()

                updateUnorderedVisibility()

            }
        }

        val adapter = GroupRecyclerViewAdapter(unorderedGroups.toTypedArray(), listener, null)
        requireView().findViewById<RecyclerView>(R.id.unorderedRv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.unorderedRv).layoutManager =
            GridLayoutManager(context, 4)
    }
    fun bindOrderedGroups() {

        val listener = object: ItemClickListener<GroupData> {
            override fun itemClicked(item: GroupData) {
                // A returned group goes to the end of the unordered grid rather than back to where
                // it started.
                this@SortGroupsFragment.unorderedGroups.add(item)
                this@SortGroupsFragment.orderedGroups.remove(item)
                this@SortGroupsFragment.bindUnorderedGroups()
                this@SortGroupsFragment.bindOrderedGroups()

                updateUnorderedVisibility()

            }
        }

        val adapter = GroupRecyclerViewAdapter(orderedGroups.toTypedArray(), listener, null)
        requireView().findViewById<RecyclerView>(R.id.orderedRv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.orderedRv).layoutManager =
            GridLayoutManager(context, 4)
    }
    fun setupClickListeners () {

        requireView().findViewById<TextView>(R.id.back).setOnClickListener(
            object: View.OnClickListener {
                override fun onClick(view: View?) {
                    // Back goes through the activity without saving, so unsaved ordering is lost.
                    activity?.onBackPressed()
                }
            }
        )

        requireView().findViewById<TextView>(R.id.save).setOnClickListener(
            object: View.OnClickListener {
                // Save pops the fragment manager's back stack directly after storing the order.
                override fun onClick(view: View?) {
                    saveOrder()
                    goBack()
                }
            }
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sort_groups, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replaces the unordered list on each view creation; a null repository list yields an
        // empty one.
        unorderedGroups = ArrayList()
        unorderedGroups.addAll(HubRepositoryLocator.repositories.groupRepository.items ?: ArrayList())

        setupClickListeners()

        // The ordered grid is not bound at this point and first gets an adapter when a group is
        // tapped.
        bindUnorderedGroups()

        // If the repository has no groups, the unordered title and grid remain visible with no
        // items.
        updateUnorderedVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
