package cn.welviren.club.ui.moments;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.welviren.club.R;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.ui.moments.friends.MomentsContactsActivity;
import cn.welviren.club.ui.moments.im.GzConversationActivity;
import cn.welviren.club.ui.moments.index.MomentUserHomeActivity;
import cn.welviren.club.ui.moments.publish.MomentsPublishActivity;
import cn.welviren.club.ui.moments.report.MomentsReportActivity;
import cn.welviren.club.ui.moments.review.MomentsReviewActivity;
import cn.welviren.club.ui.moments.topic.MomentTopicListActivity;
import cn.welviren.club.utils.GzSpUtil;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.find;
import static cn.welviren.club.AppTestSupport.findEdit;
import static cn.welviren.club.AppTestSupport.pause;
import static cn.welviren.club.AppTestSupport.serverRule;
import static cn.welviren.club.AppTestSupport.settle;
import static cn.welviren.club.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 41 to 46 through the older moments screens (reached only from the older tab, which nothing creates; the tab's own paths are in MomentsTabJobsTest), on the stand-in server's data (moments.json, w2moments.json). */
@RunWith(RobolectricTestRunner.class)
public class MomentsJobsTest {
    private static ClubApiServer server;

    @ClassRule
    public static final TestRule SERVER = serverRule(s -> server = s);

    @Before
    public void signedIn() {
        signIn(server);
    }

    /** Job 41: a member's home shows the name and club the server sends for that member. */
    @Test
    public void userHomeShowsTheMember() {
        Intent i = new Intent().putExtra("moments_index_user_id", "u2");
        MomentUserHomeActivity act = Robolectric.buildActivity(MomentUserHomeActivity.class, i).setup().get();
        settle(act, 1000);
        assertEquals("u2", server.last("/cuser/homePage").param("friendId"));
        assertNotNull(find(act.getWindow().getDecorView(), "阿杰"));
        assertNotNull(find(act.getWindow().getDecorView(), "示例俱乐部"));
    }

    /** Job 42: publishing posts the text; with neither text nor picture nothing is sent. */
    @Test
    public void publishPostsTheText() {
        MomentsPublishActivity act = Robolectric.buildActivity(MomentsPublishActivity.class).setup().get();
        act.findViewById(R.id.layout_title_btn_right).performClick();
        settle(act, 300);
        assertEquals(null, server.last("/messageInfo/insertDynamicNew"));
        ((EditText) act.findViewById(R.id.adp_et_moment_content)).setText("今天练腿");
        pause(); // the publish button drops a second tap that comes too soon
        act.findViewById(R.id.layout_title_btn_right).performClick();
        settle(act, 1000);
        assertEquals("今天练腿", server.last("/messageInfo/insertDynamicNew").param("content"));
    }

    /** Job 43: reporting a moment posts the chosen type for that moment to the report path. */
    @Test
    public void reportPostsTheChosenType() {
        MomentsMainListBean moment = new MomentsMainListBean();
        moment.obtain("u2", "m1");
        Intent i = new Intent().putExtra("moments_report_bean", moment);
        MomentsReportActivity act = Robolectric.buildActivity(MomentsReportActivity.class, i).setup().get();
        settle(act, 1000);
        CheckBox second = (CheckBox) find(act.getWindow().getDecorView(), "不实信息");
        assertNotNull(second);
        second.performClick();
        act.findViewById(R.id.amr_report_btn_submit).performClick();
        settle(act, 1000);
        ClubApiServer.Request sent = server.last("/reporttypes/insertrseportedinfo");
        assertNotNull(sent);
        assertEquals("m1", sent.param("msginfoid"));
        assertEquals("2", sent.param("type"));
    }

    /** Job 43: the review list shows the moment's comments from the server (a reply as "@name: text"). */
    @Test
    public void reviewListShowsTheComments() {
        Intent i = new Intent().putExtra("moments_review_item_id", "m1");
        MomentsReviewActivity act = Robolectric.buildActivity(MomentsReviewActivity.class, i).setup().get();
        settle(act, 1000);
        assertEquals("m1", server.last("/comment/list").param("msgInfoId"));
        assertNotNull(find(act.getWindow().getDecorView(), "@阿杰: 一起去"));
    }

    /** Job 44: the topic square lists the topics from the server. */
    @Test
    public void topicSquareListsTopics() {
        MomentTopicListActivity act = Robolectric.buildActivity(MomentTopicListActivity.class).setup().get();
        settle(act, 1000);
        assertNotNull(server.last("/topic/pageList"));
        RecyclerView rv = act.findViewById(R.id.amts_refresh_layout);
        assertNotNull(rv.getAdapter());
    }

    /** Job 45: the contacts list shows each friend by remark name, else nickname. */
    @Test
    public void contactsListTheFriends() {
        MomentsContactsActivity act = Robolectric.buildActivity(MomentsContactsActivity.class).setup().get();
        settle(act, 1000);
        assertEquals("U001", server.last("/friend/friendList").param("userId"));
        assertNotNull(find(act.getWindow().getDecorView(), "林教练"));
        assertNotNull(find(act.getWindow().getDecorView(), "阿杰"));
    }

    /** Job 46: a friend in the contacts opens the chat (IM token from the server, the RongCloud stand-in connects); a sent message shows. */
    @Test
    public void chatWithAFriend() {
        GzSpUtil.instance().putString("sunpig_sp_im_token", "");
        MomentsContactsActivity contacts = Robolectric.buildActivity(MomentsContactsActivity.class).setup().get();
        settle(contacts, 1000);
        View row = find(contacts.getWindow().getDecorView(), "阿杰");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        settle(contacts, 1000);
        assertEquals("U001", server.last("/chat/getToken").param("userId"));
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals("u2", chat.getData().getQueryParameter("targetId"));
        GzConversationActivity act = Robolectric.buildActivity(GzConversationActivity.class, chat).setup().get();
        settle(act, 300);
        assertNotNull(find(act.getWindow().getDecorView(), "阿杰"));
        EditText input = findEdit(act.getWindow().getDecorView());
        input.setText("周六一起练");
        find(act.getWindow().getDecorView(), "发送").performClick();
        settle(act, 300);
        assertNotNull(find(act.getWindow().getDecorView(), "周六一起练"));
    }
}
