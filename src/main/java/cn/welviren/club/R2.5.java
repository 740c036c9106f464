package cn.welviren.club;

/**
 * Holds view identifiers as compile-time int constants. Each field is static final with a constant
 * initializer, so the compiler copies the number into every class that reads it. Changing a value
 * here does not reach callers that are already compiled until they are recompiled as well.
 */
public final class R2 {
    /**
     * Because these are constant expressions, they can be used as switch case labels and as
     * annotation arguments. Java rejects a switch that has two equal case labels, so giving two
     * names the same value would break any switch that lists both.
     */
    public static final class id {
        /**
         * Values start here and rise by exactly one per line, in the order the names are listed.
         * That order is ascending by character code, so an uppercase letter and '_' sort before
         * lowercase letters. For example, dataBinding comes before data_analyze, and homeAsUp
         * before home_city. Putting a new name in its sorted place means shifting every later
         * value, and each shifted value then disagrees with copies already compiled elsewhere.
         */
        public static final int arcld_refresh_layout = 0x00000cb4;
        public static final int arcll_h5_to_native_refresh_layout = 0x00000cb5;
        public static final int arcll_member_refresh_layout = 0x00000cb6;
        public static final int arcll_overlord_card_refresh_layout = 0x00000cb7;
        public static final int arcll_refresh_layout = 0x00000cb8;
        /**
         * The arr_ name sorts after every arcl* name because 'c' comes before 'r'. The values
         * follow that order, going from 0x00000cb8 to 0x00000cb9.
         */
        public static final int arr_refresh_layout = 0x00000cb9;
        public static final int ars_ranking_tab_layout = 0x00000cba;
        public static final int ars_ranking_title = 0x00000cbb;
        public static final int ars_ranking_view_pager = 0x00000cbc;
        public static final int ars_root = 0x00000cbd;
        public static final int ars_title_btn_back = 0x00000cbe;
        public static final int ars_title_rb_left = 0x00000cbf;
        public static final int ars_title_rb_right = 0x00000cc0;
        public static final int arv_bottom_btn_next = 0x00000cc1;
        public static final int arv_et_input_redeem = 0x00000cc2;
        public static final int arv_redeem_rule = 0x00000cc3;
        /**
         * as_search_* comes before asc_* because '_' (0x5F) has a lower character code than 'c'
         * (0x63).
         */
        public static final int as_search_recycler_view = 0x00000cc4;
        public static final int as_search_root_view = 0x00000cc5;
        public static final int as_search_title_btn_cancel = 0x00000cc6;
        public static final int as_search_title_et_content = 0x00000cc7;
        public static final int as_search_title_layout_content = 0x00000cc8;
        public static final int asc_btn_coin_market = 0x00000cc9;
        public static final int asc_btn_task_more = 0x00000cca;
        public static final int asc_refresh_layout = 0x00000ccb;
        public static final int asc_task_list = 0x00000ccc;
        public static final int asc_title_shimmer_root = 0x00000ccd;
        public static final int asc_title_tv_detail = 0x00000cce;
        public static final int asch_refresh_layout = 0x00000ccf;
        public static final int asct_refresh_layout = 0x00000cd0;
        public static final int asds_bottom_button_left = 0x00000cd1;
        public static final int asds_bottom_button_right = 0x00000cd2;
        public static final int asds_bottom_button_root = 0x00000cd3;
        public static final int asds_bottom_button_toggle = 0x00000cd4;
        public static final int asds_btm_share_platform_layout = 0x00000cd5;
        public static final int asds_content_title_layout = 0x00000cd6;
        public static final int asds_daily_club = 0x00000cd7;
        public static final int asds_fm_root = 0x00000cd8;
        public static final int asds_iv_blur_bg = 0x00000cd9;
        public static final int asds_iv_blur_bg_veil = 0x00000cda;
        public static final int asds_iv_content_cover = 0x00000cdb;
        public static final int asds_iv_user_profile_avatar = 0x00000cdc;
        public static final int asds_layout_content = 0x00000cdd;
        public static final int asds_layout_content_bottom = 0x00000cde;
        public static final int asds_layout_content_card = 0x00000cdf;
        public static final int asds_layout_content_root = 0x00000ce0;
        public static final int asds_layout_iv_content_incorrect = 0x00000ce1;
        public static final int asds_layout_tv_club_store = 0x00000ce2;
        public static final int asds_layout_tv_content_correct = 0x00000ce3;
        public static final int asds_layout_user_profile = 0x00000ce4;
        public static final int ass_seat_btn_reserve = 0x00000ce5;
        public static final int ass_seat_seat_table_root = 0x00000ce6;
        public static final int ass_seat_tv_lesson_date = 0x00000ce7;
        public static final int ass_seat_tv_lesson_pos = 0x00000ce8;
        public static final int ass_seat_tv_seat_pos = 0x00000ce9;
        public static final int ass_seat_tv_seat_price = 0x00000cea;
        public static final int ass_seat_tv_tk_price = 0x00000ceb;
        public static final int ast_refresh_layout = 0x00000cec;
        /**
         * async is the one plain word among the as* names. It takes the next value in sequence and
         * has nothing in common with its neighbours beyond that.
         */
        public static final int async = 0x00000ced;
        public static final int atedc_btn_confirm = 0x00000cee;
        public static final int atedc_cont_rv_calendar = 0x00000cef;
        public static final int atedc_cont_tv_current_month = 0x00000cf0;
        public static final int atedc_rv_rules = 0x00000cf1;
        public static final int atedc_tv_redpacket_reminder = 0x00000cf2;
        public static final int aubm_fm_root = 0x00000cf3;
        public static final int aubmh_line_chart = 0x00000cf4;
        public static final int aubmh_pull_refresh_layout = 0x00000cf5;
        public static final int aubmh_recycle_list = 0x00000cf6;
        public static final int aubmh_tab_layout = 0x00000cf7;
        public static final int aubmh_tv_unit = 0x00000cf8;
        public static final int aubms_tab_layout = 0x00000cf9;
        public static final int aubms_view_pager = 0x00000cfa;
        public static final int auded_bar_chart = 0x00000cfb;
        public static final int auded_bottom_recycler_list = 0x00000cfc;
        public static final int auded_head_tv_date = 0x00000cfd;
        public static final int auded_head_tv_detail_data = 0x00000cfe;
        public static final int auded_head_tv_time_length = 0x00000cff;
        public static final int audenid_refresh_layout = 0x00000d00;
        public static final int auf_et_con = 0x00000d01;
        public static final int auf_et_title = 0x00000d02;
        public static final int auf_tv_con_count = 0x00000d03;
        public static final int auf_tv_title_count = 0x00000d04;
        public static final int aul_leave_bottom_btn_ok = 0x00000d05;
        public static final int aul_leave_head_iv_cover = 0x00000d06;
        public static final int aul_leave_head_tv_card_name = 0x00000d07;
        public static final int aul_leave_head_tv_count = 0x00000d08;
        public static final int aul_leave_head_tv_term = 0x00000d09;
        public static final int aul_leave_tip_start_date = 0x00000d0a;
        public static final int aul_leave_tv_des = 0x00000d0b;
        public static final int aul_leave_tv_start_date = 0x00000d0c;
        public static final int aumi_refresh_layout = 0x00000d0d;
        public static final int aup_et_review_con = 0x00000d0e;
        public static final int aup_flow_tags = 0x00000d0f;
        /**
         * The four rating bar identifiers take consecutive values, 0x00000d10 to 0x00000d13, in
         * the order of their numeric suffix. Nothing in this class requires them to stay adjacent,
         * so code should not compute one from another.
         */
        public static final int aup_rating_bar_0 = 0x00000d10;
        public static final int aup_rating_bar_1 = 0x00000d11;
        public static final int aup_rating_bar_2 = 0x00000d12;
        public static final int aup_rating_bar_3 = 0x00000d13;
        public static final int aup_tv_con_count = 0x00000d14;
        public static final int aupc_btn_change_headcover = 0x00000d15;
        public static final int aupc_btn_submit = 0x00000d16;
        public static final int aupc_et_body_height = 0x00000d17;
        public static final int aupc_et_body_weight = 0x00000d18;
        public static final int aupc_et_user_name = 0x00000d19;
        public static final int aupc_iv_head_cover = 0x00000d1a;
        public static final int aupc_iv_head_def_cover = 0x00000d1b;
        public static final int aupc_layout_stroke_change = 0x00000d1c;
        public static final int aupc_rb_btn_female = 0x00000d1d;
        public static final int aupc_rb_btn_male = 0x00000d1e;
        public static final int aur_reg_btn_change_pwd = 0x00000d1f;
        public static final int aur_reg_btn_signup = 0x00000d20;
        public static final int aur_reg_tv_deals = 0x00000d21;
        public static final int auscm_btn_close = 0x00000d22;
        public static final int auscm_credit_point_root = 0x00000d23;
        public static final int auscm_iv_dire = 0x00000d24;
        public static final int auscm_layout_credit_point = 0x00000d25;
        public static final int auscm_layout_dire = 0x00000d26;
        /**
         * auto and back are bare words, yet they follow the same sort-and-increment rule as the
         * prefixed names. They are not grouped apart.
         */
        public static final int auto = 0x00000d27;
        public static final int back = 0x00000d28;
        public static final int backgroundView = 0x00000d29;
        public static final int bannerContainer = 0x00000d2a;
        public static final int bannerTitle = 0x00000d2b;
        public static final int bannerViewPager = 0x00000d2c;
        public static final int barrier = 0x00000d2d;
        public static final int beginning = 0x00000d2e;
        public static final int bg_club_detail_tile_frame = 0x00000d2f;
        public static final int block_checkout_product_sales_container = 0x00000d30;
        public static final int block_checkout_product_sales_container_coupons = 0x00000d31;
        public static final int block_checkout_product_sales_container_luckin_cash = 0x00000d32;
        public static final int block_checkout_product_sales_container_push = 0x00000d33;
        public static final int block_checkout_product_sales_tv_coupons = 0x00000d34;
        public static final int block_checkout_product_sales_tv_luckin_cash = 0x00000d35;
        public static final int block_checkout_product_sales_tv_push_val = 0x00000d36;
        public static final int block_checkout_product_sales_tv_tips = 0x00000d37;
        public static final int block_order_detail_btn_club_name = 0x00000d38;
        public static final int block_order_detail_cover_root = 0x00000d39;
        public static final int block_order_detail_iv_cover = 0x00000d3a;
        public static final int block_order_detail_iv_paycard_flag = 0x00000d3b;
        public static final int block_order_detail_tv_date = 0x00000d3c;
        public static final int block_order_detail_tv_name = 0x00000d3d;
        public static final int block_order_detail_tv_type = 0x00000d3e;
        public static final int block_order_detail_tv_unitprice = 0x00000d3f;
        public static final int blocking = 0x00000d40;
        public static final int bottom = 0x00000d41;
        public static final int bottom_layout_settings_btn_logout = 0x00000d42;
        public static final int bottom_layout_settings_tv_ver = 0x00000d43;
        public static final int bt_by_step = 0x00000d44;
        public static final int bt_cancel = 0x00000d45;
        public static final int bt_combine = 0x00000d46;
        public static final int btn_cancel = 0x00000d47;
        public static final int btn_commit = 0x00000d48;
        public static final int btn_toggle_login = 0x00000d49;
        public static final int business_layout = 0x00000d4a;
        public static final int buttonPanel = 0x00000d4b;
        public static final int camera = 0x00000d4c;
        public static final int camera_mask = 0x00000d4d;
        public static final int cancel_action = 0x00000d4e;
        public static final int catalog_listview = 0x00000d4f;
        public static final int catalog_window = 0x00000d50;
        public static final int cb_agreement = 0x00000d51;
        public static final int cb_select_store = 0x00000d52;
        public static final int center = 0x00000d53;
        public static final int center_crop = 0x00000d54;
        public static final int center_horizontal = 0x00000d55;
        public static final int center_inside = 0x00000d56;
        public static final int center_vertical = 0x00000d57;
        public static final int chains = 0x00000d58;
        public static final int check = 0x00000d59;
        public static final int checkbox = 0x00000d5a;
        public static final int chronometer = 0x00000d5b;
        public static final int ci_club_store_cover = 0x00000d5c;
        public static final int circle = 0x00000d5d;
        public static final int circleIndicator = 0x00000d5e;
        public static final int clip_horizontal = 0x00000d5f;
        public static final int clip_vertical = 0x00000d60;
        public static final int collapseActionView = 0x00000d61;
        public static final int common_refresh_rv_list = 0x00000d62;
        public static final int compressVideoBar = 0x00000d63;
        public static final int container = 0x00000d64;
        public static final int content = 0x00000d65;
        public static final int contentLayout = 0x00000d66;
        public static final int contentPanel = 0x00000d67;
        public static final int conversation = 0x00000d68;
        public static final int conversationlist = 0x00000d69;
        public static final int coordinator = 0x00000d6a;
        public static final int custom = 0x00000d6b;
        public static final int customPanel = 0x00000d6c;
        public static final int cv_share_card_view = 0x00000d6d;
        /**
         * Here the uppercase 'B' (0x42) sorts before '_' (0x5F), so dataBinding takes a lower
         * value than data_analyze.
         */
        public static final int dataBinding = 0x00000d6e;
        public static final int data_analyze = 0x00000d6f;
        public static final int date = 0x00000d70;
        public static final int day_pv = 0x00000d71;
        public static final int day_text = 0x00000d72;
        public static final int decor_content_parent = 0x00000d73;
        public static final int default_activity_button = 0x00000d74;
        public static final int description = 0x00000d75;
        public static final int design_bottom_sheet = 0x00000d76;
        public static final int design_menu_item_action_area = 0x00000d77;
        public static final int design_menu_item_action_area_stub = 0x00000d78;
        public static final int design_menu_item_text = 0x00000d79;
        public static final int design_navigation_view = 0x00000d7a;
        public static final int dialog_order_checkout_coach_pa_alias = 0x00000d7b;
        public static final int dialog_order_checkout_coach_pa_btn_close = 0x00000d7c;
        public static final int dialog_order_checkout_coach_pa_btn_submit = 0x00000d7d;
        public static final int dialog_order_checkout_coach_pa_iv_cover = 0x00000d7e;
        public static final int dialog_order_checkout_coach_pa_tv_info = 0x00000d7f;
        public static final int dialog_order_checkout_coach_pa_tv_price = 0x00000d80;
        public static final int dialog_refinement_coach_selector_btn_close = 0x00000d81;
        public static final int dialog_refinement_coach_selector_recycler_list = 0x00000d82;
        public static final int dimensions = 0x00000d83;
        public static final int direct = 0x00000d84;
        public static final int disableHome = 0x00000d85;
        public static final int div_phone = 0x00000d86;
        public static final int div_vcode = 0x00000d87;
        public static final int dots = 0x00000d88;
        public static final int dr_photo_dio_fake_status_id = 0x00000d89;
        public static final int dr_photo_dio_status_id = 0x00000d8a;
        public static final int dr_photo_dio_viewpager_id = 0x00000d8b;
        public static final int dragDiootoView = 0x00000d8c;
        public static final int east = 0x00000d8d;
        public static final int edit_query = 0x00000d8e;
        public static final int end = 0x00000d8f;
        public static final int end_padder = 0x00000d90;
        public static final int enhance_tab_view = 0x00000d91;
        public static final int enter = 0x00000d92;
        public static final int enterAlways = 0x00000d93;
        public static final int enterAlwaysCollapsed = 0x00000d94;
        public static final int et_right_title = 0x00000d95;
        public static final int evaluate_text = 0x00000d96;
        public static final int exitUntilCollapsed = 0x00000d97;
        public static final int expand_activities_button = 0x00000d98;
        public static final int expanded_menu = 0x00000d99;
        public static final int ext_common_phrases = 0x00000d9a;
        public static final int ext_main_bar = 0x00000d9b;
        public static final int fill = 0x00000d9c;
        public static final int fill_horizontal = 0x00000d9d;
        public static final int fill_vertical = 0x00000d9e;
        public static final int filled = 0x00000d9f;
        public static final int first_image = 0x00000da0;
        public static final int fit_center = 0x00000da1;
        public static final int fit_end = 0x00000da2;
        public static final int fit_start = 0x00000da3;
        public static final int fit_xy = 0x00000da4;
        public static final int fixed = 0x00000da5;
        public static final int fl_club_deatil_content_title = 0x00000da6;
        public static final int fl_club_reserve_coach_list = 0x00000da7;
        public static final int fl_content = 0x00000da8;
        public static final int fl_fm_club_head = 0x00000da9;
        public static final int fl_fm_club_header_root_nor = 0x00000daa;
        public static final int fl_fm_club_layout = 0x00000dab;
        public static final int fl_fm_user_self_2nd = 0x00000dac;
        public static final int fl_layout_tag_header = 0x00000dad;
        public static final int fl_receiver_fire = 0x00000dae;
        public static final int fl_send_fire = 0x00000daf;
        public static final int fl_tag_layout_instrument = 0x00000db0;
        public static final int fl_tag_layout_service = 0x00000db1;
        public static final int fl_tv_club_detail_call = 0x00000db2;
        public static final int fm_club_header_value_anim = 0x00000db3;
        public static final int fm_club_root = 0x00000db4;
        public static final int fm_container = 0x00000db5;
        public static final int fm_lesson_tuanke_head_clpb_bar = 0x00000db6;
        public static final int fm_user_data_home_title_btn_history = 0x00000db7;
        public static final int fm_user_data_home_title_btn_share = 0x00000db8;
        public static final int fm_user_data_home_title_root = 0x00000db9;
        public static final int fm_user_data_home_title_tv_sub_kcal = 0x00000dba;
        public static final int folder_list = 0x00000dbb;
        public static final int follow = 0x00000dbc;
        public static final int forever = 0x00000dbd;
        public static final int four = 0x00000dbe;
        public static final int frameLayout = 0x00000dbf;
        public static final int frl_card_list = 0x00000dc0;
        public static final int ft_club_detail_header_ftag_layout = 0x00000dc1;
        public static final int fullWebView = 0x00000dc2;
        public static final int func = 0x00000dc3;
        public static final int ghost_view = 0x00000dc4;
        public static final int glide_custom_view_target_tag = 0x00000dc5;
        public static final int gone = 0x00000dc6;
        public static final int grid = 0x00000dc7;
        public static final int gridlist = 0x00000dc8;
        public static final int group_divider = 0x00000dc9;
        public static final int group_iv_close = 0x00000dca;
        public static final int group_rv_list = 0x00000dcb;
        public static final int group_tv_lack_num = 0x00000dcc;
        public static final int group_tv_title = 0x00000dcd;
        public static final int group_tv_title_second = 0x00000dce;
        public static final int groups = 0x00000dcf;
        public static final int head_arrowImageView = 0x00000dd0;
        public static final int head_contentLayout = 0x00000dd1;
        public static final int head_lastUpdatedTextView = 0x00000dd2;
        public static final int head_progressBar = 0x00000dd3;
        public static final int head_tipsTextView = 0x00000dd4;
        public static final int header_band_dm_progress_bar = 0x00000dd5;
        public static final int header_band_dm_tv_percent = 0x00000dd6;
        public static final int header_band_index_circle_bar = 0x00000dd7;
        public static final int header_band_index_tv_current_steps = 0x00000dd8;
        public static final int header_band_index_tv_distance = 0x00000dd9;
        public static final int header_band_index_tv_kcal = 0x00000dda;
        public static final int header_band_index_tv_time_length = 0x00000ddb;
        public static final int header_club_detail_info_tv_intro = 0x00000ddc;
        public static final int header_enterprise_account_avatar = 0x00000ddd;
        public static final int header_enterprise_account_info = 0x00000dde;
        public static final int header_fm_club_reserve_recycler_view = 0x00000ddf;
        public static final int header_fm_home_2nd_banner = 0x00000de0;
        public static final int header_fm_home_2nd_banner_activity = 0x00000de1;
        public static final int header_fm_home_2nd_menus = 0x00000de2;
        public static final int header_fm_self_btn_credit_points = 0x00000de3;
        public static final int header_fm_self_iv_avatar = 0x00000de4;
        public static final int header_fm_self_iv_gender = 0x00000de5;
        public static final int header_fm_self_layout_avatar = 0x00000de6;
        public static final int header_fm_self_tv_age = 0x00000de7;
        public static final int header_fm_self_tv_name = 0x00000de8;
        public static final int header_fm_user_data_body_btn_history = 0x00000de9;
        public static final int header_fm_user_data_body_circle_view = 0x00000dea;
        public static final int header_fm_user_data_body_tv_date = 0x00000deb;
        public static final int header_fm_user_data_body_tv_score = 0x00000dec;
        public static final int header_item_badge_wall_inner_list = 0x00000ded;
        public static final int header_item_badge_wall_outer_tv_txt = 0x00000dee;
        public static final int header_item_moments_main_list_btn_favorite = 0x00000def;
        public static final int header_item_moments_main_list_btn_favorite_root = 0x00000df0;
        public static final int header_item_moments_main_list_btn_follow = 0x00000df1;
        public static final int header_item_moments_main_list_btn_genrate = 0x00000df2;
        public static final int header_item_moments_main_list_btn_like = 0x00000df3;
        public static final int header_item_moments_main_list_btn_review = 0x00000df4;
        public static final int header_item_moments_main_list_iv_avatar = 0x00000df5;
        public static final int header_item_moments_main_list_iv_gender = 0x00000df6;
        public static final int header_item_moments_main_list_iv_like = 0x00000df7;
        public static final int header_item_moments_main_list_layout_like = 0x00000df8;
        public static final int header_item_moments_main_list_layout_topics = 0x00000df9;
        public static final int header_item_moments_main_list_main_txt_root = 0x00000dfa;
        public static final int header_item_moments_main_list_review_root = 0x00000dfb;
        public static final int header_item_moments_main_list_tag_layout = 0x00000dfc;
        public static final int header_item_moments_main_list_tv_like_count = 0x00000dfd;
        public static final int header_item_moments_main_list_tv_loc = 0x00000dfe;
        public static final int header_item_moments_main_list_tv_main_txt = 0x00000dff;
        public static final int header_item_moments_main_list_tv_nickname = 0x00000e00;
        public static final int header_item_moments_main_list_tv_publish_date = 0x00000e01;
        public static final int header_item_moments_main_list_tv_views_count = 0x00000e02;
        /**
         * header_item_moments_main_nine_img_layout comes after all the main_list entries because
         * 'l' sorts before 'n'.
         */
        public static final int header_item_moments_main_nine_img_layout = 0x00000e03;
        public static final int header_mine_info4_club_textview = 0x00000e04;
        public static final int header_moment_home_hot_topic_btn_more = 0x00000e05;
        public static final int header_moment_home_hot_topic_rv = 0x00000e06;
        public static final int header_moment_main_hot_topic_btn_more = 0x00000e07;
        public static final int header_moment_main_hot_topic_list_layout = 0x00000e08;
        public static final int header_moment_topic_detail_iv_cover = 0x00000e09;
        public static final int header_moment_topic_detail_tv_join_count = 0x00000e0a;
        public static final int header_moment_topic_detail_tv_memo = 0x00000e0b;
        public static final int header_moment_topic_detail_tv_subtitle = 0x00000e0c;
        public static final int header_moment_topic_detail_tv_title = 0x00000e0d;
        public static final int header_moment_uh_sport_record_tv_inclub = 0x00000e0e;
        public static final int header_moment_uh_sport_record_tv_milage = 0x00000e0f;
        public static final int header_moment_uh_sport_record_tv_total_kcal = 0x00000e10;
        public static final int header_moment_uh_sport_record_tv_weight = 0x00000e11;
        public static final int header_moments_contact_et_search = 0x00000e12;
        public static final int header_moments_index_bg = 0x00000e13;
        public static final int header_moments_index_btn_star_state = 0x00000e14;
        public static final int header_moments_index_iv_avatar = 0x00000e15;
        public static final int header_moments_index_iv_gender = 0x00000e16;
        public static final int header_moments_index_tv_club = 0x00000e17;
        public static final int header_moments_index_tv_moments_count = 0x00000e18;
        public static final int header_moments_index_tv_name = 0x00000e19;
        public static final int header_moments_index_tv_sub_count = 0x00000e1a;
        public static final int header_my_redpacket_cash_btn_tip = 0x00000e1b;
        public static final int header_my_redpacket_cash_text = 0x00000e1c;
        public static final int header_ranking_sub_tv_avatar = 0x00000e1d;
        public static final int header_ranking_sub_tv_data = 0x00000e1e;
        public static final int header_ranking_sub_tv_data_type = 0x00000e1f;
        public static final int header_ranking_sub_tv_level = 0x00000e20;
        public static final int header_ranking_sub_tv_name = 0x00000e21;
        public static final int header_ranking_sub_tv_whole_data = 0x00000e22;
        public static final int header_ranking_sub_tv_whole_data_rank = 0x00000e23;
        public static final int header_ranking_sub_tv_whole_type = 0x00000e24;
        public static final int header_refine_coachlesson_detail_dayscount_root = 0x00000e25;
        public static final int header_refine_coachlesson_detail_iv_cover = 0x00000e26;
        public static final int header_refine_coachlesson_detail_lesson_desc_root = 0x00000e27;
        public static final int header_refine_coachlesson_detail_lesson_effect_root = 0x00000e28;
        public static final int header_refine_coachlesson_detail_tv_cont = 0x00000e29;
        public static final int header_refine_coachlesson_detail_tv_dayscount_desc = 0x00000e2a;
        public static final int header_refine_coachlesson_detail_tv_dayscount_title = 0x00000e2b;
        public static final int header_refine_coachlesson_detail_tv_lesson_desc = 0x00000e2c;
        public static final int header_refine_coachlesson_detail_tv_lesson_effect = 0x00000e2d;
        public static final int header_refine_coachlesson_detail_tv_lessons_count = 0x00000e2e;
        public static final int header_refine_coachlesson_detail_tv_price = 0x00000e2f;
        public static final int header_refine_coachlesson_detail_tv_tags = 0x00000e30;
        public static final int header_refine_coachlesson_detail_tv_title = 0x00000e31;
        public static final int header_self_profile_avatar = 0x00000e32;
        public static final int header_user_data_expend_noyx_indetail_tv_date = 0x00000e33;
        public static final int header_user_data_expend_noyx_indetail_tv_name = 0x00000e34;
        public static final int header_user_data_expend_noyx_indetail_tv_value = 0x00000e35;
        /**
         * home, homeAsUp and home_city run in that order because the shorter prefix comes first,
         * and 'A' sorts before '_'.
         */
        public static final int home = 0x00000e36;
        public static final int homeAsUp = 0x00000e37;
        public static final int home_city_refresh_layout = 0x00000e38;
        public static final int horizontal = 0x00000e39;
        public static final int hour_pv = 0x00000e3a;
        public static final int hour_text = 0x00000e3b;
        public static final int icon = 0x00000e3c;
        public static final int icon_data = 0x00000e3d;
        public static final int icon_group = 0x00000e3e;
        public static final int id_ll_ok = 0x00000e3f;
        public static final int id_ll_root = 0x00000e40;
        public static final int id_titleBar = 0x00000e41;
        public static final int ida_btn_goto = 0x00000e42;
        public static final int ida_surface_view = 0x00000e43;
        public static final int ifRoom = 0x00000e44;
        public static final int image = 0x00000e45;
        public static final int imageView = 0x00000e46;
        public static final int image_club_detail_header_map = 0x00000e47;
        public static final int image_layout = 0x00000e48;
        public static final int image_num = 0x00000e49;
        public static final int image_tag_fm_home_icon = 0x00000e4a;
        public static final int image_view_crop = 0x00000e4b;
        public static final int image_view_state_aspect_ratio = 0x00000e4c;
        public static final int image_view_state_rotate = 0x00000e4d;
        public static final int image_view_state_scale = 0x00000e4e;
        public static final int imgRichpushBtnBack = 0x00000e4f;
        public static final int imgView = 0x00000e50;
        public static final int includ = 0x00000e51;
        public static final int includ_item_fm_home_2nd_title_btn_more = 0x00000e52;
        public static final int includ_item_fm_home_2nd_title_tv_title = 0x00000e53;
        public static final int index_total = 0x00000e54;
        public static final int indicatorGroup = 0x00000e55;
        public static final int indicatorInside = 0x00000e56;
        public static final int indicatorLayout = 0x00000e57;
        public static final int info = 0x00000e58;
        public static final int introduction = 0x00000e59;
        public static final int invisible = 0x00000e5a;
        public static final int italic = 0x00000e5b;
        public static final int item_aodk_btm_order_detail_dash_line = 0x00000e5c;
        public static final int item_aodk_btm_order_detail_tv_title = 0x00000e5d;
        public static final int item_aodk_btm_order_detail_tv_val = 0x00000e5e;
        public static final int item_band_acl_date_cycle = 0x00000e5f;
        public static final int item_band_acl_switch = 0x00000e60;
        public static final int item_band_acl_time = 0x00000e61;
        public static final int item_band_alarm_clock_checkbox = 0x00000e62;
        public static final int item_band_data_measure_iv_more = 0x00000e63;
        public static final int item_band_data_measure_tv_date = 0x00000e64;
        public static final int item_band_data_measure_tv_value = 0x00000e65;
        /**
         * The three index_normal_root identifiers are consecutive, 0x00000e66 to 0x00000e68, in
         * suffix order. The same caution as for the rating bars applies.
         */
        public static final int item_band_index_normal_root_0 = 0x00000e66;
        public static final int item_band_index_normal_root_1 = 0x00000e67;
        public static final int item_band_index_normal_root_2 = 0x00000e68;
        /**
         * This is the last value, 0x00000e69, which is 3689 in decimal. The first is 0x00000cb4,
         * which is 3252, so the class holds 3689 − 3252 + 1 = 438 distinct constants with no gaps
         * in the range.
         */
        public static final int item_band_index_normal_tv_name = 0x00000e69;
    }
}
