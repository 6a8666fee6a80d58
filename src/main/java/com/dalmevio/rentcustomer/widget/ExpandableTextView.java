package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows its first lines and all of it after a tap; another tap folds it again. The
 * first child is the TextView that holds the text; a second child, if any, is the "more" label,
 * shown only while the folded text is cut.
 */
public class ExpandableTextView extends LinearLayout {

    static final int COLLAPSED_LINES = 4;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
    }

    private TextView content() {
        return (TextView) getChildAt(0);
    }

    /**
     * Sets the text, folded.
     */
    public void setText(CharSequence text) {
        expanded = false;
        content().setText(text);
        applyLines();
    }

    @Override
    public boolean performClick() {
        expanded = !expanded;
        applyLines();
        return super.performClick();
    }

    private void applyLines() {
        TextView content = content();
        content.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        content.setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View more = getChildAt(1);
        if (more != null) {
            TextView content = content();
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            Layout layout = content.getLayout();
            int last = layout == null ? -1 : layout.getLineCount() - 1;
            boolean cut = !expanded && last >= 0 && (layout.getEllipsisCount(last) > 0
                    || layout.getLineEnd(last) < content.getText().length());
            int visibility = cut ? VISIBLE : GONE;
            if (more.getVisibility() != visibility) {
                more.setVisibility(visibility);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
