/*
 * Maps each layout name to a fixed int Android resource ID, so code can refer to a layout by a
 * checked constant rather than by a string. Every value shares the 0x7f0c upper half. In the
 * standard resource ID layout, 0x7f marks the app's own package and 0x0c is the type slot these
 * layouts occupy. The low 16 bits count up from 0x0000 to 0x024b, one step per field. The fields
 * are declared in ascending ASCII order of name, so a field's position in the file equals its
 * entry index. The class holds no state beyond these constants, and Android calls such as
 * setContentView(int) take values like them.
 */
package com.dalnotec.xcsrfh.sdewt;

/**
 * Every field here is static final int and set from a literal, so under Java's rules each is a
 * constant variable: code that reads one compiles the number into itself. Changing a value here
 * without rebuilding every user leaves those users holding the old number. The same rule lets
 * these fields serve as switch case labels.
 */
public final class R$layout {
  /**
   * Entry index 0. Names that start with an underscore come first because '_' (0x5F) sorts before
   * every lowercase letter (0x61 and up). The 17 _xpopup_ fields therefore take indices 0x0000
   * through 0x0010, ahead of the abc_ group.
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;

  /**
   * Index 1. A name that is a prefix of another sorts first, so _xpopup_adapter_text (index 0)
   * precedes _xpopup_adapter_text_match. Any new constant must take a value no other field uses,
   * since two equal IDs would make two layouts indistinguishable.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0c0001;

  public static final int _xpopup_attach_impl_list = 0x7f0c0002;

  public static final int _xpopup_attach_popup_view = 0x7f0c0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0c0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0c0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0c0007;

  public static final int _xpopup_center_impl_list = 0x7f0c0008;

  public static final int _xpopup_center_impl_loading = 0x7f0c0009;

  public static final int _xpopup_center_popup_view = 0x7f0c000a;

  public static final int _xpopup_divider = 0x7f0c000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0c000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0c000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0c000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;

  public static final int _xpopup_position_popup_view = 0x7f0c0010;

  /**
   * The abc_ group starts at 0x11 = 17, right after the last _xpopup_ entry at 0x10 = 16, and runs
   * to 0x2c = 44, so it holds 44 - 17 + 1 = 28 layouts. Within it, abc_action_bar_title_item
   * precedes abc_action_bar_up_container because 't' sorts before 'u'.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0011;

  public static final int abc_action_bar_up_container = 0x7f0c0012;

  public static final int abc_action_menu_item_layout = 0x7f0c0013;

  public static final int abc_action_menu_layout = 0x7f0c0014;

  public static final int abc_action_mode_bar = 0x7f0c0015;

  public static final int abc_action_mode_close_item_material = 0x7f0c0016;

  public static final int abc_activity_chooser_view = 0x7f0c0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;

  public static final int abc_alert_dialog_material = 0x7f0c001a;

  public static final int abc_alert_dialog_title_material = 0x7f0c001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0c001c;

  public static final int abc_dialog_title_material = 0x7f0c001d;

  public static final int abc_expanded_menu_layout = 0x7f0c001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0c001f;

  public static final int abc_list_menu_item_icon = 0x7f0c0020;

  public static final int abc_list_menu_item_layout = 0x7f0c0021;

  public static final int abc_list_menu_item_radio = 0x7f0c0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;

  public static final int abc_popup_menu_item_layout = 0x7f0c0024;

  public static final int abc_screen_content_include = 0x7f0c0025;

  public static final int abc_screen_simple = 0x7f0c0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;

  public static final int abc_screen_toolbar = 0x7f0c0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;

  public static final int abc_search_view = 0x7f0c002a;

  public static final int abc_select_dialog_material = 0x7f0c002b;

  public static final int abc_tooltip = 0x7f0c002c;

  /**
   * The activity_ group runs from 0x2d = 45 to 0x5e = 94, which is 50 entries. Its first value
   * equals the number of fields declared above it (17 + 28 = 45). That sum is the check to use
   * when confirming the sequence has no gap.
   */
  public static final int activity_about_us = 0x7f0c002d;

  public static final int activity_ba_zi_library_tab = 0x7f0c002e;

  public static final int activity_book = 0x7f0c002f;

  public static final int activity_book_read = 0x7f0c0030;

  public static final int activity_check_lucky_day = 0x7f0c0031;

  public static final int activity_check_lucky_day_detail = 0x7f0c0032;

  public static final int activity_check_lucky_time = 0x7f0c0033;

  public static final int activity_compass_new = 0x7f0c0034;

  public static final int activity_composing_download = 0x7f0c0035;

  public static final int activity_composing_stick = 0x7f0c0036;

  public static final int activity_composing_stick_case = 0x7f0c0037;

  public static final int activity_composing_stick_detail = 0x7f0c0038;

  public static final int activity_cs_ge_ju_detail = 0x7f0c0039;

  public static final int activity_cs_genarate_report = 0x7f0c003a;

  public static final int activity_cs_report_detail = 0x7f0c003b;

  public static final int activity_cs_report_list = 0x7f0c003c;

  public static final int activity_cs_report_pay = 0x7f0c003d;

  public static final int activity_endisable_service = 0x7f0c003e;

  public static final int activity_feedback_center = 0x7f0c003f;

  public static final int activity_feedback_history = 0x7f0c0040;

  public static final int activity_install_guide = 0x7f0c0041;

  public static final int activity_intelligent_si_zhu_tab = 0x7f0c0042;

  public static final int activity_launcher = 0x7f0c0043;

  public static final int activity_main = 0x7f0c0044;

  public static final int activity_mingli = 0x7f0c0045;

  public static final int activity_multi_chart_detail_tab = 0x7f0c0046;

  public static final int activity_my_setting = 0x7f0c0047;

  public static final int activity_perpetual_calendar_detail = 0x7f0c0048;

  public static final int activity_perpetual_calendar_detail_tab = 0x7f0c0049;

  public static final int activity_privacy = 0x7f0c004a;

  public static final int activity_qi_men = 0x7f0c004b;

  public static final int activity_qm_yp = 0x7f0c004c;

  public static final int activity_report_detail_tabl = 0x7f0c004d;

  public static final int activity_rule_switch = 0x7f0c004e;

  public static final int activity_search_sizhu = 0x7f0c004f;

  public static final int activity_select_composing_stick_case = 0x7f0c0050;

  public static final int activity_start = 0x7f0c0051;

  public static final int activity_synastry_chart = 0x7f0c0052;

  /**
   * activity_synastry_chart1 (0x53) sits between activity_synastry_chart (0x52) and
   * activity_synastry_chart_detail (0x54). The shorter name sorts first, and '1' (0x31) sorts
   * before '_' (0x5F). The digit suffix is part of the name, so this is a separate layout from the
   * unsuffixed one.
   */
  public static final int activity_synastry_chart1 = 0x7f0c0053;

  public static final int activity_synastry_chart_detail = 0x7f0c0054;

  public static final int activity_synastry_chart_list = 0x7f0c0055;

  public static final int activity_type = 0x7f0c0056;

  public static final int activity_user_info_collect = 0x7f0c0057;

  public static final int activity_vip_center = 0x7f0c0058;

  public static final int activity_vip_pay = 0x7f0c0059;

  public static final int activity_vip_privilege = 0x7f0c005a;

  public static final int activity_web = 0x7f0c005b;

  public static final int activity_wu_yun_liu_qi = 0x7f0c005c;

  public static final int activity_wu_yun_liu_qi_detail = 0x7f0c005d;

  public static final int activity_yanpan = 0x7f0c005e;

  /**
   * 0x5f = 95 follows the last activity_ entry at 94. brvah_ and custom_ each add one field (95
   * and 96) before design_ resumes at 97.
   */
  public static final int brvah_quick_view_load_more = 0x7f0c005f;

  public static final int custom_dialog = 0x7f0c0060;

  /**
   * The design_ group runs from 0x61 = 97 to 0x6f = 111, 15 entries. They share one name prefix,
   * so the ASCII ordering keeps them contiguous.
   */
  public static final int design_bottom_navigation_item = 0x7f0c0061;

  public static final int design_bottom_sheet_dialog = 0x7f0c0062;

  public static final int design_layout_snackbar = 0x7f0c0063;

  public static final int design_layout_snackbar_include = 0x7f0c0064;

  public static final int design_layout_tab_icon = 0x7f0c0065;

  public static final int design_layout_tab_text = 0x7f0c0066;

  public static final int design_menu_item_action_area = 0x7f0c0067;

  public static final int design_navigation_item = 0x7f0c0068;

  public static final int design_navigation_item_header = 0x7f0c0069;

  public static final int design_navigation_item_separator = 0x7f0c006a;

  public static final int design_navigation_item_subheader = 0x7f0c006b;

  public static final int design_navigation_menu = 0x7f0c006c;

  public static final int design_navigation_menu_item = 0x7f0c006d;

  public static final int design_text_input_end_icon = 0x7f0c006e;

  public static final int design_text_input_start_icon = 0x7f0c006f;

  /**
   * The dialog_ group spans 0x70 = 112 to 0xaa = 170, 59 entries. Its first index equals 97 + 15,
   * the end of the design_ run plus one.
   */
  public static final int dialog_address_select = 0x7f0c0070;

  public static final int dialog_book_directory = 0x7f0c0071;

  public static final int dialog_book_setting = 0x7f0c0072;

  public static final int dialog_buy_exit_coupon_tips = 0x7f0c0073;

  public static final int dialog_buy_exit_tips = 0x7f0c0074;

  public static final int dialog_buy_protocal_tips = 0x7f0c0075;

  public static final int dialog_case_func = 0x7f0c0076;

  public static final int dialog_common_tips = 0x7f0c0077;

  public static final int dialog_compass = 0x7f0c0078;

  public static final int dialog_compass_new = 0x7f0c0079;

  public static final int dialog_composing_desc_input = 0x7f0c007a;

  public static final int dialog_cs_report_type = 0x7f0c007b;

  public static final int dialog_date_time_select = 0x7f0c007c;

  /**
   * dialog_divider (0x7d) lands between dialog_date_time_select (0x7c) and dialog_download_loading
   * (0x7e) because the second letters compare 'a' < 'i' < 'o'. Placement follows byte order, not
   * any grouping of related dialogs.
   */
  public static final int dialog_divider = 0x7f0c007d;

  public static final int dialog_download_loading = 0x7f0c007e;

  public static final int dialog_download_vip = 0x7f0c007f;

  public static final int dialog_duan_shi_select = 0x7f0c0080;

  public static final int dialog_edit_name = 0x7f0c0081;

  /**
   * dialog_footer_style_1 to _3 take 0x82, 0x83 and 0x84 in digit order. dialog_header_style_1 to
   * _3 and dialog_header_style_default come later at 0x8b through 0x8e, because 'f' sorts before
   * 'h' and digits sort before 'd'.
   */
  public static final int dialog_footer_style_1 = 0x7f0c0082;

  public static final int dialog_footer_style_2 = 0x7f0c0083;

  public static final int dialog_footer_style_3 = 0x7f0c0084;

  public static final int dialog_func_tips = 0x7f0c0085;

  public static final int dialog_func_tips_example = 0x7f0c0086;

  public static final int dialog_func_tips_example_vip = 0x7f0c0087;

  public static final int dialog_func_tips_vip = 0x7f0c0088;

  public static final int dialog_generate_report_tips = 0x7f0c0089;

  public static final int dialog_gong_way_desc = 0x7f0c008a;

  public static final int dialog_header_style_1 = 0x7f0c008b;

  public static final int dialog_header_style_2 = 0x7f0c008c;

  public static final int dialog_header_style_3 = 0x7f0c008d;

  public static final int dialog_header_style_default = 0x7f0c008e;

  public static final int dialog_input = 0x7f0c008f;

  public static final int dialog_ji_gong_way = 0x7f0c0090;

  public static final int dialog_msg = 0x7f0c0091;

  public static final int dialog_multi_chart_table = 0x7f0c0092;

  public static final int dialog_noun_paraphrase = 0x7f0c0093;

  public static final int dialog_other_desc = 0x7f0c0094;

  public static final int dialog_pay_way = 0x7f0c0095;

  public static final int dialog_privacy = 0x7f0c0096;

  public static final int dialog_qi_ju_way = 0x7f0c0097;

  public static final int dialog_rat_hour_sel = 0x7f0c0098;

  public static final int dialog_remove_group = 0x7f0c0099;

  public static final int dialog_report_download = 0x7f0c009a;

  public static final int dialog_report_func = 0x7f0c009b;

  public static final int dialog_report_loading = 0x7f0c009c;

  public static final int dialog_shensha_paraphrase = 0x7f0c009d;

  public static final int dialog_si_zhu_select = 0x7f0c009e;

  public static final int dialog_synastry_chart_func = 0x7f0c009f;

  public static final int dialog_system_tips = 0x7f0c00a0;

  /**
   * dialog_system_tips1 (0xa1) precedes dialog_system_tips_save (0xa2) by the same
   * digit-before-underscore rule. Both follow dialog_system_tips (0xa0) as longer names sharing
   * its prefix.
   */
  public static final int dialog_system_tips1 = 0x7f0c00a1;

  public static final int dialog_system_tips_save = 0x7f0c00a2;

  public static final int dialog_time_picker = 0x7f0c00a3;

  public static final int dialog_type_add = 0x7f0c00a4;

  public static final int dialog_type_delete = 0x7f0c00a5;

  public static final int dialog_update_app_view = 0x7f0c00a6;

  public static final int dialog_vip_expire = 0x7f0c00a7;

  public static final int dialog_wu_xing_confirm = 0x7f0c00a8;

  public static final int dialog_wu_xing_customize = 0x7f0c00a9;

  public static final int dialog_yin_yang_dun = 0x7f0c00aa;

  /**
   * The frag_ entries (0xab = 171 to 0xae = 174) come before fragment_ because, after the shared
   * 'frag', '_' (0x5F) sorts before 'm' (0x6D). The two prefixes therefore form separate runs.
   */
  public static final int frag_hist_qimen = 0x7f0c00ab;

  public static final int frag_mingli = 0x7f0c00ac;

  public static final int frag_qm_yp = 0x7f0c00ad;

  public static final int frag_yanpan = 0x7f0c00ae;

  /**
   * The fragment_ group runs from 0xaf = 175 to 0xd4 = 212, 38 entries, starting one past the last
   * frag_ index.
   */
  public static final int fragment_ba_zi_lib_list = 0x7f0c00af;

  public static final int fragment_ba_zi_library_tab = 0x7f0c00b0;

  public static final int fragment_book = 0x7f0c00b1;

  public static final int fragment_calendar_time_info = 0x7f0c00b2;

  public static final int fragment_chinese_almanac_info = 0x7f0c00b3;

  public static final int fragment_compass = 0x7f0c00b4;

  public static final int fragment_compass_new = 0x7f0c00b5;

  public static final int fragment_composing_stick = 0x7f0c00b6;

  public static final int fragment_composing_stick_case = 0x7f0c00b7;

  public static final int fragment_cs_genarate_report = 0x7f0c00b8;

  public static final int fragment_cs_report_basic_info = 0x7f0c00b9;

  public static final int fragment_cs_report_detail = 0x7f0c00ba;

  public static final int fragment_cs_report_detail_tab = 0x7f0c00bb;

  public static final int fragment_home = 0x7f0c00bc;

  public static final int fragment_main = 0x7f0c00bd;

  public static final int fragment_middle_info = 0x7f0c00be;

  public static final int fragment_note = 0x7f0c00bf;

  public static final int fragment_note_duan_shi = 0x7f0c00c0;

  public static final int fragment_note_info_record = 0x7f0c00c1;

  public static final int fragment_perpetual_calendar_detail = 0x7f0c00c2;

  public static final int fragment_perpetual_calendar_detail_tab = 0x7f0c00c3;

  public static final int fragment_perpetual_calendar_info = 0x7f0c00c4;

  public static final int fragment_personal_calendar = 0x7f0c00c5;

  public static final int fragment_qi_men_dun_jia = 0x7f0c00c6;

  public static final int fragment_record_detail = 0x7f0c00c7;

  public static final int fragment_record_new = 0x7f0c00c8;

  public static final int fragment_record_tab = 0x7f0c00c9;

  public static final int fragment_report_web_info = 0x7f0c00ca;

  public static final int fragment_senior_info = 0x7f0c00cb;

  public static final int fragment_si_zhu_gan_zhi = 0x7f0c00cc;

  /**
   * fragment_si_zhu_gan_zhi_sennior sorts after fragment_si_zhu_gan_zhi because it is a longer
   * name with the same prefix. A field name must match its layout resource name character for
   * character, so names are used exactly as written.
   */
  public static final int fragment_si_zhu_gan_zhi_sennior = 0x7f0c00cd;

  public static final int fragment_si_zhu_gong_wei = 0x7f0c00ce;

  public static final int fragment_si_zhu_liu_tong = 0x7f0c00cf;

  public static final int fragment_si_zhu_liu_tong_tab = 0x7f0c00d0;

  /**
   * fragment_simple_info (0xd1) and fragment_simple_info1 (0xd2) are two distinct layouts. The
   * second sorts directly after the first because it only adds a trailing digit.
   */
  public static final int fragment_simple_info = 0x7f0c00d1;

  public static final int fragment_simple_info1 = 0x7f0c00d2;

  public static final int fragment_test = 0x7f0c00d3;

  public static final int fragment_tools = 0x7f0c00d4;

  /**
   * The item_ group runs from 0xd5 = 213 to 0x130 = 304, 92 entries. Its start is 175 + 38, which
   * confirms there is no gap after fragment_.
   */
  public static final int item_almanac_list1 = 0x7f0c00d5;

  public static final int item_ba_zi_library = 0x7f0c00d6;

  public static final int item_banner_image = 0x7f0c00d7;

  public static final int item_basic_info = 0x7f0c00d8;

  public static final int item_birthplace = 0x7f0c00d9;

  public static final int item_book_directory = 0x7f0c00da;

  public static final int item_book_list = 0x7f0c00db;

  public static final int item_book_read = 0x7f0c00dc;

  public static final int item_book_sub = 0x7f0c00dd;

  public static final int item_case_name = 0x7f0c00de;

  public static final int item_check_lucky_day_detail = 0x7f0c00df;

  public static final int item_check_lucky_day_second_type = 0x7f0c00e0;

  public static final int item_check_lucky_day_title = 0x7f0c00e1;

  public static final int item_color = 0x7f0c00e2;

  public static final int item_compass = 0x7f0c00e3;

  public static final int item_composing_stick = 0x7f0c00e4;

  public static final int item_composing_stick_case = 0x7f0c00e5;

  public static final int item_cs_middle_info = 0x7f0c00e6;

  public static final int item_cs_middle_info1 = 0x7f0c00e7;

  public static final int item_cs_middle_info2 = 0x7f0c00e8;

  public static final int item_cs_report_info = 0x7f0c00e9;

  public static final int item_cs_report_list = 0x7f0c00ea;

  public static final int item_cs_senior_info = 0x7f0c00eb;

  public static final int item_cs_senior_info1 = 0x7f0c00ec;

  public static final int item_cs_senior_info2 = 0x7f0c00ed;

  public static final int item_dayun = 0x7f0c00ee;

  public static final int item_detail_bottom = 0x7f0c00ef;

  public static final int item_dialog_case_func = 0x7f0c00f0;

  public static final int item_dialog_duan_shi_select = 0x7f0c00f1;

  public static final int item_dialog_wu_xing_customize = 0x7f0c00f2;

  public static final int item_divider = 0x7f0c00f3;

  public static final int item_dunjia_des = 0x7f0c00f4;

  public static final int item_feedback_history = 0x7f0c00f5;

  public static final int item_feedback_history_img = 0x7f0c00f6;

  public static final int item_feedback_img = 0x7f0c00f7;

  public static final int item_feedback_type = 0x7f0c00f8;

  public static final int item_func_example_banner = 0x7f0c00f9;

  public static final int item_hist_qm = 0x7f0c00fa;

  public static final int item_install_guide = 0x7f0c00fb;

  /**
   * item_liu_nian, item_liu_nian2 and item_liu_nian3 take 0xfc, 0xfd and 0xfe. The unsuffixed name
   * comes first and the digits follow in numeric order. item_liu_ri (0xff) comes next since 'n' <
   * 'r'.
   */
  public static final int item_liu_nian = 0x7f0c00fc;

  public static final int item_liu_nian2 = 0x7f0c00fd;

  public static final int item_liu_nian3 = 0x7f0c00fe;

  public static final int item_liu_ri = 0x7f0c00ff;

  public static final int item_liu_shi = 0x7f0c0100;

  public static final int item_liu_yue = 0x7f0c0101;

  public static final int item_love_god = 0x7f0c0102;

  public static final int item_love_god_child = 0x7f0c0103;

  public static final int item_main_tab = 0x7f0c0104;

  public static final int item_mine_setting = 0x7f0c0105;

  public static final int item_multi_chart_compare_info = 0x7f0c0106;

  public static final int item_multi_chart_table_child = 0x7f0c0107;

  public static final int item_multi_chart_table_parent = 0x7f0c0108;

  public static final int item_my_setting = 0x7f0c0109;

  public static final int item_other_tools = 0x7f0c010a;

  public static final int item_pan = 0x7f0c010b;

  public static final int item_perpetual_calendar_hour = 0x7f0c010c;

  public static final int item_personal_calendar_basic = 0x7f0c010d;

  public static final int item_popup_window_list = 0x7f0c010e;

  public static final int item_price_vip_center = 0x7f0c010f;

  public static final int item_qimen = 0x7f0c0110;

  public static final int item_qiong_tong_bao_jian = 0x7f0c0111;

  public static final int item_qm_clock = 0x7f0c0112;

  public static final int item_qm_dayun = 0x7f0c0113;

  public static final int item_qm_liunian = 0x7f0c0114;

  public static final int item_qm_yp = 0x7f0c0115;

  public static final int item_record_detail_title = 0x7f0c0116;

  public static final int item_remove_group = 0x7f0c0117;

  public static final int item_report_type_list = 0x7f0c0118;

  public static final int item_sc_detail_info = 0x7f0c0119;

  public static final int item_sc_detail_na_yin = 0x7f0c011a;

  public static final int item_sc_detail_wu_xing = 0x7f0c011b;

  /**
   * item_sc_si_zhu_info (0x11c), item_select_composing_stick_case (0x11d) and item_senior_shen_sha
   * (0x11e) show the byte-wise comparison. First 'c' < 'e' at the second letter after item_s, then
   * 'l' < 'n' at the third.
   */
  public static final int item_sc_si_zhu_info = 0x7f0c011c;

  public static final int item_select_composing_stick_case = 0x7f0c011d;

  public static final int item_senior_shen_sha = 0x7f0c011e;

  public static final int item_senior_shen_sha_chlid = 0x7f0c011f;

  public static final int item_shen_sha_tag = 0x7f0c0120;

  public static final int item_si_zhu = 0x7f0c0121;

  public static final int item_si_zhu_ba_zi = 0x7f0c0122;

  public static final int item_si_zhu_date = 0x7f0c0123;

  public static final int item_si_zhu_gan_zhi = 0x7f0c0124;

  public static final int item_si_zhu_gan_zhi_info = 0x7f0c0125;

  public static final int item_si_zhu_gan_zhi_info1 = 0x7f0c0126;

  public static final int item_si_zhu_gong_wei = 0x7f0c0127;

  public static final int item_synastry_chart_dayun = 0x7f0c0128;

  public static final int item_synastry_chart_list = 0x7f0c0129;

  public static final int item_today_fortune_telling = 0x7f0c012a;

  public static final int item_type = 0x7f0c012b;

  public static final int item_type_detail = 0x7f0c012c;

  public static final int item_vip_content = 0x7f0c012d;

  public static final int item_vip_coupon = 0x7f0c012e;

  public static final int item_vip_pay = 0x7f0c012f;

  public static final int item_wu_yun = 0x7f0c0130;

  /**
   * The jz_ group runs from 0x131 = 305 to 0x136 = 310, six entries. It follows item_ because 'j'
   * sorts after 'i'.
   */
  public static final int jz_dialog_brightness = 0x7f0c0131;

  public static final int jz_dialog_progress = 0x7f0c0132;

  public static final int jz_dialog_volume = 0x7f0c0133;

  public static final int jz_layout_clarity = 0x7f0c0134;

  public static final int jz_layout_clarity_item = 0x7f0c0135;

  public static final int jz_layout_std = 0x7f0c0136;

  /**
   * The layout_ group runs from 0x137 = 311 to 0x14d = 333, 23 entries.
   */
  public static final int layout_calender_datime = 0x7f0c0137;

  public static final int layout_cs_report_detail = 0x7f0c0138;

  public static final int layout_de_ling = 0x7f0c0139;

  public static final int layout_empty_composing_stick_record = 0x7f0c013a;

  public static final int layout_empty_view = 0x7f0c013b;

  public static final int layout_func_tips = 0x7f0c013c;

  public static final int layout_func_tips_vip = 0x7f0c013d;

  public static final int layout_list_popup_window = 0x7f0c013e;

  public static final int layout_list_popup_window1 = 0x7f0c013f;

  public static final int layout_lunar_calender_datime = 0x7f0c0140;

  public static final int layout_report_type_pop = 0x7f0c0141;

  public static final int layout_si_zhu_info = 0x7f0c0142;

  public static final int layout_si_zhu_select = 0x7f0c0143;

  /**
   * layout_tab (0x144) precedes its longer variants layout_tab_bottom, _left, _right, _segment and
   * _top (0x145 to 0x149). The variants appear in alphabetical order of their suffixes.
   * layout_tian_ follows at 0x14a because 'a' < 'i'.
   */
  public static final int layout_tab = 0x7f0c0144;

  public static final int layout_tab_bottom = 0x7f0c0145;

  public static final int layout_tab_left = 0x7f0c0146;

  public static final int layout_tab_right = 0x7f0c0147;

  public static final int layout_tab_segment = 0x7f0c0148;

  public static final int layout_tab_top = 0x7f0c0149;

  public static final int layout_tian_gan_liu_yi = 0x7f0c014a;

  public static final int layout_tian_gan_liu_yi_middle = 0x7f0c014b;

  public static final int layout_wu_xing = 0x7f0c014c;

  public static final int layout_wu_xing_simple = 0x7f0c014d;

  /**
   * The login_ group runs from 0x14e = 334 to 0x15c = 348, 15 entries. login_mine sorts last
   * because 'm' comes after the 'a', 'd' and 'i' that begin the other login_ suffixes.
   */
  public static final int login_activity_change_password = 0x7f0c014e;

  public static final int login_activity_h5_pay = 0x7f0c014f;

  public static final int login_activity_login_code = 0x7f0c0150;

  public static final int login_activity_login_index = 0x7f0c0151;

  public static final int login_activity_login_password = 0x7f0c0152;

  public static final int login_activity_register = 0x7f0c0153;

  public static final int login_activity_userinfo = 0x7f0c0154;

  public static final int login_activity_wechatpay = 0x7f0c0155;

  public static final int login_dialog_dislike = 0x7f0c0156;

  public static final int login_dialog_h5_pay_result = 0x7f0c0157;

  public static final int login_dialog_vip = 0x7f0c0158;

  public static final int login_item_mine = 0x7f0c0159;

  public static final int login_item_mine1 = 0x7f0c015a;

  public static final int login_item_vip_privilege_details = 0x7f0c015b;

  public static final int login_mine = 0x7f0c015c;

  /**
   * The material_ group runs from 0x15d = 349 to 0x16a = 362, 14 entries.
   * material_clock_period_toggle_land precedes material_clockface_textview because, after 'clock',
   * '_' sorts before 'f'.
   */
  public static final int material_chip_input_combo = 0x7f0c015d;

  public static final int material_clock_display = 0x7f0c015e;

  public static final int material_clock_display_divider = 0x7f0c015f;

  public static final int material_clock_period_toggle = 0x7f0c0160;

  public static final int material_clock_period_toggle_land = 0x7f0c0161;

  public static final int material_clockface_textview = 0x7f0c0162;

  public static final int material_clockface_view = 0x7f0c0163;

  public static final int material_radial_view_group = 0x7f0c0164;

  /**
   * material_textinput_timepicker (0x165) comes before material_time_chip (0x166) because 'tex' <
   * 'tim'. material_time_input (0x167) comes before material_timepicker (0x168) because '_' < 'p'.
   */
  public static final int material_textinput_timepicker = 0x7f0c0165;

  public static final int material_time_chip = 0x7f0c0166;

  public static final int material_time_input = 0x7f0c0167;

  public static final int material_timepicker = 0x7f0c0168;

  public static final int material_timepicker_dialog = 0x7f0c0169;

  public static final int material_timepicker_textinput_display = 0x7f0c016a;

  /**
   * The media_picker_ group runs from 0x16b = 363 to 0x172 = 370, eight entries. media_ sorts
   * ahead of mtrl_ since 'e' < 't' at the second letter.
   */
  public static final int media_picker_activity = 0x7f0c016b;

  public static final int media_picker_item = 0x7f0c016c;

  public static final int media_picker_item_row = 0x7f0c016d;

  public static final int media_picker_loading_view = 0x7f0c016e;

  public static final int media_picker_permission_tips_dialog = 0x7f0c016f;

  public static final int media_picker_popup_permission_description = 0x7f0c0170;

  public static final int media_picker_preview_image_activity = 0x7f0c0171;

  public static final int media_picker_preview_video_activity = 0x7f0c0172;

  /**
   * The mtrl_ group runs from 0x173 = 371 to 0x18f = 399, 29 entries.
   */
  public static final int mtrl_alert_dialog = 0x7f0c0173;

  public static final int mtrl_alert_dialog_actions = 0x7f0c0174;

  public static final int mtrl_alert_dialog_title = 0x7f0c0175;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c0176;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c0177;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c0178;

  public static final int mtrl_calendar_day = 0x7f0c0179;

  public static final int mtrl_calendar_day_of_week = 0x7f0c017a;

  /**
   * mtrl_calendar_day_of_week (0x17a) precedes mtrl_calendar_days_of_week (0x17b) because, after
   * 'day', '_' (0x5F) sorts before 's' (0x73). The two names differ by one letter but hold
   * different IDs, so picking the wrong one inflates a different layout.
   */
  public static final int mtrl_calendar_days_of_week = 0x7f0c017b;

  public static final int mtrl_calendar_horizontal = 0x7f0c017c;

  public static final int mtrl_calendar_month = 0x7f0c017d;

  public static final int mtrl_calendar_month_labeled = 0x7f0c017e;

  public static final int mtrl_calendar_month_navigation = 0x7f0c017f;

  public static final int mtrl_calendar_months = 0x7f0c0180;

  public static final int mtrl_calendar_vertical = 0x7f0c0181;

  public static final int mtrl_calendar_year = 0x7f0c0182;

  public static final int mtrl_layout_snackbar = 0x7f0c0183;

  public static final int mtrl_layout_snackbar_include = 0x7f0c0184;

  public static final int mtrl_navigation_rail_item = 0x7f0c0185;

  public static final int mtrl_picker_actions = 0x7f0c0186;

  public static final int mtrl_picker_dialog = 0x7f0c0187;

  public static final int mtrl_picker_fullscreen = 0x7f0c0188;

  public static final int mtrl_picker_header_dialog = 0x7f0c0189;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c018a;

  public static final int mtrl_picker_header_selection_text = 0x7f0c018b;

  public static final int mtrl_picker_header_title_text = 0x7f0c018c;

  public static final int mtrl_picker_header_toggle = 0x7f0c018d;

  public static final int mtrl_picker_text_input_date = 0x7f0c018e;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c018f;

  /**
   * The notification_ group runs from 0x190 = 400 to 0x19e = 414, 15 entries. Since 0x190 is
   * exactly 400, it is a handy checkpoint when counting fields.
   */
  public static final int notification_action = 0x7f0c0190;

  public static final int notification_action_tombstone = 0x7f0c0191;

  public static final int notification_media_action = 0x7f0c0192;

  public static final int notification_media_cancel_action = 0x7f0c0193;

  public static final int notification_template_big_media = 0x7f0c0194;

  public static final int notification_template_big_media_custom = 0x7f0c0195;

  public static final int notification_template_big_media_narrow = 0x7f0c0196;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c0197;

  public static final int notification_template_custom_big = 0x7f0c0198;

  public static final int notification_template_icon_group = 0x7f0c0199;

  public static final int notification_template_lines_media = 0x7f0c019a;

  public static final int notification_template_media = 0x7f0c019b;

  public static final int notification_template_media_custom = 0x7f0c019c;

  public static final int notification_template_part_chronometer = 0x7f0c019d;

  public static final int notification_template_part_time = 0x7f0c019e;

  /**
   * pager_navigator_layout (0x19f = 415) and its _no_scroll variant (0x1a0) come first here. pop_
   * (0x1a1, 0x1a2) and progress_dialog (0x1a3) follow, ordered by 'a' < 'o' < 'r' at the second
   * letter.
   */
  public static final int pager_navigator_layout = 0x7f0c019f;

  public static final int pager_navigator_layout_no_scroll = 0x7f0c01a0;

  public static final int pop_delete_notice = 0x7f0c01a1;

  public static final int pop_qm_hist_more = 0x7f0c01a2;

  public static final int progress_dialog = 0x7f0c01a3;

  /**
   * The qmui_ group runs from 0x1a4 = 420 to 0x1a7 = 423, four entries.
   */
  public static final int qmui_bottom_sheet_dialog = 0x7f0c01a4;

  public static final int qmui_common_list_item = 0x7f0c01a5;

  public static final int qmui_empty_view = 0x7f0c01a6;

  public static final int qmui_group_list_section_layout = 0x7f0c01a7;

  /**
   * The select_dialog_ fields take 0x1a8 to 0x1aa. splash_ (0x1ab), srl_ (0x1ac, 0x1ad) and
   * support_ (0x1ae) follow, ordered 'p' < 'r' < 'u' at the second letter.
   */
  public static final int select_dialog_item_material = 0x7f0c01a8;

  public static final int select_dialog_multichoice_material = 0x7f0c01a9;

  public static final int select_dialog_singlechoice_material = 0x7f0c01aa;

  public static final int splash_screen_view = 0x7f0c01ab;

  public static final int srl_classics_footer = 0x7f0c01ac;

  public static final int srl_classics_header = 0x7f0c01ad;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c01ae;

  /**
   * The test_ group runs from 0x1af = 431 to 0x1b8 = 440, ten entries. It sorts ahead of text_
   * since 's' < 'x' at the third letter.
   */
  public static final int test_action_chip = 0x7f0c01af;

  public static final int test_chip_zero_corner_radius = 0x7f0c01b0;

  public static final int test_design_checkbox = 0x7f0c01b1;

  public static final int test_design_radiobutton = 0x7f0c01b2;

  public static final int test_navigation_bar_item_layout = 0x7f0c01b3;

  public static final int test_reflow_chipgroup = 0x7f0c01b4;

  public static final int test_toolbar = 0x7f0c01b5;

  public static final int test_toolbar_custom_background = 0x7f0c01b6;

  public static final int test_toolbar_elevation = 0x7f0c01b7;

  public static final int test_toolbar_surface = 0x7f0c01b8;

  /**
   * The text_view_ group runs from 0x1b9 = 441 to 0x1bd = 445, five entries. Every text_view_with_
   * name precedes text_view_without_line_height because, after 'with', '_' sorts before 'o'.
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0c01b9;

  public static final int text_view_with_line_height_from_layout = 0x7f0c01ba;

  public static final int text_view_with_line_height_from_style = 0x7f0c01bb;

  public static final int text_view_with_theme_line_height = 0x7f0c01bc;

  public static final int text_view_without_line_height = 0x7f0c01bd;

  /**
   * utils_toast_view (0x1be = 446) and the four view_ entries (0x1bf to 0x1c2) are ordered 'u' <
   * 'v'. Inside the view_ run, view_toast, view_update_ and view_wheel_ follow 't' < 'u' < 'w'.
   */
  public static final int utils_toast_view = 0x7f0c01be;

  public static final int view_toast = 0x7f0c01bf;

  public static final int view_update_dialog_plentiful = 0x7f0c01c0;

  public static final int view_update_dialog_simple = 0x7f0c01c1;

  public static final int view_wheel_date_picker = 0x7f0c01c2;

  /**
   * The wheel_picker_ group runs from 0x1c3 = 451 to 0x1c9 = 457, seven entries.
   */
  public static final int wheel_picker_date = 0x7f0c01c3;

  public static final int wheel_picker_datime = 0x7f0c01c4;

  public static final int wheel_picker_linkage = 0x7f0c01c5;

  public static final int wheel_picker_lunar_calender = 0x7f0c01c6;

  public static final int wheel_picker_number = 0x7f0c01c7;

  public static final int wheel_picker_option = 0x7f0c01c8;

  public static final int wheel_picker_time = 0x7f0c01c9;

  /**
   * The yd_ group runs from 0x1ca = 458 to 0x1d0 = 464, seven entries. It comes ahead of ykfsdk_
   * because 'd' < 'k' at the second letter.
   */
  public static final int yd_activity_protocol_detail = 0x7f0c01ca;

  public static final int yd_activity_quick_login = 0x7f0c01cb;

  public static final int yd_activity_quick_login_cm = 0x7f0c01cc;

  public static final int yd_layout_loading = 0x7f0c01cd;

  public static final int yd_quick_login_body = 0x7f0c01ce;

  public static final int yd_quick_login_navigation_bar = 0x7f0c01cf;

  public static final int yd_quick_login_privacy = 0x7f0c01d0;

  /**
   * The ykfsdk_ group is the longest run, from 0x1d1 = 465 to 0x24b = 587, 123 entries.
   * ykfsdk_act_web precedes ykfsdk_activity_commonproblems because, after 'act', '_' sorts before
   * 'i'.
   */
  public static final int ykfsdk_act_web = 0x7f0c01d1;

  public static final int ykfsdk_activity_commonproblems = 0x7f0c01d2;

  public static final int ykfsdk_activity_detailproblems = 0x7f0c01d3;

  public static final int ykfsdk_dialog_quickquit = 0x7f0c01d4;

  public static final int ykfsdk_dialog_timer_quit = 0x7f0c01d5;

  public static final int ykfsdk_include_pickerview_topbar = 0x7f0c01d6;

  public static final int ykfsdk_item_chat_tag_label = 0x7f0c01d7;

  public static final int ykfsdk_item_common_questions = 0x7f0c01d8;

  public static final int ykfsdk_item_detail_question = 0x7f0c01d9;

  public static final int ykfsdk_item_fast_btn = 0x7f0c01da;

  public static final int ykfsdk_item_hint_view = 0x7f0c01db;

  public static final int ykfsdk_item_logistics_progress = 0x7f0c01dc;

  public static final int ykfsdk_item_photoview = 0x7f0c01dd;

  public static final int ykfsdk_item_question_child = 0x7f0c01de;

  public static final int ykfsdk_item_question_parent = 0x7f0c01df;

  public static final int ykfsdk_item_shop_child = 0x7f0c01e0;

  public static final int ykfsdk_item_shop_group = 0x7f0c01e1;

  public static final int ykfsdk_kf_activity_chat = 0x7f0c01e2;

  public static final int ykfsdk_kf_activity_chat_incoming_video = 0x7f0c01e3;

  public static final int ykfsdk_kf_chat_row_break_tip_rx = 0x7f0c01e4;

  public static final int ykfsdk_kf_chat_row_card = 0x7f0c01e5;

  public static final int ykfsdk_kf_chat_row_file_rx = 0x7f0c01e6;

  public static final int ykfsdk_kf_chat_row_file_tx = 0x7f0c01e7;

  public static final int ykfsdk_kf_chat_row_fileisvideo_rx = 0x7f0c01e8;

  /**
   * ykfsdk_kf_chat_row_fileisvideo_rx (0x1e8) precedes ykfsdk_kf_chat_row_fileisviedo_tx (0x1e9)
   * because the names first differ at 'd' versus 'e'. They are separate fields, so a reference
   * must match the exact name.
   */
  public static final int ykfsdk_kf_chat_row_fileisviedo_tx = 0x7f0c01e9;

  public static final int ykfsdk_kf_chat_row_iframe_rx = 0x7f0c01ea;

  public static final int ykfsdk_kf_chat_row_image_rx = 0x7f0c01eb;

  public static final int ykfsdk_kf_chat_row_image_tx = 0x7f0c01ec;

  public static final int ykfsdk_kf_chat_row_investigate_canlel_rx = 0x7f0c01ed;

  public static final int ykfsdk_kf_chat_row_investigate_success_tx = 0x7f0c01ee;

  public static final int ykfsdk_kf_chat_row_logistics_rx = 0x7f0c01ef;

  public static final int ykfsdk_kf_chat_row_logistics_tx = 0x7f0c01f0;

  public static final int ykfsdk_kf_chat_row_new_card_info_click_tx = 0x7f0c01f1;

  public static final int ykfsdk_kf_chat_row_newcard_info_tx = 0x7f0c01f2;

  public static final int ykfsdk_kf_chat_row_received_newcardinfo_rx = 0x7f0c01f3;

  public static final int ykfsdk_kf_chat_row_rich_rx = 0x7f0c01f4;

  public static final int ykfsdk_kf_chat_row_rich_tx = 0x7f0c01f5;

  public static final int ykfsdk_kf_chat_row_tabquestion_rx = 0x7f0c01f6;

  public static final int ykfsdk_kf_chat_row_text_quote_rx = 0x7f0c01f7;

  public static final int ykfsdk_kf_chat_row_text_rx = 0x7f0c01f8;

  public static final int ykfsdk_kf_chat_row_text_tx = 0x7f0c01f9;

  public static final int ykfsdk_kf_chat_row_unknown = 0x7f0c01fa;

  public static final int ykfsdk_kf_chat_row_video_rx = 0x7f0c01fb;

  public static final int ykfsdk_kf_chat_row_video_tx = 0x7f0c01fc;

  public static final int ykfsdk_kf_chat_row_voice_rx = 0x7f0c01fd;

  public static final int ykfsdk_kf_chat_row_voice_tx = 0x7f0c01fe;

  public static final int ykfsdk_kf_chat_row_xbot_form_rx = 0x7f0c01ff;

  public static final int ykfsdk_kf_chat_row_xbot_submit_tx = 0x7f0c0200;

  /**
   * ykfsdk_kf_chatlist_header (0x201) follows every ykfsdk_kf_chat_row_ entry because, after
   * 'chat', '_' (0x5F) sorts before 'l' (0x6C). That places the whole chat_row_ run first.
   */
  public static final int ykfsdk_kf_chatlist_header = 0x7f0c0201;

  public static final int ykfsdk_kf_dialog_common = 0x7f0c0202;

  public static final int ykfsdk_kf_dialog_investigate = 0x7f0c0203;

  public static final int ykfsdk_kf_dialog_loading = 0x7f0c0204;

  public static final int ykfsdk_kf_dialog_offline = 0x7f0c0205;

  public static final int ykfsdk_kf_dialog_permission = 0x7f0c0206;

  public static final int ykfsdk_kf_dialog_recorder = 0x7f0c0207;

  public static final int ykfsdk_kf_field_file_uploading = 0x7f0c0208;

  public static final int ykfsdk_kf_head_private_letter = 0x7f0c0209;

  public static final int ykfsdk_kf_investigate_item = 0x7f0c020a;

  public static final int ykfsdk_kf_investigate_list = 0x7f0c020b;

  public static final int ykfsdk_kf_item_chataddress = 0x7f0c020c;

  public static final int ykfsdk_kf_item_view_chatselect = 0x7f0c020d;

  public static final int ykfsdk_kf_layout_basepickerview = 0x7f0c020e;

  public static final int ykfsdk_kf_menu_item = 0x7f0c020f;

  public static final int ykfsdk_kf_menu_list_item = 0x7f0c0210;

  public static final int ykfsdk_kf_newpickerview_time = 0x7f0c0211;

  public static final int ykfsdk_kf_offline_edittext = 0x7f0c0212;

  public static final int ykfsdk_kf_pickerview_options = 0x7f0c0213;

  public static final int ykfsdk_kf_pickerview_time = 0x7f0c0214;

  public static final int ykfsdk_kf_pingjia_dialog = 0x7f0c0215;

  public static final int ykfsdk_kf_popupwindow_menu = 0x7f0c0216;

  public static final int ykfsdk_kf_question_item = 0x7f0c0217;

  public static final int ykfsdk_kf_question_moreitem = 0x7f0c0218;

  public static final int ykfsdk_kf_tabquestionfragment = 0x7f0c0219;

  public static final int ykfsdk_kf_tag_view = 0x7f0c021a;

  public static final int ykfsdk_kf_textview_flowlayout = 0x7f0c021b;

  public static final int ykfsdk_kf_xbot_form_city = 0x7f0c021c;

  public static final int ykfsdk_kf_xbot_form_date = 0x7f0c021d;

  public static final int ykfsdk_kf_xbot_form_file = 0x7f0c021e;

  public static final int ykfsdk_kf_xbot_form_fileitem = 0x7f0c021f;

  public static final int ykfsdk_kf_xbot_form_headnote = 0x7f0c0220;

  public static final int ykfsdk_kf_xbot_form_mulitetext = 0x7f0c0221;

  public static final int ykfsdk_kf_xbot_form_mulitselect = 0x7f0c0222;

  public static final int ykfsdk_kf_xbot_form_singleselect = 0x7f0c0223;

  public static final int ykfsdk_kf_xbot_form_singletext = 0x7f0c0224;

  public static final int ykfsdk_kf_xbot_form_submit = 0x7f0c0225;

  /**
   * ykfsdk_kf_xbotform_mulititem (0x226) sorts after all the ykfsdk_kf_xbot_form_ entries because,
   * after 'xbot', '_' sorts before 'f'.
   */
  public static final int ykfsdk_kf_xbotform_mulititem = 0x7f0c0226;

  /**
   * ykfsdk_lay_voice_to_text (0x227) precedes every ykfsdk_layout_ entry because, after 'lay', '_'
   * sorts before 'o'.
   */
  public static final int ykfsdk_lay_voice_to_text = 0x7f0c0227;

  public static final int ykfsdk_layout_bottomsheet = 0x7f0c0228;

  public static final int ykfsdk_layout_bottomsheet_progress = 0x7f0c0229;

  public static final int ykfsdk_layout_bottomsheet_video_voice = 0x7f0c022a;

  public static final int ykfsdk_layout_bottomtabquestion = 0x7f0c022b;

  public static final int ykfsdk_layout_card_button_horizontal = 0x7f0c022c;

  public static final int ykfsdk_layout_card_button_vertical = 0x7f0c022d;

  public static final int ykfsdk_layout_changerobot_bottomsheet = 0x7f0c022e;

  public static final int ykfsdk_layout_chat_withdraw = 0x7f0c022f;

  public static final int ykfsdk_layout_common_bottomsheet = 0x7f0c0230;

  public static final int ykfsdk_layout_header_common_problem = 0x7f0c0231;

  public static final int ykfsdk_layout_image_preview = 0x7f0c0232;

  public static final int ykfsdk_layout_item = 0x7f0c0233;

  public static final int ykfsdk_layout_order_text = 0x7f0c0234;

  public static final int ykfsdk_layout_question_bottomsheet = 0x7f0c0235;

  public static final int ykfsdk_layout_refresh_footer = 0x7f0c0236;

  public static final int ykfsdk_layout_video_big_empty = 0x7f0c0237;

  public static final int ykfsdk_layout_video_small_empty = 0x7f0c0238;

  public static final int ykfsdk_layout_xbot_formfragment = 0x7f0c0239;

  public static final int ykfsdk_newinclude_pickerview_topbar = 0x7f0c023a;

  public static final int ykfsdk_panel_add_layout = 0x7f0c023b;

  public static final int ykfsdk_panel_emotion_layout = 0x7f0c023c;

  public static final int ykfsdk_pop_actionsheet = 0x7f0c023d;

  public static final int ykfsdk_robot_item = 0x7f0c023e;

  public static final int ykfsdk_row_fastbtn_recevied = 0x7f0c023f;

  public static final int ykfsdk_tcp_exit_dialog = 0x7f0c0240;

  public static final int ykfsdk_titlebar = 0x7f0c0241;

  public static final int ykfsdk_useless_item_view = 0x7f0c0242;

  public static final int ykfsdk_vh_emotion_item_layout = 0x7f0c0243;

  public static final int ykfsdk_view_chat_dropdown = 0x7f0c0244;

  /**
   * The ykfsdk_ykf_ sub-run (0x245 to 0x24b) closes the class, because 'y' is the highest leading
   * letter after the ykfsdk_ prefix.
   */
  public static final int ykfsdk_ykf_chatitem_time = 0x7f0c0245;

  public static final int ykfsdk_ykf_enhance_tab_layout = 0x7f0c0246;

  public static final int ykfsdk_ykf_numclicklay = 0x7f0c0247;

  public static final int ykfsdk_ykf_read_unreadtext = 0x7f0c0248;

  public static final int ykfsdk_ykf_tab_item_layout = 0x7f0c0249;

  public static final int ykfsdk_ykf_textrx_video = 0x7f0c024a;

  /**
   * This is the last entry, 0x24b = 587. There are 588 fields and values start at 0x0000, so each
   * index from 0 to 587 is used exactly once and no two fields share an ID.
   */
  public static final int ykfsdk_ykf_videoactivity = 0x7f0c024b;

  /**
   * The private constructor blocks instantiation, so the class serves only as a namespace whose
   * constants are read statically.
   */
  private R$layout() {}
}
