/*
 * Pages through a fixed list of prebuilt views, each holding a progress arc that shows a fixed
 * notice when tapped. The notice is a toast when no dialog was given, otherwise the dialog. Each
 * view is its own page key, so adding, matching and removing all work on the same View object.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.welviren.club.R;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.ProcessArcView;

import java.util.List;

public class FmClubHeaderViewPageAdapter extends PagerAdapter {

    private List<View> data;
    private Context context;
    private GzNorDialog dialog;

    public FmClubHeaderViewPageAdapter(Context context, List<View> data) {
        this.context = context;
        this.data = data;
    }

    public FmClubHeaderViewPageAdapter(Context context, List<View> data, GzNorDialog dialog) {
        this.context = context;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches only when it is the very View that instantiateItem returned.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View vg = data.get(position);

        // Every page view must contain this id; if it is missing, this yields null and the
        // listener call below throws.
        ProcessArcView tvRenewal = (ProcessArcView) vg.findViewById(R.id.layout_fm_club_header_process_bar);
        tvRenewal.setOnClickListener(v->{
            if (dialog == null) {
                GzToastTool.instance(context).show("建设中, 敬请期待!");
            } else {
                // An empty cancel label is passed alongside the OK button.
                dialog.msg("建设中, 敬请期待!").btnCancel("", null).btnOk("知道了", null).play();
            }
        });

        container.addView(vg);
        return vg;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View vg = data.get(position);
        container.removeView(vg);
    }
}
