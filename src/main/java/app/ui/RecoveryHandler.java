package app.ui;

import android.os.Handler;
import android.os.Message;

import com.privaza.wifihackerprank.Activity.Recovery;

public class RecoveryHandler extends Handler {
    public final Recovery recovery;

    public RecoveryHandler(Recovery recovery2) {
        this.recovery = recovery2;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Ends the 7 s wait the click listener started: dismiss progress, then show the ad.
        Recovery.getProgressDialog(this.recovery).dismiss();
        this.recovery.interstitialAd.show();
    }
}
