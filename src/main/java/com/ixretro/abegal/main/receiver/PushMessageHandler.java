/*
 * Takes each notification push through one fixed sequence: read a device token from the custom
 * payload, look the device up, store the message, post a notification, then, for a matched device
 * only, open a call screen at once. The lookup result alone picks the stored type, the PUSH_TYPE
 * extra and whether an activity starts, so a push whose token is missing or unknown behaves as a
 * system message throughout.
 */
package com.ixretro.abegal.main.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.ui.call.CallNoCloudActivity;
import com.ixretro.abegal.main.ui.call.CallPortraitCloudActivity;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.push.PushMessageBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABPMWrapper;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * The app's push handler, registered with the push SDK in MainApplication. A push whose custom field
 * (Base64 JSON {deviceToken, img, mode}) names a device is stored, shown as a notification whose tap
 * goes to PushReceiver ("DEVICE ALERT"), and rings: a camera on CallNoCloudActivity, handed the push
 * as the SDK's click activity is, any other device on CallPortraitCloudActivity. Any other push is a
 * system message, whose notification opens the system messages ("DEVICE SYSTEM").
 */
public class PushMessageHandler extends UmengMessageHandler {
    private static final String TAG = "PushMessageHandler";
    private static final String CHANNEL = "push";

    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        // Stays empty when the payload is absent, not Base64 or not JSON, which sends the push
        // down the system-message path.
        String deviceToken = "";
        try {
            // Every backslash is stripped before parsing, so escaped quotes in the decoded text
            // become plain JSON; optString yields an empty string when deviceToken is missing.
            deviceToken = new JSONObject(new String(Base64.decode(msg.custom, Base64.DEFAULT)).replace("\\", "")).optString("deviceToken");
        } catch (Exception e) {
            ABLogUtil.LOGI(TAG, "push without device : " + msg.custom, false);
        }
        DeviceBean device = TextUtils.isEmpty(deviceToken) ? null : ABDeviceWrapper.getInstance().obtainDeviceByToken(deviceToken);
        PushMessageBean bean = new PushMessageBean();
        bean.setId(msg.msg_id);
        bean.setContent(msg.text);
        bean.setType(device == null ? PushMessageBean.SHARE : PushMessageBean.DEVICE);
        ABPMWrapper.getInstance().insertPushMessage(bean);

        // Masking to 31 bits keeps the id non-negative; the same id is the PendingIntent request
        // code, so each notification keeps its own tap extras, and two pushes in the same
        // millisecond share an id, the second replacing the first.
        int notificationId = (int) (System.currentTimeMillis() & 0x7fffffff);
        Intent tap = new Intent(context, PushReceiver.class)
                .putExtra("PUSH_TYPE", device == null ? "DEVICE SYSTEM" : "DEVICE ALERT")
                .putExtra("index_play_did", deviceToken);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists changes nothing, so this can run on every
            // push.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(notificationId, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.main_ic_logo)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, notificationId, tap, PendingIntent.FLAG_IMMUTABLE))
                .build());
        if (device == null) {
            return;
        }
        String type = device.getDevice().getDeviceType().getDeviceTypeName();
        Intent call;
        // Matched by exact type name; the camera screen gets the whole raw message as JSON text in
        // "body", other devices get the notification id and the token.
        if ("abegal-c1".equals(type) || "abegal-c1-pro".equals(type)) {
            call = new Intent(context, CallNoCloudActivity.class).putExtra("body", msg.getRaw().toString());
        } else {
            call = new Intent(context, CallPortraitCloudActivity.class)
                    .putExtra("NOTIFICATION_ID", notificationId)
                    .putExtra("index_play_did", deviceToken);
        }
        // NEW_TASK is required because the context here is not necessarily an Activity.
        context.startActivity(call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
