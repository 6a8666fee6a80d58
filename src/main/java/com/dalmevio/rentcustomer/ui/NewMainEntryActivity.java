/*
 * Main screen with three tabs. Home and chat are fragments in one container, picked up by tag
 * after recreation or created on the first selectTab, and "mine" is a view of the same layout
 * toggled with them. onCreate wires the tab and mine-entry clicks, shows home, then applies the
 * launching intent; onNewIntent applies later intents the same way. Mine entries other than login
 * and settings go through loginFilter to onLoginSuccess, and "my rented house" first asks
 * PageControl for the order list, whose getData callbacks open the screen with the order count.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.PageControl;
import com.dalmevio.rentcustomer.ui.fragment.MainChatFragment;
import com.dalmevio.rentcustomer.ui.fragment.RentHouseMainFragment;

import java.util.List;

/**
 * Main screen: a bottom bar switches between the home list, the chat list and "mine", the list of
 * the user's own screens. "dialogType" (a tab index, -1 for none) picks the tab to show; a chat
 * notification ("from" = "chat") shows the chat tab and, for "goto" = "chat", opens that chat.
 */
public class NewMainEntryActivity extends BaseActivity<PageControl> implements View.OnClickListener {
    /**
     * The tab numbers index tabViews; home and chat also index tabFragments and FRAGMENT_TAGS, and
     * TAB_MINE has no fragment.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CHAT = 1;
    public static final int TAB_MINE = 2;

    /**
     * Tags let the fragment manager return the fragments it restored, so they are not added a
     * second time.
     */
    private static final String[] FRAGMENT_TAGS = {"home", "chat"};

    private final Fragment[] tabFragments = new Fragment[2];
    private TextView[] tabViews;
    private TextView unreadBadge;
    private View mineView;
    /**
     * Starting at -1 keeps the first selectTab(TAB_HOME) from being skipped by the same-tab check.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_main_entry);
        tabViews = new TextView[]{(TextView) findViewById(R.id.screen_tab_home),
                (TextView) findViewById(R.id.screen_tab_chat), (TextView) findViewById(R.id.screen_tab_mine)};
        for (TextView tab : tabViews) {
            tab.setOnClickListener(this);
        }
        unreadBadge = (TextView) findViewById(R.id.screen_tab_chat_badge);
        mineView = findViewById(R.id.screen_main_mine);
        int[] mineEntries = {R.id.screen_mine_login, R.id.screen_mine_profile, R.id.screen_mine_favorite,
                R.id.screen_mine_wish, R.id.screen_mine_schedule, R.id.screen_mine_orders,
                R.id.screen_mine_entrust, R.id.screen_mine_rent_house, R.id.screen_mine_settings};
        for (int id : mineEntries) {
            findViewById(id).setOnClickListener(this);
        }
        // After recreation the fragments are already in the manager; picking them up here stops
        // selectTab from adding duplicates.
        for (int i = 0; i < FRAGMENT_TAGS.length; i++) {
            tabFragments[i] = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAGS[i]);
        }
        // Home is shown first so both fragments exist before handleIntent may switch to another
        // tab.
        selectTab(TAB_HOME);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent rather than the one that started the
        // screen.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login state can change on other screens, so the login and profile entries are swapped
        // again on every resume.
        boolean loggedIn = UrlManager.checkToken();
        findViewById(R.id.screen_mine_login).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        findViewById(R.id.screen_mine_profile).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    private void handleIntent(Intent intent) {
        // The checks run in order and the last selectTab wins: "restart" with dialogType 2 ends on
        // mine.
        if ("restart".equals(intent.getStringExtra("actionType"))) {
            selectTab(TAB_HOME);
        }
        int dialogType = intent.getIntExtra("dialogType", -1);
        // Only 0 to 2 switch tabs; the default -1 and any other value leave the tab as it is.
        if (dialogType >= 0 && dialogType < tabViews.length) {
            selectTab(dialogType);
        }
        // A chat notification overrides any tab chosen above.
        if ("chat".equals(intent.getStringExtra("from"))) {
            selectTab(TAB_CHAT);
            if ("chat".equals(intent.getStringExtra("goto"))) {
                NavigateManager.Chat.gotoChat(this, (UserEntity) intent.getSerializableExtra("user_entity"));
            }
        }
    }

    /**
     * Home and chat are fragments, both added at the first call (the chat list keeps the tab's
     * unread count from the start) and then shown or hidden; "mine" is a view of this screen.
     */
    public void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabFragments.length; i++) {
            if (tabFragments[i] == null) {
                // Index 0 becomes the home fragment and index 1 the chat fragment, matching
                // FRAGMENT_TAGS.
                tabFragments[i] = i == TAB_HOME ? new RentHouseMainFragment() : new MainChatFragment();
                transaction.add(R.id.screen_main_container, tabFragments[i], FRAGMENT_TAGS[i]);
            }
            if (i == tab) {
                transaction.show(tabFragments[i]);
            } else {
                transaction.hide(tabFragments[i]);
            }
        }
        // Allows the commit even after the state is saved, where commit would throw, at the cost
        // that this change can be lost on restore.
        transaction.commitAllowingStateLoss();
        if (tab == TAB_CHAT) {
            // show and hide do not change a fragment's user-visible hint, so the chat fragment is
            // told directly when its tab opens.
            tabFragments[TAB_CHAT].setUserVisibleHint(true);
        }
        // For TAB_MINE no fragment index matches, so both fragments were hidden above and only the
        // mine view shows.
        mineView.setVisibility(tab == TAB_MINE ? View.VISIBLE : View.GONE);
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == tab);
        }
        currentTab = tab;
    }

    /**
     * Shows the number of unread chat messages on the chat tab; 0 hides it.
     */
    public void dealWithUnreadChatCount(int count) {
        // The text is set even for 0, while the badge is hidden.
        unreadBadge.setText(String.valueOf(count));
        unreadBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.screen_tab_home:
                selectTab(TAB_HOME);
                break;
            case R.id.screen_tab_chat:
                selectTab(TAB_CHAT);
                break;
            case R.id.screen_tab_mine:
                selectTab(TAB_MINE);
                break;
            case R.id.screen_mine_login:
                NavigateManager.goToLoginActivity(this, -1);
                break;
            case R.id.screen_mine_settings:
                NavigateManager.goToSetActivity(this);
                break;
            default:
                // The user's own screens need a login first; loginFilter opens it when there is no
                // token and otherwise calls onLoginSuccess with the entry's id.
                loginFilter(v.getId(), null);
                break;
        }
    }

    @Override
    protected void onLoginSuccess(int requestCode, Bundle bundle) {
        switch (requestCode) {
            // The request codes are the entry view ids that onClick passed to loginFilter.
            case R.id.screen_mine_profile:
                NavigateManager.gotoNewProfileActivity(this);
                break;
            case R.id.screen_mine_favorite:
                NavigateManager.gotoRentRoomFavoriteListActivity(this);
                break;
            case R.id.screen_mine_wish:
                NavigateManager.gotoWishListActivity(this);
                break;
            case R.id.screen_mine_schedule:
                NavigateManager.gotoSchedule(this);
                break;
            case R.id.screen_mine_orders:
                NavigateManager.goToMyRentOrderActivity(this);
                break;
            case R.id.screen_mine_entrust:
                NavigateManager.goToMyEntrustHouseActivity(this);
                break;
            case R.id.screen_mine_rent_house:
                // My rented house links to the orders only when there are some, so their count is
                // fetched first; the callbacks below open the screen.
                control.getRentOrderList();
                break;
        }
    }

    /**
     * The count is handed on as a string.
     */
    private void openMyRentHouse(int orderCount) {
        NavigateManager.goToMyRentHouseActivity(this, String.valueOf(orderCount));
    }

    public void getDataAdequate() {
        // The order list the control stored is counted, a null list counting as 0.
        List list = modelMap.getList(new ModelMap.GInteger(1));
        openMyRentHouse(list == null ? 0 : list.size());
    }

    public void getDataInadequate() {
        // A partial page is treated like a full one: whatever orders arrived are counted.
        getDataAdequate();
    }

    public void getDataEmpty() {
        // No orders and a failed request both still open the screen, with 0 orders, so the tap
        // always leads somewhere.
        openMyRentHouse(0);
    }

    public void getDataFail() {
        openMyRentHouse(0);
    }

    /**
     * Nothing left to do here; the other callbacks already opened the screen.
     */
    public void getDataComplete() {
    }
}
