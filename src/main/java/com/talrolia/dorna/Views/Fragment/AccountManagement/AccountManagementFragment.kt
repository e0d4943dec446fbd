/*
 * Runs the account screen for the current hub: it edits the stored user name, creates a local user
 * through NFC authorization, and logs in to or out of the cloud. Each button goes through onClick
 * to a chain of service callbacks. Local creation runs requestLocalNFC, then a 5-second timer,
 * then newUser. Cloud login runs serverVersion, then requestRemoteNFC, then a 5-second timer, then
 * registerUserForRemote. After an outcome, updateButtonStates rebuilds the buttons from
 * SessionManager, and onDestroyView cancels any pending timers.
 */
package com.talrolia.dorna.Views.Fragment.AccountManagement

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.talrolia.dorna.Data.Request.User.SetUserNameAndDescription
import com.talrolia.dorna.Data.Response.Server.ServerVersionData
import com.talrolia.dorna.Data.Response.User.UserData
import com.talrolia.dorna.Data.Response.User.UserRemoteCredentialsData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.ChangeHomeGatewayEvent
import com.talrolia.dorna.Events.FragmentChangeEvent
import com.talrolia.dorna.Events.LocalUserAuthorized
import com.talrolia.dorna.Events.OpenDrawerEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.Test.TestService
import com.talrolia.dorna.Services.Test.TestServiceInterface
import com.talrolia.dorna.Services.User.UserService
import com.talrolia.dorna.Services.User.UserServiceInterface
import com.talrolia.dorna.SessionManager.SessionManager
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Fragment.Binding.ChooseBindingSourceFragment
import com.talrolia.dorna.databinding.FragmentAccountManagementBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class AccountManagementFragment : BaseFragment(), View.OnClickListener {
    private var binding: FragmentAccountManagementBinding? = null
    /**
     * Handle for the pending 5-second timer that triggers createLocalUser; it is null when no
     * timer is pending and is cleared by cancelCreateLocalUser.
     */
    private var newUserDisposable: Disposable? = null
    /**
     * Handle for the pending 5-second timer that triggers registerRemoteUser; it is null when
     * nothing is pending and is cleared by cancelRemoteRegistration.
     */
    private var remoteRegisterDisposable: Disposable? = null
    /**
     * This is read only in setMenuBarState, which runs from onViewCreated, so it must be set
     * before the view is created to have any effect.
     */
    private var isMenuEnabled: Boolean = false
    /**
     * The two services and the session manager are built when the fragment is constructed, all for
     * the same current hub serial. The !! throws a NullPointerException if no current hub serial
     * is set at that moment.
     */
    private var userService: UserServiceInterface = UserService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    private var testService: TestServiceInterface = TestService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    private val sessionManager: SessionManager = SessionManager(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)


    /**
     * Calling this after onViewCreated does not change the menu that is already shown.
     */
    fun setIsMenuEnabled(isMenuEnabled: Boolean) {
        this.isMenuEnabled = isMenuEnabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view : View = inflater.inflate(R.layout.fragment_account_management, container, false)
        // Every later access goes through safe calls, so a null binding turns UI updates into
        // no-ops instead of crashes.
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        // This runs after the listeners are attached, so the first enabled and visible state comes
        // from the session as it is now.
        updateButtonStates()
        setMenuBarState()
    }

    /**
     * Update the button states based on the current states.
     */
    private fun updateButtonStates() {
        // Local login gates the screen: without it, only "create new user" is usable, and both
        // cloud login and the name field are disabled.
        if (sessionManager.isLoggedInLocal()) {
            binding?.createNewUser?.isEnabled = false
            binding?.set?.isEnabled = true
            // Only one of the cloud login and logout buttons is shown at a time. INVISIBLE keeps
            // its layout space, so the two can share the same slot.
            if (sessionManager.isLoggedInRemote()) {
                binding?.logoutCloud?.isEnabled = true
                binding?.logoutCloud?.visibility = View.VISIBLE
                binding?.loginCloud?.visibility = View.INVISIBLE
            } else {
                binding?.logoutCloud?.visibility = View.INVISIBLE
                binding?.loginCloud?.visibility = View.VISIBLE
                binding?.loginCloud?.isEnabled = true
            }

            // This re-enables cloud login, which checkServerVersion disables while its request
            // chain runs.
            binding?.loginCloud?.isEnabled = true
            binding?.name?.isEnabled = true
        } else {
            binding?.createNewUser?.isEnabled = true
            binding?.set?.isEnabled = false
            binding?.loginCloud?.isEnabled = false
            binding?.loginCloud?.visibility = View.VISIBLE
            binding?.logoutCloud?.visibility = View.INVISIBLE
            binding?.name?.isEnabled = false
        }
        // The field is refilled from the stored hub username on every refresh, so unsaved edits
        // are replaced, for example after a cloud logout.
        binding?.name?.setText(HubDataStoreAndAccessManager.getCurrentHubUsername())
    }

    /**
     * Applies the menu bar state configuration.
     */
    private fun setMenuBarState() {
        // GONE removes the menu button from the layout when disabled. Its click only posts
        // OpenDrawerEvent for other subscribers to handle.
        binding?.menu?.setEnabled(isMenuEnabled)
        if (isMenuEnabled) binding?.menu?.setVisibility(View.VISIBLE)
        else binding?.menu?.setVisibility(View.GONE)
        binding?.menu?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                EventBus.getDefault().post(OpenDrawerEvent())
            }
        })
    }

    /**
     * Save the user name.
     */
    private fun setName() {
        // The keyboard is hidden before validation, so it closes even when the input is empty and
        // nothing is sent.
        hideKeyboardFrom(context, getView())
        // The method returns silently if the binding or text is missing, or, in the next line, if
        // the name is empty.
        val name = binding?.name?.text?.toString() ?: return
        if (TextUtils.isEmpty(name)) return

        // The set button stays disabled until a callback arrives, which blocks repeat submissions.
        // Both callbacks enable it again.
        setSetButtonEnabled(false)

        val accessToken: String? = HubDataStoreAndAccessManager.getCurrentLocalAccessToken()
        // A missing local access token is sent as an empty string, and the description is always
        // sent empty.
        val setUserNameAndDescription = SetUserNameAndDescription(accessToken ?: "", name, "")
        userService.setUsernameAndDescription(
            setUserNameAndDescription, object : ServiceResponseInterface<String> {
                override fun onError(throwable: Throwable) {
                    setSetButtonEnabled(true)
                    handleRequestError(throwable)
                }

                override fun onResponse(response: String) {
                    setSetButtonEnabled(true)
                    // The stored username is updated only after the server accepts it, so later
                    // refreshes show the saved name.
                    HubDataStoreAndAccessManager.setCurrentHubUsername(name)
                    showNameSavedDialog()
                }
            })
    }

    /**
     * Set the "set" button enabled state.
     */
    private fun setSetButtonEnabled(enabled: Boolean) {
        binding?.set?.isEnabled = enabled
    }

    /**
     * Set click listeners for buttons.
     */
    private fun setClickListeners() {
        binding?.createNewUser?.setOnClickListener(this)
        binding?.loginCloud?.setOnClickListener(this)
        binding?.logoutCloud?.setOnClickListener(this)
        binding?.set?.setOnClickListener(this)
        binding?.usersList?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A null view or an id not listed here does nothing.
        when (view?.id) {
            R.id.users_list -> openUserManagement()

            R.id.login_cloud -> checkServerVersion()

            R.id.logout_cloud -> {
                // Cloud logout only updates the session locally and then refreshes the buttons. No
                // service call is made here.
                sessionManager.loggedOutCloud()
                updateButtonStates()
            }

            R.id.set -> setName()

            R.id.create_new_user -> startLocalNfcAuthorization()
        }
    }

    private fun checkServerVersion() {
        // The button stays disabled through the whole cloud chain. Each error path calls
        // updateButtonStates, and the final success does too, which enables it again.
        binding?.loginCloud?.isEnabled = false
        testService.serverVersion(object : ServiceResponseInterface<ServerVersionData> {
            override fun onError(throwable: Throwable) {
                updateButtonStates()
                showErrorDialog()
            }

            override fun onResponse(response: ServerVersionData) {
                // The server version is stored before the remote NFC request is made.
                HubDataStoreAndAccessManager.setCurrentVersion(response.version)
                requestRemoteNfc()
            }
        })
    }

    /**
     * This is the second step of cloud login. On success it waits 5 seconds and then registers the
     * remote user. An error shows the generic dialog instead of going through handleRequestError.
     */
    private fun requestRemoteNfc() {
        userService.requestRemoteNFC(object : ServiceResponseInterface<String> {
            override fun onError(throwable: Throwable) {
                updateButtonStates()
                showErrorDialog()
            }

            override fun onResponse(response: String) {
                Log.i(tag, response)
                scheduleRemoteRegistration()
            }
        })
    }

    /**
     * Open the user management screen.
     */
    private fun openUserManagement() {
        val bundle = Bundle()
        bundle.putBoolean(ChooseBindingSourceFragment.BUNDLE_KEY_BIND_TO_GROUP, false)
        // The bundle tells the target screen not to bind to a group. The event is posted for
        // another subscriber to perform the fragment change.
        val event = FragmentChangeEvent(FragmentNames.USER_MANAGEMENT.fragmentName, true, bundle)
        EventBus.getDefault().post(event)
    }

    /**
     * Show the "error" dialog.
     */
    private fun showErrorDialog() {
        // The method returns without a dialog if the fragment is not attached to an activity. The
        // other two dialog methods do the same.
        val activity = activity ?: return
        val dialog = AlertDialog.Builder(activity).create()
        dialog.setTitle(getString(R.string.something_went_wrong))
        dialog.setMessage(getString(R.string.please_try_again))
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.ok)
        ) { dialogInterface, i -> dialogInterface.dismiss() }
        dialog.show()
    }

    /**
     * Show the dialog confirming that the name has been saved successfully.
     */
    private fun showNameSavedDialog() {
        val activity = activity ?: return
        val dialog = AlertDialog.Builder(activity).create()
        dialog.setTitle("")
        dialog.setMessage(getString(R.string.user_name_saved_successfully))
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.ok)
        ) { dialogInterface, i -> dialogInterface.dismiss() }
        dialog.show()
    }

    /**
     * Schedule the creation of a local user.
     */
    private fun scheduleCreateLocalUser() {
        // The timer emits once after 5 seconds. observeOn makes createLocalUser run on the main
        // thread, so it can touch the views. Each call replaces the stored handle.
        newUserDisposable = Observable.timer(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe { aLong: Long -> this.createLocalUser() }
    }

    /**
     * Schedule the registration of a remote user.
     */
    private fun scheduleRemoteRegistration() {
        // This is the same single 5-second timer as the local flow, but it leads to
        // registerRemoteUser on the main thread.
        remoteRegisterDisposable = Observable.timer(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe { aLong: Long -> this.registerRemoteUser() }
    }

    /**
     * Cancel the creation of a local user.
     */
    private fun cancelCreateLocalUser() {
        // The null check means cancelling twice, or with nothing scheduled, is harmless.
        if (newUserDisposable == null) return
        newUserDisposable!!.dispose()
        newUserDisposable = null
    }

    /**
     * Cancel the registration of a remote user.
     */
    private fun cancelRemoteRegistration() {
        if (remoteRegisterDisposable == null) return
        remoteRegisterDisposable!!.dispose()
        remoteRegisterDisposable = null
    }

    /**
     * Start the local NFC authorization process.
     */
    private fun startLocalNfcAuthorization() {
        // On error, updateButtonStates enables the button again. On success it stays disabled
        // while the delayed newUser call is pending.
        binding?.createNewUser?.isEnabled = false
        userService.requestLocalNFC(object : ServiceResponseInterface<String> {
            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                updateButtonStates()
                handleRequestError(throwable)
            }

            override fun onResponse(response: String) {
                scheduleCreateLocalUser()
                Log.i(tag, response)
            }
        })
    }

    /**
     * Create a local user.
     */
    private fun createLocalUser() {
        userService.newUser(object : ServiceResponseInterface<UserData> {
            override fun onError(throwable: Throwable) {
                // The timer has already fired by now, so disposing here mostly clears the handle.
                cancelCreateLocalUser()
                updateButtonStates()
                handleRequestError(throwable)
            }

            override fun onResponse(response: UserData) {
                cancelCreateLocalUser()
                // The session records the user id first and then the name. LocalUserAuthorized is
                // posted for other subscribers, and this method does not refresh the buttons
                // itself.
                sessionManager.loggedInLocal(response.id)
                sessionManager.userNameRetrieved(response.name)
                EventBus.getDefault().post(LocalUserAuthorized())
            }
        })
    }

    /**
     * Register a remote user.
     */
    private fun registerRemoteUser() {
        userService.registerUserForRemote(object : ServiceResponseInterface<UserRemoteCredentialsData> {
            override fun onError(throwable: Throwable) {
                cancelRemoteRegistration()
                updateButtonStates()
                showErrorDialog()
            }

            override fun onResponse(response: UserRemoteCredentialsData) {
                // The bearer token is saved before the refresh, so updateButtonStates sees the
                // remote login and shows the logout button.
                sessionManager.loggedInCloud(response.bearerToken)
                showRemoteUserCreatedDialog()
                updateButtonStates()
            }
        })
    }

    private fun showRemoteUserCreatedDialog() {
        val activity = activity ?: return
        val dialog = AlertDialog.Builder(activity).create()
        dialog.setMessage(getString(R.string.remote_user_has_been_created))
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.ok)
        ) { dialogInterface, i -> dialogInterface.dismiss() }
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending timers are cancelled so createLocalUser and registerRemoteUser cannot start
        // after the view is gone.
        cancelCreateLocalUser()
        cancelRemoteRegistration()
    }

    private fun handleRequestError(throwable: Throwable) {
        // Timeouts and refused connections mean the hub cannot be reached, so a gateway change is
        // requested. Every other error goes to HTTPErrorHandler with the hosting activity.
        if ((throwable is SocketTimeoutException) ||  (throwable is ConnectException)) EventBus.getDefault().post(ChangeHomeGatewayEvent())
        else HTTPErrorHandler.handleError(getActivity(), throwable)
    }
}
