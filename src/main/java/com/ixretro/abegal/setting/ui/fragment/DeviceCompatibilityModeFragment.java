/*
 * Shows a single DTIM switch for a device and sends each toggle as a device command over the
 * shared socket. onViewCreated reads the device id, sets up the list, starts observing the device
 * record and creates the loading dialog. The observer picks the stored dtim value, or the type
 * default when the stored one is missing or -1, and checks the switch only when that value is 1.
 * Tapping the switch subscribes a topic listener and sends dtim_setting. A successful reply asks
 * the refresh service to reload the device, and the dialog closes on every outcome.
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
import com.ixretro.abegal.setting.R;
import com.ixretro.abegal.setting.databinding.SettingDeviceCompatibilityModeBinding;
import com.ixretro.abegal.setting.ui.adapter.QuickSettingAdapter;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.common.service.IRefreshDeviceService;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.database.data.setting.ABDefaultBean;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.database.data.setting.ABQuickSettingItemBean;
import com.ixretro.database.wrapper.ABCommandWrapper;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.socket.SocketManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCompatibilityModeFragment extends LibBindingFragment<SettingDeviceCompatibilityModeBinding, LibViewModel> {
    /**
     * Holds the single DTIM item, rebuilt from scratch on each device emission.
     */
    QuickSettingAdapter mQuickSettingAdapter;
    String DEVICEID = "";
    /**
     * Command target read from the device record; it is empty until the observer has run.
     */
    String DEVICETOKEN = "";
    SocketManager.TopicListener mOnWebSocketListener;
    ABLoadingDialog mABLoadingDialog;
    private static final String TAG = "DeviceCompatibilityMode";
    /**
     * Index of the last tapped item, and -1 before any tap.
     */
    int mCurrentPosition = -1;
    /**
     * Checked state of the tapped item before the toggle; the command sends the opposite.
     */
    boolean mCurrentValue = false;

    public static DeviceCompatibilityModeFragment newInstance(String entranceId) {
        Bundle bundle = new Bundle();
        bundle.putString("SETTING_DEVICETOKEN", entranceId);
        DeviceCompatibilityModeFragment deviceSettingFragment = new DeviceCompatibilityModeFragment();
        deviceSettingFragment.setArguments(bundle);
        return deviceSettingFragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return R.layout.setting_device_compatibility_mode;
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


        // The adapter must exist before the observer calls setNewData.
        initRecyclerView();
        initLiveData();
        mABLoadingDialog = new ABLoadingDialog(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mOnWebSocketListener) {
            SocketManager.getInstance().unSubscribeListener(mOnWebSocketListener);

        }
    }

    private void initLiveData() {
        // Bound to the fragment's own lifecycle rather than the view's.
        ABDeviceWrapper.getInstance().obtainDeviceByDeviceToken(DEVICEID).observe(this, deviceBean -> {
                    if (deviceBean == null) return;
                    DEVICETOKEN = deviceBean.getDevice().getDeveiceInfotoken();
                    String dev_conf = deviceBean.getDevice().getDeviceMetadata().getDev_conf();
                    String default_cfg = deviceBean.getDevice().getDeviceType().getMetadata().getDefault_cfg();
                    ABDynamicConfBean.QuickSettingBean mQuickSettingBean;
                    // A config that fails to parse logs the error and leaves the list empty.
                    try {
                        mQuickSettingBean = ABGsonUtil.gsonToBean(dev_conf, ABDynamicConfBean.QuickSettingBean.class);
                    } catch (Exception e) {
                        ABLogUtil.LOGE(TAG, "ABDynamicConfBean Exception" + e.getMessage(), false, true);
                        return;
                    }

                    ABDefaultBean mABDefaultBean;
                    try {
                        mABDefaultBean = ABGsonUtil.gsonToBean(default_cfg, ABDefaultBean.class);

                    } catch (Exception e) {
                        ABLogUtil.LOGE(TAG, "ABDefaultBean Exception" + e.getMessage(), false, true);
                        return;
                    }
                    if (mABDefaultBean == null) return;
                    List<ABQuickSettingItemBean> deviceMetadata = new ArrayList<>();
                    // Item id 9 is the only id that sendWebSocketCommand turns into a command.
                    int finalI = 9;
                    boolean check;
                    int ldele;
                    // -1 means the device has no own value, so the default config applies
                    if (mQuickSettingBean == null || mQuickSettingBean.getDtim_setting() == -1) {
                        ldele = mABDefaultBean.getDtim_setting();
                    } else {
                        ldele = mQuickSettingBean.getDtim_setting();
                    }
                    // Only the value 1 checks the switch; any other value, such as 10, leaves it
                    // unchecked.
                    if (ldele == 1) {
                        check = true;
                    } else {
                        check = false;
                    }
                    deviceMetadata.add(new ABQuickSettingItemBean(finalI, DeviceCompatibilityModeFragment.this.getString(R.string.setting_dtim), DeviceCompatibilityModeFragment.this.getString(R.string.setting_dtim_description), check));
                    // Replaces the whole list, so a device refresh after a command redraws the
                    // switch from the new config.
                    mQuickSettingAdapter.setNewData(deviceMetadata);
                }
        );
    }

    private void initRecyclerView() {
        mQuickSettingAdapter = new QuickSettingAdapter(new ArrayList<>());
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_quick_ite));
        binding.rvSettingCompatibilityMode.setAdapter(mQuickSettingAdapter);
        binding.rvSettingCompatibilityMode.addItemDecoration(divider);
        // Only clicks on the switch view itself respond; clicks elsewhere on the row do nothing.
        mQuickSettingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.sc_setting_quick_item_switch) {
                mCurrentPosition = position;
                mCurrentValue = mQuickSettingAdapter.getData().get(position).isChecked();
                registerSocketListener();
                sendWebSocketCommand(mQuickSettingAdapter.getData().get(position).getId(), !mCurrentValue);
            }
        });

    }

    private void sendWebSocketCommand(int i, boolean value) {
        //把数据转为json同时发送命令
        HashMap<String, Integer> mHashMap = new HashMap<>();

        // An unknown id returns before the dialog is shown or anything is sent.
        switch (i) {
            case 9:
                // Trace: an unchecked item gives value true and sends 10, while a checked item
                // gives value false and sends 1.
                mHashMap.put("dtim_setting", value ? 10 : 1);
                break;
            default:
                return;
        }

        Gson mGson = new Gson();
        String cmd = mGson.toJson(mHashMap);
        //打开Loading
        if (mABLoadingDialog != null && !mABLoadingDialog.isAdded()) {
            mABLoadingDialog.show(getChildFragmentManager(), DeviceCompatibilityModeFragment.class.getName());
        }
        // The send runs on the io scheduler and its result arrives on the main thread. Either
        // result disposes the send and hides the dialog.
        mDisposable = SocketManager.getInstance().sendDeviceCommand(DEVICETOKEN, ABCommandWrapper.getInstance().obtainCommandToken(), cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismiss();

                }, throwable -> {
                    //发送指令失败
                    ABLogUtil.LOGE(TAG, "命令发送失败" + throwable, false, true);
                    dismiss();

                });

    }

    /**
     * Each step checks null or isAdded first, so repeated calls from the callbacks and the
     * listener do nothing extra.
     */
    private void dismiss() {
        if (null != mDisposable) {
            mDisposable.dispose();
        }
        if (null != mABLoadingDialog && mABLoadingDialog.isAdded()) {
            mABLoadingDialog.dismiss();
        }
    }

    private void registerSocketListener() {
        if (null == mOnWebSocketListener) {
            mOnWebSocketListener = new SocketManager.TopicListener() {
                @Override
                public void onTopicNextListener(String message) {
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        // Success needs status 0 and the raw text containing "dtim_setting", and
                        // it only triggers a device refresh, with no toast. Other replies and
                        // parse failures just log, and the dialog is hidden afterwards in all
                        // cases.
                        if (jsonObject.getInt("status") == 0 && message.contains("dtim_setting")) {
                            IRefreshDeviceService mService = ARouter.getInstance().navigation(IRefreshDeviceService.class);
                            mService.refreshDevice();
                        } else {
                            String msg = jsonObject.getString("msg");
                        }
                        ABLogUtil.LOGI(TAG, message, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }

                @Override
                public void onTopicErrorListener() {
                    dismiss();
                }
            };
        }
        // Subscribed again on every toggle with the same listener object.
        SocketManager.getInstance().subscribeListener(mOnWebSocketListener);
    }

}
