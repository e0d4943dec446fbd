/*
 * Lists the groups held by the group repository while a new scene is being set up and hands the
 * chosen group on to the scene details step. When a row is tapped, the listener puts the group's
 * id under AddNewSceneSceneDetailsFragment.GROUP_ID and posts a FragmentChangeEvent on the default
 * EventBus, which also asks for this step to be kept on the back stack. The list is read once,
 * when the view is created, and the back button defers to the host activity.
 */
package com.talrolia.dorna.Views.Fragment.AddNewScene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.R
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.databinding.FragmentAddNewSceneSelectGroupBinding
import org.greenrobot.eventbus.EventBus

class AddNewSceneSelectGroupFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null while no view exists; every
     * use goes through a safe call.
     */
    private var _binding: FragmentAddNewSceneSelectGroupBinding? = null
    private var  appCompatActivity : AppCompatActivity? = null
    private var adapter : GroupListRecyclerViewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_add_new_scene_select_group, container, false)
        // bind attaches the generated binding to the layout inflated just above instead of
        // inflating it a second time.
        _binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept so the back button can ask the host activity for its own back handling.
        appCompatActivity = getActivity() as AppCompatActivity
        setupRecyclerView()
        setupBackButton()
    }

    private var listener = object : OnListFragmentInteractionListener {
        override fun onListFragmentInteraction(item: GroupData?) {
            // A null item is ignored, so tapping a row without data does nothing.
            item?.let {
                val bundle = Bundle()
                bundle.putInt(AddNewSceneSceneDetailsFragment.GROUP_ID  , it.id)
                val fragmentEvent = FragmentChangeEvent(FragmentNames.ADD_NEW_SCENE_SCENE_DETAILS.fragmentName, addToBackStack = true, arguments = bundle)
                // The receiver of this event performs the actual fragment change.
                EventBus.getDefault().post(fragmentEvent)
            }
        }
    }


    private fun setupRecyclerView(){
        // If the repository has no items, this is null and the adapter gets null; later repository
        // changes do not reach this list.
        val list = HubRepositoryLocator.repositories.groupRepository.items?.toTypedArray()
        adapter = GroupListRecyclerViewAdapter(list, listener)
        _binding?.list?.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply, adapter would name the
            // RecyclerView's own property.
            adapter = this@AddNewSceneSelectGroupFragment.adapter
        }
    }


    private fun setupBackButton(){
        _binding?.back?.setOnClickListener {
            appCompatActivity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(item: GroupData?)
    }
}
