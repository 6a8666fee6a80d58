/*
 * Lets the user switch do-not-disturb on and pick a start and end hour. The choice is stored in
 * the default preferences as a "start-end" string, and an empty string means off. onCreate
 * restores the toggle and label from the stored value and then installs the toggle callback.
 * Tapping the time row opens a slide-up panel with two hour wheels preset from the stored value.
 * The wheel listeners keep startTime and endTime current, and confirm writes them back and slides
 * the panel away.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.adapter.TakeTimeAdapter;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.listener.SlideOutDownAnimatorListener;
import com.dalmevio.rentcustomer.util.StringUtils;
import com.dalmevio.rentcustomer.util.TipTool;
import com.solok.datetime.OnWheelChangedListener;
import com.solok.datetime.WheelAdapter;
import com.solok.datetime.WheelView;
import com.zcw.togglebutton.ToggleButton;

import java.util.List;

public class NoDisturbActivity extends BaseActivity<BaseControl> {

    /**
     * Current selections of the two wheels. They are seeded when the picker opens and updated by
     * the wheel listeners, and confirm joins them as "start-end".
     */
    private String startTime;
    private String endTime;

    ToggleButton noDisturbToggle;
    TextView noDisturbTime;
    RelativeLayout noDisturbRl;
    Button btnCancel;
    Button btnConfirm;
    WheelView wvStart;
    WheelView wvEnd;
    LinearLayout llPanel;
    ImageView ivBack;

    //滚轮时间值变化监听
    OnWheelChangedListener startListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Reads the item at the wheel's current index instead of using newValue, so the stored
            // text is the adapter's label.
            int position = wheel.getCurrentItem();
            startTime = wheel.getAdapter().getItem(position);
        }
    };

    OnWheelChangedListener endListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            int position = wheel.getCurrentItem();
            endTime = wheel.getAdapter().getItem(position);
        }
    };

    /**
     * 初始化时间轮
     */
    private void initWheelTime(WheelView wvTime, WheelAdapter takeTimeAdapter, OnWheelChangedListener wheelListener, int index, int openOrClose) {
        // Each wheel gets its own adapter and is set to non-cyclic, with five visible rows, the
        // preselected index and a label from the string resource openOrClose.
        wvTime.setAdapter(takeTimeAdapter);
        //设置是否循环滚动
        wvTime.setCyclic(false);
        wvTime.setNeedShaddos(false);
        wvTime.setVisibleItems(5);
        wvTime.setCurrentItem(index);
        wvTime.b = getResources().getDimensionPixelSize(2131361916);
        WheelView.a = getResources().getDimensionPixelSize(2131361824);

        wvTime.setLabel(getString(openOrClose));
        //设置监听
        wvTime.addChangingListener(wheelListener);
    }

    /**
     * Returns the part before the colon as an int, e.g. "22:00" gives 22, which is then used as
     * the wheel index. A value without exactly one colon gives 0, the first item.
     */
    private int toInt(String time) {
        String[] split = time.split(":");
        return split.length == 2 ? Integer.parseInt(split[0]) : 0;
    }

    private void initToggleListener() {
        noDisturbToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Switching on stores the default range and shows it; switching off stores an
                // empty string, which initToggleState reads as off.
                if (on) {
                    noDisturbRl.setVisibility(View.VISIBLE);
                    getDefaultSharePrefrence().no_disturb(getString(R.string.no_disturb_default));
                    noDisturbTime.setText(getString(R.string.no_disturb_default));
                } else {
                    noDisturbRl.setVisibility(View.GONE);
                    getDefaultSharePrefrence().no_disturb("");
                }
            }
        });
    }

    private void initToggleState() {
        String noDisturb = getSharePrefence(DefaultSharePrefrence.class).no_disturb();
        // A null or empty stored value counts as off and hides the time row.
        if (noDisturb != null && !"".equals(noDisturb)) {
            noDisturbToggle.setToggleOn();
            noDisturbRl.setVisibility(View.VISIBLE);
            String[] split = noDisturb.split("-");
            // Equal start and end halves, e.g. "x-x", show a fixed label instead of the range, the
            // same rule that onClickConfirmTimePick applies.
            if (split[0].equals(split[1])) {
                noDisturbTime.setText("全天");
            } else {
                noDisturbTime.setText(noDisturb);
            }
        } else {
            noDisturbToggle.setToggleOff();
            noDisturbRl.setVisibility(View.GONE);
        }
    }

    public void close() {
        finish();
    }

    /**
     * 隐藏时间选择面板
     */
    public void hideShare() {
        // Slides the panel down over 200 ms and hands the panel to SlideOutDownAnimatorListener
        // for the end of the animation.
        YoYo.with(Techniques.SlideOutDown)
                .duration(200)
                .withListener(new SlideOutDownAnimatorListener(llPanel))
                .playOn(llPanel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_disturb);
        ButterKnife.inject(this);
        initToggleState();
        initToggleListener();
    }

    public void showTimePicker() {
        // The picker is seeded from the stored value; the row that calls this is visible only
        // while the toggle is on.
        String time = getSharePrefence(DefaultSharePrefrence.class).no_disturb();
        showSelectTime(time);
    }

    public void onClickCancleTimePick(View v) {
        hideShare();
    }

    public void onClickConfirmTimePick(View v) {
        // This joined form is what initToggleState and showSelectTime later split on "-".
        String time = startTime + "-" + endTime;
        if (endTime.equals(startTime)) {
            noDisturbTime.setText("全天");
        } else {
            noDisturbTime.setText(time);
        }
        // Hides the panel only after the new value is saved.
        getDefaultSharePrefrence().no_disturb(time);
        hideShare();
    }

    /**
     * 显示
     */
    public void showSelectTime(String time) {
        // Two adapters share one list of hour strings from 0 to 23, so each wheel has its own
        // adapter.
        List<String> hours = StringUtils.getListNumberString(0, 23);
        TakeTimeAdapter takeTimeAdapter = new TakeTimeAdapter(hours);
        TakeTimeAdapter takeTimeAdapter1 = new TakeTimeAdapter(hours);
        String[] split = time.split("-");
        // Only a value with exactly two parts sets up the wheels; any other value shows a toast,
        // but the panel below still opens or closes.
        if (split.length == 2) {
            int index = toInt(split[0]);
            int index1 = toInt(split[1]);
            initWheelTime(wvStart, takeTimeAdapter, startListener, index, R.string.empty);
            initWheelTime(wvEnd, takeTimeAdapter1, endListener, index1, R.string.empty);
            // setCurrentItem ran before the change listener was added, so the fields are seeded
            // here from the preset indices.
            startTime = takeTimeAdapter.getItem(index);
            endTime = takeTimeAdapter1.getItem(index1);
        } else {
            TipTool.onCreateToastDialog(this, "时间格式异常");
        }

        // Works as a toggle: a hidden panel is made visible and slides up in 200 ms, while a
        // visible one slides out through hideShare.
        if (llPanel.getVisibility() == View.GONE || llPanel.getVisibility() == View.INVISIBLE) {
            llPanel.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.SlideInUp)
                    .duration(200)
                    .playOn(llPanel);
        } else {
            hideShare();
        }
    }
}
