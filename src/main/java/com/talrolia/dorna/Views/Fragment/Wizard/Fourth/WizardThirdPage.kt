/*
 * Collects a Wi-Fi SSID, a password and an optional hub name, and sends them to the hub's
 * access-point-mode service. A shared text watcher on the SSID and password fields keeps the Next
 * button enabled only while both are non-empty. Pressing Next checks the same condition again,
 * builds a SetSSIDAndPasswordRequest and sends it. Only a successful response moves the wizard on
 * to WizardFourthPage through the parent container, while errors go to HTTPErrorHandler and the
 * user stays on this page.
 */
package com.talrolia.dorna.Views.Fragment.Wizard.Fourth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talrolia.dorna.Data.Request.AccessPointMode.SetSSIDAndPasswordRequest
import com.talrolia.dorna.ErrorHandler.HTTPErrorHandler
import com.talrolia.dorna.Managers.HubState.HubDataStoreAndAccessManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Services.AccessPointMode.AccessPointModeService
import com.talrolia.dorna.Services.AccessPointMode.AccessPointModeServiceInterface
import com.talrolia.dorna.Services.Gateway.GatewayService
import com.talrolia.dorna.Services.Gateway.GatewayServiceInterface
import com.talrolia.dorna.Services.ServiceResponseInterface
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Fragment.Wizard.Third.WizardFourthPage
import com.talrolia.dorna.Views.Fragment.Wizard.WizardContainerFragment
import com.talrolia.dorna.databinding.FragmentWizardNo3Binding

class WizardThirdPage : BaseFragment(),
                        View.OnClickListener
{
    // Both services are built from the current hub serial number. Because of `!!`, creating this
    // fragment throws if no hub is selected.
    var accessPointModeService: AccessPointModeServiceInterface = AccessPointModeService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)
    var gatewayService: GatewayServiceInterface = GatewayService(HubDataStoreAndAccessManager.getCurrentHubSerialNumber()!!)

    var binding: FragmentWizardNo3Binding? = null
    
    // Only onTextChanged does anything. Every edit to either watched field re-evaluates the Next
    // button.
    private val textWatcher: TextWatcher = object : TextWatcher
    {
        override fun afterTextChanged(s: Editable?)
        {
        
        }
        
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
        {
        
        }
        
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
        {
            updateNextButtonState()
        }
    }
    
    override fun onClick(v: View?)
    {
        when(v?.id)
        {
            R.id.next -> submitFromInputs()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.fragment_wizard_no_3, container, false)

        binding = DataBindingUtil.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // This runs once after the listeners are attached, because the watcher only reacts to
        // later edits. Fields that start blank leave Next disabled.
        updateNextButtonState()
    }

    private fun setupViews()
    {
        binding?.next?.setOnClickListener(this@WizardThirdPage)
        binding?.networkSSIDEditText?.addTextChangedListener(textWatcher)
        binding?.passwordEditText?.addTextChangedListener(textWatcher)
    }
    
    private fun updateNextButtonState()
    {
        // The hub name field is not watched, so it never affects whether Next is enabled.
        if (isSsidAndPasswordFilled())
            binding?.next?.isEnabled = true
        else
            binding?.next?.isEnabled = false
    }
    
    private fun navigateToFourthPage()
    {
        val fragment = WizardFourthPage()

        (parentFragment as? WizardContainerFragment)?.addFragment(fragment, FragmentNames.WIZARD_NO_4.fragmentName, true)
    }

    // hubName is forwarded as given and may be null. On error the page stays put, so the user can
    // correct the values and press Next again.
    private fun sendNetworkSettings(ssid: String, password: String, hubName: String?)
    {
        val setSSIDAndPasswordRequest = SetSSIDAndPasswordRequest(ssid, password, hubName)

        accessPointModeService.setNetworkSSIDAndPassword(setSSIDAndPasswordRequest, object: ServiceResponseInterface<String>
        {
            override fun onError(throwable: Throwable)
            {
                HTTPErrorHandler.handleError(activity, throwable)
            }

            override fun onResponse(response: String)
            {
                navigateToFourthPage()
            }
        })
    }
    
    private fun isSsidAndPasswordFilled(): Boolean
    {
        // Each length is null when the binding or field is missing, and that counts as unfilled.
        // For example, SSID "home" (4) with an empty password (0) returns false.
        val ssidLength = binding?.networkSSIDEditText?.length()
        val passwordLength = binding?.passwordEditText?.length()
        
        if (ssidLength != null && ssidLength > 0)
        {
            if (passwordLength != null && passwordLength > 0)
            {
                return true
            }
        }
        
        return false
    }
    
    private fun submitFromInputs()
    {
        // Rechecking here means a click without both values sends nothing, even if the button
        // state is out of date.
        if (isSsidAndPasswordFilled())
        {
            val ssid = binding?.networkSSIDEditText?.text?.toString()
            val password = binding?.passwordEditText?.text?.toString()
            // The hub name is optional. An empty field yields an empty string, and the value is
            // null only when the binding is gone.
            val hubName = binding?.hubNameEditText?.text?.toString()

            // These are null only if the binding disappeared after the check. In that case nothing
            // is sent.
            if (ssid != null && password != null)
                sendNetworkSettings(ssid, password, hubName)
        }
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }
}
