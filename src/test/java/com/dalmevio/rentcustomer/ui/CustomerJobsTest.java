/*
 * Walks a logged-in customer's jobs through the app's screens against the test server. Each test
 * logs in first, acts on a screen built by Robolectric, waits for the asynchronous result, and
 * checks it on screen or through the ServerBackedTest helpers. The checks use private fields read
 * by reflection or a direct EallApi client, which reads the same account's state from the server
 * without going through a screen. Some tests seed data through that client before opening a
 * screen.
 */
package com.dalmevio.rentcustomer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ServerBackedTest;
import com.dalmevio.rentcustomer.api.EallApi;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.entity.DelegateHouseEntity;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.entity.PaymentHistoryEntity;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.entity.RentHouseListEntity;
import com.dalmevio.rentcustomer.entity.RentOrderDetailEntity;
import com.dalmevio.rentcustomer.entity.RentOrderEntity;
import com.dalmevio.rentcustomer.ui.activity.AgentValuationActivity;
import com.dalmevio.rentcustomer.ui.activity.ContactAgentActivity;
import com.dalmevio.rentcustomer.ui.activity.DelegateHouseActivity;
import com.dalmevio.rentcustomer.ui.activity.DelegateHouseListActivity;
import com.dalmevio.rentcustomer.ui.activity.MyRentHouseActivity;
import com.dalmevio.rentcustomer.ui.activity.MyRentOrderActivity;
import com.dalmevio.rentcustomer.ui.activity.PaymentHistoryActivity;
import com.dalmevio.rentcustomer.ui.activity.RentOrderDetailActivity;
import com.dalmevio.rentcustomer.ui.activity.RentRoomFavoriteListActivity;
import com.dalmevio.rentcustomer.ui.activity.ScheduleActivity;
import com.dalmevio.rentcustomer.ui.activity.WishListActivity;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.widget.CAEditText;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.dalmevio.rentcustomer.widget.CoolEditTextLayout;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What a logged-in customer does with houses and with what he has rented. */
public class CustomerJobsTest extends ServerBackedTest {

    /**
     * Direct API client, built after login in each test, used to seed data and to read back what
     * the screens saved.
     */
    private EallApi api;

    @Before
    public void loginTheCustomer() throws Exception {
        login(CUSTOMER);
        api = new EallApi("", app);
    }

    @Test
    public void houseDetailTogglesFavouriteAndAddsToTheWishList() throws Exception {
        RentHouseDetailActivity detail = houseDetail();
        // The screen updates this same object in place, so waitUntil can poll its favourite flag.
        final RentDetailEntity house = field(detail, "rentDetail");
        assertEquals(0, house.getIs_favorite());
        // the bar lies over the top of the page, on the photos, which have their height
        View favourite = detail.findViewById(R.id.favorite);
        // isShown plus a true getGlobalVisibleRect means the favourite button is actually on
        // screen over the photos.
        assertTrue(favourite.isShown() && favourite.getGlobalVisibleRect(new Rect()));
        assertTrue(detail.findViewById(R.id.images_pager).getHeight() > 0);

        detail.toggleFavorite();
        waitUntil("favourite", () -> house.getIs_favorite() == 1);
        // After the first toggle, the server's favourite list starts with h1002.
        assertEquals("h1002", api.getRentRoomFavorite(1, 20, "0").get(0).getUid());
        // A second toggle reverses the first.
        detail.toggleFavorite();
        waitUntil("no longer favourite", () -> house.getIs_favorite() == 0);

        detail.addWish();
        waitUntil("on the wish list", () -> api.getRentRoomWishList(1, 20, "0").size() == 1);
    }

    @Test
    public void agentOfTheViewingIsCalledThroughAHiddenNumber() throws Exception {
        final ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        // One viewing must be listed before its contact sheet can be opened.
        waitUntil("the viewing", () -> shown(schedule).size() == 1);
        ContactAgentActivity sheet = contactSheet(schedule);
        assertEquals("张伟", ((TextView) sheet.findViewById(R.id.agent_name)).getText().toString());
        tapWord(sheet, "电话");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_rl).performClick();
        waitUntil("the call asked for", sheet::isFinishing);
        // The server recorded exactly one call request, for this customer and agent 1.
        assertEquals("[customer_agent 1]", server.callRequests().toString());
    }

    @Test
    public void appointmentBookedShowsInTheSchedule() throws Exception {
        Calendar day = Calendar.getInstance();
        // A day three days ahead is put into the screen's static selection before the screen is
        // built, as a day picker would.
        day.add(Calendar.DATE, 3);
        AppointmentActivity.selectedYear = day.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the month as 1 to 12.
        AppointmentActivity.selectedMonth = day.get(Calendar.MONTH) + 1;
        AppointmentActivity.selectedDay = day.get(Calendar.DATE);
        AppointmentActivity booking = Robolectric.buildActivity(AppointmentActivity.class,
                new Intent(app, AppointmentActivity.class).putExtra("uids", "h1004,h1005")).setup().get();
        booking.appointment();
        // The confirmation dialog shows that the booking went through.
        waitUntil("the booking confirmed", () -> ShadowDialog.getLatestDialog() != null);
        // the day chosen is not carried over to the next booking
        AppointmentActivity again = Robolectric.buildActivity(AppointmentActivity.class,
                new Intent(app, AppointmentActivity.class).putExtra("uids", "h1006")).setup().get();
        ProgressBarButton book = field(again, "appointmentButton");
        ((View) field(book, "contentLayout")).performClick();
        // The button does not start its progress, so the second screen has no day selected.
        assertFalse(book.isCAN_START_PROGRESS_FLAG());

        final ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        // The new booking joins the one already on the schedule, making two.
        waitUntil("two appointments", () -> shown(schedule).size() == 2);
        AppointmentScheduleEntity booked = (AppointmentScheduleEntity) shown(schedule).get(0);
        assertEquals(0, booked.getStatus());
        assertEquals("全天", booked.getVisit_time_free());
        // The booking keeps both uids passed in, h1004 and h1005, as two houses.
        assertEquals(2, booked.getHouse_list().size());
        // the seeded afternoon viewing shows its time on the 24-hour clock
        BaseListAdapter<?> rows = field(schedule, "adapter");
        // Row 1 is rendered directly from the screen's adapter to read its time text.
        TextView seeded = rows.getView(1, null, new ListView(schedule)).findViewById(R.id.tv_day);
        // The expected time is formatted from the same instant with HH:mm in the JVM's default
        // time zone, so the check matches on any machine.
        assertEquals("下午  " + new SimpleDateFormat("HH:mm").format(new Date(52200000L)), seeded.getText().toString());
    }

    @Test
    public void dayChosenOnAScreenLeftUnbookedIsNotCarriedOver() throws Exception {
        ActivityController<AppointmentActivity> left = Robolectric.buildActivity(AppointmentActivity.class,
                new Intent(app, AppointmentActivity.class).putExtra("uids", "h1006")).setup();
        // The static day is set while the first screen is open, and that screen is then destroyed
        // without booking.
        AppointmentActivity.selectedYear = 2030;
        AppointmentActivity.selectedMonth = 1;
        AppointmentActivity.selectedDay = 10;
        left.pause().stop().destroy();
        AppointmentActivity again = Robolectric.buildActivity(AppointmentActivity.class,
                new Intent(app, AppointmentActivity.class).putExtra("uids", "h1006")).setup().get();
        ProgressBarButton book = field(again, "appointmentButton");
        ((View) field(book, "contentLayout")).performClick();
        // The new screen still has no day selected, so that day was dropped.
        assertFalse(book.isCAN_START_PROGRESS_FLAG());
    }

    @Test
    public void favouriteSwipedAwayLeavesTheList() throws Exception {
        // Seeded through the API before the screen opens, so its first load already shows it.
        api.addRentHouseFavorite("h1002");
        final RentRoomFavoriteListActivity favourites =
                Robolectric.buildActivity(RentRoomFavoriteListActivity.class).setup().get();
        waitUntil("the favourite", () -> shown(favourites).size() == 1);
        // Waiting lets both loads finish, so neither can land after the removal and refill the
        // list.
        waitForControls(); // onCreate and onResume both load the list
        // Menu item 0 on row 0 removes the favourite.
        favourites.onMenuItemClick(0, null, 0);
        waitUntil("the list emptied", () -> shown(favourites).isEmpty());
        assertTrue(api.getRentRoomFavorite(1, 20, "0").isEmpty());
    }

    @Test
    public void wishListShowsWishesAndSwipeRemovesOne() throws Exception {
        api.addRentRoomToWishList("h1002");
        api.addRentRoomToWishList("h1003");
        final WishListActivity wishes = Robolectric.buildActivity(WishListActivity.class).setup().get();
        waitUntil("the wishes", () -> shown(wishes).size() == 2);
        // The list puts the newest wish first, so h1003, added second, leads.
        assertEquals("h1003", ((RentHouseListEntity) shown(wishes).get(0)).getUid());
        // Ticking the first row's box puts its count into the booking button label.
        wishes.swipeMenuListView.getChildAt(0).findViewById(R.id.iv_choice).performClick();
        assertEquals("预约看房(1)", ((TextView) field(wishes, "addWish")).getText().toString());
        // Removing row 0, the ticked h1003, also drops it from the wishes to book, so the label
        // loses its count.
        wishes.onMenuItemClick(0, null, 0);
        waitUntil("one wish left", () -> shown(wishes).size() == 1);
        // the wish swiped away is no longer among those to book
        assertEquals("预约看房", ((TextView) field(wishes, "addWish")).getText().toString());
        assertEquals("h1002", api.getRentRoomWishList(1, 20, "0").get(0).getUid());
    }

    @Test
    public void wishListScrolledToItsEndLoadsTheNextPageOfWishes() throws Exception {
        // 1001 to 1024 is 24 houses, less the three skipped, giving 21 wishes.
        for (int i = 1001; i <= 1024; i++) {
            if (i != 1009 && i != 1013 && i != 1018) { // the three no longer for rent
                api.addRentRoomToWishList("h" + i);
            }
        }
        final WishListActivity wishes = Robolectric.buildActivity(WishListActivity.class).setup().get();
        // The first page holds 20 of the 21.
        waitUntil("the first page", () -> shown(wishes).size() == 20);
        // A scroll reporting first item 0, 21 visible of 21 total counts as the end of the list,
        // and the idle state that follows triggers the next page.
        wishes.onScroll(wishes.swipeMenuListView, 0, 21, 21);
        wishes.onScrollStateChanged(wishes.swipeMenuListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil("the second page", () -> shown(wishes).size() == 21);
        // Newest first, so h1001, added first, is last at index 20.
        assertEquals("h1001", ((RentHouseListEntity) shown(wishes).get(20)).getUid());
    }

    @Test
    public void entrustedHouseShowsInTheEntrustList() throws Exception {
        DelegateHouseActivity entrust = Robolectric.buildActivity(DelegateHouseActivity.class).setup().get();
        // the community is picked in the search, which then offers communities only
        ((View) field(field(entrust, "areaInput"), "hintView")).performClick();
        // Searching "学府" and taking the first hit picks the community 学府家园 checked below.
        pickFirstFound(entrust, "学府");
        ((CoolEditTextLayout) field(entrust, "roomInput")).setDefaultInputValue("3", "1");
        ((CAEditText) field(entrust, "priceInput")).setText("8800");
        // The customer is logged in, so this submits instead of opening the login screen.
        entrust.loginOrSubmit();
        // The confirmation dialog is recognized by its confirm button.
        waitUntil("the entrustment confirmed", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_rl) != null);

        final DelegateHouseListActivity list = Robolectric.buildActivity(DelegateHouseListActivity.class).setup().get();
        // The new entrustment appears first in a list of two.
        waitUntil("the entrusted houses", () -> shown(list).size() == 2);
        DelegateHouseEntity newest = (DelegateHouseEntity) shown(list).get(0);
        assertEquals("学府家园", newest.getCommunity());
        assertEquals("3", newest.getRoom_number());
        assertEquals("8800", newest.getRent_price());
    }

    @Test
    public void ordersListAndTheUnsignedOnesDetailAsksForACall() throws Exception {
        final MyRentOrderActivity orders = Robolectric.buildActivity(MyRentOrderActivity.class).setup().get();
        // The orders list is a fragment held in a private field, read by reflection.
        final Fragment list = field(orders, "fragment");
        waitUntil("the orders", () -> shown(list).size() == 2);
        assertNull(orders.getSupportActionBar());
        // The fragment's own title bar is hidden; the activity's title text shows instead.
        assertFalse(((ChowTitleBar) list.getView().findViewById(R.id.title_bar)).isShown());
        assertEquals("租房订单", ((TextView) orders.findViewById(R.id.tv_title)).getText().toString());
        RentOrderEntity newest = (RentOrderEntity) shown(list).get(0);
        assertEquals("RO202506002", newest.getOrder_number());

        final RentOrderDetailActivity detail = Robolectric.buildActivity(RentOrderDetailActivity.class,
                new Intent(app, RentOrderDetailActivity.class).putExtra("orderId", newest.getId())).setup().get();
        waitUntil("the order", () -> field(detail, "orderDetail") != null);
        RentOrderDetailEntity order = field(detail, "orderDetail");
        assertEquals(0, order.getStatus());
        // The order carries two fee entries.
        assertEquals(2, order.getFee_info().size());
        detail.onClickCallListener();
        // The call request is recorded on the server as "order o2".
        waitUntil("the call asked for", () -> server.callRequests().contains("order o2"));
    }

    @Test
    public void rentedHouseShowsTheNextInstalmentAndItsPaymentHistory() throws Exception {
        final MyRentHouseActivity rented = Robolectric.buildActivity(MyRentHouseActivity.class,
                new Intent(app, MyRentHouseActivity.class).putExtra("rentHouseOrderNumber", "2")).setup().get();
        final Fragment list = field(rented, "fragment");
        waitUntil("the rented house", () -> shown(list).size() == 1);
        MyRentHouseEntity house = (MyRentHouseEntity) shown(list).get(0);
        // Four instalments are done, and the first repayment entry is the next one, instalment 5.
        assertEquals("4", house.getContract_info().getStage_done());
        assertEquals("5", house.getContract_info().getRepaymentHistory().get(0).getInstallment());

        final PaymentHistoryActivity history = Robolectric.buildActivity(PaymentHistoryActivity.class,
                new Intent(app, PaymentHistoryActivity.class).putExtra("id", house.getRoom_id() + "")).setup().get();
        waitUntil("the paid instalments", () -> shown(history).size() == 4);
        // The four paid instalments are listed newest first.
        assertEquals("4", ((PaymentHistoryEntity) shown(history).get(0)).getInstallment());
    }

    @Test
    public void rentedHousesOnlyBankDealPhotoOpensThePager() throws Exception {
        final MyRentHouseActivity rented = Robolectric.buildActivity(MyRentHouseActivity.class,
                new Intent(app, MyRentHouseActivity.class).putExtra("rentHouseOrderNumber", "2")).setup().get();
        // The gallery view exists only once the house has loaded.
        waitUntil("the photo", () -> rented.findViewById(R.id.rent_entrust_iv_gallery) != null);
        rented.findViewById(R.id.rent_entrust_iv_gallery).performClick();
        Intent pager = shadowOf(rented).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        List<?> urls = (List<?>) pager.getSerializableExtra("date");
        assertEquals(1, urls.size());
        // The pager receives exactly one URL, the bank deal photo.
        assertTrue(urls.get(0).toString().endsWith("/images/deal_5001_1"));
    }

    @Test
    public void agentIsRatedAfterTheViewing() throws Exception {
        final AgentValuationActivity rate = Robolectric.buildActivity(AgentValuationActivity.class,
                new Intent(app, AgentValuationActivity.class).putExtra("app_id", "1")
                        .putExtra("type", AgentValuationActivity.APPOINTMENT_TYPE).putExtra("is_rate", "0"))
                .setup().get();
        ((RatingBar) field(rate, "rbCommentAttitude")).setRating(5);
        ((RatingBar) field(rate, "rbCommentExperience")).setRating(4);
        ((RatingBar) field(rate, "rbCommentTrust")).setRating(3);
        // submitComment is private, so it is called by reflection after the three ratings are set.
        Method submit = AgentValuationActivity.class.getDeclaredMethod("submitComment");
        submit.setAccessible(true);
        submit.invoke(rate);
        waitUntil("the rating saved", rate::isFinishing);
        // The trust rating of 3 is saved as the appointment's honest score.
        assertEquals(3, api.getRentAppointmentRate("1").getHonest());
    }
}
