package com.privaza.wifihackerprank.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.net.InetAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class SignalImproverTest {

    @Test
    public void showsTheConnectionAndChartsItEveryHalfSecondUntilClosed() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setRssi(-60);
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.0.1"));
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);

        ActivityController<SignalImprover> controller = Robolectric.buildActivity(SignalImprover.class).setup();
        SignalImprover screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        DisplayWiFiView view = screen.signalView;
        assertEquals(" 40%", view.signalText.getText().toString());
        assertEquals(" 02:00:00:00:00:01", view.macText.getText().toString());
        assertEquals(" \"HomeNet\"", view.ssidText.getText().toString());
        assertEquals(" 192.168.0.1", view.ipText.getText().toString());
        int samples = view.signalHistory.size();
        assertEquals(40, (int) view.signalHistory.get(0));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(samples + 1, view.signalHistory.size());

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(samples + 1, view.signalHistory.size());
        assertFalse(view.running);
    }
}
