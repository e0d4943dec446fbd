/*
 * Displays the splash screen by inflating fragment_splash under the shared base fragment class.
 * The view-created and destroy-view overrides only call through to the superclass, so this
 * fragment adds no state and no behaviour of its own.
 */
package com.talrolia.dorna.Views.Fragment.Splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment

class SplashFragment : BaseFragment() {
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
