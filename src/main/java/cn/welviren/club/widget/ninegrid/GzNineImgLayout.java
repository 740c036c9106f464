/*
 * Shows a list of ImgBean either as one scaled single image with a GIF or long-image tag, or as a
 * two- or three-column RecyclerView grid. init builds both child views once, and setData shows one
 * and hides the other on each call. The shared PhotoAdapter holds the list in both modes, because
 * the single-image click handler reads item 0 from it. Clicks in either mode go first to the
 * IClickPhotoListener and then to the Delegate, each only if set.
 */
package cn.welviren.club.widget.ninegrid;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.GzImgMimeType;
import cn.welviren.club.bean.ImgBean;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 九宫图，长图，动图一体控件，支持三宫，二宫格显示
 */
public class GzNineImgLayout extends FrameLayout {

    private static final String TAG = "GzNineImgLayout";

    private RecyclerView mPhotoGv;
    private FrameLayout mSingleImgRoot;
    private ImageView mPhotoIv;
    private TextView mSingleGifTip;//单图动图标签(包括长图标签)

    private int screenWidth;
    private int mItemSpanCount;
    private boolean mShowAsLargeWhenOnlyOne;

    private PhotoAdapter mPhotoAdapter;
    private IClickPhotoListener listener;

    private Delegate mDelegate;

    public GzNineImgLayout(Context context) {
        this(context, null);
    }

    public GzNineImgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzNineImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Usable width is the display width minus 15dp on each side; for example, 1080px at
        // density 3 gives 1080 - 90 = 990.
        screenWidth = getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(getResources(), 15) * 2;
        mShowAsLargeWhenOnlyOne = true;
        mItemSpanCount = 3;

        //初始化单图
        mPhotoIv = new ImageView(getContext());
        mPhotoIv.setId(R.id.item_nine_grid_img_iv);
        mPhotoIv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        mSingleGifTip = new TextView(getContext());
        mSingleGifTip.setLayoutParams(new LayoutParams(
                ViewUtils.dp2px(getResources(), 30),
                ViewUtils.dp2px(getResources(), 15),
                Gravity.BOTTOM | Gravity.RIGHT
        ));
        mSingleGifTip.setTextSize(8);
        mSingleGifTip.setGravity(Gravity.CENTER);
        mSingleGifTip.setBackgroundResource(R.drawable.gif_tag);
        mSingleGifTip.setTextColor(getResources().getColor(R.color.color_white));
        mSingleGifTip.setVisibility(View.GONE);

        mSingleImgRoot = new FrameLayout(getContext());
        mSingleImgRoot.setLayoutParams(new LayoutParams(-1, -2));

        FrameLayout rippleRoot = new FrameLayout(getContext());
        rippleRoot.setLayoutParams(new LayoutParams(-1, -1));

        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        rippleRoot.setBackgroundResource(typedValue.resourceId);

        mSingleImgRoot.addView(mPhotoIv);
        mSingleImgRoot.addView(mSingleGifTip);
        mSingleImgRoot.addView(rippleRoot);

        final List<ImageView> imgList = new ArrayList<>();
        imgList.add(mPhotoIv);

        // The click reads position 0 from the adapter, so setData must hand the list to the
        // adapter in single mode too. Otherwise getItem returns null and callbacks get a null
        // bean. The delegate receives a list holding only mPhotoIv.
        mSingleImgRoot.setOnClickListener(v -> {
            ImgBean iMgBean = mPhotoAdapter.getItem(0);
            if (listener != null) listener.onClickPhoto(0, iMgBean);
            if (mDelegate != null) mDelegate.onClickNinePhotoItem(v, 0, iMgBean, imgList);
        });

        mPhotoGv = new RecyclerView(getContext());
        mPhotoGv.setOverScrollMode(OVER_SCROLL_NEVER);
        mPhotoGv.setVerticalScrollBarEnabled(false);
        mPhotoGv.setHorizontalScrollBarEnabled(false);
        mPhotoGv.setLayoutManager(new GridLayoutManager(getContext(), mItemSpanCount));
        mPhotoGv.setFocusable(false);
        mPhotoAdapter = new PhotoAdapter(getContext());
        mPhotoGv.setAdapter(mPhotoAdapter);
        mPhotoGv.setLayoutParams(new LayoutParams(-1, -2));
        // Adds a 2dp left and bottom gap to each cell and zeroes the left gap for the first
        // column. mItemSpanCount is read at layout time, so this follows the span that setData
        // chose.
        mPhotoGv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = ViewUtils.dp2px(getResources(), 2);
                outRect.bottom = ViewUtils.dp2px(getResources(), 2);
                int pos = parent.getChildLayoutPosition(view);
                if (pos % mItemSpanCount == 0) {
                    outRect.left = 0;
                }
            }
        });

        //适配布局尺寸
        MarginLayoutParams glp = (MarginLayoutParams) mPhotoGv.getLayoutParams();
        mPhotoGv.setLayoutParams(glp);

        // The single-image root wraps its content until setData gives it an explicit width and
        // height.
        MarginLayoutParams slp = (MarginLayoutParams) mSingleImgRoot.getLayoutParams();
        slp.width = LayoutParams.WRAP_CONTENT;
        slp.height = LayoutParams.WRAP_CONTENT;
        mSingleImgRoot.setLayoutParams(slp);

        addView(mPhotoGv);
        addView(mSingleImgRoot);
    }

    /**
     * 点击回调
     */
    public void addIClickPhotoListener(IClickPhotoListener listener) {
        this.listener = listener;
    }

    /**
     * 图片数据点击回调接口
     */
    public interface IClickPhotoListener {
        void onClickPhoto(int pos, ImgBean item);
    }

    /**
     * Delegate
     */
    public interface Delegate {
        void onClickNinePhotoItem(View view, int pos, ImgBean model, List<ImageView> imageList);
    }

    public void setData(List<ImgBean> list) {
        setData("", list);
    }

    /**
     * The string argument is ignored. A null or empty list hides the whole layout and leaves the
     * adapter's old list in place.
     */
    public void setData(String unUsed,List<ImgBean> list) {
        if (list == null) {
            setVisibility(GONE);
        } else {
            int size = list.size();
            if (size == 0) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);

                // The single image's long side is capped at 55% of the usable width, so 990 gives
                // 544.
                int maxSize = (int) (screenWidth * 0.55d);

                //检查图片类型
                for (ImgBean imgBean : list) {
                    // The long-image check takes priority, and the URL-based mime type is used
                    // only when it fails. This tag drives both the single-image label and the grid
                    // labels.
                    imgBean.setImgMimeType(GzCharTool.checkImageGreatLong(imgBean)
                            ? GzImgMimeType.LONG : GzCharTool.checkMimeType(imgBean.getPicUrl()));
                }

                if (size == 1 && mShowAsLargeWhenOnlyOne) {
                    //单图按宽高比缩放，长边不超过 maxSize
                    ImgBean imgBean = list.get(0);
                    final GzImgMimeType mType = imgBean.getImgMimeType();

                    // A missing width or height falls back to maxSize, which gives a square.
                    // Non-numeric strings make Integer.parseInt throw, and a width of 0 reaches a
                    // division in the landscape branch, so the dimensions need to be positive
                    // numbers.
                    int w = TextUtils.isEmpty(imgBean.getPicWidth()) ? maxSize : Integer.parseInt(imgBean.getPicWidth());
                    int h = TextUtils.isEmpty(imgBean.getPicHeight()) ? maxSize : Integer.parseInt(imgBean.getPicHeight());
                    int fw;
                    int fh;
                    // Landscape or square fixes the width at maxSize; for example, 1000x500 with
                    // maxSize 544 gives 544x272. Portrait fixes the height, so 600x1200 gives
                    // 272x544. For a LONG image, w * maxSize / maxSize is just w, so the width is
                    // w capped at maxSize; w = 300 stays 300.
                    if (w >= h) {
                        fw = maxSize;
                        fh = maxSize * h / w;
                    } else {
                        fh = maxSize;
                        if (imgBean.getImgMimeType() == GzImgMimeType.LONG) {
                            fw = (w > maxSize) ? maxSize : (w * maxSize / maxSize);
                        } else {
                            fw = w * maxSize / h;
                        }
                    }

                    //标签处理
                    switch (mType) {
                        case GIF:
                            mSingleGifTip.setVisibility(VISIBLE);
                            mSingleGifTip.setText("动图");
                            mPhotoIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            break;
                        case LONG:
                            mSingleGifTip.setVisibility(VISIBLE);
                            mSingleGifTip.setText("长图");
                            mPhotoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            break;
                        case NOR:
                            mSingleGifTip.setVisibility(GONE);
                            mPhotoIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            break;
                    }

                    ViewGroup.LayoutParams mRootLp = mSingleImgRoot.getLayoutParams();
                    mRootLp.width = fw;
                    mRootLp.height = fh;
                    mSingleImgRoot.setLayoutParams(mRootLp);

                    mPhotoGv.setVisibility(GONE);
                    // The adapter gets the list even though the grid is hidden, so the
                    // single-image click handler can read item 0.
                    mPhotoAdapter.setList(list);
                    mSingleImgRoot.setVisibility(VISIBLE);
                    GzImgLoader.instance().displayImgAsBitmap(
                            getContext(), imgBean.getPicUrl(), mPhotoIv, new ColorDrawable(getResources().getColor(R.color.color_grey_200)));
                } else {
                    mSingleImgRoot.setVisibility(GONE);
                    mPhotoGv.setVisibility(VISIBLE);

                    ViewGroup.LayoutParams glp = mPhotoGv.getLayoutParams();

                    // Two or four images use two columns across the full usable width, for a 2x1
                    // or 2x2 layout. Every other count uses three columns at MATCH_PARENT width.
                    if (size == 4 || size == 2) {
                        mItemSpanCount = 2;
                        glp.width = (int) (screenWidth * 1d);
                    } else {
                        mItemSpanCount = 3;
                        glp.width = -1;
                    }
                    mPhotoGv.setLayoutParams(glp);

                    // A new GridLayoutManager is set on each call so the changed span count takes
                    // effect. The adapter's convert also reads mItemSpanCount to size its cells.
                    mPhotoGv.setLayoutManager(new GridLayoutManager(getContext(), mItemSpanCount));
                    mPhotoAdapter.setList(list);
                }
            }
        }
    }

    private class PhotoAdapter extends UnicoRecyAdapter<ImgBean> {

        private int height;
        /**
         * Collects the bound ImageViews in bind order; setList clears it, and item clicks pass it
         * to the Delegate.
         */
        private List<ImageView> ivs;

        public PhotoAdapter(Context context) {
            super(context, null, R.layout.item_nine_grid_img_view);
            ivs = new ArrayList<>();
        }

        /**
         * Returns null when no list is set or the position is past the end, instead of throwing.
         */
        public ImgBean getItem(int position) {
            return dataList == null || position >= dataList.size() ? null : dataList.get(position);
        }

        public void setList(List<ImgBean> list) {
            dataList = list;
            ivs.clear();
            notifyDataSetChanged();
        }

        @Override
        public void convert(UnicoViewsHolder holder, ImgBean imgBean, int position) {
            ImageView iv = holder.getView(R.id.item_nine_grid_img_iv);
            // Each convert call appends, so rebinding the same holder adds its ImageView again,
            // and the list order follows bind order, not adapter position.
            ivs.add(iv);

            ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) holder.itemView.getLayoutParams();
            final int size = dataList.size();
            if (size == 4 || size == 2) {
                // Cells are square, one column's share of the usable width: 990 gives 495 for two
                // columns and 330 for three.
                height = (int) (screenWidth * 1d / (double) mItemSpanCount);
            } else {
                height = screenWidth / mItemSpanCount;
            }

            // For example, five images in three columns give (4 / 3) * 3 = 3, so positions 0 to 2
            // get the 3dp bottom margin and positions 3 and 4 do not.
            lp.height = height;
            // Only the last row, for either span, drops the 3dp bottom margin.
            if (position < ((size - 1) / mItemSpanCount) * mItemSpanCount) {
                //最后一排不加，其它行加次边距
                lp.bottomMargin = ViewUtils.dp2px(getResources(), 3);
            } else {
                lp.bottomMargin = 0;
            }

            // The last column of each row gets no right margin; with three columns, positions 2, 5
            // and 8 get 0 and the rest get 3dp.
            if (size == 4 || size == 2) {
                //2宫时如果右边无列，只加下边边距，否则右边右边加次边距
                if ((position + 1) % 2 == 0) {
                    lp.rightMargin = 0;
                } else {
                    lp.rightMargin = ViewUtils.dp2px(getResources(), 3);
                }
            } else {
                //3宫时如果右边无列，只加下边边距，否则右边右边加次边距
                if ((position + 1) % 3 == 0) {
                    lp.rightMargin = 0;
                } else {
                    lp.rightMargin = ViewUtils.dp2px(getResources(), 3);
                }
            }

            holder.itemView.setLayoutParams(lp);
            GzImgLoader.instance().displayImgAsBitmap(
                    getContext(), imgBean.getPicUrl(), iv, R.mipmap.icon_place_holder_square);

            // The type label is shown for GIF and LONG images and hidden for normal ones. It
            // reuses the same mime tags that setData assigned before the list reached the adapter.
            TextView tv = holder.getView(R.id.item_nine_grid_img_type_tv);
            final GzImgMimeType mimeType = imgBean.getImgMimeType();
            switch (mimeType) {
                case GIF:
                    tv.setText("动图");
                    tv.setVisibility(VISIBLE);
                    break;
                case LONG:
                    tv.setText("长图");
                    tv.setVisibility(VISIBLE);
                    break;
                case NOR:
                    tv.setVisibility(GONE);
                    break;
            }
        }

        @Override
        protected void itemClickObtain(View view, ImgBean item, int position) {
            super.itemClickObtain(view, item, position);
            // Grid clicks report the adapter position to the listener, then pass the collected
            // ImageView list to the Delegate.
            if (listener != null) listener.onClickPhoto(position, item);
            if (mDelegate != null) mDelegate.onClickNinePhotoItem(view, position, item, ivs);
        }
    }

    /**
     * get list data for adapter
     */
    public List<ImgBean> getData() {
        // Returns the adapter's current list, which setData replaces only when it is given a
        // non-empty list.
        return mPhotoAdapter.getList();
    }

    /**
     * get item count in gridview
     */
    public int getItemCount() {
        // Counts the adapter's items, which stays the same in single-image mode even while the
        // grid is hidden.
        return mPhotoAdapter.getItemCount();
    }

    /**
     * 获取 photogv
     */
    public RecyclerView getPhotoGv() {
        return mPhotoGv;
    }

    /**
     * set delegate
     */
    public Delegate getDelegate() {
        return mDelegate;
    }

    /**
     * The delegate is read at click time, so it can be set before or after setData.
     */
    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }
}
