// Stand-in for the shrunk support library's AlertDialog and its Builder, over the framework's.
package a.b.h.a;

import android.app.AlertDialog;
import android.content.Context;

public class l extends AlertDialog {

    protected l(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {

        public a_2(Context context) {
            super(context);
        }
    }
}
