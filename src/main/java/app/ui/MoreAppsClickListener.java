package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privaza.wifihackerprank.Activity.WifiAnalyzer;

public class MoreAppsClickListener implements View.OnClickListener {
    public final WifiAnalyzer analyzer;

    public MoreAppsClickListener(WifiAnalyzer analyzer2) {
        this.analyzer = analyzer2;
    }

    @Override
    public void onClick(View view) {
        // Opens the maker's store page in whichever app handles VIEW for it.
        this.analyzer.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=app-maker.example")));
    }
}
