package cn.welviren.club;

/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant.
 * Java copies the number into each class that reads it, and it can serve as a switch case label or
 * annotation value. Changing a number here has no effect on readers until they are recompiled as
 * well.
 */
public final class R2 {
    /**
     * The values in this class run without gaps from 8957 to 9099, which is 143 fields, one per
     * line. No two fields share a number. Code that switches over several of these fields relies
     * on that, since a repeated value would make two case labels collide at compile time.
     */
    public static final class styleable {
        /**
         * Within one prefix group the numbers are consecutive. For example, the TabLayout fields
         * shown here take 8957 through 8973, and the next group starts at 8974.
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
         * The fields are listed in ASCII order of their names, but the numbers follow a different
         * order. Here fontFamily comes first in the listing with 8984, while textSize holds the
         * lowest value, 8974. Never infer one field's value from its neighbour in the listing.
         * Always read the constant itself.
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
        public static final int TextAppearance_fontFamily = 8985;
        public static final int TextAppearance_textAllCaps = 8986;
        /**
         * The hint field comes before textColorHint in the listing, yet its value, 8988, is one
         * higher than 8987. When adding a field, keep the group's range contiguous rather than
         * matching its position in the listing.
         */
        public static final int TextInputLayout_android_hint = 8988;
        public static final int TextInputLayout_android_textColorHint = 8987;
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
        public static final int ThemeEnforcement_android_textAppearance = 9015;
        public static final int ThemeEnforcement_enforceMaterialTheme = 9016;
        public static final int ThemeEnforcement_enforceTextAppearance = 9017;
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
         * This group has a single field, 9047, between the Toolbar range ending at 9046 and the
         * View range starting at 9048. Adding another TvDrawableCenter value would mean
         * renumbering every later field in this class.
         */
        public static final int TvDrawableCenter_rb_drawable_direction = 9047;
        /**
         * The View group holds 9048 to 9052. Its two android fields are swapped relative to their
         * values: theme is 9048 and focusable is 9049.
         */
        public static final int View_android_focusable = 9049;
        public static final int View_android_theme = 9048;
        public static final int View_paddingEnd = 9050;
        public static final int View_paddingStart = 9051;
        public static final int View_theme = 9052;
        public static final int ViewBackgroundHelper_android_background = 9053;
        public static final int ViewBackgroundHelper_backgroundTint = 9054;
        public static final int ViewBackgroundHelper_backgroundTintMode = 9055;
        /**
         * In the ViewStubCompat group, inflatedId is 9058 and layout is 9057, so the listing order
         * again differs from value order within 9056 to 9058.
         */
        public static final int ViewStubCompat_android_id = 9056;
        public static final int ViewStubCompat_android_inflatedId = 9058;
        public static final int ViewStubCompat_android_layout = 9057;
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
         * The names with the lowercase ucrop prefix sort after every uppercase name in ASCII
         * order, which is why they close the listing. They also hold the top of the range, 9084 to
         * 9099.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 9084;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 9085;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 9086;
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
     * The values in this class run without gaps from 7380 to 7544, which is 165 fields, one per
     * line, and none repeats. This range does not overlap the one in styleable, so a number from
     * one class never equals a number from the other.
     */
    public static final class style {
        /**
         * The extra space before each equals sign in this class has no effect on the value.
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
         * The ASCII listing order puts the 'B' of Background before '_', so this field is listed
         * first. It holds 7401, one above Base_DialogWindowTitle_AppCompat at 7400.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat  = 7401;
        public static final int Base_DialogWindowTitle_AppCompat  = 7400;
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
         * The ThemeOverlay fields are listed before the Theme fields because 'O' sorts before '_'.
         * By value they come after: 7481 to 7489, following the Theme block of 7450 to 7480.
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
        public static final int Base_Theme_AppCompat  = 7450;
        public static final int Base_Theme_AppCompat_CompactMenu  = 7451;
        public static final int Base_Theme_AppCompat_Dialog  = 7452;
        /**
         * DialogWhenLarge is listed before the Dialog_ fields but holds 7456. That places it after
         * Dialog_Alert, FixedSize and MinWidth, which hold 7453 to 7455. The same pattern repeats
         * at 7463 and 7471 and 7480.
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
         * In the V14 group the ThemeOverlay fields take the last two values, 7497 and 7498, while
         * the Theme fields take 7490 to 7496.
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
         * The V21 ThemeOverlay field is 7503, which follows the four V21 Theme fields at 7499 to
         * 7502.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog  = 7503;
        public static final int Base_V21_Theme_AppCompat  = 7499;
        public static final int Base_V21_Theme_AppCompat_Dialog  = 7500;
        public static final int Base_V21_Theme_AppCompat_Light  = 7501;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog  = 7502;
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
         * The V7 ThemeOverlay field is 7517, which follows the four V7 Theme fields at 7513 to
         * 7516. The V7 Widget fields then continue from 7518 to 7520.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog  = 7517;
        public static final int Base_V7_Theme_AppCompat  = 7513;
        public static final int Base_V7_Theme_AppCompat_Dialog  = 7514;
        public static final int Base_V7_Theme_AppCompat_Light  = 7515;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog  = 7516;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView  = 7518;
        public static final int Base_V7_Widget_AppCompat_EditText  = 7519;
        public static final int Base_V7_Widget_AppCompat_Toolbar  = 7520;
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
         * ButtonBar is listed ahead of the Button_ fields but holds 7538 and 7539. Those values
         * follow Button_Small at 7537, so the seven button-related fields cover 7532 to 7539
         * without gaps.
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
        /**
         * This is the highest value in the class, 7544. A new style field appended by value would
         * take 7545. Any change to the range should be checked against the start of the styleable
         * range at 8957.
         */
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common  = 7544;
    }
}
