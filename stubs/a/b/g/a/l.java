// Stand-in for the shrunk support library's FragmentActivity, built on android.app.Activity.
package a.b.g.a;

import android.app.Activity;

public class l extends Activity {

    /** What {@link f#a(l, String)} takes to show a dialog fragment on this activity. */
    public l d() {
        return this;
    }
}
