/*
 * Builds a band management screen as a list with a battery header at position 0 followed by two
 * fixed text rows. setBatteryPercent stores the level and redraws the list, and binding puts that
 * level into both the progress bar and a styled percentage label. Taps on the text rows report
 * their adapter position, 1 or 2, to the listener given to addOnBandDmItemClick; the header row
 * has no click handler. The class is marked deprecated.
 */
package cn.welviren.club.adapter.band;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.widget.BandBatteryProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Deprecated
public class BandDeviceManagerAdapter extends RecyclerView.Adapter {

    private static final String TAG = "BandDeviceManagerAdapte";
    private Context context;
    private LayoutInflater inflater;

    private List<String> data;
    /**
     * Starts at 0, so the header shows 0% until setBatteryPercent is called.
     */
    private int batteryPercent = 0;

    public BandDeviceManagerAdapter(Context context) {
        this.context = context;
        // The two menu labels are set only here, so data is never null and the list always has
        // three rows.
        this.data = new ArrayList<>();
        this.data.add("绑定手环");
        this.data.add("查找手环");
        this.inflater = LayoutInflater.from(context);
    }


    public void addOnBandDmItemClick(IBandDmItemClick l) {
        this.listener = l;
    }


    @Override
    public int getItemCount() {
        return (data == null ? 0 : data.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the battery header, and positions 1 and 2 are the menu rows.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VhHeader) {
            VhHeader vh = (VhHeader) holder;
            vh.progressBar.setValue(batteryPercent);
            // Example: battery 80 gives 80%, a newline, then the remaining-power label, with f
            // equal to 2. The 80 becomes bold at 3.75 times size, the % sign grows to about 1.67
            // times, and 80% is drawn in the theme color while the label keeps its default style.
            String percent = String.format(Locale.getDefault(), "%d%%\n剩余电量", batteryPercent);
            SpannableString sstr = new SpannableString(percent);
            if (percent.contains("%")) {
                int f = percent.lastIndexOf("%");
                sstr.setSpan(new RelativeSizeSpan(3.75f), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sstr.setSpan(new StyleSpan(Typeface.BOLD), 0, f, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (percent.contains("\n")) {
                    sstr.setSpan(new RelativeSizeSpan(1.666f), f, percent.lastIndexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sstr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_main_theme)), 0, percent.lastIndexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            vh.tvPercent.setText(sstr);
        } else if (holder instanceof VhList) {
            ((VhList) holder).tvName.setText(data.get(position - 1));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the one captured at bind time, so the listener receives 1 for
                    // the first label and 2 for the second.
                    if (listener != null) listener.onItemClick(position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       return viewType == 0 ? new VhHeader(inflater.inflate(R.layout.header_band_dm_battery, parent, false))
               : viewType == 1 ? new VhList(inflater.inflate(R.layout.item_simple_list_horizontal_height_50, parent, false))
                : null;
    }

    public void setBatteryPercent(int battery) {
        this.batteryPercent = battery;
        // notifyDataSetChanged rebinds every row, including the menu rows, even though only the
        // header shows the battery level.
        notifyDataSetChanged();
    }

    /*
     * holders
     *
     * =============================================================================================
     * =============================================================================================
     */

    class VhHeader extends RecyclerView.ViewHolder {
        BandBatteryProgressBar progressBar;
        TextView tvPercent;

        VhHeader(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.header_band_dm_progress_bar);
            tvPercent = itemView.findViewById(R.id.header_band_dm_tv_percent);
        }
    }


    class VhList extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView btnMore;

        VhList(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_simple_list_h_tv_0);
            btnMore = itemView.findViewById(R.id.item_simple_list_h_tv_1);
            // The icon's bounds are set to its minimum size because setCompoundDrawables draws
            // only with bounds already set; the icon is placed on the right of btnMore.
            Drawable icon = context.getResources().getDrawable(R.mipmap.icon_more);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            btnMore.setCompoundDrawables(null, null, icon, null);
        }
    }


    private IBandDmItemClick listener;
    public interface IBandDmItemClick {
        void onItemClick(int position);
    }
}
