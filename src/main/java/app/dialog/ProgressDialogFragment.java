package app.dialog;

import a.b.g.a.f;
import a.b.g.a.l;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Objects;

/**
 * Lifecycle and content are taken from the parent class; only the two overrides below differ.
 */
public class ProgressDialogFragment extends f {
    // Attaches the view to the dialog and restores its saved state once the activity exists.
    @Override
    public void a(Bundle savedInstanceState) {
        I = true;
        if (ba) {
            View view = K;
            if (view != null) {
                // A view that already has a parent cannot be placed in a second hierarchy, so this
                // stops before setContentView is called.
                if (view.getParent() != null) {
                    throw new IllegalStateException(
                            "DialogFragment can not be attached to a container view");
                }
                da.setContentView(view);
            }
            l activity = e();
            if (activity != null) {
                da.setOwnerActivity(activity);
            }
            da.setCancelable(aa);
            da.setOnCancelListener(this);
            da.setOnDismissListener(this);
            // Restoring runs last, after content, owner, cancel flag and listeners are set. A null
            // bundle means a first creation with nothing to restore.
            if (savedInstanceState != null) {
                Bundle dialogState = savedInstanceState.getBundle("android:savedDialogState");
                if (dialogState != null) {
                    da.onRestoreInstanceState(dialogState);
                }
            }
        }
    }

    // Inflates the progress layout into a title-less dialog that cannot be cancelled.
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(pkapplab.nits.wifihackerprank.R.layout.progresslayout, container);

        Objects.requireNonNull(da.getWindow()).setBackgroundDrawableResource(pkapplab.nits.wifihackerprank.R.drawable.ads_back);
        da.setCancelable(false);
        // Window features have to be requested before any content is set on the window, or Android
        // throws.
        da.requestWindowFeature(Window.FEATURE_NO_TITLE);
        da.setCanceledOnTouchOutside(false);
        return view;

    }

    // Called with false once the ad flow ends: the progress dialog goes away.
    public void setShowing(boolean showing) {
        if (!showing && da != null) {
            da.dismiss();
        }
    }
}
