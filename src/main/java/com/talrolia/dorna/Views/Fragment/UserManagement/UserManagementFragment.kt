/*
 * Lists the users of the current hub and lets the person remove one after confirming in a dialog.
 * onViewCreated binds the layout, wires the back button and the list, then calls loadUsers, whose
 * callback fills the adapter. Tapping a row opens the confirmation dialog, and its positive button
 * calls removeUser. A successful delete reloads the whole list from the server. The service is
 * built when the fragment is constructed, so a hub serial number must already be set by then.
 */
package com.talrolia.dorna.Views.Fragment.UserManagement

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.dorna.Data.Request.User.RemoveUserByIdRequest
import com.talrolia.dorna.Data.Response.BaseList
import com.talrolia.dorna.Data.Response.User.UserData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.User.UserService
import com.talrolia.dorna.Services.User.UserServiceInterface
import com.talrolia.dorna.Views.Adapter.UserRecyclerViewAdapter
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Utils.ItemClickListener
import com.talrolia.dorna.databinding.FragmentUserManagementBinding
import io.reactivex.disposables.Disposable

class UserManagementFragment : BaseFragment() {
    /**
     * Stays null until onViewCreated binds the view, and every use goes through safe calls, so the
     * helpers do nothing before that point.
     */
    private var binding: FragmentUserManagementBinding? = null
    private var adapter: UserRecyclerViewAdapter? = null

    private var disposable: Disposable? = null
    /**
     * Built once with the hub serial number current at construction; the !! throws if no serial
     * number is set.
     */
    private var userService: UserServiceInterface = UserService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_management, container, false)
    }



    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        setupBackButton()
        setupRecyclerView()
        // Runs after setupRecyclerView so that the adapter already exists when the response
        // arrives; otherwise adapter?.users would be skipped and the list would stay empty.
        loadUsers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    fun setupRecyclerView() {
        // Starts with an empty array, so nothing shows until the first load; a click on any row
        // leads only to the removal prompt.
        adapter = UserRecyclerViewAdapter(emptyArray(), object : ItemClickListener<UserData> {
            override fun itemClicked(item: UserData) {
                promptToRemoveUser(item)
            }
        })
        binding?.list?.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply a bare adapter names the
            // RecyclerView's own property.
            adapter = this@UserManagementFragment.adapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    private fun loadUsers() {
        showProgress()
        userService.getAllUsers(object :
            ServiceResponseInterface<BaseList<UserData>> {
            // Both callbacks hide the progress bar, so the spinner never stays up after a failure.
            override fun onError(throwable: Throwable) {
                hideProgress()
                HTTPErrorHandler.handleError(
                    activity,
                    throwable
                )
            }

            override fun onResponse(response: BaseList<UserData>) {
                hideProgress()
                // Null data leaves the current list unchanged. A full notifyDataSetChanged is used
                // because the whole array is replaced.
                response.data?.let { users ->
                    adapter?.users = users
                    adapter?.notifyDataSetChanged()
                }
            }

        })
    }

    private fun promptToRemoveUser(user: UserData) {
        // When the fragment has no activity, no dialog is shown.
        activity?.let { activity ->
            val dialog = AlertDialog.Builder(activity).create()
            // Quotes the name before formatting, so a user named Sam fills the placeholder with
            // "Sam" including the quotes.
            val message = String.format(
                getString(R.string.remove_confirmation),
                "\"${user.name}\""
            )
            dialog.setMessage(message)

            dialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                getString(R.string.cancel),
                DismissClickListener
            )
            dialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                getString(R.string.remove)
            ) { _, _ ->
                removeUser(user)
            }
            // The colour is set in the show listener because getButton returns the button only
            // once the dialog is showing.
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ResourcesCompat.getColor(resources, R.color.red, null))
            }
            dialog.show()
        }
    }

    private fun removeUser(user: UserData) {

        val reqObj = RemoveUserByIdRequest(user.id)
        userService.deleteUser(reqObj, object :
            ServiceResponseInterface<String> {
            // On failure the list is left as it was, and this call never shows the progress bar.
            override fun onError(throwable: Throwable) {
                HTTPErrorHandler.handleError(
                    activity,
                    throwable
                )
            }

            // The list is refetched rather than the row dropped locally, so the adapter matches
            // the server's state.
            override fun onResponse(response: String) {
                Log.i(tag, response)
                loadUsers()
            }

        })
    }

    private fun showProgress() {
        binding?.progressBar?.visibility = View.VISIBLE

    }

    private fun hideProgress() {
        // GONE also frees the bar's layout space, unlike INVISIBLE.
        binding?.progressBar?.visibility = View.GONE
    }


    private fun setupBackButton() {
        binding?.back?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * A stateless singleton shared by every dialog; it only dismisses, so cancelling removes
     * nothing.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, p1: Int) {
            di.dismiss()
        }
    }


}
