/*
 * Activity that holds the shared state for a graph of network levels in dBm across channels 1 to
 * 14; the inner GraphView's drawGraph does all the drawing onto the canvas field. drawGraph first
 * settles the visible dBm window. With autoscale off, touch fields set by the touch listener pan
 * and zoom it; with autoscale on, it is fitted to the enabled networks. It then clamps the window
 * and draws the background, dB grid, a faded "dBm" tag, the channel axes and labels, and finally
 * each network's curve and name. Canvas, paints and arrays must be set before drawGraph runs.
 */
package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class WifiAnalyzer extends Activity implements View.OnTouchListener {

	public static final String[] visibilityLabels = new String[] { "On", "Off" };
	public static final String[] speedLabels = new String[] { "Slow", "Normal", "Fast" };
	public static final String[] autoscaleLabels = new String[] { "On", "Off" };
	public static final String[] menuLabels = new String[] { "Speed", "Autoscale", "Clear" };
	public boolean[] cellStates;
	public String[] displayNames;	// names of networks
	public String[] alternateLabels; // alternate names of networks

	public boolean updating;
	
	public boolean autoScale;
	
	public Canvas canvas; 
	public int networkCount;
	public int channelCount;
	public float height;
	public float channelOffsets[];
	public float fadeDistance;
	public float detailDistances[];
	public int detailCounts[];
	public Paint linePaint, gridPaint, ssidPaint, titlePaint, channelPaint,
			separatorPaint, borderPaint2, cyanTextPaint, blueFillPaint, backgroundPaint,
			fadePaint;
	public Path dbmPath;
	public int barCount2;
	public float minDbm, maxDbm;
		
	public float currentBottom;
	public float currentTop;
	public int[] channel;

	public float firstTouchY, secondTouchY, dragY, secondDragY;
	public int activePointers;

	public Boolean pinnedFlag;
	public int[] blue;
	public int[] colors;

	public boolean autoscale;
	public float barBaseX;
	public float centerX;
	public float centerY;
	public float barLeftD;
	public float playfield1Y;
	public float bottom;
	public float graphCenterX;
	public float iconSize;
	public float scaleFactor;

	public float[] channelAverages;	// x coordinate of each channel axis

	public class GraphView extends SurfaceView implements Runnable {
		
		public boolean running = false;
		public SurfaceHolder holder = getHolder();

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

				if (autoScale) maxA+= 5;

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
			float bottomHor2 = barLeftD + (int) (iconSize * 1F);
			float topHor2 = barLeftD + (int) (iconSize * 2F);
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

			for (int n=0; n<channelCount; n++) {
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
						&& autoScale == true) {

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

					float x2 = channelAverages[inc] - bottomAlternate;

					int check;
					if (x2 < barBaseX) check = -1;
					else if (x2 == barBaseX) check = 0;
					else check = 1;

					// Names whose baseline falls outside the graph's vertical bounds are not
					// drawn.
					if (currY < bottom && currY > playfield1Y) {

							canvas.drawText(holdName, channelAverages[inc]- bottomAlternate,
									currY, ssidPaint);
						
					}
				}
			}
		}
	}

}
