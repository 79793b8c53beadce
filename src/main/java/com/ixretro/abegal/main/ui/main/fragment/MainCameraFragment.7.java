package com.ixretro.abegal.main.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import com.blankj.utilcode.util.Utils;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainFragmentCameraBinding;
import com.ixretro.abegal.main.ui.main.adapter.MainCloudAdapter;
import com.ixretro.abegal.main.ui.main.viewmodel.CloudAlbumViewModel;
import com.ixretro.abegal.main.util.CommonUtils;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.abegal.utils.helper.ABConstant;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.database.ai.AiPersonDataBean;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.message.MessageItemBean;
import com.ixretro.database.wrapper.ABAIPersonWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class MainCameraFragment extends LibBindingFragment<MainFragmentCameraBinding, CloudAlbumViewModel>
        implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, TextureView.SurfaceTextureListener {
    final static String TAG = MainCameraFragment.class.getName();
    private boolean mIsLiveMute = false;
    private int mRingerVolume = 0;
    private AudioManager mAudioManager;
    String savePath = "";

    private String mDid;

    private DeviceBean mDeviceBean;
    MainCloudAdapter mMainCloudAdapter;
    private ABPlayerController abPlayerControllerSDCardPlay;
    private String mDeviceMine = "yes";
    private boolean isCreate = false;
    int rcvItemHeight = 0;
    int dateChoseLayoutHeight = 0;
    private List<AiPersonDataBean> aiPersonDataBeanList;
    private Map<String, AiPersonDataBean> maps;
    private boolean isFromRefresh = false;
    private String selectLabels = "";
    private String selectDate = "";
    boolean isNewData = true;
    long dateChoseCode = 0L;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.main_fragment_camera;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    private Handler mHandler = new Handler();

    int recyclerviewHeight = 1136;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // 人脸训练map初始化
        maps = getMaps(null);

        if (viewModel == null) {
            viewModel = createViewModel(this, CloudAlbumViewModel.class);
        }

        rcvItemHeight = CommonUtils.dip2px(getActivity().getApplicationContext(), 110);
        dateChoseLayoutHeight = CommonUtils.dip2px(getActivity().getApplicationContext(), 80);
        if (mDeviceBean == null && savedInstanceState != null) {
            mDeviceBean = (DeviceBean) savedInstanceState.getSerializable("DeviceBean");
        }

        if (mDeviceBean != null && mDeviceBean.getMetadata() != null) {
            mDeviceMine = mDeviceBean.getMetadata().getMine();
        }
        if (mDeviceMine.equals("no")) {
            binding.ivCameraCloud.setVisibility(View.VISIBLE);
            binding.llCameraCloud.setVisibility(View.VISIBLE);
            binding.ivCameraShare.setVisibility(View.GONE);
            binding.llCameraShare.setVisibility(View.GONE);
            binding.ivCameraSetting.setVisibility(View.INVISIBLE);
            binding.llCameraSetting.setVisibility(View.INVISIBLE);

            binding.ivCameraSetting.setClickable(false);
            binding.ivCameraSetting.setEnabled(false);

            binding.llCameraDeviceDelete.setVisibility(View.VISIBLE);
        } else {
            // 本地设备
            binding.ivCameraCloud.setVisibility(View.VISIBLE);
            binding.llCameraCloud.setVisibility(View.VISIBLE);
            binding.ivCameraShare.setVisibility(View.VISIBLE);
            binding.llCameraShare.setVisibility(View.VISIBLE);
            binding.ivCameraSetting.setVisibility(View.VISIBLE);
            binding.llCameraSetting.setVisibility(View.VISIBLE);

            binding.ivCameraSetting.setClickable(true);
            binding.ivCameraSetting.setEnabled(true);

            binding.llCameraDeviceDelete.setVisibility(View.GONE);
        }
        initClickListener();
        initMessageData();
        initRefreshLayout();
        initDynamicInfo();
        updateLastSnap();
        initLiveData();
        initSlidePanel();
        initMessageAutoRefresh();
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        isCreate = true;

        binding.vpPlayerCamera.setPlayerControllerParams(0,
                mDeviceBean.getDevice().getDeviceMetadata().getCs_did(),
                ABUserWrapper.getInstance().getUserId(), mDeviceBean.getDevice().getDeviceMetadata().getInitStr());
        binding.vpPlayerCamera.buildPlayerController();

        abPlayerControllerSDCardPlay = binding.vpPlayerCamera.getPlayerController();
        binding.tsPlayerCameraCloud.getIvMainLiveIcon().setImageResource(R.drawable.ic_live_black);
        binding.vpSdcardVideo.getLiveAppCompatImageView().setImageResource(R.drawable.ic_live_black);

        if (!mDeviceMine.equals("no")) {
            initOTAStatus();
        }
        binding.clSlidePanel.post(new Runnable() {
            @Override
            public void run() {
                getClSlidePanelHeight();
                ABLogUtil.LOGI(TAG, "clSlidePanel=clSlidePanel.post", false);

            }
        });

        binding.rvCameraCloud.postDelayed(new Runnable() {
            @Override
            public void run() {
                ABLogUtil.LOGI(TAG, "clSlidePanel=rvCameraCloud.post" + "recyclerviewHeight=" + recyclerviewHeight, false);

            }
        }, 500);

        binding.rvCameraCloud.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mDid = binding.vpPlayerCamera.getPlayerController().getDID();
        ABLogUtil.LOGI(TAG, " initdata ------------------ " + mDeviceBean.getMetadata().getDeviceName(), false);
    }

    private void toggleController(boolean islive) {
        if (islive) {
            if (binding.ivCameraClose.getVisibility() != View.GONE
                    && !binding.vpPlayerCamera.getPlayerController().isLocalRecStart() // 本地录制
                    && !binding.vpPlayerCamera.getPlayerController().isIntercomStart()) { // 对讲
                mHandler.postDelayed(() -> {
                    if (binding.ivCameraClose.getVisibility() != View.GONE
                            && !binding.vpPlayerCamera.getPlayerController().isLocalRecStart() // 本地录制
                            && !binding.vpPlayerCamera.getPlayerController().isIntercomStart()) { // 对讲
                        binding.llSnapSmall.setVisibility(View.GONE);
                        setControllerVisibility(true);
                    }
                }, 5000);
            }
        } else {
            setControllerVisibility(false);
        }
    }

    private void updateBattery(int status, String batteryState) {
        ABLogUtil.LOGI(TAG, "updateBattery  : " + batteryState + "    usbStatus " + status, false);
        int powerInt = 0;
        try {
            if (batteryState == null || TextUtils.isEmpty(batteryState)) {
                powerInt = 0;
            } else {
                powerInt = Integer.parseInt(batteryState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (status == 1 || status == 2
                    || status == 3 || status == 4
                    || status == 5) {
                binding.ivCameraBattery.setBatteryStatus(status);
                binding.ivCameraBattery.setPower(powerInt / 100.0f);
            }
        }
    }

    private void updateLastSnap() {
        String saveSnapPath = ABConstant.VIDEO_LAST_SNAP_DIR + File.separator + mDeviceBean.getDevice().getDeviceMetadata().getCs_did() + ".jpg";
        boolean exists = com.blankj.utilcode.util.b_2.r(saveSnapPath);
        if (exists) {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(saveSnapPath);
                if (bitmap == null) {
                    Drawable drawablePath = Drawable.createFromPath(saveSnapPath);
                    binding.ivLastPlayerSnap.setImageDrawable(drawablePath);
                } else {
                    binding.ivLastPlayerSnap.setImageBitmap(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
                binding.ivLastPlayerSnap.setImageResource(R.drawable.home_cameral_fullscreen);
            }
        } else {
            binding.ivLastPlayerSnap.setImageResource(R.drawable.home_cameral_fullscreen);
        }
    }

    private void updateWifiSignal(String rssi) {
        if (rssi == null || rssi.equals("0")) {
            return;
        }
        int rssi_value = 0;
        try {
            rssi_value = Integer.parseInt(rssi) / 100;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        ABLogUtil.LOGI(TAG, " rssi : " + rssi_value, false);
        if (rssi_value == (-100000) || rssi_value > 0)
            return;
        switch (ABUtil.calculateSignalLwcwl(rssi_value)) {
            case 1:
                binding.ivCameraWifi.setImageResource(R.drawable.ic_wifi_1_b);
                break;
            case 2:
                binding.ivCameraWifi.setImageResource(R.drawable.ic_wifi_2_b);
                break;
            case 3:
                binding.ivCameraWifi.setImageResource(R.drawable.ic_wifi_3_b);
                break;
            case 4:
                binding.ivCameraWifi.setImageResource(R.drawable.ic_wifi_index_4);
                break;
            default:
                binding.ivCameraWifi.setImageResource(R.drawable.ic_wifi_1_b);
                break;
        }
    }

    private void wakeUpDevice() {
        if (binding.vpPlayerCamera == null || binding.vpPlayerCamera.getPlayerController() == null) {
            return;
        }
        ABPlayerController playerControllerSDCardPlay = binding.vpPlayerCamera.getPlayerController();
        ABLogUtil.LOGI(TAG, "wakeUp typeCONNECT_STATE_NO_CONNECTING   wakeUpDevice", false);
        playerControllerSDCardPlay.wakeUp().subscribeOn(io.reactivex.c0.a_2.c()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull Integer o) {
                ABLogUtil.LOGI(TAG, "wakeUp typeonNext" + o, false);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                ABLogUtil.LOGI(TAG, "wakeUp typeonError", false);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public Map<String, AiPersonDataBean> getMaps(List<AiPersonDataBean> aiPersonDataBeanList) {
        if (aiPersonDataBeanList == null) {
            this.aiPersonDataBeanList = ABAIPersonWrapper.getInstance().obtainAllAiPersonInfo();
        } else {
            this.aiPersonDataBeanList = aiPersonDataBeanList;
        }
        try {
            return ABThreadPoolUtil.getDataBase().submit(() -> {
                Map<String, AiPersonDataBean> maps = new HashMap<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    maps = this.aiPersonDataBeanList.stream().collect(Collectors.toMap(AiPersonDataBean::getLid, Function.identity(), (key1, key2) -> key2));
                } else {
                    for (AiPersonDataBean bean : this.aiPersonDataBeanList) {
                        maps.put(bean.getLid(), bean);
                    }
                }
                return maps;
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maps = new HashMap<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ABLogUtil.LOGI(TAG, "maifragment onActivityResult requestCode : " + requestCode + " , resultCode : " + resultCode, false);
        if (data == null) {
            return;
        }

        if (requestCode == 111 && resultCode == 111) {
            boolean isMute = data.getBooleanExtra("index_play_mute", false); // 是否点击了静音
            ABLogUtil.LOGI(TAG, "onActivityResult isMute : " + isMute + " , mIsLiveMute : " + mIsLiveMute + " , player is local record : " + binding.vpPlayerCamera.getPlayerController().isLocalRecStart(), false);
            if (isMute != mIsLiveMute) {
                mIsLiveMute = isMute;
                mRingerVolume = data.getIntExtra("index_play_cur_volume", 0);

                if (mIsLiveMute) {
                    binding.ivCameraMute.setImageResource(R.drawable.ic_mute_off);
                } else {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                    binding.ivCameraMute.setImageResource(R.drawable.ic_mute_on);
                }
            }

            if (binding.vpPlayerCamera.getPlayerController().isIntercomStart()) {
                Drawable drawable_on = Utils.c().getResources().getDrawable(R.drawable.ic_call_on);
                drawable_on.setBounds(0, 0, drawable_on.getMinimumWidth(), drawable_on.getMinimumHeight());
                binding.tvCameraIntercom.setCompoundDrawables(null, drawable_on, null, null);
            } else {
                Drawable drawable = Utils.c().getResources().getDrawable(R.drawable.ic_device_intercom);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvCameraIntercom.setCompoundDrawables(null, drawable, null, null);
            }

            if (binding.vpPlayerCamera.getPlayerController().isLocalRecStart()) {
                savePath = data.getStringExtra("index_play_record_path");
                Drawable drawable_on = Utils.c().getResources().getDrawable(R.drawable.ic_record_ing);
                drawable_on.setBounds(0, 0, drawable_on.getMinimumWidth(), drawable_on.getMinimumHeight());
                binding.tvCameraRecord.setCompoundDrawables(null, drawable_on, null, null);
                binding.gCameraRecord.setVisibility(View.VISIBLE);
                try {
                    binding.cCameraRecordTimer.setBase(data.getLongExtra("index_play_record_base", SystemClock.elapsedRealtime()));
                    binding.cCameraRecordTimer.setFormat(data.getStringExtra("INDEX_PLAY_RECORD_TIME"));
                    binding.cCameraRecordTimer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Drawable drawable = Utils.c().getResources().getDrawable(R.drawable.ic_device_record);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvCameraRecord.setCompoundDrawables(null, drawable, null, null);

                binding.cCameraRecordTimer.stop();
                binding.gCameraRecord.setVisibility(View.GONE);
            }
        }

        if (requestCode == 10086) {
            ABLogUtil.LOGI(TAG, "onActivityResult requestCode : " + requestCode + " , resultCode : " + resultCode + "date=" + data.getStringExtra("Datechosed") + "DateChoseCode=" + data.getLongExtra("DateChoseCode", 0), false);
            String dateChosed = data.getStringExtra("Datechosed");
            String month = ABTimeUtil.string2Partten(dateChosed, "MM月dd日", "MM");
            String day = ABTimeUtil.string2Partten(dateChosed, "MM月dd日", "dd");
            binding.tvDate.setText(getMonth(Integer.parseInt(month), Integer.parseInt(day)));
            dateChoseCode = data.getLongExtra("DateChoseCode", 0);
            selectDate = ABTimeUtil.getDateToString(dateChoseCode, "yyyy-MM-dd HH:mm:ss");
            fromDateChaose(dateChoseCode + "");
        }

        if (requestCode == 10090) {
            if (resultCode == 10090) {
                boolean needRefresh = data.getBooleanExtra("needRefresh", false);
                int position = data.getIntExtra("position", -1);
                if (needRefresh && position != -1) {
                    ((MessageItemBean) mMainCloudAdapter.getData().get(position)).setSomeInfoBeanList(null);
                    mMainCloudAdapter.notifyDataSetChanged();
                }
            }
        }

        if (requestCode == 10092) {
            if (resultCode == 10092) {
                ABLogUtil.LOGI("onActivityResult", "needRefresh=" + data.getBooleanExtra("needRefresh", false), false);
                boolean needRefresh = data.getBooleanExtra("needRefresh", false);
                if (needRefresh) {
                    for (int i = 0; i < mMainCloudAdapter.getData().size(); i++) {
                        ((MessageItemBean) mMainCloudAdapter.getData().get(i)).setSomeInfoBeanList(null);
                    }
                    mMainCloudAdapter.setNeedRefresh(true);
                    mMainCloudAdapter.notifyDataSetChanged();
                }
            }
        }

        if (requestCode == 10093 && resultCode == 10093) {
            String dateString = "";

            if (TextUtils.isEmpty(data.getStringExtra("lid"))) {
                selectLabels = "";
            } else {
                selectLabels = data.getStringExtra("lid");
            }

            if (TextUtils.isEmpty(data.getStringExtra("mark"))) {
                dateString = "";
            } else {
                dateString = data.getStringExtra("mark");
            }
            binding.srlCloudList.H(false);
            isFromRefresh = true;
            isNewData = true;
            viewModel.PAGE = 1;
            dateChoseCode = 0;
            timeChangeToCurrent();
            aiSelectedMark(dateString);
            ABLogUtil.LOGI("maifragment  onActivityResult", "ai_selected==" + selectLabels, false);
        }

        if (requestCode == 10096) {
            if (resultCode == 10096) {
                boolean needRefresh = data.getBooleanExtra("needRefresh", false);
                if (needRefresh) {
                    for (int i = 0; i < mMainCloudAdapter.getData().size(); i++) {
                        ((MessageItemBean) mMainCloudAdapter.getData().get(i)).setSomeInfoBeanList(null);
                    }
                    mMainCloudAdapter.setNeedRefresh(true);
                    mMainCloudAdapter.notifyDataSetChanged();
                }
            }
        }
    }


}
