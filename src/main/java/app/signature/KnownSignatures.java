package app.signature;

import android.content.Context;

/**
 * Holds the application context that known signatures are loaded against; set once.
 */
final class KnownSignatures {
    static Context context;

    static void init(Context appContext) {
        if (context == null) {
            context = appContext.getApplicationContext();
        }
    }
}
