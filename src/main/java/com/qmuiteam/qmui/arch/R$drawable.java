/*
 * Maps drawable names to fixed int identifiers, one public static final field per name, for code
 * that refers to drawables by these numbers. Nothing is computed: most fields have literal
 * initializers, so the Java compiler treats them as constant variables and copies their values
 * into every class that reads them. The four shadow fields differ: they are blank finals filled in
 * by the static initializer, so callers fetch them from this class at run time, which also
 * triggers its initialization. In declaration order the values strictly increase and no two are
 * equal, but the sequence has gaps.
 */
package com.qmuiteam.qmui.arch;

/**
 * Holds only static members. The final modifier and the private constructor at the end mean it can
 * be neither subclassed nor instantiated, so every use is a static read such as
 * R$drawable.qmui_divider.
 */
public final class R$drawable {
  /**
   * Because this initializer is a constant expression, a class compiled against it stores
   * 0x7f080007 itself rather than a reference to this field. If the number changes here, such a
   * class keeps the old value until it is recompiled. The same holds for every field below that
   * has an inline value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;
  public static final int abc_action_bar_item_background_material=0x7f080008;
  public static final int abc_btn_borderless_material=0x7f080009;
  public static final int abc_btn_check_material=0x7f08000a;
  public static final int abc_btn_check_material_anim=0x7f08000b;
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;
  public static final int abc_btn_colored_material=0x7f08000e;
  public static final int abc_btn_default_mtrl_shape=0x7f08000f;
  public static final int abc_btn_radio_material=0x7f080010;
  public static final int abc_btn_radio_material_anim=0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;
  public static final int abc_cab_background_internal_bg=0x7f080016;
  public static final int abc_cab_background_top_material=0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;
  public static final int abc_control_background_material=0x7f080019;
  public static final int abc_dialog_material_background=0x7f08001a;
  public static final int abc_edit_text_material=0x7f08001b;
  public static final int abc_ic_ab_back_material=0x7f08001c;
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;
  public static final int abc_ic_clear_material=0x7f08001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;
  public static final int abc_ic_go_search_api_material=0x7f080020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;
  public static final int abc_ic_menu_overflow_material=0x7f080023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;
  public static final int abc_ic_search_api_material=0x7f080027;
  public static final int abc_ic_voice_search_api_material=0x7f080028;
  public static final int abc_item_background_holo_dark=0x7f080029;
  public static final int abc_item_background_holo_light=0x7f08002a;
  public static final int abc_list_divider_material=0x7f08002b;
  public static final int abc_list_divider_mtrl_alpha=0x7f08002c;
  public static final int abc_list_focused_holo=0x7f08002d;
  public static final int abc_list_longpressed_holo=0x7f08002e;
  public static final int abc_list_pressed_holo_dark=0x7f08002f;
  public static final int abc_list_pressed_holo_light=0x7f080030;
  public static final int abc_list_selector_background_transition_holo_dark=0x7f080031;
  public static final int abc_list_selector_background_transition_holo_light=0x7f080032;
  public static final int abc_list_selector_disabled_holo_dark=0x7f080033;
  public static final int abc_list_selector_disabled_holo_light=0x7f080034;
  public static final int abc_list_selector_holo_dark=0x7f080035;
  public static final int abc_list_selector_holo_light=0x7f080036;
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080037;
  public static final int abc_popup_background_mtrl_mult=0x7f080038;
  public static final int abc_ratingbar_indicator_material=0x7f080039;
  public static final int abc_ratingbar_material=0x7f08003a;
  public static final int abc_ratingbar_small_material=0x7f08003b;
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003d;
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08003e;
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f08003f;
  public static final int abc_scrubber_track_mtrl_alpha=0x7f080040;
  public static final int abc_seekbar_thumb_material=0x7f080041;
  public static final int abc_seekbar_tick_mark_material=0x7f080042;
  public static final int abc_seekbar_track_material=0x7f080043;
  public static final int abc_spinner_mtrl_am_alpha=0x7f080044;
  public static final int abc_spinner_textfield_background_material=0x7f080045;
  /**
   * The values jump from 0x7f080045 on the previous line to 0x7f080048 here, skipping two numbers.
   * Code must not assume a field's value is the previous field's value plus one. Further gaps
   * occur before 0x7f080050 and at several later points.
   */
  public static final int abc_switch_thumb_material=0x7f080048;
  public static final int abc_switch_track_mtrl_alpha=0x7f080049;
  public static final int abc_tab_indicator_material=0x7f08004a;
  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004b;
  public static final int abc_text_cursor_material=0x7f08004c;
  public static final int abc_textfield_activated_mtrl_alpha=0x7f080050;
  public static final int abc_textfield_default_mtrl_alpha=0x7f080051;
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080052;
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080053;
  public static final int abc_textfield_search_material=0x7f080054;
  public static final int abc_vector_test=0x7f080055;
  public static final int avd_hide_password=0x7f080056;
  public static final int avd_show_password=0x7f080057;
  /**
   * After avd_show_password at 0x7f080057, numbering resumes at 0x7f080081, a step of 0x2a. No
   * field in this class takes any value in between.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f080081;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080082;
  public static final int btn_checkbox_unchecked_mtrl=0x7f080083;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080084;
  public static final int btn_radio_off_mtrl=0x7f08008c;
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f08008d;
  public static final int btn_radio_on_mtrl=0x7f08008e;
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f08008f;
  public static final int design_fab_background=0x7f08009e;
  public static final int design_ic_visibility=0x7f08009f;
  public static final int design_ic_visibility_off=0x7f0800a0;
  public static final int design_password_eye=0x7f0800a1;
  public static final int design_snackbar_background=0x7f0800a2;
  public static final int ic_mtrl_checked_circle=0x7f0800d4;
  public static final int ic_mtrl_chip_checked_black=0x7f0800d5;
  public static final int ic_mtrl_chip_checked_circle=0x7f0800d6;
  public static final int ic_mtrl_chip_close_circle=0x7f0800d7;
  /**
   * mtrl_ic_error ends this run at 0x7f08012d, and mtrl_popupmenu_background continues at
   * 0x7f08012f. 0x7f08012e belongs to no field here.
   */
  public static final int mtrl_dialog_background=0x7f080128;
  public static final int mtrl_dropdown_arrow=0x7f080129;
  public static final int mtrl_ic_arrow_drop_down=0x7f08012a;
  public static final int mtrl_ic_arrow_drop_up=0x7f08012b;
  public static final int mtrl_ic_cancel=0x7f08012c;
  public static final int mtrl_ic_error=0x7f08012d;
  public static final int mtrl_popupmenu_background=0x7f08012f;
  public static final int mtrl_popupmenu_background_dark=0x7f080130;
  public static final int mtrl_tabs_default_indicator=0x7f080131;
  public static final int navigation_empty_icon=0x7f080138;
  public static final int notification_action_background=0x7f080139;
  public static final int notification_bg=0x7f08013a;
  public static final int notification_bg_low=0x7f08013b;
  public static final int notification_bg_low_normal=0x7f08013c;
  public static final int notification_bg_low_pressed=0x7f08013d;
  public static final int notification_bg_normal=0x7f08013e;
  public static final int notification_bg_normal_pressed=0x7f08013f;
  public static final int notification_icon_background=0x7f080140;
  public static final int notification_template_icon_bg=0x7f080141;
  public static final int notification_template_icon_low_bg=0x7f080142;
  public static final int notification_tile_bg=0x7f080143;
  public static final int notify_panel_notification_icon_bg=0x7f080144;
  /**
   * From here to qmui_tips_point the 33 fields run without a gap, from 0x7f080146 through
   * 0x7f080166, each exactly one above the last.
   */
  public static final int qmui_divider=0x7f080146;
  public static final int qmui_divider_bottom_bitmap=0x7f080147;
  public static final int qmui_divider_top_bitmap=0x7f080148;
  public static final int qmui_icon_checkbox_checked=0x7f080149;
  public static final int qmui_icon_checkbox_normal=0x7f08014a;
  public static final int qmui_icon_checkmark=0x7f08014b;
  public static final int qmui_icon_chevron=0x7f08014c;
  public static final int qmui_icon_notify_done=0x7f08014d;
  public static final int qmui_icon_notify_error=0x7f08014e;
  public static final int qmui_icon_notify_info=0x7f08014f;
  public static final int qmui_icon_popup_close=0x7f080150;
  public static final int qmui_icon_popup_close_with_bg=0x7f080151;
  public static final int qmui_icon_pull_down=0x7f080152;
  public static final int qmui_icon_quick_action_more_arrow_left=0x7f080153;
  public static final int qmui_icon_quick_action_more_arrow_right=0x7f080154;
  public static final int qmui_icon_scroll_bar=0x7f080155;
  public static final int qmui_icon_switch_checked=0x7f080156;
  public static final int qmui_icon_switch_normal=0x7f080157;
  public static final int qmui_icon_tip_new=0x7f080158;
  public static final int qmui_icon_topbar_back=0x7f080159;
  public static final int qmui_popup_arrow_down=0x7f08015a;
  public static final int qmui_popup_bg=0x7f08015b;
  public static final int qmui_s_checkbox=0x7f08015c;
  public static final int qmui_s_icon_switch=0x7f08015d;
  public static final int qmui_s_list_item_bg_1=0x7f08015e;
  public static final int qmui_s_list_item_bg_2=0x7f08015f;
  public static final int qmui_s_switch_thumb=0x7f080160;
  public static final int qmui_s_switch_track=0x7f080161;
  public static final int qmui_switch_thumb=0x7f080162;
  public static final int qmui_switch_thumb_checked=0x7f080163;
  public static final int qmui_switch_track=0x7f080164;
  public static final int qmui_switch_track_checked=0x7f080165;
  public static final int qmui_tips_point=0x7f080166;
  /**
   * Declared without an initializer, so the static block must assign it exactly once before class
   * initialization ends, or compilation fails. Since it is not a constant variable, it cannot
   * serve as a switch case label or an annotation element value. Each read goes through this class
   * instead of being copied into the caller.
   */
  public static final int shadow_bottom;
  public static final int shadow_left;
  public static final int shadow_right;
  public static final int shadow_top;
  /**
   * Numbering resumes above the shadow range: 0x7f0801b5 follows 0x7f080171. Then 0x7f0801b6 is
   * skipped before tooltip_frame_dark.
   */
  public static final int test_custom_background=0x7f0801b5;
  public static final int tooltip_frame_dark=0x7f0801b7;
  public static final int tooltip_frame_light=0x7f0801b8;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // The four assignments give consecutive values from 0x7f08016e to 0x7f080171. These sit
    // between qmui_tips_point (0x7f080166) and test_custom_background (0x7f0801b5), so the values
    // still ascend in declaration order. Their order among themselves does not matter, since none
    // of them reads another.
    shadow_bottom=0x7f08016e;
    shadow_left=0x7f08016f;
    shadow_right=0x7f080170;
    shadow_top=0x7f080171;
  }

  /**
   * Private and empty: the class has no instance state. Declaring it blocks the implicit public
   * constructor that would otherwise let callers create instances.
   */
  private R$drawable() {}
}
