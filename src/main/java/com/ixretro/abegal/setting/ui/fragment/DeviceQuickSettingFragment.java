/*
 * Shows a list of on/off quick settings for one device and pushes each toggle to the device as a
 * command over SocketManager. When the view is created, the argument string is used to load the
 * device record. Its per-device config, type defaults and type feature flags are parsed off the
 * main thread into items, which the adapter then shows. A switch click maps the item id to a
 * one-key JSON payload, shows a loading dialog and sends it. The dialog closes on the send result
 * or on the socket reply; a successful reply asks the device refresh service to reload, while a
 * failed one rebuilds the list.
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
import com.ixretro.abegal.setting.databinding.SettingDeviceQuickSettingBinding;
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceQuickSettingFragment extends LibBindingFragment<SettingDeviceQuickSettingBinding, LibViewModel> {

    private static final String TAG = "DeviceQuickSettingFragm";
    private QuickSettingAdapter mQuickSettingAdapter;
    /**
     * Key used to look up the device record; filled from the "SETTING_DEVICETOKEN" argument and
     * left empty if no arguments were set.
     */
    String DEVICEID = "";
    /**
     * Token that commands are addressed to, taken from the loaded device's info token; it stays
     * empty until the lookup in initDynamicSetting has emitted.
     */
    private String DEVICETOKEN = "";
    private ABLoadingDialog mABLoadingDialog;
    /**
     * Position and checked state of the last clicked switch, written on each switch click.
     */
    private int mCurrentPosition = -1;
    private boolean mCurrentValue = false;

    /**
     * Callers pass the device lookup key; it is stored under "SETTING_DEVICETOKEN" and read back
     * in onViewCreated.
     */
    public static DeviceQuickSettingFragment newInstance(String ID) {
        Bundle bundle = new Bundle();
        bundle.putString("SETTING_DEVICETOKEN", ID);
        DeviceQuickSettingFragment fragment = new DeviceQuickSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.setting_device_quick_setting;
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
        // Created once here and reused by every command; the isAdded checks in
        // sendWebSocketCommand and dismiss stop a second send from showing it again while it is
        // visible.
        mABLoadingDialog = new ABLoadingDialog(false);
        initRecyclerView();
        // Runs after initRecyclerView because its result is handed to mQuickSettingAdapter, which
        // must exist first.
        initDynamicSetting();
    }

    /**
     * Builds the switch list from three JSON strings on the device record: dev_conf holds this
     * device's current values, default_cfg the type's defaults, and dynamic_conf which quick
     * settings the type offers. A dev_conf value of -1 means unset and falls back to default_cfg;
     * for example video_flip -1 with a default of 1 gives a checked switch. Items are added only
     * where the type flag equals 1, in a fixed order, and their ids 1-5 and 16 pick the payload
     * key in sendWebSocketCommand.
     */
    private void initDynamicSetting() {
        ABDeviceWrapper.getInstance().obtainDeviceByDeviceTokenObservable(DEVICEID)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).flatMap(deviceBean -> {
                    // Saved as a field from the io thread; sendWebSocketCommand reads it later to
                    // address commands.
                    DEVICETOKEN = deviceBean.getDevice().getDeveiceInfotoken();
                    List<ABQuickSettingItemBean> quickSettingItemBeans = new ArrayList<>();
                    //获取设备命令动态配置
                    String dynamic = deviceBean.getDevice().getDeviceMetadata().getDev_conf();
                    //获取DefaultCfg默认配置
                    String metadata = deviceBean.getDevice().getDeviceType().getMetadata().getDefault_cfg();
                    //获取设备dynamicConf默认配置项
                    String dynamic_Conf = deviceBean.getDevice().getDeviceType().getMetadata().getDynamic_conf();
                    // Any parse or null-access failure is caught and logged, and the items added
                    // before it are still emitted, so the list may come out partial or empty.
                    try {
                        ABDynamicConfBean.QuickSettingBean dynamicConfBean = ABGsonUtil.gsonToBean(dynamic, ABDynamicConfBean.QuickSettingBean.class);
                        ABDynamicConfBean.QuickSettingBean dynamicDeviceBean = ABGsonUtil.gsonToBean(dynamic_Conf, ABDynamicConfBean.class).getQuick_setting();
                        ABDefaultBean defaultBean = ABGsonUtil.gsonToBean(metadata, ABDefaultBean.class);
                        if (dynamicDeviceBean.getVideo_flip() == 1)
                            quickSettingItemBeans.add(new ABQuickSettingItemBean(1, getString(R.string.setting_video_flip), getString(R.string.setting_video_flip_description), (dynamicConfBean.getVideo_flip() == -1 ? (defaultBean.getVideo_flip() == 1) : dynamicConfBean.getVideo_flip() == 1)));
                        if (dynamicDeviceBean.getNight_mode() == 1)
                            quickSettingItemBeans.add(new ABQuickSettingItemBean(2, getString(R.string.setting_full_color_night_mode), getString(R.string.setting_full_color_night_mode_description), (dynamicConfBean.getNight_mode() == -1 ? defaultBean.getNight_mode() : dynamicConfBean.getNight_mode()) == 1));
                        // Anti-flicker is stored as a frequency: 60 shows checked and any other
                        // value, such as 50, unchecked, matching the 60/50 values sent for id 3.
                        if (dynamicDeviceBean.getAnti_frequence() == 1)
                            quickSettingItemBeans.add(new ABQuickSettingItemBean(3, getString(R.string.anti_flicker), getString(R.string.setting_anti_flicker_description), ((dynamicConfBean.getAnti_frequence() == -1 ? defaultBean.getAnti_frequence() : dynamicConfBean.getAnti_frequence()) == 60) ? true : false));
                        if (dynamicDeviceBean.getLed_cfg() == 1)
                            quickSettingItemBeans.add(new ABQuickSettingItemBean(4, getString(R.string.setting_indicator_light), getString(R.string.setting_indicator_light_description), (dynamicConfBean.getLed_cfg() == -1 ? defaultBean.getLed_cfg() : dynamicConfBean.getLed_cfg()) == 1));
                        // Voice change is always shown unchecked, and id 5 has no case in
                        // sendWebSocketCommand, so toggling it sends nothing.
                        if (dynamicDeviceBean.getVoice_change() == 1)
                            quickSettingItemBeans.add(new ABQuickSettingItemBean(5, getString(R.string.setting_voice_change), getString(R.string.setting_voice_change_description), false));
                        // Resolution is inverted: 0 means the HD switch is on, so a stored 1 gives
                        // an unchecked item, which matches id 16 sending 0 when checked.
                        if (dynamicDeviceBean.getResolution() == 1) {
                            int resolution = dynamicConfBean.getResolution();
                            resolution = resolution == -1 ? defaultBean.getResolution() : resolution;
                            quickSettingItemBeans.add(new ABQuickSettingItemBean(16, getString(R.string.setting_quick_definition_hd), getString(R.string.setting_quick_definition_descript), resolution == 0));
                        }
                    } catch (Exception e) {
                        ABLogUtil.LOGE(TAG, "ABDynamicConfBean Exception" + e.getMessage(), false, true);
                    }
                    // The whole list is emitted as one value; the chain then moves to the main
                    // thread, and RxLife ties the subscription to this fragment's lifecycle before
                    // the adapter data is replaced.
                    return Observable.just(quickSettingItemBeans);
                }).observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this)).subscribe(abQuickSettingItemBeans -> mQuickSettingAdapter.setNewData(abQuickSettingItemBeans));
    }

    /**
     * Sets up the list with a vertical divider and routes clicks on an item's switch child to a
     * device command; clicks on other child views are only logged.
     */
    private void initRecyclerView() {
        mQuickSettingAdapter = new QuickSettingAdapter(new ArrayList<>());
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_quick_ite));
        binding.rvSettingQuick.setAdapter(mQuickSettingAdapter);
        binding.rvSettingQuick.addItemDecoration(divider);
        mQuickSettingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ABLogUtil.LOGI(TAG, "setOnItemChildClickListener   " + mQuickSettingAdapter.getData().get(position).isChecked(), false);
            if (view.getId() == R.id.sc_setting_quick_item_switch) {
                mCurrentPosition = position;
                // The checked flag is read from the item at click time and sent as the wanted
                // state.
                mCurrentValue = mQuickSettingAdapter.getData().get(position).isChecked();
                // Subscribes the socket listener before sending so the device's reply can be
                // observed; the listener instance is created once, but subscribeListener is called
                // on every switch click.
                registerSocketListener();
                sendWebSocketCommand(mQuickSettingAdapter.getData().get(position).getId(), mCurrentValue);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A listener exists only after at least one switch click, so the unsubscribe runs only
        // then.
        if (mOnWebSocketListener != null)
            SocketManager.getInstance().unSubscribeListener(mOnWebSocketListener);
    }

    private SocketManager.TopicListener mOnWebSocketListener;

    /**
     * Lazily creates one listener that serves every command from this screen and subscribes it
     * with SocketManager.
     */
    private void registerSocketListener() {
        if (mOnWebSocketListener == null)
            mOnWebSocketListener = new SocketManager.TopicListener() {

                @Override
                public void onTopicNextListener(String message) {
                    ABLogUtil.LOGE(TAG, "命令发送pyload  pyload", false, true);
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        // getInt throws JSONException when "status" is missing or not a number;
                        // the catch then skips both branches but the dialog is still dismissed.
                        int statue = jsonObject.getInt("status");
                        // A successful reply counts only if its raw text mentions one of the keys
                        // this screen sends; the device refresh service is then fetched through
                        // ARouter so the stored configuration reloads. A status of 0 without any
                        // of those keys is only logged.
                        if (statue == 0 && (message.contains("video_flip") || message.contains("night_mode") || message.contains("anti_frequence") || message.contains("led_cfg")
                                || message.contains("push_all_switch") || message.contains("resolution"))) {
                            IRefreshDeviceService iRefreshDeviceService = ARouter.getInstance().navigation(IRefreshDeviceService.class);
                            iRefreshDeviceService.refreshDevice();
                        } else if (statue != 0) {
                            ABLogUtil.LOGE(TAG, "命令执行失败 " + jsonObject.optString("msg"), false, true);
                            initDynamicSetting();
                        }
                        ABLogUtil.LOGI(TAG, message, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs after every reply, parsed or not, closing the loading dialog and
                    // cancelling the pending send subscription.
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
     * Turns an item id and wanted checked state into a one-entry JSON object; for example id 3
     * with true gives {"anti_frequence":60} and with false {"anti_frequence":50}. Ids 7, 8 and 16
     * are inverted, so checked sends 0. Any other id, such as 5, returns before the dialog is
     * shown.
     */
    private void sendWebSocketCommand(int id, boolean mType) {
        HashMap<String, Integer> params = new HashMap<>();
        switch (id) {
            case 1:
                params.put("video_flip", mType ? 1 : 0);
                break;
            case 2:
                params.put("night_mode", mType ? 1 : 0);
                break;
            case 3:
                params.put("anti_frequence", mType ? 60 : 50);
                break;
            case 4:
                params.put("led_cfg", mType ? 1 : 0);
                break;
            case 7:
                params.put("push_all_switch", !mType ? 1 : 0);
                break;
            case 8:
                params.put("push_all_switch", !mType ? 1 : 0);
                break;
            case 16://分辨率
                params.put("resolution", !mType ? 1 : 0);
                break;
            default:
                return;
        }

        String payload = new Gson().toJson(params);
        if (mABLoadingDialog != null && !mABLoadingDialog.isAdded())
            mABLoadingDialog.show(getChildFragmentManager(), DeviceQuickSettingFragment.class.getName());
        // A command token is obtained from ABCommandWrapper for each send, and the subscription is
        // stored in mDisposable so dismiss can cancel it when the socket reply arrives first.
        mDisposable = SocketManager.getInstance().sendDeviceCommand(DEVICETOKEN, ABCommandWrapper.getInstance().obtainCommandToken(), payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mQuery -> {
                    ABLogUtil.LOGE(TAG, "命令发送subscribe", false, true);
                    dismiss();
                }, throwable -> {
                    ABLogUtil.LOGE(TAG, "命令发送失败" + throwable, false, true);
                    dismiss();
                });
    }

    /**
     * Called by both the send callbacks and the socket listener, so whichever finishes first
     * closes the dialog; on a later call the isAdded check skips the dismiss.
     */
    private void dismiss() {
        if (mDisposable != null)
            mDisposable.dispose();
        if (mABLoadingDialog != null && mABLoadingDialog.isAdded()) {
            mABLoadingDialog.dismiss();
        }
    }
}
