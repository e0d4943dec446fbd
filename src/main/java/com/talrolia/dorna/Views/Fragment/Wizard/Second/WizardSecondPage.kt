/*
 * Second wizard page whose only action is its next button: onViewCreated wires it to the fragment,
 * and a tap asks the parent WizardContainerFragment to add a WizardThirdPage under the WIZARD_NO_3
 * name.
 */
package com.talrolia.dorna.Views.Fragment.Wizard.Second

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Fragment.Wizard.Fourth.WizardThirdPage
import com.talrolia.dorna.Views.Fragment.Wizard.WizardContainerFragment
import com.talrolia.dorna.databinding.FragmentWizardNo2Binding

class WizardSecondPage : BaseFragment(),
                         View.OnClickListener
{
    var binding: FragmentWizardNo2Binding? = null

    override fun onClick(v: View?)
    {
        // Only the next button's id is handled; clicks from any other view do nothing.
        when(v?.id)
        {
            R.id.next ->
            {
                // If the parent is not a WizardContainerFragment the cast below yields null and
                // this page is never added.
                val fragment = WizardThirdPage()

                (parentFragment as? WizardContainerFragment)?.addFragment(fragment, FragmentNames.WIZARD_NO_3.fragmentName, true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.fragment_wizard_no_2, container, false)

        binding = DataBindingUtil.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // this@WizardSecondPage is the fragment itself, which implements View.OnClickListener.
        binding?.next?.setOnClickListener(this@WizardSecondPage)
    }
}
