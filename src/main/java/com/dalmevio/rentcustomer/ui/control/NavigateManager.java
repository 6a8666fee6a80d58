/*
 * Turns each navigation request in the app into an explicit Android Intent and starts the matching
 * screen, so callers never build intents or extras themselves. Each helper fills in the extra keys
 * its target reads, picks flags or a request code, and calls startActivity or
 * startActivityForResult on the caller's Context, Activity or Fragment. The nested groups cover
 * the map screens, the image-picking flow and chat. The image-picking helpers share state through
 * the launching activity's own intent: a "clazz" extra recorded on entry tells the flow which
 * screen to return to, and the picked images travel under "images".
 */
package com.dalmevio.rentcustomer.ui.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.baidu.mapapi.model.LatLng;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.ui.activity.EALLChatActivity;
import com.dalmevio.rentcustomer.im.ui.activity.EALLChatImagePreviewActivity;
import com.dalmevio.rentcustomer.ui.AppointmentActivity;
import com.dalmevio.rentcustomer.ui.FilterContainerActivity;
import com.dalmevio.rentcustomer.ui.FilterSearchActivity;
import com.dalmevio.rentcustomer.ui.ImagePagerActivity;
import com.dalmevio.rentcustomer.ui.ImagePickActivity;
import com.dalmevio.rentcustomer.ui.ImagePickedActivity;
import com.dalmevio.rentcustomer.ui.ImagePreviewActivity;
import com.dalmevio.rentcustomer.ui.MainFlatActivity;
import com.dalmevio.rentcustomer.ui.MapHouseActivity;
import com.dalmevio.rentcustomer.ui.MapNearbyActivity;
import com.dalmevio.rentcustomer.ui.MapNearbyListActivity;
import com.dalmevio.rentcustomer.ui.MapSelectDistrictActivity;
import com.dalmevio.rentcustomer.ui.NewMainEntryActivity;
import com.dalmevio.rentcustomer.ui.NewStyleLoginActivity;
import com.dalmevio.rentcustomer.ui.RentHouseDetailActivity;
import com.dalmevio.rentcustomer.ui.ShowMapViewActivity;
import com.dalmevio.rentcustomer.ui.SplashActivity;
import com.dalmevio.rentcustomer.ui.activity.AboutActivity;
import com.dalmevio.rentcustomer.ui.activity.AgentValuationActivity;
import com.dalmevio.rentcustomer.ui.activity.CommunityDetailActivity;
import com.dalmevio.rentcustomer.ui.activity.ContactAgentActivity;
import com.dalmevio.rentcustomer.ui.activity.DelegateHouseActivity;
import com.dalmevio.rentcustomer.ui.activity.DelegateHouseListActivity;
import com.dalmevio.rentcustomer.ui.activity.EditAccountInfoActivity;
import com.dalmevio.rentcustomer.ui.activity.MyRentEntrustHouseActivity;
import com.dalmevio.rentcustomer.ui.activity.MyRentHouseActivity;
import com.dalmevio.rentcustomer.ui.activity.MyRentOrderActivity;
import com.dalmevio.rentcustomer.ui.activity.NewProfileActivity;
import com.dalmevio.rentcustomer.ui.activity.NoDisturbActivity;
import com.dalmevio.rentcustomer.ui.activity.PaymentHistoryActivity;
import com.dalmevio.rentcustomer.ui.activity.RentHouseListActivity;
import com.dalmevio.rentcustomer.ui.activity.RentOrderDetailActivity;
import com.dalmevio.rentcustomer.ui.activity.RentRoomFavoriteListActivity;
import com.dalmevio.rentcustomer.ui.activity.ScheduleActivity;
import com.dalmevio.rentcustomer.ui.activity.SetActivity;
import com.dalmevio.rentcustomer.ui.activity.SubwaySelectActivity;
import com.dalmevio.rentcustomer.ui.activity.WishListActivity;
import com.dalmevio.rentcustomer.ui.calculator.CalculatorsActivity;
import com.dalmevio.rentcustomer.ui.calculator.TaxCalculatorActivity;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.views.twoline.entity.Condition;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds only static methods and nested static groups, with no fields, so every call is independent
 * and nothing needs to be set up first.
 */
public class NavigateManager {

    /**
     * With an Activity argument, Java picks this overload over the Context one, so "dialogType" is
     * always stored here, even when it is -1. CLEAR_TOP with SINGLE_TOP brings an existing main
     * screen forward, closing the screens above it, instead of stacking a new copy.
     */
    public static void gotoMainActivity(Activity context, int dialogType) {
        Intent intent = new Intent(context, NewMainEntryActivity.class);
        intent.putExtra("dialogType", dialogType);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Any caller whose argument is not typed as an Activity lands here, and -1 means no dialog:
     * the "dialogType" extra is left out, so the target sees it as absent rather than as -1.
     */
    public static void gotoMainActivity(Context context, int dialogType) {
        Intent intent = new Intent(context, NewMainEntryActivity.class);
        if (dialogType != -1) {
            intent.putExtra("dialogType", dialogType);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Returns to a profile screen already in the back stack by closing everything above it, rather
     * than opening a second profile on top.
     */
    public static void backProfileActivity(Activity context) {
        Intent intent = new Intent(context, NewProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * The receiving screen reads the three values under "user_name", "user_gender" and
     * "user_avatar"; any of them may be null and is passed through unchanged.
     */
    public static void gotoEditAccountInfoActivity(Activity activity, String userName, String userGender, String userAvator) {
        Intent intent = new Intent(activity, EditAccountInfoActivity.class);
        intent.putExtra("user_name", userName);
        intent.putExtra("user_gender", userGender);
        intent.putExtra("user_avatar", userAvator);
        activity.startActivity(intent);
    }

    public static void gotoSplashActivity(Context context) {
        context.startActivity(new Intent(context, SplashActivity.class));
    }

    public static void gotoSchedule(Context context) {
        context.startActivity(new Intent(context, ScheduleActivity.class));
    }

    public static void goToAboutActivity(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    public static void goToSetActivity(Context context) {
        context.startActivity(new Intent(context, SetActivity.class));
    }

    public static void goToSubwaySelectActivity(Context context) {
        context.startActivity(new Intent(context, SubwaySelectActivity.class));
    }

    public static void gotoRentRoomFavoriteListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RentRoomFavoriteListActivity.class));
    }

    public static void gotoWishListActivity(Activity activity){
        activity.startActivity(new Intent(activity, WishListActivity.class));
    }

    /**
     * The slide-in animation must be set right after startActivity, because
     * overridePendingTransition only applies to the transition that was just requested.
     */
    public static void gotoNewProfileActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NewProfileActivity.class));
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.hold_long);
    }

    /**
     * Like the main-screen overload, -1 means no "type" extra is sent.
     */
    public static void goToLoginActivity(Context context, int type) {
        final Intent intent = new Intent(context, NewStyleLoginActivity.class);
        if (type != -1) {
            intent.putExtra("type", type);
        }
        // SINGLE_TOP alone keeps a login screen that is already on top from being opened twice,
        // but it does not clear other screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Sends "actionType" = "restart" so the main screen can tell a restart from a normal entry.
     */
    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, NewMainEntryActivity.class);
        // Without SINGLE_TOP, a standard launch mode target that is already in the stack is
        // finished and recreated, rather than handed the new intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("actionType", "restart");
        context.startActivity(intent);
    }

    public static void gotoRentHouseListActivity(Context context) {
        context.startActivity(new Intent(context, RentHouseListActivity.class));
    }

    /**
     * The result goes back to the caller's onActivityResult under requestCode. "resultCode" always
     * carries the inflate value, while "result" is sent only when an action is given.
     */
    public static void goToLoginActivity(Activity activity, String action, int inflate,
            int requestCode) {
        final Intent intent = new Intent(activity, NewStyleLoginActivity.class);
        if (action != null) {
            intent.putExtra("result", action);
        }
        intent.putExtra("resultCode", inflate);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void gotoRentHouseDetailActivity(Context context, String houseUid) {
        Intent intent = new Intent(context, RentHouseDetailActivity.class);
        intent.putExtra("uid", houseUid);
        context.startActivity(intent);
    }

    /**
     * Uses the fragment's startActivity so the launch goes through the fragment; the fragment must
     * be attached, since getActivity() supplies the Context for the intent.
     */
    public static void gotoHouseBuyDetailActivity(Fragment fragment, String houseUid) {
        Intent intent = new Intent(fragment.getActivity(), RentHouseDetailActivity.class);
        intent.putExtra("uid", houseUid);
        fragment.startActivity(intent);
    }

    public static void gotoDelegateHouseListActivity(Context context) {
        context.startActivity(new Intent(context, DelegateHouseListActivity.class));
    }

    public static void gotoDelegateHouseActivity(Context context) {
        context.startActivity(new Intent(context, DelegateHouseActivity.class));
    }

    public static void gotoCommunityDetailActivity(Activity context, String communityId) {
        Intent intent = new Intent(context, CommunityDetailActivity.class);
        intent.putExtra("community_id", communityId);
        context.startActivity(intent);
    }

    /**
     * The three arguments travel under the keys "app_id", "type" and "is_rate" in that order, and
     * the target reads them by those keys, not by the parameter names.
     */
    public static void gotoValuationAgentActivity(Activity context, String districtId, String regionId, String buildingAreaName) {
        Intent intent = new Intent(context, AgentValuationActivity.class);
        intent.putExtra("app_id", districtId);
        intent.putExtra("type", regionId);
        intent.putExtra("is_rate", buildingAreaName);
        // Request code 20 is how the caller's onActivityResult recognises the reply from this
        // screen.
        context.startActivityForResult(intent, 20);
    }

    public static void gotoSearchActivity(Context context) {
        final Intent intent = new Intent(context, FilterSearchActivity.class);
        intent.putExtra("filterListType", EFilterList.TYPE_HOUSE_RENT);
        context.startActivity(intent);
    }


    /**
     * Opens the search screen in community-picking mode; the chosen result comes back under
     * request code 15.
     */
    public static void gotoSearchActivityForResult(Activity activity){
        final Intent intent=new Intent(activity, FilterSearchActivity.class);
        intent.putExtra("filterListType", EFilterList.TYPE_PICK_COMMUNITY);
        activity.startActivityForResult(intent,15);
    }

    /**
     * Both Condition objects are stored as extras, so Condition must be Serializable or Parcelable
     * for putExtra to accept it. Either may be null.
     */
    public static void gotoSearchHouseListActivity(Context activity, EFilterList filterListType, EFilterList houseType, String actionBarTitle, Condition firstCondition, Condition secondCondition) {
        Intent intent = new Intent(activity, FilterContainerActivity.class);
        intent.putExtra("actionBarTitle", actionBarTitle);
        intent.putExtra("filterListType", filterListType);
        intent.putExtra("houseType", houseType);
        intent.putExtra("firstCondition", firstCondition);
        intent.putExtra("secondCondition", secondCondition);
        activity.startActivity(intent);
    }

    /**
     * Scopes the list to one community through "community_id"; the isFldt flag is not placed in
     * the intent.
     */
    public static void gotoSearchHouseListActivity(Activity activity, EFilterList filterListType, EFilterList houseType, String community_id, String actionBarTitle, boolean isFldt) {
        Intent intent = new Intent(activity, FilterContainerActivity.class);
        intent.putExtra("community_id", community_id);
        intent.putExtra("actionBarTitle", actionBarTitle);
        intent.putExtra("filterListType", filterListType);
        intent.putExtra("houseType", houseType);
        activity.startActivity(intent);
    }
    /**
     * Same as the community list above, plus a fixed "status" extra holding two
     * semicolon-separated status values that the list screen can filter on.
     */
    public static void gotoSearchHouseListSpecialActivity(Activity activity, EFilterList filterListType, EFilterList houseType, String community_id, String actionBarTitle, boolean isFldt) {
        Intent intent = new Intent(activity, FilterContainerActivity.class);
        intent.putExtra("community_id", community_id);
        intent.putExtra("actionBarTitle", actionBarTitle);
        intent.putExtra("filterListType", filterListType);
        intent.putExtra("houseType", houseType);
        intent.putExtra("status","装修中;出租中");
        activity.startActivity(intent);
    }

    /**
     * Here the id argument is stored under "biz_area_id", so the list is scoped to a business area
     * rather than a community.
     */
    public static void gotoSearchHouseListBIZActivity(Activity activity, EFilterList filterListType, EFilterList houseType, String community_id, String actionBarTitle, boolean isFldt) {
        Intent intent = new Intent(activity, FilterContainerActivity.class);
        intent.putExtra("biz_area_id", community_id);
        intent.putExtra("actionBarTitle", actionBarTitle);
        intent.putExtra("filterListType", filterListType);
        intent.putExtra("houseType", houseType);
        activity.startActivity(intent);
    }

    // 合同编号跳转到订单详情页
    public static void goToRentOrderDetailActivity(Context context, String orderId) {
        Intent intent = new Intent(context, RentOrderDetailActivity.class);
        // 租房详情界面
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);

    }

    public static void goToPaymentHistoryActivity(Context context, String orderId) {
        // 支付记录界面
        Intent intent = new Intent(context, PaymentHistoryActivity.class);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    //租房订单
    public static void goToMyRentOrderActivity(Activity activity) {
        final Intent intent = new Intent(activity, MyRentOrderActivity.class);
        activity.startActivity(intent);
    }


    public static void goToMyRentHouseActivity(Activity activity, String rentOrderNumber) {
        final Intent intent = new Intent(activity, MyRentHouseActivity.class);
        intent.putExtra("rentHouseOrderNumber", rentOrderNumber);
        activity.startActivity(intent);
    }


    // 我的委托
    public static void goToMyEntrustHouseActivity(Activity activity) {
        final Intent intent = new Intent(activity, MyRentEntrustHouseActivity.class);
        activity.startActivity(intent);
    }

    public static class MapView {
        public static void gotoMapHouseActivity(Context context) {
            Intent intent = new Intent(context, MapHouseActivity.class);
            context.startActivity(intent);
        }

        /**
         * When the location is null, nothing is started at all, and the caller gets no result
         * callback under request code 11.
         */
        public static void gotoNearbyListActivity(Activity activity, LatLng nowLatlng) {
            Intent intent = new Intent(activity, MapNearbyListActivity.class);
            if (nowLatlng != null) {
                intent.putExtra("latitude", nowLatlng.latitude);
                intent.putExtra("longitude", nowLatlng.longitude);
                activity.startActivityForResult(intent, 11);
            }
        }

        /**
         * The city is required: if it is empty, the method returns before launching, while
         * district, business area and community may be blank.
         */
        public static void gotoMapNearbyActivity(Activity activity, String district,
                String bizArea, String community, String city) {
            Intent intent = new Intent(activity, MapNearbyActivity.class);
            if (IsNullOrEmpty.isEmpty(city)) return;
            intent.putExtra("city", city);
            intent.putExtra("district", district);
            intent.putExtra("community", community);
            intent.putExtra("bizArea", bizArea);
            activity.startActivity(intent);
        }

        /**
         * The picked district and business area come back through onActivityResult with request
         * code 300.
         */
        public static void gotoMapSelectDistrictActivity(Activity activity, String district, String biz) {
            Intent intent = new Intent(activity, MapSelectDistrictActivity.class);
            intent.putExtra("district", district);
            intent.putExtra("biz", biz);
            activity.startActivityForResult(intent, 300);
        }

        /**
         * Request code 444 separates this search result from the other searches that return to the
         * same map activity.
         */
        public static void gotoMapFilterSearchActivity(Activity activity, EFilterList filterListType) {
            Intent intent = new Intent(activity, FilterSearchActivity.class);
            intent.putExtra("filterListType", filterListType);
            activity.startActivityForResult(intent, 444);
        }
    }

    public static void gotoNoDisturb(Context context) {
        Intent intent = new Intent(context, NoDisturbActivity.class);
        context.startActivity(intent);
    }

    /**
     * Hands the string to whatever app handles ACTION_VIEW for the parsed URI, usually a browser.
     * If no app can handle it, startActivity throws ActivityNotFoundException.
     */
    public static void gotoSystemBrowserActivity(Context context, String packing) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(packing);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * Moves between the preview, picked and pick screens. The list of images is passed along at
     * each step, and a recorded "clazz" lets the flow return to the screen that started it.
     */
    public static class ImagePick {
        /**
         * Reuses the current intent through buildPickIntent, so every extra set when the flow
         * began, including "clazz", "maxcount" and "existcount", carries over to the preview.
         */
        public static void gotoImagePreviewActivity(Activity activity, ArrayList<ImageInfoEntity> images) {
            Intent intent = buildPickIntent(activity, ImagePreviewActivity.class, images);

            activity.startActivity(intent);
            // Finishing the current picker screen keeps only one picker screen in the back stack
            // at a time while the user switches between them.
            activity.finish();
        }

        public static void gotoImagePickedActivity(Activity activity,
                ArrayList<ImageInfoEntity> images) {
            Intent intent = buildPickIntent(activity, ImagePickedActivity.class, images);
            activity.startActivity(intent);
            activity.finish();
        }

        public static void gotoImagePickActivity(Activity activity,
                ArrayList<ImageInfoEntity> images) {
            Intent intent = buildPickIntent(activity, ImagePickActivity.class, images);
            activity.startActivity(intent);
            activity.finish();
        }

        /**
         * Same launch as gotoImagePickActivity, but the current activity stays open, so pressing
         * back returns to it.
         */
        public static void gotoImagePickActivityV_Mao(Activity activity,
                ArrayList<ImageInfoEntity> images) {
            Intent intent = buildPickIntent(activity, ImagePickActivity.class, images);
            activity.startActivity(intent);
        }

        /**
         * Ends the flow by reopening the screen recorded in "clazz" with the final image list.
         * CLEAR_TOP with SINGLE_TOP closes the picker screens above it and delivers the intent to
         * the existing instance.
         */
        public static void backFromActivity(Activity activity, ArrayList<ImageInfoEntity> images) {
            // "clazz" is set by buildPickIntentWithOptions when the flow starts and is carried
            // along by buildPickIntent, so this works only inside a flow started through the
            // options variants.
            Class clazz = (Class) activity.getIntent().getSerializableExtra("clazz");
            Intent intent = buildPickIntent(activity, clazz, images);

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }

        /**
         * These options variants start a new flow: they build a fresh intent and leave the caller
         * open, so it can be returned to later.
         */
        public static void gotoImagePickedActivity(Activity activity,
                ArrayList<ImageInfoEntity> mAllPicAdapter, int maxImageNum, int exist, Bundle data) {
            Intent intent = buildPickIntentWithOptions(activity, ImagePickedActivity.class,
                    mAllPicAdapter, maxImageNum, exist, data);
            activity.startActivity(intent);
        }

        public static void gotoImagePickActivity(Activity activity,
                ArrayList<ImageInfoEntity> mAllPicAdapter, int maxImageNum, int exist, Bundle data) {
            Intent intent = buildPickIntentWithOptions(activity, ImagePickActivity.class,
                    mAllPicAdapter, maxImageNum, exist, data);
            activity.startActivity(intent);
        }

        /**
         * Records the caller's class as "clazz" so backFromActivity knows where to return. It also
         * sets the picking limits: "maxcount" is the most images allowed, and "existcount" is how
         * many are already used.
         */
        private static Intent buildPickIntentWithOptions(Activity activity, Class<?> clazz,
                ArrayList<ImageInfoEntity> images, int maxImageNum, int exist, Bundle data) {
            Intent intent = new Intent(activity, clazz);
            // A Class object is Serializable, which is why it can be stored here and read back
            // with getSerializableExtra.
            intent.putExtra("clazz", activity.getClass());
            intent.putExtra("data", data);
            intent.putExtra("maxcount", maxImageNum);
            intent.putExtra("existcount", exist);
            intent.putExtra("images", images);
            return intent;
        }

        /**
         * Unlike the options builder, this one changes the current activity's own intent in place
         * instead of copying it. That is how "clazz", "data" and the limits carry over from screen
         * to screen, with only "images" replaced.
         */
        private static Intent buildPickIntent(Activity activity, Class<?> clazz,
                ArrayList<ImageInfoEntity> images) {
            // Because the same Intent object is reused, the calling activity's getIntent() now
            // points at the new target class as well.
            Intent intent = activity.getIntent();
            intent.setClass(activity, clazz);
            intent.putExtra("images", images);
            return intent;
        }

        /**
         * Starts a single-image pick: a non-null name becomes the only preselected entry, while
         * null starts with an empty selection.
         */
        public static void gotoImagePickActivity(Activity activity, String checkedImageName,
                Bundle bundle) {
            ArrayList<ImageInfoEntity> images = new ArrayList<>();
            if (null != checkedImageName) {
                ImageInfoEntity entity = new ImageInfoEntity();
                entity.setImagePath(checkedImageName);
                images.add(entity);
            }
            // Calls with maxcount 1 and existcount 0, so the target allows one image in total; for
            // example, a preselected name counts as that one choice.
            gotoImagePickActivity(activity, images, 1, 0, bundle);

        }

    }

    /**
     * Four list modes for houses. They are Serializable so a constant can travel as an intent
     * extra.
     */
    public enum HouseListType implements Serializable {
        EVALUATE,
        VISIT,
        APPOINTMENT, MY_APPOINTMENT,
    }

    public static void gotoTaxCalculatorActivity(Context context) {
        Intent intent = new Intent(context, TaxCalculatorActivity.class);
        context.startActivity(intent);
    }

    /**
     * The rent is passed as a double under "amount"; no area or type extras are sent, so the
     * calculator falls back to its own defaults for those.
     */
    public static void gotoCalculator(Context context, double monthRent) {
        Intent intent = new Intent(context, CalculatorsActivity.class);
        intent.putExtra("amount", monthRent);
        context.startActivity(intent);
    }

    /**
     * Adds the area as "familiesArea" and the region string under "type" on top of "amount".
     */
    public static void gotoCalculator(Context context, double monthRent, double area, String region) {
        Intent intent = new Intent(context, CalculatorsActivity.class);
        intent.putExtra("amount", monthRent);
        intent.putExtra("familiesArea", area);
        intent.putExtra("type", region);
        context.startActivity(intent);
    }

    /**
     * Sends the selected house ids as one string under "uids". The result returns with request
     * code 11, the same code the nearby-list map screen uses, so a caller that starts both cannot
     * tell the two apart by code alone.
     */
    public static void gotoAppointmentActivity(Activity activity, String selectedUids) {
        Intent intent = new Intent(activity, AppointmentActivity.class);
        intent.putExtra("uids", selectedUids);
        activity.startActivityForResult(intent, 11);
    }

    public static void gotoShowMap(Context context, String district, String bizArea, String community, String city) {
        Intent intent=new Intent(context,ShowMapViewActivity.class);
        intent.putExtra("city",city);
        intent.putExtra("district",district);
        intent.putExtra("bizArea", bizArea);
        intent.putExtra("community",community);
        context.startActivity(intent);
    }

    /**
     * The agent object is put in the intent as an extra, so AgentInfo must be Serializable or
     * Parcelable. The bottom slide-in animation must follow startActivity immediately to take
     * effect.
     */
    public static void gotoContactAgentActivity(Activity activity, AppointmentScheduleEntity.AgentInfo user) {
        Intent intent = new Intent(activity, ContactAgentActivity.class);
        intent.putExtra("agent", user);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.hold_long);
    }

    public static void gotoFlatActivity(Context context) {
        Intent intent = new Intent(context, MainFlatActivity.class);
        context.startActivity(intent);

    }

    /**
     * The image URLs travel under the key "date" and the starting page under "position"; the pager
     * reads them by those exact keys.
     */
    public static void goToShowImagesViewPagerActivity(Context context, int position,
            ArrayList<String> arrayList) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("date", arrayList);
        context.startActivity(intent);
    }

    /**
     * Every overload opens the same chat screen with the contact under "user_entity" and differs
     * only in which optional extras it adds.
     */
    public static class Chat {
        public static void gotoChat(Context context, UserEntity user) {
            Intent intent = new Intent(context, EALLChatActivity.class);
            intent.putExtra("user_entity", user);
            context.startActivity(intent);
        }

        /**
         * Null event and hid are replaced with empty strings, so the chat screen always receives a
         * string under "extra" and "extra_uid" and never null.
         */
        public static void gotoChat(Context context, UserEntity user, String event, String hid) {
            Intent intent = new Intent(context, EALLChatActivity.class);
            intent.putExtra("user_entity", user);
            // The substitution has to happen before putExtra, since putExtra stores whatever value
            // it is given at that moment.
            if (hid == null) hid = "";
            if (event == null) event = "";

            intent.putExtra("extra", event);
            intent.putExtra("extra_uid", hid);
            context.startActivity(intent);
        }

        /**
         * The code argument is not defaulted: it goes under "extra_hid" as given, null included,
         * while event and hid get the empty-string default.
         */
        public static void gotoChat(Context context, UserEntity user, String event, String hid, String code) {
            Intent intent = new Intent(context, EALLChatActivity.class);
            intent.putExtra("user_entity", user);
            if (hid == null) hid = "";
            if (event == null) event = "";
            intent.putExtra("extra", event);
            intent.putExtra("extra_uid", hid);
            intent.putExtra("extra_hid", code);
            context.startActivity(intent);

        }

        /**
         * Same as the five-argument version, plus a caller-supplied Bundle nested under "bundle"
         * for any further data the chat screen needs.
         */
        public static void gotoChat(Context context, UserEntity user, String event, String hid, String code, Bundle bundle) {
            Intent intent = new Intent(context, EALLChatActivity.class);
            intent.putExtra("user_entity", user);
            if (hid == null) hid = "";
            if (event == null) event = "";
            intent.putExtra("extra", event);
            intent.putExtra("extra_uid", hid);
            intent.putExtra("extra_hid", code);
            intent.putExtra("bundle", bundle);
            context.startActivity(intent);
        }

        /**
         * Skips the event and house extras entirely, so on this path the chat screen finds no
         * "extra" or "extra_uid" keys.
         */
        public static void gotoChat(Context context, UserEntity user, Bundle Bundle) {
            Intent intent = new Intent(context, EALLChatActivity.class);
            intent.putExtra("user_entity", user);
            intent.putExtra("bundle", Bundle);
            context.startActivity(intent);
        }

        /**
         * The caller chooses the request code, so the preview's result is matched in its own
         * onActivityResult.
         */
        public static void gotoChatImagePreview(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, EALLChatImagePreviewActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }

}
