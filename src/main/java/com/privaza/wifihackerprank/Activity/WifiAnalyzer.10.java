/*
 * Draws a signal gauge in dBm onto the shared canvas: first a bar frame of one filled and three
 * bordered rectangles, then a dial whose marks sit on a circle of radius labelDb around (centerY2,
 * bottomY). The dial turns with angleOffset, and only the marks within 36 of it are drawn. All
 * geometry, paints, canvas and dbmPath are public fields of the enclosing activity, so they must
 * be set before draw runs.
 */
package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.SurfaceView;
import android.view.View;

public class WifiAnalyzer extends Activity implements View.OnTouchListener {
    public static final String[] menuItems = {"Speed", "Autoscale", "Clear"};
    public static final String[] visibilityLabels = {"On", "Off"};

    public float barWidth3, markerBarTop, barLeftX, markerRight, rightTop, bottomY, leftEdge, centerY2,
            dotRadius, labelDb, labelBb, labelCb, sampleYc, scale, baseline, angleOffset;
    public Paint darkGreenPaint, darkGreenTextPaint, darkGreenStrokePaint, darkBorderStrokePaint,
            blackStrokePaint, borderPaint, goldStrokePaint, goodSignalPaint, grayStrokePaint,
            fillPaint, darkGreenBasePaint;
    /**
     * Reused for every dial label and reset before each one, so each label's text follows only its
     * own short baseline.
     */
    public Path dbmPath;
    public Canvas canvas;

    public class GraphView extends SurfaceView implements Runnable {

        public final void draw() {
            canvas.drawRect(barLeftX, markerBarTop, barLeftX + barWidth3, baseline, fillPaint);

            // Draw bar border
            canvas.drawRect(leftEdge, sampleYc, barLeftX, baseline, borderPaint);

            canvas.drawRect(barLeftX + barWidth3, rightTop, markerRight, baseline, borderPaint);

            canvas.drawRect(leftEdge, sampleYc, barLeftX + barWidth3, markerBarTop, borderPaint);

            // Visible range of the gauge: 72 degrees around the current offset
            int firstVisibleAngle = Math.round(angleOffset * 2) / 2 - 36;
            int lastVisibleAngle = firstVisibleAngle + 72;

            // Colored signal-range ticks
            for (int j = firstVisibleAngle; j <= lastVisibleAngle; j++) {
                // Subtracting 90 puts the mark whose value equals angleOffset at -90 degrees. On a
                // y-down canvas that is straight above the centre.
                float fi = j - angleOffset - 90;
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
                float fi = i - angleOffset - 90;
                // Multiples of 10 get a long tick from 0.90 to 0.98 of the radius plus a label.
                // Other even values get a short tick from 0.93 to 0.98, and odd values get no
                // tick.
                if (i % 10 == 0) {
                    double radians = Math.PI * (fi / 180.0f);
                    float x1 = (float) (bottomY + Math.sin(radians) * labelDb * 0.98d);
                    float x2 = (float) (centerY2 + Math.cos(radians) * labelDb * 0.98d);
                    float y1 = (float) (bottomY + Math.sin(radians) * labelDb * 0.9d);
                    float y2 = (float) (centerY2 + Math.cos(radians) * labelDb * 0.9d);
                    // Despite their names, x1 and y1 hold y values, and the argument order puts
                    // each x and y in the right place.
                    canvas.drawLine(x2, x1, y2, y1, darkBorderStrokePaint);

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
                    float x1 = (float) (bottomY + Math.sin(radians) * labelDb * 0.98d);
                    float x2 = (float) (centerY2 + Math.cos(radians) * labelDb * 0.98d);
                    float y1 = (float) (bottomY + Math.sin(radians) * labelDb * 0.93d);
                    float y2 = (float) (centerY2 + Math.cos(radians) * labelDb * 0.93d);
                    canvas.drawLine(x2, x1, y2, y1, blackStrokePaint);
                }
            }

            // Subtracting half the measured width centres "dBm" horizontally on labelBb.
            canvas.drawText("dBm", labelBb - darkGreenBasePaint.measureText("dBm") * 0.5f, labelCb, darkGreenBasePaint);
        }
    }
}
