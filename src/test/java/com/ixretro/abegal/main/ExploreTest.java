package com.ixretro.abegal.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixretro.abegal.main.ui.play.DoorbellPlayActivity;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.common.config.AppConfig;
import com.ixretro.database.data.ABUser;
import com.ixretro.database.data.main.DeviceResultBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABTokenWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.ixretro.stubs.server.ServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void doorbell() throws Exception {
        ServerStub server = ServerStub.start(0);
        AppConfig.HTTPS_URL = server.apiUrl();
        AppConfig.CLOUD_URL = server.cloudUrl();
        JsonObject user = server.addUser("5550100", null, "secret");
        JsonObject bell = server.addDevice(user, "Door", "abegal-d1");
        ABTokenWrapper.getInstance().setToken(server.issueToken(user));
        ABUserWrapper.getInstance().insertUser(new Gson().fromJson(user, ABUser.class));
        JsonObject res = new JsonObject();
        res.add("results", new Gson().toJsonTree(server.devicesOf(user)));
        ABDeviceWrapper.getInstance().insertDeviceListSync(new Gson().fromJson(res, DeviceResultBean.class).getResults());
        String did = bell.getAsJsonObject("device").getAsJsonObject("metadata").get("cs_did").getAsString();
        Intent intent = new Intent().putExtra("index_play_did", did).putExtra("index_play_devicetoken", bell.getAsJsonObject("device").get("token").getAsString());
        DoorbellPlayActivity a = Robolectric.buildActivity(DoorbellPlayActivity.class, intent).setup().get();
        for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        System.out.println("LIVE " + com.ixretro.abegal.abplayer.jni.ABPlayer.getABPlayerController(did).isLiveStart());
    }
}
