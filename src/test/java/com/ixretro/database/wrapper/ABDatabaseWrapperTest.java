/*
 * Writes through the token, user, device and websocket wrappers into the app's ABDatabase and
 * reads them back. Writes are queued on ABThreadPoolUtil's database executor, so the tests call
 * drain, which submits an empty task and blocks until it has run. After each test the database
 * singleton is closed and cleared by reflection and each wrapper's DAO field nulled, so the next
 * test starts with a new database and the wrappers get new DAOs.
 */
package com.ixretro.database.wrapper;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.database.ABDatabase;
import com.ixretro.database.data.ABToken;
import com.ixretro.database.data.ABUser;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.setting.ABWebSocketBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ABDatabaseWrapperTest {

    @Test
    public void loginStateDevicesAndDeviceStateSurviveARestart() throws Exception {
        // Built from JSON as Gson maps it; only id, token and passwd are set.
        ABUser user = ABGsonUtil.gsonToBean("{\"id\":\"u1\",\"token\":\"user-token\",\"passwd\":\"1\"}", ABUser.class);
        ABTokenWrapper.getInstance().insertToken(new ABToken("jwt"));
        ABUserWrapper.getInstance().insertUser(user);
        ABDeviceWrapper.getInstance().refreshDevice(Arrays.asList(device("a1", "tok1"), device("a2", "tok2")));
        ABWebSocketWrapper.getInstance().insertUser(ABGsonUtil.gsonToBean(
                "{\"deviceId\":\"dev-tok2\",\"type\":\"DeviceInfo\",\"metadata\":{\"wifi_rssi\":\"-50\"}}", ABWebSocketBean.class));
        // The queued inserts must finish before the in-memory state is cleared, or init below
        // could find no rows.
        drain();

        // a new process knows nothing until the wrappers load what was stored
        ABTokenWrapper.getInstance().setTokenEmpty();
        // Clears the cached user directly, so the init below must read it from the database.
        ABUserWrapper.USER = null;
        ABTokenWrapper.getInstance().init();
        ABUserWrapper.getInstance().init();

        // The stored token "jwt" is expected back with the "Bearer " prefix.
        assertEquals("Bearer jwt", ABTokenWrapper.getInstance().ABTOKEN());
        assertEquals("user-token", ABUserWrapper.getInstance().getUserToken());
        // Looked up by the device token tok2, not by the id a2; the nested reads check that the
        // device, its metadata and its type came back from storage.
        DeviceBean stored = ABDeviceWrapper.getInstance().obtainDeviceByToken("tok2");
        assertEquals("DID-tok2", stored.getDevice().getDeviceMetadata().getCs_did());
        assertEquals("abegal-c1", stored.getDevice().getDeviceType().getDeviceTypeToken());
        // The name comes from the bean's top-level metadata name, "Camera a2" for device("a2",
        // "tok2").
        assertEquals("Camera a2", ABDeviceWrapper.getInstance().obtainDeviceNameByTokenNoSub("tok2"));
        // Keyed by the deviceId that device() builds, "dev-" plus the token.
        assertEquals("-50", ABWebSocketWrapper.getInstance().findDataByIdLiveDataSync("dev-tok2").getMetadata().getWifi_rssi());
    }

    @Test
    public void refreshWithFewerDevicesDropsTheRemovedOne() throws Exception {
        ABDeviceWrapper.getInstance().refreshDevice(Arrays.asList(device("a1", "tok1"), device("a2", "tok2")));
        drain();
        // The second list lacks a1, so after the refresh only a2 should be stored.
        ABDeviceWrapper.getInstance().refreshDevice(Arrays.asList(device("a2", "tok2")));
        drain();
        drain(); // the insert is queued when the delete completes

        List<DeviceBean> left = ABDeviceWrapper.getInstance().obtainAllDeviceNoSync();
        assertEquals(1, left.size());
        assertEquals("a2", left.get(0).getId());
    }

    @Test
    public void refreshWithOneDeviceSwappedKeepsOnlyTheNewList() throws Exception {
        ABDeviceWrapper.getInstance().refreshDevice(Arrays.asList(device("a1", "tok1"), device("a2", "tok2")));
        drain();
        ABDeviceWrapper.getInstance().refreshDevice(Arrays.asList(device("a1", "tok1"), device("a3", "tok3")));
        drain();

        List<DeviceBean> left = ABDeviceWrapper.getInstance().obtainAllDeviceNoSync();
        // Ids are sorted because the order of the stored rows is not asserted.
        assertEquals(Arrays.asList("a1", "a3"), left.stream().map(DeviceBean::getId).sorted().collect(Collectors.toList()));
    }

    @After
    public void closeDatabase() throws Exception {
        // INSTANCE is read by reflection because it is not accessible from here; nulling it after
        // closing makes the next getter open a new database.
        Field instance = ABDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        ((ABDatabase) instance.get(null)).close();
        instance.set(null, null);
        // The DAOs belong to the closed database, so each wrapper field is cleared too.
        ABTokenWrapper.mTokenDao = null;
        ABUserWrapper.mUserDao = null;
        ABDeviceWrapper.mDeviceDao = null;
        ABWebSocketWrapper.mWebSocketDao = null;
    }

    private static DeviceBean device(String id, String token) {
        // Builds a DeviceBean from JSON so the nested device, metadata and deviceType are filled;
        // for device("a2", "tok2") the deviceId is "dev-tok2", cs_did "DID-tok2" and the name
        // "Camera a2".
        return ABGsonUtil.gsonToBean("{\"id\":\"" + id + "\",\"deviceId\":\"dev-" + token + "\",\"device\":{\"token\":\"" + token
                + "\",\"metadata\":{\"cs_did\":\"DID-" + token + "\"},\"deviceType\":{\"token\":\"abegal-c1\"}},"
                + "\"metadata\":{\"name\":\"Camera " + id + "\",\"mine\":\"yes\"}}", DeviceBean.class);
    }

    private static void drain() throws Exception {
        // Submits an empty Callable and blocks on its Future, so writes queued before it on that
        // executor have run.
        ABThreadPoolUtil.getDataBase().submit(() -> null).get();
    }
}
