/*
 * Shows the repayment records for the id passed in the "id" extra, in a pull-to-refresh list.
 * onCreate reads the id and creates the adapter before the base setup runs, then sets the title
 * and requests the first page through the control. A pull reloads that first page, and onLoadMore
 * asks the control for the next page with the same id. Title-bar and item clicks do nothing.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.PaymentHistoryEntity;
import com.dalmevio.rentcustomer.ui.BasePullToRefreshListActivity;
import com.dalmevio.rentcustomer.ui.adapter.PaymentHistoryAdapter;
import com.dalmevio.rentcustomer.ui.control.PageControl;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

/**
 * 功能描述:客户端还款记录列表
 */
public class PaymentHistoryActivity
        extends BasePullToRefreshListActivity<PageControl, PaymentHistoryEntity, PaymentHistoryAdapter>
                                                                                    implements
                                                                                    ChowTitleBar.OnClickTitleBar {

  /**
   * Stays null when the intent has no "id" extra and is passed to the control as it is.
   */
  private String recordId;

  private void readRecordId() {
    if (getIntent().hasExtra("id")) {
      recordId = getIntent().getStringExtra("id");
    }
  }

  private void setupTitleBar() {
    titleBar.setTitle(getString(R.string.customer_repayment_record_activity_title));
    titleBar.setListener(this);
  }

  private void loadRecords() {
    control.getRepaymentRecordList(recordId);
  }

  @Override
  protected int getNoDataTextId() {
    return R.string.customer_repayment_record_activity_no_data;
  }

  @Override
  protected void onLoadMore() {
    control.getMoreRepaymentRecordList(recordId);
  }

  @Override
  public void onClickLeft() {

  }

  @Override
  public void onClickRight() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The id and adapter are prepared before super.onCreate so they already exist when the base
    // list setup runs.
    readRecordId();
    adapter = new PaymentHistoryAdapter(this);
    super.onCreate(savedInstanceState);

    setupTitleBar();
    // The first load runs after the title bar is set up, once the base class has built the list.
    loadRecords();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

  }

  @Override
  public void onRefreshStarted(View view) {
    // A pull runs the same request as the first load, so the list starts again from the first
    // page.
    loadRecords();
  }
}
