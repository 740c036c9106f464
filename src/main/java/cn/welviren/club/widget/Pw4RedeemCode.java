/*
 * Shows a bottom popup listing clubs, each row with name, address, distance and a check box, and
 * reports the chosen club when OK is tapped. Tapping a row only moves RcAdapter.selectPos, and on
 * redraw the adapter checks just that row's box; OK reads data at that position. setListData
 * refills the same list object the adapter was built on, so the adapter sees new entries without
 * being recreated. show and dismiss pair SysUtils.backgroundAlpha calls with 0 and 1.
 */
package cn.welviren.club.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.welviren.club.R;
import cn.welviren.club.adapter.GeneralAdapter;
import cn.welviren.club.adapter.ViewsHolder;
import cn.welviren.club.bean.FuzzyResultBean;
import cn.welviren.club.utils.SysUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description :兑换码界面的会所列表
 */
public class Pw4RedeemCode extends PopupWindow {

    private static final String TAG = "Pw4ChangeCode";

    private final Activity context;
    private final ListView listView;
    private final View btnOk;

    private RcAdapter adapter;
    /**
     * Shared with RcAdapter, which was given this very instance, so it must be changed in place
     * rather than replaced.
     */
    private List<FuzzyResultBean> data = new ArrayList<>();
    private OnSelectClubOkListener listener;

    public Pw4RedeemCode(Activity context) {
        super(context);

        this.context = context;

        View anchor = LayoutInflater.from(context).inflate(R.layout.layout_pw_redeem_code, null);
        setContentView(anchor);

        // Height is 65% of the screen, truncated: a 1920 px tall screen gives 1248 px.
        int hg = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.65);
        setHeight(hg);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        update();
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        listView = anchor.findViewById(R.id.layout_pw_redeem_list_view);
        btnOk = anchor.findViewById(R.id.layout_pw_redeem_title_btn_ok);

        adapter = new RcAdapter(context, data, R.layout.item_pw_redeem_code_list);
        listView.setAdapter(adapter);
        // A row tap changes only the highlighted choice; nothing is reported until OK.
        listView.setOnItemClickListener((adapterView, view, i, l) -> adapter.setSelectPos(i));

        btnOk.setOnClickListener(v -> {
            if (listener != null) {
                // data must be non-empty here. selectPos starts at 0 and is reset to 0 by
                // setListData.
                listener.onSelectClub(data.get(adapter.selectPos), adapter.selectPos);
            }
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        SysUtils.backgroundAlpha(context, 1);
        super.dismiss();
    }

    /**
     * Copies into the existing list, then resets the choice to the first row, so an old index
     * cannot point past a shorter new list.
     */
    public void setListData(List<FuzzyResultBean> datas) {
        this.data.clear();
        data.addAll(datas);
        adapter.selectPos = 0;
        adapter.notifyDataSetChanged();
    }

    public void setOnSelectClubOkListener(OnSelectClubOkListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        if (!this.isShowing()) {
            this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            SysUtils.backgroundAlpha(context, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Adapter
     */
    class RcAdapter extends GeneralAdapter<FuzzyResultBean> {

        /**
         * Position of the chosen row: set by row taps and by setListData, read by convert and by
         * the OK handler.
         */
        private int selectPos = 0;

        public RcAdapter(Context context, List<FuzzyResultBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        public void setSelectPos(int selectPos) {
            this.selectPos = selectPos;
            notifyDataSetChanged();
        }

        @Override
        public void convert(ViewsHolder holder, FuzzyResultBean item, int position) {
            holder.setText(R.id.item_pw_redeem_code_tv_name, item.getStorename());
            holder.setText(R.id.item_pw_redeem_code_tv_addr, item.getAddress());
            // A distance of exactly 0 leaves the text empty, so the row shows no distance.
            double dist = item.getDistance();
            String distStr = "";
            int karat = 0;
            if (dist != 0) {
                distStr = item.getDistance() + "km";
                // karat marks where the unit starts, so the spans below cover only the number. A
                // distance of 1.5 gives "1.5km" and karat 3, making "1.5" black, bold and twice
                // the size. With no distance the spans run from 0 to 0.
                karat = distStr.lastIndexOf("k");
            }
            SpannableString span = new SpannableString(distStr);
            span.setSpan(new ForegroundColorSpan(Color.BLACK), 0, karat, 0);
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, karat, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(2.0f), 0, karat, 0);
            holder.setText(R.id.item_pw_redeem_code_tv_distance, span);

            CheckBox checkBox = holder.getView(R.id.item_pw_redeem_code_check_box);
            // The box is neither focusable nor clickable, so taps go to the row and reach the
            // list's item click listener; its checked state comes only from selectPos.
            checkBox.setFocusable(false);
            checkBox.setClickable(false);
            checkBox.setChecked(selectPos == position);
        }
    }

    /**
     * 确定按钮
     */
    public interface OnSelectClubOkListener {
        void onSelectClub(FuzzyResultBean bean, int position);
    }
}
