/*
 * Forwards any button click on a dialog to the permission request of the holder's listener, which
 * must be a PermissionClickListener or the cast in onClick throws.
 */
package app.alert;

import android.content.DialogInterface;

import app.permission.PermissionClickListener;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public final DialogHolder holder;

    public DialogClickListener(DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((PermissionClickListener) holder.listener).requestPermissions(dialog, holder.anchor);
    }
}
