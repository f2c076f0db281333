package app.ui;

import android.content.ClipboardManager;
import android.view.View;

import com.privaza.wifihackerprank.Activity.PasswordActivity;

public class CopyPasswordClickListener implements View.OnClickListener {
    public final PasswordActivity activity;

    public CopyPasswordClickListener(PasswordActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        ((ClipboardManager) this.activity.getSystemService("clipboard")).setText(PasswordActivity.getPassword(this.activity));
        // The clipboard is set before the ad is shown, so the copy holds even if the ad fails.
        this.activity.showInterstitial();
    }
}
