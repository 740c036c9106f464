/*
 * Shows the media picked for a new moment, followed by an "add" tile that always sits at position
 * datas.size. mimeType decides two things. Entries render as video when it is 2 and as images
 * otherwise. It also sets the limit at which the add tile hides: 9 entries when mimeType is 1,
 * otherwise 1. Each GzPair's second value is the image path or the video data source. Deleting an
 * entry removes it from the shared list and redraws everything, which brings the add tile back
 * once the count drops under the limit. Taps on the add tile go to the callback set through
 * setOnClickAddMediaCallback.
 */
package cn.welviren.club.adapter.moment

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.bean.GzPair
import cn.welviren.club.ui.moments.publish.MomentPublishKtActivity
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzMediaPreview
import cn.welviren.club.utils.ViewUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * filename: MomentPublishKtAdapter
 */
class MomentPublishKtAdapter constructor(
    val context: MomentPublishKtActivity,
    val datas: ArrayList<GzPair<String, String>>,
    var mimeType: Int,
    val attachRv: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids; 0 is the trailing add tile and is also the fallback in onCreateViewHolder.
     */
    private val LAYOUT_TYPE_ADDED: Int = 0
    private val LAYOUT_TYPE_IMAGE: Int = 1
    private val LAYOUT_TYPE_VIDEO: Int = 2

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Stays null until set; the add tile's click then does nothing.
     */
    var callback: IClickAddMediaCallback? = null

    override fun getItemCount(): Int {
        // One extra slot for the add tile, so an empty list still shows a single row.
        return datas.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Checked first, so the last position is always the add tile whatever mimeType is;
            // with 3 images, positions 0 to 2 are images and 3 is the add tile.
            position == datas.size -> LAYOUT_TYPE_ADDED
            mimeType == 2 -> LAYOUT_TYPE_VIDEO
            else -> LAYOUT_TYPE_IMAGE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //最末添加选项
        if (holder is VhInsert) {
            val par = holder.itemView.layoutParams
            // For example, mimeType 1 with 4 entries gives 4 < 9, so the tile shows at 109dp.
            // mimeType 2 with 1 entry reaches its limit of 1, so the tile is hidden with zero
            // height.
            if (datas.size >= if (mimeType == 1) 9 else 1) {
                holder.itemView.visibility = View.GONE
                par.height = 0
            } else {
                holder.itemView.visibility = View.VISIBLE
                par.height = ViewUtils.dp2px(context, 109f)
            }
            // Set again on every bind; the callback receives this add tile's holder.
            holder.itemView.setOnClickListener { v: View? ->
                if (null != callback) callback!!.onClickAddMedia(holder)
            }
        } else {
            //加载已添加图片
            val itemBean = datas[position]

            if (holder is VhImage) {
                // Loads the entry's path as a bitmap, showing the square placeholder until it
                // arrives.
                GzImgLoader.instance()
                    .displayImgAsBitmap(context, itemBean.second, holder.image, R.mipmap.icon_place_holder_square)
                //触发删除当前图片
                holder.btnDel.setOnClickListener {
                    // Removal shifts every later position and may change the add tile's
                    // visibility, so the whole list is redrawn instead of one item.
                    datas.remove(itemBean)
                    notifyDataSetChanged()
                }
                //媒体查看
                holder.image.setOnClickListener {
                    // The preview gets the paths of all entries and opens at the tapped holder's
                    // current adapter position.
                    val list = ArrayList<String>()
                    for (c in datas) list.add(c.second)
                    GzMediaPreview.with(context)
                        .medias(list)
                        .view(attachRv, R.id.item_diary_publish_iv)
                        .mode(true)
                        .position(holder.adapterPosition)
                        .go()
                }
            } else if (holder is VhVideo) {
                //后台取视频首帧, 主线程设为封面
                holder.frameTask?.dispose()
                // The earlier task on this recycled holder is disposed just above, so an older
                // item's frame cannot land on the new cover. The first frame is read on the io
                // scheduler and set as the cover on the main thread.
                holder.frameTask = Observable
                    .create(ObservableOnSubscribe<Bitmap> { emitter ->
                        val metadataRetriever = MediaMetadataRetriever()
                        // The retriever is released in finally whether setDataSource or the frame
                        // read succeeds or throws. A thrown error reaches the empty error
                        // consumers, so the cover keeps whatever it showed before.
                        try {
                            metadataRetriever.setDataSource(itemBean.second)
                            val bitmap = metadataRetriever.getFrameAtTime()
                            emitter.onNext(bitmap)
                        } finally {
                            metadataRetriever.release()
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(Consumer<Bitmap> { bitmap: Bitmap? ->
                        holder.cover.setImageBitmap(bitmap)
                    })
                    .doOnError(Consumer<Throwable> {
                    })
                    .subscribe(Consumer<Bitmap> { }, Consumer<Throwable> { })
                // Video entries are deleted the same way as images, by removing the entry and
                // redrawing the whole list.
                holder.btnDel.setOnClickListener { v: View? ->
                    datas.remove(itemBean)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Any view type other than image or video falls through to the add tile layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        if (viewType == LAYOUT_TYPE_IMAGE) {
            val item = layoutInflater.inflate(R.layout.item_moment_publish_media_image, parent, false)
            vh = VhImage(item)
        } else if (viewType == LAYOUT_TYPE_VIDEO) {
            val item = layoutInflater.inflate(R.layout.item_moment_publish_media_video, parent, false)
            vh = VhVideo(item)
        } else {
            val item = layoutInflater.inflate(R.layout.item_moment_publish_media_insert, parent, false)
            vh = VhInsert(item)
        }

        return vh
    }

    fun setOnClickAddMediaCallback(callback: IClickAddMediaCallback) {
        this.callback = callback
    }

    /**
     * Implemented by the host screen to start picking media when the add tile is tapped.
     */
    interface IClickAddMediaCallback {
        fun onClickAddMedia(holder: VhInsert)
    }

    /**
     * 列表添加选项 (出现在最末)
     */
    inner class VhInsert(v: View) : RecyclerView.ViewHolder(v)

    /**
     * 图片 (已添加)
     */
    inner class VhImage(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * This view id is also passed to the media preview as the view to open from.
         */
        val image: ImageView = v.findViewById(R.id.item_diary_publish_iv)
        val btnDel: ImageView = v.findViewById(R.id.item_diary_publish_btn_del)
    }

    /**
     * 视频 (已添加)
     */
    inner class VhVideo(v: View) : RecyclerView.ViewHolder(v) {
        val cover: ImageView = v.findViewById(R.id.item_publish_video_cover)
        /**
         * Holds the running first-frame load so the next bind of this holder can dispose it.
         */
        var frameTask: Disposable? = null
        val btnDel: ImageView = v.findViewById(R.id.item_publish_btn_del)
    }
}
