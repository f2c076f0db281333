package app.ui;

import android.app.ProgressDialog;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.privaza.wifihackerprank.Activity.Recovery;

import pkapplab.nits.wifihackerprank.R;

public class RecoveryClickListener implements View.OnClickListener {
    public final Recovery recovery;

    public RecoveryClickListener(Recovery recovery2) {
        this.recovery = recovery2;
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.copypswd) {
            ((ClipboardManager) this.recovery.getApplicationContext().getSystemService("clipboard")).setText(this.recovery.password);
            Toast.makeText(this.recovery.getApplication(), R.string.copy, Toast.LENGTH_SHORT).show();
            this.recovery.passwordDialog.dismiss();
        } else {
            if (viewId != R.id.showpswd) {
                return;
            }
            // With a count of zero the user is told root is needed and the list is rebuilt. The
            // early return skips the interstitial.
            if (Recovery.count == 0) {
                Toast.makeText(this.recovery.getApplication(), R.string.need_root, Toast.LENGTH_SHORT).show();
                Recovery.refresh(this.recovery);
                Recovery.parseWifiNetworks();
                this.recovery.update();
                return;
            }
            Recovery.setProgressDialog(this.recovery, ProgressDialog.show(this.recovery, this.recovery.getString(R.string.loadingpswd), this.recovery.getString(R.string.collectingpswd)));
            // RecoveryHandler dismisses the progress dialog after 7000 ms (7 s) and only then shows
            // the interstitial.
            Recovery.getHandler(this.recovery).sendMessageDelayed(new Message(), 7000);
            return;
        }
        // Reached from the copy path only.
        this.recovery.interstitialAd.show();
    }
}
