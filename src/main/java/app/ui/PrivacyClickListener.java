package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privaza.wifihackerprank.Activity.WifiAnalyzer;

public class PrivacyClickListener implements View.OnClickListener {
    public final WifiAnalyzer analyzer;

    public PrivacyClickListener(WifiAnalyzer analyzer2) {
        this.analyzer = analyzer2;
    }

    @Override
    public void onClick(View view) {
        // Opens the policy page in whichever app handles VIEW for http links.
        this.analyzer.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.policy-host.example/privacy_policy/pp11.html")));
    }
}
