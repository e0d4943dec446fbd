/*
 * Maps Android layout resource ids to the data-binding classes of the app's screens and back.
 * getDataBinder turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the inflated root view carries the expected tag string,
 * and constructs the matching binding class from the given component and view. The local numbers
 * are split into blocks of 50, and each block has its own switch method, so the entry point picks
 * the method from the number before any case is matched. getLayoutId goes the other way, from a
 * tag string to a layout resource id, through InnerLayoutIdLookup. All tables are static and
 * filled by static initializers, so no setup call is needed before any lookup.
 */
package com.talrolia.dorna;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrolia.dorna.databinding.ActivityMainBindingImpl;
import com.talrolia.dorna.databinding.FragmentAboutBindingImpl;
import com.talrolia.dorna.databinding.FragmentAccessPointModeBindingImpl;
import com.talrolia.dorna.databinding.FragmentAccountManagementBindingImpl;
import com.talrolia.dorna.databinding.FragmentAddNewGroupGroupDetailsBindingImpl;
import com.talrolia.dorna.databinding.FragmentAddNewSceneSceneDetailsBindingImpl;
import com.talrolia.dorna.databinding.FragmentAddNewSceneSelectGroupBindingImpl;
import com.talrolia.dorna.databinding.FragmentAddRoomBindingImpl;
import com.talrolia.dorna.databinding.FragmentAddSceneGroupBottomSheetBindingImpl;
import com.talrolia.dorna.databinding.FragmentAddSensorScheduleTriggerBottomSheetBindingImpl;
import com.talrolia.dorna.databinding.FragmentAddZoneBindingImpl;
import com.talrolia.dorna.databinding.FragmentAutomationAddScheduleTriggerBindingImpl;
import com.talrolia.dorna.databinding.FragmentAutomationAddTriggerBindingImpl;
import com.talrolia.dorna.databinding.FragmentAutomationChooseDeviceForActionBindingImpl;
import com.talrolia.dorna.databinding.FragmentAutomationChooseSceneFromListBindingImpl;
import com.talrolia.dorna.databinding.FragmentAutomationListBindingImpl;
import com.talrolia.dorna.databinding.FragmentBindEndpointGroupBottomSheetBindingImpl;
import com.talrolia.dorna.databinding.FragmentBindToDeviceBindingImpl;
import com.talrolia.dorna.databinding.FragmentBindToGroupBindingImpl;
import com.talrolia.dorna.databinding.FragmentBindingsListBindingImpl;
import com.talrolia.dorna.databinding.FragmentChangeDeviceIconBindingImpl;
import com.talrolia.dorna.databinding.FragmentChooseAutomationActionTypeBindingImpl;
import com.talrolia.dorna.databinding.FragmentChooseBindingSourceBindingImpl;
import com.talrolia.dorna.databinding.FragmentChooseSensorTriggerBindingImpl;
import com.talrolia.dorna.databinding.FragmentControlButtonsBindingImpl;
import com.talrolia.dorna.databinding.FragmentControlColorBindingImpl;
import com.talrolia.dorna.databinding.FragmentDeviceManagementBindingImpl;
import com.talrolia.dorna.databinding.FragmentEditDeleteDeviceBindingImpl;
import com.talrolia.dorna.databinding.FragmentEditEndpointBindingImpl;
import com.talrolia.dorna.databinding.FragmentGroupOptionsBottomSheetBindingImpl;
import com.talrolia.dorna.databinding.FragmentHomeBindingImpl;
import com.talrolia.dorna.databinding.FragmentLoginBindingImpl;
import com.talrolia.dorna.databinding.FragmentMainBindingImpl;
import com.talrolia.dorna.databinding.FragmentMultiHubSceneBindingImpl;
import com.talrolia.dorna.databinding.FragmentRoomListBindingImpl;
import com.talrolia.dorna.databinding.FragmentSettingsBindingImpl;
import com.talrolia.dorna.databinding.FragmentSmartHomeHubBindingImpl;
import com.talrolia.dorna.databinding.FragmentSortDevicesBindingImpl;
import com.talrolia.dorna.databinding.FragmentSortGroupsBindingImpl;
import com.talrolia.dorna.databinding.FragmentSortScenesBindingImpl;
import com.talrolia.dorna.databinding.FragmentSortingHomeIconsBindingImpl;
import com.talrolia.dorna.databinding.FragmentThermostatControlsBindingImpl;
import com.talrolia.dorna.databinding.FragmentThermostatRemoteControlsBindingImpl;
import com.talrolia.dorna.databinding.FragmentUserManagementBindingImpl;
import com.talrolia.dorna.databinding.FragmentWizardNo1BindingImpl;
import com.talrolia.dorna.databinding.FragmentWizardNo2BindingImpl;
import com.talrolia.dorna.databinding.FragmentWizardNo3BindingImpl;
import com.talrolia.dorna.databinding.FragmentWizardNo4BindingImpl;
import com.talrolia.dorna.databinding.FragmentWizardNo5BindingImpl;
import com.talrolia.dorna.databinding.FragmentZoneListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper lookups for this module. A layout takes part only if it appears
 * in four places that must agree: a local constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case
 * in the switch method that covers its block, and a tag entry in InnerLayoutIdLookup. To add a
 * layout, a maintainer must touch all four, plus the import of its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers, used only as switch keys. Each must be positive, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder treats anything not above 0
   * as an unknown layout. Each must also be distinct, or two cases would collide. The value alone
   * decides which switch method must hold its case: 1 to 50 go to the first method and 51 to 100
   * to the second.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTABOUT = 2;

  private static final int LAYOUT_FRAGMENTACCESSPOINTMODE = 3;

  private static final int LAYOUT_FRAGMENTACCOUNTMANAGEMENT = 4;

  private static final int LAYOUT_FRAGMENTADDNEWGROUPGROUPDETAILS = 5;

  private static final int LAYOUT_FRAGMENTADDNEWSCENESCENEDETAILS = 6;

  private static final int LAYOUT_FRAGMENTADDNEWSCENESELECTGROUP = 7;

  private static final int LAYOUT_FRAGMENTADDROOM = 8;

  private static final int LAYOUT_FRAGMENTADDSCENEGROUPBOTTOMSHEET = 9;

  private static final int LAYOUT_FRAGMENTADDSENSORSCHEDULETRIGGERBOTTOMSHEET = 10;

  private static final int LAYOUT_FRAGMENTADDZONE = 11;

  private static final int LAYOUT_FRAGMENTAUTOMATIONADDSCHEDULETRIGGER = 12;

  private static final int LAYOUT_FRAGMENTAUTOMATIONADDTRIGGER = 13;

  private static final int LAYOUT_FRAGMENTAUTOMATIONCHOOSEDEVICEFORACTION = 14;

  private static final int LAYOUT_FRAGMENTAUTOMATIONCHOOSESCENEFROMLIST = 15;

  private static final int LAYOUT_FRAGMENTAUTOMATIONLIST = 16;

  private static final int LAYOUT_FRAGMENTBINDENDPOINTGROUPBOTTOMSHEET = 17;

  private static final int LAYOUT_FRAGMENTBINDTODEVICE = 18;

  private static final int LAYOUT_FRAGMENTBINDTOGROUP = 19;

  private static final int LAYOUT_FRAGMENTBINDINGSLIST = 20;

  /**
   * Where a case lives depends only on the block its number falls in, not on its neighbours. For
   * 24, (24 - 1) / 50 = 0, so its case sits in getDataBinderForLayouts1To50.
   */
  private static final int LAYOUT_FRAGMENTCHANGEDEVICEICON = 24;


  private static final int LAYOUT_FRAGMENTCHOOSEAUTOMATIONACTIONTYPE = 26;

  private static final int LAYOUT_FRAGMENTCHOOSEBINDINGSOURCE = 27;

  private static final int LAYOUT_FRAGMENTCHOOSESENSORTRIGGER = 28;

  private static final int LAYOUT_FRAGMENTCONTROLBUTTONS = 29;

  private static final int LAYOUT_FRAGMENTCONTROLCOLOR = 30;

  private static final int LAYOUT_FRAGMENTDEVICEMANAGEMENT = 31;

  private static final int LAYOUT_FRAGMENTEDITDELETEDEVICE = 32;

  private static final int LAYOUT_FRAGMENTEDITENDPOINT = 33;

  private static final int LAYOUT_FRAGMENTGROUPOPTIONSBOTTOMSHEET = 34;

  private static final int LAYOUT_FRAGMENTHOME = 35;

  private static final int LAYOUT_FRAGMENTLOGIN = 36;

  private static final int LAYOUT_FRAGMENTMAIN = 37;

  private static final int LAYOUT_FRAGMENTMULTIHUBSCENE = 38;

  private static final int LAYOUT_FRAGMENTROOMLIST = 39;

  private static final int LAYOUT_FRAGMENTSETTINGS = 40;

  private static final int LAYOUT_FRAGMENTSMARTHOMEHUB = 41;

  private static final int LAYOUT_FRAGMENTSORTDEVICES = 42;

  private static final int LAYOUT_FRAGMENTSORTGROUPS = 43;

  private static final int LAYOUT_FRAGMENTSORTSCENES = 44;

  private static final int LAYOUT_FRAGMENTSORTINGHOMEICONS = 45;

  private static final int LAYOUT_FRAGMENTTHERMOSTATCONTROLS = 46;

  private static final int LAYOUT_FRAGMENTTHERMOSTATREMOTECONTROLS = 47;

  private static final int LAYOUT_FRAGMENTUSERMANAGEMENT = 48;

  private static final int LAYOUT_FRAGMENTWIZARDNO1 = 49;

  /**
   * 50 is the highest number the first switch method can serve: (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTWIZARDNO2 = 50;

  /**
   * 51 starts the second block: (51 - 1) / 50 = 1. Its case must therefore be in
   * getDataBinderForLayouts51To54. A case for it in the first switch would never be reached.
   */
  private static final int LAYOUT_FRAGMENTWIZARDNO3 = 51;

  private static final int LAYOUT_FRAGMENTWIZARDNO4 = 52;

  private static final int LAYOUT_FRAGMENTWIZARDNO5 = 53;

  /**
   * For 54, (54 - 1) / 50 = 1, so it is handled by the second method. A number above 100 would
   * give a methodIndex of 2 or more, and getDataBinder would then return null for that layout.
   */
  private static final int LAYOUT_FRAGMENTZONELIST = 54;

  /**
   * Keys are layout resource ids and values are the local numbers above. The argument 54 is only
   * the initial capacity; the map grows if more entries are put. An id missing from the map reads
   * back as 0 through get, which is how getDataBinder recognises a layout this mapper does not
   * handle.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Runs once, when the class is initialised, before any method can read the map. A layout whose
    // line is missing here makes getDataBinder return null even if a matching switch case exists.
    // Putting the same resource id twice keeps only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_access_point_mode, LAYOUT_FRAGMENTACCESSPOINTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_management, LAYOUT_FRAGMENTACCOUNTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_group_group_details, LAYOUT_FRAGMENTADDNEWGROUPGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_scene_scene_details, LAYOUT_FRAGMENTADDNEWSCENESCENEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_scene_select_group, LAYOUT_FRAGMENTADDNEWSCENESELECTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_room, LAYOUT_FRAGMENTADDROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_scene_group_bottom_sheet, LAYOUT_FRAGMENTADDSCENEGROUPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_sensor_schedule_trigger_bottom_sheet, LAYOUT_FRAGMENTADDSENSORSCHEDULETRIGGERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_zone, LAYOUT_FRAGMENTADDZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_automation_add_schedule_trigger, LAYOUT_FRAGMENTAUTOMATIONADDSCHEDULETRIGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_automation_add_trigger, LAYOUT_FRAGMENTAUTOMATIONADDTRIGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_automation_choose_device_for_action, LAYOUT_FRAGMENTAUTOMATIONCHOOSEDEVICEFORACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_automation_choose_scene_from_list, LAYOUT_FRAGMENTAUTOMATIONCHOOSESCENEFROMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_automation_list, LAYOUT_FRAGMENTAUTOMATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_endpoint_group_bottom_sheet, LAYOUT_FRAGMENTBINDENDPOINTGROUPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_to_device, LAYOUT_FRAGMENTBINDTODEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_to_group, LAYOUT_FRAGMENTBINDTOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bindings_list, LAYOUT_FRAGMENTBINDINGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_device_icon, LAYOUT_FRAGMENTCHANGEDEVICEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_automation_action_type, LAYOUT_FRAGMENTCHOOSEAUTOMATIONACTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_binding_source, LAYOUT_FRAGMENTCHOOSEBINDINGSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_sensor_trigger, LAYOUT_FRAGMENTCHOOSESENSORTRIGGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control_buttons, LAYOUT_FRAGMENTCONTROLBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control_color, LAYOUT_FRAGMENTCONTROLCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_management, LAYOUT_FRAGMENTDEVICEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_delete_device, LAYOUT_FRAGMENTEDITDELETEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_endpoint, LAYOUT_FRAGMENTEDITENDPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_options_bottom_sheet, LAYOUT_FRAGMENTGROUPOPTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_hub_scene, LAYOUT_FRAGMENTMULTIHUBSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_list, LAYOUT_FRAGMENTROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_home_hub, LAYOUT_FRAGMENTSMARTHOMEHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort_devices, LAYOUT_FRAGMENTSORTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort_groups, LAYOUT_FRAGMENTSORTGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort_scenes, LAYOUT_FRAGMENTSORTSCENES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sorting_home_icons, LAYOUT_FRAGMENTSORTINGHOMEICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thermostat_controls, LAYOUT_FRAGMENTTHERMOSTATCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thermostat_remote_controls, LAYOUT_FRAGMENTTHERMOSTATREMOTECONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_management, LAYOUT_FRAGMENTUSERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wizard_no_1, LAYOUT_FRAGMENTWIZARDNO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wizard_no_2, LAYOUT_FRAGMENTWIZARDNO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wizard_no_3, LAYOUT_FRAGMENTWIZARDNO3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wizard_no_4, LAYOUT_FRAGMENTWIZARDNO4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wizard_no_5, LAYOUT_FRAGMENTWIZARDNO5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_list, LAYOUT_FRAGMENTZONELIST);
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag against the exact string expected
   * for that layout. On a match it builds that layout's binding from the component and view; on a
   * mismatch it throws an IllegalArgumentException that names the layout and the tag it received.
   * A number with no case falls through to the final null.
   */
  public final ViewDataBinding getDataBinderForLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // equals is called on the string literal, not on tag, so any tag object can be compared. A
        // tag that is not a String, or a String for another layout, fails the test. getDataBinder
        // has already rejected a null tag before calling here.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // A known layout with the wrong tag is reported as an error instead of null. Callers can
        // then tell an unknown layout (null) apart from a view that does not match its layout
        // (exception). The received tag is concatenated into the message, so its toString appears
        // there.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Each case follows the same pattern: it recognises a local number, requires one tag
      // literal, and calls one binding constructor. The literal here must be identical to the key
      // put for the same layout in InnerLayoutIdLookup, or getLayoutId and getDataBinder would
      // disagree about this layout.
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCESSPOINTMODE: {
        if ("layout/fragment_access_point_mode_0".equals(tag)) {
          return new FragmentAccessPointModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_access_point_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTMANAGEMENT: {
        if ("layout/fragment_account_management_0".equals(tag)) {
          return new FragmentAccountManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDNEWGROUPGROUPDETAILS: {
        if ("layout/fragment_add_new_group_group_details_0".equals(tag)) {
          return new FragmentAddNewGroupGroupDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_new_group_group_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDNEWSCENESCENEDETAILS: {
        if ("layout/fragment_add_new_scene_scene_details_0".equals(tag)) {
          return new FragmentAddNewSceneSceneDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_new_scene_scene_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDNEWSCENESELECTGROUP: {
        if ("layout/fragment_add_new_scene_select_group_0".equals(tag)) {
          return new FragmentAddNewSceneSelectGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_new_scene_select_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDROOM: {
        if ("layout/fragment_add_room_0".equals(tag)) {
          return new FragmentAddRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDSCENEGROUPBOTTOMSHEET: {
        if ("layout/fragment_add_scene_group_bottom_sheet_0".equals(tag)) {
          return new FragmentAddSceneGroupBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_scene_group_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDSENSORSCHEDULETRIGGERBOTTOMSHEET: {
        if ("layout/fragment_add_sensor_schedule_trigger_bottom_sheet_0".equals(tag)) {
          return new FragmentAddSensorScheduleTriggerBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_sensor_schedule_trigger_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDZONE: {
        if ("layout/fragment_add_zone_0".equals(tag)) {
          return new FragmentAddZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTOMATIONADDSCHEDULETRIGGER: {
        if ("layout/fragment_automation_add_schedule_trigger_0".equals(tag)) {
          return new FragmentAutomationAddScheduleTriggerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_automation_add_schedule_trigger is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTOMATIONADDTRIGGER: {
        if ("layout/fragment_automation_add_trigger_0".equals(tag)) {
          return new FragmentAutomationAddTriggerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_automation_add_trigger is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTOMATIONCHOOSEDEVICEFORACTION: {
        if ("layout/fragment_automation_choose_device_for_action_0".equals(tag)) {
          return new FragmentAutomationChooseDeviceForActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_automation_choose_device_for_action is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTOMATIONCHOOSESCENEFROMLIST: {
        if ("layout/fragment_automation_choose_scene_from_list_0".equals(tag)) {
          return new FragmentAutomationChooseSceneFromListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_automation_choose_scene_from_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTOMATIONLIST: {
        if ("layout/fragment_automation_list_0".equals(tag)) {
          return new FragmentAutomationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_automation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDENDPOINTGROUPBOTTOMSHEET: {
        if ("layout/fragment_bind_endpoint_group_bottom_sheet_0".equals(tag)) {
          return new FragmentBindEndpointGroupBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_endpoint_group_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDTODEVICE: {
        if ("layout/fragment_bind_to_device_0".equals(tag)) {
          return new FragmentBindToDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_to_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDTOGROUP: {
        if ("layout/fragment_bind_to_group_0".equals(tag)) {
          return new FragmentBindToGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_to_group is invalid. Received: " + tag);
      }
      // Last case of the first twenty numbers. The next case is 24, and the switch does not depend
      // on keys being consecutive.
      case  LAYOUT_FRAGMENTBINDINGSLIST: {
        if ("layout/fragment_bindings_list_0".equals(tag)) {
          return new FragmentBindingsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bindings_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEDEVICEICON: {
        if ("layout/fragment_change_device_icon_0".equals(tag)) {
          return new FragmentChangeDeviceIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_device_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEAUTOMATIONACTIONTYPE: {
        if ("layout/fragment_choose_automation_action_type_0".equals(tag)) {
          return new FragmentChooseAutomationActionTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_automation_action_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEBINDINGSOURCE: {
        if ("layout/fragment_choose_binding_source_0".equals(tag)) {
          return new FragmentChooseBindingSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_binding_source is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSESENSORTRIGGER: {
        if ("layout/fragment_choose_sensor_trigger_0".equals(tag)) {
          return new FragmentChooseSensorTriggerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_sensor_trigger is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTROLBUTTONS: {
        if ("layout/fragment_control_buttons_0".equals(tag)) {
          return new FragmentControlButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_control_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTROLCOLOR: {
        if ("layout/fragment_control_color_0".equals(tag)) {
          return new FragmentControlColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_control_color is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEMANAGEMENT: {
        if ("layout/fragment_device_management_0".equals(tag)) {
          return new FragmentDeviceManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITDELETEDEVICE: {
        if ("layout/fragment_edit_delete_device_0".equals(tag)) {
          return new FragmentEditDeleteDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_delete_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITENDPOINT: {
        if ("layout/fragment_edit_endpoint_0".equals(tag)) {
          return new FragmentEditEndpointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_endpoint is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPOPTIONSBOTTOMSHEET: {
        if ("layout/fragment_group_options_bottom_sheet_0".equals(tag)) {
          return new FragmentGroupOptionsBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_options_bottom_sheet is invalid. Received: " + tag);
      }
      // Worked path: getDataBinder receives R.layout.fragment_home, the lookup gives 35, and (35 -
      // 1) / 50 = 0 selects this method. Tag "layout/fragment_home_0" then yields a
      // FragmentHomeBindingImpl, while tag "layout/fragment_main_0" on the same call throws.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTIHUBSCENE: {
        if ("layout/fragment_multi_hub_scene_0".equals(tag)) {
          return new FragmentMultiHubSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multi_hub_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROOMLIST: {
        if ("layout/fragment_room_list_0".equals(tag)) {
          return new FragmentRoomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_room_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTHOMEHUB: {
        if ("layout/fragment_smart_home_hub_0".equals(tag)) {
          return new FragmentSmartHomeHubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_home_hub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSORTDEVICES: {
        if ("layout/fragment_sort_devices_0".equals(tag)) {
          return new FragmentSortDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sort_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSORTGROUPS: {
        if ("layout/fragment_sort_groups_0".equals(tag)) {
          return new FragmentSortGroupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sort_groups is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSORTSCENES: {
        if ("layout/fragment_sort_scenes_0".equals(tag)) {
          return new FragmentSortScenesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sort_scenes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSORTINGHOMEICONS: {
        if ("layout/fragment_sorting_home_icons_0".equals(tag)) {
          return new FragmentSortingHomeIconsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sorting_home_icons is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHERMOSTATCONTROLS: {
        if ("layout/fragment_thermostat_controls_0".equals(tag)) {
          return new FragmentThermostatControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thermostat_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHERMOSTATREMOTECONTROLS: {
        if ("layout/fragment_thermostat_remote_controls_0".equals(tag)) {
          return new FragmentThermostatRemoteControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thermostat_remote_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERMANAGEMENT: {
        if ("layout/fragment_user_management_0".equals(tag)) {
          return new FragmentUserManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_management is invalid. Received: " + tag);
      }
      // Wizard screens are split across the two methods by their numbers. Numbers 49 and 50 fall
      // in the first block and are handled here; 51 to 53 are handled in the second method.
      case  LAYOUT_FRAGMENTWIZARDNO1: {
        if ("layout/fragment_wizard_no_1_0".equals(tag)) {
          return new FragmentWizardNo1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wizard_no_1 is invalid. Received: " + tag);
      }
      // Last case this method can own; any case for a number above 50 placed here would be dead
      // code, because getDataBinder never routes such numbers to this method.
      case  LAYOUT_FRAGMENTWIZARDNO2: {
        if ("layout/fragment_wizard_no_2_0".equals(tag)) {
          return new FragmentWizardNo2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wizard_no_2 is invalid. Received: " + tag);
      }
    }
    // Reached only for a local number that has no case above. getDataBinder returns this null
    // unchanged to its caller.
    return null;
  }

  /**
   * Same contract as the first switch method, for local numbers 51 to 54. getDataBinder calls it
   * when (number - 1) / 50 equals 1.
   */
  public final ViewDataBinding getDataBinderForLayouts51To54(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // (51 - 1) / 50 = 1, so this first case of the second block is reached through methodIndex
      // 1.
      case  LAYOUT_FRAGMENTWIZARDNO3: {
        if ("layout/fragment_wizard_no_3_0".equals(tag)) {
          return new FragmentWizardNo3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wizard_no_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIZARDNO4: {
        if ("layout/fragment_wizard_no_4_0".equals(tag)) {
          return new FragmentWizardNo4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wizard_no_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIZARDNO5: {
        if ("layout/fragment_wizard_no_5_0".equals(tag)) {
          return new FragmentWizardNo5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wizard_no_5 is invalid. Received: " + tag);
      }
      // Highest local number in use. A new layout numbered 55 to 100 would get its case in this
      // switch; 101 or above would need another method and another methodIndex branch.
      case  LAYOUT_FRAGMENTZONELIST: {
        if ("layout/fragment_zone_list_0".equals(tag)) {
          return new FragmentZoneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_list is invalid. Received: " + tag);
      }
    }
    // Reached for a local number in this block that has no case, and passed back as null by
    // getDataBinder.
    return null;
  }

  /**
   * Entry point for a single root view. It resolves the resource id to a local number, rejects an
   * untagged view, then routes by block of 50 to a switch method, which either builds the binding
   * or throws on a tag mismatch. An unregistered resource id gives null without the tag being
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 means the resource id was never put in the static block. For example, an unrelated layout
    // resolves to 0 here and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views from other layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a handled layout a missing tag is a RuntimeException. This is separate from the
        // IllegalArgumentException the switch methods throw for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of at most 50 per method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Examples: number 1 gives (1 - 1) / 50 = 0, number 50 gives 0, number 51 gives 1 and number
      // 54 gives 1. Integer division rounds toward zero, so each block covers exactly 50
      // consecutive numbers.
      if(methodIndex == 0) {
        return getDataBinderForLayouts1To50(component, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        return getDataBinderForLayouts51To54(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layouts and for any methodIndex other than 0 or 1.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. Within the code shown it returns null
   * whenever it does not throw: on a null or empty array, on an unregistered layout, and after the
   * tag check, because the switch has no cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read, so an empty or null array cannot cause an index or
    // null-pointer failure at that read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is routed through this switch, so every registered layout whose first view
      // has a tag reaches the final return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to the layout resource id (the R.layout value, not the local
   * number). A null tag returns 0 before the map is touched, and so does any tag that is not a
   * key.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is not null, so an unknown tag yields 0 instead of a
    // NullPointerException. Example: "layout/fragment_about_0" returns R.layout.fragment_about,
    // while "layout/fragment_about_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a local id in InnerBrLookup. SparseArray.get yields null for
   * an absent key, so every id except 0 gives null here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding a new base-adapters mapper on each call; no list or instance is
   * shared between calls. The capacity of 1 matches the single entry added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that mapper has the same simple name as this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from local ids to names, read by convertBrIdToString. It holds the single pair 0 to
   * "_all"; the capacity argument is only an initial size.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Table from tag strings to layout resource ids, read by getLayoutId. As a nested class, it is
   * initialised on first access to sKeys, not when the outer class loads. Its keys must match the
   * tag literals in the switch cases character for character.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Every key follows the form "layout/" + layout name + "_0", which is the same form the
      // switch cases require of the view tag.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_access_point_mode_0", R.layout.fragment_access_point_mode);
      sKeys.put("layout/fragment_account_management_0", R.layout.fragment_account_management);
      sKeys.put("layout/fragment_add_new_group_group_details_0", R.layout.fragment_add_new_group_group_details);
      sKeys.put("layout/fragment_add_new_scene_scene_details_0", R.layout.fragment_add_new_scene_scene_details);
      sKeys.put("layout/fragment_add_new_scene_select_group_0", R.layout.fragment_add_new_scene_select_group);
      sKeys.put("layout/fragment_add_room_0", R.layout.fragment_add_room);
      sKeys.put("layout/fragment_add_scene_group_bottom_sheet_0", R.layout.fragment_add_scene_group_bottom_sheet);
      sKeys.put("layout/fragment_add_sensor_schedule_trigger_bottom_sheet_0", R.layout.fragment_add_sensor_schedule_trigger_bottom_sheet);
      sKeys.put("layout/fragment_add_zone_0", R.layout.fragment_add_zone);
      sKeys.put("layout/fragment_automation_add_schedule_trigger_0", R.layout.fragment_automation_add_schedule_trigger);
      sKeys.put("layout/fragment_automation_add_trigger_0", R.layout.fragment_automation_add_trigger);
      sKeys.put("layout/fragment_automation_choose_device_for_action_0", R.layout.fragment_automation_choose_device_for_action);
      sKeys.put("layout/fragment_automation_choose_scene_from_list_0", R.layout.fragment_automation_choose_scene_from_list);
      sKeys.put("layout/fragment_automation_list_0", R.layout.fragment_automation_list);
      sKeys.put("layout/fragment_bind_endpoint_group_bottom_sheet_0", R.layout.fragment_bind_endpoint_group_bottom_sheet);
      sKeys.put("layout/fragment_bind_to_device_0", R.layout.fragment_bind_to_device);
      sKeys.put("layout/fragment_bind_to_group_0", R.layout.fragment_bind_to_group);
      sKeys.put("layout/fragment_bindings_list_0", R.layout.fragment_bindings_list);
      sKeys.put("layout/fragment_change_device_icon_0", R.layout.fragment_change_device_icon);
      sKeys.put("layout/fragment_choose_automation_action_type_0", R.layout.fragment_choose_automation_action_type);
      sKeys.put("layout/fragment_choose_binding_source_0", R.layout.fragment_choose_binding_source);
      sKeys.put("layout/fragment_choose_sensor_trigger_0", R.layout.fragment_choose_sensor_trigger);
      sKeys.put("layout/fragment_control_buttons_0", R.layout.fragment_control_buttons);
      sKeys.put("layout/fragment_control_color_0", R.layout.fragment_control_color);
      sKeys.put("layout/fragment_device_management_0", R.layout.fragment_device_management);
      sKeys.put("layout/fragment_edit_delete_device_0", R.layout.fragment_edit_delete_device);
      sKeys.put("layout/fragment_edit_endpoint_0", R.layout.fragment_edit_endpoint);
      sKeys.put("layout/fragment_group_options_bottom_sheet_0", R.layout.fragment_group_options_bottom_sheet);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_multi_hub_scene_0", R.layout.fragment_multi_hub_scene);
      sKeys.put("layout/fragment_room_list_0", R.layout.fragment_room_list);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_smart_home_hub_0", R.layout.fragment_smart_home_hub);
      sKeys.put("layout/fragment_sort_devices_0", R.layout.fragment_sort_devices);
      sKeys.put("layout/fragment_sort_groups_0", R.layout.fragment_sort_groups);
      sKeys.put("layout/fragment_sort_scenes_0", R.layout.fragment_sort_scenes);
      sKeys.put("layout/fragment_sorting_home_icons_0", R.layout.fragment_sorting_home_icons);
      sKeys.put("layout/fragment_thermostat_controls_0", R.layout.fragment_thermostat_controls);
      sKeys.put("layout/fragment_thermostat_remote_controls_0", R.layout.fragment_thermostat_remote_controls);
      sKeys.put("layout/fragment_user_management_0", R.layout.fragment_user_management);
      sKeys.put("layout/fragment_wizard_no_1_0", R.layout.fragment_wizard_no_1);
      sKeys.put("layout/fragment_wizard_no_2_0", R.layout.fragment_wizard_no_2);
      sKeys.put("layout/fragment_wizard_no_3_0", R.layout.fragment_wizard_no_3);
      sKeys.put("layout/fragment_wizard_no_4_0", R.layout.fragment_wizard_no_4);
      sKeys.put("layout/fragment_wizard_no_5_0", R.layout.fragment_wizard_no_5);
      // Last entry. A layout added to the switch methods but missing here would still bind through
      // getDataBinder, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/fragment_zone_list_0", R.layout.fragment_zone_list);
    }
  }
}
