/*
 * Lays out the images picked for a new post as a four-column grid, followed by one trailing add
 * cell. Each bind sizes and spaces its cell by position and loads the compressed or original file.
 * It also wires a delete button that edits the shared data list, and a tap that opens a
 * shared-element preview whose exit view is found again by tag through the RecyclerView. The add
 * cell launches the gallery picker for the slots left out of nine, with request code 101.
 */
package cn.welviren.club.adapter.moment;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzPicSelector;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Description 朋友圈 日记发布 图片列表 -- tip
 * <p>
 * 上传图片时，需要循环图片列表，判断图片是否经历了压缩
 * 调用 {@link LocalMedia#isCompressed()}方法判断是否经历了压缩
 * 若经历了压缩，需要使用其 {@link LocalMedia#getCompressPath()}方法取出压缩后的地址
 * 若没有经历压缩，则使用 其 {@link LocalMedia#getPath()}取出原始地址
 */
public class MomentsPublishAdapter extends RecyclerView.Adapter {
    private static final String TAG = "DiaryPublishAdapter";
    private Activity context;
    /**
     * Deletions here remove entries from this same list object.
     */
    private ArrayList<LocalMedia> data;
    /**
     * Kept so the preview's exit lookup can find a cell by its tag.
     */
    private RecyclerView recyclerView;
    private LayoutInflater inflater;
    private int height = 0;         //item高度

    private static final int LAYOUT_TYPE_$_IMG = 1;
    private static final int LAYOUT_TYPE_$_END = 0;

    public MomentsPublishAdapter(Activity context, ArrayList<LocalMedia> data, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        // Cell height is the screen width minus 47dp, split into four. With a 1080px screen and
        // 141px for 47dp, this gives (1080 − 141) / 4 = 234px.
        this.height = (context.getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(context, 47)) / 4;
    }

    @Override
    public int getItemCount() {
        int cnt = data == null ? 0 : data.size();
        return cnt + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last image is the add cell; with a null list, position 0 (the
        // only one) is the add cell.
        return data == null || position == data.size() ? LAYOUT_TYPE_$_END : LAYOUT_TYPE_$_IMG;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Cells in column 4 (positions 3, 7, …) get no right margin and the first row (positions 0
        // to 3) no top margin; position 4, for example, gets 5dp on both sides.
        int margin = ViewUtils.dp2px(context, 5);
        //每行最后一个去右边5dp
        params.rightMargin = (position + 1) % 4 == 0 ? 0 : margin;
        //非第一行距最后一行 5dp
        params.topMargin = (position + 1) <= 4 ? 0 : margin;
        params.height = height;
        holder.itemView.setLayoutParams(params);

        //加载图片
        if (holder instanceof VhImgs) {
            VhImgs vhImgs = (VhImgs) holder;
            final LocalMedia media = data.get(position);
            // The compressed file is used unless the image is a GIF, so a GIF always loads from
            // its original path.
            String path = media.isCompressed() && !PictureMimeType.isGif(media.getMimeType()) ?
                    media.getCompressPath() : media.getPath();

            GzImgLoader.instance().displayImgAsBitmap(context, path, vhImgs.iv, R.mipmap.icon_place_holder_square);
            vhImgs.btnDel.setOnClickListener(v -> {
                // Removes by object, so the right entry goes even if the bound position is stale;
                // the holder's current adapter position drives the removal animation.
                data.remove(media);
                notifyItemRemoved(holder.getAdapterPosition());
                // With any images left, everything is rebound so the margins, tags and
                // captured positions of the remaining cells match their new places.
                if (data.size() >= 1)
                    notifyDataSetChanged();
            });
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The transition name is the formatted resource for this position with "0"
                // appended. The tag set to the same position is what the preview's exit lookup
                // searches for.
                vhImgs.itemView.setTransitionName(
                        context.getString(R.string.sunpig_img_preview_transition_name,
                                position).concat(String.valueOf(0)));
                vhImgs.itemView.setTag(position);
            }
            vhImgs.itemView.setOnClickListener(v -> {
                // position here is the value captured at this bind, which is why each delete is
                // followed by a full rebind.
                Log.e(TAG, "onClick: url=" + data.get(position).getPath());
                GzPicSelector.with(context)
                        .tag(0)
                        .urls(data) //url list
                        .enter(position) //click position
                        .pairView(v) //目标元素
                        .launch((tag, pos) -> {
                            GzLog.e(TAG, "exitView: 共享元素 关闭预览 findViewWithTag\n" + tag);
                            // The exit view is the grid cell whose tag matches; findViewWithTag
                            // gives null when no attached view carries it.
                            return recyclerView.findViewWithTag(tag);
                        });
            });
        }
        //+号
        else if (holder instanceof VhEnd) {
            VhEnd vhEnd = (VhEnd) holder;
            // Hidden once nine images are listed, though the end cell still takes its slot in the
            // grid.
            vhEnd.btnAdd.setVisibility(data == null || data.size() < 9 ? View.VISIBLE : View.GONE);
            vhEnd.btnAdd.setOnClickListener(v -> {
                PictureSelectionModel model = PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofImage());
                // Limits the new pick to the free slots, for example 6 when 3 images are already
                // listed. GIFs are selectable, compressed files go into the app cache directory,
                // and 512 is passed as the minimum size for compression, so bind has to check
                // isCompressed for each image.
                model.maxSelectNum(9 - (data == null ? 0 : data.size()))  //最多可选9张
                        .isGif(true)
                        .compress(true)  //启用压缩
                        .compressSavePath(context.getCacheDir().getAbsolutePath())
                        .minimumCompressSize(512)
                        .imageEngine(GzImgLoader.instance())
                        .forResult(101);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mrHolder = null;
        // Types other than the two from getItemViewType would return null.
        if (viewType == LAYOUT_TYPE_$_IMG) {
            mrHolder = new VhImgs(inflater.inflate(R.layout.item_diary_pushlish, parent, false));
        } else if (viewType == LAYOUT_TYPE_$_END) {
            mrHolder = new VhEnd(inflater.inflate(R.layout.item_diary_publish_end, parent, false));
        }
        return mrHolder;
    }


    /*---------------------------------------------------------------------------
     * view holder
     * ---------------------------------------------------------------------------*/
    class VhImgs extends RecyclerView.ViewHolder {
        CornerImageView iv;
        ImageView btnDel;

        VhImgs(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_diary_publish_iv);
            btnDel = itemView.findViewById(R.id.item_diary_publish_btn_del);
        }
    }

    class VhEnd extends RecyclerView.ViewHolder {
        ImageView btnAdd;

        VhEnd(View itemView) {
            super(itemView);
            btnAdd = itemView.findViewById(R.id.item_diary_publish_btn_add);
        }
    }
}
