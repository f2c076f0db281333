package app.alert;

import android.content.DialogInterface;
import android.view.View;

import app.permission.PermissionClickListener;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public final DialogHolder holder;

    public DialogClickListener(DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast below throws ClassCastException for any other callback type, and a null
        // listener fails when requestPermissions is called.
        DialogHolder.PermissionCallback listener = holder.listener;
        View anchor = holder.anchor;
        ((PermissionClickListener) listener).requestPermissions(dialog, anchor);
    }
}
