/*
 * Requests the stored permissions from the activity when a dialog button fires, then dismisses
 * that dialog.
 */
package app.permission;

import android.content.DialogInterface;
import android.view.View;

import app.alert.DialogHolder;

import com.vistrav.ask.AskActivity;

import java.util.List;

public class PermissionClickListener implements DialogHolder.PermissionCallback {
    public final AskActivity activity;
    public final List permissions;

    public PermissionClickListener(AskActivity activity, List permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void requestPermissions(DialogInterface dialog, View v) {
        // Uses request code 100; the list must hold only Strings, otherwise toArray into a String
        // array throws ArrayStoreException.
        a.b.g.a.b_2.a(activity, (String[]) permissions.toArray(new String[permissions.size()]), 100);
        dialog.dismiss();
    }
}
