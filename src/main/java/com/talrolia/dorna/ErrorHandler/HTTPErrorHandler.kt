/*
 * Turns a thrown error into an error dialog. handleError picks the message by exception type and,
 * for HTTP failures, by status code, then hands it to showError, which builds and shows an
 * AlertDialog. With a null context no dialog appears, and the remote-access session step is
 * skipped too.
 */
package com.talrolia.dorna.ErrorHandler

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.talrolia.dorna.ErrorHandler.Exception.RemoteAccessDeniedException
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.SessionManager.SessionManager

import retrofit2.HttpException

object HTTPErrorHandler {

    fun handleError(context: Context?, throwable: Throwable) {
        if (throwable is HttpException) {
            // Only these five status codes get their own message. Any other code, such as 404,
            // falls through to the exception's localized message.
            when (throwable.code()) {
                401 -> {
                    showError(context, "hub is unreachable")
                }
                409 -> {
                    showError(context, context?.getString(R.string.server_busy_try_again))
                }
                501 -> {
                    showError(context, context?.getString(R.string.please_update_hub_firmware))
                }
                423 -> {
                    showError(
                        context,
                        context?.getString(R.string.operation_not_allowed_in_remote_mode)
                    )
                }
                503 -> {
                    showError(
                        context,
                        context?.getString(R.string.service_unavailable)
                    )
                }
                else -> {
                    showError(context, throwable.localizedMessage)
                }
            }
        } else if (throwable is RemoteAccessDeniedException) {
            showError( context, context?.getString(R.string.remote_access_denied_error_message))
            // Runs only after the dialog is requested and only with a non-null context. Uses the
            // current hub serial, or an empty string when none is stored.
            context?.let { SessionManager(HubDataStoreAndAccessManager.getCurrentHubSerialNumber() ?: "").loggedOutCloud() }
        } else {
            showError(context, throwable.localizedMessage)
        }
    }

    fun showError(context: Context?, message: String?) {
        context?.let {
            // The dialog is created first and then set up directly, not through the builder.
            val dialog = AlertDialog.Builder(it).create()
            dialog.setTitle(it.getString(R.string.error_title))
            dialog.setMessage(message)
            // The dialog's only button is the negative one, labelled with the ok string.
            dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE, it.getString(R.string.ok),
                DismissOnClickListener
            )
            dialog.show()
        }
    }
}
