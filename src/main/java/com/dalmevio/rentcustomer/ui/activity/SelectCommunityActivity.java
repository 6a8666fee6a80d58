/*
 * Screen for searching for and picking a community. After the required views are injected, it
 * registers itself as the search field's text watcher and as the result list's item-click
 * listener. Of the callbacks, only afterTextChanged inspects anything: it checks whether the
 * trimmed search text is empty. close finishes the screen and is reached through the close
 * button's click binding.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

public class SelectCommunityActivity extends BaseActivity<SingleControl> implements
    TextWatcher, AdapterView.OnItemClickListener {
    EditText searchEdit;
    ListView searchList;
    ImageView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_community);
        // Injection has to come before bindListeners, which dereferences the injected fields.
        ButterKnife.inject(this);
        bindListeners();
    }

    /**
     * Called by the click listener that injection attaches to the close button.
     */
    public void close() {
        finish();
    }

    private void bindListeners() {
        searchEdit.addTextChangedListener(this);
        searchList.setOnItemClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field rather than s and trims it, so input made only of whitespace counts as
        // empty.
        if (!IsNullOrEmpty.isEmpty(searchEdit.getText().toString().trim())) {

        }
    }

    public void getEntitySuccessCallBack() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
