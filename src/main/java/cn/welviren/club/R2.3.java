package cn.welviren.club;

 /**
  * The warning suppression is on the outer class, so it also covers both nested classes. Every
  * member here is a plain constant, so nothing in this file depends on which warnings are
  * reported.
  */
 @SuppressWarnings("ALL")
public final class R2 {
  /**
   * Each nested class groups the constants for one resource kind. A name is reached as
   * R2.style.Name. The class name, not the constant, tells you which kind an id belongs to,
   * because both classes hold plain ints.
   */
  public static final class style {
    /**
     * The style ids run from 0x1ea9 (7849) to 0x1f09 (7945) in steps of one, which gives 97
     * entries. Each value is one more than the value on the line before it.
     */
    public static final int Widget_AppCompat_Light_PopupMenu=0x1ea9;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x1eaa;
    public static final int Widget_AppCompat_Light_SearchView=0x1eab;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x1eac;
    public static final int Widget_AppCompat_ListMenuView=0x1ead;
    public static final int Widget_AppCompat_ListPopupWindow=0x1eae;
    public static final int Widget_AppCompat_ListView=0x1eaf;
    public static final int Widget_AppCompat_ListView_DropDown=0x1eb0;
    public static final int Widget_AppCompat_ListView_Menu=0x1eb1;
    public static final int Widget_AppCompat_PopupMenu=0x1eb2;
    public static final int Widget_AppCompat_PopupMenu_Overflow=0x1eb3;
    public static final int Widget_AppCompat_PopupWindow=0x1eb4;
    public static final int Widget_AppCompat_ProgressBar=0x1eb5;
    public static final int Widget_AppCompat_ProgressBar_Horizontal=0x1eb6;
    public static final int Widget_AppCompat_RatingBar=0x1eb7;
    public static final int Widget_AppCompat_RatingBar_Indicator=0x1eb8;
    public static final int Widget_AppCompat_RatingBar_Small=0x1eb9;
    public static final int Widget_AppCompat_SearchView=0x1eba;
    public static final int Widget_AppCompat_SearchView_ActionBar=0x1ebb;
    public static final int Widget_AppCompat_SeekBar=0x1ebc;
    public static final int Widget_AppCompat_SeekBar_Discrete=0x1ebd;
    public static final int Widget_AppCompat_Spinner=0x1ebe;
    public static final int Widget_AppCompat_Spinner_DropDown=0x1ebf;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x1ec0;
    public static final int Widget_AppCompat_Spinner_Underlined=0x1ec1;
    public static final int Widget_AppCompat_TextView_SpinnerItem=0x1ec2;
    public static final int Widget_AppCompat_Toolbar=0x1ec3;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x1ec4;
    public static final int Widget_Compat_NotificationActionContainer=0x1ec5;
    public static final int Widget_Compat_NotificationActionText=0x1ec6;
    public static final int Widget_Design_AppBarLayout=0x1ec7;
    public static final int Widget_Design_BottomNavigationView=0x1ec8;
    public static final int Widget_Design_BottomSheet_Modal=0x1ec9;
    public static final int Widget_Design_CollapsingToolbar=0x1eca;
    public static final int Widget_Design_FloatingActionButton=0x1ecb;
    public static final int Widget_Design_NavigationView=0x1ecc;
    public static final int Widget_Design_ScrimInsetsFrameLayout=0x1ecd;
    public static final int Widget_Design_Snackbar=0x1ece;
    public static final int Widget_Design_TabLayout=0x1ecf;
    public static final int Widget_Design_TextInputLayout=0x1ed0;
    public static final int Widget_MaterialComponents_BottomAppBar=0x1ed1;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored=0x1ed2;
    public static final int Widget_MaterialComponents_BottomNavigationView=0x1ed3;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=0x1ed4;
    public static final int Widget_MaterialComponents_BottomSheet_Modal=0x1ed5;
    public static final int Widget_MaterialComponents_Button=0x1ed6;
    public static final int Widget_MaterialComponents_Button_Icon=0x1ed7;
    public static final int Widget_MaterialComponents_Button_OutlinedButton=0x1ed8;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=0x1ed9;
    public static final int Widget_MaterialComponents_Button_TextButton=0x1eda;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=0x1edb;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=0x1edc;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon=0x1edd;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton=0x1ede;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=0x1edf;
    public static final int Widget_MaterialComponents_CardView=0x1ee0;
    public static final int Widget_MaterialComponents_Chip_Action=0x1ee1;
    public static final int Widget_MaterialComponents_Chip_Choice=0x1ee2;
    public static final int Widget_MaterialComponents_Chip_Entry=0x1ee3;
    public static final int Widget_MaterialComponents_Chip_Filter=0x1ee4;
    public static final int Widget_MaterialComponents_ChipGroup=0x1ee5;
    public static final int Widget_MaterialComponents_FloatingActionButton=0x1ee6;
    public static final int Widget_MaterialComponents_NavigationView=0x1ee7;
    public static final int Widget_MaterialComponents_Snackbar=0x1ee8;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth=0x1ee9;
    public static final int Widget_MaterialComponents_TabLayout=0x1eea;
    public static final int Widget_MaterialComponents_TabLayout_Colored=0x1eeb;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x1eec;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x1eed;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x1eee;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x1eef;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x1ef0;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x1ef1;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x1ef2;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x1ef3;
    public static final int Widget_MaterialComponents_Toolbar=0x1ef4;
    public static final int Widget_Support_CoordinatorLayout=0x1ef5;
    /**
     * The names beginning with an uppercase letter come before the lowercase ones. That matches
     * character-code order, where 'W' sorts before 'd', and the values keep rising across the
     * boundary.
     */
    public static final int WindowStyle=0x1ef6;
    public static final int dialogFullscreen=0x1ef7;
    public static final int horizontal_light_thin_divider=0x1ef8;
    public static final int item_bar_view_style=0x1ef9;
    public static final int picture_default_style=0x1efa;
    /**
     * This entry sorts before the one above it by name, yet it holds the next higher value. The
     * list follows value order, not strict name order, so code must not assume it can search these
     * names as if they were sorted.
     */
    public static final int picture_alert_dialog=0x1efb;
    public static final int rc_ac_file_manager_image_style=0x1efc;
    public static final int rc_ac_file_manager_line=0x1efd;
    public static final int rc_ac_file_manager_style=0x1efe;
    public static final int rc_ac_file_manager_title=0x1eff;
    /**
     * Crossing from 0x1eff to 0x1f00 is ordinary consecutive numbering. Nothing about the entry
     * changes at that boundary.
     */
    public static final int rc_cs_rating_bar=0x1f00;
    public static final int rc_pb_file_download_progress=0x1f01;
    public static final int time_dialog=0x1f02;
    public static final int ucrop_ImageViewWidgetIcon=0x1f03;
    public static final int ucrop_TextViewCropAspectRatio=0x1f04;
    public static final int ucrop_TextViewWidgetText=0x1f05;
    public static final int ucrop_WrapperIconState=0x1f06;
    public static final int ucrop_WrapperRotateButton=0x1f07;
    public static final int umcsdk_dialog_style=0x1f08;
    /**
     * This is the last style id, 0x1f09. A new style given the next free value would be 0x1f0a.
     * That value must stay below the range another class uses, or the two kinds would share
     * numbers.
     */
    public static final int vertical_light_thin_divider=0x1f09;
  }
  /**
   * The string ids run from 0x18a0 (6304) to 0x19cb (6603), which gives 300 entries. That range
   * lies wholly below the style range starting at 0x1ea9, so no string id equals a style id in
   * this file.
   */
  public static final class string {
    /**
     * Values must stay unique within a class. Two names with the same number would be
     * indistinguishable at runtime, and using both as case labels in one switch is a compile
     * error.
     */
    public static final int abc_action_bar_home_description=0x18a0;
    public static final int abc_action_bar_up_description=0x18a1;
    public static final int abc_action_menu_overflow_description=0x18a2;
    public static final int abc_action_mode_done=0x18a3;
    public static final int abc_activity_chooser_view_see_all=0x18a4;
    public static final int abc_activitychooserview_choose_application=0x18a5;
    public static final int abc_capital_off=0x18a6;
    public static final int abc_capital_on=0x18a7;
    public static final int abc_font_family_body_1_material=0x18a8;
    public static final int abc_font_family_body_2_material=0x18a9;
    public static final int abc_font_family_button_material=0x18aa;
    public static final int abc_font_family_caption_material=0x18ab;
    public static final int abc_font_family_display_1_material=0x18ac;
    public static final int abc_font_family_display_2_material=0x18ad;
    public static final int abc_font_family_display_3_material=0x18ae;
    public static final int abc_font_family_display_4_material=0x18af;
    public static final int abc_font_family_headline_material=0x18b0;
    public static final int abc_font_family_menu_material=0x18b1;
    public static final int abc_font_family_subhead_material=0x18b2;
    public static final int abc_font_family_title_material=0x18b3;
    public static final int abc_menu_alt_shortcut_label=0x18b4;
    public static final int abc_menu_ctrl_shortcut_label=0x18b5;
    public static final int abc_menu_delete_shortcut_label=0x18b6;
    public static final int abc_menu_enter_shortcut_label=0x18b7;
    public static final int abc_menu_function_shortcut_label=0x18b8;
    public static final int abc_menu_meta_shortcut_label=0x18b9;
    public static final int abc_menu_shift_shortcut_label=0x18ba;
    public static final int abc_menu_space_shortcut_label=0x18bb;
    public static final int abc_menu_sym_shortcut_label=0x18bc;
    public static final int abc_prepend_shortcut_label=0x18bd;
    public static final int abc_search_hint=0x18be;
    public static final int abc_searchview_description_clear=0x18bf;
    public static final int abc_searchview_description_query=0x18c0;
    public static final int abc_searchview_description_search=0x18c1;
    public static final int abc_searchview_description_submit=0x18c2;
    public static final int abc_searchview_description_voice=0x18c3;
    public static final int abc_shareactionprovider_share_with=0x18c4;
    public static final int abc_shareactionprovider_share_with_application=0x18c5;
    public static final int abc_toolbar_collapse_description=0x18c6;
    public static final int accessibility_service_description=0x18c7;
    public static final int add_widget=0x18c8;
    public static final int android_animations_lib_name=0x18c9;
    public static final int app_name=0x18ca;
    public static final int appbar_scrolling_view_behavior=0x18cb;
    public static final int appwidget_text=0x18cc;
    public static final int band_connecting=0x18cd;
    public static final int band_data_measure_tip_blood=0x18ce;
    public static final int band_data_measure_tip_heart_rate=0x18cf;
    public static final int band_index_tip=0x18d0;
    public static final int band_index_title=0x18d1;
    public static final int band_manager_tip=0x18d2;
    public static final int band_type_select_footer=0x18d3;
    public static final int bottom_sheet_behavior=0x18d4;
    public static final int character_counter_content_description=0x18d5;
    public static final int character_counter_pattern=0x18d6;
    public static final int club_detail_check_more=0x18d7;
    public static final int club_detail_coach_teach_num=0x18d8;
    public static final int club_detail_introduce=0x18d9;
    public static final int club_detail_place_holder_unopen=0x18da;
    public static final int club_detail_score=0x18db;
    public static final int club_detail_state_nor=0x18dc;
    public static final int club_detail_state_opening=0x18dd;
    public static final int club_detail_state_unopen=0x18de;
    public static final int club_detail_type_coach=0x18df;
    public static final int club_detail_type_huiji=0x18e0;
    public static final int club_detail_type_locker=0x18e1;
    public static final int club_detail_type_refinement_coachlesson=0x18e2;
    public static final int club_detail_type_shower=0x18e3;
    public static final int club_detail_type_tkcard=0x18e4;
    public static final int club_detail_type_tuanke=0x18e5;
    public static final int club_diary_publish=0x18e6;
    public static final int club_header_buy_now=0x18e7;
    public static final int club_header_leave_now=0x18e8;
    public static final int club_header_level_store=0x18e9;
    public static final int club_header_level_store_exp=0x18ea;
    public static final int club_header_level_workout=0x18eb;
    public static final int club_header_reserve=0x18ec;
    public static final int club_header_reserve_sj=0x18ed;
    public static final int club_header_reserve_tk=0x18ee;
    public static final int club_in_online_person_count=0x18ef;
    public static final int club_in_online_title=0x18f0;
    public static final int club_invite_exercise_share_rule=0x18f1;
    public static final int club_invite_exercise_title_card_info=0x18f2;
    public static final int club_leave_title=0x18f3;
    public static final int club_level_detail_role=0x18f4;
    public static final int club_level_detail_title=0x18f5;
    public static final int club_level_exp_origin_health=0x18f6;
    public static final int club_level_exp_origin_store=0x18f7;
    public static final int club_my_diary_add=0x18f8;
    public static final int club_my_note=0x18f9;
    public static final int club_my_overlord_card_usage_info=0x18fa;
    public static final int club_my_overlord_card_usage_notice=0x18fb;
    public static final int club_none_no_coach=0x18fc;
    public static final int club_none_no_member=0x18fd;
    public static final int club_none_tourist=0x18fe;
    public static final int club_ranking_sub_last_month=0x18ff;
    /**
     * The 0x1900 value follows 0x18ff in the same one-step sequence. The change in the leading hex
     * digits has no special meaning for this entry.
     */
    public static final int club_ranking_sub_this_month=0x1900;
    public static final int club_ranking_tab_1_kcal=0x1901;
    public static final int club_ranking_tab_2_weight=0x1902;
    public static final int club_ranking_tab_3_distance=0x1903;
    public static final int club_slogan_upper_case=0x1904;
    public static final int club_title_card_overlord_card_info_1=0x1905;
    public static final int club_title_card_overlord_card_info_2=0x1906;
    public static final int club_title_card_overlord_card_info_3=0x1907;
    public static final int club_title_card_overlord_card_info_4=0x1908;
    public static final int club_title_card_overlord_card_info_5=0x1909;
    public static final int club_title_card_overlord_card_info_6=0x190a;
    public static final int club_title_card_overlord_card_info_7=0x190b;
    public static final int club_title_card_overlord_card_info_8=0x190c;
    public static final int club_title_card_vigor_overcome_value_tip=0x190d;
    public static final int club_title_card_vigor_top_overcome_other_percent=0x190e;
    public static final int club_title_card_vigor_top_tip=0x190f;
    public static final int club_title_card_vigor_top_today_aver=0x1910;
    public static final int club_wait_to_lesson=0x1911;
    public static final int club_workout_life_distance=0x1912;
    public static final int club_workout_life_in_count=0x1913;
    public static final int club_workout_life_kcal=0x1914;
    public static final int club_workout_life_weight=0x1915;
    public static final int coach_detail_checkout=0x1916;
    public static final int data_body_compare_level=0x1917;
    public static final int data_body_data_unfold_detail=0x1918;
    public static final int data_body_measure_assessment=0x1919;
    public static final int data_body_measure_assessment_joints=0x191a;
    public static final int data_body_measure_assessment_stability=0x191b;
    public static final int data_body_measure_assessment_symmetry=0x191c;
    public static final int data_body_measure_basis_metabolism_inbody_low=0x191d;
    public static final int data_body_measure_basis_metabolism_inbody_normal=0x191e;
    public static final int data_body_measure_basis_metabolism_inbody_over=0x191f;
    public static final int data_body_measure_basis_metabolism_normal=0x1920;
    public static final int data_body_share_apk_down_tip=0x1921;
    public static final int data_body_share_apk_name=0x1922;
    public static final int data_body_share_title=0x1923;
    public static final int data_detail_title_expend_coach=0x1924;
    public static final int data_detail_title_expend_total=0x1925;
    public static final int data_detail_title_expend_tuanke=0x1926;
    public static final int data_detail_title_sport_have=0x1927;
    public static final int data_detail_title_sport_havenot=0x1928;
    public static final int data_expend_no_data=0x1929;
    public static final int data_expend_no_data_1=0x192a;
    public static final int data_expend_no_data_no_login=0x192b;
    public static final int data_history_button=0x192c;
    public static final int data_main_title_body=0x192d;
    public static final int data_main_title_expend=0x192e;
    public static final int data_trend_title=0x192f;
    public static final int data_trend_type_bmi=0x1930;
    public static final int data_trend_type_fatty=0x1931;
    public static final int data_trend_type_muscle=0x1932;
    public static final int data_trend_type_weight=0x1933;
    public static final int dialog_btn_cancel=0x1934;
    public static final int dialog_btn_confirm=0x1935;
    public static final int dialog_btn_ok=0x1936;
    public static final int dialog_btn_to_sign_in=0x1937;
    public static final int et_count_int_rule=0x1938;
    public static final int fab_transformation_scrim_behavior=0x1939;
    public static final int fab_transformation_sheet_behavior=0x193a;
    public static final int fm_user_body_bmi_toast=0x193b;
    public static final int gif_tag=0x193c;
    public static final int hide_bottom_view_on_scroll_behavior=0x193d;
    public static final int home_bottom_club=0x193e;
    public static final int home_bottom_data=0x193f;
    public static final int home_bottom_index=0x1940;
    public static final int home_bottom_self=0x1941;
    public static final int home_city_select_title=0x1942;
    public static final int home_club_more=0x1943;
    public static final int home_club_near=0x1944;
    public static final int home_coach_score_level=0x1945;
    public static final int home_coach_sells_count=0x1946;
    public static final int home_daily_share_title=0x1947;
    public static final int home_loc_city_def=0x1948;
    public static final int home_loc_ing=0x1949;
    public static final int home_loc_ing_failed=0x194a;
    public static final int home_loc_reload=0x194b;
    public static final int home_loc_title=0x194c;
    public static final int home_member_card_sells_count=0x194d;
    public static final int home_more_buy_coach_title=0x194e;
    public static final int home_more_buy_course_title=0x194f;
    public static final int home_more_buy_membership_title=0x1950;
    public static final int home_more_buy_title=0x1951;
    public static final int home_more_club_item_price=0x1952;
    public static final int home_multi_club=0x1953;
    public static final int home_near_title_buy_card_for_other=0x1954;
    public static final int home_near_title_coach=0x1955;
    public static final int home_near_title_member_card=0x1956;
    public static final int home_near_title_refinement_lesson=0x1957;
    public static final int home_near_title_store_activity=0x1958;
    public static final int home_near_title_tuanke=0x1959;
    public static final int home_search_cancel=0x195a;
    public static final int home_search_input=0x195b;
    public static final int home_share_daily_qrcode_tip=0x195c;
    public static final int home_share_data=0x195d;
    public static final int home_tuanke_month_sells_count=0x195e;
    public static final int home_unreview_lesson_dialog_tip_0=0x195f;
    public static final int home_unreview_lesson_dialog_tip_1=0x1960;
    public static final int hor_date_today=0x1961;
    public static final int illegal_date=0x1962;
    public static final int jg_channel_name_p_default=0x1963;
    public static final int jg_channel_name_p_high=0x1964;
    public static final int jg_channel_name_p_low=0x1965;
    public static final int jg_channel_name_p_min=0x1966;
    public static final int leave_date_select=0x1967;
    public static final int leave_days_count=0x1968;
    public static final int leave_days_zero=0x1969;
    public static final int leave_des=0x196a;
    public static final int leave_record_list=0x196b;
    public static final int leave_start_date=0x196c;
    public static final int leave_submit_success=0x196d;
    public static final int listview_header_hint_normal=0x196e;
    public static final int listview_header_hint_release=0x196f;
    public static final int listview_header_last_time=0x1970;
    public static final int listview_loading=0x1971;
    public static final int loading_data_failed=0x1972;
    public static final int loading_dialog_def_msg=0x1973;
    public static final int loading_done=0x1974;
    public static final int login_forget_pwd=0x1975;
    public static final int login_forget_pwd_ok=0x1976;
    public static final int login_get_verify_code=0x1977;
    public static final int login_hint_phone=0x1978;
    public static final int login_hint_pwd=0x1979;
    public static final int login_open_register_agree_tip=0x197a;
    public static final int login_open_register_btn=0x197b;
    public static final int login_open_register_club_belong_title=0x197c;
    public static final int login_open_register_club_hint=0x197d;
    public static final int login_open_register_club_store_title=0x197e;
    public static final int login_open_register_club_title=0x197f;
    public static final int login_open_register_exit=0x1980;
    public static final int login_open_register_permission_location_tip=0x1981;
    public static final int login_open_register_protocol=0x1982;
    public static final int login_open_register_tip=0x1983;
    public static final int login_open_register_v_code=0x1984;
    public static final int login_open_register_vcode_btn=0x1985;
    public static final int login_open_register_vcode_hint=0x1986;
    public static final int login_open_register_vcode_phone_hint=0x1987;
    public static final int login_open_register_vcode_protocol=0x1988;
    public static final int login_open_register_vcode_title=0x1989;
    public static final int login_open_register_welcome=0x198a;
    public static final int login_pwd_hint=0x198b;
    public static final int login_pwd_vaild=0x198c;
    public static final int login_quick_sign_in=0x198d;
    public static final int login_sign_up=0x198e;
    public static final int login_sign_up_deal=0x198f;
    public static final int login_sign_up_now=0x1990;
    public static final int login_tip_error_phone=0x1991;
    public static final int login_tip_phone=0x1992;
    public static final int login_tip_pwd=0x1993;
    public static final int login_tip_verify_code=0x1994;
    public static final int login_tourist=0x1995;
    public static final int login_type_pwd=0x1996;
    public static final int login_type_verify_code=0x1997;
    public static final int member_card_detail_buy_now=0x1998;
    public static final int member_card_detail_intro=0x1999;
    public static final int member_card_detail_memberrights=0x199a;
    public static final int moment_action_user_state_not_correct=0x199b;
    public static final int moment_detail_topic_not_found=0x199c;
    public static final int moment_exit_publish_tip=0x199d;
    public static final int moment_media_pic_preview_download_error=0x199e;
    public static final int moment_media_pic_preview_download_start=0x199f;
    public static final int moment_media_pic_preview_download_success=0x19a0;
    public static final int moment_media_pic_preview_save_havenot_permissions=0x19a1;
    public static final int moment_media_pic_preview_save_msg=0x19a2;
    public static final int moments_behaivor_failed=0x19a3;
    public static final int moments_detail_publish_comment_btm_hint=0x19a4;
    public static final int moments_list_hot_comment_more=0x19a5;
    public static final int moments_list_more_menu_favo=0x19a6;
    public static final int moments_list_more_menu_mutual_star=0x19a7;
    public static final int moments_list_more_menu_report=0x19a8;
    public static final int moments_list_more_menu_star=0x19a9;
    public static final int moments_list_more_menu_unfavo=0x19aa;
    public static final int moments_list_more_menu_unstar=0x19ab;
    public static final int moments_sunpig=0x19ac;
    public static final int moments_tab_activities=0x19ad;
    public static final int moments_tab_main=0x19ae;
    public static final int moments_tab_stars=0x19af;
    public static final int moments_user_index_nondata_recently_moment=0x19b0;
    public static final int moments_user_index_nondata_recently_moment_other=0x19b1;
    public static final int moments_user_index_title_btn_blocklist=0x19b2;
    public static final int moments_user_index_title_btn_edit=0x19b3;
    public static final int moments_user_index_title_btn_follow=0x19b4;
    public static final int moments_user_index_title_btn_followed=0x19b5;
    public static final int moments_user_index_title_btn_msg=0x19b6;
    public static final int msg_box_dialog_cancel=0x19b7;
    public static final int msg_box_dialog_confirm=0x19b8;
    public static final int msg_box_dialog_understand=0x19b9;
    public static final int msg_box_fast_read=0x19ba;
    public static final int msg_box_fast_read_not_necessary=0x19bb;
    public static final int msg_box_fast_read_reconfirm=0x19bc;
    public static final int msg_box_module_business=0x19bd;
    public static final int msg_box_module_coach=0x19be;
    public static final int msg_box_module_detail_del_item=0x19bf;
    public static final int msg_box_module_detail_sys_title=0x19c0;
    public static final int msg_box_module_follower=0x19c1;
    public static final int msg_box_module_follower_detail_btn_unfollow=0x19c2;
    public static final int msg_box_module_follower_detail_tip=0x19c3;
    public static final int msg_box_module_follower_detail_title=0x19c4;
    public static final int msg_box_module_likes_tip_0=0x19c5;
    public static final int msg_box_module_likes_tip_1=0x19c6;
    public static final int msg_box_module_likes_tip_start=0x19c7;
    public static final int msg_box_module_order=0x19c8;
    public static final int msg_box_module_other=0x19c9;
    public static final int msg_box_module_private_chat=0x19ca;
    /**
     * This is the last string id, 0x19cb. The sequence has no gaps, so counting from 0x18a0 gives
     * each entry's position. For example, the entry at offset 0x20 from the start is 0x18c0,
     * abc_searchview_description_query.
     */
    public static final int msg_box_module_received_likes=0x19cb;
  }
}
