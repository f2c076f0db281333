/*
 * Shows an info dialog with tappable links and a bundled HTML guide, and turns touches into menu
 * choices. Touches right of sliderLeft pick the active group by row, counted up from bottomY2.
 * Touches left of it pick one of two options in the active group's list, which toggles a scale
 * flag. The layout fields must hold the menu's current geometry before handleMenuTouch runs.
 */
package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ui.MoreAppsClickListener;
import app.ui.PrivacyClickListener;

public class WifiAnalyzer extends Activity implements View.OnTouchListener {
	public static final String[] speedLabels = new String[] { "Slow", "Normal", "Fast" };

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
	public boolean autoscale;
	public boolean autoScale;
	public int group0Index;
	public int group1Index;
	public int activeGroup;
	public boolean filterEnabled;
	public float gestureLength;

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

						// This group sets autoScale, a field separate from autoscale above.
						if (group1Index == 0) { autoScale = true; }
						if (group1Index == 1) { autoScale = false;}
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

}
