/*
 * Lets the user arrange scenes into a saved order by moving them between an unordered and an
 * ordered grid with taps. A tap in one grid appends the scene to the other list, then rebinds both
 * grids from the list fields and refreshes the unordered section's visibility. The two lists are
 * the only state, and saving maps the ordered list to scene ids under the scene-order key before
 * popping the back stack. The back button leaves without writing anything.
 */
package com.talrolia.dorna.Views.Fragment.Binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.dorna.Data.Response.Scene.SceneData
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Views.Adapter.SceneRecyclerViewAdapter
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Utils.ItemClickListener

class SortScenesFragment : BaseFragment() {

    /**
     * Holds scenes not yet ordered, reloaded from sceneRepository in onViewCreated.
     */
    var unorderedScenes = ArrayList<SceneData>()
    /**
     * Order follows taps: tapping S3, S1, then S2 saves [S3.id, S1.id, S2.id].
     */
    var orderedScenes = ArrayList<SceneData>()

    /**
     * Hides the unordered grid and its title only when it is empty and the ordered list is not;
     * two empty lists leave it shown.
     */
    fun updateUnorderedVisibility() {
        if (unorderedScenes.size == 0 && orderedScenes.size > 0) {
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
        // Scenes still in the unordered list are omitted from the saved ids.
        val preference = orderedScenes.map{ it.id }
        SecureStorage.save(SecureStorage.SCENE_ORDER, preference)
    }
    /**
     * Rebuilds the ordered grid's adapter from a fresh array copy, so it must be called again
     * after any change to orderedScenes.
     */
    fun bindOrderedScenes() {

        val listener = object: ItemClickListener<SceneData> {
            override fun itemClicked(item: SceneData) {
                // A scene moved back is appended to the end of the unordered list, so its original
                // position is not restored.
                this@SortScenesFragment.unorderedScenes.add(item)
                this@SortScenesFragment.orderedScenes.remove(item)
                this@SortScenesFragment.bindUnorderedScenes()
                this@SortScenesFragment.bindOrderedScenes()

                updateUnorderedVisibility()

            }
        }

        // The adapter receives a snapshot array, which is why both grids are rebound after every
        // tap.
        val adapter = SceneRecyclerViewAdapter(orderedScenes.toTypedArray(), listener, null)
        requireView().findViewById<RecyclerView>(R.id.orderedRv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.orderedRv).layoutManager =
            GridLayoutManager(context, 4)

    }
    fun bindUnorderedScenes() {

        val listener = object: ItemClickListener<SceneData> {
            override fun itemClicked(item: SceneData) {
                // remove takes out the first scene equal to item before it is appended to the
                // ordered list.
                this@SortScenesFragment.unorderedScenes.remove(item)
                this@SortScenesFragment.orderedScenes.add(item)
                this@SortScenesFragment.bindUnorderedScenes()
                this@SortScenesFragment.bindOrderedScenes()

                updateUnorderedVisibility()

            }
        }

        val adapter = SceneRecyclerViewAdapter(unorderedScenes.toTypedArray(), listener, null)
        requireView().findViewById<RecyclerView>(R.id.unorderedRv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.unorderedRv).layoutManager =
            GridLayoutManager(context, 4)

    }
    fun setupClickListeners () {

        requireView().findViewById<TextView>(R.id.back).setOnClickListener(
            object: View.OnClickListener {
                override fun onClick(view: View?) {
                    // Exits via the activity's back handling and skips saveOrder, so the
                    // arrangement is not kept.
                    activity?.onBackPressed()
                }
            }
        )

        requireView().findViewById<TextView>(R.id.save).setOnClickListener(
            object: View.OnClickListener {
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
        return inflater.inflate(R.layout.fragment_sort_scenes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the unordered list on every view creation, using an empty list when the
        // repository has none.
        unorderedScenes = ArrayList()
        unorderedScenes.addAll(HubRepositoryLocator.repositories.sceneRepository.items ?: ArrayList())

        setupClickListeners()

        // Only the unordered grid is bound initially; the ordered grid gets its first adapter on
        // the first tap.
        bindUnorderedScenes()

        // With no scenes at all, the unordered section stays visible but shows nothing.
        updateUnorderedVisibility()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
