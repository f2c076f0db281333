package com.privaza.wifihackerprank.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1600dp-h960dp-land-mdpi", shadows = DeviceSurfaceView.class)
public class WifiAnalyzerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private final WifiInfo info = ShadowWifiInfo.newInstance();
    private ActivityController<WifiAnalyzer> controller;
    private WifiAnalyzer analyzer;

    static ScanResult network(String ssid, int id, int level, int frequency) {
        return ShadowScanResult.newInstance(ssid, String.format("00:11:22:33:44:%02d", id), "[WPA2-PSK-CCMP][ESS]", level, frequency);
    }

    @Before
    public void connect() throws Exception {
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("00:11:22:33:44:01");
        shadowOf(info).setRssi(-55);
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setFrequency(2437);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setScanResults(Arrays.asList(
                network("HomeNet", 1, -55, 2437), network("Cafe", 2, -70, 2412), network("Office", 3, -82, 2462)));
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void start() {
        controller = Robolectric.buildActivity(WifiAnalyzer.class).setup();
        analyzer = controller.get();
        waitFor(() -> analyzer.initialized);
    }

    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    /** Real time: SystemClock.sleep only moves Robolectric's clock, but the analyzer's threads run on the wall clock. */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private void scan() {
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        analyzer.onTouch(analyzer.graphView, MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Taps the middle of a button. */
    private void press(float x, float y, float width, float height) {
        tap(x + width / 2, y + height / 2);
    }

    private void drag(float x, float fromY, float toY) {
        touch(MotionEvent.ACTION_DOWN, x, fromY);
        touch(MotionEvent.ACTION_MOVE, x, toY);
        touch(MotionEvent.ACTION_UP, x, toY);
    }

    private void setRssi(int rssi) {
        shadowOf(info).setRssi(rssi);
    }

    static void save(Bitmap frame, String name) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File("target", name))) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Whether the menu of a tab is open: the signal chart's, the channel graph's or the time graph's. */
    private boolean menuOpen(int tab) {
        return tab == 0 ? analyzer.altTouchFlag : tab == 1 ? analyzer.filterEnabled : analyzer.animating;
    }

    @Test
    public void tabButtonsShowEachTabAndBackOpensTheStartScreen() throws Exception {
        start();
        scan();
        float[][] tabs = {
                {analyzer.tab0ButtonX, analyzer.tab0ButtonY, analyzer.tab0ButtonWidth, analyzer.tab0ButtonHeight},
                {analyzer.tab1ButtonX, analyzer.tab1ButtonY, analyzer.tab1ButtonWidth, analyzer.tab1ButtonHeight},
                {analyzer.tab2ButtonX, analyzer.tab2ButtonY, analyzer.tab2ButtonWidth, analyzer.tab2ButtonHeight},
                {analyzer.tab3ButtonX, analyzer.tab3ButtonY, analyzer.tab3ButtonWidth, analyzer.tab3ButtonHeight}};
        Bitmap previous = DeviceSurfaceView.nextFrame();
        for (int tab = 3; tab >= 0; tab--) {
            press(tabs[tab][0], tabs[tab][1], tabs[tab][2], tabs[tab][3]);
            assertEquals(tab, analyzer.currentTab);
            DeviceSurfaceView.nextFrame();
            Bitmap frame = DeviceSurfaceView.nextFrame();
            assertFalse("tab " + tab + " draws what the previous tab drew", frame.sameAs(previous));
            save(frame, "analyzer-tab" + tab + ".png");
            previous = frame;
            if (tab < 3) {
                float[] menu = tab == 0
                        ? new float[] {analyzer.menuButtonX, analyzer.menuButtonY, analyzer.menuButtonWidth, analyzer.menuButtonHeight}
                        : new float[] {analyzer.signalButtonLeft, analyzer.signalButtonTop, analyzer.signalButtonWidth, analyzer.signalButtonHeight};
                int spotX = (int) (menu[2] / 2);
                int spotY = (int) (menu[3] / 6);
                assertEquals("tab " + tab + " shows the Menu button where its menu opens",
                        analyzer.graphButtonBitmap.getPixel(spotX, spotY), frame.getPixel((int) menu[0] + spotX, (int) menu[1] + spotY));
                press(menu[0], menu[1], menu[2], menu[3]);
                assertTrue(menuOpen(tab));
                press(menu[0], menu[1], menu[2], menu[3]);
                assertFalse(menuOpen(tab));
            }
        }

        analyzer.onBackPressed();
        assertEquals(StartActivity.class.getName(),
                shadowOf(analyzer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scansFillTheNetworkTableAndAddOneHistorySampleEach() {
        int[] broadcasts = {0};
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        start();
        scan();
        assertEquals(3, analyzer.networkCount);
        assertEquals(Arrays.asList("HomeNet", "Cafe", "Office"), Arrays.asList(Arrays.copyOf(analyzer.displayNames, 3)));
        assertArrayEquals(new int[] {6, 1, 11}, Arrays.copyOf(analyzer.channel, 3));
        assertArrayEquals(new int[] {-55, -70, -82}, Arrays.copyOf(analyzer.colorBlue, 3));
        assertEquals(broadcasts[0], analyzer.channelBufferStart);

        shadowOf(wifi).setScanResults(Arrays.asList(network("HomeNet", 1, -55, 2437), network("Cafe", 2, -70, 2412)));
        scan();
        assertEquals(3, analyzer.networkCount);
        assertEquals("Office", analyzer.displayNames[2]);
        assertEquals("Office is not seen", 0, analyzer.colorBlue[2]);
        assertFalse(analyzer.connectedFlags[2]);
        assertEquals(broadcasts[0], analyzer.channelBufferStart);
        assertEquals(broadcasts[0] % 200, analyzer.historyIndex);
    }

    @Test
    public void readingsFeedTheStatisticsTheTimerPausesThemAndTheActionButtonRestartsThem() throws Exception {
        start();
        scan();
        waitFor(() -> analyzer.actionAvailable);
        setRssi(-65);
        waitFor(() -> analyzer.minRssi == -65);
        setRssi(-45);
        waitFor(() -> analyzer.rssi == -45 && analyzer.maxRssi == -45);
        assertEquals(-65, analyzer.minRssi, 0);
        assertTrue("average " + analyzer.averageRssi, analyzer.averageRssi > -65 && analyzer.averageRssi < -45);
        waitFor(() -> analyzer.statsSeconds > 1);

        press(analyzer.timerButtonX, analyzer.timerButtonY, analyzer.timerButtonWidth, analyzer.timerButtonHeight);
        sleep(300);
        int readings = analyzer.rssiCount;
        int samples = analyzer.channelBufferStart;
        float shown = analyzer.statsSeconds;
        shadowOf(wifi).setScanResults(Arrays.asList(network("Cafe", 2, -40, 2412)));
        scan();
        sleep(700);
        assertEquals("no readings while paused", readings, analyzer.rssiCount);
        assertEquals("elapsed time stands still", shown, analyzer.statsSeconds, 0);
        assertArrayEquals("scans are dropped", new int[] {-55, -70, -82}, Arrays.copyOf(analyzer.colorBlue, 3));
        assertEquals(samples, analyzer.channelBufferStart);

        long resumed = System.currentTimeMillis();
        press(analyzer.timerButtonX, analyzer.timerButtonY, analyzer.timerButtonWidth, analyzer.timerButtonHeight);
        DeviceSurfaceView.nextFrame();
        DeviceSurfaceView.nextFrame();
        float limit = shown + (System.currentTimeMillis() - resumed) / 1000f + 0.05f;
        assertTrue("the pause is left out of the elapsed time", analyzer.statsSeconds <= limit);
        waitFor(() -> analyzer.rssiCount > readings);

        press(analyzer.timerButtonX, analyzer.timerButtonY, analyzer.timerButtonWidth, analyzer.timerButtonHeight);
        sleep(300);
        setRssi(-50);
        press(analyzer.actionButtonX, analyzer.actionButtonY, analyzer.actionButtonWidth, analyzer.actionButtonHeight);
        assertFalse(analyzer.actionAvailable);
        press(analyzer.timerButtonX, analyzer.timerButtonY, analyzer.timerButtonWidth, analyzer.timerButtonHeight);
        waitFor(() -> analyzer.actionAvailable);
        assertEquals(-50, analyzer.minRssi, 0);
        assertEquals(-50, analyzer.maxRssi, 0);
        assertEquals(-50, analyzer.averageRssi, 0);
        waitFor(() -> analyzer.statsSeconds < shown);
    }

    @Test
    public void tab0MenuSetsSpeedAndAutoscaleAndClearsTheSignalChartOnly() throws Exception {
        start();
        scan();
        // Paused, the scan loop reads nothing, so the readings below are the only ones.
        press(analyzer.timerButtonX, analyzer.timerButtonY, analyzer.timerButtonWidth, analyzer.timerButtonHeight);
        sleep(300);
        int history = analyzer.channelBufferStart;
        press(analyzer.menuButtonX, analyzer.menuButtonY, analyzer.menuButtonWidth, analyzer.menuButtonHeight);
        waitFor(() -> analyzer.channelTwoLevel > 50);
        float column = analyzer.barLeft2 + 20;
        float rowY = analyzer.baseY2 - 2.5f * analyzer.dialStep;

        tap(column, rowY);
        tap(analyzer.scaleStart + analyzer.scaleWidth / 2, analyzer.marginEnd + 0.5f * analyzer.scaleRowStep);
        assertEquals("Slow", 2, analyzer.menuSetting);
        int samples = analyzer.bufferStart;
        for (int rssi : new int[] {-60, -62, -64, -67}) {
            setRssi(rssi);
            WifiAnalyzer.readConnectionInfo(analyzer, false);
        }
        assertEquals(samples + 1, analyzer.bufferStart);
        assertEquals(-63.25f, analyzer.graphBuffer[(analyzer.bufferEnd + 199) % 200], 0.001f);

        tap(column, rowY + analyzer.dialStep);
        float onOff = analyzer.altRowX + analyzer.altRowWidth / 2;
        tap(onOff, analyzer.altRowY + 0.5f * analyzer.altRowStep);
        assertTrue(analyzer.altFlag);
        tap(onOff, analyzer.altRowY + 1.5f * analyzer.altRowStep);
        assertFalse(analyzer.altFlag);

        tap(column, rowY + 2 * analyzer.dialStep);
        assertEquals(0, analyzer.bufferStart);
        assertEquals(0, analyzer.bufferEnd);
        assertArrayEquals(new float[200], analyzer.graphBuffer, 0);
        assertEquals("the time graph keeps its speed", 1, analyzer.barWidth2);
        assertEquals("and its history", history, analyzer.channelBufferStart);

        press(analyzer.menuButtonX, analyzer.menuButtonY, analyzer.menuButtonWidth, analyzer.menuButtonHeight);
        waitFor(() -> analyzer.channelTwoLevel == 0);
        DeviceSurfaceView.nextFrame();
        assertEquals("a closed menu keeps no row", -1, analyzer.channelTwoMenuIndex);
    }

    @Test
    public void tab1MenuTurnsAutoscaleAndLabelsOnAndOff() {
        start();
        scan();
        press(analyzer.tab1ButtonX, analyzer.tab1ButtonY, analyzer.tab1ButtonWidth, analyzer.tab1ButtonHeight);
        press(analyzer.signalButtonLeft, analyzer.signalButtonTop, analyzer.signalButtonWidth, analyzer.signalButtonHeight);
        waitFor(() -> analyzer.gestureLength > 50);
        float column = analyzer.sliderLeft + 20;
        float onOff = analyzer.controlX + analyzer.controlWidth / 2;
        float on = analyzer.controlTopY + 0.5f * analyzer.group0ItemHeight;
        float off = on + analyzer.group0ItemHeight;

        tap(column, analyzer.bottomY2 - 1.5f * analyzer.menuRowHeight);
        tap(onOff, on);
        assertTrue(analyzer.autoscale);
        tap(onOff, off);
        assertFalse(analyzer.autoscale);

        tap(column, analyzer.bottomY2 - 0.5f * analyzer.menuRowHeight);
        tap(onOff, off);
        assertFalse(analyzer.showLabels);
        tap(onOff, on);
        assertTrue(analyzer.showLabels);
        assertFalse(analyzer.autoscale);
    }

    @Test
    public void tab2MenuSetsSpeedAndAutoscaleAndClearsTheTimeGraphOnly() throws Exception {
        start();
        scan();
        waitFor(() -> analyzer.bufferStart >= 5);
        press(analyzer.tab2ButtonX, analyzer.tab2ButtonY, analyzer.tab2ButtonWidth, analyzer.tab2ButtonHeight);
        press(analyzer.signalButtonLeft, analyzer.signalButtonTop, analyzer.signalButtonWidth, analyzer.signalButtonHeight);
        waitFor(() -> analyzer.animationProgress > 50);
        float column = analyzer.firstBarLeft + 20;
        float rowY = analyzer.baseY - 2.5f * analyzer.sliderStep;

        tap(column, rowY);
        tap(analyzer.gearRowX + analyzer.gearRowWidth / 2, analyzer.gearRowY + 0.5f * analyzer.gearRowStep);
        assertEquals("Slow", 2, analyzer.barWidth2);
        assertEquals("the signal chart keeps its speed", 1, analyzer.menuSetting);

        tap(column, rowY + analyzer.sliderStep);
        float onOff = analyzer.modeRowX + analyzer.leftBandX / 2;
        tap(onOff, analyzer.modeRowY + 0.5f * analyzer.markerRadius);
        assertTrue(analyzer.autoscaleEnabled);
        tap(onOff, analyzer.modeRowY + 1.5f * analyzer.markerRadius);
        assertFalse(analyzer.autoscaleEnabled);

        int chart = analyzer.bufferStart;
        assertEquals(-55, analyzer.history[0][0], 0);
        tap(column, rowY + 2 * analyzer.sliderStep);
        assertEquals(0, analyzer.channelBufferStart);
        assertEquals(0, analyzer.historyIndex);
        assertEquals(0, analyzer.history[0][0], 0);
        assertTrue("the signal chart keeps its readings", analyzer.bufferStart >= chart);

        tap(analyzer.graphX + 5, analyzer.graphTop + 5);
        assertFalse(analyzer.animating);
        waitFor(() -> analyzer.animationProgress == 0);
        DeviceSurfaceView.nextFrame();
        assertEquals("a closed menu keeps no row", -1, analyzer.channelOneMenuIndex);
    }

    @Test
    public void timeGraphDrawsEachSampleInItsOwnSlot() throws Exception {
        shadowOf(wifi).setScanResults(Arrays.asList(network("HomeNet", 1, -40, 2437)));
        start();
        scan();
        shadowOf(wifi).setScanResults(Arrays.asList(network("HomeNet", 1, -90, 2437)));
        scan();
        press(analyzer.tab2ButtonX, analyzer.tab2ButtonY, analyzer.tab2ButtonWidth, analyzer.tab2ButtonHeight);
        DeviceSurfaceView.nextFrame();
        Bitmap frame = DeviceSurfaceView.nextFrame();
        // Slot j back from the newest of n samples sits at graphX + (n - j) slots; 200 slots and two
        // spare at this speed. The newest -90 samples are followed by the older -40 ones.
        int n = analyzer.channelBufferStart;
        int newer = 0;
        while (analyzer.history[(analyzer.historyIndex + 199 - newer) % 200][0] == -90) {
            newer++;
        }
        float slot = analyzer.graphWidth / 202f;
        float older = analyzer.graphX + (n - newer) * slot;
        // The range is -100 to -20 dBm: the climb to -40 crosses the -65 line right of the older slot.
        float middle = analyzer.graphBottom - 35f / 80f * analyzer.graphHeight;
        int trace = android.graphics.Color.rgb(analyzer.colors[0], analyzer.detailCounts[0], analyzer.blue[0]);
        int above = 0;
        for (int x = (int) older + 2; x < older + slot / 2 + 1; x++) {
            for (int y = (int) analyzer.graphTop + 1; y < middle; y++) {
                if (frame.getPixel(x, y) == trace) {
                    above++;
                }
            }
        }
        assertTrue("the trace climbs from the newest sample to the older one", above > 0);
    }

    @Test
    public void listCheckboxTakesANetworkOutOfBothGraphsAndTheListScrolls() {
        List<ScanResult> networks = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            networks.add(network("Net" + i, 10 + i, -40 - 2 * i, 2412 + 5 * (i % 13)));
        }
        shadowOf(wifi).setScanResults(networks);
        start();
        scan();
        press(analyzer.tab1ButtonX, analyzer.tab1ButtonY, analyzer.tab1ButtonWidth, analyzer.tab1ButtonHeight);
        waitFor(() -> analyzer.listMaxScroll > 300);
        float box = (analyzer.toggleColumnX + analyzer.firstListRight) / 2;
        float firstRow = analyzer.firstListTop + 0.5f * analyzer.listRowHeight;

        tap(box, firstRow);
        assertFalse(analyzer.cellStates[0]);
        assertTrue(analyzer.cellStates[1]);
        scan();
        assertFalse("a scan keeps the choice", analyzer.cellStates[0]);
        press(analyzer.tab2ButtonX, analyzer.tab2ButtonY, analyzer.tab2ButtonWidth, analyzer.tab2ButtonHeight);
        tap(box, firstRow);
        assertTrue(analyzer.cellStates[0]);

        drag(box, 700, 400);
        assertEquals(300, analyzer.listScroll, 0);
        for (int i = 0; i < 20; i++) {
            assertTrue("a drag toggles no row", analyzer.cellStates[i]);
        }
        tap(box, firstRow);
        assertFalse("the tap meets the scrolled row", analyzer.cellStates[4]);
        drag(box, 400, 2400);
        assertEquals(0, analyzer.listScroll, 0);
        drag(box, 700, -3000);
        assertEquals(analyzer.listMaxScroll, analyzer.listScroll, 0);
    }

    @Test
    public void infoButtonShowsTheInfoDialogWithTwoLinksAndTheGuide() {
        start();
        press(analyzer.resetButtonX, analyzer.resetButtonY, analyzer.resetButtonWidth, analyzer.resetButtonHeight);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        List<View> views = new ArrayList<>();
        collect(shadowOf(dialog).getView(), views);
        int links = 0;
        for (View view : views) {
            if (view instanceof TextView && view.hasOnClickListeners()) {
                view.performClick();
                Intent intent = shadowOf(analyzer).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertTrue(intent.getData().getScheme().startsWith("http"));
                links++;
            }
            if (view instanceof WebView) {
                assertEquals("file:///android_asset/index_wifi.html", shadowOf((WebView) view).getLastLoadedUrl());
            }
        }
        assertEquals(2, links);
    }

    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private void receive(WifiAnalyzer a, ScanResult... results) {
        shadowOf(wifi).setScanResults(Arrays.asList(results));
        a.scanReceiver.onReceive(app, new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    @Test
    public void dataRulesChannelsMergeByBssidSlowMeansAndRingsWrap() {
        // The rules alone, on an analyzer whose threads never start.
        WifiAnalyzer a = Robolectric.buildActivity(WifiAnalyzer.class).get();
        a.wifiManager = wifi;
        int[][] channels = {{2412, 1}, {2472, 13}, {2484, 14}, {2415, 0}, {2477, 0}, {5180, 0}};
        for (int[] c : channels) {
            assertEquals("MHz " + c[0], c[1], WifiAnalyzer.frequencyToChannel(a, c[0]));
        }

        receive(a, network("Office", 3, -82, 2462), network("HomeNet", 1, -55, 2437), network("Cafe", 2, -70, 2412));
        assertEquals("strongest first", Arrays.asList("HomeNet", "Cafe", "Office"), Arrays.asList(Arrays.copyOf(a.displayNames, 3)));
        receive(a, network("Cafe", 2, -60, 2412), network("HomeNet", 4, -50, 5180));
        assertEquals("another BSSID is another network", 4, a.networkCount);
        assertEquals("HomeNet", a.displayNames[3]);
        assertEquals(0, a.channel[3]);
        assertArrayEquals("unseen rows are gaps", new float[] {0, -60, 0, -50}, Arrays.copyOf(a.history[1], 4), 0);

        a.barWidth2 = 2;
        receive(a, network("Cafe", 2, -70, 2412), network("Office", 3, -82, 2462));
        assertEquals(2, a.channelBufferStart);
        receive(a, network("Cafe", 2, -60, 2412));
        assertEquals(3, a.channelBufferStart);
        assertArrayEquals("means of the scans that saw each network", new float[] {0, -65, -82, 0}, Arrays.copyOf(a.history[2], 4), 0);

        a.barWidth2 = 1;
        while (a.channelBufferStart < 201) {
            a.scanReceiver.onReceive(app, new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        }
        assertEquals(1, a.historyIndex);
        for (int i = 0; i < 201; i++) {
            WifiAnalyzer.readConnectionInfo(a, false);
        }
        assertEquals(201, a.bufferStart);
        assertEquals(1, a.bufferEnd);
        assertEquals(-55, a.graphBuffer[0], 0);
    }
}
