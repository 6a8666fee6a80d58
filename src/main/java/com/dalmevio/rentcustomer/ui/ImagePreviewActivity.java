/*
 * Previews the images chosen in the picker in the pager that ImagePagerActivity sets up, with a
 * row offering to return to picking or to finish with the same list.
 */
package com.dalmevio.rentcustomer.ui;

import android.os.Bundle;
import android.view.View;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

import java.util.ArrayList;

/**
 * Pages through the chosen images ("images"). "继续选择" returns to the picker with them; "完成"
 * hands them back to the screen that opened the picking.
 */
public class ImagePreviewActivity extends BaseActivity<BaseControl> implements View.OnClickListener {
    private ArrayList<ImageInfoEntity> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_image_pager);
        getSupportActionBar().hide();
        // The list is kept so that both buttons pass it on unchanged; nothing is removed here.
        images = (ArrayList<ImageInfoEntity>) getIntent().getSerializableExtra("images");
        ArrayList<String> urls = new ArrayList<>();
        for (ImageInfoEntity image : images) {
            urls.add("file://" + image.getImagePath());
        }
        // Starts at the first image, and the null listener means a tap on a photo does not close
        // this screen.
        ImagePagerActivity.showPages(this, urls, 0, null);
        findViewById(R.id.screen_pager_actions).setVisibility(View.VISIBLE);
        findViewById(R.id.screen_pager_back).setOnClickListener(this);
        findViewById(R.id.screen_pager_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.screen_pager_back) {
            NavigateManager.ImagePick.gotoImagePickActivity(this, images);
        } else {
            NavigateManager.ImagePick.backFromActivity(this, images);
        }
    }
}
