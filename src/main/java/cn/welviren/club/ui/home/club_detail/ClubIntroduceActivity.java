/*
 * Shows a store's introduction screen. init binds the views, shows the store name passed in the
 * launching intent, and asks a ClubDetailPresenter for the store info keyed by the intent's store
 * id. The answer comes back in onClubInfo, which parses the JSON body with Gson. It then fills the
 * banner, rating, follower count, address, description and state badge, and keeps the phone, city
 * and picture list in fields. The click handlers read those fields later: the address opens a map
 * screen, the phone icon places a call after a permission check, and a banner tap previews the
 * pictures.
 */
package cn.welviren.club.ui.home.club_detail;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.ClubIntroBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.home.loc.GzLocMap;
import cn.welviren.club.utils.BannerImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzPicSelector;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.PermissionUtil;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzDialogBottomSheet;
import cn.welviren.club.widget.banner_youth.Banner;
import cn.welviren.club.widget.banner_youth.listener.OnBannerListener;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClubIntroduceActivity
        extends BaseActivityWrapper
        implements IClubDetailView,
        OnBannerListener
{
    private static final String TAG = "ClubIntroduceActivity";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.layout_fm_home_banner)
    Banner layoutFmHomeBanner;
    @BindView(R.id.layout_club_detail_head_tv_name)
    TextView layoutClubDetailHeadTvName;
    @BindView(R.id.layout_club_detail_head_tv_state)
    TextView layoutClubDetailHeadTvState;
    @BindView(R.id.layout_fm_ld_tuanke_header_rating_bar)
    RatingBar layoutFmLdTuankeHeaderRatingBar;
    @BindView(R.id.layout_fm_ld_tuanke_header_tv_fatty)
    TextView layoutFmLdTuankeHeaderTvFatty;
    @BindView(R.id.layout_fm_ld_tuanke_score_root)
    LinearLayout layoutFmLdTuankeScoreRoot;
    @BindView(R.id.aci_btn_club_loc)
    TextView aciBtnClubLoc;
    @BindView(R.id.aci_btn_club_phone)
    ImageView aciBtnClubPhone;
    @BindView(R.id.aci_tv_introduce)
    TextView aciTvIntroduce;
    @BindView(R.id.layout_root_view_netstate)
    FrameLayout layoutRootViewNetstate;
    @BindView(R.id.layout_fm_ld_tuanke_header_tv_left)
    TextView layoutFmLdTuankeHeaderTvLeft;
    @BindView(R.id.layout_club_detail_head_more)
    TextView layoutClubDetailHeadMore;

    /**
     * Picture URLs from the last successful info response, null until then; OnBannerClick builds
     * its preview list from it.
     */
    private List<String> prePics;
    /**
     * Empty until onClubInfo stores the response's phone, which may itself be null; call2Club
     * ignores taps while it is null or empty.
     */
    private String storePhone = "";
    /**
     * City sent to the map screen; it keeps the default shown here until a successful response
     * replaces it.
     */
    private String storeCity = "北京";

    @Override
    public void init()
    {
        // Must run first, because the bound view fields stay null until ButterKnife fills them and
        // every following line uses them.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutClubDetailHeadMore.setVisibility(View.GONE);
        layoutTitleTvTitle.setText("门店介绍");
        layoutTitleRoot.setBackgroundColor(getResources().getColor(R.color.color_white));
        layoutFmHomeBanner.setImageLoader(new BannerImgLoader());

        Intent gain = getIntent();
        String gainName = gain.getStringExtra("sunpig_store_name");
        String gainCode = gain.getStringExtra("sunpig_store_id");
        // The name from the extras is shown at once so the header is not blank while the request
        // runs; onClubInfo later overwrites it with the server's name.
        layoutClubDetailHeadTvName.setText(gainName);

        //加载门店信息
        ClubDetailPresenter presenter = new ClubDetailPresenter();
        presenter.attach(this);
        // The result comes back asynchronously through onClubInfo or onFailed on this activity.
        presenter.clubInfo(gainCode);

        layoutFmHomeBanner.setOnBannerListener(this);
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_club_introduce;
    }

    @Override
    public void onClubInfo(Response<String> response)
    {
        GzLog.e(TAG, "onClubInfo: 门店介绍\n" + response.body());

        Gson gson = new Gson();
        ClubIntroBean introBean = gson.fromJson(response.body(), ClubIntroBean.class);

        // A nonzero status shows the server's message and returns before any view changes, so the
        // header keeps the name from the intent.
        if (introBean.status != 0)
        {
            GzToastTool.instance(this).show(introBean.msg);
            return;
        }

        //常规设置
        convertScore$Intro(introBean.getAppraiseNum());
        changeStoreState(introBean.getStoreStatus());

        //banner 图
        prePics = introBean.getPicList();
        // Without pictures the banner is hidden instead of being started on an empty list;
        // OnBannerClick checks the same condition.
        if (prePics != null && !prePics.isEmpty())
        {
            layoutFmHomeBanner.setVisibility(View.VISIBLE);
            layoutFmHomeBanner.setImages(prePics);
            layoutFmHomeBanner.start();
        }
        else
        {
            layoutFmHomeBanner.setVisibility(View.GONE);
        }

        layoutClubDetailHeadTvName.setText(introBean.getStoreName());

        // The level arrives as a string, so it is parsed to a float for the rating bar; a null
        // level leaves the bar unchanged.
        if (introBean.getAppraiseLevel() != null)
            layoutFmLdTuankeHeaderRatingBar.setRating(Float.parseFloat(introBean.getAppraiseLevel()));
        memerNum(introBean.getAttentions());
        aciBtnClubLoc.setText(introBean.getAddress());
        // Stored for call2Club rather than displayed.
        this.storePhone = introBean.getPhone();

        aciTvIntroduce.setText(introBean.getDescr());

        // Read later, when the address is tapped, as the map screen's city extra.
        this.storeCity = introBean.getCity();
    }

    @Override
    public void onClubProducts(Response<String> response)
    {
    }

    @Override
    public void onFailed(String message)
    {
        // The presenter's message is not shown; a fixed resource string is used instead.
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.aci_btn_club_loc, R.id.aci_btn_club_phone})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.layout_title_btn_back://返回
                GzJAnalysisHelper.eventCount(this, "门店介绍_按钮_返回");
                finish();
                break;
            case R.id.aci_btn_club_loc:
                String storeLoc = aciBtnClubLoc.getText().toString().trim();
                // The address text is whatever onClubInfo set; while it is still empty (no
                // response yet, or a failed one), the tap does nothing and no event is counted.
                if(storeLoc.equals("")){
                    return;
                }
                GzJAnalysisHelper.eventCount(this, "门店介绍_区域_地图");
                // Passes the address, the store name currently shown in the header and the stored
                // city as extras.
                startActivity(new Intent(this, GzLocMap.class)
                        .putExtra("sunpig_map_navi", storeLoc)//详细地址
                        .putExtra("sunpig_map_navi_name", layoutClubDetailHeadTvName.getText().toString().trim())//地址名称
                        .putExtra("sunpig_map_navi_city", storeCity));//城市
                break;
            case R.id.aci_btn_club_phone:
                call2Club();
                break;
        }
    }

    private void call2Club()
    {
        // With no phone yet, the tap returns before any analytics event or permission prompt.
        if(storePhone == null || storePhone.equals("")){
            return;
        }
        GzJAnalysisHelper.eventCount(this, "门店介绍_按钮_电话");
        // Without call permission it only requests it and returns; nothing here resumes the call,
        // so the user must tap again after granting.
        if (!PermissionUtil.checkPermissions(this, GzConfig.PERMISSION_REQ_$_CALL_PHONE))
        {
            PermissionUtil.requestPermissions(this, GzConfig.PERMISSION_REQ_$_CALL_PHONE);
            return;
        }

        // The bottom sheet takes a list, so the single number is wrapped; the listener's id
        // indexes this list, so id 0 dials storePhone through a tel: URI.
        final List<String> phones = new ArrayList<>();
        phones.add(storePhone);

        try
        {
            GzDialogBottomSheet.attach(ClubIntroduceActivity.this)
                    .data(phones)
                    .listener(id -> startActivity(new Intent(Intent.ACTION_CALL)
                            .setData(Uri.parse("tel:" + phones.get(id)))))
                    .play();
        }
        catch (Exception e)
        {
            // Exceptions from building or showing the sheet are logged and go no further.
            GzLog.e(TAG, "call2Club: \n" + e.getMessage());
        }
    }

    @Override
    public void OnBannerClick(int position)
    {
        if (prePics != null && !prePics.isEmpty())
        {
            // Each URL becomes a LocalMedia with only its path set; the tapped position is passed
            // along with the whole list.
            ArrayList<LocalMedia> localMedias = new ArrayList<>();
            for (String s : prePics)
            {
                LocalMedia media = new LocalMedia();
                media.setPath(s);
                localMedias.add(media);
            }
            GzPicSelector.prePics(this, position, localMedias);
        }
    }

    /**
     * 转换场馆评分
     *
     * @param score
     */
    void convertScore$Intro(int score)
    {
        // For a score of 12 the text ends in "(12评价)"; pos is the index of "(", so the grey colour
        // and 0.9 size run from "(" to the end, and the label before it keeps the default style.
        String tTxt = String.format(Locale.getDefault(), "门店评价  (%d评价)", score);
        int pos = tTxt.indexOf("(");
        SpannableString spanner = new SpannableString(tTxt);
        spanner.setSpan(new ForegroundColorSpan(resColor(R.color.color_grey_500)), pos, tTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanner.setSpan(new RelativeSizeSpan(0.9f), pos, tTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutFmLdTuankeHeaderTvLeft.setText(spanner);
    }

    /**
     * 关注度
     *
     * @param score
     */
    void memerNum(int score)
    {
        String cmTxt = String.format(Locale.getDefault(), "关注度\n%d", score);
        SpannableString spanner = new SpannableString(cmTxt);
        // For a score of 35 the text is the label, a newline, then 35; the span up to and
        // including 度 is dark grey, and everything after it (the newline and the number) is bold.
        spanner.setSpan(new ForegroundColorSpan(resColor(R.color.color_grey_900)), 0, cmTxt.indexOf("度") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanner.setSpan(new StyleSpan(Typeface.BOLD), cmTxt.indexOf("度") + 1, cmTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutFmLdTuankeHeaderTvFatty.setText(spanner);
    }

    /**
     * 门店状态
     *
     * @param state
     */
    void changeStoreState(String state)
    {
        // With zero defaults, an unmatched state gets background resource 0, which removes the
        // background, and keeps its previous text colour because the colour check below skips 0.
        int back = 0;
        int color = 0;
        // The server's state must be non-null and match one of these string resources exactly;
        // only a match shows the score row and picks a badge style.
        if (state.equals(resString(R.string.club_detail_state_nor)))
        {
            layoutFmLdTuankeScoreRoot.setVisibility(View.VISIBLE);
            back = R.drawable.shape_corner3_stroke1px_baa678_soild_fff3d7;
            color = R.color.color_main_theme_dark;
        }
        else if (state.equals(resString(R.string.club_detail_state_opening)))
        {
            layoutFmLdTuankeScoreRoot.setVisibility(View.VISIBLE);
            back = R.drawable.shape_corner_stroke_soild_red;
            color = R.color.color_search_list_item_state_storke_red;
        }
        else if (state.equals(resString(R.string.club_detail_state_unopen)))
        {
            layoutFmLdTuankeScoreRoot.setVisibility(View.VISIBLE);
            back = R.drawable.shape_corner_stroke_soild_grey;
            color = R.color.color_search_list_item_state_storke_grey;
        }
        layoutClubDetailHeadTvState.setText(state);
        layoutClubDetailHeadTvState.setBackgroundResource(back);
        if (color != 0)
            layoutClubDetailHeadTvState.setTextColor(resColor(color));
    }

}
