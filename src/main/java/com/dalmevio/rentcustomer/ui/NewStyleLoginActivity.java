/*
 * Drives a login screen where the user enters a phone number, an image captcha and a password or
 * code, then logs in through the controller. onCreate injects the views, registers the activity as
 * text watcher and touch/editor listener, and requests the first captcha image. Every edit re-runs
 * afterTextChanged, which enables the verify-code and login buttons from the field contents and
 * the countdown state. sendVerifyCode starts a ChangeNumberThread countdown and then asks the
 * controller for a code, whose result is stored in verifyCode. login needs that stored verify key.
 * The controller reports back through the *CallBack methods, and failures reset the captcha and
 * the countdown.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AccountVerifyCode;
import com.dalmevio.rentcustomer.im.interfaces.IMInterfaces;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.ui.control.LoginControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.KeyBoardUtil;
import com.dalmevio.rentcustomer.util.ServiceUtil;
import com.dalmevio.rentcustomer.util.TelephoneNumUtil;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewStyleLoginActivity extends BaseActivity<LoginControl> implements
        TextWatcher, View.OnKeyListener, View.OnTouchListener, TextView.OnEditorActionListener {
    /**
     * The view fields are package-private so the view injector in this package can assign them.
     */
    ImageView closeImage;// 关闭登录框按钮
    EditText accountEdit;// 账号输入框
    EditText passwordEdit;// 密码输入框
    LinearLayout middleLayout;// 中间布局
    RelativeLayout contentLayout;// 登录和注册在一起的容器
    TextView versionText;// 显示版本
    TextView companyText;// 显示企业信息
    TextView phoneText;// 显示电话号码

    LinearLayout bottomLayout;// 底部布局
    RelativeLayout containerLayout;// 浏览和登录注册切换容器
    ScrollView scrollContainer;// 浏览和登录注册切换容器

    Button verifyCodeButton;// 获取验证码控件
    EditText imageCodeEdit;// 图片验证码输入框
    ImageView imageCodeView;// 图片验证码

    ProgressBarButton loginButton;// 登录按钮

    /**
     * Set from the "type" extra only on successful login and passed to the main activity.
     */
    private int targetType; // 跳转的目标类型
    private int resultCode;

    /**
     * Stays null until getVerifyCodeCallBack runs; login refuses to proceed until it holds a
     * non-empty verify key.
     */
    private AccountVerifyCode verifyCode;

    /**
     * Created in onCreate; afterTextChanged and resetVerifyCode dereference it, so they rely on
     * onCreate having finished.
     */
    private ChangeNumberThread changeNumberThread;
    /**
     * Memory and disc caching are both off, and one placeholder covers loading, empty URI and
     * failure.
     */
    private DisplayImageOptions imageOptions;

    /**
     * Registers this activity as text watcher on the three input fields, so any edit to them
     * re-runs afterTextChanged. A touch on the scroll view hides the keyboard, and Done on the
     * password field triggers login.
     */
    private void setUpListeners() {
        KeyBoardUtil.showKeyboard(accountEdit);
        scrollContainer.setOnTouchListener(this);
        accountEdit.addTextChangedListener(this);
        imageCodeEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
        passwordEdit.setOnEditorActionListener(this);
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false)
                .cacheOnDisc(false).showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null).build();
    }

    // 初始化登录按钮
    private void initLoginButton() {
        loginButton.setBackGroundImg(R.drawable.selector_new_login_shape);
        loginButton.setShowString("登录", "登录", "登录", "登录");
        // Status -1 with the progress flag false starts the button disabled; afterTextChanged
        // switches it to 0 and true once all three fields have text.
        loginButton.setStatus(-1);
        loginButton.setmButtonOnClickCallBack(new MyLoginButtonCallBack());
        loginButton.setCAN_START_PROGRESS_FLAG(false);
    }

    class MyLoginButtonCallBack implements
            ProgressBarButton.ButtonOnClickCallBack {
        @Override
        public void onClickCallBack() {
            // Clicks are ignored unless afterTextChanged has set the flag, i.e. account, password
            // and image code are all non-empty.
            if (loginButton.isCAN_START_PROGRESS_FLAG()) {
                login();
            }
        }
    }

    private void createChangeNumberThread() {
        changeNumberThread = new ChangeNumberThread();
    }

    private void resetVerifyCode() {
        // Fetches a fresh captcha image so the user can retry after a failed send or login.
        control.sendImageVerify();

        verifyCodeButton.setEnabled(true);
        verifyCodeButton.setText(getString(R.string.new_login_get_verify_code));
        // Removing any pending run() and restoring 60 ends a running countdown and leaves the
        // counter idle, so the next request starts a full countdown.
        messageProxy.removeCallBack(changeNumberThread);
        changeNumberThread.secondsLeft = 60;
    }

    /**
     * Formats versionName into the footer text; if the package lookup throws, the text is left as
     * laid out.
     */
    private void showVersion() {
        PackageManager packageManager = getPackageManager();

        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ex) {
        }

        if (packageInfo != null) {
            versionText.setText(String.format(
                    getString(R.string.user_bottom_tip1), packageInfo.versionName));
        }
    }

    /**
     * The second block below sets the verify button on every call, so its state ends up enabled
     * only when account and trimmed image code are non-empty and no countdown is running. For
     * example, with secondsLeft at 45 the button stays disabled whatever is typed.
     */
    @Override
    public void afterTextChanged(Editable arg0) {
        // 控制获取验证码按钮是否可点击
        if (!changeNumberThread.isChanging()) {
            if (IsNullOrEmpty.isEmpty(accountEdit.getText().toString().trim())
                    || IsNullOrEmpty.isEmpty(imageCodeEdit.getText().toString().trim())) {
                verifyCodeButton.setEnabled(false);
            } else {
                verifyCodeButton.setEnabled(true);
            }
        }

        // 控制获取验证码按钮是否可点击
        if (IsNullOrEmpty.isEmpty(accountEdit.getText().toString().trim())
                || IsNullOrEmpty.isEmpty(imageCodeEdit.getText().toString().trim())) {
            verifyCodeButton.setEnabled(false);
        } else if (!changeNumberThread.isChanging()) {
            verifyCodeButton.setEnabled(true);
        } else {
            verifyCodeButton.setEnabled(false);
        }

        // 控制登录按钮是否可以点击
        if (!IsNullOrEmpty.isEmpty(accountEdit.getText().toString().trim())
                && !IsNullOrEmpty.isEmpty(passwordEdit.getText().toString()
                .trim()) && !IsNullOrEmpty.isEmpty(imageCodeEdit.getText().toString().trim())) {
            loginButton.setCAN_START_PROGRESS_FLAG(true);
            loginButton.setStatus(0);
        } else {
            loginButton.setCAN_START_PROGRESS_FLAG(false);
            loginButton.setStatus(-1);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }

    // 打电话
    public void callUp() {
        // The number is read once when the dialog opens; confirming starts an ACTION_CALL intent
        // with a "tel:" URI built from it.
        final String phoneNumber = phoneText.getText().toString();
        TipDialog.onWarningDialog(this, getString(R.string.new_login_now_call_up_title),
                getString(R.string.new_login_phone_tip_title_now_register),
                getString(R.string.new_login_now_call_up),
                new TipDialog.SureListener() {
                    @Override
                    public void onClick(View v) {
                        if (phoneNumber != null) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                            startActivity(intent);
                        }
                    }
                });
    }

    // 关闭登录面板
    public void close() {
        finish();
    }

    public void getVerifyCodeCallBack() {
        // Reads the controller's model entry 1 as the verify-code result; login later sends its
        // verify key.
        verifyCode = (AccountVerifyCode) control.get(1);
        TipTool.onCreateToastDialog(this,
                getString(R.string.new_login_send_very_code_success));

    }

    public void getVerifyCodeFailedCallBack() {
        resetVerifyCode();
    }

    // 校验手机号和验证码key后登录
    public void login() {
        // Checks run in order: phone format, then presence of a verify key, and only then the
        // controller login. Both the login button callback and the Done action arrive here.
        if (TelephoneNumUtil.isValideMobile(this, accountEdit.getText().toString().trim()).isValide()) {
            KeyBoardUtil.hideKeyboard(this);
            if(verifyCode!=null&& !IsNullOrEmpty.isEmpty(verifyCode.getVerify_key())){
                control.newLogin(accountEdit.getText().toString().trim(), passwordEdit.getText().toString().toString().trim(), verifyCode.getVerify_key());
            }else{
                TipTool.onCreateToastDialog(this, getString(R.string.new_login_invalid_code));
            }
        } else {
            TipTool.onCreateToastDialog(this, getString(R.string.new_login_correct_phone));
        }
    }

    public void newLoginFailedCallBack() {
        resetVerifyCode();
    }

    public void newLoginSuccessCallBack() {
        // 注冊到IM
        Intent service = ServiceUtil.createExplicitFromImplicitIntent(this, new Intent("com.dalmevio.rentcustomer.action.DISCONNECT"));
        if (service != null) {
            startService(service);
        }

        IMInterfaces.login(this, ((AccountSharePreference) getSharePrefence(AccountSharePreference.class)).IMCurrentAccount(), ((AccountSharePreference) getSharePrefence(AccountSharePreference.class)).IMCurrentPass());

        // Routing: a "type" extra other than -1 (e.g. 2) finishes and opens the main activity with
        // that type. A "type" of -1 falls through. A non-empty "result" extra returns resultCode
        // from the "resultCode" extra, or 9 if it is absent. Otherwise the activity simply
        // finishes.
        if (this.getIntent().hasExtra("type")
                && this.getIntent().getIntExtra("type", 1) != -1) {
            targetType = this.getIntent().getIntExtra("type", -1);
            finish();
            NavigateManager.gotoMainActivity(this, targetType);
        } else if (getIntent().hasExtra("result") && !IsNullOrEmpty.isEmpty(getIntent().getStringExtra("result"))) {
            resultCode = getIntent().getIntExtra("resultCode", 9);
            setResult(resultCode, null);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, and inject must run before setUpListeners, which
        // uses the injected fields.
        setContentView(R.layout.activity_new_style_login);
        ButterKnife.inject(this);
        setUpListeners();
        control.sendImageVerify();

        createChangeNumberThread();
        showVersion();
        initLoginButton();

    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick so it cannot update the button after the activity is
        // gone.
        messageProxy.removeCallBack(changeNumberThread);
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            login();
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        // Only the key-down of Enter triggers login and is consumed; every other key passes
        // through.
        if (KeyEvent.KEYCODE_ENTER == keyCode
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            login();
            result = true;
        }
        return result;
    }



    public void onReceived(String message) {
        // A non-empty message fills the password field and locks it from editing. The cursor moves
        // to the end and the keyboard is hidden; an empty message changes nothing.
        if (!IsNullOrEmpty.isEmpty(message)) {
            passwordEdit.setText(message);
            passwordEdit.setEnabled(false);
            passwordEdit.setSelection(message.length());
            KeyBoardUtil.hideKeyboard(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        KeyBoardUtil.hideKeyboard(this);
        // Returning false lets the scroll view still handle the touch after the keyboard is
        // hidden.
        return false;
    }

    public void sendImageVerify(){
        control.sendImageVerify();
    }

    public void sendImageVerifyCallBack(){
        // Model entry 1 is read as an image URL and loaded into the captcha view with the uncached
        // options.
        String imageInfo = (String) modelMap.get(1);
        ImageLoader.getInstance().displayImage(imageInfo, imageCodeView,imageOptions);
    }

    public void sendVerifyCode() {
        if (TelephoneNumUtil.isValideMobile(this, accountEdit.getText().toString().trim()).isValide()) {
            // The first countdown tick runs at once, disabling the button and showing 60. The
            // request follows after a delay of 1000, sending the trimmed account and the image
            // code as typed.
            messageProxy.postRunnable(changeNumberThread);
            messageProxy.postRunnableDelay(new Runnable() {

                @Override
                public void run() {
                    KeyBoardUtil.hideKeyboard(NewStyleLoginActivity.this);
                    control.sendVerifyCode(accountEdit.getText().toString()
                            .trim(),imageCodeEdit.getText().toString());

                }
            }, 1000);

        } else {
            // An invalid phone number only shows a toast; no countdown starts and nothing is sent.
            TipTool.onCreateToastDialog(this,
                    getString(R.string.new_login_correct_phone));
        }
    }


    // 定时器，验证码获取倒计时刷新视图
    private class ChangeNumberThread implements Runnable {
        /**
         * 60 means idle, 1 to 59 means counting down, and 0 means the last second has been shown
         * and the next tick will reset to 60.
         */
        private int secondsLeft = 60;

        public String getVerifyCodeValue(boolean isRunning) {
            String value = "";
            if (!isRunning) {
                value = getString(R.string.new_login_get_verify_code);
            } else {
                // The post-decrement shows the current value and then lowers it; at 60 the label
                // shows 60 and secondsLeft becomes 59.
                value = String.format(
                        getString(R.string.new_login_retry_verify_code),
                        secondsLeft--);
            }

            return value;
        }

        public boolean isChanging() {
            // False both at 60 before the first tick and at 0, so afterTextChanged may re-enable
            // the button in either state.
            return secondsLeft > 0 && secondsLeft < 60;
        }

        @Override
        public void run() {
            // Each tick disables the button, shows the remaining seconds and reposts itself after
            // 1000. Starting from 60, the labels run 60 down to 1; the following tick finds 0,
            // restores 60 and the default label, and re-enables the button.
            if (secondsLeft > 0) {
                verifyCodeButton.setEnabled(false);
                verifyCodeButton.setText(getVerifyCodeValue(true));
                messageProxy.postRunnableDelay(this, 1000);
            } else {
                secondsLeft = 60;
                verifyCodeButton.setEnabled(true);
                verifyCodeButton.setText(getVerifyCodeValue(false));
            }
        }

    }

}
