package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.ui.SplashRunnable;

import pkapplab.nits.wifihackerprank.R;

public class SplashActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// SplashRunnable opens StartActivity and finishes the splash.
		new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), 2000);
	}
}
