package com.dalmevio.rentcustomer.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.ui.adapter.PickedImageAdapter;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

import java.util.ArrayList;

/**
 * The images picked so far ("images"), each with a delete button. "添加图片" opens the picker for
 * more while fewer than "maxcount" (less "existcount") are picked; "完成" hands them back to the
 * screen that opened the picking.
 */
public class ImagePickedActivity extends BaseActivity<BaseControl> implements View.OnClickListener {
    private PickedImageAdapter adapter;
    private View addButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_image_picked);
        initActionBar(true, R.string.screen_picked_title);
        adapter = new PickedImageAdapter(this);
        adapter.addALL((ArrayList<ImageInfoEntity>) getIntent().getSerializableExtra("images"));
        ((GridView) findViewById(R.id.screen_picked_grid)).setAdapter(adapter);
        addButton = findViewById(R.id.screen_picked_add);
        addButton.setOnClickListener(this);
        findViewById(R.id.screen_picked_done).setOnClickListener(this);
        refreshPickImageButton();
    }

    /**
     * Called again by the adapter after each removal.
     */
    public void refreshPickImageButton() {
        int room = getIntent().getIntExtra("maxcount", 1) - getIntent().getIntExtra("existcount", 0);
        addButton.setVisibility(adapter.getCount() < room ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.screen_picked_add) {
            NavigateManager.ImagePick.gotoImagePickActivity(this, adapter.getData());
        } else {
            NavigateManager.ImagePick.backFromActivity(this, adapter.getData());
        }
    }
}
