package com.privaza.wifihackerprank.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.dialog.ProgressDialogFragment;
import app.ui.ExitClickListener;
import app.ui.RateClickListener;
import app.ui.StartAdListener;
import app.ui.StartCancelListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import pkapplab.nits.wifihackerprank.R;

public class StartActivity extends a.b.h.a.m implements View.OnClickListener {
	
	/**
	 * Static and shared across instances; it is loaded from prefs "my" under "key" on create and
	 * resume and written back on every pause.
	 */
	public static int savedValue ;
	public int permissionRequestCode = 5;
	
	public ImageView button1View ;
	public ImageView button2View ;
	public ImageView button3View ;
	

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_start);
		
		SharedPreferences pref = getSharedPreferences("my", Context.MODE_PRIVATE);
		// Defaults to 0 when nothing has been saved yet.
		savedValue = pref.getInt("key", 0);
		
		button1View = (ImageView)findViewById(R.id.button1);
		button1View.setOnClickListener(this);
		button2View = (ImageView)findViewById(R.id.button2);
		button2View.setOnClickListener(this);
		button3View = (ImageView)findViewById(R.id.button3);
		button3View.setOnClickListener(this);

		AdView bannerAd = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = (LinearLayout)findViewById(R.id.banner_container);
		adContainer.addView(bannerAd);
		bannerAd.loadAd();

	}

	@Override
	public void onResume() 
	{
		super.onResume();
		
		SharedPreferences pref = getSharedPreferences("my", Context.MODE_PRIVATE);
		savedValue = pref.getInt("key", 0);
			
	}

	@Override
	public void onClick(View view) 
	{
		Intent i;
		
		switch(view.getId())
		{

			case R.id.button1:
				// Below API 23 permissions are granted at install, and the short-circuit keeps
				// checkSelfPermission from being called there.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(
						Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					i = new Intent( this, SecondActivity.class );
					startActivity(i);
				} else if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
						PackageManager.PERMISSION_GRANTED) {
					String[] permissions =
							{Manifest.permission.ACCESS_COARSE_LOCATION};
					// Requests coarse location with request code 5; SecondActivity is started only
					// from the granted branch above.
					requestPermissions(permissions, permissionRequestCode);
				}

				break;
				
			case R.id.button2:
				i = new Intent( this, SignalImprover.class );
				startActivity(i);
				
				break;
				
			case R.id.button3:
				// The rate button needs the same location grant before the ad flow runs.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(
						Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					showAdThenRate();
				} else if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
						PackageManager.PERMISSION_GRANTED) {
					String[] permissions =
							{Manifest.permission.ACCESS_COARSE_LOCATION};
					requestPermissions(permissions, permissionRequestCode);
				}

				break;
		}
	}
	
	public void saveSettings()
	{
		SharedPreferences pref = getSharedPreferences("my", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("key", savedValue);
		// commit writes synchronously and runs on every pause, keeping the stored value in step
		// with savedValue.
		editor.commit();
	}
	


	@Override
	public void onPause() {
		super.onPause();
		saveSettings();
	}
	
	public void showAdThenRate() {
		// A new interstitial is created per call; its listener gets both the progress helper and
		// this ad instance.
		final InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interestial));
		interstitialAd.loadAd();
		ProgressDialogFragment adHelper = new ProgressDialogFragment();
		adHelper.a(d(), " ");
		interstitialAd.setAdListener(new StartAdListener(this, adHelper, interstitialAd));
	}
	
	
	
	@Override  
	public void onBackPressed() { 

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);

		dialog.setMessage("Thank you for joining us. We will provide better as much as possible for all users. Please Rate us by click below button.");
		// Cancelable, so back dismisses the dialog without running any of the three button
		// listeners.
		dialog.setCancelable(true);
		// Neutral, positive and negative slots set where each button appears, not the order of
		// these calls.
		dialog.setNeutralButton("No Thanks", new StartCancelListener(this));
		
		dialog.setPositiveButton("Exit", new ExitClickListener(this));
		
		dialog.setNegativeButton("Rate Us", new RateClickListener(this));
		
		AlertDialog alertDialog = dialog.create();
		alertDialog.show();
		
	}

}
