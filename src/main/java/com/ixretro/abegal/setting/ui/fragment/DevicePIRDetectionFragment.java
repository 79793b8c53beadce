/*
 * Shows and edits a device's PIR motion sensitivity as a seek bar with four levels, from 0 (off)
 * to 3 (high). The device LiveData is observed and its config is merged with the type defaults on
 * a worker thread. The resulting level becomes a bar position, and dragging maps the position back
 * to a level and updates the image and tip text. On release the bar snaps to the level's position,
 * and a one-key pir_setting command is sent with a loading dialog only when the level differs from
 * the one last loaded. A topic listener registered at startup refreshes the device on success and
 * moves the bar back to the loaded level when the reply has a non-zero status.
 */
package com.ixretro.abegal.setting.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ixretro.abegal.setting.R;
import com.ixretro.abegal.setting.databinding.SettingDevicePirDetectionBinding;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.common.service.IRefreshDeviceService;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.database.data.setting.ABDefaultBean;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.database.wrapper.ABCommandWrapper;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.socket.SocketManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePIRDetectionFragment extends LibBindingFragment<SettingDevicePirDetectionBinding, LibViewModel> {
    private static final String TAG = "DevicePIRDetectionFragm";
    String DEVICEID = "";

   // 0 - 关闭, 1 - 低灵敏度, 2-中灵敏度, 3-高灵敏度
    private String                DEVICETOKEN      = "";
    /**
     * DEVICETYPE chooses between doorbell and camera images; like DEVICETOKEN it stays empty until
     * the device has loaded.
     */
    private String                DEVICETYPE       = "";
    /**
     * STATUS is the level currently chosen on the bar and the value that sendWebSocketCommand
     * sends.
     */
    private int                   STATUS           = 0;
    /**
     * This is the snapped bar position (0, 33, 66 or 100) for STATUS, which onStopTrackingTouch
     * applies.
     */
    private int                   progress = 0;
    private ABLoadingDialog       mABLoadingDialog;
    private SocketManager.TopicListener mOnWebSocketListener;
    /**
     * This is the level last loaded from the device; it only changes in initDynamicSetting and is
     * what a failed command restores.
     */
    private int mCurrentItemStatus = 0;
    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.setting_device_pir_detection;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The key matches newInstance; without arguments DEVICEID stays empty.
            DEVICEID = getArguments().getString("SETTING_DEVICETOKEN","");
        }
        // initWidget runs first so the seek bar listener already exists when the loaded position
        // is applied, and that listener then updates the image, the text and STATUS.
        initWidget();
        initDynamicSetting();
    }

    private void initDynamicSetting() {
        // The observer runs with this fragment as lifecycle owner and runs again each time the
        // device LiveData emits a non-null bean.
        ABDeviceWrapper.getInstance().obtainDeviceByDeviceToken(DEVICEID).observe(DevicePIRDetectionFragment.this,bean -> {
            if (bean == null) return;

            int intValue;
            try {
                // Parsing runs on the calculator pool, and the observer waits on get() for the bar
                // position it returns.
                intValue = ABThreadPoolUtil.getCalculator().submit(() -> {
                    DEVICETOKEN = bean.getDevice().getDeveiceInfotoken();
                    DEVICETYPE = bean.getDevice().getDeviceType().getDeviceTypeToken();
                    String dev_conf = bean.getDevice().getDeviceMetadata().getDev_conf();
                    String default_cfg = bean.getDevice().getDeviceType().getMetadata().getDefault_cfg();

                    try {
                        ABDynamicConfBean.QuickSettingBean quickSettingBean = ABGsonUtil.gsonToBean(dev_conf, ABDynamicConfBean.QuickSettingBean.class);
                        ABDefaultBean aBDefaultBean = ABGsonUtil.gsonToBean(default_cfg, ABDefaultBean.class);

                        // -1 means: use the device type's default
                        STATUS = quickSettingBean.getPir_setting();
                        if (STATUS == -1) {
                            STATUS = aBDefaultBean.getPir_setting();
                        }

                        // Example: a device pir_setting of -1 with a type default of 2 gives
                        // STATUS 2, mCurrentItemStatus 2 and position 66; a level outside 0..3
                        // gives position 33 while STATUS keeps that value.
                        mCurrentItemStatus = STATUS;

                        // map the sensitivity level to the seek bar position
                        return mCurrentItemStatus != 0 ? (mCurrentItemStatus != 1 ? (mCurrentItemStatus != 2 ? (mCurrentItemStatus != 3 ? 33 : 100) : 66) : 33) : 0;
                    } catch (Exception e) {
                        ABLogUtil.LOGE(TAG, "ABDynamicConfBean Exception" + e.getMessage(), false,true);
                        STATUS = 0;
                        // On a parse failure STATUS becomes 0 but the bar gets 33, and
                        // mCurrentItemStatus keeps its previous value.
                        return 33;
                    }
                })
                        .get();
            } catch (Exception e) {
                e.printStackTrace();
                // If the task fails or the wait is interrupted, the bar falls back to 33.
                intValue = 33;
            }
            // The animated setProgress(int, boolean) overload exists only from API 24 onward.
            if (Build.VERSION.SDK_INT >= 24) {
                binding.acsDevicePirDistance.setProgress(intValue, true);
            } else {
                binding.acsDevicePirDistance.setProgress(intValue);
            }
        });
    }
    private void initWidget() {
        binding.acsDevicePirDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bands are 0–19 off, 20–49 low, 50–74 middle and 75–100 high; for example,
                // dragging to 58 gives STATUS 2 and a snap position of 66, and negative values
                // change nothing.
                if (progress < 0) {

                } else if (progress < 20) {
                    // 关闭
                    STATUS = 0;
                    DevicePIRDetectionFragment.this.progress = 0;
                    // The device type "abegal-d1" uses the doorbell images and every other type
                    // uses the camera images.
                    if (DEVICETYPE.equals("abegal-d1")) {
                        binding.ivDevicePir.setImageResource(R.drawable.ic_pir_doorbell_people_0);
                    } else {
                        binding.ivDevicePir.setImageResource(R.drawable.ic_pir_camera_people_0);
                    }
                    binding.tvDevicePirTips.setText(getString(R.string.setting_pir_sensitivity_close));
                } else if (progress < 50) {
                    //低灵敏度
                    STATUS = 1;
                    DevicePIRDetectionFragment.this.progress = 33;
                    if (DEVICETYPE.equals("abegal-d1")) {
                        binding.ivDevicePir.setImageResource(R.drawable.ic_pir_doorbell_people_1);
                    } else {
                        binding.ivDevicePir.setImageResource(R.drawable.ic_pir_camera_people_1);
                    }
                    binding.tvDevicePirTips.setText(getString(R.string.setting_pir_sensitivity_low));
                } else if (progress < 75) {
                    //中灵敏度
                    STATUS = 2;
                    DevicePIRDetectionFragment.this.progress = 66;
                    if (DEVICETYPE.equals("abegal-d1")) {
                        binding.ivDevicePir.setImageResource(R.drawable.ic_pir_doorbell_people_2);
                    } else {
                        binding.ivDevicePir.setImageResource(R.drawable.ic_pir_camera_people_2);
                    }
                    binding.tvDevicePirTips.setText(getString(R.string.setting_pir_sensitivity_middle));
                } else if (progress <= 100) {
                    //高灵敏度
                    STATUS = 3;
                    DevicePIRDetectionFragment.this.progress = 100;
                    if (DEVICETYPE.equals("abegal-d1")) {
                        binding.ivDevicePir.setImageResource(R.drawable.ic_pir_doorbell_people_3);
                    } else {
                        binding.ivDevicePir.setImageResource(R.drawable.ic_pir_camera_people_3);
                    }
                    binding.tvDevicePirTips.setText(getString(R.string.setting_pir_sensitivity_high));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ABLogUtil.LOGI(TAG, mCurrentItemStatus +"         " + STATUS,false);
                // This is the field, not a parameter, so a release at 58 moves the bar to 66.
                binding.acsDevicePirDistance.setProgress(progress);
                // Releasing on the level that is already loaded sends nothing.
                if (mCurrentItemStatus == STATUS) return;
                sendWebSocketCommand();
            }
        });
        mABLoadingDialog = new ABLoadingDialog(false);

        // The listener is registered once here, before any command can be sent.
        registerSocketListener();

    }

    public static DevicePIRDetectionFragment newInstance(String deviceToken) {
        Bundle args = new Bundle();
        args.putString("SETTING_DEVICETOKEN", deviceToken);
        DevicePIRDetectionFragment fragment = new DevicePIRDetectionFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private void registerSocketListener() {
        if (mOnWebSocketListener == null) {
            mOnWebSocketListener = new SocketManager.TopicListener() {
                @Override
                public void onTopicNextListener(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        int status = jsonObject.getInt("status");

                        // Only status 0 together with a reply that mentions pir_setting triggers a
                        // device reload.
                        if (status == 0 && data.contains("pir_setting")) {
                            ARouter.getInstance().navigation(IRefreshDeviceService.class).refreshDevice();
                        } else {
                            // A non-zero status moves the bar back to the loaded level (for
                            // example level 1 gives 33), posted so it runs on the seek bar's UI
                            // thread.
                            if (status != 0) {
                                int level = mCurrentItemStatus;
                                binding.acsDevicePirDistance.post(() -> binding.acsDevicePirDistance.setProgress(
                                        level == 0 ? 0 : (level == 2 ? 66 : (level == 3 ? 100 : 33))));
                            }
                            jsonObject.getString("msg");
                        }
                        ABLogUtil.LOGI(TAG, data,false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The dialog closes after every topic message, whether parsing succeeded or
                    // not.
                    dismiss();
                }
                @Override
                public void onTopicErrorListener() {
                    dismiss();
                }
            };
        }
        SocketManager.getInstance().subscribeListener(mOnWebSocketListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is non-null once initWidget has run, so this removes the instance
        // registered there.
        if (mOnWebSocketListener != null) {
            SocketManager.getInstance().unSubscribeListener(mOnWebSocketListener);
        }
    }

    /**
     * Shared by the command result and the topic listener; the later of the two calls finds
     * nothing left to dispose or close.
     */
    private void dismiss() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mABLoadingDialog != null && mABLoadingDialog.isAdded()) {
            mABLoadingDialog.dismiss();
        }
    }
    private void sendWebSocketCommand() {
        Map<String, Integer> paraMap = new HashMap<>();
        // Example: STATUS 3 produces {"pir_setting":3}.
        paraMap.put("pir_setting", STATUS);
        String data = new Gson().toJson(paraMap);
        if (mABLoadingDialog!= null && !mABLoadingDialog.isAdded()) {
            mABLoadingDialog.show(getChildFragmentManager(), DevicePIRDetectionFragment.class.getName());
        }
        // The command is addressed with DEVICETOKEN, which stays empty if the device never loaded;
        // its subscription is kept in mDisposable so dismiss can cancel it.
        mDisposable = SocketManager.getInstance().sendDeviceCommand(DEVICETOKEN,ABCommandWrapper.getInstance().obtainCommandToken(), data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(abResponseSocketBean -> dismiss(), throwable -> {
                    ABLogUtil.LOGE(TAG,"命令发送失败" + throwable,false,true);
                    dismiss();
                });

    }

}
