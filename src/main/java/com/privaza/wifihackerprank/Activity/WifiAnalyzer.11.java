/*
 * Draws one frame of a scrolling signal-strength graph onto the activity's shared `canvas`, with
 * dBm on the vertical axis and time on the horizontal. All state lives in public fields of the
 * outer activity, which the inner view's `drawGraph2` reads and updates. The method first settles
 * the visible dBm range, either from touch gestures or by autoscaling over recent history, and
 * then clamps it. It then draws the background, grid, axis labels and fade strip. Finally it waits
 * while `locationGranted` is set and draws each enabled network's history with `graphBusy` raised.
 * `canvas`, the paints, `dbmPath` and the arrays must be set before a frame is drawn.
 */
package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.SurfaceView;
import android.view.View;
import shared.util.math.calc.Interpolator;

public class WifiAnalyzer extends Activity implements View.OnTouchListener {
    /**
     * Manual scaling rebuilds the range from `prevMaxDbm` and `prevFloorLevel` on every frame,
     * never from the previous frame's `maxDbm2` and `floorLevel`, so a gesture's effect does not
     * compound from frame to frame.
     */
    public float secondTouchY, firstTouchY, dragY, secondDragY, prevMaxDbm, prevFloorLevel;
    public float graphTop, graphX, graphWidth, graphHeight, graphBottom;
    public float maxDbm2, floorLevel, barLeftB, headerTextSize; 
    public static final String[] onOffLabels = {"On", "Off"};
    public static final String[] speedLabels2 = {"Slow", "Normal", "Fast"};
    public static final String[] visibilityLabels = {"On", "Off"};
    public static final String[] menuItems2 = {"Speed", "Autoscale", "Clear"};
    public int activePointers, channelCount, networkCount, barWidth2, historyIndex, sampleCount;
    public boolean autoscaleEnabled, graphBusy, locationGranted;
    public boolean[] cellStates;
    public int[] colors; 
    public int[] detailCounts, blue;  
    public Canvas canvas;
    public Paint backgroundPaint, fadePaint, accentTextPaint, cyanFillBasePaint, gridPaint, seriesPaint2,  blueStrokePaint, borderPaint2;
    public float scale; 
    /**
     * Ring buffer of dBm samples: the row is a time slot and the column is a network. Rows are
     * walked backwards from `historyIndex - 1` and wrap at 200, so at least 200 rows are needed.
     * Only values in [-150, 0) count as readings.
     */
    public float[][] history;
    public Path dbmPath;

    public class GraphView extends SurfaceView implements Runnable {
        public boolean running = false;

        /**
         * Draws the dBm grid and labels, autoscales the displayed range if enabled and draws
         * each enabled network's signal history while graphBusy is set.
         */
        public final void drawGraph2() {
            // Manual scaling driven by touch pointers
            if (!autoscaleEnabled && activePointers > 0) {
                // With one pointer these defaults hold: a `yScale` of 1 leaves the span unchanged
                // and a `yOffset` of .5 pivots on the middle of the graph.
                float yScale = 1, yOffset = .5F;
                if (activePointers == 2) {
                    // Two pointers: scale by the ratio of the touch spans
                    float pointDist = Math.abs(secondTouchY - firstTouchY);
                    // Both spans are held to at least 20 px so close pointers cannot give a zero
                    // divisor or an extreme ratio; for example, spans of 100 and 50 give `yScale`
                    // 2.
                    if (pointDist < 20)
                        pointDist = 20;
                    float dragDist = Math.abs(secondDragY - dragY);
                    if (dragDist < 20)
                        dragDist = 20;

                    // Compute Y range scale and offset parameters for graphs
                    yScale = pointDist / dragDist;
                    // The pinch midpoint is taken as a fraction of graph height from the top; a
                    // midpoint at `graphTop` + 150 on a 300 px graph gives .5.
                    yOffset = (secondDragY + dragY) * .5F - graphTop;
                    yOffset = yOffset / graphHeight;
                }
                // A one-pointer drag of 30 px on a 300 px graph gives `yOffDev` .1, which shifts
                // the top by a tenth of the earlier span.
                float yOffDev = 0;
                // Check for one pointer drag change
                if (activePointers == 1) {
                    // One pointer: shift by the vertical drag distance
                    yOffDev = (dragY - firstTouchY) / graphHeight;
                }

                // Compute max/min Y range values
                float rangeInit = prevMaxDbm - prevFloorLevel;
                float rangeMax = Interpolator.interpolate(1.0F, yOffset, rangeInit, prevFloorLevel);
                float shiftedMax = rangeInit * yOffDev + rangeMax;
                maxDbm2 = Interpolator.interpolate(prevMaxDbm, rangeMax, yScale, shiftedMax);
                floorLevel = shiftedMax - (rangeMax - prevFloorLevel) * yScale;
            }
            // Check for autoscaling
            if (autoscaleEnabled) {
                // The two start as opposite sentinels. The loop below collects the highest sample
                // into `dbMin` and the lowest into `dbMax`. If no reading qualifies, ±1000 stays
                // in them.
                float dbMin = -1000;
                float dbMax = 1000;

                // Initialize loop max/min control parms
                int loopMax = barWidth2 == 0 ? 100 : 200;
                // The walk starts at the newest row and goes back over at most 100 rows, or 200
                // when `barWidth2` is nonzero, and never more than `sampleCount`.
                int loopYh = historyIndex - 1;
                if (loopYh < 0)
                    loopYh += 200;
                int loopCount = sampleCount < loopMax ? sampleCount : loopMax;

                // Compute autoscale parms
                while (loopCount > 0) {
                    for (int loopX = 0; loopX < networkCount; loopX++) {
                        // Only readings below 0 from enabled columns count. This scan covers
                        // `networkCount` columns, while drawing below covers `channelCount`.
                        if (history[loopYh][loopX] < 0 && cellStates[loopX]) {
                            if (history[loopYh][loopX] > dbMin) {
                                dbMin = history[loopYh][loopX];
                            }
                            if (history[loopYh][loopX] < dbMax) {
                                dbMax = history[loopYh][loopX];
                            }
                        }
                    }
                    loopYh--;
                    if (loopYh < 0)
                        loopYh += 200;
                    loopCount--;
                }
                // Bounds are rounded outward to multiples of 10: a lowest sample of -73 becomes
                // -80 and a highest of -42 becomes -40.
                dbMax = (int) (Math.floor(dbMax * .1F) * 10);
                dbMin = (int) (Math.ceil(dbMin * .1F) * 10);

                // Check for new min/max record, adjust in increments of 10 if necessary
                if (floorLevel > dbMax) {
                    // A floor above the lowest rounded sample drops 10 dB below it, and a top
                    // below the highest rises 10 dB above it.
                    floorLevel = dbMax - 10;
                }
                if (maxDbm2 < dbMin) {
                    maxDbm2 = dbMin + 10;
                }
                if (floorLevel > dbMax) {
                    floorLevel = dbMax - 10;
                }

                // Adjust autoscale parameters if required to keep graph dimension within limits.
                if (floorLevel < dbMax - 15)
                    floorLevel = dbMax;
                // Like the floor check just above, a top more than 15 dB over the highest rounded
                // sample snaps down to it, so with `dbMin` at -40 a top of -20 becomes -40. The
                // next check then lifts it to `dbMin` + 10.
                if (maxDbm2 > dbMin + 15)
                    maxDbm2 = dbMin;
                if (maxDbm2 < dbMin) {
                    maxDbm2 = dbMin + 10;
                }

            }

            // These limits apply in both modes. The top is capped at 0 and the floor at -150, and
            // then the span is forced into [10, 200]. The span rule runs last and moves the floor,
            // so a top of -145 with a floor of -150 ends with the floor at -155.
            if (maxDbm2 > 0) {
                maxDbm2 = 0;
            }
            if (floorLevel < -150) {
                floorLevel = -150;
            }
            float yInit = maxDbm2 - floorLevel;
            if (yInit > 200) {
                floorLevel = maxDbm2 - 200;
                yInit = maxDbm2 - floorLevel;
            }
            if (yInit < 10) {
                floorLevel = maxDbm2 - 10;
                yInit = maxDbm2 - floorLevel;
            }
            // Graph background and border
            canvas.drawRect(graphX, graphTop, graphX + graphWidth, graphTop + graphHeight, backgroundPaint);
            canvas.drawRect(graphX, graphTop, graphX + graphWidth, graphBottom, borderPaint2);


            // Configure graph dimensions
            float yScaler = graphHeight * 10 / yInit;
            // `yScaler` is pixels per 10 dB. The first grid line is the lowest multiple of 10 at
            // or above the floor: a floor of -95 with a top of -20 gives -90, drawn 5/75 of the
            // height above `graphBottom`.
            float labelVline = (int) (Math.ceil(floorLevel / 10)) * 10;
            float nextVline = graphBottom - ((labelVline - floorLevel) / yInit * graphHeight);

            // Draw/label grid lines
            while (labelVline <= maxDbm2) {
                // Each pass labels and draws one line, then moves up `yScaler` pixels for the next
                // 10 dB, stopping once past `maxDbm2`.
                String dbLabel = String.valueOf((int) labelVline);
                // dBm value on the left
                canvas.drawText(dbLabel, graphX -  blueStrokePaint.measureText(dbLabel) - 5, nextVline + .35F * headerTextSize, blueStrokePaint);
                labelVline += 10;
                // Draw baselines
                canvas.drawLine(graphX, nextVline, graphX + graphWidth, nextVline, gridPaint);
                nextVline -= yScaler;
            }
            // Half the width of the "dBm" text serves as the half-height of both the vertical
            // label and the fade strip behind it.
            float txtEndX = .5F * accentTextPaint.measureText("dBm");
            float fadeStartX = (int) (headerTextSize * 2F) + barLeftB;
            float fadeEndX = (int) (headerTextSize * 1F) + barLeftB;
            float txtBaseX = barLeftB + 1.4F * headerTextSize;
            float fadeY = (int) (graphTop + .5F * graphHeight);
            int alpha = 0;
            // The strip is about `headerTextSize` columns wide and alpha rises by `intStep` per
            // column moving left; with a size of 30, `intStep` is 8 and the last column gets alpha
            // 232.
            int intStep = (int) (Math.floor(255 / (fadeStartX - fadeEndX)));
            // Fading strip behind the 'dBm' label
            while (fadeStartX > fadeEndX) {
                fadePaint.setAlpha(alpha);
                canvas.drawLine(fadeStartX, fadeY - txtEndX - 2, fadeStartX, fadeY + txtEndX + 2, fadePaint);
                fadeStartX -= 1;
                alpha += intStep;
            }

            // Draw 'dBm' label
            dbmPath.reset();
            // The path runs from bottom to top about `fadeY`, so the text reads upward along the
            // left side.
            dbmPath.moveTo(txtBaseX, fadeY + txtEndX);
            dbmPath.lineTo(txtBaseX, fadeY - txtEndX * 1.1F);
            canvas.drawTextOnPath("dBm", dbmPath, 0, 0, accentTextPaint);

            // Draw 'Time' label
            canvas.drawText("Time \u27A0 ", graphX + graphWidth -  blueStrokePaint.measureText("Time \u27A0 "), graphBottom + 1.4F * headerTextSize, cyanFillBasePaint);

            // Wait while the activity signals that it is changing the data
            while (locationGranted) {
                // The wait is a 1 ms sleep loop until `locationGranted` clears; an interrupt is
                // swallowed and the wait goes on.
                try {
                    Thread.sleep(1);

                } catch (InterruptedException ignored) {
                }
            }
            // `graphBusy` is raised only after the wait and stays up through every history read
            // below.
            graphBusy = true;
            // Skip cells that have been turned off
            for (int cellIndex = 0; cellIndex < channelCount; cellIndex++) {
                if (cellStates[cellIndex]) {
                    // Compute display value of graph point for each enabled cell
                    seriesPaint2.setColor(Color.rgb(colors[cellIndex], detailCounts[cellIndex], blue[cellIndex]));
                    int loopMax = barWidth2 == 0 ? 100 : 200;
                    // Two spare units keep the trace off both edges; for example, a width of 510
                    // with 100 slots gives a 5 px step.
                    float gXUnit = graphWidth / (2F + loopMax);
                    int loopYh = historyIndex - 1;
                    if (loopYh < 0)
                        loopYh += 200;
                    // The newest sample sits one step inside the right edge, and older samples
                    // move left.
                    float gX1 = graphX + graphWidth - gXUnit;
                    float gY1 = graphBottom - ((history[loopYh][cellIndex] - floorLevel) / yInit * graphHeight);
                    boolean gON1 = true;
                    // A first point outside [-150, 0) is marked invalid, so no segment is drawn
                    // from it.
                    if (history[loopYh][cellIndex] >= 0 || history[loopYh][cellIndex] < -150)
                        gON1 = false;
                    float limYh = graphTop;
                    // Points are clamped into the graph box so out-of-range readings pin to its
                    // top or bottom edge.
                    if (gY1 <= limYh)
                        gY1 = limYh;
                    float limYo = graphBottom;
                    if (gY1 > limYo)
                        gY1 = limYo;

                    // Adjust first X position and loop control parms if fewer samples than the display width
                    if (sampleCount < loopMax) {
                        // With fewer samples the trace starts from the left: 40 samples at 5 px
                        // put the newest at `graphX` + 200. With zero samples `loopCount` falls
                        // below 1 and nothing is drawn.
                        loopMax = sampleCount;
                        gX1 = graphX + loopMax * gXUnit;
                    }

                    // Prepare loop control parms
                    int loopCount = loopMax - 1;

                    // Draw graph line segments for the network
                    while (loopCount > 0) {
                        // Calculate Y graph point
                        float gX2 = gX1 - gXUnit;
                        float gY2 = graphBottom - ((history[loopYh][cellIndex] - floorLevel) / yInit * graphHeight);
                        limYh = graphTop;
                        if (gY2 <= limYh)
                            gY2 = limYh;
                        limYo = graphBottom;
                        if (gY2 > limYo)
                            gY2 = limYo;

                        // Skip samples outside the valid signal range
                        boolean gON2 = true;
                        if (history[loopYh][cellIndex] >= 0 || history[loopYh][cellIndex] < -150)
                            gON2 = false;

                        // Draw line segment only between valid samples
                        if (gON1 && gON2) {
                            // A segment needs both ends valid, so a missing reading leaves a gap
                            // instead of a drop to the edge.
                            canvas.drawLine(gX1, gY1, gX2, gY2, seriesPaint2);
                        }

                        // The history row steps back one slot, wrapping from 0 to 199.
                        loopYh--;
                        if (loopYh < 0)
                            loopYh += 200;

                        // Advance loop parms
                        loopCount--;
                        // The far end becomes the next segment's start, so its validity and
                        // position carry forward.
                        gON1 = gON2;
                        gX1 = gX2;
                        gY1 = gY2;
                    }
                }
            }

            // Signal that drawing is done and the data may be changed
            graphBusy = false;
        }
    }
}
