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
            // While paused, results are dropped, but lockedFlag is still cleared below so scanning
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
                    this.analyzer.sampleNames[i] = listSignals.get(i).BSSID;
                    // rawLevels holds the frequency in MHz. rawSignals holds the level in dBm.
                    this.analyzer.rawLevels[i] = listSignals.get(i).frequency;
                    this.analyzer.rawSignals[i] = listSignals.get(i).level;
                    this.analyzer.capabilityStrings[i] = listSignals.get(i).capabilities;
                    // The tracked BSSID supplies the current frequency and channel.
                    if (this.analyzer.sampleNames[i].equals(this.analyzer.bssid)) {
                        WifiAnalyzer wifiAnalyzer = this.analyzer;
                        wifiAnalyzer.frequency = wifiAnalyzer.rawLevels[i];
                        WifiAnalyzer wifiAnalyzer2 = this.analyzer;
                        wifiAnalyzer2.channel2 = WifiAnalyzer.frequencyToChannel(wifiAnalyzer2, wifiAnalyzer2.frequency);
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
                                    String tmpsrt = this.analyzer.rawNames[j2];
                                    String tmpssid = this.analyzer.sampleNames[j2];
                                    int tmpavg = this.analyzer.rawSignals[j2];
                                    int tmplev = this.analyzer.rawLevels[j2];
                                    String tmpen = this.analyzer.capabilityStrings[j2];
                                    this.analyzer.rawNames[j2] = this.analyzer.rawNames[m];
                                    this.analyzer.sampleNames[j2] = this.analyzer.sampleNames[m];
                                    this.analyzer.rawSignals[j2] = this.analyzer.rawSignals[m];
                                    this.analyzer.rawLevels[j2] = this.analyzer.rawLevels[m];
                                    this.analyzer.capabilityStrings[j2] = this.analyzer.capabilityStrings[m];
                                    this.analyzer.rawNames[m] = tmpsrt;
                                    this.analyzer.sampleNames[m] = tmpssid;
                                    this.analyzer.rawSignals[m] = tmpavg;
                                    this.analyzer.rawLevels[m] = tmplev;
                                    this.analyzer.capabilityStrings[m] = tmpen;
                                }
                            }
                            j2 = k;
                        }
                    }
                    WifiAnalyzer.sortNetworks(this.analyzer);
                }
                WifiAnalyzer.updateNetworkList(this.analyzer);
                int i2 = 0;
                while (true) {
                    if (i2 >= this.analyzer.networkCount) {
                        break;
                    }
                    if (!this.analyzer.detailVisible[i2]) {
                        // Networks not flagged visible during this pass get colorBlue reset to 0.
                        this.analyzer.colorBlue[i2] = 0;
                    }
                    i2++;
                }
                WifiAnalyzer.recordSample(this.analyzer);
            }
            // Cleared on every scan broadcast so ScanLoopRunnable may request the next scan.
            this.analyzer.lockedFlag = false;
        }
    }
}
