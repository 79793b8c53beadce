/*
 * Drives adding a camera from the main screen's "+" under Robolectric, through QR-code or hotspot
 * setup to naming, with a LanCamera on loopback UDP and TCP ports and SignedIn providing the
 * server and user. setUp puts the phone on HomeWifi, starts SignedIn, points the device address
 * system properties at the camera and enables location. Pages are fragments of a NavHostFragment,
 * and view() waits until the current page shows the requested id. Wi-Fi changes are made by
 * rewriting shadow connectivity state and broadcasting. Network callbacks are fired by hand so the
 * app's socket connections go ahead.
 */
package com.ixretro.abegal.configure;

import static com.ixretro.abegal.configure.SignedIn.idleUntil;
import static com.ixretro.abegal.configure.SignedIn.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity;
import com.ixretro.abegal.configure.widget.ABConfDeviceWifiDialog;
import com.ixretro.abegal.configure.widget.dialog.ABWifiChooseDialog;
import com.ixretro.common.router.RouterNavigator;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.socket.SocketManager;
import com.ixretro.stubs.camera.LanCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Adding a camera from the main screen's "+", against the server and camera stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigureJobsTest {
    private Application app;
    private LanCamera camera;
    private ActivityController<ConfigureNetWorkActivity> controller;
    private ConfigureNetWorkActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Done before SignedIn.start, so the app starts on a connected Wi-Fi.
        joinWifi("HomeWifi");
        SignedIn.start(app);
        camera = new LanCamera(server, "abegal-c1", "HomeWifi", "Office");
        int udpPort;
        // A socket created with no port binds to any free one. It is closed so the app can use
        // that port, and the camera announces itself to the same port.
        try (DatagramSocket free = new DatagramSocket()) {
            udpPort = free.getLocalPort();
        }
        // Every device address the app reads from these properties points at loopback: UDP to the
        // free port, TCP to the camera's.
        System.setProperty("abegal.device.udp.host", "127.0.0.1");
        System.setProperty("abegal.device.udp.port", String.valueOf(udpPort));
        System.setProperty("abegal.device.tcp.host", "127.0.0.1");
        System.setProperty("abegal.device.tcp.port", String.valueOf(camera.tcpPort()));
        camera.announce(udpPort);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    @After
    public void tearDown() throws Exception {
        // The camera is null when setUp failed before creating it.
        if (camera != null) camera.stop();
    }

    private void joinWifi(String ssid) {
        // A null ssid leaves no active network; any other name gives a connected Wi-Fi network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ssid == null ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The broadcast plus an idle lets receivers react before joinWifi returns.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The add page as the main screen's "+" opens it, up to the choice of QR code or hotspot. */
    private void openToModes() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("GRAPHID", 1);
        RouterNavigator.navigate("/configure/ConfigureNetWorkActivity", bundle);
        // Builds the very intent RouterNavigator started, extras included.
        controller = Robolectric.buildActivity(ConfigureNetWorkActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        activity = controller.get();
        // Steps past the two guide pages to the choice of mode.
        click(R.id.btn_read1_next);
        click(R.id.btn_read2_next);
    }

    private Fragment page() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.host_configure);
        // The page on screen is the host's primary navigation fragment, so this follows page
        // changes.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends View> T view(int id) throws Exception {
        // Polls through page transitions until the current page has a view with this id.
        idleUntil(() -> page() != null && page().getView() != null && page().getView().findViewById(id) != null);
        return page().requireView().findViewById(id);
    }

    private void click(int id) throws Exception {
        view(id).performClick();
    }

    /** The dialog the page shows, once it is on screen. */
    private DialogFragment dialog() {
        for (Fragment f : page().getChildFragmentManager().getFragments()) {
            // Returns the first dialog that has a view, or null; callers poll until one appears.
            if (f instanceof DialogFragment && f.getView() != null) return (DialogFragment) f;
        }
        return null;
    }

    /** The TCP connections SocketClient asks for reach the camera's network once it is there. */
    private void networkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Iterates over a copy, since a callback may register or unregister callbacks while it
        // runs.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
    }

    private void toQrCode() throws Exception {
        openToModes();
        click(R.id.sl_qrcode_chose);
        ((EditText) view(R.id.et_wifi_setting_wifi_pass)).setText("secret123");
        click(R.id.btn_qr_or_ap_setting_buttom_next);
        ImageView qr = view(R.id.iv_qr_code_scan_image);
        // The QR bitmap is produced after the page opens, so the test waits for it.
        idleUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
    }

    private Bitmap shownQr() throws Exception {
        return ((BitmapDrawable) ((ImageView) view(R.id.iv_qr_code_scan_image)).getDrawable()).getBitmap();
    }

    /** The name page: names the camera; the device is then in the user's list under that name. */
    private void nameIt(String name) throws Exception {
        ((EditText) view(R.id.et_device_name)).setText(name);
        click(R.id.btn_device_name_submit);
        view(R.id.ab_invite_family);
        idleUntil(() -> {
            // Waits for the device under camera.did to be stored locally with the new name, then
            // checks that the server's assignment carries it too.
            DeviceBean bean = ABDeviceWrapper.getInstance().obtainDeviceByToken(camera.did);
            return bean != null && name.equals(bean.getMetadata().getDeviceName());
        });
        JsonObject assignment = server.devicesOf(SignedIn.user).stream()
                .filter(a -> camera.did.equals(a.getAsJsonObject("device").get("token").getAsString())).findFirst().get();
        assertEquals(name, assignment.getAsJsonObject("metadata").get("name").getAsString());
    }

    @Test
    public void theCameraReadsTheQrCodeAndIsNamed() throws Exception {
        toQrCode();
        camera.scanQr(shownQr());
        // The camera decoded the password from the QR code under key "p".
        assertEquals("secret123", camera.config().get("p").getAsString());
        nameIt("Hall");
    }

    /** Hotspot mode's first page, with the phone on the camera's hotspot; its name. */
    private String toHotspot() throws Exception {
        openToModes();
        click(R.id.sl_wifi_chose);
        view(R.id.btn_ap_configure_step1);
        // the phone joins the camera's hotspot: no internet there, the websocket drops
        System.setProperty("abegal.check.url", "http://127.0.0.1:9/");
        SocketManager.getInstance().disconnect();
        joinWifi(null);
        // substring(3, 7) takes four characters of the did: a did "xyz1234abc" gives
        // "ABEGAL_1234".
        String hotspot = "ABEGAL_" + camera.did.substring(3, 7);
        // Dropping to no network before joining the hotspot produces a disconnect and then a join,
        // as a real switch would.
        joinWifi(hotspot);
        return hotspot;
    }

    /** Hotspot mode up to the chooser of the Wi-Fi networks that the camera sees. */
    private void toWifiChooser() throws Exception {
        toHotspot();
        TextView next = ((com.ixretro.core.widget.ABThemeButton) view(R.id.btn_ap_configure_step1)).getButton();
        // The button's label turns to the next-step text once the page accepts the hotspot.
        idleUntil(() -> next.getText().toString().equals(app.getString(R.string.next)));
        click(R.id.btn_ap_configure_step1);
        click(R.id.tv_wifi_setting_wifi_list);
        idleUntil(() -> {
            // Callbacks are fired on every poll, because the app may register new ones while the
            // chooser loads.
            networkAvailable();
            return dialog() != null;
        });
    }

    /**
     * SystemClock as on a phone: sleep() holds its thread for that long (Robolectric's only moves the
     * clock on). The add screen's progress loop (ConfigProgressLoop) measures its patience for the bind,
     * 100 steps of 1 s, with it; Robolectric's spends those 100 s in well under a second of real time,
     * often within the test's wait for the camera's settings, while the phone's return to the home
     * Wi-Fi, the websocket's reconnection and the bind over it take real time.
     */
    @Implements(value = SystemClock.class, isInAndroidSdk = false)
    public static class ShadowDeviceSleep extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            // The deadline is fixed up front, and the remaining time is recomputed after each
            // wakeup, so early returns or interrupts never shorten the wait.
            long end = System.nanoTime() + millis * 1_000_000L;
            boolean interrupted = false;
            for (long left = millis; left > 0; left = (end - System.nanoTime()) / 1_000_000L) {
                try {
                    Thread.sleep(left);
                } catch (InterruptedException e) {
                    // The interrupt is remembered and restored only after the full time has
                    // passed.
                    interrupted = true;
                }
            }
            if (interrupted) Thread.currentThread().interrupt();
            // Advances Robolectric's clock as well, so SystemClock readings move by millis.
            ShadowPausedSystemClock.sleep(millis);
        }
    }

    @Test
    @Config(shadows = ShadowDeviceSleep.class)
    public void theCameraGetsTheWifiInHotspotModeAndIsNamed() throws Exception {
        toWifiChooser();
        // the camera sees HomeWifi and Office: choose the first
        androidx.recyclerview.widget.RecyclerView list = dialog().requireView().findViewById(R.id.rv_wifi_choose);
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) view(R.id.et_wifi_setting_wifi_pass)).setText("secret123");
        click(R.id.btn_qr_or_ap_setting_buttom_next);
        idleUntil(() -> {
            networkAvailable();
            // The camera's config arrives once the app reaches it over TCP; firing callbacks on
            // each poll lets that connection proceed.
            return camera.config() != null;
        });
        assertEquals("HomeWifi", camera.config().get("ssid").getAsString());
        // back on the home Wi-Fi: the app reconnects and binds the camera
        System.setProperty("abegal.check.url", server.checkUrl());
        // Dropping and rejoining HomeWifi gives the app a disconnect followed by a reconnect.
        joinWifi(null);
        joinWifi("HomeWifi");
        nameIt("Garage");
        // Skip closes the add screen (its pages, the guide and hotspot pages among them, are destroyed)
        click(R.id.ab_invite_jump);
        assertTrue(activity.isFinishing());
        // Runs the rest of the lifecycle so that the destroy paths of the add screen's pages
        // execute.
        controller.pause().stop().destroy();
    }

    @Test
    public void theWifiChooserSurvivesItsScreenBeingRecreated() throws Exception {
        toWifiChooser();
        // recreate destroys the activity and builds a new one, so the page and dialog have to be
        // found again.
        controller.recreate();
        activity = controller.get();
        idleUntil(() -> dialog() instanceof ABWifiChooseDialog);
        view(R.id.tv_wifi_setting_wifi_list);
    }

    @Test
    public void theHotspotPromptShowsOnceWithItsNameAfterItsScreenIsRecreated() throws Exception {
        String hotspot = toHotspot();
        // Pausing and resuming is what brings up the hotspot prompt.
        controller.pause().resume(); // back from the phone's Wi-Fi settings
        idleUntil(() -> dialog() instanceof ABConfDeviceWifiDialog);
        controller.recreate();
        activity = controller.get();
        idleUntil(() -> dialog() instanceof ABConfDeviceWifiDialog);
        List<Fragment> prompts = page().getChildFragmentManager().getFragments().stream()
                .filter(ABConfDeviceWifiDialog.class::isInstance).collect(Collectors.toList());
        // Restored and re-shown prompts must not stack: exactly one prompt after recreation.
        assertEquals(1, prompts.size());
        assertEquals(hotspot, ((TextView) prompts.get(0).requireView().findViewById(R.id.tv_wifi_name)).getText().toString());
    }

    @Test
    public void aCameraBoundByAnotherUserShowsWhy() throws Exception {
        JsonObject other = server.addUser("13900000000", null, "x");
        // Another user's device takes this camera's did as its token, so the server sees the
        // camera as already bound.
        server.addDevice(other, "Theirs", "abegal-c1").getAsJsonObject("device").addProperty("token", camera.did);
        toQrCode();
        camera.scanQr(shownQr());
        click(R.id.btn_qrcode_scan_submit);
        idleUntil(() -> {
            networkAvailable();
            return dialog() != null;
        });
        DialogFragment tips = dialog();
        String message = ((TextView) tips.requireView().findViewById(com.ixretro.core.widget.R.id.tv_tips_message)).getText().toString();
        // The message names the other user by nickname.
        assertTrue(message, message.contains(other.get("nickname").getAsString()));
        tips.requireView().findViewById(com.ixretro.core.widget.R.id.tv_tips_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCameraThatNeverAnswersEndsOnTheFailurePageWithItsTips() throws Exception {
        // Stopped before the flow starts, so the camera never answers.
        camera.stop();
        toQrCode();
        click(R.id.btn_qrcode_scan_submit);
        // view() waits until the failure page with this link is showing.
        click(R.id.tv_more_reasons_for_failure);
        TextView tips = view(R.id.tv_wifi_tipa_html);
        assertTrue(tips.getText().toString().contains("Wi-Fi"));
    }
}
