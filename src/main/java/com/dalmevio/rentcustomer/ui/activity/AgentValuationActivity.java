/*
 * Lets the user rate an agent on attitude, expertise and trust with three star bars plus a
 * free-text note, and submits the result through the shared control. onCreate reads the record id,
 * the rating kind and an already-rated flag from the intent, then sets up title, listeners and the
 * submit button; for an already-rated record it asks the control for the previous rating, which
 * getRateCustomerRentSurveyCallBack loads into the form. Each rating or note change updates a
 * per-field changed flag, and updateSubmitState recomputes from those flags whether the button is
 * enabled. Success closes with RESULT_OK; failure re-enables the button.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentSurveyEntity;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;

/**
 * 经纪人评价
 */
public class AgentValuationActivity extends BaseActivity<SingleControl> {
    /**
     * Values of the intent's type extra that select the title text, which previous rating is
     * requested and which submit call is made.
     */
    public static String APPOINTMENT_TYPE = "SEE";
    public static String RENT_SURVEY_TYPE = "RENTSURVEY";

    EditText etAgentComment;
    TextView tvCount;
    RatingBar rbCommentAttitude;
    RatingBar rbCommentExperience;
    RatingBar rbCommentTrust;
    TextView tvCommentTextAttitude;
    TextView tvCommentTextExperience;
    TextView tvCommentTextTrust;
    ImageView ivBack;
    ProgressBarButton prograssbarBtn;
    TextView tvTitle;
    /**
     * Id from the intent's app_id extra, passed unchanged to every control request and submission.
     */
    private String appId;


    private String type;
    /**
     * Intent's is_rate extra; the string 1 means a rating already exists and is loaded for
     * editing.
     */
    private String isRate;

    /**
     * Previous rating loaded from the control; null until getRateCustomerRentSurveyCallBack runs,
     * and the changed flags compare against it when present.
     */
    private RentSurveyEntity rentSurvey;

    /**
     * Per-field flags set by the listeners: true when the current value differs from the loaded
     * rating and is not empty, or, with no loaded rating, when the value is nonzero or nonempty.
     */
    private boolean attitudeChanged = false;
    private boolean experienceChanged = false;
    private boolean trustChanged = false;
    private boolean noteChanged = false;


    /**
     * Truncates the rating to an int to pick a label, so 3.5 stars shows the three-star text; 0 or
     * any value outside 1 to 5 yields an empty string.
     */
    private String ratingToText(float rating) {
        String ratingString = "";
        switch ((int) rating) {
            case 1:
                ratingString = getString(R.string.comment_one_star);
                break;
            case 2:
                ratingString = getString(R.string.comment_two_stars);
                break;
            case 3:
                ratingString = getString(R.string.comment_three_stars);
                break;
            case 4:
                ratingString = getString(R.string.comment_four_stars);
                break;
            case 5:
                ratingString = getString(R.string.comment_five_stars);
                break;
        }
        return ratingString;
    }

    private void updateTitle() {
        // Any type other than SEE, including the rent-survey kind, gets the rent-survey title.
        if (type.equals(APPOINTMENT_TYPE)) {
            tvTitle.setText(getResources().getString(R.string.envaltion_agent));
        } else if (type.equals(RENT_SURVEY_TYPE)) {
            tvTitle.setText(getResources().getString(R.string.evaluate_rentsurvey));
        } else {
            tvTitle.setText(getResources().getString(R.string.evaluate_rentsurvey));
        }
    }

    private void setupSubmitButton() {
        prograssbarBtn.setShowString(getResources().getString(R.string.prograss_bar_submit_str), "",
                getResources().getString(R.string.prograss_bar_submiting_string), "");
        // onCreate later sets status -1 after this, so the button starts disabled despite the 0
        // here.
        prograssbarBtn.setStatus(0);

        prograssbarBtn.setmButtonOnClickCallBack(new myPrograssbarBtnCallBack());
    }

    private void setupListeners() {
        etAgentComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of a 500-character budget remain; typing 120 characters displays
                // 380.
                int count = 500 - s.toString().length();
                tvCount.setText(String.valueOf(count));


            }
        });
        /**
         * 给评分栏添加变化监听
         */


        rbCommentAttitude.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {


                // Example with a loaded attitude of 4: moving the bar to 5 sets the flag, moving
                // it back to 4 clears it, and clearing it to 0 also counts as unchanged.
                if (!IsNullOrEmpty.isEmpty(rentSurvey) && rentSurvey.getAttitude() != (int) rating && rating != 0) {
                    attitudeChanged = true;
                } else if (IsNullOrEmpty.isEmpty(rentSurvey) && rating != 0) {
                    attitudeChanged = true;
                } else {
                    attitudeChanged = false;
                }

                updateSubmitState();
                tvCommentTextAttitude.setText(ratingToText(rating));
            }
        });
        rbCommentExperience.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Same rule as attitude, compared against the loaded experience score.
                if (!IsNullOrEmpty.isEmpty(rentSurvey) && rentSurvey.getExperience() != (int) rating && rating != 0) {
                    experienceChanged = true;
                } else if (IsNullOrEmpty.isEmpty(rentSurvey) && rating != 0) {
                    experienceChanged = true;
                } else {
                    experienceChanged = false;
                }

                updateSubmitState();
                tvCommentTextExperience.setText(ratingToText(rating));
            }
        });
        rbCommentTrust.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // Trust is compared against the loaded honest score.
                if (!IsNullOrEmpty.isEmpty(rentSurvey) && rentSurvey.getHonest() != (int) rating && rating != 0) {
                    trustChanged = true;
                } else if (IsNullOrEmpty.isEmpty(rentSurvey) && rating != 0) {
                    trustChanged = true;
                } else {
                    trustChanged = false;
                }

                updateSubmitState();
                tvCommentTextTrust.setText(ratingToText(rating));
            }
        });

        /**
         * 给评论框添加变化监听
         */
        etAgentComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Compares the whole note with the loaded one on each edit; an empty note always
                // counts as unchanged.
                if (!IsNullOrEmpty.isEmpty(rentSurvey) && !rentSurvey.getNote().equals(s.toString()) && !TextUtils.isEmpty(s)) {
                    noteChanged = true;
                } else if (IsNullOrEmpty.isEmpty(rentSurvey) && !TextUtils.isEmpty(s.toString())) {
                    noteChanged = true;
                } else {
                    noteChanged = false;
                }

                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 根据修改状态启用或禁用提交按钮
     */
    private void updateSubmitState() {
        // With no loaded rating the button is enabled only when all four flags are true, that is
        // every bar is nonzero and the note is nonempty.
        if (rentSurvey == null) {
            if (!attitudeChanged || !trustChanged || !experienceChanged || !noteChanged){
                prograssbarBtn.setStatus(-1);}
            else{prograssbarBtn.setStatus(0);}
        } else {
            // When editing, at least one field must differ from the loaded rating and every field
            // must still be filled; changing only the note keeps the button enabled as long as all
            // three bars stay above 0.
            if (attitudeChanged || trustChanged || experienceChanged || noteChanged) {
                if (rbCommentAttitude.getRating() == 0 || rbCommentExperience.getRating() == 0
                        || rbCommentTrust.getRating() == 0 || TextUtils.isEmpty(etAgentComment.getText().toString())) {
                    prograssbarBtn.setStatus(-1);
                } else {
                    prograssbarBtn.setStatus(0);
                }
            } else {
                prograssbarBtn.setStatus(-1);
            }
        }
    }


    /**
     * 提交按钮点击回调
     */
    class myPrograssbarBtnCallBack implements ProgressBarButton.ButtonOnClickCallBack {
        @Override
        public void onClickCallBack() {
            submitComment();
        }
    }

    private void submitComment() {
        float attitude = rbCommentAttitude.getRating();
        float experience = rbCommentExperience.getRating();
        float honest = rbCommentTrust.getRating();
        String note = etAgentComment.getText().toString();

        // Ratings below 1 block submission with a tip, checked in the order attitude, experience,
        // trust, so only the first missing one is reported.
        if (attitude < 1) {
            TipTool.onCreateTip(this, "请对服务态度进行评价", TipTool.Status.WRONG);
            prograssbarBtn.setCAN_START_PROGRESS_FLAG(false);
        } else if (experience < 1) {
            TipTool.onCreateTip(this, "请对专业知识和经验进行评价", TipTool.Status.WRONG);
            prograssbarBtn.setCAN_START_PROGRESS_FLAG(false);
        } else if (honest < 1) {
            TipTool.onCreateTip(this, "请对守时、守信进行评价", TipTool.Status.WRONG);
            prograssbarBtn.setCAN_START_PROGRESS_FLAG(false);
        } else {
            prograssbarBtn.setCAN_START_PROGRESS_FLAG(true);
            // Any type other than the two known values sends nothing.
            if (type.equals(APPOINTMENT_TYPE)) {
                control.rateRentAppointment(appId, attitude, experience, honest, note);
            } else if (type.equals(RENT_SURVEY_TYPE)) {
                control.rateCustomerRentSurvey(appId, attitude, experience, honest, note);
            }
        }
    }

    private void showSubmitSuccess() {
        TipTool.onCreateTip(this, getString(R.string.msg_agent_comment_suc), TipTool.Status.RIGHT);
        // RESULT_OK tells a caller that started this screen for a result that a rating was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_agent_valuation);
        ButterKnife.inject(this);
        // All three extras are read before updateTitle and the load branch below, which call
        // equals on type and isRate.
        appId = getIntent().getStringExtra("app_id");
        type = getIntent().getStringExtra("type");
        isRate = getIntent().getStringExtra("is_rate");

        updateTitle();
        setupListeners();
        setupSubmitButton();
        // Only an existing rating is requested again; these labels replace the ones from
        // setupSubmitButton because they are set after it, reading modify here and submit
        // otherwise.
        if (isRate.equals("1")) {
            if (type.equals(RENT_SURVEY_TYPE)) {
                control.getRateCustomerRentSurvey(appId);
            } else if (type.equals(APPOINTMENT_TYPE)) {
                control.getRentAppointmentRate(appId);
            }
            prograssbarBtn.setShowString(getResources().getString(R.string.modify_evaluation), getResources().getString(R.string.modify_evaluation), getResources().getString(R.string.modify_evaluation), getResources().getString(R.string.modify_evaluation));
        } else {
            prograssbarBtn.setShowString(getResources().getString(R.string.submit), getResources().getString(R.string.submit), getResources().getString(R.string.submit), getResources().getString(R.string.submit));

        }
        // Starts disabled; updateSubmitState enables it once the required fields are filled or
        // changed.
        prograssbarBtn.setStatus(-1);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // Back is intercepted and routed through back(), which may ask before discarding changes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        } else {
            ret = super.onKeyDown(keyCode, event);
            return ret;
        }
    }

    public void backClick(){
        back();
    }

    /**
     * 点击返回时提示是否放弃评价
     */

    public void back() {
        // Any changed flag triggers a give-up confirmation whose listener finishes the screen;
        // with no changes the screen closes at once.
        if (attitudeChanged || experienceChanged || noteChanged || trustChanged) {
            TipDialog.onWarningDialog(AgentValuationActivity.this, getString(R.string.title_dialog_give_up_comment, getString(R.string.give_up), new GiveUpListner()));
        } else {

            finish();

        }
    }


    private class GiveUpListner implements TipDialog.SureListener {

        @Override
        public void onClick(View view) {
            finish();
        }

    }

    /**
     * 获取租客看房评价成功之后的回调方法
     */
    public void getRateCustomerRentSurveyCallBack() {
        // modelMap key 1 holds the loaded rating. rentSurvey is assigned before the bars and note
        // are set, so the listeners those setters trigger compare equal values and leave every
        // changed flag false.
        rentSurvey = (RentSurveyEntity) modelMap.get(1);
        rbCommentAttitude.setRating(rentSurvey.getAttitude());
        rbCommentExperience.setRating(rentSurvey.getExperience());
        rbCommentTrust.setRating(rentSurvey.getHonest());
        etAgentComment.setText(rentSurvey.getNote());
    }


    /**
     * 评价成功之后回调
     */

    public void rateCustomerRentSurveyCallBack() {
        showSubmitSuccess();
    }

    /**
     * 评价失败的回调
     */
    public void rateFailedCallBack() {
        // Status 0 enables the button again so the user can retry.
        prograssbarBtn.setStatus(0);

    }

    public void rateRentAppointmentCallBack() {
        showSubmitSuccess();
    }


    /**
     * 锁定软键盘，使其不可输入。
     */
    public void lockSoftKeyBoard() {
        // An empty source means a deletion, and returning the span being removed puts it back,
        // while any insertion becomes empty, so neither typing nor deleting changes the note.
        etAgentComment.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.length() < 1) {
                    return dest.subSequence(dstart, dend);
                } else {
                    return "";
                }
            }
        }});
    }


    /**
     * 解锁软键盘，使其可输入。
     */
    public void unlockSoftKeyBoard() {
        etAgentComment.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null accepts every change as typed, and this new array replaces the
                // locking filter.
                return null;
            }
        }});
    }

}
