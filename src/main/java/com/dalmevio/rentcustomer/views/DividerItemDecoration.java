/*
 * Draws a thin divider in a fixed color after each item of a RecyclerView with a vertical or
 * horizontal linear layout. getItemOffsets reserves dividerSize pixels below or to the right of
 * every item. onDraw then paints a rectangle into that space for each attached child, spanning the
 * parent's padded width or height. The orientation passed to the constructor must match the layout
 * manager's, because it picks both the side of the offset and the drawing routine.
 */
package com.dalmevio.rentcustomer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private int orientation = LinearLayoutManager.VERTICAL;

    private int dividerSize = 1;
    private Paint dividerPaint;

    /**
     * Any orientation other than HORIZONTAL or VERTICAL throws IllegalArgumentException. The 1 dp
     * size is converted to pixels and then truncated by the int cast: 2.0 at density 2 gives 2 px,
     * and 2.625 at density 2.625 also gives 2.
     */
    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("请传入正确的参数");
        }
        dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerSize, context.getResources().getDisplayMetrics());
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.parseColor("#f2f2f2"));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Each rectangle starts at the child's bottom edge plus its bottom margin. For a child ending
     * at 200 px, with no margin and a 2 px divider, top is 200 and bottom is 202; it runs from the
     * parent's left padding to its width minus the right padding.
     */
    private void drawVertical (Canvas c, RecyclerView parent){
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0;i < childCount; i++){
            final View child = parent.getChildAt(i);
            final RecyclerView. LayoutParams params = (RecyclerView. LayoutParams)child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
    /**
     * Mirrors drawVertical on the x axis: each bar starts at the child's right edge plus its right
     * margin and spans the parent's height inside its top and bottom padding.
     */
    private void drawHorizontal (Canvas c, RecyclerView parent){
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0;i < childCount; i++){
            final View child = parent.getChildAt(i);
            final RecyclerView. LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
    /**
     * Every item gets the offset, including the last one, so a divider also follows the final
     * item.
     */
    @Override
    public void getItemOffsets (Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }
    /**
     * Any value other than VERTICAL takes the horizontal path; the constructor lets only
     * HORIZONTAL reach it.
     */
    @Override
    public void onDraw (Canvas c, RecyclerView parent, RecyclerView. State state){
        if (orientation ==LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
