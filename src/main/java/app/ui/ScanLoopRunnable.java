package app.ui;

import com.privaza.wifihackerprank.Activity.WifiAnalyzer;

public class ScanLoopRunnable implements Runnable {
    public final WifiAnalyzer analyzer;

    public ScanLoopRunnable(WifiAnalyzer analyzer2) {
        this.analyzer = analyzer2;
    }

    @Override
    public void run() {
        while (this.analyzer.scanEnabled) {
            long workStart = System.currentTimeMillis();
            // Requests a scan at most once per 1000 ms, and only while none is pending. scanPending
            // takes startScan's result, so a refused request does not block retries.
            if (workStart - this.analyzer.scanStartTime > 1000 && !this.analyzer.scanPending) {
                this.analyzer.scanStartTime = System.currentTimeMillis();
                this.analyzer.scanPending = this.analyzer.wifiManager.startScan();
            }
            // The connection is read about every 120 ms.
            if (workStart - this.analyzer.scanEndTime > 120) {
                this.analyzer.scanEndTime = System.currentTimeMillis();
                WifiAnalyzer.readConnectionInfo(this.analyzer, this.analyzer.paused);
            }
            try {
                // The 25 ms sleep bounds polling. An interrupt does not end the loop; only
                // scanEnabled does.
                Thread.sleep(25);
            } catch (InterruptedException e) {
            }
        }
    }
}
