/*
 * Lets the signed-in user edit their profile. init() binds the views and builds the dialogs and
 * pickers, then fetches the profile by user id and hands it to MyProfileAdapter. The adapter
 * renders the rows and calls back into this activity when an editable row is tapped. Every picker
 * callback writes its choice into the adapter's UserProfileBean and refreshes the list, so that
 * bean holds the edit state that saving later reads. Saving posts only the fields the adapter
 * reports as changed. Leaving with unsaved changes first asks whether to discard them.
 */
package cn.welviren.club.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.MyProfileAdapter;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.UserProfileBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.PermissionUtil;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.GzDialogBottomSheet;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.Pw4NumberWheel;
import cn.welviren.club.widget.datepicker.CustomDatePicker;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料 编辑
 */

public class MyProfileActivity extends BaseActivityWrapper
        implements MyProfileAdapter.IClickEditorListener, Pw4NumberWheel.OnNumWheelSelectOkListener, BaseActivityWrapper.OnPermissionListener {

    private static final String TAG = "MyProfileActivity";
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    @BindView(R.id.amp_recycler_view)
    RecyclerView ampRecyclerView;

    private GzLoadingDialog loadingDialog;

    private MyProfileAdapter profileAdapter;

    private GzNorDialog norDialog;
    private Pw4NumberWheel numberWheel;
    /**
     * Records which row opened the shared number wheel (0 height, 1 weight, 2 step size) so
     * onNumOk knows which field to set; it stays -1 until one of them is opened.
     */
    private int numberWheelTag = -1;

    private CustomDatePicker datePicker;

    private GzDialogBottomSheet dialogBottomSheet;
    /**
     * Request code shared by the camera and gallery flows; onActivityResult only processes results
     * that carry this value.
     */
    private int FLAG_IMG_$_UPDATE = 100;


    @Override
    public int layoutResId() {
        return R.layout.activity_my_profile;
    }

    @Override
    public void init() {
        // Must run before any bound field below is used, since it fills the title views and
        // ampRecyclerView.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleTvTitle.setText(resString(R.string.self_profile_title));
        layoutTitleBtnRight.setText(resString(R.string.self_profile_save));
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme_dark));
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        ampRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ampRecyclerView.setHasFixedSize(true);
        profileAdapter = new MyProfileAdapter(this);
        profileAdapter.setIClickEditorListener(this);
        ampRecyclerView.setAdapter(profileAdapter);

        // Dialogs are built before initBasicData because that request starts loadingDialog
        // straight away.
        initDialog();
        initBasicData();

        // Registers this activity to receive the outcome of the permission request made in
        // onAvatar through onPermission.
        setOnPermissionListener(this);
    }

    private void initDialog() {
        loadingDialog = new GzLoadingDialog(this);
        norDialog = GzNorDialog.attach(this);

        numberWheel = new Pw4NumberWheel(this);
        numberWheel.setOnNumWheelSelectOkListener(this);

        dialogBottomSheet = GzDialogBottomSheet.attach(this);

        //日期选择器
        datePicker = new CustomDatePicker(this, "1900-01-01 00:00", GzConfig.datePickerCurrentFormat());
        datePicker.setPickerTextColor(resColor(R.color.color_grey_900));
        datePicker.showSpecificTime(false);//不显示时间
        datePicker.setTitle(resString(R.string.self_profile_birthday_title));
        datePicker.setIsLoop(true);
    }


    /**
     * 获取个人资料
     */
    private void initBasicData() {
        // The dialog shown here is cancelled in onFinish, so it closes whether the request
        // succeeds or fails.
        loadingDialog.start();

        GzOkgo
                .instance()
                .tips("[我的] 个人资料 详细数据")
                .params("userId", GzSpUtil.instance().userId())
                .post(GzConfig.instance().SELF_BASIC_INFO_CHECK, new GzStringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        GzLog.e(TAG, "onSuccess: 用户信息编辑Failed\n" + (String) response.body());
                        GzToastTool.instance(MyProfileActivity.this).show(R.string.loading_data_failed);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.cancel();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // When isDataAvailable() is false the response is dropped unparsed and the
                        // adapter is left untouched.
                        if (!isDataAvailable())
                            return;

                        GzLog.e(TAG, "onSuccess: " + "用户信息编辑\n" + (String) response.body());
                        UserProfileBean bean = new com.google.gson.Gson().fromJson(response.body(), UserProfileBean.class);
                        // A status of 0 is treated as success and fills the adapter; any other
                        // status only shows the server's msg.
                        if (bean.status == 0) {
                            profileAdapter.setData(bean);
                        } else {
                            GzToastTool.instance(MyProfileActivity.this).show(bean.msg);
                        }
                    }
                });
    }

    /**
     * 更新用户信息
     */
    private void submitProfile() {
        // Guards against saving before the adapter holds profile data, since every check below
        // reads from it.
        if (null == profileAdapter || null == profileAdapter.getData()) {
            GzToastTool.instance(this).show("数据异常 建议重新打开此页面");
            return;
        }

        if (TextUtils.isEmpty(profileAdapter.getData().getName())) {
            GzToastTool.instance(this).show("姓名不能为空!");
            return;
        }

        // Kept in a local so that the success callback stores the same nickname that was validated
        // and sent.
        String nickname = profileAdapter.getData().getNickname();
        if (TextUtils.isEmpty(nickname)) {
            GzToastTool.instance(this).show("昵称不能为空!");
            return;
        }


        SysUtils.hideKeyboard(this);
        loadingDialog.start();

        // Builds one request that starts with userId and then appends one parameter per field the
        // adapter reports as changed; unchanged fields are left out. For example, if only height
        // changed to 175, the post carries just userId and height=175.
        GzOkgo okgo = GzOkgo.instance().tips("[我的] 个人资料 保存修改")
                .params("userId", GzSpUtil.instance().userId());
        //头像
        if (profileAdapter.checkAvatarDiff()) {
            // The avatar is sent as a file upload built from the local path stored in
            // onActivityResult.
            okgo.params("headurl", new File[]{new File(profileAdapter.getData().getPic())});
        }
        //name
        if (profileAdapter.checkUsernameDiff()) {
            okgo.params("name", profileAdapter.getData().getName());
        }
        //nickname
        if (profileAdapter.checkNicknameDiff()) {
            okgo.params("nickname", nickname);
        }
        //sex
        if (profileAdapter.checkGendarDiff()) {
            okgo.params("sex", profileAdapter.getData().getSex());
        }
        //phone number
        if (profileAdapter.checkPhoneDiff()) {
            okgo.params("phone", profileAdapter.getData().getPhone());
        }
        //birthday
        if (profileAdapter.checkBirthdayDiff()) {
            okgo.params("birthday", profileAdapter.getData().getBirthday());
        }
        //height
        if (profileAdapter.checkHeightDiff()) {
            okgo.params("height", profileAdapter.getData().getHeight());
        }
        //weight
        if (profileAdapter.checkWeightDiff()) {
            okgo.params("weight", profileAdapter.getData().getWeight());
        }
        //steps size
        if (profileAdapter.checkStepDiff()) {
            okgo.params("step", profileAdapter.getData().getStep());
        }

        okgo.post(GzConfig.instance().SELF_BASIC_INFO_EDIT_SUBMIT, new GzStringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GzLog.e(TAG, "onError: 更新个人资料失败Failed\n" + response.message());
                GzToastTool.instance(MyProfileActivity.this).show(R.string.loading_data_failed);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.cancel();
            }

            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                if (!isDataAvailable())
                    return;
                GzLog.e(TAG, "onSuccess: 更新个人资料\n" + (String) response.body());
                BaseRespose respose = new com.google.gson.Gson().fromJson(response.body(), BaseRespose.class);
                if (respose.status == 0) {
                    // The nickname is written to preferences only after the server accepts the
                    // update, and it is written even when the nickname itself was not changed.
                    GzSpUtil.instance().putString("sunpig_sp_user_nickname", nickname);
                    norDialog
                            .msg("更新资料成功!")
                            .btnCancel("", null)
                            .btnOk("知道了", (dialog, view) -> {
                                // The result has to be set before finish() so that it is delivered
                                // to the caller.
                                MyProfileActivity.this.setResult(1002);//RESPONSE DONE
                                dialog.dismiss();
                                MyProfileActivity.this.finish();
                            })
                            .play();
                } else {
                    GzToastTool.instance(MyProfileActivity.this).show(respose.msg);
                }
            }
        });
    }


    @Override
    public void onAvatar() {
        //权限
        boolean bAll = PermissionUtil.checkPermissions(this, GzConfig.PERMISSION_REQ_$_CAMERA_STORAGE);
        // Without all the camera/storage permissions, the user is offered a request instead of the
        // chooser. onPermission re-enters onAvatar once everything is granted, so the chooser only
        // opens with the permissions in place.
        if (!bAll) {
            norDialog
                    .msg("设置头像需要一些权限")
                    .btnCancel("取消", null)
                    .btnOk("现在授权", (dialog, widget) -> {
                        dialog.dismiss();
                        // The request code is passed to PermissionUtil; the outcome comes back
                        // through onPermission.
                        PermissionUtil.requestPermissions(this, GzConfig.PERMISSION_REQ_$_CAMERA_STORAGE, 40_001);//REQ_$_CAMERA_STORAGE
                    })
                    .play();
            return;
        }

        //头像
        List<String> listPic = new ArrayList<>();
        listPic.add("拍照");
        listPic.add("从相册中选择");
        dialogBottomSheet
                .data(listPic)
                .listener(position -> {
                    // Positions match the two entries added above, in order; any other position
                    // does nothing.
                    if (position == 0) {
                        //拍照
                        takePhoto();
                    } else if (position == 1) {
                        //相册
                        pickPhoto();
                    }
                })
                .play();
    }

    /**
     * 拍照
     */
    void takePhoto() {
        //单独拍照
        PictureSelector
                .create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)// 是否裁剪 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)//是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .forResult(FLAG_IMG_$_UPDATE);
    }

    /**
     * 相册
     */
    void pickPhoto() {
        // Exactly one image may be picked, and it is cropped square, so onActivityResult reads
        // only the first item.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)//是否显示拍照按钮 true or false
                .minSelectNum(1)// 最小选择数量
                .maxSelectNum(1)// 最大图片选择数量
                .enableCrop(true)// 是否裁剪 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)//是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .imageEngine(GzImgLoader.instance())
                .forResult(FLAG_IMG_$_UPDATE);
    }

    @Override
    public void onPermission(boolean hasAll) {
        // Called with the result of the request made in onAvatar; on success the avatar flow
        // restarts from its permission check.
        if (hasAll)
            onAvatar();
        else
            GzToastTool.instance(this).show(resString(R.string.sunpig_tip_permission_no_ok));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FLAG_IMG_$_UPDATE && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // A cancelled or empty selection changes nothing.
            if (null == selectList || selectList.isEmpty())
                return;

            LocalMedia media = selectList.get(0);
            UserProfileBean profile = profileAdapter.getData();
            if (null == profile) {
                GzToastTool.instance(MyProfileActivity.this).show("数据异常 建议重新打开此页面");
                return;
            }

            // The crop output is preferred when the image was cut. This local path is what
            // submitProfile uploads when checkAvatarDiff reports a change.
            profile.setPic(media.isCut() ? media.getCutPath() : media.getPath());
            profileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBirthday(EditText tv) {
        // The listener is replaced each time the picker opens. It keeps the first 10 characters of
        // the picked time, which is the date part, so "1990-05-20 00:00" becomes "1990-05-20".
        datePicker.setSelectedResultListener(time -> {
            UserProfileBean profile = profileAdapter.getData();
            if (null == profile)
                return;
            String record = time.substring(0, 10);
            profile.setBirthday(record);
            profileAdapter.notifyDataSetChanged();
        });
        datePicker.showNow();
    }

    @Override
    public void onGender(EditText tv) {
        List<String> listGendar = new ArrayList<>();
        listGendar.add("男");
        listGendar.add("女");
        dialogBottomSheet
                .data(listGendar)
                .listener(position -> {
                    UserProfileBean profile = profileAdapter.getData();
                    if (null == profile)
                        return;
                    // The displayed label itself is stored as sex, so the value sent on save is
                    // the chosen string.
                    String gendar = listGendar.get(position);
                    profile.setSex(gendar);
                    profileAdapter.notifyDataSetChanged();
                })
                .play();
    }

    @Override
    public void onHeight(EditText tv) {
        // Setting the tag before show() is what routes the chosen value to height in onNumOk;
        // weight and step size follow the same pattern.
        numberWheelTag = 0;
        numberWheel.setPickerData(120, 230, 1, 170).show(tv);
    }

    @Override
    public void onWeight(EditText tv) {
        numberWheelTag = 1;
        numberWheel.setPickerData(30, 200, 1, 60).show(tv);
    }

    @Override
    public void onStepsSize(EditText tv) {
        numberWheelTag = 2;
        numberWheel.setPickerData(20, 100, 1, 50).show(tv);
    }

    @Override
    public void onNumOk(int selected) {
        // One listener serves all three wheels. With the tag still at -1 no field is set, but the
        // list is still refreshed.
        UserProfileBean profile = profileAdapter.getData();
        if (null == profile)
            return;

        if (numberWheelTag == 0) {//高度
            profile.setHeight(selected);
        } else if (numberWheelTag == 1) {//体重
            profile.setWeight(selected);
        } else if (numberWheelTag == 2) {//计步
            profile.setStep(selected);
        }
        profileAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onClick(View vi) {
        switch (vi.getId()) {
            case R.id.layout_title_btn_back:
                // Back with unsaved changes asks whether to discard them; otherwise it logs an
                // analytics event and closes.
                if (profileAdapter.checkNeedSave()) {
                    dialogHave();
                } else {
                    GzJAnalysisHelper.eventCount(this, "个人信息_按钮_返回");
                    finish();
                }
                break;
            case R.id.layout_title_btn_right:
                // A save is only submitted when the adapter reports at least one change; otherwise
                // only a hint toast appears.
                if (profileAdapter.checkNeedSave()) {
                    GzJAnalysisHelper.eventCount(this, "个人信息_按钮_保存");
                    submitProfile();
                } else {
                    GzToastTool.instance(this).show("修改资料后再来保存哟~");
                }
                break;
        }
    }

    private void dialogHave() {
        norDialog
                .msg("是否放弃已填写的信息?")
                .btnCancel("不保存", (dialog, widget) -> {
                    GzJAnalysisHelper.eventCount(this, "个人信息_弹层_取消");
                    dialog.dismiss();
                    finish();
                })
                .btnOk("保存", (dialog, widget) -> {
                    GzJAnalysisHelper.eventCount(this, "个人信息_弹层_保存");
                    dialog.dismiss();
                    submitProfile();
                })
                .play();
    }

    //返回/手机回退等
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back mirrors the title back button. Other keys return false without reaching
        // super, so this activity does not handle them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (profileAdapter.checkNeedSave()) {
                dialogHave();
                return false;
            }
            finish();
            return true;
        }
        return false;
    }
}
