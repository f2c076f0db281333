/*
 * Computes the pixel layout of an analyzer-style screen from a few inputs held on the activity
 * instance. The static computeLayout reads screenWidth, screenHeight, densityDpi and the
 * frequency range, and writes positions and sizes back into public fields. It covers a gauge, a
 * list and info box, a chart, a spectrum view, a signal view with bar rows, four tabs and a
 * legend. Each step builds on the one before: the content box sizes the panel and gauge, the panel
 * sets the frames, and the frames set the plot areas. The spectrum's pixels-per-MHz scale then
 * places fourteen channels and shapes a shared curve table in arrays that must already exist.
 */
package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.MoreAppsClickListener;
import app.ui.PrivacyClickListener;
import app.ui.ScanLoopRunnable;
import app.ui.ScanResultReceiver;
import app.ui.ScanTaskRunnable;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import common.graphics.paint.support.Interpolator;
import core.app.text.util.StringHelper;
import pkapplab.nits.wifihackerprank.R;

import java.util.Locale;

/**
 * Every field is public and mutable, and computeLayout both reads its inputs from them and stores
 * every result in them. Each field therefore holds only what the last call computed, and stays at
 * Java's default of zero until the first call.
 */
public class WifiAnalyzer extends Activity implements View.OnTouchListener {
    /**
     * Labels for a three-entry menu; being static, the one array is shared by every instance.
     *
     * Row labels of the first menu; indices 0 and 1 get an arrow and open a submenu, while index 2
     * has neither.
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
    /**
     * Passed to derive for channelPaint, blueTextPaint, cyanTextPaint and linePaint, and used
     * directly as ssidPaint's text size; blueTextPaint takes 0.8 of it and cyanTextPaint 1.5, so
     * 20 gives 16 and 30.
     */
    public int iconSize;
    public float gaugeMarkX2;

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
            // Height-limited case: content fills the full height, and the spare width is split
            // evenly left and right.
            activity.contentOffsetY = 0.0F;
            activity.contentHeight = screenHeight;
            activity.contentWidth = heightScale * 1600.0F;
            activity.contentOffsetX = (screenWidth - activity.contentWidth) * 0.5F;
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
        activity.gaugeCenterY = gaugeHeight * 0.5F + gaugeTop;
        float gaugeLeft = activity.gaugeLeft;
        // The three mark x positions sit at 67%, 76% and 86% of the gauge width from its left
        // edge.
        activity.gaugeMarkX1 = 0.67F * gaugeSize + gaugeLeft;
        activity.gaugeMarkX2 = 0.76F * gaugeSize + gaugeLeft;
        activity.gaugeMarkX3 = 0.86F * gaugeSize + gaugeLeft;
        activity.gaugeLabelTextSize = 0.085F * gaugeSize;
        // The panel starts at the top of the content box.
        activity.panelTop = contentOffsetY;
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
        activity.gaugeTitleY = gaugeHeight * 0.73F + gaugeTop;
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
        activity.plotLeft = chartMargin + chartLeft;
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
        activity.iconSize = (int) (layoutWidth * 90.0F / 1600.0F);
        activity.iconHalfSize = activity.iconSize * 0.5F;
        activity.chartIconSize = activity.iconSize;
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
        // The plot's height runs from spectrumPlotStart over spectrumPlotLength, both derived
        // from the frame's top and bottom, with the same 3 and 3.5 margin rule as the chart plot.
        activity.spectrumPlotStart = spectrumMargin * 3.0F + spectrumTop;
        activity.spectrumPlotLength = activity.spectrumBottom - spectrumTop - spectrumMargin * 3.5F;
        float plotStart = activity.spectrumPlotStart;
        float plotLength = activity.spectrumPlotLength;
        activity.spectrumPlotEnd = plotStart + plotLength;
        float spectrumLeft = activity.spectrumLeft;
        activity.spectrumPlotLeft = spectrumMargin + spectrumLeft;
        // Four margins come off the width: one on the left, via spectrumPlotLeft, and three on the
        // right.
        activity.spectrumPlotWidth = activity.spectrumRight - spectrumLeft - spectrumMargin * 4.0F;
        activity.spectrumPlotRight = activity.spectrumPlotLeft + activity.spectrumPlotWidth;
        activity.spectrumPlotCenter = plotLength * 0.5F + plotStart;
        // For example, a 100 MHz range over an 800-pixel axis gives 8 pixels per MHz.
        activity.pixelsPerMhz = activity.spectrumPlotWidth / (activity.maxFrequency - activity.minFrequency);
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
            float spectrumPlotLeft = activity.spectrumPlotLeft;
            float minFrequency = activity.minFrequency;
            float pixelsPerMhz = activity.pixelsPerMhz;
            // With minFrequency 2400 and 8 px/MHz, channel 6 at 2437 MHz lands 37 × 8 = 296 pixels
            // past spectrumPlotLeft.
            activity.channelAverages[index] = (frequencyF - minFrequency) * pixelsPerMhz + spectrumPlotLeft;
            // Edges lie 11 MHz either side of the centre, a 22 MHz span; for channel 6 in that
            // example, they fall 88 pixels either side of the centre.
            activity.channelLowEdges[index] = (frequencyF - 11.0F - minFrequency) * pixelsPerMhz + spectrumPlotLeft;
            activity.channelHighEdges[index] = (frequencyF + 11.0F - minFrequency) * pixelsPerMhz + spectrumPlotLeft;
        }
        // Curve width is the pixel length of 11 MHz, rounded; at 8 px/MHz that is 88. The half
        // width is taken before the cap below, so it reflects the uncapped value.
        activity.channelCurveWidth = Math.round(activity.pixelsPerMhz * 11.0F);
        int curveWidth = activity.channelCurveWidth;
        activity.channelCurveHalfWidth = curveWidth * 0.5F;
        // The cap keeps the fill loop within the 800 entries a channelOffsets table of that size can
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
            activity.channelOffsets[sample] = raisedCosine * raisedCosine * raisedCosine;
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
        // 13 px per 160 dpi: 120 dpi gives 9.75, 240 gives 19.5 and 480 gives 39.
        activity.signalMargin = activity.densityDpi / 160.0F * 13;
        float signalTop = activity.signalTop;
        float signalMargin = activity.signalMargin;
        // The signal plot starts five margins below the top, two more than the chart and spectrum
        // plots, and like them ends half a margin above the bottom.
        activity.signalPlotStart = 5.0F * signalMargin + signalTop;
        float signalBottom = activity.signalBottom;
        activity.signalPlotLength = signalBottom - signalTop - 5.5F * signalMargin;
        activity.signalPlotLeft = signalMargin + signalLeft;
        activity.signalPlotWidth = activity.signalRight - signalLeft - signalMargin * 3.0F;
        activity.signalPlotRight = activity.signalPlotLeft + activity.signalPlotWidth;
        // Button size uses the same content fractions as the chart button, so both buttons match.
        activity.signalButtonHeight = (int) (activity.contentHeight * 0.15625F);
        activity.signalButtonWidth = (int) (0.06875F * contentWidth);
        activity.signalButtonTop = signalBottom - activity.signalButtonHeight;
        activity.signalButtonLeft = signalLeft;
        activity.signalIconHalf = activity.iconSize * 0.5F;
        // Same formula as iconSize, so signalIconSize equals it and the half computed just above
        // is recomputed from the same value.
        activity.signalIconSize = (int) (contentWidth * 90.0F / 1600.0F);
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
        activity.barAreaLength = activity.barChartWidth - barMargin;
        float barAreaLength = activity.barAreaLength;
        activity.barAreaStart = barAreaLength - barRowHeight;
        float barAreaStart = activity.barAreaStart;
        float barAreaSpan = barAreaLength - barAreaStart;
        activity.barAreaCenter = barAreaSpan * 0.5F + barAreaStart;
        activity.barMarginEnd = barMargin;
        activity.barRowSize = barRowHeight;
        activity.barsPerSide = 9;
        // Spacing divides the row, less one unit, into 2 × 9 + 1 = 19 slots using integer
        // division. With a row height of 160, barUnit is 36.8, 123.2 truncates to 123, and 123 /
        // 19 gives 6.
        activity.barSpacing = (int) Math.floor((int) (barAreaSpan - barUnit) / (activity.barsPerSide * 2 + 1));
        float tabAreaHeight = activity.contentHeight;
        // All four tabs share one size; their tops sit at about 10%, 30%, 50% and 70% of the
        // content height, and tabs 3 and 4 share a left edge, centred left of the panel.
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
        float tabLeft = activity.tab3Left = (int) ((activity.panelLeft + activity.contentOffsetX - tabWidth) * 0.5F);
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
        // Like the bar values, the legend values are offsets from zero across the signal frame's
        // width, with padding and item sizes subtracted from that width's end.
        float legendLength = activity.signalFrameRight - activity.signalFrameLeft;
        activity.legendEnd = legendLength - legendPadding;
        activity.legendTextEnd = legendLength - 1.05F * legendUnit;
        activity.legendStart = legendPadding;
        activity.legendRowHeight = legendUnit;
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
        // The drawing and touch code read these results under their own names.
        activity.panelRight = activity.screenWidth;
        activity.graphExtra = activity.contentWidth;
        activity.coverLeft = activity.sliderLimitX = activity.barLeftY = activity.contentOffsetX;
        activity.bottomMargin = activity.screenHeight - activity.plotWidth;
        activity.tab0ButtonX = activity.tab1ButtonX = activity.tab2ButtonX = activity.tab3ButtonX = activity.primaryIconX = activity.tab3Left;
        activity.tab0ButtonY = activity.primaryIconY = activity.tab1Top;
        activity.tab1ButtonY = activity.tab2Top;
        activity.tab2ButtonY = activity.tab3Top;
        activity.tab3ButtonY = activity.tab4Top;
        activity.tab0ButtonWidth = activity.tab1ButtonWidth = activity.tab2ButtonWidth = activity.tab3ButtonWidth = activity.meterWidth = activity.tab1Width;
        activity.tab0ButtonHeight = activity.tab1ButtonHeight = activity.tab2ButtonHeight = activity.tab3ButtonHeight = activity.tab1Height;
        activity.meterHeight = activity.tab4Top + activity.tab4Height - activity.tab1Top;
        activity.timerButtonX = activity.secondaryIconX = activity.buttonLeft1;
        activity.timerButtonY = activity.secondaryIconY = activity.buttonTop1;
        activity.resetButtonX = activity.buttonLeft2;
        activity.resetButtonY = activity.buttonTop2;
        activity.actionButtonX = activity.buttonLeft3;
        activity.actionButtonY = activity.buttonTop3;
        activity.timerButtonWidth = activity.timerButtonHeight = activity.resetButtonWidth = activity.resetButtonHeight = activity.actionButtonWidth = activity.actionButtonHeight = activity.channelHeight = activity.iconHalfSize;
        activity.channelWidth = activity.buttonLeft3 + activity.iconHalfSize - activity.buttonLeft1;
        activity.infoButtonX = activity.infoButtonLeft;
        activity.infoButtonY = activity.infoButtonTop;
        activity.menuButtonX = activity.chartButtonLeft;
        activity.menuButtonY = activity.chartButtonTop;
        activity.menuButtonWidth = activity.chartButtonWidth;
        activity.menuButtonHeight = activity.chartButtonHeight;
        activity.graphButtonX = activity.signalButtonLeft;
        activity.graphButtonY = activity.signalButtonTop;
        activity.leftEdge = activity.barLeft = activity.readoutLeft = activity.statsBoxLeft = activity.gaugeLeft;
        activity.markerRight = activity.readoutRight = activity.statsBoxRight = activity.gaugeRight;
        activity.barWidth = activity.gaugeRight - activity.gaugeLeft;
        activity.sampleYc = activity.rightTop = activity.gaugeTop;
        activity.barLeftX = activity.gaugeLeft + activity.dialStroke;
        activity.markerBarTop = activity.meterTopY = activity.gaugeTop + activity.dialStroke;
        activity.barWidth3 = activity.gaugeRight - activity.gaugeLeft - activity.dialStrokeDouble;
        activity.baseline = activity.barTop = activity.gaugeCenterY;
        activity.centerY2 = activity.meterCenterX = activity.labelBb = activity.rssiTextCenterX = activity.gaugeCenterX;
        activity.labelDb = activity.gridStepDouble = activity.needlePivotBaseY = activity.dialSize;
        activity.bottomY = activity.meterTopY + activity.dialSize;
        activity.labelCb = activity.gaugeCenterY - activity.dialStrokeDouble;
        activity.needleWidth = activity.dialStrokeDouble;
        activity.needlePivotX = activity.needleWidth * 0.5F;
        activity.needleMatrix = activity.bitmapMatrix;
        activity.meterBottom = activity.gaugeTitleY;
        activity.readoutBottom = activity.statsBoxTop = activity.meterBottom + 1.5F * activity.gaugeValueTextSize;
        activity.rssiTextY = activity.meterBottom + 1.15F * activity.gaugeValueTextSize;
        activity.statsBoxBottom = activity.gaugeTop + activity.gaugeHeight;
        activity.minMaxTextY = activity.readoutBottom + 1.2F * activity.gaugeSmallTextSize;
        activity.averageTextY = activity.readoutBottom + 2.4F * activity.gaugeSmallTextSize;
        activity.infoBoxLeft = activity.infoLeft;
        activity.infoBoxTop = activity.infoTop;
        activity.infoBoxRight = activity.infoRight;
        activity.infoBoxBottom = activity.infoBottom;
        activity.connectedTextX = activity.macTextX = activity.ipTextX = activity.frequencyTextX = activity.infoTextX;
        activity.connectedTextY = activity.infoTop + 1.1F * activity.gaugeSmallTextSize;
        activity.macTextY = activity.infoTop + 2.2F * activity.gaugeSmallTextSize;
        activity.linkSpeedTextY = activity.infoTop + 3.3F * activity.gaugeSmallTextSize;
        activity.ipTextY = activity.statsBoxBottom + 1.1F * activity.gaugeSmallTextSize;
        activity.frequencyTextY = activity.statsBoxBottom + 2.2F * activity.gaugeSmallTextSize;
        activity.playfield0X = activity.plotLeft;
        activity.playfield0Y = activity.plotTop;
        activity.playfield0Width = activity.plotWidth;
        activity.playfield0Height = activity.plotHeight;
        activity.plotBottom = activity.plotTop + activity.plotHeight;
        activity.labelMargin = activity.chartLeft;
        activity.barLeft2 = activity.chartMenuLeft;
        activity.barMaxWidth2 = activity.chartMenuRight - activity.chartMenuLeft;
        activity.baseY2 = activity.chartMenuTop + activity.chartMenuHeight;
        activity.dialStep = (int) (activity.chartMenuHeight / 3.0F);
        activity.arrowLabelX2 = activity.chartMenuRadius;
        activity.arrowOffset2 = activity.chartIconSize;
        activity.scaleStart = activity.chartMenuLeft - activity.chartScaleWidth;
        activity.marginEnd = activity.scaleEnd = activity.chartScaleTop;
        activity.scaleWidth = activity.chartScaleWidth;
        activity.scaleRowStep = activity.chartScaleHeight / 3.0F;
        activity.labelX = activity.scaleStart + 0.15F * activity.chartIconSize;
        activity.altRowX = activity.chartMenuLeft - activity.chartClearWidth;
        activity.altRowY = activity.chartClearTop;
        activity.altRowWidth = activity.chartClearWidth;
        activity.altRowStep = activity.chartClearHeight / 2.0F;
        activity.toggleTextX = activity.altRowX + 0.15F * activity.chartIconSize;
        activity.firstBarLeft = activity.sliderLeft = activity.signalMenuLeft;
        activity.barMaxWidth = activity.sliderTrackWidth = activity.signalMenuRight - activity.signalMenuLeft;
        activity.baseY = activity.bottomY2 = activity.signalMenuTop + activity.signalMenuHeight;
        activity.rowSpacing = activity.sliderStep = activity.menuRowHeight = (int) (activity.signalMenuHeight / 3.0F);
        activity.arrowLabelX = activity.menuTextOffsetX = activity.signalMenuRadius;
        activity.arrowOffset = activity.arrowOffsetX = activity.signalIconSize;
        activity.speedMenuX = activity.gearRowX = activity.signalMenuLeft - activity.signalScaleWidth;
        activity.gearRowY = activity.signalScaleTop;
        activity.gearRowWidth = activity.signalScaleWidth;
        activity.gearRowStep = activity.signalScaleHeight / 3.0F;
        activity.speedTextX = activity.speedMenuX + 0.15F * activity.signalIconSize;
        activity.modeRowX = activity.controlX = activity.group1Left = activity.signalMenuLeft - activity.signalClearWidth;
        activity.modeRowY = activity.controlTopY = activity.group1Top = activity.signalClearTop;
        activity.leftBandX = activity.controlWidth = activity.group1Width = activity.signalClearWidth;
        activity.markerRadius = activity.group0ItemHeight = activity.group1ItemHeight = activity.signalClearHeight / 2.0F;
        activity.bandOffset = activity.optionX = activity.menuTextX = activity.modeRowX + 0.15F * activity.signalIconSize;
        activity.barBaseX = activity.playfield1X = activity.spectrumPlotLeft;
        activity.playfield1Y = activity.spectrumPlotStart;
        activity.centerY = activity.playfield1Width = activity.spectrumPlotWidth;
        activity.height = activity.playfield1Height = activity.spectrumPlotLength;
        activity.bottom = activity.spectrumPlotEnd;
        activity.graphCenterX = activity.spectrumPlotRight;
        activity.centerX = activity.spectrumPlotLeft + activity.spectrumPlotWidth * 0.5F;
        activity.barLeftD = activity.spectrumLeft;
        activity.barCount2 = activity.channelCurveWidth;
        activity.fadeDistance = activity.channelCurveHalfWidth;
        activity.graphX = activity.signalPlotLeft;
        activity.graphWidth = activity.signalPlotWidth;
        activity.graphHeight = activity.graphBottom - activity.graphTop;
        activity.barLeftB = activity.signalLeft;
        activity.firstListLeft = activity.listPanelLeft = activity.listFooterLeft = activity.spectrumFrameLeft;
        activity.firstListTop = activity.listPanelTop = activity.spectrumFrameTop;
        activity.firstListRight = activity.listPanelRight = activity.listFooterRight = activity.spectrumFrameRight;
        activity.firstListBottom = activity.listPanelBottom = activity.listFooterTop = activity.legendTop;
        activity.listFooterBottom = activity.spectrumFrameBottom;
        activity.listPanelHeight = activity.listPanelBottom - activity.listPanelTop;
        activity.secondListLeft = activity.graphPanelLeft = activity.graphFooterLeft = activity.signalFrameLeft;
        activity.secondListTop = activity.graphPanelTop = activity.signalFrameTop;
        activity.secondListRight = activity.graphPanelRight = activity.graphFooterRight = activity.signalFrameRight;
        activity.secondListBottom = activity.graphPanelBottom = activity.graphFooterTop = activity.legendTop;
        activity.graphFooterBottom = activity.signalFrameBottom;
        activity.scrollbarLeft = activity.graphMiddle;
        activity.cellHeight = activity.listRowHeight = activity.legendRowHeight;
        activity.barGap = activity.legendOffset;
        activity.textInset = activity.legendStart;
        activity.signalColumnEnd = activity.legendTextEnd;
        activity.barGapEnd = activity.legendEnd;
        activity.checkBoxLeft = activity.legendItemEnd;
        activity.checkBoxRight = activity.legendGapEnd;
        activity.checkCenterOffset = activity.legendCenterEnd;
        activity.cellTopInset = activity.legendPadding;
        activity.cellBottomInset = activity.legendRowHeight - activity.legendPadding;
        activity.checkBoxTop = activity.legendRowHeight - activity.legendIconSize;
        activity.checkBoxBottom = activity.legendIconSize;
        activity.textBaselineOffset = 0.5F * activity.legendRowHeight + 0.35F * activity.legendTextSize;
        activity.checkBaselineOffset = 0.5F * activity.legendRowHeight + 0.35F * activity.legendLargeTextSize;
        activity.toggleColumnX = activity.spectrumFrameLeft + activity.legendTextEnd;
        activity.historyLeft = activity.channelPanelLeft = activity.listLeft;
        activity.historyTop = activity.channelPanelTop = activity.listTop;
        activity.historyRight = activity.channelPanelRight = activity.barChartRight;
        activity.historyBottom = activity.channelPanelBottom = activity.listTop + activity.listHeight;
        activity.channelPanelHeight = activity.listHeight;
        activity.rowHeight = activity.historyRowHeight = activity.barRowHeight;
        activity.nameBoxLeft = activity.barMargin;
        activity.textLeft = activity.barPadding;
        activity.nameBoxRight = activity.barAreaStart;
        activity.levelBoxRight = activity.barAreaLength;
        activity.levelTextX = activity.barAreaCenter;
        activity.boxTop = activity.barOffset;
        activity.boxBottom = activity.barRowSize - activity.barMarginEnd;
        activity.nameTextY = activity.barLine1;
        activity.secondaryTextY = activity.barLine2;
        activity.channelTextY = activity.barLine3;
        activity.labelY = activity.barLine4;
        activity.levelTextY = activity.barLine5;
        activity.barBaseY = activity.barTextOffset;
        activity.barAreaHeight = activity.barDoubleUnit;
        activity.barGap2 = activity.barSpacing;
        activity.detailTextSize = activity.barTextSize;
        activity.detailUnitTextSize = activity.barSmallTextSize;
        activity.valueTextSize = activity.legendTextSize;
        activity.unitTextSize = activity.legendSmallTextSize;
        activity.checkTextSize = activity.legendLargeTextSize;
        activity.rssiSize = activity.gaugeValueTextSize;
        activity.statsSize = activity.ledgeGap = activity.dotRadius = activity.gaugeSmallTextSize;
        activity.gridTextSize = activity.gaugeTitleTextSize;
        activity.halfTick = activity.chartIconHalf * 0.5F;
        activity.iconSize = (int) (activity.labelSize = activity.headerTextSize = activity.chartMargin * 0.5F);
        activity.pointCount = activity.densityDpi;
    }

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
    /**
     * Each two-entry list matches a 2-row hit test in the touch handlers, and each three-entry
     * list matches a 3-row hit test.
     *
     * Index 0 holds "On" and index 1 holds "Off".
     *
     * Two-entry label sets for on/off style settings. The shown handler never reads them.
     *
     * These two-entry label arrays are indexed by the loop counter 0..1 in drawSliderAndMenu, so
     * each needs at least two entries.
     *
     * Rows of the second menu's On/Off submenu, drawn top to bottom; row i is highlighted when it
     * equals altModeIndex.
     */
    public static final String[] onOffLabels = {"On", "Off"};
    /**
     * Rows of the second menu's speed submenu, highlighted by focusedChannel.
     */
    public static final String[] speedLabels = {"Slow", "Normal", "Fast"};
    /**
     * Rows of the first menu's On/Off submenu, highlighted by autoscaleOptionIndex.
     */
    public static final String[] autoscaleToggleValues = {"On", "Off"};
    /**
     * Rows of the first menu's speed submenu, highlighted by gearIndex.
     */
    public static final String[] speedLabels2 = {"Slow", "Normal", "Fast"};
    public static final String[] visibilityLabels = {"On", "Off"};
    /**
     * Three menu labels, listed in the same order as the three speed labels.
     *
     * Row labels of the second menu, with the same index rules as menuItems.
     */
    public static final String[] menuItems2 = {"Speed", "Autoscale", "Clear"};
    public float gearRowX;
    public float gearRowStep;
    public Thread setupThread;
    public SharedPreferences preferences;
    public float gearRowY;
    public GraphView graphView;
    public float gearRowWidth;
    public long scanEndTime;
    public float altRowX;
    public Long scanStartTime;
    public float altRowStep;
    public float baseValue;
    /**
     * Plays the click sound for every button. A click plays only when clickSoundId is non-zero and
     * soundEnabled is set.
     */
    public SoundPool soundPool;
    public float altRowY;
    public float altRowWidth;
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
    public Bitmap channelBitmap;
    public Bitmap meterBitmap;
    public float gridStepDouble;
    public int ipAddress;
    public float needleWidth;
    public String ipAddressText;
    public float modeRowX;
    public long pauseTimeStamp;
    public float markerRadius;
    public float channelHeight;
    public int linkSpeed;
    public float modeRowY;
    public float channelWidth;
    public float leftBandX;
    public int rssi;
    public long firstRunTime;
    public float firstBarLeft;
    public long lastSignalTime;
    public String ssid;
    public int sliderStep;
    public boolean flashActive;
    public float baseY;
    public boolean adsEnabled = true;
    public boolean inBackground;
    public boolean helpShown;
    public int channelBufferStart;
    public int channelAccumCount;
    public int channelAverageWindow = 2;
    public boolean popupShown;
    public boolean autoscaleEnabled;
    public long thresholdValue;
    public boolean showAds;
    /**
     * channelGraphDrawing and signalGraphDrawing are polled by writers, which spin until they are
     * false; signalGraphUpdating and channelGraphUpdating are raised while a writer changes a buffer.
     */
    public volatile boolean channelGraphDrawing;
    public volatile boolean signalGraphUpdating;
    public volatile boolean signalGraphDrawing;

    /**
     * Decodes the needle, meter and channel drawables and scales each to the computed sizes,
     * truncated to int; the size fields must already be set, because Bitmap.createScaledBitmap
     * throws when a width or height is zero or less.
     */
    public static void scaleBitmaps(WifiAnalyzer wifiAnalyzer) {
        wifiAnalyzer.exportCount++;
        wifiAnalyzer.exportCount++;
        wifiAnalyzer.exportCount++;
        wifiAnalyzer.needleBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(wifiAnalyzer.getResources(), R.drawable.needle), (int) wifiAnalyzer.needleWidth, (int) wifiAnalyzer.gridStepDouble, true);
        wifiAnalyzer.exportCount++;
        wifiAnalyzer.meterBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(wifiAnalyzer.getResources(), R.drawable.meter), (int) wifiAnalyzer.meterWidth, (int) wifiAnalyzer.meterHeight, true);
        wifiAnalyzer.exportCount++;
        wifiAnalyzer.channelBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(wifiAnalyzer.getResources(), R.drawable.channel), (int) wifiAnalyzer.channelWidth, (int) wifiAnalyzer.channelHeight, true);
        wifiAnalyzer.exportCount++;
        wifiAnalyzer.graphButtonBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(wifiAnalyzer.getResources(), R.drawable.graph_button), (int) wifiAnalyzer.signalButtonWidth, (int) wifiAnalyzer.signalButtonHeight, true);
        wifiAnalyzer.primaryIconBitmap = wifiAnalyzer.meterBitmap;
        wifiAnalyzer.secondaryIconBitmap = wifiAnalyzer.channelBitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        new InterstitialAd(this, getResources().getString(R.string.interestial)).loadAd();
        this.densityDpi = getResources().getDisplayMetrics().densityDpi;
        // Screen width and height in pixels, stored as floats after passing through int.
        this.rightX = getResources().getDisplayMetrics().widthPixels;
        this.panelBottom = getResources().getDisplayMetrics().heightPixels;
        this.screenWidth = this.rightX;
        this.screenHeight = this.panelBottom;
        this.loadingTextPath = new Path();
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
        this.vibratorAvailable = this.vibrator.hasVibrator();
        // Whatever this branch chooses, the two assignments after it always leave soundEnabled
        // true and vibrationEnabled false.
        if (this.vibratorAvailable) {
            this.soundEnabled = false;
            this.vibrationEnabled = true;
        } else {
            this.soundEnabled = true;
            this.vibrationEnabled = false;
        }
        this.soundEnabled = true;
        this.vibrationEnabled = false;
        // running becomes true only when both adsEnabled and the stored showAds preference are
        // true.
        if (adsEnabled && this.showAds) {
            this.running = true;
        }
        // Both frame timestamps start equal, so the first frame delta is zero; pauseTimeStamp
        // starts from the same instant.
        lastFrameTime = currentFrameTime = System.currentTimeMillis();
        pauseTimeStamp = currentFrameTime;
        // This thread is started once per creation; onPause joins it only while it is still alive.
        setupThread = new Thread(new ScanTaskRunnable(this));
        setupThread.start();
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
        if (this.setupThread.isAlive()) {
            try {
                this.setupThread.join();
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
            // because the clock went back; with firstRunTime 1,000, currentFrameTime 5,000 and
            // thresholdValue 3,000, 4,000 > 3,000 sets it.
            if (this.currentFrameTime - this.firstRunTime > this.thresholdValue || this.currentFrameTime - this.firstRunTime < 0) {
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
        this.scanPending = this.wifiManager.startScan();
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
        this.baseMaxValue = this.maxValue;
        this.prevFloorLevel = this.floorLevel;
        this.prevMaxDbm = this.maxDbm2;
        for (int i = 0; i < 20; i++) {
            this.pointerDown[i] = false;
        }
        // onPause releases the pool, so a new one is built each resume; only the click sound id is
        // kept, and the second load's id is discarded.
        this.soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        this.clickSoundId = this.soundPool.load(this, R.raw.clcik, 1);
        this.soundPool.load(this, R.raw.smash2, 1);
        this.labelsEnabled = true;
    }

    /**
     * Handles touches on the channel graph menu only when channelTwoLevel exceeds 50; x left of or at
     * barLeft2 hits the open submenu, and x to its right hits the menu column.
     */
    public final void onChannelMenuTouch(float x, float y, int touchAction) {
        boolean h = false;
        if (this.channelTwoLevel > 50 && x <= this.barLeft2) {
            if (this.channelTwoMenuIndex == 0 && x > this.scaleStart && x < this.scaleStart + this.scaleWidth && y > this.marginEnd && y < this.marginEnd + 3 * this.scaleRowStep) {
                // Row index from the submenu top: with marginEnd 100 and scaleRowStep 40, y 185
                // gives floor(85 / 40) = 2, so focusedChannel becomes 2 and menuSetting
                // becomes 0; the mapping is reversed, 0 to 2, 1 to 1, 2 to 0.
                int i = (int) Math.floor((y - this.marginEnd) / this.scaleRowStep);
                if (i >= 0 && i < 3 && i != this.focusedChannel) {
                    this.focusedChannel = i;
                    if (this.focusedChannel == 0) {
                        this.menuSetting = 2;
                    }
                    if (this.focusedChannel == 1) {
                        this.menuSetting = 1;
                    }
                    if (this.focusedChannel == 2) {
                        this.menuSetting = 0;
                    }
                }
                h = true;
            }
            if (this.channelTwoMenuIndex == 1 && x > this.altRowX && x < this.altRowX + this.altRowWidth && y > this.altRowY && y < this.altRowY + 2 * this.altRowStep) {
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
        if (this.channelTwoLevel > 50 && x > this.barLeft2) {
            if (y < this.baseY2) {
                // Rows are counted upward from baseY2, with the bottom row as 2: with baseY2 600
                // and dialStep 80, y 570 gives 2, y 450 gives 1 and y 300 gives 2 - 3 = -1, which
                // is stored as channelTwoMenuIndex -1.
                int i = 2 - (int) Math.floor((this.baseY2 - y) / this.dialStep);
                // touchAction 0 is a press (ACTION_DOWN) and 2 a lift (ACTION_UP); a press
                // above the three rows clears altTouchFlag.
                if (i < 0 && touchAction == 0) {
                    this.altTouchFlag = false;
                }
                if (i < 0 || i >= 3) {
                    this.channelTwoMenuIndex = -1;
                } else {
                    this.channelTwoMenuIndex = i;
                }
                // Clear waits for signal drawing to stop, then resets the ring indices, the
                // averaging state with a window of 4, and all 200 graphBuffer slots while
                // signalGraphUpdating is raised.
                if (touchAction == 2 && this.channelTwoMenuIndex == 2) {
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
        // A touchAction 0 press that hit neither the submenu nor the menu column clears
        // altTouchFlag.
        if (h || touchAction != 0) {
        } else {
            this.altTouchFlag = false;
        }
    }

    /**
     * Mirrors onChannelMenuTouch for the signal graph, gated by animationProgress above 50 and split
     * at firstBarLeft; it drives gearIndex, barWidth2, autoscaleEnabled and history.
     */
    public final void onSignalMenuTouch(float x, float y, int touchAction) {
        boolean h = false;
        if (this.animationProgress > 50 && x <= this.firstBarLeft) {
            if (channelOneMenuIndex == 0 && x > this.gearRowX && x < this.gearRowX + this.gearRowWidth && y > this.gearRowY && y < this.gearRowY + 3 * this.gearRowStep) {
                // With gearRowY 100 and gearRowStep 40, y 130 gives row 0, so gearIndex becomes 0
                // and barWidth2 becomes 2, which turns on averaging in recordSample.
                int i = (int) Math.floor((y - this.gearRowY) / this.gearRowStep);
                if (i >= 0 && i < 3 && i != this.gearIndex) {
                    this.gearIndex = i;
                    if (this.gearIndex == 0) {
                        this.barWidth2 = 2;
                    }
                    if (this.gearIndex == 1) {
                        this.barWidth2 = 1;
                    }
                    if (this.gearIndex == 2) {
                        this.barWidth2 = 0;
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
        if (this.animationProgress > 50 && x > this.firstBarLeft) {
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
                // Clear acts only while touchAction is 2 over row 2; it waits for drawing to
                // finish, raises channelGraphUpdating while resetting the indices, sets the averaging
                // window to 2 and zeroes history for the first networkCount networks.
                if (touchAction == 2 && channelOneMenuIndex == 2) {
                    // Wait until the channel graph is no longer being drawn before clearing it
                    while (channelGraphDrawing) {
                        try {
                            Thread.sleep(1);
                        } catch (InterruptedException mn) {
                        }
                    }
                    this.channelGraphUpdating = true;
                    this.historyIndex = 0;
                    this.channelBufferStart = 0;
                    this.channelAccumCount = 0;
                    this.channelAverageWindow = 2;
                    for (int network = 0; network < networkCount; network++) {
                        for (int sample = 0; sample < 200; sample++) {
                            this.history[sample][network] = 0;
                        }
                    }
                    this.channelGraphUpdating = false;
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
            this.ipAddressText = String.format("%d.%d.%d.%d",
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
                    rssiSum = 0;
                    rssiCount = 0;
                    lastSignalTime = System.currentTimeMillis();
                    elapsedTime = 0;
                    minRssi = maxRssi = rssi;
                }
                currentRssi = rssi;
                // Running mean: readings -60 and -70 give a sum of -130 and a count of 2, so
                // averageRssi is -65.
                rssiSum += currentRssi;
                rssiCount++;
                averageRssi = rssiSum / rssiCount;

                // minRssi keeps the lowest RSSI seen and maxRssi the highest.
                if (currentRssi < minRssi) {
                    minRssi = currentRssi;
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

/*
 * Holds the state of a Wi-Fi signal display activity and converts scan frequencies to 2.4 GHz
 * channel numbers. The state includes 14-slot per-channel level arrays, many parallel 2500-slot
 * arrays for scan records, a 200-row history buffer, multi-touch slots and mode flags. A
 * ScanResultReceiver is built with a reference to this activity when its fields are initialized.
 * Static helpers take the activity as an argument and forward to its frequencyToChannel, update
 * and refresh methods.
 */
/*
 * The class also acts as the touch listener for views, so gesture handling and drawing share the
 * public fields below directly.
 */
    // ===== Constants =====

    // ===== State =====
    public boolean running = false;

    public boolean paused2 = false;

    /**
     * Holds the boolean result of wifiManager.startScan from the latest onResume.
     */
    public Boolean scanPending = false;

    public int connectedChannel = 0;

    public float holderSide1;

    // ===== Per-channel stored levels =====
    public int   frequency  = 0;
    /**
     * These arrays have 14 slots, the same count as the channel numbers frequencyToChannel can
     * return (1-14).
     */
    public float[] channelLowEdges = new float[14];
    /**
     * Channel positions along the spectrum axis, indexed 0..13 for channels 1..14; computeLayout
     * writes indices 0 to 13 into all three arrays, so each must hold at least 14 entries before
     * the call.
     */
    public float[] channelHighEdges = new float[14];
    /**
     * x coordinate of each channel axis
     */
    public float[] channelAverages = new float[14];
    /**
     * The frequency bounds span 90 MHz and the dBm bounds span 90 dB, from -120 to -30.
     *
     * Frequency range in MHz mapped onto the spectrum axis; computeLayout reads but never sets
     * these, so they must be set first and must differ, since pixelsPerMhz divides by their
     * difference.
     */
    public float maxFrequency = 2492.0f, minFrequency = 2402.0f, maxDbm = -30.0f, minDbm = -120.0f;
    public boolean peakHold = false;
    public boolean showLabels = true;
    public Boolean autoRefresh = true;
    /**
     * Switches the render loop from the loading spinner to the tab drawing; every field the tab
     * code uses must be ready before it turns true.
     */
    public boolean initialized = false;
    public boolean listMode    = false;

    // ===== WiFi record arrays =====
    public String[]  bssids          = new String[2500];
    /**
     * All per-network arrays are indexed from 0 to networkCount-1, so each must hold at least
     * networkCount entries; historyChannels holds the dBm reading passed to calculateSignalLevel.
     */
    public int[]     channelNumbers  = new int[2500];
    public float     lastTouchX = 0f, lastTouchY = 0f;
    /**
     * Maximum gap in milliseconds between two history taps for them to count as one double tap.
     */
    public int       doubleTapWindow = 800;
    public String[]  historyNames  = new String[2500];
    public boolean[] connectedFlags = new boolean[2500];

    public int[] frequencies = new int[2500];

    // ===== History buffer =====
    public int[]     historyChannels = new int[2500];
    public String[]  historyBssids   = new String[2500];
    /**
     * There are 200 rows of 2500 floats each, which allocates 500,000 floats when the activity is
     * constructed; graphBuffer below has the same 200-entry length.
     *
     * Indexed [sample][network]; onCreate zeroes 200 samples for 2500 networks, but the tab 2
     * Clear action zeroes only the first networkCount network columns.
     *
     * Ring buffer of dBm samples: the row is a time slot and the column is a network. Rows are
     * walked backwards from `historyIndex - 1` and wrap at 200, so at least 200 rows are needed.
     * Only values in [-150, 0) count as readings.
     */
    public float[][] history         = new float[200][2500];
    public int       scanCount = 0, drawCount = 0, historyCount = 0, graphStyle = 2;
    public int       barWidth2 = 1;
    public float     maxDbm2  = -20f;
    public float     floorLevel = -100f;

    public boolean   autoscale      = false;
    /**
     * Set to 0 when altFlag is on and to 1 when it is off, at the moment the menu opens.
     */
    public int       altModeIndex   = -1;
    /**
     * Derived from menuSetting when the menu opens: 0 maps to 2, 1 maps to 1, 2 maps to 0, and any
     * other value leaves it at -1.
     *
     * Highlighted row of the second menu's speed submenu.
     */
    public int       focusedChannel = -1;
    /**
     * True while the tab 0 menu is open. Presses, moves and lifts on tab 0 then go to
     * onChannelMenuTouch instead of the buttons behind it.
     *
     * While true the second menu opens; while false it closes.
     */
    public boolean   altTouchFlag   = false;
    /**
     * Second menu's progress from 0 (hidden) to 100 (fully shown).
     */
    public float     channelTwoLevel = 0;
    public int       autoscaleOptionIndex  = -1;
    /**
     * Highlighted row of the first menu; it is set to -1 only once the menu has fully closed, so
     * the highlight stays visible while the menu slides out.
     */
    public int       channelOneMenuIndex   = -1;
    public int gearIndex = -1;
    /**
     * While true the first menu opens; while false it closes.
     */
    public boolean   animating     = false;
    /**
     * First menu's progress from 0 (hidden) to 100 (fully shown).
     */
    public float     animationProgress = 0;
    public int       group0Index   = -1;
    public int       group1Index   = -1;
    /**
     * activeGroup -1 means no submenu is chosen; 0 and 1 pick which submenu drawSliderAndMenu
     * shows, and group0Index and group1Index mark the highlighted row in each.
     */
    public int       activeGroup   = -1;
    public boolean   filterEnabled = false;
    /**
     * how far the slider menu is open
     */
    public float     gestureLength = 0;

    // ===== Statistics =====
    public float maxValue  = -20f;
    public float dangerLevel  = -100f;
    public boolean paused = false;
    public boolean alertShown = false;
    /**
     * Time at which the timer was last paused. elapsedTime adds the paused span to itself when the
     * timer resumes.
     */
    public long    lastScanTime = 0;
    public boolean dialogOpen   = false;

    public int[]    blue        = new int[2500];
    public int[]    colorRed   = {0x50, 0x4A, 0xD0, 0x3C, 0xAE, 0xB7,
            0x1B, 0xAE, 0x19, 0x9A, 0x25, 0x46};
    public int[]    channel = new int[2500];
    /**
     * onCreate fills all 2500 entries with -160 rather than zero.
     */
    public float[]  detailDistances  = new float[2500];
    public boolean[] detailVisible  = new boolean[2500];
    public int[]    detailCounts = new int[2500];
    public int[]    colorGreen = {0x56, 0xC4, 0x70, 0xDC, 0xA5, 0x29,
            0x5F, 0x50, 0xC4, 0xC8, 0x51, 0x78};
    public int[]    colorBlue = new int[2500];
    /**
     * names of networks
     */
    public String[] displayNames = new String[2500];
    /**
     * colors, detailCounts and blue supply the red, green and blue of a selected row's label;
     * colorBlue holds the number printed before " dBm", and 0 hides it.
     */
    public int[]    colors       = new int[2500];
    public int[]    colorAlpha = {0xB5, 0x19, 0x29, 0xD6, 0x19, 0xC1,
            0xD0, 0x78, 0x98, 0x10, 0x7E, 0x46};
    /**
     * One toggle per list row. It must hold at least networkCount entries, because rowIndex is
     * checked only against that count.
     *
     * Per-row selection flags; a true entry switches the row to the connected paints and a checked
     * box.
     */
    public boolean[] cellStates   = new boolean[2500];
    public boolean   labelsEnabled = false;
    public int       labelCount    = 0;
    public float     averageRssi = 0;
    public int       rssiCount = 0;
    public float     rssiSum = 0;
    public float     maxRssi       = -1000f;
    public float     minRssi  = 1000f;
    public float     elapsedSeconds = 0;
    public float     currentRssi = 0f;
    /**
     * Selects the frame layout: 0 the meter, 1 the channel graph, 2 the time graph with its button, 3 the
     * network list; any other value draws only the icons.
     */
    public int       currentTab = 0;
    public int       channelTwoMenuIndex = -1;
    public float     deltaRssi      = 0;
    /**
     * Ring buffer of 200 RSSI samples written at bufferEnd, which wraps to 0; bufferStart rises
     * with every write here and is never wrapped.
     */
    public float[]   graphBuffer    = new float[200];
    /**
     * bufferEnd is the slot after the newest sample. bufferStart is compared against the window
     * length, so drawSignalGraph treats it as the number of samples held. Indices wrap at a hard-coded
     * ring size of 200.
     */
    public int       bufferStart = 0;
    public int       bufferEnd   = 0;
    /**
     * accumulator, accumCount and averageWindow only take part when menuSetting is 2, where
     * averageWindow readings are summed and then stored as their mean.
     */
    public int       accumulator = 0;
    public int       accumCount  = 0;
    public int       averageWindow = 4;
    /**
     * A value of 0 gives a 100-sample window; any other value gives 200, the whole ring.
     */
    public int       menuSetting = 1;
    public long      elapsedTime = 0;
    /**
     * Set when keepScreenOn changes. The next touch applies the window flag once and then clears
     * this field.
     */
    public boolean   keepScreenPending = false;

    // ===== WiFi SSID/scan record arrays (parallel/size 2500) =====
    public String[] rawBssids = new String[2500];
    public String[] capabilityStrings = new String[2500];
    public int      sampleCount = 0;
    public int[]    rawFrequencies = new int[2500];
    public int[]    rawSignals = new int[2500];
    public String[] rawNames = new String[2500];

    /**
     * Unboxed for every drawn row with a channel from 1 to 14, so it must be non-null before
     * drawing starts.
     *
     * This is unboxed in drawNetworkList, so it must be non-null before drawing or a
     * NullPointerException is thrown.
     */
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
    /**
     * alternate names of networks
     */
    public String[] alternateLabels = {
            "NetHub 12345", "Wifi 821", "Epic wifi", "keuwl wifi", "network A45X0",
            "Wifi Hub 4", "Wifi Hub 5", "Wifi Hub 6", "Wifi Hub 7", "Wifi Hub 8"};

    public boolean actionAvailable = false;
    public int exportCount = 0;
    /**
     * Reused for every dial label and reset before each one, so each label's text follows only its
     * own short baseline.
     */
    public Path dbmPath = new Path();   // reused for drawing
    public boolean drawGrid = true;
    public int clickSoundId = 0;

    public float curveTension = 1.2f;
    public float soundVolume = 1.0f;
    public boolean keepScreenOn   = true;

    // ===== Multi-touch =====
    /**
     * 20 entries, all reset to false in onCreate and again in every onResume.
     *
     * pointerDown, pointerMode, pointerInside and pointerIndex are indexed by pointer id, and the
     * loops here walk 20 slots. Each array therefore needs at least 20 entries.
     */
    public boolean[] pointerDown = new boolean[20];
    /**
     * 1 marks the first finger of a playfield gesture and 2 marks the second. Slot 1 feeds dragY
     * and anything else feeds secondDragY.
     */
    public int[]     pointerMode = new int[20];
    public boolean[] pointerInside = new boolean[20];
    /**
     * Fingers in the current playfield gesture: 0 when idle, 1 after a press and 2 once a second
     * finger joins.
     */
    public int       activePointers = 0;
    /**
     * Event pointer index recorded for an id when a second finger joins. The pre-dispatch loop
     * reads the finger's coordinates through it.
     */
    public int[]     pointerIndex = new int[20];

    public volatile boolean updating = false;

    public volatile boolean channelGraphUpdating = false;

    public boolean scanBusy = false;
    public boolean drawBusy = false;
    public boolean listBusy = false;

    public int    maxNetworks = 50;

    /** Broadcast receiver bound to this activity. */
    public final BroadcastReceiver scanReceiver = new ScanResultReceiver(this);

    /**
     * Table of the channel bell shape; computeLayout fills entries from 0 up to channelCurveWidth,
     * which it caps at 800, so 800 entries always suffice.
     */
    public float[] channelOffsets = new float[800];

    /**
     * Forwards to the instance method unchanged, so callers outside the class can reach the
     * channel conversion through a static call.
     */
    public static int frequencyToChannel(WifiAnalyzer analyzer, int freqMHz) {
        return analyzer.frequencyToChannel(freqMHz);
    }

    /**
     * Passes the flag straight to readConnectionInfo on the given activity.
     */
    public static void readConnectionInfo(WifiAnalyzer analyzer, boolean value) {
        analyzer.readConnectionInfo(value);
    }

    /**
     * Calls initPaints on the given activity with no extra logic.
     */
    public static void refreshAll(WifiAnalyzer analyzer) {
        analyzer.initPaints();
    }

    /**
     * The receiver has already sorted the scan strongest first, and the tracked-network table keeps
     * its order (its index is the history column), so there is nothing left to sort.
     */
    public static void sortNetworks(WifiAnalyzer analyzer) {
    }

    /**
     * Merges the sorted scan into the tracked-network table, keyed by BSSID: a new network gets the
     * next row, its palette colour and a ticked checkbox; every row seen in this scan gets its name,
     * frequency, channel, capabilities and level.
     */
    public static void updateNetworkList(WifiAnalyzer a) {
        a.updating = true;
        for (int n = 0; n < a.networkCount; n++) {
            a.detailVisible[n] = false;
            a.connectedFlags[n] = false;
        }
        for (int i = 0; i < Math.min(a.sampleCount, 2500); i++) {
            String key = a.rawBssids[i];
            if (key == null) continue;
            int n = 0;
            while (n < a.networkCount && !key.equals(a.bssids[n])) n++;
            if (n == a.networkCount) {
                if (n >= 2500) continue;
                a.bssids[n] = key;
                a.colors[n] = a.colorRed[n % 12];
                a.detailCounts[n] = a.colorGreen[n % 12];
                a.blue[n] = a.colorAlpha[n % 12];
                a.cellStates[n] = true;
                a.networkCount = n + 1;
            }
            a.displayNames[n] = a.historyNames[n] = a.rawNames[i];
            a.frequencies[n] = a.rawFrequencies[i];
            a.channel[n] = a.channelNumbers[n] = a.frequencyToChannel(a.rawFrequencies[i]);
            a.historyBssids[n] = a.capabilityStrings[i];
            a.colorBlue[n] = a.historyChannels[n] = a.rawSignals[i];
            a.detailVisible[n] = a.connectedFlags[n] = true;
        }
        a.updating = false;
    }

    /**
     * Adds one sample per tracked network (0 when unseen) to the time-graph history, the way
     * readConnectionInfo fills graphBuffer: every scan at speeds 0 and 1, one mean of
     * channelAverageWindow scans at speed 2.
     */
    public static void recordSample(WifiAnalyzer a) {
        while (a.channelGraphDrawing) {
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
            }
        }
        a.channelGraphUpdating = true;
        float[] row = a.history[a.historyIndex];
        boolean complete = true;
        if (a.barWidth2 == 2) {
            if (a.channelAccumCount == 0) java.util.Arrays.fill(row, 0, a.networkCount, 0);
            // The mean of the scans that saw a network (the window is 2), so a missed scan does not
            // halve its level; a network no scan saw keeps 0, a gap.
            for (int n = 0; n < a.networkCount; n++) if (a.colorBlue[n] != 0) row[n] = row[n] == 0 ? a.colorBlue[n] : (row[n] + a.colorBlue[n]) / 2;
            complete = ++a.channelAccumCount >= a.channelAverageWindow;
            if (complete) a.channelAccumCount = 0;
        } else {
            for (int n = 0; n < a.networkCount; n++) row[n] = a.colorBlue[n];
        }
        if (complete) {
            a.historyIndex = (a.historyIndex + 1) % 200;
            a.channelBufferStart++;
        }
        a.channelGraphUpdating = false;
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

/*
 * Builds and holds the Paint objects an analyzer screen draws with: colors, fill or stroke styles,
 * stroke widths, text sizes and color filters. All state is public fields. The float size fields
 * and pointCount are inputs that initPaints reads once, and the Paint fields are its outputs, so
 * the sizes must be assigned before initPaints is called. Calling it again reassigns every paint
 * field. Most paints are built in chains: each is passed to Interpolator.derive with a size or a
 * Paint.Style to make the next, which then gets its own color and usually its style, size or
 * width.
 */
/*
 * Paint fields hold Java's default null until initPaints assigns them, so drawing code that reads
 * them first gets null.
 */
    /**
     * initPaints uses this as the text size of labelTextPaint and selectedTextPaint, and three
     * quarters of it for arrowPaint and arrowSelectedPaint; 24 gives 24 and 18.
     */
    public float halfTick;
    public Paint accentTextPaint;
    public Paint greenGlowPaint;
    public Paint borderPaint;
    public Paint alphaFilterPaint;
    public Paint dividerPaint;
    public Paint barPaint;
    /**
     * Paint for unselected text; the fade-in changes its alpha and nothing here restores it, so
     * any later text drawn with it keeps the last alpha set.
     */
    public Paint labelTextPaint;
    public Paint barFillPaint;
    public Paint arrowPaint;
    public Paint linePaint;
    public Paint arrowSelectedPaint;
    /**
     * Passed to derive for blueTextMediumPaint and accentTextPaint, whose text sizes then become
     * 0.8 and 1.5 times this value.
     */
    public float headerTextSize;
    public Paint blueFillPaint;
    public Paint selectedTextPaint;
    public Paint blueTextPaint;
    public Paint gridPaint;
    public Paint channelPaint;
    public Paint separatorPaint;
    public Paint cyanFillPaint;
    public Paint backgroundPaint;
    public Paint cyanTextPaint;
    public Paint connectedTextPaint;
    public Paint titlePaint;
    public Paint connectedDbmPaint;
    public Paint ssidPaint;
    public Paint connectedUnitPaint;
    public Paint fillPaint;
    public Paint grayTextSmallPaint;
    public Paint borderGrayPaint;
    public Paint grayTextPaint;
    public Paint lightStrokePaint;
    public Paint channelNumberPaint;
    public Paint darkGreenStrokePaint;
    public Paint yellowSmallTextPaint;
    /**
     * Passed to derive for blueTextLargePaint and cyanTextLargePaint, which then take 0.8 and 1.5
     * times it as text size.
     */
    public float labelSize;
    public Paint goodSignalPaint;
    public Paint idleTextPaint;
    public Paint grayStrokePaint2;
    public Paint checkPaint;
    public Paint goldStrokePaint;
    public Paint grayLabelPaint;
    public Paint darkBorderStrokePaint;
    public Paint darkerGrayFillPaint;
    public Paint blackStrokePaint;
    public Paint darkGrayFillPaint;
    public Paint darkGreenTextPaint;
    public Paint barEndPaint;
    public Paint darkGreenPaint;
    public Paint selectedBoxPaint;
    public Paint darkGreenBasePaint;
    public Paint grayStrokeAltPaint;
    public Paint barPaintA;
    public Paint labelPaint;
    public Paint grayAltStrokePaint;
    public Paint avgPaint;
    public Paint translucentStrokePaint;
    public Paint statsTextPaint;
    public Paint borderPaint2;
    public Paint elapsedPaint;
    public Paint mutedAlphaPaint;
    public Paint rssiValuePaint;
    /**
     * Text size of the larger number and label paints in the connected and channel rows;
     * unitTextSize is the size for their unit strings.
     */
    public float valueTextSize;
    public Paint filteredPaint;
    public Paint seriesPaint;
    /**
     * Text size of connectedUnitPaint, grayTextSmallPaint and yellowSmallTextPaint.
     */
    public float unitTextSize;
    public Paint filteredPaint2;
    public Paint blueStrokeFillPaint;
    /**
     * Truncated to int before it is passed to derive for backgroundPaint, so 14.7 is passed as 14.
     */
    public float gridTextSize;
    /**
     * Read only as checkPaint's text size.
     */
    public float checkTextSize;
    public Paint barPaintC;
    public Paint blueTextLargePaint;
    /**
     * Truncated to int, then used as darkGreenTextPaint's derive size and, scaled by 0.9, as its
     * text size: 20.6 becomes 20, then 18.0.
     */
    public float dotRadius;
    public Paint highlightPaint;
    public Paint cyanFillPaint2;
    public Paint barPaintB;
    public Paint cyanTextLargePaint;
    public Paint redTextPaint;
    public Paint blackFillPaint3;
    public Paint grayTextPaint2;
    public Paint darkOutlinePaint;
    public Paint greenTextPaint2;
    public Paint grayFillPaint2;
    public Paint greenStatusPaint;
    public Paint grayStrokeLowPaint;
    public Paint channelValuePaint;
    public Paint ipValuePaint;
    public Paint channelLabelPaint;
    public Paint grayFillPaint3;
    /**
     * Size passed to derive for every link from grayFillPaint2 to darkGreenPaint; those paints
     * never set a text size afterwards, so any text size they carry is whatever derive yields.
     */
    public float ledgeGap;
    public Paint dbmValuePaint;
    public Paint linkValuePaint;
    public Paint dbmUnitPaint;
    public Paint grayFillPaint4;
    public Paint goldTextPaint;
    public Paint redFillPaint;
    public Paint grayTextPaint3;
    public Paint channelPaint2;
    /**
     * Integer scale that initPaints turns into stroke widths with ceil(pointCount * 3 / 160),
     * ceil(pointCount * 2 / 160) and ceil(pointCount * 2 / 240); at 480 these give 9, 6 and 4, and
     * at 0 all give 0.
     */
    public int pointCount;
    public Paint goldTextPaint2;
    public Paint channelValuePaint2;
    public Paint grayTextPaint4;
    public Paint freqPaint;
    /**
     * Size given to derive for rssiValuePaint and avgPaint.
     */
    public float rssiSize;
    public Paint blackFillPaint4;
    public Paint frequencyValuePaint;
    /**
     * Text size of the detail value paints, from redTextPaint through grayTextPaint4.
     */
    public float detailTextSize;
    /**
     * Size given to derive for statsTextPaint, elapsedPaint and fillPaint.
     */
    public float statsSize;
    public Paint seriesPaint2;
    public Paint fadePaint;
    /**
     * Text size of the detail unit paints dbmUnitPaint, goldTextPaint and grayTextPaint3, and the
     * derive size for channelValuePaint.
     */
    public float detailUnitTextSize;
    public Paint blueStrokePaint;
    public Paint emptyBarPaint;
    public Paint blueTextMediumPaint;
    public Paint grayFillPaint7;
    public Paint cyanFillBasePaint;
    public Paint goldFillPaint;

    /**
     * Creates and configures the paints used to draw the analyzer screens.
     */
    public final void initPaints() {
        // First chain: each paint below is derived from the one just built, so statement order
        // decides which paint feeds which, and moving a line changes the source of the next paint.
        labelPaint = new Paint();
        labelPaint.setColor(Color.rgb(97, 175, 186));
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // After each derive, the color and style are set explicitly, which fixes them whatever
        // derive returns.
        rssiValuePaint = Interpolator.derive(labelPaint, rssiSize);
        rssiValuePaint.setColor(Color.rgb(68, 210, 231));
        rssiValuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        avgPaint = Interpolator.derive(rssiValuePaint, rssiSize);
        avgPaint.setColor(Color.rgb(110, 200, 155));
        avgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        statsTextPaint = Interpolator.derive(avgPaint, statsSize);
        statsTextPaint.setColor(Color.rgb(100, 160, 180));
        statsTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        elapsedPaint = Interpolator.derive(statsTextPaint, statsSize);
        elapsedPaint.setColor(Color.rgb(140, 170, 140));
        elapsedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint = Interpolator.derive(elapsedPaint, statsSize);
        fillPaint.setColor(Color.rgb(210, 210, 210));
        // From here the chain uses the Style form of derive. borderPaint, barFillPaint, barPaintA
        // and barPaintC all end on the same opaque dark gray.
        borderPaint = Interpolator.derive(fillPaint, Paint.Style.FILL_AND_STROKE);
        borderPaint.setColor(Color.rgb(40, 40, 40));
        barFillPaint = Interpolator.derive(borderPaint, Paint.Style.FILL_AND_STROKE);
        barFillPaint.setColor(Color.rgb(40, 40, 40));
        barPaintA = Interpolator.derive(barFillPaint, Paint.Style.FILL_AND_STROKE);
        barPaintA.setColor(Color.rgb(40, 40, 40));
        barPaintC = Interpolator.derive(barPaintA, Paint.Style.FILL_AND_STROKE);
        barPaintC.setColor(Color.rgb(40, 40, 40));
        borderGrayPaint = Interpolator.derive(barPaintC, Paint.Style.FILL_AND_STROKE);
        // Color.argb takes alpha first, so 200 of 255 makes this border about 78 percent opaque;
        // lightStrokePaint's 50 is about 20 percent.
        borderGrayPaint.setColor(Color.argb(200, 150, 150, 155));
        borderGrayPaint.setStrokeWidth(1.0F);
        lightStrokePaint = Interpolator.derive(borderGrayPaint, Paint.Style.STROKE);
        lightStrokePaint.setColor(Color.argb(50, 150, 150, 155));
        lightStrokePaint.setStrokeWidth(3.0F);
        darkBorderStrokePaint = Interpolator.derive(lightStrokePaint, Paint.Style.STROKE);
        darkBorderStrokePaint.setColor(Color.argb(255, 50, 50, 50));
        // The width scales with pointCount and rounds up to a whole pixel. 320 * 3 / 160 gives 6,
        // and 100 gives 1.875, which is raised to 2.
        darkBorderStrokePaint.setStrokeWidth((int) Math.ceil(pointCount * 3F / 160F));
        // Starts from a fresh paint, not the chain, with width ceil(pointCount * 2 / 160);
        // pointCount 240 gives 3.
        blackStrokePaint = new Paint();
        blackStrokePaint.setColor(Color.argb(255, 0, 0, 0));
        blackStrokePaint.setStrokeWidth((int) Math.ceil(pointCount * 2.0F / 160F));
        // Second chain: each link is derived with ledgeGap, then given its own color and
        // FILL_AND_STROKE style.
        redFillPaint = new Paint();
        redFillPaint.setColor(Color.rgb(250, 125, 125));
        redFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        grayFillPaint2 = Interpolator.derive(redFillPaint, ledgeGap);
        grayFillPaint2.setColor(Color.rgb(150, 150, 150));
        grayFillPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        grayFillPaint3 = Interpolator.derive(grayFillPaint2, ledgeGap);
        grayFillPaint3.setColor(Color.rgb(150, 150, 150));
        grayFillPaint3.setStyle(Paint.Style.FILL_AND_STROKE);
        linkValuePaint = Interpolator.derive(grayFillPaint3, ledgeGap);
        linkValuePaint.setColor(Color.rgb(250, 225, 105));
        linkValuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        grayStrokeLowPaint = Interpolator.derive(linkValuePaint, ledgeGap);
        grayStrokeLowPaint.setColor(Color.rgb(150, 150, 150));
        grayStrokeLowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        ipValuePaint = Interpolator.derive(grayStrokeLowPaint, ledgeGap);
        ipValuePaint.setColor(Color.rgb(200, 200, 200));
        ipValuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        grayFillPaint4 = Interpolator.derive(ipValuePaint, ledgeGap);
        grayFillPaint4.setColor(Color.rgb(150, 150, 150));
        grayFillPaint4.setStyle(Paint.Style.FILL_AND_STROKE);
        freqPaint = Interpolator.derive(grayFillPaint4, ledgeGap);
        freqPaint.setColor(Color.rgb(150, 180, 150));
        freqPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        frequencyValuePaint = Interpolator.derive(freqPaint, ledgeGap);
        frequencyValuePaint.setColor(Color.rgb(120, 200, 120));
        frequencyValuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        channelPaint2 = Interpolator.derive(frequencyValuePaint, ledgeGap);
        channelPaint2.setColor(Color.rgb(150, 150, 150));
        channelPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        channelValuePaint2 = Interpolator.derive(channelPaint2, ledgeGap);
        channelValuePaint2.setColor(Color.rgb(250, 225, 125));
        channelValuePaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        // The chain ends on a nearly black green; darkGreenTextPaint branches from it with the
        // truncated dotRadius.
        darkGreenPaint = Interpolator.derive(channelValuePaint2, ledgeGap);
        darkGreenPaint.setColor(Color.argb(255, 0, 20, 0));
        darkGreenTextPaint = Interpolator.derive(darkGreenPaint, (int) dotRadius);
        darkGreenTextPaint.setColor(Color.argb(255, 0, 20, 0));
        darkGreenTextPaint.setTextSize((int) dotRadius * 0.9F);
        // A text scale x of 0.8 draws each glyph at 80 percent of its width without changing its
        // height.
        darkGreenTextPaint.setTextScaleX(0.8F);
        // Rotating 90 degrees about axis 1, the green axis, keeps green and turns red and blue
        // into each other. alphaFilterPaint then draws through that filter at alpha 100, about 39
        // percent opacity.
        ColorMatrix matrix = new ColorMatrix();
        // reset loads the identity matrix, so the rotation is the only transform it holds.
        matrix.reset();
        matrix.setRotate(1, 90.0F);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        alphaFilterPaint = new Paint();
        alphaFilterPaint.setColorFilter(filter);
        alphaFilterPaint.setAlpha(100);
        // Third chain: the first link is derived with the truncated gridTextSize, the gray,
        // translucent and blue stroke links with a Style.
        darkGreenBasePaint = new Paint();
        darkGreenBasePaint.setColor(Color.argb(255, 0, 20, 0));
        backgroundPaint = Interpolator.derive(darkGreenBasePaint, (int) gridTextSize);
        backgroundPaint.setColor(Color.argb(255, 0, 0, 0));
        backgroundPaint.setStrokeWidth(1.0F);
        grayAltStrokePaint = Interpolator.derive(backgroundPaint, Paint.Style.FILL_AND_STROKE);
        grayAltStrokePaint.setColor(Color.rgb(140, 140, 140));
        grayAltStrokePaint.setStrokeWidth(1.0F);
        translucentStrokePaint = Interpolator.derive(grayAltStrokePaint, Paint.Style.STROKE);
        translucentStrokePaint.setColor(Color.argb(120, 120, 140, 120));
        translucentStrokePaint.setStrokeWidth(3.0F);
        // Derived with STROKE but then set to FILL_AND_STROKE, so the explicit setStyle decides
        // its style.
        blueStrokeFillPaint = Interpolator.derive(translucentStrokePaint, Paint.Style.STROKE);
        blueStrokeFillPaint.setColor(Color.rgb(120, 145, 175));
        blueStrokeFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        blueTextLargePaint = Interpolator.derive(blueStrokeFillPaint, labelSize);
        blueTextLargePaint.setColor(Color.rgb(120, 145, 175));
        blueTextLargePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // At labelSize 20, blueTextLargePaint draws at 16 and cyanTextLargePaint at 30.
        blueTextLargePaint.setTextSize(labelSize * 0.8F);
        // A fresh paint is the source of the cyan text paint, so that paint is not derived from
        // the blue chain above.
        cyanFillPaint2 = new Paint();
        cyanFillPaint2.setColor(Color.rgb(68, 210, 231));
        cyanFillPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        cyanTextLargePaint = Interpolator.derive(cyanFillPaint2, labelSize);
        cyanTextLargePaint.setColor(Color.rgb(68, 210, 231));
        cyanTextLargePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cyanTextLargePaint.setTextSize(labelSize * 1.5F);
        // Grid, separator and border share one blue and a 1 pixel width and differ only in alpha:
        // 120, 60 and opaque.
        gridPaint = new Paint();
        gridPaint.setColor(Color.argb(120, 120, 140, 200));
        gridPaint.setStrokeWidth(1.0F);
        separatorPaint = Interpolator.derive(gridPaint, Paint.Style.STROKE);
        separatorPaint.setColor(Color.argb(60, 120, 140, 200));
        separatorPaint.setStrokeWidth(1.0F);
        borderPaint2 = Interpolator.derive(separatorPaint, Paint.Style.STROKE);
        borderPaint2.setColor(Color.rgb(120, 140, 200));
        borderPaint2.setStrokeWidth(1.0F);
        // An opaque white 2 pixel outline; seriesPaint2 below gets the same settings on a fresh
        // paint.
        seriesPaint = Interpolator.derive(borderPaint2, Paint.Style.STROKE);
        seriesPaint.setColor(Color.rgb(255, 255, 255));
        seriesPaint.setStyle(Paint.Style.STROKE);
        seriesPaint.setStrokeWidth(2.0F);
        // Roots the header chain, whose text sizes follow the label chain's 0.8 and 1.5 ratios, so
        // headerTextSize 20 gives 16 and 30.
        fadePaint = new Paint();
        fadePaint.setColor(Color.rgb(40, 40, 40));
        fadePaint.setStrokeWidth(1.0F);
        blueStrokePaint = Interpolator.derive(fadePaint, Paint.Style.STROKE);
        blueStrokePaint.setColor(Color.rgb(120, 145, 175));
        blueStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        blueTextMediumPaint = Interpolator.derive(blueStrokePaint, headerTextSize);
        blueTextMediumPaint.setColor(Color.rgb(120, 145, 175));
        blueTextMediumPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        blueTextMediumPaint.setTextSize(headerTextSize * 0.8F);
        cyanFillBasePaint = new Paint();
        cyanFillBasePaint.setColor(Color.rgb(68, 210, 231));
        cyanFillBasePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        accentTextPaint = Interpolator.derive(cyanFillBasePaint, headerTextSize);
        accentTextPaint.setColor(Color.rgb(68, 210, 231));
        accentTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        accentTextPaint.setTextSize(headerTextSize * 1.5F);
        seriesPaint2 = new Paint();
        seriesPaint2.setColor(Color.rgb(255, 255, 255));
        seriesPaint2.setStyle(Paint.Style.STROKE);
        seriesPaint2.setStrokeWidth(2.0F);
        // The icon chain repeats the blue and cyan colors but scales from iconSize.
        blueFillPaint = new Paint();
        blueFillPaint.setColor(Color.rgb(120, 145, 175));
        blueFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        channelPaint = Interpolator.derive(blueFillPaint, iconSize);
        channelPaint.setColor(Color.rgb(180, 180, 120));
        channelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        blueTextPaint = Interpolator.derive(channelPaint, iconSize);
        blueTextPaint.setColor(Color.rgb(120, 145, 175));
        blueTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        blueTextPaint.setTextSize(iconSize * 0.8F);
        cyanFillPaint = new Paint();
        cyanFillPaint.setColor(Color.rgb(68, 210, 231));
        cyanFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cyanTextPaint = Interpolator.derive(cyanFillPaint, iconSize);
        cyanTextPaint.setColor(Color.rgb(68, 210, 231));
        cyanTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cyanTextPaint.setTextSize(iconSize * 1.5F);
        titlePaint = new Paint();
        titlePaint.setColor(Color.rgb(226, 226, 39));
        titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // linePaint is derived from the yellow titlePaint, then set to a white 2 pixel STROKE, so
        // only the iconSize derive links the two.
        linePaint = Interpolator.derive(titlePaint, iconSize);
        linePaint.setColor(Color.rgb(255, 255, 255));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2.0F);
        ssidPaint = new Paint();
        ssidPaint.setColor(Color.rgb(255, 255, 255));
        ssidPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Uses iconSize itself, between blueTextPaint's 0.8 and cyanTextPaint's 1.5.
        ssidPaint.setTextSize(iconSize);
        // A new matrix rotates about axis 0, the red axis, so red is kept and green and blue turn
        // into each other; filteredPaint applies it at alpha 100, like alphaFilterPaint with its
        // green-axis turn.
        matrix = new ColorMatrix();
        matrix.reset();
        matrix.setRotate(0, 90.0F);
        filter = new ColorMatrixColorFilter(matrix);
        filteredPaint = new Paint();
        filteredPaint.setColorFilter(filter);
        filteredPaint.setAlpha(100);
        // Fourth chain, running to darkGreenStrokePaint: each link is derived with a Style and
        // sets its color and, for text, a size from halfTick, valueTextSize, unitTextSize,
        // checkTextSize, detailTextSize or detailUnitTextSize.
        labelTextPaint = new Paint();
        labelTextPaint.setColor(Color.argb(255, 222, 222, 222));
        labelTextPaint.setTextSize(halfTick);
        selectedTextPaint = Interpolator.derive(labelTextPaint, Paint.Style.FILL_AND_STROKE);
        selectedTextPaint.setColor(Color.argb(255, 78, 226, 239));
        selectedTextPaint.setTextSize(halfTick);
        barPaint = Interpolator.derive(selectedTextPaint, Paint.Style.FILL_AND_STROKE);
        // Alpha 235 leaves bars about 92 percent opaque.
        barPaint.setColor(Color.argb(235, 105, 185, 192));
        arrowPaint = Interpolator.derive(barPaint, Paint.Style.FILL_AND_STROKE);
        arrowPaint.setColor(Color.argb(255, 222, 222, 222));
        // Arrow glyphs use three quarters of halfTick, so 24 gives 18.
        arrowPaint.setTextSize(halfTick * 0.75F);
        arrowSelectedPaint = Interpolator.derive(arrowPaint, Paint.Style.STROKE);
        arrowSelectedPaint.setColor(Color.argb(255, 78, 226, 239));
        arrowSelectedPaint.setTextSize(halfTick * 0.75F);
        dividerPaint = Interpolator.derive(arrowSelectedPaint, Paint.Style.STROKE);
        dividerPaint.setColor(Color.argb(200, 50, 110, 120));
        dividerPaint.setStrokeWidth(1.0F);
        // Connected values pair a number paint at valueTextSize with a unit paint at unitTextSize
        // in the same green.
        connectedTextPaint = Interpolator.derive(dividerPaint, Paint.Style.STROKE);
        connectedTextPaint.setColor(Color.argb(255, 78, 226, 239));
        connectedTextPaint.setTextSize(valueTextSize);
        connectedDbmPaint = Interpolator.derive(connectedTextPaint, Paint.Style.FILL_AND_STROKE);
        connectedDbmPaint.setColor(Color.rgb(78, 170, 93));
        connectedDbmPaint.setTextSize(valueTextSize);
        connectedUnitPaint = Interpolator.derive(connectedDbmPaint, Paint.Style.FILL_AND_STROKE);
        connectedUnitPaint.setColor(Color.rgb(78, 170, 93));
        connectedUnitPaint.setTextSize(unitTextSize);
        grayLabelPaint = Interpolator.derive(connectedUnitPaint, Paint.Style.FILL_AND_STROKE);
        grayLabelPaint.setColor(Color.rgb(120, 120, 120));
        grayLabelPaint.setTextSize(valueTextSize);
        grayTextPaint = Interpolator.derive(grayLabelPaint, Paint.Style.FILL_AND_STROKE);
        grayTextPaint.setColor(Color.rgb(120, 120, 120));
        grayTextPaint.setTextSize(valueTextSize);
        grayTextSmallPaint = Interpolator.derive(grayTextPaint, Paint.Style.FILL_AND_STROKE);
        grayTextSmallPaint.setColor(Color.rgb(120, 120, 120));
        grayTextSmallPaint.setTextSize(unitTextSize);
        channelNumberPaint = Interpolator.derive(grayTextSmallPaint, Paint.Style.FILL_AND_STROKE);
        channelNumberPaint.setColor(Color.rgb(226, 226, 39));
        channelNumberPaint.setTextSize(valueTextSize);
        idleTextPaint = Interpolator.derive(channelNumberPaint, Paint.Style.FILL_AND_STROKE);
        // The channel-number yellow at alpha 50, about 20 percent opaque.
        idleTextPaint.setColor(Color.argb(50, 226, 226, 39));
        idleTextPaint.setTextSize(valueTextSize);
        yellowSmallTextPaint = Interpolator.derive(idleTextPaint, Paint.Style.FILL_AND_STROKE);
        yellowSmallTextPaint.setColor(Color.rgb(226, 226, 39));
        yellowSmallTextPaint.setTextSize(unitTextSize);
        // selectedBoxPaint and grayStrokeAltPaint are 2 pixel gray paints that differ only in
        // shade and in the Style passed to derive.
        selectedBoxPaint = Interpolator.derive(yellowSmallTextPaint, Paint.Style.FILL_AND_STROKE);
        selectedBoxPaint.setColor(Color.rgb(150, 150, 150));
        selectedBoxPaint.setStrokeWidth(2.0F);
        grayStrokeAltPaint = Interpolator.derive(selectedBoxPaint, Paint.Style.STROKE);
        grayStrokeAltPaint.setColor(Color.rgb(120, 120, 120));
        grayStrokeAltPaint.setStrokeWidth(2.0F);
        checkPaint = Interpolator.derive(grayStrokeAltPaint, Paint.Style.STROKE);
        checkPaint.setColor(Color.rgb(240, 240, 240));
        checkPaint.setTextSize(checkTextSize);
        // Derived with STROKE; the fills after it switch back to FILL_AND_STROKE.
        darkerGrayFillPaint = Interpolator.derive(checkPaint, Paint.Style.STROKE);
        darkerGrayFillPaint.setColor(Color.rgb(70, 70, 70));
        darkGrayFillPaint = Interpolator.derive(darkerGrayFillPaint, Paint.Style.FILL_AND_STROKE);
        darkGrayFillPaint.setColor(Color.rgb(90, 90, 90));
        barEndPaint = Interpolator.derive(darkGrayFillPaint, Paint.Style.FILL_AND_STROKE);
        barEndPaint.setColor(Color.rgb(80, 80, 80));
        // Detail rows pair a value paint at detailTextSize with a unit paint at
        // detailUnitTextSize: dbmValuePaint and dbmUnitPaint share a green, goldTextPaint2 and
        // goldTextPaint a gold, grayTextPaint4 and grayTextPaint3 a light gray.
        redTextPaint = Interpolator.derive(barEndPaint, Paint.Style.FILL_AND_STROKE);
        redTextPaint.setColor(Color.rgb(250, 125, 125));
        redTextPaint.setTextSize(detailTextSize);
        grayTextPaint2 = Interpolator.derive(redTextPaint, Paint.Style.FILL_AND_STROKE);
        grayTextPaint2.setColor(Color.argb(255, 160, 160, 160));
        grayTextPaint2.setTextSize(detailTextSize);
        greenTextPaint2 = Interpolator.derive(grayTextPaint2, Paint.Style.FILL_AND_STROKE);
        greenTextPaint2.setColor(Color.rgb(78, 170, 93));
        greenTextPaint2.setTextSize(detailTextSize);
        greenStatusPaint = Interpolator.derive(greenTextPaint2, Paint.Style.FILL_AND_STROKE);
        greenStatusPaint.setColor(Color.rgb(120, 200, 120));
        greenStatusPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The only size-based link in this chain passes detailUnitTextSize to derive, but the text
        // size is then set to detailTextSize, which is the size it draws at.
        channelValuePaint = Interpolator.derive(greenStatusPaint, detailUnitTextSize);
        channelValuePaint.setColor(Color.rgb(226, 226, 39));
        channelValuePaint.setTextSize(detailTextSize);
        channelLabelPaint = Interpolator.derive(channelValuePaint, Paint.Style.FILL_AND_STROKE);
        channelLabelPaint.setColor(Color.rgb(180, 180, 120));
        channelLabelPaint.setTextSize(detailTextSize);
        dbmValuePaint = Interpolator.derive(channelLabelPaint, Paint.Style.FILL_AND_STROKE);
        dbmValuePaint.setColor(Color.rgb(78, 170, 93));
        dbmValuePaint.setTextSize(detailTextSize);
        dbmUnitPaint = Interpolator.derive(dbmValuePaint, Paint.Style.FILL_AND_STROKE);
        dbmUnitPaint.setColor(Color.rgb(78, 170, 93));
        dbmUnitPaint.setTextSize(detailUnitTextSize);
        goldTextPaint2 = Interpolator.derive(dbmUnitPaint, Paint.Style.FILL_AND_STROKE);
        goldTextPaint2.setColor(Color.rgb(190, 165, 55));
        goldTextPaint2.setTextSize(detailTextSize);
        goldTextPaint = Interpolator.derive(goldTextPaint2, Paint.Style.FILL_AND_STROKE);
        goldTextPaint.setColor(Color.rgb(190, 165, 55));
        goldTextPaint.setTextSize(detailUnitTextSize);
        grayTextPaint4 = Interpolator.derive(goldTextPaint, Paint.Style.FILL_AND_STROKE);
        grayTextPaint4.setColor(Color.rgb(180, 180, 180));
        grayTextPaint4.setTextSize(detailTextSize);
        grayTextPaint3 = Interpolator.derive(grayTextPaint4, Paint.Style.FILL_AND_STROKE);
        grayTextPaint3.setColor(Color.rgb(180, 180, 180));
        grayTextPaint3.setTextSize(detailUnitTextSize);
        // Bar fills follow: empty gray, light gray, gold and two greens, with darkGreenStrokePaint
        // closing the chain on a pointCount-based width.
        emptyBarPaint = Interpolator.derive(grayTextPaint3, Paint.Style.FILL_AND_STROKE);
        emptyBarPaint.setColor(Color.rgb(110, 110, 110));
        grayFillPaint7 = Interpolator.derive(emptyBarPaint, Paint.Style.FILL_AND_STROKE);
        grayFillPaint7.setColor(Color.rgb(170, 170, 170));
        goldFillPaint = Interpolator.derive(grayFillPaint7, Paint.Style.FILL_AND_STROKE);
        goldFillPaint.setColor(Color.rgb(210, 175, 50));
        greenGlowPaint = Interpolator.derive(goldFillPaint, Paint.Style.FILL_AND_STROKE);
        greenGlowPaint.setColor(Color.rgb(100, 220, 100));
        darkGreenStrokePaint = Interpolator.derive(greenGlowPaint, Paint.Style.FILL_AND_STROKE);
        darkGreenStrokePaint.setColor(Color.rgb(70, 160, 70));
        darkGreenStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // ceil(pointCount * 2 / 240): 480 gives 4, 200 gives 1.67 rounded up to 2, and 0 gives 0,
        // which Android draws as a hairline.
        darkGreenStrokePaint.setStrokeWidth((int) Math.ceil(pointCount * 2.0F / 240F));
        // These three fresh paints use darkGreenStrokePaint's width formula, so all four signal
        // colors stroke at the same width.
        goodSignalPaint = new Paint();
        goodSignalPaint.setColor(Color.rgb(100, 200, 100));
        goodSignalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        goodSignalPaint.setStrokeWidth((int) Math.ceil(pointCount * 2.0F / 240F));
        goldStrokePaint = new Paint();
        goldStrokePaint.setColor(Color.rgb(210, 175, 50));
        goldStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        goldStrokePaint.setStrokeWidth((int) Math.ceil(pointCount * 2.0F / 240F));
        grayStrokePaint2 = new Paint();
        grayStrokePaint2.setColor(Color.rgb(170, 170, 170));
        grayStrokePaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        grayStrokePaint2.setStrokeWidth((int) Math.ceil(pointCount * 2.0F / 240F));
        // Last chain: near black roots pure black, a 2 pixel dark outline, a blue highlight and
        // the dark blue barPaintB.
        blackFillPaint4 = new Paint();
        blackFillPaint4.setColor(Color.rgb(10, 10, 10));
        blackFillPaint3 = Interpolator.derive(blackFillPaint4, Paint.Style.FILL_AND_STROKE);
        blackFillPaint3.setColor(Color.rgb(0, 0, 0));
        darkOutlinePaint = Interpolator.derive(blackFillPaint3, Paint.Style.FILL_AND_STROKE);
        darkOutlinePaint.setColor(Color.rgb(40, 40, 40));
        darkOutlinePaint.setStrokeWidth(2.0F);
        highlightPaint = Interpolator.derive(darkOutlinePaint, Paint.Style.FILL_AND_STROKE);
        highlightPaint.setColor(Color.rgb(40, 140, 180));
        barPaintB = Interpolator.derive(highlightPaint, Paint.Style.FILL_AND_STROKE);
        barPaintB.setColor(Color.rgb(50, 60, 80));
        barPaintB.setStyle(Paint.Style.FILL_AND_STROKE);
        // The red-axis matrix is reset and rotated again, giving filteredPaint2 the same transform
        // as filteredPaint but at full alpha.
        matrix.reset();
        matrix.setRotate(0, 90.0F);
        filter = new ColorMatrixColorFilter(matrix);
        filteredPaint2 = new Paint();
        filteredPaint2.setColorFilter(filter);
        // Saturation 0 turns each color into its gray level; mutedAlphaPaint draws that grayscale
        // at alpha 100, about 39 percent opacity.
        matrix.reset();
        matrix.setSaturation(0.0F);
        filter = new ColorMatrixColorFilter(matrix);
        mutedAlphaPaint = new Paint();
        mutedAlphaPaint.setColorFilter(filter);
        mutedAlphaPaint.setAlpha(100);
        // The drawing code reads some of these paints under other names.
        rssiLabelPaint = labelPaint;
        averageLabelPaint = avgPaint;
        minMaxPaint = statsTextPaint;
        durationPaint = elapsedPaint;
        listPanelPaint = barPaintA;
        graphPanelPaint = barPaintC;
        barOutlinePaint = borderGrayPaint;
        framePaint = lightStrokePaint;
        infoLabelPaint = grayFillPaint2;
        unitPaint = grayFillPaint3;
        linkSpeedValuePaint = linkValuePaint;
        ipLabelPaint = grayStrokeLowPaint;
        frequencyLabelPaint = grayFillPaint4;
        ghostNeedlePaint = alphaFilterPaint;
        scrollbarTrackPaint = grayAltStrokePaint;
        scrollbarThumbPaint = translucentStrokePaint;
        barFillPaint2 = darkerGrayFillPaint;
        weakValuePaint = grayTextPaint4;
        grayStrokePaint = grayStrokePaint2;
        channelPanelPaint = barPaintB;
    }

/*
 * Shows an info dialog with tappable links and a bundled HTML guide, and turns touches into menu
 * choices. Touches right of sliderLeft pick the active group by row, counted up from bottomY2.
 * Touches left of it pick one of two options in the active group's list, which toggles a scale
 * flag. The layout fields must hold the menu's current geometry before handleMenuTouch runs.
 */
	public float controlX;
	public float group0ItemHeight;
	public float controlTopY;
	public float controlWidth;
	public float group1Left;
	public float group1ItemHeight;
	public float group1Top;
	public float markerX;
	public float group1Width;
	public float markerY;
	public float sliderLeft;
	public int menuRowHeight;
	public float bottomY2;

	public void showInfoDialog ()
	{
		AlertDialog.Builder mb = new AlertDialog.Builder (this);
		LinearLayout G = new LinearLayout (this);
		TextView title = new TextView (this);
		TextView TextP0 = new TextView (this);

		G.setOrientation (LinearLayout.VERTICAL);

		LinearLayout H = new LinearLayout (this);
		H.setOrientation (LinearLayout.HORIZONTAL);

		title.setText ("Info");
		title.setTextSize (20);
		title.setPadding (4,0,4,2);
		H.addView (title);

		TextView Mg = new TextView (this);
		Mg.setText ("    Tap here for more apps from Sample Studio");
		Mg.setTextColor (Color.rgb (2,150,250));
		Mg.setTextSize (12);
		Mg.setPadding (4,0,4,8);
		H.addView (Mg);

		Mg.setOnClickListener(new MoreAppsClickListener(this));

		G.addView (H);

		TextView Mp = new TextView (this);
		Mp.setText ("Tap here for Privacy Policy");
		Mp.setTextColor (Color.rgb (82,180,250));
		Mp.setTextSize (12);
		Mp.setPadding (4,8,4,8);
		Mp.setOnClickListener(new PrivacyClickListener(this));
		G.addView (Mp);

		TextP0.setText ("A brief guide to this app follows:");
		TextP0.setTextSize (12);
		TextP0.setPadding (4,2,4,8);

		WebView webView = new WebView(this);
		G.addView (TextP0);
		G.addView (webView);
		// The guide page is loaded from the app's own assets into a WebView that sits below the
		// intro text.
		webView.loadUrl("file:///android_asset/index_wifi.html");

		mb.setView (G);
		AlertDialog m = mb.create ();
		m.show ();
	}

	//handles a touch on the menu area; action 0 is a press
	public final void handleMenuTouch (float X, float Y, int action)
	{
		boolean consumed = false;

		// Only gestures longer than 50 are read as menu taps; shorter ones go straight to the
		// unconsumed-press check below.
		if (gestureLength > 50)
		{
			if (X <= sliderLeft)
			{
				//option list of the first menu group
				if (activeGroup == 0
				&&			X >  controlX
				&&			X < (controlX + controlWidth)
				&&			Y >  controlTopY
				&&			Y < (controlTopY + 2 * group0ItemHeight))
				{
					consumed = true;
					// The bounds check keeps Y within two rows, so n is 0 or 1; for example,
					// controlTopY 100, row height 40 and Y 150 give floor(50/40) = 1, so autoscale
					// becomes false.
					int n = (int) Math.floor ((Y - controlTopY) / group0ItemHeight);

					if (n >= 0
					&&  n < 2
					&&  n != group0Index)
					{
						group0Index = n;

						if (group0Index == 0) { autoscale = true; }
						if (group0Index == 1) { autoscale = false;}
					}
				}

				//option list of the second menu group
				if (activeGroup == 1
				&&			X >  group1Left
				&&			X < (group1Left + group1Width)
				&&			Y >  group1Top
				&&			Y < (group1Top + 2 * group1ItemHeight))
				{
					consumed = true;
					int n = (int) Math.floor ((Y - group1Top) / group1ItemHeight);

					if (n >= 0
					&&  n < 2
					&&  n != group1Index)
					{
						group1Index = n;

						// This group sets showLabels, a field separate from autoscale above.
						if (group1Index == 0) { showLabels = true; }
						if (group1Index == 1) { showLabels = false;}
					}
				}
			}
			else
			if (X > sliderLeft
			&&			Y < bottomY2)
			{
				//menu rows counted upwards from the bottom edge
				consumed = true;
				// Rows count upward: with bottomY2 500 and row height 60, Y 470 gives n = 1, Y 420
				// gives n = 0, and Y 350 gives n = -1, which closes the groups and, on a press,
				// clears filterEnabled.
				int n = 1 - (int) Math.floor ((bottomY2 - Y) / menuRowHeight);

				if (n < 0
				&&		action == 0)
					filterEnabled = false;

				if (n < 0
				||  n >= 2)
					activeGroup = -1;
				else
					activeGroup = n;
			}
		}

		// A press that hit no menu target also clears filterEnabled.
		if (!consumed
		&&		action == 0)
		{
			filterEnabled = false;
		}
	}

	@Override
	public void onBackPressed ()
	{
		// Back opens StartActivity instead of the default handling, so this activity is not
		// finished here.
		startActivity (new Intent (this, StartActivity.class));
	}

/*
 * Turns raw touch input into state changes for a four-tab screen whose drawing and timing code
 * reads the public fields below. Every event first refreshes the tracked fingers on the active
 * playfield (tabs 0 to 2). It then dispatches on the masked action: presses hit-test the buttons
 * and start drags, moves and lifts feed the per-tab handlers and the scroll offsets, and extra
 * fingers can join a two-finger gesture. Button geometry, scale and offset values are read here
 * but must be filled in elsewhere before touches arrive. All state lives in fields shared between
 * this handler and the rest of the activity.
 */
/*
 * Registered as the touch listener of its views. Because onTouch always returns true, it receives
 * the whole gesture from press to lift for any view it listens to.
 */
    /**
     * Each button is a rectangle: X and Y are its top-left corner and Width and Height its size,
     * all in view pixels. A hit needs strictly greater-than and less-than comparisons, so a touch
     * exactly on an edge misses the button.
     */
    public float tab2ButtonHeight;
    /**
     * Time of the current history tap, from System.currentTimeMillis(). It is compared with
     * lastTapTime against doubleTapWindow.
     */
    public long currentTapTime;
    public float tab2ButtonX;
    public float tab2ButtonY;
    public float tab2ButtonWidth;
    public float resetButtonHeight;
    public float resetButtonX;
    public float resetButtonY;
    public float resetButtonWidth;
    public float playfield1Height;
    public float tab3ButtonHeight;
    public float playfield1X;
    public float tab3ButtonX;
    public float tab3ButtonY;
    public float tab3ButtonWidth;
    public float graphHeight;
    public float graphX;
    /**
     * Y of the first finger when it went down. dragY then follows that finger on later events.
     *
     * drawSignalGraph treats firstTouchY and secondTouchY as where the fingers went down, and dragY and
     * secondDragY as where they are now.
     */
    public float firstTouchY;
    /**
     * Latest Y of the finger with pointerMode 1. The pre-dispatch loop refreshes it on every event
     * while that finger stays inside the active playfield.
     */
    public float dragY;
    public float playfield1Y;
    /**
     * Y where the second finger landed. secondDragY tracks its current Y.
     */
    public float secondTouchY;
    public float playfield1Width;
    public float secondDragY;
    public float tab0ButtonHeight;
    /**
     * historyLeft, historyTop, historyRight and historyBottom bound the tab 3 history list as
     * absolute edges, not as a size.
     */
    public float historyBottom;
    public float tab0ButtonX;
    public float graphWidth;
    public float tab0ButtonY;
    public float historyLeft;
    public float tab0ButtonWidth;
    public float historyRight;
    public float timerButtonHeight;
    public float historyTop;
    public float timerButtonX;
    public float playfield0Height;
    public float timerButtonY;
    public float playfield0X;
    public float timerButtonWidth;
    public float playfield0Y;
    public float playfield0Width;
    public float infoButtonX;
    public float listRowHeight;
    public float infoButtonY;
    /**
     * Current list scroll in pixels, always clamped to the range 0 to listMaxScroll when this
     * handler writes it.
     */
    public float listScroll;
    public float menuButtonHeight;
    public float menuButtonX;
    public float menuButtonY;
    public float menuButtonWidth;
    /**
     * listTouchStartTime, listTouchStartX, listTouchStartY and listScrollStart snapshot a list
     * drag. On lift they decide whether the drag counts as a short tap.
     */
    public long listTouchStartTime;
    public float listScrollStart;
    public float listTouchStartX;
    public float listTouchStartY;
    public long lastTapTime;
    public float tab1ButtonHeight;
    public float tab1ButtonX;
    public float historyRowHeight;
    public float toggleColumnX;
    public float tab1ButtonY;
    public float tab1ButtonWidth;
    public float actionButtonHeight;
    /**
     * Current history scroll in pixels. Like listScroll, it is clamped to the range 0 to
     * historyMaxScroll.
     */
    public float historyScroll;
    public float actionButtonX;
    public float actionButtonY;
    public float actionButtonWidth;
    /**
     * Cleared by every tab switch and never read in this handler.
     */
    public boolean dragActive;
    public float historyScrollStart;
    public long startTime;
    public float historyTouchStartY;
    public boolean loaded;
    public boolean historyDragging;
    public float historyMaxScroll;
    public boolean listDragging;
    public float listMaxScroll;
    public boolean vibrationEnabled;
    public float playbackRate = 1.0f;
    public boolean soundEnabled;
    public int vibrationDuration = 20;
    public boolean vibratorAvailable;

    // Routes touches to the tab playfields, the buttons and the scrolling lists.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x;
        float y;
        // Until both flags are true, touches are swallowed: only the delay and the true return
        // below still happen.
        if (this.initialized && this.labelsEnabled) {
            if (this.keepScreenPending) {
                if (this.keepScreenOn) {
                    // Applies or removes FLAG_KEEP_SCREEN_ON according to keepScreenOn. This is done
                    // here, on the UI thread, because the window can only be changed there.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                this.keepScreenPending = false;
            }
            // Latches running to true once, on the first touch after adsEnabled and drawGrid are
            // both set.
            if (this.adsEnabled && this.drawGrid && !this.running) {
                this.running = true;
            }
            // The masked action gives the gesture phase without the pointer index bits.
            // getActionIndex tells which finger a pointer-down or pointer-up is about.
            int action = event.getActionMasked();
            int index = event.getActionIndex();
            int pointerCount = event.getPointerCount();
            int id = event.getPointerId(index);
            // Caps the count at 20 so p never runs past the 20 pointer slots.
            if (pointerCount > 20) {
                pointerCount = 20;
            }
            // Refreshes dragY and secondDragY for every tracked finger before the action is
            // handled. If a finger moves onto or past the edge of the active playfield, the whole
            // gesture ends: every slot marked inside is released and activePointers drops to 0.
            for (int p = 0; p < pointerCount; p++) {
                if (this.pointerDown[p]) {
                    x = event.getX(this.pointerIndex[p]);
                    y = event.getY(this.pointerIndex[p]);
                    switch (this.currentTab) {
                        case 0:
                            if (this.pointerInside[p]) {
                                if (y <= this.playfield0Y || y >= this.playfield0Y + this.playfield0Height || x <= this.playfield0X || x >= this.playfield0X + this.playfield0Width) {
                                    this.pointerDown[p] = false;
                                    this.activePointers = 0;
                                    for (int k = 0; k < 20; k++) {
                                        if (this.pointerDown[k] && this.pointerInside[k]) {
                                            this.pointerDown[k] = false;
                                        }
                                    }
                                    break;
                                } else if (this.pointerMode[p] == 1) {
                                    this.dragY = y;
                                    break;
                                } else {
                                    this.secondDragY = y;
                                    break;
                                }
                            }
                            break;
                        // Same rule for the tab 1 playfield rectangle.
                        case 1:
                            if (this.pointerInside[p]) {
                                if (y <= this.playfield1Y || y >= this.playfield1Y + this.playfield1Height || x <= this.playfield1X || x >= this.playfield1X + this.playfield1Width) {
                                    this.pointerDown[p] = false;
                                    this.activePointers = 0;
                                    for (int k2 = 0; k2 < 20; k2++) {
                                        if (this.pointerDown[k2] && this.pointerInside[k2]) {
                                            this.pointerDown[k2] = false;
                                        }
                                    }
                                    break;
                                } else if (this.pointerMode[p] == 1) {
                                    this.dragY = y;
                                    break;
                                } else {
                                    this.secondDragY = y;
                                    break;
                                }
                            }
                            break;
                        // Tab 2 uses the graph rectangle as its playfield.
                        case 2:
                            if (this.pointerInside[p]) {
                                if (y <= this.graphTop || y >= this.graphTop + this.graphHeight || x <= this.graphX || x >= this.graphX + this.graphWidth) {
                                    this.pointerDown[p] = false;
                                    this.activePointers = 0;
                                    for (int k3 = 0; k3 < 20; k3++) {
                                        if (this.pointerDown[k3] && this.pointerInside[k3]) {
                                            this.pointerDown[k3] = false;
                                        }
                                    }
                                    break;
                                } else if (this.pointerMode[p] == 1) {
                                    this.dragY = y;
                                    break;
                                } else {
                                    this.secondDragY = y;
                                    break;
                                }
                            }
                            break;
                    }
                }
            }
            switch (action) {
                // ACTION_DOWN, the first finger of a gesture. The checks below are not exclusive,
                // so one press can both start a playfield drag and hit a button that overlaps it.
                case MotionEvent.ACTION_DOWN:
                    x = event.getX(index);
                    y = event.getY(index);
                    // A press inside the tab 0 playfield starts a one-finger gesture in mode 1. It
                    // snapshots scale and offset so later movement can be applied relative to this
                    // start.
                    if (this.currentTab == 0 && y > this.playfield0Y && y < this.playfield0Y + this.playfield0Height && x > this.playfield0X && x < this.playfield0X + this.playfield0Width) {
                        this.pointerDown[id] = true;
                        this.pointerInside[id] = true;
                        this.activePointers = 1;
                        this.pointerMode[id] = this.activePointers;
                        this.firstTouchY = y;
                        this.dragY = y;
                        this.baseMaxValue = this.maxValue;
                        this.baseValue = this.dangerLevel;
                    }
                    if (this.currentTab == 1 && y > this.playfield1Y && y < this.playfield1Y + this.playfield1Height && x > this.playfield1X && x < this.playfield1X + this.playfield1Width) {
                        this.pointerDown[id] = true;
                        this.pointerInside[id] = true;
                        this.activePointers = 1;
                        this.pointerMode[id] = this.activePointers;
                        this.firstTouchY = y;
                        this.dragY = y;
                        this.currentTop = this.maxDbm;
                        this.currentBottom = this.minDbm;
                    }
                    if (this.currentTab == 2 && y > this.graphTop && y < this.graphTop + this.graphHeight && x > this.graphX && x < this.graphX + this.graphWidth) {
                        this.pointerDown[id] = true;
                        this.pointerInside[id] = true;
                        this.activePointers = 1;
                        this.pointerMode[id] = this.activePointers;
                        this.firstTouchY = y;
                        this.dragY = y;
                        this.prevMaxDbm = this.maxDbm2;
                        this.prevFloorLevel = this.floorLevel;
                    }
                    // The timer button toggles pause. For example, pausing at 10,000 ms and
                    // resuming at 13,500 ms adds 3,500 to elapsedTime.
                    if (x > this.timerButtonX && x < this.timerButtonX + this.timerButtonWidth && y > this.timerButtonY && y < this.timerButtonY + this.timerButtonHeight) {
                        if (this.clickSoundId != 0 && this.soundEnabled) {
                            this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                        }
                        if (this.vibrationEnabled && this.vibratorAvailable) {
                            this.vibrator.vibrate(this.vibrationDuration);
                        }
                        if (this.paused) {
                            this.paused = false;
                            this.elapsedTime += System.currentTimeMillis() - this.lastScanTime;
                        } else {
                            this.paused = true;
                            this.lastScanTime = System.currentTimeMillis();
                        }
                    }
                    // The reset button plays the click feedback and then opens the info dialog.
                    if (x > this.resetButtonX && x < this.resetButtonX + this.resetButtonWidth && y > this.resetButtonY && y < this.resetButtonY + this.resetButtonHeight) {
                        if (this.clickSoundId != 0 && this.soundEnabled) {
                            this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                        }
                        if (this.vibrationEnabled && this.vibratorAvailable) {
                            this.vibrator.vibrate(this.vibrationDuration);
                        }
                        showInfoDialog();
                    }
                    if (x > this.infoButtonX && x < this.infoButtonX + this.infoButtonWidth && y > this.infoButtonY && y < this.infoButtonY + this.infoButtonHeight) {
                        if (this.clickSoundId != 0 && this.soundEnabled) {
                            this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                        }
                        if (this.vibrationEnabled && this.vibratorAvailable) {
                            this.vibrator.vibrate(this.vibrationDuration);
                        }
                    }
                    // A tab button drops every tracked finger and drag before it switches. This
                    // stops a gesture begun on one tab from running on the next.
                    if (x > this.tab0ButtonX && x < this.tab0ButtonX + this.tab0ButtonWidth && y > this.tab0ButtonY && y < this.tab0ButtonY + this.tab0ButtonHeight) {
                        this.activePointers = 0;
                        for (int k4 = 0; k4 < 20; k4++) {
                            this.pointerDown[k4] = false;
                        }
                        this.dragActive = false;
                        this.listDragging = false;
                        this.historyDragging = false;
                        this.currentTab = 0;
                        if (this.clickSoundId != 0 && this.soundEnabled) {
                            this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                        }
                        if (this.vibrationEnabled && this.vibratorAvailable) {
                            this.vibrator.vibrate(this.vibrationDuration);
                        }
                    }
                    if (x > this.tab1ButtonX && x < this.tab1ButtonX + this.tab1ButtonWidth && y > this.tab1ButtonY && y < this.tab1ButtonY + this.tab1ButtonHeight) {
                        this.activePointers = 0;
                        for (int k5 = 0; k5 < 20; k5++) {
                            this.pointerDown[k5] = false;
                        }
                        this.listDragging = false;
                        this.dragActive = false;
                        this.historyDragging = false;
                        this.currentTab = 1;
                        if (this.clickSoundId != 0 && this.soundEnabled) {
                            this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                        }
                        if (this.vibrationEnabled && this.vibratorAvailable) {
                            this.vibrator.vibrate(this.vibrationDuration);
                        }
                    }
                    // Tab 2 clears the playfield and history drags but leaves listDragging as it
                    // is.
                    if (x > this.tab2ButtonX && x < this.tab2ButtonX + this.tab2ButtonWidth && y > this.tab2ButtonY && y < this.tab2ButtonY + this.tab2ButtonHeight) {
                        this.activePointers = 0;
                        for (int k6 = 0; k6 < 20; k6++) {
                            this.pointerDown[k6] = false;
                        }
                        this.dragActive = false;
                        this.historyDragging = false;
                        this.currentTab = 2;
                        if (this.clickSoundId != 0 && this.soundEnabled) {
                            this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                        }
                        if (this.vibrationEnabled && this.vibratorAvailable) {
                            this.vibrator.vibrate(this.vibrationDuration);
                        }
                    }
                    // Tab 3 clears only the playfield pointers and dragActive.
                    if (x > this.tab3ButtonX && x < this.tab3ButtonX + this.tab3ButtonWidth && y > this.tab3ButtonY && y < this.tab3ButtonY + this.tab3ButtonHeight) {
                        this.activePointers = 0;
                        for (int k7 = 0; k7 < 20; k7++) {
                            this.pointerDown[k7] = false;
                        }
                        this.dragActive = false;
                        this.currentTab = 3;
                        if (this.clickSoundId != 0 && this.soundEnabled) {
                            this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                        }
                        if (this.vibrationEnabled && this.vibratorAvailable) {
                            this.vibrator.vibrate(this.vibrationDuration);
                        }
                    }
                    // The action button and the menu respond only on tab 0.
                    if (this.currentTab == 0) {
                        // The action button fires once. Clearing actionAvailable makes later taps
                        // miss until other code sets it again.
                        if (x > this.actionButtonX && x < this.actionButtonX + this.actionButtonWidth && y > this.actionButtonY && y < this.actionButtonY + this.actionButtonHeight && this.actionAvailable) {
                            if (this.clickSoundId != 0 && this.soundEnabled) {
                                this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                            }
                            if (this.vibrationEnabled && this.vibratorAvailable) {
                                this.vibrator.vibrate(this.vibrationDuration);
                            }
                            this.actionAvailable = false;
                        }
                        if (this.altTouchFlag) {
                            // A tap on the menu button closes the open menu, any other tap goes to the menu
                            if (x > this.menuButtonX && x < this.menuButtonX + this.menuButtonWidth && y > this.menuButtonY && y < this.menuButtonY + this.menuButtonHeight) {
                                this.altTouchFlag = false;
                                if (this.clickSoundId != 0 && this.soundEnabled) {
                                    this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                                }
                                if (this.vibrationEnabled && this.vibratorAvailable) {
                                    this.vibrator.vibrate(this.vibrationDuration);
                                }
                            } else {
                                onChannelMenuTouch(x, y, 0);
                            }
                        } else if (this.channelTwoLevel < 1.0f && x > this.menuButtonX && x < this.menuButtonX + this.menuButtonWidth && y > this.menuButtonY && y < this.menuButtonY + this.menuButtonHeight) {
                            this.focusedChannel = -1;
                            if (this.menuSetting == 0) {
                                this.focusedChannel = 2;
                            }
                            if (this.menuSetting == 1) {
                                this.focusedChannel = 1;
                            }
                            if (this.menuSetting == 2) {
                                this.focusedChannel = 0;
                            }
                            if (this.altFlag) {
                                this.altModeIndex = 0;
                            } else {
                                this.altModeIndex = 1;
                            }
                            this.channelTwoMenuIndex = -1;
                            this.altTouchFlag = true;
                            if (this.clickSoundId != 0 && this.soundEnabled) {
                                this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                            }
                            if (this.vibrationEnabled && this.vibratorAvailable) {
                                this.vibrator.vibrate(this.vibrationDuration);
                            }
                        }
                    }
                    // On tabs 1 and 2 the signal button opens and closes the tab's menu, as the menu
                    // button does on tab 0; while a menu is open, other presses go to it.
                    boolean signalButtonHit = x > this.signalButtonLeft && x < this.signalButtonLeft + this.signalButtonWidth && y > this.signalButtonTop && y < this.signalButtonTop + this.signalButtonHeight;
                    if (this.currentTab == 1) {
                        if (this.filterEnabled && !signalButtonHit) {
                            handleMenuTouch(x, y, 0);
                        } else if (signalButtonHit && (this.filterEnabled || this.gestureLength < 1.0f)) {
                            this.group0Index = this.autoscale ? 0 : 1;
                            this.group1Index = this.showLabels ? 0 : 1;
                            this.activeGroup = -1;
                            this.filterEnabled = !this.filterEnabled;
                            if (this.clickSoundId != 0 && this.soundEnabled) {
                                this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                            }
                            if (this.vibrationEnabled && this.vibratorAvailable) {
                                this.vibrator.vibrate(this.vibrationDuration);
                            }
                        }
                    }
                    if (this.currentTab == 2) {
                        if (this.animating && !signalButtonHit) {
                            onSignalMenuTouch(x, y, 0);
                        } else if (signalButtonHit && (this.animating || this.animationProgress < 1.0f)) {
                            this.gearIndex = 2 - this.barWidth2;
                            this.autoscaleOptionIndex = this.autoscaleEnabled ? 0 : 1;
                            this.channelOneMenuIndex = -1;
                            this.animating = !this.animating;
                            if (this.clickSoundId != 0 && this.soundEnabled) {
                                this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                            }
                            if (this.vibrationEnabled && this.vibratorAvailable) {
                                this.vibrator.vibrate(this.vibrationDuration);
                            }
                        }
                    }
                    // A press in the tab 1 or tab 2 checkbox list starts a list drag, as the tab 3
                    // history drag below does.
                    if ((this.currentTab == 1 && x > this.firstListLeft && x < this.firstListRight && y > this.firstListTop && y < this.firstListBottom) || (this.currentTab == 2 && x > this.secondListLeft && x < this.secondListRight && y > this.secondListTop && y < this.secondListBottom)) {
                        this.listTouchStartX = x;
                        this.listTouchStartY = y;
                        this.listTouchStartTime = System.currentTimeMillis();
                        this.listScrollStart = this.listScroll;
                        this.listDragging = true;
                    }
                    // A press in the tab 3 history area starts a scroll drag and finds the row
                    // under the finger. For example, with historyTop 200, scroll 150, row height
                    // 50 and y 330, (330 - 200 + 150) / 50 = 5.6, which floors to row 5.
                    if (this.currentTab == 3 && x > this.historyLeft && x < this.historyRight && y > this.historyTop && y < this.historyBottom) {
                        this.historyTouchStartY = y;
                        this.historyScrollStart = this.historyScroll;
                        this.historyDragging = true;
                        int tappedRow = (int) Math.floor((y - this.historyTop + this.historyScrollStart) / this.historyRowHeight);
                        if (tappedRow >= 0 && tappedRow < this.networkCount) {
                            this.currentTapTime = System.currentTimeMillis();
                            if (this.currentTapTime - this.lastTapTime < this.doubleTapWindow) {
                                float tolerance = this.historyRowHeight * 0.5f;
                                if (Math.abs(x - this.lastTouchX) < tolerance) {
                                    Math.abs(y - this.lastTouchY);
                                }
                            }
                            // Records this tap's position and time whether or not it fell inside
                            // the double-tap window. The next tap is always compared with the
                            // latest one.
                            this.lastTouchX = x;
                            this.lastTouchY = y;
                            this.lastTapTime = this.currentTapTime;
                        }
                    }
                    break;
                // ACTION_UP, the last finger lifting. The open tab handler gets phase code 2 to
                // finish its gesture.
                case MotionEvent.ACTION_UP:
                    x = event.getX(index);
                    y = event.getY(index);
                    if (this.currentTab == 0 && this.altTouchFlag) {
                        onChannelMenuTouch(x, y, 2);
                    }
                    if (this.currentTab == 1 && this.filterEnabled) {
                        handleMenuTouch(x, y, 2);
                    }
                    if (this.currentTab == 2 && this.animating) {
                        onSignalMenuTouch(x, y, 2);
                    }
                    // Lifting a finger that belonged to the playfield gesture releases every
                    // finger in that gesture, not only this one.
                    if (this.pointerDown[id]) {
                        if (this.pointerInside[id]) {
                            this.activePointers = 0;
                            for (int k73 = 0; k73 < 20; k73++) {
                                if (this.pointerDown[k73] && this.pointerInside[k73]) {
                                    this.pointerDown[k73] = false;
                                }
                            }
                        }
                        this.pointerDown[id] = false;
                    }
                    if (this.listDragging) {
                        // The final scroll is the start scroll minus the finger travel, clamped to
                        // the range. For example, start 100 and travel 30 give 70, while travel
                        // -500 gives 600, which is cut to listMaxScroll.
                        float delta = y - this.listTouchStartY;
                        float newScroll = (this.listScrollStart - delta) > this.listMaxScroll ? this.listMaxScroll : this.listScrollStart - delta;
                        this.listScroll = newScroll < 0.0f ? 0.0f : newScroll;
                        this.listDragging = false;
                        // A short tap in the toggle column flips the state of the tapped row
                        if (this.listTouchStartX > this.toggleColumnX && x > this.toggleColumnX && System.currentTimeMillis() - this.listTouchStartTime < 3000L && Math.abs(delta) < 1.5f * this.listRowHeight) {
                            // Maps the lift point to a row using the new scroll. For example,
                            // scroll 120, y 400, list top 300 and row height 40 give (120 + 400 -
                            // 300) / 40 = 5.5, which is row 5.
                            int rowIndex = (int) Math.floor((this.listScroll + y - this.firstListTop) / this.listRowHeight);
                            if (rowIndex >= 0 && rowIndex < this.networkCount) {
                                this.cellStates[rowIndex] = !this.cellStates[rowIndex];
                                if (this.clickSoundId != 0 && this.soundEnabled) {
                                    this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                                }
                                if (this.vibrationEnabled && this.vibratorAvailable) {
                                    this.vibrator.vibrate(this.vibrationDuration);
                                }
                            }
                        }
                    }
                    if (this.historyDragging) {
                        // Same clamped arithmetic as the list: the history scroll ends at its
                        // start value minus the vertical travel, between 0 and historyMaxScroll.
                        float gap = y - this.historyTouchStartY;
                        float newScroll = (this.historyScrollStart - gap) > this.historyMaxScroll ? this.historyMaxScroll : this.historyScrollStart - gap;
                        this.historyScroll = newScroll < 0.0f ? 0.0f : newScroll;
                        this.historyDragging = false;
                        break;
                    }
                    break;
                // ACTION_MOVE. Handlers get phase code 1, and open list or history drags follow
                // the finger with the same clamping used on lift.
                case MotionEvent.ACTION_MOVE:
                    x = event.getX(index);
                    y = event.getY(index);
                    if (this.currentTab == 0 && this.altTouchFlag) {
                        onChannelMenuTouch(x, y, 1);
                    }
                    if (this.currentTab == 1 && this.filterEnabled) {
                        handleMenuTouch(x, y, 1);
                    }
                    if (this.currentTab == 2 && this.animating) {
                        onSignalMenuTouch(x, y, 1);
                    }
                    if (this.listDragging) {
                        float amount = y - this.listTouchStartY;
                        float newScroll = (this.listScrollStart - amount) > this.listMaxScroll ? this.listMaxScroll : this.listScrollStart - amount;
                        this.listScroll = newScroll < 0.0f ? 0.0f : newScroll;
                    }
                    if (this.historyDragging) {
                        float dy = y - this.historyTouchStartY;
                        float newScroll = (this.historyScrollStart - dy) > this.historyMaxScroll ? this.historyMaxScroll : this.historyScrollStart - dy;
                        this.historyScroll = newScroll < 0.0f ? 0.0f : newScroll;
                        break;
                    }
                    break;
                // ACTION_CANCEL. Besides releasing the playfield fingers it also ends scrolling,
                // the panel animation and the open menu, so no stale state survives a
                // system-cancelled gesture.
                case MotionEvent.ACTION_CANCEL:
                    if (this.pointerDown[id]) {
                        if (this.pointerInside[id]) {
                            this.activePointers = 0;
                            for (int k72 = 0; k72 < 20; k72++) {
                                if (this.pointerDown[k72] && this.pointerInside[k72]) {
                                    this.pointerDown[k72] = false;
                                }
                            }
                        }
                        this.pointerDown[id] = false;
                    }
                    this.listDragging = false;
                    this.historyDragging = false;
                    this.animating = false;
                    this.altTouchFlag = false;
                    break;
                // ACTION_POINTER_DOWN, an extra finger. It joins only if it lands inside the
                // active playfield while exactly one finger is already tracked. That makes it
                // finger 2 and records its start Y, and any further finger is refused.
                case MotionEvent.ACTION_POINTER_DOWN:
                    x = event.getX(index);
                    y = event.getY(index);
                    if (!this.pointerDown[id]) {
                        this.pointerDown[id] = false;
                        this.pointerInside[id] = false;
                        // Stores the event index for this id so the pre-dispatch loop can read its
                        // coordinates on later events.
                        this.pointerIndex[id] = index;
                        switch (this.currentTab) {
                            case 0:
                                if (y > this.playfield0Y && y < this.playfield0Y + this.playfield0Height && x > this.playfield0X && x < this.playfield0X + this.playfield0Width) {
                                    if (this.activePointers != 1) {
                                        this.pointerDown[id] = false;
                                    } else {
                                        this.pointerDown[id] = true;
                                        this.pointerInside[id] = true;
                                        this.activePointers++;
                                        this.pointerMode[id] = this.activePointers;
                                        if (this.pointerMode[id] == 1) {
                                            this.firstTouchY = y;
                                            this.dragY = y;
                                        } else {
                                            this.secondTouchY = y;
                                            this.secondDragY = y;
                                        }
                                    }
                                }
                                break;
                            case 1:
                                if (y > this.playfield1Y && y < this.playfield1Y + this.playfield1Height && x > this.playfield1X && x < this.playfield1X + this.playfield1Width) {
                                    if (this.activePointers != 1) {
                                        this.pointerDown[id] = false;
                                    } else {
                                        this.pointerDown[id] = true;
                                        this.pointerInside[id] = true;
                                        this.activePointers++;
                                        this.pointerMode[id] = this.activePointers;
                                        if (this.pointerMode[id] == 1) {
                                            this.firstTouchY = y;
                                            this.dragY = y;
                                        } else {
                                            this.secondTouchY = y;
                                            this.secondDragY = y;
                                        }
                                    }
                                }
                                break;
                            case 2:
                                if (y > this.graphTop && y < this.graphTop + this.graphHeight && x > this.graphX && x < this.graphX + this.graphWidth) {
                                    if (this.activePointers != 1) {
                                        this.pointerDown[id] = false;
                                    } else {
                                        this.pointerDown[id] = true;
                                        this.pointerInside[id] = true;
                                        this.activePointers++;
                                        this.pointerMode[id] = this.activePointers;
                                        if (this.pointerMode[id] == 1) {
                                            this.firstTouchY = y;
                                            this.dragY = y;
                                        } else {
                                            this.secondTouchY = y;
                                            this.secondDragY = y;
                                        }
                                    }
                                }
                                break;
                        }
                    }
                    break;
                // ACTION_POINTER_UP. As with the final lift, one playfield finger leaving ends the
                // whole gesture. Any list or history drag also stops.
                case MotionEvent.ACTION_POINTER_UP:
                    if (this.pointerDown[id]) {
                        if (this.pointerInside[id]) {
                            this.activePointers = 0;
                            for (int k8 = 0; k8 < 20; k8++) {
                                if (this.pointerDown[k8] && this.pointerInside[k8]) {
                                    this.pointerDown[k8] = false;
                                }
                            }
                        }
                        this.pointerDown[id] = false;
                    }
                    this.listDragging = false;
                    this.historyDragging = false;
                    break;
            }
        }
        try {
            // Every call, including the swallowed ones, blocks the calling thread for 20 ms before
            // returning, which limits how often touch events are processed.
            Thread.sleep(20L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Returning true consumes the event, so the view keeps sending the rest of the gesture to
        // this listener.
        return true;
    }

/*
 * Draws two scrolling lists of network rows onto a SurfaceView from a background loop. The
 * activity holds every measurement, paint and per-row array as public fields, and the inner view
 * only reads them. Its run loop locks the canvas, paints section 1 and then section 2, posts the
 * frame and sleeps. Every row reads all arrays at the same index, so each array must hold at least
 * networkCount entries, and the fields must be set before the loop starts.
 */
    public float scale;

    public Paint barFillPaint2;
    /**
     * Row height in pixels; the scroll math divides by it, so it must be positive.
     */
    public float cellHeight;
    // Coordinates
    public float textBaselineOffset;
    /**
     * listScroll is the pixel scroll shared by both sections; listMaxScroll is recomputed on
     * every draw as the largest scroll allowed.
     */
    public float bottomMargin, graphExtra, checkBaselineOffset;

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
     * Shared with drawSection and valid only between lockCanvas and unlockCanvasAndPost in run.
     *
     * Target of every draw call in GraphView; it must be set before a draw method runs.
     *
     * Canvas locked for the frame being drawn; it is only valid between lockCanvas and
     * unlockCanvasAndPost in the render loop.
     */
    public Canvas canvas;

/*
 * Draws a scrollable list of wifi networks and an animated slide-out menu onto the shared canvas
 * field. The activity holds every layout number, paint and per-network array as public fields. The
 * two GraphView draw methods read those fields and also advance state between frames:
 * historyScroll, gestureLength, activeGroup and labelTextPaint's alpha. canvas must be set before
 * either method runs. drawNetworkList paints black over everything outside the list rectangle, so
 * anything drawn there before it is covered.
 */
	public static final String[] menuChoices = { "On", "Off" };
	public static final String[] autoscaleLabelMenu = { "Autoscale", "Labels" };

	// slider menu state
	/**
	 * Each frame moves a menu's progress by a fifth of this; with animStep 10 that is 2 units per
	 * call, so a full open takes 50 calls.
	 */
	public float animStep = 10;
	public float sliderBarHeight, sliderTrackWidth, sliderLimitX,
			menuTextOffsetX, arrowOffsetX;
	public float optionX;
	public float menuTextX;

	// list layout
	public float panelRight;
	public float rowHeight, boxTop, boxBottom, nameBoxLeft, nameBoxRight, levelBoxRight,
			textLeft, nameTextY, secondaryTextY, channelTextY, labelY, levelTextX,
			levelTextY, barBaseY, barAreaHeight;
	public int barGap2, barCount = 9;

	// text paints
	public Paint weakValuePaint;

	// wifi data

/*
 * Activity that holds the shared state for a graph of network levels in dBm across channels 1 to
 * 14; the inner GraphView's drawGraph does all the drawing onto the canvas field. drawGraph first
 * settles the visible dBm window. With autoscale off, touch fields set by the touch listener pan
 * and zoom it; with autoscale on, it is fitted to the enabled networks. It then clamps the window
 * and draws the background, dB grid, a faded "dBm" tag, the channel axes and labels, and finally
 * each network's curve and name. Canvas, paints and arrays must be set before drawGraph runs.
 */
	public static final String[] autoscaleLabels = new String[] { "On", "Off" };
	public static final String[] menuLabels = new String[] { "Speed", "Autoscale", "Clear" };

	
	public float height;
	public float fadeDistance;
	public int barCount2;
		
	public float currentBottom;
	public float currentTop;


	public float barBaseX;
	public float centerX;
	public float centerY;
	public float barLeftD;
	public float bottom;
	public float graphCenterX;
	public float scaleFactor;

/*
 * Draws a signal gauge in dBm onto the shared canvas: first a bar frame of one filled and three
 * bordered rectangles, then a dial whose marks sit on a circle of radius labelDb around (centerY2,
 * bottomY). The dial turns with scaleCenter, and only the marks within 36 of it are drawn. All
 * geometry, paints, canvas and dbmPath are public fields of the enclosing activity, so they must
 * be set before draw runs.
 */
    public float barWidth3, markerBarTop, barLeftX, markerRight, rightTop, bottomY, leftEdge, centerY2,
            labelDb, labelBb, labelCb, sampleYc, baseline;
    public Paint grayStrokePaint;

/*
 * Draws one frame of a scrolling signal-strength graph onto the activity's shared `canvas`, with
 * dBm on the vertical axis and time on the horizontal. All state lives in public fields of the
 * outer activity, which the inner view's `drawGraph2` reads and updates. The method first settles
 * the visible dBm range, either from touch gestures or by autoscaling over recent history, and
 * then clamps it. It then draws the background, grid, axis labels and fade strip. Finally it waits
 * while `channelGraphUpdating` is set and draws each enabled network's history with `channelGraphDrawing` raised.
 * `canvas`, the paints, `dbmPath` and the arrays must be set before a frame is drawn.
 */
    /**
     * Manual scaling rebuilds the range from `prevMaxDbm` and `prevFloorLevel` on every frame,
     * never from the previous frame's `maxDbm2` and `floorLevel`, so a gesture's effect does not
     * compound from frame to frame.
     */
    public float prevMaxDbm, prevFloorLevel;
    public float barLeftB; 
    public int historyIndex;

/*
 * Draws a scrolling signal-strength chart in dBm onto a shared Canvas from a 200-slot ring buffer
 * of float samples. The activity holds all state as public fields: plot geometry, paints, touch
 * positions, range bounds and the buffer with its indices. The inner GraphView's drawGraph reads
 * them in one pass. It picks the visible range from touch zoom or autoscale and clamps it, then
 * paints the background, the labelled grid, the axis captions and finally the trace. Canvas,
 * paints, dbmPath, the geometry and graphBuffer must all be set before drawGraph runs, since it
 * dereferences them without checks.
 */
    /* THE PLAYFIELD ------------------------------------------------------------------------- */

    public float labelMargin;


    /* SETTINGS ------------------------------------------------------------------------------ */


    /* TOUCH --------------------------------------------------------------------------------- */


    /* PAINTS -------------------------------------------------------------------------------- */


    /* ZOOM ---------------------------------------------------------------------------------- */

    public float baseMaxValue;


    /* SYSTEM SETTINGS ----------------------------------------------------------------------- */


    /* BUFFER -------------------------------------------------------------------------------- */




    /* PLOT BOTTOM --------------------------------------------------------------------------- */

    public float   plotBottom;


    /* SCRATCH OBJECTS ----------------------------------------------------------------------- */

/*
 * Draws two sliding menus onto a shared canvas, each with the rows Speed, Autoscale and Clear,
 * plus a three-item speed list or a two-item On/Off list beside the highlighted row. Each menu has
 * a progress value from 0 to 100 that rises while its flag is set and falls otherwise, so calling
 * a draw method once per frame animates that menu. The activity's public fields hold the geometry,
 * paints, selected indices and flags that both draw methods read and update. The canvas field must
 * refer to the current drawing target before either method is called.
 */
    public float labelX;
    public float scaleEnd;
    public float totalHeight;
    public float bandOffset;
    public int rowSpacing;
    public float arrowLabelX;
    public float arrowOffset;
    public float barMaxWidth;
    public float speedMenuX;
    public float speedTextX;
    public float totalHeight2;
    public float barLeftY;
    public float toggleTextX;
    public float arrowLabelX2;
    public float arrowOffset2;
    public float barMaxWidth2;

/*
 * Draws a Wi-Fi signal screen on a SurfaceView whose render thread, in an endless loop, locks the
 * surface canvas, draws one frame and posts it. The activity keeps all shared state in public
 * fields: layout coordinates, paints and bitmaps, the connection details, per-network levels, and
 * the animated scale, needle and statistics values. The inner GraphView reads these fields through
 * WifiAnalyzer.this and advances the animated ones each frame by the elapsed time. Until
 * initialized is true the loop shows a loading spinner driven by exportCount. After that it draws
 * the tab chosen by currentTab, handing parts of the drawing to other methods of the class, and it
 * reads the fields without null checks, so they must be set up first.
 */
/*
 * Holds every value the render thread needs as a public field, so GraphView reads and updates the
 * activity's state directly rather than through arguments or accessors.
 */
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
    public Paint minMaxPaint;
    public float infoBoxBottom;
    public Paint durationPaint;
    public float infoBoxLeft;
    public float infoBoxRight;
    public float infoBoxTop;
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
    public float barWidth;
    public Paint unitPaint;
    public float needlePivotOffsetY;
    public float ipTextX;
    public Paint linkSpeedValuePaint;
    public float ipTextY;
    public float scrollbarLeft;
    public long currentFrameTime;
    public float secondaryIconX;
    /**
     * Milliseconds between this frame and the previous one; the loop converts it to seconds to
     * scale every animation step.
     */
    public float frameDeltaMillis;
    public float secondaryIconY;
    public float linkSpeedTextY;
    public Paint frequencyLabelPaint;
    public float connectedTextX;
    public float connectedTextY;
    public float rssiTextCenterX;
    public boolean graphButtonHighlighted;
    public float meterTopY;
    public float rssiTextY;
    public long graphButtonPressTime;
    public float minMaxTextY;
    /**
     * Needle rotation in degrees, where 0 points at scaleCenter, eased toward needleTarget and
     * held within -35 to 35 by the clamped target.
     */
    public float needleAngle;
    /**
     * RSSI in dBm at the middle of the meter scale; the needle angle and the ghost needles are
     * measured from it.
     */
    public float scaleCenter = -50f;
    /**
     * Value scaleCenter is moving toward; it is reset when the current reading leaves the band 24
     * dB either side of scaleCenter.
     */
    public float targetScaleCenter = -50f;
    public boolean channelScrollbarEnabled;
    public boolean scrollbarEnabled;
    public float statsSeconds;
    /**
     * Needle position the animation aims for, equal to currentRssi minus scaleCenter and clipped
     * to the range -35 to 35.
     */
    public float needleTarget;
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
         *
         * The loop runs only while this is true, so set it before starting thread; clearing it
         * ends the loop after the current frame.
         */
        public volatile boolean running = false;
        /**
         * Holder of this view's surface, used to check that the surface is valid and to lock and
         * post each frame's canvas.
         *
         * Holder of this surface, fetched when the view is constructed.
         */
        public SurfaceHolder holder = getHolder();
        public Thread renderThread = null;

        public GraphView(Context context) {
            super(context);
        }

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
                            float distance = WifiAnalyzer.this.colorBlue[i] - WifiAnalyzer.this.detailDistances[i];
                            if (WifiAnalyzer.this.colorBlue[i] == 0) {
                                distance = -160.0f - WifiAnalyzer.this.detailDistances[i];
                            }
                            if (distance > 0.0f) {
                                float step = 2.0f * timeScale * distance;
                                // Caps the step at the remaining distance so a long frame cannot
                                // push the level past its target; the falling branch below does
                                // the same with the signs reversed.
                                if (step > distance) {
                                    step = distance;
                                }
                                WifiAnalyzer.this.detailDistances[i] += step;
                            } else if (distance < 0.0f) {
                                float step = 2.0f * timeScale * distance;
                                if (step < distance) {
                                    step = distance;
                                }
                                WifiAnalyzer.this.detailDistances[i] += step;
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
                        // x 10 + 30 = -50 becomes the new target unless a lower one is already set.
                        if (WifiAnalyzer.this.currentRssi < WifiAnalyzer.this.scaleCenter - 24.0f) {
                            float newMin = Math.round(Math.floor(WifiAnalyzer.this.currentRssi * 0.1f) * 10.0d + 30.0d);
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
                            if (WifiAnalyzer.this.actionAvailable && !WifiAnalyzer.this.paused) {
                                WifiAnalyzer.this.statsSeconds = (System.currentTimeMillis() - WifiAnalyzer.this.lastSignalTime - WifiAnalyzer.this.elapsedTime) * 0.001f;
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
                            if (WifiAnalyzer.this.actionAvailable) {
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
                                if (WifiAnalyzer.this.pinnedFlag) {
                                    ssidText = WifiAnalyzer.this.alternateLabels[0];
                                }
                                // The network name is skipped when null, which also covers a null
                                // masked name when masking is on.
                                if (ssidText != null) {
                                    WifiAnalyzer.this.canvas.drawText(ssidText, WifiAnalyzer.this.connectedTextX + connectedWidth, WifiAnalyzer.this.connectedTextY, WifiAnalyzer.this.ssidPaint);
                                }
                                String bssidText = WifiAnalyzer.this.bssid;
                                if (WifiAnalyzer.this.pinnedFlag) {
                                    bssidText = WifiAnalyzer.this.alternateBssids[0];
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
                                String ip = WifiAnalyzer.this.ipAddressText;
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
                                    if (WifiAnalyzer.this.connectedChannel > 0) {
                                        // The channel part continues the same line after the "
                                        // MHz" unit, with its label and value placed by their
                                        // measured widths.
                                        float unitX = WifiAnalyzer.this.frequencyTextX + frequencyLabelWidth + frequencyValueWidth;
                                        float channelX = WifiAnalyzer.this.frequencyLabelPaint.measureText(" MHz") + unitX;
                                        String channelText = String.valueOf(WifiAnalyzer.this.connectedChannel);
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
                            drawSignalGraph();
                            WifiAnalyzer.this.canvas.drawBitmap(WifiAnalyzer.this.graphButtonBitmap, WifiAnalyzer.this.menuButtonX, WifiAnalyzer.this.menuButtonY, null);
                            drawSecondChannel();
                        } else if (tab == 1) {
                            // List tab: the panel background goes first, then the section, then
                            // the footer, graph and menu, each drawn over the one before.
                            WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.listPanelLeft, WifiAnalyzer.this.listPanelTop, WifiAnalyzer.this.listPanelRight, WifiAnalyzer.this.listPanelBottom, WifiAnalyzer.this.listPanelPaint);
                            drawSection(WifiAnalyzer.this.currentTab);
                            WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.listFooterLeft, WifiAnalyzer.this.listFooterTop, WifiAnalyzer.this.listFooterRight, WifiAnalyzer.this.listFooterBottom, WifiAnalyzer.this.listPanelPaint);
                            drawGraph();
                            WifiAnalyzer.this.canvas.drawBitmap(WifiAnalyzer.this.graphButtonBitmap, WifiAnalyzer.this.graphButtonX, WifiAnalyzer.this.graphButtonY, null);
                            drawSliderAndMenu();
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
                            drawFirstChannel();
                        } else if (tab == 3) {
                            WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.channelPanelLeft, WifiAnalyzer.this.channelPanelTop, WifiAnalyzer.this.channelPanelRight, WifiAnalyzer.this.channelPanelBottom, WifiAnalyzer.this.channelPanelPaint);
                            drawNetworkList();
                            // Channel tab scrollbar, drawn only when enabled and when the content
                            // is taller than the panel.
                            if (WifiAnalyzer.this.channelScrollbarEnabled && WifiAnalyzer.this.historyMaxScroll > 0.0f) {
                                WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.scrollbarLeft, WifiAnalyzer.this.channelPanelTop, WifiAnalyzer.this.channelPanelLeft, WifiAnalyzer.this.channelPanelBottom, WifiAnalyzer.this.scrollbarTrackPaint);
                                float visibleHeight = WifiAnalyzer.this.channelPanelHeight;
                                // The thumb's position and size are fractions of the total height,
                                // which is the scroll range plus the visible height. For example,
                                // visible 400, range 600 and offset 300 put the thumb top 120 px
                                // below the panel top with a height of 160 px.
                                float thumbOffset = WifiAnalyzer.this.historyScroll / (WifiAnalyzer.this.historyMaxScroll + visibleHeight);
                                float thumbSize = visibleHeight / (WifiAnalyzer.this.historyMaxScroll + visibleHeight);
                                WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.scrollbarLeft, visibleHeight * thumbOffset + WifiAnalyzer.this.channelPanelTop, WifiAnalyzer.this.channelPanelLeft, (thumbSize + thumbOffset) * visibleHeight + WifiAnalyzer.this.channelPanelTop, WifiAnalyzer.this.scrollbarThumbPaint);
                            }
                        }
                        // The list scrollbar uses the same fractions as the channel one but
                        // follows the list panel's bounds and offset, and only tabs 1 and 2 draw
                        // it.
                        if (WifiAnalyzer.this.scrollbarEnabled) {
                            int scrollTab = WifiAnalyzer.this.currentTab;
                            if (scrollTab == 1 || scrollTab == 2) {
                                if (WifiAnalyzer.this.listMaxScroll > 0.0f) {
                                    // The track spans from scrollbarLeft to the panel's left edge,
                                    // so the bar sits in a strip just left of the panel.
                                    WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.scrollbarLeft, WifiAnalyzer.this.listPanelTop, WifiAnalyzer.this.listPanelLeft, WifiAnalyzer.this.listPanelBottom, WifiAnalyzer.this.scrollbarTrackPaint);
                                    float visibleHeight = WifiAnalyzer.this.listPanelHeight;
                                    float thumbOffset = WifiAnalyzer.this.listScroll / (WifiAnalyzer.this.listMaxScroll + visibleHeight);
                                    float thumbSize = visibleHeight / (WifiAnalyzer.this.listMaxScroll + visibleHeight);
                                    WifiAnalyzer.this.canvas.drawRect(WifiAnalyzer.this.scrollbarLeft, visibleHeight * thumbOffset + WifiAnalyzer.this.listPanelTop, WifiAnalyzer.this.listPanelLeft, (thumbSize + thumbOffset) * visibleHeight + WifiAnalyzer.this.listPanelTop, WifiAnalyzer.this.scrollbarThumbPaint);
                                }
                            }
                        }
                        // The two icons are drawn last on every tab, so they always sit on top of
                        // the tab's content.
                        WifiAnalyzer.this.canvas.drawBitmap(WifiAnalyzer.this.primaryIconBitmap, WifiAnalyzer.this.primaryIconX, WifiAnalyzer.this.primaryIconY, null);
                        WifiAnalyzer.this.canvas.drawBitmap(WifiAnalyzer.this.secondaryIconBitmap, WifiAnalyzer.this.secondaryIconX, WifiAnalyzer.this.secondaryIconY, null);
                    } else {
                        // Loading frame: new paints are built on every pass, since this branch
                        // only runs until initialized turns true.
                        Paint textPaint = new Paint();
                        textPaint.setColor(Color.argb(255, 255, 255, 250));
                        textPaint.setTextSize(WifiAnalyzer.this.screenWidth * 0.11f);
                        textPaint.setStrokeWidth(1.0f);
                        Paint arcPaint = new Paint();
                        arcPaint.setColor(Color.argb(255, 220, 210, 190));
                        arcPaint.setStrokeWidth(5.0f);
                        WifiAnalyzer.this.canvas = this.holder.lockCanvas();
                        if (WifiAnalyzer.this.canvas == null) {
                            continue;
                        }
                        WifiAnalyzer.this.canvas.drawRGB(0, 0, 0);
                        // loading spinner: one radial tick per degree of progress
                        float ratio = WifiAnalyzer.this.exportCount * 360.0f / 19.0f;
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
                            double angle = (float) ((degree - 90.0f) / 180.0f * Math.PI);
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
            listMaxScroll = cellHeight * networkCount - 0.9f * (barBottomA - barTopA);
            // Example: cellHeight 100, networkCount 10 and an area 500 tall give 1000 - 450 = 550;
            // a short list goes negative and is clamped to 0.
            if (listMaxScroll < 0) {
                listMaxScroll = 0;
            }
            // Overscroll is eased back by one pixel per call rather than snapped to the limit.
            if (listScroll > listMaxScroll) {
                listScroll--;
            }

            // Example: listScroll 250 and cellHeight 100 give row 2, and yPos becomes top - 50,
            // so that row starts half hidden.
            int netIndex = (int) Math.floor(listScroll / cellHeight);
            if (netIndex < 0) {
                netIndex = 0;
            }
            float yPos = barTopA - (listScroll % cellHeight);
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

		/**
		 * Draws only the rows that fit between historyTop and historyBottom for the current scroll
		 * offset, each with name, address, frequency, optional channel, centred dBm text and
		 * signal bars.
		 */
		public final void drawNetworkList() {
			int firstX, networkIndex, intChanVal, dbmLevel;
			float topX, leftX2;
			String channelVal, dbmVal;

			// Maximum scroll lets the last row end at 90% of the list height; e.g. rowHeight 100,
			// 10 rows, list height 500 gives 1000 - 450 = 550.
			historyMaxScroll = rowHeight * networkCount - (historyBottom - historyTop) * 0.9f;
			if (historyMaxScroll < 0)
				historyMaxScroll = 0;
			// Over-scroll is reduced by one unit per frame, so the list eases back instead of
			// snapping.
			if (historyScroll > historyMaxScroll)
				historyScroll--;

			firstX = (int) Math.floor(historyScroll / rowHeight);
			if (firstX < 0)
				firstX = 0;

			// With historyScroll 250 and rowHeight 100, firstX is 2 and the first drawn row starts
			// 50 above historyTop, partly hidden by the cover rects at the end.
			topX = historyTop - historyScroll % rowHeight;
			networkIndex = firstX;
			while (topX < historyBottom && networkIndex < networkCount) {
				leftX2 = historyLeft;
				canvas.drawRect(nameBoxLeft + leftX2, boxTop + topX, nameBoxRight + leftX2,
						boxBottom + topX, blackFillPaint4);

				channelVal = historyNames[networkIndex];
				// When pinnedFlag is set, the alternate arrays replace the name and address lines.
				if (pinnedFlag) channelVal = alternateLabels[networkIndex];
				canvas.drawText(channelVal, textLeft + leftX2, nameTextY + topX,
						redTextPaint);

				dbmVal = bssids[networkIndex];
				if (pinnedFlag) dbmVal = alternateBssids[networkIndex];
				canvas.drawText(dbmVal, textLeft + leftX2, secondaryTextY + topX,
						grayTextPaint2);
				intChanVal = channelNumbers[networkIndex];

				String freqVal = String.valueOf(frequencies[networkIndex]);
				float freqWidth = greenTextPaint2.measureText(freqVal);
				canvas.drawText(freqVal, textLeft + leftX2, channelTextY + topX,
						greenTextPaint2);
				canvas.drawText(" MHz", textLeft + leftX2 + freqWidth, channelTextY
						+ topX, greenStatusPaint);
				// The five trailing spaces add padding between the MHz text and the channel text.
				float textOffset = greenStatusPaint.measureText(" MHz" + "     ")
						+ freqWidth;

				// The channel is printed only for positive values.
				if (intChanVal > 0) {
					String chanStr = String.valueOf(intChanVal);
					canvas.drawText("(channel ", textLeft + leftX2 + textOffset,
							channelTextY + topX, channelLabelPaint);
					float chanOffset = channelLabelPaint.measureText("(channel ")
							+ textOffset;
					canvas.drawText(chanStr, textLeft + leftX2 + chanOffset,
							channelTextY + topX, channelValuePaint);
					float closeX = channelValuePaint.measureText(chanStr) + chanOffset
							+ (textLeft + leftX2);
					canvas.drawText(")", closeX, channelTextY + topX,
							channelLabelPaint);
				}

				canvas.drawText(historyBssids[networkIndex], textLeft + leftX2,
						labelY + topX, grayTextPaint2);

				// draw gray rect for measured level:
				canvas.drawRect(nameBoxRight + leftX2, boxTop + topX, levelBoxRight
						+ leftX2, boxBottom + topX, blackFillPaint4);

				// draw the number in the rect, centered:
				String dbmStr = String.valueOf(historyChannels[networkIndex]);
				float dbmWidth = dbmValuePaint.measureText(dbmStr);
				// Half the combined width of number and unit, so the pair is centred on
				// levelTextX.
				float halfWidth = (dbmUnitPaint.measureText(" dBm") + dbmWidth) * 0.5f;
				// calculateSignalLevel maps the dBm reading to 0..barCount-1; levels below 3 and
				// below 5 choose the weak and middle colours.
				if (connectedFlags[networkIndex]) {
					dbmLevel = WifiManager.calculateSignalLevel(
							historyChannels[networkIndex], barCount);
					if (dbmLevel < 3) {
						canvas.drawText(dbmStr, levelTextX + leftX2 - halfWidth,
								levelTextY + topX, weakValuePaint);
						canvas.drawText(" dBm", levelTextX + leftX2 - halfWidth
								+ dbmWidth, levelTextY + topX, grayTextPaint3);
					} else if (dbmLevel < 5) {
						canvas.drawText(dbmStr, levelTextX + leftX2 - halfWidth,
								levelTextY + topX, goldTextPaint2);
						canvas.drawText(" dBm", levelTextX + leftX2 - halfWidth
								+ dbmWidth, levelTextY + topX, goldTextPaint);
					} else /* good signal */{
						canvas.drawText(dbmStr, levelTextX + leftX2 - halfWidth,
								levelTextY + topX, dbmValuePaint);
						canvas.drawText(" dBm", levelTextX + leftX2 - halfWidth
								+ dbmWidth, levelTextY + topX, dbmUnitPaint);
					}
				} else {
					// Level 0 together with the connectedFlags check below leaves every bar empty.
					dbmLevel = 0;
				}

				// finally: draw the bars at right, centered under the level:
				float barCenterX = levelTextX + leftX2;
				// Each bar is barStep taller than the one before it, so the bars form a rising
				// staircase.
				float barStep = barAreaHeight / (barCount + 2.0f);
				float barTop = barBaseY - barStep;
				// barCount bars of width barGap2 with equal gaps span (2n-1)*barGap2; with 5 bars
				// and barGap2 4 that is 36, starting 18 left of centre.
				float barX = (int) (barCenterX - (barCount * 2 - 1) * barGap2 * 0.5f);
				for (int bar = 0; bar < barCount; bar++) {
					Paint barFill;
					// A bar is filled when its index is at most dbmLevel, so level 2 fills bars 0,
					// 1 and 2.
					if (!connectedFlags[networkIndex] || dbmLevel < bar)
						barFill = emptyBarPaint;
					else if (dbmLevel < 3)
						barFill = grayFillPaint7;
					else if (dbmLevel < 5)
						barFill = goldFillPaint;
					else
						barFill = greenGlowPaint;
					canvas.drawRect(barX, topX + barTop, barGap2 + barX,
							barBaseY + topX, barFill);

					barTop -= barStep;
					barX += barGap2 + barGap2;
				}

				topX += rowHeight;
				networkIndex++;
			}
			// No row was drawn when the index never advanced, which happens with zero networks or
			// a scroll past the end.
			if (networkIndex <= firstX)
				canvas.drawText("No wifi networks found yet", historyLeft + textLeft,
						secondaryTextY + topX, grayTextPaint2);

			// cover any drawing out of bounds:
			canvas.drawRect(historyLeft, 0, historyRight, historyTop, blackFillPaint3);
			canvas.drawRect(historyRight, 0, panelRight, panelBottom, blackFillPaint3);
			canvas.drawRect(historyLeft, historyBottom, historyRight, panelBottom,
					blackFillPaint3);
		}

		/**
		 * Animates gestureLength between 0 and 100 each frame, then draws the sliding bar, its two
		 * labelled rows and, once nearly open, the chosen submenu.
		 */
		public final void drawSliderAndMenu() {
			if (filterEnabled) {
				// Opening and closing move by a fifth of animStep per frame, clamped to 0..100.
				gestureLength += animStep * 0.2f;
				if (gestureLength > 100)
					gestureLength = 100;
			} else if (gestureLength > 0) {
				gestureLength -= animStep * 0.2f;
				if (gestureLength <= 0) {
					gestureLength = 0;
					activeGroup = -1; // submenu can't change
				}
			}
			if (gestureLength > 0) {
				// btnX doubles gestureLength, so the bar finishes sliding in at gestureLength 50
				// and the rest of the range only fades the text in.
				float btnX = gestureLength * 2;
				if (btnX > 100)
					btnX = 100;

				sliderBarHeight = menuRowHeight * 2;
				// At btnX 0 the bar sits a full track width right of sliderLeft; at 100 it starts
				// at sliderLeft.
				float leftX = (1 - btnX * 0.01f) * sliderTrackWidth + sliderLeft;
				float rightX = sliderTrackWidth + leftX;
				if (rightX > sliderLimitX + graphExtra)
					rightX = sliderLimitX + graphExtra;
				canvas.drawRect(leftX, bottomY2 - sliderBarHeight, rightX,
						bottomY2, barPaint);

				// draw the text on top of the slider:
				if (gestureLength > 50) {
					// Alpha rises from 5 at gestureLength 50 to 255 at 100.
					labelTextPaint
							.setAlpha((int) (255 - (100 - gestureLength) / 50 * 250));
					float textOffsetY = menuRowHeight * 0.7f; // text Y offset
					float arrowOffsetY = menuRowHeight * 0.65f; // arrow Y offset
					float rowY = bottomY2 - sliderBarHeight; // top Y of the menu rows

					for (int i = 0; i < 2; i++) {
						canvas.drawLine(sliderLeft, rowY, sliderTrackWidth + leftX,
								rowY, dividerPaint);
						if (i == activeGroup) {
							canvas.drawText(autoscaleLabelMenu[i], menuTextOffsetX
									+ leftX, rowY + textOffsetY, selectedTextPaint);
							if (i < 2)
								canvas.drawText("\u25c0", arrowOffsetX * 0.2f + leftX,
										rowY + arrowOffsetY, arrowSelectedPaint);
						} else {
							canvas.drawText(autoscaleLabelMenu[i], menuTextOffsetX
									+ leftX, rowY + textOffsetY, labelTextPaint);
							if (i < 2)
								canvas.drawText("\u25c0", arrowOffsetX * 0.2f + leftX,
										rowY + arrowOffsetY, arrowPaint);
						}
						rowY += menuRowHeight;
					}
				}

			}

			// Submenus appear only while opening and once gestureLength has reached 90, so they
			// vanish as soon as closing begins.
			if (filterEnabled && gestureLength >= 90) {
				if (activeGroup == 0) {
					canvas.drawRect(controlX, controlTopY, controlX
							+ controlWidth, group0ItemHeight * 2 + controlTopY,
							barPaint);
					float textOffsetY = group0ItemHeight * 0.7f; // text Y offset
					float rowY = controlTopY;

					for (int i = 0; i < 2; i++) {
						canvas.drawLine(controlX, rowY, controlX + controlWidth,
								rowY, dividerPaint);
						if (i == group0Index)
							canvas.drawText(visibilityLabels[i], optionX,
									rowY + textOffsetY, selectedTextPaint);
						else
							canvas.drawText(visibilityLabels[i], optionX,
									rowY + textOffsetY, labelTextPaint);
						rowY += group0ItemHeight;
					}
					// Closing divider under the last submenu row.
					canvas.drawLine(controlX, rowY, controlX + controlWidth, rowY,
							dividerPaint);
				}
				if (activeGroup == 1) {
					canvas.drawRect(group1Left, group1Top, group1Left
							+ group1Width, group1ItemHeight * 2 + group1Top,
							barPaint);
					float textOffsetY = group1ItemHeight * 0.7f; // text Y offset
					float rowY = group1Top;

					for (int i = 0; i < 2; i++) {
						canvas.drawLine(group1Left, rowY, group1Left + group1Width,
								rowY, dividerPaint);
						if (i == group1Index) {
							canvas.drawText(menuChoices[i], menuTextX,
									rowY + textOffsetY, selectedTextPaint);
						} else {
							canvas.drawText(menuChoices[i], menuTextX,
									rowY + textOffsetY, labelTextPaint);
						}
						rowY += group1ItemHeight;
					}
					// Closing divider under the last row of the second submenu.
					canvas.drawLine(group1Left, rowY, group1Left + group1Width, rowY,
							dividerPaint);
				}

			}

		}

		public final void drawGraph() {

			// Without autoscale, the window changes only while fingers are down.
			if (! autoscale) {

				if (activePointers > 0) {

					// check for 1 finger "drag"
					// and translate offset accordingly
					float fingerOffset;
					if (activePointers == 1) {
						// One-finger drag as a fraction of graph height, e.g. a 50 px drag on a
						// 500 px graph gives 0.1.
						fingerOffset = (dragY - firstTouchY)/height;

					}
					else fingerOffset = 0;

					// similarly, check for two finger pinch and spread 
					// and update values:
					float fingerWidth;
					float midY;

					if (activePointers == 2) {

						// check for finger spreading or pinching:
						fingerWidth = Math.abs(secondTouchY - firstTouchY);
						// Both spans are floored at 20 px, so a tiny or zero spacing cannot blow
						// up the ratio below.
						if (fingerWidth < 20) fingerWidth = 20;

						float slideWidth = Math.abs(secondDragY - dragY);
						if (slideWidth < 20) slideWidth = 20;

						// Ratio of starting to current finger spacing; spreading from 100 to 200
						// px gives 0.5, which halves the visible range (zoom in).
						fingerWidth/= slideWidth;

						// get mid point position:
						midY = 0.5F * (secondDragY + dragY);
						// Pinch midpoint becomes a fraction of the graph height, measured down
						// from the top.
						midY = midY - playfield1Y;

						midY = midY / height;

					}	else {
						fingerWidth = 1;
						midY = 0.5F;
					}

					// dBm value under the touch center, then shift and zoom around it
					float currentCenter = (1.0F - midY) * (currentTop - currentBottom) + currentBottom;
					float newCenterY = (currentTop - currentBottom) * fingerOffset + currentCenter;

					minDbm = newCenterY - (currentCenter - currentBottom) * fingerWidth;
					maxDbm = (currentTop - currentCenter) * fingerWidth + newCenterY;
				}

			} // autoscale

			// Range of levels over enabled networks; a level of exactly 0 is treated as no reading
			// and ignored.
			if (autoscale) {
				float maxA = -1000;
				float minA = 1000;
				for (int i=0; i<networkCount; i++) {
					if (cellStates[i]) {
						if (detailDistances[i] != 0) {
							if (detailDistances[i] < minA) minA = detailDistances[i];
							if (detailDistances[i] > maxA) maxA = detailDistances[i];
						}
					}
				}

				if (showLabels) maxA+= 5;

				minA -= 30;

				// Sentinels untouched means no network counted, so a default -120 to -40 window is
				// used.
				if (maxA < -900 && minA > 900) {
					maxA = -40;
					minA = -120;
				}

				// Rounds outward to multiples of 10, e.g. -93 becomes -100 and -37 becomes -30.
				int minPos = (int) (Math.floor(0.1F* minA) * 10.0);
				int maxPos = (int) (Math.ceil(0.1F* maxA) * 10.0);

				// Keeps each bound between 10 and 25 dB beyond the rounded data range; a bound too
				// far out snaps back to it.
				if (minDbm > minPos) minDbm = minPos - 10;
				if (maxDbm < maxPos) maxDbm = maxPos + 10;
				if (minDbm > minPos) minDbm = minPos - 10;
				if (minDbm < minPos - 25) minDbm = minPos;
				if (maxDbm > maxPos + 25) maxDbm = maxPos;
				if (maxDbm < maxPos) maxDbm = maxPos + 10;

			}
			// Hard limits for both modes: top at most 0 dBm, bottom at least -150, span between 30
			// and 200 dB.
			if (maxDbm > 0) maxDbm = 0;
			if (minDbm < -150) minDbm = -150;
			float visibleScope = maxDbm - minDbm;
			if (visibleScope > 200) {
				minDbm = maxDbm - 200;
				visibleScope = maxDbm - minDbm;
			}
			if (visibleScope < 30) {
				minDbm = maxDbm - 30;
				if (minDbm < -150) {
					minDbm = -150;
					if (maxDbm < -120) maxDbm = -120;
				}
				visibleScope = maxDbm - minDbm;
			}

			// start drawing:

			canvas.drawRect(barBaseX, playfield1Y, barBaseX + 
					centerY, playfield1Y + height, backgroundPaint);

			canvas.drawRect(barBaseX, playfield1Y, barBaseX + 
					centerY, bottom, borderPaint2);

			// Pixels per 10 dB, the step between grid lines.
			float scale = 10*height/visibleScope;

			// draw dB scale:
			String inS;
			// First grid line is the lowest multiple of 10 at or above minDbm, placed by its
			// offset from the bottom edge.
			int inpo = (int)  (Math.ceil(minDbm/10 )*10.0);
			float bottomHor = bottom - (inpo - minDbm)/visibleScope * height;

			while (inpo <= maxDbm) {
				inS = String.valueOf(inpo);
				canvas.drawText(inS , barBaseX -
						blueFillPaint.measureText(inS) - 5, bottomHor 
						+ 0.35F* iconSize, blueFillPaint);
				
				inpo+= 10;

				canvas.drawLine(barBaseX, bottomHor, barBaseX + centerY,
						bottomHor, gridPaint);

				bottomHor-= scale;
			}
			
			float halfSignPos = 0.5F * cyanTextPaint.measureText("dBm");
			
			// fading strip behind the dBm label
			float bottomHor2 = barLeftD + iconSize;
			float topHor2 = barLeftD + iconSize * 2;
			float bottomHor3 = barLeftD + iconSize * 1.4F;
			float topVar2 = (int) (height * 0.5F + playfield1Y);
			// Alpha step per pixel column, so opacity climbs from 0 toward 255 as the strip is
			// drawn right to left.
			int increase = (int) Math.floor(255F/(topHor2 - bottomHor2));
			int initAlpha = 0;
			while (topHor2 > bottomHor2) {
				fadePaint.setAlpha(initAlpha);
				canvas.drawLine(topHor2, topVar2 - halfSignPos - 2,
						topHor2, topVar2 + halfSignPos + 2, fadePaint);
				topHor2 -= 1;
				initAlpha +=increase;
			}			

			// The path runs upward, so "dBm" is drawn rotated, reading bottom to top.
			dbmPath.reset();
			dbmPath.moveTo(bottomHor3, topVar2 + halfSignPos);
			dbmPath.lineTo(bottomHor3, topVar2 - halfSignPos * 1.1F);
			
			canvas.drawTextOnPath("dBm", dbmPath, 0, 0,  cyanTextPaint);		

			// Exactly 14 channel axes, so channelAverages needs at least 14 entries.
			for (int i=0; i<14; i++) {
				canvas.drawLine(channelAverages[i], playfield1Y,
						channelAverages[i], bottom + 0.2F* iconSize, separatorPaint);
			}

			for (int i=0; i<14; i++) {
				inS = String.valueOf(i+1);
				canvas.drawText(inS, channelAverages[i]- 0.5F* channelPaint.measureText(inS),
						bottom + 1.3F* iconSize, channelPaint);

			}

			canvas.drawText("Channel" , centerX  - 0.5F* titlePaint.measureText("Channel"),
					bottom + 2.5F * iconSize, titlePaint);

			// Spins until the other thread clears updating, so the per-network arrays read below
			// are not mid-rewrite.
			while (updating) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {}
			}

			int inc = 0;
			float currX3, currY = 0;
			float leftX, rightX;
			float x33, y33;
			String holdName;

			for (int n=0; n<networkCount; n++) {
				if (cellStates[n] == false) continue;

				// Networks at or below the bottom of the window are skipped entirely.
				if (!(detailDistances[n] > minDbm)) continue;

				// Channel 1..14 maps to axis index 0..13; any other value skips both the curve and
				// the label.
				inc = channel[n]-1;

				int alpha = 255;
				linePaint.setColor(Color.argb(alpha, colors[n], detailCounts[n], blue[n]));

				/* signal curve lines: */

				if (inc >=0 && inc<=13) {

					currX3 = channelAverages[inc];

					// The curve falls by channelOffsets[jq] * 30 dB at jq pixels from the axis and
					// is drawn mirrored to the left and right.
					currY = bottom - ((detailDistances[n] - channelOffsets[0] * 30.0F) 
							- minDbm)/ visibleScope* height;

					leftX = currX3;
					rightX = currX3;

					for (int jq=1; jq<barCount2; jq++) {

						float myY = bottom - ((detailDistances[n] - channelOffsets[jq] * 30.0F) 
								- minDbm)/ visibleScope* height;

						x33 =  currX3 - jq;
						y33 =  currX3 + jq;

						// Past fadeDistance, alpha falls linearly toward 85 at barCount2; e.g.
						// barCount2 100, fadeDistance 40, jq 70 gives 30/40*170+85 = 212.
						if (jq > fadeDistance) {
							alpha = (int) ((barCount2 - jq) / fadeDistance * 170 + 85);

							if (alpha < 0) alpha = 0;
							if (alpha > 255) alpha =255;
						}
						else alpha = 255;

						linePaint.setAlpha(alpha);

						// A segment is drawn only when it stays inside the graph vertically; the x
						// tests clip each side horizontally.
						if (myY < bottom && currY > playfield1Y) {
							if (x33 > barBaseX) {
								canvas.drawLine(leftX, currY, x33, myY, linePaint);
							}
							if (y33  < graphCenterX) {
								canvas.drawLine(rightX, currY, y33 , myY, linePaint);
							}
						}

						leftX = x33;
						rightX = y33;
						currY = myY;
					}

				}

				// draw network labels:
				if (displayNames[n] != null 
						&& inc>=0 && inc<=13
						&& showLabels == true) {

					holdName = displayNames[n];
					// pinnedFlag is a Boolean and must be non-null here; when true, the alternate
					// label replaces the display name.
					if (pinnedFlag) holdName = alternateLabels[n]; 

					ssidPaint.setColor(Color.rgb(colors[n], detailCounts[n], blue[n]));
					float bottomAlternate = 0.5F* ssidPaint.measureText(holdName);

					// Label baseline sits 0.3 iconSize above the network's peak, centered on its
					// channel axis.
					currY= bottom - ((detailDistances[n]) - minDbm )/ visibleScope
						* height- iconSize * 0.3F;

					// Names whose baseline falls outside the graph's vertical bounds are not
					// drawn.
					if (currY < bottom && currY > playfield1Y) {

							canvas.drawText(holdName, channelAverages[inc]- bottomAlternate,
									currY, ssidPaint);
						
					}
				}
			}
		}

        public final void drawMeter() {
            canvas.drawRect(barLeftX, markerBarTop, barLeftX + barWidth3, baseline, fillPaint);

            // Draw bar border
            canvas.drawRect(leftEdge, sampleYc, barLeftX, baseline, borderPaint);

            canvas.drawRect(barLeftX + barWidth3, rightTop, markerRight, baseline, borderPaint);

            canvas.drawRect(leftEdge, sampleYc, barLeftX + barWidth3, markerBarTop, borderPaint);

            // Visible range of the gauge: 72 degrees around the current offset
            int firstVisibleAngle = Math.round(scaleCenter * 2) / 2 - 36;
            int lastVisibleAngle = firstVisibleAngle + 72;

            // Colored signal-range ticks
            for (int j = firstVisibleAngle; j <= lastVisibleAngle; j++) {
                // Subtracting 90 puts the mark whose value equals scaleCenter at -90 degrees. On a
                // y-down canvas that is straight above the centre.
                float fi = j - scaleCenter - 90;
                double radians = Math.PI * (fi / 180);
                float outerX = (float) (centerY2 + Math.cos(radians) * labelDb * 0.76d);
                float innerX = (float) (centerY2 + Math.cos(radians) * labelDb * 0.72d);
                float outerY = (float) (bottomY + Math.sin(radians) * labelDb * 0.76d);
                float innerY = (float) (bottomY + Math.sin(radians) * labelDb * 0.72d);
                Paint paint;
                // The checks run in order, so values below -83 are gray and values above -11 get
                // no colored tick. The remaining bands are good above -51, dark green above -72
                // and gold down to -83.
                if (j < -83)
                    paint = grayStrokePaint;
                else if (j > -11)
                    continue;
                else if (j > -51)
                    paint = goodSignalPaint;
                else if (j > -72)
                    paint = darkGreenStrokePaint;
                else
                    paint = goldStrokePaint;
                canvas.drawLine(outerX, outerY, innerX, innerY, paint);
            }

            // Draw gauge segments
            for (int i = firstVisibleAngle; i <= lastVisibleAngle; i++) {
                float fi = i - scaleCenter - 90;
                // Multiples of 10 get a long tick from 0.90 to 0.98 of the radius plus a label.
                // Other even values get a short tick from 0.93 to 0.98, and odd values get no
                // tick.
                if (i % 10 == 0) {
                    double radians = Math.PI * (fi / 180.0f);
                    float outerY = (float) (bottomY + Math.sin(radians) * labelDb * 0.98d);
                    float outerX = (float) (centerY2 + Math.cos(radians) * labelDb * 0.98d);
                    float innerY = (float) (bottomY + Math.sin(radians) * labelDb * 0.9d);
                    float innerX = (float) (centerY2 + Math.cos(radians) * labelDb * 0.9d);
                    canvas.drawLine(outerX, outerY, innerX, innerY, darkBorderStrokePaint);

                    String text = String.valueOf(i);
                    dbmPath.reset();
                    double textWidth = 0.5f * (Math.abs(i) >= 100 ? darkGreenTextPaint : darkGreenPaint).measureText(text);
                    double labelX = centerY2 + Math.cos(radians) * labelDb * 0.82f;
                    double labelY = bottomY + Math.sin(radians) * labelDb * 0.82f;
                    // (deltaX, deltaY) is the tangent at the label point scaled to half the text
                    // width. The path runs from minus that offset to 1.2 times it, so the text
                    // lies along the circle near 0.82 of the radius.
                    float deltaX = -1 * (float) (textWidth * Math.sin(radians));
                    float deltaY = (float) (textWidth * Math.cos(radians));
                    dbmPath.moveTo((float) labelX - deltaX, (float) labelY - deltaY);
                    dbmPath.lineTo((float) labelX + deltaX * 1.2f, (float) labelY + deltaY * 1.2f);
                    canvas.drawTextOnPath(text, dbmPath, 1, Math.abs(i) >= 100 ? 1 + dotRadius * 0.2f : 1 + dotRadius * 0.25f, Math.abs(i) >= 100 ? darkGreenTextPaint : darkGreenPaint);
                } else if (i % 2 == 0) {
                    double radians = Math.PI * (fi / 180.0f);
                    float outerY = (float) (bottomY + Math.sin(radians) * labelDb * 0.98d);
                    float outerX = (float) (centerY2 + Math.cos(radians) * labelDb * 0.98d);
                    float innerY = (float) (bottomY + Math.sin(radians) * labelDb * 0.93d);
                    float innerX = (float) (centerY2 + Math.cos(radians) * labelDb * 0.93d);
                    canvas.drawLine(outerX, outerY, innerX, innerY, blackStrokePaint);
                }
            }

            // Subtracting half the measured width centres "dBm" horizontally on labelBb.
            canvas.drawText("dBm", labelBb - darkGreenBasePaint.measureText("dBm") * 0.5f, labelCb, darkGreenBasePaint);
        }

        /**
         * Draws the dBm grid and labels, autoscales the displayed range if enabled and draws
         * each enabled network's signal history while channelGraphDrawing is set.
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
            // Check for autoscaling, once the history holds a sample
            if (autoscaleEnabled && channelBufferStart > 0) {
                // The two start as opposite sentinels. The loop below collects the highest sample
                // into `sampleMax` and the lowest into `sampleMin`. If no reading qualifies, ±1000 stays
                // in them.
                float sampleMax = -1000;
                float sampleMin = 1000;

                // Initialize loop max/min control parms
                int loopMax = barWidth2 == 0 ? 100 : 200;
                // The walk starts at the newest row and goes back over at most 100 rows, or 200
                // when `barWidth2` is nonzero, and never more than `channelBufferStart`.
                int loopYh = historyIndex - 1;
                if (loopYh < 0)
                    loopYh += 200;
                int loopCount = channelBufferStart < loopMax ? channelBufferStart : loopMax;

                // Compute autoscale parms
                while (loopCount > 0) {
                    for (int loopX = 0; loopX < networkCount; loopX++) {
                        // Only readings below 0 from enabled columns count.
                        if (history[loopYh][loopX] < 0 && cellStates[loopX]) {
                            if (history[loopYh][loopX] > sampleMax) {
                                sampleMax = history[loopYh][loopX];
                            }
                            if (history[loopYh][loopX] < sampleMin) {
                                sampleMin = history[loopYh][loopX];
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
                sampleMin = (int) (Math.floor(sampleMin * .1F) * 10);
                sampleMax = (int) (Math.ceil(sampleMax * .1F) * 10);

                // Check for new min/max record, adjust in increments of 10 if necessary
                if (floorLevel > sampleMin) {
                    // A floor above the lowest rounded sample drops 10 dB below it, and a top
                    // below the highest rises 10 dB above it.
                    floorLevel = sampleMin - 10;
                }
                if (maxDbm2 < sampleMax) {
                    maxDbm2 = sampleMax + 10;
                }
                if (floorLevel > sampleMin) {
                    floorLevel = sampleMin - 10;
                }

                // Adjust autoscale parameters if required to keep graph dimension within limits.
                if (floorLevel < sampleMin - 15)
                    floorLevel = sampleMin;
                // Like the floor check just above, a top more than 15 dB over the highest rounded
                // sample snaps down to it, so with `sampleMax` at -40 a top of -20 becomes -40. The
                // next check then lifts it to `sampleMax` + 10.
                if (maxDbm2 > sampleMax + 15)
                    maxDbm2 = sampleMax;
                if (maxDbm2 < sampleMax) {
                    maxDbm2 = sampleMax + 10;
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
            while (channelGraphUpdating) {
                // The wait is a 1 ms sleep loop until `channelGraphUpdating` clears; an interrupt is
                // swallowed and the wait goes on.
                try {
                    Thread.sleep(1);

                } catch (InterruptedException ignored) {
                }
            }
            // `channelGraphDrawing` is raised only after the wait and stays up through every history read
            // below.
            channelGraphDrawing = true;
            // Skip cells that have been turned off
            for (int cellIndex = 0; cellIndex < networkCount; cellIndex++) {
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
                    if (channelBufferStart < loopMax) {
                        // With fewer samples the trace starts from the left: 40 samples at 5 px
                        // put the newest at `graphX` + 200. With zero samples `loopCount` falls
                        // below 1 and nothing is drawn.
                        loopMax = channelBufferStart;
                        gX1 = graphX + loopMax * gXUnit;
                    }

                    // Prepare loop control parms; the first segment ends at the next older sample.
                    int loopCount = loopMax - 1;
                    loopYh--;
                    if (loopYh < 0)
                        loopYh += 200;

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
            channelGraphDrawing = false;
        }

    /* GRAPH VIEW ---------------------------------------------------------------------------- */
        /**
         * Renders one frame. Its lasting results are dangerLevel and maxValue, the bottom and top
         * of the visible dBm range. The local floats are reused for different roles in each
         * section.
         */
        public final void drawSignalGraph()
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
            if (altFlag && bufferStart > 0)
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
                n = n * 10.0f;
                m = (float) Math.ceil(0.1f * m);
                m = m * 10.0f;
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
            tickStep = tickStep*10.0f;
            k = (int) tickStep;

            tickStep = plotBottom - (tickStep-dangerLevel)/range * playfield0Height;



            while (k <= maxValue)
            {
                label = String.valueOf(k);
                // Labels are right-aligned 5 px left of the plot, with the baseline lowered 0.35
                // label heights to centre the text on the line.
                canvas.drawText(label,
                        plotLeft - blueStrokeFillPaint.measureText(label) - 5.0f, tickStep+labelSize*0.35f, blueStrokeFillPaint);
                k += 10;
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
            while (signalGraphUpdating) try { Thread.sleep(1); } catch (InterruptedException e) { }
            signalGraphDrawing = true;
            if (menuSetting == 0) startLabel = 100; else startLabel = 200;
            // Spacing fits the window plus two slots of margin: a 1020 px plot with 100 samples
            // gives 10 px per sample.
            epos = playfield0Width / (startLabel + 2.0f);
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
            bufferPointer = bufferPointer -1;
            if (bufferPointer < 0) bufferPointer = 200 + bufferPointer;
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
            signalGraphDrawing = false;
        }

    // Surface that draws the two sliding menus and their speed and autoscale submenus.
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
                if (animationProgress <= 0) {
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
                    float alphaMultiplier = 255 - (100 - animationProgress) / 50 * 250;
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
                if (channelTwoLevel <= 0) {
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
                    float alphaValue = 255 - (100 - channelTwoLevel) / 50 * 250;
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
                                canvas.drawText("◀", animatedLeftX2 + arrowOffset2 * 0.2f, yPosition
                                        + arrowYOffset, arrowSelectedPaint);
                            }
                        } else {
                            canvas.drawText(menuItems2[j], arrowLabelX2 + animatedLeftX2, yPosition +
                                    textOffset2, labelTextPaint);
                            if (j < 2) {
                                canvas.drawText("◀", animatedLeftX2 + arrowOffset2 * 0.2f, yPosition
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
                    canvas.drawRect(scaleStart, scaleEnd, scaleStart + scaleWidth, scaleEnd + 3
                            * scaleRowStep, barPaint);

                    float textYOffset = scaleRowStep * 0.7f;
                    float currentY = scaleEnd;

                    for (int i = 0; i < 3; i++) {
                        canvas.drawLine(scaleStart, currentY, scaleStart + scaleWidth, currentY,
                                dividerPaint);
                        // Rows are scaleRowStep tall starting at scaleEnd, with text placed 0.7 of a
                        // row below each row top.
                        if (i == focusedChannel) {
                            canvas.drawText(speedLabels[i], labelX, currentY + textYOffset,
                                    selectedTextPaint);
                        } else {
                            canvas.drawText(speedLabels[i], labelX, currentY + textYOffset,
                                    labelTextPaint);
                        }
                        currentY += scaleRowStep;
                    }
                    canvas.drawLine(scaleStart, currentY, scaleStart + scaleWidth, currentY, dividerPaint);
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
