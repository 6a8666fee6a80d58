/*
 * Binds the seven views of the contact-agent layout to ContactAgentActivity's fields, wires three
 * of them to click handlers, and clears the fields again in reset. inject looks up each view by id
 * in the given source through ButterKnife's Finder, casts it to the field's type and stores it.
 * The call, message and close icons forward their clicks to gotoCall, gotoIM and close. The
 * activity calls ButterKnife.inject(this) only after setContentView, because the lookups need the
 * inflated layout.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.CircleImageView;

public class ContactAgentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContactAgentActivity target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout; the quoted text only names this
    // binding in that error.
    target.agentAvatar = (CircleImageView)finder.findRequiredView(source, R.id.agent_avatar, "field 'mAgentAvatar'");
    target.agentName = (TextView)finder.findRequiredView(source, R.id.agent_name, "field 'mAgentName'");
    target.rlContact = (RelativeLayout)finder.findRequiredView(source, R.id.rl_contact, "field 'mRlContact'");
    view = finder.findRequiredView(source, R.id.goto_call, "field 'mGotoCall' and method 'gotoCall'");
    target.gotoCallButton = (ImageView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.gotoCall();
        }
      });
    view = finder.findRequiredView(source, R.id.goto_im, "field 'mGotoIm' and method 'gotoIM'");
    target.gotoImButton = (ImageView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.gotoIM();
        }
      });
    target.ways = (RelativeLayout)finder.findRequiredView(source, R.id.ways, "field 'mWays'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'close'");
    target.closeButton = (ImageView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.close();
        }
      });
  }

  public static void reset(ContactAgentActivity target) {
    target.agentAvatar = null;
    target.agentName = null;
    target.rlContact = null;
    target.gotoCallButton = null;
    target.gotoImButton = null;
    target.ways = null;
    target.closeButton = null;
  }
}
