/*
 * Lets the user turn the device's record type switch on or off and pick a record duration of 0,
 * 15, 30 or 45 on a seek bar, sending each change to the device over SocketManager. The device
 * record is loaded off the main thread, and -1 values fall back to the type defaults. The results
 * set the switch, the duration group's visibility and the bar position. The fields progress and
 * STATUS are shared: the seek listener rewrites them on every move, and the release handler sends
 * STATUS. A loading dialog covers each command until the send result or the socket reply arrives.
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
import com.ixretro.abegal.setting.databinding.SettingDeviceRecordTimeBinding;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.common.service.IRefreshDeviceService;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.database.data.setting.ABDefaultBean;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.database.wrapper.ABCommandWrapper;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.socket.SocketManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRecordTimeFragment extends LibBindingFragment<SettingDeviceRecordTimeBinding, LibViewModel> {

    private static final String TAG = "DeviceRecordTimeFragmen";

    /**
     * Device lookup key from the "SETTING_DEVICETOKEN" argument; empty if no arguments were set.
     */
    String DEVICEID = "";
    private String DEVICETOKEN = "";
    /**
     * A record type of 1 means the switch is on and the duration controls are hidden. STATUS holds
     * the duration value to send, and progress holds its bar position (0, 33, 66 or 100).
     */
    private int mRecordType = 0;
    private int STATUS = 0;
    private int progress = 0;
    private ABLoadingDialog mABLoadingDialog;
    /**
     * Duration last loaded from the device; a release on the bar that lands on this same value
     * sends nothing. It changes only in the success path of initDynamicSetting.
     */
    private int mCurrentItemStatus = 0;

    public static DeviceRecordTimeFragment newInstance(String ID) {
        Bundle bundle = new Bundle();
        bundle.putString("SETTING_DEVICETOKEN", ID);
        DeviceRecordTimeFragment fragment = new DeviceRecordTimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.setting_device_record_time;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            DEVICEID = getArguments().getString("SETTING_DEVICETOKEN", "");
        }
        initView();
        initDynamicSetting();
    }

    /**
     * Loads dev_conf and default_cfg from the device record and resolves record_type and
     * record_duration, where -1 means use the default. The duration is then mapped to a bar
     * position: 0→0, 15→33, 30→66, 45→100, and any other value to 33. For example, a stored -1
     * with a default of 30 yields STATUS 30 and progress 66.
     */
    private void initDynamicSetting() {
        ABDeviceWrapper.getInstance().obtainDeviceByDeviceTokenObservable(DEVICEID)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).flatMap(deviceBean -> {
                    // Saved for sendWebSocketCommand, which addresses every command to it.
                    DEVICETOKEN = deviceBean.getDevice().getDeveiceInfotoken();
                    //获取设备命令动态配置
                    String dynamic = deviceBean.getDevice().getDeviceMetadata().getDev_conf();
                    //获取DefaultCfg默认配置
                    String metadata = deviceBean.getDevice().getDeviceType().getMetadata().getDefault_cfg();
                    try {
                        ABDynamicConfBean.QuickSettingBean abDynamicBean = ABGsonUtil.gsonToBean(dynamic, ABDynamicConfBean.QuickSettingBean.class);
                        ABDefaultBean defaultBean = ABGsonUtil.gsonToBean(metadata, ABDefaultBean.class);
                        STATUS = abDynamicBean.getRecord_duration();
                        mRecordType = abDynamicBean.getRecord_type();
                        mRecordType = mRecordType == -1 ? defaultBean.getRecord_type() : mRecordType;
                        STATUS = STATUS == -1 ? defaultBean.getRecord_duration() : STATUS;
                        ABLogUtil.LOGE(TAG, "STATUS" + STATUS + defaultBean.toString(), false, true);
                        mCurrentItemStatus = STATUS;
                        switch (STATUS) {
                            case 0:
                                progress = 0;
                                break;
                            case 15:
                                progress = 33;
                                break;
                            case 30:
                                progress = 66;
                                break;
                            case 45:
                                progress = 100;
                                break;
                            default:
                                progress = 33;
                                break;
                        }
                    } catch (Exception e) {
                        ABLogUtil.LOGE(TAG, "ABDynamicConfBean Exception" + e.getMessage(), false, true);
                        // On a parse failure STATUS becomes 15, but progress and mRecordType keep
                        // their earlier values, so the emitted position is whatever progress last
                        // held.
                        STATUS = 15;
                    }
                    return Observable.just(progress);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress_int -> {
                    ABLogUtil.LOGE(TAG, "initDynamicSetting  " + progress_int + "  mRecordType" + mRecordType, false, true);
                    // Runs on the main thread; the duration group is shown only when the record
                    // type is not 1.
                    binding.scDeviceRecordSwitch.setChecked(mRecordType == 1);
                    if (mRecordType == 1) {
                        binding.gDuration.setVisibility(View.GONE);
                    } else {
                        binding.gDuration.setVisibility(View.VISIBLE);
                    }
                    binding.gDuration.requestLayout();
                    // The animated setProgress overload exists only from API 24; older devices
                    // jump straight to the position. In both cases onProgressChanged fires and
                    // rewrites progress and STATUS from the new position.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.seRecordDuration.setProgress(progress_int, true);
                    } else {
                        binding.seRecordDuration.setProgress(progress_int);
                    }
                }, throwable -> ABLogUtil.LOGE(TAG, "initDynamicSetting Exception" + throwable, false, true));
    }

    private void initView() {
        mABLoadingDialog = new ABLoadingDialog(false);
        // By the time onClick runs the switch has already toggled, so isChecked is the new state,
        // sent as record_type "1" or "0".
        binding.scDeviceRecordSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWebSocketCommand(0, binding.scDeviceRecordSwitch.isChecked() ? "1" : "0");
            }
        });

        binding.seRecordDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress_int, boolean fromUser) {
                // Snaps the raw position into four bands: below 20 gives 0, 20-49 gives 15, 50-74
                // gives 30, and 75-100 gives 45; for example 60 sets progress 66 and STATUS 30.
                // fromUser is not checked, so programmatic setProgress calls also update these
                // fields.
                if (progress_int >= 0 && progress_int < 20) {
                    progress = 0;
                    STATUS = 0;
                } else if (progress_int >= 20 && progress_int < 50) {
                    progress = 33;
                    STATUS = 15;
                } else if (progress_int >= 50 && progress_int < 75) {
                    progress = 66;
                    STATUS = 30;
                } else if (progress_int >= 75 && progress_int <= 100) {
                    progress = 100;
                    STATUS = 45;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ABLogUtil.LOGI(TAG, mCurrentItemStatus + "         " + STATUS, false);
                // Moves the thumb to the band's position, then sends record_duration only if the
                // band differs from mCurrentItemStatus.
                binding.seRecordDuration.setProgress(progress);
                if (mCurrentItemStatus == STATUS)
                    return;
                sendWebSocketCommand(1, String.valueOf(STATUS));
            }
        });
        // Subscribed once when the view is set up and removed in onDestroy.
        registerSocketListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOnWebSocketListener != null)
            SocketManager.getInstance().unSubscribeListener(mOnWebSocketListener);
    }

    private SocketManager.TopicListener mOnWebSocketListener;

    private void registerSocketListener() {
        if (mOnWebSocketListener == null)
            mOnWebSocketListener = new SocketManager.TopicListener() {
                @Override
                public void onTopicNextListener(String message) {
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        int statue = jsonObject.getInt("status");
                        // A zero status whose text mentions record_type or record_duration
                        // triggers a device refresh through the ARouter service. Any other reply
                        // only reads msg, which throws JSONException when absent and lands in the
                        // catch.
                        if (statue == 0 && (message.contains("record_type") || message.contains("record_duration"))) {
                            IRefreshDeviceService iRefreshDeviceService = ARouter.getInstance().navigation(IRefreshDeviceService.class);
                            iRefreshDeviceService.refreshDevice();
                        } else {
                            jsonObject.getString("msg");
                        }
                        ABLogUtil.LOGI(TAG, message, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Every reply, even one that fails to parse, closes the dialog and cancels the
                    // pending send.
                    dismiss();
                }

                @Override
                public void onTopicErrorListener() {
                    dismiss();
                }


            };
        SocketManager.getInstance().subscribeListener(mOnWebSocketListener);
    }

    /**
     * Builds a one-entry payload with the value as a string; for example id 1 and "30" give
     * {"record_duration":"30"}. Ids other than 0 and 1 return before the dialog appears.
     */
    private void sendWebSocketCommand(int id, String switchType) {
        HashMap<String, String> params = new HashMap<>();
        switch (id) {
            case 0:
                params.put("record_type", switchType);
                break;
            case 1:
                params.put("record_duration", switchType);
                break;
            default:
                return;
        }

        if (mABLoadingDialog != null && !mABLoadingDialog.isAdded())
            mABLoadingDialog.show(getChildFragmentManager(), DeviceRecordTimeFragment.class.getName());
        // If building or starting the send throws, the dialog is closed right away and the failure
        // is logged with the parameter count.
        try {
            String payload = new Gson().toJson(params);
            // The subscription is kept so dismiss can cancel it when the socket reply comes first.
            mDisposable = SocketManager.getInstance().sendDeviceCommand(DEVICETOKEN, ABCommandWrapper.getInstance().obtainCommandToken(), payload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mQuery -> {
                        dismiss();

                    }, throwable -> {
                        ABLogUtil.LOGE(TAG, "命令发送失败" + throwable, false, true);
                        dismiss();
                    });

        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
            ABLogUtil.LOGE(TAG, " JSONException " + e.getMessage() + "      " + params.size(), false, true);
        }
    }


    /**
     * Called from both the send callbacks and the socket listener; the isAdded check skips the
     * dismiss once the dialog is already gone.
     */
    private void dismiss() {
        if (mDisposable != null)
            mDisposable.dispose();
        if (mABLoadingDialog != null && mABLoadingDialog.isAdded()) {
            mABLoadingDialog.dismiss();
        }
    }

}
