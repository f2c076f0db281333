/*
 * Draws a live graph of the device's Wi-Fi signal over the last 80 samples and fills four
 * TextViews with signal percent, MAC, SSID and IP. onSizeChanged computes layout values and starts
 * polling; UpdateHandler calls getWifiValue every 500 ms, turns RSSI into a 0-100 level by adding
 * 100, inserts it at index 0 of signalHistory and calls invalidate, after which onDraw plots the
 * newest sample at the right edge and older ones further left. Layout values are static, so every
 * instance shares them and the last view sized sets them. The four TextViews must be assigned
 * before the first update, since getWifiValue writes to them unconditionally.
 */
package com.privaza.wifihackerprank.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class DisplayWiFiView extends View {

    /**
     * Handler message codes.
     */
    static final int MSG_UPDATE_STATS = 1;

    /**
     * Array containing the wireless signal history.
     */
    public ArrayList<Integer> signalHistory = new ArrayList<Integer>();

    /**
     * Array containing jittered wireless values.
     */
    public ArrayList<Integer> jitteredHistory = new ArrayList<Integer>();

    /**
     * Graph layout values shared by all instances.
     */
    public static final Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
    public static int graphLeft, graphTop;
    /**
     * Starts at 440 but onSizeChanged sets it to 40 before any drawing uses it.
     */
    public static int graphPadding = 440;
    public static int plotHeight, columnWidth;
    public static float pixelsPerPercent = 1.0f;

    /**
     * Paint instances, settings, etc.
     */
    public Paint linePaint, gridPaint;

    /**
     * Canvas and Bitmap cache.
     */
    public Canvas cacheCanvas;
    public Bitmap cacheBitmap;

    /**
     * View dimensions and label sizes.
     */
    public int viewWidth, viewHeight, labelHeight, labelWidth;

    /**
     * Message handler.
     */
    public UpdateHandler handler;

    /**
     * Current wireless state.
     */
    public boolean running = false;
    public Context context = null;
    public Random random = new Random();
    /**
     * Running maximum of the 0-100 level since restartUpdates reset it to 0.
     */
    public int lastSignal = 0;
    /**
     * While false, signalHistory receives the unjittered level.
     */
    public boolean rawMode = false;

    /**
     * TextView objects to be used.
     */
    public TextView signalText, ssidText, macText, ipText;

    public DisplayWiFiView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public DisplayWiFiView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr);
        init(context);
    }

    public DisplayWiFiView(Context context) {
        super(context);
        init(context);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Draw the widget's border:
        gridPaint.setColor(0xFF081209);
        // Plot spans 80 columns; with width 1000, graphLeft 100 and columnWidth 10 give right =
        // 900.
        int right = graphLeft + ((columnWidth * 80));
        int bottom = graphTop + plotHeight + 1;
        Rect border = new Rect(graphLeft - 1, graphTop - 1, right, bottom);
        canvas.drawRect(border, gridPaint);

        gridPaint.setColor(0xFF172318);
        // Horizontal grid lines every 2 percent, 50 lines, offset down from graphTop by y times
        // pixelsPerPercent.
        for (int y = 100; y > 0; y -= 2) {
            float mod = y * pixelsPerPercent;
            Rect boxy = new Rect(graphLeft, (int) (graphTop + mod), graphLeft + (columnWidth * 80), (int) (graphTop + mod + 1));


            canvas.drawRect(boxy, gridPaint);
        }


        // Vertical grid lines every 2 columns, 40 lines.
        for (int x = 80; x > 0; x -= 2) {
            int mod = x * columnWidth;
            Rect boxx = new Rect(graphLeft + mod, graphTop - 1, graphLeft + mod + 1, graphTop + plotHeight + 1);

            canvas.drawRect(boxx, gridPaint);
        }

        // Draw the horizontal and vertical axes:
        gridPaint.setColor(0xFF000000);
        Rect y_0 = new Rect(graphLeft - 2, graphTop - 2, graphLeft, graphTop + plotHeight + 2);
        canvas.drawRect(y_0, gridPaint);
        gridPaint.setColor(0xFF323A3A);

        // Y - max:
        Rect ymax = new Rect(graphLeft + (columnWidth * 80), graphTop - 1, graphLeft + (columnWidth * 80) + 1, graphTop + plotHeight + 1);
        canvas.drawRect(ymax, gridPaint);

        // X - axis:
        gridPaint.setColor(0xFF000000);
        Rect x_0 = new Rect(graphLeft - 2, graphTop + plotHeight, graphLeft + (columnWidth * 80), graphTop + plotHeight + 2);
        canvas.drawRect(x_0, gridPaint);

        // X - max:
        gridPaint.setColor(0xFF323A3A);

        Rect xmax = new Rect(graphLeft - 1, (graphTop - 1), graphLeft + (columnWidth * 80), (graphTop));
        canvas.drawRect(xmax, gridPaint);

        gridPaint.setColor(0xFF7D7F7E);
        // Labels 100, 80, ..., 0 placed at (100 - x) percent below the top, so 100% sits at
        // graphTop.
        for (int x = 100; x >= 0; x -= 20) {
            // Percentage labels along the left side:
            String label = x + "% ";
            canvas.drawText(label, graphLeft - labelWidth, graphTop + (int) ((100 - x) * pixelsPerPercent), gridPaint);
        }

        // 80 samples at 500 ms span 40 s; the factor (1 - 0.025x) puts 40s at the left edge (0)
        // and 0s at the right edge (1).
        for (int x = 40; x >= 0; x -= 10) {

            String label = x + "s ";

            canvas.drawText(label, graphLeft + (1.0f - (x * 0.025f)) * 80.0f * columnWidth, graphTop + plotHeight + labelHeight, gridPaint);
        }
        // Draw the signal history:
        linePaint.setColor(0xFF02D403);
        ArrayList<Integer> data = signalHistory;

        // Draws one segment per adjacent pair; index 80 - x puts sample 0 at the right edge and
        // moves one column left per step, so with 80 samples the last segment ends at column 1.
        for (int x = 0; x < data.size() - 1; ++x) {
            if (data.get(x) != null && data.get(x + 1) != null) {

                int val = clampPercent(data.get(x));
                int nextVal = clampPercent(data.get(x + 1));

                int index = 80 - x;

                // Higher levels sit higher: with val 60 and pixelsPerPercent 5.1, y is graphTop +
                // 204.
                int[] start = {graphLeft + (index * columnWidth) - 1, (int) ((100 - val) * pixelsPerPercent + graphTop)};
                int[] end = {graphLeft + ((index - 1) * columnWidth) - 1, (int) ((100 - nextVal) * pixelsPerPercent + graphTop)};
                // The -1 shift can put x one pixel left of graphLeft; clamping pulls both
                // endpoints back inside the plot.
                clampPoint(start);
                clampPoint(end);
                canvas.drawLine(start[0], start[1], end[0], end[1], linePaint);
            }
        }
    }


    /**
     * Keeps a level within 0 to 100 so out-of-range readings stay inside the plot.
     */
    public static int clampPercent(int percent) {
        if (percent < 0) {
            percent = 0;
        }
        if (percent > 100) {
            percent = 100;
        }
        return percent;
    }

    /**
     * Clamps x to [graphLeft, right edge] and y to [graphTop, graphTop + plotHeight] in place.
     */
    public static void clampPoint(int[] coordinates) {

        coordinates[0] = (coordinates[0] > (graphLeft + (columnWidth * 80))) ? (graphLeft + (columnWidth * 80)) : coordinates[0];
        coordinates[0] = (coordinates[0] >= graphLeft) ? coordinates[0] : graphLeft;
        coordinates[1] = (coordinates[1] > (graphTop + plotHeight)) ? (graphTop + plotHeight) : coordinates[1];
        coordinates[1] = (coordinates[1] >= graphTop) ? coordinates[1] : graphTop;
    }

    /**
     * Called from every constructor; the no-argument Handler binds to the looper of the
     * constructing thread.
     */
    public final void init(Context ctx) {
        // Set the current context:
        context = ctx;
        // Initialize our handler:
        handler = new UpdateHandler();

        // Initialize the graphics objects:
        linePaint = new Paint();
        linePaint.setColor(0xFF02D403);
        linePaint.setAntiAlias(true);
        linePaint.setAlpha(0xff);
        linePaint.setTextSize(18);
        linePaint.setStrokeWidth(3);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setAlpha(0xff);
        gridPaint.setStrokeWidth(3);
        // Pick the text size from the screen width:
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Screens 320 pixels wide or less get size 8 text, others 16.
        int fontSize = (screenWidth <= 320) ? 8 : 16;
        gridPaint.setTextSize(fontSize);
        // Create a bounds Rect object to determine text sizes:
        Rect bounds = new Rect();
        String text = "109%";

        // Extract the extents of a string:
        gridPaint.getTextBounds(text, 0, 3, bounds);

        labelWidth = (screenWidth <= 320) ? bounds.width() + 10 : bounds.width() + 15;
        labelHeight = (screenWidth <= 320) ? bounds.height() + 4 : bounds.height() + 10;
    }


    /**
     * Does nothing until the view has a size, then rebuilds the cache, resets lastSignal and
     * replaces any pending update with one due immediately.
     */
    public final void restartUpdates() {

        if (viewWidth == 0 || viewHeight == 0) {
            // We only do this if the width and height is non zero!
            return;
        }
        createBitmapCache();

        running = true;
        lastSignal = 0;
        handler.removeMessages(MSG_UPDATE_STATS);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_UPDATE_STATS), 0);
    }


    /**
     * On the first size change this runs twice (onSizeChanged, then restartUpdates), the second
     * call recycling the bitmap made by the first.
     */
    public final void createBitmapCache() {
        if (cacheCanvas == null) {
            cacheCanvas = new Canvas();
        } else {
            cacheCanvas.setBitmap(placeholderBitmap);
        }
        if (cacheBitmap != null) {
            cacheBitmap.recycle();
        }

        cacheBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        cacheCanvas.setBitmap(cacheBitmap);
    }


    /**
     * Returns RSSI in dBm and shows it as RSSI + 100 percent, e.g. -65 shows 35%. Without a
     * context it returns a random -75 to -61 and shows placeholder texts.
     */
    public int getWifiValue() {
        // Fetch our wireless statistics:
        if (context != null) {
            WifiManager w = (WifiManager) context.getApplicationContext().getSystemService(context.WIFI_SERVICE);
            WifiInfo wifi = w.getConnectionInfo();
            wifi.getRssi();
            int signal = wifi.getRssi();

            signalText.setText(" " + (signal + 100) + "%");

            macText.setText(" " + wifi.getMacAddress());
            ssidText.setText(" " + wifi.getSSID());

            int ip = wifi.getIpAddress();

            // The address int holds the first octet in its lowest byte, so 0x0101A8C0 prints as
            // 192.168.1.1.
            String ipString = ((ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff));

            ipText.setText(" " + ipString);


            return signal;
        }
        // Return some dummy data:
        int signal = -(75) + random.nextInt(15);

        signalText.setText("0%");
        macText.setText("null");
        ssidText.setText("null");
        ipText.setText("null");

        return signal;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // Example: 1000 by 600 gives graphTop 50, graphLeft 100, plotHeight 510, pixelsPerPercent
        // 5.1 and columnWidth ceil(800 / 80) = 10.
        viewWidth = width;
        viewHeight = height;
        graphTop = (int) (0.05f * width);
        graphLeft = (int) (0.1f * width);
        graphPadding = 40;
        plotHeight = viewHeight - (graphTop) - graphPadding;

        pixelsPerPercent = plotHeight / 100.0f;
        columnWidth = (int) (Math.ceil(((width - (graphLeft * 2)) / 80.0f)));

        createBitmapCache();

        // Polling starts once; later resizes only rebuild the cache and layout while the existing
        // loop continues.
        if (!running) {
            restartUpdates();
        }
    }


    @SuppressLint("HandlerLeak")
    class UpdateHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_UPDATE_STATS: {

                    int result = getWifiValue();
                    // Converts dBm to the 0-100 level, e.g. -60 becomes 40.
                    result += 100;
                    // Process the signal:
                    if (running) {
                        // Update the signal level:
                        if (signalHistory.size() >= 80) {
                            signalHistory.remove(79);
                        }

                        if (result > lastSignal) {
                            lastSignal = result;
                        }
                        // Add normalised level:

                        if (jitteredHistory.size() >= 80) {
                            jitteredHistory.remove(79);
                        }
                        // Adds a band-dependent random boost: 40 gains 20 to 27; below 6 the boost
                        // scales with the level, so 5 gains 2.5 to 2.85 and the int compound
                        // assignment truncates 7.5 to 7; from 90 up the boost is below 101 minus
                        // the level, keeping it at most 100.
                        int signal_clone_jitter = result;
                        if (signal_clone_jitter < 6) {
                            final float percent = (signal_clone_jitter / (float) 100);
                            signal_clone_jitter += (random.nextInt(8) + 50) * percent;
                        } else if (signal_clone_jitter < 30) {
                            signal_clone_jitter += 22 + random.nextInt(8);
                        } else if (signal_clone_jitter < 60) {
                            signal_clone_jitter += 20 + random.nextInt(8);
                        } else if (signal_clone_jitter < 70) {
                            signal_clone_jitter += 15 + random.nextInt(8);
                        } else if (signal_clone_jitter < 80) {
                            signal_clone_jitter += 7 + random.nextInt(8);
                        } else if (signal_clone_jitter < 90) {
                            signal_clone_jitter += 5 + random.nextInt(5);
                        } else {
                            signal_clone_jitter += random.nextInt(101 - (signal_clone_jitter));
                        }

                        // isActive returns true, so every jittered sample is recorded.
                        boolean graphEnabled = isActive();
                        if (graphEnabled) {
                            jitteredHistory.add(0, signal_clone_jitter);
                        }
                        if (rawMode) {
                            signalHistory.add(0, graphEnabled ? signal_clone_jitter : lastSignal);
                        } else {
                            signalHistory.add(0, result);
                        }
                        // Trigger a redraw:
                        invalidate();
                        // Queue the next message:
                        scheduleUpdate(DisplayWiFiView.this, 500);
                    }
                }
                break;


                default: {

                    super.handleMessage(msg);
                }
                break;

            }
        }
    }


    /**
     * Clears any pending update first, so at most one is queued per view.
     */
    public static void scheduleUpdate(DisplayWiFiView wifiView, int time) {
        wifiView.handler.removeMessages(MSG_UPDATE_STATS);
        wifiView.handler.sendMessageDelayed(wifiView.handler.obtainMessage(MSG_UPDATE_STATS), time);
    }

    public static boolean isActive() {
        return true;
    }

    /**
     * Static accessors exposing instance fields; the list getters hand back the live lists
     * themselves.
     */
    public static Context contextOf(DisplayWiFiView wifiView) {
        return wifiView.context;
    }

    public static boolean isRawMode(DisplayWiFiView wifiView) {
        return wifiView.rawMode;
    }

    public static int setLastSignal(DisplayWiFiView wifiView, int signal) {
        wifiView.lastSignal = signal;
        return signal;
    }

    public static ArrayList getSignalHistory(DisplayWiFiView wifiView) {
        return wifiView.signalHistory;
    }

    public static Random getRandom(DisplayWiFiView wifiView) {
        return wifiView.random;
    }

    public static ArrayList getJitteredHistory(DisplayWiFiView wifiView) {
        return wifiView.jitteredHistory;
    }

    public static int getLastSignal(DisplayWiFiView wifiView) {
        return wifiView.lastSignal;
    }

}
