/*
 * Robolectric tests walk the app's screens in order: the start screen's list button, the Wi-Fi
 * list in SecondActivity, the Animation "hack" sequence and the PasswordActivity reveal. Each test
 * seeds the shadow WifiManager through scanResults before building SecondActivity, then follows
 * the Intents each screen starts and feeds them to the next screen. Timed steps run only when the
 * main looper is idled or advanced, so the checks depend on that clock rather than on real time.
 */
package com.privaza.wifihackerprank.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import pkapplab.nits.wifihackerprank.R;

/** The Wi-Fi list, the "hack" animation and the password screen. */
@RunWith(RobolectricTestRunner.class)
public class WifiListTest {

    /**
     * The single application whose system services and permission grants all tests share.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Must run before SecondActivity is built with setup(), because the tests expect the list to
     * be filled from these results at creation; calling it with no arguments gives an empty scan.
     */
    private void scanResults(ScanResult... results) {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Arrays.asList(results));
    }

    /**
     * The BSSID ends in the last digit of the signal strength, e.g. level -45 gives 45 % 10 = 5,
     * so "00:00:00:00:00:05"; levels 0, -20 and -100 all end in 0, so rows can share a BSSID.
     */
    private static ScanResult result(String ssid, int level) {
        return ShadowScanResult.newInstance(ssid, "00:00:00:00:00:0" + (-level % 10), "[WPA2]", level, 2412);
    }

    /**
     * Takes the next queued started Intent off the activity's shadow queue; if nothing was
     * started, getNextStartedActivity returns null and this throws a NullPointerException.
     */
    private static String started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listButtonAsksForLocationFirst() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.button1View.performClick();
        // Without the coarse location grant, the first click only asks for permission with request
        // code 5 and opens the permission dialog; the null check at 60 proves nothing else was
        // started.
        assertEquals(5, shadowOf(start).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(start).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(StartActivityTest.PERMISSION_DIALOG, shadowOf(start).getNextStartedActivity().getAction());
        assertNull(shadowOf(start).getNextStartedActivity());

        // Once the permission is granted, the same click goes straight to the list.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        start.button1View.performClick();
        assertEquals(SecondActivity.class.getName(), started(start));
    }

    @Test
    public void listShowsScanResultsWithSignalIcons() {
        scanResults(result("HomeNet", -45), result("Cafe", -70), result("Office", -95));
        SecondActivity list = Robolectric.buildActivity(SecondActivity.class).setup().get();
        ListView view = list.wifiListView;
        assertEquals(3, view.getAdapter().getCount());
        // Expected icons follow the bands checked in signalBandsPickIcons: -45 falls in -41..-60
        // (icon3), -70 in -61..-75 (icon2), and -95 at or below -91 (icon0).
        int[] icons = {R.drawable.icon3, R.drawable.icon2, R.drawable.icon0};
        for (int i = 0; i < 3; i++) {
            android.view.View row = view.getAdapter().getView(i, null, view);
            assertEquals(list.ssidList.get(i), ((TextView) row.findViewById(R.id.nameOfWifi)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.imageView1)).getDrawable())
                    .getCreatedFromResId());
        }
        assertEquals(Arrays.asList("HomeNet", "Cafe", "Office"), list.ssidList);

        list.onBackPressed();
        assertEquals(StartActivity.class.getName(), started(list));
    }

    @Test
    public void signalBandsPickIcons() {
        // Levels come in pairs at each band's two edges, e.g. -20 still maps to index 5 while -21
        // drops to 4, and both 0 and -100 are covered.
        int[] levels = {0, -20, -21, -40, -41, -60, -61, -75, -76, -90, -91, -100};
        int[] expected = {5, 5, 4, 4, 3, 3, 2, 2, 1, 1, 0, 0};
        ScanResult[] results = new ScanResult[levels.length];
        for (int i = 0; i < levels.length; i++) {
            results[i] = result("n" + i, levels[i]);
        }
        scanResults(results);
        SecondActivity list = Robolectric.buildActivity(SecondActivity.class).setup().get();
        for (int i = 0; i < levels.length; i++) {
            ImageView icon = list.wifiListView.getAdapter().getView(i, null, list.wifiListView)
                    .findViewById(R.id.imageView1);
            // The message names the level so a failing row can be found among the twelve.
            assertEquals("level " + levels[i], list.iconIds[expected[i]],
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void noScanResultsGiveAnEmptyList() {
        scanResults();
        SecondActivity list = Robolectric.buildActivity(SecondActivity.class).setup().get();
        assertEquals(0, list.wifiListView.getAdapter().getCount());
    }

    @Test
    public void tappingANetworkRunsTheHackAndShowsAPassword() {
        scanResults(result("HomeNet", -45), result("Cafe", -70));
        SecondActivity list = Robolectric.buildActivity(SecondActivity.class).setup().get();
        // Position 1 is "Cafe", the second result, and its SSID travels on as the "Value" extra.
        list.wifiListView.performItemClick(null, 1, 1);
        Intent hack = shadowOf(list).getNextStartedActivity();
        assertEquals(Animation.class.getName(), hack.getComponent().getClassName());
        assertEquals("Cafe", hack.getStringExtra("Value"));

        Animation animation = Robolectric.buildActivity(Animation.class, hack).setup().get();
        // After 8000 ms the status, packet and congratulation texts are filled in, but the
        // password screen has not yet been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertTrue(animation.statusText.getText().toString().contains("Cafe"));
        assertTrue(animation.packetText.getText().toString().contains("Cafe"));
        assertTrue(animation.congratsText.getText().length() > 0);
        assertNull(shadowOf(animation).getNextStartedActivity());

        // A further 1500 ms, 9500 ms in all, starts the reveal; the test accepts a password of 1
        // to 10 characters drawn from 0-9 and a-v.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent reveal = shadowOf(animation).getNextStartedActivity();
        assertEquals(PasswordActivity.class.getName(), reveal.getComponent().getClassName());
        assertEquals("Cafe", reveal.getStringExtra("key"));
        assertTrue(reveal.getStringExtra("pass").matches("[0-9a-v]{1,10}"));

        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class, reveal).setup().get();
        assertEquals("Cafe", password.nameView.getText().toString());
        assertEquals(reveal.getStringExtra("pass"), password.passView.getText().toString());
        // Copying puts the shown password on the clipboard; the idle at 139 runs the queued work
        // that returns to the list and finishes this screen.
        password.copyIcon.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(reveal.getStringExtra("pass"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SecondActivity.class.getName(), started(password));
        assertTrue(password.isFinishing());
    }

    @Test
    public void backDuringTheHackReturnsToTheListAndOpensNoPassword() {
        Intent hack = new Intent(app, Animation.class).putExtra("Value", "Cafe");
        Animation animation = Robolectric.buildActivity(Animation.class, hack).setup().get();
        // Back is pressed 3000 ms into the sequence; advancing another 10000 ms then shows that
        // the delayed password screen is never started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        animation.onBackPressed();
        assertEquals(SecondActivity.class.getName(), started(animation));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertNull(shadowOf(animation).getNextStartedActivity());
    }

    @Test
    public void cancelAndBackOnThePasswordScreenReturnToTheList() {
        // Built with no Intent extras, so the screen runs without a network name or password.
        PasswordActivity byCancel = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        byCancel.cancelIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SecondActivity.class.getName(), started(byCancel));

        PasswordActivity byBack = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        byBack.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SecondActivity.class.getName(), started(byBack));
        assertTrue(byBack.isFinishing());
    }
}
