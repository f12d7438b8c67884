/*
 * Locks the screen to portrait, sets the splash flag, and at once forwards to SplashActivity,
 * finishing itself with a fade-out.
 */
package com.almetix.file.vault.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.almetix.file.vault.ui.utils.Constants;
import com.almetix.file.vault.ui.utils.Utils;

public class SplashDefaultActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The orientation is requested before super.onCreate, so the activity starts in portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		Utils.setFullScreenView(SplashDefaultActivity.this);
		Constants.isSplashScreen = true;
		Intent i = new Intent(this, SplashActivity.class);
		startActivity(i);
		finish();
		overridePendingTransition(0, android.R.anim.fade_out);
	}
}
