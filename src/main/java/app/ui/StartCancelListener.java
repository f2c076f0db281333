package app.ui;

import android.content.DialogInterface;

import com.privaza.wifihackerprank.Activity.StartActivity;

public class StartCancelListener implements DialogInterface.OnClickListener {
    /**
     * The activity argument is ignored. The button only cancels.
     */
    public StartCancelListener(StartActivity startActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
