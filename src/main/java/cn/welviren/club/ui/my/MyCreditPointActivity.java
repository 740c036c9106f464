/*
 * Shows the user's credit score on a ring dial together with a list of score entries. init sets up
 * the recycler view and its adapter before it starts the request, because the response callback
 * writes into levelDetails and notifies levelAdapter. loadCreditPoint asks LevelRequester for
 * level detail type 2 and parses the JSON body with Gson. It uses only the first element: its
 * experience value picks the dial style and drives the ring animation, and its level details fill
 * the list. A non-zero status or a failed request shows a toast, and the dial and list stay
 * unchanged.
 */
package cn.welviren.club.ui.my;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.callback.ResponseCallback;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.FmLevelDetailBean;
import cn.welviren.club.fragment.club.level.LevelRequester;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.web.HtmlActivity;
import cn.welviren.club.utils.GzAnimUtils;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.DialHorView;
import cn.welviren.club.widget.DialRingView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyCreditPointActivity extends BaseActivityWrapper {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.amcp_btn_role)
    TextView amcpBtnRole;
    @BindView(R.id.amcp_dial_ring)
    DialRingView amcpDialRing;
    @BindView(R.id.amcp_dial_hor)
    DialHorView amcpDialHor;
    @BindView(R.id.amcp_recycler_view)
    RecyclerView amcpRecyclerView;

    /**
     * This is the same list object the adapter is built with, so it is filled in place with addAll
     * and never reassigned.
     */
    private List<FmLevelDetailBean.LevelDetailsBean> levelDetails = new ArrayList<>();
    private UnicoRecyAdapter<FmLevelDetailBean.LevelDetailsBean> levelAdapter;
    private LevelRequester levelRequester;

    @Override
    public int layoutResId() {
        return R.layout.activity_my_credit_point;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleTvTitle.setText(resString(R.string.self_credit_point));
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        amcpRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        amcpRecyclerView.setHasFixedSize(true);
        // The adapter must exist before loadCreditPoint runs, because its callback calls
        // notifyDataSetChanged on it.
        initAdapter();
        levelRequester = new LevelRequester();
        loadCreditPoint();
    }

    @OnClick({R.id.layout_title_btn_back, R.id.amcp_btn_role})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            // The role button opens an HTML page with a fixed title and a fixed page address.
            case R.id.amcp_btn_role:
                startActivity(new Intent(this, HtmlActivity.class)
                        .putExtra("adsTitle", "信用等级规则")
                        .putExtra("adsUrl", "http://h5.example/protocol/credibility_rule.html"));
                break;
            default:
                break;
        }
    }

    private void loadCreditPoint() {
        // The value 2 selects the kind of level detail that is requested.
        levelRequester.requestLevelDetail(2, new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!checkResponse()) return;
                GzLog.e("MyCreditPointActivity", "onSuccess: 信用积分\n" + response.body());

                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                // FmLevelDetailBean elements rather than untyped maps.
                Type type = new TypeToken<BaseListRespose<FmLevelDetailBean>>() {
                }.getType();
                BaseListRespose<FmLevelDetailBean> respose = new Gson().fromJson(response.body(), type);
                // A status of 0 is the success path. Any other status shows the response's msg
                // text as a toast.
                if (respose.status == 0) {

                    List<FmLevelDetailBean> list = respose.getList();
                    // An empty or missing list returns before the dial or the list is touched.
                    if (list == null || list.isEmpty()) return;

                    FmLevelDetailBean bean = list.get(0);

                    // The experience value is cast to int once for the style lookup and again for
                    // the ring animation. The returned style supplies both the ring color and the
                    // label used in the tip text.
                    DialHorView.DialHorStyle style = amcpDialHor.styleForValue((int) bean.getExperience());

                    GzAnimUtils.animCreditPoint(amcpDialRing, (int) bean.getExperience());
                    amcpDialRing.setRingColor(style.color);
                    // The tip is built with the device's default locale.
                    amcpDialRing.setTxtTip(String.format(Locale.getDefault(), "信用%s", style.label));

                    List<FmLevelDetailBean.LevelDetailsBean> details = bean.getLevelDetails();
                    // When the details are missing, the dial has already been updated and only the
                    // list stays empty.
                    if (details == null || details.isEmpty()) return;
                    // The entries are added to the shared list, which starts empty because
                    // loadCreditPoint is called once from init. The full refresh then redraws
                    // every row.
                    levelDetails.addAll(details);
                    levelAdapter.notifyDataSetChanged();

                } else GzToastTool.instance(MyCreditPointActivity.this).show(respose.msg);
            }

            // The error path logs the response body and shows a generic load-failed message. The
            // dial and list keep whatever they showed before.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e("MyCreditPointActivity", "onError: 等级详情Failed\n" + response.body());
                GzToastTool.instance(MyCreditPointActivity.this).show(R.string.loading_data_failed);
            }
        });
    }


    /**
     * Each row shows the entry's remarks as its name, its experience as text and its registration
     * time as the date.
     */
    private void initAdapter() {
        levelAdapter = new UnicoRecyAdapter<FmLevelDetailBean.LevelDetailsBean>(this, levelDetails, R.layout.item_fm_level_detail_exp_origin) {

            @Override
            public void convert(UnicoViewsHolder holder, FmLevelDetailBean.LevelDetailsBean bean, int position) {

                String name = bean.getRemarks();
                String value = String.valueOf(bean.getExperience());

                holder.setTvTxt(R.id.item_fm_level_detail_exp_origin_tv_name, name);
                holder.setTvTxt(R.id.item_fm_level_detail_exp_origin_tv_value, value);
                holder.setTvTxt(R.id.item_fm_level_detail_exp_origin_tv_date, bean.getRegTime());
            }
        };
        amcpRecyclerView.setAdapter(levelAdapter);
    }
}
