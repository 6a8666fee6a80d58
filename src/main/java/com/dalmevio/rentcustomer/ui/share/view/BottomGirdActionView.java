/*
 * Shows a bottom sheet of share or action items in a grid, laid over the activity's content by
 * adding its inflated layout to the window's decor view. Constructor flags fix whether a title, a
 * cancel button and an extra action view appear, and whether clicks close the sheet. attachView
 * must run before show: it adds the view to the window and binds the title and cancel button. show
 * then installs the adapter and click listener and slides the sheet in, hide slides it out, and
 * isShow reports the root view's visibility.
 */
package com.dalmevio.rentcustomer.ui.share.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.listener.SlideOutDownAnimatorListener;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;

public class BottomGirdActionView {
    /**
     * Activity
     */
    private Activity activity;
    /**
     * 背景View，添加到Windows上
     */
    private View rootView;
    /**
     * 整个页面用gridView来布局
     */
    private GridView gridView;
    /**
     * 点击后关闭整个页面
     */
    private boolean closeOnClick = true;
    /**
     * 显示取消按钮
     */
    private boolean showCancel = true;
    /**
     * 显示标题
     */
    private boolean showTitle = false;
    /**
     * 额外的控件按钮
     */
    private boolean extraFlag = false;
    /**
     * 标题内容
     */
    private String title = "";

    /**
     * 底部控件容器
     */
    private LinearLayout extraActionContainer;

    /**
     * 给cancel icon设置点击事件，看应用需要外部调用用户可见
     */
    private OnClickCloseIcon closeIconListener = new OnClickCloseIcon();

    /**
     * 构造函数，传递Activity
     *
     * @param activity
     */
    public BottomGirdActionView(Activity activity) {
        // Inflates with a null parent, so the sheet belongs to no window until attachView adds it;
        // the grid and the extra-action container are looked up once here.
        this.activity = activity;
        rootView = View.inflate(this.activity, R.layout.layout_share_grideview, null);
        gridView = (GridView) ButterKnife.findById(rootView, R.id.gv_share);
        extraActionContainer = (LinearLayout) ButterKnife.findById(rootView, R.id.ll_extra_action_container);
    }

    /**
     * 构造函数，传递Activity，设置了点击是否关闭页面
     *
     * @param activity
     * @param closeOnClick
     */
    public BottomGirdActionView(Activity activity, boolean closeOnClick) {
        this(activity);
        this.closeOnClick = closeOnClick;
    }

    /**
     * 构造函数，传递Activity，设置是否需要显示title和title的内容
     *
     * @param activity
     * @param flagShow
     * @param title
     */
    public BottomGirdActionView(Activity activity, boolean flagShow, String title) {
        // closeOnClick keeps its default of true in this constructor and in the ones that chain
        // through it.
        this(activity);
        this.showTitle = flagShow;
        this.title = title;
    }

    /**
     * 构造函数，传递Activity，设置是否需要显示title和title的内容，是否显示取消按钮
     *
     * @param activity
     * @param flagShow
     * @param title
     */
    public BottomGirdActionView(Activity activity, boolean flagShow, String title, boolean showCancel) {
        this(activity, flagShow, title);
        this.showCancel = showCancel;
    }

    /**
     * 构造函数，传递Activity，设置是否需要显示title和title的内容，是否显示取消按钮，需要设置视图按钮的集合需要的话传递继承view的对象
     *
     * @param activity
     * @param flagShow
     * @param title
     */
    public BottomGirdActionView(Activity activity, boolean flagShow, String title, boolean showCancel, View extraAction) {
        this(activity, flagShow, title);
        this.showCancel = showCancel;
        // A null extraAction leaves the container empty and the separator line at its layout
        // visibility; a non-null one is added and the separator is made visible.
        if (extraAction != null) {
            extraActionContainer.addView(extraAction);
            rootView.findViewById(R.id.view_separate_line).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 构造函数，传递Activity，设置点击是否关闭页面，是否显示取消按钮
     *
     * @param activity
     * @param closeOnClick
     * @param showCancel
     */
    public BottomGirdActionView(Activity activity, boolean closeOnClick, boolean showCancel) {
        this(activity, closeOnClick);
        this.showCancel = showCancel;
    }

    /**
     * 添加到Window的DecorView上
     */
    private void addToWindow() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // A view can have only one parent, so a second attachView call makes addView throw
        // IllegalStateException.
        decor.addView(rootView);
    }

    /**
     * 给GridView设置数据
     *
     * @param adapter      baseAdapter
     * @param itemListener item的触发事件，带回shareInfo，用于分享时使用
     */
    private void setupAdapter(BaseAdapter adapter, OnClickBottomActionViewItem itemListener) {
        // The adapter is installed before the listener check, so a null listener still leaves the
        // new adapter in the grid when the exception is thrown.
        gridView.setAdapter(adapter);
        final BaseAdapter mAdapter = adapter;
        final OnClickBottomActionViewItem mItemClickListener = itemListener;
        if (mItemClickListener != null)
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    // Only a ShareAdapter carries share details; clicks from any other adapter
                    // pass null as the share info.
                    if (parent.getAdapter() instanceof ShareAdapter) {
                        ShareAdapter shareAdapter = (ShareAdapter) parent.getAdapter();
                        mItemClickListener.onClickItem(shareAdapter.getItem(position), shareAdapter.getShareInfo());
                    } else {
                        mItemClickListener.onClickItem(mAdapter.getItem(position), null);
                    }
                    // An item click hides the sheet only when closeOnClick is true.
                    if (closeOnClick) {
                        hide();
                    }
                }
            });
        else {
            throw new RuntimeException("mItemClickListener can not be null ");
        }
    }

    /**
     * 设置标题内容，内容显示
     */
    private void bindTitle() {
        TextView title = (TextView) rootView.findViewById(R.id.tv_share_title);
        // Both visibility and text follow showTitle; when the title is hidden its text is cleared
        // to "".
        title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        title.setText(showTitle ? this.title : "");
    }

    /**
     * 触发取消的事件，外部调用用户可见
     */
    private void bindCancel() {
        rootView.findViewById(R.id.tv_cancle).setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // The close listener is attached only to a visible cancel button, and it hides the sheet
        // only when closeOnClick is true, so with closeOnClick false the cancel button does not
        // close it.
        if (showCancel)
            rootView.findViewById(R.id.tv_cancle).setOnClickListener(closeIconListener);
    }


    /**
     * Reads the title and cancel flags set by the constructor; expected once per instance, before
     * show.
     */
    public void attachView() {
        addToWindow();
        bindTitle();
        bindCancel();
    }

    public void hide() {
        // Hiding is animated over 200 ms; this method does not set visibility itself but passes
        // the root view to SlideOutDownAnimatorListener.
        YoYo.with(Techniques.SlideOutDown)
                .duration(200)
                .withListener(new SlideOutDownAnimatorListener(rootView))
                .playOn(rootView);
    }

    public boolean isShow() {
        // Reads the root view's visibility, which show sets to VISIBLE.
        return rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * Each call replaces the adapter and click listener, so the sheet can be reused with different
     * items. A null listener makes setupAdapter throw before the sheet becomes visible.
     */
    public void show(BaseAdapter mAdapter, OnClickBottomActionViewItem mItemClickListener) {
        setupAdapter(mAdapter, mItemClickListener);
        rootView.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInUp).duration(200).playOn(rootView);
    }

    /**
     * View的点击事件
     */
    private class OnClickCloseIcon implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (closeOnClick) {
                hide();
            }
        }
    }

    /**
     * 点击对应事件触发
     */
    public interface OnClickBottomActionViewItem<E> {
        /**
         * Receives the clicked item and, for a ShareAdapter, its share details; otherwise the
         * share info is null.
         */
        void onClickItem(E item, IShareDetail shareInfo);
    }


}
