/*
 * Runs a wizard whose pages live in a child fragment manager inside R.id.container. A fresh start
 * shows WizardFirstPage; other code pushes later pages through addFragment, and handleBackPressed
 * pops the child back stack before back goes elsewhere.
 */
package com.talrolia.dorna.Views.Fragment.Wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.Base.BackKeyHandlerInterface
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Fragment.Wizard.First.WizardFirstPage

class WizardContainerFragment : BaseFragment(), BackKeyHandlerInterface {




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wizard_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With saved state the child manager has already restored its pages, so replacing here
        // would discard them.
        if (savedInstanceState == null) {
            replaceFragment(
                WizardFirstPage(),
                FragmentNames.WIZARD_NO_1.fragmentName
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Replace clears the container and skips the back stack, so back cannot return past this page.
     */
    private fun replaceFragment(fragment: Fragment, tag: String) {
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                fragment,
                tag
            )
            .commit()
    }

    /**
     * Adds over the current page; only with addToBackStack true can a back press remove it, using
     * tag as the entry name.
     */
    fun addFragment(
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean
    ) {
        if (addToBackStack) {
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.container,
                    fragment,
                    tag
                )
                .addToBackStack(tag)
                .commit()
        } else {
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.container,
                    fragment,
                    tag
                )
                .commit()

        }
    }


    override fun handleBackPressed(): Boolean {
        var handled = true
        val fm: FragmentManager = childFragmentManager
        // Returns true after popping one entry; an empty stack, as on the first page, returns
        // false so the caller handles back.
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else {
            handled = false
        }
        return handled
    }
}
