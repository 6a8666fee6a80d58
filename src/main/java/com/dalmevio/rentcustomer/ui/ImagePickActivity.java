/*
 * Lets the user choose images from the device's albums up to a limit. onCreate builds the grid
 * adapter with the limit and the earlier choices, plus the album list adapter, then asks
 * UploadControl to load the "All" album. getInitDataCallBack refills both adapters from modelMap
 * under "datalist" and "category". Picking an album sends the same request again with the grid's
 * current selection, so choices stay marked across albums. The grid adapter owns the selection
 * that the preview and done buttons pass on.
 */
package com.dalmevio.rentcustomer.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.CategoryImageEntity;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.ui.adapter.AvatarGridAdapter;
import com.dalmevio.rentcustomer.ui.adapter.ImageCategoryAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.UploadControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Album picker. Reads "images" (already chosen), "maxcount" and "existcount" (pictures the caller
 * holds elsewhere, counted against the maximum). "完成" shows the chosen images on the picked
 * screen, which hands them back to the screen that opened the picker; "预览" pages through them
 * first. The album list switches the shown category.
 */
public class ImagePickActivity extends BaseActivity<UploadControl> implements View.OnClickListener {
    private AvatarGridAdapter gridAdapter;
    private ImageCategoryAdapter categoryAdapter;
    private ListView categoryList;
    private TextView categoryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_image_pick);
        initActionBar(true, R.string.screen_pick_title);
        ArrayList<ImageInfoEntity> images = (ArrayList<ImageInfoEntity>) getIntent().getSerializableExtra("images");
        GridView grid = (GridView) findViewById(R.id.screen_pick_grid);
        gridAdapter = new AvatarGridAdapter(this, grid);
        // Without extras the limit is 1 and no pictures held elsewhere; both numbers go to the
        // adapter, which applies them.
        gridAdapter.setTotal(getIntent().getIntExtra("maxcount", 1), getIntent().getIntExtra("existcount", 0));
        gridAdapter.setEntities(images);
        grid.setAdapter(gridAdapter);

        categoryList = (ListView) findViewById(R.id.screen_pick_categories);
        categoryAdapter = new ImageCategoryAdapter(this);
        categoryList.setAdapter(categoryAdapter);
        // Picking an album marks it current, shows its label in the header, closes the list and
        // reloads the grid for it.
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                categoryAdapter.setCurrentEntity(position);
                CategoryImageEntity category = categoryAdapter.getItem(position);
                // getCategory is the label shown, while getName is the key sent to the control.
                categoryText.setText(category.getCategory());
                categoryList.setVisibility(View.GONE);
                // The current selection goes with the request so images already chosen stay marked
                // in the new album.
                control.getInitData(gridAdapter.getSelectedItems(), category.getName());
            }
        });
        // The album listener reads categoryText only on a click, which comes after this
        // assignment.
        categoryText = (TextView) findViewById(R.id.screen_pick_category);
        categoryText.setOnClickListener(this);
        findViewById(R.id.screen_pick_preview).setOnClickListener(this);
        findViewById(R.id.screen_pick_done).setOnClickListener(this);

        // The first load uses the choices passed in (null when the extra is absent) and the album
        // name "All".
        control.getInitData(images, "All");
    }

    /**
     * The album's images, with those chosen before marked, and the list of albums.
     */
    public void getInitDataCallBack() {
        // Clearing first keeps the grid to the newly loaded album only, instead of appending to
        // the previous one.
        gridAdapter.clearAll();
        gridAdapter.addALL((List<ImageInfoEntity>) modelMap.get("datalist"));
        gridAdapter.notifyDataSetChanged();
        categoryAdapter.clearAll();
        // The album list is rebuilt on every load, so it follows whatever categories the control
        // last stored.
        categoryAdapter.addALL((List<CategoryImageEntity>) modelMap.get("category"));
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.screen_pick_category:
                // The header toggles the album list open and closed.
                categoryList.setVisibility(categoryList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.screen_pick_preview:
                // Preview opens only with at least one image chosen; done goes ahead even with an
                // empty selection.
                if (!gridAdapter.getSelectedItems().isEmpty()) {
                    NavigateManager.ImagePick.gotoImagePreviewActivity(this, gridAdapter.getSelectedItems());
                }
                break;
            case R.id.screen_pick_done:
                NavigateManager.ImagePick.gotoImagePickedActivity(this, gridAdapter.getSelectedItems());
                break;
        }
    }
}
