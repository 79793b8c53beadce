/*
 * Shows and edits a device's push-notification switches: one master switch plus three per-event
 * items in a list. When the view is created, it loads the device by the token passed through
 * newInstance. It merges the device's own config with its type's defaults and fills both the list
 * and the master switch. Each toggle registers a socket topic listener, shows a loading dialog and
 * sends a one-key JSON command through SocketManager. Either the command's result or the topic
 * reply closes the dialog, and a successful topic reply that names a push key asks the
 * device-refresh service to reload the device.
 */
package com.ixretro.abegal.setting.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.ixretro.abegal.setting.R;
import com.ixretro.abegal.setting.databinding.SettingDeviceMessageStrategyBinding;
import com.ixretro.abegal.setting.ui.adapter.MessageStrategyAdapter;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.common.service.IRefreshDeviceService;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.database.data.setting.ABDefaultBean;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.database.data.setting.ABMessageStrategyItemBean;
import com.ixretro.database.wrapper.ABCommandWrapper;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.socket.SocketManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceMessageStrategyFragment extends LibBindingFragment<SettingDeviceMessageStrategyBinding, LibViewModel> {
    private static final String TAG = "DeviceMessageStrategyFr";

    /**
     * DEVICEID holds the token from the arguments and is only used to look up the device.
     * DEVICETOKEN is read from the loaded device and addresses every command, so it stays empty
     * until initDynamicSetting's flatMap has run.
     */
    String DEVICEID = "";
    String DEVICETOKEN = "";

    MessageStrategyAdapter mMessageStrategyAdapter;

    ABLoadingDialog mABLoadingDialog;

    SocketManager.TopicListener mOnWebSocketListener;
    /*
    quick_setting": {
		"push_all_switch": 1, # 1 -- 开启,  0 -- 关闭
		"push_pir_switch": 0, # 1 -- 开启,  0 -- 关闭
		"push_low_battery_switch": 1, # 1 -- 开启,  0 -- 关闭
		"push_button_switch": 1 # 1 -- 开启,  0 -- 关闭
	},*/
    int mCurrentPosition = -1;
    /**
     * mCurrentValue holds the checked value of the last tapped item, read from its bean, and
     * mCurrentPosition above holds that item's list position, which is -1 until the first tap.
     */
    boolean mCurrentValue = false;

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.setting_device_message_strategy;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The key matches the one written in newInstance; without arguments DEVICEID stays
            // empty and the lookup finds nothing.
            DEVICEID = getArguments().getString("SETTING_DEVICETOKEN","");
        }
        initRecyclerView();
        initLiveData();
        initDynamicSetting();

        // One dialog is reused for every command; show and dismiss both check isAdded so it is
        // never added twice.
        mABLoadingDialog = new ABLoadingDialog(false);

    }
    private void initLiveData() {
    }

    private void initRecyclerView() {
        // The list starts empty and is replaced through setNewData once the device config has been
        // parsed.
        mMessageStrategyAdapter = new MessageStrategyAdapter(new ArrayList<>());
        binding.rvSettingMessageStrategy.setAdapter(mMessageStrategyAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_quick_ite));
        binding.rvSettingMessageStrategy.addItemDecoration(itemDecoration);

        // Only taps on the item's switch view send a command; the item's id (1, 2 or 3) becomes
        // the tag in sendWebSocketCommand.
        mMessageStrategyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.sc_setting_message_strategy_item_switch) {
                mCurrentPosition = position;
                mCurrentValue = ((ABMessageStrategyItemBean) mMessageStrategyAdapter.getData().get(position)).isChecked();
                registerSocketListener();
                // The value sent is the bean's checked flag as read at the moment of the tap.
                sendWebSocketCommand(((ABMessageStrategyItemBean) mMessageStrategyAdapter.getData().get(mCurrentPosition)).getId(), mCurrentValue);
            }
        });
    }
    private void initDynamicSetting() {
        // The device is fetched and parsed on the io scheduler and the list is delivered on the
        // main thread; RxLife ties the subscription to this fragment's lifecycle, so the adapter
        // is not touched after it ends.
        ABDeviceWrapper.getInstance().obtainDeviceByDeviceTokenObservable(DEVICEID)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(bean -> {
                    if (bean == null) {
                        // No device gives an empty list; the master switch gets no listener and
                        // DEVICETOKEN stays empty.
                        return Observable.just(new ArrayList<>());
                    }
                    DEVICETOKEN = bean.getDevice().getDeveiceInfotoken();
                    String dev_conf = bean.getDevice().getDeviceMetadata().getDev_conf();
                    String default_cfg = bean.getDevice().getDeviceType().getMetadata().getDefault_cfg();

                    List<ABMessageStrategyItemBean> listSetting = new ArrayList<>();
                    try {
                        // a value of -1 in the device config falls back to the device type's default
                        ABDynamicConfBean.QuickSettingBean quickSettingBean = ABGsonUtil.gsonToBean(dev_conf, ABDynamicConfBean.QuickSettingBean.class);
                        ABDefaultBean aBDefaultBean = ABGsonUtil.gsonToBean(default_cfg, ABDefaultBean.class);
                        // Example: a device value of -1 with a type default of 1 gives a checked
                        // item, while a device value of 0 gives unchecked whatever the default is.
                        listSetting.add(new ABMessageStrategyItemBean(1, getString(R.string.setting_push_mobile_sensor), (quickSettingBean.getPush_pir_switch() == -1 ? aBDefaultBean.getPush_pir_switch() : quickSettingBean.getPush_pir_switch()) == 1));
                        listSetting.add(new ABMessageStrategyItemBean(2, getString(R.string.setting_push_lowpower_alarm), (quickSettingBean.getPush_low_battery_switch() == -1 ? aBDefaultBean.getPush_low_battery_switch() : quickSettingBean.getPush_low_battery_switch()) == 1));
                        listSetting.add(new ABMessageStrategyItemBean(3, getString(R.string.setting_push_button_detect), (quickSettingBean.getPush_button_switch() == -1 ? aBDefaultBean.getPush_button_switch() : quickSettingBean.getPush_button_switch()) == 1));
                        // The flatMap runs on an io thread, so the binding views are only touched
                        // inside runOnUiThread.
                        getActivity().runOnUiThread(() -> {
                            binding.scSettingMessagePushSwitch.setChecked((quickSettingBean.getPush_all_switch() == -1 ? aBDefaultBean.getPush_all_switch() : quickSettingBean.getPush_all_switch()) == 1);

                            // The mask is visible over the item list while the master switch is
                            // off.
                            binding.vSettingMessageMask.setVisibility(binding.scSettingMessagePushSwitch.isChecked() ? View.GONE : View.VISIBLE);
                            // The listener is attached only after setChecked, so applying the
                            // loaded state does not send a command; later toggles send tag -1.
                            binding.scSettingMessagePushSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                registerSocketListener();
                                sendWebSocketCommand(-1, isChecked);
                                binding.vSettingMessageMask.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                            });
                        });
                    } catch (Exception e) {
                        // On a parse failure the returned list keeps any items added before the
                        // exception, and the master switch may be left without its listener.
                        ABLogUtil.LOGE(TAG, "ABDynamicConfBean Exception" + e.getMessage(), false,true);
                    }
                    return Observable.just(listSetting);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe((Consumer<List>) list -> mMessageStrategyAdapter.setNewData(list));
    }
    /**
     * Stores the token under the argument key that onViewCreated reads back into DEVICEID.
     */
    public static DeviceMessageStrategyFragment newInstance(String deviceToken) {
        Bundle args = new Bundle();
        args.putString("SETTING_DEVICETOKEN", deviceToken);
        DeviceMessageStrategyFragment fragment = new DeviceMessageStrategyFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private void registerSocketListener() {
        if (mOnWebSocketListener == null) {
            // The listener is created once and the same instance is subscribed on each toggle,
            // which lets onDestroy unsubscribe it by reference.
            mOnWebSocketListener = new SocketManager.TopicListener() {
                @Override
                public void onTopicNextListener(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        int status = jsonObject.getInt("status");

                        // Success is status 0 plus raw reply text containing any of the four push
                        // keys; in that case the device is reloaded through the ARouter-provided
                        // refresh service.
                        if (status == 0 && (data.contains("push_all_switch") || data.contains("push_pir_switch") || data.contains("push_low_battery_switch") || data.contains("push_button_switch"))) {
                            ARouter.getInstance().navigation(IRefreshDeviceService.class).refreshDevice();
                        } else {
                            jsonObject.getString("msg");
                        }
                        ABLogUtil.LOGI(TAG, data,true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ABLogUtil.LOGE(TAG, " e.message : " + e.getMessage(),false,true);

                    }
                    ABLogUtil.LOGI(TAG, "onSuccess ",false);
                    // The dialog is closed after every topic message, including one that failed to
                    // parse.
                    dismiss();
                }

                @Override
                public void onTopicErrorListener() {
                    ABLogUtil.LOGE(TAG, "onTopicErrorListener ",false,true);
                    dismiss();
                }

            };
        }

        SocketManager.getInstance().subscribeListener(mOnWebSocketListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is null if no switch was ever toggled, so there is nothing to unsubscribe.
        if (mOnWebSocketListener != null) {
            SocketManager.getInstance().unSubscribeListener(mOnWebSocketListener);
        }
    }
    /**
     * Called from both the command result and the topic listener. Whichever runs first disposes
     * the pending command subscription and closes the dialog; the later call finds the dialog no
     * longer added.
     */
    private void dismiss() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mABLoadingDialog != null && mABLoadingDialog.isAdded()) {
            mABLoadingDialog.dismiss();
        }
    }

    // tag -1 is the master push switch, 1..3 are the item ids
    private void sendWebSocketCommand(int tag, boolean status) {
        Map<String, Integer> paraMap = new HashMap<>();

        // Example: tag 2 with status false builds {"push_low_battery_switch":0} and tag -1 with
        // true builds {"push_all_switch":1}.
        if (tag == -1) {
            paraMap.put("push_all_switch", status ?  1 : 0);
        } else {
            if (tag == 1) {
                paraMap.put("push_pir_switch", status ? 1 : 0);
            } else if (tag == 2) {
                paraMap.put("push_low_battery_switch", status ? 1 : 0);
            } else if (tag == 3) {
                paraMap.put("push_button_switch", status ? 1 : 0);
            } else {
                // An unknown tag returns before the dialog is shown or anything is sent.
                return;
            }
        }


        try {
            Gson gson = new Gson();
            String data = gson.toJson(paraMap);

            if (mABLoadingDialog!= null && !mABLoadingDialog.isAdded()) {
                mABLoadingDialog.show(getChildFragmentManager(), getClass().getName());
            }

            // The subscription is kept in mDisposable so dismiss can cancel it; both success and
            // error close the dialog on the main thread.
            mDisposable = SocketManager.getInstance().sendDeviceCommand(DEVICETOKEN,ABCommandWrapper.getInstance().obtainCommandToken(), data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(abResponseSocketBean -> dismiss(), throwable -> {
                        ABLogUtil.LOGE(TAG,"命令发送失败" + throwable,false,true);
                        dismiss();
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while serialising, showing the dialog or sending closes the dialog,
            // and the log includes the map's size.
            dismiss();
            ABLogUtil.LOGE(TAG, " JSONException " + e.getMessage() + "      " + paraMap.size(),false,true);
        }

    }

}
