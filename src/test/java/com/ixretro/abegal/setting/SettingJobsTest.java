/*
 * Exercises the device settings screen against the SignedIn server. Before each test, setup signs
 * in, adds one camera for the signed-in user, and waits until the device cache knows its token.
 * openSettings reaches SettingActivity through the router, as the gear does. tab, select and
 * confirm then find pager pages, tap menu rows and press dialog confirm buttons, polling with
 * idleUntil. Results are checked on the server's stored assignment, whose metadata holds dev_conf
 * and dev_info as JSON strings, and on the device cache.
 */
package com.ixretro.abegal.setting;

import static com.ixretro.abegal.configure.SignedIn.idleUntil;
import static com.ixretro.abegal.configure.SignedIn.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixretro.abegal.configure.SignedIn;
import com.ixretro.abegal.setting.ui.activity.SettingActivity;
import com.ixretro.abegal.setting.ui.activity.UpdateDeviceNameActivity;
import com.ixretro.abegal.setting.ui.adapter.SettingMenuPagerAdapter;
import com.ixretro.abegal.setting.ui.fragment.DeviceChangeSceneFragment;
import com.ixretro.abegal.setting.ui.fragment.DeviceCompatibilityModeFragment;
import com.ixretro.abegal.setting.ui.fragment.DeviceInfoFragment;
import com.ixretro.common.router.RouterNavigator;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.stubs.server.DeviceControlApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** Device settings from the device tab's gear, on a signed-in user's camera of the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingJobsTest {
    /**
     * The camera added for the current test, replaced in each setup. Every helper takes the token
     * and id from it.
     */
    private JsonObject device;

    @Before
    public void signIn() throws Exception {
        SignedIn.start(RuntimeEnvironment.getApplication());
        device = server.addDevice(SignedIn.user, "Porch", "abegal-c1");
        // Reloads the device list after the server changed, then waits until the cache holds the
        // new camera, so no screen opens on a list without it.
        SignedIn.refreshDevices();
        idleUntil(() -> ABDeviceWrapper.getInstance().obtainDeviceByToken(token()) != null);
    }

    private String token() {
        return device.getAsJsonObject("device").get("token").getAsString();
    }

    private JsonObject stored(String key) {
        // Finds the assignment by the device's id, takes the named metadata field, which holds
        // JSON as a string, and parses it. This fails if the field is missing or is not a JSON
        // object.
        return JsonParser.parseString(server.find("assignments", "id", device.get("id").getAsString())
                .getAsJsonObject("device").getAsJsonObject("metadata").get(key).getAsString()).getAsJsonObject();
    }

    /** The settings screen as the camera tab's gear opens it: the type's name and the device token. */
    private SettingActivity openSettings() throws Exception {
        Bundle bundle = new Bundle();
        // SETTING_DEVICETOKEN carries the device type's name and SETTING_DEVICEID the token.
        bundle.putString("SETTING_DEVICETOKEN", device.getAsJsonObject("device").getAsJsonObject("deviceType").get("name").getAsString());
        bundle.putString("SETTING_DEVICEID", token());
        RouterNavigator.navigate("/setting/ABSettingActivity", bundle);
        // The router starts the activity through the application; the intent is taken from the
        // shadow and used to build the real activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // Waits until the pager has pages, which the activity fills only after it loads the device
        // type.
        idleUntil(() -> activity.binding.vpSettingMain.getAdapter().getCount() > 0);
        return activity;
    }

    /** The page of the settings pager that shows the given tab. */
    private <T extends Fragment> T tab(SettingActivity activity, Class<T> type) throws Exception {
        // Waits until a fragment of the type has a view, then returns the first fragment of that
        // type. The AssertionError names the type if none is found.
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName());
    }

    /** Taps the tab's entry in the settings menu, as a user reaches a page (the pager does not swipe). */
    private <T extends Fragment> T select(SettingActivity activity, Class<T> type) throws Exception {
        T page = tab(activity, type);
        // The menu row's position is the page's index in the adapter's fragment list, so the menu
        // and the pager share one order.
        int position = ((SettingMenuPagerAdapter) activity.binding.vpSettingMain.getAdapter()).getFragments().indexOf(page);
        RecyclerView menu = activity.binding.rvSettingMenu;
        menu.scrollToPosition(position);
        // Scrolling may leave the row unbound until layout runs, so the click waits for its view
        // holder.
        idleUntil(() -> menu.findViewHolderForAdapterPosition(position) != null);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Resumed means the pager has made this page current.
        idleUntil(page::isResumed);
        return page;
    }

    private static void confirm(FragmentActivity activity) throws Exception {
        idleUntil(() -> dialogButton(activity) != null);
        dialogButton(activity).performClick();
    }

    private static View dialogButton(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the tv_tips_confirm view of the first dialog fragment that has a view, or
            // null if there is none.
            if (f instanceof DialogFragment && f.getView() != null) return f.getView().findViewById(com.ixretro.core.widget.R.id.tv_tips_confirm);
        }
        return null;
    }

    @Test
    public void theGearOpensOneTabPerPageOfTheDeviceType() throws Exception {
        SettingActivity activity = openSettings();
        // abegal-c1: info, upgrade, quick, record time, messages, SD card, scene, compatibility
        assertEquals(8, activity.binding.vpSettingMain.getAdapter().getCount());
        assertEquals(8, activity.binding.rvSettingMenu.getAdapter().getItemCount());
    }

    @Test
    public void deletingTheDeviceRemovesItAndClosesTheSettings() throws Exception {
        SettingActivity activity = openSettings();
        ((TextView) activity.findViewById(com.ixretro.common.R.id.tv_toolbar_right)).performClick();
        // The toolbar's right button asks for confirmation first. Only the dialog's confirm
        // deletes the device.
        confirm(activity);
        idleUntil(activity::isFinishing);
        // After the activity finishes, the server must no longer list the device for the user, and
        // then the cache must drop its token as well.
        assertTrue(server.devicesOf(SignedIn.user).stream().noneMatch(a -> a.get("id").equals(device.get("id"))));
        idleUntil(() -> ABDeviceWrapper.getInstance().obtainDeviceByToken(token()) == null);
    }

    @Test
    public void theInfoTabShowsTheDeviceAndRenamesIt() throws Exception {
        SettingActivity activity = openSettings();
        Fragment info = tab(activity, com.ixretro.abegal.setting.ui.fragment.DeviceInfoFragment.class);
        idleUntil(() -> "Porch".equals(((TextView) info.requireView().findViewById(R.id.tv_device_info_device_name_info)).getText().toString()));
        // Expected firmware and MAC of the seeded abegal-c1 camera.
        assertEquals("V1.1.0", ((TextView) info.requireView().findViewById(R.id.tv_device_info_device_firmware_info)).getText().toString());
        assertEquals("02:00:00:00:00:01", ((TextView) info.requireView().findViewById(R.id.tv_device_info_device_mac_info)).getText().toString());
        // the time zone the device was set up in, in the form the phone gives it (GMT+08:00)
        assertTrue(((TextView) info.requireView().findViewById(R.id.tv_device_info_device_tz_info)).getText().toString().matches("GMT[+-]\\d\\d:\\d\\d"));

        info.requireView().findViewById(R.id.iv_device_info_device_name_update).performClick();
        // The info tab starts the rename screen; building it from the recorded intent gives it the
        // extras the tab put.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        UpdateDeviceNameActivity rename = Robolectric.buildActivity(UpdateDeviceNameActivity.class, intent).setup().get();
        ((EditText) rename.findViewById(R.id.et_update_device_name)).setText("Garden");
        TextView save = rename.findViewById(com.ixretro.common.R.id.tv_toolbar_right);
        // Save must be enabled once the field holds a new name.
        assertTrue(save.isEnabled());
        save.performClick();
        idleUntil(rename::isFinishing);
        // The new name lives in the assignment's own metadata, not in device.metadata, so this
        // reads a different path than stored().
        assertEquals("Garden", server.find("assignments", "id", device.get("id").getAsString()).getAsJsonObject("metadata").get("name").getAsString());
    }

    @Test
    public void aQuickSwitchSendsItsCommandAndTheDeviceKeepsIt() throws Exception {
        SettingActivity activity = openSettings();
        Fragment quick = tab(activity, com.ixretro.abegal.setting.ui.fragment.DeviceQuickSettingFragment.class);
        RecyclerView list = quick.requireView().findViewById(R.id.rv_setting_quick);
        // The adapter must have rows and row 0 must be bound before its switch can be clicked.
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        // the first row is the picture flip, off by the type's default
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sc_setting_quick_item_switch).performClick();
        // video_flip is absent from dev_conf until the switch's command reaches the server, and
        // afterwards it holds 1.
        idleUntil(() -> stored("dev_conf").has("video_flip"));
        assertEquals(1, stored("dev_conf").get("video_flip").getAsInt());
    }

    @Test
    public void theUpgradeTabInstallsTheNewFirmware() throws Exception {
        SettingActivity activity = openSettings();
        com.ixretro.abegal.setting.ui.fragment.DeviceToUpdateFragment upgrade = tab(activity, com.ixretro.abegal.setting.ui.fragment.DeviceToUpdateFragment.class);
        idleUntil(() -> upgrade.binding.btnDeviceToUpdate.getVisibility() == View.VISIBLE);
        assertTrue(upgrade.binding.tvDeviceToUpdateTitleVersion.getText().toString().contains("V1.2.0"));
        upgrade.binding.btnDeviceToUpdate.performClick();
        idleUntil(() -> upgrade.binding.tvDeviceToUpdateTitle.getText().toString().endsWith("V1.2.0"));
        // The title ends with the new version only after the install; the server's dev_info must
        // then report V1.2.0 as well.
        assertEquals("V1.2.0", stored("dev_info").get("software_version").getAsString());
    }

    @Test
    public void aLowBatteryStopsTheUpgrade() throws Exception {
        // Sets the battery level to 10 on the server before the screen opens, so the upgrade tab
        // sees it from the start.
        DeviceControlApi.battery(server, device, 10);
        SettingActivity activity = openSettings();
        com.ixretro.abegal.setting.ui.fragment.DeviceToUpdateFragment upgrade = tab(activity, com.ixretro.abegal.setting.ui.fragment.DeviceToUpdateFragment.class);
        idleUntil(() -> upgrade.binding.btnDeviceToUpdate.getVisibility() == View.VISIBLE);
        upgrade.binding.btnDeviceToUpdate.performClick();
        idleUntil(() -> upgrade.getMLowPowerDialog().isAdded());
        // The low-power dialog must appear, the firmware must stay V1.1.0, and the static
        // mUpCanCallback flag must stay false.
        assertEquals("V1.1.0", stored("dev_info").get("software_version").getAsString());
        assertFalse(SettingActivity.mUpCanCallback);
    }

    @Test
    public void aCameraWithoutStoredSettingsStillOpensItsTabs() throws Exception {
        // Stores an empty dev_conf string on the server's copy of the device.
        server.find("assignments", "id", device.get("id").getAsString()).getAsJsonObject("device").getAsJsonObject("metadata").addProperty("dev_conf", "");
        SignedIn.refreshDevices();
        // Waits until the refreshed cache also holds the empty conf, so the screen opens on it.
        idleUntil(() -> ABDeviceWrapper.getInstance().obtainDeviceByToken(token()).getDevice().getDeviceMetadata().getDev_conf().isEmpty());
        SettingActivity activity = openSettings();
        Fragment info = tab(activity, DeviceInfoFragment.class);
        idleUntil(() -> "Porch".equals(((TextView) info.requireView().findViewById(R.id.tv_device_info_device_name_info)).getText().toString()));
        // the scene and the compatibility mode fall back to the type's defaults
        RecyclerView scenes = select(activity, DeviceChangeSceneFragment.class).requireView().findViewById(R.id.rv_setting_scene);
        // The type's defaults give three scenes.
        idleUntil(() -> scenes.getAdapter().getItemCount() == 3);
        RecyclerView modes = select(activity, DeviceCompatibilityModeFragment.class).requireView().findViewById(R.id.rv_setting_compatibility_mode);
        // The type's defaults give one compatibility mode.
        idleUntil(() -> modes.getAdapter().getItemCount() == 1);
    }
}
