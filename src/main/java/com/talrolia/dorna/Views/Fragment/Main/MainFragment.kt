/*
 * Hosts a navigation drawer and swaps child screens into a content frame according to the drawer
 * item chosen. onViewCreated wires the drawer listeners and, on a fresh start only, checks the
 * home item and shows the home screen. Each open helper builds a new fragment and hands it with a
 * tag to replaceFragment. The drawer opens either from the toolbar home button or from an
 * OpenDrawerEvent on the default EventBus, to which this fragment is subscribed only between
 * onStart and onStop.
 */
package com.talrolia.dorna.Views.Fragment.Main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.talrolia.dorna.Events.OpenDrawerEvent
import com.talrolia.dorna.R
import com.talrolia.dorna.Views.Factory.FragmentNames
import com.talrolia.dorna.Views.Fragment.About.AboutFragment
import com.talrolia.dorna.Views.Fragment.AccountManagement.AccountManagementFragment
import com.talrolia.dorna.Views.Fragment.AddDevice.DeviceManagementFragment
import com.talrolia.dorna.Views.Fragment.AppConfig.SettingsFragment
import com.talrolia.dorna.Views.Fragment.Automation.AutomationListFragment
import com.talrolia.dorna.Views.Fragment.Base.BaseFragment
import com.talrolia.dorna.Views.Fragment.Binding.BindingsListFragment
import com.talrolia.dorna.Views.Fragment.Home.HomeFragment
import com.talrolia.dorna.Views.Fragment.SmartHomeHub.SmartHomeHubFragment
import com.talrolia.dorna.databinding.FragmentMainBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainFragment : BaseFragment() {

    /**
     * Null until onCreateView binds the inflated layout; every use goes through safe calls, so
     * anything that runs before then does nothing.
     */
    private var binding: FragmentMainBinding? = null

    /**
     * Read only by showInitialFragment; selecting drawer items does not update it.
     */
    private var checkedNavItemId: Int = R.id.nav_home


    private fun openAboutFragment() {
        val fragment = AboutFragment()
        replaceFragment(fragment, "About Fragment")
    }

    private fun openSettingsFragment() {
        val fragment = SettingsFragment()
        replaceFragment(fragment, FragmentNames.APP_CONFIG.fragmentName)
    }

    private fun openAutomationListFragment() {
        val fragment = AutomationListFragment()
        replaceFragment(fragment, "Automation List Fragment")
    }

    private fun openBindingsListFragment() {
        val fragment = BindingsListFragment()
        replaceFragment(fragment, "Bindings List Fragment")
    }

    private fun openDeviceManagementFragment() {
        val fragment = DeviceManagementFragment()
        replaceFragment(fragment, "Add Device Fragment")
    }

    private fun openHomeFragment() {
        val fragment = HomeFragment()
        replaceFragment(fragment, FragmentNames.HOME_FRAGMENT.fragmentName)
    }

    private fun openAccountManagementFragment() {
        val fragment = AccountManagementFragment()
        // Only this screen gets setIsMenuEnabled(true) before it is added.
        fragment.setIsMenuEnabled(true)
        replaceFragment(fragment, "Account Management Fragment")
    }

    private fun openSmartHomeHubFragment() {
        val fragment = SmartHomeHubFragment()
        replaceFragment(fragment, "Smart Home Hub Fragment")
    }

    /**
     * Uses the child manager, so the screens live inside this fragment's content_frame, and
     * replace drops whatever was there. The transaction is not added to the back stack, so Back
     * does not return to the previous screen.
     */
    private fun replaceFragment(fragment: Fragment, tag: String) {
        childFragmentManager.beginTransaction()
            .replace(R.id.content_frame, fragment, tag)
            .commit()
    }

    private fun showInitialFragment() {
        binding?.navView?.setCheckedItem(checkedNavItemId)
        openHomeFragment()
    }

    private fun setupNavigation() {
        binding?.navView
            ?.setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                    // Unknown item ids match no branch, so the drawer still closes but the content
                    // stays as it was. Returning true lets NavigationView show the item as
                    // selected.
                    menuItem.isChecked = true
                    binding?.drawerLayout?.closeDrawers()
                    when (menuItem.itemId) {
                        R.id.nav_about -> openAboutFragment()
                        R.id.nav_account_management -> openAccountManagementFragment()
                        R.id.nav_app_config -> openSettingsFragment()
                        R.id.nav_automation -> openAutomationListFragment()
                        R.id.nav_binding -> openBindingsListFragment()
                        R.id.nav_device_management -> openDeviceManagementFragment()
                        R.id.nav_home -> openHomeFragment()
                        R.id.nav_home_gateway -> openSmartHomeHubFragment()
                    }
                    return true
                }
            })
        binding?.drawerLayout?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            // The keyboard is hidden on both open and close, so a keyboard raised by the content
            // screen neither covers the drawer nor lingers after it closes.
            override fun onDrawerOpened(drawerView: View) {
                hideKeyboardFrom(context, view)
            }

            override fun onDrawerClosed(drawerView: View) {
                hideKeyboardFrom(context, view)
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onOptionsItemSelected would not receive the toolbar's
        // android.R.id.home click that opens the drawer.
        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                binding?.drawerLayout?.openDrawer(GravityCompat.START)
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Registration is paired with onStop, so OpenDrawerEvent is delivered only while the fragment
     * is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()
        // savedInstanceState is null only on first creation. After recreation, the child manager
        // restores the screen that was showing, and calling showInitialFragment would replace it
        // with home.
        if (savedInstanceState == null)
            showInitialFragment()
    }

    /**
     * EventBus finds this public method by its annotation and parameter type, so renaming it or
     * making it private would stop the drawer from opening on OpenDrawerEvent.
     */
    @Subscribe
    fun openDrawer(event: OpenDrawerEvent) {
        binding?.drawerLayout?.openDrawer(GravityCompat.START)
    }


    /**
     * Only delegates to the superclass; binding is reassigned the next time onCreateView runs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
