/*
 * Drives the local album, system message, event message and address screens end to end under
 * Robolectric. Each test opens an activity through its ARouter route, and started builds that
 * activity from the next start intent the application recorded. idle lets background work finish
 * and drains the main looper before each assertion. The sign-in before each test registers a fresh
 * user with two cameras on the shared ServerStub and writes the token, user and devices into the
 * local database the screens read. The assertions check both the screens (item counts, texts,
 * visibility) and the server's tables.
 */
package com.ixretro.abegal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixretro.abegal.lbs.LocationObserver;
import com.ixretro.abegal.local.R;
import com.ixretro.abegal.local.album.activity.LocalAlbumActivity;
import com.ixretro.abegal.message.ui.MessageActivity;
import com.ixretro.abegal.configure.SignedIn;
import com.ixretro.abegal.message.ui.adapter.MessageItemAdapter;
import com.ixretro.abegal.utils.ABFileUtil;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.abegal.utils.helper.ABConstant;
import com.ixretro.common.config.AppConfig;
import com.ixretro.core.widget.ABDatePicker;
import com.ixretro.core.widget.dialog.ABTipsDialog;
import com.ixretro.database.data.ABToken;
import com.ixretro.database.data.ABUser;
import com.ixretro.database.data.address.ABAddressBean;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.message.MessageItemBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABTokenWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.ixretro.localplayer.Tvd;
import com.ixretro.stubs.amap.ShadowAMapLocationClient;
import com.ixretro.stubs.media.MediaStoreProvider;
import com.ixretro.stubs.server.MessageApi;
import com.ixretro.stubs.server.ServerStub;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The local album, message and address jobs, reached by their routes as the drawer reaches them, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AlbumMessageAddressJobsTest {
    /**
     * Static, so one server serves every test in the class; each test adds its own user instead of
     * restarting it.
     */
    static ServerStub server;
    JsonObject user;
    final List<JsonObject> devices = new ArrayList<>();

    /** A signed-in user with two cameras, as the app keeps them after its sign-in and device refresh. */
    @Before
    public void signIn() throws Exception {
        // Started on the first test only; later tests reuse it and just point the app's URLs at it
        // again.
        if (server == null) server = ServerStub.start(0);
        AppConfig.HTTPS_URL = server.apiUrl();
        AppConfig.CLOUD_URL = server.cloudUrl();
        // The phone number is made unique per test from nanoTime. A remainder of 12345678 gives
        // "13812345678", and a smaller remainder gives a shorter number, so users do not collide
        // on the shared server.
        user = server.addUser("138" + System.nanoTime() % 100000000, null, "pw");
        devices.add(server.addDevice(user, "Door", "abegal-c1"));
        devices.add(server.addDevice(user, "Yard", "abegal-c1"));
        // Token, then user, then devices. The device table is cleared first so that rows from
        // earlier tests do not show up in this test's lists.
        ABTokenWrapper.getInstance().insertToken(new ABToken(server.issueToken(user)));
        ABUserWrapper.getInstance().insertUser(ABGsonUtil.gsonToBean(user.toString(), ABUser.class));
        // The server's device JSON is turned straight into DeviceBean rows for the local database.
        List<DeviceBean> beans = new Gson().fromJson(server.devicesOf(user).toString(), new TypeToken<List<DeviceBean>>() {}.getType());
        ABDeviceWrapper.getInstance().clearAllDeviceSync();
        ABDeviceWrapper.getInstance().insertDeviceListSync(beans);
    }

    @Test
    public void localAlbumFiltersByDeviceAndDayShowsSharesPlaysAndDeletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The read permission, an external dir and a MediaStore provider let the album scan the
        // files written below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sd");
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider());
        String dir = ABFileUtil.getLocalAlbumRootDir(app.getString(R.string.toco_app_name)) + "/";
        // Album file names join the user id, the device's cs_did, the day and the capture time
        // with underscores, so the album can group files by device and day.
        String uid = ABUserWrapper.getInstance().getUserId() + "_", door = csDid(0) + "_", yard = csDid(1) + "_";
        File p1 = file(dir + uid + door + "2024-05-01_" + at("2024-05-01 10:00") + ".png");
        File p2 = file(dir + uid + door + "2024-05-01_" + at("2024-05-01 11:00") + ".png");
        file(dir + uid + yard + "2024-05-02_" + at("2024-05-02 09:00") + ".png");
        File video = file(dir + uid + door + "2024-05-01_" + at("2024-05-01 12:00") + ".mp4");
        File tooShort = file(dir + uid + door + "2024-05-01_" + at("2024-05-01 12:30") + ".mp4");
        // Durations of 5000 and 1000 ms. The album keeps the 5 s clip and deletes the 1 s one, as
        // the next assertions check.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addMetadata(tooShort.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");

        FragmentActivity album = open("/local/LocalAlbumActivity");
        idle();
        assertEquals(2, items(album, R.id.rv_local_album)); // one day header, the 5 s video; the 1 s one is gone
        assertFalse(tooShort.exists());

        album.findViewById(R.id.bt_local_photo).performClick();
        idle();
        assertEquals(5, items(album, R.id.rv_local_album)); // two days, three photos
        ((ABDatePicker) album.findViewById(R.id.dp_local_album)).onResult("2024", "05", "01", "10:30", "23:59");
        idle();
        assertEquals(2, items(album, R.id.rv_local_album)); // 1 May after 10:30: p2
        ((ABDatePicker) album.findViewById(R.id.dp_local_album)).getAllDay().performClick();
        // All-day clears the time filter before the device chooser opens.
        album.findViewById(R.id.ll_toolbar_title).performClick();
        idle();
        // The chooser dialog is found by the tag it is shown with, which is the activity's class
        // name.
        DialogFragment chooser = (DialogFragment) album.getSupportFragmentManager().findFragmentByTag(LocalAlbumActivity.class.getName());
        RecyclerView choices = chooser.requireView().findViewById(com.ixretro.common.R.id.rv_local_diaog_device_choose);
        choices.findViewHolderForAdapterPosition(2).itemView.performClick(); // Yard off
        chooser.requireView().findViewById(com.ixretro.common.R.id.btn_local_dialog_device_submit).performClick();
        idle();
        assertEquals(3, items(album, R.id.rv_local_album)); // Door's two photos of 1 May
        // The toolbar title follows the chosen device.
        assertEquals("Door", ((TextView) album.findViewById(R.id.tv_toolbar_title)).getText().toString());

        click(album, R.id.rv_local_album, 2); // p2, the later one: first in its day
        FragmentActivity preview = started();
        idle();
        // The preview pages through both of Door's photos of that day.
        assertEquals(2, items(preview, R.id.rv_image_preview));
        shadowOf(preview).clickMenuItem(R.id.share_button);
        // Sharing starts a chooser that wraps an image intent.
        Intent chooserIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooserIntent.getAction());
        assertEquals("image/*", ((Intent) chooserIntent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        album.findViewById(R.id.bt_local_video).performClick();
        idle();
        // Gives Robolectric's media player the clip's 5000 ms length so that preparing it
        // succeeds. It must come before the click that starts the player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(video.getPath())), new ShadowMediaPlayer.MediaInfo(5000, 0));
        click(album, R.id.rv_local_album, 1);
        FragmentActivity player = started();
        idle();
        // MCurrentTvd is the player the video screen started; PLAYING shows it prepared and
        // started the clip.
        assertEquals(video.getPath(), Tvd.MCurrentTvd.mTDataSource.getCurrentUrl());
        assertEquals(Tvd.STATE_PLAYING, Tvd.MCurrentTvd.state);

        album.findViewById(R.id.bt_local_photo).performClick();
        idle();
        album.findViewById(R.id.tv_toolbar_right).performClick(); // edit
        // In edit mode, position 1 is the first photo row after the day header, which is p2
        // because the newer photo comes first.
        click(album, R.id.rv_local_album, 1);
        album.findViewById(R.id.tv_delete).performClick();
        idle();
        // Nothing is removed until the prompt is confirmed. After that, p2's file is gone and the
        // list holds the header and p1.
        confirm(album);
        idle();
        assertFalse(p2.exists());
        assertTrue(p1.exists());
        assertEquals(2, items(album, R.id.rv_local_album));
    }

    @Test
    public void systemMessagesAcceptRefuseAndClear() throws Exception {
        // The owner signs up by email and shares two cameras with the test user, which creates the
        // two invitations.
        JsonObject owner = server.addUser(null, "owner" + System.nanoTime() + "@example.com", "pw");
        JsonObject gate = server.addDevice(owner, "Gate", "abegal-c1");
        MessageApi.addShareInvitation(server, user, owner, gate);
        MessageApi.addShareInvitation(server, user, owner, server.addDevice(owner, "Garage", "abegal-c1"));

        FragmentActivity system = open("/message/MessageSystemActivity");
        idle();
        assertEquals(2, items(system, com.ixretro.abegal.message.R.id.rv_message_system));
        // Gate is accepted and Garage refused. Rows are found by the device name they show, not by
        // position.
        row(system, com.ixretro.abegal.message.R.id.rv_message_system, "Gate").findViewById(com.ixretro.abegal.message.R.id.btn_message_system_status).performClick();
        idle();
        row(system, com.ixretro.abegal.message.R.id.rv_message_system, "Garage").findViewById(com.ixretro.abegal.message.R.id.btn_message_system_refuse).performClick();
        idle();
        assertEquals(3, server.devicesOf(user).size()); // Gate joined the user's devices, Garage did not
        assertEquals("Accepted", text(row(system, com.ixretro.abegal.message.R.id.rv_message_system, "Gate"), com.ixretro.abegal.message.R.id.btn_message_system_status));
        assertEquals("Refused", text(row(system, com.ixretro.abegal.message.R.id.rv_message_system, "Garage"), com.ixretro.abegal.message.R.id.btn_message_system_status));

        // Clearing needs confirming. Afterwards no alert row for the user is left and the clear
        // button hides.
        system.findViewById(com.ixretro.common.R.id.tv_toolbar_right).performClick();
        idle();
        confirm(system);
        assertTrue(server.table("alerts").stream().noneMatch(a -> a.get("_user").equals(user.get("id"))));
        assertEquals(View.GONE, system.findViewById(com.ixretro.common.R.id.tv_toolbar_right).getVisibility());
    }

    @Test
    public void eventMessagesFilterByDeviceTypeAndDayPageAndDelete() throws Exception {
        // Noon today in local time, so all 101 events, spaced one second apart before it, fall on
        // today.
        long noon = at(ABTimeUtil.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") + " 12:00");
        // 101 type-2 events for Door, one type-6 for Yard and one type-4 for Door the day before
        // make 103 in all, more than the first page of 100.
        for (int i = 0; i < 101; i++) MessageApi.addEvent(server, user, devices.get(0), "2", noon - i * 1000L);
        MessageApi.addEvent(server, user, devices.get(1), "6", noon);
        MessageApi.addEvent(server, user, devices.get(0), "4", noon - 86400000L);

        FragmentActivity events = open("/message/MessageActivity");
        idle();
        int list = com.ixretro.abegal.message.R.id.rv_message_list;
        assertEquals(100, items(events, list));
        ((SmartRefreshLayout) events.findViewById(com.ixretro.abegal.message.R.id.srl_message_list)).autoLoadMore();
        idle();
        // The second page adds the remaining 3.
        assertEquals(103, items(events, list));

        ((TabLayout) events.findViewById(com.ixretro.abegal.message.R.id.tl_message_list)).getTabAt(2).select(); // SOS
        idle();
        // Only Yard's event matches tab 2.
        assertEquals(1, items(events, list));
        ((TabLayout) events.findViewById(com.ixretro.abegal.message.R.id.tl_message_list)).getTabAt(0).select();
        // The picker takes year, month and day as strings cut from yyyy-MM-dd: characters 0 to 4,
        // 5 to 7, and from 8 on.
        String day = ABTimeUtil.millis2String(noon - 86400000L, "yyyy-MM-dd");
        ((ABDatePicker) events.findViewById(com.ixretro.abegal.message.R.id.dp_message_list_time)).onResult(day.substring(0, 4), day.substring(5, 7), day.substring(8), "00:00", "23:59");
        idle();
        assertEquals(1, items(events, list)); // yesterday's low battery
        ((ABDatePicker) events.findViewById(com.ixretro.abegal.message.R.id.dp_message_list_time)).getAllDay().performClick();
        events.findViewById(com.ixretro.abegal.message.R.id.tv_toolbar_title).performClick();
        idle();
        DialogFragment chooser = (DialogFragment) events.getSupportFragmentManager().findFragmentByTag(MessageActivity.class.getName());
        ((RecyclerView) chooser.requireView().findViewById(com.ixretro.common.R.id.rv_local_diaog_device_choose)).findViewHolderForAdapterPosition(1).itemView.performClick(); // Door off
        chooser.requireView().findViewById(com.ixretro.common.R.id.btn_local_dialog_device_submit).performClick();
        idle();
        assertEquals(1, items(events, list)); // Yard's SOS
        assertEquals("Yard", ((TextView) events.findViewById(com.ixretro.abegal.message.R.id.tv_toolbar_title)).getText().toString());

        events.findViewById(com.ixretro.abegal.message.R.id.tv_toolbar_right).performClick(); // edit
        click(events, list, 0);
        events.findViewById(com.ixretro.abegal.message.R.id.btn_message_list_delete).performClick();
        idle();
        // One event was deleted on the server, so 103 - 1 = 102 remain for the user.
        assertEquals(102, server.table("alerts").stream().filter(a -> a.get("_user").equals(user.get("id"))).count());
        assertEquals(1, items(events, list)); // the empty view
    }

    @Test
    public void eventMessagesPageThatFailsOnceLoadsOnTheNextPull() throws Exception {
        List<String> ids = new ArrayList<>();
        // Ids are kept in creation order, newest first, because each event is one second older
        // than the one before.
        for (int i = 0; i < 101; i++) ids.add(MessageApi.addEvent(server, user, devices.get(0), "2", at("2024-05-01 12:00") - i * 1000L).get("id").getAsString());

        FragmentActivity events = open("/message/MessageActivity");
        idle();
        int list = com.ixretro.abegal.message.R.id.rv_message_list;
        assertEquals(100, items(events, list));
        SmartRefreshLayout refresh = events.findViewById(com.ixretro.abegal.message.R.id.srl_message_list);
        // the next page is refused once: the sign-in has expired
        String token = ABTokenWrapper.getInstance().ABTOKENNoHeader();
        // With a bad token the next page is refused, and the list stays at 100.
        ABTokenWrapper.getInstance().setToken("expired");
        refresh.autoLoadMore();
        idle();
        assertEquals(100, items(events, list));

        ABTokenWrapper.getInstance().setToken(token);
        SignedIn.idleUntil(refresh::autoLoadMore); // the refused page has ended its load-more, so the pull loads again
        idle();
        List<String> shown = new ArrayList<>();
        for (MessageItemBean message : ((MessageItemAdapter) ((RecyclerView) events.findViewById(list)).getAdapter()).getData()) shown.add(message.getId());
        // All 101 ids, in order: the refused page left no row missing or repeated.
        assertEquals(ids, shown);
    }

    @Test
    public void addressesAddFromLocationEditPickAndDelete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location permission and a GPS fix in Paris; the geocoder below returns one address for
        // that fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.86);
        here.setLongitude(2.35);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.FRANCE);
        address.setAdminArea("Ile-de-France");
        address.setLocality("Paris");
        address.setThoroughfare("Rue de Rivoli");
        // The app's location client is reached through its Robolectric shadow, whose geocoder
        // reply is set here.
        ShadowAMapLocationClient client = Shadow.extract(LocationObserver.Companion.getInstance().getMLocationClient());
        shadowOf(client.geocoder).setFromLocation(Collections.singletonList(address));

        FragmentActivity manager = open("/address/AddressManagerActivity");
        idle();
        int list = com.ixretro.abegal.address.R.id.rv_address_manager;
        manager.findViewById(com.ixretro.abegal.address.R.id.btn_address_add).performClick();
        FragmentActivity edit = started();
        idle();
        confirm(edit); // fill in from the location
        assertEquals("Rue de Rivoli", text(edit.getWindow().getDecorView(), com.ixretro.abegal.address.R.id.tv_edit_address_detail));
        edit.findViewById(com.ixretro.abegal.address.R.id.btn_edit_address_save).performClick(); // postal code left empty
        idle();
        assertTrue(edit.isFinishing());
        JsonObject saved = server.table("addresses").stream().filter(a -> a.get("_user").equals(user.get("id"))).findFirst().get();
        // The stored city is the admin area and the locality joined with no separator.
        assertEquals("Ile-de-FranceParis", saved.get("city").getAsString());
        // An empty postal code is sent as an empty string rather than being left out.
        assertEquals("", saved.get("zipcode").getAsString());
        assertEquals(1, items(manager, list));

        row(manager, list, "Rivoli").findViewById(com.ixretro.abegal.address.R.id.iv_address_manager_item_edit).performClick();
        edit = started();
        idle();
        ((EditText) edit.findViewById(com.ixretro.abegal.address.R.id.et_edit_address_postal)).setText("75001");
        edit.findViewById(com.ixretro.abegal.address.R.id.btn_edit_address_save).performClick();
        idle();
        // Read from the row fetched before the edit, so this assertion relies on the server
        // updating that same row object.
        assertEquals("75001", saved.get("zipcode").getAsString());
        assertEquals("", saved.get("province").getAsString()); // the postal code is no province

        // With TEMP_ASSIGNMENTID 1 the manager opens as a picker: a click returns the address with
        // result code 1 instead of editing it.
        ARouter.getInstance().build("/address/AddressManagerActivity").withInt(ABConstant.TEMP_ASSIGNMENTID, 1).navigation(app);
        FragmentActivity pick = started();
        idle();
        click(pick, list, 0);
        assertEquals(1, shadowOf(pick).getResultCode());
        assertEquals("75001", ((ABAddressBean) shadowOf(pick).getResultIntent().getSerializableExtra("ADDRESS")).getPostalCode());

        manager.findViewById(com.ixretro.common.R.id.tv_toolbar_right).performClick(); // edit
        click(manager, list, 0);
        manager.findViewById(com.ixretro.abegal.address.R.id.tv_address_manager_delete).performClick();
        idle();
        confirm(manager);
        assertTrue(server.table("addresses").stream().noneMatch(a -> a.get("_user").equals(user.get("id"))));
        // With no addresses left, the edit button hides.
        assertEquals(View.GONE, manager.findViewById(com.ixretro.common.R.id.tv_toolbar_right).getVisibility());
    }

    /** An address is sent only with its detail; a message list the server refuses shows the server's reason. */
    @Test
    public void addressWithoutDetailIsNotSentAndARefusedListShowsWhy() throws Exception {
        FragmentActivity edit = open("/address/AddressEditActivity");
        idle();
        // Saving with the detail empty keeps the screen open and sends nothing.
        edit.findViewById(com.ixretro.abegal.address.R.id.btn_edit_address_save).performClick();
        idle();
        assertFalse(edit.isFinishing());
        assertTrue(server.table("addresses").stream().noneMatch(a -> a.get("_user").equals(user.get("id"))));

        ABTokenWrapper.getInstance().setToken("expired");
        FragmentActivity system = open("/message/MessageSystemActivity");
        idle();
        // The error view shows the server's message for the expired token.
        assertEquals("unauthorized", text(system.getWindow().getDecorView(), com.ixretro.common.R.id.description));
    }

    /**
     * cs_did is read from the device JSON the server returned, nested under device and then
     * metadata.
     */
    String csDid(int i) {
        return devices.get(i).getAsJsonObject("device").getAsJsonObject("metadata").get("cs_did").getAsString();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" as local time and returns epoch millis.
     */
    static long at(String time) {
        return ABTimeUtil.string2Millis(time, "yyyy-MM-dd HH:mm");
    }

    static File file(String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Three bytes give the file some content; video durations come from the metadata
            // registered in the test, not from the bytes.
            out.write(new byte[]{1, 2, 3});
        }
        return new File(path);
    }

    static FragmentActivity open(String path) {
        // Navigating from the application context records a start intent, which started then turns
        // into the activity.
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return started();
    }

    static FragmentActivity started() {
        // Takes the next recorded start. Null fails the test, meaning the expected screen was
        // never started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        try {
            // setup takes the activity through create, start, resume and visible, so its views
            // exist for the assertions.
            return (FragmentActivity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Confirms the app's prompt (ABTipsDialog) that the activity shows. */
    static void confirm(FragmentActivity activity) throws Exception {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Clicks confirm on every ABTipsDialog among the activity's fragments, then idles so
            // the confirmed action can finish.
            if (f instanceof ABTipsDialog) f.requireView().findViewById(com.ixretro.core.widget.R.id.tv_tips_confirm).performClick();
        }
        idle();
    }

    /** The shown row of the list that holds the text. */
    static View row(Activity activity, int list, String text) throws Exception {
        RecyclerView view = activity.findViewById(list);
        layout(view);
        for (int i = 0; i < view.getChildCount(); i++) {
            // Only attached child views are searched, so the row must be on screen. The text
            // matches if it appears in any TextView of the row.
            if (texts(view.getChildAt(i)).contains(text)) return view.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        // Texts are joined with '|' so that words from neighbouring views cannot run together into
        // a false match.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i))).append('|');
        return all.toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static int items(Activity activity, int list) {
        // Counts adapter items, including headers and empty views, not just the rows on screen.
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    static void click(Activity activity, int list, int position) throws Exception {
        RecyclerView view = activity.findViewById(list);
        // Scrolls first so that a holder exists for a position that may be off screen.
        view.scrollToPosition(position);
        idle();
        layout(view);
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** A window behind another activity gets no layout pass here: lays the list out as a frame would. */
    static void layout(View view) {
        // Measures at the view's current size with EXACTLY, so its rows are bound without changing
        // its bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    static void idle() throws Exception {
        // Ten rounds of a short real sleep followed by 300 ms of main-looper time. The sleep lets
        // background threads finish, and advancing the looper runs their posted results and due
        // delayed tasks, 3 s of looper time in all.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }
}
