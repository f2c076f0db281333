package common.graphics.paint.support;

import android.graphics.Paint;

/**
 * Small helpers shared by the analyzer's drawing code: the linear mapping used by the pinch
 * zoom of the graphs, and the two paint factories that chain the analyzer's paints.
 */
public final class Interpolator {

    /**
     * Returns (a - b) * c + d, evaluated in float in exactly that order.
     */
    public static float interpolate(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /**
     * Sets the text size on source itself, then returns a copy of it; both end with that size.
     */
    public static Paint derive(Paint source, float textSize) {
        source.setTextSize(textSize);
        return new Paint(source);
    }

    /**
     * Sets the style on source itself, then returns a copy of it; both end with that style.
     */
    public static Paint derive(Paint source, Paint.Style style) {
        source.setStyle(style);
        return new Paint(source);
    }
}
