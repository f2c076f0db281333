/*
 * Draws a Wi-Fi signal screen on a SurfaceView whose render thread, in an endless loop, locks the
 * surface canvas, draws one frame and posts it. The activity keeps all shared state in public
 * fields: layout coordinates, paints and bitmaps, the connection details, per-network levels, and
 * the animated scale, needle and statistics values. The inner GraphView reads these fields through
 * WifiAnalyzer.this and advances the animated ones each frame by the elapsed time. Until
 * initialized is true the loop shows a loading spinner driven by loadProgress. After that it draws
 * the tab chosen by currentTab, handing parts of the drawing to other methods of the class, and it
 * reads the fields without null checks, so they must be set up first.
 */
package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import core.app.text.util.StringHelper;
import java.util.Locale;

/**
 * Holds every value the render thread needs as a public field, so GraphView reads and updates the
 * activity's state directly rather than through arguments or accessors.
 */
public class WifiAnalyzer extends Activity implements View.OnTouchListener {
    public static final String[] ON_OFF_LABELS = {"On", "Off"};
    public static final String[] SPEED_LABELS = {"Slow", "Normal", "Fast"};
    public static final String[] MENU_LABELS = {"Speed", "Autoscale", "Clear"};
    public static final String[] SECOND_SPEED_LABELS = {"Slow", "Normal", "Fast"};
    public static final String[] SECOND_ON_OFF_LABELS = {"On", "Off"};
    public static final String[] THIRD_ON_OFF_LABELS = {"On", "Off"};
    public static final String[] DISPLAY_OPTION_LABELS = {"Autoscale", "Labels"};
    public static final String[] SECOND_MENU_LABELS = {"Speed", "Autoscale", "Clear"};
    public float graphFooterBottom;
    public float averageTextY;
    public long lastFrameTime;
    public float graphFooterLeft;
    public Paint framePaint;
    public Paint ghostNeedlePaint;
    public float graphFooterRight;
    public float graphFooterTop;
    public Matrix needleMatrix;
    public float graphPanelBottom;
    public float graphPanelLeft;
    public Paint listPanelPaint;
    public float graphPanelRight;
    public float graphPanelTop;
    public float graphButtonX;
    public float graphButtonY;
    public Paint barOutlinePaint;
    public float channelPanelBottom;
    public Paint barFillPaint;
    public float primaryIconX;
    public float channelPanelHeight;
    public float primaryIconY;
    public float listFooterBottom;
    public float channelPanelLeft;
    public float listFooterLeft;
    public float channelPanelRight;
    public float readoutBottom;
    public float listFooterRight;
    public float channelPanelTop;
    public float readoutLeft;
    public float listFooterTop;
    public float meterBottom;
    public float listPanelBottom;
    public float barTop;
    public float listPanelHeight;
    public float readoutRight;
    public int networkCount;
    public float listPanelLeft;
    public float listPanelRight;
    public float statsBoxBottom;
    public float listPanelTop;
    public float statsBoxLeft;
    public Paint graphPanelPaint;
    public Paint rssiLabelPaint;
    public float statsBoxRight;
    public Paint averageLabelPaint;
    public float statsBoxTop;
    public float listScrollOffset;
    public Paint minMaxPaint;
    public float infoBoxBottom;
    public Paint durationPaint;
    public float infoBoxLeft;
    public Paint rssiValuePaint;
    public float screenHeight;
    public float infoBoxRight;
    public float screenWidth;
    public float infoBoxTop;
    public Paint highlightPaint;
    public String bssid;
    public Paint channelPanelPaint;
    public float macTextX;
    public Paint scrollbarThumbPaint;
    public float macTextY;
    /**
     * Rate in dBm per second at which scaleCenter moves toward targetScaleCenter, recomputed each
     * frame from their gap.
     */
    public float scaleSpeed;
    public Paint scrollbarTrackPaint;
    /**
     * Rate in degrees per second at which needleAngle moves toward needleTarget, recomputed each
     * frame from their gap.
     */
    public float needleSpeed;
    public Bitmap needleBitmap;
    public float frequencyTextX;
    public float barLeft;
    public float meterCenterX;
    public Bitmap secondaryIconBitmap;
    public Paint infoLabelPaint;
    public float needlePivotX;
    public float frequencyTextY;
    public Bitmap primaryIconBitmap;
    public Paint ipLabelPaint;
    public float needlePivotBaseY;
    public Bitmap graphButtonBitmap;
    public Paint ipValuePaint;
    public String ipAddress;
    public float barWidth;
    /**
     * Canvas locked for the frame being drawn; it is only valid between lockCanvas and
     * unlockCanvasAndPost in the render loop.
     */
    public Canvas canvas;
    public Paint unitPaint;
    public float needlePivotOffsetY;
    public float ipTextX;
    public Paint linkSpeedValuePaint;
    public float ipTextY;
    public float scrollbarLeft;
    public long currentFrameTime;
    public float secondaryIconX;
    public int linkSpeed;
    /**
     * Milliseconds between this frame and the previous one; the loop converts it to seconds to
     * scale every animation step.
     */
    public float frameDeltaMillis;
    public Paint ssidPaint;
    public float secondaryIconY;
    public float infoTextX;
    public Paint channelLabelPaint;
    public float linkSpeedTextY;
    public Paint channelValuePaint;
    public int rssi;
    public float channelScrollOffset;
    /**
     * Start of the statistics window in milliseconds; the elapsed time shown is measured from here
     * minus pausedDuration.
     */
    public long statsStartTime;
    public Paint frequencyLabelPaint;
    public String ssid;
    public Paint frequencyValuePaint;
    public float connectedTextX;
    public float connectedTextY;
    public float rssiTextCenterX;
    public boolean graphButtonHighlighted;
    public float meterTopY;
    public float rssiTextY;
    public long graphButtonPressTime;
    public float minMaxTextY;
    public int channel;
    public int frequency;
    /**
     * Needle rotation in degrees, where 0 points at scaleCenter, eased toward needleTarget and
     * held within -35 to 35 by the clamped target.
     */
    public float needleAngle;
    /**
     * RSSI in dBm at the middle of the meter scale; the needle angle and the ghost needles are
     * measured from it.
     */
    public float scaleCenter;
    /**
     * Value scaleCenter is moving toward; it is reset when the current reading leaves the band 24
     * dB either side of scaleCenter.
     */
    public float targetScaleCenter;
    /**
     * Switches the render loop from the loading spinner to the tab drawing; every field the tab
     * code uses must be ready before it turns true.
     */
    public boolean initialized;
    public boolean channelScrollbarEnabled;
    public float channelScrollRange;
    public boolean statsPaused;
    public boolean scrollbarEnabled;
    /**
     * Levels as currently drawn for each network, eased toward targetLevels; it must hold at least
     * networkCount entries.
     */
    public float[] displayedLevels;
    /**
     * Latest level per network; a value of 0 is treated as a target of -160, so a network without
     * a reading sinks toward that level.
     */
    public int[] targetLevels;
    public float listScrollRange;
    public float averageRssi;
    public float maxRssi;
    public float minRssi;
    public float statsSeconds;
    public float currentRssi;
    /**
     * Selects the frame layout: 0 the meter, 1 the list, 2 the graph panel with its button, 3 the
     * channel panel; any other value draws only the icons.
     */
    public int currentTab;
    /**
     * Needle position the animation aims for, equal to currentRssi minus scaleCenter and clipped
     * to the range -35 to 35.
     */
    public float needleTarget;
    /**
     * Milliseconds spent paused, taken off the elapsed time so the shown duration skips the
     * pauses.
     */
    public long pausedDuration;
    /**
     * When true, the meter tab shows maskedSsids[0] and maskedBssids[0] in place of the real ssid
     * and bssid.
     */
    public Boolean maskIdentifiers;
    public String[] maskedBssids;
    public String[] maskedSsids;
    public boolean statsAvailable;
    /**
     * Loading count drawn as spinner ticks; a value of 19 fills the whole circle, and larger
     * values stay at a full circle.
     */
    public int loadProgress;
    /**
     * Path reused on every loading frame to lay the "Loading" label along a horizontal line
     * through the screen centre.
     */
    public Path loadingTextPath;

    // Surface whose render thread draws the current tab, or a loading spinner until the data is ready.
    public class GraphView extends SurfaceView implements Runnable {
        /**
         * The render loop keeps going only while this is true; once it is false, run() returns
         * after the current pass.
         */
        public boolean running = false;
        /**
         * Holder of this view's surface, used to check that the surface is valid and to lock and
         * post each frame's canvas.
         */
        public SurfaceHolder holder = getHolder();

        /**
         * Uses the enclosing activity as the view's context, so a GraphView can only be created
         * from inside a WifiAnalyzer.
         */
        public GraphView() {
            super(WifiAnalyzer.this);
        }

        /**
         * Render loop meant for its own thread. Each pass with a valid surface measures the frame
         * time, eases the animated values, draws one full frame and posts it. If the surface is
         * not valid the pass does nothing and the loop checks again, so drawing stops until the
         * surface is ready again.
         */
        @Override
        public void run() {
            while (this.running) {
                if (this.holder.getSurface().isValid()) {
                    WifiAnalyzer.this.currentFrameTime = System.currentTimeMillis();
                    // When this test holds, the thread sleeps 10 ms and reads the clock again
                    // before working out the frame delta.
                    if (WifiAnalyzer.this.lastFrameTime - WifiAnalyzer.this.currentFrameTime < 10L) {
                        try {
                            Thread.sleep(10L);
                        } catch (InterruptedException e) {
                            // ignore
                        }
                        WifiAnalyzer.this.currentFrameTime = System.currentTimeMillis();
                    }
                    long frameTime = WifiAnalyzer.this.currentFrameTime;
                    // The delta is the wall-clock gap since the previous frame. On a long gap, for
                    // example the first frame, every easing step below is capped at its target, so
                    // values jump straight to their targets and never overshoot.
                    WifiAnalyzer.this.frameDeltaMillis = frameTime - WifiAnalyzer.this.lastFrameTime;
                    // Seconds since the last frame; all speeds below are per second, so motion
                    // depends on elapsed time, not frame rate.
                    float timeScale = WifiAnalyzer.this.frameDeltaMillis * 0.001f;
                    WifiAnalyzer.this.lastFrameTime = frameTime;

                    if (WifiAnalyzer.this.initialized) {
                        WifiAnalyzer.this.currentFrameTime = System.currentTimeMillis();
                        // lockCanvas can return null while the surface is changing; the continue
                        // then skips drawing and posting, since nothing was locked.
                        WifiAnalyzer.this.canvas = this.holder.lockCanvas();
                        if (WifiAnalyzer.this.canvas == null) {
                            continue;
                        }
                        WifiAnalyzer.this.canvas.drawRGB(0, 0, 0);

                        // ease each network's displayed level toward its latest reading
                        for (int i = 0; i < WifiAnalyzer.this.networkCount; i++) {
                            // Each pass closes 2 x seconds x gap of the remaining distance. For
                            // example, displayed -80 and target -60 with a 20 ms frame gives a
                            // step of 2 x 0.02 x 20 = 0.8 dB, so the level approaches its target
                            // quickly at first and more slowly near it.
                            float distance = WifiAnalyzer.this.targetLevels[i] - WifiAnalyzer.this.displayedLevels[i];
                            if (WifiAnalyzer.this.targetLevels[i] == 0) {
                                distance = -160.0f - WifiAnalyzer.this.displayedLevels[i];
                            }
                            if (distance > 0.0f) {
                                float step = 2.0f * timeScale * distance;
                                // Caps the step at the remaining distance so a long frame cannot
                                // push the level past its target; the falling branch below does
                                // the same with the signs reversed.
                                if (step > distance) {
                                    step = distance;
                                }
                                WifiAnalyzer.this.displayedLevels[i] += step;
                            } else if (distance < 0.0f) {
                                float step2 = 2.0f * timeScale * distance;
                                if (step2 < distance) {
                                    step2 = distance;
                                }
                                WifiAnalyzer.this.displayedLevels[i] += step2;
                            }
                        }

                        // move the meter scale when the signal leaves its range
                        if (WifiAnalyzer.this.currentRssi > WifiAnalyzer.this.scaleCenter + 24.0f) {
                            float newMax = Math.round(Math.ceil(WifiAnalyzer.this.currentRssi * 0.1f) * 10.0d - 30.0d);
                            if (newMax > WifiAnalyzer.this.targetScaleCenter) {
                                WifiAnalyzer.this.targetScaleCenter = newMax;
                            }
                        }
                        // Recentres downward once the reading is more than 24 dB below the centre.
                        // For example, rssi -75 with centre -40: -75 is below -64, and floor(-7.5)
                        // x 10 + 30 = -50 becomes the new target.
                        if (WifiAnalyzer.this.currentRssi < WifiAnalyzer.this.scaleCenter - 24.0f) {
                            float newMin = Math.round(Math.floor(WifiAnalyzer.this.currentRssi * 0.1f) * 10.0d + 30.0d);
                            WifiAnalyzer.this.targetScaleCenter = newMin;
                            if (newMin < WifiAnalyzer.this.targetScaleCenter) {
                                WifiAnalyzer.this.targetScaleCenter = newMin;
                            }
                        }
                        if (WifiAnalyzer.this.targetScaleCenter != WifiAnalyzer.this.scaleCenter) {
                            // Speed is twice the remaining gap, with a floor of 10 dB/s so the
                            // last stretch still finishes. For example, centre -50 and target -40
                            // give 20 dB/s, which is 0.4 dB in a 20 ms frame.
                            WifiAnalyzer.this.scaleSpeed = (WifiAnalyzer.this.targetScaleCenter - WifiAnalyzer.this.scaleCenter) * 2.0f;
                            if (Math.abs(WifiAnalyzer.this.scaleSpeed) < 10.0f) {
                                WifiAnalyzer.this.scaleSpeed = Math.signum(WifiAnalyzer.this.scaleSpeed) * 10.0f;
                            }
                            // Each direction clamps at the target after the move, so the centre
                            // settles exactly on targetScaleCenter and does not oscillate around
                            // it.
                            if (WifiAnalyzer.this.scaleCenter < WifiAnalyzer.this.targetScaleCenter) {
                                WifiAnalyzer.this.scaleCenter += WifiAnalyzer.this.scaleSpeed * timeScale;
                                if (WifiAnalyzer.this.scaleCenter > WifiAnalyzer.this.targetScaleCenter) {
                                    WifiAnalyzer.this.scaleCenter = WifiAnalyzer.this.targetScaleCenter;
                                }
                            } else {
                                WifiAnalyzer.this.scaleCenter += WifiAnalyzer.this.scaleSpeed * timeScale;
                                if (WifiAnalyzer.this.scaleCenter < WifiAnalyzer.this.targetScaleCenter) {
                                    WifiAnalyzer.this.scaleCenter = WifiAnalyzer.this.targetScaleCenter;
                                }
                            }
                        }

                        // animate needle
                        WifiAnalyzer.this.needleTarget = WifiAnalyzer.this.currentRssi - WifiAnalyzer.this.scaleCenter;
                        if (WifiAnalyzer.this.needleTarget > 35.0f) {
                            WifiAnalyzer.this.needleTarget = 35.0f;
                        }
                        if (WifiAnalyzer.this.needleTarget < -35.0f) {
                            WifiAnalyzer.this.needleTarget = -35.0f;
                        }
                        if (WifiAnalyzer.this.needleTarget != WifiAnalyzer.this.needleAngle) {
                            // Speed is eight times the remaining gap, with a floor of 20 degrees
                            // per second. For example, a 25 degree gap gives 200 degrees per
                            // second, which is 4 degrees in a 20 ms frame.
                            WifiAnalyzer.this.needleSpeed = (WifiAnalyzer.this.needleTarget - WifiAnalyzer.this.needleAngle) * 8.0f;
                            if (Math.abs(WifiAnalyzer.this.needleSpeed) < 20.0f) {
                                WifiAnalyzer.this.needleSpeed = Math.signum(WifiAnalyzer.this.needleSpeed) * 20.0f;
                            }
                            // As with the scale, both directions stop exactly at needleTarget once
                            // they reach or pass it.
                            if (WifiAnalyzer.this.needleAngle < WifiAnalyzer.this.needleTarget) {
                                WifiAnalyzer.this.needleAngle += WifiAnalyzer.this.needleSpeed * timeScale;
                                if (WifiAnalyzer.this.needleAngle > WifiAnalyzer.this.needleTarget) {
                                    WifiAnalyzer.this.needleAngle = WifiAnalyzer.this.needleTarget;
                                }
                            } else {
                                WifiAnalyzer.this.needleAngle += WifiAnalyzer.this.needleSpeed * timeScale;
                                if (WifiAnalyzer.this.needleAngle < WifiAnalyzer.this.needleTarget) {
                                    WifiAnalyzer.this.needleAngle = WifiAnalyzer.this.needleTarget;
                                }
                            }
                        }

                        int tab = WifiAnalyzer.this.currentTab;
                        if (tab == 0) {
                            // Meter tab: the dial comes first, then faint ghost needles at the
                            // recorded minimum and maximum, then the live needle, so the live one
                            // is drawn on top.
                            drawMeter();
                            float minAngle = WifiAnalyzer.this.minRssi - WifiAnalyzer.this.scaleCenter;
                            // A ghost needle is drawn only when its offset from the scale centre
                            // is inside the dial: the minimum above -40, the maximum below 40.
                            if (minAngle > -40.0f) {
                                WifiAnalyzer.this.needleMatrix.reset();
                                // The rotation turns the needle bitmap about its pivot, and the
                                // translation then puts that pivot at meterCenterX and meterTopY.
                                // Both come after reset, so nothing is left over from the previous
                                // needle.
                                WifiAnalyzer.this.needleMatrix.postRotate(minAngle, WifiAnalyzer.this.needlePivotX, WifiAnalyzer.this.needlePivotBaseY + WifiAnalyzer.this.needlePivotOffsetY);
                                WifiAnalyzer.this.needleMatrix.postTranslate(WifiAnalyzer.this.meterCenterX - WifiAnalyzer.this.needlePivotX, WifiAnalyzer.this.meterTopY);
                                WifiAnalyzer.this.canvas.drawBitmap(WifiAnalyzer.this.needleBitmap, WifiAnalyzer.this.needleMatrix, WifiAnalyzer.this.ghostNeedlePaint);
                            }
                            float maxAngle = WifiAnalyzer.this.maxRssi - WifiAnalyzer.this.scaleCenter;
                            if (maxAngle < 40.0f) {
                                WifiAnalyzer.this.needleMatrix.reset();
                                WifiAnalyzer.this.needleMatrix.postRotate(maxAngle, WifiAnalyzer.this.needlePivotX, WifiAnalyzer.this.needlePivotBaseY + WifiAnalyzer.this.needlePivotOffsetY);
                                WifiAnalyzer.this.needleMatrix.postTranslate(WifiAnalyzer.this.meterCenterX - WifiAnalyzer.this.needlePivotX, WifiAnalyzer.this.meterTopY);
                                WifiAnalyzer.this.canvas.drawBitmap(WifiAnalyzer.this.needleBitmap, WifiAnalyzer.this.needleMatrix, WifiAnalyzer.this.ghostNeedlePaint);
                            }
                            WifiAnalyzer.this.needleMatrix.reset();
                            WifiAnalyzer.this.needleMatrix.postRotate(WifiAnalyzer.this.needleAngle, WifiAnalyzer.this.needlePivotX, WifiAnalyzer.this.needlePivotBaseY + WifiAnalyzer.this.needlePivotOffsetY);
                            WifiAnalyzer.this.needleMatrix.postTranslate(WifiAnalyzer.this.meterCenterX - WifiAnalyzer.this.needlePivotX, WifiAnalyzer.this.meterTopY);
                            // The live needle uses a null paint so it is drawn fully opaque,
                            // unlike the ghost needles that use ghostNeedlePaint.
                            WifiAnalyzer.this.canvas.drawBitmap(WifiAnalyzer.this.needleBitmap, WifiAnalyzer.this.needleMatrix, null);
                            // The bar rectangle is filled and then outlined with the same bounds,
                            // so the outline sits over the fill.
                            WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.barLeft, WifiAnalyzer.this.barTop, WifiAnalyzer.this.barLeft + WifiAnalyzer.this.barWidth, WifiAnalyzer.this.meterBottom, WifiAnalyzer.this.barFillPaint);
                            WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.barLeft, WifiAnalyzer.this.barTop, WifiAnalyzer.this.barLeft + WifiAnalyzer.this.barWidth, WifiAnalyzer.this.meterBottom, WifiAnalyzer.this.barOutlinePaint);
                            WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.readoutLeft, WifiAnalyzer.this.meterBottom, WifiAnalyzer.this.readoutRight, WifiAnalyzer.this.readoutBottom, WifiAnalyzer.this.framePaint);
                            // Elapsed statistics time only advances while statistics exist and are
                            // not paused, so the shown duration stays fixed during a pause.
                            if (WifiAnalyzer.this.statsAvailable && !WifiAnalyzer.this.statsPaused) {
                                long currentTimeMillis = System.currentTimeMillis();
                                WifiAnalyzer.this.statsSeconds = (currentTimeMillis - WifiAnalyzer.this.statsStartTime - WifiAnalyzer.this.pausedDuration) * 0.001f;
                            }

                            String rssiText;
                            // With no bssid the reading is replaced by two spaces, which keeps the
                            // "RSSI = ... dBm" line at roughly the same width and position.
                            if (WifiAnalyzer.this.bssid != null) {
                                rssiText = String.valueOf(WifiAnalyzer.this.rssi);
                            } else {
                                rssiText = "  ";
                            }
                            // Centres the three-part line by measuring the whole string with the
                            // label paint, then places each part after the widths of the parts
                            // before it. The value uses its own paint, so its measured width
                            // decides where " dBm" starts.
                            float labelHalf = WifiAnalyzer.this.rssiLabelPaint.measureText("RSSI = " + rssiText + " dBm") * 0.5f;
                            float labelWidth = WifiAnalyzer.this.rssiLabelPaint.measureText("RSSI = ");
                            float valueWidth = WifiAnalyzer.this.rssiValuePaint.measureText(rssiText);
                            WifiAnalyzer.this.canvas.drawText("RSSI = ", WifiAnalyzer.this.rssiTextCenterX - labelHalf, WifiAnalyzer.this.rssiTextY, WifiAnalyzer.this.rssiLabelPaint);
                            WifiAnalyzer.this.canvas.drawText(rssiText, WifiAnalyzer.this.rssiTextCenterX - labelHalf + labelWidth, WifiAnalyzer.this.rssiTextY, WifiAnalyzer.this.rssiValuePaint);
                            WifiAnalyzer.this.canvas.drawText(" dBm", WifiAnalyzer.this.rssiTextCenterX - labelHalf + labelWidth + valueWidth, WifiAnalyzer.this.rssiTextY, WifiAnalyzer.this.rssiLabelPaint);
                            if (WifiAnalyzer.this.statsAvailable) {
                                // Min and max are rounded to whole dBm and centred under the RSSI
                                // line using minMaxPaint's measured width.
                                String minMaxText = StringHelper.builder("Max = ").append(String.valueOf(Math.round(WifiAnalyzer.this.maxRssi))).append(" dBm").toString()
                                        + ",  Min = " + String.valueOf(Math.round(WifiAnalyzer.this.minRssi)) + " dBm";
                                WifiAnalyzer.this.canvas.drawText(minMaxText, WifiAnalyzer.this.rssiTextCenterX - WifiAnalyzer.this.minMaxPaint.measureText(minMaxText) * 0.5f, WifiAnalyzer.this.minMaxTextY, WifiAnalyzer.this.minMaxPaint);
                                String averageText = "Av. = " + String.format(Locale.getDefault(), "%.1f", Float.valueOf(WifiAnalyzer.this.averageRssi)) + " dBm";
                                // Durations under 10 s show one decimal and longer ones show whole
                                // seconds rounded down. For example, 7.4 gives "  ( 7.4 s )" and
                                // 12.9 gives "  ( 12 s )".
                                String durationValue = WifiAnalyzer.this.statsSeconds < 10.0f ? "  ( " + String.format(Locale.getDefault(), "%.1f", Float.valueOf(WifiAnalyzer.this.statsSeconds)) : "  ( " + String.valueOf((int) Math.floor(WifiAnalyzer.this.statsSeconds));
                                String durationText = durationValue + " s )";
                                WifiAnalyzer.this.averageLabelPaint.measureText(averageText);
                                WifiAnalyzer.this.durationPaint.measureText(durationText);
                                float averageWidth = WifiAnalyzer.this.averageLabelPaint.measureText(averageText);
                                WifiAnalyzer.this.canvas.drawText(averageText, WifiAnalyzer.this.infoTextX, WifiAnalyzer.this.averageTextY, WifiAnalyzer.this.averageLabelPaint);
                                // The duration is drawn straight after the average, offset by the
                                // average's measured width, so the two read as one line in two
                                // paints.
                                WifiAnalyzer.this.canvas.drawText(durationText, WifiAnalyzer.this.infoTextX + averageWidth, WifiAnalyzer.this.averageTextY, WifiAnalyzer.this.durationPaint);
                            } else {
                                // Without statistics the same line is drawn with blank values, so
                                // the layout does not shift once numbers appear.
                                String minMaxText = "Max =     " + " dBm" + ",  Min =     " + " dBm";
                                WifiAnalyzer.this.canvas.drawText(minMaxText, WifiAnalyzer.this.rssiTextCenterX - WifiAnalyzer.this.minMaxPaint.measureText(minMaxText) * 0.5f, WifiAnalyzer.this.minMaxTextY, WifiAnalyzer.this.minMaxPaint);
                            }
                            WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.statsBoxLeft, WifiAnalyzer.this.statsBoxTop, WifiAnalyzer.this.statsBoxRight, WifiAnalyzer.this.statsBoxBottom, WifiAnalyzer.this.framePaint);
                            // The connection details are drawn only when a bssid is known;
                            // otherwise one "Not connected" line takes the Mac line's place.
                            if (WifiAnalyzer.this.bssid != null) {
                                WifiAnalyzer.this.canvas.drawText("Connected to ", WifiAnalyzer.this.connectedTextX, WifiAnalyzer.this.connectedTextY, WifiAnalyzer.this.infoLabelPaint);
                                float connectedWidth = WifiAnalyzer.this.infoLabelPaint.measureText("Connected to ");
                                String ssidText = WifiAnalyzer.this.ssid;
                                if (WifiAnalyzer.this.maskIdentifiers) {
                                    ssidText = WifiAnalyzer.this.maskedSsids[0];
                                }
                                // The network name is skipped when null, which also covers a null
                                // masked name when masking is on.
                                if (ssidText != null) {
                                    WifiAnalyzer.this.canvas.drawText(ssidText, WifiAnalyzer.this.connectedTextX + connectedWidth, WifiAnalyzer.this.connectedTextY, WifiAnalyzer.this.ssidPaint);
                                }
                                String bssidText = WifiAnalyzer.this.bssid;
                                if (WifiAnalyzer.this.maskIdentifiers) {
                                    bssidText = WifiAnalyzer.this.maskedBssids[0];
                                }
                                WifiAnalyzer.this.canvas.drawText(StringHelper.concat("Mac = ", bssidText), WifiAnalyzer.this.macTextX, WifiAnalyzer.this.macTextY, WifiAnalyzer.this.infoLabelPaint);
                                WifiAnalyzer.this.canvas.drawText("Link Speed = ", WifiAnalyzer.this.infoTextX, WifiAnalyzer.this.linkSpeedTextY, WifiAnalyzer.this.infoLabelPaint);
                                String speedText = String.valueOf(WifiAnalyzer.this.linkSpeed);
                                float speedLabelWidth = WifiAnalyzer.this.unitPaint.measureText("Link Speed = ");
                                WifiAnalyzer.this.canvas.drawText(speedText, WifiAnalyzer.this.infoTextX + speedLabelWidth, WifiAnalyzer.this.linkSpeedTextY, WifiAnalyzer.this.linkSpeedValuePaint);
                                float speedValueX = WifiAnalyzer.this.infoTextX + speedLabelWidth;
                                // " Mbps" starts after the value's width, measured with the same
                                // paint that drew the value.
                                WifiAnalyzer.this.canvas.drawText(" Mbps", WifiAnalyzer.this.linkSpeedValuePaint.measureText(speedText) + speedValueX, WifiAnalyzer.this.linkSpeedTextY, WifiAnalyzer.this.unitPaint);
                                WifiAnalyzer.this.canvas.drawText("IP address = ", WifiAnalyzer.this.ipTextX, WifiAnalyzer.this.ipTextY, WifiAnalyzer.this.ipLabelPaint);
                                float ipLabelWidth = WifiAnalyzer.this.ipLabelPaint.measureText("IP address = ");
                                String ip = WifiAnalyzer.this.ipAddress;
                                if (ip != null) {
                                    WifiAnalyzer.this.canvas.drawText(ip, WifiAnalyzer.this.ipTextX + ipLabelWidth, WifiAnalyzer.this.ipTextY, WifiAnalyzer.this.ipValuePaint);
                                }
                                int frequency = WifiAnalyzer.this.frequency;
                                // Frequency is drawn only when positive, and the channel only
                                // inside that branch and only when positive, so a channel never
                                // appears without a frequency.
                                if (frequency > 0) {
                                    String frequencyText = String.valueOf(frequency);
                                    WifiAnalyzer.this.canvas.drawText("Frequency = ", WifiAnalyzer.this.frequencyTextX, WifiAnalyzer.this.frequencyTextY, WifiAnalyzer.this.ipLabelPaint);
                                    float frequencyLabelWidth = WifiAnalyzer.this.frequencyLabelPaint.measureText("Frequency = ");
                                    WifiAnalyzer.this.canvas.drawText(frequencyText, WifiAnalyzer.this.frequencyTextX + frequencyLabelWidth, WifiAnalyzer.this.frequencyTextY, WifiAnalyzer.this.frequencyValuePaint);
                                    float frequencyValueWidth = WifiAnalyzer.this.frequencyLabelPaint.measureText(frequencyText);
                                    WifiAnalyzer.this.canvas.drawText(" MHz", WifiAnalyzer.this.frequencyTextX + frequencyLabelWidth + frequencyValueWidth, WifiAnalyzer.this.frequencyTextY, WifiAnalyzer.this.unitPaint);
                                    if (WifiAnalyzer.this.channel > 0) {
                                        // The channel part continues the same line after the "
                                        // MHz" unit, with its label and value placed by their
                                        // measured widths.
                                        float unitX = WifiAnalyzer.this.frequencyTextX + frequencyLabelWidth + frequencyValueWidth;
                                        float channelX = WifiAnalyzer.this.frequencyLabelPaint.measureText(" MHz") + unitX;
                                        String channelText = String.valueOf(WifiAnalyzer.this.channel);
                                        WifiAnalyzer.this.canvas.drawText("    Ch ", channelX, WifiAnalyzer.this.frequencyTextY, WifiAnalyzer.this.channelLabelPaint);
                                        float channelLabelWidth = WifiAnalyzer.this.channelLabelPaint.measureText("    Ch ");
                                        float channelValueX = channelX + channelLabelWidth;
                                        WifiAnalyzer.this.canvas.drawText(channelText, channelValueX, WifiAnalyzer.this.frequencyTextY, WifiAnalyzer.this.channelValuePaint);
                                        float channelEndX = WifiAnalyzer.this.channelLabelPaint.measureText(channelText) + channelValueX;
                                        WifiAnalyzer.this.canvas.drawText("", channelEndX, WifiAnalyzer.this.frequencyTextY, WifiAnalyzer.this.channelLabelPaint);
                                    }
                                }
                            } else {
                                WifiAnalyzer.this.canvas.drawText("Not connected to a wifi network", WifiAnalyzer.this.macTextX, WifiAnalyzer.this.macTextY, WifiAnalyzer.this.infoLabelPaint);
                            }
                            WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.infoBoxLeft, WifiAnalyzer.this.infoBoxTop, WifiAnalyzer.this.infoBoxRight, WifiAnalyzer.this.infoBoxBottom, WifiAnalyzer.this.framePaint);
                            drawSliderAndMenu();
                            drawSecondChannel();
                        } else if (tab == 1) {
                            // List tab: the panel background goes first, then the section, then
                            // the footer, graph and network list, each drawn over the one before.
                            WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.listPanelLeft, WifiAnalyzer.this.listPanelTop, WifiAnalyzer.this.listPanelRight, WifiAnalyzer.this.listPanelBottom, WifiAnalyzer.this.listPanelPaint);
                            drawSection(WifiAnalyzer.this.currentTab);
                            WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.listFooterLeft, WifiAnalyzer.this.listFooterTop, WifiAnalyzer.this.listFooterRight, WifiAnalyzer.this.listFooterBottom, WifiAnalyzer.this.listPanelPaint);
                            drawGraph();
                            drawNetworkList();
                        } else if (tab == 2) {
                            WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.graphPanelLeft, WifiAnalyzer.this.graphPanelTop, WifiAnalyzer.this.graphPanelRight, WifiAnalyzer.this.graphPanelBottom, WifiAnalyzer.this.graphPanelPaint);
                            drawSection(WifiAnalyzer.this.currentTab);
                            WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.graphFooterLeft, WifiAnalyzer.this.graphFooterTop, WifiAnalyzer.this.graphFooterRight, WifiAnalyzer.this.graphFooterBottom, WifiAnalyzer.this.graphPanelPaint);
                            drawGraph2();
                            // Graph tab button: while highlighted it is drawn with highlightPaint,
                            // and the highlight clears itself 200 ms after graphButtonPressTime,
                            // so a press shows only a short flash.
                            if (WifiAnalyzer.this.graphButtonHighlighted) {
                                WifiAnalyzer.this.canvas.drawBitmap(WifiAnalyzer.this.graphButtonBitmap, WifiAnalyzer.this.graphButtonX, WifiAnalyzer.this.graphButtonY, WifiAnalyzer.this.highlightPaint);
                                if (System.currentTimeMillis() - WifiAnalyzer.this.graphButtonPressTime > 200L) {
                                    WifiAnalyzer.this.graphButtonHighlighted = false;
                                }
                            } else {
                                WifiAnalyzer.this.canvas.drawBitmap(WifiAnalyzer.this.graphButtonBitmap, WifiAnalyzer.this.graphButtonX, WifiAnalyzer.this.graphButtonY, null);
                            }
                            drawGraph3();
                        } else if (tab == 3) {
                            WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.channelPanelLeft, WifiAnalyzer.this.channelPanelTop, WifiAnalyzer.this.channelPanelRight, WifiAnalyzer.this.channelPanelBottom, WifiAnalyzer.this.channelPanelPaint);
                            drawFirstChannel();
                            // Channel tab scrollbar, drawn only when enabled and when the content
                            // is taller than the panel.
                            if (WifiAnalyzer.this.channelScrollbarEnabled && WifiAnalyzer.this.channelScrollRange > 0.0f) {
                                WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.scrollbarLeft, WifiAnalyzer.this.channelPanelTop, WifiAnalyzer.this.channelPanelLeft, WifiAnalyzer.this.channelPanelBottom, WifiAnalyzer.this.scrollbarTrackPaint);
                                float visibleHeight = WifiAnalyzer.this.channelPanelHeight;
                                // The thumb's position and size are fractions of the total height,
                                // which is the scroll range plus the visible height. For example,
                                // visible 400, range 600 and offset 300 put the thumb top 120 px
                                // below the panel top with a height of 160 px.
                                float thumbOffset = WifiAnalyzer.this.channelScrollOffset / (WifiAnalyzer.this.channelScrollRange + visibleHeight);
                                float thumbSize = visibleHeight / (WifiAnalyzer.this.channelScrollRange + visibleHeight);
                                WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.scrollbarLeft, visibleHeight * thumbOffset + WifiAnalyzer.this.channelPanelTop, WifiAnalyzer.this.channelPanelLeft, (thumbSize + thumbOffset) * visibleHeight + WifiAnalyzer.this.channelPanelTop, WifiAnalyzer.this.scrollbarThumbPaint);
                            }
                        }
                        // The list scrollbar uses the same fractions as the channel one but
                        // follows the list panel's bounds and offset, and only tabs 1 and 2 draw
                        // it.
                        if (WifiAnalyzer.this.scrollbarEnabled) {
                            int scrollTab = WifiAnalyzer.this.currentTab;
                            if (scrollTab == 1 || scrollTab == 2) {
                                if (WifiAnalyzer.this.listScrollRange > 0.0f) {
                                    // The track spans from scrollbarLeft to the panel's left edge,
                                    // so the bar sits in a strip just left of the panel.
                                    WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.scrollbarLeft, WifiAnalyzer.this.listPanelTop, WifiAnalyzer.this.listPanelLeft, WifiAnalyzer.this.listPanelBottom, WifiAnalyzer.this.scrollbarTrackPaint);
                                    float visibleHeight = WifiAnalyzer.this.listPanelHeight;
                                    float thumbOffset = WifiAnalyzer.this.listScrollOffset / (WifiAnalyzer.this.listScrollRange + visibleHeight);
                                    float thumbSize = visibleHeight / (WifiAnalyzer.this.listScrollRange + visibleHeight);
                                    WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.scrollbarLeft, visibleHeight * thumbOffset + WifiAnalyzer.this.listPanelTop, WifiAnalyzer.this.listPanelLeft, (thumbSize + thumbOffset) * visibleHeight + WifiAnalyzer.this.listPanelTop, WifiAnalyzer.this.scrollbarThumbPaint);
                                }
                            }
                        }
                        int primaryTab = WifiAnalyzer.this.currentTab;
                        // The two icons are drawn last on every tab, so they always sit on top of
                        // the tab's content.
                        WifiAnalyzer.this.canvas.drawBitmap(WifiAnalyzer.this.primaryIconBitmap, WifiAnalyzer.this.primaryIconX, WifiAnalyzer.this.primaryIconY, null);
                        int secondaryTab = WifiAnalyzer.this.currentTab;
                        WifiAnalyzer.this.canvas.drawBitmap(WifiAnalyzer.this.secondaryIconBitmap, WifiAnalyzer.this.secondaryIconX, WifiAnalyzer.this.secondaryIconY, null);
                    } else {
                        // Loading frame: new paints are built on every pass, since this branch
                        // only runs until initialized turns true.
                        Paint textPaint = new Paint();
                        textPaint.setColor(Color.argb(255, 255, 255, 250));
                        textPaint.setTextSize(WifiAnalyzer.this.screenWidth * 0.11f);
                        textPaint.setStrokeWidth(1.0f);
                        new Paint();
                        Paint arcPaint = new Paint();
                        arcPaint.setColor(Color.argb(255, 220, 210, 190));
                        arcPaint.setStrokeWidth(5.0f);
                        WifiAnalyzer.this.canvas = this.holder.lockCanvas();
                        if (WifiAnalyzer.this.canvas == null) {
                            continue;
                        }
                        WifiAnalyzer.this.canvas.drawRGB(0, 0, 0);
                        // loading spinner: one radial tick per degree of progress
                        float ratio = WifiAnalyzer.this.loadProgress * 360.0f / 19.0f;
                        if (ratio > 360.0f) {
                            ratio = 360.0f;
                        }
                        for (float degree = 0.0f; degree < ratio; degree += 1.0f) {
                            // Alpha rises from 50 at the first tick by up to 150 across the
                            // circle. Past 120 degrees of progress, ticks below 1.5 times the
                            // excess use 104 plus the fade instead; with 189.5 degrees, for
                            // example, ticks under about 104 degrees get the higher alpha.
                            float fade = 150.0f * degree / 360.0f;
                            int alpha = (int) (50.0f + fade);
                            if (ratio > 120.0f && degree < (ratio - 120.0f) * 1.5f) {
                                alpha = (int) (fade + 104.0f);
                            }
                            arcPaint.setAlpha(alpha);
                            // Subtracting 90 degrees puts tick 0 at the top of the circle, because
                            // screen y grows downward, so progress sweeps clockwise from twelve
                            // o'clock.
                            double angle = (float) ((degree - 90.0f) / 180.0f * 3.141592653589793);
                            float startX = (float) (Math.cos(angle) * (WifiAnalyzer.this.screenWidth * 0.3f));
                            float startY = (float) (Math.sin(angle) * (WifiAnalyzer.this.screenWidth * 0.3f));
                            // Each tick runs from radius 0.3 of the screen width inward to 0.7 of
                            // that, about 0.21 of the width, centred on the screen middle.
                            WifiAnalyzer.this.canvas.drawLine(WifiAnalyzer.this.screenWidth * 0.5f + startX, WifiAnalyzer.this.screenHeight * 0.5f + startY, startX * 0.7f + WifiAnalyzer.this.screenWidth * 0.5f, startY * 0.7f + WifiAnalyzer.this.screenHeight * 0.5f, arcPaint);
                        }

                        float halfTextWidth = textPaint.measureText("Loading") * 0.5f;
                        WifiAnalyzer.this.loadingTextPath.reset();
                        // A zero angle keeps the text path horizontal, running from half the label
                        // width left of the screen centre to half right of it.
                        double pathAngle = 0.0f;
                        float labelX = (float) (Math.cos(pathAngle) * halfTextWidth);
                        float labelY = (float) (Math.sin(pathAngle) * halfTextWidth);
                        WifiAnalyzer.this.loadingTextPath.moveTo(WifiAnalyzer.this.screenWidth * 0.5f - labelX, WifiAnalyzer.this.screenHeight * 0.5f - labelY);
                        WifiAnalyzer.this.loadingTextPath.lineTo(WifiAnalyzer.this.screenWidth * 0.5f + labelX, WifiAnalyzer.this.screenHeight * 0.5f + labelY);
                        // The vertical offset of 0.04 of the screen width moves the text baseline
                        // below the path line, so the label sits roughly centred inside the
                        // spinner.
                        WifiAnalyzer.this.canvas.drawTextOnPath("Loading", WifiAnalyzer.this.loadingTextPath, 0.0f, WifiAnalyzer.this.screenWidth * 0.04f, textPaint);
                    }
                    // Posts whichever canvas either branch locked; passes that found a null canvas
                    // left through continue before this point, so only a locked canvas is posted.
                    this.holder.unlockCanvasAndPost(WifiAnalyzer.this.canvas);
                }
            }
        }
    }
}
