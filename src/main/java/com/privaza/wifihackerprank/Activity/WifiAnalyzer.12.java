/*
 * Draws a scrolling signal-strength chart in dBm onto a shared Canvas from a 200-slot ring buffer
 * of float samples. The activity holds all state as public fields: plot geometry, paints, touch
 * positions, range bounds and the buffer with its indices. The inner GraphView's drawGraph reads
 * them in one pass. It picks the visible range from touch zoom or autoscale and clamps it, then
 * paints the background, the labelled grid, the axis captions and finally the trace. Canvas,
 * paints, dbmPath, the geometry and graphBuffer must all be set before drawGraph runs, since it
 * dereferences them without checks.
 */
package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.SurfaceView;
import android.view.View;
import common.util.math.helpers.Interpolator;

public class WifiAnalyzer extends Activity implements View.OnTouchListener {



    /* THE PLAYFIELD ------------------------------------------------------------------------- */

    public float plotLeft, plotTop, labelSize, labelMargin, playfield0Width, playfield0Height;
    public float scale;

    public Canvas canvas;



    /* SETTINGS ------------------------------------------------------------------------------ */

    public static final String[] onOffLabels = { "On", "Off" };
    public static final String[] visibilityLabels = { "On", "Off" };
    public static final String[] menuItems2 = { "Speed", "Autoscale", "Clear" };



    /* TOUCH --------------------------------------------------------------------------------- */

    public int activePointers;
    /**
     * drawGraph treats firstTouchY and secondTouchY as where the fingers went down, and dragY and
     * secondDragY as where they are now.
     */
    public float firstTouchY, dragY, secondTouchY, secondDragY;


    /* PAINTS -------------------------------------------------------------------------------- */

    public Paint cyanFillPaint2, blueStrokeFillPaint, backgroundPaint, fadePaint, gridPaint;
    public Paint cyanTextLargePaint, borderPaint2, seriesPaint;

    /* ZOOM ---------------------------------------------------------------------------------- */

    public float dangerLevel, maxValue, baseValue, baseMaxValue;



    /* SYSTEM SETTINGS ----------------------------------------------------------------------- */

    public boolean altFlag;
    /**
     * A value of 0 gives a 100-sample window; any other value gives 200, the whole ring.
     */
    public int menuSetting;


    /* BUFFER -------------------------------------------------------------------------------- */

    public float [] graphBuffer;

    /**
     * bufferEnd is the slot after the newest sample. bufferStart is compared against the window
     * length, so drawGraph treats it as the number of samples held. Indices wrap at a hard-coded
     * ring size of 200.
     */
    public int bufferStart, bufferEnd;
    /**
     * Handshake with the writer: drawGraph waits while bufferWriting is set and holds
     * bufferReading while it walks the samples.
     */
    public boolean bufferReading, bufferWriting;


    /* PLOT BOTTOM --------------------------------------------------------------------------- */

    public float   plotBottom;


    /* SCRATCH OBJECTS ----------------------------------------------------------------------- */

    public Path dbmPath;



    /* GRAPH VIEW ---------------------------------------------------------------------------- */

    public class GraphView extends SurfaceView implements Runnable {
        public boolean running = false;

        /**
         * Renders one frame. Its lasting results are dangerLevel and maxValue, the bottom and top
         * of the visible dBm range. The local floats are reused for different roles in each
         * section.
         */
        public final void drawGraph()
        {
            float m, n, range, pivot, shifted, wifiLevel, tickStep, halfLabel, epos;
            String label;
            int k, d, p, firstSample, bufferPointer, startLabel;


    /* VERTICAL ZOOM BY TOUCH ---------------------------------------------------------------- */

            if (!altFlag)
            if (activePointers > 0)
            {
                m = 0.0f;
                n = 1.0f;
                // pivot is the zoom centre as a fraction of the plot height
                pivot = 0.5f;
                // Pinch: n is the spacing when the fingers went down over the spacing now, each
                // floored at 20 px so tiny spreads cannot blow up the ratio. For example, 200 px
                // down and 100 px now gives n = 2. The pivot moves to the fingers' midpoint.
                if (activePointers == 2)
                {
                    n = Math.abs(secondTouchY-firstTouchY);
                    if (n < 20.0f) n = 20.0f;
                    shifted = Math.abs(secondDragY-dragY);
                    if (shifted < 20.0f) shifted = 20.0f;
                    n = n / shifted;
                    pivot = ((dragY+secondDragY)*0.5f-plotTop)/playfield0Height;
                }
                // One finger pans: m is the drag as a fraction of the plot height.
                if (activePointers == 1) m = (dragY-firstTouchY)/playfield0Height;


                // The pivot's dB value in the base range comes from Interpolator. The pan shifts
                // it by m times the base span, and the lower bound is moved out from it by n times
                // its distance to baseValue.
                tickStep = Interpolator.interpolate(1.0f, pivot, baseMaxValue-baseValue, baseValue);
                shifted = (baseMaxValue-baseValue)*m + tickStep;
                dangerLevel = shifted - (tickStep-baseValue) * n;
                maxValue = Interpolator.interpolate(baseMaxValue, tickStep, n, shifted);
            }


    /* AUTOSCALE TO MIN AND MAX OF THE BUFFER -------------------------------------------------- */
            if (altFlag)
            {
                // m collects the maximum and n the minimum, starting from sentinels that any real
                // sample replaces.
                m = -1000.0f;
                n = 1000.0f;
                if (menuSetting == 0) k = 100; else k = 200;
                // Starts at the newest sample and walks backward, so a bufferEnd of 0 begins at
                // slot 199. The scan is limited to the samples actually held.
                bufferPointer = bufferEnd -1;
                if (bufferPointer < 0) bufferPointer = 200 + bufferPointer;
                p = bufferStart;
                if (p < k) k = p;
                while (k > 0)
                {
                    if (graphBuffer[bufferPointer] > m) m = graphBuffer[bufferPointer];
                    if (graphBuffer[bufferPointer] < n) n = graphBuffer[bufferPointer];
                    bufferPointer = bufferPointer -1;
                    if (bufferPointer < 0) bufferPointer += 200;
                    k = k-1;
                }
                // Rounds the minimum down and the maximum up to multiples of 10, so -73.4 becomes
                // -80 and -41.2 becomes -40.
                n = (float) Math.floor(0.1f * n);
                n = (float) (n * 10.0f);
                m = (float) Math.ceil(0.1f * m);
                m = (float) (m * 10.0f);
                // Hysteresis: a bound crossing the data is pushed 10 dB past it. A bound more than
                // 15 dB away snaps back onto it. Anything in between is left alone, so the scale
                // does not jump every frame.
                if (dangerLevel > n) dangerLevel = n - 10.0f;
                if (maxValue < m) maxValue = m + 10.0f;
                if (dangerLevel > n) dangerLevel = n - 10.0f;
                if (dangerLevel < n - 15.0f) dangerLevel = n;
                if (maxValue > m + 15.0f) maxValue = m;
                if (maxValue < m) maxValue = m + 10.0f;
            }
            if (maxValue > 50.0f) maxValue = 50.0f;
            if (dangerLevel < -150.0f) dangerLevel = -150.0f;
            /* ---------------------------------------------------------------------------------------- */
            range = maxValue-dangerLevel;
            // Keeps the span between 10 and 200 dB by moving only the lower bound. This follows
            // the caps of 50 at the top and -150 at the bottom.
            if (range > 200.0f) {
                dangerLevel = maxValue - 200.0f;
                range = maxValue-dangerLevel;
            }
            if (range < 10.0f) {
                dangerLevel =maxValue - 10.0f;
                range = maxValue-dangerLevel;
            }
   /* BACKGROUND ------------------------------------------------------------------------- */
            canvas.drawRect(plotLeft, plotTop, plotLeft+playfield0Width, plotTop+playfield0Height,backgroundPaint );
            canvas.drawRect(plotLeft, plotTop, plotLeft+playfield0Width, plotBottom,borderPaint2  );
        /* GRID  ---------------------------------------------------------------------------------- */
            n =  (playfield0Height*10.0f)/range;
            tickStep = dangerLevel;
            tickStep = (float) Math.ceil(tickStep/10.0f);
            tickStep = (float) (tickStep*10.0f);
            k = (int) tickStep;

            tickStep = plotBottom - (tickStep-dangerLevel)/range * playfield0Height;



            while (k <= maxValue)
            {
                label = String.valueOf(k);
                // Labels are right-aligned 5 px left of the plot, with the baseline lowered 0.35
                // label heights to centre the text on the line.
                canvas.drawText(label,
                        plotLeft - blueStrokeFillPaint.measureText(label) - 5.0f, tickStep+labelSize*0.35f, blueStrokeFillPaint);
                k = (int) ((float) k + 10.0f);
                canvas.drawLine(plotLeft, tickStep,
                        plotLeft+playfield0Width, tickStep, gridPaint);
                tickStep = tickStep - n;
            }
    /* AXIS -------------------------------------------------------------------------------- */
            halfLabel = cyanTextLargePaint.measureText("dBm") * 0.5f;
            m = (int) (1.0f*labelSize) + labelMargin;
            tickStep = (int) (2.0f*labelSize) + labelMargin;
            pivot = labelSize*1.4f + labelMargin;
            wifiLevel = (int) (playfield0Height*0.5f + plotTop);
            // Bar strips are drawn 1 px apart, leftward from two label sizes to one label size
            // past the margin. Their alpha rises by 255 divided by the bar width, so a 30 px bar
            // steps 0, 8, 16 and so on.
            k = (int) Math.floor(255.0f / (tickStep - m));
            d = 0;
            // fading bar next to the vertical "dBm" label
            while (tickStep > m)
            {
                fadePaint.setAlpha(d);
                canvas.drawLine(tickStep, wifiLevel-halfLabel-2.0f, tickStep, wifiLevel+halfLabel+2.0f, fadePaint);
                tickStep = tickStep - 1.0f;
                d = d+k;
            }
            dbmPath.reset();
            // The path runs from bottom to top so "dBm" reads upward, centred on the plot's
            // vertical middle.
            dbmPath.moveTo(pivot, wifiLevel+halfLabel);
            dbmPath.lineTo(pivot, wifiLevel-halfLabel*1.1f);
            canvas.drawTextOnPath("dBm", dbmPath, 0.0f, 0.0f, cyanTextLargePaint);
            canvas.drawText("Time "+'\u27a0'+" ",
                    plotLeft+playfield0Width - blueStrokeFillPaint.measureText("Time "+'\u27a0'+" "), plotBottom+labelSize*1.4f, cyanFillPaint2);

    /* WAVE PLOT FROM BUFFER SAMPLES ---------------------------------------------------------- */
            while (bufferWriting) try { Thread.sleep(1); } catch (InterruptedException e) { }
            bufferReading = true;
            if (menuSetting == 0) startLabel = 100; else startLabel = 200;
            // Spacing fits the window plus two slots of margin: a 1020 px plot with 100 samples
            // gives 10 px per sample.
            epos = playfield0Width / ((float) startLabel + 2.0f);
            bufferPointer = bufferEnd -1;
            if (bufferPointer < 0) bufferPointer = 200 + bufferPointer;
            m = plotLeft+playfield0Width-epos;
            // Sample Y positions are clamped between plotTop and plotBottom, so out-of-range
            // values ride the edges.
            tickStep = plotBottom-(graphBuffer[bufferPointer] - dangerLevel)/range * playfield0Height;
            n = plotTop;
            if (tickStep <= n) tickStep = n;
            if (tickStep > plotBottom) tickStep = plotBottom;
            k = startLabel-1;
            firstSample = bufferStart;
            // With fewer samples than the window, the newest point is placed at plotLeft plus
            // count times spacing, so the trace grows from the left edge.
            if (firstSample < startLabel)
            {
                m = plotLeft+firstSample * epos;
                k = firstSample -1;
            }
            // Each step draws from the previous point to one spacing leftward at the next older
            // sample, wrapping the index at 200.
            while (k > 0)
            {
                n = m-epos;
                wifiLevel = plotBottom-(graphBuffer[bufferPointer] - dangerLevel)/range * playfield0Height;
                if (wifiLevel <= plotTop) wifiLevel = plotTop;
                if (wifiLevel > plotBottom) wifiLevel = plotBottom;
                canvas.drawLine(m, tickStep,
                        n, wifiLevel, seriesPaint);
                bufferPointer = bufferPointer -1;
                if (bufferPointer < 0) bufferPointer = 200 + bufferPointer;
                k = k-1;
                m = n;
                tickStep = wifiLevel;
            }
            bufferReading = false;
        }
    }



}
