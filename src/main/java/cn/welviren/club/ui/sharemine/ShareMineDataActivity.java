/*
 * Screen that shows the signed-in user's selected measurement data and lets them share it. init
 * reads the chosen item keys from the intent, asks ShareMineDataPresenter for the data, and sets
 * up the title bar, list, QR-code footer and share dialog. The presenter answers through
 * getSareDataList, which fills the name, avatar and date header, sorts each group's records by
 * regdate and installs the adapter. The share button hands the laoutshare view to the share dialog
 * before opening it.
 */
package cn.welviren.club.ui.sharemine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welviren.club.R;
import cn.welviren.club.bean.ShareMineDataBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.home.daily_share.IShareDailyCallback;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzPopSoundUtil;
import cn.welviren.club.utils.GzShareType;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.QRCodeUtil;
import cn.welviren.club.utils.TimerUtils;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzDataShareDialog;
import cn.welviren.club.widget.x_rv.CustomFooterViewCallBack;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.bumptech.glide.Glide;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShareMineDataActivity extends BaseActivityWrapper implements XRecyclerView.LoadingListener, ShareMineDataInterface, IShareDailyCallback {


    private static final String TAG = "ShareMineDataActivity";

    @BindView(R.id.layout_title_btn_back)
    ImageView butnback;

    @BindView(2131363393)
    ImageView butnshare;

    @BindView(R.id.layout_title_tv_title)
    TextView layout_title_tv_title;

    @BindView(R.id.layout_data_club)
    TextView layout_data_club;

    @BindView(R.id.includ)
    FrameLayout includ;

    @BindView(R.id.share_mine_name)
    TextView share_mine_name;

    @BindView(R.id.share_mine_store)
    TextView share_mine_store;

    @BindView(R.id.share_mine_data_time)
    TextView share_mine_data_time;

    @BindView(R.id.laout_share)
    RelativeLayout laoutshare;

    @BindView(R.id.item_fm_home_near2nd_rcl_iv_cover)
    GzAvatarView layoutFmLdCoachHeaderIvAvatar;

    @BindView(R.id.layout_fm_home_recyler_view)
    XRecyclerView layoutFmHomeRecylerView;

    /**
     * Collects each parsed response, but the adapter is built from the bean's allDataMap, not from
     * this list.
     */
    ArrayList<ShareMineDataBean> datas = new ArrayList<>();

    ShareMineDataAdapter adapter;

    GzDataShareDialog shareDialog;

    /**
     * Starts true; the share button opens the dialog only while it is true and otherwise shows an
     * invalid-picture toast.
     */
    boolean isPictureLoaded = true;

    @Override
    public int layoutResId() {
        return R.layout.activity_share_mine_data;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        ActsUtils.instance().attachAct2List(this);
        GzPopSoundUtil.instance(this);
        Intent intent = getIntent();


        // The caller must put an ArrayList<String> under cooseindex; without that extra the size()
        // call below throws.
        ArrayList<String> cooseindex = (ArrayList<String>) intent.getSerializableExtra("cooseindex");
        Log.e(TAG, "选择的内容" + intent.getSerializableExtra("cooseindex"));

        // Converted to a String[] because getShareDetail takes an array; the request starts here
        // and its result comes back through getSareDataList.
        String[] a = new String[cooseindex.size()];
        String[] toBeStored = cooseindex.toArray(a);


        ShareMineDataPresenter presenter = new ShareMineDataPresenter();
        presenter.attach(this);
        Log.e(TAG, "userid:" + GzSpUtil.instance().userId());
        Log.e(TAG, "toBeStored:" + toBeStored);
        presenter.getShareDetail(GzSpUtil.instance().userId(), toBeStored);
        includ.setBackgroundColor(getResources().getColor(R.color.bacground));
        layout_title_tv_title.setText("分享我的体测数据");
        layout_title_tv_title.setTextColor(getResources().getColor(R.color.color_white));
        share_mine_store.setText(GzCharTool.getCityAndStore(GzSpUtil.instance().storeName()));
        layout_data_club.setText(GzSpUtil.instance().clubName());
        butnback.setImageResource(R.mipmap.icon_title_back_white);
        butnshare.setVisibility(View.VISIBLE);
        layoutFmHomeRecylerView.setHasFixedSize(true);
        layoutFmHomeRecylerView.setNestedScrollingEnabled(false);
        layoutFmHomeRecylerView.setLayoutManager(new LinearLayoutManager(this));
        layoutFmHomeRecylerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The list is display-only: pull refresh is off, and onRefresh and onLoadMore do nothing.
        layoutFmHomeRecylerView.setPullRefreshEnabled(false);

        generateQrcodeDisplay();
        // The platform click callback is empty, so this activity takes no action of its own when a
        // platform is picked.
        shareDialog = GzDataShareDialog.attach(this)
                .dailyShare()
                .platformClickListener(new GzDataShareDialog.IDialogClickPlatformListener() {
                    @Override
                    public void onClick(GzShareType type) {

                    }
                });
        butnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        butnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view to share is set on every tap, before the platform list is set and the
                // dialog is shown.
                shareDialog.shareImgWithView(laoutshare);
                if (isPictureLoaded) {
                    shareDialog.types(GzShareType.SAVE_LOCAL,
                            GzShareType.MOMENTS,
                            GzShareType.WECHAT,
                            GzShareType.WECHAT_MOMENT);
                    shareDialog.play();
                } else {
                    GzToastTool.instance(ShareMineDataActivity.this)
                            .show(R.string.sunpig_tip_daily_share_pic_invalid);
                }

            }
        });

    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


    // Footer with logo and download QR code
    public void generateQrcodeDisplay() {
        // Inflated with a null parent because setFootView below attaches it to the list as the
        // footer.
        View view_qr_code = getLayoutInflater()
                .inflate(R.layout.layout_data_user_body_measure_body_qr_code, null);
        ImageView qrLogo = view_qr_code.findViewById(R.id.layout_data_qr_logo);
        Glide.with(this)
                .load(R.mipmap.icon_data_share_logo)
                .into(qrLogo);
        ImageView iv_qrcode_pic = view_qr_code
                .findViewById(R.id.layout_data_user_measure_body_qr_pic);
        // The footer callbacks are left empty, so the footer view does not change with loading
        // state.
        layoutFmHomeRecylerView.setFootView(view_qr_code, new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View yourRealFootView) {
            }

            @Override
            public void onLoadMoreComplete(View yourRealFootView) {
            }

            @Override
            public void onSetNoMore(View yourRealFootView, boolean isNoMore) {
            }
        });

        // Builds a 500 by 500 QR bitmap of the download address, drawn in the black and white
        // colour resources with the small logo resource, and Glide then shows it in the footer's
        // image view.
        Bitmap qrPic = QRCodeUtil.createQRCodeBitmap("https://app-download.example/club",
                500,
                500,
                "UTF-8",
                "H",
                "2",
                resColor(R.color.black),
                resColor(R.color.white),
                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_data_share_qr_logo),
                0.2F,
                null);
        Glide.with(this)
                .load(qrPic)
                .into(iv_qrcode_pic);
    }


    @Override
    public void getSareDataList(Response<String> response) {

        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Parses the whole body into one bean; the code below reads headUrl, the dates and
        // allDataMap from it, so allDataMap must be present for the loop to run.
        ShareMineDataBean infoBean = gson.fromJson(response.body(), ShareMineDataBean.class);
        Log.e(TAG, "infoBean:" + infoBean);


        datas.add(infoBean);
//建立头像和名称
        layoutFmLdCoachHeaderIvAvatar.setImage(infoBean.headUrl);
        Log.e(TAG, "名字" + infoBean.nickName);
        share_mine_name.setText(infoBean.getNickName());
        // Dates are compared after Translate, so when start and end format to the same text only
        // one date is shown instead of the same date twice around a dash.
        if ((TimerUtils.Translate(infoBean.dataEndDate)).equals(TimerUtils.Translate(infoBean.dataStartDate))) {
            share_mine_data_time.setText("数据时间:    " + TimerUtils.Translate(infoBean.dataStartDate));
        } else {
            share_mine_data_time.setText("数据时间:    " + TimerUtils.Translate(infoBean.dataStartDate) + " - " + (TimerUtils.Translate(infoBean.dataEndDate)));
        }


        // Sorts each group's records in place, ascending by regdate's own compareTo order.
        for (int i = 0; i < infoBean.allDataMap.size(); i++) {
            List<ShareMineDataBean.AllDataMapBean.DatalistBean> datalist = infoBean.allDataMap.get(i).datalist;
            Collections.sort(datalist, new Comparator<Object>() {
                @Override
                public int compare(Object o1, Object o2) {
                    ShareMineDataBean.AllDataMapBean.DatalistBean p1 = (ShareMineDataBean.AllDataMapBean.DatalistBean) o1;
                    ShareMineDataBean.AllDataMapBean.DatalistBean p2 = (ShareMineDataBean.AllDataMapBean.DatalistBean) o2;
                    return p1.regdate.compareTo(p2.regdate);
                }
            });
            infoBean.allDataMap.get(i).datalist = datalist;

        }
        List<ShareMineDataBean.AllDataMapBean> list = infoBean.allDataMap;
        Log.e(TAG, "反转" + list);
        // A new adapter is created on each response, so a repeated answer replaces the shown
        // groups instead of adding to them.
        adapter = new ShareMineDataAdapter(this, list);
        layoutFmHomeRecylerView.setAdapter(adapter);

    }

    /**
     * Empty overrides: this screen takes no action on pointer capture changes or on the
     * daily-share callbacks below.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onShareDailyBlurBitmap(Bitmap blurBitmap) {

    }

    @Override
    public void onShareDailyView(View viewToShare) {

    }
}
