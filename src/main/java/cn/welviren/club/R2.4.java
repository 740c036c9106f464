package cn.welviren.club;

/**
 * Three groups of int constants live here, each in its own unbroken run, and the runs never
 * overlap. The id run is 0xaa8–0xb07 (2728–2823), integer is 0x1587–0x15a6 (5511–5542) and layout
 * is 0x1779–0x189e (6009–6302). So a number taken from one group matches no field in the other
 * two. Every field is static final with a constant initializer, so javac copies the number into
 * each class that reads it. A changed value reaches those classes only after they are recompiled.
 * The same rule lets these fields serve as switch case labels, where two equal values in one
 * switch would not compile.
 */
public final class R2 {
    /**
     * Names are kept in plain character order: capitals first, then names starting with an
     * underscore, then lower case. Values rise by exactly one per line. That gives 96 names, since
     * 0xb07 − 0xaa8 + 1 = 2823 − 2728 + 1 = 96. To insert a name in its sorted place and keep both
     * rules, every later value must move up by one. The gap before integer's first value, 5511 −
     * 2823 − 1 = 2687 unused numbers, leaves room for that.
     */
    public static final class id {
        /**
         * The id run starts here at 0xaa8 = 2728, the lowest number in this class.
         */
        public static final int ALT=0xaa8;
        public static final int BallBeat=0xaa9;
        public static final int BallClipRotate=0xaaa;
        public static final int BallClipRotateMultiple=0xaab;
        public static final int BallClipRotatePulse=0xaac;
        public static final int BallGridBeat=0xaad;
        public static final int BallGridPulse=0xaae;
        public static final int BallPulse=0xaaf;
        public static final int BallPulseRise=0xab0;
        public static final int BallPulseSync=0xab1;
        public static final int BallRotate=0xab2;
        public static final int BallScale=0xab3;
        public static final int BallScaleMultiple=0xab4;
        public static final int BallScaleRipple=0xab5;
        public static final int BallScaleRippleMultiple=0xab6;
        public static final int BallSpinFadeLoader=0xab7;
        public static final int BallTrianglePath=0xab8;
        public static final int BallZigZag=0xab9;
        public static final int BallZigZagDeflect=0xaba;
        /**
         * C, CE, CTRL, CubeTransition and EC fall here only by character order. 'E' (69) sorts
         * before 'T' (84), and 'T' sorts before 'u' (117), so CTRL comes before CubeTransition.
         */
        public static final int C=0xabb;
        public static final int CE=0xabc;
        public static final int CTRL=0xabd;
        public static final int CubeTransition=0xabe;
        public static final int EC=0xabf;
        public static final int FUNCTION=0xac0;
        public static final int LineScale=0xac1;
        public static final int LineScaleParty=0xac2;
        public static final int LineScalePulseOut=0xac3;
        public static final int LineScalePulseOutRapid=0xac4;
        public static final int LineSpinFadeLoader=0xac5;
        public static final int META=0xac6;
        public static final int Pacman=0xac7;
        public static final int SC=0xac8;
        public static final int SCE=0xac9;
        public static final int SHIFT=0xaca;
        public static final int SYM=0xacb;
        public static final int SemiCircleSpin=0xacc;
        public static final int SquareSpin=0xacd;
        public static final int TriangleSkewSpin=0xace;
        /**
         * '_' (95) sorts after every capital (up to 90) and before every lower-case letter (from
         * 97). That is why these four sit between TriangleSkewSpin and the abacs_ names. They
         * differ only in the last digit, 0 to 3, and take the consecutive values 0xacf–0xad2.
         */
        public static final int _fm_user_data_home_0=0xacf;
        public static final int _fm_user_data_home_1=0xad0;
        public static final int _fm_user_data_home_2=0xad1;
        public static final int _fm_user_data_home_3=0xad2;
        /**
         * Lower-case names start here and run to the end of the group. Names that share a prefix
         * stay together only because they sort together.
         */
        public static final int abacs_btn_band_remind_cycle=0xad3;
        public static final int abacs_picker_hour=0xad4;
        public static final int abacs_picker_min=0xad5;
        public static final int abacs_root=0xad6;
        public static final int abacs_switch_button=0xad7;
        public static final int abb_btn_unbind=0xad8;
        public static final int abb_iv_scan_cover=0xad9;
        public static final int abb_load_iv=0xada;
        public static final int abb_scan_device_list=0xadb;
        public static final int abb_tv_scan_device=0xadc;
        public static final int abdm_btn_air_upgrade=0xadd;
        public static final int abdm_btn_band_settings=0xade;
        public static final int abdm_btn_find_band=0xadf;
        public static final int abdm_btn_unbind=0xae0;
        public static final int abdm_iv_band_avatar=0xae1;
        public static final int abdm_refresh_layout=0xae2;
        public static final int abdm_tv_band_state=0xae3;
        public static final int abdm_tv_fireware_version=0xae4;
        public static final int abdm_tv_type_name=0xae5;
        public static final int abdm_unbind_root=0xae6;
        public static final int abhd_refresh_layout=0xae7;
        public static final int abhdd_frame_layout=0xae8;
        public static final int abhrad_chart_area_bar_chart_band=0xae9;
        public static final int abhrad_chart_area_btn_select_date=0xaea;
        public static final int abhrad_chart_area_root=0xaeb;
        public static final int abhrad_chart_area_tv_tip=0xaec;
        public static final int abhrad_chart_area_tv_unit=0xaed;
        public static final int abhrad_grid_detail=0xaee;
        public static final int abhrdd_header_root=0xaef;
        public static final int abhrdd_iv_near_measure_flag=0xaf0;
        public static final int abhrdd_near_measure_root=0xaf1;
        public static final int abhrdd_refresh_layout=0xaf2;
        public static final int abhrdd_single_measure_loading_anim=0xaf3;
        public static final int abhrdd_single_measure_loading_root=0xaf4;
        public static final int abhrdd_single_measure_loading_tip=0xaf5;
        public static final int abhrdd_tv_near_measure=0xaf6;
        public static final int abhrdd_tv_real_time_measure=0xaf7;
        public static final int abhrdd_tv_single_measure=0xaf8;
        public static final int abrac_recycler_view=0xaf9;
        public static final int abrac_root=0xafa;
        public static final int abrh_btn_select_heart_rate_alarm=0xafb;
        public static final int abrh_btn_select_long_set_alert=0xafc;
        public static final int abrh_select_heart_rate_alarm_root=0xafd;
        public static final int abrh_select_long_set_alert_root=0xafe;
        public static final int abrh_switch_heart_rate_alarm=0xaff;
        public static final int abrh_switch_long_set_alert=0xb00;
        public static final int abrs_btn_band_remind_alarm_clock=0xb01;
        public static final int abrs_btn_band_remind_app=0xb02;
        public static final int abrs_btn_band_remind_healthy=0xb03;
        public static final int abrs_root=0xb04;
        public static final int abrs_switch_button_call_phone=0xb05;
        public static final int abrs_switch_button_sms=0xb06;
        /**
         * This is the last id value, 0xb07 = 2823. The next taken number in this class is
         * integer's first, 0x1587.
         */
        public static final int abs_btn_band_remind=0xb07;
    }

    /**
     * The layout group holds 294 names, 0x1779–0x189e: 6302 − 6009 + 1 = 294. They are one apart
     * and in character order. A name prefix does not form a block. likeview follows
     * layout_widget_load_more because 'a' sorts before 'i' at the second letter.
     */
    public static final class layout {
        /**
         * This is the first layout value, 0x1779 = 6009. It is 0x1779 − 0xb07 − 1 = 6009 − 2823 −
         * 1 = 3185 above the end of the id run.
         */
        public static final int layout_dialog_marathon_type_1=0x1779;
        public static final int layout_dialog_marathon_type_2=0x177a;
        public static final int layout_dialog_moment_publish_review=0x177b;
        public static final int layout_dialog_privacy_agreement_update_201912=0x177c;
        public static final int layout_dialog_rating_lesson=0x177d;
        public static final int layout_dialog_share=0x177e;
        public static final int layout_dialog_str_wheel=0x177f;
        public static final int layout_dialog_tip_unreview_lesson=0x1780;
        public static final int layout_fm_band_alarm_clock_cycle=0x1781;
        public static final int layout_fm_band_remind_app=0x1782;
        public static final int layout_fm_body_data_trend=0x1783;
        public static final int layout_fm_checkout_select_coupon=0x1784;
        public static final int layout_fm_club_header=0x1785;
        public static final int layout_fm_club_header_level=0x1786;
        public static final int layout_fm_cur_club_main=0x1787;
        public static final int layout_fm_cur_clubs=0x1788;
        public static final int layout_fm_home=0x1789;
        public static final int layout_fm_home_more=0x178a;
        public static final int layout_fm_home_more_club=0x178b;
        public static final int layout_fm_home_more_search=0x178c;
        public static final int layout_fm_home_near=0x178d;
        public static final int layout_fm_lesson_detail_coach=0x178e;
        public static final int layout_fm_lesson_detail_lesson_commet=0x178f;
        public static final int layout_fm_lesson_detail_tuanke=0x1790;
        public static final int layout_fm_lesson_detail_tuanke_detail=0x1791;
        public static final int layout_fm_lesson_detail_tuanke_header=0x1792;
        public static final int layout_fm_lesson_sort=0x1793;
        public static final int layout_fm_level_detail=0x1794;
        public static final int layout_fm_mine_badge=0x1795;
        public static final int layout_fm_moment_activities=0x1796;
        public static final int layout_fm_moment_home=0x1797;
        public static final int layout_fm_moment_home_index=0x1798;
        public static final int layout_fm_moments_main=0x1799;
        public static final int layout_fm_moments_stars=0x179a;
        public static final int layout_fm_order_all=0x179b;
        public static final int layout_fm_order_checkout_product_coachs=0x179c;
        public static final int layout_fm_order_checkout_product_membership_card=0x179d;
        public static final int layout_fm_order_checkout_product_shower=0x179e;
        public static final int layout_fm_pic_pre=0x179f;
        public static final int layout_fm_products=0x17a0;
        public static final int layout_fm_ranking_sub_kcal=0x17a1;
        public static final int layout_fm_reserve_bottom_btn=0x17a2;
        public static final int layout_fm_reserve_coach=0x17a3;
        public static final int layout_fm_reserve_tuanke=0x17a4;
        public static final int layout_fm_search_sth=0x17a5;
        public static final int layout_fm_share_daily=0x17a6;
        public static final int layout_fm_share_data=0x17a7;
        public static final int layout_fm_sunpig_loading=0x17a8;
        public static final int layout_fm_sunpig_moments=0x17a9;
        public static final int layout_fm_tourist_state=0x17aa;
        public static final int layout_fm_use_coupon=0x17ab;
        public static final int layout_fm_user_body_bmi_toast=0x17ac;
        public static final int layout_fm_user_body_measure=0x17ad;
        public static final int layout_fm_user_data=0x17ae;
        public static final int layout_fm_user_data_bar_chart=0x17af;
        public static final int layout_fm_user_data_expend=0x17b0;
        /**
         * The digits at the end sort after "expend" because 'h' comes after 'e' at the first
         * differing letter. Their numeric value plays no part in the order.
         */
        public static final int layout_fm_user_data_home_181224=0x17b1;
        public static final int layout_fm_user_exercise_history=0x17b2;
        public static final int layout_fm_user_self=0x17b3;
        public static final int layout_fm_user_self_2nd=0x17b4;
        public static final int layout_gz_toast=0x17b5;
        public static final int layout_header_comment_detail=0x17b6;
        public static final int layout_list_no_load_more=0x17b7;
        public static final int layout_login_phone_and_verifycode=0x17b8;
        public static final int layout_mask_guide_moment_home_red1_190716=0x17b9;
        public static final int layout_member_card_detail_header=0x17ba;
        public static final int layout_moment_home_title_tab=0x17bb;
        public static final int layout_need_login_frame=0x17bc;
        public static final int layout_normal_title_nag=0x17bd;
        public static final int layout_normal_title_nag_moment_detail=0x17be;
        public static final int layout_order_pay_count=0x17bf;
        public static final int layout_order_pay_header=0x17c0;
        public static final int layout_order_pay_redpacket_using_detail=0x17c1;
        public static final int layout_order_pay_way=0x17c2;
        public static final int layout_pic_preview=0x17c3;
        public static final int layout_popup_dialog_moment_home_title=0x17c4;
        public static final int layout_popup_dialog_moments_item_block=0x17c5;
        public static final int layout_popupwindow_newer_gift=0x17c6;
        public static final int layout_pw_bottom_list=0x17c7;
        public static final int layout_pw_dialog=0x17c8;
        public static final int layout_pw_number_wheel=0x17c9;
        public static final int layout_pw_real_time_measure=0x17ca;
        public static final int layout_pw_redeem_code=0x17cb;
        public static final int layout_pw_search=0x17cc;
        public static final int layout_pw_ver_upgrade=0x17cd;
        public static final int layout_pw_ver_upgrade_ldd=0x17ce;
        public static final int layout_pw_version_upgrade=0x17cf;
        public static final int layout_redeem_verify_input=0x17d0;
        public static final int layout_reserve_info_empty=0x17d1;
        public static final int layout_share_badge_list_wall=0x17d2;
        public static final int layout_share_badge_wall_1907=0x17d3;
        public static final int layout_share_invite_exercise=0x17d4;
        public static final int layout_simple_empty_1=0x17d5;
        /**
         * These three names differ only in the final digit and hold 0x17d6, 0x17d7 and 0x17d8 in
         * that order.
         */
        public static final int layout_simple_item_0=0x17d6;
        public static final int layout_simple_item_1=0x17d7;
        public static final int layout_simple_item_2=0x17d8;
        /**
         * layout_simple_refres_list_activity comes before layout_simple_refresh_list_0 because,
         * after the shared "refres", '_' (95) sorts before 'h' (104). Renaming either one changes
         * the order, and with it the values of every name in between.
         */
        public static final int layout_simple_refres_list_activity=0x17d9;
        public static final int layout_simple_refresh_list_0=0x17da;
        public static final int layout_sunpig_daily_share_content_bottom=0x17db;
        public static final int layout_sunpig_daily_share_data_content_bottom=0x17dc;
        public static final int layout_tablayout_item=0x17dd;
        public static final int layout_tag_fm_home_detail_header_layout=0x17de;
        public static final int layout_tag_fm_home_near2nd_coach=0x17df;
        public static final int layout_tag_fm_near2nd_coach=0x17e0;
        public static final int layout_widget_load_more=0x17e1;
        public static final int likeview=0x17e2;
        public static final int listview_footer=0x17e3;
        public static final int listview_header=0x17e4;
        public static final int meituan_item_header=0x17e5;
        public static final int mtrl_layout_snackbar=0x17e6;
        public static final int mtrl_layout_snackbar_include=0x17e7;
        public static final int notification_action=0x17e8;
        public static final int notification_action_tombstone=0x17e9;
        public static final int notification_media_action=0x17ea;
        public static final int notification_media_cancel_action=0x17eb;
        public static final int notification_template_big_media=0x17ec;
        public static final int notification_template_big_media_custom=0x17ed;
        public static final int notification_template_big_media_narrow=0x17ee;
        public static final int notification_template_big_media_narrow_custom=0x17ef;
        public static final int notification_template_custom_big=0x17f0;
        public static final int notification_template_icon_group=0x17f1;
        public static final int notification_template_lines_media=0x17f2;
        public static final int notification_template_media=0x17f3;
        public static final int notification_template_media_custom=0x17f4;
        public static final int notification_template_part_chronometer=0x17f5;
        public static final int notification_template_part_time=0x17f6;
        public static final int picture_activity_external_preview=0x17f7;
        public static final int picture_activity_video_play=0x17f8;
        public static final int picture_album_folder_item=0x17f9;
        public static final int picture_alert_dialog=0x17fa;
        public static final int picture_audio_dialog=0x17fb;
        public static final int picture_camera_pop_layout=0x17fc;
        public static final int picture_empty=0x17fd;
        public static final int picture_image_grid_item=0x17fe;
        public static final int picture_image_preview=0x17ff;
        public static final int picture_item_camera=0x1800;
        public static final int picture_preview=0x1801;
        public static final int picture_selector=0x1802;
        public static final int picture_selector_activity_external_preview=0x1803;
        public static final int picture_title_bar=0x1804;
        public static final int picture_wind_base_dialog_xml=0x1805;
        public static final int picture_window_folder=0x1806;
        public static final int pull_to_refresh_head=0x1807;
        public static final int push_notification=0x1808;
        public static final int rc_ac_albums=0x1809;
        public static final int rc_ac_camera=0x180a;
        public static final int rc_ac_file_download=0x180b;
        public static final int rc_ac_file_list=0x180c;
        public static final int rc_ac_file_manager=0x180d;
        public static final int rc_ac_file_preview_content=0x180e;
        public static final int rc_ac_picture_pager=0x180f;
        public static final int rc_ac_webview=0x1810;
        public static final int rc_activity_forward_select=0x1811;
        public static final int rc_base_activity_layout=0x1812;
        public static final int rc_camera=0x1813;
        public static final int rc_combine_webview=0x1814;
        public static final int rc_conversation_notification_container=0x1815;
        public static final int rc_cs_alert_human_evaluation=0x1816;
        public static final int rc_cs_alert_robot_evaluation=0x1817;
        public static final int rc_cs_alert_warning=0x1818;
        public static final int rc_cs_evaluate=0x1819;
        public static final int rc_cs_item_single_choice=0x181a;
        public static final int rc_cs_leave_message=0x181b;
        public static final int rc_cs_single_choice_layout=0x181c;
        public static final int rc_dialog_bottom=0x181d;
        public static final int rc_dialog_fire_hint=0x181e;
        public static final int rc_dialog_popup_options=0x181f;
        public static final int rc_dialog_popup_options_item=0x1820;
        public static final int rc_dialog_popup_prompt=0x1821;
        public static final int rc_dialog_popup_prompt_warning=0x1822;
        public static final int rc_dialog_video_image=0x1823;
        public static final int rc_ext_actions_container=0x1824;
        public static final int rc_ext_emoji_grid_view=0x1825;
        public static final int rc_ext_emoji_item=0x1826;
        public static final int rc_ext_emoji_pager=0x1827;
        public static final int rc_ext_emoticon_tab_container=0x1828;
        public static final int rc_ext_emoticon_tab_item=0x1829;
        public static final int rc_ext_extension_bar=0x182a;
        public static final int rc_ext_indicator=0x182b;
        public static final int rc_ext_input_edit_text=0x182c;
        public static final int rc_ext_menu_container=0x182d;
        public static final int rc_ext_phrases_list_item=0x182e;
        public static final int rc_ext_phrases_pager=0x182f;
        public static final int rc_ext_plugin_grid_view=0x1830;
        public static final int rc_ext_plugin_item=0x1831;
        public static final int rc_ext_plugin_pager=0x1832;
        public static final int rc_ext_root_menu_item=0x1833;
        public static final int rc_ext_sub_menu_container=0x1834;
        public static final int rc_ext_sub_menu_item=0x1835;
        public static final int rc_ext_voice_input=0x1836;
        public static final int rc_fr_conversation=0x1837;
        public static final int rc_fr_conversation_member_list=0x1838;
        public static final int rc_fr_conversationlist=0x1839;
        public static final int rc_fr_dialog_alter=0x183a;
        public static final int rc_fr_file_list=0x183b;
        public static final int rc_fr_image=0x183c;
        public static final int rc_fr_messagelist=0x183d;
        public static final int rc_fr_photo=0x183e;
        public static final int rc_fr_public_service_inf=0x183f;
        public static final int rc_fr_public_service_search=0x1840;
        public static final int rc_fr_public_service_sub_list=0x1841;
        public static final int rc_fragment_base_setting=0x1842;
        public static final int rc_gif_preview=0x1843;
        public static final int rc_icon_rt_location_marker=0x1844;
        public static final int rc_input_pager_layout=0x1845;
        public static final int rc_item_app_service_conversation=0x1846;
        public static final int rc_item_base_conversation=0x1847;
        public static final int rc_item_combine_message=0x1848;
        public static final int rc_item_conversation=0x1849;
        public static final int rc_item_conversation_member=0x184a;
        public static final int rc_item_destruct_text_message=0x184b;
        public static final int rc_item_discussion_conversation=0x184c;
        public static final int rc_item_discussion_notification_message=0x184d;
        public static final int rc_item_file_message=0x184e;
        public static final int rc_item_gif_message=0x184f;
        public static final int rc_item_group_conversation=0x1850;
        public static final int rc_item_group_information_notification_message=0x1851;
        public static final int rc_item_hq_voice_message=0x1852;
        public static final int rc_item_image_message=0x1853;
        public static final int rc_item_information_notification_message=0x1854;
        public static final int rc_item_location_message=0x1855;
        public static final int rc_item_message=0x1856;
        public static final int rc_item_new_message_divider=0x1857;
        public static final int rc_item_preview_fragment=0x1858;
        public static final int rc_item_progress=0x1859;
        public static final int rc_item_public_service_conversation=0x185a;
        public static final int rc_item_public_service_input_menu=0x185b;
        public static final int rc_item_public_service_input_menu_item=0x185c;
        public static final int rc_item_public_service_input_menus=0x185d;
        public static final int rc_item_public_service_list=0x185e;
        public static final int rc_item_public_service_message=0x185f;
        public static final int rc_item_public_service_multi_rich_content_message=0x1860;
        public static final int rc_item_public_service_rich_content_message=0x1861;
        public static final int rc_item_public_service_search=0x1862;
        public static final int rc_item_rich_content_message=0x1863;
        public static final int rc_item_sight_message=0x1864;
        public static final int rc_item_system_conversation=0x1865;
        public static final int rc_item_text_message=0x1866;
        public static final int rc_item_text_message_evaluate=0x1867;
        public static final int rc_item_voice_message=0x1868;
        public static final int rc_layout_network_unavailable=0x1869;
        public static final int rc_listitem_forward_select_member=0x186a;
        public static final int rc_location_marker_info_window=0x186b;
        public static final int rc_location_preview_activity=0x186c;
        public static final int rc_location_preview_activity_2d=0x186d;
        public static final int rc_location_real_time_activity=0x186e;
        public static final int rc_location_real_time_activity_2d=0x186f;
        public static final int rc_location_search_activity=0x1870;
        public static final int rc_location_search_item=0x1871;
        public static final int rc_location_search_title_bar=0x1872;
        public static final int rc_map_nearby_info_item=0x1873;
        public static final int rc_mention_list_item=0x1874;
        public static final int rc_mention_members=0x1875;
        public static final int rc_message_reference=0x1876;
        public static final int rc_notification_realtime_location=0x1877;
        public static final int rc_pic_popup_window=0x1878;
        public static final int rc_picprev_activity=0x1879;
        public static final int rc_picsel_activity=0x187a;
        public static final int rc_picsel_catalog_listview=0x187b;
        public static final int rc_picsel_grid_camera=0x187c;
        public static final int rc_picsel_grid_item=0x187d;
        public static final int rc_picsel_preview=0x187e;
        public static final int rc_plugin_location_activity=0x187f;
        public static final int rc_plugin_location_activity_2d=0x1880;
        public static final int rc_refresh_list_view=0x1881;
        public static final int rc_share_location_message=0x1882;
        public static final int rc_test_conversation=0x1883;
        public static final int rc_test_conversationlist=0x1884;
        public static final int rc_view_reference=0x1885;
        public static final int rc_wi_block=0x1886;
        public static final int rc_wi_block_popup=0x1887;
        public static final int rc_wi_file_list_adapter=0x1888;
        public static final int rc_wi_notice=0x1889;
        public static final int rc_wi_vo_popup=0x188a;
        public static final int select_dialog_item_material=0x188b;
        public static final int select_dialog_multichoice_material=0x188c;
        public static final int select_dialog_singlechoice_material=0x188d;
        public static final int split_layout_fm_home_near_list_product=0x188e;
        public static final int support_simple_spinner_dropdown_item=0x188f;
        public static final int tab_item_layout=0x1890;
        public static final int ucrop_activity_photobox=0x1891;
        public static final int ucrop_aspect_ratio=0x1892;
        public static final int ucrop_controls=0x1893;
        public static final int ucrop_layout_rotate_wheel=0x1894;
        public static final int ucrop_layout_scale_wheel=0x1895;
        public static final int ucrop_picture_activity_multi_cutting=0x1896;
        public static final int ucrop_picture_gf_adapter_edit_list=0x1897;
        public static final int ucrop_view=0x1898;
        public static final int umcsdk_login_auth=0x1899;
        public static final int umcsdk_login_auth_dialog=0x189a;
        public static final int umcsdk_login_btn=0x189b;
        public static final int vertical_page_view=0x189c;
        public static final int view_footer=0x189d;
        /**
         * This is the last layout value, 0x189e = 6302, the highest number in this class.
         */
        public static final int view_snappingstepper=0x189e;
    }

    /**
     * The integer group holds 32 names, 0x1587–0x15a6 (5511–5542), one apart and in character
     * order. Its values lie between the id and layout runs. 6009 − 5542 − 1 = 466 numbers stay
     * unused below layout's first value.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur=0x1587;
        public static final int abc_config_activityShortDur=0x1588;
        public static final int app_bar_elevation_anim_duration=0x1589;
        public static final int bottom_sheet_slide_duration=0x158a;
        public static final int cancel_button_image_alpha=0x158b;
        public static final int config_tooltipAnimTime=0x158c;
        public static final int design_snackbar_text_max_lines=0x158d;
        public static final int design_tab_indicator_anim_duration_ms=0x158e;
        public static final int hide_password_duration=0x158f;
        public static final int mtrl_btn_anim_delay_ms=0x1590;
        public static final int mtrl_btn_anim_duration_ms=0x1591;
        public static final int mtrl_chip_anim_duration=0x1592;
        public static final int mtrl_tab_indicator_anim_duration_ms=0x1593;
        public static final int rc_audio_aac_encoding_bit_rate=0x1594;
        public static final int rc_audio_encoding_bit_rate=0x1595;
        public static final int rc_audio_wb_encoding_bit_rate=0x1596;
        public static final int rc_chatroom_first_pull_message_count=0x1597;
        public static final int rc_custom_service_evaluation_interval=0x1598;
        public static final int rc_extension_emoji_count_per_page=0x1599;
        public static final int rc_extension_plugin_count_per_page=0x159a;
        public static final int rc_gifmsg_auto_download_size=0x159b;
        public static final int rc_image_quality=0x159c;
        public static final int rc_image_size=0x159d;
        public static final int rc_max_message_selected_count=0x159e;
        public static final int rc_max_original_image_size=0x159f;
        public static final int rc_message_recall_edit_interval=0x15a0;
        public static final int rc_message_recall_interval=0x15a1;
        public static final int rc_read_receipt_request_interval=0x15a2;
        public static final int rc_resume_file_transfer_size_each_slice=0x15a3;
        public static final int show_password_duration=0x15a4;
        public static final int status_bar_notification_info_maxnum=0x15a5;
        /**
         * This is the last integer value, 0x15a6 = 5542. It stays below layout's first value
         * 0x1779, so growing this group by up to 466 names keeps the runs apart.
         */
        public static final int ucrop_progress_loading_anim_time=0x15a6;
    }
}
