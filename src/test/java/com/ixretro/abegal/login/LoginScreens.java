/*
 * Base class of the login tests: it starts one ServerStub, points the app's API URL at it and
 * empties the database before each test. It also offers polling helpers. waitFor is the core: it
 * runs the main looper, polls a supplier and sleeps between rounds until a value appears. next,
 * nextScreen, code and toast build on it to follow started activities, read verification codes
 * from the server and read the text of the app's messages.
 */
package com.ixretro.abegal.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.common.config.AppConfig;
import com.ixretro.database.wrapper.ABDataBaseWrapper;
import com.ixretro.stubs.server.ServerStub;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

/** What the login tests share: the server stand-in, and following the screens the app opens. */
public abstract class LoginScreens {

    /**
     * Static and created once, so accounts added by earlier tests stay on the server for later
     * ones; the tests use distinct numbers and addresses.
     */
    static ServerStub server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Only the first run of this hook starts the server; every later test class reuses it.
        if (server == null) server = ServerStub.start(0);
    }

    @Before
    public void pointAppAtServer() throws Exception {
        AppConfig.HTTPS_URL = server.apiUrl();
        ABDataBaseWrapper.clearAll();
        // Waits for an empty task on the database executor to finish before the test begins.
        ABThreadPoolUtil.getDataBase().submit(() -> null).get();
        // Drops intents recorded by earlier tests, so next() sees only this test's screens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Runs the main thread until the value is there (network and database answer on other threads). */
    static <T> T waitFor(String what, Supplier<T> value) throws InterruptedException {
        // Gives up after 30 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            // A value counts as ready when it is neither null nor Boolean.FALSE, so the same
            // helper waits for objects and for boolean conditions; a met condition returns
            // Boolean.TRUE.
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(10);
        }
        // Reached only on timeout: asserting null as not-null always fails, with the message
        // naming what was awaited, so the return is never reached.
        assertNotNull(what, null);
        return null;
    }

    /** The next screen the app opens, started as the system would start it. */
    static <A extends Activity> A next(Class<A> cls) throws Exception {
        Intent intent = waitFor("the app opens " + cls.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Fails when the app opened a different screen than the one expected.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The activity is built from the recorded intent, so the extras the app passed reach it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next screen's class name, not started. */
    static String nextScreen() throws InterruptedException {
        return waitFor("the app opens a screen", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .getComponent().getClassName();
    }

    static String code(String account) throws InterruptedException {
        // Polls the server's codes table until a code for the account exists, then returns its
        // code field.
        return waitFor("a code for " + account, () -> server.find("codes", "account", account)).get("code").getAsString();
    }

    /** The message shown since the last one read. */
    static String toast() throws InterruptedException {
        // The text is read from the tv_toast view of the app's own toast layout, not from a plain
        // toast text.
        String text = waitFor("a message", () -> ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.ixretro.core.widget.R.id.tv_toast)).getText().toString());
        // Resetting after each read makes the next call wait for a new message instead of
        // returning this one again.
        ShadowToast.reset();
        return text;
    }

    static View find(View view, String text) {
        // Depth-first search of the view tree that returns the first TextView whose text equals
        // the given string exactly, or null when none matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
