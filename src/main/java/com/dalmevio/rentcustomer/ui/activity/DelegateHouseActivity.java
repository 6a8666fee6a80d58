/*
 * Lets a customer offer a house for rent by entering community, rooms and price, and first logs
 * the customer in by phone number and verify code when no token is stored. onCreate reads the
 * token state into loggedIn, and that flag decides the form. Logged-in users see their account and
 * can submit at once. Other users see the middle layout, with watchers on the image-code and
 * password inputs and a countdown on the verify-code button. The submit button runs loginOrSubmit;
 * for a new user that calls newLogin, and newLoginSuccessCallBack then submits the house.
 * LoginControl results come back through the public *CallBack methods, which read their data from
 * modelMap.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.AccountVerifyCode;
import com.dalmevio.rentcustomer.im.interfaces.IMInterfaces;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.LoginControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.KeyBoardUtil;
import com.dalmevio.rentcustomer.util.ServiceUtil;
import com.dalmevio.rentcustomer.util.TelephoneNumUtil;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.CAEditText;
import com.dalmevio.rentcustomer.widget.CAEditTextHint;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.dalmevio.rentcustomer.widget.CoolEditTextLayout;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DelegateHouseActivity extends BaseActivity<LoginControl> implements TextWatcher, View.OnTouchListener {
    /**
     * Built only in setupTextWatchers, which runs only on the logged-out path; it is used to
     * display the image code.
     */
    private DisplayImageOptions imageOptions;
    ChowTitleBar titleBar;
    CAEditTextHint areaInput;
    CoolEditTextLayout roomInput;
    CAEditText priceInput;
    EditText accountInput;
    EditText imageCodeInput;
    ImageView imageCodeView;
    EditText passwordInput;
    Button verifyCodeButton;
    /**
     * Created only for logged-out users. The watchers that call afterTextChanged, which uses this
     * field, are registered in the same branch.
     */
    private ChangeNumberThread changeNumberThread;
    ProgressBarButton submitButton;
    LinearLayout middleLayout;
    CAEditTextHint accountAlreadyInput;
    TextView seeYourHousesView;
    /**
     * Set by getVerifyCodeCallBack. loginOrSubmit refuses to log in until this holds a non-empty
     * verify key.
     */
    private AccountVerifyCode verifyCode;
    /**
     * Read from UrlManager.checkToken in onCreate and set to true after a successful login; it
     * chooses both the form layout and the submit path.
     */
    private boolean loggedIn = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 15 with RESULT_OK and non-null data is handled. Its "community_name"
        // extra becomes the area field's hint text, which validateInput and submitHouse later read
        // as the community.
        switch (requestCode) {
            case 15:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String area = data.getStringExtra("community_name");
                        areaInput.setHintText(area);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initSubmitButton() {
        submitButton.setShowString(getResources().getString(R.string.prograss_bar_submit_str),
                getResources().getString(R.string.prograss_bar_submit_str),
                getResources().getString(R.string.prograss_bar_submiting_string), "");
        // Status 0 is used when a token exists and -1 otherwise; afterTextChanged switches between
        // the same two values as the login fields fill.
        if (loggedIn) {
            submitButton.setStatus(0);
        } else {
            submitButton.setStatus(-1);
        }
        // Clicks are routed to loginOrSubmit through this callback rather than through a plain
        // click listener.
        submitButton.setmButtonOnClickCallBack(new MyPrograssbarBtnCallBack());
    }

    private void setupViews() {
        accountInput.clearFocus();
        imageCodeInput.clearFocus();
        passwordInput.clearFocus();
        areaInput.setHintClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.gotoSearchActivityForResult(DelegateHouseActivity.this);
            }
        });
        if (loggedIn) {
            // A logged-in user skips the login fields and sees only the stored account, passed
            // through makePhoneNumberSafe and made unselectable. The control is then asked whether
            // the user already has delegated houses.
            middleLayout.setVisibility(View.GONE);
            accountAlreadyInput.setVisibility(View.VISIBLE);
            accountAlreadyInput.setHintText(FormatUtil.makePhoneNumberSafe(
                    getSharePrefence(AccountSharePreference.class).account()));
            accountAlreadyInput.setDisabledSelectNo();
            control.getCustomerSubmitHouseSize();
        } else {
            // Logged-out users start at submit status -1, with a fresh image code, the countdown
            // runnable and the text watchers.
            submitButton.setStatus(-1);
            control.sendImageVerify();
            accountAlreadyInput.setVisibility(View.GONE);
            middleLayout.setVisibility(View.VISIBLE);
            createCountdownThread();
            setupTextWatchers();
        }
    }

    private void setupTitleBar() {
        titleBar.setParentActivity(this);
    }

    private void setupTextWatchers() {
        imageCodeInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);
        // Memory and disc caching are off, so each display of an image-code URL loads it again.
        // The default image shows while loading, for an empty URL and on failure.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false).cacheOnDisc(false)
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null).build();
    }

    private void createCountdownThread() {
        changeNumberThread = new ChangeNumberThread();
    }

    /**
     * Checks run in order and stop at the first failure: empty community hint, room text still
     * equal to the house_hall default, then empty price. Each failure shows a tip and clears
     * CAN_START_PROGRESS_FLAG on the submit button. For example, with a community set but the room
     * untouched, only the room tip appears.
     */
    private boolean validateInput() {
        boolean result = false;
        if ("".equals(areaInput.getHintText())) {
            TipTool.onCreateTip(this, getString(R.string.please_enter_community), TipTool.Status.WRONG);
            submitButton.setCAN_START_PROGRESS_FLAG(false);
        } else if (getString(R.string.house_hall).equals(roomInput.getOverInputText())) {
            TipTool.onCreateTip(this, getString(R.string.please_enter_room), TipTool.Status.WRONG);
            submitButton.setCAN_START_PROGRESS_FLAG(false);
        } else if ("".equals(priceInput.getText())) {
            TipTool.onCreateTip(this, getString(R.string.please_enter_price), TipTool.Status.WRONG);
            submitButton.setCAN_START_PROGRESS_FLAG(false);
        } else {
            result = true;
        }
        return result;
    }

    private void submitHouse() {
        // Sets the progress flag back to true, because a failed validateInput may have cleared it.
        submitButton.setCAN_START_PROGRESS_FLAG(true);
        String area = areaInput.getHintText();
        String roomNo = roomInput.getFirstInputText();
        String hallNo = roomInput.getSecondInputText();
        String price = priceInput.getText();
        KeyBoardUtil.hideKeyboard(DelegateHouseActivity.this);
        control.customerSubmitHouse(area, roomNo, hallNo, price);
    }

    /**
     * Called after a failed verify-code request or a failed login. It requests a new image code
     * and restores the verify-code button to its default text and enabled state.
     */
    private void resetVerifyCode() {
        control.sendImageVerify();
        verifyCodeButton.setEnabled(true);
        verifyCodeButton.setText(getString(R.string.new_login_get_verify_code));
        // Removing any pending tick and restoring 60 ends the countdown, so the next code request
        // starts a full one.
        messageProxy.removeCallBack(changeNumberThread);
        changeNumberThread.remainingSeconds = 60;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For a logged-in user this sets 0 first, but the last block below overrides it based on
        // the three login fields.
        if (loggedIn) {
            submitButton.setStatus(0);
        }
        // While the countdown runs the button is left alone; otherwise it is enabled only when
        // both account and image code are non-empty.
        if (!changeNumberThread.isChanging()) {
            if ((!IsNullOrEmpty.isEmpty(accountInput.getText().toString().trim())) &&
                    (!IsNullOrEmpty.isEmpty(imageCodeInput.getText().toString().trim()))) {
                verifyCodeButton.setEnabled(true);
            } else {
                verifyCodeButton.setEnabled(false);
            }
        }
        // This block sets the final enabled state: enabled only with a non-empty account and image
        // code and no running countdown.
        if (IsNullOrEmpty.isEmpty(accountInput.getText().toString().trim())
                || IsNullOrEmpty.isEmpty(imageCodeInput.getText().toString().trim())) {
            verifyCodeButton.setEnabled(false);
        } else {
            if (!changeNumberThread.isChanging()) {
                verifyCodeButton.setEnabled(true);
            } else {
                verifyCodeButton.setEnabled(false);
            }
        }
        // Submit gets status 0 only when account, password and image code are all non-empty after
        // trimming. For example, a blank password with the other two filled gives -1.
        if ((!IsNullOrEmpty.isEmpty(accountInput.getText().toString().trim())) &&
                (!IsNullOrEmpty.isEmpty(passwordInput.getText().toString().trim())) &&
                (!IsNullOrEmpty.isEmpty(imageCodeInput.getText().toString().trim()))) {
            submitButton.setStatus(0);
        } else {
            submitButton.setStatus(-1);
        }
    }

    public void sendImageVerify() {
        control.sendImageVerify();
    }

    public void sendImageVerifyCallBack() {
        String imageUrl = (String) modelMap.get(1);
        ImageLoader.getInstance().displayImage(imageUrl, imageCodeView, imageOptions);
    }

    public void sendVerifyCode() {
        // Only a phone number that TelephoneNumUtil accepts starts the countdown. Otherwise a
        // toast asks for a correct number and nothing is sent.
        if (TelephoneNumUtil.isValideMobile(this, accountInput.getText().toString().trim()).isValide()) {
            // The countdown's first tick runs at once and locks the button; the request itself is
            // posted 1000 ms later.
            messageProxy.postRunnable(changeNumberThread);
            messageProxy.postRunnableDelay(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtil.hideKeyboard(DelegateHouseActivity.this);
                    control.sendVerifyCode(accountInput.getText().toString().trim(),
                            imageCodeInput.getText().toString());
                }
            }, 1000);
        } else {
            TipTool.onCreateToastDialog(this, getString(R.string.new_login_correct_phone));
        }
    }

    public void getVerifyCodeCallBack() {
        // Entry 1 here holds the AccountVerifyCode whose verify key loginOrSubmit needs for
        // newLogin.
        verifyCode = (AccountVerifyCode) modelMap.get(1);
        TipTool.onCreateToastDialog(this, getString(R.string.new_login_send_very_code_success));
    }

    public void getVerifyCodeFailedCallBack() {
        resetVerifyCode();
    }

    public void getCustomerSubmitHouseSizeCallBack() {
        // The "hasEntrust" entry is unboxed to a boolean; when it is true, the link to the user's
        // delegated houses is shown.
        if ((boolean) modelMap.get("hasEntrust")) {
            seeYourHousesView.setVisibility(View.VISIBLE);
        } else {
            seeYourHousesView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void gotoYourHouses() {
        NavigateManager.goToMyEntrustHouseActivity(this);
    }

    public void loginOrSubmit() {
        // A logged-in user only needs valid house fields. A new user also needs a valid phone
        // number and a verify key from an earlier getVerifyCodeCallBack before newLogin runs. The
        // house itself is submitted later, from newLoginSuccessCallBack.
        if (loggedIn) {
            if (validateInput()) {
                submitHouse();
            }
        } else {
            if (validateInput()) {
                if (TelephoneNumUtil.isValideMobile(this, accountInput.getText().toString().trim()).isValide()) {
                    KeyBoardUtil.hideKeyboard(DelegateHouseActivity.this);
                    if (verifyCode == null || IsNullOrEmpty.isEmpty(verifyCode.getVerify_key())) {
                        TipTool.onCreateToastDialog(this, getString(R.string.new_login_invalid_code));
                    } else {
                        control.newLogin(accountInput.getText().toString().trim(),
                                passwordInput.getText().toString().toString().trim(), verifyCode.getVerify_key());
                    }
                } else {
                    TipTool.onCreateToastDialog(this, getString(R.string.new_login_correct_phone));
                }
            }
        }
    }

    public void customerSubmitHouseCallBack() {
        // The dialog has no cancel option; confirming opens the delegated-houses list and closes
        // this screen.
        TipDialog.onOKDialogNoCancel(DelegateHouseActivity.this, getString(R.string.delegate_success_hint),
                getString(R.string.delegate_success), getString(R.string.bt_know), new TipDialog.SureListener() {
                    @Override
                    public void onClick(View v) {
                        NavigateManager.goToMyEntrustHouseActivity(DelegateHouseActivity.this);
                        finish();
                    }
                });
    }

    public void customerSubmitHouseFailedCallBack() {
        TipTool.onCreateTip(DelegateHouseActivity.this, getString(R.string.delegate_failed), TipTool.Status.WRONG);
    }

    public void newLoginSuccessCallBack() {
        // The disconnect action is turned into an explicit intent, and the service is started only
        // when that conversion returns non-null.
        Intent serviceIntent = ServiceUtil.createExplicitFromImplicitIntent(this,
                new Intent("com.dalmevio.rentcustomer.action.DISCONNECT"));
        if (serviceIntent != null) {
            startService(serviceIntent);
        }
        IMInterfaces.login(this, getSharePrefence(AccountSharePreference.class).IMCurrentAccount(),
                getSharePrefence(AccountSharePreference.class).IMCurrentPass());
        // loggedIn is set before submitHouse. validateInput already passed in loginOrSubmit, so
        // the house is sent without a second check.
        loggedIn = true;
        submitHouse();
    }

    public void newLoginFailedCallBack() {
        resetVerifyCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delegate_house_activity);
        // Views are bound right after setContentView. loggedIn is read before initSubmitButton and
        // setupViews because both branch on it.
        ButterKnife.inject(this);
        loggedIn = UrlManager.checkToken();
        setupTitleBar();
        initSubmitButton();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending countdown tick keeps it from touching the button after the activity
        // is destroyed.
        messageProxy.removeCallBack(changeNumberThread);
        super.onDestroy();
    }

    class MyPrograssbarBtnCallBack implements ProgressBarButton.ButtonOnClickCallBack {
        public void onClickCallBack() {
            loginOrSubmit();
        }
    }

    private class ChangeNumberThread implements Runnable {
        /**
         * Counts down from 60 to 0. Values 1 to 59 mean a countdown is running, 60 means idle, and
         * 0 marks the gap between the last tick and the reset.
         */
        private int remainingSeconds = 60;

        /**
         * With changing set to true, this also decrements remainingSeconds after formatting it, so
         * each call advances the countdown by one.
         */
        public String getVerifyCodeValue(boolean changing) {
            if (changing) {
                return String.format(getString(R.string.new_login_retry_verify_code), remainingSeconds--);
            } else {
                return getString(R.string.new_login_get_verify_code);
            }
        }

        public boolean isChanging() {
            // Both ends are excluded: at 60 nothing has ticked yet, and at 0 the reset run is
            // still pending.
            return remainingSeconds > 0 && remainingSeconds < 60;
        }

        @Override
        public void run() {
            // Each run shows the current value and reposts itself after 1000 ms. For example, at 1
            // it shows 1 and drops to 0; one second later the else branch restores 60, enables the
            // button and shows the default text.
            if (remainingSeconds > 0) {
                verifyCodeButton.setEnabled(false);
                verifyCodeButton.setText(getVerifyCodeValue(true));
                messageProxy.postRunnableDelay(this, 1000);
            } else {
                remainingSeconds = 60;
                verifyCodeButton.setEnabled(true);
                verifyCodeButton.setText(getVerifyCodeValue(false));
            }
        }
    }
}
