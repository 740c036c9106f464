/*
 * Shows one user's sport-record summary from a single presenter request. init binds the views and
 * attaches a MomentUserHomePresenter. It also fills five placeholder record rows and calls
 * refresh(); onRefresh sends sportRecord for the id from the intent extra. onLoaded parses the
 * body into BaseDataRespose<MomentUHSportRecordBean>. It then writes formatted strings in place
 * into the rows and into the month object from adapter.getTopData(), and notifies the adapter.
 * Load more is turned off, and both onLoaded and onLoadFailed end by setting the same pure-no-more
 * footer.
 */
package cn.welviren.club.ui.moments.index;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.moment.MomentUHSportRecordAdapter;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.moment.MomentUHSportRecordBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 个人主页 运动记录 页
 */
public class MomentUserHomeSportRecordActivity extends BaseActivityWrapper implements XRecyclerView.LoadingListener, IMomentUserHomeView
{
    private static final String TAG = "MomentUserHomeSportReco";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.amuhsr_refresh_layout)
    GzRefreshLayout amuhsrRefreshLayout;

    private MomentUserHomePresenter presenter;
    /**
     * Read from the moment_sport_record_userid extra in init and sent unchanged on every refresh.
     */
    private String recordUserid;

    /**
     * Row order is fixed by init: longest run time, farthest distance, largest daily calories,
     * heaviest daily lift, most single lift. onLoaded fills the rows by these indexes.
     */
    private List<MomentUHSportRecordBean.Record> list = new ArrayList<>();
    private MomentUHSportRecordAdapter adapter;
    private SimpleDateFormat sdf;


    @Override
    public int layoutResId()
    {
      return R.layout.activity_moment_user_home_sport_record;
    }

    @Override
    public void init()
    {
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        GzSlidr.init(this);

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText("运动记录");

        amuhsrRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        amuhsrRefreshLayout.setLoadingListener(this);

        // 时长以秒给出, 按 GMT 格式化为 时:分:秒
        sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        // GMT keeps the value a pure duration with no local offset added to the hours. For
        // example, 3725 seconds is 3600 + 120 + 5 and shows as 01:01:05.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        recordUserid = getIntent().getStringExtra("moment_sport_record_userid");
        presenter = new MomentUserHomePresenter();
        presenter.attach(this);

        // Each row starts with score "0" and an empty date until onLoaded overwrites it.
        list.add(new MomentUHSportRecordBean.Record("0", "最长跑步时间", ""));
        list.add(new MomentUHSportRecordBean.Record("0", "最远跑步距离(km)", ""));
        list.add(new MomentUHSportRecordBean.Record("0", "单日最大消耗(kcal)", ""));
        list.add(new MomentUHSportRecordBean.Record("0", "单日最重举铁(kg)", ""));
        list.add(new MomentUHSportRecordBean.Record("0", "单次最多举铁(kg)", ""));
        adapter = new MomentUHSportRecordAdapter(this,list);
        amuhsrRefreshLayout.setAdapter(adapter);
        // Starts the first load right after the adapter is attached.
        amuhsrRefreshLayout.refresh();
    }

    @Override
    public void onLoadFailed()
    {
        // Stops the refresh indicator but still shows the footer; the rows keep their placeholder
        // or earlier values.
        amuhsrRefreshLayout.refreshComplete();
        amuhsrRefreshLayout.setPureNoMore(true,"以上数据仅来自优健智能设备",R.mipmap.icon_attention_sport_record_bottom);
        GzToastTool.instance(this)
                .show(R.string.loading_data_failed);
    }

    @Override
    public void onLoadMore()
    {
        // There is no paging, so any load-more request just marks the list as complete.
        amuhsrRefreshLayout.setNoMore(true);
    }

    @Override
    public void onLoaded(Response<String> res)
    {
        amuhsrRefreshLayout.refreshComplete();
        GzLog.e(TAG, "onLoaded: 运动记录\n" + res.body());

        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
        // MomentUHSportRecordBean for the data instead of a map.
        Type type = new com.google.gson.reflect.TypeToken<BaseDataRespose<MomentUHSportRecordBean>>()
        {
        }.getType();
        BaseDataRespose<MomentUHSportRecordBean> returnData = new com.google.gson.Gson().fromJson(res.body(), type);
        // A non-zero status only shows msg as a toast, and a null data leaves every row and the
        // top object unchanged.
        if (returnData.status == 0)
        {
            MomentUHSportRecordBean data = returnData.getData();
            if (data != null)
            {
                MomentUHSportRecordBean.CurMonthData top = adapter.getTopData();
                // Null or empty strings become "0"; any other value must parse as a number.
                // distance is divided by 1000 before formatting with 2 as the second argument, so
                // 12345 becomes 12.345 first.
                top.totalKcal = TextUtils.isEmpty(data.kcal) ? "0" : GzCharTool.formatNum4SportRecord(Double.parseDouble(data.kcal));
                top.totalCurMonthInClub = String.valueOf(data.storeNum);
                top.totalCurMonthMilage = TextUtils.isEmpty(data.distance) ? "0" : GzCharTool.formatNum4SportRecord(Double.parseDouble(data.distance) / 1000D, 2);
                top.totalCurMonthWeight = TextUtils.isEmpty(data.kgCount) ? "0" : GzCharTool.formatNum4SportRecord(Double.parseDouble(data.kgCount));
                Calendar cld = Calendar.getInstance();
                Date month = null;
                // A parse failure is only logged, and top.month then keeps its previous value.
                try
                {
                    month = new SimpleDateFormat("yyyy-MM",Locale.CHINA).parse(data.month);
                }catch (ParseException e)
                {
                    GzLog.e("MomentUserHomeSportReco", "onLoaded: 异常\n" + e.getMessage());
                }
                if (month != null)
                {
                    cld.setTime(month);
                    // Calendar months start at 0, so a month part of 07 gives MONTH 6 and
                    // top.month becomes 7.
                    top.month = cld.get(Calendar.MONTH) + 1;
                    GzLog.e("MomentUserHomeSportReco", "onLoaded: 月份\n" + top.month);
                }

                // The index alone chooses the source fields, so reordering the rows in init needs
                // the same change here.
                for (int i = 0; i < list.size(); i++)
                {
                    MomentUHSportRecordBean.Record record = list.get(i);
                    if (i == 0)
                    {
                        // distanceMaxTime is whole seconds, and multiplying by 1000L gives the
                        // milliseconds Date expects; for example, 90 shows as 00:01:30.
                        record.score = TextUtils.isEmpty(data.distanceMaxTime) ? "0" : sdf.format(new Date(Long.parseLong(data.distanceMaxTime) * 1000L));
                        record.scoreDate = data.maxtimeDate;
                    } else if (i == 1)
                    {
                        // distanceMax is divided by 1000 like the monthly distance, then formatted
                        // with 2 as the second argument.
                        record.score = TextUtils.isEmpty(data.distanceMax) ? "0" : GzCharTool.formatNum4SportRecord(Double.parseDouble(data.distanceMax) / 1000D, 2);
                        record.scoreDate = data.distanceMaxdate;
                    } else if (i == 2)
                    {
                        record.score = TextUtils.isEmpty(data.maxCalorie) ? "0" : GzCharTool.formatNum4SportRecord(Double.parseDouble(data.maxCalorie));
                        record.scoreDate = data.maxCalorieDate;
                    } else if (i == 3)
                    {
                        // The two lift rows use parseNum4Moment with 2, while the other numeric
                        // rows use formatNum4SportRecord.
                        record.score = TextUtils.isEmpty(data.kgMaxweight) ? "0" : GzCharTool.parseNum4Moment(Double.parseDouble(data.kgMaxweight), 2);
                        record.scoreDate = data.maxweightDate;
                    } else if (i == 4)
                    {
                        record.score = TextUtils.isEmpty(data.kgMaxnum) ? "0" : GzCharTool.parseNum4Moment(Double.parseDouble(data.kgMaxnum), 2);
                        record.scoreDate = data.maxnumDate;
                    }
                }
                // Rows and the top object were changed in place, so a full notify is needed for
                // the adapter to redraw them.
                adapter.notifyDataSetChanged();

            }

        } else
        {
            GzToastTool.instance(this).show(returnData.msg);
        }
        // Runs whatever the status or data, so the footer follows every response that reaches
        // onLoaded.
        amuhsrRefreshLayout.setPureNoMore(true,"以上数据仅来自优健智能设备",R.mipmap.icon_attention_sport_record_bottom);
    }

    @Override
    public void onRefresh()
    {
        // Each pull-to-refresh sends a new request for the same recordUserid.
        presenter.sportRecord(recordUserid);
    }

    /**
     * The binding class calls this through a debouncing click listener on the back button.
     */
    @OnClick(R.id.layout_title_btn_back)
    public void onViewClicked()
    {
        finish();
    }

    @Override
    public void onFollowedOrNot(int relationType)
    {

    }

    @Override
    public void onPreBadgeList(Response<String> res)
    {

    }

    @Override
    public void onRemarked()
    {

    }

}
