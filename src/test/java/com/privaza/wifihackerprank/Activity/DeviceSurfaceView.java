package com.privaza.wifihackerprank.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's part of a SurfaceView: a valid Surface and a canvas on a screen-sized bitmap, so
 * that a render thread can draw frames that a test can look at.
 */
@Implements(SurfaceView.class)
public class DeviceSurfaceView extends ShadowSurfaceView {
    private static final Object LOCK = new Object();
    private static boolean wanted;
    private static Bitmap frame;

    private final Holder holder = new Holder();

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** The next frame that a render thread posts, waiting for it up to ten seconds. */
    public static Bitmap nextFrame() throws InterruptedException {
        synchronized (LOCK) {
            wanted = true;
            frame = null;
            long end = System.currentTimeMillis() + 10_000;
            while (frame == null) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    throw new AssertionError("no frame was posted");
                }
                LOCK.wait(left);
            }
            return frame;
        }
    }

    static class Holder extends FakeSurfaceHolder {
        // Under native graphics a Surface on a bare SurfaceTexture reports itself invalid.
        private final Surface surface = new Surface(new SurfaceTexture(0)) {
            @Override
            public boolean isValid() {
                return true;
            }
        };
        private Bitmap screen;

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            if (screen == null) {
                DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
                screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
            }
            return new Canvas(screen);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            synchronized (LOCK) {
                if (wanted) {
                    frame = screen.copy(Bitmap.Config.ARGB_8888, false);
                    wanted = false;
                    LOCK.notifyAll();
                }
            }
        }
    }
}
