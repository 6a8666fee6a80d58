/*
 * Wraps a PagerAdapter. When the wrapped adapter has more than one page, it adds a copy of the
 * last page before the first and a copy of the first page after the last, and maps each outer
 * position back to a wrapped one.
 */
package com.dalmevio.rentcustomer.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class AutoScrollPagerAdapter extends PagerAdapter {
    private PagerAdapter wrappedAdapter;
    public AutoScrollPagerAdapter(PagerAdapter adapter) {
        wrappedAdapter = adapter;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (wrappedAdapter).destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // n wrapped pages give n + 2 when n > 1 and n otherwise, and a null wrapped adapter gives
        // 0; with n = 3 the count is 5.
        return wrappedAdapter == null ? 0 : wrappedAdapter.getCount() > 1 ? wrappedAdapter.getCount() + 2 : wrappedAdapter.getCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // For n = 3, position 0 shows wrapped page 2, position 4 shows page 0, and positions 1 to
        // 3 show pages 0 to 2.
        if (position == 0) {
            return (wrappedAdapter).instantiateItem(view, wrappedAdapter.getCount() - 1);
        } else if (position == wrappedAdapter.getCount() + 1) {
            return (wrappedAdapter).instantiateItem(view, 0);
        } else {
            return (wrappedAdapter).instantiateItem(view, position - 1);
        }
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return (wrappedAdapter).isViewFromObject(arg0, arg1);
    }
}
