package com.ixretro.abegal.main.ui.main.fragment;

import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import androidx.annotation.NonNull;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainFragmentCameraBinding;
import com.ixretro.abegal.main.ui.main.viewmodel.CloudAlbumViewModel;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.router.RouterNavigator;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.common.receiver.ABNetworkStatusReceiver;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.message.MessageItemBean;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.localplayer.Tvd;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

public class MainCameraFragment extends LibBindingFragment<MainFragmentCameraBinding, CloudAlbumViewModel> implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, TextureView.SurfaceTextureListener {
    static final String TAG = MainCameraFragment.class.getName();
    //for cloud ts
    private MessageItemBean mPlayMessageItemBean;
    private AudioManager mAudioManager;
    private Tvd.OnStateCallback mOnTVDStateCallback;
    private BottomSheetBehavior mSheetBehavior;

    private boolean mIsJumpLivePlayer = false;
    private boolean mIsJumpSdcardPlayer = false;
    private boolean mIsJumpSettingUpgradeForce = false;
    private boolean mIsLiveMute = false;
    private boolean mIsCloudMute = false;
    private boolean mIsSdRecordPlaying = false;
    private int mRingerVolume = 0;
    private SurfaceTexture mSurfaceTexture;
    private ABPlayerController abPlayerControllerSDCardPlay;


    String savePath = "";

    private int mCloudValue = 0;

    private boolean isCreate = false;
    boolean isDestroy = false;


    private boolean isCloudReplay = false;
    private boolean isGoToLongVideo = false;
    private Handler mHandler = new Handler();

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ABLogUtil.LOGI("gotoScreenFullscreen", "state=" + binding.vpSdcardVideo.getPlayStatus() + "name=" + mDeviceBean.getMetadata().getDeviceName(), false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        ABNetworkStatusReceiver.unSubscribeListener(mOnNetworkListener);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //Player disconnect
        try {
            if (binding != null && binding.tsPlayerCameraCloud != null) {
                binding.tsPlayerCameraCloud.reset();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        ABLogUtil.LOGI(TAG, "onDestroy ", false);

    }


    @Override
    public void onPause() {
        super.onPause();
        ABLogUtil.LOGI(TAG, "onPause", false);

        //          cloud
        if (binding.clPlayerCameraCloud.getVisibility() == View.VISIBLE) {
            if (binding.tsPlayerCameraCloud.state == 5 ||
                    binding.tsPlayerCameraCloud.state == 6) {
                isCloudReplay = true;
            } else if (binding.tsPlayerCameraCloud.state == 4) {
                isCloudReplay = true;
                binding.tsPlayerCameraCloud.startButtonClick();
            }
        }

        resetPlayer(false);
        if (binding.vpSdcardVideo.getVisibility() == View.VISIBLE) {
            resetSDToLive();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ABLogUtil.LOGI(TAG, "onResume mIsJumpLivePlayer : " + mIsJumpLivePlayer + "isCreate=" + isCreate, false);

        /*
         *只有sd播放有
         */
        if (mIsSdRecordPlaying) {
            ABPlayer.subscribeListener(mOnEventCallBackListener);
        }

        if (isCreate) {

            if (binding.vpPlayerCamera != null && binding.vpPlayerCamera.getPlayerController() != null) {
                int state = binding.vpPlayerCamera.getPlayerController().getConnectStatus();
                ABLogUtil.LOGI(TAG, "onResume state : " + state + "name" + mDeviceBean.getMetadata().getDeviceName(), false);
                if (state == -1
                        || state == 3) {
                    wakeUpDevice();
                }
            }

        }

        if (mIsJumpLivePlayer) {
            itemConnectAndStart();
        }

        if (mIsJumpSettingUpgradeForce && RouterNavigator.isUpgradeSuccess) {
            binding.vDeviceUpdate.setVisibility(View.GONE);
            binding.tvDeviceUpdate.setVisibility(View.GONE);
            binding.tvDeviceUpdateTips.setVisibility(View.GONE);
        }

        mIsJumpLivePlayer = false;
        mIsJumpSdcardPlayer = false;
        mIsJumpSettingUpgradeForce = false;
        if (mOnTVDStateCallback != null) {
            binding.tsPlayerCameraCloud.setOnStateCallback(mOnTVDStateCallback);
        }
        if (binding.clPlayerCameraCloud.getVisibility() == View.VISIBLE && isCloudReplay && (binding.tsPlayerCameraCloud.state == 5 ||
                binding.tsPlayerCameraCloud.state == 0 || binding.tsPlayerCameraCloud.state == 6)) {
            if (binding.tsPlayerCameraCloud.state != 5 && binding.tsPlayerCameraCloud.state != 6) {
                showPlayerLoading(getString(R.string.loading));
            }
            ABLogUtil.LOGI(TAG, "onResume isGoToLongVideo : " + isGoToLongVideo + "null===" + (mPlayMessageItemBean != null), false);
            if (isGoToLongVideo && mPlayMessageItemBean != null) {
                isGoToLongVideo = false;
                // 视频即将播放，先将"直播视频"暂停
                if (mIsLiveMute) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                    binding.ivCameraMute.setImageResource(R.drawable.ic_mute_on);
                    mIsLiveMute = false;
                }
                stopLivePlay(false);
                showPlayerLoading(getString(R.string.loading));
                binding.clPlayerCameraCloud.setVisibility(View.VISIBLE);
                binding.tsPlayerCameraCloud.getIvCameraCloudMute().setVisibility(View.VISIBLE);
                loadCloudUrlAndPlay(mPlayMessageItemBean);
            } else {
                binding.tsPlayerCameraCloud.startButtonClick();
            }
            isCloudReplay = false;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("DeviceBean", mDeviceBean);

    }

    @Override
    public void onStop() {
        super.onStop();
        ABLogUtil.LOGI(TAG, "onStop ", false);

    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        ABLogUtil.LOGI("MainSurfaceTexture", "onSurfaceTextureAvailable", false);

        if (null != abPlayerControllerSDCardPlay) {
            Surface mSurface = new Surface(surface);
            abPlayerControllerSDCardPlay.setSurface(mSurface);
        }
        mSurfaceTexture = surface;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        ABLogUtil.LOGI("MainSurfaceTexture", "onSurfaceTextureDestroyed" + surface, false);

        mSurfaceTexture = null;
        if (abPlayerControllerSDCardPlay != null) {
            ABLogUtil.LOGE(TAG, "onSurfaceTextureDestroyed deleteSurface", false, false);
            abPlayerControllerSDCardPlay.deleteSurface();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        ABLogUtil.LOGI("MainSurfaceTexture", "onSurfaceTextureSizeChanged" + surface, false);
        if (null != abPlayerControllerSDCardPlay && null != mSurfaceTexture) {
            abPlayerControllerSDCardPlay.changeSurfaceSize(binding.vpSdcardVideo.getABTextureView().getTextureView().getWidth() > 0 ? binding.vpSdcardVideo.getABTextureView().getTextureView().getWidth() : 0, binding.vpSdcardVideo.getABTextureView().getTextureView().getHeight() > 0 ? binding.vpSdcardVideo.getABTextureView().getTextureView().getHeight() : 0);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        ABLogUtil.LOGI("MainSurfaceTexture", "onSurfaceTextureUpdated", false);
    }


    public void resetPlayer(boolean bDestroy) {
        mHandler.removeCallbacksAndMessages(null);
        ABLogUtil.LOGI(TAG, " ABPlayer.unSubscribeListener(mOnEventCallBackListener) 1111" +
                "bDestroy = " + bDestroy, false);
        ABPlayer.unSubscribeListener(mOnEventCallBackListener);
        binding.tsPlayerCameraCloud.setOnStateCallback(null);
        if (bDestroy) {
            try {
                Tvd.goOnPlayOnPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (binding.vpPlayerCamera.getPlayerController() != null && !mIsJumpLivePlayer && !mIsJumpSdcardPlayer) {

            if (binding.ivLastPlayerSnap.getVisibility() == View.VISIBLE) {
                ABLogUtil.LOGI(TAG, " 222 resetPlayer disconnect bDestroy true ", false);
                binding.vpPlayerCamera.getPlayerController().disconnect(bDestroy).observeOn(AndroidSchedulers.mainThread()).subscribe();
                savePath = "";
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                ABLogUtil.LOGI(TAG, "resetPlayer disconnect", false);
                ABPlayerController playerController = binding.vpPlayerCamera.getPlayerController();
                String s = binding.cCameraRecordTimer.getText().toString().trim();
                String[] split = s.split(":");
                // Snap the last frame first, then disconnect and drop recordings shorter than 5 seconds
                playerController.snapVideoImage().subscribe(integer -> {
                    ABLogUtil.LOGI(TAG, " 111 resetPlayer disconnect bDestroy true ", false);
                    playerController.disconnect(bDestroy).observeOn(AndroidSchedulers.mainThread()).subscribe();
                    ABLogUtil.LOGI(TAG, " 111 resetPlayer delete savePath : " + savePath, false);
                    if (!savePath.equals("")) {
                        int hour = Integer.parseInt(split[0]);
                        int minit = Integer.parseInt(split[1]);
                        int sec = Integer.parseInt(split[2]);
                        if (hour == 0 && minit == 0 && sec < 5) {
                            File file = new File(savePath);
                            file.delete();
                            ABLogUtil.LOGI(TAG, " 222 resetPlayer delete savePath : " + savePath, false);
                        }
                    }
                    savePath = "";

                });

            }

        }


        if (!mIsJumpLivePlayer) {
            binding.cCameraRecordTimer.stop();
            binding.gCameraRecord.setVisibility(View.GONE);
            if (mIsLiveMute || mIsCloudMute) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                binding.ivCameraMute.setImageResource(R.drawable.ic_mute_on);
                binding.tsPlayerCameraCloud.getIvCameraCloudMute().setImageResource(R.drawable.ic_mute_on);
                mIsLiveMute = false;
                mIsCloudMute = false;
            }
            showItemPlayIcon(true);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ABLogUtil.LOGI(TAG, "isVisibleToUserisVisibleToUser=" + isVisibleToUser, false);
        if (isCreate) {
            if (!isVisibleToUser) {
                if (binding.clPlayerCameraCloud.getVisibility() == View.VISIBLE && binding.tsPlayerCameraCloud.state == 4) {

                    isCloudReplay = true;
                    binding.tsPlayerCameraCloud.startButtonClick();
                }
                resetPlayer(false);
            }

            String devName = mDeviceBean.getMetadata().getDeviceName();
            if (isVisibleToUser) {
                binding.ivCameraPlay.post(new Runnable() {
                    @Override
                    public void run() {
                        ABLogUtil.LOGI(TAG, "wakeUp typebinding.ivCameraPlay.post", false);
                        if (binding.vpPlayerCamera != null && binding.vpPlayerCamera.getPlayerController() != null) {
                            int state = binding.vpPlayerCamera.getPlayerController().getConnectStatus();
                            ABLogUtil.LOGI(TAG, "setUserVisibleHint state : " + state + "name" + mDeviceBean.getMetadata().getDeviceName(), false);
                            if (state == -1) {
                                wakeUpDevice();
                            }
                        }
                    }
                });
                timeChangeToCurrent();
                binding.tsPlayerCameraCloud.setOnStateCallback(mOnTVDStateCallback);
                updateLastSnap();
                if (binding.vMeasureHeight != null) {
                    binding.vMeasureHeight.post(() -> {
                        ABLogUtil.LOGI(TAG, "可见 devName : " + devName + " , binding.vMeasureHeight.getHeight() : " + binding.vMeasureHeight.getHeight() + " , mSheetBehavior.getPeekHeight() : " + mSheetBehavior.getPeekHeight(), false);
                        if (mSheetBehavior.getPeekHeight() <= 0 || mSheetBehavior.getPeekHeight() != binding.vMeasureHeight.getHeight()) {
                            mSheetBehavior.setPeekHeight(binding.vMeasureHeight.getHeight());
                        }


                    });
                }

                ABLogUtil.LOGI(TAG, "可见 devName : " + devName, false);

            } else {

                ABLogUtil.LOGI(TAG, "不可见 devName : " + devName, false);
                resetPlayer(true);
                binding.tsPlayerCameraCloud.actionUp();
            }
        }
    }


    private void initMessageAutoRefresh() {
    }


    @Override
    public void onGlobalLayout() {

    }


    /**
     * 这里有个内部类,我们渲染一个部分文字
     */
    class CloudProductSpan extends ClickableSpan {
        public CloudProductSpan() {
        }

        @Override
        public void onClick(@NonNull View widget) {
            ABDynamicConfBean.QuickSettingBean devConf = ABGsonUtil.gsonToBean(mDeviceBean.getDevice().getDeviceMetadata().getDev_conf(), ABDynamicConfBean.QuickSettingBean.class);
            if (devConf != null) {
                mCloudValue = devConf.getCloud_video();
            } else {
                mCloudValue = -1;
            }
            ABLogUtil.LOGI(TAG, "   mCloudValue  " + mCloudValue + "   devConf " + (devConf == null), false);
            if (mCloudValue == -1) {
                ARouter.getInstance().build("/album/CloudH5NativeProductActivity")
                        .withString("IS_NEW_DEVICE", String.valueOf(1))
                        .withString("PAY_AUID", mDeviceBean.getDevice().getDeveiceInfotoken())
                        .navigation(requireActivity(), 3000);

            } else {
                ARouter.getInstance().build("/album/CloudH5NativeProductActivity")
                        .withString("IS_NEW_DEVICE", String.valueOf(3))
                        .withString("PAY_AUID", mDeviceBean.getDevice().getDeveiceInfotoken())
                        .navigation(requireActivity(), 3000);
            }


        }
    }


    public MainCameraFragment(DeviceBean bean) {

        this.mDeviceBean = bean;
    }

    private DeviceBean mDeviceBean;


}
