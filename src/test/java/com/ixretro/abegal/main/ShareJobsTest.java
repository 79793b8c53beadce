/*
 * Checks sharing a device across two accounts on one server. The owner's ShareAccountActivity
 * renders a QR bitmap; then the friend signs in, opens the scanner from the profile screen, and
 * the bitmap is fed to CustomCaptureActivity as camera frames. The capture's result intent is
 * handed back to SelfDataActivity, whose ABShareDeviceDialog must, on confirm, make the friend a
 * member of the device on the server. The order of sign-ins matters: the QR is made while the
 * owner is signed in, and the scan happens as the friend.
 */
package com.ixretro.abegal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.ixretro.abegal.main.ui.self.CustomCaptureActivity;
import com.ixretro.abegal.main.ui.self.SelfDataActivity;
import com.ixretro.abegal.main.ui.share.ShareAccountActivity;
import com.ixretro.core.widget.dialog.ABShareDeviceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Sharing a device: the share screen's QR code, scanned from another account's profile, binds it there. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest extends MainScreens {

    private static ShareAccountActivity openShare(JsonObject device, String owner) {
        // Extras: the device's token, a fixed device name, an empty url, and the owner's display
        // name that the friend's dialog later shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareAccountActivity.class)
                .putExtra("SETTING_DEVICETOKEN", deviceToken(device)).putExtra("SETTING_DEVICENAME", "Garden")
                .putExtra("url", "").putExtra("userName", owner);
        return Robolectric.buildActivity(ShareAccountActivity.class, intent).setup().get();
    }

    @Test
    public void shareQrScannedFromProfileBindsTheDevice() throws Exception {
        JsonObject owner = server.addUser("+15550201", null, "abc123");
        JsonObject friend = server.addUser("+15550202", null, "abc123");
        JsonObject garden = server.addDevice(owner, "Garden", "abegal-c1");
        signIn(owner);
        ShareAccountActivity share = openShare(garden, "Olga");
        // The lambda returns null until the image view holds a BitmapDrawable, so waitFor yields
        // the QR bitmap itself.
        Bitmap qr = waitFor("the share QR code", () -> share.binding.ivQrCode.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) share.binding.ivQrCode.getDrawable()).getBitmap() : null);

        signIn(friend);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SelfDataActivity self = Robolectric.buildActivity(SelfDataActivity.class).setup().get();
        self.binding.ivScanQr.performClick();
        // The profile starts the scanner for a result. Its recorded intent is used both to build
        // CustomCaptureActivity and to deliver that activity's result.
        ShadowActivity.IntentForResult scan = waitFor("the scanner", () -> shadowOf(self).getNextStartedActivityForResult());
        CustomCaptureActivity capture = Robolectric.buildActivity(CustomCaptureActivity.class, scan.intent).setup().get();
        // the camera's frames show the screen from nearer and nearer until one reads (ZXing misses a few pure codes)
        boolean read = false;
        // Sizes grow from the QR's width to twice that, in steps of 20. For a 300-pixel code that
        // is 300, 320, … 600, at most 16 frames, and the loop stops at the first one onFrame
        // reads. Scaling without filtering keeps the modules hard-edged.
        for (int size = qr.getWidth(); !read && size <= 2 * qr.getWidth(); size += 20) {
            read = capture.onFrame(Bitmap.createScaledBitmap(qr, size, size, false));
        }
        assertTrue(read);
        // Delivers the capture's result intent with RESULT_OK to the profile, as the framework
        // would once the scanner finishes.
        shadowOf(self).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

        DialogFragment dialog = waitFor("the share dialog", () -> shown(self, ABShareDeviceDialog.class));
        View content = dialog.getView();
        assertTrue(find(content, "Olga") != null && find(content, "Garden") != null);
        content.findViewById(com.ixretro.core.widget.R.id.tv_share_device_sure).performClick();
        // The server keeps members in the device's _members array; the wait ends once it holds the
        // friend's id.
        waitFor("the friend is a member", () -> garden.has("_members") && garden.getAsJsonArray("_members").contains(friend.get("id")));
        assertEquals(1, server.devicesOf(friend).size());
    }
}
