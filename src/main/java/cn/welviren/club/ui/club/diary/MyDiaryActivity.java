/*
 * Fitness-notes screen with a white title bar, an add button on the right and a list of note rows.
 * Each of six rows shows one, two or three copies of one picture URL, and tapping a picture opens
 * the preview screen on that row's pictures at the tapped index. The add button opens a bottom
 * sheet with two choices, take photo or choose from album, and a choice only takes effect once the
 * camera and storage permissions are held. Without them the permissions are requested and that
 * choice is dropped.
 */
package cn.welviren.club.ui.club.diary;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.PicPreListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.PicPreviewActivity;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.PermissionUtil;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzDialogBottomSheet;
import cn.welviren.club.widget.PicsGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 健身笔记
 */
public class MyDiaryActivity extends BaseActivityWrapper
{
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.amd_recycler_view)
    RecyclerView amdRecyclerView;
    @BindView(R.id.layout_root_view_netstate)
    FrameLayout layoutRootViewNetstate;

    @Override
    public void init()
    {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText(resString(R.string.club_my_note));
        layoutTitleBtnRight.setText(resString(R.string.club_my_diary_add));
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme));

        setupRecyclerView();
    }

    private void setupRecyclerView()
    {
        amdRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        amdRecyclerView.setHasFixedSize(true);

        // The six empty strings only set the row count; convert never reads the string itself.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) list.add("");

        UnicoRecyAdapter<String> adapter = new UnicoRecyAdapter<String>(
                this, list, R.layout.item_my_diary_list
        )
        {
            @Override
            public void convert(UnicoViewsHolder holder, String s, int i)
            {
                //pics
                ArrayList<PicPreListBean> pics = new ArrayList<>();
                // Picture count by row: row 0 shows 1, row 1 shows 2 and every later row shows 3,
                // so the six rows hold 1, 2, 3, 3, 3, 3.
                int size = i == 0 ? 1 : i == 1 ? 2 : 3;
                for (int j = 0; j < size; j++)
                    pics.add(new PicPreListBean("http://file.example/imgs/Cq9-dIkXEAA0HPa.jpg"));
                PicsGridView grid = holder.getView(R.id.item_my_diary_recycler_view_root);
                grid.addDataNew(pics);
                // The lambda keeps this row's own pics list, so the preview gets the pictures of
                // the tapped row and pos indexes into them.
                grid.addClickItemListener((o, pos) -> openPreview(pics, o, pos));
            }

            private void openPreview(ArrayList<PicPreListBean> pics, Object o, int pos)
            {
                // The preview receives the list under "sunpig_pic_pre_list" and the start position
                // under "sunpig_pic_pre_index".
                MyDiaryActivity.this.startActivity(new Intent(MyDiaryActivity.this, PicPreviewActivity.class)
                        .putParcelableArrayListExtra("sunpig_pic_pre_list", pics)
                        .putExtra("sunpig_pic_pre_index", pos)
                );
            }
        };
        amdRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onClick(View view)
    {
        // Both title buttons share this method through their bindings, so the view id decides the
        // action.
        switch (view.getId())
        {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.layout_title_btn_right:
                // The order of these entries sets the positions that onSheetItemSelected reads: 0
                // for camera, 1 for album.
                List<String> sheets = new ArrayList<>();
                sheets.add("拍照");
                sheets.add("从相册中选择");
                GzDialogBottomSheet.attach(this)
                        .data(sheets)
                        .listener(pos -> onSheetItemSelected(pos))
                        .play();
                break;
        }
    }

    /* *
     * sheet item select
     * pos: 0: 拍照     1: 从相册中选择
     * */
    private void onSheetItemSelected(int pos)
    {
        // A missing permission only triggers the request; the chosen option is not kept, so the
        // user has to pick it again once the permission is granted.
        if (!PermissionUtil.checkPermissions(this, GzConfig.PERMISSION_REQ_$_CAMERA_STORAGE))
        {
            PermissionUtil.requestPermissions(this, GzConfig.PERMISSION_REQ_$_CAMERA_STORAGE);
        } else
        {
            // A position other than 0 or 1 does nothing.
            if (pos == 0) openCamera();
            else if (pos == 1) openAlbum();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    void openCamera()
    {
    }

    void openAlbum()
    {
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_my_diary;
    }
}
