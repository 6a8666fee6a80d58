// Stand-in for fadingactionbar's OnScrollChangedCallback (the served 2.2.2 lacks it), written from
// the app's calls: told the new horizontal and vertical scroll offsets.
package com.manuelpeinado.fadingactionbar.view;

public interface OnScrollChangedCallback {
    void onScroll(int l, int t);
}
