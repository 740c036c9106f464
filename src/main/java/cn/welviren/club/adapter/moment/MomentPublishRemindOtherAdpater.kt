/*
 * Renders the contact list for choosing people to remind, as an IndexableAdapter with index title
 * rows and contact rows. The base class decides when each creator and binder runs; this class only
 * inflates the layouts and fills them. Title rows get a grey background, a 20dp height and the
 * index text. Contact rows show the remark or nickname chosen by GzCharTool, the avatar, a gender
 * icon, and a checked or unchecked mark taken from the entity's isChecked flag.
 */
package cn.welviren.club.adapter.moment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.bean.moment.MomentPublishSelectedContractBean
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzAvatarView
import cn.welviren.club.widget.select_city.IndexableAdapter

/**
 * des:提醒其他人 adapter
 * filename: MomentPublishRemindOtherAdpater
 */
class MomentPublishRemindOtherAdpater constructor(
    val context: Context
) : IndexableAdapter<MomentPublishSelectedContractBean>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Holders other than VhIndex are ignored.
     */
    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder?, indexTitle: String?) {
        if (holder is VhIndex) {
            holder.index.setBackgroundColor(context.resources.getColor(R.color.color_grey_70))
            // The layout params are read, changed and assigned back so the 20dp height takes
            // effect; a null title shows as empty text.
            val layoutParams = holder.index.layoutParams
            layoutParams.height = ViewUtils.dp2px(context, 20f)
            holder.index.layoutParams = layoutParams
            holder.index.text = indexTitle ?: ""
        }
    }

    /**
     * Inflated against the parent for its layout params but not attached; RecyclerView attaches it
     * itself.
     */
    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val item = layoutInflater.inflate(R.layout.item_moment_publish_remainder_other_cont, parent, false)
        return VhCont(item)
    }

    override fun onCreateTitleViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // Title rows reuse the city index layout, which provides tv_index.
        val item: View = layoutInflater.inflate(R.layout.item_index_city, parent, false)
        return VhIndex(item)
    }

    /**
     * The entity may be null. Its fields then pass to GzCharTool and the avatar as null, and the
     * row shows unchecked.
     */
    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder?,
        entity: MomentPublishSelectedContractBean?) {

        if (holder is VhCont) {
            holder.name.text = GzCharTool.parseRemarkOrNickname(entity?.memberNickName, entity?.remarkName)
            holder.avater.setImage(entity?.memberPic)
            holder.gender.setImageDrawable(GzCharTool.gender2Img(context, entity?.sex))

            // The check icon is chosen on every bind from isChecked, so a changed selection only
            // shows after the row is bound again.
            if (entity != null && entity.isChecked) {
                holder.ivChecked.setImageResource(R.mipmap.icon_moment_publish_remind_other_checked)
            } else {
                holder.ivChecked.setImageResource(R.mipmap.icon_moment_publish_remind_other_unchecked)
            }
        }
    }


    inner class VhIndex(v: View) : RecyclerView.ViewHolder(v) {
        val index: TextView = v.findViewById(R.id.tv_index)
    }

    inner class VhCont(v: View) : RecyclerView.ViewHolder(v) {
        val ivChecked: ImageView = v.findViewById(R.id.item_moment_publish_remind_other_cont_iv_checked)
        val avater: GzAvatarView = v.findViewById(R.id.item_moment_publish_remind_other_cont_avatar)
        val name: TextView = v.findViewById(R.id.item_moment_publish_remind_other_cont_tv_name)
        val gender: ImageView = v.findViewById(R.id.item_moment_publish_remind_other_cont_gender)
    }
}
