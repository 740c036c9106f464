package cn.welviren.club;

/**
 * Every field in this class and its nested classes is a public static final int set from a
 * literal, so each one is a compile-time constant expression. The compiler copies the number into
 * every class that reads it instead of reading the field at run time. After changing a value here,
 * recompile every class that uses it, or that class keeps the old number.
 */
final public class R2 {
    /**
     * The single value 55 is below every number in bool and color, so it cannot clash with them.
     */
    final public static class attr {
        public static final int RCCornerRadius = 55;
    }

    /**
     * Holds 24 constants, 941 through 964 (964 − 941 + 1 = 24), listed in name order. Adding a
     * field at the end with the next number, 965, would repeat the first value in color.
     */
    final public static class bool {
        public static final int abc_action_bar_embed_tabs = 941;
        public static final int abc_allow_stacked_button_bar = 942;
        public static final int abc_config_actionMenuItemAllCaps = 943;
        public static final int mtrl_btn_textappearance_all_caps = 944;
        public static final int rc_enable_automatic_download_voice_msg = 945;
        public static final int rc_enable_mentioned_message = 946;
        public static final int rc_enable_message_recall = 947;
        public static final int rc_enable_reference_message = 948;
        public static final int rc_enable_send_combine_message = 949;
        public static final int rc_enable_sync_read_status = 950;
        public static final int rc_extension_history = 951;
        public static final int rc_is_show_warning_notification = 952;
        public static final int rc_location_2D = 953;
        public static final int rc_media_selector_contain_video = 954;
        public static final int rc_open_destruct_plugin = 955;
        public static final int rc_open_https_certificate = 956;
        public static final int rc_play_audio_continuous = 957;
        public static final int rc_q_storage_mode_enable = 958;
        public static final int rc_read_receipt = 959;
        public static final int rc_set_java_script_enabled = 960;
        public static final int rc_sound_in_foreground = 961;
        public static final int rc_stop_custom_service_when_quit = 962;
        public static final int rc_typing_status = 963;
        /**
         * This is the highest bool value. The color group starts at the next number, 965.
         */
        public static final int rc_wipe_out_notification_message = 964;
    }

    /**
     * Holds 418 constants, 965 through 1382 (1382 − 965 + 1 = 418). Each value is one more than
     * the field above it, so the position in this list fixes the number.
     */
    final public static class color {
        public static final int abc_background_cache_hint_selector_material_dark = 965;
        public static final int abc_background_cache_hint_selector_material_light = 966;
        public static final int abc_btn_colored_borderless_text_material = 967;
        public static final int abc_btn_colored_text_material = 968;
        public static final int abc_color_highlight_material = 969;
        public static final int abc_hint_foreground_material_dark = 970;
        public static final int abc_hint_foreground_material_light = 971;
        public static final int abc_input_method_navigation_guard = 972;
        public static final int abc_primary_text_disable_only_material_dark = 973;
        public static final int abc_primary_text_disable_only_material_light = 974;
        public static final int abc_primary_text_material_dark = 975;
        public static final int abc_primary_text_material_light = 976;
        public static final int abc_search_url_text = 977;
        public static final int abc_search_url_text_normal = 978;
        public static final int abc_search_url_text_pressed = 979;
        public static final int abc_search_url_text_selected = 980;
        public static final int abc_secondary_text_material_dark = 981;
        public static final int abc_secondary_text_material_light = 982;
        public static final int abc_tint_btn_checkable = 983;
        public static final int abc_tint_default = 984;
        public static final int abc_tint_edittext = 985;
        public static final int abc_tint_seek_thumb = 986;
        public static final int abc_tint_spinner = 987;
        public static final int abc_tint_switch_track = 988;
        public static final int accent_material_dark = 989;
        public static final int accent_material_light = 990;
        public static final int bacground = 991;
        public static final int background_floating_material_dark = 992;
        public static final int background_floating_material_light = 993;
        public static final int background_material_dark = 994;
        public static final int background_material_light = 995;
        public static final int bar_grey = 996;
        public static final int bar_grey_90 = 997;
        public static final int black = 998;
        public static final int blue = 999;
        public static final int bright_foreground_disabled_material_dark = 1000;
        public static final int bright_foreground_disabled_material_light = 1001;
        public static final int bright_foreground_inverse_material_dark = 1002;
        public static final int bright_foreground_inverse_material_light = 1003;
        public static final int bright_foreground_material_dark = 1004;
        public static final int bright_foreground_material_light = 1005;
        public static final int button_material_dark = 1006;
        public static final int button_material_light = 1007;
        public static final int cardview_dark_background = 1008;
        public static final int cardview_light_background = 1009;
        public static final int cardview_shadow_end_color = 1010;
        public static final int cardview_shadow_start_color = 1011;
        /**
         * Names are ordered character by character, not as words. 'A' and 'P' sort before '_', so
         * colorAccent, colorPrimary and colorPrimaryDark (1012 to 1014) come before color_2d2d2d
         * (1015), even though the shorter prefix reads the same.
         */
        public static final int colorAccent = 1012;
        public static final int colorPrimary = 1013;
        public static final int colorPrimaryDark = 1014;
        public static final int color_2d2d2d = 1015;
        public static final int color_2e2d2d = 1016;
        public static final int color_3e3c30 = 1017;
        public static final int color_3f3c30 = 1018;
        public static final int color_403c30 = 1019;
        /**
         * Digits in names are compared as characters, not as numbers. color_4d (1020) comes after
         * color_403c30 (1019) because '4' matches and then 'd' sorts after '0'.
         */
        public static final int color_4d = 1020;
        public static final int color_4f4b40 = 1021;
        public static final int color_523636 = 1022;
        public static final int color_53 = 1023;
        public static final int color_5e4219 = 1024;
        public static final int color_69 = 1025;
        public static final int color_765000 = 1026;
        public static final int color_81b6ff = 1027;
        public static final int color_88522a = 1028;
        public static final int color_888888 = 1029;
        public static final int color_99a2b8 = 1030;
        public static final int color_a37e3f = 1031;
        public static final int color_a47a26 = 1032;
        public static final int color_a78241 = 1033;
        public static final int color_b18d45 = 1034;
        public static final int color_b58c44 = 1035;
        public static final int color_bdb197 = 1036;
        public static final int color_black = 1037;
        public static final int color_black_20 = 1038;
        public static final int color_black_alpha_500 = 1039;
        public static final int color_black_alpha_700 = 1040;
        public static final int color_black_alpha_80 = 1041;
        public static final int color_c1c1c1 = 1042;
        public static final int color_c9c9c9 = 1043;
        public static final int color_club_card_more = 1044;
        public static final int color_club_card_single = 1045;
        public static final int color_d9e2f3 = 1046;
        public static final int color_dd9878 = 1047;
        public static final int color_e0e7f5 = 1048;
        public static final int color_e1e1e1 = 1049;
        public static final int color_e1e5ff = 1050;
        public static final int color_e6e6e6 = 1051;
        public static final int color_e7ba85 = 1052;
        public static final int color_ececec = 1053;
        public static final int color_ededed = 1054;
        public static final int color_f0 = 1055;
        public static final int color_f1cc98 = 1056;
        public static final int color_f2 = 1057;
        public static final int color_f2f2fc = 1058;
        public static final int color_f4f4f4 = 1059;
        public static final int color_f67107 = 1060;
        public static final int color_fa = 1061;
        public static final int color_fad594 = 1062;
        public static final int color_fbf8f1 = 1063;
        public static final int color_fdd225 = 1064;
        public static final int color_fdd226 = 1065;
        public static final int color_ffefd0 = 1066;
        public static final int color_fff0c5 = 1067;
        public static final int color_fff5c6 = 1068;
        public static final int color_flow_tag_product_band = 1069;
        public static final int color_fm_home_item_label = 1070;
        public static final int color_gold_4_ranking_sub = 1071;
        public static final int color_grey_100 = 1072;
        public static final int color_grey_200 = 1073;
        public static final int color_grey_201 = 1074;
        public static final int color_grey_300 = 1075;
        public static final int color_grey_310 = 1076;
        public static final int color_grey_360 = 1077;
        public static final int color_grey_400 = 1078;
        public static final int color_grey_430 = 1079;
        public static final int color_grey_500 = 1080;
        public static final int color_grey_501 = 1081;
        public static final int color_grey_502 = 1082;
        public static final int color_grey_510 = 1083;
        public static final int color_grey_600 = 1084;
        public static final int color_grey_650 = 1085;
        /**
         * Here too, digit suffixes follow character order, not numeric order. color_grey_70 (1086)
         * comes after color_grey_650 (1085) because '7' sorts after '6', and before color_grey_700
         * (1087) because the shorter name is a prefix of the longer one. A field such as
         * color_grey_100 appears much earlier (1072).
         */
        public static final int color_grey_70 = 1086;
        public static final int color_grey_700 = 1087;
        public static final int color_grey_710 = 1088;
        public static final int color_grey_711 = 1089;
        /**
         * For the same reason, color_grey_78 (1090) sits between color_grey_711 and
         * color_grey_780, not next to color_grey_70.
         */
        public static final int color_grey_78 = 1090;
        public static final int color_grey_780 = 1091;
        public static final int color_grey_80 = 1092;
        public static final int color_grey_800 = 1093;
        public static final int color_grey_830 = 1094;
        public static final int color_grey_850 = 1095;
        public static final int color_grey_88 = 1096;
        public static final int color_grey_89 = 1097;
        public static final int color_grey_90 = 1098;
        public static final int color_grey_900 = 1099;
        public static final int color_list_item_hover = 1100;
        public static final int color_login_register_2e3542 = 1101;
        public static final int color_login_register_btn = 1102;
        public static final int color_login_register_btn_33000000 = 1103;
        public static final int color_login_register_btn_border = 1104;
        public static final int color_login_register_float = 1105;
        public static final int color_login_register_protocol = 1106;
        public static final int color_login_register_protocol_light = 1107;
        public static final int color_main_theme = 1108;
        public static final int color_main_theme_dark = 1109;
        public static final int color_mine_data_analyze = 1110;
        public static final int color_mine_data_time = 1111;
        public static final int color_moment_main_nickname = 1112;
        public static final int color_moment_user_index_theme = 1113;
        public static final int color_moment_user_index_theme_dark = 1114;
        public static final int color_moment_user_index_theme_dark_dfdfdft = 1115;
        public static final int color_moment_user_index_theme_dark_txt = 1116;
        public static final int color_my_redpacket_list_price = 1117;
        public static final int color_orange = 1118;
        public static final int color_orange_fm_club_header = 1119;
        public static final int color_order_detail_pay_now = 1120;
        public static final int color_order_pay_head_price = 1121;
        public static final int color_order_share_button = 1122;
        public static final int color_red_coupon_list = 1123;
        public static final int color_reserve_lesson_select_date = 1124;
        public static final int color_search_et_backgroud = 1125;
        public static final int color_search_list_item_state_soild_green = 1126;
        public static final int color_search_list_item_state_soild_grey = 1127;
        public static final int color_search_list_item_state_soild_red = 1128;
        public static final int color_search_list_item_state_storke_green = 1129;
        public static final int color_search_list_item_state_storke_grey = 1130;
        public static final int color_search_list_item_state_storke_red = 1131;
        public static final int color_seat_select_date = 1132;
        public static final int color_share_white = 1133;
        public static final int color_theme_6bd687 = 1134;
        public static final int color_theme_e86737 = 1135;
        public static final int color_theme_enterprise_account = 1136;
        public static final int color_white = 1137;
        public static final int color_white_alpha_160 = 1138;
        public static final int color_white_alpha_20 = 1139;
        public static final int color_white_alpha_400 = 1140;
        public static final int color_white_alpha_490 = 1141;
        public static final int color_white_alpha_51 = 1142;
        public static final int color_white_alpha_64 = 1143;
        public static final int color_white_alpha_700 = 1144;
        public static final int cpb_blue = 1145;
        public static final int cpb_blue_dark = 1146;
        public static final int cpb_complete_state_selector = 1147;
        public static final int cpb_error_state_selector = 1148;
        public static final int cpb_green = 1149;
        public static final int cpb_green_dark = 1150;
        public static final int cpb_grey = 1151;
        public static final int cpb_idle_state_selector = 1152;
        public static final int cpb_red = 1153;
        public static final int cpb_red_dark = 1154;
        public static final int cpb_white = 1155;
        public static final int default_indexBar_selectedTextColor = 1156;
        public static final int default_indexBar_textColor = 1157;
        public static final int design_bottom_navigation_shadow_color = 1158;
        public static final int design_default_color_primary = 1159;
        public static final int design_default_color_primary_dark = 1160;
        public static final int design_error = 1161;
        public static final int design_fab_shadow_end_color = 1162;
        public static final int design_fab_shadow_mid_color = 1163;
        public static final int design_fab_shadow_start_color = 1164;
        public static final int design_fab_stroke_end_inner_color = 1165;
        public static final int design_fab_stroke_end_outer_color = 1166;
        public static final int design_fab_stroke_top_inner_color = 1167;
        public static final int design_fab_stroke_top_outer_color = 1168;
        public static final int design_snackbar_background_color = 1169;
        public static final int design_tint_password_toggle = 1170;
        public static final int dim_foreground_disabled_material_dark = 1171;
        public static final int dim_foreground_disabled_material_light = 1172;
        public static final int dim_foreground_material_dark = 1173;
        public static final int dim_foreground_material_light = 1174;
        public static final int error_color_material_dark = 1175;
        public static final int error_color_material_light = 1176;
        public static final int foreground_material_dark = 1177;
        public static final int foreground_material_light = 1178;
        public static final int heng_line = 1179;
        public static final int highlighted_text_material_dark = 1180;
        public static final int highlighted_text_material_light = 1181;
        public static final int hintColor = 1182;
        public static final int holidayColor = 1183;
        public static final int home_picture_mask = 1184;
        public static final int image_overlay_false = 1185;
        public static final int image_overlay_true = 1186;
        public static final int line_color = 1187;
        public static final int lunarTextColor = 1188;
        public static final int material_blue_grey_800 = 1189;
        public static final int material_blue_grey_900 = 1190;
        public static final int material_blue_grey_950 = 1191;
        public static final int material_deep_teal_200 = 1192;
        public static final int material_deep_teal_500 = 1193;
        public static final int material_grey_100 = 1194;
        public static final int material_grey_300 = 1195;
        public static final int material_grey_50 = 1196;
        public static final int material_grey_600 = 1197;
        public static final int material_grey_800 = 1198;
        public static final int material_grey_850 = 1199;
        public static final int material_grey_900 = 1200;
        public static final int mtrl_bottom_nav_colored_item_tint = 1201;
        public static final int mtrl_bottom_nav_item_tint = 1202;
        public static final int mtrl_btn_bg_color_disabled = 1203;
        public static final int mtrl_btn_bg_color_selector = 1204;
        public static final int mtrl_btn_ripple_color = 1205;
        public static final int mtrl_btn_stroke_color_selector = 1206;
        public static final int mtrl_btn_text_btn_ripple_color = 1207;
        public static final int mtrl_btn_text_color_disabled = 1208;
        public static final int mtrl_btn_text_color_selector = 1209;
        public static final int mtrl_btn_transparent_bg_color = 1210;
        public static final int mtrl_chip_background_color = 1211;
        public static final int mtrl_chip_close_icon_tint = 1212;
        public static final int mtrl_chip_ripple_color = 1213;
        public static final int mtrl_chip_text_color = 1214;
        public static final int mtrl_fab_ripple_color = 1215;
        public static final int mtrl_scrim_color = 1216;
        public static final int mtrl_tabs_colored_ripple_color = 1217;
        public static final int mtrl_tabs_icon_color_selector = 1218;
        public static final int mtrl_tabs_icon_color_selector_colored = 1219;
        public static final int mtrl_tabs_legacy_text_color_selector = 1220;
        public static final int mtrl_tabs_ripple_color = 1221;
        public static final int mtrl_text_btn_text_color_selector = 1222;
        public static final int mtrl_textinput_default_box_stroke_color = 1223;
        public static final int mtrl_textinput_disabled_color = 1224;
        public static final int mtrl_textinput_filled_box_default_background_color = 1225;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1226;
        public static final int notification_action_color_filter = 1227;
        public static final int notification_icon_bg_color = 1228;
        public static final int notification_material_background_media_default_color = 1229;
        public static final int picture_list_text_color = 1230;
        public static final int picture_preview_text_color = 1231;
        public static final int pointColor = 1232;
        public static final int primary_dark_material_dark = 1233;
        public static final int primary_dark_material_light = 1234;
        public static final int primary_material_dark = 1235;
        public static final int primary_material_light = 1236;
        public static final int primary_text_default_material_dark = 1237;
        public static final int primary_text_default_material_light = 1238;
        public static final int primary_text_disabled_material_dark = 1239;
        public static final int primary_text_disabled_material_light = 1240;
        /**
         * Uppercase letters sort before lowercase ones, so rc_EmoticonTab_bg_select_color (1241)
         * comes ahead of every rc_ name that continues with a lowercase letter, starting with
         * rc_ad_file_list_no_select_file_text_state (1242).
         */
        public static final int rc_EmoticonTab_bg_select_color = 1241;
        public static final int rc_ad_file_list_no_select_file_text_state = 1242;
        public static final int rc_ad_file_list_select_file_text_state = 1243;
        public static final int rc_btn_file_list_send = 1244;
        public static final int rc_common_phrases_bg_color = 1245;
        public static final int rc_common_phrases_divider_color = 1246;
        public static final int rc_common_phrases_list_item_color = 1247;
        public static final int rc_common_phrases_stroke_color = 1248;
        public static final int rc_common_phrases_title_color = 1249;
        public static final int rc_conversation_list_divider_color = 1250;
        public static final int rc_conversation_top_bg = 1251;
        public static final int rc_destruct_voice_color = 1252;
        public static final int rc_divider_color = 1253;
        public static final int rc_divider_line = 1254;
        public static final int rc_draft_color = 1255;
        public static final int rc_emoji_grid_item_bg = 1256;
        public static final int rc_ext_root_menu_item_text_color = 1257;
        public static final int rc_ext_sub_menu_item_text_color = 1258;
        public static final int rc_extension_normal = 1259;
        public static final int rc_input_bg = 1260;
        public static final int rc_input_gap_color = 1261;
        public static final int rc_location_text = 1262;
        public static final int rc_main_theme = 1263;
        public static final int rc_map_list_divider_color = 1264;
        public static final int rc_map_list_text_color = 1265;
        public static final int rc_map_list_text_grey_color = 1266;
        public static final int rc_map_search_highlight_color = 1267;
        public static final int rc_map_send_enabled = 1268;
        public static final int rc_map_send_not_enabled = 1269;
        public static final int rc_mentioned_color = 1270;
        public static final int rc_message_user_name = 1271;
        public static final int rc_new_message_divider_text_color = 1272;
        public static final int rc_normal_bg = 1273;
        public static final int rc_notice_normal = 1274;
        public static final int rc_notice_text = 1275;
        public static final int rc_notice_warning = 1276;
        public static final int rc_notification_bg = 1277;
        public static final int rc_picprev_toolbar_transparent = 1278;
        public static final int rc_picsel_catalog_shadow = 1279;
        public static final int rc_picsel_grid_mask = 1280;
        public static final int rc_picsel_grid_mask_pressed = 1281;
        public static final int rc_picsel_toolbar = 1282;
        public static final int rc_picsel_toolbar_send_disable = 1283;
        public static final int rc_picsel_toolbar_send_normal = 1284;
        public static final int rc_picsel_toolbar_send_pressed = 1285;
        public static final int rc_picsel_toolbar_send_text_disable = 1286;
        public static final int rc_picsel_toolbar_send_text_normal = 1287;
        public static final int rc_picsel_toolbar_transparent = 1288;
        public static final int rc_plugins_bg = 1289;
        public static final int rc_popup_dialog_list_divider_color = 1290;
        public static final int rc_popup_dialog_prompt_cancel_color = 1291;
        public static final int rc_popup_dialog_prompt_clear_color = 1292;
        public static final int rc_popup_dialog_prompt_ok_color = 1293;
        public static final int rc_popup_dialog_text_color = 1294;
        public static final int rc_read_receipt_status = 1295;
        public static final int rc_reference_bar_bg_color = 1296;
        public static final int rc_reference_color_gray_text = 1297;
        public static final int rc_reference_color_white = 1298;
        public static final int rc_reference_content_color = 1299;
        public static final int rc_reference_normal_text_color = 1300;
        public static final int rc_reference_received_mark_bg = 1301;
        public static final int rc_reference_received_title = 1302;
        public static final int rc_reference_sent_mark_bg = 1303;
        public static final int rc_reference_sent_title = 1304;
        public static final int rc_reference_text_link_color = 1305;
        public static final int rc_rich_content = 1306;
        public static final int rc_rich_title = 1307;
        public static final int rc_text_color_primary = 1308;
        public static final int rc_text_color_primary_inverse = 1309;
        public static final int rc_text_color_secondary = 1310;
        public static final int rc_text_color_tertiary = 1311;
        public static final int rc_text_voice = 1312;
        public static final int rc_voice_cancel = 1313;
        public static final int rc_voice_color = 1314;
        public static final int rc_voice_color_left = 1315;
        public static final int rc_voice_color_right = 1316;
        public static final int rc_voip_check_disable = 1317;
        public static final int rc_voip_check_enable = 1318;
        public static final int rc_web_progress_bar = 1319;
        public static final int ripple_material_dark = 1320;
        public static final int ripple_material_light = 1321;
        public static final int secondary_text_default_material_dark = 1322;
        public static final int secondary_text_default_material_light = 1323;
        public static final int secondary_text_disabled_material_dark = 1324;
        public static final int secondary_text_disabled_material_light = 1325;
        /**
         * selectCircleColor (1326) follows secondary_text_disabled_material_light (1325). At the
         * third character 'l' sorts after 'c', while the capital 'C' later in the name has no
         * effect on where it goes.
         */
        public static final int selectCircleColor = 1326;
        public static final int selector_color_daily_share_button_left = 1327;
        public static final int selector_color_invite_user_exercise_bottom_button = 1328;
        public static final int selector_home_bottom_txtcolor = 1329;
        public static final int selector_moment_home_title_tab = 1330;
        public static final int selector_profile_complete_rb_txtcolor = 1331;
        public static final int selector_ranking_sub_list_index = 1332;
        public static final int selector_ranking_title_rb_text = 1333;
        public static final int selector_reserve_coach_time_period_text = 1334;
        public static final int selector_user_appraise_tag = 1335;
        public static final int sharetext = 1336;
        public static final int solarTextColor = 1337;
        public static final int switch_thumb_disabled_material_dark = 1338;
        public static final int switch_thumb_disabled_material_light = 1339;
        public static final int switch_thumb_material_dark = 1340;
        public static final int switch_thumb_material_light = 1341;
        public static final int switch_thumb_normal_material_dark = 1342;
        public static final int switch_thumb_normal_material_light = 1343;
        public static final int tab_color_false = 1344;
        public static final int tab_color_true = 1345;
        public static final int text1 = 1346;
        public static final int text2 = 1347;
        public static final int tooltip_background_dark = 1348;
        public static final int tooltip_background_light = 1349;
        public static final int transparent = 1350;
        public static final int transparent_db = 1351;
        public static final int transparent_white = 1352;
        public static final int ucrop_color_crop_background = 1353;
        public static final int ucrop_color_default_crop_frame = 1354;
        public static final int ucrop_color_default_crop_grid = 1355;
        public static final int ucrop_color_default_dimmed = 1356;
        public static final int ucrop_color_default_logo = 1357;
        public static final int ucrop_color_grey = 1358;
        public static final int ucrop_color_progress_wheel_line = 1359;
        public static final int ucrop_color_statusbar = 1360;
        public static final int ucrop_color_toolbar = 1361;
        public static final int ucrop_color_toolbar_widget = 1362;
        public static final int ucrop_color_widget = 1363;
        public static final int ucrop_color_widget_active = 1364;
        public static final int ucrop_color_widget_background = 1365;
        public static final int ucrop_color_widget_text = 1366;
        public static final int ucrop_scale_text_view_selector = 1367;
        /**
         * The umcsdk_ names (1368 to 1380) come after every ucrop_ name (1353 to 1367) because 'm'
         * sorts after 'c' at the second character.
         */
        public static final int umcsdk_blue = 1368;
        public static final int umcsdk_color_bg = 1369;
        public static final int umcsdk_color_black = 1370;
        public static final int umcsdk_color_free_text = 1371;
        public static final int umcsdk_color_gray_clause = 1372;
        public static final int umcsdk_color_line = 1373;
        public static final int umcsdk_color_title_text = 1374;
        public static final int umcsdk_color_version_text = 1375;
        public static final int umcsdk_config_bg = 1376;
        public static final int umcsdk_red = 1377;
        public static final int umcsdk_transparent = 1378;
        public static final int umcsdk_white = 1379;
        public static final int umcsdk_yellow = 1380;
        /**
         * white (1381) comes after the umcsdk_ block because 'w' sorts after 'u', and workdayColor
         * (1382) comes after white because 'o' sorts after 'h'.
         */
        public static final int white = 1381;
        /**
         * This is the highest value in the file. A new constant placed after it without changing
         * any other number would take 1383. Putting a new name anywhere earlier in the list would
         * push up the number of every field below it.
         */
        public static final int workdayColor = 1382;
    }
}
