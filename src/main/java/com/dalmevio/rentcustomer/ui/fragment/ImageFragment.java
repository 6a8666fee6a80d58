/*
 * Displays one image through Universal Image Loader and reacts to its loading callbacks.
 * newInstance stores the url and position in the arguments, and onCreateView starts the load and
 * reads the position back. The listener callbacks switch among the progress bar, the empty view
 * and the download text. Only after a completed load, or a failure other than denied network, does
 * tapping the root view reach the click listener with the position. When loading fails because
 * network access was denied, the download text appears and tapping it restarts the same load.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows a single image loaded from the "url" argument; offers a manual download when network access is denied.
 */
public class ImageFragment extends BaseFragment implements View.OnClickListener, ImageLoadingListener {

    public interface OnImageClickListener {
        void onClickListener(int position);
    }

    private ImageView imageView;
    private View emptyView;
    private ProgressBar progressBar;
    private TextView downloadText;
    private View rootView;

    private OnImageClickListener clickListener;
    private int position;

    public static ImageFragment newInstance(String url, int position) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle(1);
        args.putString("url", url);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Two views reach this method: the download text and, once it is set, the root view.
        switch (view.getId()) {
            case R.id.download_img:
                // Retries with this fragment as listener again, so the same callbacks update the
                // views for the new attempt.
                ImageLoader.getInstance().displayImage(getArguments().getString("url"), imageView, this);
                emptyView.setVisibility(View.GONE);
                downloadText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                // clickListener may be unset, in which case taps on the image do nothing.
                if (clickListener != null)
                    clickListener.onClickListener(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.scroll_imageview, null);

        imageView = (ImageView) rootView.findViewById(R.id.iv);
        emptyView = rootView.findViewById(R.id.nodate);
        downloadText = (TextView) rootView.findViewById(R.id.download_img);
        progressBar = (ProgressBar) rootView.findViewById(R.id.loading);
        downloadText.setOnClickListener(this);
        ImageLoader.getInstance().displayImage(getArguments().getString("url"), imageView, this);
        position = getArguments().getInt("position");

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (imageView != null) {
            // Cancels any pending load for this ImageView, so callbacks stop touching views that
            // are being destroyed.
            ImageLoader.getInstance().cancelDisplayTask(imageView);
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        emptyView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The root becomes clickable only once the image is shown, so taps made during loading are
        // ignored.
        rootView.setOnClickListener(this);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // With network denied, the root stays untappable and the manual download replaces the
        // empty view.
        if (failReason.getType() == FailReason.FailType.NETWORK_DENIED) {
            downloadText.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            rootView.setOnClickListener(this);
            emptyView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    public void setClickListener(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
