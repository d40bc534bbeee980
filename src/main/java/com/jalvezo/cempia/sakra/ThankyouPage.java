package com.jalvezo.cempia.sakra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/*
 * Shown after a survey is submitted: thanks the patient, then returns to the home screen.
 */
public class ThankyouPage extends Activity {

	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thank_you);
		// After 3000 ms this returns to the home screen. CLEAR_TOP with SINGLE_TOP reuses a home
		// screen that is already running and finishes the survey screens above it.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(ThankyouPage.this, NavigationActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			}
		}, 3000);
	}

	/**
	 * Back does nothing here, so the delayed post is the only way off this page.
	 */
	@Override
	public void onBackPressed() {
		// The page leaves by itself
	}
}
