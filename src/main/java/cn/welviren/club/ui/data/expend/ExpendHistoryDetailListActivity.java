/*
 * Shows the details of one exercise record as a short list of labelled values. init reads the
 * record's title, id and type from the launching intent, then setupAdapter attaches a list adapter
 * over the items field and starts a refresh. onRefresh posts the request, and a successful
 * response is parsed and handed to showDetail, which rebuilds items and notifies the adapter. Only
 * types 3 and 4 are fetched; any other type ends the refresh with no rows. In each value the
 * number is drawn at 1.25 times the size of its unit text.
 */
package cn.welviren.club.ui.data.expend;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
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
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.ExerciseDetailBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ExpendHistoryDetailListActivity
        extends BaseActivityWrapper
        implements XRecyclerView.LoadingListener
{
    @BindView(R.id.layout_title_btn_back)
    ImageView       layoutTitleBtnBack;
    @BindView(R.id.layout_title_btn_right)
    TextView        layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout     layoutTitleRoot;
    @BindView(R.id.layout_title_tv_title)
    TextView        layoutTitleTvTitle;
    @BindView(R.id.aehdl_refresh_layout)
    GzRefreshLayout aehdlRefreshLayout;
    
    /**
     * Defaults to -1 so a missing intent extra matches neither 3 nor 4 and no request is sent.
     */
    private int                    exerciseType = -1;
    private String                 exerciseId;
    /**
     * Passed to the adapter in setupAdapter and refilled in place by showDetail rather than
     * replaced, so the adapter keeps working on this same list object.
     */
    private List<DetailItem>       items        = new ArrayList<>();
    private UnicoRecyAdapter<DetailItem> adapter;

    @Override
    public void onRefresh()
    {
        requestExerciseDetail();
    }

    /**
     * Left empty because init turns loading more off; the whole detail arrives in one response.
     */
    @Override
    public void onLoadMore()
    {
    }

    @Override
    public void init()
    {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        
        aehdlRefreshLayout.setLoadingMoreEnabled(false);
        aehdlRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        aehdlRefreshLayout.setHasFixedSize(true);
        aehdlRefreshLayout.setLoadingListener(this);
        
        // The extras are read before setupAdapter runs because it ends with refresh(), and the
        // request made for that refresh needs exerciseId and exerciseType.
        Intent intent = getIntent();
        String title = intent.getStringExtra("sunpig_exercise_title");
        exerciseId = intent.getStringExtra("sunpig_exercise_id");
        exerciseType = intent.getIntExtra("sunpig_exercise_type", -1);
        layoutTitleTvTitle.setText(title);
        
        setupAdapter();
    }

    private void setupAdapter()
    {
        adapter = new UnicoRecyAdapter<DetailItem>(this, items, R.layout.item_expend_data_exercise_detail_list)
        {
            @Override
            public void bindItem(UnicoViewsHolder holder, DetailItem item, int position)
            {
                // Hides the divider under the last row only; with four items, rows 0 to 2 show it
                // and row 3 does not.
                holder.getView(R.id.item_exercise_list_line).setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
                TextView viewTitle = (TextView) holder.getView(R.id.item_exercise_list_tv_name);
                TextView viewVale = (TextView) holder.getView(R.id.item_exercise_list_tv_value);
                viewTitle.setText(item.title);
                viewVale.setText(item.value);
            }
        };
        aehdlRefreshLayout.setAdapter(adapter);
        aehdlRefreshLayout.refresh();
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_expend_history_detail_list;
    }

    @OnClick(R.id.layout_title_btn_back)
    public void onViewClicked()
    {
        finish();
    }
    
    private void requestExerciseDetail()
    {
        // Any type other than 3 or 4 has no detail endpoint here, so the refresh indicator is
        // stopped at once and the list stays as it was.
        if(exerciseType != 3 && exerciseType != 4)
        {
            aehdlRefreshLayout.refreshComplete();
            return;
        }
        String host = cn.welviren.club.ApiConfig.instance().baseUrl;
        // Type 3 uses the strength URL with the parameter "strengthId", and type 4 uses the cardio
        // URL with "cardioId"; both also send the stored user id.
        String url = exerciseType == 3 ?
                cn.welviren.club.ApiConfig.instance().strengthDetailUrl : cn.welviren.club.ApiConfig.instance().cardioDetailUrl;
        com.lzy.okgo.request.PostRequest post = com.lzy.okgo.OkGo.post(host + url);
        post.params(exerciseType == 3 ? "strengthId" : "cardioId", exerciseId);
        post.params("userId", GzSpUtil.instance().userId());
        post.execute(new ResponseCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                // Returns before touching any view when isValid() is false, so neither the refresh
                // layout nor the list is updated.
                if(!isValid()) return;
                aehdlRefreshLayout.refreshComplete();
                
                GzLog.e("ExpendHistoryDetailList", "onSuccess: 运动详情列表\n"+response.body());
                Type type = new TypeToken<BaseDataRespose<ExerciseDetailBean>>(){}.getType();
                BaseDataRespose<ExerciseDetailBean> baseResponse =
                        new Gson().fromJson(response.body(), type);
                // Only status 0 counts as success; any other status shows the server's msg as a
                // toast and leaves the list unchanged, and a null data payload with status 0 also
                // leaves it unchanged.
                if(baseResponse.status == 0)
                {
                    ExerciseDetailBean bean = baseResponse.getData();
                    if(null != bean) showDetail(bean);
                }
                else
                {
                    GzToastTool.instance(ExpendHistoryDetailListActivity.this).show(baseResponse.msg);
                }
            }

            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                // Unlike onSuccess, the failure is logged before the isValid() check, so it is
                // recorded even when the views are then left alone.
                GzLog.e("ExpendHistoryDetailList", "onError: 运动详情列表Failed\n"+response.body());
                if(!isValid()) return;
                aehdlRefreshLayout.refreshComplete();
                GzToastTool.instance(ExpendHistoryDetailListActivity.this).show(R.string.loading_data_failed);
            }
        });
    }
    
    private void showDetail(ExerciseDetailBean bean)
    {
        // Cleared first so a repeated pull-to-refresh replaces the rows instead of appending a
        // second set.
        items.clear();
        if(exerciseType == 3)
        {   // 力量
            items.add(new DetailItem(R.mipmap.icon_exercise_list_distance, "平均重量",
                    formatValue(bean.getAverageWeight(), "千克")));
            // The count text carries no unit, so the whole string is enlarged.
            SpannableString valueTimes = new SpannableString(bean.getMovementNum());
            valueTimes.setSpan(new RelativeSizeSpan(1.25f), 0,bean.getMovementNum().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            items.add(new DetailItem(R.mipmap.icon_exercise_list_time, " 次数", valueTimes));
        }
        else if(exerciseType == 4)
        {   // 有氧
            items.add(new DetailItem(R.mipmap.icon_exercise_list_distance, "里程",
                    formatValue(bean.getDistance(), "公里")));
    
            String timeLength = bean.getTimeLength();
            SpannableString valueTimeLength = new SpannableString(timeLength);
            // With both "分" and "秒" present, only the numbers are enlarged: for "12分30秒" the last
            // "分" is at index 2, so 0..2 covers "12" and 3..5 covers "30", leaving both markers at
            // normal size. Otherwise the whole text is enlarged.
            if (timeLength.contains("秒") && timeLength.contains("分"))
            {
                int indexFen = timeLength.lastIndexOf("分");
                valueTimeLength.setSpan(new RelativeSizeSpan(1.25f), 0, indexFen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                valueTimeLength.setSpan(new RelativeSizeSpan(1.25f), indexFen + 1, timeLength.indexOf("秒"),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            else
            {
                valueTimeLength.setSpan(new RelativeSizeSpan(1.25f), 0, timeLength.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
    
            items.add(new DetailItem(R.mipmap.icon_exercise_list_time, " 总时长", valueTimeLength));
            items.add(new DetailItem(R.mipmap.icon_exercise_list_peisu, "平均配速",
                    formatValue(bean.getAverageVelocity(), "分钟/公里")));
            items.add(new DetailItem(R.mipmap.icon_exercise_list_speed, "平均速度",
                    formatValue(bean.getAverageSpeed(), "公里/小时")));
        }
        // Skips the notification when no row was added, which happens only when exerciseType is
        // neither 3 nor 4.
        if (!items.isEmpty())
        {
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Builds "value unit" and enlarges everything before the unit; an empty or null value becomes
     * "0". For "12.5" with a unit whose first character occurs only once, the text is "12.5 "
     * followed by the unit, the unit starts at index 5, and the span 0..5 covers the number and
     * the space.
     */
    SpannableString formatValue(String value, String unit)
    {
        if(TextUtils.isEmpty(value))
            value = "0";
        StringBuilder stringBuilder = new StringBuilder(value);
        stringBuilder.append(" ")
                .append(unit);
        int indexUnit = stringBuilder.lastIndexOf(String.valueOf(unit.charAt(0)));
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        spannableString.setSpan(new RelativeSizeSpan(1.25f), 0, indexUnit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    
    /**
     * One row of the list: an icon resource, a plain title and a styled value that keeps the spans
     * set in showDetail or formatValue.
     */
    class DetailItem
    {
        public int              iconRes;
        public String           title;
        public SpannableString value;
    
        DetailItem(int iconRes, String title, SpannableString value)
        {
            this.iconRes = iconRes;
            this.title = title;
            this.value = value;
        }
    }
}
