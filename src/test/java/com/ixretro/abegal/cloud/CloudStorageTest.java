/*
 * Runs the cloud-storage screens under Robolectric against a ServerStub holding one user with
 * three devices in different plan states. Before each test, signIn writes a token and the device
 * list into the database. After each test, signOut resets the billing answer, the OSS cache, the
 * server and the database. Tests open screens by ARouter path, take the started intent from the
 * shadow application and build it with Robolectric. Row texts are read by walking the visible
 * TextViews. Payment runs through the page's JavaScript bridge, called by reflection, and whether
 * an order counts as paid is decided by CloudApi.billing.
 */
package com.ixretro.abegal.cloud;

import static com.ixretro.abegal.configure.SignedIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixretro.abegal.cloud.ui.activity.CloudAlbumActivity;
import com.ixretro.abegal.cloud.widget.calendar.CloudDaysAdapter;
import com.ixretro.abegal.cloud.ui.activity.CloudBindDeviceActivity;
import com.ixretro.abegal.cloud.ui.activity.CloudDeviceCenterActivity;
import com.ixretro.abegal.cloud.ui.activity.CloudH5NativeActivity;
import com.ixretro.abegal.cloud.ui.activity.CloudH5VipActivity;
import com.ixretro.abegal.cloud.ui.activity.CloudHistoryActivity;
import com.ixretro.abegal.cloud.ui.activity.CloudManageServicePackActivity;
import com.ixretro.abegal.cloud.ui.activity.CloudPayResultActivity;
import com.ixretro.abegal.cloud.ui.activity.CloudPlayerActicity;
import com.ixretro.abegal.cloud.ui.activity.CreditCardInfoActivity;
import com.ixretro.abegal.cloudstorage.OSSWapper;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.common.config.AppConfig;
import com.ixretro.core.widget.datepicker.bean.DayItem;
import com.ixretro.core.widget.dialog.ABFenceDialog;
import com.ixretro.database.ABDatabase;
import com.ixretro.database.data.ABToken;
import com.ixretro.database.data.cloud.CloudOSSAuthBean;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABTokenWrapper;
import com.ixretro.stubs.server.CloudApi;
import com.ixretro.stubs.server.ServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * The cloud storage pages against the server stand-in, for a signed-in user whose
 * devices have no plan ("Porch"), a running trial ("Hall") and an ended plan ("Shed").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudStorageTest {
    /**
     * Milliseconds in one day, used to backdate when plans started.
     */
    private static final long DAY = 86_400_000L;
    private ServerStub server;
    private JsonObject user;
    /**
     * Filled in signIn's order, so index 0 is Porch, 1 is Hall and 2 is Shed; tests and helpers
     * address devices by these indices.
     */
    private final List<JsonObject> devices = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // Runs before anything touches the database, so that a database an earlier test's
        // application opened is not reused with this one.
        closeDatabase();
        ARouter.init(app);
        // ARouter keeps its context in a static field of its internal class. Setting it after init
        // makes it this run's application, whatever an earlier test's init left there.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter starts pages from this test's application
        server = ServerStub.start(0);
        // Points the app's cloud requests at this run's server, whose address differs per run.
        AppConfig.CLOUD_URL = server.cloudUrl();
        user = server.addUser("5550111", null, "secret");
        for (String name : new String[]{"Porch", "Hall", "Shed"}) {
            devices.add(server.addDevice(user, name, "abegal-c1"));
        }
        // Hall's trial began 2 × 86,400,000 ms ago and is still running. Shed's loop-30 began 60
        // days ago and has ended, so the device center shows Hall with "Buy" and Shed with
        // "Renew".
        CloudApi.addPlan(server, devices.get(1), "trial-7", System.currentTimeMillis() - 2 * DAY);
        CloudApi.addPlan(server, devices.get(2), "loop-30", System.currentTimeMillis() - 60 * DAY);
        // what signing in leaves: the token and the user's devices in the database
        ABTokenWrapper.getInstance().insertToken(new ABToken(server.issueToken(user)));
        List<DeviceBean> beans = new ArrayList<>();
        // Each device JSON from the server is turned into a DeviceBean through Gson, giving the
        // database the same shape the app stores at sign-in.
        for (JsonObject d : server.devicesOf(user)) beans.add(ABGsonUtil.gsonToBean(d.toString(), DeviceBean.class));
        ABDeviceWrapper.getInstance().refreshDevice(beans);
        // Waits until the database shows all three devices and a non-empty token, so no test opens
        // a page before they are readable.
        idleUntil(() -> ABDeviceWrapper.getInstance().obtainAllDeviceNoSync().size() == 3 && !ABTokenWrapper.getInstance().ABTOKEN().isEmpty());
    }

    @After
    public void signOut() throws Exception {
        // CloudApi.billing is static, so a test that set it to answer true would otherwise leak
        // paid orders into the next test.
        CloudApi.billing = order -> false;
        // OSSWapper is a singleton; clearing its cache keeps keys from this run's server away from
        // the next one.
        OSSWapper.getInstance().cacheClear();
        server.stop();
        closeDatabase();
    }

    /** A new application gets a new database: the one an earlier test opened is closed and forgotten. */
    private static void closeDatabase() throws Exception {
        // ABDatabase's static singleton; it is closed and then nulled so that nothing keeps the
        // old database.
        Field instance = ABDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        if (instance.get(null) != null) ((ABDatabase) instance.get(null)).close();
        instance.set(null, null);
        // The wrappers hold their DAOs in static fields taken from the old database, and these are
        // cleared too. The field name is picked per class: mTokenDao for ABTokenWrapper,
        // mDeviceDao for ABDeviceWrapper.
        for (Class<?> wrapper : new Class<?>[]{ABTokenWrapper.class, ABDeviceWrapper.class}) {
            Field dao = wrapper.getDeclaredField(wrapper == ABTokenWrapper.class ? "mTokenDao" : "mDeviceDao");
            dao.setAccessible(true);
            dao.set(null, null);
        }
    }

    @Test
    public void deviceCenterShowsEachDevicesPlanStateAndEndDate() throws Exception {
        CloudDeviceCenterActivity center = open(route("/album/CloudDeviceCenterActivity"));
        RecyclerView list = center.binding.rvCloudDeviceCenter;
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // The double space comes from a visible but empty TextView between the name and the state.
        // collect appends "Porch ", then "" plus a space, then "No plan ", which gives "Porch  No
        // plan".
        assertEquals("Porch  No plan Plans Free trial", row(list, 0));
        // Dates depend on today, so they are matched by pattern. A running plan offers "Buy" and
        // an ended one "Renew".
        assertTrue(row(list, 1), row(list, 1).matches("Hall \\d{4}-\\d\\d-\\d\\d expires Plans Buy"));
        assertTrue(row(list, 2), row(list, 2).matches("Shed \\d{4}-\\d\\d-\\d\\d expires Plans Renew"));
    }

    @Test
    public void buyingATrialEndsWithTheOrderUnpaid() throws Exception {
        CloudDeviceCenterActivity center = open(route("/album/CloudDeviceCenterActivity"));
        // Row 0 is Porch, which has never had a plan; its button opens the purchase page.
        Intent buy = buyFromRow(center, 0);
        CloudH5NativeActivity page = open(buy);
        // The object the WebView registered as "injectedAndroid"; the test calls its methods the
        // way the page's script would.
        Object bridge = shadowOf(page.binding.wvAbContent).getJavascriptInterface("injectedAndroid");
        assertEquals(server.cloudUrl() + "pay/h5", shadowOf(page.binding.wvAbContent).getLastLoadedUrl());
        JsonObject info = JsonParser.parseString((String) js(bridge, "getIcloudInfo")).getAsJsonObject();
        // Porch has had no plan, so the page is told it is a new device.
        assertEquals("1", info.get("isNewDevice").getAsString());
        assertEquals(token(0), info.get("deviceToken").getAsString());
        // the page orders the trial and hands the order to the app, which pays by WeChat
        js(bridge, "toPay", order(token(0), "trial-7", "wechat"));
        // await drains every started intent until the pay result page appears.
        CloudPayResultActivity result = open(await(CloudPayResultActivity.class));
        // CloudApi.billing is not set to true in this test, so the result page reports the order
        // as open.
        assertEquals("Not paid: the order is still open", result.binding.tvPayResult.getText().toString());
    }

    @Test
    public void aPaidCardOrderPutsTheEndedPlanInForce() throws Exception {
        CloudApi.billing = order -> true; // the test alone says the order was paid
        CloudDeviceCenterActivity center = open(route("/album/CloudDeviceCenterActivity"));
        Intent buy = buyFromRow(center, 2);
        // The purchase intent for Shed names its ended plan's product, so buying renews that plan.
        assertEquals("loop-30", buy.getStringExtra("PAY_PRODUCT_ID"));
        CloudH5NativeActivity page = open(buy);
        // Paying with "braintree" leads to the card page rather than straight to the result page.
        js(shadowOf(page.binding.wvAbContent).getJavascriptInterface("injectedAndroid"), "toPay", order(token(2), "loop-30", "braintree"));
        CreditCardInfoActivity card = open(await(CreditCardInfoActivity.class));
        card.binding.etCardNumber.setText("4111111111111111");
        card.binding.etCardExpiry.setText("12/30");
        card.binding.etCardCvv.setText("123");
        card.binding.btnCardPay.performClick();
        CloudPayResultActivity result = open(await(CloudPayResultActivity.class));
        assertEquals("Paid: the plan is in force", result.binding.tvPayResult.getText().toString());
        // The purchase page's result is delivered to the center, which reloads. Row 2 then ends in
        // "Buy", as a running plan's row does, instead of "Renew".
        shadowOf(center).receiveResult(buy, Activity.RESULT_OK, null);
        idleUntil(() -> row(center.binding.rvCloudDeviceCenter, 2).endsWith("Buy"));
    }

    @Test
    public void historyListsThePlansOfEachDevice() throws Exception {
        CloudHistoryActivity history = open(route("/album/CloudHistoryActivity"));
        RecyclerView list = history.binding.rvCloudHistory;
        // Only Hall and Shed ever had plans, so the history has two rows and none for Porch.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(row(list, 0), row(list, 0).matches("\\d{4}-\\d\\d-\\d\\d Hall 7-day free trial"));
        assertTrue(row(list, 1), row(list, 1).matches("\\d{4}-\\d\\d-\\d\\d Shed 30-day cloud recording"));
    }

    @Test
    public void vipPageGivesItsScriptTheUserAndDeviceAndLeadsToCloudStorage() throws Exception {
        // There is no starting page, so started() finds the intent afterwards. PAY_AUID carries
        // Hall's device token.
        ARouter.getInstance().build("/album/CloudH5VipActivity").withString("Url", server.cloudUrl() + "vip/h5")
                .withString("Title", "VIP").withString("PAY_AUID", token(1)).navigation();
        CloudH5VipActivity vip = open(started());
        Object bridge = shadowOf(vip.binding.wvAbContent).getJavascriptInterface("injectedAndroid");
        assertEquals(server.cloudUrl() + "vip/h5", shadowOf(vip.binding.wvAbContent).getLastLoadedUrl());
        JsonObject info = JsonParser.parseString((String) js(bridge, "getIcloudInfo")).getAsJsonObject();
        // The page reports the device named by the token it was given, which is Hall.
        assertEquals("Hall", info.get("deviceName").getAsString());
        assertEquals(ABTokenWrapper.getInstance().ABTOKEN(), info.get("userToken").getAsString());
        assertEquals(server.cloudUrl(), info.get("siteUrl").getAsString());
        // Asking for cloud storage from the VIP page closes it.
        js(bridge, "toCloudStorage", token(1));
        assertTrue(vip.isFinishing());
    }

    @Test
    public void aBoughtPackageIsBoundToADeviceAndShownInForceThere() throws Exception {
        // A package bought by the user but not yet tied to any device; its id goes to the bind
        // page as setId.
        JsonObject pack = CloudApi.addPackage(server, user, "loop-30");
        ARouter.getInstance().build("/album/CloudBindDeviceActivity").withString("serveName", "30-day cloud recording")
                .withString("setId", pack.get("id").getAsString()).navigation();
        CloudBindDeviceActivity bind = open(started());
        idleUntil(() -> bind.binding.bindRecyclerView.getAdapter().getItemCount() == 3);
        // Called only for its side effect: it idles the looper so row 0 is laid out and has a view
        // holder to click.
        row(bind.binding.bindRecyclerView, 0);
        bind.binding.bindRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Lets the confirmation dialog attach before the fragment list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : bind.getSupportFragmentManager().getFragments()) {
            if (f instanceof ABFenceDialog) f.getView().findViewById(R.id.sure_button).performClick(); // "bind to Porch?" yes
        }
        idleUntil(() -> bind.binding.cdBindDeviceSuccess.getVisibility() == View.VISIBLE);

        ARouter.getInstance().build("/album/CloudManageServicePackActivity").withString("auid", token(0)).withString("deviceName", "Porch").navigation();
        CloudManageServicePackActivity manage = open(started());
        idleUntil(() -> manage.binding.rcvBind.getAdapter().getItemCount() == 1);
        assertEquals("30-day cloud recording 生效中", row(manage.binding.rcvBind, 0));
        // The view for having no package left to unbind is visible, consistent with the single
        // bound package.
        assertEquals(View.VISIBLE, manage.binding.llNoUnbind.getVisibility());
    }

    @Test
    public void clipsOfARunningPlanPlayFromTheStandInAndAnEndedPlansStayOutOfReach() throws Exception {
        // two clips in one hour (the last full one, so that they lie in one day and one hour at any time of day)
        long hour = ZonedDateTime.now().truncatedTo(ChronoUnit.HOURS).minusHours(1).toInstant().toEpochMilli();
        // Working through one time: at 14:37, hour is 13:00, and the clips sit at 13:01 and 13:02.
        // At 00:30 they sit at 23:01 and 23:02 of the day before, which is still one day.
        CloudApi.addClip(server, devices.get(1), "2", hour + 60_000);
        JsonObject newest = CloudApi.addClip(server, devices.get(1), "6", hour + 120_000);
        CloudApi.addClip(server, devices.get(2), "2", hour + 120_000);
        // Every media source reports a 12,000 ms duration, so the shadow player can prepare any
        // clip URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12_000, 0));
        // the cloud player takes the keys of the devices whose plan runs and plays the newest clip
        CloudPlayerActicity player = open(route("/album/CloudPlayerActicity"));
        // The data source is set only once the player has fetched keys and chosen a clip.
        idleUntil(() -> player.binding.cloudPlayer.mTDataSource != null);
        String url = (String) player.binding.cloudPlayer.mTDataSource.getCurrentUrl();
        // Must be the server's path of Hall's newest clip, the one at +120,000 ms, followed by
        // query parameters. Shed's clip at the same time is excluded because its plan has ended.
        assertTrue(url, url.startsWith(server.url("/") + newest.get("path").getAsString() + "?"));
        // The URL is really fetched, so its parameters must satisfy the server.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());

        CloudAlbumActivity hall = open(album(1));
        idleUntil(() -> hall.binding.rvCloudAlbumVertical.getAdapter().getItemCount() == 2); // the day and its hour
        assertEquals(View.GONE, hall.binding.clCloudNeedBuyTips.getVisibility());
        // the date row marks the day with clips; the other days are paler
        RecyclerView days = hall.binding.dpCloudVideo.findViewById(R.id.rv_datepicker_days);
        // Formats in the default time zone, the same zone ZonedDateTime.now used for hour.
        // Locale.ROOT keeps the digits ASCII to match DayItem dates.
        String clipDay = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date(hour));
        for (int p = 0; p < days.getAdapter().getItemCount(); p++) {
            DayItem item = ((CloudDaysAdapter) days.getAdapter()).getData().get(p);
            // Scrolling lays out position p so row can find its holder.
            days.scrollToPosition(p);
            TextView day = row(days, p, R.id.tv_item_sdcard_video_days_day);
            // Only unchecked days are compared. The item's date is the failure message, so a
            // failure names the day.
            if (!item.isChecked()) assertEquals(item.getDate(), clipDay.equals(item.getDate()) ? 0xFFC2C2C2 : 0xFFE5E5E5, day.getCurrentTextColor());
        }
        // Row 1 of the vertical list is the hour; this is the nested horizontal list of its clips.
        RecyclerView clips = row(hall.binding.rvCloudAlbumVertical, 1, R.id.rv_album_horizontal_item);
        row(clips, 0);
        // Position 0 must be the newest clip, as the assertion on the started intent requires.
        clips.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = started();
        assertTrue(play.getStringExtra("CLOUD_VIDEO_PATH").startsWith(server.url("/") + newest.get("path").getAsString()));

        CloudAlbumActivity shed = open(album(2));
        idleUntil(() -> shed.binding.clCloudNeedBuyTips.getVisibility() == View.VISIBLE);
        assertEquals(0, shed.binding.rvCloudAlbumVertical.getAdapter().getItemCount() - 1); // the empty view alone
        assertEquals("The cloud plan of this device has ended. Renew it to keep the clips.", shed.binding.tvCloudNeedBuyTips.getText().toString());
        shed.binding.clCloudNeedBuyTips.performClick(); // the banner leads to the purchase page, to renew
        Intent renew = started();
        assertEquals(CloudH5NativeActivity.class.getName(), renew.getComponent().getClassName());
        assertEquals("loop-30", renew.getStringExtra("PAY_PRODUCT_ID"));
    }

    @Test
    public void expiredStorageKeysAskForNewOnes() {
        List<String> asked = new ArrayList<>();
        // Collects every "oss_federation" broadcast sent through the application's
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                asked.add(intent.getAction());
            }
        }, new IntentFilter("oss_federation"));
        // The expiration lies in the past, so the keys are expired from the moment init receives
        // them. The endpoint is this run's server.
        CloudOSSAuthBean key = ABGsonUtil.gsonToBean("{\"accessKeyId\":\"STS.1\",\"accessKeySecret\":\"s\",\"securityToken\":\"t\","
                + "\"expiration\":\"2020-01-01T00:00:00Z\",\"endPoint\":\"" + server.url("") + "\",\"bucketName\":\"b\",\"deviceToken\":\"d\",\"cloudPlan\":\"p\"}", CloudOSSAuthBean.class);
        OSSWapper.getInstance().init(key);
        OSSWapper.getInstance().encryptionSource("b/d/1.mp4", "dp");
        // Exactly one request for new keys must have been broadcast by the time encryptionSource
        // returns.
        assertEquals(1, asked.size());
    }

    private String token(int device) {
        // Each entry from addDevice nests the device's token under "device".
        return devices.get(device).getAsJsonObject("device").get("token").getAsString();
    }

    /** The device's cloud album, as a device page opens it. */
    private Intent album(int device) {
        JsonObject d = devices.get(device);
        // The album takes the device's cs_did from its metadata, the assignment id and the token,
        // as a device page supplies them.
        ARouter.getInstance().build("/album/CloudAlbumActivity")
                .withString("index_play_did", d.getAsJsonObject("device").getAsJsonObject("metadata").get("cs_did").getAsString())
                .withString("index_play_deviceid", d.get("id").getAsString()).withString("PAY_AUID", token(device)).navigation();
        return started();
    }

    /** Taps the plan button of the device center's row; the purchase page it opens. */
    private static Intent buyFromRow(CloudDeviceCenterActivity center, int position) throws InterruptedException {
        RecyclerView list = center.binding.rvCloudDeviceCenter;
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Lays row position out, so its view holder exists before the button is looked up.
        row(list, position);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_cloud_device_center).performClick();
        return started();
    }

    /** The order the purchase page places for the product and hands to the app (injectedAndroid.toPay). */
    private String order(String auid, String product, String payWay) throws Exception {
        // Sent with the signed-in user's token. Only the order id is taken from the server's
        // reply; price and unit in the JSON are fixed.
        String orderId = post("pay/order", "auid=" + auid + "&payChannel=" + payWay + "&products=" + product).get("orderId").getAsString();
        return "{\"orderId\":\"" + orderId + "\",\"payWay\":\"" + payWay + "\",\"productId\":\"" + product
                + "\",\"productName\":\"" + product + "\",\"price\":\"0.00\",\"unit\":\"USD\"}";
    }

    private static Object js(Object bridge, String method, String... args) throws Exception {
        // Bridge methods are looked up taking either no argument or one String. setAccessible lets
        // a non-public bridge class be invoked.
        Method m = args.length == 0 ? bridge.getClass().getMethod(method) : bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        // Casting to Object[] passes the varargs as the argument list, not as a single argument.
        return m.invoke(bridge, (Object[]) args);
    }

    private static <V extends View> V row(RecyclerView list, int position, int id) {
        row(list, position);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Each text of a list row that shows, in order, joined by spaces. */
    private static String row(RecyclerView list, int position) {
        // Idling applies pending adapter updates and layout. Without it,
        // findViewHolderForAdapterPosition can return null for a row not yet bound.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collect(list.findViewHolderForAdapterPosition(position).itemView, texts);
        // Trimming removes the space appended after the last text.
        return texts.toString().trim();
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons are TextViews too, so their labels join the row text. An empty TextView still
        // adds a space.
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append(' ');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Navigates to the path as the app does, without a starting page; the intent it started. */
    private static Intent route(String path) {
        ARouter.getInstance().build(path).navigation();
        return started();
    }

    /** The page started last. */
    private static Intent started() {
        Intent last = null;
        // Drains the queue of started intents. Earlier ones are discarded, and null is returned
        // when none was started.
        for (Intent i = next(); i != null; i = next()) last = i;
        return last;
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static <A extends Activity> A open(Intent intent) {
        try {
            // The activity class named by the intent's component, cast to the type the caller
            // expects.
            Class<A> page = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, resume and makes the activity visible, so its views and
            // bindings are ready.
            return Robolectric.buildActivity(page, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** A POST with the signed-in user's token, as the purchase page sends it; the envelope's data. */
    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.cloudUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The raw token is sent as the Authorization header.
        c.setRequestProperty("Authorization", ABTokenWrapper.getInstance().ABTOKEN());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection's getInputStream throws on an HTTP error status, so a refused order
        // fails the test. Only the envelope's "data" object is returned.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
    }

    /** Waits for the page of that class to be started; its intent. */
    private static Intent await(Class<? extends Activity> page) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] got = new Intent[1];
        idleUntil(() -> {
            // Each poll drains every queued intent. Non-matching ones are lost, and the last match
            // wins.
            for (Intent i = next(); i != null; i = next()) if (i.getComponent().getClassName().equals(page.getName())) got[0] = i;
            return got[0] != null;
        });
        return got[0];
    }
}
