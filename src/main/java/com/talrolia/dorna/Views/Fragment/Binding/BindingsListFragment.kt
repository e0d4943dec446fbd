/*
 * Shows the current hub's bindings as a list and lets the user delete one after confirming. When
 * the view is created, the toolbar buttons are wired, the list is built from whatever the binding
 * repository already holds, a reload is requested, and the fragment subscribes to the event bus
 * until the view is destroyed. A reload, a successful delete and a BindingsUpdateEvent each
 * rebuild the adapter from the repository's items instead of patching it. Tapping an item opens a
 * confirm dialog whose positive button sends a delete request through the gateway service.
 */
package com.talrolia.dorna.Views.Fragment.Binding

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.dorna.Data.Request.Binding.DeleteBindingRequest
import com.talrolia.dorna.Data.Response.Binding.BaseBindingData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.BindingsUpdateEvent
import com.talrolia.dorna.Events.OpenDrawerEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.Binding.BindingServiceInterface
import com.talrolia.dorna.Services.Gateway.GatewayService
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Adapter.BindingRecyclerViewAdapter
import com.talrolia.dorna.Views.BottomSheet.BindToGroupOrEndpointBottomSheet
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.databinding.FragmentBindingsListBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindingsListFragment : BaseFragment(), ItemClickListener<BaseBindingData> {
    private var binding: FragmentBindingsListBinding? = null
    private var bindingAdapter: BindingRecyclerViewAdapter? = null
    /**
     * Built when the fragment is constructed, so a current hub serial number must already exist;
     * the !! throws if it is null.
     */
    private var service: BindingServiceInterface =
        GatewayService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)


    /**
     * A stateless shared listener that only closes the dialog; used for the cancel button.
     */
    object DismissClickListener: DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bindings_list, container, false)
        // The binding stays nullable, and every later use goes through ?., so the toolbar and list
        // setup do nothing if no view is bound.
        binding = DataBindingUtil.bind<FragmentBindingsListBinding>(view)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarButton()
        // Cached repository items appear at once, before the reload requested on the next line
        // finishes.
        setupRecyclerView()
        loadBindings()
        // EventBus throws if the same subscriber registers twice, so this must stay paired with
        // the unregister in onDestroyView.
        EventBus.getDefault().register(this)
    }




    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun deleteBinding(b: BaseBindingData){
        val request = DeleteBindingRequest(b.id)
        service.deleteBinding(request, object : ServiceResponseInterface<String> {
            override fun onError(throwable: Throwable) {
                // On failure the repository and list are left unchanged.
                HTTPErrorHandler.handleError(context, throwable)
            }

            override fun onResponse(response: String) {
                // The local copy is updated only after the server accepts the delete, then the
                // list is rebuilt from it.
                HubRepositoryLocator.repositories.bindingRepository.removeBy(b.id)
                setupRecyclerView()
            }
        })
    }


    /**
     * MAIN delivery runs the rebuild on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bindingsUpdated(event: BindingsUpdateEvent) {
        setupRecyclerView()
    }

    private fun loadBindings() {
        // If the load reports failure or the repository has no items, the list keeps what it
        // already shows.
        HubRepositoryLocator.repositories.bindingRepository.loadBindings { success ->
            if (success) {
                val bindings = HubRepositoryLocator.repositories.bindingRepository.items
                    ?.toTypedArray()
                if (bindings != null) {
                    bindingAdapter?.setBindings(bindings)
                    setupRecyclerView()
                }
            }
        }
    }



    private fun setupToolbarButton() {
        binding?.menu?.setOnClickListener { EventBus.getDefault().post(OpenDrawerEvent()) }
        binding?.add?.setOnClickListener {
            val bottomSheet: DialogFragment =
                BindToGroupOrEndpointBottomSheet.newInstance()
            // The !! throws if the fragment is not attached to a fragment manager when the button
            // is pressed.
            bottomSheet.show(
                fragmentManager!!,
                "AddSceneOrGroup"
            )
        }
    }

    /**
     * Each call makes a new adapter over a snapshot array of the repository items, so later
     * repository changes appear only after another call; if the items are null, the current
     * adapter stays.
     */
    fun setupRecyclerView() {
        val bindings = HubRepositoryLocator.repositories.bindingRepository.items
            ?.toTypedArray()
        if (bindings != null) {
            binding?.recyclerView?.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
            bindingAdapter = BindingRecyclerViewAdapter(bindings, this)
            binding?.recyclerView?.setHasFixedSize(true);
            binding?.recyclerView?.setAdapter(bindingAdapter)
        }
    }


    override fun itemClicked(item: BaseBindingData) {
        showDeleteConfirmDialog(item)
    }

    private fun showDeleteConfirmDialog(b: BaseBindingData){
        // With no attached activity, no dialog is shown and nothing is deleted.
        activity?.let {
            val alert = AlertDialog.Builder(it).create()
            // The string resource's placeholder is filled with the word "binding".
            alert.setMessage(String.format(getString(R.string.delete_confirmation), "binding"))
            alert.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel),
                DismissClickListener
            )
            alert.setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(R.string.delete)
            ) { dialog, which ->
                deleteBinding(b)
            }
            // The colour is set in the show listener because an AlertDialog's buttons are created
            // only once it is shown; getButton returns null before that.
            alert.setOnShowListener {
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResourcesCompat.getColor(resources, R.color.red, null));
            }
            alert.show()
        }
    }


}
