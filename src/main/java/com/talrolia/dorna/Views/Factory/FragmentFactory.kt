/*
 * Turns a fragment name string into a new fragment instance. getFragment finds the FragmentNames
 * constant whose fragmentName equals the string, maps it to a fragment class, and returns null
 * when no constant matches. Each call returns a new instance without arguments; arguments such as
 * the group id in a FragmentChangeEvent travel separately and are not applied here. The when is an
 * expression over the enum plus null, so Kotlin requires a branch for every FragmentNames
 * constant, and adding a constant without one fails to compile.
 */
package com.talrolia.dorna.Views.Factory

import androidx.fragment.app.Fragment
import com.talrolia.dorna.Views.Fragment.AddGroup.AddGroupGroupDetailsFragment
import com.talrolia.dorna.Views.Fragment.AddNewScene.AddNewSceneSceneDetailsFragment
import com.talrolia.dorna.Views.Fragment.AddNewScene.AddNewSceneSelectGroupFragment
import com.talrolia.dorna.Views.Fragment.AlexaAppLink.AlexaAppLinkFragment
import com.talrolia.dorna.Views.Fragment.AppConfig.SettingsFragment
import com.talrolia.dorna.Views.Fragment.AppConfig.SortingHomeIcons.SortHomeIconsFragment
import com.talrolia.dorna.Views.Fragment.Automation.AutomationAddScheduleTriggerFragment
import com.talrolia.dorna.Views.Fragment.Automation.AutomationAddTriggerFragment
import com.talrolia.dorna.Views.Fragment.Automation.AutomationChooseDeviceForActionFragment
import com.talrolia.dorna.Views.Fragment.Automation.ChooseAutomationActionTypeFragment
import com.talrolia.dorna.Views.Fragment.Automation.ChooseAutomationSceneFragment
import com.talrolia.dorna.Views.Fragment.Automation.ChooseSensorTriggerFragment
import com.talrolia.dorna.Views.Fragment.Binding.BindToDeviceFragment
import com.talrolia.dorna.Views.Fragment.Binding.BindToGroupFragment
import com.talrolia.dorna.Views.Fragment.Binding.ChooseBindingSourceFragment
import com.talrolia.dorna.Views.Fragment.Binding.SortDevicesFragment
import com.talrolia.dorna.Views.Fragment.Binding.SortGroupsFragment
import com.talrolia.dorna.Views.Fragment.Binding.SortScenesFragment
import com.talrolia.dorna.Views.Fragment.ChangeDeviceIcon.ChangeDeviceIconFragment
import com.talrolia.dorna.Views.Fragment.ChangeHomeGateway.ChangeHomeGatewayFragment
import com.talrolia.dorna.Views.Fragment.EditDeleteDevice.EditDeleteDeviceFragment
import com.talrolia.dorna.Views.Fragment.EditEndpoint.EditEndpointFragment
import com.talrolia.dorna.Views.Fragment.Home.HomeFragment
import com.talrolia.dorna.Views.Fragment.MultiHubScene.MultiHubSceneFragment
import com.talrolia.dorna.Views.Fragment.Room.AddRoomFragment
import com.talrolia.dorna.Views.Fragment.Room.RoomsListFragment
import com.talrolia.dorna.Views.Fragment.UserManagement.UserManagementFragment
import com.talrolia.dorna.Views.Fragment.Wizard.Fifth.WizardFifthPage
import com.talrolia.dorna.Views.Fragment.Wizard.First.WizardFirstPage
import com.talrolia.dorna.Views.Fragment.Wizard.Fourth.WizardThirdPage
import com.talrolia.dorna.Views.Fragment.Wizard.Second.WizardSecondPage
import com.talrolia.dorna.Views.Fragment.Wizard.Third.WizardFourthPage
import com.talrolia.dorna.Views.Fragment.Wizard.WizardContainerFragment
import com.talrolia.dorna.Views.Fragment.Zone.AddZoneFragment
import com.talrolia.dorna.Views.Fragment.Zone.ZonesListFragment

object FragmentFactory {
    /**
     * Nothing is cached: two calls with the same name give two distinct fragments.
     */
    fun getFragment(name: String): Fragment? {
        // The match is exact and case-sensitive, checking the constants in order. Example:
        // "AddGroup" finds ADD_GROUP and yields AddGroupGroupDetailsFragment, while "addGroup"
        // finds nothing and reaches the null branch.
        return when (FragmentNames.values().firstOrNull { it.fragmentName == name }) {
            // ADD_GROUP serves both new groups and editing, since GroupOptionsBottomSheet posts
            // this name with a group id in the event's arguments.
            FragmentNames.ADD_GROUP -> AddGroupGroupDetailsFragment()
            // ADD_NEW_SCENE opens the group selection step; the scene details step has its own
            // name, ADD_NEW_SCENE_SCENE_DETAILS.
            FragmentNames.ADD_NEW_SCENE -> AddNewSceneSelectGroupFragment()
            FragmentNames.ADD_NEW_SCENE_SCENE_DETAILS -> AddNewSceneSceneDetailsFragment()
            FragmentNames.ADD_ROOM -> AddRoomFragment()
            FragmentNames.ADD_SCHEDULE_TRIGGER -> AutomationAddScheduleTriggerFragment()
            FragmentNames.ADD_TRIGGER -> AutomationAddTriggerFragment()
            FragmentNames.ADD_ZONE -> AddZoneFragment()
            FragmentNames.ALEXA_APP_LINK -> AlexaAppLinkFragment()
            // Several names differ from their fragment classes, such as APP_CONFIG creating
            // SettingsFragment and BIND_TO_ENDPOINT creating BindToDeviceFragment, so look a
            // fragment up in this table rather than guessing from its name.
            FragmentNames.APP_CONFIG -> SettingsFragment()
            FragmentNames.BIND_TO_ENDPOINT -> BindToDeviceFragment()
            FragmentNames.BIND_TO_GROUP -> BindToGroupFragment()
            FragmentNames.CHANGE_DEVICE_ICON -> ChangeDeviceIconFragment()
            FragmentNames.CHANGE_HOME_GATEWAY -> ChangeHomeGatewayFragment()
            FragmentNames.CHOOSE_AUTOMATION_DEVICE -> AutomationChooseDeviceForActionFragment()
            FragmentNames.CHOOSE_AUTOMATION_SCENE -> ChooseAutomationSceneFragment()
            FragmentNames.CHOOSE_AUTOMATION_TYPE -> ChooseAutomationActionTypeFragment()
            FragmentNames.CHOOSE_BINDING_SOURCE -> ChooseBindingSourceFragment()
            // CHOOSE_TRIGGER_SOURCE creates ChooseSensorTriggerFragment, and
            // CHOOSE_AUTOMATION_DEVICE above creates AutomationChooseDeviceForActionFragment.
            FragmentNames.CHOOSE_TRIGGER_SOURCE -> ChooseSensorTriggerFragment()
            FragmentNames.EDIT_DELETE_DEVICE -> EditDeleteDeviceFragment()
            FragmentNames.EDIT_ENDPOINT -> EditEndpointFragment()
            FragmentNames.HOME_FRAGMENT -> HomeFragment()
            FragmentNames.MULTI_HUB_SCENE -> MultiHubSceneFragment()
            FragmentNames.ROOM_LIST -> RoomsListFragment()
            FragmentNames.SORT_DEVICES -> SortDevicesFragment()
            FragmentNames.SORT_GROUPS -> SortGroupsFragment()
            FragmentNames.SORT_HOME_ICONS -> SortHomeIconsFragment()
            FragmentNames.SORT_SCENES -> SortScenesFragment()
            FragmentNames.USER_MANAGEMENT -> UserManagementFragment()
            FragmentNames.WIZARD_CONTAINER -> WizardContainerFragment()
            FragmentNames.WIZARD_NO_1 -> WizardFirstPage()
            FragmentNames.WIZARD_NO_2 -> WizardSecondPage()
            FragmentNames.WIZARD_NO_3 -> WizardThirdPage()
            FragmentNames.WIZARD_NO_4 -> WizardFourthPage()
            FragmentNames.WIZARD_NO_5 -> WizardFifthPage()
            FragmentNames.ZONE_LIST -> ZonesListFragment()
            // Reached only when no constant's fragmentName matched the given name, so callers must
            // handle a null fragment.
            null -> null
        }
    }
}
