// Stand-in for ActionBar-PullToRefresh's PullToRefreshLayout (0.9.x is not served), written from
// the app's calls: a FrameLayout that watches its pullable children. A downward drag that starts
// on one of them while it is scrolled to its top pulls; released after a quarter of the layout's
// height (64dp before layout) it starts a refresh, reported to the listener with the pulled view.
// The header (the options' layout, or a progress bar) shows while pulling and refreshing, until
// setRefreshComplete; no new refresh starts while one runs.
package uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class PullToRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final Rect rect = new Rect();
    private int[] pullableIds = new int[0];
    private OnRefreshListener listener;
    private View header;
    private View pulledView;
    private float initialY;
    private boolean pulling;
    private boolean refreshing;

    public PullToRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Called by ActionBarPullToRefresh's setup. */
    public void configure(int headerLayout, int[] pullableIds, OnRefreshListener listener) {
        this.pullableIds = pullableIds;
        this.listener = listener;
        if (headerLayout != 0) {
            header = LayoutInflater.from(getContext()).inflate(headerLayout, this, false);
        } else {
            header = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            ((ProgressBar) header).setIndeterminate(true);
        }
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setRefreshComplete() {
        refreshing = false;
        pulling = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    /** The shown pullable view under the point, if it is scrolled to its top. */
    private View pullableAt(float x, float y) {
        for (int id : pullableIds) {
            View view = findViewById(id);
            if (view != null && visibleHere(view)) {
                view.getDrawingRect(rect);
                offsetDescendantRectToMyCoords(view, rect);
                if (rect.contains((int) x, (int) y) && !view.canScrollVertically(-1)) {
                    return view;
                }
            }
        }
        return null;
    }

    private boolean visibleHere(View view) {
        for (View v = view; v != this; v = (View) v.getParent()) {
            if (v.getVisibility() != VISIBLE) {
                return false;
            }
        }
        return true;
    }

    private float threshold() {
        return getHeight() > 0 ? getHeight() / 4f : 64 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                pulling = false;
                pulledView = refreshing ? null : pullableAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && pulledView != null && event.getY() - initialY > touchSlop) {
                    pulling = true;
                    header.setVisibility(VISIBLE);
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(event);
                return pulledView != null;
            case MotionEvent.ACTION_MOVE:
                onInterceptTouchEvent(event);
                return pulledView != null;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() - initialY >= threshold()) {
                        refreshing = true;
                        if (listener != null) {
                            listener.onRefreshStarted(pulledView);
                        }
                    } else {
                        header.setVisibility(GONE);
                    }
                }
                pulledView = null;
                return true;
            default:
                return true;
        }
    }
}
