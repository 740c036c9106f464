/*
 * Shows a product's cover, price and name and lets the user pick a spec from the product's buy
 * list before buying. initProductInfo reads the ProductBandDetailBean from the intent, draws the
 * product-level price range and wraps the buy list in one SimpleThreePBean group, whose field a
 * holds the chosen detail id. initList binds each group to a FlowTagLayout row. Selecting a tag
 * stores that spec's id and redraws the header with its pictures and price, while deselecting
 * clears the id and restores the product defaults. The buy button checks that every group has a
 * non-empty id.
 */
package cn.welviren.club.ui.popup

import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.adapter.GeneralAdapter
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.adapter.ViewsHolder
import cn.welviren.club.bean.band.ProductBandDetailBean
import cn.welviren.club.bean.band.SimpleThreePBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.ActsUtils
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzPicSelector
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.widget.flow_tag.FlowTagLayout
import cn.welviren.club.widget.flow_tag.OnInitSelectedPosition
import cn.welviren.club.widget.flow_tag.OnTagSingleSelectListener
import com.luck.picture.lib.entity.LocalMedia
import java.util.Locale

/**
 * 描述：商品详情-属性选择
 */
class GzProductBandSelectActivity : BaseActivityKotWrapper()
{

    /**
     * Set once in initProductInfo. The tag listener reads it later to restore the product-level
     * cover, name and price range when a selection is cleared.
     */
    private var productDetail: ProductBandDetailBean? = null

    /**
     * 价格调整
     */
    private fun changeSelectPropertyStyle(coverImg: String?, name: String?, priceMin: Double = 0.0, priceMax: Double = 0.0)
    {
        // coverImg is split on commas into image paths, and each piece becomes a LocalMedia for
        // the preview. For example, "a.jpg,b.jpg" gives two entries and the first is shown as the
        // cover. A null coverImg leaves the list empty.
        val imgList = ArrayList<LocalMedia>()
        var strArray: List<String>? = null
        if (coverImg != null)
        {
            if (!coverImg.contains(","))
            {
                (coverImg + ",")
            }
            strArray = coverImg.split(",")
        }
        if (strArray != null && strArray.isNotEmpty())
        {
            strArray.forEach {
                val local = LocalMedia()
                local.path = it
                imgList.add(local)
            }
        }

        // The listener is set again on every call, so the preview always opens the image list of
        // the latest selection, starting at index 0, with the cover frame as the view it enters
        // from and exits to.
        findViewById<FrameLayout>(R.id.agpbs_iv_cover_root).setOnClickListener {
            GzPicSelector.with(this)
                    .pairView(findViewById<FrameLayout>(R.id.agpbs_iv_cover_root))
                    .enter(0)
                    .tag(0)
                    .urls(imgList)
                    .launch(object : GzPicSelector.OnImgPreviewExitListener
                    {
                        override fun exitView(exitPos: Int, realPos: Int): FrameLayout
                        {
                            return findViewById<FrameLayout>(R.id.agpbs_iv_cover_root)
                        }
                    })
        }

        // With no images the square placeholder is shown directly. Otherwise the first path is
        // loaded, with the same placeholder passed to the loader.
        if (imgList.isEmpty())
        {
            findViewById<ImageView>(R.id.agpbs_iv_cover).setImageResource(R.mipmap.icon_place_holder_square)
        } else
        {
            GzImgLoader.instance()
                    .displayImg(this,
                            imgList[0].path,
                            findViewById<ImageView>(R.id.agpbs_iv_cover),
                            R.mipmap.icon_place_holder_square)
        }

        // Equal bounds print a single price; otherwise both bounds, each formatted to 2 decimals,
        // are joined by "-". A spec selection passes its own price twice, so it always shows one
        // value.
        val price = "¥" + if (priceMin == priceMax) GzCharTool.formatNum4SportRecord(priceMin, 2) else
            String.format(Locale.CHINESE, "%s-%s",
                    GzCharTool.formatNum4SportRecord(priceMin, 2),
                    GzCharTool.formatNum4SportRecord(priceMax, 2))


        // Price and name sit on separate lines. The three spans cover only the text before the
        // newline, so only the price is bold, 1.428 times larger and in the theme color.
        val priceName = "$price\n$name"
        val sbPriceName = SpannableString(priceName)

        sbPriceName.setSpan(StyleSpan(Typeface.BOLD), 0, priceName.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sbPriceName.setSpan(RelativeSizeSpan(1.428f), 0, priceName.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sbPriceName.setSpan(ForegroundColorSpan(resColor(R.color.color_main_theme)), 0, priceName.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.agpbs_tv_name_price).text = sbPriceName
    }


    /**
     * Binds each group to a row: field b is the row title and field c supplies the tags, with a
     * null c treated as an empty list.
     */
    private fun initList(list: ArrayList<SimpleThreePBean<String, String, ArrayList<ProductBandDetailBean.Property>>>)
    {
        findViewById<RecyclerView>(R.id.agpbs_recycler_list).adapter = object : UnicoRecyAdapter<SimpleThreePBean<String, String, ArrayList<ProductBandDetailBean.Property>>> (this, list, R.layout.item_popup_product_band_select)
        {
            override fun convert(holder: UnicoViewsHolder?, t: SimpleThreePBean<String, String, ArrayList<ProductBandDetailBean.Property>>?, position: Int)
            {
                val title = holder?.getView(R.id.item_popup_product_band_select_tv_title) as TextView
                val flow = holder?.getView(R.id.item_popup_product_band_select_flow_layout) as FlowTagLayout
                title.text = t?.b
                flow.setTagCheckedMode(1)

                // Each bound row gets its own selectedPos, shared by the tag adapter and the
                // listener below. It starts at -1, so no tag is drawn as selected.
                var selectedPos: Int = -1

                val c: ArrayList<ProductBandDetailBean.Property> = t?.c ?: arrayListOf()
                flow.adapter = object : GeneralAdapter<ProductBandDetailBean.Property>(context, c, R.layout.item_flow_tag_product_band_select), OnInitSelectedPosition
                {
                    override fun isSelectedPosition(position: Int): Boolean
                    {
                        // For any position of zero or above this is false, so the layout starts
                        // with no tag preselected.
                        return position % 2 == -1
                    }

                    override fun convert(holder: ViewsHolder?, t: ProductBandDetailBean.Property?, position: Int)
                    {
                        val itemName = holder?.getView(R.id.item_flow_tag_product_band_select_tv_name) as TextView
                        itemName.text = t?.spec
                        // The highlight is decided from selectedPos at the moment a tag is bound.
                        itemName.isSelected = (position == selectedPos)
                    }
                }

                flow.setOnTagSelectListener(object : OnTagSingleSelectListener
                {
                    override fun onItemSelect(parent: FlowTagLayout?, position: Int, selected: Boolean)
                    {
                        // The position is stored even when the event is a deselection.
                        selectedPos = position

                        // status is 1 only for a real position in a non-empty list whose tag
                        // became selected. Anything else counts as cleared.
                        val status = if (position == -1 || c.isEmpty() || !selected) 0 else 1

                        if (status == 1)
                        {
                            // The chosen spec's appDetailId, or "" if it is null, becomes the
                            // group's a. The header then shows that spec's pics and its single
                            // price.
                            val p = c[selectedPos]
                            t?.a = p.appDetailId ?: ""
                            changeSelectPropertyStyle(p.pics, productDetail?.productName, p.price, p.price)
                        } else
                        {
                            // Resetting a to "" makes the buy-button check fail again. The header
                            // returns to the product cover and the lowPrice to highPrice range,
                            // with 0.0 for missing values.
                            t?.a = ""
                            changeSelectPropertyStyle(productDetail?.productUrl, productDetail?.productName,
                                    productDetail?.lowPrice ?: 0.0, productDetail?.highPrice ?: 0.0)
                        }
                    }
                })

                // Refreshes the tag adapter that was just attached to this row.
                val a = flow.adapter
                if (a is GeneralAdapter<*>)
                {
                    a.notifyDataSetChanged()
                }
            }
        }
    }


    @Suppress("UNCHECKED")
    private fun initProductInfo()
    {
        // If the extra is missing, productDetail stays null. The header then shows the
        // placeholder, a "null" name and a 0.0 price, and the tag list is empty.
        productDetail = intent.getParcelableExtra("sunpig_product_band_select_property")
        changeSelectPropertyStyle(productDetail?.productUrl, productDetail?.productName,
                productDetail?.lowPrice ?: 0.0, productDetail?.highPrice ?: 0.0)

        //products
        val outerList = ArrayList<SimpleThreePBean<String, String, ArrayList<ProductBandDetailBean.Property>>>()
        val c: ArrayList<ProductBandDetailBean.Property> = productDetail?.buyList ?: arrayListOf()
        // A single group, titled with the spec label, starts with an empty id, so buying is
        // refused until a spec is chosen.
        outerList.add(SimpleThreePBean("", "规格", c))
        initList(outerList)
        findViewById<TextView>(R.id.apb_bottom_btn_buy_now).setOnClickListener {
            // Any group with an empty or null id triggers the prompt toast.
            val status = if (outerList.any { TextUtils.isEmpty(it.a) }) 0 else 1
            if (status == 0)
            {
                GzToastTool.instance(this).show("请选择商品属性")
            }
        }
    }


    override fun init()
    {
        // 仅在 Android 8.0 以下锁定竖屏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        StatusBarUtil.setStatusBarDarkFont(this, false)
        ActsUtils.instance().attachAct2List(this)

        findViewById<ImageView>(R.id.agpbs_btn_close).setOnClickListener {
            finish()
        }

        // Tapping either the close button or the root frame finishes the activity.
        findViewById<FrameLayout>(R.id.agpbs_root).setOnClickListener {
            finish()
        }

        // The list's layout manager and scrolling flags are set before initProductInfo attaches
        // the adapter.
        findViewById<RecyclerView>(R.id.agpbs_recycler_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.agpbs_recycler_list).isNestedScrollingEnabled = true
        findViewById<RecyclerView>(R.id.agpbs_recycler_list).isFocusable = false

        initProductInfo()
    }

    override fun layoutResId(): Int
    {
        return R.layout.activity_gz_product_band_select
    }
}
