/*
 * Builds and holds the Paint objects an analyzer screen draws with: colors, fill or stroke styles,
 * stroke widths, text sizes and color filters. All state is public fields. The float size fields
 * and pointCount are inputs that initPaints reads once, and the Paint fields are its outputs, so
 * the sizes must be assigned before initPaints is called. Calling it again reassigns every paint
 * field. Most paints are built in chains: each is passed to Interpolator.derive with a size or a
 * Paint.Style to make the next, which then gets its own color and usually its style, size or
 * width.
 */
package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import common.graphics.paint.support.Interpolator;

/**
 * Paint fields hold Java's default null until initPaints assigns them, so drawing code that reads
 * them first gets null.
 */
public class WifiAnalyzer extends Activity implements View.OnTouchListener {

    /**
     * Index 0 holds "On" and index 1 holds "Off".
     */
    public static final String[] onOffLabels = {"On", "Off"};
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
     * Passed to derive for channelPaint, blueTextPaint, cyanTextPaint and linePaint, and used
     * directly as ssidPaint's text size; blueTextPaint takes 0.8 of it and cyanTextPaint 1.5, so
     * 20 gives 16 and 30.
     */
    public float iconSize;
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
        darkBorderStrokePaint.setStrokeWidth((int) Math.ceil((double) (pointCount * 3F / 160F)));
        // Starts from a fresh paint, not the chain, with width ceil(pointCount * 2 / 160);
        // pointCount 240 gives 3.
        blackStrokePaint = new Paint();
        blackStrokePaint.setColor(Color.argb(255, 0, 0, 0));
        blackStrokePaint.setStrokeWidth((int) Math.ceil((double) (pointCount * 2.0F / 160F)));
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
        darkGreenStrokePaint.setStrokeWidth((int) Math.ceil((double) (pointCount * 2.0F / 240F)));
        // These three fresh paints use darkGreenStrokePaint's width formula, so all four signal
        // colors stroke at the same width.
        goodSignalPaint = new Paint();
        goodSignalPaint.setColor(Color.rgb(100, 200, 100));
        goodSignalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        goodSignalPaint.setStrokeWidth((int) Math.ceil((double) (pointCount * 2.0F / 240F)));
        goldStrokePaint = new Paint();
        goldStrokePaint.setColor(Color.rgb(210, 175, 50));
        goldStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        goldStrokePaint.setStrokeWidth((int) Math.ceil((double) (pointCount * 2.0F / 240F)));
        grayStrokePaint2 = new Paint();
        grayStrokePaint2.setColor(Color.rgb(170, 170, 170));
        grayStrokePaint2.setStyle(Paint.Style.FILL_AND_STROKE);
        grayStrokePaint2.setStrokeWidth((int) Math.ceil((double) (pointCount * 2.0F / 240F)));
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
    }

}
