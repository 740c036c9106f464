/*
 * Hosts the group-class detail fragment. init reads the style id, head cover URL, store
 * availability (-1 when absent) and a push-order flag from the intent, then builds the fragment
 * from them. It then places the fragment in the root frame and creates the presenter with that
 * fragment. The activity adds itself to the ActsUtils list in init and removes itself in destroy.
 */
package cn.welviren.club.ui.product.tuanke;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welviren.club.R;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzSlidr;

public class LessonDetail_Tuanke extends BaseActivityWrapper {

    @BindView(R.id.aldt_root_frame_layout)
    FrameLayout aldtRootFrameLayout;

    @Override
    public int layoutResId() {
        return R.layout.activity_lesson_detail__tuanke;
    }

    @Override
    public void destroy() {
        super.destroy();
        // This is the pair of attachAct2List in init, so the activity does not stay in the shared
        // list after it is destroyed.
        ActsUtils.instance().removeAct4List(this);
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        ActsUtils.instance().attachAct2List(this);

        Intent intent = getIntent();
        String styleId = intent.getStringExtra("sunpig_tk_style_id");
        String headImgUrl = intent.getStringExtra("sunpig_tk_head_cover_url");
        //门店是否可用
        int isAvaiableStore = intent.getIntExtra("sunpig_isavailablestore", -1);
        //是否来自提交订单
        boolean flag_from_push_order = intent.getBooleanExtra("flag_from_push_order", false);

        // The fragment is created before the presenter, because the presenter's constructor
        // receives it.
        LessonDetail_TuankeFragment tuankeFragment = LessonDetail_TuankeFragment.
                instance(styleId, headImgUrl,isAvaiableStore,flag_from_push_order);
        ActsUtils.instance().fragment2Activity(getSupportFragmentManager(), tuankeFragment,
                R.id.aldt_root_frame_layout);

        // The presenter instance is not stored here; the fragment is its only link to the screen.
        new LessonDetail_TuankePresenter(tuankeFragment);
    }


}
