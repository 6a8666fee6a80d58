/*
 * Drives a search screen that appears either as a plain titled page or, when the arguments carry a
 * filterListType, as a closable picker whose title and hint follow that type. Each edit to the
 * input sends an autocomplete request to the FilterControl for the selected city. The public
 * result methods then fill the list or show an empty-result text. A content panel fades in and out
 * by alpha, and whether that alpha is above or below 0.5 is the only record of whether the panel
 * is shown. Tapping a result either opens a house search or returns the chosen item to the calling
 * activity, depending on the text of the title view.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.Community;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.ui.adapter.SearchHotAdapter;
import com.dalmevio.rentcustomer.ui.control.FilterControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.KeyBoardUtil;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.views.twoline.entity.SubWay;
import com.dalmevio.rentcustomer.views.twoline.entity.SubwaystationEntity;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

public class MainSearchFragment extends BaseAsynFragment<FilterControl> {

    /**
     * Stays null when the fragment has no filterListType argument; search and adapter setup then
     * treat it as TYPE_HOUSE_RENT.
     */
    private EFilterList filterListType;
    EditText searchInput;
    LinearLayout rootLayout;
    LinearLayout contentLayout;
    TextView resultText;
    ListView searchList;
    TextView typeText;
    LinearLayout searchLayout;
    ImageView closeButton;
    ImageView searchIcon;
    TextView currentCityText;

    /**
     * Read from SpUtil when the view is created. Each search request reads the city from SpUtil
     * again.
     */
    private City selectedCity;
    /**
     * Alpha endpoints for the content panel fades: 0 is fully transparent and 1 is fully opaque.
     */
    private float hiddenAlpha = 0f;
    private float shownAlpha = 1f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.main_search_fragment, null);
        // Must run before the calls below, because each of them reads the injected view fields.
        ButterKnife.inject(this, view);

        updateTitleByType();
        loadSelectedCity();
        resetContentAlpha();
        bindListeners();
        return view;
    }

    private void updateTitleByType() {
        // Without the argument, the close button and search icon are hidden, the title text is
        // shown and filterListType stays null.
        if (null == getArguments() || !getArguments().containsKey("filterListType")) {
            closeButton.setVisibility(View.GONE);
            typeText.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.GONE);
            return;
        }
        searchIcon.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        typeText.setVisibility(View.GONE);
        // The title set here is also what onResultItemSelected compares against to pick a click
        // handler. For example, TYPE_PICK_COMMUNITY sets choose_community, so a tapped result is
        // returned to the caller.
        filterListType = (EFilterList) getArguments().getSerializable("filterListType");
        switch (filterListType) {
            case TYPE_HOUSE_RENT:
                setTitleAndHint(R.string.title_rent_house,R.string.hint_search_community_subway_bza,EditorInfo.IME_ACTION_DONE);
                break;
            case TYPE_PICK_COMMUNITY:
                setTitleAndHint(R.string.choose_community,R.string.hint_search_community,EditorInfo.IME_ACTION_DONE);
                break;
            case TYPE_HOUSE_MAP:
                setTitleAndHint(R.string.map_house,R.string.hint_search_community_subway_bza,EditorInfo.IME_ACTION_DONE);
                break;
            // Every type other than the three above gets the same title and hint as
            // TYPE_HOUSE_RENT.
            default:
                setTitleAndHint(R.string.title_rent_house,R.string.hint_search_community_subway_bza,EditorInfo.IME_ACTION_DONE);
                break;
        }
    }

    /**
     * Every case asks for IME_ACTION_DONE, which the editor action listener answers by hiding the
     * keyboard.
     */
    private void setTitleAndHint(int titleId,int hintRes,int imeAction) {
        typeText.setText(titleId);
        searchInput.setHint(hintRes);
        searchInput.setImeOptions(imeAction);
    }

    private void loadSelectedCity() {
        selectedCity = SpUtil.getSelectedCity(getActivity());
    }

    /**
     * With alpha forced to 0, collapseSearchPanel sees 0 <= 0.5 and skips its animation, so this
     * only leaves the panel invisible and hides the keyboard.
     */
    private void resetContentAlpha() {
        ViewHelper.setAlpha(contentLayout, hiddenAlpha);
        collapseSearchPanel();
    }

    private void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Returning true marks every touch that reaches the root itself as handled, so the touch
        // is not passed up to the root's parents.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // A tap on the content panel itself fades the panel out and hides the keyboard.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collapseSearchPanel();
            }
        });
        // Both gaining focus and clicking expand the panel. The click covers taps while the input
        // already has focus, when no focus change fires.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    expandSearchPanel();
                }
            }
        });
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandSearchPanel();
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchCommunity(editable);
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action is consumed only when the trimmed text is non-empty and the action is
                // DONE or SEARCH. DONE also hides the keyboard; every other case returns false and
                // leaves the default handling.
                boolean result = false;
                String etSearch = searchInput.getText().toString().trim();
                if (!TextUtils.isEmpty(etSearch)) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        KeyBoardUtil.hideKeyboard(getActivity());
                        result = true;
                    } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        result = true;
                    }
                }
                return result;
            }
        });
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                onResultItemSelected(adapterView, i);
            }
        });
        searchList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Any scroll state change, including the start of a drag, hides the keyboard.
                KeyBoardUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i2, int i3) {
            }
        });
        // Marks touches on the empty-result text as handled, so they are not passed up to its
        // parent views.
        resultText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields once the view is gone.
        ButterKnife.reset(this);
    }

    private void searchCommunity(Editable editable) {
        // Because the key is trimmed, input of only spaces counts as empty: it hides both the list
        // and the empty text and sends no request.
        String key = editable.toString().trim();
        if (key.length() <= 0) {
            hideResultViews();
            return;
        }
        // Shows the panel and keyboard even if the input never got focus. If the panel was hidden,
        // this also hides old results until the new ones arrive.
        expandSearchPanel();

        String searchType = typeText.getText().toString();
        // A null type takes the default branch, and only TYPE_PICK_COMMUNITY uses the
        // community-name-only lookup. The city id is read from SpUtil on every edit, so a city
        // change is picked up without recreating the view.
        switch (filterListType == null ? EFilterList.TYPE_HOUSE_RENT : filterListType) {
            case TYPE_PICK_COMMUNITY:
                control.getAutoCompleteOnlyCommunityName(SpUtil.getSelectedCity(getActivity()).getId(), key);
                break;
            default:
                control.getAutoCompleteCommunity(SpUtil.getSelectedCity(getActivity()).getId(), key);
                break;
        }
    }

    private void onResultItemSelected(AdapterView<?> adapterView, int i) {
        // The handler is chosen by comparing the title text with string resources. A title that
        // matches none of the three leaves the click with only the keyboard hidden.
        KeyBoardUtil.hideKeyboard(getActivity());
        String searchType = typeText.getText().toString();
        if (searchType.equals(getString(R.string.title_rent_house))) {
            onRentHouseItemSelected(adapterView,i);
        } else if (searchType.equals(getString(R.string.map_house))){
            returnMapHouseResult(adapterView,i);
        } else if (searchType.equals(getString(R.string.choose_community))) {
            returnCommunityResult(adapterView,i);
        }

    }

    private void onRentHouseItemSelected(AdapterView<?> adapterView, int i){
        // List items are the Community objects held by the adapter; a type outside 1 to 3 does
        // nothing.
        Community community = (Community) adapterView.getAdapter().getItem(i);
        // 1 = community, 2 = subway station, 3 = business area
        switch (community.getType()) {
            case 1:
                // Community results open the house list filtered by the community id. The
                // business-area case below passes the area id converted to a string.
                NavigateManager.gotoSearchHouseListActivity(
                        getActivity(),
                        EFilterList.TYPE_HOUSE_SEARCH_RENT,
                        EFilterList.TYPE_HOUSE_RENT,
                        community.getCommunity_id(),
                        "搜索结果", false);
                break;
            case 2:
                gotoSubwaySearch(community);
                break;
            case 3:
                NavigateManager.gotoSearchHouseListBIZActivity(getActivity(),
                        EFilterList.TYPE_HOUSE_SEARCH_RENT,
                        EFilterList.TYPE_HOUSE_RENT,
                        "" + community.getBiz_area_id(),
                        "搜索结果", false);
                break;
        }
    }
    private void gotoSubwaySearch(Community community) {
        // Builds the line and station objects the house list expects from the flat fields of the
        // result, turning numeric ids into strings by concatenation.
        SubWay choosedSubWay = new SubWay();
        choosedSubWay.setStation_line(community.getStation_line());
        choosedSubWay.setId(community.getStation_line_id() + "");
        SubwaystationEntity choosedSubwaySite = new SubwaystationEntity();
        choosedSubwaySite.setStation_name(community.getStation_name());
        choosedSubwaySite.setStation_line_id(community.getStation_line_id() + "");
        // Longitude comes first: longitude 116.4 and latitude 39.9 give 116.4,39.9.
        choosedSubwaySite.setPosition(community.getLongitude() + "," + community.getLatitude());
        NavigateManager.gotoSearchHouseListActivity(
                getActivity(),
                EFilterList.TYPE_HOUSE_SEARCH_RENT,
                EFilterList.TYPE_HOUSE_RENT,
                community.getStation_name(),
                choosedSubWay,
                choosedSubwaySite);
    }
    private void returnMapHouseResult(AdapterView<?> adapterView, int i){
        Community community = (Community) adapterView.getAdapter().getItem(i);
        Intent intent = new Intent();
        // Type 1 passes through unchanged; any other type, such as 2 or 3, is sent as 4.
        if(community.getType()==1) {
            intent.putExtra("type", 1);
        }else {
            intent.putExtra("type", 4);
        }
        intent.putExtra("community_name", community.getName());
        intent.putExtra("community_id",community.getCommunity_id());
        intent.putExtra("community_count", community.getCount()+"");
        intent.putExtra("search_lat",community.getLatitude());
        intent.putExtra("search_lon",community.getLongitude());
        // Setting RESULT_OK and then finishing hands these extras to the activity that started
        // this one for a result.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
    private void returnCommunityResult(AdapterView<?> adapterView, int i){
        Community community = (Community) adapterView.getAdapter().getItem(i);
        Intent intent = new Intent();
        // Unlike the map result, the name here comes from getCommunity rather than getName, and
        // only the name and id are returned.
        intent.putExtra("community_name", community.getCommunity());
        intent.putExtra("community_id",community.getCommunity_id());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Sets the panel fully opaque directly, skipping the fade, and shows the list in place of the
     * empty text.
     */
    private void showResultList() {
        ViewHelper.setAlpha(contentLayout, shownAlpha);
        resultText.setVisibility(View.GONE);
        searchList.setVisibility(View.VISIBLE);
    }

    private void hideResultViews() {
        resultText.setVisibility(View.GONE);
        searchList.setVisibility(View.GONE);
    }

    /**
     * Public entry for the empty case of either autocomplete request. It shows the rent-house
     * no-data text for every search type.
     */
    public void getAutoCompleteCommunityEmpty() {
        showEmptyResult(getString(R.string.search_result_rent_house_no_data));
    }

    /**
     * The list and the empty text are never shown together; this path hides the list.
     */
    private void showEmptyResult(String emptyTip) {
        ViewHelper.setAlpha(contentLayout, shownAlpha);
        resultText.setVisibility(View.VISIBLE);
        resultText.setText(emptyTip);
        searchList.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter for each result set rather than reusing one. The items come from the
     * inherited modelMap under listCommunity.
     */
    public void getAutoCompleteCommunityFinish() {
        showResultList();
        List list = modelMap.getList("listCommunity");
        SearchHotAdapter adapter = new SearchHotAdapter(getActivity());
        // The display type is set before the items are added.
        setAdapterType(adapter);
        adapter.addALL(list);
        searchList.setAdapter(adapter);
    }

    private void setAdapterType(SearchHotAdapter adapter) {
        // 2 = community only, 1 = rent house search
        switch (filterListType == null ? EFilterList.TYPE_HOUSE_RENT : filterListType){
            case TYPE_PICK_COMMUNITY:
                adapter.setCurType(2);
                break;
            default: case TYPE_HOUSE_MAP:
                adapter.setCurType(1);
                break;
        }
    }

    private void expandSearchPanel() {
        // An alpha of 0.5 or below counts as hidden; from there the panel fades in over one
        // second.
        if (ViewHelper.getAlpha(contentLayout) <= 0.5f) {
            AlphaAnimation showAnimation = new AlphaAnimation(hiddenAlpha, shownAlpha);
            showAnimation.setDuration(1000);
            // The real alpha is set to 1 before the animation starts, so the panel ends visible
            // and later checks read it as shown.
            ViewHelper.setAlpha(contentLayout, shownAlpha);
            contentLayout.startAnimation(showAnimation);
            // Clears any previous list or empty text when the panel reopens.
            hideResultViews();
        }

        // The keyboard is shown on every call, whether or not the panel was hidden.
        KeyBoardUtil.showKeyboard(searchInput);
    }

    private void collapseSearchPanel() {
        // An alpha above 0.5 counts as shown. During the one-second fade the real alpha stays at
        // 1, and fillAfter keeps the faded look once the animation ends.
        if (ViewHelper.getAlpha(contentLayout) > 0.5f) {
            AlphaAnimation hideAnimation = new AlphaAnimation(shownAlpha, hiddenAlpha);
            hideAnimation.setDuration(1000);
            contentLayout.startAnimation(hideAnimation);
            hideAnimation.setFillAfter(true);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Only at this point does the stored alpha drop to 0, so later checks see the
                    // panel as hidden.
                    ViewHelper.setAlpha(contentLayout, hiddenAlpha);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        // The keyboard is hidden on every call, even when the panel was already hidden.
        KeyBoardUtil.hideKeyboard(getActivity());
    }
}
