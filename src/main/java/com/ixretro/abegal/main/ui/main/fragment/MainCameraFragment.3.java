package com.ixretro.abegal.main.ui.main.fragment;

import android.graphics.Color;
import android.media.AudioManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.callback.GifFinishCallBackInterface;
import com.ixretro.abegal.main.databinding.MainFragmentCameraBinding;
import com.ixretro.abegal.main.ui.main.adapter.MainCloudAdapter;
import com.ixretro.abegal.main.ui.main.viewmodel.CloudAlbumViewModel;
import com.ixretro.abegal.main.widget.player.ABSDCardVideoPlayer;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABSharedUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.common.receiver.ABNetworkStatusReceiver;
import com.ixretro.database.ai.AiPersonDataBean;
import com.ixretro.database.data.device.ABSettingDeviceInfo;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.database.wrapper.ABAIPersonWrapper;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABWebSocketWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import java.util.List;
import java.util.Map;

public class MainCameraFragment extends LibBindingFragment<MainFragmentCameraBinding, CloudAlbumViewModel> implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, TextureView.SurfaceTextureListener {

    static final String TAG = MainCameraFragment.class.getName();
    private ABPlayerController abPlayerControllerSDCardPlay;
    MainCloudAdapter mMainCloudAdapter;
    private boolean mIsSdRecordPlaying = false;
    private LinearLayoutManager linearLayoutManager;
    private int mRingerVolume = 0;

    private int mCloudValue = 0;//0：未购买   1：购买
    private String mDeviceMine = "yes";//yes：主人，不是主人
    private String mCurrentTime = "";//当前浏览的日期时间戳

    /**
     * 云相册gif动态图
     */
    private int gifFirstPosition = 0;//第一个可视化占比 默认为0
    private int gifLastPosition = -1;//最后一个可视化占比 默认为-1
    private int gifCurrentPosition = 0;//当前暂停的位置
    private Map<String, AiPersonDataBean> maps;
    private String selectLabels = "";
    boolean isNewData = true;

    private DeviceBean mDeviceBean;
    private int mCurrentPositionSDPlay = -1;

    private AudioManager mAudioManager;
    private boolean mIsMute = false;

    private BottomSheetBehavior mSheetBehavior;
    private int currentSlidePanelState = BottomSheetBehavior.STATE_COLLAPSED;

    private void initClickListener() {
        binding.ivCameraClose.setOnClickListener(this);
        binding.ivCameraCloud.setOnClickListener(this);
        binding.llCameraPlay.setOnClickListener(this);
        binding.ivCameraScreen.setOnClickListener(this);
        binding.ivCameraSdcard.setOnClickListener(this);
        binding.ivCameraSetting.setOnClickListener(this);
        binding.ivCameraShare.setOnClickListener(this);
        binding.ivCameraMute.setOnClickListener(this);


        binding.tvCameraIntercom.setOnClickListener(this);
        binding.tvCameraRecord.setOnClickListener(this);
        binding.tvCameraSnap.setOnClickListener(this);
        binding.ivMainCloudTipsClose.setOnClickListener(this);

        binding.ivCameraDeviceDelete.setOnClickListener(this);
        binding.tvDeviceUpdate.setOnClickListener(this);
        binding.vpPlayerCamera.setOnClickListener(this);

        binding.tsPlayerCameraCloud.getIvMainLiveIcon().setOnClickListener(this);
        binding.tsPlayerCameraCloud.getIvCameraCloudMute().setOnClickListener(this);

        binding.tvDate.setOnClickListener(this);
        binding.ivTotop.setOnClickListener(this);
        binding.tvMenu.setOnClickListener(this);
        binding.tvChoseAll.setOnClickListener(this);
        binding.tvChoseCall.setOnClickListener(this);
        binding.tvChoseMove.setOnClickListener(this);
        binding.tvChoseFence.setOnClickListener(this);
        binding.wakeupDevice.setOnClickListener(this);
        binding.tvPerson.setOnClickListener(this);
        binding.nesCloud.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ABLogUtil.LOGI("MainCloudAdapter", "nesCloud nesCloud : ", false);
                if(currentSlidePanelState == BottomSheetBehavior.STATE_COLLAPSED && binding.srlCloudList!=null){
                    binding.srlCloudList.setNestedScrollingEnabled(true);
                    binding.nesCloud.setNestedScrollingEnabled(true);
                }
                return false;
            }
        });

        binding.vpSdcardVideo.setTFVideoPlayerListener(new ABSDCardVideoPlayer.TFVideoPlayerListener() {
            @Override
            public void play() {
                if (abPlayerControllerSDCardPlay == null) return;
                //恢复回放
                abPlayerControllerSDCardPlay.recordReStart();
            }

            @Override
            public void stop(int progress) {
                if (abPlayerControllerSDCardPlay == null) return;
                abPlayerControllerSDCardPlay.recordPause();//暂停
            }

            @Override
            public void seek(int time) {
                if (abPlayerControllerSDCardPlay == null) return;
                seekRecordPlay(time);
            }


            @Override
            public void full() {
                ABLogUtil.LOGI(TAG, "sdPlayFullClick", false);
            }

            @Override
            public void changeControllerPanel() {

            }

            @Override
            public void live() {
                abPlayerControllerSDCardPlay.stopRecordPlay();//stop and delete player, 切换播放，先把之前的删除
                mIsSdRecordPlaying = false;
                abPlayerControllerSDCardPlay.deleteSurface();
                binding.clPlayerCameraSd.setVisibility(View.GONE);
                mCurrentPositionSDPlay = -1;
                if (null != mMainCloudAdapter) {
                    mMainCloudAdapter.setChooseId("");
                    mMainCloudAdapter.notifyDataSetChanged();
                }
                abPlayerControllerSDCardPlay.disconnect(false).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        itemConnectAndStart();
                    }
                });//reconnect and player video
                showLiveGif(0);
            }

            @Override
            public void IsMute() {
                mIsMute = !mIsMute;
                ABLogUtil.LOGE(TAG, "mute  " + mIsMute, false, false);
                if (mIsMute) {
                    mRingerVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                } else {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                }

                binding.vpSdcardVideo.setVoiceResource(mIsMute);
            }
        });
        binding.vpSdcardVideo.getTextureView().setSurfaceTextureListener(this);
    }

    private void initCloudStatus() {
        if (mDeviceMine.equals("yes") || mDeviceMine.equals("no")) {
            ABDynamicConfBean.QuickSettingBean quickSettingBean = ABGsonUtil.gsonToBean(mDeviceBean.getDevice().getDeviceMetadata().getDev_conf(), ABDynamicConfBean.QuickSettingBean.class);
            if (null != quickSettingBean) {
                mCloudValue = quickSettingBean.getCloud_video();
            } else {
                mCloudValue = -1;
            }
            ABLogUtil.LOGI(TAG, " mCloudValue :  " + mCloudValue, false);

            if (mCloudValue == 1) {
                // 1、云相册免费关闭图标
                binding.ivMainCloudTipsClose.setVisibility(View.GONE);
                // 2、云相册tips
                binding.tvMainCloudTips.setVisibility(View.GONE);
                binding.clIvMainCloudTips.setVisibility(View.GONE);
            } else if (mCloudValue == -1) {
                long cloudTime = ABSharedUtil.getLong(Utils.getApp().getApplicationContext(), mDeviceBean.getMetadata().getDeviceName() + ",cloud_tips");
                long currentTime = System.currentTimeMillis() / 1000;
                if ((currentTime - cloudTime) > 3 * 24 * 60 * 60) {
                    if (mDeviceMine.equals("yes")) {
                        binding.clIvMainCloudTips.setVisibility(View.VISIBLE);
                    } else {
                        binding.clIvMainCloudTips.setVisibility(View.GONE);
                    }
                    binding.ivMainCloudTipsClose.setVisibility(View.VISIBLE);
                    binding.tvMainCloudTips.setVisibility(View.VISIBLE);
                    binding.tvMainCloudTips.setText(R.string.main_cloud_free_tips);
                }
            } else {
                long cloudTime = ABSharedUtil.getLong(Utils.getApp().getApplicationContext(), mDeviceBean.getMetadata().getDeviceName() + ",cloud_tips");
                long currentTime = System.currentTimeMillis() / 1000;

                if ((currentTime - cloudTime) > 3 * 24 * 60 * 60) {
                    if (mDeviceMine.equals("yes")) {
                        binding.clIvMainCloudTips.setVisibility(View.VISIBLE);
                    } else {
                        binding.clIvMainCloudTips.setVisibility(View.GONE);
                    }
                    binding.ivMainCloudTipsClose.setVisibility(View.VISIBLE);
                    binding.tvMainCloudTips.setVisibility(View.VISIBLE);
                    binding.tvMainCloudTips.setText(R.string.main_cloud_buy_tips);
                }
            }
            initCloudTipsLink();
        }
        if (binding != null && binding.vMeasureHeight != null) {
            binding.vMeasureHeight.post(() -> {
                //open cloud list
                if (binding != null && binding.vMeasureHeight != null) {
                    if (mSheetBehavior != null) {
                        mSheetBehavior.setPeekHeight(binding.vMeasureHeight.getHeight());
                    }
                }

                if (binding != null && binding.vMeasureHeight != null) {
                    if (binding.rvCameraCloud != null) {
                        binding.rvCameraCloud.setMinimumHeight(binding.vMeasureHeight.getHeight());
                    }
                }

            });
        }
    }

    private void initCloudTipsLink() {
        try {
            String string = binding.tvMainCloudTips.getText().toString();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
            ForegroundColorSpan textColorSpan = new ForegroundColorSpan(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
            spannableString.setSpan(new CloudTipsLinkSpan(), string.indexOf(", ") + 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(textColorSpan, string.indexOf(", ") + 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvMainCloudTips.setText(spannableString);
            binding.tvMainCloudTips.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDynamicInfo() {
        ABDeviceWrapper.getInstance().obtainDeviceByDeviceToken(mDeviceBean.getDevice().getDeveiceInfotoken()).observe(this, new Observer<DeviceBean>() {
            @Override
            public void onChanged(DeviceBean tDeviceBean) {
                if (tDeviceBean == null) return;
                mDeviceBean = tDeviceBean;

                initCloudStatus();
                int usbState = 2;
                String dev_info = mDeviceBean.getDevice().getDeviceMetadata().getDev_info();
                try {
                    ABSettingDeviceInfo settingDeviceInfo = ABGsonUtil.gsonToBean(dev_info, ABSettingDeviceInfo.class);
                    updateWifiSignal(settingDeviceInfo.getWifi_rssi());
                    try {
                        usbState = Integer.parseInt(settingDeviceInfo.getUsb_state());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateBattery(usbState, settingDeviceInfo.getBat_percentage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ABWebSocketWrapper.getInstance().obtainWebSocketByIdLiveData(mDeviceBean.getDeviceId()).observe(MainCameraFragment.this, abWebSocketBean -> {
                    if (abWebSocketBean == null) return;

                    updateWifiSignal(abWebSocketBean.getMetadata().getWifi_rssi());
                    int socketUsbState = 2;

                    try {
                        socketUsbState = Integer.parseInt(abWebSocketBean.getMetadata().getUsb_state());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    updateBattery(socketUsbState, abWebSocketBean.getMetadata().getBat_percentage());
                });
            }
        });
        ABWebSocketWrapper.getInstance().obtainWebSocketByIdLiveData(mDeviceBean.getDeviceId()).observe(this, abWebSocketBean -> {
            if (abWebSocketBean == null) return;
            String tempStatus = abWebSocketBean.getMetadata().getReason();
            String tempStatuss = abWebSocketBean.getMetadata().getStatus();
            ABLogUtil.LOGI(TAG, "  tempStatus    " + tempStatus + "tempStatuss=" + tempStatuss, false);
            if (TextUtils.isEmpty(tempStatus)) return;
            statusUpdate(Integer.parseInt(tempStatus), mDeviceBean.getDeviceId());
        });
    }

    private void initGifCarousel() {

        //保存当前可视化占比
        gifFirstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        gifLastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        gifCurrentPosition = gifFirstPosition;

        ABLogUtil.LOGI(TAG, " getPreviewPath : gifFirstPosition=" + gifFirstPosition + "gifLastPosition=" + gifLastPosition + "gifCurrentPosition=" + gifCurrentPosition, false);
        isNewData = false;
        mMainCloudAdapter.setGifFinishCallBackInterfaceListener(new GifFinishCallBackInterface() {
            @Override
            public void gifAnimationEnd(String animationId) {

                ABLogUtil.LOGI(TAG, " getPreviewPath : onAnimationEnd  id=" + animationId + "gifFirstPosition=" + gifFirstPosition + "gifLastPosition=" + gifLastPosition + "gifCurrentPosition=" + gifCurrentPosition, false);
                solveGifPosition();
                ABLogUtil.LOGI(TAG, " getPreviewPath : onAnimationEnd  id=" + animationId, false);
            }
        });
        getGifImg(gifCurrentPosition);
    }

    private void initLiveData() {
        ABAIPersonWrapper.getInstance().obtainAiPersonInfo().observe(MainCameraFragment.this, new Observer<List<AiPersonDataBean>>() {
            @Override
            public void onChanged(List<AiPersonDataBean> aiPersonDataBeanList) {
                maps = getMaps(aiPersonDataBeanList);
                mMainCloudAdapter.setAiPersonDataBeanMap(maps);
                ABLogUtil.LOGI("initLiveDataForRoom", "initLiveData mainfragment aiPersonDataBeanListt.size" + maps.size(), false);
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 0;
            }
        });

        mCurrentTime = "" + ABTimeUtil.string2LongTime(ABTimeUtil.obtainCurrentItemTime(), "yyyy-MM-dd HH:mm:ss");
        viewModel.obtainMessageList(mDeviceBean.getId(), "0", mCurrentTime, null, selectLabels);

        ((CloudAlbumViewModel) viewModel).getOTALiveData().observe(this, otaStatus -> {
            if (otaStatus == null) return;
            if (otaStatus.getStatus() == 1 && otaStatus.getLevel() == 2) {
                binding.vDeviceUpdate.setVisibility(View.VISIBLE);
                binding.tvDeviceUpdate.setVisibility(View.VISIBLE);
                binding.tvDeviceUpdateTips.setVisibility(View.VISIBLE);
            } else {
                binding.vDeviceUpdate.setVisibility(View.GONE);
                binding.tvDeviceUpdate.setVisibility(View.GONE);
                binding.tvDeviceUpdateTips.setVisibility(View.GONE);
            }
        });

        ABNetworkStatusReceiver.subscribeListener(mOnNetworkListener);


    }

}
