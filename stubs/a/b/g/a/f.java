// Stand-in for the shrunk support library's DialogFragment: a framework Dialog shown on its activity.
package a.b.g.a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class f implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    /** Set by a subclass's a(Bundle) once it has done the super-call's work. */
    public boolean I;
    /** The content view that a(LayoutInflater, ViewGroup, Bundle) made. */
    public View K;
    /** Cancelable. */
    public boolean aa = true;
    /** Shown as a dialog. */
    public boolean ba = true;
    public Dialog da;
    private l host;

    public l e() {
        return host;
    }

    /** Shows the fragment: builds the dialog, makes the view, then attaches it. */
    public void a(l activity, String tag) {
        host = activity;
        da = new Dialog(activity);
        K = a(activity.getLayoutInflater(), null, null);
        a((Bundle) null);
        da.show();
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void a(Bundle savedInstanceState) {
        I = true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
