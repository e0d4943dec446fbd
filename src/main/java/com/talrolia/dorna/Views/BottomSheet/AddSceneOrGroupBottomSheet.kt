/*
 * A bottom sheet with three buttons. Add scene and add group each post a FragmentChangeEvent on
 * the default EventBus, naming the fragment to show and asking for a back stack entry, then close
 * the sheet; cancel only closes it. onCreateView inflates and binds the view, and onViewCreated
 * attaches the listeners, relying on that binding being set.
 */
package com.talrolia.dorna.Views.BottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.databinding.FragmentAddSceneGroupBottomSheetBinding
import org.greenrobot.eventbus.EventBus

class AddSceneOrGroupBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    var binding: FragmentAddSceneGroupBottomSheetBinding? = null

    companion object {
        /**
         * Takes no parameters, so the arguments bundle stays empty.
         */
        fun newInstance(): AddSceneOrGroupBottomSheet {
            val args = Bundle()

            val fragment = AddSceneOrGroupBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_add_scene_group_bottom_sheet, container, false)
        binding = DataBindingUtil.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.btnAddScene.setOnClickListener(this)
        binding!!.btnAddGroup.setOnClickListener(this)
        binding!!.btnCancel.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_add_scene -> {
                // No arguments travel with this event; in FragmentFactory, ADD_NEW_SCENE opens the
                // group selection step of the scene flow.
                EventBus.getDefault().post(FragmentChangeEvent(FragmentNames.ADD_NEW_SCENE.getFragmentName(), true))
                dismiss()
            }
            R.id.btn_add_group -> {
                EventBus.getDefault().post(FragmentChangeEvent(FragmentNames.ADD_GROUP.getFragmentName(), true))
                dismiss()
            }
            R.id.btn_cancel -> dismiss()
        }
    }
}
