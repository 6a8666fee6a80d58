/*
 * Binds the agent rating screen's views into an AgentValuationActivity and clears them again.
 * inject resolves the comment box, the remaining-character counter, three rating bars with their
 * text labels, the back icon, the submit progress button and the title through the finder, casting
 * each into the matching field. Only the back icon gets a click listener, which calls backClick.
 * reset nulls each of the eleven fields, pairing with inject while leaving the views themselves
 * untouched.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class AgentValuationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.AgentValuationActivity target, Object source) {
    View view;
    // Each lookup is required, so a missing id aborts injection with an error naming the field in
    // quotes.
    view = finder.findRequiredView(source, R.id.et_agent_comment, "field 'mEtAgentComment'");
    target.etAgentComment = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.tvCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.rb_comment_attitude, "field 'mRbCommentAttitude'");
    target.rbCommentAttitude = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.rb_comment_experience, "field 'mRbCommentExperience'");
    target.rbCommentExperience = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.rb_comment_trust, "field 'mRbCommentTrust'");
    target.rbCommentTrust = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_comment_text_attitude, "field 'mTvCommentTextAttitude'");
    target.tvCommentTextAttitude = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_text_experience, "field 'mTvCommentTextExperience'");
    target.tvCommentTextExperience = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_comment_text_trust, "field 'mTvCommentTextTrust'");
    target.tvCommentTextTrust = (TextView) view;
    // The back icon routes to backClick, which asks for confirmation before discarding changed
    // ratings.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'backClick'");
    target.ivBack = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.backClick();
        }
      });
    // The submit button gets no listener here; its click callback is installed separately by the
    // activity in setupSubmitButton.
    view = finder.findRequiredView(source, R.id.prograssbar_btn, "field 'mPrograssbarBtn'");
    target.prograssbarBtn = (ProgressBarButton) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.tvTitle = (TextView) view;
  }

  public static void reset(com.dalmevio.rentcustomer.ui.activity.AgentValuationActivity target) {
    target.etAgentComment = null;
    target.tvCount = null;
    target.rbCommentAttitude = null;
    target.rbCommentExperience = null;
    target.rbCommentTrust = null;
    target.tvCommentTextAttitude = null;
    target.tvCommentTextExperience = null;
    target.tvCommentTextTrust = null;
    target.ivBack = null;
    target.prograssbarBtn = null;
    target.tvTitle = null;
  }
}
