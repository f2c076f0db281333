/*
 * Bundles what one dialog needs: a builder made from the activity, the built dialog, an anchor
 * view, a theme and the click callback.
 */
package app.alert;

import a.b.h.a.l;

import android.app.Activity;
import android.view.View;

public class DialogHolder {

    public l.a_2 builder;
    public l dialog;
    public View anchor;
    public int theme;
    public PermissionCallback listener;

    public DialogHolder(Activity activity) {
        builder = new l.a_2(activity);
    }

    private interface CallbackTag {
    }

    public interface PermissionCallback extends CallbackTag {
    }
}
