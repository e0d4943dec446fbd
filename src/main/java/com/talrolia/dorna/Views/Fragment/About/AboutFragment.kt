/*
 * Shows the app version label and the hub's firmware version, and lets the menu button open the
 * navigation drawer. When the view is created, the last hub version saved in SecureStorage appears
 * at once, or "1.0.0" if none is stored, and then a fresh version is requested from the test
 * service. A successful response both updates the label and overwrites the stored value, so the
 * next opening starts from it. A failed request leaves whatever label is already shown. The drawer
 * is not opened here: a menu tap posts an OpenDrawerEvent on the default EventBus for a subscriber
 * to handle.
 */
package com.talrolia.dorna.Views.Fragment.About

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talrolia.dorna.Data.Response.Server.ServerVersionData
import com.talrolia.dorna.Data.Store.SecureStorage
import com.talrolia.dorna.Events.OpenDrawerEvent
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Services.Test.TestService
import com.talrolia.dorna.Services.Test.TestServiceInterface
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.databinding.FragmentAboutBinding
import org.greenrobot.eventbus.EventBus

class AboutFragment: BaseFragment(), View.OnClickListener {

    var binding: FragmentAboutBinding? = null

    /**
     * Built when the fragment object is created, so a current hub serial number must already exist
     * then; otherwise !! throws.
     */
    var testService: TestServiceInterface = TestService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    fun showHubVersion(hubVersion: String) {
        // The safe calls make this a no-op while binding is still null, that is, before
        // onCreateView has bound the layout.
        binding?.hubVersionTextView?.text = "Hub Version $hubVersion"
    }

    fun getHubVersion() {
        testService.serverVersion(object: ServiceResponseInterface<ServerVersionData> {
            override fun onResponse(response: ServerVersionData) {
                // Saving before updating the label means later openings show this version before
                // their own request returns.
                SecureStorage.saveString(SecureStorage.HUB_VERSION, response.version)
                showHubVersion(response.version)
            }

            // On failure the label keeps the stored or fallback version set in onViewCreated.
            override fun onError(throwable: Throwable) {
                // do nothing
            }

        })
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.menu) {
            EventBus.getDefault().post(OpenDrawerEvent())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_about, container, false)
        // bind attaches the generated binding to the already-inflated root view, which is then
        // returned unchanged.
        binding = DataBindingUtil.bind(rootView)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.versionTextView?.text = "Ver 2.45"

        binding?.menu?.setOnClickListener(this)

        // Show the stored hub version, then fetch the current one from the service.
        val hubVersion = SecureStorage.getString(SecureStorage.HUB_VERSION)
        showHubVersion(hubVersion ?: "1.0.0")
        getHubVersion()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
