package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;

import com.privaza.wifihackerprank.Activity.WifiAnalyzer;

import java.util.List;

public class ScanResultReceiver extends BroadcastReceiver {
    public final WifiAnalyzer analyzer;

    public ScanResultReceiver(WifiAnalyzer analyzer2) {
        this.analyzer = analyzer2;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.net.wifi.SCAN_RESULTS".equals(intent.getAction())) {
            // While paused, results are dropped, but scanPending is still cleared below so scanning
            // can continue.
            if (!this.analyzer.paused) {
                List<ScanResult> listSignals = this.analyzer.wifiManager.getScanResults();
                String[] sortedNames = new String[listSignals.size()];
                this.analyzer.sampleCount = 0;
                for (int i = 0; i < listSignals.size(); i++) {
                    sortedNames[i] = listSignals.get(i).toString();
                    int j = 0;
                    // Detail flags for every tracked network are reset. Only entries set again
                    // later keep their colour.
                    while (j < this.analyzer.networkCount) {
                        this.analyzer.detailVisible[j] = false;
                        j++;
                    }
                    // Only the first 2500 results are stored, so every per-network array must hold
                    // at least 2500 entries.
                    if (i >= 2500) {
                        continue;
                    }
                    this.analyzer.rawNames[i] = listSignals.get(i).SSID;
                    this.analyzer.rawBssids[i] = listSignals.get(i).BSSID;
                    // rawFrequencies holds the frequency in MHz. rawSignals holds the level in dBm.
                    this.analyzer.rawFrequencies[i] = listSignals.get(i).frequency;
                    this.analyzer.rawSignals[i] = listSignals.get(i).level;
                    this.analyzer.capabilityStrings[i] = listSignals.get(i).capabilities;
                    // The tracked BSSID supplies the current frequency and channel.
                    if (this.analyzer.rawBssids[i].equals(this.analyzer.bssid)) {
                        this.analyzer.frequency = this.analyzer.rawFrequencies[i];
                        this.analyzer.connectedChannel = WifiAnalyzer.frequencyToChannel(this.analyzer, this.analyzer.frequency);
                    }
                    this.analyzer.sampleCount++;
                    // Sort the collected entries by signal level, strongest first.
                    if (this.analyzer.sampleCount > 1) {
                        int j2 = 0;
                        while (j2 < this.analyzer.sampleCount - 1) {
                            int k = j2 + 1;
                            for (int m = k; m < this.analyzer.sampleCount; m++) {
                                // Each swap moves all five parallel arrays together so an index
                                // keeps describing one network. The first sampleCount entries are
                                // re-sorted after every insert.
                                if (this.analyzer.rawSignals[m] > this.analyzer.rawSignals[j2]) {
                                    String tmpSsid = this.analyzer.rawNames[j2];
                                    String tmpBssid = this.analyzer.rawBssids[j2];
                                    int tmpLevel = this.analyzer.rawSignals[j2];
                                    int tmpFrequency = this.analyzer.rawFrequencies[j2];
                                    String tmpCapabilities = this.analyzer.capabilityStrings[j2];
                                    this.analyzer.rawNames[j2] = this.analyzer.rawNames[m];
                                    this.analyzer.rawBssids[j2] = this.analyzer.rawBssids[m];
                                    this.analyzer.rawSignals[j2] = this.analyzer.rawSignals[m];
                                    this.analyzer.rawFrequencies[j2] = this.analyzer.rawFrequencies[m];
                                    this.analyzer.capabilityStrings[j2] = this.analyzer.capabilityStrings[m];
                                    this.analyzer.rawNames[m] = tmpSsid;
                                    this.analyzer.rawBssids[m] = tmpBssid;
                                    this.analyzer.rawSignals[m] = tmpLevel;
                                    this.analyzer.rawFrequencies[m] = tmpFrequency;
                                    this.analyzer.capabilityStrings[m] = tmpCapabilities;
                                }
                            }
                            j2 = k;
                        }
                    }
                    WifiAnalyzer.sortNetworks(this.analyzer);
                }
                WifiAnalyzer.updateNetworkList(this.analyzer);
                int i = 0;
                while (true) {
                    if (i >= this.analyzer.networkCount) {
                        break;
                    }
                    if (!this.analyzer.detailVisible[i]) {
                        // Networks not flagged visible during this pass get colorBlue reset to 0.
                        this.analyzer.colorBlue[i] = 0;
                    }
                    i++;
                }
                WifiAnalyzer.recordSample(this.analyzer);
            }
            // Cleared on every scan broadcast so ScanLoopRunnable may request the next scan.
            this.analyzer.scanPending = false;
        }
    }
}
