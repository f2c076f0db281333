/*
 * Computes the pixel layout of an analyzer-style screen from a few inputs held on the activity
 * instance. The static computeLayout reads screenWidth, screenHeight, densityDpi, panelTop and the
 * frequency range, and writes positions and sizes back into public fields. It covers a gauge, a
 * list and info box, a chart, a spectrum view, a signal view with bar rows, four tabs and a
 * legend. Each step builds on the one before: the content box sizes the panel and gauge, the panel
 * sets the frames, and the frames set the plot areas. The spectrum's pixels-per-MHz scale then
 * places fourteen channels and shapes a shared curve table in arrays that must already exist.
 */
package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.graphics.Matrix;
import android.view.View;

/**
 * Every field is public and mutable, and computeLayout both reads its inputs from them and stores
 * every result in them. Each field therefore holds only what the last call computed, and stays at
 * Java's default of zero until the first call.
 */
public class WifiAnalyzer extends Activity implements View.OnTouchListener {
    /**
     * Labels for a three-entry menu; being static, the one array is shared by every instance.
     */
    public static final String[] menuItems = {"Speed", "Autoscale", "Clear"};
    public float tab3Width;
    public float signalRight;
    public float chartScaleTop;
    public float iconHalfSize;
    public float gaugeMarkX3;
    public float tab3Top;
    public float pixelsPerMhz;
    public float signalTop;
    public int barsPerSide;
    public float chartScaleWidth;
    public float tab3Left;
    public float signalBottom;
    public float tab3Height;
    public float signalLeft;
    public float chartScaleCenterY;
    public Matrix bitmapMatrix;
    public float spectrumMargin;
    public float signalFrameRight;
    public float chartMenuLeft;
    public float channelCurveHalfWidth;
    public float spectrumPlotRight;
    public float signalFrameTop;
    public float chartScaleHeight;
    public float signalFrameBottom;
    public float spectrumPlotWidth;
    public float signalFrameLeft;
    public float signalMargin;
    public float tab4Width;
    public float spectrumPlotStart;
    public float tab4Top;
    public float spectrumPlotCenter;
    public float signalPlotRight;
    public float signalClearTop;
    public float tab4Left;
    public float signalClearWidth;
    public float tab4Height;
    public float signalPlotWidth;
    public float signalButtonWidth;
    public float spectrumPlotEnd;
    public float signalPlotStart;
    public float signalClearCenterY;
    public float legendPadding;
    public float signalButtonTop;
    public int barSpacing;
    public float signalClearLeft;
    public float legendEnd;
    public float signalButtonLeft;
    public float spectrumPlotLeft;
    public float barTextOffset;
    public float signalClearHeight;
    public float legendTextEnd;
    public float signalButtonHeight;
    public float spectrumPlotLength;
    public float barDoubleUnit;
    public float signalMenuTop;
    public float legendGap;
    public float tab1Width;
    public float barChartRight;
    public float signalPlotLeft;
    public int signalIconSize;
    public float legendStart;
    public float tab1Top;
    public float barChartWidth;
    public float signalPlotLength;
    public float signalMenuRadius;
    public float legendRowHeight;
    public float spectrumRight;
    public float barChartTop;
    public float signalIconHalf;
    public float legendIconSize;
    public float chartMargin;
    public float tab1Height;
    public float spectrumTop;
    public float barChartBottom;
    public float infoRight;
    public float signalMenuRight;
    public float spectrumBottom;
    public float barChartLeft;
    public float infoTop;
    public float signalMenuHeight;
    public float plotRight;
    public float spectrumLeft;
    public float infoValueX;
    public float plotWidth;
    public float spectrumFrameRight;
    public float infoTextX;
    public float signalScaleTop;
    public float plotTop;
    public float spectrumFrameWidth;
    public float infoBottom;
    public float signalScaleWidth;
    public float plotLeft;
    public float spectrumFrameTop;
    public float infoLeft;
    public float plotHeight;
    public float spectrumFrameBottom;
    public float barMargin;
    public float graphMiddle;
    public float signalScaleCenterY;
    public float legendUnit;
    public float spectrumFrameLeft;
    public float barAreaStart;
    public float graphTop;
    public float signalMenuLeft;
    public float barAreaCenter;
    public float graphBottom;
    public float signalScaleHeight;
    public float gaugeTitleY;
    public float barAreaLength;
    public float graphLeft;
    public float legendOffset;
    public float chartButtonWidth;
    public float gaugeCenterX;
    public float barPadding;
    public float chartRight;
    public float chartButtonTop;
    public float gaugeInset;
    public float barMarginEnd;
    public float chartTop;
    public float chartButtonLeft;
    public float screenWidth;
    public float barRowSize;
    public float chartBottom;
    public float legendTextSize;
    public float chartButtonHeight;
    public float screenHeight;
    public float barLine2;
    public float chartLeft;
    public float legendSmallTextSize;
    public float gaugeTitleTextSize;
    public float barLine3;
    public float contentWidth;
    public float legendLargeTextSize;
    public float buttonTop2;
    public float gaugeLabelTextSize;
    public float barLine4;
    public float contentOffsetY;
    public float buttonLeft2;
    public float barLine5;
    public float contentOffsetX;
    public float barLine1;
    public float contentHeight;
    public float listWidth;
    public float buttonTop5;
    public float listTop;
    public float contentCenterY;
    public float dialStroke;
    public float buttonLeft5;
    public float gaugeRight;
    public float legendItemEnd;
    public float dialSize;
    public float listLeft;
    public float legendGapEnd;
    public float dialStrokeDouble;
    public float listHeight;
    public float chartClearTop;
    public float legendCenterEnd;
    public float dialOffset;
    public float buttonTop4;
    public float panelWidth;
    public float chartClearWidth;
    public float legendItemGap;
    public float gaugeSmallTextSize;
    public float tab2Width;
    public float buttonLeft4;
    public float panelTop;
    public float legendItemSize;
    public float tab2Top;
    public float panelLeft;
    public float barRowHeight;
    public float chartClearCenterY;
    public float legendTop;
    public float buttonTop3;
    public float panelHeight;
    public float chartClearLeft;
    public float tab2Height;
    public float buttonLeft3;
    public float chartClearHeight;
    public int densityDpi;
    public float infoButtonWidth;
    public float barOffset;
    public float chartMenuTop;
    public float infoButtonTop;
    public float barUnit;
    public int chartIconSize;
    public float gaugeValueTextSize;
    public float infoButtonLeft;
    public float buttonTop1;
    public float gaugeSize;
    public float barTextSize;
    public float chartMenuRadius;
    public float gaugeUnitTextSize;
    public float infoButtonHeight;
    public float buttonLeft1;
    public float gaugeTop;
    public float barSmallTextSize;
    public float chartIconHalf;
    public float gaugeCenterY;
    public float gaugeLeft;
    public float chartMenuRight;
    public float gaugeMarkX1;
    public int channelCurveWidth;
    public float gaugeHeight;
    public float chartMenuHeight;
    public int iconSize;
    public float gaugeMarkX2;
    /**
     * Channel positions along the spectrum axis, indexed 0..13 for channels 1..14; computeLayout
     * writes indices 0 to 13 into all three arrays, so each must hold at least 14 entries before
     * the call.
     */
    public float[] channelHighEdges;
    public float[] channelLowEdges;
    public float[] channelCenters;
    /**
     * Frequency range in MHz mapped onto the spectrum axis; computeLayout reads but never sets
     * these, so they must be set first and must differ, since pixelsPerMhz divides by their
     * difference.
     */
    public float maxFrequency;
    public float minFrequency;
    /**
     * Table of the channel bell shape; computeLayout fills entries from 0 up to channelCurveWidth,
     * which it caps at 800, so 800 entries always suffice.
     */
    public float[] channelCurve;

    // Fits a 1600x960 design layout onto the screen and works out the positions of all drawn elements.
    public static void computeLayout(WifiAnalyzer activity) {
        // Scales from the 1600x960 design are compared, and the smaller one wins so the whole
        // design fits. For 1920x1080, widthScale is 1.2 and heightScale is 1.125, so height limits
        // the content to 1800x1080. For 1280x1080, width limits it to 1280x768, centred with an
        // offsetY of 156.
        float screenWidth = activity.screenWidth;
        float widthScale = screenWidth / 1600.0F;
        float screenHeight = activity.screenHeight;
        float heightScale = screenHeight / 960.0F;
        if (widthScale < heightScale) {
            // Width-limited case: content fills the full width, and the spare height is split
            // evenly above and below.
            activity.contentOffsetX = 0.0F;
            activity.contentWidth = screenWidth;
            activity.contentHeight = widthScale * 960.0F;
            activity.contentOffsetY = (screenHeight - activity.contentHeight) * 0.5F;
        } else {
            // Height-limited case: contentOffsetX is not assigned here, so whatever value the
            // field already holds is used as the horizontal offset below.
            activity.contentOffsetY = 0.0F;
            activity.contentHeight = screenHeight;
            activity.contentWidth = heightScale * 1600.0F;
        }
        float contentWidth = activity.contentWidth;
        // Panel and gauge boxes are fixed fractions of the content box, so they keep their design
        // proportions on any screen.
        activity.panelWidth = 0.86375F * contentWidth;
        float contentOffsetX = activity.contentOffsetX;
        activity.panelLeft = 0.104375F * contentWidth + contentOffsetX;
        float contentHeight = activity.contentHeight;
        activity.panelHeight = 0.9891667F * contentHeight;
        activity.gaugeSize = 0.34F * contentWidth;
        activity.gaugeLeft = 0.10375F * contentWidth + contentOffsetX;
        activity.gaugeHeight = 0.70625F * contentHeight;
        float contentOffsetY = activity.contentOffsetY;
        activity.gaugeTop = 0.146875F * contentHeight + contentOffsetY;
        activity.contentCenterY = contentHeight * 0.5F + contentOffsetY;
        // Cast to int so the gauge's right edge lands on a whole pixel; dialSize and dialOffset
        // below are truncated the same way.
        activity.gaugeRight = (int) (contentWidth * 0.4425F + contentOffsetX);
        float gaugeHeight = activity.gaugeHeight;
        activity.dialSize = (int) (gaugeHeight * 0.6F);
        // Stroke is 12/600, or 2%, of the gauge height, truncated; a gaugeHeight of 706.25 gives
        // 14.125, which becomes 14.
        activity.dialStroke = (int) (gaugeHeight / 600.0F * 12.0F);
        activity.dialStrokeDouble = activity.dialStroke * 2.0F;
        // Horizontal room left in the gauge box beside the dial, measured from the already
        // truncated gaugeRight.
        activity.dialOffset = (int) (activity.gaugeRight - activity.gaugeLeft - activity.dialSize);
        // A new Matrix replaces any previous one on every call.
        activity.bitmapMatrix = new Matrix();
        float gaugeSize = activity.gaugeSize;
        activity.gaugeValueTextSize = gaugeSize * 0.11F;
        activity.gaugeUnitTextSize = 0.075F * gaugeSize;
        float gaugeTop = activity.gaugeTop;
        float currentGaugeHeight = activity.gaugeHeight;
        activity.gaugeCenterY = currentGaugeHeight * 0.5F + gaugeTop;
        float gaugeLeft = activity.gaugeLeft;
        // The three mark x positions sit at 67%, 76% and 86% of the gauge width from its left
        // edge.
        activity.gaugeMarkX1 = 0.67F * gaugeSize + gaugeLeft;
        activity.gaugeMarkX2 = 0.76F * gaugeSize + gaugeLeft;
        activity.gaugeMarkX3 = 0.86F * gaugeSize + gaugeLeft;
        activity.gaugeLabelTextSize = 0.085F * gaugeSize;
        // panelTop is read from the field as it stands; this method never computes it, so it must
        // be set beforehand or it counts as zero.
        float panelTop = activity.panelTop;
        float panelHeight = activity.panelHeight;
        // All five buttons share one top at 5% down the panel; their left edges step by 3.6% of
        // the panel width, starting at 45.1%.
        float buttonTop = panelHeight * 0.05F + panelTop;
        activity.buttonTop1 = buttonTop;
        float panelLeft = activity.panelLeft;
        float panelWidth = activity.panelWidth;
        activity.buttonLeft1 = 0.451F * panelWidth + panelLeft;
        activity.buttonTop2 = buttonTop;
        activity.buttonLeft2 = 0.487F * panelWidth + panelLeft;
        activity.buttonTop3 = buttonTop;
        activity.buttonLeft3 = 0.523F * panelWidth + panelLeft;
        activity.buttonTop4 = buttonTop;
        activity.buttonLeft4 = 0.559F * panelWidth + panelLeft;
        activity.buttonTop5 = buttonTop;
        activity.buttonLeft5 = 0.595F * panelWidth + panelLeft;
        activity.gaugeSmallTextSize = 0.062F * gaugeSize;
        activity.gaugeTitleTextSize = gaugeSize * 0.1F;
        activity.gaugeTitleY = currentGaugeHeight * 0.73F + gaugeTop;
        activity.gaugeCenterX = gaugeSize * 0.5F + gaugeLeft;
        float layoutOffsetX = activity.contentOffsetX;
        float layoutWidth = activity.contentWidth;
        // List geometry is truncated to whole pixels and placed one sixth of the content height
        // down, with a height of two thirds.
        activity.listLeft = (int) (0.11F * layoutWidth + layoutOffsetX);
        activity.listWidth = (int) (0.21125F * layoutWidth);
        float layoutOffsetY = activity.contentOffsetY;
        float layoutHeight = activity.contentHeight;
        // One sixth of the content height is kept because it is reused for infoButtonHeight below.
        float sixthHeight = 0.16666667F * layoutHeight;
        activity.listTop = (int) (layoutOffsetY + sixthHeight);
        activity.listHeight = (int) (0.6666667F * layoutHeight);
        // Distance from the list area's left edge, at 11.625% of content width, to the truncated
        // gaugeRight.
        activity.gaugeInset = (int) (activity.gaugeRight - (0.11625F * layoutWidth + layoutOffsetX));
        float listLeft = activity.listLeft;
        activity.infoLeft = listLeft;
        float listWidth = activity.listWidth;
        activity.infoTextX = 0.02F * listWidth + listLeft;
        activity.infoValueX = listWidth * 0.85F + listLeft;
        activity.infoRight = panelWidth * 0.4F + panelLeft;
        // frameStart and frameEnd inset 1.5% from the panel's top and bottom; the info, graph,
        // chart and spectrum frames all share these two values.
        float frameStart = panelHeight * 0.015F + panelTop;
        activity.infoTop = frameStart;
        float frameEnd = panelHeight * 0.985F + panelTop;
        activity.infoBottom = frameEnd;
        activity.graphTop = frameStart;
        activity.graphBottom = frameEnd;
        activity.graphLeft = 0.415F * panelWidth + panelLeft;
        activity.graphMiddle = 0.608F * panelWidth + panelLeft;
        activity.chartTop = frameStart;
        activity.chartBottom = frameEnd;
        activity.chartLeft = 0.623F * panelWidth + panelLeft;
        // The chained assignments keep the right edge and the margin as locals, because the
        // spectrum frame reuses both values later.
        float frameRight = activity.chartRight = 0.99F * panelWidth + panelLeft;
        float frameMargin = activity.chartMargin = panelWidth * 0.022F;
        float chartTop = activity.chartTop;
        float chartMargin = activity.chartMargin;
        // The plot leaves three margins above the chart and half a margin below, 3.5 in all, which
        // is why plotHeight subtracts 3.5 margins.
        float tripleMargin = chartMargin * 3.0F;
        activity.plotTop = tripleMargin + chartTop;
        float chartBottom = activity.chartBottom;
        activity.plotHeight = chartBottom - chartTop - chartMargin * 3.5F;
        float chartLeft = activity.chartLeft;
        activity.plotLeft = chartMargin * 1.0F + chartLeft;
        // Width loses three margins: one is the left offset from plotLeft, which leaves two as the
        // gap on the right.
        activity.plotWidth = activity.chartRight - chartLeft - tripleMargin;
        activity.plotRight = activity.plotLeft + activity.plotWidth;
        activity.infoButtonHeight = (int) sixthHeight;
        activity.infoButtonWidth = (int) (0.0475F * layoutWidth);
        activity.infoButtonTop = activity.infoBottom - activity.infoButtonHeight;
        activity.infoButtonLeft = activity.infoRight - activity.infoButtonWidth;
        // Button height is 15.625% of content height, or 150 of the 960 design pixels; width is
        // 6.875% of content width, or 110 of 1600.
        activity.chartButtonHeight = (int) (layoutHeight * 0.15625F);
        activity.chartButtonWidth = (int) (0.06875F * layoutWidth);
        activity.chartButtonTop = chartBottom - activity.chartButtonHeight;
        activity.chartButtonLeft = chartLeft;
        // The icon is 90 design pixels scaled by content width; a width of 1800 gives 101.25,
        // which truncates to 101.
        int iconSize = activity.iconSize = (int) (layoutWidth * 90.0F / 1600.0F);
        activity.iconHalfSize = activity.iconSize * 0.5F;
        activity.chartIconSize = iconSize;
        int chartIconSize = activity.chartIconSize;
        float chartIconSizeF = chartIconSize;
        activity.chartIconHalf = chartIconSizeF * 0.5F;
        activity.chartMenuHeight = 3.3F * chartIconSizeF;
        // The zero-weighted term adds nothing, so the menu's bottom sits exactly on chartBottom
        // and it rises 3.3 icons from there.
        activity.chartMenuTop = chartBottom - activity.chartMenuHeight - chartIconSizeF * 0.0F;
        float chartIconHalf = activity.chartIconHalf;
        activity.chartMenuRadius = 1.4F * chartIconHalf;
        float buttonRight = activity.chartButtonLeft + activity.chartButtonWidth;
        float tripleIcon = chartIconSize * 3;
        // The menu's right edge is three icons right of the button; subtracting the same three
        // icons makes chartMenuLeft equal the button's right edge.
        activity.chartMenuRight = buttonRight + tripleIcon;
        float chartMenuRight = activity.chartMenuRight;
        activity.chartMenuLeft = chartMenuRight - tripleIcon;
        activity.chartScaleHeight = 2.8F * chartIconSizeF;
        activity.chartScaleWidth = chartIconSizeF;
        float chartMenuTop = activity.chartMenuTop;
        // The scale box sits 0.15 icon above the menu; its centerY is the top plus half an icon,
        // which is not the middle of its 2.8-icon height.
        float scaleBase = chartMenuTop - activity.chartScaleHeight;
        float iconGap = chartIconSizeF * 0.15F;
        activity.chartScaleTop = scaleBase - iconGap;
        activity.chartScaleCenterY = activity.chartScaleTop + chartIconHalf;
        // The clear box starts two icons left of the menu's right edge, that is, one icon right of
        // the button.
        activity.chartClearLeft = chartMenuRight - chartIconSize * 2;
        activity.chartClearHeight = 1.8F * chartIconSizeF;
        activity.chartClearWidth = chartIconSizeF;
        activity.chartClearTop = chartMenuTop - activity.chartClearHeight - iconGap;
        activity.chartClearCenterY = activity.chartClearTop + chartIconHalf;
        // The spectrum view shares the list's left edge and spans to 60% of the panel width.
        activity.spectrumLeft = listLeft;
        activity.spectrumRight = panelWidth * 0.6F + panelLeft;
        activity.spectrumTop = frameStart;
        activity.spectrumBottom = frameEnd;
        activity.spectrumFrameTop = frameStart;
        activity.spectrumFrameBottom = frameEnd;
        activity.spectrumFrameLeft = panelWidth * 0.615F + panelLeft;
        activity.spectrumFrameRight = frameRight;
        activity.spectrumFrameWidth = activity.spectrumFrameRight - activity.spectrumFrameLeft;
        activity.spectrumMargin = frameMargin;
        float spectrumTop = activity.spectrumTop;
        float spectrumMargin = activity.spectrumMargin;
        // The frequency axis runs from spectrumPlotStart over spectrumPlotLength, both derived
        // from the frame's top and bottom, with the same 3 and 3.5 margin rule as the chart plot.
        activity.spectrumPlotStart = spectrumMargin * 3.0F + spectrumTop;
        activity.spectrumPlotLength = activity.spectrumBottom - spectrumTop - spectrumMargin * 3.5F;
        float plotStart = activity.spectrumPlotStart;
        float plotLength = activity.spectrumPlotLength;
        activity.spectrumPlotEnd = plotStart + plotLength;
        float spectrumLeft = activity.spectrumLeft;
        activity.spectrumPlotLeft = spectrumMargin * 1.0F + spectrumLeft;
        // Four margins come off the width: one on the left, via spectrumPlotLeft, and three on the
        // right.
        activity.spectrumPlotWidth = activity.spectrumRight - spectrumLeft - spectrumMargin * 4.0F;
        activity.spectrumPlotRight = activity.spectrumPlotLeft + activity.spectrumPlotWidth;
        activity.spectrumPlotCenter = plotLength * 0.5F + plotStart;
        // For example, a 100 MHz range over an 800-pixel axis gives 8 pixels per MHz.
        activity.pixelsPerMhz = plotLength / (activity.maxFrequency - activity.minFrequency);
        int sample = 0;
        int channel;
        // The loop advances index by assigning it channel, which is index + 1, so index runs from
        // 0 to 13 and channel from 1 to 14.
        for (int index = 0; index < 14; index = channel) {
            channel = index + 1;
            // centre frequency in MHz of 2.4 GHz channel 1..14
            int frequency = channel == 1 ? 2412 : 0;
            if (channel == 2) {
                frequency = 2417;
            }
            if (channel == 3) {
                frequency = 2422;
            }
            if (channel == 4) {
                frequency = 2427;
            }
            if (channel == 5) {
                frequency = 2432;
            }
            if (channel == 6) {
                frequency = 2437;
            }
            if (channel == 7) {
                frequency = 2442;
            }
            if (channel == 8) {
                frequency = 2447;
            }
            if (channel == 9) {
                frequency = 2452;
            }
            if (channel == 10) {
                frequency = 2457;
            }
            if (channel == 11) {
                frequency = 2462;
            }
            if (channel == 12) {
                frequency = 2467;
            }
            if (channel == 13) {
                frequency = 2472;
            }
            if (channel == 14) {
                frequency = 2484;
            }
            float frequencyF = frequency;
            float[] centers = activity.channelCenters;
            float plotStartF = activity.spectrumPlotStart;
            float minFrequency = activity.minFrequency;
            float pixelsPerMhz = activity.pixelsPerMhz;
            // With minFrequency 2400 and 8 px/MHz, channel 6 at 2437 MHz lands 37 × 8 = 296 pixels
            // past plotStart.
            centers[index] = (frequencyF - minFrequency) * pixelsPerMhz + plotStartF;
            // Edges lie 11 MHz either side of the centre, a 22 MHz span; for channel 6 in that
            // example, they fall 88 pixels either side of the centre.
            activity.channelLowEdges[index] = (frequencyF - 11.0F - minFrequency) * pixelsPerMhz + plotStartF;
            activity.channelHighEdges[index] = (frequencyF + 11.0F - minFrequency) * pixelsPerMhz + plotStartF;
        }
        // Curve width is the pixel length of 11 MHz, rounded; at 8 px/MHz that is 88. The half
        // width is taken before the cap below, so it reflects the uncapped value.
        activity.channelCurveWidth = Math.round(activity.pixelsPerMhz * 11.0F);
        int curveWidth = activity.channelCurveWidth;
        activity.channelCurveHalfWidth = curveWidth * 0.5F;
        // The cap keeps the fill loop within the 800 entries a channelCurve table of that size can
        // hold.
        if (curveWidth > 800) {
            activity.channelCurveWidth = 800;
        }
        // cubed raised-cosine curve that shapes each channel's bell
        while (true) {
            int currentCurveWidth = activity.channelCurveWidth;
            if (sample >= currentCurveWidth) {
                break;
            }
            // Angle is sample × 2π / (2w − 1), so samples 0..w−1 sweep nearly half a cosine period
            // and the value rises from 0 to just under 1. With w = 4, sample 1 gives 0.188, cubed
            // 0.0067, and sample 3 gives 0.951, cubed 0.859.
            float raisedCosine = (float) ((1.0 - Math.cos(sample * 6.2831855F / (currentCurveWidth + currentCurveWidth - 1))) * 0.5);
            activity.channelCurve[sample] = raisedCosine * raisedCosine * raisedCosine;
            sample++;
        }
        // The signal view repeats the chart's frame arithmetic into its own fields; signalLeft and
        // signalFrameRight are kept as locals for the bar chart below.
        float signalLeft = activity.signalLeft = activity.listLeft;
        float signalPanelLeft = activity.panelLeft;
        float signalPanelWidth = activity.panelWidth;
        activity.signalRight = signalPanelWidth * 0.6F + signalPanelLeft;
        float signalPanelTop = activity.panelTop;
        float signalPanelHeight = activity.panelHeight;
        float signalStart = 0.015F * signalPanelHeight + signalPanelTop;
        activity.signalTop = signalStart;
        float signalEnd = signalPanelHeight * 0.985F + signalPanelTop;
        activity.signalBottom = signalEnd;
        activity.signalFrameTop = signalStart;
        activity.signalFrameBottom = signalEnd;
        activity.signalFrameLeft = 0.615F * signalPanelWidth + signalPanelLeft;
        float signalFrameRight = activity.signalFrameRight = 0.99F * signalPanelWidth + signalPanelLeft;
        // Integer division rounds the density ratio down before multiplying: 240 dpi gives 1 × 13
        // = 13, 480 gives 39, and anything under 160 gives a margin of 0.
        activity.signalMargin = activity.densityDpi / 160 * 13;
        float signalTop = activity.signalTop;
        float signalMargin = activity.signalMargin;
        // The signal plot starts five margins below the top, two more than the chart and spectrum
        // plots, yet still subtracts only 3.5 margins from its length.
        activity.signalPlotStart = 5.0F * signalMargin + signalTop;
        float signalBottom = activity.signalBottom;
        activity.signalPlotLength = signalBottom - signalTop - 3.5F * signalMargin;
        float signalLeftEdge = activity.signalLeft;
        activity.signalPlotLeft = signalMargin * 1.0F + signalLeftEdge;
        activity.signalPlotWidth = activity.signalRight - signalLeftEdge - signalMargin * 3.0F;
        activity.signalPlotRight = activity.signalPlotLeft + activity.signalPlotWidth;
        // Button size uses the same content fractions as the chart button, so both buttons match.
        activity.signalButtonHeight = (int) (activity.contentHeight * 0.15625F);
        float signalWidth = activity.contentWidth;
        activity.signalButtonWidth = (int) (0.06875F * signalWidth);
        activity.signalButtonTop = signalBottom - activity.signalButtonHeight;
        activity.signalButtonLeft = signalLeftEdge;
        activity.signalIconHalf = activity.iconSize * 0.5F;
        // Same formula as iconSize, so signalIconSize equals it and the half computed just above
        // is recomputed from the same value.
        activity.signalIconSize = (int) (signalWidth * 90.0F / 1600.0F);
        int signalIconSize = activity.signalIconSize;
        float signalIconSizeF = signalIconSize;
        activity.signalIconHalf = signalIconSizeF * 0.5F;
        activity.signalMenuHeight = 3.3F * signalIconSizeF;
        // Anchored on chartBottom, which equals signalBottom because both are panelHeight × 0.985
        // + panelTop.
        activity.signalMenuTop = activity.chartBottom - activity.signalMenuHeight - signalIconSizeF * 0.0F;
        float signalIconHalf = activity.signalIconHalf;
        activity.signalMenuRadius = 1.4F * signalIconHalf;
        float signalButtonRight = activity.signalButtonLeft + activity.signalButtonWidth;
        float signalTripleIcon = signalIconSize * 3;
        activity.signalMenuRight = signalButtonRight + signalTripleIcon;
        float signalMenuRight = activity.signalMenuRight;
        activity.signalMenuLeft = signalMenuRight - signalTripleIcon;
        activity.signalScaleHeight = 2.8F * signalIconSizeF;
        activity.signalScaleWidth = signalIconSizeF;
        float signalMenuTop = activity.signalMenuTop;
        float signalScaleBase = signalMenuTop - activity.signalScaleHeight;
        float signalIconGap = 0.15F * signalIconSizeF;
        activity.signalScaleTop = signalScaleBase - signalIconGap;
        activity.signalScaleCenterY = activity.signalScaleTop + signalIconHalf;
        activity.signalClearLeft = signalMenuRight - signalIconSize * 2;
        activity.signalClearHeight = 1.8F * signalIconSizeF;
        activity.signalClearWidth = signalIconSizeF;
        activity.signalClearTop = signalMenuTop - activity.signalClearHeight - signalIconGap;
        activity.signalClearCenterY = activity.signalClearTop + signalIconHalf;
        // The bar chart spans from the signal view's left edge to the signal frame's right edge,
        // over the same vertical frame.
        activity.barChartLeft = signalLeft;
        activity.barChartRight = signalFrameRight;
        activity.barChartTop = signalStart;
        activity.barChartBottom = signalEnd;
        activity.barChartWidth = activity.barChartRight - activity.barChartLeft;
        // Row height, and every bar size derived from it, scales with panel width rather than
        // height.
        activity.barRowHeight = signalPanelWidth * 0.16F;
        float barRowHeight = activity.barRowHeight;
        activity.barUnit = 0.23F * barRowHeight;
        float barUnit = activity.barUnit;
        activity.barTextSize = 0.8F * barUnit;
        activity.barSmallTextSize = 0.65F * barUnit;
        activity.barOffset = 0.0F;
        activity.barPadding = barRowHeight * 0.1F;
        // Text baselines and offsets within a row are multiples of barUnit, which is 23% of the
        // row height.
        activity.barLine1 = 1.1F * barUnit;
        activity.barLine2 = 2.1F * barUnit;
        activity.barLine3 = 3.05F * barUnit;
        activity.barLine4 = 4.0F * barUnit;
        activity.barLine5 = 3.6F * barUnit;
        activity.barTextOffset = 2.5F * barUnit;
        activity.barDoubleUnit = barUnit * 2.0F;
        float barMargin = barRowHeight * 0.05F;
        activity.barMargin = barMargin;
        // These bar values are lengths measured from zero within the frame, not screen
        // coordinates: barAreaStart is one row before the end, so barAreaSpan equals one row
        // height.
        activity.barAreaLength = activity.barChartBottom - activity.barChartTop - barMargin;
        float barAreaLength = activity.barAreaLength;
        float barRowSize = barRowHeight * 1.0F;
        activity.barAreaStart = barAreaLength - barRowSize;
        float barAreaStart = activity.barAreaStart;
        float barAreaSpan = barAreaLength - barAreaStart;
        activity.barAreaCenter = barAreaSpan * 0.5F + barAreaStart;
        activity.barMarginEnd = barMargin;
        activity.barRowSize = barRowSize;
        activity.barsPerSide = 9;
        // Spacing divides the row, less one unit, into 2 × 9 + 1 = 19 slots using integer
        // division. With a row height of 160, barUnit is 36.8, 123.2 truncates to 123, and 123 /
        // 19 gives 6.
        activity.barSpacing = (int) Math.floor((int) (barAreaSpan - barUnit) / (activity.barsPerSide * 2 + 1));
        float tabAreaHeight = activity.contentHeight;
        // All four tabs share one size; their tops sit at about 10%, 30%, 50% and 70% of the
        // content height, and tabs 3 and 4 share a left edge at 87.5% of the content width.
        float tabHeight = (int) (0.19791667F * tabAreaHeight);
        activity.tab1Height = tabHeight;
        float tabAreaWidth = activity.contentWidth;
        float tabWidth = (int) (0.08125F * tabAreaWidth);
        activity.tab1Width = tabWidth;
        float tabAreaOffsetY = activity.contentOffsetY;
        activity.tab1Top = (int) (0.10208334F * tabAreaHeight + tabAreaOffsetY);
        activity.tab2Height = tabHeight;
        activity.tab2Width = tabWidth;
        activity.tab2Top = (int) (0.30208334F * tabAreaHeight + tabAreaOffsetY);
        activity.tab3Height = tabHeight;
        activity.tab3Width = tabWidth;
        activity.tab3Top = (int) (0.5F * tabAreaHeight + tabAreaOffsetY);
        float tabLeft = activity.tab3Left = (int) (tabAreaWidth * 0.875F + activity.contentOffsetX);
        activity.tab4Height = tabHeight;
        activity.tab4Width = tabWidth;
        activity.tab4Top = (int) (tabAreaHeight * 0.6979167F + tabAreaOffsetY);
        activity.tab4Left = tabLeft;
        // Legend sizes scale from one unit equal to 5% of the panel width.
        activity.legendUnit = activity.panelWidth * 0.05F;
        float legendUnit = activity.legendUnit;
        activity.legendTextSize = legendUnit * 0.6F;
        activity.legendSmallTextSize = legendUnit * 0.4F;
        activity.legendLargeTextSize = 0.7F * legendUnit;
        activity.legendOffset = 0.0F;
        float legendPadding = legendUnit * 0.1F;
        activity.legendPadding = legendPadding;
        // Like the bar values, the legend values are offsets from zero along the signal view's
        // height, with padding and item sizes subtracted from that height's end.
        float legendLength = activity.signalBottom - activity.signalTop;
        activity.legendEnd = legendLength - legendPadding;
        activity.legendTextEnd = legendLength - 1.05F * legendUnit;
        activity.legendStart = legendPadding;
        activity.legendRowHeight = legendUnit * 1.0F;
        float legendGap = 0.3F * legendUnit;
        activity.legendGap = legendGap;
        activity.legendIconSize = 0.75F * legendUnit;
        float legendItemSize = 0.8F * legendUnit;
        activity.legendItemEnd = legendLength - legendItemSize;
        activity.legendGapEnd = legendLength - legendGap;
        activity.legendCenterEnd = legendLength - 0.55F * legendUnit;
        activity.legendItemGap = legendGap;
        activity.legendItemSize = legendItemSize;
        // Unlike the offsets above, legendTop is a screen coordinate, 1.2 legend units above the
        // signal frame's bottom.
        activity.legendTop = activity.signalFrameBottom - legendUnit * 1.2F;
    }
}
