/*
 * Shows one agent, passed in the intent as the serializable "agent" extra, and offers a call or a
 * chat with that agent. onCreate binds the views, reads the extra and fills in the name and
 * avatar. The icon listeners set by the injector then call gotoCall, gotoIM or close. When the
 * extra is missing, agentInfo stays null and both contact actions do nothing.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.StringUtils;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ContactAgentActivity extends BaseActivity<SingleControl> {

    CircleImageView agentAvatar;
    TextView agentName;
    RelativeLayout rlContact;
    ImageView gotoCallButton;
    ImageView gotoImButton;
    RelativeLayout ways;
    ImageView closeButton;
    /**
     * Null when the "agent" extra is absent, so both contact handlers check it before use.
     */
    AppointmentScheduleEntity.AgentInfo agentInfo;

    public void close(){
        finish();
    }

    public void gotoCall() {
        // A call needs a non-empty agent IM id, because the call target is built from that id
        // through StringUtils.getJIDWithoutHost.
        if (agentInfo != null && !IsNullOrEmpty.isEmpty(agentInfo.getAgent_im())){
            TipDialog.onOKDialog(this, "", getString(R.string.message_dialog_suc_hid_call),
                    getString(R.string.hide_call), new TipDialog.SureListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs only after the user confirms the dialog, and passes
                            // "customer_agent" together with the agent's IM id as returned by
                            // getJIDWithoutHost.
                            control.launchAnonymousCall("customer_agent",
                                    StringUtils.getJIDWithoutHost(agentInfo.getAgent_im()));
                        }
                    });
        }
    }

    public void gotoIM() {
        if (agentInfo != null) {
            if (!IsNullOrEmpty.isEmpty(agentInfo.getAgent_im())) {
                NavigateManager.Chat.gotoChat(this, agentInfo.getUserEntity());
            }
        }
    }

    public void launchAnonymousCallCallBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_agent);
        ButterKnife.inject(this);
        agentInfo = (AppointmentScheduleEntity.AgentInfo)
                getIntent().getSerializableExtra("agent");
        if (agentInfo != null) {
            agentName.setText(agentInfo.getAgent_name());
            ImageLoader.getInstance().displayImage(agentInfo.getAgent_avatar(), agentAvatar);
        }
    }
}
