/*
 * Builds a coach lesson detail screen from its launch intent. Missing brand and store ids are
 * filled in from stored preferences. The screen then shows the coach detail fragment in its root
 * frame and creates a presenter for that fragment.
 */
package cn.welviren.club.ui.product.coach;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welviren.club.R;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;

/**
 * 课程详情
 */
public class LessonDetail_Coach extends BaseActivityWrapper {

    @BindView(R.id.aldc_root_frame_layout)
    FrameLayout aldcRootFrameLayout;

    @Override
    public int layoutResId() {
        return R.layout.activity_lesson_detail__coach;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removes the registration that init made with attachAct2List, so the activity list does
        // not keep this closed screen.
        ActsUtils.instance().removeAct4List(this);
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        ActsUtils.instance().attachAct2List(this);

        Intent i = getIntent();
        String coachId = i.getStringExtra("sunpig_coach_id");
        String coachImgUrl = GzCharTool.parseImg2Compress$B(i.getStringExtra("sunpig_coach_avatar_url"));
        i.getIntExtra("sunpig_isavailablestore", -1);
        boolean fromPush = i.getBooleanExtra("flag_from_push_order", false);

        // An absent or empty extra falls back to the saved brand id from GzSpUtil. The store id on
        // the next line follows the same rule.
        String brandId = TextUtils.isEmpty(i.getStringExtra("sunpig_sp_user_brand_id"))
                         ? GzSpUtil.instance().brandId() : i.getStringExtra("sunpig_sp_user_brand_id");
        String storeId = TextUtils.isEmpty(i.getStringExtra("sunpig_sp_user_store_id"))
                         ? GzSpUtil.instance().storeId() : i.getStringExtra("sunpig_sp_user_store_id");


        LessonDetail_CoachFragment fragment =
                LessonDetail_CoachFragment.instance(
                        coachId, coachImgUrl,
                        brandId, storeId,
                        fromPush
                );

        ActsUtils.instance().fragment2Activity(getSupportFragmentManager(),
                fragment, R.id.aldc_root_frame_layout);

        // No reference to the presenter is kept here; the fragment is the only object passed to
        // it.
        new LessonDetail_CoachPresenter(fragment);
    }


}
