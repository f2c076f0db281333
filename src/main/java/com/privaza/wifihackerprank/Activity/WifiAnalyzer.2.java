/*
 * Runs a Wi-Fi signal analyzer screen whose content is a GraphView; onCreate loads run-count and
 * ad preferences, clears the sample arrays and starts a ScanTaskRunnable thread. onResume starts
 * the GraphView render thread, registers the scan-results receiver, requests a scan and starts a
 * ScanLoopRunnable thread, and onPause stops and joins those threads. readConnectionInfo appends
 * RSSI readings to a 200-slot ring buffer, and two touch handlers map touch positions onto menu
 * rows that change averaging, autoscale or clear a graph. Writers and the drawing code share the
 * buffers through busy flags: a writer spins while a "Drawing" flag is set, then raises its own
 * "Updating" flag while it changes the buffer.
 */
package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import app.ui.ScanLoopRunnable;
import app.ui.ScanTaskRunnable;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import pkapplab.nits.wifihackerprank.R;

public class WifiAnalyzer extends Activity implements View.OnTouchListener {

    /**
     * Each two-entry list matches a 2-row hit test in the touch handlers, and each three-entry
     * list matches a 3-row hit test.
     */
    public static final String[] onOffLabels = {"On", "Off"};
    public static final String[] speedLabels = {"Slow", "Normal", "Fast"};
    public static final String[] autoscaleToggleValues = {"On", "Off"};
    public static final String[] speedLabels2 = {"Slow", "Normal", "Fast"};
    public static final String[] visibilityLabels = {"On", "Off"};
    public static final String[] menuItems2 = {"Speed", "Autoscale", "Clear"};
    public float gearRowX;
    public long lastFrameMillis;
    public float gearRowStep;
    public Thread sensorThread2;
    public SharedPreferences preferences;
    public float gearRowY;
    public GraphView graphView;
    public float gearRowWidth;
    public long scanEndTime;
    public float altRowX;
    public Long scanStartTime;
    public float displayedMaxDbm;
    public float altRowStep;
    public float baseValue;
    public SoundPool soundPool;
    public float altRowY;
    public float altRowWidth;
    public float displayedFloorLevel;
    public float barLeft2;
    public float meterHeight;
    public int dialStep;
    public float meterRadius;
    public float meterWidth;
    public float baseY2;
    public float scaleStart;
    public float scaleRowStep;
    public int networkCount;
    public float marginEnd;
    public float scaleWidth;
    public Vibrator vibrator;
    public WifiManager wifiManager;
    public float panelBottom;
    public float rightX;
    public String bssid;
    public Thread wifiThread;
    public Bitmap arrowBitmap;
    public Bitmap channelBitmap;
    public Bitmap meterBitmap;
    public float gridStepDouble;
    public int ipAddress;
    public float needleWidth;
    public String ipAddress2;
    public float modeRowX;
    public long pauseTimeStamp;
    public float markerRadius;
    public float channelHeight;
    public long currentFrameMillis;
    public int linkSpeed;
    public float modeRowY;
    public float channelWidth;
    public float displayedMaxValue;
    public float leftBandX;
    public int densityDpi;
    public int rssi;
    public long firstRunTime;
    public float firstBarLeft;
    public long lastSignalTime;
    public String ssid;
    public int sliderStep;
    public boolean flashActive;
    public float baseY;
    public boolean adsEnabled = true;
    public boolean running;
    public boolean inBackground;
    public boolean helpShown;
    /**
     * Indexed [sample][network]; onCreate zeroes 200 samples for 2500 networks, but the channel
     * Clear action zeroes only the first networkCount network columns.
     */
    public float[][] history;
    public int channelBufferStart;
    public int channelBufferEnd;
    public int channelAccumCount;
    public int channelAverageWindow;
    public int channelMenuSetting;
    public float maxDbm2;
    public float floorLevel;
    public boolean altFlag;
    public int autoscaleOptionIndex;
    public int gearIndex;
    public boolean animating;
    public float closeAnimator;
    public int altModeIndex;
    public int altMenuIndex;
    public int focusedChannel;
    public boolean altTouchFlag;
    public float barWidth;
    public float maxValue;
    public float dangerLevel;
    public boolean paused;
    public boolean alertShown;
    public long lastScanTime;
    public boolean popupShown;
    /**
     * onCreate fills all 2500 entries with -160 rather than zero.
     */
    public float[] detailDistances;
    public boolean labelsEnabled;
    public int labelCount;
    public float averageRssi;
    public int labelIndex;
    public float pinchStartDistance;
    public float maxRssi;
    public float maxZoomLimit;
    public float currentRssi;
    public int channelOneMenuIndex;
    /**
     * Ring buffer of 200 RSSI samples written at bufferEnd, which wraps to 0; bufferStart rises
     * with every write here and is never wrapped.
     */
    public float[] graphBuffer;
    public int bufferStart;
    public int bufferEnd;
    /**
     * accumulator, accumCount and averageWindow only take part when menuSetting is 2, where
     * averageWindow readings are summed and then stored as their mean.
     */
    public int accumulator;
    public int accumCount;
    public int averageWindow;
    public int menuSetting;
    public long elapsedTime;
    /**
     * Holds the boolean result of wifiManager.startScan from the latest onResume.
     */
    public Boolean lockedFlag;
    public boolean scanEnabled;
    public boolean autoscaleEnabled;
    public long thresholdValue;
    public boolean actionAvailable;
    public boolean exportEnabled;
    public int exportCount;
    public boolean showAds;
    public int clickSoundId;
    public boolean smoothCurves;
    public boolean keepScreenOn;
    /**
     * 20 entries, all reset to false in onCreate and again in every onResume.
     */
    public boolean[] pointerDown;
    public boolean locationGranted;
    /**
     * channelGraphDrawing and signalGraphDrawing are polled by writers, which spin until they are
     * false; signalGraphUpdating and locationGranted are raised while a writer changes a buffer.
     */
    public boolean channelGraphDrawing;
    public boolean signalGraphUpdating;
    public boolean signalGraphDrawing;
    public boolean firstRun;
    public final BroadcastReceiver scanReceiver;

    /**
     * Decodes the needle, meter and channel drawables and scales each to the computed sizes,
     * truncated to int; the size fields must already be set, because Bitmap.createScaledBitmap
     * throws when a width or height is zero or less.
     */
    public static void scaleBitmaps(WifiAnalyzer wifiAnalyzer) {
        wifiAnalyzer.exportCount++;
        wifiAnalyzer.exportCount++;
        wifiAnalyzer.exportCount++;
        wifiAnalyzer.arrowBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(wifiAnalyzer.getResources(), R.drawable.needle), (int) wifiAnalyzer.needleWidth, (int) wifiAnalyzer.gridStepDouble, true);
        wifiAnalyzer.exportCount++;
        wifiAnalyzer.meterBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(wifiAnalyzer.getResources(), R.drawable.meter), (int) wifiAnalyzer.meterWidth, (int) wifiAnalyzer.meterHeight, true);
        wifiAnalyzer.exportCount++;
        wifiAnalyzer.channelBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(wifiAnalyzer.getResources(), R.drawable.channel), (int) wifiAnalyzer.channelWidth, (int) wifiAnalyzer.channelHeight, true);
        wifiAnalyzer.exportCount++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        new InterstitialAd(this, getResources().getString(R.string.interestial)).loadAd();
        this.densityDpi = getResources().getDisplayMetrics().densityDpi;
        // Screen width and height in pixels, stored as floats after passing through int.
        this.rightX = (int) getResources().getDisplayMetrics().widthPixels;
        this.panelBottom = (int) getResources().getDisplayMetrics().heightPixels;
        this.preferences = this.getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = this.preferences.edit();
        // Defaults are written only when a key is missing, so the reads that follow return the
        // stored values on every later launch.
        if (!this.preferences.contains("RunCount")) {
            editor.putInt("RunCount", this.labelCount);
        }
        if (!this.preferences.contains("showAds")) {
            editor.putBoolean("showAds", this.showAds);
        }
        editor.commit();
        // labelCount holds RunCount; onResume adds one to it each time the activity comes to the
        // foreground.
        this.labelCount = this.preferences.getInt("RunCount", this.labelCount);
        this.showAds = this.preferences.getBoolean("showAds", this.showAds);
        // A run count of 0 marks the first launch, and FirstRunTime is then stored only if no
        // earlier value exists.
        if (this.labelCount == 0) {
            this.firstRunTime = System.currentTimeMillis();
            this.preferences = this.getSharedPreferences("prefs", MODE_PRIVATE);
            SharedPreferences.Editor ohh = this.preferences.edit();
            if (!this.preferences.contains("FirstRunTime")) {
                ohh.putLong("FirstRunTime", this.firstRunTime);
            }
            ohh.commit();
        }
        for (int i = 0; i < 20; i++) {
            this.pointerDown[i] = false;
        }
        for (int i = 0; i < 200; i++) {
            this.graphBuffer[i] = 0;
        }
        // Zeroes 2500 columns by 200 rows of history; the inner loop walks the first index.
        for (int i = 0; i < 2500; i++) {
            for (int u = 0; u < 200; u++) {
                this.history[u][i] = 0;
            }
        }
        for (int i = 0; i < 2500; i++) {
            this.detailDistances[i] = -160.0F;
        }
        this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        this.exportEnabled = this.vibrator.hasVibrator();
        // Whatever this branch chooses, the two assignments after it always leave smoothCurves
        // true and firstRun false.
        if (this.exportEnabled) {
            this.smoothCurves = false;
            this.firstRun = true;
        } else {
            this.smoothCurves = true;
            this.firstRun = false;
        }
        this.smoothCurves = true;
        this.firstRun = false;
        // running becomes true only when both adsEnabled and the stored showAds preference are
        // true.
        if (adsEnabled && this.showAds) {
            this.running = true;
        }
        // Both frame timestamps start equal, so the first frame delta is zero; pauseTimeStamp
        // starts from the same instant.
        lastFrameMillis = currentFrameMillis = System.currentTimeMillis();
        pauseTimeStamp = currentFrameMillis;
        // This thread is started once per creation; onPause joins it only while it is still alive.
        sensorThread2 = new Thread(new ScanTaskRunnable(this));
        sensorThread2.start();
        graphView = new GraphView(this);
        graphView.setOnTouchListener(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(200, 200);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ImageView image=new ImageView(this);
        image.setLayoutParams(layoutParams);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout linearLayout = new LinearLayout(getApplicationContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        AdView adView = new AdView(this, this.getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        linearLayout.addView(adView);
        adView.loadAd();
        setContentView(graphView);
    }

    @Override
    public void onPause() {
        // Clearing graphView.running and then joining renderThread waits for the render loop to
        // exit before the sound pool and receiver are released.
        super.onPause();
        graphView.running = false;
        try {
            graphView.renderThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.soundPool.release();
        this.clickSoundId = 0;
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so any exception here is swallowed.
            unregisterReceiver(scanReceiver);
        } catch (Exception enn) {
        }
        // When not paused, the leave time is stored and alertShown is set, so the next onResume
        // adds the time spent away to elapsedTime.
        if (!paused) {
            lastScanTime = System.currentTimeMillis();
            alertShown = true;
        }
        // scanEnabled is cleared before the join, and wifiThread is set to null so onResume can
        // start a fresh thread.
        if (this.scanEnabled) {
            this.scanEnabled = false;
            if (this.wifiThread != null) {
                try {
                    this.wifiThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                this.wifiThread = null;
            }
        }
        if (this.sensorThread2.isAlive()) {
            try {
                this.sensorThread2.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        graphView.running = true;
        // A finished Thread cannot be started again, so each resume wraps graphView in a new
        // render thread.
        graphView.renderThread = new Thread(graphView);
        graphView.renderThread.start();
        // Example: left at 10,000 ms and back at 13,000 ms, so elapsedTime grows by 3,000 ms and
        // alertShown is cleared so the gap is added only once.
        if (alertShown) {
            alertShown = false;
            elapsedTime = elapsedTime + System.currentTimeMillis() - lastScanTime;
        }
        if (this.keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (!this.inBackground) {
            // inBackground is set once and never cleared here, either when more than
            // thresholdValue ms have passed since firstRunTime or when the difference is negative
            // because the clock went back; with firstRunTime 1,000, currentFrameMillis 5,000 and
            // thresholdValue 3,000, 4,000 > 3,000 sets it.
            if (this.currentFrameMillis - this.firstRunTime > this.thresholdValue || this.currentFrameMillis - this.firstRunTime < 0) {
                this.inBackground = true;
            }
        }
        this.labelCount++;
        this.wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A disabled radio is switched on and a centered toast is shown; the other branch has no
        // effect.
        if (!wifiManager.isWifiEnabled()) {
            Toast toast = Toast.makeText(getApplicationContext(), "Wifi Not Enabled -> Turning On", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            this.wifiManager.setWifiEnabled(true);
        } else {
            Boolean.valueOf(true);
        }
        this.registerReceiver(this.scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Timestamps taken just before and just after the scan request.
        this.scanStartTime = System.currentTimeMillis();
        this.lockedFlag = this.wifiManager.startScan();
        this.scanEndTime = System.currentTimeMillis();
        // With startup true, readConnectionInfo returns without reading anything.
        this.readConnectionInfo(true);
        // scanEnabled is set before the scan loop thread starts, and onPause clears it before
        // joining that thread.
        this.scanEnabled = true;
        this.wifiThread = new Thread(new ScanLoopRunnable(this));
        this.wifiThread.setPriority(Thread.NORM_PRIORITY);
        this.wifiThread.start();
        this.flashActive = false;
        this.popupShown = false;
        this.helpShown = false;
        // The displayed copies start from the current danger, max, floor and max-dBm settings on
        // every resume.
        this.baseValue = this.dangerLevel;
        this.displayedMaxValue = this.maxValue;
        this.displayedFloorLevel = this.floorLevel;
        this.displayedMaxDbm = this.maxDbm2;
        for (int i = 0; i < 20; i++) {
            this.pointerDown[i] = false;
        }
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // onPause releases the pool, so a new one is built each resume; only the click sound id is
        // kept, and the second load's id is discarded.
        this.soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        this.clickSoundId = this.soundPool.load(this, R.raw.clcik, 1);
        this.soundPool.load(this, R.raw.smash2, 1);
        this.labelsEnabled = true;
    }

    /**
     * Handles touches on the channel graph menu only when barWidth exceeds 50; x left of or at
     * barLeft2 hits the open submenu, and x to its right hits the menu column.
     */
    public final void onChannelMenuTouch(float x, float y, int touchAction) {
        boolean h = false;
        if (this.barWidth > 50 && x <= this.barLeft2) {
            if (this.altMenuIndex == 0 && x > this.scaleStart && x < this.scaleStart + this.scaleWidth && y > this.marginEnd && y < this.marginEnd + 3 * this.scaleRowStep) {
                // Row index from the submenu top: with marginEnd 100 and scaleRowStep 40, y 185
                // gives floor(85 / 40) = 2, so focusedChannel becomes 2 and channelMenuSetting
                // becomes 0; the mapping is reversed, 0 to 2, 1 to 1, 2 to 0.
                int i = (int) Math.floor((y - this.marginEnd) / this.scaleRowStep);
                if (i >= 0 && i < 3 && i != this.focusedChannel) {
                    this.focusedChannel = i;
                    if (this.focusedChannel == 0) {
                        this.channelMenuSetting = 2;
                    }
                    if (this.focusedChannel == 1) {
                        this.channelMenuSetting = 1;
                    }
                    if (this.focusedChannel == 2) {
                        this.channelMenuSetting = 0;
                    }
                }
                h = true;
            }
            if (this.altMenuIndex == 1 && x > this.altRowX && x < this.altRowX + this.altRowWidth && y > this.altRowY && y < this.altRowY + 2 * this.altRowStep) {
                // Two-row toggle: row 0 sets altFlag true and row 1 sets it false; the flag is
                // reapplied even when the row did not change.
                int i = (int) Math.floor((y - this.altRowY) / this.altRowStep);
                if (i >= 0 && i < 2 && i != this.altModeIndex) {
                    this.altModeIndex = i;
                }
                if (this.altModeIndex == 0) {
                    this.altFlag = true;
                }
                if (this.altModeIndex == 1) {
                    this.altFlag = false;
                }
                h = true;
            }
        }
        if (this.barWidth > 50 && x > this.barLeft2) {
            if (y < this.baseY2) {
                // Rows are counted upward from baseY2, with the bottom row as 2: with baseY2 600
                // and dialStep 80, y 570 gives 2, y 450 gives 1 and y 300 gives 2 - 3 = -1, which
                // is stored as altMenuIndex -1.
                int i = 2 - (int) Math.floor((this.baseY2 - y) / this.dialStep);
                // touchAction 0 equals MotionEvent.ACTION_DOWN and 2 equals ACTION_MOVE; a press
                // above the three rows clears altTouchFlag.
                if (i < 0 && touchAction == 0) {
                    this.altTouchFlag = false;
                }
                if (i < 0 || i >= 3) {
                    this.altMenuIndex = -1;
                } else {
                    this.altMenuIndex = i;
                }
                // Clear acts only while touchAction is 2 over row 2; it waits for drawing to
                // finish, raises locationGranted while resetting the indices, sets the averaging
                // window to 2 and zeroes history for the first networkCount networks.
                if (touchAction == 2 && this.altMenuIndex == 2) {
                    // Wait until the channel graph is no longer being drawn before clearing it
                    while (channelGraphDrawing) {
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException mn) {
                        }
                    }
                    this.locationGranted = true;
                    this.channelBufferEnd = 0;
                    this.channelBufferStart = 0;
                    this.channelAccumCount = 0;
                    this.channelAverageWindow = 2;
                    for (int i4 = 0; i4 < networkCount; i4++) {
                        for (int i5 = 0; i5 < 200; i5++) {
                            this.history[i5][i4] = 0;
                        }
                    }
                    this.locationGranted = false;
                }
                h = true;
            }
        }
        // A touchAction 0 press that hit neither the submenu nor the menu column clears
        // altTouchFlag.
        if (h || touchAction != 0) {
        } else {
            this.altTouchFlag = false;
        }
    }

    /**
     * Mirrors onChannelMenuTouch for the signal graph, gated by closeAnimator above 50 and split
     * at firstBarLeft; it drives gearIndex, menuSetting, autoscaleEnabled and graphBuffer.
     */
    public final void onSignalMenuTouch(float x, float y, int touchAction) {
        boolean h = false;
        if (this.closeAnimator > 50 && x <= this.firstBarLeft) {
            if (channelOneMenuIndex == 0 && x > this.gearRowX && x < this.gearRowX + this.gearRowWidth && y > this.gearRowY && y < this.gearRowY + 3 * this.gearRowStep) {
                // With gearRowY 100 and gearRowStep 40, y 130 gives row 0, so gearIndex becomes 0
                // and menuSetting becomes 2, which turns on averaging in readConnectionInfo.
                int i = (int) Math.floor((y - this.gearRowY) / this.gearRowStep);
                if (i >= 0 && i < 3 && i != this.gearIndex) {
                    this.gearIndex = i;
                    if (this.gearIndex == 0) {
                        this.menuSetting = 2;
                    }
                    if (this.gearIndex == 1) {
                        this.menuSetting = 1;
                    }
                    if (this.gearIndex == 2) {
                        this.menuSetting = 0;
                    }
                }
                h = true;
            }
            // The autoscale rows use leftBandX as their width and markerRadius as the height of
            // each row.
            if (channelOneMenuIndex == 1 && x > this.modeRowX && x < this.modeRowX + this.leftBandX && y > this.modeRowY && y < this.modeRowY + 2 * this.markerRadius) {
                int i = (int) Math.floor((y - this.modeRowY) / this.markerRadius);
                if (i >= 0 && i < 2 && i != this.autoscaleOptionIndex) {
                    this.autoscaleOptionIndex = i;
                }
                if (this.autoscaleOptionIndex == 0) {
                    this.autoscaleEnabled = true;
                }
                if (this.autoscaleOptionIndex == 1) {
                    this.autoscaleEnabled = false;
                }
                h = true;
            }
        }
        if (this.closeAnimator > 50 && x > this.firstBarLeft) {
            if (y < this.baseY) {
                int i = 2 - (int) Math.floor((this.baseY - y) / this.sliderStep);
                if (i < 0 && touchAction == 0) {
                    this.animating = false;
                }
                if (i < 0 || i >= 3) {
                    this.channelOneMenuIndex = -1;
                } else {
                    this.channelOneMenuIndex = i;
                }
                // Clear waits for signal drawing to stop, then resets the ring indices, the
                // averaging state with a window of 4, and all 200 graphBuffer slots while
                // signalGraphUpdating is raised.
                if (touchAction == 2 && channelOneMenuIndex == 2) {
                    // Wait until the signal graph is no longer being drawn before clearing it
                    while (signalGraphDrawing) {
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException mn) {
                        }
                    }
                    this.signalGraphUpdating = true;
                    this.bufferEnd = 0;
                    this.bufferStart = 0;
                    this.accumCount = 0;
                    this.averageWindow = 4;
                    this.accumulator = 0;
                    for (int c = 0; c < 200; c++) {
                        this.graphBuffer[c] = 0;
                    }
                    this.signalGraphUpdating = false;
                }
                h = true;
            }
        }
        // A touchAction 0 press that hit nothing clears animating.
        if (h || touchAction != 0) {
        } else {
            this.animating = false;
        }
    }

    /**
     * Reads the current connection and feeds its RSSI into the running statistics and graphBuffer;
     * it does nothing when startup is true.
     */
    public final void readConnectionInfo(boolean startup) {
        if (!startup) {
            WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
            this.bssid = connectionInfo.getBSSID();
            this.ipAddress = connectionInfo.getIpAddress();
            this.ipAddress2 = String.format("%d.%d.%d.%d",
                    (this.ipAddress & 0xff), (this.ipAddress >> 8 & 0xff), (this.ipAddress >> 16 & 0xff), (this.ipAddress >> 24 & 0xff));
            this.linkSpeed = connectionInfo.getLinkSpeed();
            this.ssid = connectionInfo.getSSID();
            connectionInfo.getMacAddress();
            connectionInfo.getNetworkId();
            this.rssi = connectionInfo.getRssi();
            connectionInfo.getHiddenSSID();
            // Statistics are updated only while getBSSID returns a non-null value.
            if (this.bssid != null) {
                // The first sample after actionAvailable is false restarts the sum, count, start
                // time and elapsedTime, and seeds both extremes with this RSSI.
                if (!actionAvailable) {
                    pinchStartDistance = 0;
                    labelIndex = 0;
                    lastSignalTime = System.currentTimeMillis();
                    elapsedTime = 0;
                    maxZoomLimit = maxRssi = rssi;
                }
                currentRssi = rssi;
                // Running mean: readings -60 and -70 give a sum of -130 and a count of 2, so
                // averageRssi is -65.
                pinchStartDistance += currentRssi;
                labelIndex++;
                averageRssi = pinchStartDistance / labelIndex;

                // maxZoomLimit keeps the lowest RSSI seen and maxRssi the highest.
                if (currentRssi < maxZoomLimit) {
                    maxZoomLimit = currentRssi;
                }
                if (currentRssi > maxRssi) {
                    maxRssi = currentRssi;
                }
                // Add the current RSSI to the signal graph buffer
                while (signalGraphDrawing) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException mn) {
                    }
                }
                this.signalGraphUpdating = true;
                // menuSetting 0 or 1 stores every raw reading; 2 stores one mean per averageWindow
                // readings.
                if (this.menuSetting == 0 || this.menuSetting == 1) {
                    this.graphBuffer[this.bufferEnd] = currentRssi;
                    this.bufferEnd++;
                    this.bufferStart++;
                    if (this.bufferEnd >= 200) {
                        this.bufferEnd = 0;
                    }
                } else if (this.menuSetting == 2) {
                    this.accumulator += currentRssi;
                    this.accumCount++;
                    if (this.accumCount >= this.averageWindow) {
                        this.accumCount = 0;
                        // Dividing by a float keeps the fraction: with a window of 4, readings
                        // -60, -62, -64 and -67 sum to -253 and store -63.25; accumulator and
                        // accumCount then restart.
                        this.graphBuffer[this.bufferEnd] = accumulator / (float) this.averageWindow;
                        this.accumulator = 0;
                        this.bufferEnd++;
                        this.bufferStart++;

                        if (this.bufferEnd >= 200) {
                            this.bufferEnd = 0;
                        }
                    }
                }
                this.signalGraphUpdating = false;
                // Later calls add to the running statistics instead of restarting them, until
                // actionAvailable is cleared.
                actionAvailable = true;
            }
            SupplicantState supplicantState = connectionInfo.getSupplicantState();
            supplicantState.equals(SupplicantState.ASSOCIATED);
            WifiInfo.getDetailedStateOf(supplicantState);
        }
    }
}
