package cn.welviren.club;

/**
 * Holds only int constants, grouped by the name prefix before the first underscore. Each value is
 * a compile-time constant, so Java copies it into every class that reads it. Changing a number
 * here does not reach already-compiled callers until they are rebuilt too.
 */
public final class R2 {

    /**
     * Values run from 8287 to 8600 and are all distinct. Only 8301 and 8302 are skipped, so 8303
     * to 8600 is one unbroken run. A new name must not reuse a taken number, because a switch that
     * lists two equal constants as case labels does not compile.
     */
    public static final class styleable {
        /**
         * This group opens the class at 8287, the lowest value here. Its 14 names take 8287 to
         * 8300 in the same order as declared.
         */
        public static final int CollapsingToolbarLayout_contentScrim = 8287;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 8288;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 8289;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 8290;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 8291;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 8292;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 8293;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 8294;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 8295;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 8296;
        public static final int CollapsingToolbarLayout_statusBarScrim = 8297;
        public static final int CollapsingToolbarLayout_title = 8298;
        public static final int CollapsingToolbarLayout_titleEnabled = 8299;
        public static final int CollapsingToolbarLayout_toolbarId = 8300;

        /**
         * Fields are declared in name order, not value order. Here the android_ names sort after
         * alpha but hold the lower numbers: android_color is 8303, android_alpha is 8304 and alpha
         * is 8305. Do not rely on field order to find the smallest or largest value of a group.
         */
        public static final int ColorStateListItem_alpha = 8305;
        public static final int ColorStateListItem_android_alpha = 8304;
        public static final int ColorStateListItem_android_color = 8303;

        public static final int CompoundButton_android_button = 8306;
        public static final int CompoundButton_buttonTint = 8307;
        public static final int CompoundButton_buttonTintMode = 8308;

        /**
         * ConstraintLayout_Layout takes the 60 values from 8309 to 8368. The lowest, 8309, is
         * android_orientation, although it is declared fifth. The two placeholder names that
         * follow continue at 8369 and 8370 under a shorter prefix.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 8311;
        public static final int ConstraintLayout_Layout_android_maxWidth = 8310;
        public static final int ConstraintLayout_Layout_android_minHeight = 8313;
        public static final int ConstraintLayout_Layout_android_minWidth = 8312;
        public static final int ConstraintLayout_Layout_android_orientation = 8309;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 8314;
        public static final int ConstraintLayout_Layout_barrierDirection = 8315;
        public static final int ConstraintLayout_Layout_chainUseRtl = 8316;
        public static final int ConstraintLayout_Layout_constraintSet = 8317;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 8318;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 8319;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 8320;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 8321;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 8322;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 8323;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 8324;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 8325;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 8326;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 8327;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 8328;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 8329;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 8330;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 8331;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 8332;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 8333;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 8334;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 8335;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 8336;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 8337;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 8338;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 8339;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 8340;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 8341;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 8342;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 8343;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 8344;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 8345;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 8346;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 8347;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 8348;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 8349;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 8350;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 8351;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 8352;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 8353;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 8354;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 8355;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 8356;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 8357;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 8358;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 8359;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 8360;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 8361;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 8362;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 8363;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 8364;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 8365;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 8366;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 8367;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 8368;
        public static final int ConstraintLayout_placeholder_content = 8369;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 8370;

        /**
         * ConstraintSet takes the 80 values from 8371 to 8450. Its 27 android_ names fill 8371 to
         * 8397 out of name order: orientation is 8371, id is 8372 and elevation is 8397. The
         * remaining names then run alphabetically from barrierAllowsGoneWidgets at 8398.
         */
        public static final int ConstraintSet_android_alpha = 8384;
        public static final int ConstraintSet_android_elevation = 8397;
        public static final int ConstraintSet_android_id = 8372;
        public static final int ConstraintSet_android_layout_height = 8375;
        public static final int ConstraintSet_android_layout_marginBottom = 8379;
        public static final int ConstraintSet_android_layout_marginEnd = 8395;
        public static final int ConstraintSet_android_layout_marginLeft = 8376;
        public static final int ConstraintSet_android_layout_marginRight = 8378;
        public static final int ConstraintSet_android_layout_marginStart = 8394;
        public static final int ConstraintSet_android_layout_marginTop = 8377;
        public static final int ConstraintSet_android_layout_width = 8374;
        public static final int ConstraintSet_android_maxHeight = 8381;
        public static final int ConstraintSet_android_maxWidth = 8380;
        public static final int ConstraintSet_android_minHeight = 8383;
        public static final int ConstraintSet_android_minWidth = 8382;
        public static final int ConstraintSet_android_orientation = 8371;
        public static final int ConstraintSet_android_rotation = 8391;
        public static final int ConstraintSet_android_rotationX = 8392;
        public static final int ConstraintSet_android_rotationY = 8393;
        public static final int ConstraintSet_android_scaleX = 8389;
        public static final int ConstraintSet_android_scaleY = 8390;
        public static final int ConstraintSet_android_transformPivotX = 8385;
        public static final int ConstraintSet_android_transformPivotY = 8386;
        public static final int ConstraintSet_android_translationX = 8387;
        public static final int ConstraintSet_android_translationY = 8388;
        public static final int ConstraintSet_android_translationZ = 8396;
        public static final int ConstraintSet_android_visibility = 8373;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 8398;
        public static final int ConstraintSet_barrierDirection = 8399;
        public static final int ConstraintSet_chainUseRtl = 8400;
        public static final int ConstraintSet_constraint_referenced_ids = 8401;
        public static final int ConstraintSet_layout_constrainedHeight = 8402;
        public static final int ConstraintSet_layout_constrainedWidth = 8403;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 8404;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 8405;
        public static final int ConstraintSet_layout_constraintBottom_creator = 8406;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 8407;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 8408;
        public static final int ConstraintSet_layout_constraintCircle = 8409;
        public static final int ConstraintSet_layout_constraintCircleAngle = 8410;
        public static final int ConstraintSet_layout_constraintCircleRadius = 8411;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 8412;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 8413;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 8414;
        public static final int ConstraintSet_layout_constraintGuide_begin = 8415;
        public static final int ConstraintSet_layout_constraintGuide_end = 8416;
        public static final int ConstraintSet_layout_constraintGuide_percent = 8417;
        public static final int ConstraintSet_layout_constraintHeight_default = 8418;
        public static final int ConstraintSet_layout_constraintHeight_max = 8419;
        public static final int ConstraintSet_layout_constraintHeight_min = 8420;
        public static final int ConstraintSet_layout_constraintHeight_percent = 8421;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 8422;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 8423;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 8424;
        public static final int ConstraintSet_layout_constraintLeft_creator = 8425;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 8426;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 8427;
        public static final int ConstraintSet_layout_constraintRight_creator = 8428;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 8429;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 8430;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 8431;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 8432;
        public static final int ConstraintSet_layout_constraintTop_creator = 8433;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 8434;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 8435;
        public static final int ConstraintSet_layout_constraintVertical_bias = 8436;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 8437;
        public static final int ConstraintSet_layout_constraintVertical_weight = 8438;
        public static final int ConstraintSet_layout_constraintWidth_default = 8439;
        public static final int ConstraintSet_layout_constraintWidth_max = 8440;
        public static final int ConstraintSet_layout_constraintWidth_min = 8441;
        public static final int ConstraintSet_layout_constraintWidth_percent = 8442;
        public static final int ConstraintSet_layout_editor_absoluteX = 8443;
        public static final int ConstraintSet_layout_editor_absoluteY = 8444;
        public static final int ConstraintSet_layout_goneMarginBottom = 8445;
        public static final int ConstraintSet_layout_goneMarginEnd = 8446;
        public static final int ConstraintSet_layout_goneMarginLeft = 8447;
        public static final int ConstraintSet_layout_goneMarginRight = 8448;
        public static final int ConstraintSet_layout_goneMarginStart = 8449;
        public static final int ConstraintSet_layout_goneMarginTop = 8450;

        /**
         * The two names without _Layout_ hold 8451 and 8452, below the seven _Layout_ names at
         * 8453 to 8459, even though they are declared last.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 8453;
        public static final int CoordinatorLayout_Layout_layout_anchor = 8454;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 8455;
        public static final int CoordinatorLayout_Layout_layout_behavior = 8456;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 8457;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 8458;
        public static final int CoordinatorLayout_Layout_layout_keyline = 8459;
        public static final int CoordinatorLayout_keylines = 8451;
        public static final int CoordinatorLayout_statusBarBackground = 8452;

        public static final int CornerImageView_border_color = 8460;
        public static final int CornerImageView_border_width = 8461;
        public static final int CornerImageView_corner_bottom_left_radius = 8462;
        public static final int CornerImageView_corner_bottom_right_radius = 8463;
        public static final int CornerImageView_corner_radius = 8464;
        public static final int CornerImageView_corner_top_left_radius = 8465;
        public static final int CornerImageView_corner_top_right_radius = 8466;
        public static final int CornerImageView_inner_border_color = 8467;
        public static final int CornerImageView_inner_border_width = 8468;
        public static final int CornerImageView_is_circle = 8469;
        public static final int CornerImageView_is_cover_src = 8470;
        public static final int CornerImageView_mask_color = 8471;

        public static final int DesignTheme_bottomSheetDialogTheme = 8472;
        public static final int DesignTheme_bottomSheetStyle = 8473;

        public static final int DragSelectRecyclerView_dsrv_autoScrollEnabled = 8474;
        public static final int DragSelectRecyclerView_dsrv_autoScrollHotspotHeight = 8475;
        public static final int DragSelectRecyclerView_dsrv_autoScrollHotspot_offsetBottom = 8476;
        public static final int DragSelectRecyclerView_dsrv_autoScrollHotspot_offsetTop = 8477;

        public static final int DrawerArrowToggle_arrowHeadLength = 8478;
        public static final int DrawerArrowToggle_arrowShaftLength = 8479;
        public static final int DrawerArrowToggle_barLength = 8480;
        public static final int DrawerArrowToggle_color = 8481;
        public static final int DrawerArrowToggle_drawableSize = 8482;
        public static final int DrawerArrowToggle_gapBetweenBars = 8483;
        public static final int DrawerArrowToggle_spinBars = 8484;
        public static final int DrawerArrowToggle_thickness = 8485;

        public static final int EllipsizeTextView_RCEllipsizeIndex = 8486;
        public static final int EllipsizeTextView_RCEllipsizeText = 8487;

        public static final int EnhanceTabLayout_tabIndicatorColor = 8488;
        public static final int EnhanceTabLayout_tabIndicatorHeight = 8489;
        public static final int EnhanceTabLayout_tabIndicatorResId = 8490;
        public static final int EnhanceTabLayout_tabIndicatorWidth = 8491;
        public static final int EnhanceTabLayout_tabSelectTextColor = 8492;
        public static final int EnhanceTabLayout_tabTextColor = 8493;
        public static final int EnhanceTabLayout_tabTextSize = 8494;
        public static final int EnhanceTabLayout_tab_Mode = 8495;

        /**
         * This name is declared first but holds 8509, one past the last FloatingActionButton name
         * (useCompatPadding, 8508). A range test of 8496 to 8508 does not include it.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 8509;
        public static final int FloatingActionButton_backgroundTint = 8496;
        public static final int FloatingActionButton_backgroundTintMode = 8497;
        public static final int FloatingActionButton_borderWidth = 8498;
        public static final int FloatingActionButton_elevation = 8499;
        public static final int FloatingActionButton_fabCustomSize = 8500;
        public static final int FloatingActionButton_fabSize = 8501;
        public static final int FloatingActionButton_hideMotionSpec = 8502;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 8503;
        public static final int FloatingActionButton_maxImageSize = 8504;
        public static final int FloatingActionButton_pressedTranslationZ = 8505;
        public static final int FloatingActionButton_rippleColor = 8506;
        public static final int FloatingActionButton_showMotionSpec = 8507;
        public static final int FloatingActionButton_useCompatPadding = 8508;

        public static final int FlowLayout_itemSpacing = 8510;
        public static final int FlowLayout_lineSpacing = 8511;

        public static final int FontFamily_fontProviderAuthority = 8512;
        public static final int FontFamily_fontProviderCerts = 8513;
        public static final int FontFamily_fontProviderFetchStrategy = 8514;
        public static final int FontFamily_fontProviderFetchTimeout = 8515;
        public static final int FontFamily_fontProviderPackage = 8516;
        public static final int FontFamily_fontProviderQuery = 8517;

        /**
         * The five android_ names hold 8518 to 8522, ordered as font, fontWeight, fontStyle,
         * ttcIndex and fontVariationSettings. The five unprefixed names hold 8523 to 8527 in
         * alphabetical order. The gap between a pair with the same suffix therefore varies: font
         * is 8518 against 8523, a step of 5, while fontWeight is 8519 against 8526, a step of 7.
         */
        public static final int FontFamilyFont_android_font = 8518;
        public static final int FontFamilyFont_android_fontStyle = 8520;
        public static final int FontFamilyFont_android_fontVariationSettings = 8522;
        public static final int FontFamilyFont_android_fontWeight = 8519;
        public static final int FontFamilyFont_android_ttcIndex = 8521;
        public static final int FontFamilyFont_font = 8523;
        public static final int FontFamilyFont_fontStyle = 8524;
        public static final int FontFamilyFont_fontVariationSettings = 8525;
        public static final int FontFamilyFont_fontWeight = 8526;
        public static final int FontFamilyFont_ttcIndex = 8527;

        public static final int ForegroundLinearLayout_android_foreground = 8528;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 8529;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 8530;

        public static final int GifTextureView_gifSource = 8531;
        public static final int GifTextureView_isOpaque = 8532;

        public static final int GifView_freezesAnimation = 8533;
        public static final int GifView_loopCount = 8534;

        /**
         * The 12 values 8535 to 8546 do not follow name order. startColor (8535), endColor (8536)
         * and type (8537) come first. startX and startY (8543, 8544) come before endX and endY
         * (8545, 8546).
         */
        public static final int GradientColor_android_centerColor = 8542;
        public static final int GradientColor_android_centerX = 8538;
        public static final int GradientColor_android_centerY = 8539;
        public static final int GradientColor_android_endColor = 8536;
        public static final int GradientColor_android_endX = 8545;
        public static final int GradientColor_android_endY = 8546;
        public static final int GradientColor_android_gradientRadius = 8540;
        public static final int GradientColor_android_startColor = 8535;
        public static final int GradientColor_android_startX = 8543;
        public static final int GradientColor_android_startY = 8544;
        public static final int GradientColor_android_tileMode = 8541;
        public static final int GradientColor_android_type = 8537;

        public static final int GradientColorItem_android_color = 8547;
        public static final int GradientColorItem_android_offset = 8548;

        public static final int GravitySnapRecyclerView_snapEnabled = 8549;
        public static final int GravitySnapRecyclerView_snapGravity = 8550;
        public static final int GravitySnapRecyclerView_snapLastItem = 8551;
        public static final int GravitySnapRecyclerView_snapMaxFlingSizeFraction = 8552;
        public static final int GravitySnapRecyclerView_snapScrollMsPerInch = 8553;
        public static final int GravitySnapRecyclerView_snapToPadding = 8554;

        public static final int GzAvatarView_defAvatar = 8555;

        public static final int GzClubVerifyCodeView_borderColor = 8556;
        public static final int GzClubVerifyCodeView_borderWidth = 8557;
        public static final int GzClubVerifyCodeView_cipherEnable = 8558;
        public static final int GzClubVerifyCodeView_cursorColor = 8559;
        public static final int GzClubVerifyCodeView_cursorFlashTime = 8560;
        public static final int GzClubVerifyCodeView_isCursorEnable = 8561;
        public static final int GzClubVerifyCodeView_passwordLength = 8562;
        public static final int GzClubVerifyCodeView_passwordPadding = 8563;
        public static final int GzClubVerifyCodeView_verify_mode = 8564;

        public static final int GzHomeTitleActivitiesView_gz_home_title_activities_icon = 8565;
        public static final int GzHomeTitleActivitiesView_gz_home_title_activities_txt = 8566;

        public static final int GzMomentUserHomeWaveView_wave_backgroudColor = 8567;
        public static final int GzMomentUserHomeWaveView_wave_max = 8568;
        public static final int GzMomentUserHomeWaveView_wave_progress = 8569;
        public static final int GzMomentUserHomeWaveView_wave_progressColor = 8570;

        public static final int IndexableRecyclerView_indexBar_background = 8571;
        public static final int IndexableRecyclerView_indexBar_layout_width = 8572;
        public static final int IndexableRecyclerView_indexBar_selectedTextColor = 8573;
        public static final int IndexableRecyclerView_indexBar_textColor = 8574;
        public static final int IndexableRecyclerView_indexBar_textSize = 8575;
        public static final int IndexableRecyclerView_indexBar_textSpace = 8576;

        public static final int ItemBarView_item_background_color = 8577;
        public static final int ItemBarView_item_is_show_shadow = 8578;
        public static final int ItemBarView_item_left_drawable_visible = 8579;
        public static final int ItemBarView_item_left_second_color = 8580;
        public static final int ItemBarView_item_left_second_title = 8581;
        public static final int ItemBarView_item_left_text_color = 8582;
        public static final int ItemBarView_item_left_text_size = 8583;
        public static final int ItemBarView_item_left_title_drawable = 8584;
        public static final int ItemBarView_item_left_title_text = 8585;
        public static final int ItemBarView_item_right_drawable_visible = 8586;
        public static final int ItemBarView_item_right_et_digits = 8587;
        public static final int ItemBarView_item_right_header_is_show = 8588;
        public static final int ItemBarView_item_right_is_edit = 8589;
        public static final int ItemBarView_item_right_is_edit_ic_visible = 8590;
        public static final int ItemBarView_item_right_is_edit_visible = 8591;
        public static final int ItemBarView_item_right_text_color = 8592;
        public static final int ItemBarView_item_right_text_edit_drawable = 8593;
        public static final int ItemBarView_item_right_text_edit_hint = 8594;
        public static final int ItemBarView_item_right_text_max = 8595;
        public static final int ItemBarView_item_right_text_size = 8596;
        public static final int ItemBarView_item_right_text_type = 8597;
        public static final int ItemBarView_item_right_title_drawable = 8598;
        public static final int ItemBarView_item_right_title_text = 8599;

        /**
         * At 8600 this is the highest value in the class.
         */
        public static final int LikeButton_anim_scale_factor = 8600;

    }
}
