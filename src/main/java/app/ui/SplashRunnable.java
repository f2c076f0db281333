package app.ui;

import android.content.Intent;

import com.privaza.wifihackerprank.Activity.SplashActivity;
import com.privaza.wifihackerprank.Activity.StartActivity;

public class SplashRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity, StartActivity.class));
        // Finishing removes the splash from the back stack, so Back never returns to it.
        this.activity.finish();
    }
}
