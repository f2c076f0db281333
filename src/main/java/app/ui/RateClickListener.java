package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.privaza.wifihackerprank.Activity.StartActivity;

import core.app.text.util.StringHelper;

public class RateClickListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;

    public RateClickListener(StartActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        Intent intent = new Intent("android.intent.action.VIEW");
        // Appends this app's package name after "id=", so the listing shown is always this app's
        // own.
        intent.setData(Uri.parse(StringHelper.builder("https://play.google.com/store/apps/details?id=").append(this.activity.getPackageName()).toString()));
        this.activity.startActivity(intent);
    }
}
