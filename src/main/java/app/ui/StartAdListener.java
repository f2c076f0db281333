package app.ui;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.privaza.wifihackerprank.Activity.StartActivity;
import com.privaza.wifihackerprank.Activity.WifiAnalyzer;

import app.dialog.ProgressDialogFragment;

public class StartAdListener implements InterstitialAdListener {
    public final StartActivity activity;
    public final ProgressDialogFragment adController;
    public final InterstitialAd ad;

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad2) {
    }

    @Override
    public void onLoggingImpression(Ad ad2) {
    }

    public StartAdListener(StartActivity activity2, ProgressDialogFragment adController2, InterstitialAd ad2) {
        this.activity = activity2;
        this.adController = adController2;
        this.ad = ad2;
    }

    @Override
    public void onError(Ad ad2, AdError adError) {
        // On error the flag is cleared and the user still reaches WifiAnalyzer, so a failed ad
        // never blocks the way forward.
        this.adController.setShowing(false);
        Intent wifiAnalyzerIntent = new Intent(this.activity, WifiAnalyzer.class);
        this.activity.startActivity(wifiAnalyzerIntent);
        this.activity.finish();
    }

    @Override
    public void onAdLoaded(Ad ad2) {
        // The ad is shown as soon as loading ends.
        this.ad.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad2) {
        // The flag clears once the ad appears. Leaving waits for dismissal.
        this.adController.setShowing(false);
    }

    @Override
    public void onInterstitialDismissed(Ad ad2) {
        Intent wifiAnalyzerIntent = new Intent(this.activity, WifiAnalyzer.class);
        this.activity.startActivity(wifiAnalyzerIntent);
        this.activity.finish();
    }
}
