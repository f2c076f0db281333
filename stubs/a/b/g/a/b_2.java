// Stand-in for the shrunk support library's ActivityCompat.
package a.b.g.a;

import android.app.Activity;

public class b_2 {

    /** Requests the permissions; the result reaches the activity's onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
