/*
 * Shows a community's details: onCreate injects the views, builds four detail sections, wires the
 * back icon, and asks the control for the community named by the intent's community_id extra. When
 * the data arrives, getCommunityDetailCallBack reads it from modelMap and has each section fill
 * itself into the shared container, or closes the screen if nothing came back.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.CommunityDetailEntity;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.views.DetailExpandableTextView;
import com.dalmevio.rentcustomer.views.DetailInfoItemView;
import com.dalmevio.rentcustomer.views.DetailPhotoGalleryView2;
import com.dalmevio.rentcustomer.views.DetailPhotoView;

public class CommunityDetailActivity extends BaseActivity<SingleControl> {

    LinearLayout llContainer;
    ImageView ivBack;
    TextView tvTitle;
    private CommunityDetailEntity communityDetail;
    /**
     * 顶部的图片banner
     */
    private DetailPhotoView photoView;
    private DetailInfoItemView infoItemView;
    private DetailPhotoGalleryView2 photoGalleryView;
    private DetailExpandableTextView expandableTextView;

    /**
     * Called with the field's own value, so the expandable text, which reads this.communityDetail,
     * gets the same entity as the other sections.
     */
    private void fillViews(CommunityDetailEntity communityDetail) {
        photoView.fillView(communityDetail, llContainer);
        expandableTextView.fillView(this.communityDetail, llContainer);
        infoItemView.fillView(communityDetail, llContainer);
        photoGalleryView.fillView(communityDetail, llContainer);
    }

    private void requestDetail() {
        // A missing extra yields null, which is passed on to the control as is.
        String communityId = getIntent().getStringExtra("community_id");
        control.getCommunityDetail(communityId);
    }

    private void initViews() {
        photoView = new DetailPhotoView(CommunityDetailActivity.this, getSupportFragmentManager());
        infoItemView = new DetailInfoItemView(this);
        photoGalleryView = new DetailPhotoGalleryView2(this, getSupportFragmentManager());
        expandableTextView = new DetailExpandableTextView(this, 5);
    }

    private void setupListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommunityDetailActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_detail);
        ButterKnife.inject(this);
        // Sections are created before requestDetail so they exist by the time the callback fills
        // them.
        initViews();
        setupListeners();
        requestDetail();
    }

    public void getCommunityDetailCallBack() {
        communityDetail = (CommunityDetailEntity) modelMap.get(1);
        // A null entity closes the screen instead of leaving it empty, and the return keeps
        // fillViews from running on null data.
        if (communityDetail == null) {
            finish();
            return;
        }
        fillViews(communityDetail);
    }
}
