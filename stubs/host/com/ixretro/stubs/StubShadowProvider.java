/*
 * Host side: resets, after every test, the state that outlives a test in the shared Robolectric
 * sandbox and that a new process would not have. It is found through META-INF/services, as the
 * ShadowProvider that Robolectric's shadow annotation processor generates for its own shadows.
 * - The stand-in shadows' @Resetter methods (registered in robolectric.properties, but only a
 *   ShadowProvider gets them called): the simulated camera is as at start (its default card, no
 *   sessions, awake).
 * - The main thread's animation clock (AnimationUtils' thread-local state): Robolectric sets the
 *   SystemClock back for each test but keeps the last animation time it reported, and while that
 *   lies ahead of the clock every animation and smooth scroll stands still.
 * - The app's registry of open screens (ABActivityUtil): a new process has none open; a screen a
 *   test left open (activities are not destroyed after a test) would stand, e.g., for a running
 *   main screen in slot 0, so a call screen would not start it.
 * - The websocket (SocketManager), released as the app's sign-out releases it: a new process has
 *   none; one left connected with an earlier test's user token would keep that user's session.
 */
package com.ixretro.stubs;

import android.view.animation.AnimationUtils;

import com.ixretro.abegal.utils.ABActivityUtil;
import com.ixretro.socket.SocketManager;
import com.ixretro.stubs.device.ShadowABPlayer;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class StubShadowProvider implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        ShadowABPlayer.reset();
        ReflectionHelpers.<ThreadLocal<?>>getStaticField(AnimationUtils.class, "sAnimationState").remove();
        ReflectionHelpers.setStaticField(ABActivityUtil.class, "sActivityUtils", null);
        SocketManager socket = ReflectionHelpers.getStaticField(SocketManager.class, "instance");
        if (socket != null) {
            socket.disconnect();
            socket.release();
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
