/*
 * Lets the user compose a moment from text, picked images, topics and an optional location, then
 * hands it to MomentPublishPresenter and reacts to its callbacks. init binds the views, attaches
 * the presenter and builds two grids. selectedMedia and selectedTopics are the lists those grids
 * show, so they are changed in place and their adapter is notified afterwards. Every result for
 * request code 101 is told apart by result code: RESULT_OK brings media, 103 a location, 104
 * topics. The publish button, the back key and the exit dialog all end in submitMoment or finish,
 * and the presenter reports progress, success or failure through the MomentPublishView methods.
 */
package cn.welviren.club.ui.moments.publish;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.adapter.moment.MomentsPublishAdapter;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.moment.MomentPublishSelectLocListBean;
import cn.welviren.club.bean.moment.MomentTopicListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.moments.loc.MomentPublishSelectLocActivity;
import cn.welviren.club.ui.moments.topic.MomentTopicSelectActivity;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.MessageDialog;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * --------------------------------------
 * 作用：发布动态
 */
public class MomentsPublishActivity extends BaseActivityWrapper implements TextWatcher, MomentPublishView {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.adp_recycler_view)
    RecyclerView adpRecyclerView;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.adp_et_moment_content)
    EditText adpEtMomentContent;
    @BindView(R.id.adp_tv_content_char_count)
    TextView adpTvContentCharCount;
    @BindView(R.id.adp_btn_select_city)
    TextView adpBtnSelectCity;
    @BindView(R.id.adp_btn_select_topics)
    TextView adpBtnSelectTopics;
    @BindView(R.id.adp_topic_selected_list)
    RecyclerView adpTopicSelectedList;

    private MomentsPublishAdapter publishAdapter;
    private UnicoRecyAdapter<MomentTopicListBean> topicAdapter;
    /**
     * Given to publishAdapter in initRecyclerViews; onActivityResult appends picked media here and
     * then notifies that adapter.
     */
    private ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Shown by topicAdapter and sent as an extra to the topic picker; a 104 result replaces its
     * contents, and tapping a chip removes one entry.
     */
    private ArrayList<MomentTopicListBean> selectedTopics = new ArrayList<>();

    private MomentPublishPresenter presenter;
    private MessageDialog confirmDialogBuilder;
    private GzLoadingDialog loadingDialog;

    /**
     * Stays null when nothing is chosen or the picker returns the "不显示位置" entry, and is passed
     * unchanged to the presenter.
     */
    private MomentPublishSelectLocListBean selectedLocation;


    @Override
    public int layoutResId() {
        return R.layout.activity_diary_pushlish;
    }


    @Override
    public void init() {
        // Must run first, because every @BindView field used below stays null until the binding
        // fills it.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleTvTitle.setText("发布动态");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleBtnRight.setText("发布");
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme_dark));
        adpEtMomentContent.addTextChangedListener(this);

        presenter = new MomentPublishPresenter();
        // Attaching before any submit lets the presenter call back onUploadProgress,
        // onPublishSuccess and onPublishFailed on this activity.
        presenter.attach(this);
        initRecyclerViews();

        confirmDialogBuilder = MessageDialog.with(this);
        loadingDialog = GzLoadingDialog.attach(this);
    }


    /**
     * Seeds selectedTopics with a topic passed in by the launching screen, if one exists, before
     * the topic adapter is built, so that topic shows from the start.
     */
    private void initRecyclerViews() {
        MomentTopicListBean topic = getIntent()
                .getParcelableExtra("moment_publish_topic");
        if (topic != null) selectedTopics.add(topic);

        adpRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adpRecyclerView.setHasFixedSize(true);
        adpRecyclerView.setFocusable(false);
        adpRecyclerView.setVerticalScrollBarEnabled(false);
        adpRecyclerView.setNestedScrollingEnabled(false);

        adpTopicSelectedList.setLayoutManager(new GridLayoutManager(this, 3));
        adpTopicSelectedList.setFocusable(false);
        adpTopicSelectedList.setHasFixedSize(true);
        adpTopicSelectedList.setVerticalScrollBarEnabled(false);
        adpTopicSelectedList.setNestedScrollingEnabled(false);

        publishAdapter = new MomentsPublishAdapter(this, selectedMedia, adpRecyclerView);
        adpRecyclerView.setAdapter(publishAdapter);
        topicAdapter = new UnicoRecyAdapter<MomentTopicListBean>(this,
                selectedTopics, R.layout.item_moment_publish_topic_list) {
            @Override
            public void convert(UnicoViewsHolder holder, MomentTopicListBean topicListBean, int pos) {
                ViewGroup.MarginLayoutParams mglp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                mglp.topMargin = ViewUtils.dp2px(context, 5.0F);
                mglp.bottomMargin = ViewUtils.dp2px(context, 5.0F);
                // Splits the screen width, less 46dp, into three chip widths; for example 1080px
                // wide at density 3 gives (1080 - 138) / 3 = 314px per chip.
                int width = (context.getResources().getDisplayMetrics().widthPixels
                        - ViewUtils.dp2px(MomentsPublishActivity.this.getResources(), 46.0F)) / 3;
                mglp.width = width;
                holder.itemView.setLayoutParams(mglp);

                ((TextView) holder.getView(R.id.item_moment_publish_topic_tv_title))
                        .setText(String.format(Locale.getDefault(), "#%s#", topicListBean.getTopicName()));
            }

            @Override
            protected void itemClickObtain(UnicoViewsHolder holder, View itemView, MomentTopicListBean topicListBean, int pos) {
                // Removes the tapped topic by equality and uses the holder's current adapter
                // position, so the removal animation targets the row that was tapped.
                selectedTopics.remove(topicListBean);
                notifyItemRemoved(holder.getAdapterPosition());
            }
        };
        adpTopicSelectedList.setAdapter(topicAdapter);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right,
            R.id.adp_btn_select_city, R.id.adp_btn_select_topics
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_title_btn_back:
                confirmExit();
                break;
            case R.id.layout_title_btn_right:
                // Skips the submit when SysUtils.isFastDoubleClick reports a rapid repeat tap.
                if (!SysUtils.isFastDoubleClick()) submitMoment();
                break;
            case R.id.adp_btn_select_city:
                startActivityForResult(new Intent(this, MomentPublishSelectLocActivity.class), 101);
                break;
            case R.id.adp_btn_select_topics:
                // Passes the current selectedTopics as an extra; both pickers share request code
                // 101, so onActivityResult separates them by result code.
                startActivityForResult(new Intent(this, MomentTopicSelectActivity.class)
                                .putExtra("moment_publish_topics", selectedTopics),
                        101);
                break;
        }
    }


    /**
     * Returns with a toast when no user id is stored, or when there is neither media nor non-blank
     * text. Otherwise it records analytics, picks the loading dialog style and hands all state to
     * the presenter, whose callbacks close the dialog.
     */
    private void submitMoment() {
        if (TextUtils.isEmpty(GzSpUtil.instance().userId())) {
            GzToastTool.instance(this).show("用户异常!");
            return;
        }

        String content = adpEtMomentContent.getText().toString().trim();
        // Text is trimmed first, so whitespace-only content with no media counts as empty.
        if ((selectedMedia == null || selectedMedia.isEmpty())
                && TextUtils.isEmpty(content)) {
            GzToastTool.instance(this).show("美好的一天从一张图片或一句话开始~");
            return;
        }

        GzJAnalysisHelper.eventCount(this, "圈子_发布动态_发布事件");
        GzLog.e("DiaryPushlishActivity", "submit: 图片集合\npics.size=" + selectedMedia.size());

        // Style 1 shows upload progress for pictures, style 0 is the plain spinner
        if (selectedMedia != null && !selectedMedia.isEmpty()) {
            loadingDialog.style(1);
            loadingDialog.setMessage("正在上传图片中...");
        } else {
            loadingDialog.style(0);
            loadingDialog.setMessage("努力上传中...");
        }
        loadingDialog.start();

        if (selectedTopics != null && !selectedTopics.isEmpty())
            GzJAnalysisHelper.eventCount(this, "圈子_发布动态_附加话题");
        presenter.submitMoment(1, content, selectedMedia, selectedTopics, selectedLocation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : medias) {
                    // Compressed non-GIF images use the compressed file and GIFs keep the original
                    // path. This path only feeds the log line; the whole LocalMedia objects are
                    // added below.
                    String path = media.isCompressed() && !PictureMimeType.isGif(media.getMimeType())
                            ? media.getCompressPath() : media.getPath();
                    File f = new File(path);
                    if (f.exists()) GzLog.e("DiaryPushlishActivity", "onActivityResult: 获得选择的图片\n" +
                            "path=" + f.getAbsolutePath() + "\n" +
                            "size=" + f.length() / 1024 + "KB\n" +
                            "origin=" + media.getPath() + "\n" +
                            "origin.size=" + new File(media.getPath()).length() / 1024 + "KB");
                }
                selectedMedia.addAll(medias);
                publishAdapter.notifyDataSetChanged();
            }
            // A location result shows the place name and marks the button selected; a null result
            // or the "不显示位置" entry resets the label and clears selectedLocation.
            if (resultCode == 103) {
                MomentPublishSelectLocListBean selLoc = data.getParcelableExtra("moment_publish_selected_loc");
                adpBtnSelectCity.setText(selLoc != null
                        && !selLoc.getName().equals("不显示位置")
                        ? selLoc.getName()
                        : "你在哪里?");
                adpBtnSelectCity.setSelected(selLoc != null
                        && !selLoc.getName().equals("不显示位置"));
                selectedLocation = selLoc == null || selLoc.getName().equals("不显示位置") ? null : selLoc;
            }
            if (resultCode == 104) {
                ArrayList<MomentTopicListBean> topics = data.getParcelableArrayListExtra("moment_topic_result");
                // A missing list leaves the current topics as they are.
                if (topics == null) return;
                GzLog.e("DiaryPushlishActivity", "onActivityResult: 话题选择结果\n" + topics.size());
                // The picker's list replaces the old selection rather than adding to it.
                if (!selectedTopics.isEmpty()) selectedTopics.clear();
                selectedTopics.addAll(topics);
                topicAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onUploadProgress(Progress process) {
        GzLog.e("DiaryPushlishActivity", "onProcess: [圈子] 上传进度\n" +
                "current=" + process.currentSize + " total=" + process.totalSize);
        ProgressDialog dialog = loadingDialog.instance();
        dialog.setMax(100);
        // Scales the byte counts to 0..100; for example 250 of 1000 bytes gives 250 * 100 / 1000 =
        // 25.
        int curPro = (int) (process.currentSize * dialog.getMax() / process.totalSize);
        dialog.setProgress(curPro);
    }

    @Override
    public void onPublishSuccess(Response<String> body) {
        // The dialog is closed before the body is parsed. A non-zero status shows the server
        // message and keeps the draft open; status 0 sets result code 5001 and finishes.
        loadingDialog.cancel();
        BaseRespose respose = new Gson().fromJson(body.body(), BaseRespose.class);
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.msg);
            return;
        }

        setResult(5001);
        finish();
    }

    @Override
    public void onPublishFailed() {
        // The activity stays open, so the text, media and topics remain for another try.
        loadingDialog.cancel();
        GzToastTool.instance(this).show("发布失败 请稍后再试");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so that unsaved content can trigger the confirm dialog instead of
        // closing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return false;
    }

    /**
     * Unlike submitMoment, the text is not trimmed here, so whitespace-only text still shows the
     * dialog. Choosing to publish from there goes through the same checks as the title button.
     */
    void confirmExit() {
        String content = adpEtMomentContent.getText().toString();
        if ((selectedMedia != null && !selectedMedia.isEmpty()) || !TextUtils.isEmpty(content)) {
            confirmDialogBuilder
                    .message("正在编辑动态 是否发布?")
                    .negativeButton("不了", (dialog, which) -> discardAndExit(dialog, which))
                    .positiveButton("发布", (dialog, which) -> publishFromDialog(dialog, which))
                    .show();
        } else {
            finish();
        }
    }


    private void discardAndExit(Dialog dialog, View which) {
        dialog.dismiss();
        finish();
    }


    private void publishFromDialog(Dialog dialog, View which) {
        dialog.dismiss();
        submitMoment();
    }


    //----------------------------------------------------------------edt watcher
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against 500, e.g. "42/500"; this only updates the counter and
        // does not cut the text.
        adpTvContentCharCount.setText(String.format(Locale.getDefault(), "%d/500", s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
