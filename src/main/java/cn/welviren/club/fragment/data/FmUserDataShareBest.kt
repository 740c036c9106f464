/*
 * Shows the user's body-measure results as a swipeable stack of share cards, one per weight, BMI
 * or body-fat entry, each with a random background picture. The measure bean arrives through
 * instance() arguments. initView turns it into a sorted card list and wires the card layout
 * manager, touch helper and adapter together. data() asks the presenter for background URLs, and
 * when onLoaded receives them the adapter rebinds. Each bound card records its view for getImage
 * and forwards its loaded background bitmap to the share callback.
 */
package cn.welviren.club.fragment.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.PicUrlListRespose
import cn.welviren.club.bean.data.UBMBestBean
import cn.welviren.club.bean.data.UserBodyMeasureDetailDataBean
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.ui.data.body.UserBodyMeasureShareActivity
import cn.welviren.club.ui.home.daily_share.IShareDailyCallback
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.QRCodeUtil
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzAvatarView
import cn.welviren.club.widget.cardswipelayout.CardLayoutManager
import cn.welviren.club.widget.cardswipelayout.CardSetting
import cn.welviren.club.widget.cardswipelayout.CardTouchHelperCallback
import cn.welviren.club.widget.cardswipelayout.OnSwipeCardListener
import cn.welviren.club.widget.cardswipelayout.utils.ReItemTouchHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.fragment_data_user_share_best.view.*

class FmUserDataShareBest : BaseKtLazyFragment(), IUserBodyMeasureView, UserBodyMeasureShareActivity.ShareDataCallBack {

    companion object {
        @JvmStatic
        fun instance(data: UserBodyMeasureDetailDataBean?): FmUserDataShareBest {
            // Stores the bean under "measure_data", the key initView reads back; initView
            // dereferences the result with !!, so the fragment needs a non-null bean.
            return FmUserDataShareBest().apply {
                val bundle = Bundle()
                bundle.putParcelable("measure_data", data)
                arguments = bundle
            }
        }
    }

    // Card view of the most recently bound adapter item; convert overwrites it on every bind and
    // getImage hands it out, so it stays null until a card has been bound.
    private var shareView: View? = null
    private var data: UserBodyMeasureDetailDataBean? = null
    private val TAG = javaClass.simpleName

    private val presenter = FmUserBodyMeasurePresenter()
    // Background picture URLs appended by onLoaded; while the list is empty, convert loads an
    // empty string as the background.
    private var urlList = mutableListOf<String>()
    // Bitmap produced by createQrDownLoadApk and null until that runs; generateQrcodeDisplay loads
    // whatever it holds into the given view.
    private var codeImage: Bitmap? = null

    private fun createQrDownLoadApk() {
        codeImage = QRCodeUtil.createQRCodeBitmap("https://apk-download.example/app", 500, 500,
                "UTF-8", "H", "2",
                resColor(R.color.black), resColor(R.color.white),
                BitmapFactory.decodeResource(resources, R.mipmap.icon_data_share_qr_logo),
                0.2f, null)

    }

    private fun generateQrcodeDisplay(view: ImageView) {
        Glide.with(context).load(codeImage).into(view)
    }


    // Attaches this fragment as the presenter's view before the request, so the reply can reach
    // onLoaded or onFailed.
    override fun data() {
        presenter.attach(this)
        presenter.bodyMeasureShareBestUrl()
    }

    override fun onInvisible() {
    }

    override fun initView() {
        data = arguments!!.getParcelable<UserBodyMeasureDetailDataBean>("measure_data")
        data!!.list?.let {
            // Keeps only type codes "0", "2" and "3", giving each a unit and a label; entries with
            // any other type get no card.
            for (item in it) when (item.type) {
                "0" -> list.add(UBMBestBean(item.type, item.values, item.value, "（kg）", "体重"))
                "2" -> list.add(UBMBestBean(item.type, item.values, item.value, " ", "BMI"))
                "3" -> list.add(UBMBestBean(item.type, item.values, item.value, "（%）", "体脂率"))
            }
        }

        // Orders cards by ascending valueDiff, so the entry with the smallest difference comes
        // first in the list.
        if (list.size > 1)
            list.sortBy { it.valueDiff }


        // The change button asks the touch helper built below to swipe a card out to the right; a
        // click can only come after initView has set the helper.
        view!!.layout_data_share_best_btn_change.setOnClickListener {
            mReItemTouchHelper!!.swipeManually(ItemTouchHelper.RIGHT)
        }

        //构造一个CardSetting对象
        val setting = CardSetting()

        // The listener only logs the swipe direction while dragging; swiping a card out and
        // clearing the stack trigger no action.
        setting.setSwipeListener(object : OnSwipeCardListener<UBMBestBean> {
            override fun onSwipedOut(viewHolder: RecyclerView.ViewHolder?, t: UBMBestBean?, direction: Int) {
            }

            override fun onSwipedClear() {
            }

            override fun onSwiping(viewHolder: RecyclerView.ViewHolder?, ration: Float, offset: Float, direction: Int) {
                when (direction) {
                    ItemTouchHelper.UP -> Log.e("aaa", "swiping direction=up")

                    ItemTouchHelper.DOWN -> Log.e("aaa", "swiping direction=down")

                    ItemTouchHelper.LEFT -> Log.e("aaa", "swiping direction=left")

                    ItemTouchHelper.RIGHT -> Log.e("aaa", "swiping direction=right")
                }
            }
        })

        // The callback, layout manager and touch helper all work on the same list and setting, and
        // the adapter below uses this list too.
        val callback = CardTouchHelperCallback(view!!.layout_data_share_best_card, list, setting)
        mReItemTouchHelper = ReItemTouchHelper(callback)
        val manager = CardLayoutManager(mReItemTouchHelper!!, setting)
        view!!.layout_data_share_best_card.run {
            layoutManager = manager
            isFocusable = false
            isNestedScrollingEnabled = false
            setItemAnimator(DefaultItemAnimator())
        }

        // Binds one card per UBMBestBean; every bind reads profile values from GzSpUtil and picks
        // a fresh random background, so a rebind after onLoaded can change a card's picture.
        mAdapter = object : UnicoRecyAdapter<UBMBestBean>(context, list, R.layout.layout_data_user_share_item_best) {

            @SuppressLint("SetTextI18n")
            override fun convert(holder: UnicoViewsHolder?, item: UBMBestBean?, pos: Int) {
                val card_date = holder?.getView(R.id.card_date) as TextView?
                val user_card_user_nick_name = holder?.getView(2131363425) as TextView?
                val card_bg_blur = holder?.getView(R.id.layout_data_share_best_bg) as ImageView?
                val user_card_user_name = holder?.getView(R.id.layout_data_share_best_title) as TextView?
                val user_card_user_weight_text = holder?.getView(R.id.layout_data_share_best_type) as TextView?
                val user_card_user_target_text = holder?.getView(R.id.layout_data_share_best_standard) as TextView?
                val user_card_user_info_img_layout = holder?.getView(R.id.layout_data_share_card_bg) as RelativeLayout?
                val user_card_user_body_gym_name = holder?.getView(R.id.user_card_user_body_gym_name) as TextView?
                val user_card_user_head = holder?.getView(R.id.user_card_user_head) as GzAvatarView?
                val club_store_tv = holder?.getView(R.id.layout_data_club_store) as TextView?
                val share_card_view = holder?.getView(R.id.cv_share_card_view) as CardView?

                club_store_tv?.run { text = "-${GzCharTool.getCityAndStore(GzSpUtil.instance().storeName())}-" }
                user_card_user_body_gym_name?.run { text = GzSpUtil.instance().clubName() }
                user_card_user_body_gym_name?.typeface = Typeface.createFromAsset(context.assets, "fonts/YouSheBiaoTiHei_2.ttf")

                shareView = share_card_view
                user_card_user_info_img_layout?.run {
                    // Background area takes 35% of the screen height, e.g. a 2000 px screen gives
                    // 700 px.
                    val imgHei = (SysUtils.getScreenHeight(activity) * 0.35f).toInt()
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHei)
                    layoutParams = params
                }

                // pick a random background picture
                val len = urlList.size
                // With len 3 the range is 0..2; with len 0 it is empty, and the len check picks an
                // empty URL instead of calling random(), which throws on an empty range.
                val range = 0..(len - 1)
                val urlRnd = if (len > 0) "${urlList[range.random()]}" else ""

                val valueTypeTitle = "${item?.typeName ?: ""}${item?.typeUnit ?: ""}"

                // Shrinks the unit part to 9 sp, from the end of typeName to the end of the title,
                // e.g. a two-character name plus a four-character unit spans indices 2 to 6; BMI's
                // unit is a single space, so its title keeps one size.
                val styledTitle = SpannableString(valueTypeTitle)
                if (!styledTitle.contains(" ")) {
                    val sp12 = 9f
                    val sizeSpan = AbsoluteSizeSpan(ViewUtils.sp2px(resources, sp12))
                    styledTitle.setSpan(sizeSpan, item?.typeName!!.length, styledTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // Type codes outside 0, 2 and 3 give -1; initView only admits those three, so each
                // card gets one of the three icons.
                val pic: Int = when (item!!.type) {
                    "0" -> R.mipmap.icon_data_share_weight
                    "2" -> R.mipmap.icon_data_share_bmi
                    "3" -> R.mipmap.icon_data_share_fat_rate
                    else -> -1
                }

                GzLog.e(TAG, "type---->${item.type}")

                ViewUtils.setDrawables(context, user_card_user_name, 0, pic)

                user_card_user_name?.run { text = styledTitle }
                user_card_user_weight_text?.run { text = item.value }
                user_card_user_target_text?.run { text = "标准 ${item.values}" }

                // A null or empty date shows "--".
                card_date?.run { text = if (TextUtils.isEmpty(data!!.date)) "--" else "体测时间: ${data!!.date}" }
                user_card_user_nick_name?.run { text = GzSpUtil.instance().getNickName() }
                user_card_user_head?.run { setImage(GzSpUtil.instance().userHeader(), R.mipmap.icon_user_self_avatar_def, false) }

                Glide.with(context).load(urlRnd)
                        .listener(object : RequestListener<Drawable> {
                        // Returning false from both callbacks lets Glide continue its default
                        // handling, so the drawable is still set into the background view.
                        override fun onLoadFailed(e: GlideException?, model: Any?,
                                                  target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?,
                                                     target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            // Only bitmap-backed drawables are forwarded, giving the callback the
                            // raw picture through onShareDailyBlurBitmap.
                            if (resource is BitmapDrawable) {
                                val bitmap = (resource as BitmapDrawable)?.bitmap
                                shareCallback?.onShareDailyBlurBitmap(bitmap)
                            }
                            return false
                        }
                    })
                        .into(card_bg_blur!!)

            }
        }
        view!!.layout_data_share_best_card.adapter = mAdapter
    }

    private val list = mutableListOf<UBMBestBean>()
    private var mAdapter: UnicoRecyAdapter<UBMBestBean>? = null
    // Null until initView creates it.
    var mReItemTouchHelper: ReItemTouchHelper? = null
    private var shareCallback: IShareDailyCallback? = null

    // Set this before cards bind; bitmaps produced while it is null are dropped, because every use
    // skips a null callback.
    fun setOnShareDailyCallback(callback: IShareDailyCallback) {
        shareCallback = callback
    }

    // Ignores type and passes the card view bound last.
    override fun getImage(type: Int) {
        shareCallback?.onShareDailyView(shareView)
    }

    override fun onLoaded(data: Response<String>?) {
        val resp = Gson().fromJson<PicUrlListRespose<String>>(
                data?.body(), object : TypeToken<PicUrlListRespose<String>>() {}.type)

        // Only status 1 counts as success; URLs are appended, not replaced, and the rebind lets
        // cards draw a random background. mAdapter must already be set by initView.
        if (resp.status == 1) {
            urlList.addAll(resp.picUrl)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onFailed() {
        // Any failed request only shows a toast; the cards keep their empty backgrounds.
        GzToastTool.instance(context).show(R.string.loading_data_failed)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflates without attaching to the container; initView reads this layout through view!!,
        // so it must run after this.
        return inflater.inflate(R.layout.fragment_data_user_share_best, container, false)
    }
}
