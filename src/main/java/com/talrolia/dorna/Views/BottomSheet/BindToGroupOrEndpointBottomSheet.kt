/*
 * Presents a bottom sheet with three buttons for choosing whether to bind to a group or to an
 * endpoint. Both binding buttons post a FragmentChangeEvent on the default EventBus that names the
 * choose-binding-source fragment. The event carries a Bundle whose BUNDLE_KEY_BIND_TO_GROUP flag
 * records the choice, and the button then closes the sheet; the cancel button only closes it.
 * onViewCreated attaches the listeners through the view binding created in onCreateView.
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
import com.talrolia.dorna.Views.Fragment.Binding.ChooseBindingSourceFragment
import com.talrolia.dorna.databinding.FragmentBindEndpointGroupBottomSheetBinding
import org.greenrobot.eventbus.EventBus

class BindToGroupOrEndpointBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Null until onCreateView binds the inflated root; onViewCreated dereferences it with !!, so
     * it relies on onCreateView having run first.
     */
    var binding: FragmentBindEndpointGroupBottomSheetBinding? = null

    companion object {
        /**
         * Attaches an empty argument Bundle; nothing is put into it here.
         */
        fun newInstance(): BindToGroupOrEndpointBottomSheet {
            val args = Bundle()

            val fragment = BindToGroupOrEndpointBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_bind_endpoint_group_bottom_sheet, container, false)
        binding = DataBindingUtil.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet itself handles all three clicks and dispatches on the view id in onClick.
        binding!!.btnBindToGroup.setOnClickListener(this)
        binding!!.btnBindToEndpoint.setOnClickListener(this)
        binding!!.btnCancel.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_bind_to_group -> {
                // True here and false in the endpoint branch; this flag is the only difference
                // between the two posted events.
                val args = Bundle().apply {
                    putBoolean(ChooseBindingSourceFragment.BUNDLE_KEY_BIND_TO_GROUP, true)
                }

                val chooseBindingSourceFragmentChangeEvent = FragmentChangeEvent(
                    FragmentNames.CHOOSE_BINDING_SOURCE.getFragmentName(),
                    true,
                    args
                )
                EventBus.getDefault().post(chooseBindingSourceFragmentChangeEvent)
                // The sheet closes right after posting, leaving the navigation to whichever
                // subscriber receives the event.
                dismiss()
            }
            R.id.btn_bind_to_endpoint -> {
                val args = Bundle().apply {
                    putBoolean(ChooseBindingSourceFragment.BUNDLE_KEY_BIND_TO_GROUP, false)
                }

                val chooseBindingSourceFragmentChangeEvent = FragmentChangeEvent(
                    FragmentNames.CHOOSE_BINDING_SOURCE.getFragmentName(),
                    true,
                    args
                )
                EventBus.getDefault().post(chooseBindingSourceFragmentChangeEvent)
                dismiss()
            }
            R.id.btn_cancel -> dismiss()
        }

    }
}
