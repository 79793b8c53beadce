/*
 * Drives the recordings screens end to end under Robolectric against the server object that the
 * base class MainScreens provides. Each test seeds a user, a camera and its plan or clips on that
 * server, then signs in. It then builds the timeline or picture activity from the same extras the
 * app puts, clicks views, and waits for player states, files, toasts, started intents or server
 * records. The helpers need one order: seed the camera, then signIn, then mainScreenStart where
 * clips must be presigned, and only then openTimeline and page. The time-zone test changes the JVM
 * default zone and restores it in finally, so later tests see the earlier zone.
 */
package com.ixretro.abegal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.JsonObject;
import com.ixretro.abegal.cloud.CloudWrapper;
import com.ixretro.abegal.cloudstorage.OSSWapper;
import com.ixretro.abegal.main.ui.datechose.ShowImageActivity;
import com.ixretro.abegal.main.ui.long_video.LongVideoActivity;
import com.ixretro.abegal.main.ui.long_video.adapter.LongVideoTimeAdapter;
import com.ixretro.abegal.main.ui.long_video.fragment.CloudPlayFragment;
import com.ixretro.abegal.main.ui.long_video.fragment.SDCardPlayFragment;
import com.ixretro.abegal.main.util.CommonUtils;
import com.ixretro.abegal.utils.ABFileUtil;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.common.config.AppConfig;
import com.ixretro.database.data.cloud.CloudOSSAuthBean;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.database.long_video.LongVideoTimeBean;
import com.ixretro.stubs.server.CloudApi;
import com.ixretro.stubs.server.LongVideoApi;

import com.ixretro.abegal.cloud.ui.activity.CloudH5NativeActivity;
import com.ixretro.core.widget.dialog.ABFenceDialog;
import com.ixretro.stubs.device.ShadowABPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/** Recordings (cloud and SD-card timelines, the day picker, the enlarged picture) and incoming calls and pushes. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsCallsJobsTest extends MainScreens {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. Plan starts and recording times
     * are offset from now in whole days.
     */
    private static final long DAY = 86_400_000L;

    @Before
    public void pointTimelineAtServer() {
        // Runs before each test so that LongVideoActivity's timeline requests reach the server's
        // LongVideoApi path. AppConfig.APP_URL is static, so it must be set before any activity is
        // built.
        AppConfig.APP_URL = server.url(LongVideoApi.APP);
    }

    /** A camera of the user whose cloud plan runs: the device reports the plan in its conf. */
    private static JsonObject cameraWithPlan(JsonObject owner) {
        JsonObject camera = server.addDevice(owner, "Porch", "abegal-c1");
        // The plan starts one day before now, so it is still running when the timeline opens. The
        // empty-card test starts one 30 days back instead, and that plan has ended.
        CloudApi.addPlan(server, camera, "trial-7", System.currentTimeMillis() - DAY);
        return camera;
    }

    private static String did(JsonObject camera) {
        // Reads device.metadata.cs_did from the server's device JSON and fails with an exception
        // if any level is missing. The same id goes out as the "did" extra, and downloaded file
        // names contain it.
        return camera.getAsJsonObject("device").getAsJsonObject("metadata").get("cs_did").getAsString();
    }

    /** What the main screen does at start: the cloud keys with which clips are presigned, and each device's token -> cs_did. */
    private static void mainScreenStart(JsonObject camera) {
        // Empties the OSS wrapper's cache before loading keys, so only the keys fetched below are
        // in it.
        OSSWapper.getInstance().cacheClear();
        // blockingFirst waits for the first emission of the credential call, so every key is set
        // up before the timeline asks for presigned URLs.
        for (CloudOSSAuthBean key : CloudWrapper.obtaiCloudService().credential().blockingFirst().getData()) {
            OSSWapper.getInstance().init(key);
        }
        // The map holds exactly one entry: this camera's token mapped to its cs_did.
        CommonUtils.setMapCSDID(Collections.singletonMap(deviceToken(camera), did(camera)));
    }

    /** The camera screen's cloud button: the timeline screen with the extras it puts (the plan from the device's conf). */
    private static LongVideoActivity openTimeline(JsonObject camera) {
        DeviceBean bean = ABGsonUtil.gsonToBean(camera.toString(), DeviceBean.class);
        // The dev_conf string from the device metadata is parsed a second time, as a
        // QuickSettingBean, to get the cloud_video value passed as mCloudValue.
        int cloudValue = ABGsonUtil.gsonToBean(bean.getDevice().getDeviceMetadata().getDev_conf(), ABDynamicConfBean.QuickSettingBean.class).getCloud_video();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LongVideoActivity.class)
                .putExtra("PAY_AUID", deviceToken(camera)).putExtra("conf", bean.getDevice().getDeviceMetadata().getDev_conf())
                .putExtra("mDeviceName", "Porch").putExtra("did", did(camera)).putExtra("mCloudValue", cloudValue)
                .putExtra("mDeviceBean", bean);
        // setup() takes the activity through create, start and resume, so its fragments exist.
        // They may not have views yet, which page() waits for.
        return Robolectric.buildActivity(LongVideoActivity.class, intent).setup().get();
    }

    private static <F extends Fragment> F page(LongVideoActivity activity, Class<F> cls) throws InterruptedException {
        return waitFor("the page", () -> {
            // Returns the first fragment of the requested class that already has a view. The
            // lambda gives null until one is attached, and that fragment becomes waitFor's result.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f) && f.getView() != null) return cls.cast(f);
            return null;
        });
    }

    @Test
    public void cloudTimelinePlaysTheDaySnapshotsSpeedsUpDownloadsAndDeletes() throws Exception {
        JsonObject owner = server.addUser("+15550301", null, "abc123");
        JsonObject camera = cameraWithPlan(owner);
        long now = System.currentTimeMillis();
        // The clip is ten seconds old, so it falls on today, the last of the seven days.
        JsonObject clip = CloudApi.addClip(server, camera, "2", now - 10_000);
        // Three days back lands at list index 3: today is index 6, and 6 − 3 = 3, which the later
        // assertion on days.get(3) relies on.
        LongVideoApi.addLongVideo(server, camera, now - 3 * DAY, 60, "abegal-cloud/old.mp4");
        signIn(owner);
        // Runs after signIn, because the credential call is made for whoever is signed in.
        mainScreenStart(camera);
        // MediaInfo(12_000, 0) gives every data source a 12-second duration and no preparation
        // delay. Robolectric's shadow player needs media info for a source before it will prepare
        // it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the snapshot and the download can write into the local album.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        LongVideoActivity activity = openTimeline(camera);
        CloudPlayFragment cloud = page(activity, CloudPlayFragment.class);
        // the plan's seven days, today last and checked, with today's clip playing from the stand-in's object store
        waitFor("the days", () -> cloud.binding.recyclerview.getAdapter().getItemCount() == 7);
        waitFor("the clip plays", () -> cloud.binding.tsPlayerCameraCloud.state == 4);
        String url = (String) cloud.binding.tsPlayerCameraCloud.mTDataSource.getCurrentUrl();
        // The URL must be the clip's object path on the server followed by a query string, where
        // the presigning parameters go.
        assertTrue(url, url.startsWith(server.url("/") + clip.get("path").getAsString() + "?"));
        assertEquals(View.GONE, cloud.binding.clErrorPanel.getVisibility());

        cloud.binding.ivMultiple.performClick(); // double speed, kept while it plays
        assertTrue(cloud.binding.ivMultiple.isSelected());
        // The state is still 4 after the speed change, so switching speed neither stops nor
        // restarts playback.
        assertEquals(4, cloud.binding.tsPlayerCameraCloud.state);
        cloud.binding.ivPullScreen.performClick(); // snapshot of the frame to the album
        assertEquals("Photo saved", toast());
        assertEquals(View.VISIBLE, cloud.binding.cdScaleImage.getVisibility());
        cloud.binding.ivDownload.performClick(); // the clip's bytes to the local album
        assertEquals("Download complete", toast());
        File album = new File(ABFileUtil.getLocalAlbumRootDir(app.getString(R.string.toco_app_name)));
        File[] videos = waitFor("the downloaded clip", () -> {
            // Matches only .mp4 files whose name contains this camera's cs_did. The lambda returns
            // null until exactly one such file exists and is non-empty, so a file still at zero
            // length is not read.
            File[] found = album.listFiles((dir, name) -> name.endsWith(".mp4") && name.contains(did(camera)));
            return found != null && found.length == 1 && found[0].length() > 0 ? found : null;
        });
        // The expected body starts with "clip " and the clip's id, which proves the download
        // fetched this clip's bytes and not another object's.
        assertTrue(new String(Files.readAllBytes(videos[0].toPath()), StandardCharsets.UTF_8).startsWith("clip " + clip.get("id").getAsString()));

        // the delete screen (DeleteMangerActivity) confirms with its result; the dialog's confirm deletes the clip on the server
        cloud.onActivityResult(10098, 101000, new Intent().putExtra("requestCode", 101000));
        assertEquals(View.VISIBLE, cloud.binding.rlVideoDialog.getVisibility());
        cloud.binding.deleteVideoConfirm.performClick();
        // server.find returns null once no record in cloud_clips has the clip's id.
        waitFor("the clip is deleted", () -> server.find("cloud_clips", "id", clip.get("id").getAsString()) == null);

        // another day of the list: its continuous recording plays
        LongVideoTimeAdapter days = (LongVideoTimeAdapter) cloud.binding.recyclerview.getAdapter();
        // Index 3 is three days back, and its count of 1 is the one continuous recording seeded at
        // the start.
        assertEquals(1, days.getData().get(3).getCount());
        // Scrolling first lets a view holder be bound at position 3; without it
        // findViewHolderForAdapterPosition can return null and the wait would not end.
        cloud.binding.recyclerview.scrollToPosition(3);
        waitFor("the day", () -> cloud.binding.recyclerview.findViewHolderForAdapterPosition(3)).itemView
                .findViewById(R.id.rl_long_video_bg).performClick();
        // Both conditions must hold: state 4 and a URL for old.mp4. Otherwise the clip already
        // playing in state 4 would end the wait early.
        waitFor("the recording plays", () -> cloud.binding.tsPlayerCameraCloud.state == 4
                && ((String) cloud.binding.tsPlayerCameraCloud.mTDataSource.getCurrentUrl()).startsWith(server.url("/abegal-cloud/old.mp4?")));
    }

    @Test
    public void sdCardTimelineOfACameraWithoutPlanPlaysTheCardsRecordings() throws Exception {
        JsonObject owner = server.addUser("+15550302", null, "abc123");
        // No plan is added, so the timeline opens on the SD-card page, as the selected llSdVideo
        // tab shows.
        JsonObject camera = server.addDevice(owner, "Porch", "abegal-c1");
        signIn(owner);

        LongVideoActivity activity = openTimeline(camera);
        assertTrue(activity.binding.llSdVideo.isSelected());
        SDCardPlayFragment sd = page(activity, SDCardPlayFragment.class);
        // Unlike the empty-card test, this one does not call ShadowABPlayer.setCard, so the card
        // keeps whatever ShadowABPlayer holds.
        waitFor("a recording plays", () -> sd.binding.vpSdcardVideo.getPlayStatus() == 1);
    }

    @Test
    public void emptyCardShowsNoRecordingsAndTheCloudPageOffersAPlanForThisCamera() throws Exception {
        JsonObject owner = server.addUser("+15550303", null, "abc123");
        JsonObject camera = server.addDevice(owner, "Porch", "abegal-c1");
        CloudApi.addPlan(server, camera, "trial-7", System.currentTimeMillis() - 30 * DAY); // its plan has ended
        signIn(owner);
        // An empty card list has to make the SD page show its no-video panel with the no_video
        // text.
        ShadowABPlayer.setCard(Collections.emptyList());

        LongVideoActivity activity = openTimeline(camera);
        SDCardPlayFragment sd = page(activity, SDCardPlayFragment.class);
        waitFor("no recordings", () -> sd.binding.llNoVideo.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_video), sd.binding.tvVideoContent.getText().toString());

        // With the plan ended, the cloud page shows ivCloudAd instead of a timeline.
        activity.binding.llCloudVideo.performClick();
        CloudPlayFragment cloud = page(activity, CloudPlayFragment.class);
        assertEquals(View.VISIBLE, cloud.binding.ivCloudAd.getVisibility());
        cloud.binding.ivCloudAd.performClick();
        View offer = waitFor("the plan offer", () -> {
            // The offer is an ABFenceDialog in the cloud fragment's child fragment manager, not
            // the activity's, so only getChildFragmentManager finds it.
            for (Fragment f : cloud.getChildFragmentManager().getFragments()) if (f instanceof ABFenceDialog && f.getView() != null) return f.getView();
            return null;
        });
        offer.findViewById(com.ixretro.core.widget.R.id.sure_button).performClick();
        Intent buy = nextIntent();
        assertEquals(CloudH5NativeActivity.class.getName(), buy.getComponent().getClassName());
        // The purchase screen receives this camera's device token as PAY_AUID, the same extra the
        // timeline was opened with.
        assertEquals(deviceToken(camera), buy.getStringExtra("PAY_AUID"));
    }

    @Test
    public void cloudDaysAreTheUsersDaysInHisTimeZone() throws Exception {
        // Keeps the previous default zone to restore in finally. TimeZone.setDefault changes the
        // zone for the whole JVM and so for every later test.
        TimeZone utc = TimeZone.getDefault();
        // In GMT+08:00, local midnight is 16:00 UTC of the previous day.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            JsonObject owner = server.addUser("+15550304", null, "abc123");
            JsonObject camera = cameraWithPlan(owner);
            java.util.Calendar today = java.util.Calendar.getInstance();
            today.set(java.util.Calendar.HOUR_OF_DAY, 0);
            today.set(java.util.Calendar.MINUTE, 0);
            today.set(java.util.Calendar.SECOND, 0);
            long now = System.currentTimeMillis(), start = today.getTimeInMillis();
            // Example: at 03:00 local, (now − start) / 2 is 1.5 hours, so the clip is set at
            // min(60 s, 1.5 h), which is 00:01 local, or 16:01 UTC the day before. Halving keeps
            // the clip before now even just after midnight.
            CloudApi.addClip(server, camera, "2", start + Math.min(60_000, (now - start) / 2)); // still yesterday in UTC
            signIn(owner);

            CloudPlayFragment cloud = page(openTimeline(camera), CloudPlayFragment.class);
            waitFor("the days", () -> cloud.binding.recyclerview.getAdapter().getItemCount() == 7);
            List<LongVideoTimeBean> days = ((LongVideoTimeAdapter) cloud.binding.recyclerview.getAdapter()).getData();
            // Index 6, today in GMT+08:00, holds the clip, and index 5 stays empty. Days cut in
            // UTC would have put the clip at index 5.
            assertEquals(1, days.get(6).getCount());
            assertEquals(0, days.get(5).getCount());
        } finally {
            TimeZone.setDefault(utc);
        }
    }

    @Test
    public void enlargedEventPictureLoadsTheClipsAnimatedPreview() throws Exception {
        JsonObject owner = server.addUser("+15550312", null, "abc123");
        JsonObject camera = server.addDevice(owner, "Porch", "abegal-c1");
        // The plan starts a day back and the clip is one minute old, so both are current.
        CloudApi.addPlan(server, camera, "trial-7", System.currentTimeMillis() - DAY);
        JsonObject clip = CloudApi.addClip(server, camera, "2", System.currentTimeMillis() - 60_000);
        // the device uploads its preview as a GIF
        server.find("cloud_objects", "key", clip.get("previewPath").getAsString())
                .addProperty("_bytes", java.util.Base64.getEncoder().encodeToString(image("gif")));
        signIn(owner);
        // Loads the cloud keys so the preview object can be fetched by a presigned URL.
        mainScreenStart(camera);

        // the event list's long press, for an event whose preview is not cached yet
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class).putExtra("imageUrl", "").putExtra("pointerH", 900)
                .putExtra("streamId", clip.get("streamId").getAsString());
        // imageUrl is empty, so the preview can only be reached through the clip's streamId.
        ShowImageActivity show = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
        ImageView gif = show.findViewById(R.id.iv_show_gif);
        // Each poll advances the main looper by 16 ms before checking, so queued layout and
        // image-loading callbacks on the main thread get to run.
        waitFor("the animated preview", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // frames: the view gets its new size
            return gif.getDrawable() instanceof GifDrawable;
        });
    }

    private static byte[] image(String format) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes a blank 32 × 18 RGB image with ImageIO in the given format. Its base64 becomes
        // the preview object's _bytes.
        ImageIO.write(new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }
}
