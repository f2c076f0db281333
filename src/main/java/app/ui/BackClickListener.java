package app.ui;

import android.view.View;

import com.privaza.wifihackerprank.Activity.PasswordActivity;

public class BackClickListener implements View.OnClickListener {
    public final PasswordActivity activity;

    public BackClickListener(PasswordActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        // Back only shows the interstitial. Navigation is left to the ad listener.
        this.activity.showInterstitial();
    }
}
