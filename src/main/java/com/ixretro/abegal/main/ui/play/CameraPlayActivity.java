/*
 * Shows full-screen live video from one camera. It takes the device from intent extras or saved
 * state, connects the native player controller and starts live play. It handles player events and
 * network changes by reconnecting or by showing error views. Over the video it offers local
 * recording, intercom, snapshots, mute, and a quick-settings menu; the menu's toggles are read
 * from the device's stored JSON config and sent back as one-key JSON commands over the web socket.
 * Controls hide themselves after five seconds unless recording or intercom is running. Flags set
 * across the lifecycle decide whether onResume reconnects and whether onStop tears the connection
 * down, and onBackPressed hands mute and recording state back to the caller.
 */
package com.ixretro.abegal.main.ui.play;

import android.Manifest;
import com.rxjava.rxlife.RxLife;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainActivityCameraPlayBinding;
import com.ixretro.abegal.main.ui.MainActivity;
import com.ixretro.abegal.main.ui.play.adapter.CameraSettingAdapter;
import com.ixretro.abegal.main.ui.play.viewmodel.PlayViewModel;
import com.ixretro.abegal.utils.ABActivityUtil;
import com.ixretro.abegal.utils.ABAlbumNotifyUtil;
import com.ixretro.abegal.utils.ABFileUtil;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABNetworkUtil;
import com.ixretro.abegal.utils.ABSharedUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.abegal.utils.ABUIUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.abegal.utils.helper.ABConstant;
import com.ixretro.common.config.AppConfig;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.common.receiver.ABNetworkStatusReceiver;
import com.ixretro.common.service.IRefreshDeviceService;
import com.ixretro.core.widget.dialog.ABFenceDialog;
import com.ixretro.core.widget.dialog.ABTipsDialog;
import com.ixretro.core.widget.follow.FollowCallBack;
import com.ixretro.core.widget.listener.DialogActionListener;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.device.ABSettingDeviceInfo;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.setting.ABDefaultBean;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.database.wrapper.ABCommandWrapper;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABTokenWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.ixretro.database.wrapper.ABWebSocketWrapper;
import com.ixretro.socket.SocketManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CustomAdapt so the AutoSize library sizes this screen with the values from
 * getSizeInDp and isBaseOnWidth; all view clicks except the player surface go through onClick.
 */
public class CameraPlayActivity extends LibBindingActivity<MainActivityCameraPlayBinding, PlayViewModel> implements CustomAdapt, View.OnClickListener {
    final String TAG = CameraPlayActivity.class.getName();
    /**
     * Assigned in initWidget from the player view before the other shown methods use it; record,
     * intercom, live and connect state are all read from it.
     */
    ABPlayerController mPlayerController;
    private int mScreenWidth;
    /**
     * Path of the local recording in progress, empty when none; onCreate can restore it from
     * extras, stopLocalRec clears it, and onStop deletes the file it names when the recording is
     * under five seconds.
     */
    String savePath = "";
    private RxPermissions mRxPermissions = new RxPermissions(this);
    private boolean mMenuirection = true;
    private ValueAnimator mMenuAnimtor;
    private AudioManager mAudioManager;
    //定义一些常用变量
    Handler mHandler = new Handler();
    /**
     * True until the first onResume, which then skips connectAndStart because onCreate already
     * started a connection.
     */
    private boolean mIsFristEnter = true;
    /**
     * Set while the RECORD_AUDIO request is pending so the onResume that follows the permission
     * dialog does not reconnect; the request result, onResume and onStop all clear it.
     */
    private boolean mIsRequestPermissionRecordAudio = false;
    /**
     * True when the device metadata's mine value is exactly "no"; such users get no settings menu
     * button, and tapping a setting item only shows a permission toast.
     */
    private boolean mIsShare = false;
    /**
     * mDID configures the player and names snapshot and recording files; mDeviceToken looks up the
     * device record and addresses socket commands and the buy page.
     */
    String mDID = "";
    String mDeviceToken = "";
    int mCurrentPosition = -1;
    boolean mCurrentValue = false;
    /**
     * Set in onCreate so that initDynamicInfo drops the first web-socket status emission once;
     * connectAndStart clears it early when playback was already live.
     */
    private boolean mFirstLoad = false;
    /**
     * While muted, mRingerVolume holds the STREAM_MUSIC volume that unmute or onStop puts back.
     */
    private boolean mIsMute = false;
    /**
     * With mIsFinish this decides onStop's teardown: only when the screen came from the main
     * screen and is finishing is the connection left running.
     */
    private boolean mIsJumpFromMain = false;
    private boolean mIsFinish = false;
    private int mRingerVolume = 0;
    /**
     * cloud_video from the device config, or -1 when that config cannot be parsed; the fence
     * button sends its command only when this is 1 and otherwise opens the buy dialog.
     */
    private int mCloudValue = 0;
    //定义相关监听
    CameraSettingAdapter mCameraSettingAdapter;
    LinearSnapHelper mPagerSnapHelper;
    /**
     * Created lazily by registerSocketListener and unsubscribed in onDestroy.
     */
    SocketManager.TopicListener mOnWebSocketListener;

    /**
     * Registered on ABPlayer statically, so each event carries a player handle and only events for
     * this controller's handle are handled; the work is posted to mHandler so the views are
     * changed on the main thread.
     */
    ABPlayer.OnEventCallBackListener mOnEventCallBackListener = (playerHandle, msgType, arg1, kbps) -> {
        ABLogUtil.LOGI(TAG, "mPlayerController.getPlayerHandler() : " + mPlayerController.getPlayerHandler()
                + " , handler : " + playerHandle + " , msg : " + msgType + "  ,kbps: " + kbps, false);
        if (mPlayerController != null && mPlayerController.getPlayerHandler() == playerHandle) {
            mHandler.post(() -> {
                switch (msgType) {
                    case 1:
                        ABLogUtil.LOGI(TAG, "MSG_GOT_IFRAME", false);
                        binding.eCameraPlayError.setVisibility(View.GONE);
                        binding.vpCameraPlayFullPlayer.getSnapImageView().setVisibility(View.GONE);
                        toggleController(true);
                        break;
                    case 4:
                        // Shows the rate with one decimal in the default locale, e.g. kbps 12.34
                        // is shown as "12.3 K/s".
                        binding.tvCameraPlayKpbs.setText(String.format(Locale.getDefault(), "%.1f K/s", kbps));
                        break;
                    // These event types need no change to the UI here.
                    case -187:
                    case 6:
                    case 2:
                    case 3:
                    case 5:
                        break;
                    // Any other type resets the record and intercom buttons if they were active,
                    // then disconnects and shows the network error view.
                    default:
                        //当遇到未知回调时,当前成员变量先置位
                        if (this.mPlayerController.isLocalRecStart()) {
                            binding.ivCameraPlayRecord.setImageResource(R.drawable.ic_device_record_off);
                            binding.tvCameraPlayRecord.setText(R.string.live_record);
                            binding.cCameraRecordTimer.stop();
                            binding.gCameraRecord.setVisibility(View.GONE);
                        }
                        if (this.mPlayerController.isIntercomStart()) {
                            binding.ivCameraPlayIntercom.setImageResource(R.drawable.ic_device_voice_off);
                        }
                        // The disconnect runs on the io scheduler, and the error view appears only
                        // after it completes, so a refresh from that view starts from a
                        // disconnected controller.
                        this.mPlayerController.disconnect()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(integer -> networkError());
                        break;
                }
            });
        }
    };

    /**
     * On any connectivity change the event listener is removed before the disconnect, so no player
     * events are handled during teardown. After the disconnect, type 4 goes through the
     * mobile-data prompt, type 3 reconnects directly, and any other type shows the network error.
     * connectAndStart subscribes the listener again.
     */
    private ABNetworkStatusReceiver.NetworkChangeListener mOnNetworkListener = networkType -> {
        ABPlayer.unSubscribeListener(mOnEventCallBackListener);
        mPlayerController.disconnect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (networkType == 4) {
                        networkMobile();
                    } else if (networkType == 3) {
                        networkWifi();
                    } else {
                        networkError();
                    }
                });
    };

    /**
     * Hides the command overlay, stops its GIF if it is running and disposes the pending command
     * in mDisposable, so a late reply from sendWebSocketCommand no longer reaches its callbacks.
     * It is called on command success or failure, from the socket topic listener, and from the
     * record and intercom observers.
     */
    final void dismissCommandLoading() {
        binding.clCameraLoading.setVisibility(View.GONE);
        GifDrawable gifDrawable = ((GifDrawable) binding.ivLoading.getDrawable());
        if (gifDrawable != null) {
            if (gifDrawable.isRunning()) {
                gifDrawable.stop();
            }
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Every button shares onClick except the player surface, which only reveals hidden controls
     * (hiding is left to the auto-hide timer), and the follow widget, whose finish callback closes
     * the menu the same way a tap on its backdrop does.
     */
    private void initClickListener() {
        binding.ivCameraPlayClose.setOnClickListener(this);
        binding.ivCameraPlayRecord.setOnClickListener(this);
        binding.ivCameraPlayIntercom.setOnClickListener(this);
        binding.ivCameraPlaySnap.setOnClickListener(this);
        binding.ivCameraPlayMenu.setOnClickListener(this);
        binding.ivCameraFullMute.setOnClickListener(this);
        binding.ivAllColor.setOnClickListener(this);
        binding.ivAllFence.setOnClickListener(this);
        binding.ivAllLong.setOnClickListener(this);
        binding.ivAllMove.setOnClickListener(this);
        binding.ivFlip.setOnClickListener(this);
        binding.ivDefinition.setOnClickListener(this);
        binding.clSettingBg.setOnClickListener(this);
        binding.vpCameraPlayFullPlayer.setOnClickListener(v -> {
            // Controls count as hidden when the close button is GONE, which is what
            // setControllerVisibility(true) sets.
            boolean mCameraControllerState = binding.ivCameraPlayClose.getVisibility() == View.GONE;
            if (mCameraControllerState) {
                toggleController(false);
            }

        });
        binding.clMenuControl.setFollowCallBack(new FollowCallBack() {
            @Override
            public void onFollowFinish() {
                binding.clMenuControl.setVisibility(View.GONE);
                binding.clMenuControl.reset();
                binding.clSettingBg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Observes the device record for this token. Ownership sets share mode and the menu button,
     * the stored dev_info JSON gives the first Wi-Fi signal, and a nested observer on the device's
     * web-socket LiveData keeps Wi-Fi and battery current. Parse failures are printed and skipped,
     * which leaves the previous display in place.
     */
    private void initDynamicInfo() {
        ABDeviceWrapper.getInstance().obtainDeviceByDeviceToken(mDeviceToken).observe(this, deviceBean -> {
            if (deviceBean == null) {
                return;
            }
            // Only the exact value "no" marks a shared device; any other value is handled as
            // owned.
            if (deviceBean.getMetadata().getMine().equals("no")) {
                mIsShare = true;
                binding.ivCameraPlayMenu.setVisibility(View.INVISIBLE);
            } else {
                mIsShare = false;
                binding.ivCameraPlayMenu.setVisibility(View.VISIBLE);
            }
            String dev_info = deviceBean.getDevice().getDeviceMetadata().getDev_info();
            try {
                ABSettingDeviceInfo deviceInfo = ABGsonUtil.gsonToBean(dev_info, ABSettingDeviceInfo.class);
                String dev_wifi = deviceInfo.getWifi_rssi();
                updateWifiSignal(dev_wifi);
                try {
                    Integer.parseInt(deviceInfo.getUsb_state());
                } catch (Exception r) {
                    r.printStackTrace();
                }
            } catch (Exception r) {
                r.printStackTrace();
            }
            ABWebSocketWrapper.getInstance().obtainWebSocketByIdLiveData(deviceBean.getDeviceId()).observe(this, webSocketBean -> {
                if (webSocketBean == null) {
                    return;
                }
                // The first emission is dropped once while mFirstLoad is still set; if
                // connectAndStart cleared the flag because playback was already live, nothing is
                // dropped.
                if (mFirstLoad) {
                    mFirstLoad = false;
                    return;
                }
                String dev_wifi = webSocketBean.getMetadata().getWifi_rssi();
                updateWifiSignal(dev_wifi);
                // Falls back to 2 when usb_state is missing or not a number, and updateBattery
                // still treats 2 as a state it can display.
                int usbStatus = 2;
                try {
                    usbStatus = Integer.parseInt(webSocketBean.getMetadata().getUsb_state());
                } catch (Exception r) {
                    r.printStackTrace();
                }
                updateBattery(usbStatus, webSocketBean.getMetadata().getBat_percentage());
            });
        });

    }

    /**
     * Builds the vertical, snapping settings list. Tapping an item (owners only) stores its
     * position and checked state, registers the socket listener so the reply is handled, and sends
     * the inverted value for that item's id.
     */
    private void initSettingMenu() {
        mPagerSnapHelper = new LinearSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(binding.rvCameraPlaySetting);
        mCameraSettingAdapter = new CameraSettingAdapter(R.layout.main_item_doorbell_setting, new ArrayList<>());
        binding.rvCameraPlaySetting.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvCameraPlaySetting.setAdapter(mCameraSettingAdapter);
        mCameraSettingAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mIsShare) {
                CustomToast.showToastResource(R.string.share_user_permission_denied);
                return;
            }
            mCurrentPosition = position;
            mCurrentValue = mCameraSettingAdapter.getData().get(position).isChecked();
            registerSocketListener();
            sendWebSocketCommand(mCameraSettingAdapter.getData().get(position).getId(), !mCurrentValue);
        });
        loadSettingItem();
    }

    /**
     * Sets up the player view for mDID and creates mPlayerController, so onCreate must call it
     * before the network branch that connects.
     */
    private void initWidget() {
        // The listener removes itself after the first layout pass, so mScreenWidth keeps only the
        // first measured width.
        binding.vpCameraPlayFullPlayer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ABLogUtil.LOGI(TAG, "vpCameraPlayFullPlayer.width : " + binding.vpCameraPlayFullPlayer.getMeasuredWidth()
                        + " , vpCameraPlayFullPlayer.height : " + binding.vpCameraPlayFullPlayer.getMeasuredHeight(), false);
                mScreenWidth = binding.vpCameraPlayFullPlayer.getMeasuredWidth();
                binding.vpCameraPlayFullPlayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // A missing device or metadata leaves the init string empty; the controller is read only
        // after setPlayerControllerParams has configured the view for this DID.
        DeviceBean devTokenDeviceBean = ABDeviceWrapper.getInstance().obtainDeviceByDeviceCsDid(mDID);
        String mDidInitStr = "";
        if (devTokenDeviceBean != null && devTokenDeviceBean.getDevice() != null && devTokenDeviceBean.getDevice().getDeviceMetadata() != null) {
            mDidInitStr = devTokenDeviceBean.getDevice().getDeviceMetadata().getInitStr();
        }
        binding.vpCameraPlayFullPlayer.setPlayerControllerParams(0, mDID, ABUserWrapper.getInstance().getUserId(), mDidInitStr);
        mPlayerController = binding.vpCameraPlayFullPlayer.getPlayerController();
        ABPlayer.subscribeListener(mOnEventCallBackListener);
        ABLogUtil.LOGI(TAG, " did : " + mDID + " , mPlayerController :    " + mPlayerController, false);
        // If live play is still running from before, the cached cover is hidden; otherwise the
        // last saved snapshot VIDEO_LAST_SNAP_DIR/<DID>.jpg is shown, with a fallback drawable,
        // until player event type 1 hides it.
        if (mPlayerController.isLiveStart()) {
            binding.vpCameraPlayFullPlayer.getSnapImageView().setVisibility(View.GONE);
        } else {
            binding.vpCameraPlayFullPlayer.getSnapImageView().setVisibility(View.VISIBLE);
            ABGlideUtil.loadCamerSmallCover(binding.vpCameraPlayFullPlayer.getSnapImageView(), ABConstant.VIDEO_LAST_SNAP_DIR + File.separator + mDID + ".jpg", R.drawable.ic_home_camera_bg_small);
        }
    }

    /**
     * Reads three JSON strings from the device record: the device config, the type's default
     * config and the type's dynamic config. The device config gives the current values, where -1
     * means the default config's value applies, and the quick buttons are selected to match. After
     * setting mCloudValue it stops if either the dynamic quick_setting or the device config is
     * missing, and the buttons keep their previous state.
     */
    private void loadSettingItem() {
        ABDeviceWrapper.getInstance().obtainDeviceByDeviceToken(mDeviceToken).observe(this, deviceBean -> {
            if (deviceBean == null) {
                return;
            }
            String dev_conf = deviceBean.getDevice().getDeviceMetadata().getDev_conf();
            String default_cfg = deviceBean.getDevice().getDeviceType().getMetadata().getDefault_cfg();
            String dynamic_conf = deviceBean.getDevice().getDeviceType().getMetadata().getDynamic_conf();
            ABDynamicConfBean.QuickSettingBean quickDevConfSetting = ABGsonUtil.gsonToBean(dev_conf, ABDynamicConfBean.QuickSettingBean.class);
            ABDynamicConfBean abDynamicConfBean = ABGsonUtil.gsonToBean(dynamic_conf, ABDynamicConfBean.class);
            ABDynamicConfBean.QuickSettingBean quickSetting = abDynamicConfBean == null ? null : abDynamicConfBean.getQuick_setting();
            ABDefaultBean defaultBean = ABGsonUtil.gsonToBean(default_cfg, ABDefaultBean.class);
            // -1 marks an unreadable device config; onClick's fence branch opens buy dialog type 1
            // in that case.
            if (quickDevConfSetting != null) {
                mCloudValue = quickDevConfSetting.getCloud_video();
            } else {
                mCloudValue = -1;
            }
            if (quickSetting == null || quickDevConfSetting == null) {
                return;
            }
            int supportNightMode = quickSetting.getNight_mode();
            // Example: night_mode -1 in the device config and 1 in the defaults gives 1, so the
            // colour button is selected; an explicit 0 gives 0 and it is not.
            int curNightMode = quickDevConfSetting.getNight_mode() == -1 ? defaultBean.getNight_mode() : quickDevConfSetting.getNight_mode();
            boolean colorBtnStatus = curNightMode == 1;
            binding.ivAllColor.setSelected(colorBtnStatus);
            //初始化是否开启移动侦测
            int pir_setting = 0;
            // Only sw_rg exactly 1 selects the fence button; 0, -1 and any other value leave it
            // unselected.
            int markEnableLine = quickDevConfSetting.getSw_rg() == 1 ? 1 : 0;
            int curMark = quickDevConfSetting.getPu_rg();

            boolean fenceStatus = markEnableLine == 1;
            binding.ivAllFence.setSelected(fenceStatus);
            // pir_setting of 1 or more is kept as it is, -1 takes the default, and 0 or other
            // negative values give 0; the move button is selected for any result of 1 or more.
            if (quickDevConfSetting.getPir_setting() >= 1) {
                pir_setting = quickDevConfSetting.getPir_setting();
            } else if (quickDevConfSetting.getPir_setting() == -1) {
                pir_setting = defaultBean.getPir_setting();
            }
            boolean moveSwitchStatus = pir_setting >= 1;
            binding.ivAllMove.setSelected(moveSwitchStatus);

            int mRecordType = quickDevConfSetting.getRecord_type() == 1 ? 1 : 0;
            boolean recordTypeStatus = mRecordType == 1;
            binding.ivAllLong.setSelected(recordTypeStatus);

            // An effective resolution of 0 selects the definition button, which matches
            // sendWebSocketCommand id 18 sending 0 when the new status is true.
            int curCurrentDefinition = quickDevConfSetting.getResolution() == -1 ? defaultBean.getResolution() : quickDevConfSetting.getResolution();
            boolean definitionStatus = curCurrentDefinition == 0;
            binding.ivDefinition.setSelected(definitionStatus);

            // The same -1 fallback applies to flip: the button is selected when the effective
            // video_flip is 1.
            int currentFitStatus = quickDevConfSetting.getVideo_flip() == -1 ? defaultBean.getVideo_flip() : quickDevConfSetting.getVideo_flip();
            boolean fitStatus = currentFitStatus == 1;
            binding.ivFlip.setSelected(fitStatus);
            ABLogUtil.LOGI("obtainDeviceByDeviceToken", "night_mode=" + supportNightMode + "Sw_rg=" + markEnableLine + "pir_setting=" + pir_setting + "mRecordType=" + mRecordType, false);
        });
    }

    /**
     * Shows the network error view with two buttons: one calls ABUIUtil.jump2WifiSetting, the
     * other shows the spinner and calls connectAndStart.
     */
    final void networkError() {
        binding.eCameraPlayError.showErrorTips(R.string.network_error_tips, R.string.setting, R.string.refresh, true, false);
        binding.eCameraPlayError.setBtnClickListener(true, v -> ABUIUtil.jump2WifiSetting(getApplicationContext()),
                v -> {
                    binding.eCameraPlayError.showLoading(R.drawable.loading_circle_black, R.string.loading);
                    connectAndStart();
                },
                null);
    }

    /**
     * Prompts when the stored MOBILE_TIPS time, in seconds, is more than 30 days (2,592,000 s)
     * old; for example a stored 1,000,000 with the clock at 3,600,000 gives 2,600,000, so the
     * prompt is shown. Inside the window it goes straight to networkWifi.
     */
    private void networkMobile() {
        long lastTime = ABSharedUtil.getLong(getApplicationContext(), "MOBILE_TIPS");
        long curTime = System.currentTimeMillis() / 1000;
        if ((curTime - lastTime) > 30L * 24 * 3600) {
            binding.eCameraPlayError.showErrorTips(R.string.network_mobile_tips, R.string.continue_play, R.string.cancel, false, true);
            // The first listener continues playback, the second leaves the screen, and the third
            // stores the current time in seconds before continuing, which suppresses the prompt
            // for the next 30 days.
            binding.eCameraPlayError.setBtnClickListener(false,
                    v -> {
                        binding.eCameraPlayError.setVisibility(View.GONE);
                        connectAndStart();
                    },
                    v -> {
                        binding.eCameraPlayError.setVisibility(View.GONE);
                        this.onBackPressed();
                    },
                    v -> {
                        ABSharedUtil.setLong(getApplicationContext(), "MOBILE_TIPS", System.currentTimeMillis() / 1000);
                        binding.eCameraPlayError.setVisibility(View.GONE);
                        connectAndStart();
                    });
        } else {
            networkWifi();
        }
    }

    /**
     * Reconnects with no prompt; networkMobile also falls back to it inside its 30-day window.
     */
    private void networkWifi() {
        connectAndStart();
    }

    /**
     * The listener is created once and reused, and each call subscribes it to SocketManager again
     * before a command goes out. A reply with status 0 calls refreshDevice on the
     * IRefreshDeviceService found through ARouter, and any other status shows the reply's msg.
     * Both paths, malformed JSON and topic errors all end by dismissing the loading overlay.
     */
    private void registerSocketListener() {
        if (mOnWebSocketListener == null) {
            mOnWebSocketListener = new SocketManager.TopicListener() {
                @Override
                public void onTopicErrorListener() {
                    dismissCommandLoading();
                }

                @Override
                public void onTopicNextListener(String content) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        int status = jsonObject.getInt("status");
                        if (status == 0) {
                            ARouter.getInstance().navigation(IRefreshDeviceService.class).refreshDevice();
                        } else {
                            CustomToast.showToast(jsonObject.getString("msg"));
                        }
                        ABLogUtil.LOGI(TAG, content, false);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    dismissCommandLoading();
                }
            };
        }
        SocketManager.getInstance().subscribeListener(mOnWebSocketListener);
    }

    /**
     * Maps a setting id to one config key and turns the new boolean into that key's value. For
     * example id 2 with true gives {"night_mode":1}, id 3 gives anti_frequence 60 for true and 50
     * for false, and ids 7 and 8 both send push_all_switch with true sent as 0. Unknown ids return
     * before the overlay appears.
     */
    private void sendWebSocketCommand(int id, boolean status) {
        Map<String, Object> map = new HashMap<>();
        if (id == 1) {
            map.put("video_flip", status ? 1 : 0);
        } else if (id == 2) {
            map.put("night_mode", status ? 1 : 0);
        } else if (id == 3) {
            map.put("anti_frequence", status ? 60 : 50);
        } else if (id == 4) {
            map.put("led_cfg", status ? 1 : 0);
        } else if (id == 7) {
            map.put("push_all_switch", status ? 0 : 1);
        } else if (id == 8) {
            map.put("push_all_switch", status ? 0 : 1);
        } else if (id == 9) {
            map.put("pir_setting", status ? 1 : 0);
        } else if (id == 16) {
            map.put("push_low_battery_switch", status ? 1 : 0);
        } else if (id == 17) {
            map.put("push_button_switch", status ? 60 : 50);
        } else if (id == 18) {
            map.put("resolution", status ? 0 : 1);
        } else if (id == 19) {
            map.put("sw_rg", status ? 1 : 0);
        } else if (id == 20) {
            map.put("record_type", status ? 1 : 0);
        } else {
            return;
        }
        // The command goes out on io with a fresh command token, and its subscription is kept in
        // mDisposable so dismissCommandLoading can cancel it; success, failure and exceptions
        // while building or sending all dismiss the overlay.
        try {
            showCommandLoading();
            Gson gson = new Gson();
            final String message = gson.toJson(map);
            mDisposable = SocketManager.getInstance().sendDeviceCommand(mDeviceToken, ABCommandWrapper.getInstance().obtainCommandToken(), message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> dismissCommandLoading(), throwable -> {
                        ABLogUtil.LOGE(TAG, "命令发送失败" + throwable, false, true);
                        dismissCommandLoading();
                    });
        } catch (Exception e2) {
            e2.printStackTrace();
            dismissCommandLoading();
            ABLogUtil.LOGE(TAG, " JSONException " + e2.getMessage() + "      " + map.size(), false, true);
        }
    }

    /* 是否隐藏操作菜单 */
    private void setControllerVisibility(boolean status) {
        // true hides the on-screen controls, and false shows them and re-arms the five-second
        // auto-hide through toggleController(true). The menu button becomes INVISIBLE rather than
        // GONE, and shared users never get it back.
        if (!status) {
            binding.clMainPlayKbs.setVisibility(View.VISIBLE);
            binding.clMainBattery.setVisibility(View.VISIBLE);
            binding.ivCameraPlayClose.setVisibility(View.VISIBLE);
            binding.ivCameraPlayRecord.setVisibility(View.VISIBLE);
            binding.tvCameraPlayRecord.setVisibility(View.VISIBLE);
            binding.ivCameraPlaySnap.setVisibility(View.VISIBLE);
            binding.tvCameraPlaySnap.setVisibility(View.VISIBLE);
            binding.ivCameraPlayIntercom.setVisibility(View.VISIBLE);
            binding.tvCameraPlayIntercom.setVisibility(View.VISIBLE);
            binding.ivCameraFullMute.setVisibility(View.VISIBLE);
            binding.ivFlip.setVisibility(View.VISIBLE);
            binding.ivDefinition.setVisibility(View.VISIBLE);
            if (!mIsShare) {   //分享用户不显示设置
                binding.ivCameraPlayMenu.setVisibility(View.VISIBLE);
            }
            toggleController(true);
        } else {
            binding.clMainPlayKbs.setVisibility(View.GONE);
            binding.clMainBattery.setVisibility(View.GONE);
            binding.ivCameraPlayClose.setVisibility(View.GONE);
            binding.ivCameraPlayRecord.setVisibility(View.GONE);
            binding.tvCameraPlayRecord.setVisibility(View.GONE);
            binding.ivCameraPlaySnap.setVisibility(View.GONE);
            binding.tvCameraPlaySnap.setVisibility(View.GONE);
            binding.ivCameraPlayIntercom.setVisibility(View.GONE);
            binding.tvCameraPlayIntercom.setVisibility(View.GONE);
            binding.ivCameraPlayMenu.setVisibility(View.INVISIBLE);
            binding.ivCameraFullMute.setVisibility(View.GONE);
            binding.ivFlip.setVisibility(View.GONE);
            binding.ivDefinition.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the command overlay and starts its loading animation if it is not already running;
     * dismissCommandLoading undoes both.
     */
    final void showCommandLoading() {
        binding.clCameraLoading.setVisibility(View.VISIBLE);
        GifDrawable gifDrawable = ((GifDrawable) binding.ivLoading.getDrawable());
        if (!gifDrawable.isRunning()) {
            gifDrawable.start();
        }
    }

    /**
     * Buy prompt for the fence feature: confirming passes buyType on to jumpToBuy, and cancelling
     * only logs.
     */
    private void showCommonDialog(int buyType) {
        ABFenceDialog mFenceDialog = new ABFenceDialog(getResources().getString(R.string.fullscreen_fence_dialog_title), getResources().getString
                (R.string.fullscreen_fence_dialog_content), 0);
        mFenceDialog.setType(2);
        mFenceDialog.setCallback(new DialogActionListener() {
            @Override
            public void onCancel() {
                ABLogUtil.LOGI("showCommonDialog", "onCancel", false);
            }

            @Override
            public void onSure() {
                ABLogUtil.LOGI("showCommonDialog", "onSure", false);
                jumpToBuy(buyType);
            }
        });
        mFenceDialog.setCancelText(getResources().getString(R.string.dialog_fragment_cancel));
        mFenceDialog.setCancelTextColor(Color.parseColor("#666666"));
        mFenceDialog.setCancelBackground(getResources().getDrawable(R.drawable.common_btn_bg_gray));
        mFenceDialog.setSureText(getResources().getString(R.string.dialog_fragment_buy));
        mFenceDialog.setSureTextColor(Color.parseColor("#FFFFFF"));
        mFenceDialog.setSureBackground(getResources().getDrawable(R.drawable.common_btn_bg_orange_colar));
        mFenceDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Stops the local recording and keeps the file only if the timer shows at least five seconds;
     * e.g. "00:00:03" splits into 0, 0, 3, so the file is deleted with a too-short toast, while
     * "00:00:07" keeps it. The timer text has to be H:M:S with three numeric parts. After a result
     * the overlay is dismissed, auto-hide is re-armed and savePath is cleared.
     */
    private void stopLocalRec() {
        mPlayerController.stopLocalRec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d1) {
                        ABLogUtil.LOGI(TAG, "stopLocalRec onSubscribe ", false);
                        showCommandLoading();
                    }

                    @Override
                    public void onNext(@NonNull Integer code) {
                        ABLogUtil.LOGI(TAG, "stopLocalRec onNext code : " + code + "    path   : " + savePath, false);
                        // A non-zero code leaves the record button and timer as they were, yet
                        // savePath is still cleared below.
                        if (code == 0) {
                            String[] timeArrayS = (binding.cCameraRecordTimer.getText().toString().trim()).split(":");
                            ABLogUtil.LOGI(TAG, "stopLocalRec cCameraRecordTimer : " + binding.cCameraRecordTimer.getText().toString(), false);
                            int hour = Integer.parseInt(timeArrayS[0]);
                            int min = Integer.parseInt(timeArrayS[1]);
                            int sec = Integer.parseInt(timeArrayS[2]);
                            if (hour == 0 && min == 0 && sec < 5) {
                                CustomToast.Builder builder = new CustomToast.Builder(getApplicationContext());
                                builder.setMessage(getString(R.string.record_duration_too_short));
                                builder.show();
                                File file = new File(savePath);
                                file.delete();
                            } else {
                                CustomToast.showToastResource(R.string.record_saved);
                            }
                            binding.ivCameraPlayRecord.setImageResource(R.drawable.ic_device_record_off);
                            binding.tvCameraPlayRecord.setText(R.string.live_record);
                            binding.cCameraRecordTimer.stop();
                            binding.gCameraRecord.setVisibility(View.GONE);
                        }
                        dismissCommandLoading();
                        toggleController(true);
                        // The album scan uses the path before the next line clears it.
                        ABAlbumNotifyUtil.sendSystemAlbumScanFile(savePath);
                        savePath = "";
                    }

                    @Override
                    public void onError(@NonNull Throwable e1) {
                        ABLogUtil.LOGE(TAG, "stopLocalRec onError errCode : " + e1.getMessage(), false, false);
                        dismissCommandLoading();
                        toggleController(true);
                        savePath = "";
                    }

                    @Override
                    public void onComplete() {
                        ABLogUtil.LOGI(TAG, "stopLocalRec onComplete ", false);
                    }
                });
    }

    /**
     * true arms auto-hide: if the controls are visible and neither recording nor intercom is
     * running, they are hidden after 5000 ms. The same checks run again when the delay ends, since
     * either may have started in the meantime. false shows the controls at once. Each call with
     * true posts its own delayed check.
     */
    private void toggleController(boolean mControllerState) {
        if (mControllerState) {
            if (binding.ivCameraPlayClose.getVisibility() != View.GONE) {
                if (!mPlayerController.isLocalRecStart() && !mPlayerController.isIntercomStart()) {
                    mHandler.postDelayed(() -> {
                        if (binding.ivCameraPlayClose.getVisibility() != View.GONE && !mPlayerController.isLocalRecStart() &&
                                !mPlayerController.isIntercomStart()) {
                            // The snapshot thumbnail is hidden together with the controls.
                            binding.llSnapSmall.setVisibility(View.GONE);
                            setControllerVisibility(true);
                        }
                    }, 5000);
                }
            }
        } else {
            setControllerVisibility(false);
        }
    }

    /**
     * key is the battery percentage as text; e.g. "80" gives power 80 and a gauge level of 0.8.
     * Statuses 1 to 5 update the gauge, where 5 hides the percentage text and the others show
     * "80%" if the battery area is visible; any other status changes nothing. An empty or
     * non-numeric key leaves power at 0.
     */
    private void updateBattery(int status, String key) {
        ABLogUtil.LOGI(TAG, "updateBattery  : " + key + "    usbStatus " + status, false);
        float power = 0;
        try {
            if (key != null && !TextUtils.isEmpty(key)) {
                power = Integer.parseInt(key);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        switch (status) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Only INVISIBLE is turned into VISIBLE; a battery area made GONE by hidden
                // controls stays GONE.
                if (binding.clMainBattery.getVisibility() == View.INVISIBLE) {
                    binding.clMainBattery.setVisibility(View.VISIBLE);
                }
                if (status == 5) {
                    binding.tvCameraPlayResolution.setVisibility(View.GONE);
                } else {
                    if (binding.clMainBattery.getVisibility() == View.VISIBLE) {
                        binding.tvCameraPlayResolution.setVisibility(View.VISIBLE);
                        binding.tvCameraPlayResolution.setText(key + "%");
                    }
                }
                binding.abMainBattery.setFullScreen(true);
                binding.abMainBattery.setBatteryStatus(status);
                binding.abMainBattery.setPower(power / 100);
                break;
            default:
                break;
        }
    }

    /**
     * A null or "0" value leaves the icon as it is. Otherwise the value is divided by 100, e.g.
     * "-5500" gives -55, and the level from ABUtil.calculateSignalLwcwl picks icons 4 to 1, with
     * any other level using icon 1. A value that does not parse stays 0 and is still shown.
     */
    private void updateWifiSignal(String value) {
        if (value != null && !value.equals("0")) {
            int wifi_rssi = 0;
            try {
                wifi_rssi = Integer.parseInt(value) / 100;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // -100000 and any positive result hide the icon instead.
            if (wifi_rssi != -100000 && wifi_rssi <= 0) {
                binding.ivCameraPlayWifiStatus.setVisibility(View.VISIBLE);
                int level = ABUtil.calculateSignalLwcwl(wifi_rssi, 4);
                ABLogUtil.LOGI(TAG, "rssi : " + wifi_rssi + " , level : " + level, false);
                switch (level) {
                    case 4:
                        binding.ivCameraPlayWifiStatus.setImageResource(R.drawable.ic_signal_wifi_4);
                        break;
                    case 3:
                        binding.ivCameraPlayWifiStatus.setImageResource(R.drawable.ic_signal_wifi_3);
                        break;
                    case 2:
                        binding.ivCameraPlayWifiStatus.setImageResource(R.drawable.ic_signal_wifi_2);
                        break;
                    case 1:
                        binding.ivCameraPlayWifiStatus.setImageResource(R.drawable.ic_signal_wifi_1);
                        break;
                    default:
                        binding.ivCameraPlayWifiStatus.setImageResource(R.drawable.ic_signal_wifi_1);
                        break;
                }
            } else {
                binding.ivCameraPlayWifiStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Connects the controller and starts live play, and ends either in playback or in an error
     * view. With connect status 0, 1 or 3 the controller is disposed and disconnected before it
     * connects again; any other status connects directly. A connect result of 0 attaches the
     * surface (unless already live) and starts live play; any other result becomes an Error whose
     * message is the code, which onError parses back.
     */
    public void connectAndStart() {
        Observable<Integer> mLiveBaseObservable;
        if (mPlayerController.getConnectStatus() == 1) {
            ABLogUtil.LOGI(TAG, "connectAndStart into 1 ", false);
            mPlayerController.dispose();
            //这里一定要先断开连接才能在连上
            mLiveBaseObservable = mPlayerController.disconnect()
                    .observeOn(Schedulers.io())
                    .flatMap(integer -> mPlayerController.connect());
        } else if (mPlayerController.getConnectStatus() == 0 ||
                mPlayerController.getConnectStatus() == 3) {
            mPlayerController.dispose();
            mLiveBaseObservable = mPlayerController.disconnect()
                    .observeOn(Schedulers.io())
                    .flatMap(integer -> mPlayerController.connect());
        } else {
            ABLogUtil.LOGI(TAG, "connectAndStart into 2 ", false);
            mLiveBaseObservable = mPlayerController.connect().observeOn(Schedulers.io());
        }
        mLiveBaseObservable
                .flatMap((Function<Integer, ObservableSource<Integer>>) integer -> {
                    // Example: connect returns -17, so the stream fails with message "-17" and
                    // onError shows the p2p_max_session dialog.
                    if (integer == 0) {
                        if (!mPlayerController.isLiveStart()) {
                            binding.vpCameraPlayFullPlayer.setJNISurface();
                        }
                        return mPlayerController.startLivePlay();
                    } else {
                        return Observable.error(new Error(String.valueOf(integer)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    // Runs when the chain is subscribed. It subscribes the event listener again,
                    // since the network listener removes it. If not yet live, it shows the loading
                    // view; if already live, it shows the battery and resolution text, clears
                    // mFirstLoad, shows a running intercom and reattaches the surface.
                    @Override
                    public void onSubscribe(@NonNull Disposable d1) {
                        ABPlayer.subscribeListener(mOnEventCallBackListener);
                        if (!mPlayerController.isLiveStart()) {
                            binding.eCameraPlayError.showLoading(R.drawable.loading_circle_black, R.string.loading);
                        } else {
                            binding.clMainBattery.setVisibility(View.VISIBLE);
                            binding.tvCameraPlayResolution.setVisibility(View.VISIBLE);
                            mFirstLoad = false;
                            if (mPlayerController.isIntercomStart()) {
                                binding.ivCameraPlayIntercom.setImageResource(R.drawable.ic_device_voice_on);
                                dismissCommandLoading();
                            }
                            binding.vpCameraPlayFullPlayer.setJNISurface();
                        }
                        ABLogUtil.LOGI(TAG, "connect onSubscribe ", false);
                    }

                    @Override
                    public void onNext(@NonNull Integer code) {
                        ABLogUtil.LOGI(TAG, "connect onNext code : " + code, false);
                        // A successful start re-arms the controls' auto-hide.
                        toggleController(true);
                    }

                    // Disconnects first in every branch, then picks the UI by code. -53 and -17
                    // show a dialog whose confirm leaves the screen, -3 and -6 show a timeout view
                    // with back and refresh buttons, any other number shows the network error, and
                    // a message that is not a number goes straight to the network error.
                    @Override
                    public void onError(@NonNull Throwable e1) {
                        try {
                            int errCode = Integer.parseInt(e1.getMessage());
                            mPlayerController.disconnect()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> {
                                        if (errCode == -53) {
                                            ABTipsDialog.Builder builder = new ABTipsDialog.Builder();
                                            builder.setMessage(getString(R.string.p2p_other_play_record));
                                            builder.setOnConfirm(() -> {
                                                onBackPressed();
                                                return null;
                                            });
                                            builder.build(R.drawable.bg_theme_stroke, R.color.setting_line_press_color,
                                                    R.drawable.bg_tips_confirm).show(getSupportFragmentManager(), TAG);
                                        } else if (errCode == -17) {
                                            ABTipsDialog.Builder builder = new ABTipsDialog.Builder();
                                            builder.setMessage(getString(R.string.p2p_max_session));
                                            builder.setOnConfirm(() -> {
                                                onBackPressed();
                                                return null;
                                            });
                                            builder.build(R.drawable.bg_theme_stroke, R.color.setting_line_press_color,
                                                    R.drawable.bg_tips_confirm).show(getSupportFragmentManager(), TAG);
                                        } else if (errCode == -3 || errCode == -6) {
                                            binding.eCameraPlayError.showErrorTips(R.string.p2p_time_out, R.string.cancel, R.string.refresh, true, false);
                                            binding.eCameraPlayError.setBtnClickListener(true, v -> onBackPressed(),
                                                    v -> {
                                                        binding.eCameraPlayError.showLoading(R.drawable.loading_circle_black, R.string.loading);
                                                        connectAndStart();
                                                    },
                                                    null);
                                        } else {
                                            networkError();
                                        }
                                    });
                        } catch (Exception e) {
                            mPlayerController.disconnect()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> networkError());
                        }
                        ABLogUtil.LOGE(TAG, "connect onError errCode : " + e1.getMessage(), false, true);
                    }

                    @Override
                    public void onComplete() {
                        ABLogUtil.LOGI(TAG, "connect onComplete ", false);
                    }
                });
    }

    /**
     * Removes this activity from slot 2 of ABActivityUtil, which onCreate filled, and clears
     * pending handler callbacks; when slot 0 holds nothing, MainActivity is started in a new task.
     */
    @Override
    public void finish() {
        super.finish();
        ABActivityUtil.getInstance().removeActivitySpare(2);
        mHandler.removeCallbacksAndMessages(null);
        ABLogUtil.LOGI(TAG, "finish", false);
        if (ABActivityUtil.getInstance().getActivitySpare(0) == null) {
            Intent intent = new Intent(Utils.getApp().getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public int initContextLayout() {
        return R.layout.main_activity_camera_play;
    }

    @Override
    public PlayViewModel initViewModel() {
        return ViewModelProviders.of(this).get(PlayViewModel.class);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Opens /album/CloudH5NativeProductActivity for this device token with request code 3000;
     * needBuyType 1 sends IS_NEW_DEVICE "1" and any other value sends "3".
     */
    public void jumpToBuy(int needBuyType) {
        if (needBuyType == 1) {
            ARouter.getInstance().build("/album/CloudH5NativeProductActivity").withString("IS_NEW_DEVICE", String.valueOf(1))
                    .withString("PAY_AUID", mDeviceToken)
                    .navigation(this, 3000);
        } else {
            ARouter.getInstance().build("/album/CloudH5NativeProductActivity").withString("IS_NEW_DEVICE",
                    String.valueOf(3))
                    .withString("PAY_AUID", mDeviceToken)
                    .navigation(this, 3000);
        }
    }

    /**
     * Marks the screen as finishing for onStop and returns result 111 with the mute flag, saved
     * volume, recording path and timer base and format. The mute, path and timer keys are the ones
     * onCreate reads, so a later launch can continue the same recording display.
     */
    @Override
    public void onBackPressed() {
        mIsFinish = true;
        Intent intent = new Intent();
        intent.putExtra("index_play_mute", mIsMute);
        intent.putExtra("index_play_cur_volume", mRingerVolume);
        intent.putExtra("index_play_record_path", savePath);
        intent.putExtra("index_play_record_base", binding.cCameraRecordTimer.getBase());
        intent.putExtra("INDEX_PLAY_RECORD_TIME", binding.cCameraRecordTimer.getFormat());
        this.setResult(111, intent);
        super.onBackPressed();
    }

    /**
     * AutoSize design size of 414 dp; because isBaseOnWidth returns false, it is applied to the
     * screen height.
     */
    @Override
    public float getSizeInDp() {
        return 414;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Dispatches by view id. Mute zeroes STREAM_MUSIC and unmute restores it; record and intercom
     * start or stop after a permission check; snapshot saves the frame and briefly shows a
     * thumbnail. The menu and backdrop open and close the settings panel, and each quick button
     * sends the opposite of its current selection.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_camera_play_close) {
            onBackPressed();
        } else if (viewId == R.id.iv_camera_full_mute) {
            this.mIsMute = !this.mIsMute;
            ABLogUtil.LOGE(TAG, "mute  " + this.mIsMute, false, false);
            if (mIsMute) {
                // The volume is saved before it is set to 0 so that unmute and onStop can restore
                // it.
                this.mRingerVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                binding.ivCameraFullMute.setImageResource(R.drawable.ic_mute_off);
            } else {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                binding.ivCameraFullMute.setImageResource(R.drawable.ic_mute_on);
            }
        } else if (viewId == R.id.iv_camera_play_record) {
            if (mPlayerController.isLocalRecStart()) {
                stopLocalRec();
            } else {
                // The path is chosen before the permission result, so the log and
                // RecordStartObserver get the same path.
                final String recordPath = ABFileUtil.obtainVideoPath(ABUserWrapper.getInstance().getUserId(), mDID, getString(R.string.toco_app_name));
                ABLogUtil.LOGI(TAG, "startLocalRec  path " + recordPath, false);
                mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                mPlayerController.startLocalRec(recordPath)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new RecordStartObserver(this, recordPath));
                            } else {
                                CustomToast.showToastResource(R.string.permission_request_denied);
                            }
                        }, throwable -> CustomToast.showToastResource(R.string.permission_request_denied));
            }
        } else if (viewId == R.id.iv_camera_play_intercom) {
            if (mPlayerController.isIntercomStart()) {
                mPlayerController.stopIntercom()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d1) {
                                ABLogUtil.LOGI(TAG, "stopIntercom onSubscribe ", false);
                                showCommandLoading();
                            }

                            @Override
                            public void onNext(@NonNull Integer code) {
                                ABLogUtil.LOGI(TAG, "stopIntercom onNext code : " + code, false);
                                if (code == 0) {
                                    binding.ivCameraPlayIntercom.setImageResource(R.drawable.ic_device_voice_off);
                                }
                                dismissCommandLoading();
                                toggleController(true);
                            }

                            @Override
                            public void onError(@NonNull Throwable e1) {
                                ABLogUtil.LOGE(TAG, "stopIntercom onError errCode : " + e1.getMessage(), false, true);
                                binding.ivCameraPlayIntercom.setImageResource(R.drawable.ic_device_voice_off);
                                dismissCommandLoading();
                                toggleController(true);
                            }

                            @Override
                            public void onComplete() {
                                ABLogUtil.LOGI(TAG, "stopIntercom onComplete ", false);
                            }
                        });
            } else {
                // Set before the request so the onResume that follows the permission dialog skips
                // connectAndStart.
                mIsRequestPermissionRecordAudio = true;
                mRxPermissions.request(Manifest.permission.RECORD_AUDIO).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            mIsRequestPermissionRecordAudio = false;
                            if (aBoolean) {
                                // Unless the connect status is 2, a granted permission does
                                // nothing further.
                                if (mPlayerController.getConnectStatus() == 2) {
                                    mPlayerController.startIntercom()
                                            .observeOn(Schedulers.io())
                                            .subscribe(new IntercomStartObserver(this));
                                }
                            } else {
                                mIsRequestPermissionRecordAudio = false;
                                CustomToast.Builder builder = new CustomToast.Builder(getApplicationContext());
                                builder.setMessage(getString(R.string.intercom_permission_denied));
                                builder.show();
                            }
                        });
            }
        } else if (viewId == R.id.iv_camera_play_snap) {
            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            // The bitmap is taken from the TextureView on the main thread; saving
                            // runs on io and is bound to this activity's lifecycle through RxLife,
                            // and the thumbnail appears at once without waiting for the save.
                            Bitmap bitmap = binding.vpCameraPlayFullPlayer.getTextureView().getBitmap();
                            ABFileUtil.saveSnap(bitmap,
                                    ABUserWrapper.getInstance().getUserId(),
                                    mPlayerController.getDID(),
                                    ABTimeUtil.obtainDefaultTime(),
                                    mPlayerController.getVideoWidth(),
                                    mPlayerController.getVideoHeight(),
                                    getString(R.string.toco_app_name))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .as(RxLife.<String>as(this))
                                    .subscribe(snapPath -> {
                                    }, throwable -> {
                                        ABLogUtil.LOGE(TAG, " error : " + throwable.getMessage(), false, true);
                                    });
                            binding.ivSnapSmallImg.setImageBitmap(bitmap);
                            // The thumbnail stays for one second; a snapshot taken while it is
                            // showing only replaces the image and posts no new timer.
                            if (binding.llSnapSmall.getVisibility() == View.GONE) {
                                binding.llSnapSmall.setVisibility(View.VISIBLE);
                                mHandler.postDelayed(() -> {
                                    binding.llSnapSmall.setVisibility(View.GONE);
                                }, 1000);
                            }
                        } else {
                            CustomToast.showToastResource(R.string.permission_request_denied);
                        }
                    }, throwable -> CustomToast.showToastResource(R.string.permission_request_denied));
        } else if (viewId == R.id.iv_camera_play_menu) {
            if (mIsShare) {
                //设置菜单为分享用户不显示
                return;
            }
            binding.clMenuControl.setVisibility(View.VISIBLE);
            binding.clSettingBg.setVisibility(View.VISIBLE);
            ABLogUtil.LOGI(TAG, "vpCameraPlayFullPlayer.width : " + binding.vpCameraPlayFullPlayer.getMeasuredWidth()
                    + " , vpCameraPlayFullPlayer.height : " + binding.vpCameraPlayFullPlayer.getMeasuredHeight(), false);
        } else if (viewId == R.id.cl_setting_bg) {
            binding.clMenuControl.setVisibility(View.GONE);
            binding.clMenuControl.reset();
            binding.clSettingBg.setVisibility(View.GONE);
        } else if (viewId == R.id.iv_all_color) {
            // The button's selection is not changed here; it follows the device record when the
            // observer in loadSettingItem receives a new value.
            registerSocketListener();
            sendWebSocketCommand(2, !binding.ivAllColor.isSelected());
        } else if (viewId == R.id.iv_all_fence) {
            // mCloudValue -1 (config unreadable) opens buy type 1, any value other than 1 opens
            // buy type 2, and only 1 sends the fence toggle (id 19).
            if (mCloudValue == -1) {
                showCommonDialog(1);
            } else if (mCloudValue != 1) {
                showCommonDialog(2);
            } else {
                registerSocketListener();
                sendWebSocketCommand(19, !binding.ivAllFence.isSelected());
            }
        } else if (viewId == R.id.iv_all_move) {
            registerSocketListener();
            sendWebSocketCommand(9, !binding.ivAllMove.isSelected());
        } else if (viewId == R.id.iv_all_long) {
            registerSocketListener();
            sendWebSocketCommand(20, !binding.ivAllLong.isSelected());
        } else if (viewId == R.id.iv_definition) {
            registerSocketListener();
            sendWebSocketCommand(18, !binding.ivDefinition.isSelected());
        } else if (viewId == R.id.iv_flip) {
            registerSocketListener();
            sendWebSocketCommand(1, !binding.ivFlip.isSelected());
        }
    }

    /**
     * Order matters here: the device ids are read first, the web socket is connected if no client
     * exists, initWidget creates mPlayerController, and only then does the network branch connect.
     * Values come from savedInstanceState after recreation, otherwise from the intent, whose
     * extras must be present.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ABLogUtil.LOGI(TAG, "Camera Activity Start !   " + ScreenUtils.getScreenHeight() + "  ,  " + ScreenUtils.getScreenWidth(), false);
        mFirstLoad = true;
        ABUIUtil.setFullScreen(true, this);
        // On Android P and later the layout extends into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp =
                    getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (savedInstanceState != null) {
            mDID = savedInstanceState.getString("index_play_did");
            mDeviceToken = savedInstanceState.getString("index_play_devicetoken");
            mIsMute = savedInstanceState.getBoolean("index_play_mute");
            mRingerVolume = savedInstanceState.getInt("index_play_mute_volume");
            mIsJumpFromMain = savedInstanceState.getBoolean("INDEX_PLAY_JUMP_FROM_MAIN", false);
        } else {
            mDeviceToken = getIntent().getExtras().getString("index_play_devicetoken");
            mDID = getIntent().getExtras().getString("index_play_did");
            mIsMute = getIntent().getExtras().getBoolean("index_play_mute");
            mRingerVolume = getIntent().getExtras().getInt("index_play_mute_volume");
            mIsJumpFromMain = getIntent().getExtras().getBoolean("INDEX_PLAY_JUMP_FROM_MAIN");
        }
        try {
            // Connects only when both tokens are non-empty; any exception here is caught so the
            // screen still opens.
            if (SocketManager.getInstance().isClientNull()) {
                String mWebABToken = ABTokenWrapper.getInstance().getWebABToken();
                String mUserToken = ABUserWrapper.getInstance().getUserToken();
                if (!mWebABToken.equals("") && !mUserToken.equals("")) {
                    SocketManager.getInstance().connect(AppConfig.WEBSOCKET_URL, mWebABToken, mUserToken);
                }

            }
        } catch (Exception e2) {
            e2.getMessage();
        }
        initWidget();
        final int networkType = ABNetworkUtil.getNetWorkType(getApplicationContext());
        // Type 3 connects directly, type 4 skips the mobile prompt when the controller is already
        // at status 2 or 1, and any other type shows the network error.
        if (networkType == 3) {
            networkWifi();
        } else if (networkType == 4) {
            if (mPlayerController.getConnectStatus() == 2 ||
                    mPlayerController.getConnectStatus() == 1) {
                networkWifi();
            } else {
                networkMobile();
            }
        } else {
            networkError();
        }
        initClickListener();

        initSettingMenu();
        initDynamicInfo();
        ABGlideUtil.loadGif(binding.ivLoading, R.drawable.ic_loading);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // A muted state passed in is applied at once, and the mRingerVolume read above is what
        // unmute restores.
        if (mIsMute) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            binding.ivCameraFullMute.setImageResource(R.drawable.ic_mute_off);
        }

        // When a recording is still running from the previous screen, its path, timer base and
        // format come from the intent extras and the timer restarts from that base, so the elapsed
        // time carries on.
        if (mPlayerController.isLiveStart() && mPlayerController.isLocalRecStart()) {
            savePath = getIntent().getExtras().getString("index_play_record_path");
            binding.ivCameraPlayRecord.setImageResource(R.drawable.ic_record_ing);
            binding.tvCameraPlayRecord.setText(R.string.live_record_ing);
            binding.gCameraRecord.setVisibility(View.VISIBLE);
            try {
                binding.cCameraRecordTimer.setBase(getIntent().getExtras().getLong("index_play_record_base"));
                binding.cCameraRecordTimer.setFormat(getIntent().getExtras().getString("INDEX_PLAY_RECORD_TIME"));
                binding.cCameraRecordTimer.start();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Registered after the first connection attempt and removed in onDestroy.
        ABNetworkStatusReceiver.subscribeListener(mOnNetworkListener);
        ABActivityUtil.getInstance().addActivitySpare(2, this);
    }

    /**
     * Removes each listener this screen registered and drops pending handler callbacks, so none of
     * them runs against the destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ABNetworkStatusReceiver.unSubscribeListener(mOnNetworkListener);
        mHandler.removeCallbacksAndMessages(null);
        if (mOnWebSocketListener != null) {
            SocketManager.getInstance().unSubscribeListener(mOnWebSocketListener);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ABPlayer.unSubscribeListener(mOnEventCallBackListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reconnects on each resume except the first (onCreate already connected) and the one right
     * after the microphone permission dialog; both flags are reset afterwards.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ABLogUtil.LOGI(TAG, "onResume", false);
        if (!mIsFristEnter && !mIsRequestPermissionRecordAudio) {
            connectAndStart();
        }
        mIsFristEnter = false;
        mIsRequestPermissionRecordAudio = false;
    }

    /**
     * Saves the DID as the controller reports it, together with the token, mute state, volume and
     * origin flag, under the keys onCreate reads after recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("index_play_did", mPlayerController.getDID());
        outState.putString("index_play_devicetoken", mDeviceToken);
        outState.putBoolean("index_play_mute", mIsMute);
        outState.putInt("index_play_mute_volume", mRingerVolume);
        outState.putBoolean("INDEX_PLAY_JUMP_FROM_MAIN", mIsJumpFromMain);
    }

    /**
     * Resets the record and intercom UI if they are active. Unless the screen came from the main
     * screen and is finishing, it disposes the controller, takes a video snapshot, disconnects,
     * deletes a recording under five seconds and puts back a muted volume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Cleared here too, so a stop during the permission flow does not block the reconnect on
        // the next resume.
        mIsRequestPermissionRecordAudio = false;
        ABLogUtil.LOGI(TAG, "onStop", false);
        if (mPlayerController.isLocalRecStart()) {
            binding.ivCameraPlayRecord.setImageResource(R.drawable.ic_device_record);
            binding.tvCameraPlayRecord.setText(R.string.live_record);
            binding.cCameraRecordTimer.stop();
            binding.gCameraRecord.setVisibility(View.GONE);
        }
        if (mPlayerController.isIntercomStart()) {
            binding.ivCameraPlayIntercom.setImageResource(R.drawable.ic_device_voice_off);
        }
        // The timer text is split now and the parts are used later in the disconnect callback;
        // e.g. "00:00:04" with a non-empty savePath deletes that file.
        String[] timeArrayS = (binding.cCameraRecordTimer.getText().toString().trim()).split(":");
        // Skipped only when both mIsJumpFromMain and mIsFinish are true.
        if (!mIsJumpFromMain || !mIsFinish) {
            mPlayerController.dispose();
            // The disconnect starts only after snapVideoImage emits, and RxLife ties its callback
            // to this activity's lifecycle.
            mPlayerController.snapVideoImage()
                    .subscribe(video -> mPlayerController.disconnect(false)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(RxLife.<Integer>as(this))
                            .subscribe(integer -> {
                                if (!savePath.equals("")) {
                                    int hour = Integer.parseInt(timeArrayS[0]);
                                    int min = Integer.parseInt(timeArrayS[1]);
                                    int sec = Integer.parseInt(timeArrayS[2]);
                                    if (hour == 0 && min == 0 && sec < 5) {
                                        File file = new File(savePath);
                                        file.delete();
                                        ABLogUtil.LOGI(TAG, "onStop delete savePath : " + savePath, false);
                                    }
                                }
                            }));
            // Puts the saved volume back when leaving so the system stream is not left at 0, and
            // resets the button and flag to unmuted.
            if (mIsMute) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                binding.ivCameraFullMute.setImageResource(R.drawable.ic_mute_on);
                mIsMute = false;
            }
        }
    }
}
