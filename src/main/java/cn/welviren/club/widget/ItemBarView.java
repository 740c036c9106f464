/*
 * A settings-style row, inflated into this RelativeLayout, that holds a left title, a right text
 * and a right edit field. The attribute constructor reads the ItemBarView styleable to set the
 * background, texts, colours, sizes, side drawables, edit-field visibility and input limits, then
 * recycles the array. The setters and getters afterwards act on the three child views that the
 * constructor found.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;

public class ItemBarView extends RelativeLayout
{
    private static final String TAG = ItemBarView.class.getSimpleName();

    /**
     * Default sizes in sp, replaced by the titleSize or rightTitleSize attribute when that
     * attribute is positive.
     */
    private float leftTitleSize = 16;//左边文字大小
    private float rightTitleSize = 14;//右边文字大小

    private TextView tvLeft;//左边文字

    private TextView tvRight;//右边文字
    /**
     * Read from rightTextColor in the constructor and applied to tvRight there.
     */
    private int rightTitleColor;

    private EditText etRight;//右边文本


    public ItemBarView(Context context)
    {
        super(context);
    }

    public EditText getEtRight()
    {
        return etRight;
    }


    public String getEtText()
    {
        // Returns the raw edit text without trimming, unlike getRightText.
        return etRight.getText().toString();
    }

    public String getRightText()
    {
        return tvRight.getText().toString().trim();
    }

    public TextView getTvLeft()
    {
        return tvLeft;
    }

    public TextView getTvRight()
    {
        return tvRight;
    }

    /**
     * Makes etRight completely non-editable: no cursor, not focusable by key or touch, and
     * disabled. No method here reverses it.
     */
    public void setEtRightUnLockEdit()
    {
        //设置 EditText 不可以编辑 完全不可以
        etRight.setCursorVisible(false);
        etRight.setFocusable(false);
        etRight.setFocusableInTouchMode(false);
        etRight.setEnabled(false);
    }

    public void setInputFilter(InputFilter inputFilter, int length)
    {
        // Replaces every existing filter, including the phone or rightTxtLength cap set by the
        // constructor, with the given filter followed by a length cap. For example, a length of 20
        // allows at most 20 characters.
        etRight.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(length)});
    }

    public void setLeftTitle(String title)
    {
        tvLeft.setText(title);
    }

    public void setRightEtTitle(String title)
    {
        etRight.setText(title);
    }

    public void setRightTitle(String title)
    {
        tvRight.setText(title);
    }

    public void setTvRightColor(int color)
    {
        tvRight.setTextColor(color);
    }

    public void setTvRightDrawableVisibile(int visibile)
    {
        // Uses index 2, the same slot the constructor uses for the right image, and passes the int
        // straight to ViewUtils.setDrawables.
        ViewUtils.setDrawables(getContext(), tvRight, 2, visibile);
    }

    public void setRightTitle(String title, int leftImageRes)
    {
        tvRight.setText(title);
        tvRight.setTextColor(leftImageRes);
    }

    public ItemBarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);


        // Inflated with attachToRoot true, so the layout's children become children of this view
        // and itemView is this view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_auto_view, this, true);
        tvLeft = (TextView) itemView.findViewById(R.id.tv_left_title);
        tvRight = (TextView) itemView.findViewById(R.id.tv_right_title);
        etRight = (EditText) itemView.findViewById(R.id.et_right_title);

        // Every attribute is read below, before the single recycle at the end.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemBarView);

        if (array != null)
        {

            // Falls back to a white background when no background resource is given.
            int ibvBgRes = array.getResourceId(R.styleable.ItemBarView_background, 0);
            if (ibvBgRes != 0)
            {
                setBackgroundResource(ibvBgRes);
            } else
            {
                setBackgroundColor(Color.parseColor("#FFFFFF"));
            }


            /********************************************* 左 侧 文 字 ***************************************************/
            //左边图标
            int leftImage = array.getResourceId(R.styleable.ItemBarView_drawable_left, -1);
            //右边图
            int rightImage = array.getResourceId(R.styleable.ItemBarView_drawable_right, R.mipmap.icon_more_into);
            //设置背景
            if (ibvBgRes != 0) setBackgroundResource(ibvBgRes);
            //文本
            String text = array.getString(R.styleable.ItemBarView_text);
            String etHintText = array.getString(R.styleable.ItemBarView_etHintText);

            //文本颜色
            int textColor = array.getColor(R.styleable.ItemBarView_textColor, Color.parseColor("#333333"));
            //hint文本颜色
            array.getColor(R.styleable.ItemBarView_hintTextColor, Color.parseColor("#333333"));

            //左边文本大小
            float tLSize = array.getDimension(R.styleable.ItemBarView_titleSize, 0);
            // The dimension arrives in pixels, is converted with px2dp, and is applied in sp
            // units. With no attribute, the default of 16 stays.
            if (tLSize > 0) this.leftTitleSize = SysUtils.px2dp(context, array.getDimension(R.styleable.ItemBarView_titleSize, 0));
            // The left size, colour and text are applied only when etHintText is empty; otherwise
            // tvLeft keeps the values from the layout.
            if (TextUtils.isEmpty(etHintText))
            {
                tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, leftTitleSize);
                //左边文本颜色
                tvLeft.setTextColor(textColor);
                //左边文本
                tvLeft.setText(text);
            }


            //设置左边图
            boolean isSetLeftImage = array.getBoolean(R.styleable.ItemBarView_isLeftImage, false);
            // Without isLeftImage, the drawable_left resource is ignored and -1 is passed instead.
            if (isSetLeftImage)
            {
                ViewUtils.setDrawables(context, tvLeft, 0, leftImage);
            } else
            {
                ViewUtils.setDrawables(context, tvLeft, 0, -1);
            }


            /********************************************* 右 侧 文 字 ***************************************************/

            //右边文本颜色
            rightTitleColor = array.getColor(R.styleable.ItemBarView_rightTextColor, Color.parseColor("#999999"));
            tvRight.setTextColor(rightTitleColor);

            //右边文本大小
            float tRSize = array.getDimension(R.styleable.ItemBarView_rightTitleSize, 0);
            // Same pixel conversion as the left size. tvRight and etRight share the resulting
            // size, which defaults to 14.
            if (tRSize > 0) this.rightTitleSize = SysUtils.px2dp(context, array.getDimension(R.styleable.ItemBarView_rightTitleSize, 0));
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTitleSize);
            etRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTitleSize);

            //设置右边图
            boolean isSetRightImage = array.getBoolean(R.styleable.ItemBarView_isRightImage, false);
            // The right image defaults to icon_more_into, but it is passed only when isRightImage
            // is true; otherwise -1 is passed.
            if (isSetRightImage)
            {
                ViewUtils.setDrawables(context, tvRight, 2, rightImage);
            } else
            {
                ViewUtils.setDrawables(context, tvRight, 2, -1);
            }


            String rightText = array.getString(R.styleable.ItemBarView_rightTxt);
            // A missing or empty rightTxt leaves tvRight's text from the layout.
            if (!TextUtils.isEmpty(rightText))
            {
                tvRight.setText(rightText);
            }


            /********************************************* 右 侧 文 本 框 ***************************************************/

            //设置是否显示编辑框
            boolean hasShowEt = array.getBoolean(R.styleable.ItemBarView_hasShowEt, false);
            array.getBoolean(R.styleable.ItemBarView_hasShowEtArrow, false);
            boolean canEdit = array.getBoolean(R.styleable.ItemBarView_canEdit, false);

            //右边图
            array.getResourceId(R.styleable.ItemBarView_right_medit, R.mipmap.icon_more_into);
            // With hasShowEt, the edit field is visible and left editable. Otherwise it is visible
            // only when canEdit is set, and it is locked by setEtRightUnLockEdit in both of those
            // cases.
            if (hasShowEt)
            {//显示右侧文本框
                etRight.setVisibility(View.VISIBLE);
            } else
            {
                etRight.setVisibility(canEdit ? View.VISIBLE : View.GONE);
                setEtRightUnLockEdit();
            }

            tvRight.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            String rightHintText = array.getString(R.styleable.ItemBarView_rightHintText);
            if (!TextUtils.isEmpty(rightHintText)) etRight.setHint(rightHintText);

            // Character cap for the edit field outside phone mode, defaulting to 8.
            int rightTextLength = array.getInt(R.styleable.ItemBarView_rightTxtLength, 8);
            String rightTitleSize2 = array.getString(R.styleable.ItemBarView_imeOptions);
            String digits = array.getString(R.styleable.ItemBarView_digits);
            // setInputType below installs its own key listener, so in phone mode it replaces the
            // digits listener set here.
            if (!TextUtils.isEmpty(digits)) etRight.setKeyListener(DigitsKeyListener.getInstance(digits));
            // The imeOptions attribute is read as a plain string, and only the value phone is
            // recognised. That value switches to phone input with an 11-character cap; any other
            // value gets the rightTxtLength cap.
            if (!TextUtils.isEmpty(rightTitleSize2) && rightTitleSize2.equals("phone"))
            {
                etRight.setInputType(InputType.TYPE_CLASS_PHONE);
                etRight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else
            {
                etRight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(rightTextLength)});
            }

            array.getBoolean(R.styleable.ItemBarView_isgoneBorder, false);

            // Returns the TypedArray for reuse, so no attribute may be read after this call.
            array.recycle();
        }
    }

    public void setLocalRightImage(String imagePath)
    {
    }

    public void setRightImage(String imagePath, int defDraw)
    {
    }

}
