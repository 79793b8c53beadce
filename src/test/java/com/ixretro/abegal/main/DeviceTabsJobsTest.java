/*
 * Robolectric tests that drive the camera and doorbell players, the SD-card recordings screen and
 * the device tabs against the server reached through SignedIn. Before each test, signIn removes
 * the user's assignments, adds one camera, refreshes the device list, waits until the device store
 * holds it, selects Wi-Fi and grants storage and microphone permission. Each test then opens a
 * screen from an intent carrying the device's did and token, or hosts a tab fragment in a bare
 * AppCompatActivity. It presses views and polls with idleUntil or waitFor until the views, the
 * server's dev_conf, the album directory or ShadowABPlayer show the effect.
 */
package com.ixretro.abegal.main;

import static com.ixretro.abegal.configure.SignedIn.idleUntil;
import static com.ixretro.abegal.configure.SignedIn.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.ixretro.abegal.main.MainScreens.find;
import static com.ixretro.abegal.main.MainScreens.shown;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixretro.abegal.cloud.ui.activity.CloudH5NativeActivity;
import com.ixretro.abegal.configure.SignedIn;
import com.ixretro.core.widget.dialog.ABFenceDialog;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity;
import com.ixretro.abegal.main.ui.main.fragment.CameraFragment;
import com.ixretro.abegal.main.ui.main.fragment.DoorbellFragment;
import com.ixretro.abegal.main.ui.main.fragment.MainCameraFragment;
import com.ixretro.abegal.main.ui.main.fragment.MainDeviceFragment;
import com.ixretro.abegal.main.ui.main.fragment.MainNoDeviceFragment;
import com.ixretro.abegal.main.ui.play.CameraPlayActivity;
import com.ixretro.abegal.main.ui.play.CameraPlaySDRecordActivity;
import com.ixretro.abegal.main.ui.play.DoorbellPlayActivity;
import com.ixretro.abegal.main.widget.player.ABVideoPlayer;
import com.ixretro.abegal.utils.ABFileUtil;
import com.ixretro.abegal.utils.ABSharedUtil;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.stubs.device.ShadowABPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

/** The device tabs and the full-screen camera player, on a signed-in user's camera of the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceTabsJobsTest {
    /**
     * The camera assignment added in signIn, replaced before every test; the helpers read its id,
     * device token and cs_did from it.
     */
    private JsonObject camera;

    /**
     * The steps run in order: sign in, clear the user's assignments, add the camera, refresh, then
     * wait until the device store returns it by token, so later lookups by token in the tests find
     * it.
     */
    @Before
    public void signIn() throws Exception {
        SignedIn.start(RuntimeEnvironment.getApplication());
        // each test starts from the user's one camera
        synchronized (server.table("assignments")) {
            // The removal holds the table object's lock, so it doesn't interleave with other code
            // synchronizing on the same table. It drops every assignment whose _owner is the
            // user's id, so devices from earlier tests add no tabs or list items.
            server.table("assignments").removeIf(a -> a.get("_owner").equals(SignedIn.user.get("id")));
        }
        camera = server.addDevice(SignedIn.user, "Porch", "abegal-c1");
        SignedIn.refreshDevices();
        idleUntil(() -> ABDeviceWrapper.getInstance().obtainDeviceByToken(token(camera)) != null);
        // Wi-Fi is the default network; the mobile-data tests switch it with onNetwork.
        onNetwork(ConnectivityManager.TYPE_WIFI);
        // Snapshots and recordings write into the album directory and intercom reads the
        // microphone, so both permissions are granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Replaces the shadow ConnectivityManager's active network with a connected one of the given
     * type. It sends no broadcast, so a screen already open sees the change only when the test
     * also sends CONNECTIVITY_ACTION.
     */
    private static void onNetwork(int type) {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Reads device.token from the assignment JSON; it is passed as index_play_devicetoken and is
     * the key for ABDeviceWrapper lookups.
     */
    private static String token(JsonObject assignment) {
        return assignment.getAsJsonObject("device").get("token").getAsString();
    }

    /**
     * Reads device.metadata.cs_did, the id the player controllers connect by; albumFile also
     * matches it inside album file names.
     */
    private static String did(JsonObject assignment) {
        return assignment.getAsJsonObject("device").getAsJsonObject("metadata").get("cs_did").getAsString();
    }

    /** The full-screen player as the camera tab's full-screen button starts it. */
    private ActivityController<CameraPlayActivity> fullScreen(JsonObject assignment) throws Exception {
        // These are the extras the camera tab's full-screen launch carries: sound on at volume 5,
        // plus the flag marking a launch from the main screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraPlayActivity.class)
                .putExtra("index_play_did", did(assignment)).putExtra("index_play_devicetoken", token(assignment))
                .putExtra("index_play_mute", false).putExtra("index_play_mute_volume", 5)
                .putExtra("INDEX_PLAY_JUMP_FROM_MAIN", true);
        // setup() takes the activity through create, start and resume, so its player begins
        // connecting here.
        ActivityController<CameraPlayActivity> controller = Robolectric.buildActivity(CameraPlayActivity.class, intent).setup();
        CameraPlayActivity activity = controller.get();
        // Returns only once the error panel is gone and live playback has started, so callers can
        // press snapshot, record, intercom or menu at once.
        idleUntil(() -> activity.binding.eCameraPlayError.getVisibility() == View.GONE && activity.binding.vpCameraPlayFullPlayer.getPlayerController().isLiveStart());
        return controller;
    }

    /**
     * Reads the server's copy, not the local one: it finds the assignment by id and parses
     * device.metadata.dev_conf, which is held as a JSON string. Tests therefore see only settings
     * that reached the server.
     */
    private static JsonObject conf(JsonObject assignment) {
        return JsonParser.parseString(server.find("assignments", "id", assignment.get("id").getAsString())
                .getAsJsonObject("device").getAsJsonObject("metadata").get("dev_conf").getAsString()).getAsJsonObject();
    }

    /**
     * The one-element array lets the lambda keep the value it last computed. idleUntil stops at
     * the first non-null value, which is returned cast to T.
     */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        Object[] found = new Object[1];
        idleUntil(() -> (found[0] = value.get()) != null);
        return (T) found[0];
    }

    /**
     * Lists the album root named after the app-name string and returns the first file whose name
     * contains the did and ends with the suffix. It returns null when the directory can't be
     * listed or nothing matches, which waitFor treats as not yet.
     */
    private static File albumFile(String did, String suffix) {
        File dir = new File(ABFileUtil.getLocalAlbumRootDir(RuntimeEnvironment.getApplication().getString(R.string.toco_app_name)));
        File[] files = dir.listFiles((d, name) -> name.contains(did) && name.endsWith(suffix));
        return files == null || files.length == 0 ? null : files[0];
    }

    /**
     * Returns the tips-message text of the first dialog fragment that has a view, or null while
     * none is shown, so waitFor polls until a tip dialog appears.
     */
    private static String dialogText(CameraPlayActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                return ((TextView) f.getView().findViewById(com.ixretro.core.widget.R.id.tv_tips_message)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void fullScreenSnapshotIsSavedInTheAlbum() throws Exception {
        CameraPlayActivity activity = fullScreen(camera).get();
        activity.binding.ivCameraPlaySnap.performClick();
        // The png can exist before its bytes are written, so the test waits first for the file and
        // then for a non-zero length.
        File png = waitFor(() -> albumFile(did(camera), ".png"));
        idleUntil(() -> png.length() > 0);
    }

    @Test
    public void recordingKeepsTheFileAfterFiveSecondsAndDropsAShorterOne() throws Exception {
        CameraPlayActivity activity = fullScreen(camera).get();
        activity.binding.ivCameraPlayRecord.performClick();
        // The gCameraRecord group turns visible while recording runs; the file is looked for only
        // after that.
        idleUntil(() -> activity.binding.gCameraRecord.getVisibility() == View.VISIBLE);
        File mp4 = waitFor(() -> albumFile(did(camera), ".mp4"));
        // Moves the main looper's clock six seconds ahead, past the five-second mark, so stopping
        // now keeps the file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        activity.binding.ivCameraPlayRecord.performClick();
        idleUntil(() -> activity.binding.gCameraRecord.getVisibility() == View.GONE);
        assertTrue(mp4.exists());

        activity.binding.ivCameraPlayRecord.performClick();
        idleUntil(() -> activity.binding.gCameraRecord.getVisibility() == View.VISIBLE);
        // Waits until exactly two recordings of this camera exist and picks the one that is not
        // the first.
        File second = waitFor(() -> {
            File[] all = mp4.getParentFile().listFiles((d, n) -> n.contains(did(camera)) && n.endsWith(".mp4"));
            return all != null && all.length == 2 ? (all[0].equals(mp4) ? all[1] : all[0]) : null;
        });
        // Stopped at once, under five seconds, so the screen deletes this file while the first
        // stays.
        activity.binding.ivCameraPlayRecord.performClick();
        idleUntil(() -> activity.binding.gCameraRecord.getVisibility() == View.GONE);
        assertFalse(second.exists());
        assertTrue(mp4.exists());
    }

    @Test
    public void intercomSendsTheMicrophoneAndRefusesWhileAnotherUserTalks() throws Exception {
        CameraPlayActivity activity = fullScreen(camera).get();
        // another user of the camera talks through it
        ABPlayerController other = new ABPlayerController(0, did(camera), "someone-else", "");
        assertEquals(0, other.connect().blockingFirst().intValue());
        assertEquals(0, other.startIntercom().blockingFirst().intValue());
        activity.binding.ivCameraPlayIntercom.performClick();
        // Pressing intercom while the other user talks shows the p2p_other_intercom tip instead of
        // starting.
        assertEquals(activity.getString(R.string.p2p_other_intercom), waitFor(() -> dialogText(activity)));

        other.stopIntercom().blockingFirst();
        // Once the other user stops, the same button starts talking for this screen.
        activity.binding.ivCameraPlayIntercom.performClick();
        // The handle names this screen's player inside ShadowABPlayer, which counts the intercom
        // bytes sent through it; the test waits for at least 640.
        long handle = activity.binding.vpCameraPlayFullPlayer.getPlayerController().getPlayerHandler();
        idleUntil(() -> ShadowABPlayer.intercomBytes(handle) >= 640);
        // A third press stops the intercom, and the controller's isIntercomStart turns false.
        activity.binding.ivCameraPlayIntercom.performClick();
        idleUntil(() -> !activity.binding.vpCameraPlayFullPlayer.getPlayerController().isIntercomStart());
    }

    @Test
    public void quickSettingGoesToTheDeviceOverTheWebsocket() throws Exception {
        CameraPlayActivity activity = fullScreen(camera).get();
        // The menu must be open before its flip switch is pressed.
        activity.binding.ivCameraPlayMenu.performClick();
        activity.binding.ivFlip.performClick();
        // Polls the server's dev_conf until video_flip shows up, then requires the value 1.
        idleUntil(() -> conf(camera).has("video_flip"));
        assertEquals(1, conf(camera).get("video_flip").getAsInt());
        // The loading overlay shown while the setting travels is gone once the reply arrives.
        idleUntil(() -> activity.binding.clCameraLoading.getVisibility() == View.GONE);
        // the reply refreshes the device list, so the stored camera carries the new setting
        idleUntil(() -> ABDeviceWrapper.getInstance().obtainDeviceByToken(token(camera)).getDevice().getDeviceMetadata().getDev_conf().contains("video_flip"));
    }

    @Test
    public void fenceWithoutACloudPlanOffersThePurchaseForThisDevice() throws Exception {
        CameraPlayActivity activity = fullScreen(camera).get();
        activity.binding.ivCameraPlayMenu.performClick();
        // With no cloud plan, the fence option shows ABFenceDialog. Confirming it starts
        // CloudH5NativeActivity with PAY_AUID set to this camera's token.
        activity.binding.ivAllFence.performClick();
        DialogFragment offer = waitFor(() -> shown(activity, ABFenceDialog.class));
        offer.requireView().findViewById(com.ixretro.core.widget.R.id.sure_button).performClick();
        Intent buy = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(CloudH5NativeActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(token(camera), buy.getStringExtra("PAY_AUID"));
        // The fence setting sw_rg is not written to the server's conf by this path.
        assertFalse(conf(camera).has("sw_rg"));
    }

    @Test
    public void backReturnsMuteVolumeAndRecording() throws Exception {
        CameraPlayActivity activity = fullScreen(camera).get();
        // The screen opens with sound on, so this press mutes it; recording then starts and back
        // is pressed while it is still running.
        activity.binding.ivCameraFullMute.performClick();
        activity.binding.ivCameraPlayRecord.performClick();
        idleUntil(() -> activity.binding.gCameraRecord.getVisibility() == View.VISIBLE);
        activity.onBackPressed();
        Intent result = shadowOf(activity).getResultIntent();
        // Back finishes the screen with result code 111 and reports the mute state and the running
        // recording's mp4 path in the result intent.
        assertEquals(111, shadowOf(activity).getResultCode());
        assertTrue(result.getBooleanExtra("index_play_mute", false));
        assertTrue(result.getStringExtra("index_play_record_path").endsWith(".mp4"));
        assertEquals("00:%s", result.getStringExtra("INDEX_PLAY_RECORD_TIME"));
    }

    /** The SD-card recordings screen, left in the background while the phone changes networks. */
    @Test
    public void sdCardScreenInTheBackgroundOutlivesANetworkChangeAndReconnectsOnReturn() throws Exception {
        // This screen gets only the did extra, no token.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraPlaySDRecordActivity.class).putExtra("index_play_did", did(camera));
        ActivityController<CameraPlaySDRecordActivity> screen = Robolectric.buildActivity(CameraPlaySDRecordActivity.class, intent).setup();
        // The screen's controller is fetched by did; its connect status reads 2 here and again
        // after the screen returns.
        ABPlayerController player = ABPlayer.getABPlayerController(did(camera));
        idleUntil(() -> player.getConnectStatus() == 2);
        // Pause, stop and saving state put the screen in the background, as pressing home would;
        // the controller then leaves status 2.
        screen.pause().stop().saveInstanceState(new android.os.Bundle());
        idleUntil(() -> player.getConnectStatus() != 2);
        // what would end the app on a phone: an exception that no one handles on the main thread
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler host = main.getUncaughtExceptionHandler();
        // Exceptions nobody catches on this thread go into crashes instead of failing elsewhere.
        // The finally block puts the original handler back, so later tests keep it.
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Goes to mobile data and then back to Wi-Fi. Each pass broadcasts the change, drains
            // the main looper, sleeps a real second for work on other threads, then drains again
            // so anything they posted runs.
            for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
                onNetwork(type);
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(1000); // a listener would disconnect the player on an io thread first
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            main.setUncaughtExceptionHandler(host);
        }
        assertEquals(Collections.emptyList(), crashes);
        // Restart and resume bring the screen back to the foreground, and the controller must
        // connect again to status 2.
        screen.restart().resume();
        idleUntil(() -> player.getConnectStatus() == 2);
    }

    @Test
    public void aSleepingCameraShowsTheTimeoutWithRetry() throws Exception {
        // The camera is put to sleep in ShadowABPlayer before the screen opens; this launch
        // carries no mute or main-screen extras.
        ShadowABPlayer.sleep(did(camera));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraPlayActivity.class)
                .putExtra("index_play_did", did(camera)).putExtra("index_play_devicetoken", token(camera));
        CameraPlayActivity activity = Robolectric.buildActivity(CameraPlayActivity.class, intent).setup().get();
        // The error panel shows p2p_time_out with a refresh button, and live playback never
        // started.
        idleUntil(() -> find(activity.binding.eCameraPlayError, activity.getString(R.string.p2p_time_out)) != null);
        assertTrue(find(activity.binding.eCameraPlayError, activity.getString(R.string.refresh)) != null);
        assertFalse(activity.binding.vpCameraPlayFullPlayer.getPlayerController().isLiveStart());
    }

    @Test
    public void onMobileDataThePlayerAsksFirst() throws Exception {
        onNetwork(ConnectivityManager.TYPE_MOBILE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraPlayActivity.class)
                .putExtra("index_play_did", did(camera)).putExtra("index_play_devicetoken", token(camera));
        CameraPlayActivity activity = Robolectric.buildActivity(CameraPlayActivity.class, intent).setup().get();
        // A simulated second passes on mobile data; by then live playback hasn't started and the
        // panel shows network_mobile_tips instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.binding.vpCameraPlayFullPlayer.getPlayerController().isLiveStart());
        assertTrue(find(activity.binding.eCameraPlayError, activity.getString(R.string.network_mobile_tips)) != null);
    }

    /** The doorbell's full-screen player: its buttons in sight over its backing panel, HD and SD from its menu. */
    @Test
    public void doorbellPlayerKeepsItsButtonsInSightAndSwitchesBetweenHdAndSd() throws Exception {
        // A doorbell of model abegal-d1 is added beside the camera; the store must hold it before
        // the doorbell screen opens.
        JsonObject door = server.addDevice(SignedIn.user, "Door", "abegal-d1");
        SignedIn.refreshDevices();
        idleUntil(() -> ABDeviceWrapper.getInstance().obtainDeviceByToken(token(door)) != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorbellPlayActivity.class)
                .putExtra("index_play_did", did(door)).putExtra("index_play_devicetoken", token(door));
        DoorbellPlayActivity activity = Robolectric.buildActivity(DoorbellPlayActivity.class, intent).setup().get();
        idleUntil(() -> activity.binding.vpDoorbellFullPlayer.getPlayerController().isLiveStart());
        // the player's white backing panel lies beneath the player's picture (its cover, then the video) and its buttons
        View root = activity.getWindow().getDecorView();
        // Draws the whole window into a bitmap. A white centre pixel would mean the panel covers
        // the picture, and a white pixel at a button's centre would mean it covers that button.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        assertNotEquals(Color.WHITE, screen.getPixel(root.getWidth() / 2, root.getHeight() / 2));
        for (View button : new View[]{activity.binding.ivDoorbellPlayClose, activity.binding.ivDoorbellPlayMenu}) {
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // The sample point is the button's window position plus half its width and height.
            assertNotEquals(Color.WHITE, screen.getPixel(at[0] + button.getWidth() / 2, at[1] + button.getHeight() / 2));
        }

        activity.binding.ivDoorbellPlayMenu.performClick();
        RecyclerView menu = activity.binding.rvDoorbellPlaySetting;
        // The menu's last item toggles resolution. In the first pass it reads HD; clicking writes
        // resolution 1 to the server, and the title turns to SD. The second pass clicks SD, writes
        // 0, and the title returns to HD.
        for (int resolution : new int[]{1, 0}) { // HD to SD, then back
            View item = waitFor(() -> menu.findViewHolderForAdapterPosition(menu.getAdapter().getItemCount() - 1)).itemView;
            assertEquals(activity.getString(resolution == 1 ? R.string.HD : R.string.SD), title(item));
            item.performClick();
            idleUntil(() -> conf(door).has("resolution") && conf(door).get("resolution").getAsInt() == resolution);
            // the reply refreshes the stored device, from which the menu reads the new resolution
            idleUntil(() -> ABDeviceWrapper.getInstance().obtainDeviceByToken(token(door)).getDevice().getDeviceMetadata().getDev_conf().contains("\"resolution\":" + resolution));
            // The item is looked up again, since the refreshed menu can bind a new view holder for
            // that position.
            idleUntil(() -> title(menu.findViewHolderForAdapterPosition(menu.getAdapter().getItemCount() - 1).itemView)
                    .equals(activity.getString(resolution == 1 ? R.string.SD : R.string.HD)));
        }
    }

    private static String title(View settingItem) {
        return ((TextView) settingItem.findViewById(R.id.tv_item_setting_title)).getText().toString();
    }

    /** A fragment of the device tabs in a host activity, as the main screen's content area holds it. */
    private static <F extends Fragment> F host(F fragment) throws Exception {
        // A plain AppCompatActivity; commitNow adds the fragment synchronously into
        // android.R.id.content before the wait for its view.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleUntil(() -> fragment.getView() != null);
        return fragment;
    }

    @Test
    public void noDeviceScreenPlusOpensDeviceSetup() throws Exception {
        MainNoDeviceFragment fragment = host(new MainNoDeviceFragment());
        // The big add button starts ConfigureNetWorkActivity with GRAPHID 1; the start is read
        // from the application's shadow.
        fragment.requireView().findViewById(R.id.iv_main_add_big).performClick();
        Intent setup = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(ConfigureNetWorkActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals(1, setup.getIntExtra("GRAPHID", 0));
    }

    @Test
    public void doorbellTabPlaysLiveAndTalks() throws Exception {
        DoorbellFragment fragment = host(new DoorbellFragment());
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_main_fragment_doorbell);
        // The list's first item is the single device added in signIn, named Porch.
        View item = waitFor(() -> list.getChildCount() > 0 ? list.getChildAt(0) : null);
        assertEquals("Porch", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        item.findViewById(R.id.iv_player_play).performClick();
        ABVideoPlayer player = item.findViewById(R.id.item_player);
        // Pressing play starts live video; the item's error panel must be gone and its pause icon
        // visible.
        idleUntil(() -> player.getPlayerController().isLiveStart() && item.findViewById(R.id.e_doorbell_item_play_error).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_player_pause).getVisibility());

        // The tab's intercom button talks through the playing item's player, counted by handle in
        // ShadowABPlayer.
        fragment.requireView().findViewById(R.id.iv_main_fragment_doorbell_intercom).performClick();
        idleUntil(() -> ShadowABPlayer.intercomBytes(player.getPlayerController().getPlayerHandler()) >= 640);
    }

    @Test
    public void doorbellTabOnMobileDataCancelShowsThePlayIconAgain() throws Exception {
        // The stored MOBILE_TIPS value is reset to 0 before the tab starts.
        ABSharedUtil.setLong(RuntimeEnvironment.getApplication(), "MOBILE_TIPS", 0L);
        DoorbellFragment fragment = host(new DoorbellFragment());
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_main_fragment_doorbell);
        View item = waitFor(() -> list.getChildCount() > 0 ? list.getChildAt(0) : null);
        item.findViewById(R.id.iv_player_play).performClick();
        ABVideoPlayer player = item.findViewById(R.id.item_player);
        // the first frame is in, so its late message hides no tip shown after it
        idleUntil(() -> player.getPlayerController().isLiveStart() && item.findViewById(R.id.iv_player_pause).getVisibility() == View.VISIBLE
                && player.getSnapImageView().getVisibility() == View.GONE);

        // the phone leaves the Wi-Fi for mobile data: the tab stops and asks first
        onNetwork(ConnectivityManager.TYPE_MOBILE);
        // The broadcast makes the tab see the switch to mobile data; it stops and shows
        // network_mobile_tips in the item's error panel.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        View tip = item.findViewById(R.id.e_doorbell_item_play_error);
        idleUntil(() -> tip.getVisibility() == View.VISIBLE && find(tip, fragment.getString(R.string.network_mobile_tips)) != null);
        // Cancelling hides the tip and the pause icon and brings back the play icon.
        tip.findViewById(R.id.tv_player_error_right_cancel).performClick();
        assertNotEquals(View.VISIBLE, tip.getVisibility());
        assertNotEquals(View.VISIBLE, item.findViewById(R.id.iv_player_pause).getVisibility());
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_player_play).getVisibility());
    }

    @Test
    public void cameraTabPlaysLiveAndOpensFullScreen() throws Exception {
        CameraFragment fragment = host(new CameraFragment());
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_main_fragment_camera);
        View item = waitFor(() -> list.getChildCount() > 0 ? list.getChildAt(0) : null);
        item.findViewById(R.id.iv_player_play).performClick();
        ABVideoPlayer player = item.findViewById(R.id.item_player);
        idleUntil(() -> player.getPlayerController().isLiveStart() && item.findViewById(R.id.e_camera_item_play_error).getVisibility() == View.GONE);

        // The tab's full-screen button starts CameraPlayActivity with the playing camera's did and
        // token.
        fragment.requireView().findViewById(R.id.iv_main_fragment_camera_full).performClick();
        Intent full = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(CameraPlayActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(did(camera), full.getStringExtra("index_play_did"));
        assertEquals(token(camera), full.getStringExtra("index_play_devicetoken"));
    }

    @Test
    public void cameraTabPreviewStripSwitchesBetweenThreeCameras() throws Exception {
        // Two more cameras make three in all; waiting for the last one added means the store holds
        // all three.
        server.addDevice(SignedIn.user, "Garden", "abegal-c1");
        JsonObject garage = server.addDevice(SignedIn.user, "Garage", "abegal-c1");
        SignedIn.refreshDevices();
        idleUntil(() -> ABDeviceWrapper.getInstance().obtainDeviceByToken(token(garage)) != null);
        CameraFragment fragment = host(new CameraFragment());
        RecyclerView previews = fragment.requireView().findViewById(R.id.rv_main_camera_preview);
        RecyclerView cameras = fragment.requireView().findViewById(R.id.rv_main_fragment_camera);
        // Clicks preview positions 1 and 2 in turn; target is a copy of position because lambdas
        // need an effectively final value.
        for (int position = 1; position <= 2; position++) {
            int target = position;
            // the strip shows the selected camera in the middle and the next one beside it
            waitFor(() -> previews.findViewHolderForAdapterPosition(target)).itemView.performClick();
            // Two simulated seconds let the scroll settle; the main list must then show the chosen
            // camera as its first fully visible item. The real 600 ms sleep spaces the clicks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            idleUntil(() -> ((LinearLayoutManager) cameras.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == target);
            Thread.sleep(600);
        }
    }

    @Test
    public void deviceTabsShowOnePagePerDeviceTitledByName() throws Exception {
        // A second camera gives the tab strip two pages, one per device.
        JsonObject garden = server.addDevice(SignedIn.user, "Garden", "abegal-c1");
        SignedIn.refreshDevices();
        idleUntil(() -> ABDeviceWrapper.getInstance().obtainDeviceByToken(token(garden)) != null);
        MainDeviceFragment fragment = host(new MainDeviceFragment());
        TabLayout tabs = fragment.requireView().findViewById(R.id.tab_device);
        idleUntil(() -> tabs.getTabCount() == 2);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each title comes from the tab's custom view. The titles are compared as sets, so tab
            // order is not checked.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_item_title)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("Porch", "Garden")), new HashSet<>(titles));
        // At least one child page must be a MainCameraFragment.
        idleUntil(() -> fragment.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainCameraFragment));
    }
}
