/*
 * Runs the app end to end under Robolectric. startServer boots a ServerStub, points the app's URL
 * system properties at it and, if asked, seeds an account with devices. start then launches the
 * manifest's launcher activity and keeps building whichever activity the previous one started,
 * typing the account into the login screen when it shows up. The last screen is drawn to
 * target/start/screen.png and its visible texts are written to screen.txt. The Robolectric log
 * goes to log.txt even when the run fails.
 */
package com.ixretro.abegal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixretro.abegal.login.databinding.ActivityLoginBinding;
import com.ixretro.abegal.login.ui.LoginActivity;
import com.ixretro.stubs.server.ServerStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

/**
 * The start command (mvn -B test -Pstart): runs the app from its manifest's launcher under
 * Robolectric, with the server stand-in (ServerStub) on this machine, follows the activities the
 * app starts, and leaves in target/start what the last screen shows (screen.png, screen.txt) and
 * the log (log.txt).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Relative to the working directory, so under Maven it lands in the module's target folder.
     */
    private static final File OUT = new File("target/start");

    /** -Dabegal.start.login=phone/password: an account on the stand-in that the start types into the login screen. */
    private static final String LOGIN = System.getProperty("abegal.start.login", "");

    /** Before the Application exists, so that AppConfig reads the stand-in's addresses. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Sends Robolectric's captured Log calls to stdout as well, so they show live in the build
        // output.
        ShadowLog.stream = System.out;
        ServerStub server = ServerStub.start(0);
        System.setProperty("abegal.api.url", server.apiUrl());
        System.setProperty("abegal.cloud.url", server.cloudUrl());
        System.setProperty("abegal.app.url", server.url("/sitewhere/app/api/"));
        System.setProperty("abegal.hf.url", server.url("/"));
        System.setProperty("abegal.ws.url", server.wsUrl());
        System.setProperty("abegal.check.url", server.checkUrl());
        System.out.println("start: server stand-in at " + server.apiUrl());
        // Seeding happens only when the property has a slash. For example, "123/pw" creates user
        // "+1123" with password "pw".
        if (LOGIN.contains("/")) {
            // -Dabegal.start.devices=Porch,Door:abegal-d1: the account's devices (name[:type], a camera by default)
            JsonObject user = server.addUser("+1" + LOGIN.split("/")[0], null, LOGIN.split("/")[1]);
            // For "Porch,Door:abegal-d1", Porch gets the default type abegal-c1 and Door gets
            // abegal-d1. Empty entries, including the one that an unset property produces, are
            // skipped.
            for (String device : System.getProperty("abegal.start.devices", "").split(",")) {
                if (!device.isEmpty()) server.addDevice(user, device.split(":")[0], device.contains(":") ? device.split(":")[1] : "abegal-c1");
            }
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = null;
        try {
            // Follows at most 10 activities, and stops as soon as a step starts no further
            // activity (intent becomes null).
            for (int i = 0; intent != null && i < 10; i++) {
                if (controller != null) {
                    // The previous activity is paused and stopped, but destroyed only if it
                    // finished itself, the way a real back stack keeps unfinished ones.
                    controller.pause().stop();
                    if (controller.get().isFinishing()) {
                        controller.destroy();
                    }
                }
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("start: " + cls.getName());
                controller = Robolectric.buildActivity(cls, intent).setup();
                // Advances five seconds of looper time so delayed posts such as timed screen
                // switches run before the next activity is looked for.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                if (controller.get() instanceof LoginActivity && LOGIN.contains("/")) {
                    ActivityLoginBinding login = ((LoginActivity) controller.get()).binding;
                    login.etLoginPhone.setText(LOGIN.split("/")[0]);
                    login.etLoginCode.setText(LOGIN.split("/")[1]);
                    login.cbLoginPolicy.setChecked(true);
                    login.btnLogin.performClick();
                    // The login reply comes over the network, so this alternates 100 ms of looper
                    // time with 50 ms of real sleep. It does at most 100 rounds, about 5 s of wall
                    // time, and stops once an activity has been started. peekNextStartedActivity
                    // leaves that intent queued for the next line.
                    for (int wait = 0; wait < 100 && shadowOf(app).peekNextStartedActivity() == null; wait++) {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                        Thread.sleep(50);
                    }
                }
                // Takes the queued intent off the shadow. Null ends the loop, leaving controller
                // on the last screen shown.
                intent = shadowOf(app).getNextStartedActivity();
            }
            if (controller != null) {
                write(controller.get().getWindow().getDecorView());
            }
        } finally {
            // Runs in finally so the log survives a failing activity or timeout.
            OUT.mkdirs();
            try (PrintWriter log = new PrintWriter(new File(OUT, "log.txt"), "UTF-8")) {
                for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                    // The index is the Log priority, which runs from VERBOSE = 2 to ASSERT = 7. So
                    // INFO (4) prints 'I', types 0 and 1 print '?', and anything above 7 is
                    // clamped to 'A'.
                    log.println("??VDIWEA".charAt(Math.min(item.type, 7)) + "/" + item.tag + ": " + item.msg + (item.throwable == null ? "" : " " + item.throwable));
                }
            }
        }
    }

    /**
     * Captures the decor view as it is laid out now. Native graphics mode is what makes the PNG
     * hold real pixels.
     */
    private static void write(View root) throws Exception {
        OUT.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(OUT, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter txt = new PrintWriter(new File(OUT, "screen.txt"), "UTF-8")) {
            texts(root, txt);
        }
        System.out.println("start: the last screen is in " + OUT + "/screen.png and screen.txt, the log in log.txt");
    }

    /**
     * Depth-first in child order, one line per non-empty TextView, buttons and edit fields
     * included since they extend TextView.
     */
    private static void texts(View view, PrintWriter out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
