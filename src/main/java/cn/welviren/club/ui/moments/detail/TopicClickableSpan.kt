/*
 * Makes a topic tag in the moment text clickable, opening the topic's detail screen with its
 * topicId; the color is handed to the GzClickableSpan base.
 */
package cn.welviren.club.ui.moments.detail

import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View

import cn.welviren.club.bean.moment.TopicItemBean
import cn.welviren.club.ui.moments.topic.MomentTopicDetailActivity
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.widget.GzClickableSpan

class TopicClickableSpan: GzClickableSpan
{
    private var activity: MomentDetailKtActivity
    private var ssbContTxt: SpannableStringBuilder
    private var topic: TopicItemBean

    constructor(topic: TopicItemBean, color: Int, activity: MomentDetailKtActivity, ssbContTxt: SpannableStringBuilder) : super(color)
    {
        this.activity = activity
        this.ssbContTxt = ssbContTxt
        this.topic = topic
    }

    override fun onClick(widget: View)
    {
        // When delete equals "0", a toast is shown and navigation stops; any other value,
        // including null, opens the detail screen.
        if (topic.delete == "0")
        {
            GzToastTool.instance(activity)
                    .show("抱歉! 您选择的话题已暂停使用~")
            return
        }

        activity.startActivity(Intent(activity, MomentTopicDetailActivity::class.java)
                .putExtra("moment_topic_detail_topicid", topic.topicId))
    }

}
