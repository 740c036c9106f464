/*
 * Collects a new user's name, sex, height, birthday and optional avatar after sign-up, then posts
 * them to the profile endpoint together with the phone number passed in the intent. init binds the
 * views and wires the number wheel, the date picker, the text watchers and the permission
 * listener. onClick sends taps either to the avatar flow (permission check, bottom sheet, picture
 * selector, onActivityResult) or to the pickers, whose callbacks fill selectedHeight and
 * selectedBirthday. submitInfo checks those fields and builds the request, adding the avatar as a
 * multipart file when one was picked. On success it saves the login result, opens MainActivity and
 * calls exitActList; a back press with partly filled data asks for confirmation first.
 */
package cn.welviren.club.ui.login.signup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.UserLoginBean;
import cn.welviren.club.callback.GzStringCallback;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzOkgo;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.PermissionUtil;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.CircleImageView;
import cn.welviren.club.widget.GzDialogBottomSheet;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.Pw4NumberWheel;
import cn.welviren.club.widget.datepicker.CustomDatePicker;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserProfileCompleteActivity extends BaseActivityWrapper
        implements Pw4NumberWheel.OnNumWheelSelectOkListener, BaseActivityWrapper.OnPermissionListener {

    private static final String TAG = "UserProfileCompleteActi";
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.aupc_iv_head_cover)
    CircleImageView aupcIvHeadCover;
    @BindView(R.id.aupc_layout_stroke_change)
    FrameLayout aupcLayoutStrokeChange;
    @BindView(R.id.aupc_btn_change_headcover)
    LinearLayout aupcBtnChangeHeadcover;
    @BindView(R.id.aupc_rb_btn_male)
    RadioButton aupcRbBtnMale;
    @BindView(R.id.aupc_rb_btn_female)
    RadioButton aupcRbBtnFemale;
    @BindView(R.id.aupc_et_user_name)
    EditText aupcEtUserName;
    @BindView(R.id.aupc_et_body_height)
    TextView aupcEtBodyHeight;
    @BindView(R.id.aupc_et_body_weight)
    TextView aupcEtBodyWeight;
    @BindView(R.id.aupc_btn_submit)
    TextView aupcBtnSubmit;
    @BindView(R.id.aupc_iv_head_def_cover)
    ImageView aupcIvHeadDefCover;

    /**
     * 数值选择控件
     */
    private Pw4NumberWheel pw4NumberWheel;
    /**
     * Tells onNumOk which field the shared number wheel is filling. onClick sets 0 for height and
     * 1 before opening the date picker; -1 means no pick has been made yet.
     */
    private int numType = -1;
    /**
     * Height in centimetres picked on the wheel. 0 means nothing was chosen, and both submitInfo
     * and checkInfoHave test for that.
     */
    private int selectedHeight = 0;

    /**
     * Request code shared by pickPhoto and takePhoto and matched in onActivityResult.
     */
    private final int FLAG_IMG_$_UPDATE = 100;
    private CustomDatePicker datePicker;

    /**
     * Read from the "sunpig_profile_phone" intent extra in init, sent with the profile, and stored
     * under "sunpig_spUserPhone"-style key on success.
     */
    private String phone;
    /**
     * Birthday text taken from the date picker; an empty string means not chosen.
     */
    private String selectedBirthday = "";
    /**
     * Local path of the picked or cropped image. While it stays empty, submitInfo sends no avatar.
     */
    private String avatar = "";

    private GzLoadingDialog loadingDialog;
    private GzNorDialog norDialog;

    /*  用户信息 存在与否 */
    private boolean nameAvailable = false;
    /**
     * The height and weight flags track whether the height and birthday TextViews hold text. The
     * weight view (aupcEtBodyWeight) is the one that shows the birthday.
     */
    private boolean heightAvailable = false;
    private boolean weightAvailable = false;

    //<editor-fold desc="修改图像">
    private void changeHeader() {
        // Without the camera and storage permissions, this offers to request them with code 40001
        // and stops. The answer comes back through onPermission, which calls this method again if
        // the permissions were granted.
        if (!PermissionUtil.checkPermissions(this, GzConfig.PERMISSION_REQ_$_CAMERA_STORAGE)) {
            norDialog
                    .msg("设置头像需要一些权限")
                    .btnCancel("取消", null)
                    .btnOk("现在授权", (dialog, view) -> {
                        dialog.dismiss();
                        PermissionUtil.requestPermissions(UserProfileCompleteActivity.this,
                                GzConfig.PERMISSION_REQ_$_CAMERA_STORAGE,
                                40001);
                    })
                    .play();
            return;
        }

        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册中选择");
        // Position 0 takes a photo and position 1 opens the gallery, matching the order in which
        // the list items were added.
        GzDialogBottomSheet.attach(this)
                .data(list)
                .listener(position -> {
                    if (position == 0) {
                        //拍照
                        takePhoto();
                    } else if (position == 1) {
                        //从相册中选择
                        pickPhoto();
                    }
                })
                .play();
    }

    /**
     * 检查用户有信息填写
     */
    private boolean checkInfoHave() {
        // Any one of name, height or birthday counts as filled. Sex and the avatar are not
        // checked, so a picked photo alone does not bring up the discard prompt.
        boolean have = false;
        if (!TextUtils.isEmpty(aupcEtUserName.getText())) have = true;
        if (selectedHeight != 0) have = true;
        if (!TextUtils.isEmpty(selectedBirthday)) have = true;

        return have;
    }

    /**
     * 返回时有未保存的数据，提示
     */
    private void dialogHave() {
        GzNorDialog
                .attach(this)
                .msg("是否放弃已填写的信息?")
                .btnCancel("取消", null)
                .btnOk("确定", (dialog, view) -> {
                    dialog.dismiss();
                    // The activity only finishes on confirm; cancel leaves it open with its data
                    // intact.
                    finish();
                })
                .play();
    }

    /**
     * 点击完成，执行操作
     */
    private void submitInfo() {
        // A selected submit button is the disabled state set by init and checkBtnState, so taps do
        // nothing until the name, height and birthday views all hold text.
        if (aupcBtnSubmit.isSelected()) return;
        // Fields are checked in order: name (trimmed), then height, then birthday. Only the first
        // missing one is reported in a toast.
        if (TextUtils.isEmpty(aupcEtUserName.getText().toString().trim())) {
            GzToastTool.instance(this).show("请填写姓名!");
            return;
        }
        if (selectedHeight == 0) {
            GzToastTool.instance(this).show("请选择身高!");
            return;
        }
        if (TextUtils.isEmpty(selectedBirthday)) {
            GzToastTool.instance(this).show("请选择生日!");
            return;
        }

        // Started here and cancelled in the callback's onFinish.
        loadingDialog.start();

        String name = aupcEtUserName.getText().toString().trim();
        // Sex sends the male label when the male button is checked (the default set in init),
        // otherwise the female label. Height is sent as whole centimetres.
        GzOkgo okgo = GzOkgo
                .instance()
                .params("sex", aupcRbBtnMale.isChecked() ? "男" : "女")
                .params("name", name)
                .params("height", selectedHeight)
                .params("birthday", selectedBirthday)
                .params("phone", phone);

        // The request switches to multipart and attaches the file as "headurl" only when an image
        // was picked.
        if (avatar != null && !avatar.equals("")) {
            okgo.multipart(true);
            okgo.params("headurl", new File[]{new File(avatar)});
        }

        okgo
                .tips("注册成功 填写信息")
                .post(GzConfig.instance().SIGN_UP_PROFILE_NO_PWD, new GzStringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Returns early, leaving the body unparsed, when isDataAvailable() reports
                        // false.
                        if (!isDataAvailable()) return;
                        GzLog.e(TAG, "onSuccess: 完善信息\n" + response.body());
                        UserLoginBean bean = new Gson().fromJson(response.body(), UserLoginBean.class);
                        // Status 0 is success: the bean and phone are saved, MainActivity starts
                        // with FLAG_ACTIVITY_NEW_TASK, and exitActList runs on the list this
                        // activity joined in init. Any other status shows the server's msg.
                        if (bean.status == 0) {
                            GzSpUtil.instance().localDataAfterSignin(bean);
                            GzSpUtil.instance().putString("sunpig_sp_user_phone", phone);
                            startActivity(new Intent(UserProfileCompleteActivity.this, MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            ActsUtils.instance().exitActList();
                        } else {
                            GzToastTool.instance(UserProfileCompleteActivity.this).show(bean.msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or server failures show a generic toast and log the body and
                        // message.
                        GzToastTool.instance(UserProfileCompleteActivity.this).show(R.string.loading_data_failed);
                        GzLog.e(TAG, "onError: 完善信息Failed\n" + response.body() + "   " + response.message());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after either success or error, so the loading dialog
                        // always closes.
                        if (loadingDialog != null) loadingDialog.cancel();
                    }
                });
    }

    /**
     * Recomputes nameAvailable on every edit. The text is not trimmed here, so a name of only
     * spaces enables the button, but submitInfo still stops on it.
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            nameAvailable = !TextUtils.isEmpty(s);
            checkBtnState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Fires when onNumOk writes text such as "175cm" into the height view.
     */
    private TextWatcher heightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            heightAvailable = !TextUtils.isEmpty(s);
            checkBtnState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Fires when the date picker listener writes the birthday into aupcEtBodyWeight.
     */
    private TextWatcher weightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            weightAvailable = !TextUtils.isEmpty(s);
            checkBtnState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    //</editor-fold>

    /**
     * 更新头像
     */
    private void updateHeadCover(Uri uri) {
        // Hides the default placeholder, shows the circular image, and marks the surrounding frame
        // as selected.
        aupcIvHeadCover.setVisibility(View.VISIBLE);
        aupcIvHeadDefCover.setVisibility(View.GONE);
        aupcIvHeadCover.setImageURI(uri);
        aupcLayoutStrokeChange.setSelected(true);
    }

    void checkBtnState() {
        // Selected means disabled. For example, name and height set but birthday empty gives true
        // && true && false = false, so the button is set selected.
        aupcBtnSubmit.setSelected(!(nameAvailable && heightAvailable && weightAvailable));
        GzLog.e(TAG, "checkBtnState: 检查输入状态\n"
                + nameAvailable + " " + heightAvailable + " " + weightAvailable +
                "\nresult=" + (nameAvailable && heightAvailable && weightAvailable) + "\n" +
                aupcBtnSubmit.isSelected());
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_user_profile_complete;
    }

    @Override
    public void init() {
        // Binding must come first because every view field used below is filled by it.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        GzSlidr.init(this);
        layoutTitleTvTitle.setText(resString(R.string.sign_up_info_title));
        pw4NumberWheel = new Pw4NumberWheel(this);
        pw4NumberWheel.setOnNumWheelSelectOkListener(this);
        // Joins the activity list that exitActList is called on after a successful submit.
        ActsUtils.instance().attachAct2List(this);
        phone = getIntent().getStringExtra("sunpig_profile_phone");

        loadingDialog = GzLoadingDialog.attach(this);
        // Makes male the default, so submitInfo always has a sex to send.
        aupcRbBtnMale.setChecked(true);

        // The picker's range runs from the fixed start date to the value
        // GzConfig.datePickerCurrentFormat() returns; the time columns are hidden below.
        datePicker = new CustomDatePicker(this, "1900-1-1 00:00", GzConfig.datePickerCurrentFormat());
        datePicker.setPickerTextColor(resColor(R.color.color_grey_900));
        datePicker.showSpecificTime(false);
        datePicker.setTitle(resString(R.string.self_profile_birthday_title));
        datePicker.setIsLoop(true);
        datePicker.setSelectedResultListener(selectedTime -> {
            // Keeps the first ten characters of the picked time. For "1995-06-15 00:00" the shown
            // text and selectedBirthday both become "1995-06-15".
            aupcEtBodyWeight.setText(selectedTime.substring(0, 10));
            selectedBirthday = aupcEtBodyWeight.getText().toString().trim();
        });

        // Starts disabled until all three watchers report text.
        aupcBtnSubmit.setSelected(true);
        aupcEtUserName.addTextChangedListener(nameWatcher);
        aupcEtBodyHeight.addTextChangedListener(heightWatcher);
        aupcEtBodyWeight.addTextChangedListener(weightWatcher);

        norDialog = GzNorDialog.attach(this);

        setOnPermissionListener(this);
    }

    @OnClick({R.id.layout_title_btn_back,
            R.id.aupc_btn_change_headcover,
            R.id.aupc_et_user_name,
            R.id.aupc_et_body_height,
            R.id.aupc_et_body_weight,
            R.id.aupc_btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                if (checkInfoHave()) dialogHave();
                else finish();
                break;
            case R.id.aupc_btn_change_headcover:
                changeHeader();
                break;
            case R.id.aupc_et_user_name:
                // Tapping the name field closes any open wheel or date picker so they don't cover
                // the keyboard input.
                if (pw4NumberWheel.isShowing()) pw4NumberWheel.dismiss();
                datePicker.dismiss();
                break;
            case R.id.aupc_et_body_height:
                SysUtils.hideKeyboard(this);
                numType = 0;
                // The keyboard is hidden first so the wheel popup, anchored to the tapped view, is
                // not covered.
                pw4NumberWheel.setPickerData(120, 230, 1, 170).show(view);
                break;
            case R.id.aupc_et_body_weight:
                SysUtils.hideKeyboard(this);

                // The birthday reaches the screen through the date picker's own listener, not
                // through onNumOk.
                numType = 1;
                datePicker.showNow();
                break;
            case R.id.aupc_btn_submit:
                submitInfo();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With filled data the discard dialog is shown and false is returned. Otherwise the
        // activity finishes and the key counts as consumed.
        boolean res = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (checkInfoHave()) {
                    dialogHave();
                    res = false;
                } else {
                    finish();
                    res = true;
                }
                break;
        }
        return res;
    }

    //<editor-fold desc="数值选择滚动回调">
    @Override
    public void onNumOk(int selection) {
        // Only type 0 is handled: a selection of 175 shows as "175cm" and sets selectedHeight to
        // 175.
        switch (numType) {
            case 0:
                aupcEtBodyHeight.setText(selection + "cm");
                this.selectedHeight = selection;
                break;
            case 1:
                break;
        }
    }
    //</editor-fold>

    //<editor-fold desc="权限">
    @Override
    public void onPermission(boolean granted) {
        // A grant goes back into changeHeader, which now passes the permission check and shows the
        // photo-source sheet.
        if (granted) {
            changeHeader();
        } else {
            GzToastTool.instance(this).show(resString(R.string.sunpig_tip_permission_no_ok));
        }
    }
    //</editor-fold>

    //<editor-fold desc="拍照获取路">
    void pickPhoto() {
        // Opens the gallery for exactly one image, with a camera entry and a 1:1 crop. The result
        // arrives in onActivityResult under FLAG_IMG_$_UPDATE.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .minSelectNum(1)
                .maxSelectNum(1)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .maxSelectNum(1)
                .imageEngine(GzImgLoader.instance())
                .forResult(FLAG_IMG_$_UPDATE);
    }

    void takePhoto() {
        // Uses the same crop settings and request code as pickPhoto but starts straight in the
        // camera.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .circleDimmedLayer(false)
                .withAspectRatio(1, 1)
                .showCropFrame(true)
                .showCropGrid(true)
                .imageEngine(GzImgLoader.instance())
                .forResult(FLAG_IMG_$_UPDATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FLAG_IMG_$_UPDATE:
                // A cancelled result or an empty selection leaves avatar and the header image
                // unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.isEmpty()) break;
                    LocalMedia localMedia = selectList.get(0);
                    // Prefers the cropped path when the media was cut, else the original path.
                    // That path is also parsed into the Uri shown by updateHeadCover.
                    avatar = (localMedia.isCut() ?
                            localMedia.getCutPath() : localMedia.getPath());
                    GzLog.e(TAG, "onActivityResult: 头像选择\n" + avatar);
                    updateHeadCover(Uri.parse(avatar));
                }
                break;
        }
    }
    //</editor-fold>
}
