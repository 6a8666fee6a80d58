/*
 * A circular avatar that can show a flag badge. The class is a FrameLayout that inflates a layout
 * holding a CircleImageView and a flag ImageView, then shows or hides the flag from an integer
 * value. That value can come from the styled XML attribute read before inflation, from an agent's
 * authorization field, or from a caller. Remote avatars load asynchronously through Universal
 * Image Loader, and local drawables are set directly. The agent overload can also attach a click
 * handler that sends users without a valid token to the login screen.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.AgentBase;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class FlagCircleImageView extends FrameLayout {

    private Context context;

    CircleImageView circleHeadView;

    /**
     * Flag value read from the XML attribute at index 0. The code-only constructor never reads
     * attributes, so the value stays 0 and the flag starts hidden.
     */
    int vipFlagType;

    ImageView vipFlagView;

    /**
     * Fades in with zero duration and caches in memory and on disk. The same default head drawable
     * covers loading, an empty URI and a failed load.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .displayer(new FadeInBitmapDisplayer(0))
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .showImageOnLoading(R.drawable.default_agent_head)
            .showImageForEmptyUri(R.drawable.default_agent_head)
            .showImageOnFail(R.drawable.default_agent_head)

            .build();

    public FlagCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // setAttributes must run before initView, because initView applies vipFlagType to the
        // newly inflated flag view.
        setAttributes(attrs);
        initView(context);
    }

    public FlagCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
        initView(context);
    }

    public FlagCircleImageView(Context context) {
        super(context);
        initView(context);
    }


    /**
     * Loads asynchronously into the circle view using displayOptions, so an empty URI shows the
     * default head drawable.
     */
    public void displayImage(String uri) {
        ImageLoader.getInstance().displayImage(uri, circleHeadView, displayOptions);
    }


    /**
     * The listener is replaced only when it is non-null; passing null keeps any listener set
     * earlier.
     */
    public void fillCircleHeadView(int resId, int vipFlag, OnClickListener onClickListener) {
        setImageResource(resId);
        setVipFlag(vipFlag);
        if (onClickListener != null)
            this.setOnClickListener(onClickListener);
    }

    public void fillCircleHeadView(AgentBase agent) {
        // A null agent leaves the current image, flag and listener untouched.
        if (agent != null) {
            displayImage(agent.getUser_avatar());
            setVipFlag(agent.getUserEntity().getAuthorized());
        }
    }

    /**
     * The context parameter is captured for the login navigation. The listener is attached only
     * when isClickable is true and agent is non-null.
     */
    public void fillCircleHeadView(final AgentBase agent, final Context context, final boolean isClickable) {
        fillCircleHeadView(agent);
        if (isClickable && agent != null) {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When UrlManager.checkToken reports no valid token, the click opens the login
                    // screen instead.
                    if (!UrlManager.checkToken()) {
                        launchLoginPop(context);
                    } else {
                        if (agent.getUid() != null && agent.getUid().startsWith("a")) {

                        }

                    }
                }
            });
        }
    }

    public void initView(Context context) {
        this.context = context;
        // With a null parent, the root's XML layout attributes are not applied. addView then gives
        // the root this FrameLayout's default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.vip_circle_image_view, null);
        circleHeadView = (CircleImageView) view.findViewById(R.id.circle_head);
        vipFlagView = (ImageView) view.findViewById(R.id.vip);
        setVipFlag(vipFlagType);
        addView(view);
    }

    public void launchLoginPop(Context context) {
        NavigateManager.goToLoginActivity(context, 1);
    }

    public void setAttributes(AttributeSet attrs) {
        // getContext() is usable here because the superclass constructor has already run. The
        // array is recycled in finally even if reading fails.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FlagCircleImageView);
        try {
            vipFlagType = ta.getInteger(0, 0);
        } finally {
            ta.recycle();
        }
    }

    public void setImageResource(int resId) {
        circleHeadView.setImageResource(resId);
    }

    /**
     * Only 1 shows the flag. 0 and every other value, for example 2, set it to GONE, which frees
     * its space.
     */
    public void setVipFlag(int vipFlag) {
        switch (vipFlag) {
            case 1:
                vipFlagView.setVisibility(View.VISIBLE);
                break;
            case 0:
                vipFlagView.setVisibility(View.GONE);
                break;
            default:
                vipFlagView.setVisibility(View.GONE);
                break;
        }
    }
}
