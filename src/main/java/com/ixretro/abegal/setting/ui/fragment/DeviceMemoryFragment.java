/*
 * Shows the device's memory card state and usage, and lets the user format the card. Usage comes
 * first from the stored device info JSON, then from a WebSocket LiveData observed once per view.
 * Both sources go through tfUseTotal, which picks one of three layouts by card state and fills the
 * size texts and progress bar. A format is confirmed in a dialog, which subscribes a topic
 * listener before sending an sd_format command. A successful reply clears the stored used size so
 * the observer redraws, and each outcome ends in dismiss, which disposes the send and hides the
 * loading dialog.
 */
package com.ixretro.abegal.setting.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.gson.Gson;
import com.ixretro.abegal.setting.R;
import com.ixretro.abegal.setting.databinding.SettingDeviceMemoryBinding;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.core.widget.dialog.ABTipsDialog;
import com.ixretro.database.data.device.ABSettingDeviceInfo;
import com.ixretro.database.data.setting.ABWebSocketBean;
import com.ixretro.database.wrapper.ABCommandWrapper;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABWebSocketWrapper;
import com.ixretro.socket.SocketManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceMemoryFragment extends LibBindingFragment<SettingDeviceMemoryBinding, LibViewModel> {

    private static final String TAG = "DeviceMemoryFragment";

    /**
     * Token from the arguments. It is used to look up the device record and as the target of the
     * format command.
     */
    String DEVICEID = "";
    /**
     * Device id taken from the stored record. It keys the WebSocket record both for observing and
     * for the sync update after a format.
     */
    String DEVICETOKEN = "";
    /**
     * Built on the first confirmed format and reused, so onDestroy can unsubscribe the same
     * instance.
     */
    SocketManager.TopicListener mOnWebSocketListener;
    /**
     * Set once the WebSocket observer is added, so later device emissions do not add more
     * observers.
     */
    boolean mSocketObserved;

    ABLoadingDialog mABLoadingDialog;
    ConstraintSet mNormalSet;
    ConstraintSet mNoDataSet;
    ConstraintSet mNoDataSetDiscerned;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.setting_device_memory;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stays null if the user never confirmed a format, and then there is nothing to
        // unsubscribe.
        if (mOnWebSocketListener != null) {
            SocketManager.getInstance().unSubscribeListener(mOnWebSocketListener);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null){
            DEVICEID = getArguments().getString("SETTING_DEVICETOKEN","");
        }
        initLiveData();
        initView();
        mABLoadingDialog = new ABLoadingDialog(false);
    }

    private void initLiveData() {

        ABLogUtil.LOGI(TAG, "DEVICEID " + DEVICEID, false);
        // Reset for each view: observers bound to a previous view lifecycle are gone, so a
        // recreated view must subscribe to the WebSocket again.
        mSocketObserved = false;
        ABDeviceWrapper.getInstance().obtainDeviceByDeviceToken(DEVICEID).observe(getViewLifecycleOwner(), deviceBean -> {
            if (deviceBean == null) {
                return;
            }
            DEVICETOKEN = deviceBean.getDeviceId();
            ABLogUtil.LOGI(TAG, "DEVICETOKEN " + DEVICETOKEN, false);
            ABSettingDeviceInfo abSettingDeviceInfo = null;
            String dev_info = deviceBean.getDevice().getDeviceMetadata().getDev_info();

            try {
                abSettingDeviceInfo = ABGsonUtil.gsonToBean(dev_info, ABSettingDeviceInfo.class);
            } catch (Exception e) {
                // A parse failure leaves the info null. That skips only the initial usage draw,
                // and the WebSocket subscription below still happens.
                e.printStackTrace();
            }
            if (abSettingDeviceInfo != null) {
                ABLogUtil.LOGI(TAG, "ABWebSocketWrapper   +getTf_state=   " + abSettingDeviceInfo.getTf_state(), false);

                tfUseTotal(abSettingDeviceInfo.getTf_state(), abSettingDeviceInfo.getTf_total_size(), abSettingDeviceInfo.getTf_use_size());
            }

            if (mSocketObserved) {
                return;
            }
            mSocketObserved = true;
            //WebSocket LiveData  &&  空卡
            ABWebSocketWrapper.getInstance().obtainWebSocketByIdLiveData(DEVICETOKEN).observe(getViewLifecycleOwner(), socketBean -> {
                if (socketBean == null) {
                    ABLogUtil.LOGI(TAG, "ABWebSocketWrapper   socketBean == null", false);
                    return;
                }

                String tf_total_size = socketBean.getMetadata().getTf_total_size().trim();
                String tf_use_size = socketBean.getMetadata().getTf_use_size().trim();
                String tf_state = socketBean.getMetadata().getTf_state();
                ABLogUtil.LOGI(TAG, "ABWebSocketWrapper   socketBean.tf_state=" + tf_state, false);

                ABLogUtil.LOGI(TAG, "ABWebSocketWrapper   tf_total_size   " + tf_total_size + "    tf_use_size" + tf_use_size, false);
                // When both sizes are "-1" the socket record carries no card data, so the current
                // display is kept.
                if (tf_total_size.equals("-1") && tf_use_size.equals("-1")) {
                    ABLogUtil.LOGI(TAG, "ABWebSocketWrapper   tf_total_size.equals(\"-1\")", false);
                    return;
                }

                tfUseTotal(tf_state, tf_total_size, tf_use_size);
            });

        });
    }


    /**
     * State "0" shows the no-card image and tips, then returns without touching the sizes. State
     * "2" shows the unrecognised-card text and the format button, then still parses sizes into the
     * hidden texts. Any other state shows the bar, both size texts and the format button.
     */
    private void tfUseTotal(String tf_state, String tfTotalSize, String tfUseSize) {

        ABLogUtil.LOGI(TAG, "ABWebSocketWrapper  tf_state= " + tf_state, false);

        if (tf_state.equals("0")) {
            binding.pbSettingDeviceMemory.setVisibility(View.GONE);
            binding.tvDeviceMemoryUse.setVisibility(View.GONE);
            binding.tvDeviceMemoryTotal.setVisibility(View.GONE);
            binding.btnMemoryFormat.setVisibility(View.GONE);

            binding.ivSettingMemory.setVisibility(View.VISIBLE);
            binding.tvSettingMemory.setVisibility(View.VISIBLE);
            binding.tvMemoryCardCanNotDiscerned.setVisibility(View.GONE);
            binding.llCardTips.setVisibility(View.VISIBLE);
            return;
        } else if (tf_state.equals("2")) {
            binding.pbSettingDeviceMemory.setVisibility(View.GONE);
            binding.tvDeviceMemoryUse.setVisibility(View.GONE);
            binding.tvDeviceMemoryTotal.setVisibility(View.GONE);
            binding.btnMemoryFormat.setVisibility(View.VISIBLE);

            binding.ivSettingMemory.setVisibility(View.VISIBLE);
            binding.tvSettingMemory.setVisibility(View.VISIBLE);
            binding.tvMemoryCardCanNotDiscerned.setVisibility(View.VISIBLE);
            binding.llCardTips.setVisibility(View.GONE);
        } else {
            binding.pbSettingDeviceMemory.setVisibility(View.VISIBLE);
            binding.tvDeviceMemoryUse.setVisibility(View.VISIBLE);
            binding.tvDeviceMemoryTotal.setVisibility(View.VISIBLE);
            binding.btnMemoryFormat.setVisibility(View.VISIBLE);

            binding.ivSettingMemory.setVisibility(View.GONE);
            binding.tvSettingMemory.setVisibility(View.GONE);
            binding.tvMemoryCardCanNotDiscerned.setVisibility(View.GONE);
            binding.llCardTips.setVisibility(View.GONE);
        }


        // Sizes arrive as whole numbers of megabytes. Multiplying by 1024² and dividing by 1024³
        // amounts to dividing by 1024, so "30436" shows as 29.72 GB. Text that is not an integer
        // throws NumberFormatException out of this method.
        long allMemory = Long.valueOf(tfTotalSize) * 1024L * 1024L;
        long freeMemory = Long.valueOf(tfUseSize) * 1024L * 1024L;

        binding.tvDeviceMemoryTotal.setText(getString(R.string.all) + String.format(" %.2f GB", allMemory / (double) (1024 * 1024 * 1024)));
        binding.tvDeviceMemoryUse.setText(getString(R.string.used) + String.format(" %.2f GB", freeMemory / (double) (1024 * 1024 * 1024)));

        // Progress is the used share as a truncated percent, so 15218 of 30436 gives 50. A total
        // of "0" makes the ratio NaN or infinite before the int cast.
        double useMemory = Double.valueOf(tfUseSize);
        double totalMemory = Double.valueOf(tfTotalSize);

        // The animated setProgress overload exists only from API 24; older devices jump straight
        // to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.pbSettingDeviceMemory.setProgress((int) ((useMemory / totalMemory) * 100), true);
        } else {
            binding.pbSettingDeviceMemory.setProgress((int) ((useMemory / totalMemory) * 100));

        }
    }

    private void initView() {
        // Confirm subscribes the listener before sending, so a reply that arrives quickly still
        // reaches it. Cancel does nothing.
        binding.btnMemoryFormat.setOnClickListener(v -> {
            new ABTipsDialog.Builder()
                    .setTitle(getString(R.string.setting_memory_format_title_tips))
                    .setMessage(getString(R.string.setting_memory_format_tips))
                    .setConfirmText(R.string.confirm)
                    .setCancelText(R.string.cancel)
                    .setConfirmListener(() -> {
                        registerSocketListener();
                        sendWebSocketCommand();
                        return null;
                    })
                    .setCancelListener(() -> null)
                    .setButtonStyle(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                    .show(getChildFragmentManager(), TAG);
        });
    }

    private void registerSocketListener() {
        // The listener object is built only the first time, but it is subscribed on every call.
        if (mOnWebSocketListener == null) {
            mOnWebSocketListener = new SocketManager.TopicListener() {
                @Override
                public void onTopicErrorListener() {
                    // A topic error only closes the loading dialog and shows no message.
                    dismiss();
                }

                @Override
                public void onTopicNextListener(String s) {
                    try {
                        JSONObject json = new JSONObject(s);
                        int status = json.getInt("status");
                        // A successful format clears the stored used size and writes the record
                        // back, which makes the WebSocket observer in initLiveData redraw with 0
                        // used.
                        if (status == 0 && s.contains("sd_format")) {
                            ABWebSocketBean socketBean = ABWebSocketWrapper.getInstance().findDataByIdLiveDataSync(DEVICETOKEN);
                            if (socketBean != null) {
                                socketBean.getMetadata().setTf_use_size("0");
                                ABWebSocketWrapper.getInstance().insertUser(socketBean);
                            }
                        } else if (status != 0) {
                            String message = json.getString("msg");
                            // The error text is posted to the Android main thread, and the toast
                            // is skipped once the fragment has no context.
                            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        ABLogUtil.LOGI(TAG, s, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Every message ends in dismiss. That includes a status-0 message unrelated to
                    // sd_format and one that fails to parse.
                    dismiss();
                }
            };
        }

        SocketManager.getInstance().subscribeListener(mOnWebSocketListener);
    }

    private void sendWebSocketCommand() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The payload serialises to {"sd_format":1}.
        hashMap.put("sd_format", 1);
        String json = null;

        try {
            json = new Gson().toJson(hashMap);
            // The dialog is shown only if not already added, so a second confirm does not add it
            // twice.
            if (mABLoadingDialog != null && !mABLoadingDialog.isAdded()) {
                mABLoadingDialog.show(getChildFragmentManager(), this.getClass().getName());
            }
            // The command goes to the argument token along with a command token from
            // ABCommandWrapper. Success and failure both dismiss, though the topic listener may
            // dismiss first.
            mDisposable = SocketManager.getInstance().sendDeviceCommand(DEVICEID, ABCommandWrapper.getInstance().obtainCommandToken(), json).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o1 -> {
                        dismiss();
                    }, throwable -> {
                        ABLogUtil.LOGE(TAG, "命令发送失败" + throwable, false, true);
                        dismiss();
                    });
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
            ABLogUtil.LOGE(TAG, " JSONException " + e.getMessage() + "      " + hashMap.size(), false, true);
        }
    }

    /**
     * Called from the send callbacks, the topic listener and the catch path. The null and isAdded
     * checks mean that extra calls only dispose again, which RxJava ignores.
     */
    private void dismiss() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }

        if (mABLoadingDialog != null && mABLoadingDialog.isAdded()) {
            mABLoadingDialog.dismiss();
        }
    }

    /**
     * Stores the token under the same key that onViewCreated reads back.
     */
    public static DeviceMemoryFragment newInstance(String deviceId) {
        Bundle args = new Bundle();
        args.putString("SETTING_DEVICETOKEN", deviceId);
        DeviceMemoryFragment fragment = new DeviceMemoryFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
