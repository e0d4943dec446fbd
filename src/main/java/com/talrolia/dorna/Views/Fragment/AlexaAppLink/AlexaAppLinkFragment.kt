/*
 * Answers an Alexa account-linking request, passed in as a Uri argument, by letting the user
 * accept or reject it. Accepting asks GatewayService, bound to the current hub's serial number,
 * for an authorization code and on success opens the request's redirect_uri with that code.
 * Rejecting opens redirect_uri with an access_denied error instead. In both cases the request's
 * state value is sent back in the OAuth 2.0 authorization-code redirect form. Both a successful
 * accept and a reject pop this fragment off the back stack, while a failed code request is
 * reported and leaves the screen open.
 */
package com.talrolia.dorna.Views.Fragment.AlexaAppLink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.talrolia.dorna.Data.Response.Gateway.AlexaAuthorizeData
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Services.Gateway.GatewayService
import com.talrolia.dorna.Services.Gateway.GatewayServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment

class AlexaAppLinkFragment : BaseFragment() {

    /**
     * Built when the fragment is constructed; the !! throws there if no current hub serial number
     * is available.
     */
    private val gatewayService: GatewayServiceInterface = GatewayService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    private var alexaUri : Uri? = null

    companion object {
        /**
         * Key under which the caller stores the linking request as a Parcelable Uri.
         */
        val BUNDLE_KEY_ALEXA_URI = "BundleKeyAlexaURI"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_alexa_app_link, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        // Reading the argument after the buttons are set up still works, because clicks only
        // arrive after onViewCreated has returned.
        readAlexaUriArgument()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupButtons() {
        requireView().findViewById<Button>(R.id.reject_alexa_app_linking)?.setOnClickListener {
            // Without a Uri, no redirect is opened, but the fragment still closes.
            alexaUri?.let {
                // A missing parameter becomes an empty string, so a request without redirect_uri
                // produces a url that starts directly with "?error=".
                val redirectUrl =  it.getQueryParameter("redirect_uri") ?: ""
                openRedirectWithDenial(redirectUrl = redirectUrl, state = it.getQueryParameter("state") ?: "")
            }
            closeFragment()
        }

        requireView().findViewById<Button>(R.id.accept_alexa_app_linking)?.setOnClickListener {
            requestAccessCode()
        }
    }

    private fun readAlexaUriArgument() {
        alexaUri = arguments?.getParcelable(BUNDLE_KEY_ALEXA_URI)
    }

    private fun requestAccessCode() {
        // Accept does nothing if no Uri argument arrived.
        alexaUri?.let { uri ->
            val responseType = uri.getQueryParameter("response_type") ?: ""
            val clientId = uri.getQueryParameter("client_id") ?: ""
            val scope = uri.getQueryParameter("scope") ?: ""
            val state = uri.getQueryParameter("state") ?: ""
            val redirectUrl =  uri.getQueryParameter("redirect_uri") ?: ""

            gatewayService.getAlexaAccessCode(object : ServiceResponseInterface<AlexaAuthorizeData> {
                override fun onResponse(response: AlexaAuthorizeData) {
                    // redirectUrl and state were captured before the asynchronous call, so the
                    // reply is matched to this request's values.
                    openRedirectWithCode(redirectUrl = redirectUrl, response.authorizeCode, state = state)
                    closeFragment()
                }

                override fun onError(throwable: Throwable) {
                    // On failure the fragment is not closed, so the user can try again or reject.
                    HTTPErrorHandler.handleError(context, throwable)
                }
            })
        }

    }

    private fun openRedirectWithDenial(redirectUrl: String, state: String) {
        // Only state is percent-encoded and redirectUrl is used as given; a state of "a b" is sent
        // as "a%20b".
        val url = "$redirectUrl?error=access_denied&state=${Uri.encode(state)}&error_description=The%20user%20denied%20the%20request.%20"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        activity?.startActivity(intent)
    }

    private fun openRedirectWithCode(redirectUrl: String, serviceCode: String, state: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // For redirect R, code c1 and state s1, this opens R?code=c1&state=s1&source=app.
        intent.data = Uri.parse("$redirectUrl?code=${Uri.encode(serviceCode)}&state=${Uri.encode(state)}&source=app")
        activity?.startActivity(intent)
    }

    private fun closeFragment() {
        // Returns to the previous back-stack entry and does nothing if there is no fragment
        // manager.
        fragmentManager?.popBackStack()
    }
}
