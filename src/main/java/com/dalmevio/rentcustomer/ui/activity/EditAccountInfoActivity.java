/*
 * Lets the user edit their name, gender and avatar, starting from values passed as intent extras,
 * and sends the edited values through the LoginControl's updateProfile. onCreate sets the layout,
 * injects the views, builds the avatar display options and then fills the form. gender and
 * avatarPath hold the current choices; the radio clicks change gender, and picked images arriving
 * through onNewIntent change avatarPath. Saving starts from either the title bar's right button or
 * the save menu item, both of which reject a blank name, and updateProfileCallBack closes the
 * screen afterwards.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.LoginControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.KeyBoardUtil;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class EditAccountInfoActivity extends BaseActivity<LoginControl> {


    ImageView avatarImage;

    EditText nickNameEdit;

    ImageButton takePhotoButton;

    RadioButton manRadio;

    RadioButton womanRadio;

    RadioGroup sexGroup;

    TextView tipText1;

    TextView tipText2;

    ScrollView rootScrollView;

    ChowTitleBar titleBar;

    /**
     * Holds "M", "F" or "N"; the radios can only set "M" or "F", so "N" lasts only while neither
     * radio is clicked.
     */
    private String gender = "M";

    /**
     * Starts as the user_avatar extra, which may be null, and becomes a local file path once an
     * image is picked.
     */
    private String avatarPath = "";

    private void setupContent() {
        titleBar.setParentActivity(this);
        titleBar.setListener(new ChowTitleBar.OnClickTitleBar() {
            @Override
            public void onClickLeft() {
                EditAccountInfoActivity.this.finish();
            }

            @Override
            public void onClickRight() {
                // Trimming means a name made only of spaces counts as empty and shows the toast
                // instead of saving.
                if ("".equals(nickNameEdit.getText().toString().trim())) {
                    TipTool.onCreateToastDialog(EditAccountInfoActivity.this, "请输入您的姓名");
                } else {
                    control.updateProfile(nickNameEdit.getText().toString().trim(), gender, avatarPath);
                }
            }
        });
        tipText1.setVisibility(View.GONE);
        tipText2.setVisibility(View.GONE);
        nickNameEdit.setText(getIntent().getStringExtra("user_name"));
        // Expects a user_name extra; its length puts the cursor after the last character.
        nickNameEdit.setSelection(getIntent().getStringExtra("user_name").length());
        if (!(getIntent().getStringExtra("user_avatar") == null || "".equals(getIntent().getStringExtra("user_avatar")))) {
            ImageLoader.getInstance().displayImage(getIntent().getStringExtra("user_avatar"), avatarImage, avatarOptions);
        }
        // Any gender other than "F" or "M", including a missing extra, leaves both radios
        // unchecked and records "N".
        if ("F".equals(getIntent().getStringExtra("user_gender"))) {
            womanRadio.setChecked(true);
            this.gender = "F";
        } else if ("M".equals(getIntent().getStringExtra("user_gender"))) {
            manRadio.setChecked(true);
            this.gender = "M";
        } else {
            this.gender = "N";
        }
        this.avatarPath = getIntent().getStringExtra("user_avatar");
    }

    private void setupTouchHideKeyboard() {
        rootScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtil.hideKeyboard(EditAccountInfoActivity.this);
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls
                // after the keyboard is hidden.
                return false;
            }
        });
    }

    public void onAvatarClick() {
        NavigateManager.ImagePick.gotoImagePickActivity(EditAccountInfoActivity.this, null, null);
    }

    /**
     * Built in onCreate before setupContent, which needs it to display the starting avatar.
     */
    private DisplayImageOptions avatarOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registestep3);
        initActionBar(true, R.string.edit_info);
        // Must come before setupTouchHideKeyboard and setupContent, which both dereference
        // injected views.
        ButterKnife.inject(this);
        setupTouchHideKeyboard();
        // The default head drawable is shown while loading, for an empty address and on failure;
        // loaded images fade in over 200 ms and are cached in memory and on disc.
        avatarOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(200))
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_head)
                .showImageForEmptyUri(R.drawable.default_head)
                .showImageOnFail(R.drawable.default_head)
                .build();
        setupContent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to this running instance may carry an "images" list; only its first
        // entry is used, and a missing or empty list leaves the avatar unchanged.
        ArrayList<ImageInfoEntity> images = (ArrayList<ImageInfoEntity>) intent.getSerializableExtra("images");
        if (images != null && images.size() > 0) {
            ImageInfoEntity entity = images.get(0);
            avatarPath = entity.getImagePath();
            ImageLoader.getInstance().displayImage("file://" + avatarPath, avatarImage, avatarOptions);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Leave directly when nothing was changed, otherwise ask for confirmation
                if (nickNameEdit.getText().toString().equals(getIntent().getStringExtra("user_name")) && gender.equals(getIntent().getStringExtra("user_gender").toString()) && (avatarPath == null || "".equals(avatarPath) || avatarPath.equals(getIntent().getStringExtra("user_avatar")))) {
                    EditAccountInfoActivity.this.finish();
                } else {
                    TipDialog.onWarningDialog(EditAccountInfoActivity.this);
                }
                break;
            case R.id.menu_save:
                if ("".equals(nickNameEdit.getText().toString().trim())) {
                    TipTool.onCreateToastDialog(this, "请输入您的姓名");
                } else {
                    control.updateProfile(nickNameEdit.getText().toString().trim(), gender, avatarPath);
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    public void onRbManCheck() {
        gender = "M";
    }

    public void onRbWomanCheck() {
        gender = "F";
    }

    /**
     * Shows a success tip, returns to the profile screen and finishes this activity.
     */
    public void updateProfileCallBack() {
        TipTool.onCreateTip(this, "修改成功");
        NavigateManager.backProfileActivity(EditAccountInfoActivity.this);
        EditAccountInfoActivity.this.finish();
    }
}
