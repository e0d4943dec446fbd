/*
 * Screen for sending Wi-Fi credentials to the hub through the access point mode service, and for
 * asking the hub to reboot. Click listeners are attached in onViewCreated, after onCreateView has
 * bound the layout, and the "set" and "reboot" buttons are dispatched in onClick. Setting
 * credentials first checks that both fields are non-blank. It then trims them and sends a
 * SetSSIDAndPasswordRequest, and a success response opens a confirmation dialog. Both requests
 * report errors through HTTPErrorHandler with the fragment's context. A successful reboot gives no
 * visible feedback.
 */
package com.talrolia.dorna.Views.Fragment.AccessPointMode

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.talrolia.dorna.Data.Request.AccessPointMode.SetSSIDAndPasswordRequest
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Services.AccessPointMode.AccessPointModeService
import com.talrolia.dorna.Services.AccessPointMode.AccessPointModeServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.databinding.FragmentAccessPointModeBinding
import java.net.SocketTimeoutException

class AccessPointModeFragment: BaseFragment(), View.OnClickListener {

    private var binding: FragmentAccessPointModeBinding? = null

    /**
     * Created with the fragment instance, so a current hub serial number is required at
     * construction; otherwise !! throws.
     */
    private var accessPointModeService: AccessPointModeServiceInterface = AccessPointModeService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    /**
     * A null binding also counts as invalid, because the safe-call chain yields null text.
     * Whitespace-only input is blank, so values that pass here are never empty after the later
     * trim.
     */
    fun isInputValid(): Boolean {
        if (binding?.ssidEditText?.text.isNullOrBlank()) {
            return false
        }

        if (binding?.passwordEditText?.text.isNullOrBlank()) {
            return false
        }

        return true
    }

    /**
     * The success callback is empty, so only a failure is shown to the user.
     */
    fun requestReboot() {
        accessPointModeService.reboot(object: ServiceResponseInterface<String> {

            override fun onError(throwable: Throwable) {
                HTTPErrorHandler.handleError(context, throwable)
            }

            override fun onResponse(response: String) {
            }
        })
    }


    fun submitNetworkSettings() {
        if (isInputValid()) {

            // Validation looks at the untrimmed text, so "  home " passes and "home" is sent.
            var ssid = binding?.ssidEditText?.text?.toString()?.trim()
            var password = binding?.passwordEditText?.text?.toString()?.trim()

            // The nested lets skip the request if either value is null, which can only happen when
            // binding is null.
            ssid?.let { ssidValue ->
                password?.let { passwordValue ->
                    val request = SetSSIDAndPasswordRequest(ssidValue, passwordValue, null)

                    accessPointModeService.setNetworkSSIDAndPassword(request, object:
                        ServiceResponseInterface<String> {

                        override fun onError(throwable: Throwable) {
                            if (throwable is SocketTimeoutException) {
                                HTTPErrorHandler.handleError(context, throwable)
                            } else {
                                HTTPErrorHandler.handleError(context, throwable)
                            }
                        }

                        override fun onResponse(response: String) {
                            // The dialog is shown only after the service reports success.
                            showSuccessDialog()
                        }

                    })

                }
            }
        }
    }

    fun bindClickListeners() {
        binding?.reboot?.setOnClickListener(this)
        binding?.set?.setOnClickListener(this)
    }


    fun showSuccessDialog() {

        // If the fragment has no activity when the response arrives, no dialog is shown.
        activity?.let { activity ->
            val alertDialog = AlertDialog.Builder(activity).create()
            alertDialog.setTitle("WIFI")
            alertDialog.setMessage("SSID and Passwrod set successfully")
            // The single OK button uses the negative slot and only closes the dialog.
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.ok), DismissDialogListener)
            alertDialog.show()
        }
    }

    override fun onClick(view: View?) {

        // A null view matches no branch, so nothing happens.
        when (view?.id) {
            R.id.set -> {
                submitNetworkSettings()
            }

            R.id.reboot -> {
                requestReboot()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_access_point_mode, container, false)
        binding = DataBindingUtil.bind(rootView)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached here because binding is set in onCreateView, which runs before
        // this method.
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The listener holds no state, so one shared object can serve every dialog. It closes
     * whichever dialog it is given.
     */
    object DismissDialogListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }
}
