/*
 * Drives the app's main screen end to end under Robolectric, against the server that MainScreens
 * starts. Each test creates a user, and sometimes devices or update packages, on the server. It
 * then signs in or opens a screen, clicks views, and checks the next started intent, a shown
 * dialog, a toast, stored data or the server's record. Started screens queue up as intents, and
 * nextIntent or next takes them off in order, so each click that starts a screen must be consumed
 * before the next one is checked. waitFor pumps the main looper between polls because network and
 * database replies arrive on other threads.
 */
package com.ixretro.abegal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.ixretro.abegal.SplashActivity;
import com.ixretro.abegal.login.ui.LoginActivity;
import com.ixretro.abegal.main.helper.ABUpdateInfoDialog;
import com.ixretro.abegal.main.ui.MainActivity;
import com.ixretro.abegal.main.ui.about.AboutActivity;
import com.ixretro.abegal.main.ui.about.AppVersionActivity;
import com.ixretro.abegal.main.ui.main.fragment.MainCameraFragment;
import com.ixretro.abegal.main.ui.main.fragment.MainDeviceFragment;
import com.ixretro.abegal.main.ui.main.fragment.MainNoDeviceFragment;
import com.ixretro.abegal.main.ui.self.SelfDataActivity;
import com.ixretro.abegal.setting.ui.activity.SettingActivity;
import com.ixretro.abegal.setting.ui.fragment.DeviceMemoryFragment;
import com.ixretro.abegal.setting.ui.fragment.DeviceToUpdateFragment;
import com.ixretro.abegal.utils.ABSharedUtil;
import com.ixretro.core.widget.dialog.ABFenceDialog;
import com.ixretro.core.widget.dialog.ABTipsDialog;
import com.ixretro.database.data.setting.ABWebSocketBean;
import com.ixretro.database.wrapper.ABPushWrapper;
import com.ixretro.database.wrapper.ABTokenWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.ixretro.database.wrapper.ABWebSocketWrapper;
import com.ixretro.stubs.server.DeviceControlApi;
import com.ixretro.stubs.server.LoginApi;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/** The main screen: the device list, the drawer, customer service, sign-out, the update check, live events and push tokens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest extends MainScreens {

    /** Opens the main screen as the login screen does. */
    private static MainActivity openMain(JsonObject user) throws Exception {
        // Storing the token and user first matches what the login screen leaves behind. ARouter
        // resolves the route string and starts the activity, and next then builds MainActivity
        // from that recorded intent.
        signIn(user);
        ARouter.getInstance().build("/main/Mainactivity").navigation();
        return next(MainActivity.class);
    }

    private static Fragment content(MainActivity main) {
        // The page shown inside the main content fragment is its child manager's primary
        // navigation fragment. The tests expect it to be either the no-device screen or the device
        // tabs.
        return main.getSupportFragmentManager().findFragmentById(R.id.rl_main_content)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View menuItem(MainActivity main, int position) throws InterruptedException {
        RecyclerView menu = main.findViewById(R.id.rv_main_menu);
        // A RecyclerView only has view holders for laid-out positions, so the list is scrolled
        // first, and waitFor keeps idling the looper until layout binds that position.
        menu.scrollToPosition(position);
        return waitFor("the drawer's item " + position, () -> menu.findViewHolderForAdapterPosition(position)).itemView;
    }

    @Test
    public void deviceListChoosesTheTabsOrTheNoDeviceScreen() throws Exception {
        // A user with no devices gets the no-device page, and the add-device icon is INVISIBLE
        // rather than GONE.
        MainActivity empty = openMain(server.addUser("+15550301", null, "abc123"));
        waitFor("the no-device screen", () -> content(empty) instanceof MainNoDeviceFragment);
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.iv_main_toolbar_insert).getVisibility());

        JsonObject owner = server.addUser("+15550302", null, "abc123");
        server.addDevice(owner, "Porch", "abegal-c1");
        server.addDevice(owner, "Garage", "abegal-c1");
        MainActivity main = openMain(owner);
        waitFor("the device tabs", () -> content(main) instanceof MainDeviceFragment);
        // Tab titles are found by a text search of the page's views; waiting on "Garage" ensures
        // the tabs are bound before "Porch" is checked in the same view.
        View tabs = waitFor("the tab titles", () -> find(content(main).getView(), "Garage") != null ? content(main).getView() : null);
        assertTrue(find(tabs, "Porch") != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_main_toolbar_insert).getVisibility());
        main.findViewById(R.id.iv_main_toolbar_insert).performClick();
        Intent setup = nextIntent();
        assertEquals("com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity", setup.getComponent().getClassName());
        // The default of 0 makes a missing GRAPHID extra fail, since the add icon must pass 1.
        assertEquals(1, setup.getIntExtra("GRAPHID", 0));
    }

    @Test
    public void drawerItemsAndAvatarOpenTheirScreens() throws Exception {
        MainActivity main = openMain(server.addUser("+15550303", null, "abc123"));
        // The array's order is the drawer's order, positions 0 to 5; class names are matched by
        // suffix, so the package prefix is left out.
        String[] screens = {"message.ui.MessageSystemActivity", "local.album.activity.LocalAlbumActivity", "CloudDeviceCenterActivity",
                "main.ui.ai.AIAllPersonActivity", "main.ui.about.AboutActivity", "main.ui.other.ABWebViewActivity"};
        for (int i = 0; i < screens.length; i++) {
            // Each click must start exactly one screen, which nextIntent takes off the queue
            // before the next item is clicked.
            menuItem(main, i).performClick();
            String opened = nextIntent().getComponent().getClassName();
            assertTrue(opened, opened.endsWith(screens[i]));
        }
        main.findViewById(R.id.rv_main_menu_logo).performClick();
        // The avatar in the drawer header opens the profile screen.
        assertTrue(nextIntent().getComponent().getClassName().endsWith("main.ui.self.SelfDataActivity"));
    }

    /** Starts the app from its launcher: the splash screen asks for the customer-service channel, then opens the next screen. */
    private static Intent launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The splash screen is built with the package's launcher intent, as a start from the home
        // screen would use.
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Advancing the main looper's clock by 2 seconds runs the splash screen's delayed work,
        // after which it has started its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return nextIntent();
    }

    /** The service icon of a main screen that a start of the app opened, once the server's channel is kept. */
    private static View serviceIcon(String channel) throws Exception {
        // The channel is a static field, so it is set before the launch whose request should
        // receive it; it stays set afterwards, which is why the test resets it.
        LoginApi.csChannel = channel;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
        // Waiting until the channel is saved under "CSConfig" means the icon's click acts on the
        // new channel and not the previous one.
        waitFor("the channel " + channel, () -> channel.equals(ABSharedUtil.getString(main, "CSConfig")));
        return main.findViewById(R.id.iv_main_toolbar_server);
    }

    /** Profile: a new avatar from the album (pictures are read with Robolectric's native graphics, as on the start). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarPhotoIsUploadedAndShown() throws Exception {
        JsonObject user = server.addUser("+15550319", null, "abc123");
        signIn(user);
        // Storage and camera permissions are granted up front so the avatar click goes straight to
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SelfDataActivity self = Robolectric.buildActivity(SelfDataActivity.class).setup().get();
        self.binding.ivSelfDataFaceImage.performClick();
        Intent pick = nextIntent();
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        // a photo of a few hundred KB, which the app compresses before the upload
        BufferedImage picture = new BufferedImage(1024, 768, BufferedImage.TYPE_INT_RGB);
        // The fixed seed 7 makes the picture the same on every run.
        Random grain = new Random(7);
        for (int y = 0; y < 768; y++) {
            // Red runs from 0 to 255 across the width (1023 / 4 = 255), green from 0 to 255 down
            // the height (767 / 3 = 255), and blue is 90. Up to 0x404040 of random noise is added
            // so the JPEG cannot compress small.
            for (int x = 0; x < 1024; x++) picture.setRGB(x, y, (x / 4 << 16 | y / 3 << 8 | 90) + grain.nextInt(0x404040));
        }
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        ImageIO.write(picture, "jpg", photo);
        assertTrue(photo.length() > 200 * 1024);
        // The picker's result is delivered straight to the profile screen, carrying the file's
        // path in Matisse's selection extra, as if the user had chosen it.
        shadowOf(self).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(photo.getPath()))));
        assertEquals("Photo updated", toast());
        // The object from addUser is read again after the upload, and the test expects it to carry
        // the uploaded picture's URL.
        assertFalse(user.get("imageUrl").getAsString().isEmpty());
        waitFor("the new avatar", () -> self.binding.ivSelfDataFaceImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void customerServiceFollowsTheChannelTheServerGives() throws Exception {
        signIn(server.addUser("+15550304", null, "abc123"));
        try {
            serviceIcon("1").performClick();
            // Channel "1" opens a web chat whose URL carries the user's token and the app id.
            String chat = nextIntent().getStringExtra("ABWEBVIEW_URL");
            assertTrue(chat, chat.contains("userToken=") && chat.contains("x_appid=abegal"));

            serviceIcon("2").performClick();
            String signed = nextIntent().getStringExtra("ABWEBVIEW_URL");
            // Channel "2" opens a chat on the server's own base URL with a token, and stores an
            // email made from the phone number.
            assertTrue(signed, signed.startsWith(server.url("/") + "mobile/chat?app=Abegal&token="));
            assertEquals("+15550304@brand.example", ABSharedUtil.getString(RuntimeEnvironment.getApplication(), "CSConfig_User_Email"));

            serviceIcon("0").performClick();
            // Channel "0" must open nothing: after the looper idles, no activity has been started.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Restores the static channel so later tests see the default.
            LoginApi.csChannel = "1";
        }
    }

    @Test
    public void signOutAfterSigningInOnTheLoginScreenLandsThereWithNothingStored() throws Exception {
        server.addUser("+15550313", null, "abc123");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // The phone field takes the number without its "+1" prefix; the policy box must be checked
        // before the login button is clicked.
        login.get().binding.etLoginPhone.setText("5550313");
        login.get().binding.etLoginCode.setText("abc123");
        login.get().binding.cbLoginPolicy.setChecked(true);
        login.get().binding.btnLogin.performClick();
        MainActivity main = next(MainActivity.class);
        login.pause().stop().destroy(); // the system ends the login screen, which finished
        main.findViewById(R.id.rv_main_menu_logo).performClick();
        SelfDataActivity self = next(SelfDataActivity.class);
        self.binding.rlLoginOut.performClick();
        // Sign-out asks first; only the dialog's sure button signs out.
        waitFor("the question", () -> shown(self, ABFenceDialog.class)).getView().findViewById(R.id.sure_button).performClick();

        // Signing out returns to the splash screen, with the token and the user removed from the
        // database.
        assertEquals(SplashActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertNull(ABTokenWrapper.getInstance().findToken());
        assertNull(ABUserWrapper.getInstance().obtainUserInfo());
        // A fresh start from the launcher then lands on the login screen, showing that nothing
        // signed-in was left.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void optionalUpdateMarksTheMenuAndForcedUpdateDownloads() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // Emptying the table means only the packages added here are offered.
        server.table("appPackages").clear();
        // A level 1 package is expected only to put a NEW badge on drawer item 4, without a
        // dialog.
        JsonObject optional = update(app, 900001, 1, "2.0.0");
        server.table("appPackages").add(optional);
        MainActivity main = openMain(server.addUser("+15550305", null, "abc123"));
        TextView badge = waitFor("the NEW badge", () -> {
            // The lambda returns null until the item is bound and its badge is VISIBLE, so waitFor
            // keeps polling.
            TextView b = menuItem4(main);
            return b != null && b.getVisibility() == View.VISIBLE ? b : null;
        });
        assertEquals("NEW", badge.getText().toString());

        // Only the forced package's file exists on the server, with 20000 bytes.
        server.putFile("app-3.0.0.apk", new byte[20000]);
        // A level 2 package makes the main screen show the update dialog as soon as it opens.
        server.table("appPackages").add(update(app, 900002, 2, "3.0.0"));
        MainActivity forced = openMain(server.addUser("+15550306", null, "abc123"));
        ABUpdateInfoDialog dialog = waitFor("the update dialog", () -> shown(forced, ABUpdateInfoDialog.class));
        dialog.getView().findViewById(R.id.btn_update_info_update).performClick();
        TextView progress = dialog.getView().findViewById(R.id.tv_update_info_progress);
        waitFor("the download", () -> "100%".equals(progress.getText().toString()));
        // The download is saved under the app's Downloads folder as the version plus ".apk", and
        // its size must match the served 20000 bytes.
        File apk = new File(forced.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "3.0.0.apk");
        assertEquals(20000, apk.length());
    }

    @Test
    public void aboutPageShowsTheVersionAndItsPages() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        server.table("appPackages").clear();
        // No file is put for version 4.0.0, so its download link leads nowhere.
        server.table("appPackages").add(update(app, 900003, 1, "4.0.0"));
        MainActivity main = openMain(server.addUser("+15550309", null, "abc123"));
        // Position 4 of the drawer is the About item.
        menuItem(main, 4).performClick();
        AboutActivity about = next(AboutActivity.class);
        about.binding.tvAboutFaq.performClick();
        assertTrue(nextIntent().getStringExtra("ABWEBVIEW_URL").endsWith("/support/"));
        about.binding.tvAboutAgreement.performClick();
        assertTrue(nextIntent().getStringExtra("ABWEBVIEW_URL").endsWith("/privacy.html"));
        about.binding.tvAboutVersion.performClick();
        AppVersionActivity version = next(AppVersionActivity.class);
        waitFor("the new version", () -> version.binding.tvAppVersionNew.getText().toString().contains("4.0.0"));
        version.binding.btnAppUpdate.performClick();
        ABUpdateInfoDialog dialog = waitFor("the update dialog", () -> shown(version, ABUpdateInfoDialog.class));
        // the server has no such file: the failed download offers the button again
        View update = dialog.getView().findViewById(R.id.btn_update_info_update);
        update.performClick();
        waitFor("the button again", () -> update.getVisibility() == View.VISIBLE);
        // After the failure, the progress bar is GONE again.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.pb_update_info_progress).getVisibility());
    }

    @Test
    public void backClosesTheDrawerThenLeaves() throws Exception {
        MainActivity main = openMain(server.addUser("+15550310", null, "abc123"));
        // The slide icon opens the drawer, which lies at the END edge.
        main.findViewById(R.id.iv_main_toolbar_slide).performClick();
        DrawerLayout drawer = main.findViewById(R.id.dl_main);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        // The first back press only closes the open drawer; the activity keeps running.
        main.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerVisible(Gravity.END));
        assertFalse(main.isFinishing());
        // With the drawer closed, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Runs the drawer's slide frame by frame, as drawing would (Robolectric draws no frames). */
    private static void slide(DrawerLayout drawer) {
        // 60 steps of 16 ms cover about 0.96 s of animation, and computeScroll moves the drawer's
        // scroller on by each step.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Returns drawer item 4's message-count view, or null while that position has no bound holder.
     */
    private static TextView menuItem4(MainActivity main) {
        RecyclerView menu = main.findViewById(R.id.rv_main_menu);
        RecyclerView.ViewHolder holder = menu.findViewHolderForAdapterPosition(4);
        return holder == null ? null : holder.itemView.findViewById(R.id.tv_main_item_menu_message_num);
    }

    /**
     * Builds one row for the server's appPackages table, for the given package name, version
     * number, level and version text.
     */
    private static JsonObject update(String app, int versionNum, int level, String version) {
        JsonObject p = new JsonObject();
        p.addProperty("_package", app);
        p.addProperty("versionNum", versionNum);
        p.addProperty("status", 1);
        p.addProperty("level", level);
        p.addProperty("version", version);
        p.addProperty("description", "fixes");
        // The link points to the server file "app-" plus the version plus ".apk", which exists
        // only if a test put a file of that name.
        p.addProperty("downloadUrl", server.fileUrl("app-" + version + ".apk"));
        return p;
    }

    @Test
    public void deviceEventsOverTheWebsocketAreKept() throws Exception {
        JsonObject owner = server.addUser("+15550307", null, "abc123");
        JsonObject porch = server.addDevice(owner, "Porch", "abegal-c1");
        openMain(owner);
        String deviceId = porch.get("deviceId").getAsString();
        JsonObject metadata = new JsonObject();
        metadata.addProperty("status", "");
        JsonObject data = new JsonObject();
        data.addProperty("eventType", "Alert");
        data.addProperty("type", "Hibernate");
        data.addProperty("deviceId", deviceId);
        data.add("metadata", metadata);
        JsonObject event = new JsonObject();
        event.addProperty("status", 0);
        event.add("data", data);
        // Events go to a topic named after the user's token on the server.
        String topic = "/topic/app/" + owner.get("token").getAsString();
        // The event is published again on each poll until the app has stored it. A single send
        // could come before the app is ready to receive it.
        waitFor("the device asleep", () -> {
            server.publish(topic, event);
            ABWebSocketBean kept = ABWebSocketWrapper.getInstance().findDataByIdLiveDataSync(deviceId);
            // The event must be kept in the local websocket table under the device's id, with the
            // reason "2".
            return kept != null && "2".equals(kept.getMetadata().getReason());
        });
    }

    /** The camera tab of the main screen's device pager. */
    private static MainCameraFragment cameraTab(MainActivity main) throws InterruptedException {
        // The camera tab lives in the device pager, so the device tabs must be shown first.
        waitFor("the device tabs", () -> content(main) instanceof MainDeviceFragment);
        return waitFor("the camera tab", () -> {
            // Only a camera fragment whose view exists counts, so a fragment not yet created is
            // skipped.
            for (Fragment f : content(main).getChildFragmentManager().getFragments()) if (f instanceof MainCameraFragment && f.getView() != null) return (MainCameraFragment) f;
            return null;
        });
    }

    /** The device's settings as the camera tab's gear opens them, on the page of that class. */
    private static <T extends Fragment> T settingsPage(MainCameraFragment tab, Class<T> type) throws Exception {
        // The gear starts the settings screen, and shown then finds the page fragment of the
        // requested class on it.
        tab.binding.ivCameraSetting.performClick();
        SettingActivity settings = next(SettingActivity.class);
        return waitFor("the settings page", () -> shown(settings, type));
    }

    // the camera tab shows what the device reports: its state when it connects, a battery change, and an upgrade until it restarts
    @Test
    public void theCameraTabFollowsTheDevicesReportsAndUpgrade() throws Exception {
        JsonObject owner = server.addUser("+15550311", null, "abc123");
        JsonObject porch = server.addDevice(owner, "Porch", "abegal-c1");
        MainCameraFragment tab = cameraTab(openMain(owner));
        // Compares with the app's own string resource rather than literal text.
        String online = tab.getString(R.string.online);
        waitFor("online", () -> online.equals(tab.binding.tvCameraStatus.getText().toString()));
        // A report of 40 should set the battery view's private power field to 0.4f (40 / 100),
        // read by reflection.
        DeviceControlApi.battery(server, porch, 40);
        waitFor("the battery", () -> (float) ReflectionHelpers.getField(tab.binding.ivCameraBattery, "power") == 0.4f);

        DeviceToUpdateFragment upgrade = settingsPage(tab, DeviceToUpdateFragment.class);
        // The upgrade button becomes VISIBLE once firmware is on offer for the device.
        waitFor("the firmware on offer", () -> upgrade.binding.btnDeviceToUpdate.getVisibility() == View.VISIBLE);
        upgrade.binding.btnDeviceToUpdate.performClick();
        // The camera tab shows the update panel during the upgrade and hides it once the device
        // restarts, after which the status reads online again.
        waitFor("upgrading", () -> tab.binding.clUpdatePanel.getVisibility() == View.VISIBLE);
        waitFor("restarted", () -> tab.binding.clUpdatePanel.getVisibility() == View.GONE);
        assertEquals(online, tab.binding.tvCameraStatus.getText().toString());
    }

    // the SD-card page shows the card's usage, and after a format the emptied card
    @Test
    public void theSdCardPageShowsTheUsageAfterAFormat() throws Exception {
        JsonObject owner = server.addUser("+15550312", null, "abc123");
        server.addDevice(owner, "Porch", "abegal-c1");
        // Opens the SD-card page from a new user's only camera.
        DeviceMemoryFragment card = settingsPage(cameraTab(openMain(owner)), DeviceMemoryFragment.class);
        TextView used = card.requireView().findViewById(R.id.tv_device_memory_use);
        waitFor("the usage", () -> used.getText().toString().endsWith(" 7.45 GB"));
        card.requireView().findViewById(R.id.btn_memory_format).performClick();
        View confirm = waitFor("the format dialog", () -> {
            // The format confirmation is a tips dialog added to the card page's own child fragment
            // manager, not the activity's.
            for (Fragment f : card.getChildFragmentManager().getFragments()) if (f instanceof ABTipsDialog && f.getView() != null) return f.getView().findViewById(com.ixretro.core.widget.R.id.tv_tips_confirm);
            return null;
        });
        confirm.performClick();
        // After the format, the usage text must end with 0.00 GB.
        waitFor("the emptied card", () -> used.getText().toString().endsWith(" 0.00 GB"));
    }

    @Test
    public void pushTokensAreSentToTheServer() throws Exception {
        JsonObject user = server.addUser("+15550308", null, "abc123");
        openMain(user);
        // Storing a push token of type 3 locally is expected to reach the server under the DPS
        // key.
        ABPushWrapper.getInstance().insertTokenByType(3, "dps-token-1");
        waitFor("the DPS token", () -> user.has("_push") && user.getAsJsonObject("_push").has("DPS"));
        // the push SDK's device token, which the app registered for when it started
        String deviceToken = SPUtils.getInstance("APPCONFIGURE").getString("umeng_devicetoken_key");
        assertFalse(deviceToken.isEmpty());
        waitFor("the device token", () -> user.getAsJsonObject("_push").has("ANDROID"));
        // The app's device token must reach the server unchanged, under the ANDROID key.
        assertEquals(deviceToken, user.getAsJsonObject("_push").get("ANDROID").getAsString());
    }
}
