/*
 * Lets the user pick a district, and optionally a business area, of the selected city and returns
 * the choice to the caller. onCreate reads the selected city, installs the click listener and asks
 * the control to load districts. Either callback method then fills the two-level selector and
 * preselects the district and biz values from the starting intent. A click builds the result
 * intent with coordinates, zoom values, a distance string and names, then finishes.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.widget.TwoLevelLinear;

import java.util.ArrayList;
import java.util.List;

public class MapSelectDistrictActivity extends BaseActivity<SingleControl> {
    private City selectedCity;

    @InjectView(R.id.ll_select_area)
    TwoLevelLinear districtSelector;

    private void setItemClickListener() {
        districtSelector.setOnDistrictBizItemClickListener(new TwoLevelLinear.OnDistrictBizItemClickListener() {
            @Override
            public void onDistrictBizItemClicked(District district, BizArea bizArea) {
                Intent intent = new Intent();
                if (bizArea == null) {
                    // Coordinates are added only when both are non-null, and Double.parseDouble
                    // throws on text that is not a number.
                    if (district.getLongitude() != null && district.getLatitude() != null) {
                        intent.putExtra("longitude", Double.parseDouble(district.getLongitude()));
                        intent.putExtra("latitude", Double.parseDouble(district.getLatitude()));
                    }
                    intent.putExtra("zoomType", 13.0f);
                    intent.putExtra("zoom", 12.5f);
                    intent.putExtra("distance", "79990m");
                } else {
                    if (bizArea.getLongitude() != null && bizArea.getLatitude() != null) {
                        intent.putExtra("longitude", Double.parseDouble(bizArea.getLongitude()));
                        intent.putExtra("latitude", Double.parseDouble(bizArea.getLatitude()));
                    }
                    intent.putExtra("zoomType", 14.0f);
                    intent.putExtra("zoom", 13.0f);
                    intent.putExtra("distance", "19990m");
                }
                // A missing name, an empty name or a name equal to the R.string.buxian text is
                // sent as an empty string; the same rule applies to biz below.
                if (district == null || IsNullOrEmpty.isEmpty(district.getDistrict())
                        || getString(R.string.buxian).equals(
                        district.getDistrict()))
                    intent.putExtra("district", "");
                else
                    intent.putExtra("district", district.getDistrict());
                if (bizArea == null || IsNullOrEmpty.isEmpty(bizArea.getBiz_area())
                        || getString(R.string.buxian).equals(
                        bizArea.getBiz_area()))
                    intent.putExtra("biz", "");
                else
                    intent.putExtra("biz", bizArea.getBiz_area());
                // The result is set before finish so the caller receives it.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadDistrict() {
        // Delegates loading to the control for the city read in onCreate.
        control.loadDistrict(selectedCity);
    }

    /*
有保存的区域列表。取出二维列表，展示在1列+2列中，并使用Select初始化默认选项
 */
    public void getDistrictsFromLocalCallBack() {
        // Reads the list stored under "districts" in modelMap.
        List districts = modelMap.getList("districts");
        districtSelector.setAdapterData(districts, true);
        // The extras may be null if the caller passed no previous selection.
        districtSelector.setCurrentSelection(getIntent().getStringExtra("district"), getIntent().getStringExtra("biz"));
    }

    public void getSearchConfigCallBack() {
        // Reads the list cached in DistrictsListSharePreference. When nothing is cached the
        // selector is left unfilled.
        ArrayList districts = ((DistrictsListSharePreference) getSharePrefence(DistrictsListSharePreference.class)).containerValueAsync();
        if (districts != null) {
            districtSelector.setAdapterData(districts, true);
            districtSelector.setCurrentSelection(getIntent().getStringExtra("district"), getIntent().getStringExtra("biz"));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(true, getString(R.string.choose_district));
        setContentView(R.layout.map_select_district);
        ButterKnife.inject(this);
        // selectedCity must be read before loadDistrict, which passes it to the control.
        selectedCity = SpUtil.getSelectedCity(this);
        setItemClickListener();
        loadDistrict();
    }
}
