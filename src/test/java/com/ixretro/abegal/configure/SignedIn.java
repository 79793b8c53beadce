package com.ixretro.abegal.configure;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixretro.abegal.setting.SettingWrapper;
import com.ixretro.common.config.AppConfig;
import com.ixretro.database.data.ABToken;
import com.ixretro.database.data.ABUser;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.database.wrapper.ABCommandWrapper;
import com.ixretro.database.wrapper.ABDataBaseWrapper;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABTokenWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.ixretro.socket.SocketManager;
import com.ixretro.stubs.server.ServerStub;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the main screen leaves it after a sign-in on the server stand-in: the login state in
 * the database, the device commands and devices fetched, the websocket connected.
 */
public final class SignedIn {
    public static ServerStub server;
    public static JsonObject user;
    private static String token;

    public static void start(Application app) throws Exception {
        if (server == null) {
            server = ServerStub.start(0);
            user = server.addUser("13800000000", null, "secret");
            token = server.issueToken(user);
        }
        System.setProperty("abegal.check.url", server.checkUrl());
        AppConfig.HTTPS_URL = server.apiUrl();
        AppConfig.WEBSOCKET_URL = server.wsUrl();
        // a process starts ARouter once; each test has a new Application to start it with
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.callStaticMethod(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "clear");
        AppConfig.initConfig(app);
        ABDataBaseWrapper.clearAll();
        ABThreadPoolUtil.getDataBase().submit(() -> null).get();
        ABTokenWrapper.getInstance().insertToken(new ABToken(token));
        ABUserWrapper.getInstance().insertUser(new Gson().fromJson(user, ABUser.class));
        ABCommandWrapper.getInstance().insertCommandList(ConfigureWrapper.obtaiConfigureService()
                .obtainDeviceCommandList("abegal-c1").blockingFirst().getData().getResults());
        idleUntil(() -> !ABUserWrapper.getInstance().getUserToken().isEmpty() && !ABCommandWrapper.getInstance().obtainCommandToken().isEmpty());
        SocketManager.getInstance().disconnect();
        SocketManager.getInstance().release();
        SocketManager.getInstance().connect(AppConfig.WEBSOCKET_URL, token, ABUserWrapper.getInstance().getUserToken());
        idleUntil(() -> SocketManager.getConnectionStatus() == 2);
    }

    /** The user's devices into the database, as the main screen's refresh does. */
    public static void refreshDevices() {
        ABDeviceWrapper.getInstance().insertDeviceList(SettingWrapper.obtainSettingService().obtainDeviceList().blockingFirst().getData().getResults());
    }

    /** Runs the main looper until the condition holds (the network and the server run meanwhile). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
