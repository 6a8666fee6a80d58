/*
 * A clickable bar with a left icon and a label that moves between four integer states: 0 normal, 1
 * in progress, 2 completed, -1 disabled. setStatus gives each state its label, text color,
 * clickability and icon visibility. The labels come from setShowString, so that must be called
 * first or the empty default strings are shown. A click on the content layout calls the registered
 * callback, then advances the state through onClickEventCallBack when the start flag is on.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * 进度条按钮
 */
public class ProgressBarButton extends LinearLayout {

    /**
     * Package-private so the generated injector can assign them; they stay null until
     * ButterKnife.inject runs in initView.
     */
    ImageView leftIcon;
    TextView contentText;
    LinearLayout contentLayout;
    /**
     * Starts at 0, but no view is styled until setStatus is first called, so until then the
     * inflated layout's own text and icon show.
     */
    private int status = 0; // 0:正常情况 // 1:在进行中 // 2:已完成 // -1:不可点击
    private boolean CAN_START_PROGRESS_FLAG = true;// 点击时是否切换进度状态
    private String normalText = "";
    private String disabledText = "";
    private String loadingText = "";
    private String completedText = "";
    private ButtonOnClickCallBack clickCallBack;
    private Context context;

    public ProgressBarButton(Context context) {
        this(context, null);
    }

    public ProgressBarButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.processbar_button_item_layout, this);
        // Must come before the listener is attached, because contentLayout is null until
        // injection.
        ButterKnife.inject(this, view);
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs setmButtonOnClickCallBack to have been called before the first click. The
                // callback runs on every click and before any state change.
                clickCallBack.onClickCallBack();
                if (CAN_START_PROGRESS_FLAG) {
                    onClickEventCallBack();
                }
            }
        });

    }

    public void finishPrograss() {
        setStatus(2);
    }

    public int getStatus() {
        return status;
    }

    public boolean isCAN_START_PROGRESS_FLAG() {
        return CAN_START_PROGRESS_FLAG;
    }

    /**
     * Only state 0 changes the status. For example, a click in state 0 calls setStatus(1), which
     * keeps the layout clickable, so a second click reaches case 1 and turns clicking off. The
     * other cases adjust views but keep status and label.
     */
    public void onClickEventCallBack() {
        switch (status) {
            case 0:
                // 正常转为进行中
                setStatus(1);
                break;
            case 1:
                // 进行中不可再点击
                contentLayout.setClickable(false);
                break;
            case 2:
                // 已完成不可点击
                contentLayout.setClickable(false);
                leftIcon.setVisibility(GONE);
                break;
            case -1:
                // 不可点击
                leftIcon.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public void setBackGroundImg(int resId) {
        contentLayout.setBackgroundResource(resId);
    }

    public void setCAN_START_PROGRESS_FLAG(boolean CAN_START_PROGRESS_FLAG) {
        this.CAN_START_PROGRESS_FLAG = CAN_START_PROGRESS_FLAG;
    }

    public void setShowString(String normalText, String disabledText,
            String loadingText, String completedText) {
        this.normalText = normalText;
        this.disabledText = disabledText;
        this.loadingText = loadingText;
        this.completedText = completedText;
    }

    /**
     * The field is stored before styling, so getStatus reports any value passed in, even one the
     * default branch leaves unstyled.
     */
    public void setStatus(int status) {
        this.status = status;
        switch (status) {
            case 0:
                // 可点击，隐藏左侧图标
                contentLayout.setClickable(true);
                contentText.setText(normalText);
                contentText.setTextColor(getResources().getColor(
                        R.color.base_black));
                leftIcon.setVisibility(GONE);
                break;
            case 1:
                // 可点击，显示左侧进度图标
                leftIcon.setVisibility(VISIBLE);
                contentLayout.setClickable(true);
                contentText.setText(loadingText);
                contentText.setTextColor(getResources().getColor(
                        R.color.generic_search_layout_bg_button_unchoose));
                break;
            case -1:
                // 当前状态不可点，隐藏左侧图标
                contentLayout.setClickable(false);
                contentText.setText(disabledText);
                contentText.setTextColor(getResources().getColor(
                        R.color.generic_search_layout_bg_button_unchoose));
                leftIcon.setVisibility(GONE);
                break;
            case 2:
                // 已完成，不可点击
                contentLayout.setClickable(false);
                contentText.setText(completedText);
                contentText.setTextColor(getResources().getColor(
                        R.color.generic_search_layout_bg_button_unchoose));
                leftIcon.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The int is widened to float and read in scaled pixels, the unit TextView.setTextSize(float)
     * uses.
     */
    public void setTextSize(int size) {
        contentText.setTextSize(size);
    }

    public void setmButtonOnClickCallBack(ButtonOnClickCallBack buttonOnClickCallBack) {
        clickCallBack = buttonOnClickCallBack;

    }

    public interface ButtonOnClickCallBack {
        public void onClickCallBack();
    }

}
