/*
 * Shows a dropdown list of search previews under a search bar and highlights the typed keyword
 * inside each department name. setData stores the keyword and its length and refills the list the
 * adapter was built on; convert then reads those fields for every row it draws. A row tap hands
 * the bean at that position, plus the index, to the registered listener. show toggles the popup,
 * pinning it at a fixed offset on API 24 and dropping it below the anchor on other versions.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.adapter.GeneralAdapter;
import cn.welviren.club.adapter.ViewsHolder;
import cn.welviren.club.bean.FmHome_MoreListBean;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索预览视图
 */
public class Pw4SearchPre extends PopupWindow {

    private static final String TAG = "Pw4Search";

    /**
     * Created once and handed to the adapter; setData clears and refills this same list, and item
     * clicks index into it.
     */
    private List<FmHome_MoreListBean> results;
    private GeneralAdapter<FmHome_MoreListBean> adapter;
    private OnPwListItemClickListener listener;
    /**
     * Null until the first setData, so rows drawn before then get no highlight; keyLength caches
     * its length for the span ends.
     */
    private String keyWord;
    private int keyLength;
    private Context context;

    public interface OnPwListItemClickListener {
        void onPwItemClick(FmHome_MoreListBean bean, int index);
    }

    public Pw4SearchPre(Context context) {
        super(context);
        this.context = context;

        results = new ArrayList<>();

        View view = LayoutInflater.from(context).inflate(R.layout.layout_pw_search, null);
        ListView listView = view.findViewById(R.id.layout_search_pw_list_view);
        // Each row gets the department name with its keyword match highlighted, and an address
        // line that holds an empty string.
        adapter = new GeneralAdapter<FmHome_MoreListBean>(context, results, R.layout.item_search_preview_list_layout) {
            @Override
            public void convert(ViewsHolder holder, FmHome_MoreListBean bean, int position) {
                TextView tvName = holder.getView(R.id.item_search_pre_tv_name);
                TextView tvAddr = holder.getView(R.id.item_search_pre_tv_addr);
                // A null department name is shown as an empty string, so the contains check below
                // runs on "" instead of null.
                String dname = bean.getDepartmentName() == null ? "" : bean.getDepartmentName();
                SpannableString spanName = new SpannableString(dname);
                SpannableString spanAddr = new SpannableString("");
                if (keyWord != null) {
                    if (dname.contains(keyWord)) {
                        // indexOf finds only the first match: for name "北京分部" and keyword "京",
                        // start is 1 and the span covers 1 to 2.
                        int start4name = dname.indexOf(keyWord);
                        // The colour is an opaque ARGB value; the bold span below covers the same
                        // range, so the match is both coloured and bold.
                        spanName.setSpan(new ForegroundColorSpan(0xff8bb92b), start4name, start4name + keyLength, 0);
                        spanName.setSpan(new StyleSpan(Typeface.BOLD), start4name, start4name + keyLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if ("".contains(keyWord)) {
                        int start4addr = "".indexOf(keyWord);
                        spanAddr.setSpan(new ForegroundColorSpan(0xff8bb92b), start4addr, start4addr + keyLength, 0);
                        spanAddr.setSpan(new StyleSpan(Typeface.BOLD), start4addr, start4addr + keyLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                tvName.setText(spanName);
                tvAddr.setText(spanAddr);
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Position is used directly as an index into results, the list the adapter was
                    // built with.
                    FmHome_MoreListBean bean = results.get(position);
                    listener.onPwItemClick(bean, position);
                }
            }
        });

        setContentView(view);

        // The popup works with the soft keyboard, and the window resizes when the keyboard opens.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Not focusable, so key input stays with the window underneath and the user can keep
        // typing.
        setFocusable(false);
        // With a background drawable set, a tap outside the popup dismisses it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        update();
    }

    /**
     * keyWord must be non-null because its length is read straight away; datas replaces all
     * earlier results.
     */
    public void setData(List<FmHome_MoreListBean> datas, String keyWord) {
        this.keyWord = keyWord;
        this.keyLength = keyWord.length();
        this.results.clear();
        this.results.addAll(datas);
        // Tells the adapter to redraw, so convert runs again with the new keyword on every visible
        // row.
        this.adapter.notifyDataSetChanged();
        GzLog.e(TAG, "setData: pw size = " + results.size());
    }

    public void setOnPwListItemClickListener(OnPwListItemClickListener listener) {
        this.listener = listener;
    }

    //android 7.0 上改用 showAtLocation, 显示在状态栏和 45dp 标题栏下方
    public void show(View anchor) {
        // Calling show while the popup is open closes it, so repeated calls alternate between open
        // and closed.
        if (!isShowing()) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
                // The y offset is the status bar height plus 45dp in pixels; for example, a 72px
                // bar plus 135px gives a top at y=207.
                statusBarHeight = statusBarHeight + ViewUtils.dp2px(context, 45.0f);
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, statusBarHeight);
            } else {
                showAsDropDown(anchor);
            }
        } else {
            dismiss();
        }
    }

}
