package com.dalmevio.rentcustomer.ui.callback;

import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;

import java.util.List;

/**
 * What a drop-down filter panel reports back to the list it filters: a district and business area
 * picked, the "more" selections confirmed, or a price chosen.
 */
public interface OnFilterViewClickCallBack {

    void onDistrictBizItemClicked(District district, BizArea bizArea);

    /**
     * Each array holds the one or two selections of one "more" condition.
     */
    void onClickMoreActionFilter(List<SelectionEntity[]> moreFilterList);

    /**
     * A preset or custom price range; may be null when nothing was chosen.
     */
    void onClickPriceActionFilter(SelectionEntity priceFilter);
}
