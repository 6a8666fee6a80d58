/*
 * Base class for drop-down filter panels with a title bar. Construction inflates the subclass's
 * layout from initLayout into the panel, binds the title bar and registers the panel as its
 * listener. The typed constructor then stores the filter type and calls the setUpView hook.
 * fillData hands data to the subclass's setData and then runs onLoadFinish, and the title bar's
 * left button hides the filter through the manager if one was set.
 */
package com.dalmevio.rentcustomer.views.filter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.module.RadioButtonManager;
import com.dalmevio.rentcustomer.ui.callback.OnFilterViewClickCallBack;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

import java.util.List;

public abstract class AbsDropFilter extends LinearLayout implements ChowTitleBar.OnClickTitleBar{

    ChowTitleBar titleBar;

    protected EFilterType filterType;
    protected RadioButtonManager filterManager;
    protected OnFilterViewClickCallBack callback;

    public AbsDropFilter(Context context) {
        super(context);
        // The one-argument form leaves filterType null and never calls setUpView.
        inflate(this);
    }

    public AbsDropFilter(Context context, EFilterType filterType) {
        // initLayout and setUpView run inside the constructor. Overrides therefore execute before
        // subclass field initialisers and can rely only on views bound by the injector.
        this(context);
        this.filterType = filterType;
        setUpView();
    }

    public abstract void setData(List data);

    public void fillData(List data) {
        setData(data);
        onLoadFinish();
    }

    public abstract int initLayout();

    public void inflate(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(initLayout(), parent);
        ButterKnife.inject(this, view);
        titleBar.setListener(this);
        titleBar.setBackgroundColor(getContext().getResources().getColor(2131296423));
    }

    public void onClickLeft() {
        if (filterManager != null) {
            filterManager.hideFilter();
        }
    }

    public void onClickRight() {

    }

    public void onLoadFinish() {

    }

    public void setUpView() {

    }

    public void reset() {

    }

    public void setListener(OnFilterViewClickCallBack callback) {
        this.callback = callback;
    }

    public void setManager(RadioButtonManager manager) {
        filterManager = manager;
    }
}
