/*
 * Draws a scrollable list of wifi networks and an animated slide-out menu onto the shared canvas
 * field. The activity holds every layout number, paint and per-network array as public fields. The
 * two GraphView draw methods read those fields and also advance state between frames:
 * scrollOffset2, gestureLength, activeGroup and labelTextPaint's alpha. canvas must be set before
 * either method runs. drawNetworkList paints black over everything outside the list rectangle, so
 * anything drawn there before it is covered.
 */
package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.wifi.WifiManager;
import android.view.SurfaceView;
import android.view.View;

public class WifiAnalyzer extends Activity implements View.OnTouchListener {
	/**
	 * These two-entry label arrays are indexed by the loop counter 0..1 in drawSliderAndMenu, so
	 * each needs at least two entries.
	 */
	public static final String[] onOffLabels = { "On", "Off" };
	public static final String[] visibilityLabels = { "On", "Off" };
	public static final String[] menuChoices = { "On", "Off" };
	public static final String[] autoscaleLabelMenu = { "Autoscale", "Labels" };

	// slider menu state
	public float gestureLength; // how far the slider menu is open
	public float highlightValue; // largest scroll offset of the list
	public float scrollOffset2;
	public float animStep;
	public boolean filterEnabled;
	/**
	 * activeGroup -1 means no submenu is chosen; 0 and 1 pick which submenu drawSliderAndMenu
	 * shows, and group0Index and group1Index mark the highlighted row in each.
	 */
	public int activeGroup, group0Index, group1Index;
	public int menuRowHeight;
	public float sliderBarHeight, sliderLeft, sliderTrackWidth, sliderLimitX,
			graphExtra, bottomY, menuTextOffsetX, arrowOffsetX;
	public float controlX, controlWidth, controlTopY, group0ItemHeight, optionX;
	public float group1Left, group1Width, group1Top, group1ItemHeight, menuTextX;
	public float scale;

	// list layout
	public float listLeft, listRight, listTop, listBottom, panelRight, panelBottom;
	public float rowHeight, boxTop, boxBottom, nameBoxLeft, nameBoxRight, levelBoxRight,
			textLeft, nameTextY, secondaryTextY, channelTextY, labelY, levelTextX,
			levelTextY, barBaseY, barAreaHeight;
	public int barGap2, barCount, channelCount;

	// text paints
	public Paint redTextPaint, dbmValuePaint, grayTextPaint2, grayTextPaint3, dbmUnitPaint,
			greenTextPaint2, greenStatusPaint, channelLabelPaint, channelValuePaint,
			goldTextPaint, goldTextPaint2, weakValuePaint, selectedTextPaint, arrowPaint,
			arrowSelectedPaint, grayFillPaint7, goldFillPaint, greenGlowPaint, blackFillPaint4,
			emptyBarPaint, labelTextPaint;
	public Paint dividerPaint, blackFillPaint3, barPaint;

	// wifi data
	public String[] bssids, historyBssids, historyNames;
	public String[] alternateLabels, alternateBssids;
	/**
	 * This is unboxed in drawNetworkList, so it must be non-null before drawing or a
	 * NullPointerException is thrown.
	 */
	public Boolean pinnedFlag;
	public boolean[] connectedFlags;
	/**
	 * All per-network arrays are indexed from 0 to channelCount-1, so each must hold at least
	 * channelCount entries; historyChannels holds the dBm reading passed to calculateSignalLevel.
	 */
	public int[] channelNumbers, frequencies, historyChannels;

	public Canvas canvas;

	public class GraphView extends SurfaceView implements Runnable {
		public boolean running = false;

		/**
		 * Draws only the rows that fit between listTop and listBottom for the current scroll
		 * offset, each with name, address, frequency, optional channel, centred dBm text and
		 * signal bars.
		 */
		public final void drawNetworkList() {
			int firstX, networkIndex, intChanVal, dbmLevel;
			float topX, leftX2;
			String channelVal, dbmVal;

			// Maximum scroll lets the last row end at 90% of the list height; e.g. rowHeight 100,
			// 10 rows, list height 500 gives 1000 - 450 = 550.
			highlightValue = rowHeight * channelCount - (listBottom - listTop) * 0.9f;
			if (highlightValue < 0)
				highlightValue = 0;
			// Over-scroll is reduced by one unit per frame, so the list eases back instead of
			// snapping.
			if (scrollOffset2 > highlightValue)
				scrollOffset2--;

			firstX = (int) Math.floor(scrollOffset2 / rowHeight);
			if (firstX < 0)
				firstX = 0;

			// With scrollOffset2 250 and rowHeight 100, firstX is 2 and the first drawn row starts
			// 50 above listTop, partly hidden by the cover rects at the end.
			topX = listTop - scrollOffset2 % rowHeight;
			networkIndex = firstX;
			while (topX < listBottom && networkIndex < channelCount) {
				leftX2 = listLeft;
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
					barX += (float) (barGap2 + barGap2);
				}

				topX += rowHeight;
				networkIndex++;
			}
			// No row was drawn when the index never advanced, which happens with zero networks or
			// a scroll past the end.
			if (networkIndex <= firstX)
				canvas.drawText("No wifi networks found yet", listLeft + textLeft,
						secondaryTextY + topX, grayTextPaint2);

			// cover any drawing out of bounds:
			canvas.drawRect(listLeft, 0, listRight, listTop, blackFillPaint3);
			canvas.drawRect(listRight, 0, panelRight, panelBottom, blackFillPaint3);
			canvas.drawRect(listLeft, listBottom, listRight, panelBottom,
					blackFillPaint3);
		}

		public GraphView(Context c) {
			super(c);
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
				if (gestureLength < 0) {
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
				canvas.drawRect(leftX, bottomY - sliderBarHeight, rightX,
						bottomY, barPaint);

				// draw the text on top of the slider:
				if (gestureLength > 50) {
					// Alpha rises from 5 at gestureLength 50 to 255 at 100.
					labelTextPaint
							.setAlpha((int) (255 - (100 - gestureLength) / 50 * 250));
					float textOffsetY = menuRowHeight * 0.7f; // text Y offset
					float arrowOffsetY = menuRowHeight * 0.65f; // arrow Y offset
					float rowY = bottomY - sliderBarHeight; // top Y of the menu rows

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
	}

}
