/*
 * Settings screen with entries for no-disturb, rating the app, sharing it, feedback and about.
 * onCreate injects the views and registers this activity as the click listener of all five
 * entries. It then builds and attaches two bottom grid panels, one for picking a market app and
 * one for sharing, and shows the no-disturb entry only when UrlManager.checkToken returns true.
 * The back key and the back image both close an open panel first. The back key stops there, while
 * the back image then finishes the screen.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.AppInfoEntity;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.adapter.EvaluateAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.listener.MarketItemClickListener;
import com.dalmevio.rentcustomer.ui.listener.ShareItemClickListener;
import com.dalmevio.rentcustomer.ui.share.ShareManager;
import com.dalmevio.rentcustomer.ui.share.detail.AppShareImpl;
import com.dalmevio.rentcustomer.ui.share.view.BottomGirdActionView;
import com.dalmevio.rentcustomer.ui.share.view.ShareAdapter;
import com.dalmevio.rentcustomer.util.AppInfoUtil;
import com.dalmevio.rentcustomer.util.TipTool;

import java.util.List;

public class SetActivity extends BaseActivity<SingleControl> implements View.OnClickListener {

    /**
     * Market-picking panel, created in initMarketView and shown or hidden by showMarketDialog,
     * onKeyDown and closeOperation.
     */
    private BottomGirdActionView marketActionView;

    /**
     * Share panel, created in initShareView and shown or hidden by showShareDialog, onKeyDown and
     * closeOperation.
     */
    private BottomGirdActionView shareActionView;

    private ShareAdapter shareAdapter;//自定义分享适配器
    TextView noDisturbText;
    TextView evaluateText;
    TextView shareAppText;
    TextView feedbackText;
    TextView aboutText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press while a panel is showing only hides that panel, checking the market panel
        // first; returning true keeps the activity open. Default back handling runs only when
        // neither panel is showing.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(marketActionView != null && marketActionView.isShow()) {
                marketActionView.hide();
                return true;
            }

            if(shareActionView != null && shareActionView.isShow()) {
                shareActionView.hide();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initView() {
        bindClickListeners();
        initBottomViews();
        // Visibility is decided once, at creation, from the token check.
        noDisturbText.setVisibility(UrlManager.checkToken() ? View.VISIBLE : View.GONE);
    }

    private void initBottomViews() {
        initMarketView();
        initShareView();
    }

    private void initMarketView() {
        marketActionView = new BottomGirdActionView(this, true, getString(R.string.point_select_market));
        marketActionView.attachView();
    }

    private void initShareView() {
        shareActionView = new BottomGirdActionView(this, false, getString(R.string.share), true);
        shareActionView.attachView();
    }

    private void bindClickListeners() {
        noDisturbText.setOnClickListener(this);
        evaluateText.setOnClickListener(this);
        shareAppText.setOnClickListener(this);
        feedbackText.setOnClickListener(this);
        aboutText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the ids match the five entries bound in
        // bindClickListeners.
        switch (v.getId()) {
            case R.id.tv_no_disturb:
                NavigateManager.gotoNoDisturb(SetActivity.this);
                break;
            case R.id.tv_evaluate:
                showMarketDialog();
                break;
            case R.id.tv_share_app:
                showShareDialog();
                break;
            case R.id.tv_feedback:
                // Feedback opens a chat with the UserEntity whose id is the stored value from
                // DefaultSharePrefrence, parsed with Long.valueOf and looked up through findById.
                NavigateManager.Chat.gotoChat
                    (SetActivity.this, UserEntity.findById(UserEntity.class
                        , Long.valueOf(((DefaultSharePrefrence) getSharePrefence(DefaultSharePrefrence.class))
                            .fangshixiong_im())));
                break;
            case R.id.tv_about:
                NavigateManager.goToAboutActivity(this);
                break;
            default:
                break;
        }
    }

    private void showMarketDialog() {
        if(marketActionView != null) {
            // The list is queried again on each tap. When it is empty, a toast appears instead of
            // an empty panel.
            List<AppInfoEntity> entityList = AppInfoUtil.queryAppInfo(this);
            if(entityList.isEmpty()) {
                TipTool.onCreateToastDialog(this, getString(R.string.no_market));
            }else {
                EvaluateAdapter adapter = new EvaluateAdapter(this,entityList);
                marketActionView.show(adapter, new MarketItemClickListener(this));
            }
        }
    }

    private void showShareDialog() {//显示分享对话框
        if(shareActionView != null) {
            // A new ShareManager and adapter are built on each tap, replacing shareAdapter, so the
            // panel always shows freshly filled data.
            ShareManager manager = new ShareManager(this);
            List entityList = manager.fillData();
            shareAdapter = new ShareAdapter<>(this, entityList, new AppShareImpl());
            shareActionView.show(shareAdapter, new ShareItemClickListener());
        }
    }

    public void closeOperation() {
        // Unlike onKeyDown, this hides whichever panels are showing and then always finishes the
        // screen.
        if (marketActionView != null && marketActionView.isShow()) {
            marketActionView.hide();
        }

        if(shareActionView != null && shareActionView.isShow()) {
            shareActionView.hide();
        }
        finish();
    }
}
