package app.alert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import app.permission.PermissionClickListener;

import com.vistrav.ask.AskActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DialogHolderTest {

    @Test
    public void okRequestsTheListedPermissionsAndDismisses() {
        AskActivity activity = Robolectric.buildActivity(AskActivity.class).setup().get();
        DialogHolder holder = new DialogHolder(activity);
        holder.listener = new PermissionClickListener(activity,
                Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA));
        AlertDialog dialog = holder.builder.setPositiveButton("OK", new DialogClickListener(holder)).create();
        dialog.show();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA},
                request.requestedPermissions);
        assertFalse(dialog.isShowing());
    }
}
