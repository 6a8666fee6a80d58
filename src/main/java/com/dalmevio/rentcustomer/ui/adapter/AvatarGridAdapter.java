/*
 * Shows image files in a grid and lets the user pick images up to a limit. getView loads each
 * image from its local path and syncs the checkbox, the shadow and selectedItems with the entity's
 * selected flag. Taps on a photo reach onClick, which toggles selection against maxSelect plus
 * preselectedCount. With a limit of one, a new pick replaces the old pick, through
 * clearPreviousSelection and refreshItemView. setTotal and setEntities seed the limit and the
 * earlier selection before use.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.SquareImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 相册GridView适配器
 * 1.支持选中图片
 * 2.加载图片采用ImageLoader
 */
public class AvatarGridAdapter extends BaseListAdapter<ImageInfoEntity> implements View.OnClickListener {
    private Activity activity;
    /**
     * GridView
     */
    private GridView gridView;

    /**
     * 加载图片配置
     */
    private DisplayImageOptions displayOptions;
    /**
     * 已被选中的图片
     */
    private HashSet<ImageInfoEntity> selectedItems;

    /**
     * 限定最大选中图片数目
     */
    private int maxSelect = 1;
    /**
     * 已预选的图片数目
     */
    private int preselectedCount = 0;
    /**
     * Position of the last item picked by a tap; -1 means none yet, and clearPreviousSelection
     * then does nothing.
     */
    private int selectedPosition = -1;

    public AvatarGridAdapter(Activity activity, GridView gridView) {
        super(activity);
        this.activity = activity;
        this.gridView = gridView;
        selectedItems = new HashSet<ImageInfoEntity>();

        displayOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(200))
                .cacheInMemory(true)
                .cacheOnDisc(false)
                .showImageOnLoading(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnFail(R.drawable.default_img)
                .build();
    }

    /**
     * Unselects the entity at selectedPosition, drops it from the set and updates its cell if that
     * cell is on screen.
     */
    private void clearPreviousSelection() {

        if (selectedPosition != -1) {
            ImageInfoEntity imageInfoEntity = getItem(selectedPosition);
            imageInfoEntity.setSelected(false);
            selectedItems.remove(imageInfoEntity);
            refreshItemView(selectedPosition);
        }
    }

    /**
     * Grid children cover only the visible rows. For position 12 with first visible 8, child index
     * 4 is updated. Off-screen cells are left for getView to redraw from the entity flag.
     */
    private void refreshItemView(int position) {
        int visiblePosition = gridView.getFirstVisiblePosition();
        View convertView = gridView.getChildAt(position - visiblePosition);
        if (convertView != null) {
            Holder holder = (Holder) convertView.getTag();
            holder.shadowCover = convertView.findViewById(R.id.shadow_cover);
            holder.selectCheck = (CheckBox) convertView.findViewById(R.id.isselected);
            holder.selectCheck.setChecked(false);
            holder.shadowCover.setVisibility(View.GONE);
        }
    }


    /**
     * Returns a new list, so changes to it do not affect the adapter's set.
     */
    public ArrayList<ImageInfoEntity> getSelectedItems() {
        return new ArrayList<ImageInfoEntity>(selectedItems);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(activity, R.layout.item_image_grid, null);
            holder.photo = (SquareImageView) convertView.findViewById(R.id.qiv_photo);
            holder.shadowCover = convertView.findViewById(R.id.shadow_cover);
            holder.selectCheck = (CheckBox) convertView.findViewById(R.id.isselected);
            holder.photo.setOnClickListener(this);
            convertView.setTag(holder);
        } else holder = (Holder) convertView.getTag();

        final ImageInfoEntity item = getItem(i);

        // Loads the path as a file URI; a null path passes a null URI, which shows the empty-URI
        // placeholder.
        if (item.getImagePath() != null) {
            ImageLoader.getInstance().displayImage("file://" + item.getImagePath(), holder.photo,
                    displayOptions);
        } else {
            ImageLoader.getInstance().displayImage(null, holder.photo, displayOptions);
        }
        item.setSelected(item.isSelected());
        // selectedItems is rebuilt from each entity's flag as cells are bound, adding or removing
        // the item.
        if (item.isSelected()) {
            selectedItems.add(item);
            holder.selectCheck.setChecked(true);
            holder.shadowCover.setVisibility(View.VISIBLE);
        } else {
            selectedItems.remove(item);
            holder.selectCheck.setChecked(false);
            holder.shadowCover.setVisibility(View.GONE);
        }
        // Stores the position on the photo; onClick reads it back to find the item.
        holder.photo.setTag(i);
        return convertView;
    }

    @Override
    public void onClick(View v) {

        int position = (Integer) v.getTag();
        final ImageInfoEntity imageInfoEntity = getItem(position);
        FrameLayout viewGroup = (FrameLayout) v.getParent();

        // Relies on the cell layout order inside the FrameLayout: child 1 is the shadow and child
        // 2 is the checkbox.
        final CheckBox checkBox = (CheckBox) viewGroup.getChildAt(2);
        final View shadowCover = viewGroup.getChildAt(1);

        int selectedSize = selectedItems.size();


        // The limit counts preselected images too. For example, with max 3, 1 preselected and 1
        // chosen, 2 is below 3, so a tap toggles freely.
        if ((selectedSize + preselectedCount) < maxSelect) {
            if (!imageInfoEntity.isSelected()) {
                selectedPosition = position;
                imageInfoEntity.setSelected(true);
                checkBox.setChecked(true);
                shadowCover.setVisibility(View.VISIBLE);
                selectedItems.add(imageInfoEntity);
            } else {
                imageInfoEntity.setSelected(false);
                checkBox.setChecked(false);
                shadowCover.setVisibility(View.GONE);
                selectedItems.remove(imageInfoEntity);
            }
        } else if ((selectedSize + preselectedCount) >= maxSelect) {
            if (imageInfoEntity.isSelected()) {
                imageInfoEntity.setSelected(!imageInfoEntity.isSelected());
                checkBox.setChecked(false);
                shadowCover.setVisibility(View.GONE);
                selectedItems.remove(imageInfoEntity);
            } else if (maxSelect == 1) {
                selectedItems.clear();
                clearPreviousSelection();
                selectedPosition = position;
                imageInfoEntity.setSelected(true);
                checkBox.setChecked(true);
                shadowCover.setVisibility(View.VISIBLE);
                selectedItems.add(imageInfoEntity);
            } else {
                TipTool.onCreateToastDialog(context, String.format(
                        context.getString(R.string.select_full), maxSelect));
            }
        }
    }

    /**
     * Adds earlier chosen images to the set; a null list is ignored.
     */
    public void setEntities(ArrayList<ImageInfoEntity> previous_selected) {
        if (previous_selected != null)
            this.selectedItems.addAll(previous_selected);
    }

    class Holder {
        private SquareImageView photo;
        private CheckBox selectCheck;
        private View shadowCover;
    }

    /**
     * Sets the limit and the count already used elsewhere; onClick adds the two together when
     * checking the limit.
     */
    public void setTotal(int maxSelect, int previousCount) {
        this.maxSelect = maxSelect;
        this.preselectedCount = previousCount;
    }
}
