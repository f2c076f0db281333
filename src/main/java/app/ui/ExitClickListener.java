package app.ui;

import android.content.DialogInterface;

import com.privaza.wifihackerprank.Activity.StartActivity;

public class ExitClickListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;

    public ExitClickListener(StartActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        // Closes this activity and the ones below it in the task that share its affinity.
        this.activity.finishAffinity();
    }
}
