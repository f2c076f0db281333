/*
 * Draws two sliding menus onto a shared canvas, each with the rows Speed, Autoscale and Clear,
 * plus a three-item speed list or a two-item On/Off list beside the highlighted row. Each menu has
 * a progress value from 0 to 100 that rises while its flag is set and falls otherwise, so calling
 * a draw method once per frame animates that menu. The activity's public fields hold the geometry,
 * paints, selected indices and flags that both draw methods read and update. The canvas field must
 * refer to the current drawing target before either method is called.
 */
package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class WifiAnalyzer extends Activity implements View.OnTouchListener {
    /**
     * Rows of the second menu's On/Off submenu, drawn top to bottom; row i is highlighted when it
     * equals altModeIndex.
     */
    public static final String[] onOffLabels = { "On", "Off" };
    /**
     * Rows of the second menu's speed submenu, highlighted by focusedChannel.
     */
    public static final String[] speedLabels = { "Slow", "Normal", "Fast" };
    /**
     * Rows of the first menu's On/Off submenu, highlighted by autoscaleOptionIndex.
     */
    public static final String[] autoscaleToggleValues = { "On", "Off" };
    /**
     * Row labels of the first menu; indices 0 and 1 get an arrow and open a submenu, while index 2
     * has neither.
     */
    public static final String[] menuItems = { "Speed", "Autoscale", "Clear" };
    /**
     * Rows of the first menu's speed submenu, highlighted by gearIndex.
     */
    public static final String[] speedLabels2 = { "Slow", "Normal", "Fast" };
    public static final String[] visibilityLabels = { "On", "Off" };
    public static final String[] menuChoices = { "On", "Off" };
    public static final String[] autoscaleLabelMenu = { "Autoscale", "Labels" };
    /**
     * Row labels of the second menu, with the same index rules as menuItems.
     */
    public static final String[] menuItems2 = { "Speed", "Autoscale", "Clear" };
    public float scaleStart;
    public float barWidth;
    public Paint dividerPaint;
    public float labelX;
    public Paint barPaint;
    public float scaleEnd;
    /**
     * Paint for unselected text; the fade-in changes its alpha and nothing here restores it, so
     * any later text drawn with it keeps the last alpha set.
     */
    public Paint labelTextPaint;
    public float marginEnd;
    public Paint arrowPaint;
    public Paint arrowSelectedPaint;
    public Paint selectedTextPaint;
    public float totalHeight;
    public float modeRowX;
    public float markerRadius;
    public float bandOffset;
    public float modeRowY;
    public float leftBandX;
    public float firstBarLeft;
    public int rowSpacing;
    public float arrowLabelX;
    public float arrowOffset;
    public float baseY;
    public float barMaxWidth;
    public float speedMenuX;
    public float gearRowStep;
    public float speedTextX;
    public float gearRowY;
    public float gearRowWidth;
    public float totalHeight2;
    public float altRowX;
    /**
     * Target of every draw call in GraphView; it must be set before a draw method runs.
     */
    public Canvas canvas;
    public float altRowStep;
    public float barLeftY;
    public float toggleTextX;
    /**
     * Each frame moves a menu's progress by a fifth of this; with animStep 10 that is 2 units per
     * call, so a full open takes 50 calls.
     */
    public float animStep;
    public float scale;
    public float graphExtra;
    public float altRowY;
    public float altRowWidth;
    public float barLeft2;
    public int dialStep;
    public float arrowLabelX2;
    public float arrowOffset22;
    public float baseY2;
    public float barMaxWidth2;
    public int altModeIndex;
    /**
     * Highlighted row of the second menu's speed submenu.
     */
    public int focusedChannel;
    /**
     * While true the second menu opens; while false it closes.
     */
    public boolean altTouchFlag;
    /**
     * Second menu's progress from 0 (hidden) to 100 (fully shown).
     */
    public float channelTwoLevel;
    public int autoscaleOptionIndex;
    /**
     * Highlighted row of the first menu; it is set to -1 only once the menu has fully closed, so
     * the highlight stays visible while the menu slides out.
     */
    public int channelOneMenuIndex;
    public int gearIndex;
    /**
     * While true the first menu opens; while false it closes.
     */
    public boolean animating;
    /**
     * First menu's progress from 0 (hidden) to 100 (fully shown).
     */
    public float animationProgress;
    public int channelTwoMenuIndex;

    // Surface that draws the two sliding menus and their speed and autoscale submenus.
    public class GraphView extends SurfaceView implements Runnable {
        public boolean running = false;
        /**
         * Holder of this surface, fetched when the view is constructed.
         */
        public SurfaceHolder holder = getHolder();
        public Thread renderThread = null;

        /**
         * Advances the first menu's progress, then draws its sliding panel and rows, and finally
         * any submenu for the highlighted row.
         */
        public final void drawFirstChannel() {
            if (animating) {
                animationProgress += animStep * 0.2f;
                if (animationProgress > 100) animationProgress = 100;
            } else if (animationProgress > 0) {
                animationProgress -= animStep * 0.2f;
                if (animationProgress < 0) {
                    animationProgress = 0;
                    // Clearing the selection only at zero means the next open starts with no
                    // highlighted row.
                    channelOneMenuIndex = -1;
                }
            }
            if (animationProgress > 0) {
                // Doubling makes the slide finish at progress 50; the rest of the range is used to
                // fade in the text.
                float adjustedProgress = animationProgress * 2;
                if (adjustedProgress > 100) adjustedProgress = 100;

                totalHeight = 3 * rowSpacing;

                // The panel starts one full width to the right and slides left; at adjusted
                // progress 40 the left edge is firstBarLeft + 0.6 × barMaxWidth, and at 100 it is
                // firstBarLeft.
                float animatedLeftX = firstBarLeft + barMaxWidth * (1 - 0.01f * adjustedProgress);
                float animatedRightX = animatedLeftX + barMaxWidth;
                // Clamps the right edge to barLeftY + graphExtra so the panel never extends past
                // that x position.
                if (animatedRightX > (barLeftY + graphExtra)) {
                    animatedRightX = (barLeftY + graphExtra);
                }

                canvas.drawRect(animatedLeftX, baseY - totalHeight, animatedRightX, baseY,
                        barPaint);

                if (animationProgress > 50) {
                    // Alpha runs from 5 at progress 50 through 130 at 75 up to 255 at 100, so the
                    // labels fade in only after the slide is done.
                    float alphaMultiplier = ((float) 255) - ((float) (100 - animationProgress) / 50) * 250;
                    labelTextPaint.setAlpha((int) alphaMultiplier);

                    float textOffset = rowSpacing * 0.7f;
                    float arrowYDrawOffset = rowSpacing * 0.65f;
                    float currentRowY = baseY - totalHeight;

                    // Three rows stacked upward from baseY - 3 × rowSpacing; with rowSpacing 60
                    // the rows start at baseY - 180, and text sits 42 and arrows 39 below each row
                    // top.
                    for (int i = 0; i < 3; i++) {
                        canvas.drawLine(firstBarLeft, currentRowY, barMaxWidth
                                + animatedLeftX, currentRowY, dividerPaint);

                        // The highlighted row uses the selected paints for both its text and its
                        // arrow.
                        if (i == channelOneMenuIndex) {
                            canvas.drawText(menuItems[i], arrowLabelX + animatedLeftX, currentRowY +
                                    textOffset, selectedTextPaint);
                            if (i < 2) {
                                canvas.drawText("◀", animatedLeftX + arrowOffset * 0.2f, currentRowY
                                        + arrowYDrawOffset, arrowSelectedPaint);
                            }
                        } else {
                            canvas.drawText(menuItems[i], arrowLabelX + animatedLeftX, currentRowY +
                                    textOffset, labelTextPaint);
                            if (i < 2) {
                                canvas.drawText("◀", animatedLeftX + arrowOffset * 0.2f, currentRowY
                                        + arrowYDrawOffset, arrowPaint);
                            }
                        }
                        currentRowY += rowSpacing;
                    }
                }
            }

            // Submenus appear only while opening and after progress reaches 90; the moment the
            // flag clears they vanish, even though the panel is still sliding out.
            if (animating && animationProgress >= 90) {
                if (channelOneMenuIndex == 0) {
                    canvas.drawRect(speedMenuX, gearRowY, speedMenuX + gearRowWidth, gearRowY + 3
                            * gearRowStep, barPaint);

                    // Speed submenu rows are gearRowStep tall, so the panel spans three steps
                    // below gearRowY.
                    float textYOffset = gearRowStep * 0.7f;
                    float currentY = gearRowY;

                    for (int i = 0; i < 3; i++) {
                        canvas.drawLine(speedMenuX, currentY, speedMenuX + gearRowWidth, currentY,
                                dividerPaint);
                        if (i == gearIndex) {
                            canvas.drawText(speedLabels2[i], speedTextX, currentY + textYOffset,
                                    selectedTextPaint);
                        } else {
                            canvas.drawText(speedLabels2[i], speedTextX, currentY + textYOffset,
                                    labelTextPaint);
                        }
                        currentY += gearRowStep;
                    }
                    // Closing divider drawn under the last row, so three rows get four lines.
                    canvas.drawLine(speedMenuX, currentY, speedMenuX + gearRowWidth, currentY, dividerPaint);
                }

                // The On/Off submenu uses markerRadius as its row height, so its panel is 2 ×
                // markerRadius tall.
                if (channelOneMenuIndex == 1) {
                    canvas.drawRect(modeRowX, modeRowY, modeRowX
                            + leftBandX, modeRowY + 2 * markerRadius, barPaint);

                    float textYOffset = markerRadius * 0.7f;
                    float currentY = modeRowY;

                    for (int i = 0; i < 2; i++) {
                        canvas.drawLine(modeRowX, currentY, modeRowX + leftBandX, currentY,
                                dividerPaint);
                        if (i == autoscaleOptionIndex) {
                            canvas.drawText(autoscaleToggleValues[i], bandOffset, currentY +
                                    textYOffset, selectedTextPaint);
                        } else {
                            canvas.drawText(autoscaleToggleValues[i], bandOffset, currentY +
                                    textYOffset, labelTextPaint);
                        }
                        currentY += markerRadius;
                    }
                    canvas.drawLine(modeRowX, currentY, modeRowX + leftBandX, currentY,
                            dividerPaint);
                }
            }
        }

        /**
         * Same animation and drawing as drawFirstChannel, applied to the second menu's flag,
         * progress, geometry and selections.
         */
        public final void drawSecondChannel() {
            if (altTouchFlag) {
                channelTwoLevel += animStep * 0.2f;
                if (channelTwoLevel > 100) channelTwoLevel = 100;
            } else if (channelTwoLevel > 0) {
                channelTwoLevel -= animStep * 0.2f;
                if (channelTwoLevel < 0) {
                    channelTwoLevel = 0;
                    // The selection resets only when the menu is fully closed.
                    channelTwoMenuIndex = -1;
                }
            }
            if (channelTwoLevel > 0) {
                float adjustedLevel = channelTwoLevel * 2;
                if (adjustedLevel > 100) adjustedLevel = 100;

                totalHeight2 = 3 * dialStep;

                // At level 25 the adjusted level is 50, so the left edge sits half of barMaxWidth2
                // right of barLeft2; it reaches barLeft2 at level 50.
                float animatedLeftX2 = barLeft2 + barMaxWidth2 * (1 - 0.01f * adjustedLevel);
                float animatedRightX2 = animatedLeftX2 + barMaxWidth2;
                // Uses the same right-hand limit as the first menu.
                if (animatedRightX2 > (barLeftY + graphExtra)) {
                    animatedRightX2 = (barLeftY + graphExtra);
                }

                canvas.drawRect(animatedLeftX2, baseY2 - totalHeight2, animatedRightX2, baseY2,
                        barPaint);

                if (channelTwoLevel > 50) {
                    // Same fade as the first menu: alpha 5 at level 50 up to 255 at 100.
                    float alphaValue = ((float) 255) - ((float) (100 - channelTwoLevel) / 50) * 250;
                    labelTextPaint.setAlpha((int) alphaValue);

                    float textOffset2 = dialStep * 0.7f;
                    float arrowYOffset = dialStep * 0.65f;
                    float yPosition = baseY2 - totalHeight2;

                    for (int j = 0; j < 3; j++) {
                        canvas.drawLine(barLeft2, yPosition, barMaxWidth2
                                + animatedLeftX2, yPosition, dividerPaint);

                        if (j == channelTwoMenuIndex) {
                            canvas.drawText(menuItems2[j], arrowLabelX2 + animatedLeftX2, yPosition +
                                    textOffset2, selectedTextPaint);
                            if (j < 2) {
                                canvas.drawText("◀", animatedLeftX2 + arrowOffset22 * 0.2f, yPosition
                                        + arrowYOffset, arrowSelectedPaint);
                            }
                        } else {
                            canvas.drawText(menuItems2[j], arrowLabelX2 + animatedLeftX2, yPosition +
                                    textOffset2, labelTextPaint);
                            if (j < 2) {
                                canvas.drawText("◀", animatedLeftX2 + arrowOffset22 * 0.2f, yPosition
                                        + arrowYOffset, arrowPaint);
                            }
                        }
                        yPosition += dialStep;
                    }
                }
            }
            // As with the first menu, submenus need the open flag and a level of at least 90.
            if (altTouchFlag && channelTwoLevel >= 90) {
                if (channelTwoMenuIndex == 0) {
                    canvas.drawRect(scaleStart, scaleEnd, scaleStart + marginEnd, scaleEnd + 3
                            * barWidth, barPaint);

                    float textYOffset = barWidth * 0.7f;
                    float currentY = scaleEnd;

                    for (int i = 0; i < 3; i++) {
                        canvas.drawLine(scaleStart, currentY, scaleStart + marginEnd, currentY,
                                dividerPaint);
                        // Rows are barWidth tall starting at scaleEnd, with text placed 0.7 of a
                        // row below each row top.
                        if (i == focusedChannel) {
                            canvas.drawText(speedLabels[i], labelX, currentY + textYOffset,
                                    selectedTextPaint);
                        } else {
                            canvas.drawText(speedLabels[i], labelX, currentY + textYOffset,
                                    labelTextPaint);
                        }
                        currentY += barWidth;
                    }
                    canvas.drawLine(scaleStart, currentY, scaleStart + marginEnd, currentY, dividerPaint);
                }

                if (channelTwoMenuIndex == 1) {
                    canvas.drawRect(altRowX, altRowY, altRowX
                            + altRowWidth, altRowY + 2 * altRowStep, barPaint);

                    float textYOffset = altRowStep * 0.7f;
                    float currentY = altRowY;

                    // Two On/Off rows of altRowStep height, followed by a closing divider.
                    for (int i = 0; i < 2; i++) {
                        canvas.drawLine(altRowX, currentY, altRowX + altRowWidth, currentY,
                                dividerPaint);
                        if (i == altModeIndex) {
                            canvas.drawText(onOffLabels[i], toggleTextX, currentY + textYOffset,
                                    selectedTextPaint);
                        } else {
                            canvas.drawText(onOffLabels[i], toggleTextX, currentY + textYOffset,
                                    labelTextPaint);
                        }
                        currentY += altRowStep;
                    }
                    canvas.drawLine(altRowX, currentY, altRowX + altRowWidth, currentY, dividerPaint);
                }
            }
        }

    }
}
