/*
 * Checks the launch path without driving it end to end. The manifest's launcher is SplashActivity.
 * After two seconds of looper time the splash has finished and started LoginActivity, whose window
 * then shows. Login state is cleared first because it lives in static wrappers.
 */
package com.ixretro.abegal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixretro.abegal.login.ui.LoginActivity;
import com.ixretro.abegal.main.MainApplication;
import com.ixretro.common.config.AppConfig;
import com.ixretro.database.wrapper.ABTokenWrapper;
import com.ixretro.stubs.server.ServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails here if the manifest's launcher activity changes.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // the splash asks the server stand-in for the customer-service channel
        AppConfig.HTTPS_URL = ServerStub.start(0).apiUrl();
        // nobody is logged in (the wrappers' static login state outlives earlier tests in this JVM)
        ABTokenWrapper.getInstance().setTokenEmpty();
        // setup() runs the splash through create, start and resume before the looper is advanced.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Two seconds of looper time must be enough for the splash's delayed work to finish it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());

        // the splash leads to the login screen, which comes up
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(LoginActivity.class, next).setup().get().getWindow().getDecorView().isShown());
    }
}
