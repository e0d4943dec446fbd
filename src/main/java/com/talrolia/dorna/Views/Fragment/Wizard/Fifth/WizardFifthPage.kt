/*
 * Runs the final wizard step, which registers a new local user after an NFC request to the hub. A
 * tap on the button disables it and sends the NFC request. A successful answer starts a
 * five-second timer. When the timer fires, the user is created, the returned id and name are
 * stored in the session, and a LocalUserAuthorized event is posted. Any failure re-enables the
 * button so the user can try again. The timer is disposed once the creation answers or the view is
 * destroyed.
 */
package com.talrolia.dorna.Views.Fragment.Wizard.Fifth

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talrolia.dorna.Data.Response.User.UserData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Events.LocalUserAuthorized
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.User.UserService
import com.talrolia.dorna.Services.User.UserServiceInterface
import com.talrolia.dorna.SessionManager.SessionManager
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.databinding.FragmentWizardNo5Binding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class WizardFifthPage : BaseFragment(),
                        View.OnClickListener
{
    // Both the user service and the session are keyed by the current hub serial number. Because of
    // `!!`, building this fragment throws if no hub is selected at that moment.
    private var userService: UserServiceInterface = UserService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    private val sessionManager: SessionManager = SessionManager(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    private var binding: FragmentWizardNo5Binding? = null
    // Holds the pending five-second timer that links an accepted NFC request to user creation. It
    // is null when nothing is scheduled.
    private var newUserDisposable: Disposable? = null

    override fun onClick(v: View?)
    {
        when(v?.id)
        {
            R.id.createNewUser -> startNfcLogin()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.fragment_wizard_no_5, container, false)

        binding = DataBindingUtil.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        hideKeyboardFrom(context, view)
    }

    private fun setupViews()
    {
        binding?.createNewUser?.setOnClickListener(this@WizardFifthPage)
    }

    private fun requestNfcLogin()
    {
        // Disabling the button first stops repeated taps from starting overlapping NFC requests.
        // Only the two error paths turn it back on, so it stays disabled after a successful
        // creation.
        binding?.createNewUser?.isEnabled = false

        userService.requestLocalNFC(object : ServiceResponseInterface<String>
        {
            override fun onError(throwable: Throwable)
            {
                throwable.printStackTrace()

                binding?.createNewUser?.isEnabled = true
            }

            override fun onResponse(response: String)
            {
                // The timer is only armed after the hub accepts the NFC request. A failed request
                // never reaches createNewUser.
                scheduleNewUserCreation()

                Log.i(tag, response)
            }
        })
    }

    private fun startNfcLogin()
    {
        requestNfcLogin()
    }

    private fun createNewUser()
    {
        userService.newUser(object : ServiceResponseInterface<UserData>
        {
            override fun onError(throwable: Throwable)
            {
                // By the time newUser answers, the timer has already fired, so disposing here
                // mostly clears the reference. Both outcomes do it, which makes later cancel calls
                // no-ops.
                cancelScheduledCreation()

                binding?.createNewUser?.isEnabled = true
                HTTPErrorHandler.handleError(context, throwable)
            }

            override fun onResponse(response: UserData)
            {
                cancelScheduledCreation()

                // The id and name are written to the session before the event is posted, so the
                // session already holds them when LocalUserAuthorized goes out.
                sessionManager.loggedInLocal(response.id)
                sessionManager.userNameRetrieved(response.name)

                EventBus.getDefault().post(LocalUserAuthorized())
            }
        })
    }

    // Creates the local user five seconds after the NFC request was accepted
    private fun scheduleNewUserCreation()
    {
        // The timer counts on the io scheduler, but accept is delivered on the main thread, so
        // createNewUser starts from the UI thread.
        newUserDisposable = Observable.timer(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long>
            {
                override fun accept(t: Long?)
                {
                    createNewUser()
                }
            })
    }

    private fun cancelScheduledCreation()
    {
        newUserDisposable?.dispose()
        newUserDisposable = null
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Disposing here stops a timer that is still counting from calling createNewUser after the
        // view is gone.
        cancelScheduledCreation()
    }
}
