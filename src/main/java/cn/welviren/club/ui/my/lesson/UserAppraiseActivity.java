/*
 * Screen where a user rates a lesson, picks one tag from a list loaded from the server, writes
 * review text, and posts the review. init binds the views, reads course type, course id and store
 * id from the launching intent, starts the tag request and wires the tag layout to an adapter that
 * the request later fills. Choosing a tag stores its id in selected_tag_id. The publish button
 * runs submit, which needs a known course type and a fourth rating bar of at least one star; it
 * then sends the text and that star count and, on success, finishes with result 4001. The back
 * button and the back key both go through back(), which asks before leaving once something has
 * been entered.
 */
package cn.welviren.club.ui.my.lesson;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FlowTagAdapter;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.FlowTagBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.flow_tag.FlowTagLayout;
import cn.welviren.club.widget.flow_tag.OnTagSelectListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserAppraiseActivity extends BaseActivityWrapper implements OnTagSelectListener
{
    private static final String TAG = "UserAppraiseActivity";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.aup_rating_bar_0)
    RatingBar aupRatingBar0;
    @BindView(R.id.aup_rating_bar_1)
    RatingBar aupRatingBar1;
    @BindView(R.id.aup_rating_bar_2)
    RatingBar aupRatingBar2;
    @BindView(R.id.aup_rating_bar_3)
    RatingBar aupRatingBar3;
    @BindView(R.id.aup_flow_tags)
    FlowTagLayout aupFlowTags;
    @BindView(R.id.aup_et_review_con)
    EditText aupEtReviewCon;
    @BindView(R.id.aup_tv_con_count)
    TextView aupTvConCount;

    private GzLoadingDialog loadingDialog;
    private MyLessonModel model;
    /**
     * Stays -1 when the intent carries no "sunpig_course_type" extra; submit refuses to send while
     * it is -1.
     */
    private int courseType = -1;//课程类型
    private String courseId;
    private String storeId;
    private FlowTagAdapter flowTagAdapter;

    private List<FlowTagBean> tags = new ArrayList<>();
    /**
     * Empty string means no tag is chosen; onItemSelect sets and clears it.
     */
    private String selected_tag_id = "";
    private GzNorDialog norDialog;

    /**
     * Keeps the counter in step with the text, e.g. 12 characters shows "12/140"; the 140 is only
     * displayed here, not enforced.
     */
    TextWatcher conwatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            aupTvConCount.setText(String.format(Locale.getDefault(), "%d/140", s.length()));
        }

        @Override
        public void afterTextChanged(Editable s)
        {
        }
    };

    /**
     * 加载标签
     */
    private void loadTags()
    {
        // The tag list is requested per store and course type, so both must be set before this
        // runs (init assigns them first).
        model.appraiseTagLoad(storeId, courseType, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "onError: 请求评价标签Failed\n" + response.body());
                GzToastTool.instance(UserAppraiseActivity.this).show(R.string.loading_data_failed);
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                // Returns before parsing or touching the adapter when isDataAvailable() reports
                // false.
                if (!isDataAvailable()) return;
                GzLog.e(TAG, "onSuccess: 评价标签\n" + response.body());
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
                // BaseListRespose of FlowTagBean rather than raw maps.
                TypeToken tt = new TypeToken<BaseListRespose<FlowTagBean>>(){};
                BaseListRespose<FlowTagBean> tagBeanBaseListRespose = new Gson().fromJson(response.body(), tt.getType());
                // Status 0 means success; any other status shows the server's msg instead.
                if (tagBeanBaseListRespose.status == 0)
                {
                    List<FlowTagBean> list = tagBeanBaseListRespose.getList();
                    if (null != list && !list.isEmpty())
                    {
                        for (FlowTagBean bean : list)
                        {
                            // Each tag's title is copied into its tag field and the tag starts
                            // unselected before being appended; a null or empty list leaves the
                            // adapter as it was.
                            bean.setTag(bean.getTitle());
                            bean.setTagSelect(false);
                        }
                        flowTagAdapter.onlyAddAll(list);
                    }
                } else
                {
                    GzToastTool.instance(UserAppraiseActivity.this).show(tagBeanBaseListRespose.msg);
                }
            }
        });
    }

    /**
     * 提交评价
     */
    private void submit()
    {
        if (this.courseType == -1)
        {
            GzToastTool.instance(this).show("类型未知!");
            return;
        }

        float rating_0 = aupRatingBar0.getRating();
        float rating_1 = aupRatingBar1.getRating();
        float rating_2 = aupRatingBar2.getRating();
        float rating_3 = aupRatingBar3.getRating();

        // Math.ceil rounds partial stars up, e.g. 2.5 becomes 3, 0.5 becomes 1, and 0 stays 0.
        int star_0 = (int) Math.ceil(rating_0);
        int star_1 = (int) Math.ceil(rating_1);
        int star_2 = (int) Math.ceil(rating_2);
        int star_3 = (int) Math.ceil(rating_3);
        GzLog.e(TAG, "submit: 鬼工评价等级\n" + star_3);
        // Only the fourth bar is checked here, and it is the only star count sent below.
        if (star_3 < 1)
        {
            GzToastTool.instance(this).show(R.string.self_appraise_tip);
            return;
        }

        loadingDialog.start();
        // The review text is sent as typed, which may be empty.
        model.appraiseSubmit(this.courseId, this.storeId, aupEtReviewCon.getText().toString(), star_3, new GzStringCallback()
        {
            @Override
            public void onError(Response<String> response)
            {
                super.onError(response);
                GzLog.e(TAG, "onError: 提交评价\n" + response.body());
                loadingDialog.cancel();
                GzToastTool.instance(UserAppraiseActivity.this).show(R.string.loading_data_failed);
            }

            @Override
            public void onSuccess(Response<String> response)
            {
                super.onSuccess(response);
                if (!isDataAvailable()) return;
                loadingDialog.cancel();
                BaseRespose baseRespose = new Gson().fromJson(response.body(), BaseRespose.class);
                if (baseRespose.status == 0)
                {
                    // Success dialog has no cancel button text; OK returns result code 4001 to the
                    // launching activity and closes this screen.
                    norDialog
                            .msg("评论成功!")
                            .btnCancel("", null)
                            .btnOk("确定", (dialog, v) ->
                            {
                                dialog.dismiss();
                                setResult(4001);
                                finish();
                            })
                            .play();
                } else
                {
                    GzToastTool.instance(UserAppraiseActivity.this).show(baseRespose.msg);
                }
            }
        });
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_user_appraise;
    }

    @Override
    public void init()
    {
        // Binding must come first, since every following line uses the bound views.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleTvTitle.setText(resString(R.string.self_review_title));
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleBtnRight.setText(resString(R.string.self_review_title_push));
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme_dark));
        aupEtReviewCon.addTextChangedListener(conwatcher);
        loadingDialog = GzLoadingDialog.attach(this);

        Intent intent = getIntent();
        this.courseType = intent.getIntExtra("sunpig_course_type", -1);
        this.courseId = intent.getStringExtra("sunpig_course_id");
        this.storeId = intent.getStringExtra("sunpig_store_id");
        this.model = new MyLessonModel();
        // A null or empty store id from the intent falls back to the one kept in GzSpUtil.
        if (TextUtils.isEmpty(this.storeId))
        {
            this.storeId = GzSpUtil.instance().storeId();
        }

        // The request is asynchronous; its onSuccess writes into flowTagAdapter, which is only
        // assigned a few lines below, so that callback must run after init returns.
        loadTags();
        flowTagAdapter = new FlowTagAdapter(this, tags);
        aupFlowTags.setTagCheckedMode(1);
        aupFlowTags.setAdapter(flowTagAdapter);
        aupFlowTags.setOnTagSelectListener(this);

        // submit and back() both use norDialog, so neither works before init has finished.
        norDialog = GzNorDialog.attach(this);
    }


    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_title_btn_back:
                GzJAnalysisHelper.eventCount(this, "评价_按钮_返回");
                // back() returns true when it has shown a confirmation dialog; the screen closes
                // directly only otherwise.
                if (!back()) finish();
                break;

            case R.id.layout_title_btn_right:
                GzJAnalysisHelper.eventCount(this, "评价_按钮_发布");
                submit();
                break;
        }
    }

    @Override
    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList)
    {
        // A null or empty selection clears the chosen tag id.
        if (null == selectedList || selectedList.isEmpty())
        {
            this.selected_tag_id = "";
        } else
        {
            // Only the first selected position is used, as an index into the adapter's data, e.g.
            // a selection of [2] takes the third tag's id.
            Integer integer = selectedList.get(0);
            FlowTagBean bean = (FlowTagBean) flowTagAdapter.getData().get(integer);
            GzLog.e(TAG, "onItemSelect: 标签选择\n" + selectedList.size() + "  tag=" + bean.getTag() + " id=" + bean.getId());
            this.selected_tag_id = bean.getId();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning pop consumes the key while the confirmation dialog is open; when pop is false
        // finish() has already been called. Other keys return false from here.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            boolean pop = back();
            if (!pop)
                finish();
            return pop;
        }
        return false;
    }

    /**
     * Returns true when it opened the exit confirmation, so callers must not finish; false means
     * there is nothing to lose and the caller finishes. Choosing Exit in the dialog dismisses it
     * and finishes, Cancel leaves the screen open.
     */
    boolean back()
    {
        int star_0 = (int) Math.ceil(aupRatingBar0.getRating());
        int star_1 = (int) Math.ceil(aupRatingBar1.getRating());
        int star_2 = (int) Math.ceil(aupRatingBar2.getRating());
        int star_3 = (int) Math.ceil(aupRatingBar3.getRating());
        String con = aupEtReviewCon.getText().toString();
        GzLog.e(TAG, "onKeyDown: 评价等级\n" + star_0 + "  " + star_1 + " " + star_2 + " " + star_3);
        // Prompts only when the fourth bar has 1 or more stars, or when the text is non-empty. An
        // untouched fourth bar with empty text exits without a prompt.
        if (star_3 > 0 || !TextUtils.isEmpty(con))
        {
            norDialog
                    .msg("评价尚未完成, 是否退出?")
                    .btnCancel("取消", null)
                    .btnOk("退出", (dialog, v) ->
                    {
                        dialog.dismiss();
                        finish();
                    })
                    .play();
            return true;
        }
        return false;
    }
}
