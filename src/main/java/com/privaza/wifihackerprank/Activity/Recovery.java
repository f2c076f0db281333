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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.RecoveryClickListener;
import app.ui.RecoveryHandler;

import com.facebook.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
	public String password;
	public View dialogView;
	public ListView wifiListView;

	/**
	 * The device's saved Wi-Fi configuration; only root can read it.
	 */
	public static String configPath = System.getProperty("recovery.config", "/data/misc/wifi/wpa_supplicant.conf");

	public static int count ;
	
	/**
	 * Each row holds {ssid line, psk line}; parseWifiNetworks replaces this array with one sized
	 * to the rows it could parse.
	 */
	public static String[][] networks = new String[20][2];
	
	// Lists the parsed networks.
	public final void update(){
		String[] names = new String[networks.length];
		for (int i = 0; i < networks.length; i++) {
			names[i] = networks[i][0];
		}
		wifiListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	// Re-reads one {ssid line, psk line} row per saved network; an unreadable file leaves count 0.
	public static void refresh(Recovery recovery) {
		List<String[]> rows = new ArrayList<String[]>();
		try (BufferedReader reader = new BufferedReader(new FileReader(configPath))) {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.startsWith("network={")) {
					rows.add(new String[2]);
				} else if (!rows.isEmpty() && line.startsWith("ssid=")) {
					rows.get(rows.size() - 1)[0] = line;
				} else if (!rows.isEmpty() && line.startsWith("psk=")) {
					rows.get(rows.size() - 1)[1] = line;
				}
			}
		} catch (IOException e) {
			return;
		}
		networks = rows.toArray(new String[0][]);
		count = networks.length;
	}

	public static void setProgressDialog(Recovery recovery, ProgressDialog dialog) {
		recovery.progressDialog = dialog;
	}

	public static ProgressDialog getProgressDialog(Recovery recovery) {
		return recovery.progressDialog;
	}

	public static Handler getHandler(Recovery recovery) {
		return recovery.handler;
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
		wifiListView = (ListView) findViewById(R.id.listview_wifi);
		handler = new RecoveryHandler(this);
		interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interestial));
		interstitialAd.loadAd();
		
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
		// A tapped network fills the dialog and shows it.
		wifiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedSsid = networks[position][0];
				password = networks[position][1];
				ssid.setText(selectedSsid);
				pswd.setText(password);
				passwordDialog.show();
			}
		});
		
		
		parseWifiNetworks();
		update();
		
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
