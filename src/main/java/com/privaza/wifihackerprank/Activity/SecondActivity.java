package com.privaza.wifihackerprank.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import app.ui.WifiListAdapter;
import app.ui.WifiSignal;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import pkapplab.nits.wifihackerprank.R;

public class SecondActivity extends a.b.h.a.m implements AdapterView.OnItemClickListener, View.OnClickListener{

	public ListView wifiListView;
	public List<String> ssidList;
	public int signalLevel;
	
	/**
	 * Six drawables, indexes 0 to 5, handed to the adapter together with the signal levels.
	 */
	public int iconIds[] = { R.drawable.icon0, R.drawable.icon1,
			R.drawable.icon2, R.drawable.icon3, R.drawable.icon4,
			R.drawable.icon5 };
	public List<WifiSignal> wifiItems;
	public AdView bannerAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second);
		
		bannerAd = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
		adContainer.addView(bannerAd);
		bannerAd.loadAd();
		wifiListView = (ListView) findViewById(R.id.listView1);
		ssidList = new ArrayList<String>();
		wifiItems = new ArrayList<WifiSignal>();
		wifiListView.setOnItemClickListener(this);
		// The lists are filled before the adapter is created from them.
		loadWifiNetworks(this);
		WifiListAdapter adapter = new WifiListAdapter(SecondActivity.this,
				ssidList, iconIds, wifiItems);
		wifiListView.setAdapter(adapter);
	}

	public void loadWifiNetworks(Context context) {

		ConnectivityManager connManager = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(
				Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();

			try
			{
			// Both branches add the same scan results; ssidList and wifiItems grow in step, so
			// index i in each describes one scan result.
			if(mWifi.isConnected()) {
				if (wifiInfo !=null) {
					if(!wifiInfo.getSSID().equals("")){
						String connectedName = wifiInfo.getSSID();
					}
				}
			wifiInfo = wifiManager.getConnectionInfo();
			// Returns results of the most recent scan; it does not start a new one.
			List<ScanResult> scanResults = wifiManager.getScanResults();
			for (ScanResult result : scanResults) {
				String ssid = result.SSID;
				ssidList.add(ssid);
				// Signal level in dBm, a negative number such as -55; nearer zero is stronger.
				signalLevel = result.level;
				WifiSignal w = new WifiSignal();
				w.level = signalLevel;
				wifiItems.add(w);
				}
			} else if (!wifiManager.isWifiEnabled()) {
				// With the radio off the scan results are stale, so only the hint is shown.
				Toast.makeText(this, "Turn On Your Wi-Fi. . .!!!", Toast.LENGTH_LONG).show();
			} else {
				List<ScanResult> scanResults = wifiManager.getScanResults();
				for (ScanResult result : scanResults) {
					String ssid = result.SSID;
					ssidList.add(ssid);
					signalLevel = result.level;
					WifiSignal w = new WifiSignal();
					w.level = signalLevel;
					wifiItems.add(w);
				}
			}
			} catch (Exception e) {
				// When connected, entries added before the exception are dropped and the whole scan
				// is read again; otherwise they stay and only the toast is shown.
				if(mWifi.isConnected()) {
					ssidList.clear();
					wifiItems.clear();
				List<ScanResult> scanResults = wifiManager.getScanResults();
					for (ScanResult result : scanResults) {
						String ssid = result.SSID;
						ssidList.add(ssid);
						signalLevel = result.level;
						WifiSignal w = new WifiSignal();
						w.level = signalLevel;
						wifiItems.add(w);
					}
				}
				else {
				Toast.makeText(this, "Turn On Your Wi-Fi. . .!!!", Toast.LENGTH_LONG).show();
			}
		}
	}

   @Override 
   public void onBackPressed() { 

	   // Back opens StartActivity explicitly and finishes this one instead of returning through
	   // the back stack.
	   Intent main = new Intent(SecondActivity.this,StartActivity.class);  
		startActivity(main);
		SecondActivity.this.finish();  

   } 
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes ssidList directly, so the adapter must show items in ssidList order.
		String ssid = ssidList.get(position);
		Intent animationIntent = new Intent(this, Animation.class);
		// The chosen SSID is passed under the extra key "Value".
		animationIntent.putExtra("Value", ssid);
		startActivity(animationIntent);
	}

	@Override
	public void onClick(View view) {

	}

}
