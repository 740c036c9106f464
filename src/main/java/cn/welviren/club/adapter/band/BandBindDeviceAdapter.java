/*
 * Lists band devices as a mix of section title rows and device rows, and each bean's itemShowType
 * picks the row kind: 1 for a title, 0 for a device. Title rows are plain TextViews built in code
 * that show deviceName. Device rows show the name, an optional second line from device in smaller
 * grey text, and a connected label when state is 1. Taps on device rows go to the listener added
 * through addOnClickItemListener, along with the holder, the bean and the position.
 */
package cn.welviren.club.adapter.band;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.band.BandDeviceListBean;
import cn.welviren.club.utils.ViewUtils;

import java.util.List;

public class BandBindDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "BandBindDeviceAdapter";
    private Context context;
    private LayoutInflater inflater;
    private List<BandDeviceListBean> data;


    public BandBindDeviceAdapter(Context context, List<BandDeviceListBean> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only one listener is kept, so a second call replaces the first.
     */
    public void addOnClickItemListener(IClickItemListener l) {
        this.listener = l;
    }

    //检测列表中是否有已连接的设备
    public boolean checkBindedInList() {
        // Returns true at the first bean whose state is 1, the same value that shows the connected
        // label; a null or empty list gives false.
        if (data != null) {
            for (BandDeviceListBean bean : data) {
                if (bean.state == 1) return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder builds a holder only for type 1 (title) and type 0 (device).
        return data.get(position).itemShowType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BandDeviceListBean bean = data.get(position);
        if (holder instanceof VhTitle) {
            TextView tvTitle = (TextView) holder.itemView;
            tvTitle.setText(bean.deviceName);
        } else if (holder instanceof VhList) {
            VhList vh = (VhList) holder;
            // 1 = title item
            if (bean.itemShowType != 1) {
                vh.tvState.setText("已连接");
                // The label text is fixed and only its visibility follows state, so a row recycled
                // from a connected device hides the label again when state is not 1.
                vh.tvState.setVisibility( bean.state  == 1 ? View.VISIBLE : View.GONE);

                StringBuilder sb = new StringBuilder();
                sb.append(bean.deviceName);
                if (!TextUtils.isEmpty(bean.device)) {
                    sb.append("\n");
                    sb.append(bean.device);
                }
                String str = sb.toString();
                SpannableString sstr = new SpannableString(str);
                // Example: deviceName X1 and device ab12 give X1, a newline, then ab12, with sp
                // equal to 2. The newline and ab12 are shrunk to two thirds size and greyed, while
                // X1 keeps the default style. Without a device line nothing is styled.
                if (str.contains("\n")) {
                    int sp = str.lastIndexOf("\n");
                    sstr.setSpan(new RelativeSizeSpan(0.666f), sp, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sstr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_grey_500)), sp, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                vh.tvName.setText(sstr);
            }
            // The lambda captures this bind's bean and position, so it is reattached on every
            // bind, and title beans are filtered again before the listener is called.
            vh.itemView.setOnClickListener(view -> {
                if (listener != null && bean.itemShowType != 1) {
                    listener.onItemClick(vh, bean, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // 1 = title item, 0 = device item
        if (viewType == 1) {
            TextView textView = new TextView(context);
            // Title rows are 37 dp tall with 16 dp side padding, converted to pixels for the
            // current screen density.
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(context, 37)));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(context.getResources().getColor(R.color.color_grey_500));
            textView.setPadding(ViewUtils.dp2px(context, 16), 0, ViewUtils.dp2px(context, 16), 0);
            textView.setBackgroundColor(context.getResources().getColor(R.color.color_grey_100));
            holder = new VhTitle(textView);
        } else if (viewType == 0) {
            View _root = inflater.inflate(R.layout.item_band_scan_device_list, parent, false);
            holder = new VhList(_root);
        }
        return holder;
    }

    /*
     * holders : views holders
     *
     * =============================================================================================
     * ============================= ============================= ============================
     */

    class VhTitle extends RecyclerView.ViewHolder {

        VhTitle(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class VhList extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvState;

        VhList(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_dc_tv_device_name);
            tvState = itemView.findViewById(R.id.item_dc_tv_conn_state);
        }
    }


    /*
     * click
     *
     * =============================================================================================
     * =============================================================================================
     */

    private IClickItemListener listener;

    /**
     * Receives the tapped device row's holder, its bean, and the adapter position the row was
     * bound at.
     */
    public interface IClickItemListener {
        void onItemClick(VhList holder, BandDeviceListBean bean, int position);
    }
}
