package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dalmevio.rentcustomer.R;

public class DashedLine extends View {

	private AttributeSet attrs;
	private Context context;

	public DashedLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.attrs = attrs;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DashedLineView);
		int color = a.getColor(0, context.getResources().getColor(2131296275));
		a.recycle();
		paint.setColor(color);
		// Draw the path
		Path path = new Path();
		// A single horizontal line along the top edge, spanning the full view width.
		path.moveTo(0, 0);
		path.lineTo(getWidth(), 0);
		// Set the path effect when the path drawn on the canvas so the path will be draw as dash line.
		paint.setPathEffect(new DashPathEffect(new float[] { 4, 2, 4, 2 }, 1));
		canvas.drawPath(path, paint);
	}

}
