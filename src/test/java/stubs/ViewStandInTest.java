package stubs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.manuelpeinado.fadingactionbar.view.ObservableScrollView;
import com.manuelpeinado.fadingactionbar.view.OnScrollChangedCallback;
import com.solok.datetime.OnWheelChangedListener;
import com.solok.datetime.WheelAdapter;
import com.solok.datetime.WheelView;
import com.zcw.togglebutton.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/** The reporting the do-not-disturb, list and detail screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ViewStandInTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> reports = new ArrayList<String>();

    @Test
    public void toggleFlipsOnTapAndReportsOnlyTaps() {
        ToggleButton toggle = new ToggleButton(context);
        toggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                reports.add("" + on);
            }
        });
        toggle.setToggleOn();
        toggle.performClick();
        toggle.performClick();
        assertEquals("[false, true]", reports.toString());
    }

    @Test
    public void wheelReportsEachItemPassedAndStopsAtItsEnds() {
        WheelView wheel = new WheelView(context);
        wheel.b = 50;
        wheel.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return 24;
            }

            @Override
            public String getItem(int index) {
                return String.format("%02d:00", index);
            }
        });
        wheel.setCurrentItem(1);
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                reports.add(oldValue + ">" + newValue);
            }
        });
        drag(wheel, 200, 90);
        assertEquals(3, wheel.getCurrentItem());
        drag(wheel, 90, 400);
        assertEquals(0, wheel.getCurrentItem());
        assertEquals("[1>2, 2>3, 3>2, 2>1, 1>0]", reports.toString());
    }

    @Test
    public void pullAtTopStartsOneRefreshUntilCompleteAndKeepsTheLayout() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(new View(context), new LinearLayout.LayoutParams(100, 30));
        ScrollView content = new ScrollView(context);
        content.setId(42);
        content.addView(tall());
        root.addView(content, new LinearLayout.LayoutParams(100, 0, 1));
        PullToRefreshLayout layout = new PullToRefreshLayout(context);
        ActionBarPullToRefresh.from(null).insertLayoutInto(root).theseChildrenArePullable(42)
                .listener(new OnRefreshListener() {
                    @Override
                    public void onRefreshStarted(View view) {
                        reports.add("refresh " + view.getId());
                    }
                }).setup(layout);
        root.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 100, 400);
        assertEquals(370, content.getHeight());

        drag(root, 40, 230);
        drag(root, 40, 230);
        layout.setRefreshComplete();
        content.scrollTo(0, 50);
        drag(root, 40, 230);
        content.scrollTo(0, 0);
        drag(root, 40, 90);
        assertEquals("[refresh 42]", reports.toString());
        drag(root, 40, 230);
        assertEquals("[refresh 42, refresh 42]", reports.toString());
    }

    @Test
    public void observableScrollViewReportsItsOffsets() {
        ObservableScrollView scrollView = new ObservableScrollView(context);
        scrollView.setOnScrollChangedCallback(new OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                reports.add(l + "," + t);
            }
        });
        scrollView.addView(tall());
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 100, 400);
        scrollView.scrollTo(0, 450);
        assertEquals("[0,450]", reports.toString());
    }

    private View tall() {
        View view = new View(context);
        view.setMinimumHeight(2000);
        return view;
    }

    /** A slow vertical drag from y to y2 (no fling), then lets any settling run. */
    private static void drag(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, from, 0));
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            t += 100;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, from + (to - from) * i / steps, 0));
        }
        t += 500;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
