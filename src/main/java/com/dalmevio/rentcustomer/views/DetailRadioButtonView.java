/*
 * Shows one radio button per PhotoNewEntity type in a single row and passes the user's picks on to
 * a listener. fillContent inflates the layout, binds radioGroup, and then has fillRadioButtons add
 * the buttons, checking the one whose type owns the flat photo index defaultIndex (found by
 * getDefaultType). Each button's id is its position in the data list, so the checkedId sent to the
 * listener and the index given to updateRadioCheckStatus are both list positions.
 * updateRadioCheckStatus uses ignoreCheckChange to keep its own programmatic check from reaching
 * the listener, and it needs fillContent to have run first.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.PhotoNewEntity;

import java.util.ArrayList;

public class DetailRadioButtonView extends DetailViewInteface<ArrayList<PhotoNewEntity>> {

    RadioGroup radioGroup;
    /**
     * Flat photo index across all entities, not a button position; getDefaultType turns it into a
     * type.
     */
    private int defaultIndex;
    private String selectedType;
    private onRadioButtonListener listener;
    /**
     * True only while updateRadioCheckStatus is checking a button itself; the change listener does
     * not forward anything while it is set.
     */
    private boolean ignoreCheckChange;

    public DetailRadioButtonView(Activity activity, int index, onRadioButtonListener listener) {
        super(activity);
        this.listener = listener;
        this.defaultIndex = index;
    }

    private int toCheckId(int index) {
        return index;
    }

    /**
     * Buttons split the screen width: with 1 to 3 entries each gets widthPixels/length (for
     * example, 2 entries on a 1080 px screen gives 540 px each), and any other count gives
     * widthPixels/3 each.
     */
    private RadioButton createRadioButton(PhotoNewEntity entity, int index, int length, boolean checked) {
        RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.detail_radio_button, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        if (length > 0 && length <= 3) {
            layoutParams.width = displayMetrics.widthPixels / length;
        } else {
            layoutParams.width = displayMetrics.widthPixels / 3;
        }
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        radioButton.setLayoutParams(layoutParams);
        radioButton.setPadding(5, 5, 5, 5);
        radioButton.setText(entity.getType() + "");
        // The id is the list position, which the group later reports as checkedId.
        radioButton.setId(index);
        radioButton.setChecked(checked);
        return radioButton;
    }


    /**
     * Nothing is added for null or empty data, so the group stays empty and selectedType keeps its
     * previous value.
     */
    private void fillRadioButtons(ArrayList<PhotoNewEntity> data) {
        if (data == null || data.isEmpty())
            return;
        selectedType = getDefaultType(data, defaultIndex);
        for (int i = 0; i < data.size(); i++) {
            // An entity is created checked when its type equals the type that owns defaultIndex;
            // all other buttons start unchecked.
            if (data.get(i).getType().equals(selectedType)) {
                radioGroup.addView(createRadioButton(data.get(i), i, data.size(), true));
            } else {
                radioGroup.addView(createRadioButton(data.get(i), i, data.size(), false));
            }
        }
    }

    @Override
    protected void fillContent(ArrayList<PhotoNewEntity> data, LinearLayout topContainer) {
        View content = inflater.inflate(R.layout.detail_photo_single_type_view, null);
        ButterKnife.inject(this, content);
        fillRadioButtons(data);
        // The listener is attached after the buttons are added, so the checked state set while
        // filling does not reach the listener.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (listener != null && !ignoreCheckChange) {
                    listener.onCheckedChanged(group, checkedId);
                }
            }
        });
        topContainer.addView(content);
    }

    /**
     * Treats the photo lists of all entities as one flat sequence, skips entities with a null or
     * empty list, and returns the type of the entity whose range contains defaultdex. For example,
     * with photo counts 2, 0 and 3 and defaultdex 3, the first entity covers 0–1, the second is
     * skipped, and the third covers 2–4, so the third entity's type is returned. A negative or
     * too-large index, or null or empty data, returns the empty string.
     */
    public String getDefaultType(ArrayList<PhotoNewEntity> data, int defaultdex) {
        String result = "";
        if (data == null || data.isEmpty())
            return result;
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getPhoto_url() == null || data.get(i).getPhoto_url().isEmpty()) {
                continue;
            }
            if (count <= defaultdex && defaultdex < count + data.get(i).getPhoto_url().size()) {
                result = data.get(i).getType();
                break;
            } else {
                count += data.get(i).getPhoto_url().size();
            }
        }
        return result;
    }

    public void updateRadioCheckStatus(int index) {
        // RadioGroup.check calls the change listener before it returns, so the flag must be set
        // before the call and cleared after it.
        ignoreCheckChange = true;
        radioGroup.check(toCheckId(index));
        ignoreCheckChange = false;
    }

    public interface onRadioButtonListener {
        public void onCheckedChanged(RadioGroup group, int checkedId);
    }

}
