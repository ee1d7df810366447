/*
 * Holds integer handles for drawable resources, one public static final int per name, so code can
 * refer to a drawable through a checked Java identifier instead of a string. The class is final
 * with a private constructor, so it is never instantiated or extended and serves only as a
 * namespace for constants. Each constant is one greater than the one declared before it, and the
 * names run in ascending character-code order, so a value follows from a name's position: 664
 * constants span 0x7f080006 to 0x7f08029d. Each initializer is a constant expression, so javac
 * copies the number into every class that reads it, and those reads never load this class.
 */
package com.dalnotec.xcsrfh.sdewt;

/**
 * Used only as a qualifier, as in R$drawable.bg_circle, which the compiler replaces with
 * 0x7f08005b at each use site. Every field is a compile-time constant and no two share a value, so
 * any of them can serve as a case label in a switch over an int resource id without a
 * duplicate-label error.
 */
public final class R$drawable {

  /**
   * _xpopup_shadow holds the lowest value, 0x7f080006, because the underscore (0x5f) sorts below
   * every lowercase letter (0x61 to 0x7a), so it precedes all names that start with a letter.
   */
  public static final int _xpopup_shadow = 0x7f080006;

  /**
   * Each later field adds one to the field above: abc_ab_share_pack_mtrl_alpha is 0x7f080006 + 1 =
   * 0x7f080007, and 663 such steps reach 0x7f08029d at the end. Callers compiled against this
   * class hold their own copy of each number, so a changed value here only takes effect in classes
   * recompiled with it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  /**
   * A name that is a prefix of another sorts first, so abc_btn_check_material (0x7f08000a) comes
   * right before abc_btn_check_material_anim (0x7f08000b). The same rule places each bare name
   * ahead of its suffixed variants throughout the class.
   */
  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * The _000 and _015 endings are ordered as characters. Here '0' < '1' happens to match numeric
   * order, giving 0x7f08000c and then 0x7f08000d.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * abc_btn_switch_to_on_mtrl_00001 and _00012 occupy adjacent values 0x7f080014 and 0x7f080015.
   * Adding one to the first value therefore lands on the second name, not on any in-between
   * suffix.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  /**
   * The abc_ic_ names fill thirteen consecutive values, 0x7f08001c through 0x7f080028. They are
   * placed after abc_edit_text_material because 'i' follows 'e'.
   */
  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  /**
   * abc_item_background_holo_dark follows the last abc_ic_ entry because, after the shared abc_i,
   * 'c' (0x63) sorts below 't' (0x74).
   */
  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  /**
   * The two ..._transition_holo_ names differ only in their final word, so they sit on consecutive
   * values. Dark is at 0x7f080031, ahead of light at 0x7f080032, because 'd' < 'l'.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  /**
   * abc_scrubber_control_to_pressed_mtrl_000 and _005 are neighbours (0x7f08003d, 0x7f08003e).
   * abc_scrubber_control_off_mtrl_alpha precedes both because 'o' < 't'.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  /**
   * abc_star_black_48dp (0x7f080046) precedes abc_star_half_black_48dp (0x7f080047) because the
   * comparison is decided at 'b' against 'h'.
   */
  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  /**
   * abc_vector_test closes the abc_ group at 0x7f080055. The group spans 0x7f080007 to 0x7f080055,
   * which is 0x55 − 0x07 + 1 = 79 constants.
   */
  public static final int abc_vector_test = 0x7f080055;

  /**
   * avd_hide_password (0x7f080056) and avd_show_password (0x7f080057) are a pair whose only
   * difference, 'h' versus 's', decides their order.
   */
  public static final int avd_hide_password = 0x7f080056;

  public static final int avd_show_password = 0x7f080057;

  /**
   * The bg_ group runs from 0x7f080058 here to bg_zx at 0x7f08007d, 38 constants in all.
   */
  public static final int bg_book_setting_default = 0x7f080058;

  public static final int bg_book_translate = 0x7f080059;

  public static final int bg_book_translate_sel = 0x7f08005a;

  public static final int bg_circle = 0x7f08005b;

  /**
   * bg_colorprimary_radius24dp (0x7f08005c) sorts before radius4dp (0x7f08005d), radius8dp and
   * radius9dp because only the first digit is compared at that point, and '2' < '4'. A larger
   * number in a name therefore says nothing about a larger value.
   */
  public static final int bg_colorprimary_radius24dp = 0x7f08005c;

  public static final int bg_colorprimary_radius4dp = 0x7f08005d;

  public static final int bg_colorprimary_radius8dp = 0x7f08005e;

  public static final int bg_colorprimary_radius9dp = 0x7f08005f;

  /**
   * bg_d7d7d7_radius8dp precedes bg_dashed_line because the character after bg_d is the digit '7'
   * (0x37), which is lower than 'a' (0x61).
   */
  public static final int bg_d7d7d7_radius8dp = 0x7f080060;

  public static final int bg_dashed_line = 0x7f080061;

  public static final int bg_dashed_line_hor = 0x7f080062;

  public static final int bg_dashed_line_vertical = 0x7f080063;

  /**
   * bg_dialog and its four suffixed forms fill 0x7f080064 to 0x7f080068, with the bare name first.
   * bg_dialog_top_radius8dp sorts before bg_dialog_type because 'o' < 'y'.
   */
  public static final int bg_dialog = 0x7f080064;

  public static final int bg_dialog_black_trans = 0x7f080065;

  public static final int bg_dialog_input = 0x7f080066;

  public static final int bg_dialog_top_radius8dp = 0x7f080067;

  public static final int bg_dialog_type = 0x7f080068;

  public static final int bg_duan_shi_select = 0x7f080069;

  public static final int bg_efefef_radius4dp = 0x7f08006a;

  public static final int bg_et_dialog_type_add = 0x7f08006b;

  public static final int bg_f3f3f3_radius8dp = 0x7f08006c;

  public static final int bg_f6f6f6_radius9dp = 0x7f08006d;

  /**
   * bg_item_type, bg_item_type_nor and bg_item_type_sel take 0x7f08006e, 0x7f08006f and
   * 0x7f080070: the bare name first, then 'n' before 's'.
   */
  public static final int bg_item_type = 0x7f08006e;

  public static final int bg_item_type_nor = 0x7f08006f;

  public static final int bg_item_type_sel = 0x7f080070;

  public static final int bg_login_vip_price1 = 0x7f080071;

  public static final int bg_middle_info = 0x7f080072;

  public static final int bg_msg_num = 0x7f080073;

  public static final int bg_my_bottom = 0x7f080074;

  public static final int bg_qi_men = 0x7f080075;

  public static final int bg_split = 0x7f080076;

  public static final int bg_update_btn = 0x7f080077;

  public static final int bg_update_dialog = 0x7f080078;

  public static final int bg_version = 0x7f080079;

  /**
   * bg_white_radius10dp, radius6dp and radius8dp run 0x7f08007a, 0x7f08007b and 0x7f08007c. '1' <
   * '6' puts the 10dp name first, even though 10 is the largest number.
   */
  public static final int bg_white_radius10dp = 0x7f08007a;

  public static final int bg_white_radius6dp = 0x7f08007b;

  public static final int bg_white_radius8dp = 0x7f08007c;

  public static final int bg_zx = 0x7f08007d;

  /**
   * brvah_sample_footer_loading (0x7f08007e) and its _progress variant (0x7f08007f) end just
   * before the btn_ names, which start at 0x7f080080.
   */
  public static final int brvah_sample_footer_loading = 0x7f08007e;

  public static final int brvah_sample_footer_loading_progress = 0x7f08007f;

  /**
   * The btn_ group holds 18 constants, 0x7f080080 to 0x7f080091.
   */
  public static final int btn_cancel_dialog_type_delete = 0x7f080080;

  public static final int btn_checkbox_checked_mtrl = 0x7f080081;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080082;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080083;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080084;

  public static final int btn_confirm_dialog_type_delete = 0x7f080085;

  /**
   * btn_dialog_msg_negative (0x7f080086) lands before btn_dialog_negative (0x7f080088) because 'm'
   * < 'n'. btn_dialog_negative1 (0x7f080089) then follows its own prefix, and the positive pair
   * repeats the pattern at 0x7f08008a and 0x7f08008b.
   */
  public static final int btn_dialog_msg_negative = 0x7f080086;

  public static final int btn_dialog_msg_positive = 0x7f080087;

  public static final int btn_dialog_negative = 0x7f080088;

  public static final int btn_dialog_negative1 = 0x7f080089;

  public static final int btn_dialog_positive = 0x7f08008a;

  public static final int btn_dialog_positive1 = 0x7f08008b;

  public static final int btn_radio_off_mtrl = 0x7f08008c;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08008d;

  public static final int btn_radio_on_mtrl = 0x7f08008e;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08008f;

  public static final int btn_time_picker_left = 0x7f080090;

  public static final int btn_time_picker_right = 0x7f080091;

  /**
   * check_switch_rule (0x7f080092) sorts before every checkbox_ name because the underscore after
   * check (0x5f) is lower than 'b' (0x62).
   */
  public static final int check_switch_rule = 0x7f080092;

  public static final int checkbox_fs_agreement = 0x7f080093;

  public static final int checkbox_pay_agreement = 0x7f080094;

  public static final int checkbox_pay_way = 0x7f080095;

  /**
   * checkbox_red_gray and checkbox_red_gray1 are one apart, at 0x7f080096 and 0x7f080097.
   */
  public static final int checkbox_red_gray = 0x7f080096;

  public static final int checkbox_red_gray1 = 0x7f080097;

  public static final int compat_splash_screen = 0x7f080098;

  /**
   * The five custom_progress_bar_ suffixes run in spelling order from 0x7f080099 to 0x7f08009d.
   * Blue comes before brown because 'l' < 'r'.
   */
  public static final int custom_progress_bar_blue = 0x7f080099;

  public static final int custom_progress_bar_brown = 0x7f08009a;

  public static final int custom_progress_bar_green = 0x7f08009b;

  public static final int custom_progress_bar_red = 0x7f08009c;

  public static final int custom_progress_bar_yellow = 0x7f08009d;

  public static final int design_fab_background = 0x7f08009e;

  public static final int design_ic_visibility = 0x7f08009f;

  public static final int design_ic_visibility_off = 0x7f0800a0;

  public static final int design_password_eye = 0x7f0800a1;

  public static final int design_snackbar_background = 0x7f0800a2;

  public static final int dialog_loading = 0x7f0800a3;

  /**
   * The forty emoji_kf_ names take 0x7f0800a4 to 0x7f0800cb, but not in numeric order: emoji_kf_10
   * sits at 0x7f0800a5, right after emoji_kf_1. An id for index n therefore cannot be computed as
   * 0x7f0800a4 + n − 1. For n = 2 that formula gives 0x7f0800a5, which is emoji_kf_10, not
   * emoji_kf_2.
   */
  public static final int emoji_kf_1 = 0x7f0800a4;

  public static final int emoji_kf_10 = 0x7f0800a5;

  public static final int emoji_kf_11 = 0x7f0800a6;

  public static final int emoji_kf_12 = 0x7f0800a7;

  public static final int emoji_kf_13 = 0x7f0800a8;

  public static final int emoji_kf_14 = 0x7f0800a9;

  public static final int emoji_kf_15 = 0x7f0800aa;

  public static final int emoji_kf_16 = 0x7f0800ab;

  public static final int emoji_kf_17 = 0x7f0800ac;

  public static final int emoji_kf_18 = 0x7f0800ad;

  public static final int emoji_kf_19 = 0x7f0800ae;

  /**
   * emoji_kf_2 is 0x7f0800af because it comes after eleven names, emoji_kf_1 and emoji_kf_10
   * through _19: 0xa4 + 11 = 0xaf.
   */
  public static final int emoji_kf_2 = 0x7f0800af;

  public static final int emoji_kf_20 = 0x7f0800b0;

  public static final int emoji_kf_21 = 0x7f0800b1;

  public static final int emoji_kf_22 = 0x7f0800b2;

  public static final int emoji_kf_23 = 0x7f0800b3;

  public static final int emoji_kf_24 = 0x7f0800b4;

  public static final int emoji_kf_25 = 0x7f0800b5;

  public static final int emoji_kf_26 = 0x7f0800b6;

  public static final int emoji_kf_27 = 0x7f0800b7;

  public static final int emoji_kf_28 = 0x7f0800b8;

  public static final int emoji_kf_29 = 0x7f0800b9;

  public static final int emoji_kf_3 = 0x7f0800ba;

  public static final int emoji_kf_30 = 0x7f0800bb;

  public static final int emoji_kf_31 = 0x7f0800bc;

  public static final int emoji_kf_32 = 0x7f0800bd;

  public static final int emoji_kf_33 = 0x7f0800be;

  public static final int emoji_kf_34 = 0x7f0800bf;

  public static final int emoji_kf_35 = 0x7f0800c0;

  public static final int emoji_kf_36 = 0x7f0800c1;

  public static final int emoji_kf_37 = 0x7f0800c2;

  public static final int emoji_kf_38 = 0x7f0800c3;

  public static final int emoji_kf_39 = 0x7f0800c4;

  /**
   * emoji_kf_4 (0x7f0800c5) falls between emoji_kf_39 (0x7f0800c4) and emoji_kf_40 (0x7f0800c6).
   */
  public static final int emoji_kf_4 = 0x7f0800c5;

  public static final int emoji_kf_40 = 0x7f0800c6;

  public static final int emoji_kf_5 = 0x7f0800c7;

  public static final int emoji_kf_6 = 0x7f0800c8;

  public static final int emoji_kf_7 = 0x7f0800c9;

  public static final int emoji_kf_8 = 0x7f0800ca;

  /**
   * emoji_kf_9 ends the group at 0x7f0800cb, even though 40 is the largest suffix.
   */
  public static final int emoji_kf_9 = 0x7f0800cb;

  /**
   * The six hwid_auth_button_ names occupy 0x7f0800cc to 0x7f0800d1 in character order:
   * background, normal, round_black, round_normal, round_white, white.
   */
  public static final int hwid_auth_button_background = 0x7f0800cc;

  public static final int hwid_auth_button_normal = 0x7f0800cd;

  public static final int hwid_auth_button_round_black = 0x7f0800ce;

  public static final int hwid_auth_button_round_normal = 0x7f0800cf;

  public static final int hwid_auth_button_round_white = 0x7f0800d0;

  public static final int hwid_auth_button_white = 0x7f0800d1;

  /**
   * The seven ic_ names run from 0x7f0800d2 to 0x7f0800d8, ending with ic_update_logo.
   */
  public static final int ic_clock_black_24dp = 0x7f0800d2;

  public static final int ic_keyboard_black_24dp = 0x7f0800d3;

  public static final int ic_mtrl_checked_circle = 0x7f0800d4;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800d5;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800d6;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800d7;

  public static final int ic_update_logo = 0x7f0800d8;

  /**
   * icon_book_directory (0x7f0800d9) comes after every ic_ name because the underscore in ic_
   * (0x5f) sorts below the 'o' of icon.
   */
  public static final int icon_book_directory = 0x7f0800d9;

  public static final int icon_senior_info_visible = 0x7f0800da;

  public static final int icon_senior_zang_gan = 0x7f0800db;

  public static final int icon_wu_xing_customize = 0x7f0800dc;

  public static final int indicator_privilege_type = 0x7f0800dd;

  /**
   * The jz_ group holds 46 constants, 0x7f0800de to 0x7f08010b.
   */
  public static final int jz_add_volume = 0x7f0800de;

  public static final int jz_back_normal = 0x7f0800df;

  public static final int jz_back_pressed = 0x7f0800e0;

  public static final int jz_back_tiny_normal = 0x7f0800e1;

  public static final int jz_back_tiny_pressed = 0x7f0800e2;

  public static final int jz_backward_icon = 0x7f0800e3;

  /**
   * The jz_battery_level_ values do not follow the level: _10 is 0x7f0800e4, _100 is 0x7f0800e5
   * and _30 is 0x7f0800e6. Mapping a level to an id needs an explicit lookup by name. A base plus
   * an offset derived from the level would pick the wrong entry.
   */
  public static final int jz_battery_level_10 = 0x7f0800e4;

  public static final int jz_battery_level_100 = 0x7f0800e5;

  public static final int jz_battery_level_30 = 0x7f0800e6;

  public static final int jz_battery_level_50 = 0x7f0800e7;

  public static final int jz_battery_level_70 = 0x7f0800e8;

  public static final int jz_battery_level_90 = 0x7f0800e9;

  public static final int jz_bottom_bg = 0x7f0800ea;

  public static final int jz_bottom_progress = 0x7f0800eb;

  public static final int jz_bottom_seek_poster = 0x7f0800ec;

  public static final int jz_bottom_seek_progress = 0x7f0800ed;

  public static final int jz_brightness_video = 0x7f0800ee;

  public static final int jz_clarity_popwindow_bg = 0x7f0800ef;

  public static final int jz_click_back_selector = 0x7f0800f0;

  public static final int jz_click_back_tiny_selector = 0x7f0800f1;

  public static final int jz_click_pause_selector = 0x7f0800f2;

  public static final int jz_click_play_selector = 0x7f0800f3;

  public static final int jz_click_replay_selector = 0x7f0800f4;

  public static final int jz_click_share_selector = 0x7f0800f5;

  public static final int jz_close_volume = 0x7f0800f6;

  public static final int jz_dialog_progress = 0x7f0800f7;

  public static final int jz_dialog_progress_bg = 0x7f0800f8;

  public static final int jz_enlarge = 0x7f0800f9;

  public static final int jz_forward_icon = 0x7f0800fa;

  public static final int jz_loading = 0x7f0800fb;

  public static final int jz_loading_bg = 0x7f0800fc;

  /**
   * In each normal/pressed pair, such as jz_pause_normal (0x7f0800fd) and jz_pause_pressed
   * (0x7f0800fe), normal comes first because 'n' < 'p'.
   */
  public static final int jz_pause_normal = 0x7f0800fd;

  public static final int jz_pause_pressed = 0x7f0800fe;

  public static final int jz_play_normal = 0x7f0800ff;

  /**
   * jz_play_pressed is 0x7f080100. The carry from 0x...ff is ordinary arithmetic, and the values
   * stay contiguous across it.
   */
  public static final int jz_play_pressed = 0x7f080100;

  public static final int jz_restart_normal = 0x7f080101;

  public static final int jz_restart_pressed = 0x7f080102;

  public static final int jz_retry = 0x7f080103;

  public static final int jz_seek_poster_normal = 0x7f080104;

  public static final int jz_seek_poster_pressed = 0x7f080105;

  public static final int jz_share_normal = 0x7f080106;

  public static final int jz_share_pressed = 0x7f080107;

  public static final int jz_shrink = 0x7f080108;

  public static final int jz_title_bg = 0x7f080109;

  public static final int jz_volume_icon = 0x7f08010a;

  public static final int jz_volume_progress_bg = 0x7f08010b;

  /**
   * loading (0x7f08010c) has no prefix and sorts among the l names, just before login_btn, because
   * 'a' < 'g'.
   */
  public static final int loading = 0x7f08010c;

  /**
   * login_btn and its four suffixed variants run from 0x7f08010d to 0x7f080111.
   */
  public static final int login_btn = 0x7f08010d;

  public static final int login_btn_cancellation = 0x7f08010e;

  public static final int login_btn_logout = 0x7f08010f;

  public static final int login_btn_other = 0x7f080110;

  public static final int login_btn_wechat = 0x7f080111;

  public static final int login_vip_privilege_btn_open = 0x7f080112;

  public static final int login_vip_privilege_price_bg = 0x7f080113;

  /**
   * marker (0x7f080114) precedes material_cursor_drawable because 'r' < 't' at the fourth letter.
   */
  public static final int marker = 0x7f080114;

  public static final int material_cursor_drawable = 0x7f080115;

  public static final int material_ic_calendar_black_24dp = 0x7f080116;

  public static final int material_ic_clear_black_24dp = 0x7f080117;

  public static final int material_ic_edit_black_24dp = 0x7f080118;

  /**
   * The four material_ic_keyboard_arrow_ names are ordered left, next, previous, right by
   * spelling, not by direction, at 0x7f080119 to 0x7f08011c.
   */
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080119;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08011a;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08011b;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08011c;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08011d;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08011e;

  /**
   * The media_picker_ names span eight values, 0x7f08011f to 0x7f080126. pause (0x7f080125) comes
   * before play (0x7f080126) because 'a' < 'l'.
   */
  public static final int media_picker_audio = 0x7f08011f;

  public static final int media_picker_bg_check_num = 0x7f080120;

  public static final int media_picker_bg_check_num_oval = 0x7f080121;

  public static final int media_picker_bg_check_num_oval_black = 0x7f080122;

  public static final int media_picker_bg_permission_description = 0x7f080123;

  public static final int media_picker_bg_preview_back = 0x7f080124;

  public static final int media_picker_pause = 0x7f080125;

  public static final int media_picker_play = 0x7f080126;

  public static final int moor_shape_indicator_bg = 0x7f080127;

  /**
   * The ten mtrl_ names fill 0x7f080128 to 0x7f080131.
   */
  public static final int mtrl_dialog_background = 0x7f080128;

  public static final int mtrl_dropdown_arrow = 0x7f080129;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08012a;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08012b;

  public static final int mtrl_ic_cancel = 0x7f08012c;

  public static final int mtrl_ic_error = 0x7f08012d;

  public static final int mtrl_navigation_bar_item_background = 0x7f08012e;

  public static final int mtrl_popupmenu_background = 0x7f08012f;

  public static final int mtrl_popupmenu_background_dark = 0x7f080130;

  public static final int mtrl_tabs_default_indicator = 0x7f080131;

  /**
   * The six n_ names (0x7f080132 to 0x7f080137) precede navigation_empty_icon (0x7f080138) because
   * '_' sorts below 'a'.
   */
  public static final int n_bg_checked_default = 0x7f080132;

  public static final int n_bg_checked_today = 0x7f080133;

  public static final int n_point_checked_default = 0x7f080134;

  public static final int n_point_checked_today = 0x7f080135;

  public static final int n_point_unchecked_default = 0x7f080136;

  public static final int n_point_unchecked_today = 0x7f080137;

  public static final int navigation_empty_icon = 0x7f080138;

  /**
   * The notification_ names fill eleven values, 0x7f080139 to 0x7f080143.
   * notify_panel_notification_icon_bg follows at 0x7f080144 because 'i' < 'y' at the sixth letter.
   */
  public static final int notification_action_background = 0x7f080139;

  public static final int notification_bg = 0x7f08013a;

  public static final int notification_bg_low = 0x7f08013b;

  public static final int notification_bg_low_normal = 0x7f08013c;

  public static final int notification_bg_low_pressed = 0x7f08013d;

  public static final int notification_bg_normal = 0x7f08013e;

  public static final int notification_bg_normal_pressed = 0x7f08013f;

  public static final int notification_icon_background = 0x7f080140;

  public static final int notification_template_icon_bg = 0x7f080141;

  public static final int notification_template_icon_low_bg = 0x7f080142;

  public static final int notification_tile_bg = 0x7f080143;

  public static final int notify_panel_notification_icon_bg = 0x7f080144;

  public static final int progress_setting_seekbar = 0x7f080145;

  /**
   * The qmui_ group holds 33 constants, 0x7f080146 to 0x7f080166.
   */
  public static final int qmui_divider = 0x7f080146;

  public static final int qmui_divider_bottom_bitmap = 0x7f080147;

  public static final int qmui_divider_top_bitmap = 0x7f080148;

  public static final int qmui_icon_checkbox_checked = 0x7f080149;

  public static final int qmui_icon_checkbox_normal = 0x7f08014a;

  public static final int qmui_icon_checkmark = 0x7f08014b;

  public static final int qmui_icon_chevron = 0x7f08014c;

  public static final int qmui_icon_notify_done = 0x7f08014d;

  public static final int qmui_icon_notify_error = 0x7f08014e;

  public static final int qmui_icon_notify_info = 0x7f08014f;

  public static final int qmui_icon_popup_close = 0x7f080150;

  public static final int qmui_icon_popup_close_with_bg = 0x7f080151;

  public static final int qmui_icon_pull_down = 0x7f080152;

  public static final int qmui_icon_quick_action_more_arrow_left = 0x7f080153;

  public static final int qmui_icon_quick_action_more_arrow_right = 0x7f080154;

  public static final int qmui_icon_scroll_bar = 0x7f080155;

  public static final int qmui_icon_switch_checked = 0x7f080156;

  public static final int qmui_icon_switch_normal = 0x7f080157;

  public static final int qmui_icon_tip_new = 0x7f080158;

  public static final int qmui_icon_topbar_back = 0x7f080159;

  public static final int qmui_popup_arrow_down = 0x7f08015a;

  public static final int qmui_popup_bg = 0x7f08015b;

  /**
   * The six qmui_s_ names (0x7f08015c to 0x7f080161) come before the qmui_switch_ names because
   * '_' (0x5f) is lower than 'w' (0x77).
   */
  public static final int qmui_s_checkbox = 0x7f08015c;

  public static final int qmui_s_icon_switch = 0x7f08015d;

  public static final int qmui_s_list_item_bg_1 = 0x7f08015e;

  public static final int qmui_s_list_item_bg_2 = 0x7f08015f;

  public static final int qmui_s_switch_thumb = 0x7f080160;

  public static final int qmui_s_switch_track = 0x7f080161;

  /**
   * qmui_switch_thumb, _thumb_checked, qmui_switch_track and _track_checked follow at 0x7f080162
   * to 0x7f080165. They are separate values from qmui_s_switch_thumb and qmui_s_switch_track, so
   * using one where its look-alike is meant loads a different drawable.
   */
  public static final int qmui_switch_thumb = 0x7f080162;

  public static final int qmui_switch_thumb_checked = 0x7f080163;

  public static final int qmui_switch_track = 0x7f080164;

  public static final int qmui_switch_track_checked = 0x7f080165;

  public static final int qmui_tips_point = 0x7f080166;

  public static final int seek_bar = 0x7f080167;

  /**
   * The six selector_ names fill 0x7f080168 to 0x7f08016d. selector_bg_red_frame comes before
   * selector_bg_red_frame6 because it is that name's prefix.
   */
  public static final int selector_bg_red_frame = 0x7f080168;

  public static final int selector_bg_red_frame6 = 0x7f080169;

  public static final int selector_bg_red_gray = 0x7f08016a;

  public static final int selector_bg_red_gray_solid = 0x7f08016b;

  public static final int selector_down_up = 0x7f08016c;

  public static final int selector_down_up_gray = 0x7f08016d;

  /**
   * shadow_bottom, left, right and top take 0x7f08016e to 0x7f080171 in spelling order, not in any
   * spatial order.
   */
  public static final int shadow_bottom = 0x7f08016e;

  public static final int shadow_left = 0x7f08016f;

  public static final int shadow_right = 0x7f080170;

  public static final int shadow_top = 0x7f080171;

  /**
   * The shape_ group holds 59 constants, 0x7f080172 to 0x7f0801ac.
   */
  public static final int shape_black_solid8 = 0x7f080172;

  /**
   * shape_dashed_line (0x7f080173) and bg_dashed_line (0x7f080061) are distinct values, so
   * swapping one name for the other selects a different drawable.
   */
  public static final int shape_dashed_line = 0x7f080173;

  public static final int shape_gray_bottom_solid8 = 0x7f080174;

  public static final int shape_gray_d4_solid8 = 0x7f080175;

  public static final int shape_gray_frame_solid2 = 0x7f080176;

  public static final int shape_gray_frame_solid8 = 0x7f080177;

  public static final int shape_gray_left_bottom_solid8 = 0x7f080178;

  public static final int shape_gray_left_solid8 = 0x7f080179;

  /**
   * shape_gray_solid24 (0x7f08017a) precedes shape_gray_solid8 (0x7f08017b) because '2' < '8'.
   */
  public static final int shape_gray_solid24 = 0x7f08017a;

  public static final int shape_gray_solid8 = 0x7f08017b;

  /**
   * shape_grayd7_frame_solid8 (0x7f08017c) follows every shape_gray_ name because the underscore
   * (0x5f) is lower than 'd' (0x64).
   */
  public static final int shape_grayd7_frame_solid8 = 0x7f08017c;

  public static final int shape_grayd9_frame_solid8 = 0x7f08017d;

  public static final int shape_grayf3_solid10 = 0x7f08017e;

  public static final int shape_grayf3_solid24 = 0x7f08017f;

  public static final int shape_grayf7_solid2 = 0x7f080180;

  public static final int shape_grayf7_solid5 = 0x7f080181;

  public static final int shape_main_frame23 = 0x7f080182;

  public static final int shape_main_frame6 = 0x7f080183;

  public static final int shape_main_frame8 = 0x7f080184;

  public static final int shape_main_right_bottom_solid8 = 0x7f080185;

  /**
   * The four shape_main_solid names run 23, 3, 6, 8 at 0x7f080186 to 0x7f080189. solid23 comes
   * before solid3 because '2' < '3'.
   */
  public static final int shape_main_solid23 = 0x7f080186;

  public static final int shape_main_solid3 = 0x7f080187;

  public static final int shape_main_solid6 = 0x7f080188;

  public static final int shape_main_solid8 = 0x7f080189;

  public static final int shape_main_top_solid12 = 0x7f08018a;

  public static final int shape_pink_solid = 0x7f08018b;

  public static final int shape_pink_solid23 = 0x7f08018c;

  public static final int shape_red1_frame3 = 0x7f08018d;

  public static final int shape_red1_frame_solid8 = 0x7f08018e;

  public static final int shape_red2_frame4 = 0x7f08018f;

  public static final int shape_red2_frame8 = 0x7f080190;

  public static final int shape_red_bottom_solid5 = 0x7f080191;

  public static final int shape_red_frame23 = 0x7f080192;

  public static final int shape_red_frame_solid23 = 0x7f080193;

  public static final int shape_red_frame_solid8 = 0x7f080194;

  public static final int shape_red_light_frame8 = 0x7f080195;

  public static final int shape_red_right_bottom_solid8 = 0x7f080196;

  public static final int shape_red_solid10 = 0x7f080197;

  public static final int shape_red_solid8 = 0x7f080198;

  public static final int shape_theme_gradient_rectangle10 = 0x7f080199;

  public static final int shape_vip_bg_nor = 0x7f08019a;

  public static final int shape_vip_bg_sel = 0x7f08019b;

  /**
   * shape_w_top_solid15 (0x7f08019c) sorts before all shape_white_ names because '_' is lower than
   * 'h'.
   */
  public static final int shape_w_top_solid15 = 0x7f08019c;

  public static final int shape_white_left_bottom_solid8 = 0x7f08019d;

  /**
   * shape_white_r10 (0x7f08019e) lands between ..._left_bottom_solid8 and ..._right_bottom_solid8
   * because, after the r, the digit '1' sorts below 'i'.
   */
  public static final int shape_white_r10 = 0x7f08019e;

  public static final int shape_white_right_bottom_solid8 = 0x7f08019f;

  public static final int shape_white_right_solid8 = 0x7f0801a0;

  public static final int shape_white_solid12 = 0x7f0801a1;

  public static final int shape_white_solid25 = 0x7f0801a2;

  public static final int shape_white_solid3 = 0x7f0801a3;

  public static final int shape_white_top_solid15 = 0x7f0801a4;

  /**
   * The eight shape_yellow_ names close the shape_ group at 0x7f0801a5 to 0x7f0801ac.
   */
  public static final int shape_yellow_bg_solid12 = 0x7f0801a5;

  public static final int shape_yellow_bg_solid4 = 0x7f0801a6;

  public static final int shape_yellow_bottom_solid15 = 0x7f0801a7;

  public static final int shape_yellow_frame_solid5 = 0x7f0801a8;

  public static final int shape_yellow_solid24 = 0x7f0801a9;

  public static final int shape_yellow_solid3 = 0x7f0801aa;

  public static final int shape_yellow_solid5 = 0x7f0801ab;

  public static final int shape_yellow_top_solid15 = 0x7f0801ac;

  /**
   * switch_common_track_s_selected (0x7f0801ad) precedes switch_common_track_selected (0x7f0801af)
   * because '_' (0x5f) sorts below 'e' (0x65). The s_ pair therefore takes the lower two of the
   * four values.
   */
  public static final int switch_common_track_s_selected = 0x7f0801ad;

  public static final int switch_common_track_s_unselected = 0x7f0801ae;

  public static final int switch_common_track_selected = 0x7f0801af;

  public static final int switch_common_track_unselected = 0x7f0801b0;

  /**
   * switch_thumb, switch_thumb_s, switch_track_style and switch_track_style_s run from 0x7f0801b1
   * to 0x7f0801b4, with each _s form right after its base name.
   */
  public static final int switch_thumb = 0x7f0801b1;

  public static final int switch_thumb_s = 0x7f0801b2;

  public static final int switch_track_style = 0x7f0801b3;

  public static final int switch_track_style_s = 0x7f0801b4;

  public static final int test_custom_background = 0x7f0801b5;

  public static final int thumb_setting_seekbar = 0x7f0801b6;

  /**
   * tooltip_frame_dark (0x7f0801b7) and tooltip_frame_light (0x7f0801b8) differ by one, with dark
   * first.
   */
  public static final int tooltip_frame_dark = 0x7f0801b7;

  public static final int tooltip_frame_light = 0x7f0801b8;

  /**
   * The umcsdk_ group holds 18 constants, 0x7f0801b9 to 0x7f0801ca.
   */
  public static final int umcsdk_check_image = 0x7f0801b9;

  public static final int umcsdk_exception_bg = 0x7f0801ba;

  public static final int umcsdk_exception_icon = 0x7f0801bb;

  public static final int umcsdk_get_smscode_btn_bg = 0x7f0801bc;

  public static final int umcsdk_load_complete_w = 0x7f0801bd;

  public static final int umcsdk_load_dot_white = 0x7f0801be;

  /**
   * umcsdk_login_btn_bg, _normal, _press and _unable run from 0x7f0801bf to 0x7f0801c2, with the
   * state words ordered by spelling.
   */
  public static final int umcsdk_login_btn_bg = 0x7f0801bf;

  public static final int umcsdk_login_btn_normal = 0x7f0801c0;

  public static final int umcsdk_login_btn_press = 0x7f0801c1;

  public static final int umcsdk_login_btn_unable = 0x7f0801c2;

  public static final int umcsdk_mobile_logo = 0x7f0801c3;

  public static final int umcsdk_return_bg = 0x7f0801c4;

  public static final int umcsdk_shape_input = 0x7f0801c5;

  /**
   * umcsdk_sms_normal, _press and _unable repeat that order at 0x7f0801c6 to 0x7f0801c8.
   */
  public static final int umcsdk_sms_normal = 0x7f0801c6;

  public static final int umcsdk_sms_press = 0x7f0801c7;

  public static final int umcsdk_sms_unable = 0x7f0801c8;

  public static final int umcsdk_toast_bg = 0x7f0801c9;

  public static final int umcsdk_uncheck_image = 0x7f0801ca;

  /**
   * utils_toast_bg (0x7f0801cb) and umcsdk_toast_bg (0x7f0801c9) are separate values despite their
   * shared ending.
   */
  public static final int utils_toast_bg = 0x7f0801cb;

  /**
   * The five yd_ names fill 0x7f0801cc to 0x7f0801d0, just before the ykfsdk_ group, because 'd' <
   * 'k'.
   */
  public static final int yd_checkbox_checked = 0x7f0801cc;

  public static final int yd_checkbox_unchecked = 0x7f0801cd;

  public static final int yd_left = 0x7f0801ce;

  public static final int yd_loading_bg = 0x7f0801cf;

  public static final int yd_progress_anim = 0x7f0801d0;

  /**
   * The ykfsdk_ group is the largest here: 205 constants, from 0x7f0801d1 to the last value,
   * 0x7f08029d.
   */
  public static final int ykfsdk_arrow_down = 0x7f0801d1;

  public static final int ykfsdk_arrow_up = 0x7f0801d2;

  public static final int ykfsdk_bg_bottom_sheet = 0x7f0801d3;

  public static final int ykfsdk_bg_card_button_bule = 0x7f0801d4;

  public static final int ykfsdk_bg_card_button_white = 0x7f0801d5;

  public static final int ykfsdk_bg_chage_robot_bg = 0x7f0801d6;

  public static final int ykfsdk_bg_chage_robot_dialog = 0x7f0801d7;

  public static final int ykfsdk_bg_chat_referen = 0x7f0801d8;

  public static final int ykfsdk_bg_chat_tag_label = 0x7f0801d9;

  public static final int ykfsdk_bg_circle_fe6b6b = 0x7f0801da;

  public static final int ykfsdk_bg_common_bottom_sheet = 0x7f0801db;

  public static final int ykfsdk_bg_common_button = 0x7f0801dc;

  public static final int ykfsdk_bg_dialog_permission = 0x7f0801dd;

  public static final int ykfsdk_bg_edittext = 0x7f0801de;

  public static final int ykfsdk_bg_flow_item = 0x7f0801df;

  public static final int ykfsdk_bg_item_click = 0x7f0801e0;

  public static final int ykfsdk_bg_order_bg_radis = 0x7f0801e1;

  public static final int ykfsdk_bg_order_button = 0x7f0801e2;

  public static final int ykfsdk_bg_order_button_fill = 0x7f0801e3;

  public static final int ykfsdk_bg_quickitem = 0x7f0801e4;

  public static final int ykfsdk_bg_search = 0x7f0801e5;

  public static final int ykfsdk_bg_voice_to_text = 0x7f0801e6;

  public static final int ykfsdk_bg_white_coner = 0x7f0801e7;

  public static final int ykfsdk_bt_scale = 0x7f0801e8;

  public static final int ykfsdk_chage_robot_icon = 0x7f0801e9;

  public static final int ykfsdk_chat_tips_bg = 0x7f0801ea;

  /**
   * ykfsdk_chat_unreadcount (0x7f0801eb) and ykfsdk_kf_chat_unreadcount (0x7f080228) are distinct.
   * The kf_ variant sorts later because 'k' > 'c'.
   */
  public static final int ykfsdk_chat_unreadcount = 0x7f0801eb;

  public static final int ykfsdk_chatrow_video_red = 0x7f0801ec;

  public static final int ykfsdk_common_line_draw_dash = 0x7f0801ed;

  public static final int ykfsdk_dialog_background = 0x7f0801ee;

  public static final int ykfsdk_flex_divider = 0x7f0801ef;

  public static final int ykfsdk_ic_get_app_grey600_36dp = 0x7f0801f0;

  public static final int ykfsdk_ic_icon_hide = 0x7f0801f1;

  public static final int ykfsdk_ic_in_star = 0x7f0801f2;

  public static final int ykfsdk_ic_in_star_true = 0x7f0801f3;

  public static final int ykfsdk_ic_ishelp = 0x7f0801f4;

  public static final int ykfsdk_ic_ishelp_true = 0x7f0801f5;

  public static final int ykfsdk_ic_kf_tabquestion = 0x7f0801f6;

  public static final int ykfsdk_ic_rating_star_border = 0x7f0801f7;

  public static final int ykfsdk_ic_rating_star_solid = 0x7f0801f8;

  public static final int ykfsdk_ic_unhelp = 0x7f0801f9;

  public static final int ykfsdk_ic_unhelp_true = 0x7f0801fa;

  public static final int ykfsdk_ico_make = 0x7f0801fb;

  public static final int ykfsdk_icon_address_arrow_selected = 0x7f0801fc;

  public static final int ykfsdk_icon_back = 0x7f0801fd;

  public static final int ykfsdk_icon_chat_camera = 0x7f0801fe;

  /**
   * ykfsdk_icon_chat_pic (0x7f0801ff) and ykfsdk_kf_icon_chat_pic (0x7f08024d) are different
   * values. So are ykfsdk_icon_chat_video and ykfsdk_kf_icon_chat_vedio.
   */
  public static final int ykfsdk_icon_chat_pic = 0x7f0801ff;

  public static final int ykfsdk_icon_chat_video = 0x7f080200;

  public static final int ykfsdk_icon_checkmore = 0x7f080201;

  public static final int ykfsdk_icon_common_problem_group_close = 0x7f080202;

  public static final int ykfsdk_icon_common_problem_group_open = 0x7f080203;

  public static final int ykfsdk_icon_common_problem_search_close = 0x7f080204;

  /**
   * ykfsdk_icon_cpmmon_problem_child follows the common_problem_ names because, at the second
   * letter of that word, 'o' < 'p'.
   */
  public static final int ykfsdk_icon_cpmmon_problem_child = 0x7f080205;

  public static final int ykfsdk_icon_delete_emoji = 0x7f080206;

  public static final int ykfsdk_icon_download_new = 0x7f080207;

  public static final int ykfsdk_icon_main_button = 0x7f080208;

  public static final int ykfsdk_icon_shop_close = 0x7f080209;

  public static final int ykfsdk_icon_video_big = 0x7f08020a;

  public static final int ykfsdk_icon_video_small = 0x7f08020b;

  /**
   * ykfsdk_image_download_fail_icon (0x7f08020c) and ykfsdk_kf_image_download_fail_icon
   * (0x7f080258) carry different values despite their matching endings.
   */
  public static final int ykfsdk_image_download_fail_icon = 0x7f08020c;

  public static final int ykfsdk_investigate_unselect = 0x7f08020d;

  public static final int ykfsdk_kf_accept_call = 0x7f08020e;

  public static final int ykfsdk_kf_ask_like_icon_liked = 0x7f08020f;

  public static final int ykfsdk_kf_bg_coner_cancel = 0x7f080210;

  public static final int ykfsdk_kf_bg_coner_inves_help = 0x7f080211;

  public static final int ykfsdk_kf_bg_coner_inves_unhelp = 0x7f080212;

  public static final int ykfsdk_kf_bg_my_label_selected = 0x7f080213;

  public static final int ykfsdk_kf_bg_my_label_unselected = 0x7f080214;

  public static final int ykfsdk_kf_bg_quit_queue = 0x7f080215;

  public static final int ykfsdk_kf_bg_white_corners = 0x7f080216;

  public static final int ykfsdk_kf_bg_xbot_tiem = 0x7f080217;

  public static final int ykfsdk_kf_bg_xbot_tiempress = 0x7f080218;

  public static final int ykfsdk_kf_btn_recorder_normal = 0x7f080219;

  public static final int ykfsdk_kf_btn_recorder_press = 0x7f08021a;

  public static final int ykfsdk_kf_calling_linear = 0x7f08021b;

  public static final int ykfsdk_kf_camera_switch = 0x7f08021c;

  public static final int ykfsdk_kf_cancel = 0x7f08021d;

  public static final int ykfsdk_kf_chat_camera = 0x7f08021e;

  public static final int ykfsdk_kf_chat_camera_f = 0x7f08021f;

  public static final int ykfsdk_kf_chat_camera_t = 0x7f080220;

  public static final int ykfsdk_kf_chat_failure_msgs = 0x7f080221;

  public static final int ykfsdk_kf_chat_file_download = 0x7f080222;

  public static final int ykfsdk_kf_chat_file_icon = 0x7f080223;

  public static final int ykfsdk_kf_chat_file_icon_from = 0x7f080224;

  public static final int ykfsdk_kf_chat_input_bg = 0x7f080225;

  public static final int ykfsdk_kf_chat_press_speak_btn = 0x7f080226;

  public static final int ykfsdk_kf_chat_send_btn_selector = 0x7f080227;

  public static final int ykfsdk_kf_chat_unreadcount = 0x7f080228;

  /**
   * ykfsdk_kf_chatfrom_voice_playing is 0x7f080229, and its _f1 to _f3 frames follow in numeric
   * order. Frame n (1 to 3) is therefore 0x7f080229 + n, so frame 2 is 0x7f08022b.
   */
  public static final int ykfsdk_kf_chatfrom_voice_playing = 0x7f080229;

  public static final int ykfsdk_kf_chatfrom_voice_playing_f1 = 0x7f08022a;

  public static final int ykfsdk_kf_chatfrom_voice_playing_f2 = 0x7f08022b;

  public static final int ykfsdk_kf_chatfrom_voice_playing_f3 = 0x7f08022c;

  public static final int ykfsdk_kf_chatrow_video = 0x7f08022d;

  public static final int ykfsdk_kf_chatting_setmode_keyboard_btn_normal = 0x7f08022e;

  /**
   * The chatto_ set repeats that layout: the base is 0x7f08022f and frame n is 0x7f08022f + n, so
   * _f3 is 0x7f080232.
   */
  public static final int ykfsdk_kf_chatto_voice_playing = 0x7f08022f;

  public static final int ykfsdk_kf_chatto_voice_playing_f1 = 0x7f080230;

  public static final int ykfsdk_kf_chatto_voice_playing_f2 = 0x7f080231;

  public static final int ykfsdk_kf_chatto_voice_playing_f3 = 0x7f080232;

  public static final int ykfsdk_kf_checkbox_bg = 0x7f080233;

  public static final int ykfsdk_kf_coner_bg = 0x7f080234;

  /**
   * ykfsdk_kf_d1 and ykfsdk_kf_d2 are consecutive, at 0x7f080235 and 0x7f080236.
   */
  public static final int ykfsdk_kf_d1 = 0x7f080235;

  public static final int ykfsdk_kf_d2 = 0x7f080236;

  public static final int ykfsdk_kf_dialog_loading_bg = 0x7f080237;

  public static final int ykfsdk_kf_end_call = 0x7f080238;

  public static final int ykfsdk_kf_face_del_ico_dafeult = 0x7f080239;

  public static final int ykfsdk_kf_face_del_ico_pressed = 0x7f08023a;

  public static final int ykfsdk_kf_face_del_icon = 0x7f08023b;

  public static final int ykfsdk_kf_head_default_local = 0x7f08023c;

  public static final int ykfsdk_kf_head_default_right = 0x7f08023d;

  public static final int ykfsdk_kf_head_default_robot = 0x7f08023e;

  public static final int ykfsdk_kf_ic_arrow_left = 0x7f08023f;

  public static final int ykfsdk_kf_ic_check_normal = 0x7f080240;

  public static final int ykfsdk_kf_ic_check_pressed = 0x7f080241;

  public static final int ykfsdk_kf_ic_cycle = 0x7f080242;

  public static final int ykfsdk_kf_ic_launcher = 0x7f080243;

  public static final int ykfsdk_kf_ic_remove = 0x7f080244;

  public static final int ykfsdk_kf_ic_upfile = 0x7f080245;

  public static final int ykfsdk_kf_ic_voiceok = 0x7f080246;

  public static final int ykfsdk_kf_icon_autotext = 0x7f080247;

  public static final int ykfsdk_kf_icon_chat_emoji_checked = 0x7f080248;

  public static final int ykfsdk_kf_icon_chat_emoji_normal = 0x7f080249;

  public static final int ykfsdk_kf_icon_chat_file = 0x7f08024a;

  public static final int ykfsdk_kf_icon_chat_investigate = 0x7f08024b;

  public static final int ykfsdk_kf_icon_chat_photo = 0x7f08024c;

  public static final int ykfsdk_kf_icon_chat_pic = 0x7f08024d;

  public static final int ykfsdk_kf_icon_chat_question = 0x7f08024e;

  public static final int ykfsdk_kf_icon_chat_vedio = 0x7f08024f;

  public static final int ykfsdk_kf_icon_chat_voice = 0x7f080250;

  public static final int ykfsdk_kf_icon_chattype_add = 0x7f080251;

  public static final int ykfsdk_kf_icon_chattype_x = 0x7f080252;

  public static final int ykfsdk_kf_icon_close = 0x7f080253;

  public static final int ykfsdk_kf_icon_closeo = 0x7f080254;

  public static final int ykfsdk_kf_icon_question_down = 0x7f080255;

  public static final int ykfsdk_kf_icon_question_up = 0x7f080256;

  public static final int ykfsdk_kf_icon_send = 0x7f080257;

  public static final int ykfsdk_kf_image_download_fail_icon = 0x7f080258;

  public static final int ykfsdk_kf_investigate_cancel_btn = 0x7f080259;

  public static final int ykfsdk_kf_investigate_edittext = 0x7f08025a;

  public static final int ykfsdk_kf_investigate_ok_btn = 0x7f08025b;

  public static final int ykfsdk_kf_investigate_select = 0x7f08025c;

  public static final int ykfsdk_kf_item_viewpager = 0x7f08025d;

  public static final int ykfsdk_kf_main_background = 0x7f08025e;

  public static final int ykfsdk_kf_offlinedialog_et_bg = 0x7f08025f;

  public static final int ykfsdk_kf_pic_thumb_bg = 0x7f080260;

  public static final int ykfsdk_kf_progress_horizontal = 0x7f080261;

  public static final int ykfsdk_kf_radiobutton_selector = 0x7f080262;

  public static final int ykfsdk_kf_robot_useful_grey = 0x7f080263;

  public static final int ykfsdk_kf_robot_useless_blue = 0x7f080264;

  public static final int ykfsdk_kf_robot_useless_grey = 0x7f080265;

  public static final int ykfsdk_kf_selector_firstmine_text_color = 0x7f080266;

  public static final int ykfsdk_kf_selector_select_my_labels = 0x7f080267;

  /**
   * ykfsdk_kf_v1 to ykfsdk_kf_v7 have single-digit suffixes, so their order is numeric: v(n) =
   * 0x7f080267 + n, which gives v7 = 0x7f08026e. The formula holds only within this run of seven
   * names.
   */
  public static final int ykfsdk_kf_v1 = 0x7f080268;

  public static final int ykfsdk_kf_v2 = 0x7f080269;

  public static final int ykfsdk_kf_v3 = 0x7f08026a;

  public static final int ykfsdk_kf_v4 = 0x7f08026b;

  public static final int ykfsdk_kf_v5 = 0x7f08026c;

  public static final int ykfsdk_kf_v6 = 0x7f08026d;

  public static final int ykfsdk_kf_v7 = 0x7f08026e;

  /**
   * ykfsdk_kf_v_anim1 follows v7 because '7' (0x37) is below '_' (0x5f). The anim and anim_left
   * names alternate, so plain animN is 0x7f08026d + 2n: anim3 is 0x7f08026d + 6 = 0x7f080273. Each
   * _left form is one above its partner.
   */
  public static final int ykfsdk_kf_v_anim1 = 0x7f08026f;

  public static final int ykfsdk_kf_v_anim1_left = 0x7f080270;

  public static final int ykfsdk_kf_v_anim2 = 0x7f080271;

  public static final int ykfsdk_kf_v_anim2_left = 0x7f080272;

  public static final int ykfsdk_kf_v_anim3 = 0x7f080273;

  public static final int ykfsdk_kf_v_anim3_left = 0x7f080274;

  public static final int ykfsdk_kf_voice_to_short = 0x7f080275;

  /**
   * ykfsdk_pic_thumb_bg (0x7f080276) is separate from ykfsdk_kf_pic_thumb_bg (0x7f080260).
   */
  public static final int ykfsdk_pic_thumb_bg = 0x7f080276;

  public static final int ykfsdk_progressbar_back = 0x7f080277;

  public static final int ykfsdk_progressbar_color = 0x7f080278;

  public static final int ykfsdk_progressbar_full = 0x7f080279;

  public static final int ykfsdk_progressbar_refresh = 0x7f08027a;

  public static final int ykfsdk_ratingbar_bg = 0x7f08027b;

  public static final int ykfsdk_recorder = 0x7f08027c;

  /**
   * ykfsdk_robot_useful_blue (0x7f08027d) lies outside the ykfsdk_kf_robot_ run at 0x7f080263 to
   * 0x7f080265 because its name lacks the kf_ part.
   */
  public static final int ykfsdk_robot_useful_blue = 0x7f08027d;

  public static final int ykfsdk_selector_button = 0x7f08027e;

  public static final int ykfsdk_selector_emoji_focus = 0x7f08027f;

  public static final int ykfsdk_selector_more_focus = 0x7f080280;

  public static final int ykfsdk_setting = 0x7f080281;

  /**
   * ykfsdk_timelline_dot_bottom, _first and _normal take 0x7f080282 to 0x7f080284 in spelling
   * order.
   */
  public static final int ykfsdk_timelline_dot_bottom = 0x7f080282;

  public static final int ykfsdk_timelline_dot_first = 0x7f080283;

  public static final int ykfsdk_timelline_dot_normal = 0x7f080284;

  public static final int ykfsdk_title_bar_back = 0x7f080285;

  public static final int ykfsdk_useless_textview_select = 0x7f080286;

  public static final int ykfsdk_useless_textview_unselect = 0x7f080287;

  public static final int ykfsdk_white_shape_radius = 0x7f080288;

  public static final int ykfsdk_white_shape_radius2 = 0x7f080289;

  /**
   * The twenty ykfsdk_ykf_ names close the class at 0x7f08028a to 0x7f08029d. They come after
   * ykfsdk_white_shape_radius2 because 'w' < 'y'.
   */
  public static final int ykfsdk_ykf_bg_flow_btn = 0x7f08028a;

  public static final int ykfsdk_ykf_bg_flowcount = 0x7f08028b;

  public static final int ykfsdk_ykf_bg_offline_tittle = 0x7f08028c;

  public static final int ykfsdk_ykf_ic_choose_flow = 0x7f08028d;

  public static final int ykfsdk_ykf_ic_hold_speak = 0x7f08028e;

  public static final int ykfsdk_ykf_ic_playvideo = 0x7f08028f;

  /**
   * The eight ykfsdk_ykf_icon_file_ names run default, jpg, music, pdf, ppt, video, word, xls at
   * 0x7f080290 to 0x7f080297. A lookup by file type must match names, because the order is only
   * that of spelling.
   */
  public static final int ykfsdk_ykf_icon_file_default = 0x7f080290;

  public static final int ykfsdk_ykf_icon_file_jpg = 0x7f080291;

  public static final int ykfsdk_ykf_icon_file_music = 0x7f080292;

  public static final int ykfsdk_ykf_icon_file_pdf = 0x7f080293;

  public static final int ykfsdk_ykf_icon_file_ppt = 0x7f080294;

  public static final int ykfsdk_ykf_icon_file_video = 0x7f080295;

  public static final int ykfsdk_ykf_icon_file_word = 0x7f080296;

  public static final int ykfsdk_ykf_icon_file_xls = 0x7f080297;

  public static final int ykfsdk_ykf_main_btn_bg = 0x7f080298;

  public static final int ykfsdk_ykf_push_btn_bg = 0x7f080299;

  public static final int ykfsdk_ykf_radio_select_bg = 0x7f08029a;

  public static final int ykfsdk_ykf_radio_selected_bg = 0x7f08029b;

  public static final int ykfsdk_ykf_receive_msg_bg = 0x7f08029c;

  /**
   * ykfsdk_ykf_send_msg_bg holds the highest value, 0x7f08029d, and follows ..._receive_msg_bg
   * because 'r' < 's'. Like every value here it is below 0x7fffffff, so all constants are positive
   * and none equals 0.
   */
  public static final int ykfsdk_ykf_send_msg_bg = 0x7f08029d;

  /**
   * The empty private constructor replaces the default public one, and nothing in the class calls
   * it, so no instance is ever created.
   */
  private R$drawable() {
  }
}
