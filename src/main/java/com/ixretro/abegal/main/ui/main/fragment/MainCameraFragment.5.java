package com.ixretro.abegal.main.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.cloudstorage.OSSWapper;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainFragmentCameraBinding;
import com.ixretro.abegal.main.ui.main.adapter.MainCloudAdapter;
import com.ixretro.abegal.main.ui.main.viewmodel.CloudAlbumViewModel;
import com.ixretro.abegal.main.ui.play.CameraPlaySDRecordActivity;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.common.net.LoadingObserver;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.database.data.cloud.CloudVideoBean;
import com.ixretro.database.data.device.ABSettingDeviceInfo;
import com.ixretro.database.data.gif_url.GifUrlBean;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.message.MessageItemBean;
import com.ixretro.database.data.setting.ABWebSocketBean;
import com.ixretro.database.wrapper.ABGifUrlWrapper;
import com.ixretro.database.wrapper.ABWebSocketWrapper;
import com.ixretro.network.exception.NetWorkException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

public class MainCameraFragment extends LibBindingFragment<MainFragmentCameraBinding, CloudAlbumViewModel> implements View.OnClickListener,
        ViewTreeObserver.OnGlobalLayoutListener,
        TextureView.SurfaceTextureListener {
    private ABPlayerController abPlayerControllerSDCardPlay;


    private MessageItemBean mPlayMessageItemBean;
    private boolean mHasInitRecyclerViewHeight = false;
    static final String TAG = MainCameraFragment.class.getName();
    private BottomSheetBehavior mSheetBehavior;

    MainCloudAdapter mMainCloudAdapter;

    private String mSelectedType = "";
    private String mCurrentTime = "";
    boolean isDestroy = false;

    MessageItemBean firstBea;
    private boolean isFromRefresh = false;
    private String selectLabels = "";
    private int mCurrentPositionSDPlay = -1;
    int recyclerviewHeight = 1136;
    private int currentSlidePanelState = BottomSheetBehavior.STATE_COLLAPSED;

    boolean isNewData = true;
    private int mCloudItemChoosePosition;
    long dateChoseCode = 0;
    private DeviceBean mDeviceBean;


    private void initOTAStatus() {
        ABWebSocketBean mABWebSocketBean = ABWebSocketWrapper.getInstance().findDataByIdLiveDataSync(mDeviceBean.getDeviceId());

        if (mDeviceBean == null) {
            return;
        }
        if (mDeviceBean.getMetadata() == null) {
            return;
        }

        if (mABWebSocketBean != null && mABWebSocketBean.getMetadata().getReason().equals("4")) {
            return;
        }

        ABSettingDeviceInfo devInfo = ABGsonUtil.gsonToBean(mDeviceBean.getDevice().getDeviceMetadata().getDev_info(), ABSettingDeviceInfo.class);

        String hardWareVersion = ABWebSocketWrapper.getInstance().findDataByHardwareVersion(mDeviceBean.getDeviceId());
        String softWareVersion = ABWebSocketWrapper.getInstance().findDataBySoftwareVersion(mDeviceBean.getDeviceId());

        if (TextUtils.isEmpty(hardWareVersion)) {
            hardWareVersion = devInfo.getHardware_version();
        }

        if (TextUtils.isEmpty(softWareVersion)) {
            softWareVersion = devInfo.getSoftware_version();
        }

        viewModel.obtainOTAInfo(mDeviceBean.getDevice().getDeveiceInfotoken(), mDeviceBean.getDevice().getDeviceType().getDeviceTypeToken(),
                hardWareVersion, softWareVersion);

    }

    private void initRcyclerviewHeight() {
        ABLogUtil.LOGI("initRcyclerviewHeight", "recyclerviewHeight=" + recyclerviewHeight, false);
        if (binding.rvCameraCloud != null) {
            mHasInitRecyclerViewHeight = true;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rvCameraCloud.getLayoutParams();
            layoutParams.height = recyclerviewHeight;
            binding.rvCameraCloud.setLayoutParams(layoutParams);
        }
    }


    private void initRefreshLayout() {

        binding.srlCloudList.L(refreshLayout -> {
            selectLabels = "";
            aiSelectedMark("");
            binding.srlCloudList.H(false);
            isFromRefresh = true;
            isNewData = true;
            viewModel.PAGE = 1;
            dateChoseCode = 0;
            timeChangeToCurrent();


        });
        binding.srlCloudList.K(refreshLayout -> {
            viewModel.PAGE = viewModel.PAGE + 1;

            if (dateChoseCode != 0) {
                viewModel.obtainMessageList(mDeviceBean.getId(), "0", dateChoseCode + "", mSelectedType, selectLabels);
                return;
            }
            viewModel.obtainMessageList(mDeviceBean.getId(), "0", mCurrentTime, mSelectedType, selectLabels);
        });
    }

    private void initSlidePanel() {
        mSheetBehavior = BottomSheetBehavior.from(binding.clSlide);
        binding.srlCloudList.I(0.1F);
        binding.srlCloudList.a(5.0F);
        mSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@androidx.annotation.NonNull View bottomSheet, int newState) {
                ABLogUtil.LOGI(TAG, " onStateChanged :  " + newState, false);
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    getClSlidePanelHeight();
                    currentSlidePanelState = BottomSheetBehavior.STATE_EXPANDED;
                }

                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.srlCloudList.setNestedScrollingEnabled(true);
                    binding.nesCloud.setNestedScrollingEnabled(true);
                    currentSlidePanelState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            }

            @Override
            public void onSlide(@androidx.annotation.NonNull View bottomSheet, float slideOffset) {
                if (binding.rlDateChoseType.getVisibility() == View.VISIBLE) {
                    changeSelectState(0);
                }

                if (mMainCloudAdapter.getData() != null && mMainCloudAdapter.getData().size() > 0) {
                    firstBea = mMainCloudAdapter.getData().get(0);
                    changeDateView(0);
                    binding.llEventDate.setVisibility(View.VISIBLE);
                } else {
                    binding.llEventDate.setVisibility(View.GONE);
                }
                ABLogUtil.LOGI(TAG, "onSlide :  " + slideOffset, false);
                if (slideOffset > 0) {
                    binding.clSlideHeaer.setVisibility(View.VISIBLE);
                } else {
                    binding.clSlideHeaer.setVisibility(View.GONE);
                }


            }

        });

    }

    final void insertGifUrl(String msgId, String gifUrl) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                GifUrlBean gifUrlBean = new GifUrlBean();
                gifUrlBean.setUrl(gifUrl);
                gifUrlBean.setGifid(msgId);
                gifUrlBean.setEventno(msgId);
                ABGifUrlWrapper.getInstance().insertGifUrl(gifUrlBean);
                e.onNext(" GifUrlBean --insertGifUrl ");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String s) {
                ABLogUtil.LOGI(TAG, " GifUrlBean onNext ==" + s, false);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    final void itemConnectAndStart() {

        ABPlayerController playerController = binding.vpPlayerCamera.getPlayerController();

        ABLogUtil.LOGI(TAG, "connectAndStart into in getConnectStatus=" + playerController.getConnectStatus(), false);
        Observable<Integer> observable = null;
        if (playerController.getConnectStatus() == 1) {
            ABLogUtil.LOGI(TAG, "connectAndStart into 1 ", false);
            playerController.dispose();

            observable = playerController
                    .disconnect()
                    .observeOn(Schedulers.io())
                    .flatMap(integer -> {
                        return playerController.connect();
                    });

        } else if (playerController.getConnectStatus() == 0 ||
                playerController.getConnectStatus() == 3) {
            ABLogUtil.LOGI(TAG, "connectAndStart into 0 ", false);
            playerController.dispose();
            observable = playerController
                    .disconnect()
                    .observeOn(Schedulers.io()).flatMap(new Function<Integer, ObservableSource<? extends Integer>>() {
                        @Override
                        public ObservableSource<? extends Integer> apply(Integer integer) {
                            return playerController.connect();
                        }
                    });

        } else {
            ABLogUtil.LOGI(TAG, "connectAndStart into 2 ", false);
            observable = playerController.connect()
                    .observeOn(Schedulers.io());
        }
        observable
                .flatMap((Function<Integer, ObservableSource<Integer>>) integer -> {
                    if (integer == 0) {
                        if (!playerController.isLiveStart()) {
                            binding.vpPlayerCamera.setJNISurface();
                        }
                        return playerController.startLivePlay();
                    } else {
                        return Observable.error(new Error(String.valueOf(integer)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ABLogUtil.LOGI(TAG, " ABPlayer.subscribeListener(mOnEventCallBackListener) 1111 ", false);
                        ABPlayer.subscribeListener(mOnEventCallBackListener);
                        if (!playerController.isLiveStart()) {
                            showPlayerLoading(getString(R.string.loading));
                            ABLogUtil.LOGI(TAG, "connect onSubscribe 111", false);
                        } else {
                            showItemPauseIcon();
                            binding.ivCameraMute.setAlpha(1f);
                            binding.ivCameraClose.setAlpha(1f);
                            binding.ivCameraScreen.setAlpha(1f);
                            toggleController(true);
                            binding.vpPlayerCamera.setJNISurface();
                            ABLogUtil.LOGI(TAG, "connect onSubscribe 222", false);
                            binding.ivLastPlayerSnap.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(Integer code) {
                        ABLogUtil.LOGI(TAG, "connect onNext code : " + code, false);
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        showLiveGif(0);
                        toggleController(true);

                    }

                    @Override
                    public void onError(Throwable e) {
                        String str = e.getMessage();
                        try {
                            int errCode = Integer.parseInt(str);
                            playerController.disconnect()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe((Integer scode) -> {
                                        if (errCode == -53) {
                                            showPlayerError(getString(R.string.main_p2p_busy),
                                                    getString(R.string.main_reconnect),
                                                    new ConnectTabClickListener(this));
                                        } else if (errCode == -17) {
                                            showPlayerError(getString(R.string.main_p2p_busy),
                                                    getString(R.string.main_reconnect),
                                                    new ConnectButtonClickListener(this));
                                        } else if (errCode == -3 || errCode == -6) {
                                            showPlayerError(getString(R.string.main_p2p_error),
                                                    getString(R.string.main_reconnect),
                                                    new ConnectViewClickListener(this));
                                        } else {
                                            networkError();
                                        }
                                    });
                        } catch (Exception exception) {

                        }
                        ABLogUtil.LOGE(TAG, "connect onError errCode : " + str, false, true);
                    }

                    @Override
                    public void onComplete() {
                        ABLogUtil.LOGI(TAG, "onComplete ", false);
                    }
                });

    }

    private void jumpSdPlayFull() {
        Intent intentlShortcut = new Intent(getActivity(), CameraPlaySDRecordActivity.class);
        Bundle buShortcut = new Bundle();
        buShortcut.putString("index_play_did", binding.vpPlayerCamera.getPlayerController().getDID());
        buShortcut.putString("index_play_devicetoken", mDeviceBean.getDevice().getDeveiceInfotoken());
        intentlShortcut.putExtras(buShortcut);
        abPlayerControllerSDCardPlay.recordPause();
        startActivityForResult(intentlShortcut, 112);

    }

    private void loadCloudUrlAndPlay(MessageItemBean itemData) {
        mPlayMessageItemBean = itemData;
        viewModel.obtainCloudVideoInfo(itemData.getMetadata().getStreamId(), new LoadingObserver<CloudVideoBean>(getChildFragmentManager()) {
            @Override
            protected void _onError(NetWorkException e) {
                if (isDestroy) {
                    return;
                }
                if (binding == null) {
                    return;
                }
                if (binding.tsPlayerCameraCloud == null) {
                    return;
                }
                ABLogUtil.LOGI(TAG, " obtainCloudVideoInfo _onError : " + e.getMessage(), false);
                networkError();
            }

            @Override
            protected void _onNext(CloudVideoBean cloudVideoBean) {
                if (cloudVideoBean == null) {
                    return;
                }
                if (cloudVideoBean.getPath() == null || TextUtils.isEmpty(cloudVideoBean.getPath())) {
                    return;
                }
                if (isDestroy) {
                    return;
                }
                if (binding == null) {
                    return;
                }
                if (binding.tsPlayerCameraCloud == null) {
                    return;
                }

                boolean isPlaying = mMainCloudAdapter.getData().get(mCurrentPositionSDPlay)
                        .getMetadata().getStreamId().equals(cloudVideoBean.getStreamId());
                ABLogUtil.LOGI(TAG, " isPlaying : " + isPlaying +
                        " , mCloudPosition : " + mCurrentPositionSDPlay, false);

                if (binding.clPlayerCameraCloud.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (!isPlaying) {
                    return;
                }
                String playUrl = OSSWapper.getInstance().encryptionSource(cloudVideoBean.getPath(), cloudVideoBean.getDeviceToken() + cloudVideoBean.getCloudPlan());
                binding.tsPlayerCameraCloud.actionUp();
                binding.tsPlayerCameraCloud.reset();
                binding.tsPlayerCameraCloud.setUp(playUrl, "", 0);

                ABLogUtil.LOGI(TAG, " 111 cloud play url : " + playUrl, false);
                int networkType = com.ixretro.abegal.utils.ABNetworkUtil.getNetWorkType(Utils.getApp().getApplicationContext());
                if (networkType == 3) {
                    binding.tsPlayerCameraCloud.startVideo();
                } else if (networkType == 4) {
                    networkMobile();
                } else {
                    networkError();
                }

            }
        });

    }

    final void networkError() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.tsPlayerCameraCloud.reset();
        showPlayerError(getString(R.string.main_network_error),
                getString(R.string.main_reconnect),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPlayerLoading(getString(R.string.loading));
                        if (binding.clPlayerCameraCloud.getVisibility() == View.VISIBLE) {
                            List<MessageItemBean> datas = mMainCloudAdapter.getData();
                            if (datas == null || datas.size() == 0) {
                                return;
                            }
                            if (mCurrentPositionSDPlay >= datas.size() || mCurrentPositionSDPlay == -1) {
                                return;
                            }
                            MessageItemBean itemBean = datas.get(mCurrentPositionSDPlay);
                            loadCloudUrlAndPlay(itemBean);
                        } else {
                            itemConnectAndStart();
                        }
                        binding.clMainCloudNowifiPanel.setVisibility(View.GONE);
                    }
                });


    }

    private void networkMobile() {
        long share = com.ixretro.abegal.utils.ABSharedUtil.getLong(Utils.getApp().getApplicationContext(), "MOBILE_TIPS");
        long currentTime = System.currentTimeMillis() / 1000;
        // 30 天
        long later = 30 * 24 * 60 * 60;
        if (currentTime - share > later) {
            binding.tsPlayerCameraCloud.reset();
            showPlayerError(getString(R.string.main_network_mobile),
                    getString(R.string.main_network_mobile_play),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            binding.clErrorPanel.setVisibility(View.GONE);
                            binding.clMainCloudNowifiPanel.setVisibility(View.GONE);
                            if (binding.clPlayerCameraCloud.getVisibility() == View.VISIBLE) {
                                showPlayerLoading(getString(R.string.loading));
                                binding.tsPlayerCameraCloud.startVideo();
                            } else {
                                itemConnectAndStart();
                            }
                        }
                    });
        } else {
            networkWifi();
        }

    }

    private void networkWifi() {
        binding.clMainCloudNowifiPanel.setVisibility(View.GONE);
        if (binding.clPlayerCameraCloud.getVisibility() == View.VISIBLE) {
            showPlayerLoading(getString(R.string.loading));
            List<MessageItemBean> datas = mMainCloudAdapter.getData();
            if (datas == null || datas.size() == 0) {
                return;
            }
            if (mCloudItemChoosePosition >= datas.size() || mCloudItemChoosePosition == -1) {
                return;
            }
            MessageItemBean itemBean = datas.get(mCloudItemChoosePosition);
            loadCloudUrlAndPlay(itemBean);
        } else {
            itemConnectAndStart();
        }
    }

    private void rePlayCurrentRecord() {
        List<MessageItemBean> datas = mMainCloudAdapter.getData();
        if (datas == null || datas.size() == 0) {
            return;
        }
        if (mCurrentPositionSDPlay >= datas.size() || mCurrentPositionSDPlay == -1) {
            return;
        }
        MessageItemBean itemBean = datas.get(mCurrentPositionSDPlay);
        if (TextUtils.isEmpty(itemBean.getMetadata().getRf())) {
            ToastUtils.showShort(getString(R.string.main_message_no_sdcard_tips));
            return;
        }
        binding.vpSdcardVideo.setVisibility(View.VISIBLE);
        binding.vpPlayerCamera.getPlayerController().disconnect(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Integer scode) -> {
                    ABLogUtil.LOGI(TAG, "disconnect bDestroy false onNext : " + scode, false);
                    showItemPlayIcon(false);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    startRecordPlay(itemBean.getMetadata().getRf(), itemBean.getId());
                });


    }

}
