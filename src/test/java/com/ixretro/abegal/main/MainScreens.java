/*
 * Shared setup for the main-area tests. It starts one server once for all tests and points the
 * app's URLs at it before each test, with a cleared database and no leftover started screens. Its
 * helpers sign a user in, poll a value while running the main looper, take the next started
 * screen, read toasts, find shown dialogs and search views by text.
 */
package com.ixretro.abegal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.common.config.AppConfig;
import com.ixretro.database.data.ABToken;
import com.ixretro.database.data.ABUser;
import com.ixretro.database.wrapper.ABDataBaseWrapper;
import com.ixretro.database.wrapper.ABTokenWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.ixretro.stubs.server.ServerStub;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

/** What the main-area tests share: the server stand-in, a signed-in user, following the screens. */
public abstract class MainScreens {

    /**
     * Static, so the same server serves every test class that extends this in one JVM.
     */
    protected static ServerStub server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the null check keeps the one server already
        // running.
        if (server == null) server = ServerStub.start(0);
    }

    @Before
    public void pointAppAtServer() throws Exception {
        AppConfig.HTTPS_URL = server.apiUrl();
        AppConfig.CLOUD_URL = server.cloudUrl();
        AppConfig.HFBaseUrl = server.url("/");
        AppConfig.WEBSOCKET_URL = server.wsUrl();
        // The database is emptied before each test.
        ABDataBaseWrapper.clearAll();
        // Waits for an empty task on the database pool, so the test starts only after that pool
        // has run a task submitted after the clear.
        ABThreadPoolUtil.getDataBase().submit(() -> null).get();
        // Discards screens that earlier tests started but never took.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Signs the user in as the login screen leaves it: token and user in the database. */
    protected static void signIn(JsonObject user) throws Exception {
        // The token comes from the server so that its API accepts it. It is set in memory and also
        // stored in the database.
        String token = server.issueToken(user);
        ABTokenWrapper.getInstance().setToken(token);
        ABTokenWrapper.getInstance().insertToken(new ABToken(token));
        ABUserWrapper.getInstance().insertUser(new Gson().fromJson(user, ABUser.class));
        ABUserWrapper.getInstance().init();
        // The user is parsed into the app's user class, and waiting until obtainUserInfo returns
        // it ensures the user is loaded before a screen opens.
        waitFor("the stored user", () -> ABUserWrapper.getInstance().obtainUserInfo());
    }

    protected static String deviceToken(JsonObject assignment) {
        // Reads the token inside the "device" object of the given assignment.
        return assignment.getAsJsonObject("device").get("token").getAsString();
    }

    /** Runs the main thread until the value is there (network and database answer on other threads). */
    protected static <T> T waitFor(String what, Supplier<T> value) throws InterruptedException {
        // Polls for at most 30 seconds.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Idling runs the tasks posted to the main thread, such as callbacks from network and
            // database threads.
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            // A value counts once it is non-null and not Boolean.FALSE, so a Supplier of Boolean
            // waits for true.
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(10);
        }
        // Asserting that null is not null fails the test with the description as the message.
        assertNotNull(what, null);
        return null;
    }

    /** The next screen the app opens, started as the system would start it. */
    protected static <A extends Activity> A next(Class<A> cls) throws Exception {
        Intent intent = nextIntent();
        // Fails if the next started screen is of another class, then builds and sets up the
        // activity with that intent.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent nextIntent() throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so each started screen is returned
        // only once.
        return waitFor("the app opens a screen", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The message shown since the last one read. */
    protected static String toast() throws InterruptedException {
        String text = waitFor("a message", () -> ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.ixretro.core.widget.R.id.tv_toast)).getText().toString());
        // Resetting means the next call waits for a newer toast instead of reading this one again.
        ShadowToast.reset();
        return text;
    }

    /** The dialog of that class the screen shows (its tags are not kept). */
    protected static <D extends Fragment> D shown(FragmentActivity activity, Class<D> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Requiring an added fragment with a view skips dialogs that are dismissed or not yet
            // created; the first match is returned.
            if (cls.isInstance(f) && f.isAdded() && f.getView() != null) return cls.cast(f);
        }
        return null;
    }

    protected static View find(View view, String text) {
        // Matches by containment, so part of a view's text is enough; the search is depth-first
        // and returns the first match in child order.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
