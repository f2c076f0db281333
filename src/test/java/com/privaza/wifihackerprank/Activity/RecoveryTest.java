package com.privaza.wifihackerprank.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pkapplab.nits.wifihackerprank.R;

@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noNetworksYet() {
        Recovery.count = 0;
        Recovery.networks = new String[20][2];
    }

    private Recovery open(String config) throws Exception {
        File file = folder.newFile();
        if (config == null) {
            file.delete();
        } else {
            Files.write(file.toPath(), config.getBytes("UTF-8"));
        }
        Recovery.configPath = file.getPath();
        return Robolectric.buildActivity(Recovery.class).setup().get();
    }

    @Test
    public void withoutReadableConfigurationShowAsksForRoot() throws Exception {
        Recovery recovery = open(null);
        recovery.showPasswordButton.performClick();
        assertEquals(app.getString(R.string.need_root), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Recovery.count);
        assertEquals(0, recovery.wifiListView.getAdapter().getCount());
    }

    @Test
    public void savedNetworksAreListedAndTheirPasswordCopied() throws Exception {
        Recovery recovery = open("ctrl_interface=/data/misc/wifi/sockets\n"
                + "network={\n\tssid=\"HomeNet\"\n\tpsk=\"secret123\"\n\tkey_mgmt=WPA-PSK\n}\n"
                + "network={\n\tssid=\"Cafe\"\n\tpsk=\"latte\"\n}\n");
        recovery.showPasswordButton.performClick();
        assertEquals(app.getString(R.string.need_root), ShadowToast.getTextOfLatestToast());
        assertEquals(2, Recovery.count);
        assertEquals(2, recovery.wifiListView.getAdapter().getCount());

        recovery.showPasswordButton.performClick();
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6900));
        assertTrue(progress.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(progress.isShowing());

        recovery.wifiListView.performItemClick(null, 1, 1);
        assertTrue(recovery.passwordDialog.isShowing());
        assertEquals("Cafe", ((TextView) recovery.dialogView.findViewById(R.id.ssid)).getText().toString());
        assertEquals("latte", ((TextView) recovery.dialogView.findViewById(R.id.pswd)).getText().toString());

        recovery.copyPasswordButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("latte", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copy), ShadowToast.getTextOfLatestToast());
        assertFalse(recovery.passwordDialog.isShowing());
    }

    @Test
    public void parsingKeepsNamedRowsAndDropsTheRest() {
        Recovery.networks = new String[][] {
                {"ssid=\"Open\"", null},
                {"bssid=00:11", "psk=\"x\""},
                {null, "psk=\"y\""},
                {"ssid=\"Home\"", "psk=\"pw\""},
                {"ssid=\"", null}};
        Recovery.parseWifiNetworks();
        assertArrayEquals(new String[][] {{"Open", null}, {"Home", "pw"}}, Recovery.networks);
    }
}
