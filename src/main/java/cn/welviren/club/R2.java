/*
 * Holds integer constants grouped into eleven nested classes, each named after a resource kind
 * (styleable, style, string, id, layout, integer, attr, bool, color, anim, array). Every member is
 * a public static final int set from a literal, with no methods and no mutable state. Callers read
 * the fields directly. Because each field is a compile-time constant, javac copies its value into
 * every class that reads it, so a changed number takes effect only after those readers are
 * recompiled. The nested classes occupy disjoint numeric ranges, from anim at 1 up to styleable at
 * 9099, so no constant in one class equals a constant in another, and none is 0.
 */
package cn.welviren.club;

/**
 * Final top-level holder whose only members are the nested constant classes, so every lookup is
 * written as R2.<kind>.<name>. Qualifying by nested class matters because simple names repeat
 * across classes with unrelated values. For example, picture_alert_dialog is 0x17fa (6138) in
 * layout but 0x1efb (7931) in style, and pointColor is 629 in attr but 1232 in color.
 * Static-importing both members and using the bare name is an ambiguous reference and does not
 * compile.
 */
public final class R2 {

    /**
     * Constants named Group_attribute, valued 8287 to 9099, with nothing declared at 8301–8302 or
     * 8601–8956. Groups are declared in sorted order, and each group takes the next ascending
     * block of numbers. Inside a group, names are sorted with ASCII ordering, so uppercase
     * segments come before lowercase ones. For several groups, though, numbers are assigned in a
     * different order, so a value cannot be inferred from its neighbour. The attribute part of a
     * name often reappears in attr with a much smaller, unrelated value.
     */
    public static final class styleable {
        /**
         * Fourteen constants, 8287 to 8300, rising by one per line in declaration order. The same
         * attribute names have different values in attr (scrimAnimationDuration 678,
         * statusBarScrim 747, title 843, toolbarId 858). Code must use whichever of the two
         * constants it actually expects; swapping one for the other compiles silently.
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
         * The three values run backwards against the declaration order: alpha 8305, android_alpha
         * 8304, android_color 8303. Passing a neighbour's value by mistake therefore gives a
         * different attribute, not an error. The undeclared 8301 and 8302 sit between this group
         * and CollapsingToolbarLayout.
         */
        public static final int ColorStateListItem_alpha = 8305;
        public static final int ColorStateListItem_android_alpha = 8304;
        public static final int ColorStateListItem_android_color = 8303;

        /**
         * Three constants, 8306 to 8308, in declaration order, continuing directly after
         * ColorStateListItem's 8305.
         */
        public static final int CompoundButton_android_button = 8306;
        public static final int CompoundButton_buttonTint = 8307;
        public static final int CompoundButton_buttonTintMode = 8308;

        /**
         * The five android_ entries are numbered in a fixed order that differs from their sorted
         * declaration order: orientation 8309, maxWidth 8310, maxHeight 8311, minWidth 8312,
         * minHeight 8313. As declared they therefore read 8311, 8310, 8313, 8312, 8309. The
         * android_ entries in ConstraintSet keep the same relative order (orientation lowest, then
         * maxWidth, maxHeight, minWidth, minHeight).
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 8311;
        public static final int ConstraintLayout_Layout_android_maxWidth = 8310;
        public static final int ConstraintLayout_Layout_android_minHeight = 8313;
        public static final int ConstraintLayout_Layout_android_minWidth = 8312;
        public static final int ConstraintLayout_Layout_android_orientation = 8309;
        /**
         * From this entry through layout_optimizationLevel, values rise by exactly one per line,
         * from 8314 to 8368 (55 entries). Two of these names, constraintSet (8317) and
         * layout_optimizationLevel (8368), have no counterpart in the ConstraintSet group below.
         * That changes the offset between matching names partway through the run.
         */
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
        /**
         * The two placeholder entries omit the Layout_ segment but still belong to the same
         * numeric block. They take 8369 and 8370, which close the ConstraintLayout range of
         * 8309–8370: 62 values for 62 names.
         */
        public static final int ConstraintLayout_placeholder_content = 8369;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 8370;

        /**
         * The 27 android_ entries hold 8371–8397 in an order unrelated to their names. The
         * sequence is: orientation 8371, id 8372, visibility 8373, layout_width 8374,
         * layout_height 8375, marginLeft/Top/Right/Bottom 8376–8379,
         * maxWidth/maxHeight/minWidth/minHeight 8380–8383, alpha 8384, transformPivotX/Y
         * 8385–8386, translationX/Y 8387–8388, scaleX/Y 8389–8390, rotation/X/Y 8391–8393,
         * marginStart/End 8394–8395, translationZ 8396, elevation 8397. So alpha, declared first,
         * is not the lowest value.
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
        /**
         * From here to the end of the group, values rise by one per line from 8398 to 8450.
         * Matching names in ConstraintLayout_Layout are not a fixed distance away.
         * barrierAllowsGoneWidgets goes 8314 to 8398 (plus 84) and chainUseRtl goes 8316 to 8400
         * (plus 84). After that group's extra constraintSet entry, constraint_referenced_ids goes
         * 8318 to 8401 (plus 83), and the plus-83 offset holds through goneMarginTop, 8367 to
         * 8450. Never convert between the two groups by adding a constant.
         */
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
         * The seven Layout_ entries take 8453 to 8459 in declaration order. They are declared
         * before keylines and statusBarBackground only because uppercase L sorts before lowercase
         * letters.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 8453;
        public static final int CoordinatorLayout_Layout_layout_anchor = 8454;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 8455;
        public static final int CoordinatorLayout_Layout_layout_behavior = 8456;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 8457;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 8458;
        public static final int CoordinatorLayout_Layout_layout_keyline = 8459;
        /**
         * These two entries are declared after the Layout_ entries but hold the group's lowest
         * values, 8451 and 8452. The group as a whole spans 8451–8459. attr.statusBarBackground is
         * 746, which is a separate constant.
         */
        public static final int CoordinatorLayout_keylines = 8451;
        public static final int CoordinatorLayout_statusBarBackground = 8452;

        /**
         * Twelve constants, 8460 to 8471, one per line in declaration order.
         * CornerImageView_mask_color (8471) is not the same number as attr.mask_color (568).
         */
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

        /**
         * Two constants, 8472 and 8473, continuing directly from CornerImageView.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 8472;
        public static final int DesignTheme_bottomSheetStyle = 8473;

        /**
         * Four constants, 8474 to 8477, in declaration order.
         */
        public static final int DragSelectRecyclerView_dsrv_autoScrollEnabled = 8474;
        public static final int DragSelectRecyclerView_dsrv_autoScrollHotspotHeight = 8475;
        public static final int DragSelectRecyclerView_dsrv_autoScrollHotspot_offsetBottom = 8476;
        public static final int DragSelectRecyclerView_dsrv_autoScrollHotspot_offsetTop = 8477;

        /**
         * Eight constants, 8478 to 8485, in declaration order. attr has its own spinBars (733) and
         * thickness (833), which are unrelated numbers.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 8478;
        public static final int DrawerArrowToggle_arrowShaftLength = 8479;
        public static final int DrawerArrowToggle_barLength = 8480;
        public static final int DrawerArrowToggle_color = 8481;
        public static final int DrawerArrowToggle_drawableSize = 8482;
        public static final int DrawerArrowToggle_gapBetweenBars = 8483;
        public static final int DrawerArrowToggle_spinBars = 8484;
        public static final int DrawerArrowToggle_thickness = 8485;

        /**
         * Two constants, 8486 and 8487.
         */
        public static final int EllipsizeTextView_RCEllipsizeIndex = 8486;
        public static final int EllipsizeTextView_RCEllipsizeText = 8487;

        /**
         * Eight constants, 8488 to 8495, in declaration order. EnhanceTabLayout_tabIndicatorHeight
         * (8489) and TabLayout_tabIndicatorHeight (8959) share an attribute name (attr 783) but
         * are distinct constants. tab_Mode (attr 803) and tabMode (attr 789) are different names
         * with different values.
         */
        public static final int EnhanceTabLayout_tabIndicatorColor = 8488;
        public static final int EnhanceTabLayout_tabIndicatorHeight = 8489;
        public static final int EnhanceTabLayout_tabIndicatorResId = 8490;
        public static final int EnhanceTabLayout_tabIndicatorWidth = 8491;
        public static final int EnhanceTabLayout_tabSelectTextColor = 8492;
        public static final int EnhanceTabLayout_tabTextColor = 8493;
        public static final int EnhanceTabLayout_tabTextSize = 8494;
        public static final int EnhanceTabLayout_tab_Mode = 8495;

        /**
         * Declared first because uppercase B sorts before lowercase b, yet it holds the group's
         * highest value, 8509. The group spans 8496–8509.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 8509;
        /**
         * The remaining thirteen entries run 8496 to 8508, one per line. attr counterparts
         * (maxImageSize 574, pressedTranslationZ 635, rippleColor 648, showMotionSpec 709,
         * useCompatPadding 892) are scattered, with no common offset.
         */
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

        /**
         * Two constants, 8510 and 8511.
         */
        public static final int FlowLayout_itemSpacing = 8510;
        public static final int FlowLayout_lineSpacing = 8511;

        /**
         * Six constants, 8512 to 8517, in declaration order.
         */
        public static final int FontFamily_fontProviderAuthority = 8512;
        public static final int FontFamily_fontProviderCerts = 8513;
        public static final int FontFamily_fontProviderFetchStrategy = 8514;
        public static final int FontFamily_fontProviderFetchTimeout = 8515;
        public static final int FontFamily_fontProviderPackage = 8516;
        public static final int FontFamily_fontProviderQuery = 8517;

        /**
         * The five android_ entries are numbered font 8518, fontWeight 8519, fontStyle 8520,
         * ttcIndex 8521, fontVariationSettings 8522. Sorted by name they therefore read 8518,
         * 8520, 8522, 8519, 8521.
         */
        public static final int FontFamilyFont_android_font = 8518;
        public static final int FontFamilyFont_android_fontStyle = 8520;
        public static final int FontFamilyFont_android_fontVariationSettings = 8522;
        public static final int FontFamilyFont_android_fontWeight = 8519;
        public static final int FontFamilyFont_android_ttcIndex = 8521;
        /**
         * The five non-prefixed entries repeat the same attribute names but take fresh values,
         * 8523 to 8527, in declaration order. So android_fontWeight (8519) and fontWeight (8526)
         * are not interchangeable. attr.ttcIndex is 870.
         */
        public static final int FontFamilyFont_font = 8523;
        public static final int FontFamilyFont_fontStyle = 8524;
        public static final int FontFamilyFont_fontVariationSettings = 8525;
        public static final int FontFamilyFont_fontWeight = 8526;
        public static final int FontFamilyFont_ttcIndex = 8527;

        /**
         * Three constants, 8528 to 8530.
         */
        public static final int ForegroundLinearLayout_android_foreground = 8528;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 8529;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 8530;

        /**
         * Two constants, 8531 and 8532.
         */
        public static final int GifTextureView_gifSource = 8531;
        public static final int GifTextureView_isOpaque = 8532;

        /**
         * Two constants, 8533 and 8534. attr.loopCount is the separate value 565.
         */
        public static final int GifView_freezesAnimation = 8533;
        public static final int GifView_loopCount = 8534;

        /**
         * Twelve constants spanning 8535–8546, numbered in an order unrelated to their names. The
         * order is startColor 8535, endColor 8536, type 8537, centerX 8538, centerY 8539,
         * gradientRadius 8540, tileMode 8541, centerColor 8542, startX 8543, startY 8544, endX
         * 8545, endY 8546. So centerColor, declared first, lies in the middle.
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

        /**
         * Two constants, 8547 and 8548, closing the gradient entries.
         */
        public static final int GradientColorItem_android_color = 8547;
        public static final int GradientColorItem_android_offset = 8548;

        /**
         * Six constants, 8549 to 8554, in the same order as attr's snapEnabled through
         * snapToPadding (717–722). Within this run each equals its attr value plus 7832, for
         * example 717 + 7832 = 8549. That offset holds only here.
         */
        public static final int GravitySnapRecyclerView_snapEnabled = 8549;
        public static final int GravitySnapRecyclerView_snapGravity = 8550;
        public static final int GravitySnapRecyclerView_snapLastItem = 8551;
        public static final int GravitySnapRecyclerView_snapMaxFlingSizeFraction = 8552;
        public static final int GravitySnapRecyclerView_snapScrollMsPerInch = 8553;
        public static final int GravitySnapRecyclerView_snapToPadding = 8554;

        /**
         * A group with one constant, 8555.
         */
        public static final int GzAvatarView_defAvatar = 8555;

        /**
         * Nine constants, 8556 to 8564, in declaration order. attr has passwordLength 599,
         * passwordPadding 600 and verify_mode 895, which are unrelated numbers.
         */
        public static final int GzClubVerifyCodeView_borderColor = 8556;
        public static final int GzClubVerifyCodeView_borderWidth = 8557;
        public static final int GzClubVerifyCodeView_cipherEnable = 8558;
        public static final int GzClubVerifyCodeView_cursorColor = 8559;
        public static final int GzClubVerifyCodeView_cursorFlashTime = 8560;
        public static final int GzClubVerifyCodeView_isCursorEnable = 8561;
        public static final int GzClubVerifyCodeView_passwordLength = 8562;
        public static final int GzClubVerifyCodeView_passwordPadding = 8563;
        public static final int GzClubVerifyCodeView_verify_mode = 8564;

        /**
         * Two constants, 8565 and 8566.
         */
        public static final int GzHomeTitleActivitiesView_gz_home_title_activities_icon = 8565;
        public static final int GzHomeTitleActivitiesView_gz_home_title_activities_txt = 8566;

        /**
         * Four constants, 8567 to 8570, in the same order as attr's wave_ entries (900–903). Each
         * equals the attr value plus 7667 in this run only, for example 900 + 7667 = 8567.
         */
        public static final int GzMomentUserHomeWaveView_wave_backgroudColor = 8567;
        public static final int GzMomentUserHomeWaveView_wave_max = 8568;
        public static final int GzMomentUserHomeWaveView_wave_progress = 8569;
        public static final int GzMomentUserHomeWaveView_wave_progressColor = 8570;

        /**
         * Six constants, 8571 to 8576, in declaration order.
         */
        public static final int IndexableRecyclerView_indexBar_background = 8571;
        public static final int IndexableRecyclerView_indexBar_layout_width = 8572;
        public static final int IndexableRecyclerView_indexBar_selectedTextColor = 8573;
        public static final int IndexableRecyclerView_indexBar_textColor = 8574;
        public static final int IndexableRecyclerView_indexBar_textSize = 8575;
        public static final int IndexableRecyclerView_indexBar_textSpace = 8576;

        /**
         * Twenty-three constants, 8577 to 8599, one per line in declaration order.
         */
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
         * A group with one constant, 8600. The next declared styleable value is TabLayout's 8957,
         * so the 356 values from 8601 to 8956 are not declared in this class.
         */
        public static final int LikeButton_anim_scale_factor = 8600;


        /**
         * From here on the file has no blank line between groups, but each group still keeps its
         * own block. TabLayout takes 8957 to 8973, one per line. The attr counterparts are not
         * consecutive (tabIndicatorHeight 783, tabInlineLabel 786, tabSelectedTextColor 797), so
         * there is no single offset to attr.
         */
        public static final int TabLayout_tabIndicatorFullWidth = 8957;
        public static final int TabLayout_tabIndicatorGravity = 8958;
        public static final int TabLayout_tabIndicatorHeight = 8959;
        public static final int TabLayout_tabInlineLabel = 8960;
        public static final int TabLayout_tabMaxWidth = 8961;
        public static final int TabLayout_tabMinWidth = 8962;
        public static final int TabLayout_tabMode = 8963;
        public static final int TabLayout_tabPadding = 8964;
        public static final int TabLayout_tabPaddingBottom = 8965;
        public static final int TabLayout_tabPaddingEnd = 8966;
        public static final int TabLayout_tabPaddingStart = 8967;
        public static final int TabLayout_tabPaddingTop = 8968;
        public static final int TabLayout_tabRippleColor = 8969;
        public static final int TabLayout_tabSelectedTextColor = 8970;
        public static final int TabLayout_tabTextAppearance = 8971;
        public static final int TabLayout_tabTextColor = 8972;
        public static final int TabLayout_tabUnboundedRipple = 8973;
        /**
         * The eleven android_ entries span 8974–8984 in a fixed order. That order is textSize
         * 8974, typeface 8975, textStyle 8976, textColor 8977, textColorHint 8978, textColorLink
         * 8979, shadowColor 8980, shadowDx 8981, shadowDy 8982, shadowRadius 8983, fontFamily
         * 8984. So fontFamily, declared first, is the highest of them.
         */
        public static final int TextAppearance_android_fontFamily = 8984;
        public static final int TextAppearance_android_shadowColor = 8980;
        public static final int TextAppearance_android_shadowDx = 8981;
        public static final int TextAppearance_android_shadowDy = 8982;
        public static final int TextAppearance_android_shadowRadius = 8983;
        public static final int TextAppearance_android_textColor = 8977;
        public static final int TextAppearance_android_textColorHint = 8978;
        public static final int TextAppearance_android_textColorLink = 8979;
        public static final int TextAppearance_android_textSize = 8974;
        public static final int TextAppearance_android_textStyle = 8976;
        public static final int TextAppearance_android_typeface = 8975;
        /**
         * Non-prefixed entries follow at 8985 and 8986. TextAppearance_fontFamily (8985) is
         * therefore one more than TextAppearance_android_fontFamily (8984), and attr.textAllCaps
         * is 805.
         */
        public static final int TextAppearance_fontFamily = 8985;
        public static final int TextAppearance_textAllCaps = 8986;
        /**
         * The two android_ entries are swapped against declaration order: textColorHint is 8987
         * and hint is 8988.
         */
        public static final int TextInputLayout_android_hint = 8988;
        public static final int TextInputLayout_android_textColorHint = 8987;
        /**
         * From boxBackgroundColor to passwordToggleTintMode, values rise by one per line from 8989
         * to 9014. The five passwordToggle entries (9010–9014) line up with attr's 601–605, a
         * difference of 8409, but only for those five.
         */
        public static final int TextInputLayout_boxBackgroundColor = 8989;
        public static final int TextInputLayout_boxBackgroundMode = 8990;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 8991;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 8992;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 8993;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 8994;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 8995;
        public static final int TextInputLayout_boxStrokeColor = 8996;
        public static final int TextInputLayout_boxStrokeWidth = 8997;
        public static final int TextInputLayout_counterEnabled = 8998;
        public static final int TextInputLayout_counterMaxLength = 8999;
        public static final int TextInputLayout_counterOverflowTextAppearance = 9000;
        public static final int TextInputLayout_counterTextAppearance = 9001;
        public static final int TextInputLayout_errorEnabled = 9002;
        public static final int TextInputLayout_errorTextAppearance = 9003;
        public static final int TextInputLayout_helperText = 9004;
        public static final int TextInputLayout_helperTextEnabled = 9005;
        public static final int TextInputLayout_helperTextTextAppearance = 9006;
        public static final int TextInputLayout_hintAnimationEnabled = 9007;
        public static final int TextInputLayout_hintEnabled = 9008;
        public static final int TextInputLayout_hintTextAppearance = 9009;
        public static final int TextInputLayout_passwordToggleContentDescription = 9010;
        public static final int TextInputLayout_passwordToggleDrawable = 9011;
        public static final int TextInputLayout_passwordToggleEnabled = 9012;
        public static final int TextInputLayout_passwordToggleTint = 9013;
        public static final int TextInputLayout_passwordToggleTintMode = 9014;
        /**
         * Three constants, 9015 to 9017.
         */
        public static final int ThemeEnforcement_android_textAppearance = 9015;
        public static final int ThemeEnforcement_enforceMaterialTheme = 9016;
        public static final int ThemeEnforcement_enforceTextAppearance = 9017;
        /**
         * Twenty-nine constants, 9018 to 9046, one per line. There is no fixed offset to attr.
         * Toolbar_title is 9038 against attr.title 843, but Toolbar_titleMargin is 9039 against
         * attr.titleMargin 845, because attr.titleEnabled (844) sits between them.
         */
        public static final int Toolbar_android_gravity = 9018;
        public static final int Toolbar_android_minHeight = 9019;
        public static final int Toolbar_buttonGravity = 9020;
        public static final int Toolbar_collapseContentDescription = 9021;
        public static final int Toolbar_collapseIcon = 9022;
        public static final int Toolbar_contentInsetEnd = 9023;
        public static final int Toolbar_contentInsetEndWithActions = 9024;
        public static final int Toolbar_contentInsetLeft = 9025;
        public static final int Toolbar_contentInsetRight = 9026;
        public static final int Toolbar_contentInsetStart = 9027;
        public static final int Toolbar_contentInsetStartWithNavigation = 9028;
        public static final int Toolbar_logo = 9029;
        public static final int Toolbar_logoDescription = 9030;
        public static final int Toolbar_maxButtonHeight = 9031;
        public static final int Toolbar_navigationContentDescription = 9032;
        public static final int Toolbar_navigationIcon = 9033;
        public static final int Toolbar_popupTheme = 9034;
        public static final int Toolbar_subtitle = 9035;
        public static final int Toolbar_subtitleTextAppearance = 9036;
        public static final int Toolbar_subtitleTextColor = 9037;
        public static final int Toolbar_title = 9038;
        public static final int Toolbar_titleMargin = 9039;
        public static final int Toolbar_titleMarginBottom = 9040;
        public static final int Toolbar_titleMarginEnd = 9041;
        public static final int Toolbar_titleMarginStart = 9042;
        public static final int Toolbar_titleMarginTop = 9043;
        public static final int Toolbar_titleMargins = 9044;
        public static final int Toolbar_titleTextAppearance = 9045;
        public static final int Toolbar_titleTextColor = 9046;
        /**
         * A group with one constant, 9047. attr.rb_drawable_direction is 645.
         */
        public static final int TvDrawableCenter_rb_drawable_direction = 9047;
        /**
         * android_theme (9048) is lower than android_focusable (9049) despite being declared after
         * it. paddingEnd 9050, paddingStart 9051 and theme 9052 follow in declaration order. attr
         * has paddingEnd 590, paddingStart 591 and theme 832.
         */
        public static final int View_android_focusable = 9049;
        public static final int View_android_theme = 9048;
        public static final int View_paddingEnd = 9050;
        public static final int View_paddingStart = 9051;
        public static final int View_theme = 9052;
        /**
         * Three constants, 9053 to 9055, in declaration order.
         */
        public static final int ViewBackgroundHelper_android_background = 9053;
        public static final int ViewBackgroundHelper_backgroundTint = 9054;
        public static final int ViewBackgroundHelper_backgroundTintMode = 9055;
        /**
         * android_id is 9056 and android_layout is 9057. android_inflatedId, declared second,
         * holds the highest value, 9058.
         */
        public static final int ViewStubCompat_android_id = 9056;
        public static final int ViewStubCompat_android_inflatedId = 9058;
        public static final int ViewStubCompat_android_layout = 9057;
        /**
         * Twenty-five constants, 9059 to 9083, in the same order as attr's wlv_ entries (914–938).
         * Each equals its attr value plus 8145, for example wlv_waveColor 937 + 8145 = 9082. The
         * relation holds only for this run.
         */
        public static final int WaveLoadingView_wlv_borderColor = 9059;
        public static final int WaveLoadingView_wlv_borderWidth = 9060;
        public static final int WaveLoadingView_wlv_progressValue = 9061;
        public static final int WaveLoadingView_wlv_round_rectangle = 9062;
        public static final int WaveLoadingView_wlv_round_rectangle_x_and_y = 9063;
        public static final int WaveLoadingView_wlv_shapeType = 9064;
        public static final int WaveLoadingView_wlv_titleBottom = 9065;
        public static final int WaveLoadingView_wlv_titleBottomColor = 9066;
        public static final int WaveLoadingView_wlv_titleBottomSize = 9067;
        public static final int WaveLoadingView_wlv_titleBottomStrokeColor = 9068;
        public static final int WaveLoadingView_wlv_titleBottomStrokeWidth = 9069;
        public static final int WaveLoadingView_wlv_titleCenter = 9070;
        public static final int WaveLoadingView_wlv_titleCenterColor = 9071;
        public static final int WaveLoadingView_wlv_titleCenterSize = 9072;
        public static final int WaveLoadingView_wlv_titleCenterStrokeColor = 9073;
        public static final int WaveLoadingView_wlv_titleCenterStrokeWidth = 9074;
        public static final int WaveLoadingView_wlv_titleTop = 9075;
        public static final int WaveLoadingView_wlv_titleTopColor = 9076;
        public static final int WaveLoadingView_wlv_titleTopSize = 9077;
        public static final int WaveLoadingView_wlv_titleTopStrokeColor = 9078;
        public static final int WaveLoadingView_wlv_titleTopStrokeWidth = 9079;
        public static final int WaveLoadingView_wlv_triangle_direction = 9080;
        public static final int WaveLoadingView_wlv_waveAmplitude = 9081;
        public static final int WaveLoadingView_wlv_waveColor = 9082;
        public static final int WaveLoadingView_wlv_wave_background_Color = 9083;
        /**
         * Three constants, 9084 to 9086. Together with the UCropView entries that follow, each
         * equals attr's value for the same attribute name plus 8212. For example,
         * ucrop_artv_ratio_title is 872 + 8212 = 9084, and ucrop_show_grid is 886 + 8212 = 9098.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 9084;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 9085;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 9086;
        /**
         * Thirteen constants, 9087 to 9099, one per line. The last of them is the highest value in
         * the class and in R2.
         */
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 9087;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 9088;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 9089;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 9090;
        public static final int ucrop_UCropView_ucrop_frame_color = 9091;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 9092;
        public static final int ucrop_UCropView_ucrop_grid_color = 9093;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 9094;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 9095;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 9096;
        public static final int ucrop_UCropView_ucrop_show_frame = 9097;
        public static final int ucrop_UCropView_ucrop_show_grid = 9098;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 9099;
    }

    /**
     * Two numbered blocks. The decimal block, starting at the next entry, runs 7380 to 7544 (165
     * entries). The hexadecimal block below runs 0x1ea9 to 0x1f09, which is 7849 to 7945 (97
     * entries). Nothing is declared for 7545–7848. As in styleable, names are sorted with ASCII
     * ordering, where uppercase letters sort before an underscore, and that makes file order and
     * number order part ways in several spots.
     */
    public static final class style {
        /**
         * From AlertDialog_AppCompat to Base_CardView, values rise by one per line, 7380 to 7399.
         */
        public static final int AlertDialog_AppCompat  = 7380;
        public static final int AlertDialog_AppCompat_Light  = 7381;
        public static final int Animation_AppCompat_Dialog  = 7382;
        public static final int Animation_AppCompat_DropDownUp  = 7383;
        public static final int Animation_AppCompat_Tooltip  = 7384;
        public static final int Animation_Design_BottomSheetDialog  = 7385;
        public static final int AppTheme  = 7386;
        public static final int AppTheme_FullScreen  = 7387;
        public static final int AppTheme_GALLERY  = 7388;
        public static final int AppTheme_GALLERY_GZ_SPLISH  = 7389;
        public static final int AppTheme_Slide  = 7390;
        public static final int AppTheme_Slide_Translucent  = 7391;
        public static final int AppTheme_WxPayEntry  = 7392;
        public static final int AppTheme_WxPayEntry_NO_ANIM_ACTIVITY  = 7393;
        public static final int Base_AlertDialog_AppCompat  = 7394;
        public static final int Base_AlertDialog_AppCompat_Light  = 7395;
        public static final int Base_Animation_AppCompat_Dialog  = 7396;
        public static final int Base_Animation_AppCompat_DropDownUp  = 7397;
        public static final int Base_Animation_AppCompat_Tooltip  = 7398;
        public static final int Base_CardView  = 7399;
        /**
         * Declared before Base_DialogWindowTitle_AppCompat because B sorts before an underscore,
         * yet it holds the higher value: Background is 7401 and the plain title style is 7400.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat  = 7401;
        public static final int Base_DialogWindowTitle_AppCompat  = 7400;
        /**
         * Forty-eight Base_TextAppearance entries, 7402 to 7449, rising by one per line.
         */
        public static final int Base_TextAppearance_AppCompat  = 7402;
        public static final int Base_TextAppearance_AppCompat_Body1  = 7403;
        public static final int Base_TextAppearance_AppCompat_Body2  = 7404;
        public static final int Base_TextAppearance_AppCompat_Button  = 7405;
        public static final int Base_TextAppearance_AppCompat_Caption  = 7406;
        public static final int Base_TextAppearance_AppCompat_Display1  = 7407;
        public static final int Base_TextAppearance_AppCompat_Display2  = 7408;
        public static final int Base_TextAppearance_AppCompat_Display3  = 7409;
        public static final int Base_TextAppearance_AppCompat_Display4  = 7410;
        public static final int Base_TextAppearance_AppCompat_Headline  = 7411;
        public static final int Base_TextAppearance_AppCompat_Inverse  = 7412;
        public static final int Base_TextAppearance_AppCompat_Large  = 7413;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse  = 7414;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large  = 7415;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small  = 7416;
        public static final int Base_TextAppearance_AppCompat_Medium  = 7417;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse  = 7418;
        public static final int Base_TextAppearance_AppCompat_Menu  = 7419;
        public static final int Base_TextAppearance_AppCompat_SearchResult  = 7420;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle  = 7421;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title  = 7422;
        public static final int Base_TextAppearance_AppCompat_Small  = 7423;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse  = 7424;
        public static final int Base_TextAppearance_AppCompat_Subhead  = 7425;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse  = 7426;
        public static final int Base_TextAppearance_AppCompat_Title  = 7427;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse  = 7428;
        public static final int Base_TextAppearance_AppCompat_Tooltip  = 7429;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu  = 7430;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle  = 7431;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse  = 7432;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title  = 7433;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse  = 7434;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle  = 7435;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title  = 7436;
        public static final int Base_TextAppearance_AppCompat_Widget_Button  = 7437;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored  = 7438;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored  = 7439;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse  = 7440;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem  = 7441;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header  = 7442;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large  = 7443;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small  = 7444;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch  = 7445;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem  = 7446;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item  = 7447;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle  = 7448;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title  = 7449;
        /**
         * The Base_ThemeOverlay entries (7481–7489) are declared before the Base_Theme entries
         * (7450–7480) because O sorts before an underscore. Numerically they come after, so the
         * file's order jumps back 39 values at the next run.
         */
        public static final int Base_ThemeOverlay_AppCompat  = 7481;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar  = 7482;
        public static final int Base_ThemeOverlay_AppCompat_Dark  = 7483;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar  = 7484;
        public static final int Base_ThemeOverlay_AppCompat_Dialog  = 7485;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert  = 7486;
        public static final int Base_ThemeOverlay_AppCompat_Light  = 7487;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog  = 7488;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert  = 7489;
        /**
         * Base_Theme entries span 7450–7480. Ordering by name scatters the numbers: the Dialog
         * variants and the DialogWhenLarge entry do not sit in value order.
         */
        public static final int Base_Theme_AppCompat  = 7450;
        public static final int Base_Theme_AppCompat_CompactMenu  = 7451;
        public static final int Base_Theme_AppCompat_Dialog  = 7452;
        /**
         * DialogWhenLarge is 7456, yet it is declared between Dialog (7452) and Dialog_Alert
         * (7453) because W sorts before an underscore. The Light and MaterialComponents runs below
         * repeat the same pattern: Light_DialogWhenLarge is 7463 beside Light_Dialog 7459.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge  = 7456;
        public static final int Base_Theme_AppCompat_Dialog_Alert  = 7453;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize  = 7454;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth  = 7455;
        public static final int Base_Theme_AppCompat_Light  = 7457;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar  = 7458;
        public static final int Base_Theme_AppCompat_Light_Dialog  = 7459;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge  = 7463;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert  = 7460;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize  = 7461;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth  = 7462;
        public static final int Base_Theme_MaterialComponents  = 7464;
        public static final int Base_Theme_MaterialComponents_Bridge  = 7465;
        public static final int Base_Theme_MaterialComponents_CompactMenu  = 7466;
        public static final int Base_Theme_MaterialComponents_Dialog  = 7467;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge  = 7471;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert  = 7468;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize  = 7469;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth  = 7470;
        public static final int Base_Theme_MaterialComponents_Light  = 7472;
        public static final int Base_Theme_MaterialComponents_Light_Bridge  = 7473;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar  = 7474;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge  = 7475;
        public static final int Base_Theme_MaterialComponents_Light_Dialog  = 7476;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge  = 7480;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert  = 7477;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize  = 7478;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth  = 7479;
        /**
         * In the V14 run, the two ThemeOverlay entries (7497–7498) are declared first, while the
         * theme entries take 7490–7496.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog  = 7497;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert  = 7498;
        public static final int Base_V14_Theme_MaterialComponents  = 7490;
        public static final int Base_V14_Theme_MaterialComponents_Bridge  = 7491;
        public static final int Base_V14_Theme_MaterialComponents_Dialog  = 7492;
        public static final int Base_V14_Theme_MaterialComponents_Light  = 7493;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge  = 7494;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge  = 7495;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog  = 7496;
        /**
         * In the V21 run, the ThemeOverlay entry (7503) is declared first but numbered last. The
         * theme entries are 7499–7502.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog  = 7503;
        public static final int Base_V21_Theme_AppCompat  = 7499;
        public static final int Base_V21_Theme_AppCompat_Dialog  = 7500;
        public static final int Base_V21_Theme_AppCompat_Light  = 7501;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog  = 7502;
        /**
         * V22, V23, V26 and V28 take consecutive values from 7504 to 7512 in declaration order.
         * V26 adds a Toolbar widget entry at 7510.
         */
        public static final int Base_V22_Theme_AppCompat  = 7504;
        public static final int Base_V22_Theme_AppCompat_Light  = 7505;
        public static final int Base_V23_Theme_AppCompat  = 7506;
        public static final int Base_V23_Theme_AppCompat_Light  = 7507;
        public static final int Base_V26_Theme_AppCompat  = 7508;
        public static final int Base_V26_Theme_AppCompat_Light  = 7509;
        public static final int Base_V26_Widget_AppCompat_Toolbar  = 7510;
        public static final int Base_V28_Theme_AppCompat  = 7511;
        public static final int Base_V28_Theme_AppCompat_Light  = 7512;
        /**
         * In the V7 run, the ThemeOverlay entry (7517) is declared first. The theme entries are
         * 7513–7516, then AutoCompleteTextView, EditText and Toolbar take 7518–7520.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog  = 7517;
        public static final int Base_V7_Theme_AppCompat  = 7513;
        public static final int Base_V7_Theme_AppCompat_Dialog  = 7514;
        public static final int Base_V7_Theme_AppCompat_Light  = 7515;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog  = 7516;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView  = 7518;
        public static final int Base_V7_Widget_AppCompat_EditText  = 7519;
        public static final int Base_V7_Widget_AppCompat_Toolbar  = 7520;
        /**
         * Base_Widget_AppCompat entries span 7521–7544 and end the decimal block. The ButtonBar
         * pair below breaks the one-per-line pattern.
         */
        public static final int Base_Widget_AppCompat_ActionBar  = 7521;
        public static final int Base_Widget_AppCompat_ActionBar_Solid  = 7522;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar  = 7523;
        public static final int Base_Widget_AppCompat_ActionBar_TabText  = 7524;
        public static final int Base_Widget_AppCompat_ActionBar_TabView  = 7525;
        public static final int Base_Widget_AppCompat_ActionButton  = 7526;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode  = 7527;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow  = 7528;
        public static final int Base_Widget_AppCompat_ActionMode  = 7529;
        public static final int Base_Widget_AppCompat_ActivityChooserView  = 7530;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView  = 7531;
        public static final int Base_Widget_AppCompat_Button  = 7532;
        /**
         * The ButtonBar pair (7538–7539) is declared ahead of the Button_ variants (7533–7537)
         * because B sorts before an underscore. Numbering resumes at 7540 with
         * CompoundButton_CheckBox.
         */
        public static final int Base_Widget_AppCompat_ButtonBar  = 7538;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog  = 7539;
        public static final int Base_Widget_AppCompat_Button_Borderless  = 7533;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored  = 7534;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog  = 7535;
        public static final int Base_Widget_AppCompat_Button_Colored  = 7536;
        public static final int Base_Widget_AppCompat_Button_Small  = 7537;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox  = 7540;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton  = 7541;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch  = 7542;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle  = 7543;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common  = 7544;

    /**
     * These constants use hexadecimal literals and shallower indentation, but they are still
     * members of style, because the class's closing brace comes after the last of them. 0x1ea9
     * equals 7849, and each following line adds one, up to 0x1f09 (7945).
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
    public static final int WindowStyle=0x1ef6;
    public static final int dialogFullscreen=0x1ef7;
    public static final int horizontal_light_thin_divider=0x1ef8;
    public static final int item_bar_view_style=0x1ef9;
    /**
     * The two names here are not in sorted order, yet their values stay consecutive: 0x1efa (7930)
     * and 0x1efb (7931). layout also declares a picture_alert_dialog, at 0x17fa (6138), so the
     * class qualifier decides which number is used.
     */
    public static final int picture_default_style=0x1efa;
    public static final int picture_alert_dialog=0x1efb;
    public static final int rc_ac_file_manager_image_style=0x1efc;
    public static final int rc_ac_file_manager_line=0x1efd;
    public static final int rc_ac_file_manager_style=0x1efe;
    public static final int rc_ac_file_manager_title=0x1eff;
    public static final int rc_cs_rating_bar=0x1f00;
    public static final int rc_pb_file_download_progress=0x1f01;
    public static final int time_dialog=0x1f02;
    public static final int ucrop_ImageViewWidgetIcon=0x1f03;
    public static final int ucrop_TextViewCropAspectRatio=0x1f04;
    public static final int ucrop_TextViewWidgetText=0x1f05;
    public static final int ucrop_WrapperIconState=0x1f06;
    public static final int ucrop_WrapperRotateButton=0x1f07;
    public static final int umcsdk_dialog_style=0x1f08;
    public static final int vertical_light_thin_divider=0x1f09;
    }

    /**
     * Three hundred constants, 0x18a0 to 0x19cb (6304 to 6603), one per entry with no gaps. The
     * value 6303, between layout's last entry and this class's first, is not declared anywhere.
     */
    public static final class string {
    /**
     * Each later entry adds one to this value, so the entry k places further down holds 0x18a0 +
     * k. For example, app_name is 42 entries later at 0x18ca (6346).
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
    public static final int msg_box_module_received_likes=0x19cb;
    }

    /**
     * Two runs. The first is 0xaa8 to 0xb07 (2728 to 2823, 96 entries). The second is 0x00000cb4
     * to 0x00000e69 (3252 to 3689, 438 entries). Nothing is declared for 2824–3251. Within each
     * run values are consecutive, so no two ids here are equal, and they can all appear together
     * as case labels in one switch without a duplicate-label error.
     */
    public static final class id {
        /**
         * The first run starts here and rises by one per entry, written as compact hexadecimal
         * literals.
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
        public static final int _fm_user_data_home_0=0xacf;
        public static final int _fm_user_data_home_1=0xad0;
        public static final int _fm_user_data_home_2=0xad1;
        public static final int _fm_user_data_home_3=0xad2;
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
        public static final int abs_btn_band_remind=0xb07;

        /**
         * The second run starts here, written as zero-padded eight-digit hexadecimal. The padding
         * does not change the number: 0x00000cb4 is the same int as 0xcb4, that is 3252. Each
         * following entry adds one.
         */
        public static final int arcld_refresh_layout = 0x00000cb4;
        public static final int arcll_h5_to_native_refresh_layout = 0x00000cb5;
        public static final int arcll_member_refresh_layout = 0x00000cb6;
        public static final int arcll_overlord_card_refresh_layout = 0x00000cb7;
        public static final int arcll_refresh_layout = 0x00000cb8;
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
        public static final int item_band_index_normal_root_0 = 0x00000e66;
        public static final int item_band_index_normal_root_1 = 0x00000e67;
        public static final int item_band_index_normal_root_2 = 0x00000e68;
        public static final int item_band_index_normal_tv_name = 0x00000e69;
    }

    /**
     * Two hundred ninety-four constants, 0x1779 to 0x189e (6009 to 6302), one per entry in
     * declaration order. They sit between integer's last value (5542) and string's first (6304).
     */
    public static final class layout {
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
        public static final int layout_simple_item_0=0x17d6;
        public static final int layout_simple_item_1=0x17d7;
        public static final int layout_simple_item_2=0x17d8;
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
        public static final int view_snappingstepper=0x189e;
    }

    /**
     * Thirty-two constants, 0x1587 to 0x15a6 (5511 to 5542), one per entry, lying between the id
     * runs and layout.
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
        public static final int ucrop_progress_loading_anim_time=0x15a6;
    }

    /**
     * Decimal constants. RCCornerRadius is 55, then the run below takes 558 to 940 (383 entries).
     * Nothing is declared for 56–557. Many of these names reappear inside styleable group names
     * with far larger values.
     */
    public static final class attr {
        /**
         * The value 55 directly follows array's last value, 54, and is the only attr below 558.
         */
        public static final int RCCornerRadius = 55;

        /**
         * From here on, values rise by one per entry up to 940, ending just before bool's first
         * value.
         */
        public static final int listPreferredItemHeight=558;
        public static final int listPreferredItemHeightLarge=559;
        public static final int listPreferredItemHeightSmall=560;
        public static final int listPreferredItemPaddingLeft=561;
        public static final int listPreferredItemPaddingRight=562;
        public static final int logo=563;
        public static final int logoDescription=564;
        public static final int loopCount=565;
        public static final int lunarTextColor=566;
        public static final int lunarTextSize=567;
        public static final int mask_color=568;
        public static final int materialButtonStyle=569;
        public static final int materialCardViewStyle=570;
        public static final int max=571;
        public static final int maxActionInlineWidth=572;
        public static final int maxButtonHeight=573;
        public static final int maxImageSize=574;
        public static final int measureWithLargestChild=575;
        public static final int menu=576;
        public static final int min=577;
        public static final int mode=578;
        public static final int multiChoiceItemLayout=579;
        public static final int navigationContentDescription=580;
        public static final int navigationIcon=581;
        public static final int navigationMode=582;
        public static final int navigationViewStyle=583;
        public static final int numericModifiers=584;
        public static final int orientation=585;
        public static final int outset=586;
        public static final int overlapAnchor=587;
        public static final int overview_sold=588;
        public static final int paddingBottomNoButtons=589;
        public static final int paddingEnd=590;
        public static final int paddingStart=591;
        public static final int paddingTopNoTitle=592;
        public static final int page_column=593;
        public static final int page_row=594;
        public static final int panEnabled=595;
        public static final int panelBackground=596;
        public static final int panelMenuListTheme=597;
        public static final int panelMenuListWidth=598;
        public static final int passwordLength=599;
        public static final int passwordPadding=600;
        public static final int passwordToggleContentDescription=601;
        public static final int passwordToggleDrawable=602;
        public static final int passwordToggleEnabled=603;
        public static final int passwordToggleTint=604;
        public static final int passwordToggleTintMode=605;
        public static final int picture_ac_preview_bottom_bg=606;
        public static final int picture_ac_preview_complete_textColor=607;
        public static final int picture_ac_preview_title_bg=608;
        public static final int picture_ac_preview_title_textColor=609;
        public static final int picture_arrow_down_icon=610;
        public static final int picture_arrow_up_icon=611;
        public static final int picture_bottom_bg=612;
        public static final int picture_checked_style=613;
        public static final int picture_complete_textColor=614;
        public static final int picture_crop_status_color=615;
        public static final int picture_crop_title_color=616;
        public static final int picture_crop_toolbar_bg=617;
        public static final int picture_folder_checked_dot=618;
        public static final int picture_leftBack_icon=619;
        public static final int picture_num_style=620;
        public static final int picture_preview_leftBack_icon=621;
        public static final int picture_preview_textColor=622;
        public static final int picture_right_textColor=623;
        public static final int picture_status_color=624;
        public static final int picture_statusFontColor=625;
        public static final int picture_style_checkNumMode=626;
        public static final int picture_style_numComplete=627;
        public static final int picture_title_textColor=628;
        public static final int pointColor=629;
        public static final int pointSize=630;
        public static final int popupMenuStyle=631;
        public static final int popupTheme=632;
        public static final int popupWindowStyle=633;
        public static final int preserveIconSpacing=634;
        public static final int pressedTranslationZ=635;
        public static final int progressBarPadding=636;
        public static final int progressBarStyle=637;
        public static final int queryBackground=638;
        public static final int queryHint=639;
        public static final int quickScaleEnabled=640;
        public static final int radioButtonStyle=641;
        public static final int ratingBarStyle=642;
        public static final int ratingBarStyleIndicator=643;
        public static final int ratingBarStyleSmall=644;
        public static final int rb_drawable_direction=645;
        public static final int reverseLayout=646;
        public static final int right_shadow=647;
        public static final int rippleColor=648;
        public static final int roundRadius=649;
        public static final int roundType=650;
        public static final int rvb_autoPlaying=651;
        public static final int rvb_indicatorGravity=652;
        public static final int rvb_indicatorMargin=653;
        public static final int rvb_indicatorSelectedSrc=654;
        public static final int rvb_indicatorSize=655;
        public static final int rvb_indicatorSpace=656;
        public static final int rvb_indicatorUnselectedSrc=657;
        public static final int rvb_interval=658;
        public static final int rvb_showIndicator=659;
        public static final int sb_background=660;
        public static final int sb_border_width=661;
        public static final int sb_button_color=662;
        public static final int sb_checked=663;
        public static final int sb_checked_color=664;
        public static final int sb_checkline_color=665;
        public static final int sb_checkline_width=666;
        public static final int sb_effect_duration=667;
        public static final int sb_enable_effect=668;
        public static final int sb_shadow_color=669;
        public static final int sb_shadow_effect=670;
        public static final int sb_shadow_offset=671;
        public static final int sb_shadow_radius=672;
        public static final int sb_show_indicator=673;
        public static final int sb_uncheck_color=674;
        public static final int sb_uncheckcircle_color=675;
        public static final int sb_uncheckcircle_radius=676;
        public static final int sb_uncheckcircle_width=677;
        public static final int scrimAnimationDuration=678;
        public static final int scrimBackground=679;
        public static final int scrimVisibleHeightTrigger=680;
        public static final int scroll_time=681;
        public static final int searchHintIcon=682;
        public static final int searchIcon=683;
        public static final int searchViewStyle=684;
        public static final int seat_available=685;
        public static final int seat_checked=686;
        public static final int seat_coach_icon=687;
        public static final int seat_sold=688;
        public static final int seekBarStyle=689;
        public static final int selectCircleColor=690;
        public static final int selectCircleRadius=691;
        public static final int selectableItemBackground=692;
        public static final int selectableItemBackgroundBorderless=693;
        public static final int selected_indicator_color=694;
        public static final int selected_indicator_diameter=695;
        public static final int selected_indicator_drawable=696;
        public static final int shadow_width=697;
        public static final int shimmer_angle=698;
        public static final int shimmer_animation_duration=699;
        public static final int shimmer_auto_start=700;
        public static final int shimmer_color=701;
        public static final int shimmer_gradient_center_color_width=702;
        public static final int shimmer_mask_width=703;
        public static final int shimmer_repeat_count=704;
        public static final int shimmer_reverse_animation=705;
        public static final int showAsAction=706;
        public static final int showDividers=707;
        public static final int showIndicator=708;
        public static final int showMotionSpec=709;
        public static final int showText=710;
        public static final int showTitle=711;
        public static final int singleChoiceItemLayout=712;
        public static final int singleLine=713;
        public static final int singleSelection=714;
        public static final int snackbarButtonStyle=715;
        public static final int snackbarStyle=716;
        public static final int snapEnabled=717;
        public static final int snapGravity=718;
        public static final int snapLastItem=719;
        public static final int snapMaxFlingSizeFraction=720;
        public static final int snapScrollMsPerInch=721;
        public static final int snapToPadding=722;
        public static final int solarTextColor=723;
        public static final int solarTextSize=724;
        public static final int spanCount=725;
        public static final int spiderplot_areas_color=726;
        public static final int spiderplot_line_color=727;
        public static final int spiderplot_line_width=728;
        public static final int spiderplot_range=729;
        public static final int spiderplot_tierNum=730;
        public static final int spiderplot_txt_color=731;
        public static final int spiderplot_txt_size=732;
        public static final int spinBars=733;
        public static final int spinnerDropDownItemStyle=734;
        public static final int spinnerStyle=735;
        public static final int splitTrack=736;
        public static final int src=737;
        public static final int srcCompat=738;
        public static final int stackFromEnd=739;
        public static final int startDate=740;
        public static final int state_above_anchor=741;
        public static final int state_collapsed=742;
        public static final int state_collapsible=743;
        public static final int state_liftable=744;
        public static final int state_lifted=745;
        public static final int statusBarBackground=746;
        public static final int statusBarScrim=747;
        public static final int step=748;
        public static final int step_mode=749;
        public static final int stepper_background=750;
        public static final int stepper_buttonBackground=751;
        public static final int stepper_contentBackground=752;
        public static final int stepper_contentTextColor=753;
        public static final int stepper_contentTextSize=754;
        public static final int stepper_et_digits=755;
        public static final int stepper_leftButtonBackground=756;
        public static final int stepper_leftButtonResources=757;
        public static final int stepper_rightButtonBackground=758;
        public static final int stepper_rightButtonResources=759;
        public static final int strokeColor=760;
        public static final int strokeWidth=761;
        public static final int subMenuArrow=762;
        public static final int submitBackground=763;
        public static final int subtitle=764;
        public static final int subtitleTextAppearance=765;
        public static final int subtitleTextColor=766;
        public static final int subtitleTextStyle=767;
        public static final int suggestionRowLayout=768;
        public static final int switchMinWidth=769;
        public static final int switchPadding=770;
        public static final int switchStyle=771;
        public static final int switchTextAppearance=772;
        public static final int tabBackground=773;
        public static final int tabContentStart=774;
        public static final int tabGravity=775;
        public static final int tabIconTint=776;
        public static final int tabIconTintMode=777;
        public static final int tabIndicator=778;
        public static final int tabIndicatorAnimationDuration=779;
        public static final int tabIndicatorColor=780;
        public static final int tabIndicatorFullWidth=781;
        public static final int tabIndicatorGravity=782;
        public static final int tabIndicatorHeight=783;
        public static final int tabIndicatorResId=784;
        public static final int tabIndicatorWidth=785;
        public static final int tabInlineLabel=786;
        public static final int tabMaxWidth=787;
        public static final int tabMinWidth=788;
        public static final int tabMode=789;
        public static final int tabPadding=790;
        public static final int tabPaddingBottom=791;
        public static final int tabPaddingEnd=792;
        public static final int tabPaddingStart=793;
        public static final int tabPaddingTop=794;
        public static final int tabRippleColor=795;
        public static final int tabSelectTextColor=796;
        public static final int tabSelectedTextColor=797;
        public static final int tabStyle=798;
        public static final int tabTextAppearance=799;
        public static final int tabTextColor=800;
        public static final int tabTextSize=801;
        public static final int tabUnboundedRipple=802;
        public static final int tab_Mode=803;
        public static final int text=804;
        public static final int textAllCaps=805;
        public static final int textAppearanceBody1=806;
        public static final int textAppearanceBody2=807;
        public static final int textAppearanceButton=808;
        public static final int textAppearanceCaption=809;
        public static final int textAppearanceHeadline1=810;
        public static final int textAppearanceHeadline2=811;
        public static final int textAppearanceHeadline3=812;
        public static final int textAppearanceHeadline4=813;
        public static final int textAppearanceHeadline5=814;
        public static final int textAppearanceHeadline6=815;
        public static final int textAppearanceLargePopupMenu=816;
        public static final int textAppearanceListItem=817;
        public static final int textAppearanceListItemSecondary=818;
        public static final int textAppearanceListItemSmall=819;
        public static final int textAppearanceOverline=820;
        public static final int textAppearancePopupMenuHeader=821;
        public static final int textAppearanceSearchResultSubtitle=822;
        public static final int textAppearanceSearchResultTitle=823;
        public static final int textAppearanceSmallPopupMenu=824;
        public static final int textAppearanceSubtitle1=825;
        public static final int textAppearanceSubtitle2=826;
        public static final int textColorAlertDialogListItem=827;
        public static final int textColorSearchUrl=828;
        public static final int textEndPadding=829;
        public static final int textInputStyle=830;
        public static final int textStartPadding=831;
        public static final int theme=832;
        public static final int thickness=833;
        public static final int thumbTextPadding=834;
        public static final int thumbTint=835;
        public static final int thumbTintMode=836;
        public static final int tickMark=837;
        public static final int tickMarkTint=838;
        public static final int tickMarkTintMode=839;
        public static final int tileBackgroundColor=840;
        public static final int tint=841;
        public static final int tintMode=842;
        public static final int title=843;
        public static final int titleEnabled=844;
        public static final int titleMargin=845;
        public static final int titleMarginBottom=846;
        public static final int titleMarginEnd=847;
        public static final int titleMarginStart=848;
        public static final int titleMarginTop=849;
        public static final int titleMargins=850;
        public static final int titleTextAppearance=851;
        public static final int titleTextColor=852;
        public static final int titleTextStyle=853;
        public static final int title_background=854;
        public static final int title_height=855;
        public static final int title_textcolor=856;
        public static final int title_textsize=857;
        public static final int toolbarId=858;
        public static final int toolbarNavigationButtonStyle=859;
        public static final int toolbarStyle=860;
        public static final int tooltipForegroundColor=861;
        public static final int tooltipFrameBackground=862;
        public static final int tooltipText=863;
        public static final int track=864;
        public static final int trackTint=865;
        public static final int trackTintMode=866;
        public static final int troll_icon=867;
        public static final int troll_layout=868;
        public static final int troll_text=869;
        public static final int ttcIndex=870;
        public static final int txt_color=871;
        public static final int ucrop_artv_ratio_title=872;
        public static final int ucrop_artv_ratio_x=873;
        public static final int ucrop_artv_ratio_y=874;
        public static final int ucrop_aspect_ratio_x=875;
        public static final int ucrop_aspect_ratio_y=876;
        public static final int ucrop_circle_dimmed_layer=877;
        public static final int ucrop_dimmed_color=878;
        public static final int ucrop_frame_color=879;
        public static final int ucrop_frame_stroke_size=880;
        public static final int ucrop_grid_color=881;
        public static final int ucrop_grid_column_count=882;
        public static final int ucrop_grid_row_count=883;
        public static final int ucrop_grid_stroke_size=884;
        public static final int ucrop_show_frame=885;
        public static final int ucrop_show_grid=886;
        public static final int ucrop_show_oval_crop_frame=887;
        public static final int unlike_drawable=888;
        public static final int unselected_indicator_color=889;
        public static final int unselected_indicator_diameter=890;
        public static final int unselected_indicator_drawable=891;
        public static final int useCompatPadding=892;
        public static final int value=893;
        public static final int value_is_integer=894;
        public static final int verify_mode=895;
        public static final int viewInflaterClass=896;
        public static final int view_orientation=897;
        public static final int view_pager_height=898;
        public static final int voiceIcon=899;
        public static final int wave_backgroudColor=900;
        public static final int wave_max=901;
        public static final int wave_progress=902;
        public static final int wave_progressColor=903;
        public static final int windowActionBar=904;
        public static final int windowActionBarOverlay=905;
        public static final int windowActionModeOverlay=906;
        public static final int windowFixedHeightMajor=907;
        public static final int windowFixedHeightMinor=908;
        public static final int windowFixedWidthMajor=909;
        public static final int windowFixedWidthMinor=910;
        public static final int windowMinWidthMajor=911;
        public static final int windowMinWidthMinor=912;
        public static final int windowNoTitle=913;
        public static final int wlv_borderColor=914;
        public static final int wlv_borderWidth=915;
        public static final int wlv_progressValue=916;
        public static final int wlv_round_rectangle=917;
        public static final int wlv_round_rectangle_x_and_y=918;
        public static final int wlv_shapeType=919;
        public static final int wlv_titleBottom=920;
        public static final int wlv_titleBottomColor=921;
        public static final int wlv_titleBottomSize=922;
        public static final int wlv_titleBottomStrokeColor=923;
        public static final int wlv_titleBottomStrokeWidth=924;
        public static final int wlv_titleCenter=925;
        public static final int wlv_titleCenterColor=926;
        public static final int wlv_titleCenterSize=927;
        public static final int wlv_titleCenterStrokeColor=928;
        public static final int wlv_titleCenterStrokeWidth=929;
        public static final int wlv_titleTop=930;
        public static final int wlv_titleTopColor=931;
        public static final int wlv_titleTopSize=932;
        public static final int wlv_titleTopStrokeColor=933;
        public static final int wlv_titleTopStrokeWidth=934;
        public static final int wlv_triangle_direction=935;
        public static final int wlv_waveAmplitude=936;
        public static final int wlv_waveColor=937;
        public static final int wlv_wave_background_Color=938;
        public static final int workdayColor=939;
        public static final int zoomEnabled=940;
    }

    /**
     * Twenty-four constants, 941 to 964, in declaration order. They fill the space exactly between
     * attr's last value (940) and color's first (965).
     */
    public static final class bool {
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
        public static final int rc_wipe_out_notification_message = 964;
    }

    /**
     * Four hundred eighteen constants, 965 to 1382, one per entry. Several names duplicate attr
     * names with different numbers: lunarTextColor is 1188 here and 566 in attr, pointColor 1232
     * and 629, selectCircleColor 1326 and 690, solarTextColor 1337 and 723, workdayColor 1382 and
     * 939.
     */
    public static final class color {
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
        public static final int colorAccent = 1012;
        public static final int colorPrimary = 1013;
        public static final int colorPrimaryDark = 1014;
        public static final int color_2d2d2d = 1015;
        public static final int color_2e2d2d = 1016;
        public static final int color_3e3c30 = 1017;
        public static final int color_3f3c30 = 1018;
        public static final int color_403c30 = 1019;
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
        public static final int color_grey_70 = 1086;
        public static final int color_grey_700 = 1087;
        public static final int color_grey_710 = 1088;
        public static final int color_grey_711 = 1089;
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
        public static final int white = 1381;
        public static final int workdayColor = 1382;
    }

    /**
     * Thirty-four constants, 1 to 34, one per entry in declaration order. These are the lowest
     * values in R2, and no constant in any class is 0.
     */
    public static final class anim {
        public static final int a3=1;
        public static final int a5=2;
        public static final int abc_fade_in=3;
        public static final int abc_fade_out=4;
        public static final int abc_grow_fade_in_from_bottom=5;
        public static final int abc_popup_enter=6;
        public static final int abc_popup_exit=7;
        public static final int abc_shrink_fade_out_from_bottom=8;
        public static final int abc_slide_in_bottom=9;
        public static final int abc_slide_in_top=10;
        public static final int abc_slide_out_bottom=11;
        public static final int abc_slide_out_top=12;
        public static final int abc_tooltip_enter=13;
        public static final int abc_tooltip_exit=14;
        public static final int anim_in_label_dr=15;
        public static final int anim_out_label_dr=16;
        public static final int design_bottom_sheet_slide_in=17;
        public static final int design_bottom_sheet_slide_out=18;
        public static final int design_snackbar_in=19;
        public static final int design_snackbar_out=20;
        public static final int down_out=21;
        public static final int fade_in=22;
        public static final int fade_out=23;
        public static final int modal_in=24;
        public static final int modal_out=25;
        public static final int photo_album_dismiss=26;
        public static final int photo_album_show=27;
        public static final int photo_anticipate_interpolator=28;
        public static final int photo_overshoot_interpolator=29;
        public static final int ucrop_close=30;
        public static final int ucrop_loader_circle_path=31;
        public static final int ucrop_loader_circle_scale=32;
        public static final int umcsdk_anim_loading=33;
        public static final int up_in=34;
    }

    /**
     * Twenty constants, 35 to 54, continuing directly from anim's 34. The next value, 55, is
     * attr.RCCornerRadius.
     */
    public static final class array {
        public static final int event_1908_daily_check_rules=35;
        public static final int hor_date_selector=36;
        public static final int indexable_letter=37;
        public static final int rc_apk_file_suffix=38;
        public static final int rc_audio_file_suffix=39;
        public static final int rc_emoji_code=40;
        public static final int rc_emoji_description=41;
        public static final int rc_emoji_res=42;
        public static final int rc_excel_file_suffix=43;
        public static final int rc_file_file_suffix=44;
        public static final int rc_image_file_suffix=45;
        public static final int rc_key_file_suffix=46;
        public static final int rc_numbers_file_suffix=47;
        public static final int rc_other_file_suffix=48;
        public static final int rc_pages_file_suffix=49;
        public static final int rc_pdf_file_suffix=50;
        public static final int rc_ppt_file_suffix=51;
        public static final int rc_reconnect_interval=52;
        public static final int rc_video_file_suffix=53;
        public static final int rc_word_file_suffix=54;
    }
}
