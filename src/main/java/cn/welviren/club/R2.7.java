package cn.welviren.club;

/**
 * Holds only int constants grouped into nested classes. Every field is a static final int set from
 * a literal, so it is a compile-time constant. Callers get the number copied into their own
 * compiled code. Changing a value here takes effect in a caller only after that caller is
 * recompiled.
 */
public final class R2 {

    /**
     * Animation entries. Values run 1 to 34, rising by one down the list, with no gaps and no
     * repeats.
     */
    public static final class anim {
        /**
         * a3 and a5 are ordinary entries in the sequence, numbered 1 and 2. The abc_ entries
         * follow them starting at 3.
         */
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
     * Array entries continue the numbering where anim stops, running 35 to 54. No value here
     * repeats one in anim, so a number alone tells which entry it is.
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
        /**
         * This sits among the rc_*_file_suffix entries but is a separate constant with its own
         * value. Nothing here ties it to the suffix entries around it.
         */
        public static final int rc_reconnect_interval=52;
        public static final int rc_video_file_suffix=53;
        public static final int rc_word_file_suffix=54;
    }

    /**
     * Attribute entries run 558 to 940, one apart, with no repeats. The range starts well above
     * array's last value of 54, so no attr value matches any anim or array value.
     */
    public static final class attr {
        /**
         * 558 is the first attr value. Adding an entry without reusing a number means taking 941
         * or higher, or a value below 558 that no entry in this file uses.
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
        /**
         * max and min are separate entries (571 and 577). Each name stands as it is, with no
         * prefix to group it.
         */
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
        /**
         * Separate from seat_sold (688) even though both names end in _sold. Each resolves to its
         * own number.
         */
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
        /**
         * picture_status_color (624) and picture_statusFontColor (625) are two distinct entries.
         * They differ only after the shared picture_status prefix.
         */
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
        /**
         * The four seat_ entries run 685 to 688 in a row. overview_sold at 588 stands apart from
         * them.
         */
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
        /**
         * src and srcCompat are distinct constants, 737 and 738. One is not an alias of the other.
         */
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
        /**
         * step (748) and step_mode (749) are separate. The stepper_ entries that follow start at
         * 750.
         */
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
        /**
         * tabMode here is 789. tab_Mode further down is a different constant with value 803, so
         * the two names are not interchangeable.
         */
        public static final int tabMode=789;
        public static final int tabPadding=790;
        public static final int tabPaddingBottom=791;
        public static final int tabPaddingEnd=792;
        public static final int tabPaddingStart=793;
        public static final int tabPaddingTop=794;
        public static final int tabRippleColor=795;
        /**
         * tabSelectTextColor (796) and tabSelectedTextColor (797) differ by two letters and have
         * different values. Using one where the other is meant gives a different number without
         * any compile error.
         */
        public static final int tabSelectTextColor=796;
        public static final int tabSelectedTextColor=797;
        public static final int tabStyle=798;
        public static final int tabTextAppearance=799;
        public static final int tabTextColor=800;
        public static final int tabTextSize=801;
        public static final int tabUnboundedRipple=802;
        /**
         * Not the same as tabMode (789). It sits after tabUnboundedRipple, so it breaks the run of
         * tab-prefixed names rather than sitting next to tabMode.
         */
        public static final int tab_Mode=803;
        /**
         * text (804) and the textAppearance entries after it are all separate constants with
         * consecutive values.
         */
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
        /**
         * The snake_case title_ entries (854 to 857) are distinct from the camelCase title entries
         * above (843 to 853). Names that look alike across the two styles do not share values.
         */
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
        /**
         * txt_color (871) is a separate entry from spiderplot_txt_color (731) and from the other
         * *TextColor entries.
         */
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
        /**
         * The unselected_indicator_ entries (889 to 891) match the selected_indicator_ entries
         * (694 to 696) one for one by suffix. Their numbers are not related by any fixed offset.
         */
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
        /**
         * This entry uses the name exactly as written. Code that refers to it must spell it the
         * same way or it will not compile.
         */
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
        /**
         * The wlv_ entries fill 914 to 938 without a break, 25 constants in all.
         */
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
        /**
         * Last and highest value in the file. Any value a new entry takes must not repeat one
         * already used in anim, array or attr, or two names will mean the same number.
         */
        public static final int zoomEnabled=940;
    }

}
