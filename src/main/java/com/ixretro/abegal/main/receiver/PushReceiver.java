/*
 * Turns a tapped push notification into the screen it points to. onReceive reads PUSH_TYPE from
 * the extras. A system message routes through ARouter to the message list. Any other type looks up
 * the device by the did extra, closes any open call screens, brings the app to the front, makes
 * sure a player controller exists for the device, finishes the device's existing main play screen
 * and then opens a fresh camera or doorbell play screen. The same two device type names decide
 * both which screen is finished and which is launched.
 */
package com.ixretro.abegal.main.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.main.ui.call.CallLandscapeCloudActivity;
import com.ixretro.abegal.main.ui.call.CallNoCloudActivity;
import com.ixretro.abegal.main.ui.call.CallPortraitCloudActivity;
import com.ixretro.abegal.main.ui.play.CameraPlayActivity;
import com.ixretro.abegal.main.ui.play.DoorbellPlayActivity;
import com.ixretro.abegal.utils.ABActivityUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABUIUtil;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;

//通过bundle传递参数

public class PushReceiver extends BroadcastReceiver {

    private final String TAG = PushReceiver.class.getName();

    /**
     * 启动设备类型消息界面 门铃或摄像机
     */
    private void startDevicePushActivity(Context mContext, DeviceBean device, String deviceTypeName) {
        Intent intent;
        // Only these two type names pick the camera screen; every other name falls to the doorbell
        // screen.
        if (deviceTypeName.equals("abegal-c1") || deviceTypeName.equals("abegal-c1-pro")){//摄像机
            intent = new Intent(mContext, CameraPlayActivity.class);
        }else {//门铃 默认也是门铃
            intent = new Intent(mContext, DoorbellPlayActivity.class);
        }
        // The context a receiver gets is not an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //通知形式推送
        Bundle bundle = new Bundle();
        // The play screen receives the device's cs_did and token, with ISANIMATION set to false.
        bundle.putString("index_play_did", device.getDevice().getDeviceMetadata().getCs_did());
        bundle.putString("index_play_devicetoken", device.getDevice().getDeveiceInfotoken());
        bundle.putBoolean("ISANIMATION", false);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 启动服务类型消息界面
     */
    private void startServicePushActivity(Context mContext) {
        // REORDER_TO_FRONT moves an existing message screen instance to the top instead of
        // stacking a second one.
        ARouter.getInstance().build("/message/MessageSystemActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Any value other than "DEVICE SYSTEM", including a missing one, takes the device branch.
        String pushType = bundle.getString("PUSH_TYPE");
        ABLogUtil.LOGI(TAG, "pushType : " + pushType, false);
        // The literal comes first so that a null pushType compares as false instead of throwing.
        if ("DEVICE SYSTEM".equals(pushType)) {
            //服务通知消息
            startServicePushActivity(context);
        } else {
            String did = bundle.getString("index_play_did");
            // The did extra is passed to obtainDeviceByToken; when no device matches, the
            // notification is dropped and nothing opens or closes.
            DeviceBean abDevice = ABDeviceWrapper.getInstance().obtainDeviceByToken(did);
            ABLogUtil.LOGI(TAG, "did  : " + did, false);
            if (abDevice == null) {
                return;
            }

            //结束正在显示的通话界面
            CallPortraitCloudActivity callActivity = (CallPortraitCloudActivity) ABActivityUtil.getInstance().getActivitySpare(3);
            // The activity under index 3 is cast to the portrait call screen; if one is held,
            // clickNotifi2finish closes it before the play screen opens.
            if (callActivity != null) {
                callActivity.clickNotifi2finish();
            }
            // The same check is made for the landscape call screen under index 4.
            CallLandscapeCloudActivity callLandscapeCloudActivity = (CallLandscapeCloudActivity) ABActivityUtil.getInstance().getActivitySpare(4);
            if (callLandscapeCloudActivity != null) {
                callLandscapeCloudActivity.clickNotifi2finish();
            }

            // The same check is made for the call screen under index 6.
            CallNoCloudActivity callNoCloudActivity = (CallNoCloudActivity) ABActivityUtil.getInstance().getActivitySpare(6);
            if (callNoCloudActivity != null) {
                callNoCloudActivity.clickNotifi2finish();
            }

            // Brings the app's task forward before anything new is launched.
            ABUIUtil.activityToFront(context);

            ABPlayerController abPlayerController = ABPlayer.getABPlayerController(abDevice.getDevice().getDeviceMetadata().getCs_did());//Device ID
            // When ABPlayer has no controller for this cs_did, one is constructed from the user id
            // and the device's init string; this method does not keep the new object.
            if (abPlayerController == null) {
                new ABPlayerController(0, abDevice.getDevice().getDeviceMetadata().getCs_did(), ABUserWrapper.getInstance().getUserId(), abDevice.getDevice().getDeviceMetadata().getInitStr());
            }

            String deviceTypeName = abDevice.getDevice().getDeviceType().getDeviceTypeName();
            // These names must match those in startDevicePushActivity, so that the screen finished
            // here is the same kind as the one launched next.
            if (deviceTypeName.equals("abegal-c1") || deviceTypeName.equals("abegal-c1-pro")){
                Activity mainCameraActivity = ABActivityUtil.getInstance().getActivitySpare(2);
                if (mainCameraActivity != null){
                    // The old camera play screen is finished so that the fresh one launched below
                    // does not sit on top of it.
                    mainCameraActivity.finish();
                }
            }else {
                Activity mainDoorbellActivity = ABActivityUtil.getInstance().getActivitySpare(1);
                if (mainDoorbellActivity != null){
                    // The doorbell case mirrors the camera one, with the activity under index 1.
                    mainDoorbellActivity.finish();
                }
            }
            startDevicePushActivity(context,abDevice,deviceTypeName);
        }
    }
}
