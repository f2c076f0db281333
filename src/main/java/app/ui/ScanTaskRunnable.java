package app.ui;

import com.privaza.wifihackerprank.Activity.WifiAnalyzer;

public class ScanTaskRunnable implements Runnable {
    public final WifiAnalyzer analyzer;

    public ScanTaskRunnable(WifiAnalyzer analyzer2) {
        this.analyzer = analyzer2;
    }

    @Override
    public void run() {
        WifiAnalyzer.computeLayout(this.analyzer);
        this.analyzer.exportCount++;
        WifiAnalyzer.refreshAll(this.analyzer);
        this.analyzer.exportCount++;
        WifiAnalyzer.scaleBitmaps(this.analyzer);
        // initialized is set only after layout, refresh and scaling. exportCount rises by 2 per
        // run.
        this.analyzer.initialized = true;
    }
}
