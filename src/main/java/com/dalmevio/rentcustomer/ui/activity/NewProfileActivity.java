/*
 * Shows the signed-in user's avatar and greeting, animates them in, and offers close, edit profile
 * and log out. onCreate binds views, hides the avatar, builds the image options and then calls
 * loadUserInfo, which onNewIntent repeats so a reused instance refreshes. The entrance runs as a
 * chain: the name and bottom panel fade in, then the avatar scales in with a bounce, then the
 * close icon rotates upright. Closing plays the opposite rotation and finishes only when it ends,
 * and finish adds a slide-out transition. exit asks for confirmation before calling
 * control.logout, and LogoutCallBack holds the steps that follow a logout.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.interfaces.IMInterfaces;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.LoginControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.ServiceUtil;
import com.dalmevio.rentcustomer.util.StringUtils;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class NewProfileActivity extends BaseActivity<LoginControl> {
    /**
     * Package-visible so the injector in the same package can assign and clear these fields.
     */
    ImageView ivClose;
    CircleImageView profileImage;
    TextView tvAccountName;
    LinearLayout llTopContent;
    Button btnEditInfo;
    Button btnExit;
    LinearLayout llBottomContent;
    RelativeLayout rlContent;
    LinearLayout llContainer;

    /**
     * Built in onCreate before loadUserInfo runs, because every displayImage call passes it.
     */
    private DisplayImageOptions displayOptions;

    /**
     * The avatar starts hidden so the scale animation in playEntranceAnimation reveals it from
     * zero size.
     */
    private void hideProfileImage() {
        profileImage.setVisibility(View.GONE);
    }

    private void playEntranceAnimation() {
        // A single AlphaAnimation is shared by the name text and the bottom panel, so both fade
        // from transparent to opaque over the same 500 ms, and setFillAfter keeps them opaque
        // afterwards.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        tvAccountName.startAnimation(alphaAnimation);
        llBottomContent.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Scales the avatar from 0 to full size around its own center (pivot 0.5 on both
                // axes) in 500 ms, and the BounceInterpolator makes it settle with bounces.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(500);
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setInterpolator(new BounceInterpolator());
                // Visibility is restored just before the scale starts, so the avatar hidden in
                // onCreate appears at zero size rather than popping in.
                profileImage.setVisibility(View.VISIBLE);
                tvAccountName.setVisibility(View.VISIBLE);
                profileImage.startAnimation(scaleAnimation);
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Turns the close icon from 90 degrees back to 0 about its center in 300
                        // ms, the reverse of the rotation that close plays.
                        RotateAnimation rotateAnimation = new RotateAnimation(90.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setDuration(300);
                        rotateAnimation.setFillAfter(true);
                        rotateAnimation.setInterpolator(new AccelerateInterpolator());
                        ivClose.startAnimation(rotateAnimation);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Uses a 200 ms fade-in and memory and disk caching, and shows the default head drawable while
     * loading, for an empty URI and on failure, so the avatar slot always has an image.
     */
    private void buildDisplayOptions() {
        displayOptions = new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(200)).cacheInMemory(true).cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_user_head)
                .showImageForEmptyUri(R.drawable.default_user_head)
                .showImageOnFail(R.drawable.default_user_head).build();
    }

    private void loadUserInfo() {
        // The avatar URL comes from the account preferences; an empty URL shows the default head
        // because of displayOptions.
        ImageLoader.getInstance().displayImage(getSharePrefence(AccountSharePreference.class).user_avatar(), profileImage, displayOptions);
        // The user name comes first and the hello string is appended after it.
        StringBuffer stringBuffer = new StringBuffer(StringUtils.getUserNameFromAccountSharePreference(this));
        tvAccountName.setText(stringBuffer.append(getString(R.string.new_profile_account_hello)).toString());

        // Runs on every load, so the entrance animation also replays after onNewIntent.
        playEntranceAnimation();
    }

    /**
     * 退出登录的回调
     */
    public void LogoutCallBack() {
        // Shows a tip and sets the avatar-update flag in the account preferences. It starts the
        // disconnect service only when the implicit action resolves to an explicit intent; a null
        // result skips that start. It then logs in to IM with the stored IM credentials and
        // returns to the main screen.
        TipTool.onCreateTip(this, getString(R.string.new_prifile_exit));
        getSharePrefence(AccountSharePreference.class).updateAvatar(true);
        Intent intent = ServiceUtil.createExplicitFromImplicitIntent(this, new Intent("com.dalmevio.rentcustomer.action.DISCONNECT"));
        if (intent != null) {
            startService(intent);
        }

        IMInterfaces.login(this,
                getSharePrefence(AccountSharePreference.class).IMCurrentAccount(),
                getSharePrefence(AccountSharePreference.class).IMCurrentPass());
        // The main screen is started before finish, so the user lands there; finish also plays
        // this screen's slide-out transition.
        NavigateManager.startMainActivity(this);
        finish();
    }

    public void close() {
        // Rotates the close icon from 0 to 90 degrees about its center in 300 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        ivClose.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // finish waits until the rotation ends so the animation is seen; calling it at
                // once would cut the animation off.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void editInfo() {
        // Logs the click under an event key before navigating.
        onEvent(this, "click_personal_change_avatar");
        // Passes the current name, gender and avatar from the account preferences to the edit
        // screen.
        NavigateManager.gotoEditAccountInfoActivity(this, getSharePrefence(AccountSharePreference.class).user_name(),
                getSharePrefence(AccountSharePreference.class).user_gender(),
                getSharePrefence(AccountSharePreference.class).user_avatar());
    }

    public void exit() {
        onEvent(this, "click_personal_log_out");
        // control.logout runs only inside the confirm listener, so the dialog has to be confirmed
        // before any logout starts.
        TipDialog.onWarningDialog(this, getString(R.string.new_profile_exit_dialog_title), getString(R.string.new_profile_exit_dialog_tips), getString(R.string.new_profile_exit_dialog_exit), new TipDialog.SureListener() {
            @Override
            public void onClick(View v) {
                control.logout(NewProfileActivity.this);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this pair replaces the default exit: hold_long for the screen
        // being shown again and slide_bottom_out for this one.
        overridePendingTransition(R.anim.hold_long, R.anim.slide_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_profile);
        // Views have to be bound before hideProfileImage and loadUserInfo touch them.
        ButterKnife.inject(this);

        hideProfileImage();
        // Has to come before loadUserInfo, which passes displayOptions to the image loader.
        buildDisplayOptions();
        loadUserInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity receives a new intent instead of being recreated, the user data and
        // the entrance animation are refreshed.
        loadUserInfo();
    }
}
