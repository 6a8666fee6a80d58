/*
 * Lists image categories, each row showing the category's first image, its name, its image count
 * with a unit label, and a mark when the entity is flagged as selected. getView binds rows from
 * the entities held by BaseListAdapter and recycles holders through view tags. setCurrentEntity
 * moves the selected flag between entities and refreshes the list, so the next getView pass moves
 * the mark.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.CategoryImageEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片分类列表适配器
 */
public class ImageCategoryAdapter extends BaseListAdapter<CategoryImageEntity> {
    private DisplayImageOptions imageOptions;
    private CategoryImageEntity selectedEntity;

    public ImageCategoryAdapter(Context context) {
        super(context);
        // The same placeholder drawable is used while loading, for a null path and on failure, so
        // a recycled row does not keep the previous row's image while the new one loads.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null)
                .build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.category_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CategoryImageEntity entity = getItem(position);
        viewHolder.categoryName.setText(entity.getCategory());
        // For a count of 12 the text is "12" followed directly by the unit_pic_count string.
        viewHolder.imageCount.setText(String.valueOf(entity.getImageCount()).concat(context.getString(R.string.unit_pic_count)));
        if(entity.isSelected()){
            viewHolder.selectIcon.setVisibility(View.VISIBLE);
        }else {
            viewHolder.selectIcon.setVisibility(View.GONE);
        }
        if (entity.getFirstImagePath() != null) {
            ImageLoader.getInstance().displayImage("file://"+entity.getFirstImagePath(), viewHolder.firstImage, imageOptions);
        } else {
            ImageLoader.getInstance().displayImage(null, viewHolder.firstImage, imageOptions);
        }
        return convertView;
    }


    static class ViewHolder {
        ImageView firstImage;
        TextView categoryName;
        TextView imageCount;
        ImageView selectIcon;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Requires a non-empty list and a valid position. On the first call item 0 stands in as the
     * previous selection and is cleared; setCurrentEntity(3) and then setCurrentEntity(5) clear 0
     * and set 3, then clear 3 and set 5.
     */
    public void setCurrentEntity(int position){
        if(selectedEntity==null){
            selectedEntity=getItem(0);
        }
        selectedEntity.setSelected(false);
        selectedEntity=getItem(position);
        selectedEntity.setSelected(true);
        notifyDataSetChanged();
    }
}
