package com.privaza.wifihackerprank.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.RecoveryClickListener;
import app.ui.RecoveryHandler;

import com.facebook.ads.InterstitialAd;

import pkapplab.nits.wifihackerprank.R;

public class Recovery extends Activity {
	
	static {
		StartActivity.class.getName();
	}
	
	public ProgressDialog progressDialog;
	public InterstitialAd interstitialAd;
	public Handler handler;
	public Button showPasswordButton , copyPasswordButton;
	public Dialog passwordDialog ;
	public String selectedSsid = "";
	public View dialogView;

	public static int count ;
	
	/**
	 * Each row holds {ssid line, psk line}; parseWifiNetworks replaces this array with one sized
	 * to the rows it could parse.
	 */
	public static String[][] networks = new String[20][2];
	
	public final void update(){
		
	}
	public View.OnClickListener clickListener = new RecoveryClickListener(this);

	// Keeps only entries with a parsable ssid="..." line and extracts ssid and psk values.
	public static void parseWifiNetworks() {
		String[][] temp = new String[networks.length][2];
		int countr = 0;
		for(int i = 0; i < networks.length; i++){

			if(networks[i][0] != null){
				try{
					
					// Takes the text after the first ssid=" marker; a row without it throws and
					// the catch drops that row.
					String ssid = (networks[i][0].split("ssid=\""))[1];

					// Strips the last character, the closing quote, so ssid="Home" gives Home; an
					// empty remainder makes substring throw and drops the row.
					ssid = ssid.substring(0, (ssid.length()-1));
					
					// A row with no psk line is kept with a null password.
					if(networks[i][1] == null){
						temp[countr][0] = ssid;
					}
					else{
						String pass = (networks[i][1].split("psk=\""))[1];
						
						pass = pass.substring(0, (pass.length()-1));					
						temp[countr][0] = ssid;
						temp[countr][1] = pass;
					}
					// Advances only after a row parses fully, so dropped rows leave no gaps in
					// temp.
					countr++;
				}catch(Exception ex){

				}
			}

		}
		// Shrinks to the kept count, e.g. 20 slots with 3 parsed rows gives a 3x2 array; kept rows
		// hold bare names without the ssid=" marker.
		networks = new String[countr][2];
		System.arraycopy(temp, 0, networks, 0, networks.length);
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recovery_main);
		showPasswordButton = (Button)findViewById(R.id.showpswd);
		showPasswordButton.setOnClickListener(clickListener);
		ListView wifiListView = (ListView) findViewById(R.id.listview_wifi);
		handler = new RecoveryHandler(this);
		
		/*showpswd dialog begins*/
		
		passwordDialog = new Dialog(Recovery.this, R.style.ddialog);	
		LayoutInflater inflater = getLayoutInflater();

		View layout = inflater.inflate(R.layout.showpswd_dialog,
		                               (ViewGroup) findViewById(R.id.dialogLayout));
		
		dialogView = layout;
		
		passwordDialog.setContentView(dialogView);
		passwordDialog.setCanceledOnTouchOutside(true);
		TextView ssid = (TextView) dialogView.findViewById(R.id.ssid);
		TextView pswd = (TextView) dialogView.findViewById(R.id.pswd);
		copyPasswordButton = (Button) dialogView.findViewById(R.id.copypswd);
		copyPasswordButton.setOnClickListener(clickListener);
		/*showpswd dialog ends*/
		
		
		parseWifiNetworks();
		
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
