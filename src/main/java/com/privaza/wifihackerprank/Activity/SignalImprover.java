package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import pkapplab.nits.wifihackerprank.R;

public class SignalImprover extends Activity {
	public DisplayWiFiView signalView;

	public ConnectivityReceiver receiver;


	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView( R.layout.signalimprover );

		AdView bannerAd = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = (LinearLayout)findViewById(R.id.banner_container);
		adContainer.addView(bannerAd);
		bannerAd.loadAd();

		signalView = (DisplayWiFiView)this.findViewById( R.id.wifiSingnalTestView);
		
		TextView ssid = (TextView)findViewById( R.id.ssid );
		TextView mac = (TextView)findViewById( R.id.mac );
		TextView strength = (TextView)findViewById( R.id.strength );
		TextView ip = (TextView)findViewById( R.id.ip );
		
		// The view gets its target text views before restartUpdates, so the first update has
		// somewhere to write.
		signalView.ssidText = ssid;
		signalView.macText = mac;
		signalView.signalText = strength;
		signalView.ipText = ip;
		//Setup network/wifi state monitor.
		receiver = new ConnectivityReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction( ConnectivityManager.CONNECTIVITY_ACTION );  
		// Registered here and unregistered in onDestroy; moving either call to another lifecycle
		// method needs the other moved too, or unregister can fail.
		registerReceiver( receiver, intentFilter );
		signalView.restartUpdates();
	}

	@Override
	public void onDestroy() {
		// After unregistering, the running flag is cleared and pending MSG_UPDATE_STATS messages are
		// removed, so no update runs after destruction.
		unregisterReceiver( receiver );
		signalView.running = false;
		signalView.handler.removeMessages(DisplayWiFiView.MSG_UPDATE_STATS);
		super.onDestroy();
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();
		
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		
	}

	class ConnectivityReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive( Context context, Intent intent ) 
		{
			String action = intent.getAction();

			// The filter has only CONNECTIVITY_ACTION, so every delivered broadcast passes this
			// check.
			if( intent.getAction().equals( ConnectivityManager.CONNECTIVITY_ACTION ) )
			{
				ConnectivityManager connManager = (ConnectivityManager) getApplicationContext().getSystemService( Context.CONNECTIVITY_SERVICE );
				NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

				// Continues only with a non-null Wi-Fi NetworkInfo in CONNECTED state.
				if ( mWifi!=null && mWifi.getState() == NetworkInfo.State.CONNECTED ) 
				{      
					WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
					WifiInfo wifiInfo = wifiManager.getConnectionInfo();
					
					String mac = wifiInfo.getMacAddress();
				}
			}
		}
	};
}
