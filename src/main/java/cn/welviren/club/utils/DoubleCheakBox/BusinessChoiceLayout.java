/*
 * Horizontal row of check boxes built from BusinessBean items. notifyDataSetChanged clears all
 * boxes and selections, then lays the beans out in two vertical columns, each box tagged with its
 * bean's id. The layout is the listener for every box, so TAGs holds the ids of checked boxes and
 * SucNum holds their count. Every added box triggers setCheck with the preset shareId array, which
 * checks any box whose id matches.
 */
package cn.welviren.club.utils.DoubleCheakBox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import cn.welviren.club.R;

import java.util.ArrayList;
import java.util.List;

public class BusinessChoiceLayout extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "BusinessChoiceLayout";
    /**
     * Ids of the checked boxes, in the order they were checked, with one entry per checked box.
     */
    private ArrayList<String> TAGs = new ArrayList<>();

    public BusinessChoiceLayout(Context context) {
        super(context);
        initLayout();
    }

    public BusinessChoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public BusinessChoiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }


    /**
     * Count of checked boxes. onCheckedChanged raises and lowers it together with TAGs, and each
     * rebuild resets it to zero.
     */
    private int SucNum = 0;

    List<BusinessBean> businessBeans = new ArrayList<>();
    private   List<CheckBox> checkBoxes = new ArrayList<>();


    /*
    初始化布局。
     */
    private void initLayout() {

        setOrientation(HORIZONTAL);//设置为水平方向
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL);

    }

    @SuppressLint("ResourceType")//屏蔽Android检查异常
    private void addView(List<BusinessBean> businessBeans) {
        if (businessBeans == null) {
            businessBeans = new ArrayList<>();
        }
        Log.e(TAG, "先进入");
        Log.e(TAG, businessBeans.toString());
        LinearLayout ll1 = new LinearLayout(getContext());
        ll1.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ll1.setLayoutParams(layoutParams);
        // The params object was passed by reference, so setting its top margin after
        // setLayoutParams still takes effect.
        layoutParams.topMargin = margin;

        LinearLayout ll2 = new LinearLayout(getContext());
        ll2.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.setMarginStart(150);
        layoutParams1.topMargin = margin;
        ll2.setLayoutParams(layoutParams1);
        addView(ll1);
        addView(ll2);

        for (int i = 0; i <businessBeans.size() ; i++) {
            BusinessBean businessBean = businessBeans.get(i);
            // Alternates between the columns: beans 0, 2 and 4 go left and beans 1 and 3 go right,
            // so five beans give the left column three boxes.
            if (i%2==0) {
                addView(new CheckBox(getContext()), ll1, businessBean);
            }else {
                addView(new CheckBox(getContext()), ll2,businessBean);
            }
        }
    }






    //checkbox的间距
    int margin =20;
    private void addView(CheckBox View, LinearLayout li, BusinessBean businessBean) {
        Log.e(TAG, "后进入");
        View = new CheckBox(getContext());
        View.setPadding(margin / 2, 0, 0, 0);
        View.setTextSize(16);
        View.setText(businessBean.getTitle());
        View.setTextColor(getResources().getColor(R.color.sharetext));
        View.getPaint().setFakeBoldText(true);
        // With the standard box mark removed, the selector drawable set below is the only checked
        // indicator.
        View.setButtonDrawable(null);
//        设置左边的图片
        Drawable drawable = getResources().getDrawable(R.drawable.selector_data_body_cb);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set here to the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        View.setCompoundDrawables(drawable, null, null, null);
        View.setCompoundDrawablePadding(10);
        // onCheckedChanged records this id tag, and setCheck compares its strings with it.
        View.setTag(businessBean.getId());
        View.setOnCheckedChangeListener(this);
        li.addView(View);
        checkBoxes.add(View);
        // Runs after every add, over all boxes added so far. Boxes that are already checked fire
        // no listener again, because setChecked only notifies when the state changes.
        setCheck(shareId);
    }




    /**
     * Returns the live list, so it follows later toggles and is emptied by the next rebuild.
     */
    public ArrayList<String> getDatas() {
        return TAGs;
    }

    public int getSucNum() {
        return SucNum;
    }


    /**
     * 通知数据更新
     */
    public void notifyDataSetChanged(List<BusinessBean> businessBeans) {
        removeAllViews();
        checkBoxes.clear();
        TAGs.clear();
        SucNum = 0;
        this.businessBeans = businessBeans;
        addView(businessBeans);


    }

    /*
     * 添加一个条目
     */
    public void addData(BusinessBean indicate) {
        // Appends to whichever list was last passed to notifyDataSetChanged, then rebuilds every
        // box, which resets the selection and applies it again.
        businessBeans.add(indicate);
        notifyDataSetChanged(businessBeans);
    }



    /*
   添加一个条目到指定位置
    */
    public void addData(BusinessBean indicate, int index) {
        businessBeans.add(index,indicate);
        notifyDataSetChanged(businessBeans);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            TAGs.add((String) buttonView.getTag());
            SucNum++;
        } else {
            // Removes the first equal id, so checking and then unchecking "3" leaves TAGs and
            // SucNum as they were before.
            TAGs.remove(buttonView.getTag());
            SucNum--;
        }

        Log.d("点击了：", (String) buttonView.getTag());

    }

    /*
        实现CheckBox进行赋值
         */
    String[] shareId = {"0","1","2","3","4","5"};
    public void setCheck(String[] strings){
        Log.e(TAG, "进入1"+strings.length );

        try {

            for (String string:strings){
                Log.e(TAG, "进入2" );
                for (CheckBox checkBox:checkBoxes){
                    Log.e(TAG, "cheakbox"+checkBox );
                    if (string.equals(checkBox.getTag())) {
                        checkBox.setChecked(true);
                    }
                }
            }
        }catch (NumberFormatException e){
        }

    }

    }
