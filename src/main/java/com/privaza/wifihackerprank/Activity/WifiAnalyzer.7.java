/*
 * Draws two scrolling lists of network rows onto a SurfaceView from a background loop. The
 * activity holds every measurement, paint and per-row array as public fields, and the inner view
 * only reads them. Its run loop locks the canvas, paints section 1 and then section 2, posts the
 * frame and sleeps. Every row reads all arrays at the same index, so each array must hold at least
 * networkCount entries, and the fields must be set before the loop starts.
 */
package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class WifiAnalyzer extends Activity implements View.OnTouchListener {
    public static final String[] onOffLabels = new String[]{"On", "Off"};
    public float scale;
    public Paint idleTextPaint, channelNumberPaint;
    public Paint connectedTextPaint,connectedDbmPaint,connectedUnitPaint,checkPaint,darkOutlinePaint,grayStrokeAltPaint,grayTextPaint,grayTextSmallPaint;

    public Paint barFillPaint2,darkGrayFillPaint,barEndPaint,blackFillPaint3, grayLabelPaint,selectedBoxPaint;
    /**
     * Row height in pixels; the scroll math divides by it, so it must be positive.
     */
    public float cellHeight;
    /**
     * Per-row selection flags; a true entry switches the row to the connected paints and a checked
     * box.
     */
    public boolean[] cellStates;
    // Coordinates
    public float textBaselineOffset;
    /**
     * scrollOffset is the pixel scroll shared by both sections; detailOffset is recomputed on
     * every draw as the largest scroll allowed.
     */
    public float scrollOffset, detailOffset, plotWidth, bottomMargin, graphExtra, checkBaselineOffset;
    public int networkCount;

    // Bounds of the first list area
    public float firstListLeft;
    public float firstListRight;
    public float firstListTop;
    public float firstListBottom;
    // Bounds of the second list area
    public float secondListLeft;
    public float secondListRight;
    public float secondListTop;
    public float secondListBottom;
    public float checkCenterOffset,checkBoxTop,checkBoxBottom,checkBoxLeft,checkBoxRight;
    public float barGap,textInset,cellTopInset,cellBottomInset,barGapEnd,coverLeft,signalColumnEnd;
    /**
     * Unboxed for every drawn row with a channel from 1 to 14, so it must be non-null before
     * drawing starts.
     */
    public Boolean pinnedFlag;



    /**
     * colors, detailCounts and blue supply the red, green and blue of a selected row's label;
     * colorBlue holds the number printed before " dBm", and 0 hides it.
     */
    public int[] colors, blue, channel, detailCounts, colorBlue;
    /**
     * Shared with drawSection and valid only between lockCanvas and unlockCanvasAndPost in run.
     */
    public Canvas canvas;

    public String[] displayNames;
    public String[] alternateLabels;


    public class GraphView extends SurfaceView implements Runnable {
        /**
         * The loop runs only while this is true, so set it before starting thread; clearing it
         * ends the loop after the current frame.
         */
        public boolean running = false;
        public SurfaceHolder holder = getHolder();
        public Thread thread = null;

        public GraphView(Context context) {
            super(context);
        }

        public void run() {
            while (running) {
                // An invalid surface skips the frame and retries at once, without sleeping.
                if (!holder.getSurface().isValid()) {
                    continue;
                }
                canvas = holder.lockCanvas();
                // Both sections clamp the same scrollOffset, so one frame can lower it by two
                // pixels.
                drawSection(1);
                drawSection(2);
                holder.unlockCanvasAndPost(canvas);
                try {
                    // Caps drawing at about 50 frames per second; an interrupt is swallowed and
                    // the loop keeps going while running is true.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                }
            }
        }

        /**
         * dataType 1 or 2 picks a list's bounds; any other value gives a zero-sized area, so only
         * the cover rectangles are drawn.
         */
        public final void drawSection(int dataType) {
            float barLeftA;
            float barRightA;
            float barTopA;
            float barBottomA;
            switch (dataType) {
                case 1:
                    barLeftA = firstListLeft;
                    barRightA = firstListRight;
                    barTopA = firstListTop;
                    barBottomA = firstListBottom;
                    break;
                case 2:
                    barLeftA = secondListLeft;
                    barRightA = secondListRight;
                    barTopA = secondListTop;
                    barBottomA = secondListBottom;
                    break;
                default:
                    barLeftA = 0;
                    barRightA = 0;
                    barTopA = 0;
                    barBottomA = 0;
                    break;
            }
            // Largest scroll offset that still keeps the list filled
            detailOffset = cellHeight * networkCount - 0.9f * (barBottomA - barTopA);
            // Example: cellHeight 100, networkCount 10 and an area 500 tall give 1000 - 450 = 550;
            // a short list goes negative and is clamped to 0.
            if (detailOffset < 0) {
                detailOffset = 0;
            }
            // Overscroll is eased back by one pixel per call rather than snapped to the limit.
            if (scrollOffset > detailOffset) {
                scrollOffset--;
            }

            // Example: scrollOffset 250 and cellHeight 100 give row 2, and yPos becomes top - 50,
            // so that row starts half hidden.
            int netIndex = (int) Math.floor(scrollOffset / cellHeight);
            if (netIndex < 0) {
                netIndex = 0;
            }
            float yPos = barTopA - (scrollOffset % cellHeight);
            // Stops at the area's bottom edge or when rows run out; rows that overhang the edges
            // are hidden by the cover rectangles after the loop.
            while (yPos < barBottomA && netIndex < networkCount) {
                int chanVal = channel[netIndex];
                // A channel outside 1 to 14 gets no number, no dark segment and no label, only the
                // fill and divider after a fixed-width gap.
                if (chanVal < 1 || chanVal > 14) {
                    float chanStart = barLeftA + textInset;
                    float chanWidth = cellHeight * 0.2f;
                    float chanEnd = chanStart + chanWidth;
                    float rightEdge = barLeftA + signalColumnEnd;

                    // Fill after the channel column
                    canvas.drawRect(chanEnd, yPos + cellTopInset, rightEdge, yPos + cellBottomInset, barFillPaint2);
                    // Draw border line
                    canvas.drawLine(chanEnd, yPos + cellTopInset, chanEnd, yPos + cellBottomInset, darkOutlinePaint);
                } else {
                    String chanStr = String.valueOf(chanVal);
                    float chanTextWidth = channelNumberPaint.measureText(chanStr);

                    // The dark segment ends after the channel text, so a two-digit channel pushes
                    // the divider right.
                    float chanStart = barLeftA + textInset + chanTextWidth;
                    float chanWidth = cellHeight * 0.2f;
                    float chanEnd = chanStart + chanWidth;
                    float rightEdge = barLeftA + signalColumnEnd;

                    canvas.drawRect(barLeftA + barGap, yPos + cellTopInset, chanEnd, yPos + cellBottomInset, darkGrayFillPaint);
                    canvas.drawRect(chanEnd, yPos + cellTopInset, rightEdge, yPos + cellBottomInset, barFillPaint2);
                    canvas.drawLine(chanEnd, yPos + cellTopInset, chanEnd, yPos + cellBottomInset, darkOutlinePaint);

                    Paint labelPaint;
                    String displayedLabel;
                    // Selected rows draw the channel with channelNumberPaint and the label in a
                    // per-row color; other rows use the gray paints.
                    if (cellStates[netIndex]) {
                        canvas.drawText(chanStr, barLeftA + textInset, yPos + textBaselineOffset, channelNumberPaint);
                        connectedTextPaint.setColor(Color.rgb(colors[netIndex], detailCounts[netIndex], blue[netIndex]));
                        labelPaint = connectedTextPaint;
                        displayedLabel = displayNames[netIndex];
                        // When set, the label comes from alternateLabels instead of displayNames
                        // for the same row.
                        if (pinnedFlag) {
                            displayedLabel = alternateLabels[netIndex];
                        }
                    } else {
                        canvas.drawText(chanStr, barLeftA + textInset, yPos + textBaselineOffset, idleTextPaint);
                        labelPaint = grayLabelPaint;
                        displayedLabel = displayNames[netIndex];
                        if (pinnedFlag) {
                            displayedLabel = alternateLabels[netIndex];
                        }
                    }
                    // The label starts 0.4 of a row height past the channel number.
                    canvas.drawText(displayedLabel, barLeftA + textInset + chanTextWidth + cellHeight * 0.4f, yPos + textBaselineOffset, labelPaint);
                }
                String dbmStr = String.valueOf(colorBlue[netIndex]);
                float dbmNumWidth = connectedDbmPaint.measureText(dbmStr);
                // A value of 0 draws no signal text at all, but the end segment and checkbox below
                // still appear.
                if (colorBlue[netIndex] != 0) {
                    String unitStr = " dBm";
                    float unitWidth = connectedUnitPaint.measureText(unitStr);
                    // Right-aligns the signal: the unit ends 0.15 of a row height before
                    // signalColumnEnd, and the number ends where the unit begins.
                    float dbmNumAlignWidth = unitWidth + cellHeight * 0.15f;

                    if (cellStates[netIndex]) {
                        canvas.drawText(dbmStr, barLeftA + signalColumnEnd - dbmNumWidth - dbmNumAlignWidth, yPos + textBaselineOffset, connectedDbmPaint);
                        canvas.drawText(unitStr, barLeftA + signalColumnEnd - dbmNumAlignWidth, yPos + textBaselineOffset, connectedUnitPaint);
                    } else {
                        canvas.drawText(dbmStr, barLeftA + signalColumnEnd - dbmNumWidth - dbmNumAlignWidth, yPos + textBaselineOffset, grayTextPaint);
                        canvas.drawText(unitStr, barLeftA + signalColumnEnd - dbmNumAlignWidth, yPos + textBaselineOffset, grayTextSmallPaint);
                    }
                }
                float endBarLeft = barLeftA + signalColumnEnd;
                // Fills the column from signalColumnEnd to barGapEnd, which holds the checkbox
                // drawn next.
                canvas.drawRect(endBarLeft, yPos + cellTopInset, barLeftA + barGapEnd, yPos + cellBottomInset, barEndPaint);
                canvas.drawLine(endBarLeft, yPos + cellTopInset, endBarLeft, yPos + cellBottomInset, darkOutlinePaint);
                String checkMark = "\u2714";
                // Shifts left by half the glyph width so the check mark is centered on
                // checkCenterOffset.
                float checkCenterX = barLeftA + checkCenterOffset - 0.5f * checkPaint.measureText(checkMark);

                if (cellStates[netIndex]) {
                    canvas.drawRect(barLeftA + checkBoxLeft, yPos + checkBoxTop, (barLeftA + checkBoxRight), yPos + checkBoxBottom, selectedBoxPaint);
                    canvas.drawText(checkMark, checkCenterX, yPos + checkBaselineOffset, checkPaint);
                } else {
                    canvas.drawRect((barLeftA + checkBoxLeft), yPos + checkBoxTop, (barLeftA + checkBoxRight), yPos + checkBoxBottom, grayStrokeAltPaint);
                }

                // Rows are packed one row height apart with no extra spacing; the insets make the
                // gap between bars.
                yPos += cellHeight;
                netIndex++;
            }

            // Cover gap above
            canvas.drawRect(barLeftA, barTopA - cellHeight, coverLeft + graphExtra, barTopA, blackFillPaint3);
            // Cover right side
            canvas.drawRect(barRightA, barTopA, coverLeft + graphExtra, barBottomA, blackFillPaint3);
            // Cover area below
            canvas.drawRect(barLeftA, barBottomA, coverLeft + graphExtra, (plotWidth + bottomMargin) + 2, blackFillPaint3);
        }

    }
}
