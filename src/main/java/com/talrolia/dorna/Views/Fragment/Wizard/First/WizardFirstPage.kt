/*
 * Shows the wizard's first page, which has two entry paths. One button starts a full hub setup by
 * pushing WizardSecondPage. The other goes straight to WizardFourthPage with the hub-rebooted flag
 * set. Both pages are added through the parent WizardContainerFragment.
 */
package com.talrolia.dorna.Views.Fragment.Wizard.First

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Fragment.Wizard.Second.WizardSecondPage
import com.talrolia.dorna.Views.Fragment.Wizard.Third.WizardFourthPage
import com.talrolia.dorna.Views.Fragment.Wizard.WizardContainerFragment
import com.talrolia.dorna.databinding.FragmentWizardNo1Binding

class WizardFirstPage : BaseFragment(),
                        View.OnClickListener
{
    var binding: FragmentWizardNo1Binding? = null

    override fun onClick(v: View?)
    {
        when(v?.id)
        {
            // The parent is looked up with `as?`, so the click silently does nothing when this
            // page is not hosted inside a WizardContainerFragment.
            R.id.setupSmartHomeHub ->
            {
                val fragment = WizardSecondPage()

                (parentFragment as? WizardContainerFragment)?.addFragment(fragment, FragmentNames.WIZARD_NO_2.fragmentName, true)
            }
            R.id.connectToSmartHomeHub ->
            {
                val bundle = Bundle()
                // This connect path skips the intermediate pages and tells WizardFourthPage,
                // through IS_HUB_REBOOTED = true, that the hub was rebooted. The setup path passes
                // no arguments at all.
                bundle.putBoolean(WizardFourthPage.IS_HUB_REBOOTED, true)

                val fragment = WizardFourthPage()
                fragment.arguments = bundle

                (parentFragment as? WizardContainerFragment)?.addFragment(fragment, FragmentNames.WIZARD_NO_4.fragmentName, true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.fragment_wizard_no_1, container, false)

        binding = DataBindingUtil.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews()
    {
        binding?.setupSmartHomeHub?.setOnClickListener(this@WizardFirstPage)
        binding?.connectToSmartHomeHub?.setOnClickListener(this@WizardFirstPage)
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }
}
