package cn.welviren.club.ui.buy.check;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.welviren.club.R;
import cn.welviren.club.ui.buy.OrderPayCompleteActivity;
import cn.welviren.club.ui.buy.check.coupon.OrderCheckoutSelectCouponActivity;
import cn.welviren.club.ui.home.buy.HomeBuyMoreActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.home.review.CommentsDetailActivity;
import cn.welviren.club.ui.product.coach.LessonDetail_Coach;
import cn.welviren.club.ui.product.tuanke.LessonDetail_Tuanke;
import cn.welviren.club.widget.GzBtmDialogPayView;
import cn.welviren.club.widget.datepicker.DatePickerView;
import server.ClubApiServer;

import static cn.welviren.club.AppTestSupport.find;
import static cn.welviren.club.AppTestSupport.findContaining;
import static cn.welviren.club.AppTestSupport.rowOf;
import static cn.welviren.club.AppTestSupport.screenRule;
import static cn.welviren.club.AppTestSupport.settle;
import static cn.welviren.club.AppTestSupport.signIn;
import static cn.welviren.club.AppTestSupport.tap;
import static cn.welviren.club.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 18 to 20 from the home tab: its group class opens the class detail (the server's lesson, for
 * sale); the detail's buy button opens the checkout with the server's price; its coach's buy button
 * lists the server's coach lessons (18); the coupon picked lowers it (19); paying posts the order, and
 * the Alipay stand-in leaves it unpaid (20).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCheckoutActivityTest {
    private ClubApiServer server;
    @Rule
    public final TestRule rule = screenRule(s -> {
        server = s;
        signIn(s);
    });

    @After
    public void unpaid() {
        PayTask.resultStatus = "6001";
    }

    /** Jobs 18 and 19: the coupon picked on the coupon screen lowers the price. */
    @Test
    public void groupClassBoughtWithACoupon() {
        OrderCheckoutActivity checkout = checkoutFromHome();
        TextView price = checkout.findViewById(R.id.aoc_tv_price);
        checkout.findViewById(R.id.block_checkout_product_sales_container_coupons).performClick();
        Activity coupons = start(checkout, OrderCheckoutSelectCouponActivity.class);
        waitFor(() -> findContaining(coupons, "新人红包") != null);
        rowOf(findContaining(coupons, "新人红包")).performClick();
        coupons.findViewById(R.id.layout_fm_checkout_select_coupon_btn_submit).performClick();
        assertEquals("1", server.last("/coupons/getIsAvailableCoupons").param("type")); // coach and group-class coupons
        shadowOf(checkout).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        waitFor(() -> "¥ 59.00".contentEquals(price.getText())); // 159 - the 100 coupon
    }

    /** Job 18: home tab -> the coach -> his detail -> buy (checked with the server) -> the course list shows the server's coach lesson; job 10: his reviews. */
    @Test
    public void coachLessonListedFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(main, 3000); // laid out: the home list's coach row sits below the group class
        rowOf(find(main.getWindow().getDecorView(), "王教练")).performClick();
        Activity coach = start(main, LessonDetail_Coach.class);
        TextView buy = coach.findViewById(R.id.layout_fm_ld_tuanke_bottom_tv_order_total);
        waitFor(buy::isEnabled);
        buy.performClick();
        Activity list = start(coach, HomeBuyMoreActivity.class);
        waitFor(() -> findContaining(list, "私教体验课") != null);
        assertEquals("S001", server.last("/ldd/member/check_buyProduct").param("storeId"));
        assertEquals("course", server.last("/ldd/product/list").param("productType"));
        assertEquals("CO001", server.last("/ldd/product/list").param("coachId"));
        tap(coach.findViewById(R.id.layout_fm_ld_tuanke_btn_commnt_more)); // job 10: his reviews list the server's review
        Activity reviews = start(coach, CommentsDetailActivity.class);
        waitFor(() -> findContaining(reviews, "教练很专业") != null);
    }

    /** Job 19: home tab -> the card's buy button -> its checkout; 会籍顾问 lists the server's advisers. */
    @Test
    public void cardCheckoutListsTheAdvisers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(main, 3000); // laid out: the home list's card row sits below the coach
        rowOf(find(main.getWindow().getDecorView(), "年卡")).findViewById(R.id.item_fm_home_huiji_btn_buy).performClick();
        Activity checkout = start(main, OrderCheckoutActivity.class);
        checkout.findViewById(R.id.layout_order_checkout_product_mc_card_btn_salers).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_str_wheel_picker) != null);
        assertEquals("王顾问", ((DatePickerView) ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_str_wheel_picker)).getCurrentText());
    }

    /** Job 20: paid with Alipay, whose stand-in answers unpaid: the screen says so and no pay-complete page opens. */
    @Test
    public void alipayUnpaidKeepsTheOrderUnpaid() {
        OrderCheckoutActivity checkout = payWithAlipay();
        waitFor(() -> dialogShows("取消"));
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }

    /** Job 20: only a test sets the Alipay stand-in to paid; then the pay-complete page opens for the order. */
    @Test
    public void paidOpensThePayCompletePage() {
        PayTask.resultStatus = "9000";
        OrderCheckoutActivity checkout = payWithAlipay();
        Activity done = start(checkout, OrderPayCompleteActivity.class);
        assertEquals("V20240001", done.getIntent().getStringExtra("sunpig_pay_order_id"));
    }

    /** Agrees to the purchase notes, picks Alipay in the pay sheet and pays; the order reaches the server. */
    private OrderCheckoutActivity payWithAlipay() {
        OrderCheckoutActivity checkout = checkoutFromHome();
        checkout.findViewById(R.id.layout_order_checkout_product_tv_desc).performClick();
        checkout.findViewById(R.id.aoc_btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GzBtmDialogPayView sheet = (GzBtmDialogPayView) checkout.getSupportFragmentManager().findFragmentByTag("PublishReview");
        assertNotNull(sheet);
        sheet.requireView().findViewById(R.id.rb_zfb).performClick();
        sheet.requireView().findViewById(R.id.tv_pay).performClick();
        waitFor(() -> server.last("/buy/payInfo") != null);
        ClubApiServer.Request order = server.last("/buy/payInfo");
        assertEquals("1", order.param("payType"));
        assertEquals("GC001", order.param("productId"));
        assertEquals("159.0", order.param("payPrice"));
        return checkout;
    }

    /** Home tab -> the group class -> its detail (for sale) -> buy -> the checkout, showing the server's price. */
    private OrderCheckoutActivity checkoutFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> findContaining(main, "燃脂搏击") != null);
        rowOf(findContaining(main, "燃脂搏击")).performClick();
        Activity lesson = start(main, LessonDetail_Tuanke.class);
        TextView order = lesson.findViewById(R.id.layout_fm_ld_tuanke_bottom_btn_order);
        waitFor(() -> "购买".contentEquals(order.getText()));
        assertEquals("燃脂搏击", ((TextView) lesson.findViewById(R.id.layout_fm_ld_tuanke_detail_tv_lesson_name)).getText().toString());
        assertEquals("ST1", server.last("/ldd/course/curriculumDetail").param("styleId"));

        order.performClick();
        OrderCheckoutActivity checkout = (OrderCheckoutActivity) start(lesson, OrderCheckoutActivity.class);
        TextView price = checkout.findViewById(R.id.aoc_tv_price);
        waitFor(() -> "¥ 159.00".contentEquals(price.getText()) && checkout.findViewById(R.id.aoc_btn_pay).isEnabled());
        assertNotNull(server.last("/web/product/detail/course/GC001"));
        return checkout;
    }

    private static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && findContaining(d.getWindow().getDecorView(), text) != null;
    }

    /** Takes the screen that the last tap asked for and starts it. */
    private static Activity start(Activity from, Class<? extends Activity> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Job 20: the pay sheet that the system builds anew (a rotation) shows the same price. */
    @Test
    public void paySheetKeepsItsPriceWhenRecreated() {
        ActivityController<OrderCheckoutActivity> checkout = recreatedAfterTapping(R.id.layout_order_checkout_product_tv_desc, R.id.aoc_btn_pay);
        GzBtmDialogPayView sheet = (GzBtmDialogPayView) checkout.get().getSupportFragmentManager().findFragmentByTag("PublishReview");
        assertEquals("确认支付¥159.00", ((TextView) sheet.requireView().findViewById(R.id.tv_pay)).getText().toString());
    }

    /** Job 19: a checkout built anew (a rotation) while its specification dialog shows comes back with the server's price. */
    @Test
    public void specificationDialogSurvivesARecreation() {
        ActivityController<OrderCheckoutActivity> checkout = recreatedAfterTapping(R.id.layout_order_checkout_product_coach_price_alias_container);
        TextView price = checkout.get().findViewById(R.id.aoc_tv_price);
        waitFor(() -> "¥ 159.00".contentEquals(price.getText()) && checkout.get().findViewById(R.id.aoc_btn_pay).isEnabled());
    }

    /** The home's checkout of the group class, opened again by its intent; taps these views once it has loaded, then builds it anew. */
    private ActivityController<OrderCheckoutActivity> recreatedAfterTapping(int... ids) {
        ActivityController<OrderCheckoutActivity> checkout = Robolectric.buildActivity(OrderCheckoutActivity.class, checkoutFromHome().getIntent()).setup();
        waitFor(() -> checkout.get().findViewById(R.id.aoc_btn_pay).isEnabled());
        for (int id : ids) checkout.get().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        checkout.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return checkout;
    }

}
