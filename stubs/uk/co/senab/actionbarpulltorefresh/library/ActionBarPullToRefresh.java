// Stand-in for ActionBar-PullToRefresh's ActionBarPullToRefresh (0.9.x is not served), written
// from the app's calls: sets a PullToRefreshLayout up. The children of the view group it is
// inserted into move into the layout (a FrameLayout), which takes their place in that group; the
// children of a LinearLayout or RelativeLayout move into a new one of the same kind and
// arrangement inside the layout, so they keep their places.
package uk.co.senab.actionbarpulltorefresh.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public final class ActionBarPullToRefresh {
    private ActionBarPullToRefresh() {
    }

    public static SetupWizard from(Activity activity) {
        return new SetupWizard();
    }

    public static final class SetupWizard {
        private ViewGroup viewGroup;
        private Options options;
        private int[] pullableIds = new int[0];
        private OnRefreshListener listener;

        private SetupWizard() {
        }

        public SetupWizard insertLayoutInto(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
            return this;
        }

        public SetupWizard options(Options options) {
            this.options = options;
            return this;
        }

        public SetupWizard theseChildrenArePullable(int... ids) {
            pullableIds = ids;
            return this;
        }

        public SetupWizard listener(OnRefreshListener listener) {
            this.listener = listener;
            return this;
        }

        public void setup(PullToRefreshLayout layout) {
            if (viewGroup != null) {
                ViewGroup target = layout;
                if (viewGroup instanceof LinearLayout) {
                    LinearLayout linear = (LinearLayout) viewGroup;
                    LinearLayout inner = new LinearLayout(viewGroup.getContext());
                    inner.setOrientation(linear.getOrientation());
                    inner.setGravity(linear.getGravity());
                    inner.setWeightSum(linear.getWeightSum());
                    target = inner;
                } else if (viewGroup instanceof RelativeLayout) {
                    RelativeLayout inner = new RelativeLayout(viewGroup.getContext());
                    inner.setGravity(((RelativeLayout) viewGroup).getGravity());
                    target = inner;
                }
                if (target != layout) {
                    layout.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                while (viewGroup.getChildCount() > 0) {
                    View child = viewGroup.getChildAt(0);
                    ViewGroup.LayoutParams params = child.getLayoutParams();
                    viewGroup.removeViewAt(0);
                    target.addView(child, params);
                }
                viewGroup.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            layout.configure(options != null ? options.headerLayout : 0, pullableIds, listener);
        }
    }
}
