/*
 * Exercises the main screen's camera tab, MainCameraFragment, for a camera owned by a fresh user
 * on a ServerStub, with ShadowABPlayer acting as the camera side. Before each test a new owner and
 * camera are created on the server, the owner is signed in, and Wi-Fi plus storage and audio
 * permissions are set. openTab copies the user's devices from the server into the database, waits
 * for the camera's row and hosts a new tab built from that row in a bare activity. The tests drive
 * the tab's buttons and check the player controller, views, album files, server tables and started
 * intents. They poll with waitFor and advance the main looper's clock with idle where timers
 * matter.
 */
package com.ixretro.abegal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.cloudstorage.OSSWapper;
import com.ixretro.abegal.main.ui.main.adapter.MainCloudAdapter;
import com.ixretro.abegal.main.ui.main.fragment.MainCameraFragment;
import com.ixretro.abegal.main.ui.main.viewmodel.CloudWrapper;
import com.ixretro.abegal.main.ui.share.ShareAccountActivity;
import com.ixretro.abegal.utils.ABFileUtil;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.helper.ABConstant;
import com.ixretro.common.config.AppConfig;
import com.ixretro.core.widget.dialog.ABTipsDialog;
import com.ixretro.database.data.cloud.CloudBucketBean;
import com.ixretro.database.data.cloud.CloudOSSAuthBean;
import com.ixretro.database.data.cloud.CloudOSSAuthBeanVTwo;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.message.MessageItemBean;
import com.ixretro.database.data.setting.ABWebSocketBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABGifUrlWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.ixretro.database.wrapper.ABWebSocketWrapper;
import com.ixretro.stubs.device.ShadowABPlayer;
import com.ixretro.stubs.server.CloudApi;
import com.ixretro.stubs.server.EventApi;
import com.ixretro.stubs.server.MessageApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The camera tab of the main screen on a camera of the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CameraTabJobsTest extends MainScreens {
    /**
     * Counts users across tests so each owner or friend gets a new four-digit suffix on the shared
     * server: 0 gives +15550310000, 1 gives +15550310001.
     */
    private static int users;
    private JsonObject owner;
    private JsonObject camera;

    @Before
    public void ownCamera() throws Exception {
        owner = server.addUser("+1555031" + String.format(Locale.ROOT, "%04d", users++), null, "abc123");
        camera = server.addDevice(owner, "Porch", "abegal-c1");
        signIn(owner);
        network(ConnectivityManager.TYPE_WIFI);
        // Granted up front, so the snapshot, recording and intercom flows do not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void resetCamera() {
        ShadowABPlayer.reset();
        // Restores the cloud URL that the cache test points at /down/, so later tests reach the
        // server's cloud API again.
        AppConfig.CLOUD_URL = server.cloudUrl();
    }

    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the connectivity shadow report a connected network of the given type; the
        // mobile-data test switches it to TYPE_MOBILE to get the data-use prompt.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The user's devices from the server into the database, as the main screen's refresh does. */
    private static void refreshDevices(JsonObject user) {
        List<DeviceBean> beans = new ArrayList<>();
        // Each server device JSON is converted through its text into a DeviceBean, the shape the
        // database rows take.
        for (JsonObject d : server.devicesOf(user)) beans.add(ABGsonUtil.gsonToBean(d.toString(), DeviceBean.class));
        ABDeviceWrapper.getInstance().refreshDevice(beans);
    }

    /** The tab of the device as the device pager makes it, from the user's device rows in the database. */
    private MainCameraFragment openTab(JsonObject user, JsonObject assignment) throws Exception {
        refreshDevices(user);
        // The row is polled until it appears, and the tab is built from that stored row rather
        // than from the server JSON.
        DeviceBean bean = waitFor("the device row", () -> ABDeviceWrapper.getInstance().obtainDeviceByToken(deviceToken(assignment)));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainCameraFragment tab = new MainCameraFragment(bean);
        // A plain AppCompatActivity hosts the tab, and commitNow attaches it synchronously, so its
        // binding and views exist when openTab returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private MainCameraFragment live() throws Exception {
        MainCameraFragment tab = openTab(owner, camera);
        tab.binding.llCameraPlay.performClick();
        // Live counts as ready only when the controller reports a live stream and the error panel
        // is hidden as well.
        waitFor("the live picture", () -> controller(tab).isLiveStart() && tab.binding.clErrorPanel.getVisibility() == View.GONE);
        return tab;
    }

    private static ABPlayerController controller(MainCameraFragment tab) {
        return tab.binding.vpPlayerCamera.getPlayerController();
    }

    private static String csDid(JsonObject assignment) {
        // The camera's peer id sits in the assignment's device metadata; album files and the
        // last-frame file are named with it.
        return assignment.getAsJsonObject("device").getAsJsonObject("metadata").get("cs_did").getAsString();
    }

    private static void idle(long seconds) {
        // Advances the main looper's clock by the given seconds and runs the timers that come due,
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The album files of this device (the app's album folder, files named by user and device). */
    private List<File> albumFiles(String suffix) {
        File[] files = new File(ABFileUtil.getLocalAlbumRootDir(RuntimeEnvironment.getApplication().getString(R.string.toco_app_name))).listFiles();
        List<File> found = new ArrayList<>();
        // listFiles gives null when the album folder does not exist yet, which counts as no files.
        for (File f : files == null ? new File[0] : files) {
            // Album names carry the peer id between underscores, as in userId_csDid_..., so files
            // of other devices are skipped.
            if (f.getName().contains("_" + csDid(camera) + "_") && f.getName().endsWith(suffix)) found.add(f);
        }
        return found;
    }

    // live view (the last frame is read with Robolectric's native graphics, as on the start)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void liveViewPlaysMutesAndKeepsTheLastFrameWhenClosed() throws Exception {
        MainCameraFragment tab = live();
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        tab.binding.ivCameraMute.performClick();
        // Mute drops the music stream to 0, and unmute must bring back the earlier 7, so the tab
        // remembers the volume it muted.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        tab.binding.ivCameraMute.performClick();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        tab.binding.ivCameraClose.performClick();
        waitFor("the camera is let go", () -> !controller(tab).isLiveStart() && tab.binding.llCameraPlay.getVisibility() == View.VISIBLE);
        // Closing writes the last frame as <cs_did>.jpg into the last-snap folder and shows it as
        // a bitmap on the tab.
        assertTrue(new File(ABConstant.VIDEO_LAST_SNAP_DIR, csDid(camera) + ".jpg").isFile());
        assertTrue(tab.binding.ivLastPlayerSnap.getDrawable() instanceof BitmapDrawable);
        // and live again
        tab.binding.llCameraPlay.performClick();
        waitFor("the live picture again", () -> controller(tab).isLiveStart() && tab.binding.clErrorPanel.getVisibility() == View.GONE);
    }

    // live view's errors: mobile data asks first (then not again for 30 days); a sleeping camera offers a reconnect
    @Test
    public void liveViewOnMobileDataAsksOnceAndASleepingCameraOffersReconnect() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        ShadowABPlayer.sleep(csDid(camera));
        MainCameraFragment tab = openTab(owner, camera);
        waitFor("the tab's wake on opening", () -> !ShadowABPlayer.isAsleep(csDid(camera))); // the app wakes it in the background
        // Put back to sleep after the tab's own wake, so the live attempt meets a sleeping camera.
        ShadowABPlayer.sleep(csDid(camera));
        tab.binding.llCameraPlay.performClick();
        // On mobile data the first tap stops at the data-use notice instead of connecting.
        assertEquals(tab.getString(R.string.main_network_mobile), tab.binding.tvPlayerError.getText().toString());
        // The refresh action here confirms use of mobile data; the attempt then fails on the
        // sleeping camera with the peer-connection error.
        tab.binding.tvPlayerError2Refresh.performClick();
        waitFor("the offline error", () -> tab.getString(R.string.main_p2p_error).equals(tab.binding.tvPlayerError.getText().toString())
                && tab.binding.tvPlayerError2Refresh.getVisibility() == View.VISIBLE);

        // The wake button rouses the camera, after which refresh gets the live picture.
        tab.binding.wakeupDevice.performClick();
        waitFor("the camera awake", () -> !ShadowABPlayer.isAsleep(csDid(camera)));
        tab.binding.tvPlayerError2Refresh.performClick();
        waitFor("the live picture", () -> controller(tab).isLiveStart());
        tab.binding.ivCameraClose.performClick();
        waitFor("stopped", () -> !controller(tab).isLiveStart() && tab.binding.llCameraPlay.getVisibility() == View.VISIBLE);
        tab.binding.llCameraPlay.performClick(); // no second prompt
        waitFor("the live picture again", () -> controller(tab).isLiveStart());
    }

    // snapshot
    @Test
    public void snapshotIsSavedAsAPngNamedByUserAndDevice() throws Exception {
        MainCameraFragment tab = live();
        tab.binding.tvCameraSnap.performClick();
        // The snapshot file is polled for, and the first matching .png is taken.
        File png = waitFor("the snapshot file", () -> albumFiles(".png").isEmpty() ? null : albumFiles(".png").get(0));
        // The name must start with the signed-in user's id, then the peer id, each followed by an
        // underscore.
        assertTrue(png.getName(), png.getName().startsWith(ABUserWrapper.getInstance().getUserId() + "_" + csDid(camera) + "_"));
        // The file can appear before its picture is written, so its length is polled as well.
        waitFor("the picture in it", () -> png.length() > 0);
    }

    // recording: kept when 5 s or longer, deleted when shorter
    @Test
    public void recordingIsKeptWhenLongEnoughAndDroppedWhenShort() throws Exception {
        MainCameraFragment tab = live();
        tab.binding.tvCameraRecord.performClick();
        waitFor("recording", () -> controller(tab).isLocalRecStart() && tab.binding.gCameraRecord.getVisibility() == View.VISIBLE);
        tab.binding.cCameraRecordTimer.dispatchWindowVisibilityChanged(View.VISIBLE); // on screen, as on a phone: the timer ticks
        // Seven seconds of looper time pass the 5-second minimum, so this recording is kept; the
        // later two seconds fall short, and that file is removed again.
        idle(7);
        tab.binding.tvCameraRecord.performClick();
        waitFor("stopped", () -> !controller(tab).isLocalRecStart() && tab.binding.gCameraRecord.getVisibility() == View.GONE);
        List<File> kept = albumFiles(".mp4");
        assertTrue(kept.size() == 1 && kept.get(0).length() > 0);

        tab.binding.tvCameraRecord.performClick();
        waitFor("recording again", () -> controller(tab).isLocalRecStart() && tab.binding.gCameraRecord.getVisibility() == View.VISIBLE);
        idle(2);
        tab.binding.tvCameraRecord.performClick();
        waitFor("stopped again", () -> !controller(tab).isLocalRecStart() && tab.binding.gCameraRecord.getVisibility() == View.GONE);
        // The album's .mp4 list must equal the one kept file, so the short recording left nothing
        // behind.
        assertEquals(kept, albumFiles(".mp4"));
    }

    // talk: the voice reaches the camera; while another phone talks the camera says so
    @Test
    public void intercomSendsTheVoiceUnlessAnotherUserTalks() throws Exception {
        MainCameraFragment tab = live();
        tab.binding.tvCameraIntercom.performClick();
        // intercomBytes counts the audio the camera side received for this player's handle; any
        // byte at all means the voice went out.
        waitFor("voice at the camera", () -> ShadowABPlayer.intercomBytes(controller(tab).getPlayerHandler()) > 0);
        tab.binding.tvCameraIntercom.performClick();
        waitFor("intercom stopped", () -> !controller(tab).isIntercomStart());

        // A second controller under another user id connects to the same camera and takes its
        // intercom first; the test expects 0 from startIntercom.
        ABPlayerController other = new ABPlayerController(0, csDid(camera), "other-user", null);
        other.connect().blockingFirst();
        assertEquals(0, (int) other.startIntercom().blockingFirst());
        tab.binding.tvCameraIntercom.performClick();
        // The tab answers the busy camera with an ABTipsDialog in its child fragment manager, and
        // its own intercom stays off.
        waitFor("the busy notice", () -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ABTipsDialog));
        assertFalse(controller(tab).isIntercomStart());
    }

    // status, Wi-Fi and battery from the device row and the websocket
    @Test
    public void deviceStatusFollowsTheWebsocket() throws Exception {
        MainCameraFragment tab = openTab(owner, camera);
        // A websocket record is stored for the camera's deviceId, as a status push would arrive,
        // and the status label must follow it to offline.
        ABWebSocketWrapper.getInstance().insertUser(ABGsonUtil.gsonToBean("{\"deviceId\":\"" + camera.get("deviceId").getAsString()
                + "\",\"metadata\":{\"reason\":\"3\",\"wifi_rssi\":\"-5500\",\"usb_state\":\"1\",\"bat_percentage\":\"80\"}}", ABWebSocketBean.class));
        waitFor("offline", () -> tab.getString(R.string.offline).equals(tab.binding.tvCameraStatus.getText().toString()));
    }

    // the cloud tip: the plan the device reports in its conf offers the trial, hides while a plan runs and offers a purchase once it ended
    @Test
    public void theCloudTipFollowsTheDevicesPlan() throws Exception {
        MainCameraFragment tab = openTab(owner, camera);
        // Without a plan the tip offers the free trial.
        waitFor("the trial tip", () -> tab.binding.clIvMainCloudTips.getVisibility() == View.VISIBLE
                && tab.getString(R.string.main_cloud_free_tips).equals(tab.binding.tvMainCloudTips.getText().toString()));
        // The start is now minus 7 days plus 3 s: 604,800,000 ms back, then 3,000 ms forward.
        CloudApi.addPlan(server, camera, "trial-7", System.currentTimeMillis() - 7 * CloudApiDay + 3000); // ends in 3 s
        // The device rows are refreshed, so the tab sees the running plan and hides its tip.
        refreshDevices(owner);
        waitFor("no tip", () -> tab.binding.clIvMainCloudTips.getVisibility() == View.GONE);
        // The wait is on the server's own record: once the plan has ended its dev_conf shows
        // cloud_video 0, and only then are the rows refreshed again.
        waitFor("the plan's end", () -> camera.getAsJsonObject("device").getAsJsonObject("metadata").get("dev_conf").getAsString().contains("\"cloud_video\":0"));
        refreshDevices(owner);
        waitFor("the purchase tip", () -> tab.binding.clIvMainCloudTips.getVisibility() == View.VISIBLE
                && tab.getString(R.string.main_cloud_buy_tips).equals(tab.binding.tvMainCloudTips.getText().toString()));
    }

    @Test
    public void ownerSeesTheFirmwareNoticeAndItOpensTheUpgrade() throws Exception {
        JsonObject firmware = new JsonObject();
        firmware.addProperty("deviceTypeToken", "abegal-c1");
        firmware.addProperty("version", "2.0.0");
        firmware.addProperty("level", 2);
        firmware.addProperty("description", "fixes");
        // A firmware row of version 2.0.0 for this device type, with the device reporting software
        // 1.0.0, makes a newer version available.
        server.table("firmwares").add(firmware);
        server.find("assignments", "id", camera.get("id").getAsString()).getAsJsonObject("device").getAsJsonObject("metadata")
                .addProperty("dev_info", "{\"hardware_version\":\"h1\",\"software_version\":\"1.0.0\"}");
        MainCameraFragment tab = openTab(owner, camera);
        waitFor("the notice", () -> tab.binding.tvDeviceUpdate.getVisibility() == View.VISIBLE);
        tab.binding.tvDeviceUpdate.performClick();
        // The upgrade screen's intent is checked for status 1 and the device's token.
        Intent upgrade = nextIntent();
        assertEquals("1", upgrade.getStringExtra("SETTING_UPGRADE_STATUS"));
        assertEquals(deviceToken(camera), upgrade.getStringExtra("SETTING_DEVICEID"));
    }

    @Test
    public void ownerOpensSettingsAndSharing() throws Exception {
        MainCameraFragment tab = openTab(owner, camera);
        tab.binding.ivCameraSetting.performClick();
        Intent settings = nextIntent();
        assertEquals(deviceToken(camera), settings.getStringExtra("SETTING_DEVICEID"));
        // Settings receive both the device's own token and its type token, abegal-c1.
        assertEquals("abegal-c1", settings.getStringExtra("SETTING_DEVICETOKEN"));
        tab.binding.ivCameraShare.performClick();
        // Sharing is built as a real activity, so the device name Porch can be read from its
        // intent.
        ShareAccountActivity share = next(ShareAccountActivity.class);
        assertEquals("Porch", share.getIntent().getStringExtra("SETTING_DEVICENAME"));
    }

    @Test
    public void aSharedDeviceIsRemovedFromTheTab() throws Exception {
        JsonObject friend = server.addUser("+1555039" + String.format(Locale.ROOT, "%04d", users++), null, "abc123");
        JsonObject stored = server.find("assignments", "id", camera.get("id").getAsString());
        stored.add("_members", new com.google.gson.JsonArray());
        // The friend's id is put into a fresh member list on the server's stored assignment, which
        // makes the camera shared with them.
        stored.getAsJsonArray("_members").add(friend.get("id"));
        signIn(friend);
        MainCameraFragment tab = openTab(friend, camera);
        // A member who does not own the device gets no share button.
        assertEquals(View.GONE, tab.binding.ivCameraShare.getVisibility());
        tab.binding.ivCameraDeviceDelete.performClick();
        DialogFragment dialog = waitFor("the confirmation", () -> shown(tab.requireActivity(), ABTipsDialog.class));
        // Confirming the dialog must remove the device both from the local rows and from the
        // friend's device list on the server.
        dialog.getView().findViewById(com.ixretro.core.widget.R.id.tv_tips_confirm).performClick();
        waitFor("the device is gone", () -> ABDeviceWrapper.getInstance().obtainDeviceByToken(deviceToken(camera)) == null);
        assertTrue(server.devicesOf(friend).isEmpty());
    }

    // events on a device shared with the user: the device's events, not the invitation to share it
    @Test
    public void aSharedDevicesEventListShowsItsEventsOnly() throws Exception {
        JsonObject friend = server.addUser("+1555039" + String.format(Locale.ROOT, "%04d", users++), null, "abc123");
        camera.getAsJsonArray("_members").add(friend.get("id"));
        JsonObject event = EventApi.addEvent(server, camera, "2", System.currentTimeMillis() - 60_000, null, null);
        // An invitation to the friend for this camera is added to their messages; the tab's list
        // must still hold only the camera's one event.
        MessageApi.addShareInvitation(server, friend, owner, camera);
        signIn(friend);
        MainCameraFragment tab = openTab(friend, camera);
        waitFor("the events", () -> tab.binding.rvCameraCloud.getAdapter().getItemCount() > 0);
        assertEquals(1, tab.binding.rvCameraCloud.getAdapter().getItemCount());
        assertEquals(event.get("triggeredDate").getAsLong(), ((MessageItemBean) ((MainCloudAdapter) tab.binding.rvCameraCloud.getAdapter()).getData().get(0)).getTriggeredDate());
    }

    // events: paging, type filter, the cached list when the server fails
    @Test
    public void eventListPagesFiltersAndFallsBackToTheCache() throws Exception {
        long now = System.currentTimeMillis();
        // 25 events a minute apart, newest first; every fifth (i = 0, 5, 10, 15, 20) has type 6,
        // which the call filter later selects, and the other 20 have type 2.
        for (int i = 0; i < 25; i++) EventApi.addEvent(server, camera, i % 5 == 0 ? "6" : "2", now - 60_000L * (i + 1), null, null);
        MainCameraFragment tab = openTab(owner, camera);
        // The first page holds 20 events; loading more adds the remaining 5.
        waitFor("the first page", () -> tab.binding.rvCameraCloud.getAdapter().getItemCount() == 20);
        BottomSheetBehavior.from(tab.binding.clSlide).setState(BottomSheetBehavior.STATE_EXPANDED); // the user pulls the list up
        idle(1);
        // autoLoadMore starts the refresh layout's load-more, as a scroll to the end of the list
        // would.
        tab.binding.srlCloudList.autoLoadMore();
        waitFor("the second page", () -> tab.binding.rvCameraCloud.getAdapter().getItemCount() == 25);

        tab.binding.tvChoseCall.performClick();
        waitFor("the calls alone", () -> tab.binding.rvCameraCloud.getAdapter().getItemCount() == 5);
        tab.binding.tvChoseAll.performClick();
        // Back on all types, the list shows the first page of 20 again instead of all 25.
        waitFor("all again", () -> tab.binding.rvCameraCloud.getAdapter().getItemCount() == 20);

        // Event requests now go to the server's /down/ path, and a new tab is expected to show the
        // 25 events cached by the first one.
        AppConfig.CLOUD_URL = server.url("/down/");
        MainCameraFragment offline = openTab(owner, camera);
        waitFor("the cached events", () -> offline.binding.rvCameraCloud.getAdapter().getItemCount() == 25);
    }

    @Test
    public void anEmptyEventListShowsTheNoDataImage() throws Exception {
        MainCameraFragment tab = openTab(owner, camera);
        // With no events the no-data image is shown.
        waitFor("no events", () -> tab.binding.llNodataImage.getVisibility() == View.VISIBLE);
    }

    // events: the person chosen on the people screen
    @Test
    public void eventListShowsTheChosenPersonsEvents() throws Exception {
        long now = System.currentTimeMillis();
        EventApi.addEvent(server, camera, "2", now - 60_000, null, null);
        long seen = EventApi.addEvent(server, camera, "2", now - 120_000, null, null).get("triggeredDate").getAsLong();
        for (JsonObject e : server.table("alerts")) {
            // Only the older event's alerts row gets the label list [lid-anna], under the server's
            // lables key.
            if (e.get("triggeredDate").getAsLong() == seen) e.add("lables", com.google.gson.JsonParser.parseString("[\"lid-anna\"]"));
        }
        MainCameraFragment tab = openTab(owner, camera);
        waitFor("the events", () -> tab.binding.rvCameraCloud.getAdapter().getItemCount() == 2);
        tab.binding.tvPerson.performClick();
        // The people screen is started for a result, so it is found among the activity's
        // for-result intents.
        ShadowActivity.IntentForResult chose = waitFor("the people screen", () -> shadowOf(tab.requireActivity()).getNextStartedActivityForResult());
        assertTrue(chose.intent.getComponent().getClassName().endsWith("AISelectPersonActivity"));
        // The result is handed back with request code 10093 and the chosen lid and mark; the list
        // must narrow to the labelled event.
        shadowOf(tab.requireActivity()).receiveResult(chose.intent, 10093, new Intent().putExtra("lid", "lid-anna").putExtra("mark", "Anna"));
        waitFor("Anna's event", () -> tab.binding.rvCameraCloud.getAdapter().getItemCount() == 1);
        assertEquals(seen, ((MessageItemBean) ((MainCloudAdapter) tab.binding.rvCameraCloud.getAdapter()).getData().get(0)).getTriggeredDate());
    }

    /** The storage keys of the user's devices, as the main screen fetches them at start. */
    private static void storageKeys() {
        // Fetches the v2 credentials, then registers every key once for each bucket base, copying
        // that base's plan, endpoint and bucket name into the key before each init.
        CloudOSSAuthBeanVTwo keys = CloudWrapper.obtaiCloudService().credentialV2().blockingFirst().getData();
        // The cache is cleared first, so entries from an earlier test's user are not kept.
        OSSWapper.getInstance().cacheClear();
        for (CloudOSSAuthBean key : keys.getKeys()) {
            for (CloudBucketBean base : keys.getBases()) {
                key.setCloudPlan(base.getCloudPlan());
                key.setEndPoint(base.getEndPoint());
                key.setBucketName(base.getBucketName());
                OSSWapper.getInstance().init(key);
            }
        }
    }

    // events' GIF previews and cloud clips: a clip plays inline, then the next one
    @Test
    public void cloudClipsShowPreviewsAndPlayInlineOneAfterAnother() throws Exception {
        long now = System.currentTimeMillis();
        // A plan that started a day ago is running, so cloud clips are available.
        CloudApi.addPlan(server, camera, "trial-7", now - CloudApiDay);
        JsonObject newer = CloudApi.addClip(server, camera, "2", now - 60_000);
        JsonObject older = CloudApi.addClip(server, camera, "2", now - 120_000);
        // Each event carries its clip's streamId, which links the list row to that cloud clip.
        EventApi.addEvent(server, camera, "2", now - 60_000, newer.get("streamId").getAsString(), null);
        EventApi.addEvent(server, camera, "2", now - 120_000, older.get("streamId").getAsString(), null);
        storageKeys();
        // Every media source reports a 2,000 ms length, so after 3 s of looper time the first clip
        // has ended and the next one plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2_000, 0));
        MainCameraFragment tab = openTab(owner, camera);
        waitFor("the events", () -> tab.binding.rvCameraCloud.getAdapter().getItemCount() == 2);
        drag(tab.binding.rvCameraCloud); // the previews play once the list comes to rest
        waitFor("a preview", () -> ABGifUrlWrapper.getInstance().getGifUrl(newer.get("streamId").getAsString()) != null
                || ABGifUrlWrapper.getInstance().getGifUrl(older.get("streamId").getAsString()) != null);

        // Position 0 is the newer event, since the list runs newest first.
        tab.binding.rvCameraCloud.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_main_item_bg).performClick();
        // The player URL must start with the server base, the clip's path and a query string.
        waitFor("the clip plays", () -> url(tab) != null && url(tab).startsWith(server.url("/") + newer.get("path").getAsString() + "?"));
        idle(3);
        waitFor("the next clip", () -> url(tab) != null && url(tab).startsWith(server.url("/") + older.get("path").getAsString() + "?"));
        tab.binding.tsPlayerCameraCloud.getIvMainLiveIcon().performClick(); // back to live
        // Back on live, the cloud player panel is hidden.
        waitFor("live again", () -> controller(tab).isLiveStart() && tab.binding.clPlayerCameraCloud.getVisibility() == View.GONE);
    }

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long CloudApiDay = 86_400_000L;

    /**
     * Sends a 100 px upward drag (y 300 to 200) over 100 ms, then idles the main looper so the
     * list comes to rest.
     */
    private static void drag(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        list.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 300, 0));
        list.onTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10, 200, 0));
        list.onTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10, 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String url(MainCameraFragment tab) {
        // Null until the cloud player has a data source, so the waits above can poll for the first
        // clip.
        return tab.binding.tsPlayerCameraCloud.mTDataSource == null ? null : (String) tab.binding.tsPlayerCameraCloud.mTDataSource.getCurrentUrl();
    }

    // an event recorded on the SD card plays inline with its length
    @Test
    public void sdCardClipPlaysInlineWithPauseAndSeek() throws Exception {
        // Today as yyyyMMdd; the card recording starts at 101500 that day, and the seek bar later
        // shows a length of 30.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        ShadowABPlayer.setCard(Arrays.asList(new ShadowABPlayer.Recording(day, "101500", 30, "2")));
        // The event's last argument, the day followed by 101500, ties the event to that card
        // recording.
        EventApi.addEvent(server, camera, "2", System.currentTimeMillis() - 60_000, null, day + "101500");
        MainCameraFragment tab = openTab(owner, camera);
        waitFor("the event", () -> tab.binding.rvCameraCloud.getAdapter().getItemCount() == 1);
        tab.binding.rvCameraCloud.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_main_item_bg).performClick();
        waitFor("the SD-card clip plays", () -> controller(tab).isIsRecordStart() && tab.binding.vpSdcardVideo.getVisibility() == View.VISIBLE);
        SeekBar bar = tab.binding.vpSdcardVideo.findViewById(R.id.sb_sdcard_video);
        // The seek bar's max must equal the recording's 30, and its progress must move while
        // playing.
        waitFor("its length and progress", () -> bar.getMax() == 30 && bar.getProgress() >= 1);

        View play = tab.binding.vpSdcardVideo.findViewById(R.id.iv_sdcard_video_play);
        play.performClick(); // pause
        int at = bar.getProgress();
        // After the pause, 2.5 s of real time and a looper pass must leave the progress unchanged.
        Thread.sleep(2500);
        idle(0);
        assertEquals(at, bar.getProgress());
        bar.setProgress(20);
        // Setting the progress alone does not seek; the listener's stop-tracking call does, as
        // when a finger lifts.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        play.performClick(); // go on, from the seeked place
        waitFor("playing on from there", () -> bar.getProgress() > 20);
    }

    // events: the day chosen on the date screen
    @Test
    public void eventListShowsTheChosenDay() throws Exception {
        long now = System.currentTimeMillis();
        EventApi.addEvent(server, camera, "2", now - 60_000, null, null);
        JsonObject old = EventApi.addEvent(server, camera, "2", now - 3 * CloudApiDay, null, null);
        MainCameraFragment tab = openTab(owner, camera);
        waitFor("the events", () -> tab.binding.rvCameraCloud.getAdapter().getItemCount() == 2);
        tab.binding.tvDate.performClick();
        ShadowActivity.IntentForResult chose = waitFor("the date screen", () -> shadowOf(tab.requireActivity()).getNextStartedActivityForResult());
        assertTrue(chose.intent.getComponent().getClassName().endsWith("DateChoseActivity"));
        Date day = new Date(old.get("triggeredDate").getAsLong());
        // The date screen's result carries the chosen day's 23:59:59 in epoch milliseconds, built
        // from the old event's date.
        long endOfDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .parse(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day) + " 23:59:59").getTime();
        shadowOf(tab.requireActivity()).receiveResult(chose.intent, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("Datechosed", new SimpleDateFormat("MM月dd日", Locale.ROOT).format(day)).putExtra("DateChoseCode", endOfDay));
        // The old event lies three days back, so only it falls on the chosen day.
        waitFor("that day's events", () -> tab.binding.rvCameraCloud.getAdapter().getItemCount() == 1);
        assertEquals(old.get("triggeredDate").getAsLong(), ((MessageItemBean) ((MainCloudAdapter) tab.binding.rvCameraCloud.getAdapter()).getData().get(0)).getTriggeredDate());
    }
}
