/*
 * Lets the user pick one of three scene modes for a device and send the choice as a device command
 * over the shared socket. The device id from the arguments is used to observe the device record,
 * starting from the first onResume. The observer parses the device's stored config and its type's
 * default config, builds the three scene items, and checks the stored (or default) one. Tapping an
 * item only changes currentValue and the three mode-indicator labels. Submit sends
 * {"scene_setting": n} only when the value differs from the loaded one. A loading dialog stays up
 * until the send finishes or a socket reply arrives, and dismiss() cancels the pending send.
 */
package com.ixretro.abegal.setting.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.ixretro.abegal.setting.R;
import com.ixretro.abegal.setting.databinding.SettingDeviceChangeSceneBinding;
import com.ixretro.abegal.setting.ui.adapter.ScenceAdapter;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABUIUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.common.service.IRefreshDeviceService;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.configure.ScenceItemBean;
import com.ixretro.database.data.setting.ABDefaultBean;
import com.ixretro.database.data.setting.ABDynamicConfBean;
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

public class DeviceChangeSceneFragment extends LibBindingFragment<SettingDeviceChangeSceneBinding, LibViewModel> {
    /**
     * Holds the three scene items; each item's checked flag decides how it is drawn, and its list
     * index is the scene value.
     */
    ScenceAdapter mScenceAdapter;
    /**
     * Lookup key taken from the "SETTING_DEVICETOKEN" argument and passed to
     * obtainDeviceByDeviceToken; stays empty when no arguments are set.
     */
    String DEVICEID = "";
    /**
     * Command target read from the observed device record; it is empty until the observer has run
     * at least once.
     */
    String DEVICETOKEN = "";
    private static final String TAG = "DeviceChangeSceneFragment";
    /**
     * Selected scene index (0, 1 or 2), which is also the number put in the outgoing command.
     */
    int currentValue = 0;
    /**
     * Value loaded from the device config; submit does nothing while currentValue still equals it,
     * and only the observer sets it.
     */
    int mHistoryValue = 0;
    /**
     * Created lazily on the first submit and reused for every later submit.
     */
    SocketManager.TopicListener mOnWebSocketListener;
    ABLoadingDialog mABLoadingDialog;
    /**
     * Guards against registering the device observer again on every resume; onViewCreated resets
     * it, so a recreated view gets one fresh observation.
     */
    boolean mLiveDataObserved = false;

    /**
     * The id is stored under "SETTING_DEVICETOKEN", the same key onViewCreated reads back.
     */
    public static DeviceChangeSceneFragment newInstance(String entranceId) {
        Bundle bundle = new Bundle();
        bundle.putString("SETTING_DEVICETOKEN", entranceId);
        DeviceChangeSceneFragment deviceSettingFragment = new DeviceChangeSceneFragment();
        deviceSettingFragment.setArguments(bundle);
        return deviceSettingFragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return R.layout.setting_device_change_scene;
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
        // The adapter must exist before the observer calls setNewData, and initView creates the
        // loading dialog that submit needs.
        initRecyclerView();
        initView();
        mLiveDataObserved = false;

        ABLogUtil.LOGE(TAG, "onViewCreated", false, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ABLogUtil.LOGE(TAG, " onDestroy !!!", false, false);
        // The pending send is disposed and the dialog hidden before the socket listener is
        // removed.
        dismiss();
        if (null != mOnWebSocketListener) {
            ABLogUtil.LOGE(TAG, " unSubscribeListener !!!", false, false);
            SocketManager.getInstance().unSubscribeListener(mOnWebSocketListener);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The observation starts in onResume but only once per view, because the flag is set
        // before initLiveData runs.
        if (!mLiveDataObserved) {
            mLiveDataObserved = true;
            initLiveData();
        }
    }

    private void initView() {
        mABLoadingDialog = new ABLoadingDialog(false);
        binding.btnChangeSceneSubmit.setOnClickListener(v -> {
            // Example: the device loaded scene 1 and the user taps scene 1 again, so submit
            // returns without subscribing or sending.
            if (mHistoryValue == currentValue) return;
            // The listener is subscribed before the command goes out, so a reply that comes right
            // after the send is delivered to it.
            registerSocketListener();
            sendWebSocketCommand();
        });
        // For locales other than zh-CN the three labels get new layout params, which replace the
        // XML constraints. Full colour is placed below video with a 10dp gap, LED is pinned to the
        // parent's right with 30dp, and video is pinned to the parent's left with 20dp.
        if (!ABUtil.isZhRCN()) {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.startToStart = R.id.tv_configure_scence_video;
            params.topToBottom = R.id.tv_configure_scence_video;
            params.topMargin = SizeUtils.dp2px(10);
            binding.tvConfigureScenceFullColor.setLayoutParams(params);
            ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            params1.rightMargin = SizeUtils.dp2px(30);
            binding.tvConfigureScenceLed.setLayoutParams(params1);
            ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params2.leftMargin = SizeUtils.dp2px(20);
            binding.tvConfigureScenceVideo.setLayoutParams(params2);
        }
    }

    private void initRecyclerView() {
        mScenceAdapter = new ScenceAdapter(new ArrayList<>());
        // Three columns, so the three scenes fit in one row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.rvSettingScene.setLayoutManager(mGridLayoutManager);
        ((SimpleItemAnimator) binding.rvSettingScene.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rvSettingScene.setAdapter(mScenceAdapter);
        // Single selection: every item is unchecked and then only the tapped one is checked. The
        // tapped position becomes currentValue, and nothing is sent until submit is pressed.
        mScenceAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentValue = position;
            for (int i = 0; i < mScenceAdapter.getData().size(); i++) {
                mScenceAdapter.getData().get(i).setChecked(false);
            }
            mScenceAdapter.getData().get(position).setChecked(true);
            mScenceAdapter.notifyDataSetChanged();
            setSceneMode(position);
        });
    }


    private void initLiveData() {
        // Bound to the view lifecycle owner, so the observer stops when the view is destroyed and
        // is not called on a dead binding.
        ABDeviceWrapper.getInstance().obtainDeviceByDeviceToken(DEVICEID).observe(getViewLifecycleOwner(), deviceBean -> {
                    if (deviceBean == null) return;
                    DEVICETOKEN = deviceBean.getDevice().getDeveiceInfotoken();
                    String dev_conf = deviceBean.getDevice().getDeviceMetadata().getDev_conf();
                    String default_cfg = deviceBean.getDevice().getDeviceType().getMetadata().getDefault_cfg();
                    ABDynamicConfBean.QuickSettingBean mQuickSettingBean;
                    // A malformed config logs the error and returns before the list is built,
                    // which leaves the grid empty.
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
                    // Without a default config there is no fallback value, so nothing is shown.
                    if (mABDefaultBean == null) return;

                    // The order of these items sets the values that are sent: baby guardianship is
                    // 0, indoor is 1 and outdoor is 2.
                    List<ScenceItemBean> deviceMetadata = new ArrayList<>();
                    deviceMetadata.add(new ScenceItemBean(DeviceChangeSceneFragment.this.getString(R.string.scence_mode_baby_guardianship), false, R.drawable.ic_baby_selected, R.drawable.ic_baby_unselected));
                    deviceMetadata.add(new ScenceItemBean(DeviceChangeSceneFragment.this.getString(R.string.scence_mode_indoor), false, R.drawable.ic_indoor_selected, R.drawable.ic_indoor_unselected));
                    deviceMetadata.add(new ScenceItemBean(DeviceChangeSceneFragment.this.getString(R.string.scence_mode_outdoor), false, R.drawable.ic_outdoor_selected, R.drawable.ic_outdoor_unselected));
                    mScenceAdapter.setNewData(deviceMetadata);
                    //开始设置
                    int mScene_setting = mQuickSettingBean == null ? -1 : mQuickSettingBean.getScene_setting();
                    // A missing device config or a stored -1 means the device has no value of its
                    // own. In that case the default is used, and a default outside 0..2 (for
                    // example 3 or -1) falls back to 0.
                    if (mScene_setting == -1) {
                        currentValue = mABDefaultBean.getScene_setting();
                        if (currentValue >= deviceMetadata.size() || currentValue < 0) {
                            currentValue = 0;
                        }
                    } else {
                        currentValue = mScene_setting;
                    }
                    // Records the loaded value as the baseline that the submit button compares
                    // against.
                    mHistoryValue = currentValue;
                    // The list was just replaced with all items unchecked, so only the selected
                    // item needs a refresh.
                    mScenceAdapter.getData().get(currentValue).setChecked(true);
                    mScenceAdapter.notifyItemChanged(currentValue);
                    setSceneMode(currentValue);

                }
        );
    }

    private void registerSocketListener() {
        if (null == mOnWebSocketListener) {
            mOnWebSocketListener = new SocketManager.TopicListener() {
                @Override
                public void onTopicNextListener(String message) {
                    try {
                        ABLogUtil.LOGE(TAG, "onTopicNextListener", false, true);
                        JSONObject jsonObject = new JSONObject(message);
                        if (jsonObject.getInt("status") == 0 && message.contains("scene_setting")) {
                            IRefreshDeviceService mService = ARouter.getInstance().navigation(IRefreshDeviceService.class);
                            mService.refreshDevice();
                            CustomToast.showToastResource(R.string.successfully_modified);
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
        // Called on every submit with the same listener object.
        SocketManager.getInstance().subscribeListener(mOnWebSocketListener);
    }

    private void sendWebSocketCommand() {
        //把数据转为json同时发送命令

        HashMap<String, Integer> mHashMap = new HashMap<>();
        // Example: with outdoor selected, currentValue is 2 and the command is
        // {"scene_setting":2}.
        mHashMap.put("scene_setting", currentValue);
        Gson mGson = new Gson();
        String cmd = mGson.toJson(mHashMap);
        //打开Loading
        if (mABLoadingDialog != null && !mABLoadingDialog.isAdded()) {
            mABLoadingDialog.show(getChildFragmentManager(), DeviceChangeSceneFragment.class.getName());
        }
        // The send runs on the io scheduler and its result arrives on the main thread. Success and
        // failure both call dismiss, so the dialog can close before the socket reply arrives.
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
     * Can be called repeatedly from the send callbacks, the socket listener and onDestroy, because
     * each step checks null or isAdded first.
     */
    private void dismiss() {
        if (null != mDisposable) {
            mDisposable.dispose();
        }
        if (null != mABLoadingDialog && mABLoadingDialog.isAdded()) {
            mABLoadingDialog.dismiss();
        }
    }

    /**
     * Maps a scene index to the three indicator icons: 0 selects none, 1 selects only LED, and 2
     * selects all three. Any other value leaves the icons unchanged.
     */
    private void setSceneMode(int i) {
        switch (i) {
            case 0:
                ABUIUtil.setTextDrawableLeft(binding.tvConfigureScenceFullColor, R.drawable.ic_mode_unselected);
                ABUIUtil.setTextDrawableLeft(binding.tvConfigureScenceVideo, R.drawable.ic_mode_unselected);
                ABUIUtil.setTextDrawableLeft(binding.tvConfigureScenceLed, R.drawable.ic_mode_unselected);
                break;
            case 1:
                ABUIUtil.setTextDrawableLeft(binding.tvConfigureScenceFullColor, R.drawable.ic_mode_unselected);
                ABUIUtil.setTextDrawableLeft(binding.tvConfigureScenceVideo, R.drawable.ic_mode_unselected);
                ABUIUtil.setTextDrawableLeft(binding.tvConfigureScenceLed, R.drawable.ic_mode_selected);
                break;

            case 2:
                ABUIUtil.setTextDrawableLeft(binding.tvConfigureScenceFullColor, R.drawable.ic_mode_selected);
                ABUIUtil.setTextDrawableLeft(binding.tvConfigureScenceVideo, R.drawable.ic_mode_selected);
                ABUIUtil.setTextDrawableLeft(binding.tvConfigureScenceLed, R.drawable.ic_mode_selected);
                break;
            default:
                break;
        }
    }
}
