/*
 * Drives ABPlayerController through ShadowABPlayer, the camera shadow. The tests cover connecting,
 * live play and its first frame, snapshots, waking a sleeping device, lock hand-off when a waiting
 * connect is disposed, and SD-card month parsing. Every controller call returns an Observable
 * whose first value is read through first, and 0 is the success code. Utils is initialised before
 * each test because the snapshot folder depends on it.
 */
package com.ixretro.abegal.abplayer.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.utils.helper.ABConstant;
import com.ixretro.database.data.local.tfcard.TFFileMonthResultBean;
import com.ixretro.stubs.device.ShadowABPlayer;

import io.reactivex.disposables.Disposable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/** The camera jobs through ABPlayerController against the camera stand-in (ShadowABPlayer). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ABPlayerControllerTest {

    @Before
    public void initUtils() {
        // as the app's start does (AppConfig.initConfig): the snapshot folder comes from Utils.getApp()
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Blocks for the first value and fails with a timeout error after 5 s, so a hung controller
     * fails the test instead of stalling it.
     */
    private static int first(io.reactivex.Observable<Integer> o) {
        return o.timeout(5, TimeUnit.SECONDS).blockingFirst();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void liveViewReachesTheFirstFrameAndTakesASnapshot() throws Exception {
        ABPlayerController controller = new ABPlayerController(0, "CAM-1", "7", "");
        CountDownLatch firstFrame = new CountDownLatch(1);
        // Counts down only on message 1 for this controller's own handle, so events from other
        // players cannot satisfy the latch.
        ABPlayer.subscribeListener((handle, msg, value, kbps) -> {
            if (handle == controller.getPlayerHandler() && msg == 1) {
                firstFrame.countDown();
            }
        });
        assertEquals(0, first(controller.connect()));
        assertEquals(0, first(controller.startLivePlay()));
        assertTrue(firstFrame.await(5, TimeUnit.SECONDS));

        CountDownLatch snapped = new CountDownLatch(1);
        controller.setPlayerListener(snapped::countDown);
        first(controller.snapVideoImage());
        // Zero means the player listener had already fired by the time snapVideoImage emitted its
        // value.
        assertEquals(0, snapped.getCount());
        // The snapshot is saved under the device id, CAM-1.jpg.
        assertTrue(new File(ABConstant.VIDEO_LAST_SNAP_DIR, "CAM-1.jpg").length() > 0);
    }

    @Test
    public void aSleepingDoorbellConnectsAfterWakeUp() {
        // The shadow marks BELL-1 asleep, so connect fails until wakeUp is called.
        ShadowABPlayer.sleep("BELL-1");
        ABPlayerController controller = new ABPlayerController(0, "BELL-1", "7", "");
        try {
            first(controller.connect());
            // AssertionError is not a RuntimeException, so it escapes the catch below and fails
            // the test.
            throw new AssertionError("connected to a sleeping device");
        } catch (RuntimeException e) {
            // blockingFirst wraps the observable's error, so the controller's code -6 is the
            // cause's message.
            assertEquals("-6", e.getCause().getMessage());
        }
        assertEquals(0, first(controller.wakeUp()));
        assertEquals(0, first(controller.connect()));
    }

    @Test
    public void aConnectDisposedWhileItWaitsLeavesTheControllerUsable() throws Exception {
        ABPlayerController controller = new ABPlayerController(0, "CAM-3", "7", "");
        assertEquals(0, first(controller.connect()));
        // a disconnect holds the controller until its caller has taken the answer
        CountDownLatch holding = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // The subscriber blocks inside its callback, and the disconnect keeps the controller held
        // until release opens.
        controller.disconnect().subscribe(code -> {
            holding.countDown();
            release.await();
        });
        assertTrue(holding.await(5, TimeUnit.SECONDS));
        // a connect waits for the controller, and its caller gives up meanwhile
        Disposable waiting = controller.connect().subscribe(code -> { }, error -> { });
        // Reads the private lock by reflection and polls up to 500 × 10 ms (5 s) until a thread is
        // queued on it, proving the connect is really waiting.
        ReentrantLock lock = ReflectionHelpers.getField(controller, "mLock");
        for (int i = 0; i < 500 && !lock.hasQueuedThreads(); i++) Thread.sleep(10);
        assertTrue(lock.hasQueuedThreads());
        // Disposing while the connect is still queued is the case under test. Only after that is
        // the disconnect let go.
        waiting.dispose();
        release.countDown();

        // Success here shows the disposed connect did not keep the lock or leave the controller in
        // a broken state.
        assertEquals(0, first(controller.connect()));
        assertEquals(0, first(controller.startLivePlay()));
        assertTrue(controller.isLiveStart());
    }

    @Test
    public void sdCardMonthsAreParsedPerYear() {
        // Two recordings fall in March 2024 on different days and one in January 2025, so two year
        // entries are expected.
        ShadowABPlayer.setCard(Arrays.asList(new ShadowABPlayer.Recording("20240307", "080000", 60, "2"),
                new ShadowABPlayer.Recording("20240309", "101500", 30, "0"),
                new ShadowABPlayer.Recording("20250102", "230000", 10, "2")));
        ABPlayerController controller = new ABPlayerController(0, "CAM-2", "7", "");
        first(controller.connect());
        ArrayList<TFFileMonthResultBean> months = new ArrayList<>();
        assertEquals(0, first(controller.getRecordAllMonths(months)));

        assertEquals(2, months.size());
        assertEquals("2024", months.get(0).getYear());
        assertEquals("03", months.get(0).getDatelist().get(0).getMonth());
        // Days of a month come out in recording order as two-digit strings.
        assertEquals(Arrays.asList("07", "09"), months.get(0).getDatelist().get(0).getDate());
        assertEquals("01", months.get(1).getDatelist().get(0).getMonth());
    }
}
