/*
 * Shows the hub's groups in a four-column grid with this fragment as the click listener. Tapping a
 * group sends a BindToGroupRequest carrying the source MAC and endpoint from the fragment
 * arguments, the group's id and the default binding type, and BindingCreatedResponseHandler takes
 * the hub's reply.
 */
package com.talrolia.dorna.Views.Fragment.Binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.talrolia.dorna.Data.Request.Binding.BindToGroupRequest
import com.talrolia.dorna.Data.Response.Group.GroupData
import com.talrolia.dorna.DataModel.BindingType
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Binding.BindingServiceInterface
import com.talrolia.dorna.Services.Gateway.GatewayService
import com.talrolia.dorna.Views.Adapter.GroupRecyclerViewAdapter
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.databinding.FragmentBindToGroupBinding

// Binds the source chosen in ChooseBindingSourceFragment to a group.
class BindToGroupFragment : BaseFragment(), ItemClickListener<GroupData> {
    private var binding: FragmentBindToGroupBinding? = null
    /**
     * As on the device page, a current hub serial number must be set before this fragment is
     * constructed, or the !! throws.
     */
    private val service: BindingServiceInterface =
        GatewayService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bind_to_group, container, false)
        binding = DataBindingUtil.bind<FragmentBindToGroupBinding>(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.back?.setOnClickListener { activity?.onBackPressed() }
        // A null group list ends setup here, leaving the back button wired but the grid without an
        // adapter.
        val groups = HubRepositoryLocator.repositories.groupRepository.items?.toTypedArray() ?: return
        binding?.recyclerView?.adapter = GroupRecyclerViewAdapter(groups, this, null)
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, 4)
    }

    /**
     * Called by GroupRecyclerViewAdapter because this fragment was passed to it as the listener.
     */
    override fun itemClicked(item: GroupData) {
        // The source MAC must be in the arguments or the !! throws; a missing endpoint key reads
        // as 0.
        val args = requireArguments()
        val request = BindToGroupRequest(
            args.getString(ChooseBindingSourceFragment.BUNDLE_KEY_BIND_SOURCE_MAC)!!,
            args.getInt(ChooseBindingSourceFragment.BUNDLE_KEY_BIND_SOURCE_ENDPOINT),
            item.id,
            BindingType.DEFAULT.type
        )
        service.bindToGroup(request, BindingCreatedResponseHandler(this))
    }
}
