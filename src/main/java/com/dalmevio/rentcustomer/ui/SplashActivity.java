/*
 * First-run splash screen that pages through three images and moves on to the main entry screen.
 * `onCreate` binds the views, feeds the image ids to a `SplashAdapter` and links the indicator to
 * the pager. A gesture detector on the pager watches for a leftward fling. That fling opens
 * `NewMainEntryActivity` only when the static `position` equals 3, and `position` is otherwise
 * changed only through `setPosition`.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.adapter.SplashAdapter;
import com.viewpagerindicator.CirclePageIndicator;

public class SplashActivity extends BaseActivity {
	/**
	 * Both fields are static, so their values outlive any one instance and are shared with code
	 * that calls `getPosition` or `setPosition`.
	 */
	private static int[] splashImages;
	private static int position;
	private GestureDetector gestureDetector;

	ViewPager viewPager;
	CirclePageIndicator pageIndicator;

	private void initPages() {
		splashImages = new int[3];
		splashImages[0] = R.drawable.splash_1;
		splashImages[1] = R.drawable.splash_2;
		splashImages[2] = R.drawable.splash_3;
		SplashAdapter splashAdapter = new SplashAdapter(getSupportFragmentManager(), splashImages);
		viewPager.setAdapter(splashAdapter);
		pageIndicator.setViewPager(viewPager);
		pageIndicator.setSnap(true);
	}

	private void initTouchListener() {
		gestureDetector = new GestureDetector(this, new SplashGestureListener());
		viewPager.setLongClickable(true);
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// The detector's result is returned. When it reports an event as unhandled, the
				// pager still processes that touch and keeps paging normally.
				return gestureDetector.onTouchEvent(motionEvent);
			}
		});
	}

	private void navigateToMain() {
		// Resets the shared position before leaving, so a later splash instance does not start out
		// ready to navigate.
		position = 0;
		startActivity(new Intent(SplashActivity.this, NewMainEntryActivity.class));
		finish();
	}

	public class SplashGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onSingleTapUp(MotionEvent motionEvent) {
			return false;
		}

		@Override
		public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
			// A fling counts when the start X exceeds the end X by more than 120 pixels; for
			// example, 500 to 370 is 130 and qualifies. Returning false leaves the event for the
			// pager either way.
			if (motionEvent.getX() - motionEvent2.getX() > 120) {
				if (position == 3) {
					navigateToMain();
				}
			}
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent motionEvent) {
		}

		@Override
		public void onShowPress(MotionEvent motionEvent) {
		}
	}

	public static int getPosition() {
		return position;
	}

	public static void setPosition(int position) {
		SplashActivity.position = position;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before the superclass creates the window and
		// before content is set.
		this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ButterKnife.inject(this);

		initPages();
		initTouchListener();
	}
}
