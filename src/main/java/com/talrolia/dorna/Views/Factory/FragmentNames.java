/*
 * Each constant carries the string that FragmentFactory compares against when it creates a
 * fragment, and that the bottom sheets post in FragmentChangeEvent through getFragmentName.
 */
package com.talrolia.dorna.Views.Factory;

/**
 * Names of the fragments that {@link FragmentFactory} creates; each name is also the fragment's tag and back stack
 * entry.
 */
public enum FragmentNames {
    ADD_GROUP("AddGroup"),
    ADD_NEW_SCENE("AddNewScene"),
    ADD_NEW_SCENE_SCENE_DETAILS("AddNewSceneSceneDetails"),
    ADD_ROOM("AddRoom"),
    ADD_SCHEDULE_TRIGGER("AddScheduleTrigger"),
    ADD_TRIGGER("AddTrigger"),
    ADD_ZONE("AddZone"),
    ALEXA_APP_LINK("AlexaAppLink"),
    APP_CONFIG("AppConfig"),
    /**
     * Constant names and strings differ in places, such as HOME_FRAGMENT with "HomeFragment" or
     * BIND_TO_ENDPOINT with "BindToEndpoint"; lookups compare the string, not the constant name.
     */
    BIND_TO_ENDPOINT("BindToEndpoint"),
    BIND_TO_GROUP("BindToGroup"),
    CHANGE_DEVICE_ICON("ChangeDeviceIcon"),
    CHANGE_HOME_GATEWAY("ChangeHomeGateway"),
    CHOOSE_AUTOMATION_DEVICE("ChooseAutomationDevice"),
    CHOOSE_AUTOMATION_SCENE("ChooseAutomationScene"),
    CHOOSE_AUTOMATION_TYPE("ChooseAutomationType"),
    CHOOSE_BINDING_SOURCE("ChooseBindingSource"),
    CHOOSE_TRIGGER_SOURCE("ChooseTriggerSource"),
    EDIT_DELETE_DEVICE("EditDeleteDevice"),
    EDIT_ENDPOINT("EditEndpoint"),
    HOME_FRAGMENT("HomeFragment"),
    MULTI_HUB_SCENE("MultiHubScene"),
    ROOM_LIST("RoomList"),
    SORT_DEVICES("SortDevices"),
    SORT_GROUPS("SortGroups"),
    SORT_HOME_ICONS("SortHomeIcons"),
    SORT_SCENES("SortScenes"),
    USER_MANAGEMENT("UserManagement"),
    WIZARD_CONTAINER("WizardContainer"),
    WIZARD_NO_1("WizardNo1"),
    WIZARD_NO_2("WizardNo2"),
    WIZARD_NO_3("WizardNo3"),
    WIZARD_NO_4("WizardNo4"),
    WIZARD_NO_5("WizardNo5"),
    ZONE_LIST("ZoneList");

    /**
     * Every string in this enum is distinct, so a lookup by name matches at most one constant;
     * changing a string changes the name every sender must use.
     */
    private final String fragmentName;

    FragmentNames(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public String getFragmentName() {
        return fragmentName;
    }
}
