package app.ui;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.privaza.wifihackerprank.Activity.PasswordActivity;
import com.privaza.wifihackerprank.Activity.SecondActivity;

public class PasswordAdListener implements InterstitialAdListener {
    public final PasswordActivity activity;
    public final InterstitialAd ad;

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad2) {
    }

    @Override
    public void onLoggingImpression(Ad ad2) {
    }

    public PasswordAdListener(PasswordActivity activity2, InterstitialAd ad2) {
        this.activity = activity2;
        this.ad = ad2;
    }

    @Override
    public void onError(Ad ad2, AdError adError) {
        // On error the flag is cleared and the user still moves on, so a failed ad never blocks
        // navigation.
        PasswordActivity.adHelper.setShowing(false);
        Intent intent = new Intent(this.activity, SecondActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public void onAdLoaded(Ad ad2) {
        // The ad is shown as soon as loading ends.
        this.ad.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad2) {
        // The flag clears once the ad is on screen. Leaving waits for dismissal.
        PasswordActivity.adHelper.setShowing(false);
    }

    @Override
    public void onInterstitialDismissed(Ad ad2) {
        Intent intent = new Intent(this.activity, SecondActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
