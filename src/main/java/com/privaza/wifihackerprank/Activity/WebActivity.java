package com.privaza.wifihackerprank.Activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.constants.BlogUrls;
import app.ui.WebViewErrorClient;

import pkapplab.nits.wifihackerprank.R;

public class WebActivity extends a.b.h.a.m {

	public WebView privacyWebView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView( R.layout.activity_web );

		i().d();
		privacyWebView = (WebView) findViewById( R.id.wvPrivacyPolicy );
		WebSettings settings = privacyWebView.getSettings();
		// The page may run JavaScript and open windows without a user gesture; load errors are
		// routed to WebViewErrorClient.
		settings.setJavaScriptEnabled( true );
		settings.setJavaScriptCanOpenWindowsAutomatically( true );
		privacyWebView.setWebViewClient( new WebViewErrorClient( this ) );
		privacyWebView.loadUrl( BlogUrls.url );
	}

	@Override
	public void onBackPressed() {

		// Back closes the activity directly rather than stepping back through the WebView history.
		finish();
	}

}
