/*
 * Fills a horizontal photo gallery from one of two data sources, chosen by the type string given
 * to the constructor. fillContent inflates the gallery layout, injects the view fields and hands
 * the data to bindEntrustPhotos or bindMyRentPhotos. Each of those colors the title and count,
 * stores the photo list and adds one image view per photo. Every image loads through ImageLoader,
 * and a tap opens the image viewer at that photo's own index within imageUrls. A single photo
 * fills the window width; two or more each take half the width with a right margin.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.MyRentHouseBankDealImageEntity;
import com.dalmevio.rentcustomer.entity.RentEntrustHouseItemPhotoEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RentEntrustHouseItemPhotoGalleryView extends
        DetailViewInteface<IRentEntrustGaleryPhoto> {
    @InjectView(R.id.tv_title)
    TextView titleView;
    @InjectView(R.id.tv_photo_number)
    TextView photoNumberView;
    @InjectView(R.id.rent_entrust_ll_photo_container)
    LinearLayout photoContainer;
    @InjectView(R.id.rent_entrust_hs_grallery)
    HorizontalScrollView galleryScroll;
    private String type;
    private static String myRentType = "MyRentHouseType";
    private static String entrustType = "EntrustHouseType";
    private List<RentEntrustHouseItemPhotoEntity> photoEntities;
    private List<MyRentHouseBankDealImageEntity> myRentPhotos;
    /**
     * Images are cached in memory and on disk. Null is passed for the loading, empty-URI and
     * failure images, so none of those states shows a placeholder.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisc(true).showImageOnLoading(null)
            .showImageForEmptyUri(null).showImageOnFail(null).build();
    private Activity activity;
    /**
     * URLs of the whole list in list order, so a tapped photo's position indexes its own URL.
     * Click listeners read this field when tapped, not when built, so they see the list the latest
     * bind stored.
     */
    private ArrayList<String> imageUrls;

    private ArrayList<String> collectEntrustUrls(List<RentEntrustHouseItemPhotoEntity> gallarys) {
        // A null list gives null, not an empty list.
        if (gallarys == null) {
            return null;
        }
        ArrayList<String> images = new ArrayList<>();
        int size = gallarys.size();
        for (int i = 0; i < size; i++) {
            images.add(gallarys.get(i).getUrl());
        }
        return images;
    }

    private ArrayList<String> collectMyRentUrls(List<MyRentHouseBankDealImageEntity> gallarys) {
        if (gallarys == null) {
            return null;
        }
        ArrayList<String> images = new ArrayList<>();
        int size = gallarys.size();
        for (int i = 0; i < size; i++) {
            images.add(gallarys.get(i).getImage_url());
        }
        return images;
    }

    public RentEntrustHouseItemPhotoGalleryView(Activity activity, String type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    public void setGalleryTitle(String title) {
        titleView.setText(title);
    }

    public void setGalleryPhotoNUmber(String number) {
        // Wraps the number in parentheses, so "4" shows as "(4)". Like setGalleryTitle, it needs
        // the fields that fillContent injects first.
        photoNumberView.setText("(" + number + ")");

    }

    private View buildMyRentItem(MyRentHouseBankDealImageEntity photo, int position) {
        View photoV = inflater.inflate(
                R.layout.item_rent_entrust_house_gallery_imageview_layout, null);
        final ImageView imageView = (ImageView) photoV
                .findViewById(R.id.rent_entrust_iv_gallery);
        ImageLoader.getInstance().displayImage(photo.getImage_url(), imageView,
                displayOptions);
        LinearLayout linearLayout = (LinearLayout) photoV
                .findViewById(R.id.ll_rent_gallery_photo_background);
        linearLayout
                .setBackgroundResource(2131296437);
        // Copied into a final local so the anonymous listener can capture it.
        final int positionNow = position;
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NavigateManager.goToShowImagesViewPagerActivity(activity, positionNow, imageUrls);

            }
        });
        return photoV;
    }

    private View buildEntrustItem(RentEntrustHouseItemPhotoEntity photo, int position) {
        View photoV = inflater.inflate(
                R.layout.item_rent_entrust_house_gallery_imageview_layout, null);
        final ImageView imageView = (ImageView) photoV
                .findViewById(R.id.rent_entrust_iv_gallery);
        LinearLayout linearLayout = (LinearLayout) photoV
                .findViewById(R.id.ll_rent_gallery_photo_background);
        linearLayout
                .setBackgroundResource(2131296338);
        ImageLoader.getInstance().displayImage(photo.getUrl(), imageView,
                displayOptions);
        final int positionNow = position;
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                NavigateManager.goToShowImagesViewPagerActivity(activity, positionNow, imageUrls);

            }
        });
        return photoV;
    }

    private void bindMyRentPhotos(IRentEntrustGaleryPhoto galarys) {
        // The my-rent path uses one color for the title and count, and the entrust path uses
        // another.
        titleView.setTextColor(activity.getResources().getColor(
                2131296329));
        photoNumberView.setTextColor(activity.getResources().getColor(
                2131296329));
        // Unlike setGalleryPhotoNUmber, this shows the count without parentheses. getPhotoesSize
        // gives "0" for a null or empty list.
        photoNumberView.setText(getPhotoesSize(galarys));
        if (galarys != null) {
            myRentPhotos = galarys.getMyRentPhotoLists();
            if (myRentPhotos != null && myRentPhotos.size() > 0) {
                addMyRentPhotos(myRentPhotos);
            }
        }
    }

    private void addMyRentPhotos(List<MyRentHouseBankDealImageEntity> photos) {
        int count = photos.size();
        // Two or more photos go through addMyRentPhoto, exactly one photo uses the full-width
        // layout, and zero photos add nothing.
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                addMyRentPhoto(photos, count, i);
            }
        } else if (count == 1) {
            addOnlyMyRentPhoto(photos);
        }
    }

    private void addOnlyMyRentPhoto(List<MyRentHouseBankDealImageEntity> photos) {
        // imageUrls must be set before any tap, because the listener built in buildMyRentItem
        // reads it at that moment.
        imageUrls = collectMyRentUrls(photos);
        View photoV = buildMyRentItem(photos.get(0), 0);
        // Padding is cleared so that the lone photo can span the full window width set by
        // getOnlyOneLayoutParams.
        photoContainer.setPadding(0, 0, 0, 0);
        photoContainer.addView(photoV, getOnlyOneLayoutParams());
    }

    private void addMyRentPhoto(List<MyRentHouseBankDealImageEntity> photos, int count, int i) {
        // The URL list is rebuilt from the whole list on each call and gives the same result every
        // time.
        imageUrls = collectMyRentUrls(photos);
        View photoV = buildMyRentItem(photos.get(i), i);
        // Every photo but the last uses getMarginRightLayoutParams, and the last uses
        // getLayoutParams. Both build the same values: on a 1080-pixel window, a width of 540 plus
        // the inherited right margin.
        if (i != count - 1) {
            photoContainer.addView(photoV, getMarginRightLayoutParams());
        } else {
            photoContainer.addView(photoV, getLayoutParams());
        }
    }

    /**
     * A null galarys or photo list shows a count of "0" and adds no photos.
     */
    private void bindEntrustPhotos(IRentEntrustGaleryPhoto galarys) {
        titleView.setTextColor(activity.getResources().getColor(
                2131296437));
        photoNumberView.setTextColor(activity.getResources().getColor(
                2131296437));
        photoNumberView.setText(galarys == null || galarys.getPhotosLists() == null ? "0"
                : galarys.getPhotosLists().size() + "");
        if (galarys != null) {
            photoEntities = galarys.getPhotosLists();
            if (photoEntities != null && photoEntities.size() > 0) {
                addEntrustPhotos(photoEntities);
            }

        }
    }

    /**
     * addEntrustPhotos fills imageUrls before this runs, so a tap opens the viewer at index 0.
     */
    private void addOnlyEntrustPhoto(List<RentEntrustHouseItemPhotoEntity> photos) {
        View photoV = buildEntrustItem(photos.get(0), 0);
        photoContainer.setPadding(0, 0, 0, 0);
        photoContainer.addView(photoV, getOnlyOneLayoutParams());
    }

    private void addEntrustPhoto(List<RentEntrustHouseItemPhotoEntity> photos, int count, int i) {
        View photoV = buildEntrustItem(photos.get(i), i);
        if (i != count - 1) {
            photoContainer.addView(photoV, getMarginRightLayoutParams());
        } else {
            photoContainer.addView(photoV, getLayoutParams());
        }
    }

    private void addEntrustPhotos(List<RentEntrustHouseItemPhotoEntity> photos) {
        // Here the URLs are collected once before any photo is added, while the my-rent path
        // collects them again for each photo.
        imageUrls = collectEntrustUrls(photos);
        int count = photos.size();
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                addEntrustPhoto(photos, count, i);
            }
        } else if (count == 1) {
            addOnlyEntrustPhoto(photos);
        }
    }

    @Override
    protected void fillContent(IRentEntrustGaleryPhoto fillData, LinearLayout container) {
        View photosView = inflater.inflate(R.layout.item_rent_entrust_house_photo_gallery_layout, null);
        ButterKnife.inject(this, photosView);
        // Any type other than these two strings still adds the layout, but sets no title color,
        // count or photos.
        if (type.equals("RentEntrustHouseType")) {
            bindEntrustPhotos(fillData);
        } else if (type.equals(myRentType)) {
            bindMyRentPhotos(fillData);
        }
        container.addView(photosView);
    }

    public LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = margin;
        // Half the window width in integer math: 1080 * 1 / 2 = 540. margin is inherited.
        params.width = DisplayUtil.getWindowWidth(activity) * 1 / 2;
        return params;
    }

    public LinearLayout.LayoutParams getMarginRightLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = margin;
        params.width = DisplayUtil.getWindowWidth(activity) * 1 / 2;
        return params;
    }

    public LinearLayout.LayoutParams getOnlyOneLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // An explicit window width replaces MATCH_PARENT, so the single photo is exactly as wide
        // as the window.
        params.width = DisplayUtil.getWindowWidth(activity);
        return params;
    }

    public String getPhotoesSize(IRentEntrustGaleryPhoto fillData) {
        // Counts only the my-rent list. Entrust counts are computed in bindEntrustPhotos.
        return fillData == null || fillData.getMyRentPhotoLists() == null || fillData.getMyRentPhotoLists().isEmpty() ? "0"
                : fillData.getMyRentPhotoLists().size() + "";
    }
}
