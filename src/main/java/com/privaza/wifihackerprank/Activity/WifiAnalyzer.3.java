/*
 * Holds the state of a Wi-Fi signal display activity and converts scan frequencies to 2.4 GHz
 * channel numbers. The state includes 14-slot per-channel level arrays, many parallel 2500-slot
 * arrays for scan records, a 200-row history buffer, multi-touch slots and mode flags. A
 * ScanResultReceiver is built with a reference to this activity when its fields are initialized.
 * Static helpers take the activity as an argument and forward to its frequencyToChannel, update
 * and refresh methods.
 */
package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.graphics.Path;
import android.view.View;

import app.ui.ScanResultReceiver;

/**
 * The class also acts as the touch listener for views, so gesture handling and drawing share the
 * public fields below directly.
 */
public class WifiAnalyzer extends Activity implements View.OnTouchListener {

    // ===== Constants =====
    public static final String[] onOffLabels     = {"On", "Off"};
    public static final String[] speedLabels2    = {"Slow", "Normal", "Fast"};

    // ===== State =====
    public boolean running = false;

    public boolean paused2 = false;

    public Boolean lockedFlag = false;

    public int channel2 = 0;

    public float holderSide1;

    // ===== Per-channel stored levels =====
    public int   frequency  = 0;
    /**
     * These arrays have 14 slots, the same count as the channel numbers frequencyToChannel can
     * return (1-14).
     */
    public float[] channelLevels   = new float[14];
    public float[] channelPeaks    = new float[14];
    public float[] channelAverages = new float[14];
    /**
     * The frequency bounds span 90 MHz and the dBm bounds span 90 dB, from -120 to -30.
     */
    public float maxFrequency = 2492.0f, minFrequency = 2402.0f, maxDbm = -30.0f, minDbm = -120.0f;
    public boolean peakHold = false;
    public boolean showChannelLabels = true;
    public float animatedDelta = 0f;
    public float angleOffset   = -50f;
    public float graphMaxDb    = -50f;
    public Boolean autoRefresh = true;
    public boolean initialized = false;
    public boolean listMode    = false;

    // ===== WiFi record arrays =====
    public String[]  bssids          = new String[2500];
    public String[]  capabilities    = new String[2500];
    public int[]     channelNumbers  = new int[2500];
    public float     lastTouchX = 0f, lastTouchY = 0f;
    public int       doubleTapWindow = 800;
    public String[]  historyNames  = new String[2500];
    public boolean[] connectedFlags = new boolean[2500];

    public int[] frequencies = new int[2500];
    public int   channelCount = 0;

    // ===== History buffer =====
    public int[]     historyChannels = new int[2500];
    public float     highlightValue  = 0;
    public String[]  historyBssids   = new String[2500];
    /**
     * There are 200 rows of 2500 floats each, which allocates 500,000 floats when the activity is
     * constructed; graphBuffer below has the same 200-entry length.
     */
    public float[][] history         = new float[200][2500];
    public int       scanCount = 0, drawCount = 0, historyCount = 0, graphStyle = 2;
    public int       barWidth2 = 1;
    public float     maxDbm2  = -20f;
    public float     floorLevel = -100f;

    public boolean   autoscale      = false;
    public int       altModeIndex   = -1;
    public int       focusedChannel = -1;
    public boolean   altTouchFlag   = false;
    public float     channelTwoLevel = 0;
    public int       autoscaleOptionIndex  = -1;
    public int       channelOneMenuIndex   = -1;
    public int gearIndex = -1;
    public boolean   animating     = false;
    public float     animationProgress = 0;
    public int       group0Index   = -1;
    public int       group1Index   = -1;
    public int       activeGroup   = -1;
    public boolean   filterEnabled = false;
    public float     gestureLength = 0;

    // ===== Statistics =====
    public float maxValue  = -20f;
    public float dangerLevel  = -100f;
    public boolean paused = false;
    public boolean alertShown = false;
    public long    lastScanTime = 0;
    public boolean dialogOpen   = false;

    public String[] detailNames = new String[2500];
    public int[]    blue        = new int[2500];
    public int[]    colorRed   = {0x50, 0x4A, 0xD0, 0x3C, 0xAE, 0xB7,
            0x1B, 0xAE, 0x19, 0x9A, 0x25, 0x46};
    public int[]    channel = new int[2500];
    public float[]  detailDistances  = new float[2500];
    public boolean[] detailVisible  = new boolean[2500];
    public int[]    detailCounts = new int[2500];
    public int[]    colorGreen = {0x56, 0xC4, 0x70, 0xDC, 0xA5, 0x29,
            0x5F, 0x50, 0xC4, 0xC8, 0x51, 0x78};
    public int[]    colorBlue = new int[2500];
    public float    detailOffset  = 0;
    public String[] displayNames = new String[2500];
    public int[]    colors       = new int[2500];
    public int[]    colorAlpha = {0xB5, 0x19, 0x29, 0xD6, 0x19, 0xC1,
            0xD0, 0x78, 0x98, 0x10, 0x7E, 0x46};
    public boolean[] cellStates   = new boolean[2500];
    public boolean   labelsEnabled = false;
    public int       labelCount    = 0;
    public float     averageRssi = 0;
    public int       labelIndex = 0;
    public float     pinchStartDistance = 0;
    public float     maxRssi       = -1000f;
    public float     maxZoomLimit  = 1000f;
    public float     elapsedSeconds = 0;
    public float     currentRssi = 0f;
    public int       currentTab = 0;
    public int       channelTwoMenuIndex = -1;
    public float     deltaRssi      = 0;
    public float[]   graphBuffer    = new float[200];
    public int       bufferStart = 0;
    public int       bufferEnd   = 0;
    public int       accumulator = 0;
    public int       accumCount  = 0;
    public int       averageWindow = 4;
    public int       menuSetting = 1;
    public long      elapsedTime = 0;
    public boolean   keepScreenPending = false;

    // ===== WiFi SSID/scan record arrays (parallel/size 2500) =====
    public String[] sampleNames = new String[2500];
    public String[] capabilityStrings = new String[2500];
    public int      sampleCount = 0;
    public int[]    rawLevels = new int[2500];
    public int[]    rawSignals = new int[2500];
    public String[] rawNames = new String[2500];

    public Boolean   pinnedFlag = false;

    // ===== Toggles =====
    public boolean scanEnabled = false;
    public boolean altFlag = false;
    /**
     * The interval is held in milliseconds as a long.
     */
    public long    refreshIntervalMillis = 21600000L;

    // ===== Network list =====
    public String[] alternateBssids = {
            "cc:22:33:4x:aa:bb", "11:22:3x:44:aa:bb", "d4:2x:33:44:aa:bb",
            "11:1x:33:44:ac:bb", "11:22:33:ff:ax:bb", "11:22:x3:44:11:23",
            "21:22:33:x4:aa:bb", "21:22:2x:44:aa:b4", "11:22:3x:44:4a:bb",
            "51:22:33:46:aa:bx"};
    public String[] alternateLabels = {
            "NetHub 12345", "Wifi 821", "Epic wifi", "keuwl wifi", "network A45X0",
            "Wifi Hub 4", "Wifi Hub 5", "Wifi Hub 6", "Wifi Hub 7", "Wifi Hub 8"};

    public boolean actionAvailable = false;
    public boolean exportEnabled = false;
    public int exportCount = 0;
    public Path dbmPath = new Path();   // reused for drawing
    public boolean drawGrid = true;
    public int clickSoundId = 0;

    public float curveTension = 1.2f;
    public boolean smoothCurves   = true;
    public float soundVolume = 1.0f;
    public boolean keepScreenOn   = true;

    // ===== Multi-touch =====
    public boolean[] pointerDown = new boolean[20];
    public int[]     pointerMode = new int[20];
    public boolean[] pointerInside = new boolean[20];
    public int       activePointers = 0;
    public int[]     pointerIndex = new int[20];

    public boolean updating = false;

    public boolean locationGranted = false;

    public boolean scanBusy = false;
    public boolean drawBusy = false;
    public boolean listBusy = false;

    public int    maxNetworks = 50;
    public boolean firstRun = true;

    /** Broadcast receiver bound to this activity. */
    public final BroadcastReceiver scanReceiver = new ScanResultReceiver(this);

    public float[] scratchBuffer1 = new float[800];

    /**
     * Forwards to the instance method unchanged, so callers outside the class can reach the
     * channel conversion through a static call.
     */
    public static int accessFrequencyToChannel(WifiAnalyzer analyzer, int freqMHz) {
        return analyzer.frequencyToChannel(freqMHz);
    }

    /**
     * Passes the flag straight to update on the given activity.
     */
    public static void accessUpdate(WifiAnalyzer analyzer, boolean value) {
        analyzer.update(value);
    }

    /**
     * Calls refresh on the given activity with no extra logic.
     */
    public static void accessRefresh(WifiAnalyzer analyzer) {
        analyzer.refresh();
    }

    /**
     * Converts a WiFi centre frequency (MHz) to a 2.4 GHz channel number (1-14).
     * Returns 0 if the frequency is not a known 2.4 GHz channel centre.
     */
    public final int frequencyToChannel(int freqMHz) {
        // Every bound is exclusive, so channels 1-13 each accept exactly three integers around
        // their centre. For example, 2411, 2412 and 2413 give 1, while 2410 and 2414 fall through.
        if (freqMHz > 2410 && freqMHz < 2414) return 1;
        // A value in the gap between windows, such as 2414 or 2415, matches no test and ends with
        // 0.
        if (freqMHz > 2415 && freqMHz < 2419) return 2;
        if (freqMHz > 2420 && freqMHz < 2424) return 3;
        if (freqMHz > 2425 && freqMHz < 2429) return 4;
        if (freqMHz > 2430 && freqMHz < 2434) return 5;
        if (freqMHz > 2435 && freqMHz < 2439) return 6;
        if (freqMHz > 2440 && freqMHz < 2444) return 7;
        if (freqMHz > 2445 && freqMHz < 2449) return 8;
        if (freqMHz > 2450 && freqMHz < 2454) return 9;
        if (freqMHz > 2455 && freqMHz < 2459) return 10;
        if (freqMHz > 2460 && freqMHz < 2464) return 11;
        if (freqMHz > 2465 && freqMHz < 2469) return 12;
        if (freqMHz > 2470 && freqMHz < 2474) return 13;
        // Channel 14 has a wider window of 2481-2487, so 2484 returns 14. Values from 2474 to 2480
        // return 0.
        if (freqMHz > 2480 && freqMHz < 2488) return 14;
        // Any other input returns 0, including 5 GHz frequencies, zero and negative values, so
        // callers must treat 0 as "no channel" and not as an index.
        return 0;
    }
}
