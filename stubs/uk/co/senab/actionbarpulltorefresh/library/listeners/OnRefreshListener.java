// Stand-in for ActionBar-PullToRefresh's OnRefreshListener (0.9.x is not served), written from
// the app's calls: told which view was pulled when a refresh starts.
package uk.co.senab.actionbarpulltorefresh.library.listeners;

import android.view.View;

public interface OnRefreshListener {
    void onRefreshStarted(View view);
}
