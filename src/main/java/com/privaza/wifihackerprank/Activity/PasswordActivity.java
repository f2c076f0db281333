package com.privaza.wifihackerprank.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.ProgressDialogFragment;
import app.ui.BackClickListener;
import app.ui.CopyPasswordClickListener;
import app.ui.PasswordAdListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import pkapplab.nits.wifihackerprank.R;

public class PasswordActivity extends a.b.h.a.m {

	public TextView nameView, passView;
	public ImageView cancelIcon, copyIcon;
	public String ssidName, password;
	public AdView bannerAd;


	/**
	 * Static, so each onCreate replaces the single shared helper, and showInterstitial uses
	 * whichever instance was created last.
	 */
	public static ProgressDialogFragment adHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password);

		//Facebook.
		bannerAd = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
		adContainer.addView(bannerAd);
		bannerAd.loadAd();
		InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interestial));
		
		adHelper = new ProgressDialogFragment();

		nameView = (TextView)findViewById(R.id.name);
		passView = (TextView)findViewById(R.id.pass);
		cancelIcon = (ImageView) findViewById(R.id.cancle);
		copyIcon = (ImageView) findViewById(R.id.copy);

		// With no extras, both text views keep their layout text and ssidName and password stay
		// null.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			ssidName = (String) bundle.get("key");
			password = (String) bundle.get("pass");
			nameView.setText(ssidName);
			passView.setText(password);

			nameView.setTextColor(Color.parseColor("#41f04c"));
			passView.setTextColor(Color.parseColor("#41f04c"));
		}

		cancelIcon.setOnClickListener(new BackClickListener(this));

		copyIcon.setOnClickListener(new CopyPasswordClickListener(this));

	}
	
	public static String getPassword(PasswordActivity activity) {
		return activity.password;
	}

	public void showInterstitial() {
		// A new interstitial is built on every call; the listener is attached after loadAd and
		// receives this same ad instance.
		final InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interestial));
		interstitialAd.loadAd();
		adHelper.a(d(), "");
		interstitialAd.setAdListener(new PasswordAdListener(this, interstitialAd));
	}

	@Override
	public void onBackPressed() {
		
		// Back does not call super here, so the activity does not close on its own; only the
		// interstitial flow runs.
		showInterstitial();
		
	}


}
