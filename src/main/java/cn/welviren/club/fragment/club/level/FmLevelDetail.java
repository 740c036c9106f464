/*
 * Shows one of two level pages, chosen by the type in its arguments: 0 for the store page and 1
 * for the health page. initFm binds views, sets the title and badge, builds the list adapter and
 * attaches a LevelDetailPresenter. data() then asks the presenter to load the details, and the
 * presenter answers through onLoaded or onLoadFailed. onLoaded parses the JSON with Gson and fills
 * the progress bar, tip text, badge and experience list from the first list element, while the
 * rule button opens HtmlActivity with a page picked by the same type.
 */
package cn.welviren.club.fragment.club.level;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.FmLevelDetailBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.ui.web.HtmlActivity;
import cn.welviren.club.utils.GzAnimUtils;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.widget.ProcessHorView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * describe: 健身等级 / 消费等级
 */
public class FmLevelDetail extends BaseLazyFragment implements LevelDetailView {

    @BindView(R.id.layout_fm_level_detail_iv_badge)
    ImageView layoutFmLevelDetailIvBadge;
    @BindView(R.id.layout_fm_level_detail_tv_badge_txt)
    TextView layoutFmLevelDetailTvBadgeTxt;
    @BindView(R.id.layout_fm_level_detail_tv_level_tip)
    TextView layoutFmLevelDetailTvLevelTip;
    @BindView(R.id.layout_fm_level_detail_btn_role)
    TextView layoutFmLevelDetailBtnRole;
    @BindView(R.id.layout_fm_level_detail_tv_list_title)
    TextView layoutFmLevelDetailTvListTitle;
    @BindView(R.id.layout_fm_level_detail_recycler_view)
    RecyclerView layoutFmLevelDetailRecyclerView;
    @BindView(R.id.layout_root_view_netstate)
    FrameLayout layoutRootViewNetstate;
    @BindView(R.id.layout_fm_level_detail_hor_process)
    ProcessHorView layoutFmLevelDetailHorProcess;

    /**
     * Created only when arguments exist, which is why data() checks it for null.
     */
    private LevelDetailPresenter presenter;

    /**
     * Any type other than these two leaves the title and badge untouched in initFm and makes the
     * rule button do nothing.
     */
    private final int typeStore = 0, typeHealth = 1;
    private int type = typeStore;

    private UnicoRecyAdapter<FmLevelDetailBean.LevelDetailsBean> adapter;
    /**
     * The adapter holds this same list instance, so onLoaded refills it in place rather than
     * assigning a new list.
     */
    private List<FmLevelDetailBean.LevelDetailsBean> levelDetails = new ArrayList<>();
    /**
     * Used by the adapter's convert, and created at the end of initFm, before any row can be
     * bound, because the list stays empty until onLoaded.
     */
    private DecimalFormat decimalFormat;

    /**
     * Set by onLoaded even when status is not 0, but not by onLoadFailed, so a failed request is
     * tried again on the next data() call.
     */
    private boolean loaded = false;

    public static FmLevelDetail newInstance(int type, String name) {
        FmLevelDetail detail = new FmLevelDetail();
        Bundle bundle = new Bundle();
        bundle.putInt("fm_level_detail_type", type);
        bundle.putString("fm_level_detail_name", name);
        detail.setArguments(bundle);
        return detail;
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_level_detail;
    }

    @Override
    protected void initFm(View view) {
        ButterKnife.bind(this, view);

        layoutFmLevelDetailRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        layoutFmLevelDetailRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list moves with its parent instead of scrolling on its
        // own.
        layoutFmLevelDetailRecyclerView.setNestedScrollingEnabled(false);
        layoutFmLevelDetailRecyclerView.setFocusable(false);

        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getInt("fm_level_detail_type");
            // The health page shows the badge text and starts with no name, while the store page
            // hides the text and sets the badge from the name argument.
            if (type == typeHealth) {
                layoutFmLevelDetailTvBadgeTxt.setVisibility(View.VISIBLE);
                layoutFmLevelDetailTvListTitle.setText(resString(R.string.club_level_exp_origin_health));
                setBadge(null);
            } else if (type == typeStore) {
                layoutFmLevelDetailTvBadgeTxt.setVisibility(View.GONE);
                layoutFmLevelDetailTvListTitle.setText(resString(R.string.club_level_exp_origin_store));
                setBadge(bundle.getString("fm_level_detail_name"));
            }
            setupAdapter();
            presenter = new LevelDetailPresenter();
            presenter.attach(this);
        }

        layoutFmLevelDetailHorProcess.setCurProcess(0);
        layoutFmLevelDetailHorProcess.setTotalProcess(0);
        layoutFmLevelDetailHorProcess.setProcessBitmap(R.mipmap.icon_level_detail_process);
        // Allows at most two fraction digits and drops trailing zeros: 100.0 prints as 100 and
        // 12.50 as 12.5.
        decimalFormat = new DecimalFormat("######.##");
    }

    private void setupAdapter() {
        adapter = new UnicoRecyAdapter<FmLevelDetailBean.LevelDetailsBean>(context, levelDetails, R.layout.item_fm_level_detail_exp_origin) {
            @Override
            public void convert(UnicoViewsHolder helper, FmLevelDetailBean.LevelDetailsBean item, int position) {
                // For store rows, remarks "Pass" with number 2 give "Pass   x2" and experience
                // 12.5 gives "¥12.5". Health rows show only the remarks and the bare number.
                String name = item.getRemarks() + (type == typeStore ? "   x" + item.getNumber() : "");
                String value = (type == typeStore ? "¥" : "") + decimalFormat.format(item.getExperience());
                helper.setTvTxt(R.id.item_fm_level_detail_exp_origin_tv_name, name);
                helper.setTvTxt(R.id.item_fm_level_detail_exp_origin_tv_value, value);
                helper.setTvTxt(R.id.item_fm_level_detail_exp_origin_tv_date, item.getRegTime());
            }
        };
        layoutFmLevelDetailRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void data() {
        // No presenter means no arguments were set, so nothing is loaded.
        if (null == presenter)  return;
        if (!loaded) {
            presenter.loadLevelDetail(type);
        }
    }

    @Override
    public void onLoaded(Response<String> response) {
        GzLog.e("FmLevelDetail", "onLoaded: 等级明细\n" + response.body());
        loaded = true;
        // This local Type shadows the type field, which is why the tip below uses this.type.
        Type type = new TypeToken<BaseListRespose<FmLevelDetailBean>>() {
        }.getType();
        BaseListRespose<FmLevelDetailBean> base = new Gson().fromJson(response.body(), type);

        if (base.status == 0) {
            // An empty list leaves every view as it was, and loaded is already true, so no reload
            // follows.
            if (base.getList().isEmpty())  return;
            FmLevelDetailBean levelDetailBean = base.getList().get(0);
            GzLog.e("FmLevelDetail", "onLoaded: 升级经验\n" + levelDetailBean.getUpExperience());
            updateProgress(levelDetailBean.getExperience(), levelDetailBean.getUpExperience());
            // The int cast is needed because %d rejects a double: 350.9 remaining experience shows
            // as 350.
            layoutFmLevelDetailTvLevelTip.setText(String.format(Locale.getDefault(),
                    "距下一%s等级 %d 经验",
                    this.type == typeHealth ? "健身" : "消费",
                    (int) levelDetailBean.getRiseExperience()));
            setBadge(levelDetailBean.getLevelName());
            // Clearing before adding keeps rows from an earlier load from piling up.
            if (!levelDetails.isEmpty()) {
                levelDetails.clear();
            }
            levelDetails.addAll(levelDetailBean.getLevelDetails());
            adapter.notifyDataSetChanged();
        } else {
            GzToastTool.instance(context).show(base.msg);
        }
    }

    /**
     * On the store page only the five listed names change the image, and an empty or unknown name
     * keeps the current one. On the health page a fixed image is used, with the name, or empty
     * text, beside it.
     */
    void setBadge(String levelName) {
        if (type == typeStore) {
            if (TextUtils.isEmpty(levelName))  return;
            if (levelName.equals("铜牌"))
                layoutFmLevelDetailIvBadge.setImageResource(R.mipmap.icon_level_badge_health_bronze);
            else if (levelName.equals("银牌"))
                layoutFmLevelDetailIvBadge.setImageResource(R.mipmap.icon_level_badge_health_silver);
            else if (levelName.equals("金牌"))
                layoutFmLevelDetailIvBadge.setImageResource(R.mipmap.icon_level_badge_health_gold);
            else if (levelName.equals("钻石"))
                layoutFmLevelDetailIvBadge.setImageResource(R.mipmap.icon_level_badge_health_diamond);
            else if (levelName.equals("新手"))
                layoutFmLevelDetailIvBadge.setImageResource(R.mipmap.icon_level_badge_health_new);
        } else if (type == typeHealth) {
            layoutFmLevelDetailIvBadge.setImageResource(R.mipmap.icon_level_badge_store);
            layoutFmLevelDetailTvBadgeTxt.setText(TextUtils.isEmpty(levelName) ? "" : levelName);
        }
    }

    void updateProgress(double exp, double upExp) {
        // A zero target would leave the bar with a total of 0, so the update is skipped and the
        // bar keeps the 0/0 set in initFm.
        if (upExp == 0)  return;
        // Values are truncated: 1234.8 experience becomes 1234.
        layoutFmLevelDetailHorProcess.setCurProcess((int) exp);
        layoutFmLevelDetailHorProcess.setTotalProcess((int) upExp);
        Object tagv = layoutFmLevelDetailHorProcess.getTag(R.id.fm_club_header_value_anim);
        // The animation from 0 to exp runs only while the view's tag under
        // fm_club_header_value_anim is absent or false, and each animated value is pushed into the
        // bar.
        if (tagv == null || !(boolean) tagv) {
            GzAnimUtils.fmLevelDetailHorProcessAnim(layoutFmLevelDetailHorProcess, 0, (int) (exp), new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    layoutFmLevelDetailHorProcess.setCurProcess(value);
                }
            });
        }
    }

    @OnClick(R.id.layout_fm_level_detail_btn_role)
    public void onClick() {
        // Opens the rules page for the current type in HtmlActivity, passing its title and address
        // as extras.
        if (type == typeHealth) {
            startActivity(new Intent(context, HtmlActivity.class)
                    .putExtra("adsTitle", "健身等级规则")
                    .putExtra("adsUrl", "http://static.example/h5/protocol/sport_rule.html"));
        } else if (type == typeStore) {
            startActivity(new Intent(context, HtmlActivity.class)
                    .putExtra("adsTitle", "消费等级规则")
                    .putExtra("adsUrl", "http://static.example/h5/protocol/pay_rule.html"));
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        // Shows a fixed message and ignores msg. loaded stays false, so the load can be tried
        // again.
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    @Override
    protected void onInvisible() {

    }

}
