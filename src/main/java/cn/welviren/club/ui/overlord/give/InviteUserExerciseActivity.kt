/*
 * Lets the user type or pick a phone number, asks the presenter to confirm sending a card to it,
 * then draws a share image off-screen and opens a share preview. init sets up the views and fires
 * confirmInfo and confirmInfo2, whose callbacks fill the card name and monthly quota text. Typing
 * 11 or more characters enables the confirm button directly when type is "1", and otherwise
 * through confirmMemberCardRight. Pressing confirm calls presenter.confirm, and onConfirmCompleted
 * renders layout_share_invite_exercise into a PNG under cacheDir/share and snapshots the page root
 * into cacheDir/blur. Both paths go to GzSharePicWithPreviewActivity, and destroy deletes both
 * files.
 */
package cn.welviren.club.ui.overlord.give

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.provider.ContactsContract
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import cn.welviren.club.R
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.BaseOverLordRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.club.InviteExerciseConfrimBean
import cn.welviren.club.bean.overlord_card.InviteExerciseInfo2Bean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.share.GzSharePicWithPreviewActivity
import cn.welviren.club.utils.ActsUtils
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzJAnalysisHelper
import cn.welviren.club.utils.GzLoadingDialog
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.AddressBookCompetenceDialog
import cn.welviren.club.widget.GzNorDialog

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.lzy.okgo.model.Response

import java.io.File
import java.util.Locale

/**
 * 邀请好友健身
 *
 * */
class InviteUserExerciseActivity : BaseActivityKotWrapper(), IUserInviteExerciseView {

    private val TAG = InviteUserExerciseActivity::class.java.simpleName
    /**
     * Attached in init before any request is sent; its results come back through the
     * IUserInviteExerciseView overrides below.
     */
    private val presenter = InviteUserExercisePresenter()
    private var loadingDialog: GzLoadingDialog? = null
    private var norDialog: GzNorDialog? = null
    private var norDialogAdd: AddressBookCompetenceDialog? = null
    private var selectedStoreId: String = ""
    private var selectedStoreName: String = ""
    private var selectedStoreAddr: String = ""
    private var selectedStorePhone: String = ""
    /**
     * Path of the latest share image built by convertBitmapFromStoreInfo; it stays "" until a
     * confirm reaches the drawing step, and destroy skips deletion while it is empty.
     */
    private var resultFilePath: String = ""
    /**
     * Path of the page snapshot that is passed as "share_current_screen" next to resultFilePath.
     */
    private var resultBlurTmpFilePath: String = ""
    private var titleCardName: String = ""
    /**
     * Filled by onLoadedInfo from the response id and sent with presenter.confirm; it stays "" if
     * that response has an error or has not arrived yet.
     */
    private var memberShipCardId: String = ""
    /**
     * Overwritten in init from the intent; "1" lets afterTextChanged select the confirm button
     * without asking the presenter.
     */
    private var type: String = "0"
    private var bagId: String = ""

    /**
     * Set once the share step has run, so onResume re-runs the phone field's click handler when
     * the user comes back.
     */
    private var isTransform = false

    override fun layoutResId(): Int {
        return R.layout.activity_overlord_gift_cards
    }

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        ActsUtils.instance().attachAct2List(this)
        findViewById<FrameLayout>(R.id.layout_title_root).setBackgroundColor(resColor(R.color.color_white))

        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener() {
            finish()
        }
        findViewById<TextView>(R.id.layout_title_tv_title).text = "邀请好友来健身"
        findViewById<TextView>(R.id.layout_title_tv_title).typeface = Typeface.DEFAULT_BOLD
        findViewById<ImageView>(R.id.layout_title_btn_back).setImageResource(R.mipmap.icon_title_back_black_return)

        // The click handler below ignores taps until isSelected becomes true, either in
        // afterTextChanged or in onLoaded.
        findViewById<TextView>(R.id.aiue_invite_user_btn_confirm).isSelected = false

        loadingDialog = GzLoadingDialog.attach(this)
        norDialog = GzNorDialog.attach(this@InviteUserExerciseActivity)
        norDialogAdd = AddressBookCompetenceDialog(this@InviteUserExerciseActivity)
        // Both extras come from the starting screen; bagId is sent with confirmInfo and confirm.
        type = intent.getStringExtra("overlordDetail_type")
        bagId = intent.getStringExtra("overlordDetail_bagId")

        // Only when the field is not focusable does a click make it focusable, focus it and open
        // the keyboard; onResume reaches this path through performClick.
        findViewById<EditText>(R.id.aiue_invite_user_et_phone_num).setOnClickListener { v ->
            if (!v.isFocusable) {
                v.isFocusable = true
                v.isFocusableInTouchMode = true
                v.requestFocus()
                SysUtils.showKeyboard(this@InviteUserExerciseActivity)
            }
        }
        initEditTextInputChange()
        GzLog.e(TAG, " 赠送 0  转增1 ---- type :" + type)

        findViewById<TextView>(R.id.aiue_invite_user_btn_confirm).setOnClickListener {
            if (it.isSelected) {
                val inputPhone = findViewById<EditText>(R.id.aiue_invite_user_et_phone_num).text
                // An empty field and any length other than 11 are rejected with different toasts.
                // For example, a 12-character paste still selects the button in afterTextChanged
                // but is stopped here.
                if (TextUtils.isEmpty(inputPhone)) {
                    GzToastTool.instance(this@InviteUserExerciseActivity).show("手机号不能为空")
                    return@setOnClickListener
                }
                if (inputPhone.length != 11) {
                    GzToastTool.instance(this@InviteUserExerciseActivity).show("请输入正确手机号")
                    return@setOnClickListener
                }

                // The loading dialog stays up until onConfirmCompleted or onFailed cancels it.
                loadingDialog?.start()

                presenter.confirm(inputPhone.toString(),
                        GzSpUtil.instance().storeId(), memberShipCardId, type, bagId)
            }
        }

        // attach comes before the two requests so their callbacks have a view to update.
        presenter.attach(this)
        // The store id comes from GzSpUtil and bagId from the intent; the result is handled in
        // onLoadedInfo, while confirmInfo2's result is handled in onLoadedInfo2.
        presenter.confirmInfo(GzSpUtil.instance().storeId(), bagId)
        presenter.confirmInfo2()

        findViewById<ImageView>(R.id.iv_overlord_gift_cards_phone).setOnClickListener {
            // With READ_CONTACTS granted, the contact picker opens with request code 0. Otherwise
            // a dialog is shown, and its OK button requests the permission with code 1000, which
            // onRequestPermissionsResult handles.
            if (ContextCompat.checkSelfPermission(this@InviteUserExerciseActivity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0)
            } else {
                norDialogAdd?.msg("帮你快速找到通讯录上的朋友")
                        ?.btnCancel("以后再说", null)
                        ?.btnOk("立即开启", GzDialogClickListener { dialog, _ ->
                            ActivityCompat.requestPermissions(this@InviteUserExerciseActivity, arrayOf(Manifest.permission.READ_CONTACTS), 1000)
                            dialog.dismiss()
                        })
                        ?.play()
            }
        }
    }

    private fun initEditTextInputChange() {
        findViewById<EditText>(R.id.aiue_invite_user_et_phone_num)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                        // Moves the cursor to the end after every change, including text set by
                        // onActivityResult.
                        val charsInput = findViewById<EditText>(R.id.aiue_invite_user_et_phone_num).text.toString().length
                        findViewById<EditText>(R.id.aiue_invite_user_et_phone_num).setSelection(charsInput)
                        // At 11 or more characters, type "1" selects the button right away; any
                        // other type asks the presenter and leaves the button as it is here. Fewer
                        // characters always deselect it.
                        if (charsInput >= 11) {
                            if (type == "1") {
                                findViewById<TextView>(R.id.aiue_invite_user_btn_confirm).isSelected = true
                            } else
                                presenter.confirmMemberCardRight()
                        } else
                            findViewById<TextView>(R.id.aiue_invite_user_btn_confirm).isSelected = false
                    }

                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }
                })
        // The DONE listener returns false, so the IME action keeps its default handling.
        findViewById<EditText>(R.id.aiue_invite_user_et_phone_num).imeOptions = EditorInfo.IME_ACTION_DONE
        findViewById<EditText>(R.id.aiue_invite_user_et_phone_num)
                .setOnEditorActionListener { _, _, _ ->
                    false
                }
    }

    /**
     * 获取通讯录
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked; the shown code starts the picker with request code 0 only.
        if (resultCode == Activity.RESULT_OK) {
            val contentResolver = contentResolver
            val managedQuery = managedQuery(data?.data, null, null, null, null)
            managedQuery.moveToFirst()
            // Any exception, such as a cursor with no rows or a missing column, is caught and
            // leaves the field unchanged.
            try {
                val contactId = managedQuery.getString(managedQuery.getColumnIndex(ContactsContract.Contacts._ID))
                // Reads every phone row of the picked contact. Each row overwrites the field, so
                // the last number stays, with spaces removed: "138 0013 8000" becomes
                // "13800138000". Each setText also fires afterTextChanged.
                val phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", arrayOf(contactId), null)
                phones!!.use {
                while (phones.moveToNext()) {
                    val phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    GzLog.e(TAG, "$phoneNumber")
                    findViewById<EditText>(R.id.aiue_invite_user_et_phone_num).setText(phoneNumber.replace(" ", ""))
                }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 确认绘制门店支持信息
     * */
    private fun convertBitmapFromStoreInfo(
            inputPhone: String,
            time: String?,
            address: String?,
            deptPhone: String?,
            storeName: String?,
            cardName: String?
    ) {
        // The view is inflated without a parent and is only used as a source for the bitmap
        // written at the end.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_share_invite_exercise, null, false)

        view.findViewById<TextView>(R.id.layout_share_invite_exercise_card_club_name).text = GzSpUtil.instance().clubName()

        view.findViewById<View>(R.id.layout_share_invite_exercise_card).apply {
            // post defers the resize until the card has a width. The height is then set to 52% of
            // it, so a width of 1000 px gives a height of 520 px.
            post {
                val layoutParams = this.layoutParams
                layoutParams.height = (this.width * 0.52).toInt()
                this.layoutParams = layoutParams
            }
        }
        view.findViewById<TextView>(R.id.layout_share_invite_exercise_card_name).text = cardName ?: "练多多专用赠卡"

        view.findViewById<TextView>(R.id.layout_share_invite_exercise_club_detail).apply {
            // The line is measured at 18dp against the screen width minus 30dp. If it is too wide
            // and the store name has exactly two "·" separators, the middle part is dropped, so
            // "A·B·C" becomes "A·C". Any other count keeps the name as it is.
            var storeInfo = storeName ?: ""
            var line = "适用门店 $storeInfo"
            val measurePaint = TextPaint()
            measurePaint.textSize = ViewUtils.dp2px(resources, 18f).toFloat()
            val dWidth = resources.displayMetrics.widthPixels
            val desWidth = measurePaint.measureText(line)
            //去掉多余门店
            if (desWidth > dWidth - ViewUtils.dp2px(resources, 15f) - ViewUtils.dp2px(resources, 15f)) {
                if (storeInfo.contains("·")) {
                    val split = storeInfo.split("·")
                    if (split.size == 3) {
                        storeInfo = "${split[0]}·${split[2]}"
                        line = "适用门店 $storeInfo"
                    }
                }
            }
            // The phone line is appended only when GzCharTool.checkStringValid accepts deptPhone.
            val storeInfoLine = "$line${run {
                val checkStringValid = GzCharTool.checkStringValid(deptPhone ?: "")
                if (checkStringValid) "\n咨询电话: $deptPhone" else ""
            }}"
            // The text before the store name gets 16dp and the store name gets 18sp. In "适用门店 A·C"
            // the name starts at index 5, so the first span covers 0 to 5 and the second covers 5
            // to 8. An empty name gives an empty first span.
            text = SpannableString(storeInfoLine).apply {
                setSpan(AbsoluteSizeSpan(ViewUtils.dp2px(resources, 16f))
                        , 0, indexOf(storeInfo)
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 18f))
                        , indexOf(storeInfo), indexOf(storeInfo) + storeInfo.length
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        view.findViewById<TextView>(R.id.layout_share_invite_exercise_club_addr).apply {
            text = "地址: ${address ?: ""}"
        }

        view.findViewById<TextView>(R.id.layout_share_invite_exercise_rule).apply {
            // The entered phone is masked by formatPhone2WithoutSensitivity before it is formatted
            // into the rule string together with time.
            val clearData = GzCharTool.formatPhone2WithoutSensitivity(inputPhone)
            this.text = String.format(Locale.CHINESE, resString(R.string.club_invite_exercise_share_rule), clearData, time ?: "")
        }

        // Only the first child is captured. The timestamped name gives every confirm a new file,
        // and resultFilePath keeps only the newest one.
        view.findViewById<NestedScrollView>(R.id.layout_share_invite_exercise_root).apply {
            if (this.childCount > 0) {
                val tmpPicFolder = cacheDir.absolutePath + "/share/"
                val tmpPicName = "share_${System.currentTimeMillis()}.png"
                resultFilePath = convertViewToLocalFile(this.getChildAt(0), tmpPicFolder, tmpPicName)
            }
        }
    }

    /**
     * 将生成动态图片 保存到本地
     * */
    private fun convertViewToLocalFile(rootView: View, folderPath: String, name: String): String {
        // The returned path does not depend on the screenshot: when shot is null nothing is
        // written, and callers must check that the file exists, as onConfirmCompleted does.
        val shot = SysUtils.view2ScreenShot(rootView)
        val tmpPicPath = folderPath + name
        // Removes any old file with the same name before the new bitmap is copied.
        if (!TextUtils.isEmpty(tmpPicPath) && File(tmpPicPath).exists()) {
            File(tmpPicPath).delete()
        }
        if (shot != null) {
            SysUtils.copyBitmap2LocPosition(shot, folderPath, name)
            shot.recycle()
        }
        return tmpPicPath
    }

    override fun onLoaded(data: Response<String>?) {
        val toJson = Gson().fromJson(data?.body(), BaseRespose::class.java)
        // Status 0 enables confirm; any other status disables it and shows the server message with
        // only a "知道了" button.
        if (toJson.status == 0) {
            findViewById<TextView>(R.id.aiue_invite_user_btn_confirm).isSelected = true
        } else {
            findViewById<TextView>(R.id.aiue_invite_user_btn_confirm).isSelected = false
            norDialog?.msg(toJson.msg)?.btnCancel("", null)
                    ?.btnOk("知道了", GzDialogClickListener { dialog, _ -> dialog.dismiss() })?.play()
        }
    }

    override fun onLoadedInfo(data: Response<String>?) {
        val baseData = Gson().fromJson<BaseDataRespose<InviteExerciseInfo2Bean>>(data?.body(),
                object : TypeToken<BaseDataRespose<InviteExerciseInfo2Bean>>() {}.type)
        // A non-zero errorCode shows a toast and returns, leaving memberShipCardId and the card
        // labels unchanged.
        if (baseData.errorCode != 0) {
            GzToastTool.instance(this).show(baseData.message)
            return
        }

        memberShipCardId = baseData.data.id?.toString() ?: ""
        GzLog.e(TAG, "赠卡页面霸王卡信息 霸王卡ID +BagId:$bagId")

        findViewById<TextView>(R.id.tv_overlord_gift_storeName).text = baseData.data.storeName
        // For example, validity 30 and category name X show as "30天「X」".
        findViewById<TextView>(R.id.tv_overlord_gift_Name).text = "${baseData.data.validity}天「${baseData.data.categoryName}」"
    }

    override fun onLoadedInfo2(data: Response<String>?) {
        val baseData = Gson().fromJson(data?.body(), BaseOverLordRespose::class.java)
        // A non-zero status shows a toast, but the quota text below is still filled from the same
        // response.
        if (baseData.status != 0) GzToastTool.instance(this).show(baseData.msg)

        // With times 3 and quantity "1" the text reads "每月可赠送3张霸王卡,已赠送1张"; quantity "0" leaves out
        // the sent count.
        if (baseData.quantity == "0") {
            findViewById<TextView>(R.id.tv_overlord_gift_info).text = "每月可赠送${baseData.times}张霸王卡"
        } else
            findViewById<TextView>(R.id.tv_overlord_gift_info).text = "每月可赠送${baseData.times}张霸王卡,已赠送${baseData.quantity}张"
    }

    override fun onConfirmCompleted(data: Response<String>?, inputPhone: String) {
        val baseData = Gson().fromJson<BaseDataRespose<InviteExerciseConfrimBean>>(data?.body(),
                object : TypeToken<BaseDataRespose<InviteExerciseConfrimBean>>() {}.type)
        // Any non-zero status other than -6 stops here, so no share image is drawn and the loading
        // dialog is closed before the message dialog opens.
        if (baseData.status != 0 && baseData.status != -6) {
            loadingDialog?.cancel()
            norDialog?.msg(baseData.msg)?.btnCancel("", null)
                    ?.btnOk("知道了", null)?.play()
            return
        }
        // Only status 0 and -6 get here, and both of them draw the share image.
        convertBitmapFromStoreInfo(inputPhone, baseData.data?.time, baseData.data?.address, baseData.data?.deptPhone, baseData.data?.storeName, baseData.data?.membershipcardName)
        // The share image file decides the branch; only when it exists is the page root captured
        // and the share screen opened.
        if (File(resultFilePath).exists()) {
            val blurTempDir = cacheDir.absolutePath + "/blur/"
            val blurTempName = "blur_${System.currentTimeMillis()}.png"
            val findViewById = findViewById<FrameLayout>(R.id.aiue_root)
            resultBlurTmpFilePath = convertViewToLocalFile(findViewById
                    , blurTempDir, blurTempName)
            loadingDialog?.cancel()

            GzJAnalysisHelper.eventCount(this@InviteUserExerciseActivity, "健身房_送卡")

            // Status -6 shows the server message with a cancel button, and sharing starts only
            // after "继续分享" is pressed. Status 0 opens the share screen at once.
            if (baseData.status == -6) {
                norDialog?.msg(baseData.msg)?.btnCancel("取消", null)
                        ?.btnOk("继续分享", GzDialogClickListener { dialog, _ ->
                            dialog.dismiss()
                            startActivity(
                                    Intent(this@InviteUserExerciseActivity, GzSharePicWithPreviewActivity::class.java)
                                            .putExtra("share_current_screen", resultBlurTmpFilePath)
                                            .putExtra("share_pic_from_invite_exercise", resultFilePath)
                            )
                        })?.play()
            } else {
                //跳转界面
                startActivity(
                        Intent(this@InviteUserExerciseActivity, GzSharePicWithPreviewActivity::class.java)
                                .putExtra("share_current_screen", resultBlurTmpFilePath)
                                .putExtra("share_pic_from_invite_exercise", resultFilePath)
                )
            }
            // Set in both branches, even if the -6 dialog is later cancelled.
            isTransform = true
        } else {
            loadingDialog?.cancel()
            GzToastTool.instance(this).show("处理异常, 请退出当前页面重试")
        }
    }


    override fun onFailed() {
        // Also ends a pending confirm, so the loading dialog never stays open after a failed
        // request.
        loadingDialog?.cancel()
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun destroy() {
        super.destroy()
        // Deletes only the files named by the two fields, which are the images from the latest
        // confirm.
        if (!TextUtils.isEmpty(resultFilePath) && File(resultFilePath).exists()) {
            File(resultFilePath).delete()
        }
        if (!TextUtils.isEmpty(resultBlurTmpFilePath) && File(resultBlurTmpFilePath).exists()) {
            File(resultBlurTmpFilePath).delete()
        }
    }

    /**
     * 动态获取通讯录权限
     * */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 1000 matches the request made from the contacts dialog in init. When the permission is
        // granted, the contact picker opens with the same code 0 as the direct path.
        if (requestCode == 1000) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissions[0] == Manifest.permission.READ_CONTACTS)
                    startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // performClick runs the phone field's click handler from init, which refocuses the field
        // and reopens the keyboard if the field is not focusable.
        if (isTransform) {
            findViewById<EditText>(R.id.aiue_invite_user_et_phone_num).performClick();
        }
    }

}
