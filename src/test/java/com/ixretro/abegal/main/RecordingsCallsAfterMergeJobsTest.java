/*
 * Tests the day picker, the camera and doorbell ringing screens, and push and notification
 * routing, each with its own user, devices and phone number. The call tests copy the user's
 * devices into the local database through storeDevices before ringing, and a device that was not
 * stored there makes the ringing screen finish at once. Most checks read the next started intent,
 * or build the screen it names, and confirm which player opens for which device id. One test swaps
 * RxJava's computation scheduler for a TestScheduler to drive the ring timeout, and realClock
 * resets that after every test.
 */
package com.ixretro.abegal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.main.receiver.PushReceiver;
import com.ixretro.abegal.main.ui.MainActivity;
import com.ixretro.abegal.main.ui.call.CallNoCloudActivity;
import com.ixretro.abegal.main.ui.call.CallPortraitCloudActivity;
import com.ixretro.abegal.main.ui.datechose.DateChoseActivity;
import com.ixretro.abegal.main.ui.play.CameraPlayActivity;
import com.ixretro.abegal.main.ui.play.DoorbellPlayActivity;
import com.ixretro.abegal.message.ui.MessageSystemActivity;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.stubs.push.PushStandIn;
import com.ixretro.stubs.server.EventApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The day picker, the camera call screen and the tapped notification: the jobs of
 * RecordingsCallsJobsTest whose screens build only beside the camera screen's view models and the players.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingsCallsAfterMergeJobsTest extends MainScreens {
    /**
     * Milliseconds in a day, the upper limit for the end time the picker returns.
     */
    private static final long DAY = 86_400_000L;
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void realClock() {
        // Removes the test scheduler installed by the timeout test, so later tests run on RxJava's
        // normal schedulers.
        RxJavaPlugins.reset();
    }

    /** The user's devices in the database, as the main screen's device list leaves them. */
    private static void storeDevices(JsonObject user) throws Exception {
        // Turns each server device record into the app's DeviceBean through Gson, which is the
        // form the local device table stores.
        List<DeviceBean> beans = new ArrayList<>();
        for (JsonObject d : server.devicesOf(user)) beans.add(ABGsonUtil.gsonToBean(d.toString(), DeviceBean.class));
        ABDeviceWrapper.getInstance().refreshDevice(beans);
        // Waits until the stored device count equals the list that was written, so the screens
        // built next can find every device.
        waitFor("the devices", () -> ABDeviceWrapper.getInstance().obtainAllDeviceNoSync().size() == beans.size());
    }

    private static String did(JsonObject device) {
        // The device's id under its metadata. The players and ABPlayer controllers are looked up
        // by this id, not by the device token.
        return device.getAsJsonObject("device").getAsJsonObject("metadata").get("cs_did").getAsString();
    }

    private static byte[] image(String format) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 32×18 RGB image encoded by ImageIO in the given format, small enough to serve as
        // a call cover.
        ImageIO.write(new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }

    private static String day(long time) {
        // Formats in the default time zone with a root locale, for the date extras the picker
        // reads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(time));
    }

    /** Taps the day of the shown month on the day picker's calendar. */
    private static void tapDay(CalendarView calendar, java.util.Calendar date) {
        // The month grid is the second child of the calendar's first child. It is drawn once onto
        // a throwaway bitmap before the touches are sent.
        View month = ((ViewGroup) calendar.getChildAt(0)).getChildAt(1);
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        java.util.Calendar first = (java.util.Calendar) date.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // Index in a Sunday-first grid: the weekday of the 1st (Sunday = 0) plus the day minus
        // one. For a month that starts on Wednesday (DAY_OF_WEEK 4), the 10th gives 3 + 9 = 12.
        int index = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + date.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        // The grid is taken as 7 columns by 6 rows sharing the month view's size.
        float cellW = month.getWidth() / 7f, cellH = month.getHeight() / 6f;
        // Aims at the centre of the cell. Index 12 lands in column 5 and row 1, at x = 5.5 cell
        // widths and y = 1.5 cell heights.
        float x = (index % 7) * cellW + cellW / 2, y = (index / 7) * cellH + cellH / 2;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, act as one tap.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the main looper so the click handling, and any finish, happens before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dayPickerMarksTheDaysWithEventsAndReturnsTheTappedOne() throws Exception {
        JsonObject owner = server.addUser("+15550311", null, "abc123");
        JsonObject camera = server.addDevice(owner, "Porch", "abegal-c1");
        long now = System.currentTimeMillis() / 1000 * 1000; // the picker's range is in whole seconds
        // One event at the current time gives today an entry in the server's summary.
        EventApi.addEvent(server, camera, "2", now, null, null);
        signIn(owner);

        // what the camera screen's date button puts: the days from the device's creation on
        Intent intent = new Intent(app, DateChoseActivity.class).putExtra("DateRLHeight", 200).putExtra("SelectDate", day(now))
                .putExtra("CurrentTime", day(now)).putExtra("deviceAssignmentId", camera.get("id").getAsString())
                .putExtra("CreateTime", ABTimeUtil.stringTZ2String(camera.get("createdDate").getAsString()));
        DateChoseActivity picker = Robolectric.buildActivity(DateChoseActivity.class, intent).setup().get();
        CalendarView calendar = picker.findViewById(R.id.calendarview);
        java.util.Calendar today = java.util.Calendar.getInstance();
        // today is marked once the server's summary is in: a tap on it then closes the picker with the day
        waitFor("the day is chosen", () -> {
            tapDay(calendar, today);
            return picker.isFinishing();
        });
        // The picker ends with this result code and returns the day label plus a time in
        // DateChoseCode.
        assertEquals(10086, shadowOf(picker).getResultCode());
        Intent chosen = shadowOf(picker).getResultIntent();
        // Calendar.MONTH counts from zero, hence the +1, and the day label joins the month and day
        // with the picker's own separators.
        assertEquals((today.get(java.util.Calendar.MONTH) + 1) + "月" + today.get(java.util.Calendar.DAY_OF_MONTH) + "日", chosen.getStringExtra("Datechosed"));
        long end = chosen.getLongExtra("DateChoseCode", 0);
        // The returned time must fall between a minute before the event and less than a day after
        // it.
        assertTrue(end >= now - 60_000 && end - now < DAY);
    }

    /** A camera call as the push handler starts it: notification id, device token, cover URL. */
    private CallNoCloudActivity ring(JsonObject camera, String cover) {
        // Builds the call screen with a notification id, the device token and the cover URL, which
        // are the extras the push handler passes.
        Intent intent = new Intent(app, CallNoCloudActivity.class).putExtra("NOTIFICATION_ID", 7)
                .putExtra("index_play_did", deviceToken(camera)).putExtra("index_play_pushCover", cover);
        return Robolectric.buildActivity(CallNoCloudActivity.class, intent).setup().get();
    }

    @Test
    public void cameraCallShowsTheCoverRingsAndAnswerOpensTheCameraPlayer() throws Exception {
        JsonObject owner = server.addUser("+15550313", null, "abc123");
        JsonObject camera = server.addDevice(owner, "Porch", "abegal-c1");
        signIn(owner);
        storeDevices(owner);
        // The cover is served by the test server, and the call screen loads it from fileUrl.
        server.putFile("porch.png", image("png"));

        CallNoCloudActivity call = ring(camera, server.fileUrl("porch.png"));
        assertEquals("Porch", ((android.widget.TextView) call.findViewById(R.id.tv_push_device_name)).getText().toString());
        waitFor("the cover", () -> ((ImageView) call.findViewById(R.id.iv_incoming_call_cover)).getDrawable() != null);
        // Half a second on the main looper is enough for the ringing to start the vibrator.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        // Answering closes the call screen and starts the camera player for this device.
        call.findViewById(R.id.ic_incoming_call_dial).performClick();
        Intent play = nextIntent();
        assertEquals(CameraPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(did(camera), play.getStringExtra("index_play_did"));
        assertEquals(deviceToken(camera), play.getStringExtra("index_play_devicetoken"));
        assertTrue(call.isFinishing());
        // Answering also creates a player controller keyed by the device's metadata id.
        assertNotNull(ABPlayer.getABPlayerController(did(camera)));
    }

    @Test
    public void answeredDoorbellCallOpensTheDoorbellPlayerWithItsTypesQuickSettings() throws Exception {
        JsonObject owner = server.addUser("+15550319", null, "abc123");
        JsonObject doorbell = server.addDevice(owner, "Door", "abegal-d1");
        signIn(owner);
        storeDevices(owner);

        // The doorbell call carries no cover, only the notification id and the token.
        Intent intent = new Intent(app, CallPortraitCloudActivity.class).putExtra("NOTIFICATION_ID", 8).putExtra("index_play_did", deviceToken(doorbell));
        CallPortraitCloudActivity call = Robolectric.buildActivity(CallPortraitCloudActivity.class, intent).setup().get();
        call.findViewById(R.id.ic_incoming_call_dial).performClick();
        assertTrue(call.isFinishing());
        // Answering builds the doorbell player, which loads the quick settings for the abegal-d1
        // type.
        DoorbellPlayActivity player = next(DoorbellPlayActivity.class);
        assertEquals(did(doorbell), player.getIntent().getStringExtra("index_play_did"));
        // abegal-d1's quick settings: night mode and indicator light, and the picture quality
        RecyclerView settings = player.findViewById(R.id.rv_doorbell_play_setting);
        waitFor("the quick settings", () -> settings.getAdapter().getItemCount() == 3);
    }

    @Test
    public void pushPayloadInModeTwoAnswersAtOnce() throws Exception {
        JsonObject owner = server.addUser("+15550314", null, "abc123");
        JsonObject camera = server.addDevice(owner, "Porch", "abegal-c1");
        signIn(owner);
        storeDevices(owner);

        // the push service's payload: body -> body -> base64 custom -> {deviceToken, img, mode}
        String custom = Base64.encodeToString(("{\"deviceToken\":\"" + deviceToken(camera) + "\",\"img\":\"\",\"mode\":2}")
                .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // The outer body's value is itself a JSON string whose custom field holds the base64
        // payload.
        String body = new JSONObject().put("body", new JSONObject().put("custom", custom).toString()).toString();
        Intent push = new Intent(app, CallNoCloudActivity.class).putExtra("body", body);
        CallNoCloudActivity call = Robolectric.buildActivity(CallNoCloudActivity.class, push).setup().get();

        // Mode 2 goes straight to the camera player as the screen is built, with no tap on answer.
        Intent play = nextIntent();
        assertEquals(CameraPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(did(camera), play.getStringExtra("index_play_did"));
        assertTrue(call.isFinishing());
    }

    @Test
    public void declineTimeOutAndUnknownDevicesEndTheCallOnTheMainScreen() throws Exception {
        // Hands the ring timeout to a clock the test moves by hand.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        JsonObject owner = server.addUser("+15550315", null, "abc123");
        JsonObject camera = server.addDevice(owner, "Porch", "abegal-c1");
        signIn(owner);
        storeDevices(owner);

        CallNoCloudActivity declined = ring(camera, "");
        declined.findViewById(R.id.ic_incoming_call_hang_up).performClick();
        assertTrue(declined.isFinishing());
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());

        CallNoCloudActivity unanswered = ring(camera, "");
        // Still ringing after 14 s and closed after 15 s, so the timeout falls in the fifteenth
        // second.
        clock.advanceTimeBy(14, TimeUnit.SECONDS);
        assertFalse(unanswered.isFinishing());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(unanswered.isFinishing());
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());

        // This camera belongs to another user and was never stored locally, so its call screen
        // finishes at once.
        JsonObject stranger = server.addDevice(server.addUser("+15550316", null, "abc123"), "Gate", "abegal-c1");
        assertTrue(ring(stranger, "").isFinishing());
    }

    @Test
    public void pushesRingTheDevicesScreenOrNotifyASystemMessage() throws Exception {
        JsonObject owner = server.addUser("+15550318", null, "abc123");
        JsonObject camera = server.addDevice(owner, "Porch", "abegal-c1");
        JsonObject doorbell = server.addDevice(owner, "Door", "abegal-d1");
        signIn(owner);
        storeDevices(owner);

        // A mode 2 camera push starts the camera call screen. Building that screen then starts the
        // camera player.
        PushStandIn.send(app, "Porch", "Someone is at the porch", "{\"deviceToken\":\"" + deviceToken(camera) + "\",\"img\":\"\",\"mode\":2}");
        Intent ring = nextIntent();
        assertEquals(CallNoCloudActivity.class.getName(), ring.getComponent().getClassName());
        Robolectric.buildActivity(CallNoCloudActivity.class, ring).setup();
        assertEquals(did(camera), nextIntent().getStringExtra("index_play_did"));

        // A mode 1 push for the doorbell starts the portrait call screen with the doorbell's
        // token.
        PushStandIn.send(app, "Door", "Doorbell pressed", "{\"deviceToken\":\"" + deviceToken(doorbell) + "\",\"img\":\"\",\"mode\":1}");
        ring = nextIntent();
        assertEquals(CallPortraitCloudActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals(deviceToken(doorbell), ring.getStringExtra("index_play_did"));

        // A push with no payload rings nothing and only posts a notification.
        PushStandIn.send(app, "Sharing", "Olga shares a camera with you", null);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // One notification is expected for each of the three pushes sent.
        assertEquals(3, shown.size());
        for (Notification n : shown) {
            // Only the Sharing notification's content intent is fired, and it opens the system
            // messages screen.
            if ("Sharing".contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE))) n.contentIntent.send();
        }
        assertEquals(MessageSystemActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void tappedNotificationsOpenSystemMessagesOrTheDevicesPlayer() throws Exception {
        JsonObject owner = server.addUser("+15550317", null, "abc123");
        JsonObject camera = server.addDevice(owner, "Porch", "abegal-c1");
        JsonObject doorbell = server.addDevice(owner, "Door", "abegal-d1");
        signIn(owner);
        storeDevices(owner);

        // A DEVICE SYSTEM push type sends the tap to the system messages screen.
        app.sendBroadcast(new Intent(app, PushReceiver.class).putExtra("PUSH_TYPE", "DEVICE SYSTEM"));
        assertEquals(MessageSystemActivity.class.getName(), nextIntent().getComponent().getClassName());

        // a camera's ringing screen ends when its notification is tapped, and the camera's player opens
        CallNoCloudActivity call = ring(camera, "");
        // A DEVICE ALERT for the camera that is ringing ends the call screen and starts the camera
        // player.
        app.sendBroadcast(new Intent(app, PushReceiver.class).putExtra("PUSH_TYPE", "DEVICE ALERT").putExtra("index_play_did", deviceToken(camera)));
        Intent player = nextIntent();
        assertTrue(call.isFinishing());
        assertEquals(CameraPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(did(camera), player.getStringExtra("index_play_did"));
        assertNotNull(ABPlayer.getABPlayerController(did(camera)));

        // The same alert for the doorbell starts the doorbell player, with both the metadata id
        // and the token.
        app.sendBroadcast(new Intent(app, PushReceiver.class).putExtra("PUSH_TYPE", "DEVICE ALERT").putExtra("index_play_did", deviceToken(doorbell)));
        player = nextIntent();
        assertEquals(DoorbellPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(did(doorbell), player.getStringExtra("index_play_did"));
        assertEquals(deviceToken(doorbell), player.getStringExtra("index_play_devicetoken"));
    }
}
