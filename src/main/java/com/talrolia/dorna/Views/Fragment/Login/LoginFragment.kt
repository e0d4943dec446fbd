package com.talrolia.dorna.Views.Fragment.Login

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
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.databinding.FragmentLoginBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

class LoginFragment : BaseFragment(), View.OnClickListener {

    private var binding: FragmentLoginBinding? = null
    /**
     * The service is built when the fragment is constructed, so a current hub serial number must
     * already be set; if it is null, `!!` throws and the fragment cannot be created.
     */
    private var userService: UserServiceInterface = UserService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    /**
     * The session is keyed by the same hub serial number. Every login-state check in
     * updateLoginUiState, and every session write in the service callbacks, goes through this
     * instance.
     */
    private val sessionManager: SessionManager = SessionManager(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    // Timer of 5 seconds for getting the data to write in the card
    private var newUserTimer: Disposable? = null
    /**
     * Holds the pending 5 second delay before registerRemoteUser runs. Keeping it lets the error
     * path and onDestroyView dispose it before it fires.
     */
    private var remoteRegisterTimer: Disposable? = null

    /**
     * Read only by setMenuBarState, which runs from onViewCreated. setIsMenuEnabled must therefore
     * be called before the view is created to have any effect.
     */
    private var menuEnabled: Boolean = false
    /**
     * Like the other services, this needs a non-null current hub serial number at construction
     * time.
     */
    private var testService : TestServiceInterface = TestService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    /** Start requesting the local writable user data
     *
     */
    private fun startLocalNfcRequest() {
        // The button is disabled for the whole request. It comes back only through
        // updateLoginUiState on an error, and then only if there is still no local login.
        binding?.createNewUser?.isEnabled=false
        userService.requestLocalNFC(object : ServiceResponseInterface<String> {
            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                updateLoginUiState()
                handleRequestError(throwable)
            }

            override fun onResponse(response: String) {
                // The hub has accepted the request, so createLocalUser is delayed by 5 seconds
                // rather than called at once.
                scheduleCreateLocalUser()
                Log.i(tag, response)
            }
        })
    }

    private fun handleRequestError(error: Throwable) {
        // Timeouts and refused connections suggest the hub cannot be reached, so a gateway change
        // is requested. Every other error goes to the shared HTTP error handler with the hosting
        // activity.
        if (error is SocketTimeoutException || error is ConnectException) {
            EventBus.getDefault().post(ChangeHomeGatewayEvent())
        } else {
            HTTPErrorHandler.handleError(activity, error)
        }
    }

    /** Get the local user data from hub and save the user session
     *
     */
    private fun createLocalUser() {
        userService.newUser(object : ServiceResponseInterface<UserData> {
            override fun onError(throwable: Throwable) {
                // The timer has already fired by now. Disposing it and clearing the field leaves
                // no stale handle behind.
                cancelLocalUserTimer()
                updateLoginUiState()
                handleRequestError(throwable)
            }

            override fun onResponse(response: UserData) {
                cancelLocalUserTimer()
                // The hub's user id marks the local login and the returned name is stored.
                // LocalUserAuthorized is then posted for whoever listens, and this method does not
                // refresh the UI itself.
                sessionManager.loggedInLocal(response.id)
                sessionManager.userNameRetrieved(response.name)
                EventBus.getDefault().post(LocalUserAuthorized())
            }
        })
    }

    /** Register the user for remote access and save the cloud session
     *
     */
    private fun registerRemoteUser() {
        userService.registerUserForRemote(object : ServiceResponseInterface<UserRemoteCredentialsData> {
            override fun onError(throwable: Throwable) {
                // Unlike the local flow, remote failures show a generic retry dialog instead of
                // going through handleRequestError.
                cancelRemoteUserTimer()
                updateLoginUiState()
                showErrorDialog()
            }

            override fun onResponse(response: UserRemoteCredentialsData) {
                // Saving the bearer token makes isLoggedInRemote true. The updateLoginUiState call
                // that follows then swaps the login button for the logout button.
                sessionManager.loggedInCloud(response.bearerToken)
                showRemoteUserCreatedDialog()
                updateLoginUiState()
            }
        })
    }

    /**
     * check the server version
     */
    private fun checkServerVersion() {
        // This is the first step of the remote chain: checkServerVersion, then requestRemoteNfc,
        // then a 5 second delay, then registerRemoteUser. The cloud button stays disabled until
        // updateLoginUiState runs on an error or after registration succeeds.
        binding?.loginCloud?.isEnabled=false
        testService.serverVersion(object : ServiceResponseInterface<ServerVersionData> {
            override fun onError(throwable: Throwable) {
                updateLoginUiState()
                showErrorDialog()
            }

            override fun onResponse(response: ServerVersionData) {
                // The server version is stored before the remote NFC request goes out.
                HubDataStoreAndAccessManager.setCurrentVersion(response.version)
                requestRemoteNfc()
            }
        })
    }

    /** Start requesting the remote writable user data
     *
     */
    private fun requestRemoteNfc() {
        userService.requestRemoteNFC(object : ServiceResponseInterface<String> {
            override fun onError(throwable: Throwable) {
                updateLoginUiState()
                showErrorDialog()
            }

            override fun onResponse(response: String) {
                Log.i(tag, response)
                scheduleRegisterRemoteUser()
            }
        })
    }

    private fun setMenuBarState() {
        // Nothing happens when the binding or its menu view is absent. When the menu is off it is
        // both disabled and removed from the layout with GONE.
        binding?.menu?.let {
            binding?.menu?.isEnabled = menuEnabled
            if(menuEnabled)
                it.visibility = View.VISIBLE
            else
                it.visibility = View.GONE

            // The click listener is attached whether or not the menu is enabled. It only posts
            // OpenDrawerEvent.
            binding?.menu?.setOnClickListener { EventBus.getDefault().post(OpenDrawerEvent()) }
        }

    }

    /**
     * Submit the hub name changed
     */
    private fun submitUserName() {
        // The method returns early if the binding or the text is missing, and also for an empty
        // name. In either case no request is sent and the Set button keeps its state.
        val userName = binding?.name?.text?.toString() ?: return
        if (TextUtils.isEmpty(userName))
            return
        // Set is disabled to block a second submit while the request is in flight. Both callbacks
        // re-enable it.
        setSetButtonEnabled(false)
        // The local access token falls back to an empty string when it is absent, and the
        // description is always sent empty.
        val setUserNameAndDescription = SetUserNameAndDescription(
                HubDataStoreAndAccessManager.getCurrentLocalAccessToken() ?: "",
                userName, "")
        userService.setUsernameAndDescription(setUserNameAndDescription, object : ServiceResponseInterface<String> {
            override fun onError(throwable: Throwable) {

                setSetButtonEnabled(true)
                handleRequestError(throwable)
            }

            override fun onResponse(response: String) {
                setSetButtonEnabled(true)
                showUserNameSavedDialog()
            }

        })

    }

    private fun setSetButtonEnabled(enabled: Boolean) {
        binding?.set?.isEnabled = enabled
    }

    private fun bindClickListeners() {
        // All four buttons share this fragment's onClick, which tells them apart by view id.
        binding?.createNewUser?.setOnClickListener(this)
        binding?.loginCloud?.setOnClickListener(this)
        binding?.logoutCloud?.setOnClickListener(this)
        binding?.set?.setOnClickListener(this)
    }

    private fun showRemoteUserCreatedDialog() {
        // Each dialog is shown only while the fragment is attached to an activity. Otherwise the
        // result is dropped silently.
        activity?.let{
            val alertDialog = AlertDialog.Builder(it).create()
            alertDialog.setMessage(getString(R.string.remote_user_has_been_created))
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.ok), RemoteUserCreatedDismissListener)
            alertDialog.show()
        }

    }

    private fun showErrorDialog() {
        activity?.let {
            val alertDialog = AlertDialog.Builder(it).create()
            alertDialog.setTitle(getString(R.string.something_went_wrong))
            alertDialog.setMessage(getString(R.string.please_try_again))
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.ok), ErrorDialogDismissListener)
            alertDialog.show()
        }

    }

    /**
     * This listener, like the other two dismiss listeners, is a stateless singleton that only
     * closes the dialog on the OK button.
     */
    private object RemoteUserCreatedDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
    private object ErrorDialogDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }


    private fun showUserNameSavedDialog() {
        activity?.let {
            val alertDialog = AlertDialog.Builder(it).create()
            alertDialog.setTitle("")
            alertDialog.setMessage(getString(R.string.user_name_saved_successfully))
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.ok), UserNameSavedDismissListener)
            alertDialog.show()

        }

    }

    private object UserNameSavedDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private fun scheduleCreateLocalUser() {
        // Observable.timer emits once after 5 seconds. The wait runs on the io scheduler, and the
        // result is observed on the main thread, so createLocalUser and its UI updates run there.
        // For example, a tap at t=0 with a quick NFC reply leads to newUser being called at about
        // t=5 s.
        newUserTimer = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long?) {
                        createLocalUser()
                    }
                })
    }

    private fun scheduleRegisterRemoteUser() {
        // This is the remote counterpart of scheduleCreateLocalUser. registerRemoteUser runs on
        // the main thread about 5 seconds after requestRemoteNFC succeeds.
        remoteRegisterTimer = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(t: Long?) {
                        registerRemoteUser()
                    }
                })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_login, container, false)
        // DataBindingUtil binds the view that was just inflated. Each binding?. call elsewhere
        // quietly does nothing while this is null.
        binding = DataBindingUtil.bind(v)
        return v
    }

    private fun cancelLocalUserTimer() {
        // Calling this when no timer is pending does nothing, thanks to the null-safe call.
        newUserTimer?.dispose()
        newUserTimer = null
    }

    private fun cancelRemoteUserTimer() {
        remoteRegisterTimer?.dispose()
        remoteRegisterTimer = null
    }

    /** UI State Updates for login
     *
     */
    fun updateLoginUiState() {
        // There are two states. With no local login, only Create New User is usable and the cloud
        // and name controls are locked. With a local login, Create is locked, Set and Name open
        // up, and the cloud button depends on the remote login.
        if (sessionManager.isLoggedInLocal()) {
            binding?.createNewUser?.isEnabled = false
            binding?.set?.isEnabled = true
            if (sessionManager.isLoggedInRemote()) {
                binding?.logoutCloud?.isEnabled = true
                binding?.logoutCloud?.visibility = View.VISIBLE
                binding?.loginCloud?.visibility = View.INVISIBLE
            } else {
                binding?.logoutCloud?.visibility=View.INVISIBLE
                binding?.loginCloud?.visibility = View.VISIBLE
                // If remote login is true, Logout is shown and Login is made invisible; otherwise
                // the reverse. In both branches Login is left enabled by the line below.
                binding?.loginCloud?.isEnabled = true
            }
            binding?.loginCloud?.isEnabled = true
            binding?.name?.isEnabled=true


        } else {
            binding?.createNewUser?.isEnabled = true
            binding?.set?.isEnabled = false
            binding?.loginCloud?.isEnabled = false
            binding?.loginCloud?.visibility = View.VISIBLE
            binding?.logoutCloud?.visibility=View.INVISIBLE
            binding?.name?.isEnabled=false
        }


        // The name field is always refilled with the stored hub name. Any unsaved edit is
        // overwritten on each state update.
        binding?.name?.setText(HubDataStoreAndAccessManager.getCurrentHubName())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound first, then the button states are set, then the menu is configured
        // from menuEnabled.
        bindClickListeners()
        updateLoginUiState()
        setMenuBarState()
    }

    /**
     * this method receives is menu has to be enabled or not
     * @param[enabled] true = menu button shown and enabled, else hidden
     */
    fun setIsMenuEnabled(enabled: Boolean) {
        this.menuEnabled = enabled
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch, so nothing happens.
        when (v?.id) {
            R.id.create_new_user -> startLocalNfcRequest()
            R.id.login_cloud -> checkServerVersion()
            R.id.logout_cloud -> {
                // Logging out of the cloud only clears the remote session and then refreshes the
                // buttons. The local login stays in place.
                sessionManager.loggedOutCloud()
                updateLoginUiState()
            }
            R.id.set -> submitUserName()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both timers are disposed so that a pending delay cannot start a hub request after the
        // view is gone. The binding is then cleared so that late callbacks touch no views.
        cancelLocalUserTimer()
        cancelRemoteUserTimer()
        binding = null
    }
}
