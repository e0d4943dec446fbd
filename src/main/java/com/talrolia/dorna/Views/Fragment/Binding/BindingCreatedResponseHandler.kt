/*
 * Shared reply callback for both binding requests: errors go to HTTPErrorHandler with the
 * fragment's activity, and a success is stored, announced and followed by a back-stack pop.
 */
package com.talrolia.dorna.Views.Fragment.Binding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talrolia.dorna.Data.Response.Binding.BaseBindingData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.BindingsUpdateEvent
import com.talrolia.dorna.Repository.HubRepositoryLocator
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Factory.FragmentNames
import org.greenrobot.eventbus.EventBus

// Lists the binding the hub created and returns to the bindings list.
class BindingCreatedResponseHandler<T : BaseBindingData>(private val fragment: Fragment) : ServiceResponseInterface<T> {

    override fun onError(throwable: Throwable) {
        HTTPErrorHandler.handleError(fragment.activity, throwable)
    }

    override fun onResponse(response: T) {
        // Stored before the event is posted, so subscribers that read the repository already see
        // the new binding.
        HubRepositoryLocator.repositories.bindingRepository.add(response)
        EventBus.getDefault().post(BindingsUpdateEvent())
        // The inclusive pop removes the choose-source entry and everything above it; with the
        // fragment detached the manager is null and nothing pops.
        fragment.fragmentManager?.popBackStack(FragmentNames.CHOOSE_BINDING_SOURCE.fragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
