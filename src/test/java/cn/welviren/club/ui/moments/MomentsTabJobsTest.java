package cn.welviren.club.ui.moments;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import cn.welviren.club.R;
import cn.welviren.club.fragment.moments.FmSunpigMoments;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.moments.detail.MomentDetailKtActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.find;
import static cn.welviren.club.AppTestSupport.findContaining;
import static cn.welviren.club.AppTestSupport.findEdit;
import static cn.welviren.club.AppTestSupport.open;
import static cn.welviren.club.AppTestSupport.serverRule;
import static cn.welviren.club.AppTestSupport.settle;
import static cn.welviren.club.AppTestSupport.signIn;
import static cn.welviren.club.AppTestSupport.start;
import static cn.welviren.club.AppTestSupport.tab;
import static cn.welviren.club.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 41 to 47 from the main screen's moments tab (FmMomentHome), on the stand-in server's data (moments.json, s4moments.json). */
@RunWith(RobolectricTestRunner.class)
public class MomentsTabJobsTest {
    private static ClubApiServer server;

    @ClassRule
    public static final TestRule SERVER = serverRule(s -> server = s);

    @Before
    public void signedIn() {
        signIn(server);
    }

    /** Job 41: the feed shows the server's moments; a like reaches the server; the author's home shows the member, a follow reaches the server, and it opens the member's moments and sport records. */
    @Test
    public void feedLikeAndTheAuthorsHome() {
        MainActivity main = tab(R.id.am_btm_btn_moments);
        View row = feedRow(main);
        tap(row.findViewById(R.id.item_moment_usual_btn_like));
        settle(row, 500);
        assertEquals("m1", server.last("/like/likeMsgInfoNew").param("msgInfoId"));
        tap(row.findViewById(R.id.item_moment_usual_avatar));
        Activity home = start(main);
        assertEquals("u2", server.last("/cuser/homePage").param("friendId"));
        assertNotNull(findContaining(home, "阿杰"));
        assertEquals("5.6k\n总重量(kg)", ((TextView) home.findViewById(R.id.amuh_sport_record_tv_2)).getText().toString()); // 5600.5 kg
        tap(home.findViewById(R.id.amuh_header_info_btn_edit_profile)); // the server says followed: unfollow, once confirmed
        confirm(home);
        assertEquals("u2", server.last("/relation/followNew").param("followId"));
        assertNotNull(findContaining(open(home, R.id.amuh_moments_btn_more), "周末爬山")); // the member's moments
        assertNotNull(findContaining(open(home, R.id.item_fm_self_title_root), "01:02:05")); // the sport records
    }

    /** Job 42: the tab's publish button opens the editor; a topic and a followed member picked from the server's lists, a place near the fix, a picture from the gallery and the text reach the server. */
    @Test
    public void publishWithTopicAndFriend() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER); // by 国贸店, whose places the AMap search replacement holds
        fix.setLatitude(39.9085);
        fix.setLongitude(116.4605);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity main = tab(R.id.am_btm_btn_moments);
        Activity editor = open(main, R.id.layout_fm_moments_btn_publish);
        Activity places = open(editor, R.id.adp_select_locate_root); // 所在位置 lists the places within 3 km
        tap(rowOf(find(places.getWindow().getDecorView(), "示例健身 国贸店")));
        tap(places.findViewById(R.id.layout_title_btn_right));
        result(editor, places);
        Activity topics = open(editor, R.id.adp_btn_select_topics);
        tap(rowOf(findContaining(topics, "每日打卡")));
        tap(topics.findViewById(R.id.layout_title_btn_right));
        result(editor, topics);
        Activity friends = open(editor, R.id.adp_btn_select_remind_other);
        tap(rowOf(findContaining(friends, "小林")));
        tap(friends.findViewById(R.id.layout_title_btn_right));
        result(editor, friends);
        File pic = File.createTempFile("s4pub", ".png");
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(pic));
        RecyclerView medias = editor.findViewById(R.id.adp_recycler_view);
        tap(medias.getChildAt(medias.getChildCount() - 1)); // the add-media cell opens PictureSelector's gallery
        ShadowActivity.IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(3020, gallery.requestCode);
        LocalMedia picked = new LocalMedia();
        picked.setPath(pic.getPath());
        picked.setMimeType("image/png");
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        ((EditText) editor.findViewById(R.id.adp_et_moment_content)).setText("今天练背");
        tap(editor.findViewById(R.id.layout_title_btn_right));
        settle(editor.getWindow().getDecorView(), 1000);
        ClubApiServer.Request sent = server.last("/messageInfo/insertDynamicNew");
        assertEquals("今天练背", sent.param("content"));
        assertEquals("t1,", sent.param("topicId"));
        assertEquals("u3,", sent.param("friendId"));
        assertEquals("示例健身 国贸店", sent.param("locateName"));
        assertEquals(pic.getName(), sent.param("headurl")); // the picture as a multipart file
    }

    /** Job 43: a feed row opens the moment's detail with its comments from the server; a review and a report reach the server; the likes count opens the likers. */
    @Test
    public void detailReviewReportAndLikers() {
        MainActivity main = tab(R.id.am_btm_btn_moments);
        tap(feedRow(main));
        Activity detail = start(main);
        assertEquals("m1", server.last("/messageInfo/msginfoDetail").param("msgInfoId"));
        assertNotNull(findContaining(detail, "加油！"));
        tap(detail.findViewById(R.id.amdk_bottom_btn_review));
        View input = inDialogs(detail, R.id.layout_dialog_moment_publish_review_et_cont);
        ((EditText) input).setText("练得好");
        tap(input.getRootView().findViewById(R.id.layout_dialog_moment_publish_review_btn_submit));
        settle(detail.getWindow().getDecorView(), 500);
        assertEquals("练得好", server.last("/comment/insertCommentNew").param("content"));
        tap(detail.findViewById(R.id.layout_title_btn_right)); // the menu: block, report
        tap(rowOf(inDialogs(detail, "举报")));
        tap(rowOf(inDialogs(detail, "不实信息"))); // the report types from the server
        settle(detail.getWindow().getDecorView(), 500);
        assertEquals("2", server.last("/reporttypes/insertrseportedinfo").param("type"));
        Activity likers = open(detail, R.id.amdk_likes_tv_count);
        assertEquals("m1", server.last("/like/list").param("msgInfoId"));
        assertNotNull(findContaining(likers, "小林"));
    }

    /** Job 43: the report sheet that the system builds anew (a rotation) opens on the rebuilt detail. */
    @Test
    public void reportSheetKeptWhenTheDetailIsRecreated() {
        ActivityController<MomentDetailKtActivity> detail = detailOfTheFeedRow();
        tap(detail.get().findViewById(R.id.layout_title_btn_right));
        tap(rowOf(inDialogs(detail.get(), "举报")));
        settle(detail.get(), 500);
        detail.recreate();
        settle(detail.get(), 500);
        assertNotNull(detail.get().getSupportFragmentManager().findFragmentByTag("ReportUser"));
    }

    /** Job 43: once the author's home has shown and closed its own menu, the detail's menu still shows the detail's items. */
    @Test
    public void detailMenuAfterTheAuthorsMenu() {
        MainActivity main = tab(R.id.am_btm_btn_moments);
        tap(feedRow(main));
        Activity detail = start(main);
        tap(detail.findViewById(R.id.amdk_cont_header_avatar));
        Activity home = start(detail);
        tap(home.findViewById(R.id.layout_title_btn_right));
        assertNotNull(inDialogs(home, "屏蔽"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss(); // closed, and back to the detail
        home.finish();
        tap(detail.findViewById(R.id.layout_title_btn_right));
        assertNotNull(inDialogs(detail, "举报"));
    }

    /** Job 44: the feed's hot topics open the topic square, whose topic opens its moments from the server. */
    @Test
    public void topicSquareAndTopicDetail() {
        MainActivity main = tab(R.id.am_btm_btn_moments);
        Activity square = open(main, R.id.header_moment_home_hot_topic_btn_more);
        assertNotNull(server.last("/topic/pageList"));
        tap(rowOf(findContaining(square, "每日打卡")));
        Activity topic = start(square);
        assertEquals("t1", server.last("/topic/topicMsginfo").param("topicId"));
        assertNotNull(findContaining(topic, "今天练腿"));
    }

    /** Job 45: from the Me tab, one's own home opens the fans (stars) and the block list from the server; removing a block reaches it; (43) its favourites show the server's. */
    @Test
    public void ownHomeStarsBlockListAndFavourites() {
        Activity home = open(tab(R.id.am_btm_btn_self), R.id.layout_fm_user_self_2nd_avatar);
        assertNotNull(server.last("/cuser/homePage"));
        Activity fans = open(home, R.id.amuh_header_info_btn_fans);
        assertNotNull(server.last("/relation/relationList"));
        assertNotNull(findContaining(fans, "小林"));
        Activity blocks = open(home, R.id.layout_title_btn_right);
        tap(blocks.findViewById(R.id.item_moments_block_list_button));
        confirm(blocks);
        assertEquals("b1", server.last("/circleBlacklist/delete").param("bl_Id"));
        assertNotNull(findContaining(open(home, R.id.amuh_header_info_btn_fav_like), "今天练腿")); // job 43: one's favourites and likes
    }

    /** Job 45: when the fans list's request fails (the server answers a bare empty list, which the app refuses), it is asked once and the loading stops. */
    @Test
    public void starsListFailureStopsLoading() throws Exception {
        server.answer("/relation/relationList", "[]");
        try {
            Activity fans = open(open(tab(R.id.am_btm_btn_self), R.id.layout_fm_user_self_2nd_avatar), R.id.amuh_header_info_btn_fans);
            settle(fans.getWindow().getDecorView(), 1000);
            assertEquals(1, server.requests().stream().filter(r -> r.path.equals("/relation/relationList")).count());
            assertNull(findContaining(fans, "正在刷新"));
        } finally {
            server.load(new File(System.getProperty(ClubApiServer.DATA_PROPERTY, "stubs/server"), "data/moments.json"));
        }
    }

    /** Job 46: a message received through the IM stand-in shows in the message box's chat list; its row opens the chat, where a reply shows. */
    @Test
    public void chatFromTheMessageBox() {
        RongIM.getInstance().receiveMessage(Message.obtain("u2", Conversation.ConversationType.PRIVATE, TextMessage.obtain("周六一起练?")));
        Activity box = open(tab(R.id.am_btm_btn_moments), R.id.layout_fm_moments_title_btn_msg);
        TextView last = findContaining(box, "周六一起练?");
        assertNotNull(last);
        ListView list = (ListView) rowOf(last).getParent();
        list.performItemClick(rowOf(last), list.getPositionForView(last), 0);
        Activity chat = start(box);
        assertNotNull(findContaining(chat, "周六一起练?"));
        findEdit(chat.getWindow().getDecorView()).setText("好的");
        tap(findContaining(chat, "发送"));
        settle(chat.getWindow().getDecorView(), 300);
        assertNotNull(findContaining(chat, "好的"));
    }

    /** Job 47: the tab's message button opens the box; its system row shows the messages the server sends; its follower row loads the new followers. */
    @Test
    public void systemMessagesFromTheTab() {
        Activity box = open(tab(R.id.am_btm_btn_moments), R.id.layout_fm_moments_title_btn_msg);
        Activity msgs = open(box, R.id.amb_btn_system);
        assertEquals("3", server.last("/message/listNew").param("msgType"));
        assertNotNull(findContaining(msgs, "您的会员卡将于7天后到期"));
        open(box, R.id.amb_btn_follower); // 新增粉丝 loads its first page on opening
        assertEquals("1", server.last("/message/listNew").param("type"));
    }

    /** Job 41: the moments page (FmSunpigMoments) whose view is destroyed and made again, as a pager or the back stack does, shows its tabs and feed again. */
    @Test
    public void momentsPageShowsItsFeedAgainWhenItsViewIsRebuilt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FmSunpigMoments moments = FmSunpigMoments.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, moments).commitNow();
        moments.setUserVisibleHint(true); // shown, as a pager shows its page
        settle(host, 1500);
        host.getSupportFragmentManager().beginTransaction().detach(moments).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(moments).commitNow();
        settle(host, 1500);
        assertNotNull(((ViewPager) host.findViewById(R.id.layout_fm_moments_view_pager)).getAdapter());
        assertNotNull(findContaining(host, "今天练腿"));
    }

    /** Hands a picker's result back to the screen that opened it. */
    private static void result(Activity to, Activity picker) {
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The view of that id in the dialogs the screen shows. */
    private static View inDialogs(Activity act, int id) {
        settle(act.getWindow().getDecorView(), 800);
        View found = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null) found = d.findViewById(id);
        assertNotNull(found);
        return found;
    }

    /** The text in the dialogs the screen shows. */
    private static View inDialogs(Activity act, String text) {
        settle(act.getWindow().getDecorView(), 800);
        View found = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && findContaining(d.getWindow().getDecorView(), text) != null) found = findContaining(d.getWindow().getDecorView(), text);
        assertNotNull(found);
        return found;
    }

    /** Taps OK in the dialog the screen shows and lets the request answer. */
    private static void confirm(Activity act) {
        settle(act.getWindow().getDecorView(), 200);
        View ok = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing()) ok = find(d.getWindow().getDecorView(), "确定");
        tap(ok);
        settle(act.getWindow().getDecorView(), 500);
    }

    /** The feed row of the server's moment m1. */
    private static View feedRow(MainActivity main) {
        TextView text = findContaining(main, "今天练腿");
        assertNotNull(text);
        return rowOf(text);
    }

    /** The list row (a RecyclerView's or ListView's child) holding a view. */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
    }

    /** Job 43: the comment sheet that the system builds anew (a rotation) still sends its comment on the moment. */
    @Test
    public void commentSheetKeptWhenTheDetailIsRecreated() {
        ActivityController<MomentDetailKtActivity> detail = detailOfTheFeedRow();
        tap(detail.get().findViewById(R.id.amdk_bottom_btn_review));
        settle(detail.get(), 500);
        detail.recreate();
        EditText input = (EditText) inDialogs(detail.get(), R.id.layout_dialog_moment_publish_review_et_cont);
        input.setText("再练一组");
        tap(input.getRootView().findViewById(R.id.layout_dialog_moment_publish_review_btn_submit));
        settle(detail.get(), 500);
        assertEquals("m1", server.last("/comment/insertCommentNew").param("msgInfoId"));
    }

    /** The detail that the feed row of moment m1 opens, built by a controller that can recreate it. */
    private static ActivityController<MomentDetailKtActivity> detailOfTheFeedRow() {
        MainActivity main = tab(R.id.am_btm_btn_moments);
        tap(feedRow(main));
        settle(main, 100);
        ActivityController<MomentDetailKtActivity> detail = Robolectric.buildActivity(MomentDetailKtActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        settle(detail.get(), 1500);
        return detail;
    }
}
