package com.ixretro.abegal.main.ui.main.fragment;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.k;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainFragmentCameraBinding;
import com.ixretro.abegal.main.ui.main.adapter.MainCloudAdapter;
import com.ixretro.abegal.main.ui.main.viewmodel.CloudAlbumViewModel;
import com.ixretro.abegal.utils.ABAlbumNotifyUtil;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABSharedUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.core.widget.dialog.ABHelpTipsDialog;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;

public class MainCameraFragment extends LibBindingFragment<MainFragmentCameraBinding, CloudAlbumViewModel> implements
    View.OnClickListener,
    ViewTreeObserver.OnGlobalLayoutListener, TextureView.SurfaceTextureListener {

    static final String TAG = MainCameraFragment.class.getName();
    private DeviceBean mDeviceBean;
    private ABLoadingDialog mABLoadingDialog;
    private String mDid;
    private ABPlayerController abPlayerControllerSDCardPlay;
    private boolean mIsSdRecordPlaying = false;
    String savePath = "";
    private String mDeviceMine = "yes";
    private String mCurrentTime = "";
    private int gifFirstPosition = 0;
    private int gifLastPosition = -1;
    private int gifCurrentPosition = 0;
    private String selectLabels = "";
    private int mCurrentPositionSDPlay = -1;
    ImageView progressImageView;
    Animation animation;
    MainCloudAdapter mMainCloudAdapter;

    private void resetSDToLive() {
        if (abPlayerControllerSDCardPlay != null) {
            if (binding.vpSdcardVideo != null) {
                // leave full screen before stopping the SD card playback
                if (binding.vpSdcardVideo.getScreen() == 1) {
                    binding.vpSdcardVideo.gotoScreenNormal();
                }
                abPlayerControllerSDCardPlay.stopRecordPlay();
                mIsSdRecordPlaying = false;
                abPlayerControllerSDCardPlay.deleteSurface();
                binding.clPlayerCameraSd.setVisibility(View.GONE);
                mCurrentPositionSDPlay = -1;
                if (mMainCloudAdapter != null) {
                    mMainCloudAdapter.setChooseId("");
                    mMainCloudAdapter.notifyDataSetChanged();
                }
                showItemPlayIcon(true);
            }
        }
    }

    private void seekRecordPlay(int position) {
        abPlayerControllerSDCardPlay.recordSeek(position)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Integer>() {
            @Override public void accept(Integer integer) throws Exception {
                binding.vpSdcardVideo.getmPlay().setImageResource(R.drawable.ic_pause);
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {

            }
        }, new Action(){
            @Override public void run() throws Exception {

            }
        }, new Consumer<Disposable>() {
            @Override public void accept(Disposable disposable) throws Exception {

            }
        });
    }
     private void setControllerVisibility(boolean isGone) {
        if (!isGone) {
            binding.ivCameraMute.setVisibility(View.VISIBLE);
            binding.ivCameraClose.setVisibility(View.VISIBLE);
            binding.ivCameraScreen.setVisibility(View.VISIBLE);
            toggleController(true);
        } else {
            binding.ivCameraMute.setVisibility(View.GONE);
            binding.ivCameraClose.setVisibility(View.GONE);
            binding.ivCameraScreen.setVisibility(View.GONE);
            ABLogUtil.LOGI(TAG, " binding.ivCameraClose : " + ((binding.ivCameraClose.getVisibility() == View.GONE) ? "true" : "false"), false);
        }
    }
    final void showDialogLoading() {
        if (mABLoadingDialog == null) {
            mABLoadingDialog = new ABLoadingDialog(true);
        }
        mABLoadingDialog.show(getChildFragmentManager(), TAG);
    }
        private void showHelpDialog() {
        ABHelpTipsDialog dialog = new ABHelpTipsDialog();
        dialog.show(getChildFragmentManager(), "help_dialog");
    }
    private void showItemPauseIcon() {
        binding.llCameraPlay.setVisibility(View.GONE);
        binding.ivLastPlayerSnap.setVisibility(View.GONE);
        binding.clErrorPanel.setVisibility(View.GONE);
        binding.ivCameraMute.setVisibility(View.VISIBLE);
        binding.ivCameraClose.setVisibility(View.VISIBLE);
        binding.ivCameraScreen.setVisibility(View.VISIBLE);
        binding.clCameraFeature.setVisibility(View.VISIBLE);
        binding.btnCameraFeature.setVisibility(View.VISIBLE);
        binding.ivMainCloudTipsClose.setVisibility(View.GONE);
        binding.tvMainCloudTips.setVisibility(View.GONE);
        binding.clIvMainCloudTips.setVisibility(View.GONE);
    }
    private void showItemPlayIcon(boolean isErrorPanel) {
        binding.llCameraPlay.setVisibility(View.VISIBLE);
        binding.ivLastPlayerSnap.setVisibility(View.VISIBLE);
        binding.ivCameraScreen.setVisibility(View.VISIBLE);
        binding.ivCameraClose.setVisibility(View.GONE);
        binding.ivCameraMute.setVisibility(View.GONE);
        binding.clCameraFeature.setVisibility(View.GONE);
        binding.btnCameraFeature.setVisibility(View.GONE);
        showLiveGif(1);
        if (isErrorPanel) {
            binding.clErrorPanel.setVisibility(View.GONE);
        }
        Drawable drawableTop = Utils.getApp().getResources().getDrawable(R.drawable.ic_device_intercom);
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        binding.tvCameraIntercom.setCompoundDrawables(null, drawableTop, null, null);
        Drawable drawableTop1 = Utils.getApp().getResources().getDrawable(R.drawable.ic_device_record);
        drawableTop1.setBounds(0, 0, drawableTop1.getMinimumWidth(), drawableTop1.getMinimumHeight());
        binding.tvCameraRecord.setCompoundDrawables(null, drawableTop1, null, null);
        if (mCloudValue != 1 && mDeviceMine.equals("yes")) {
            long tip_time = ABSharedUtil.getLong(Utils.getApp().getApplicationContext(),
                mDeviceBean.getMetadata().getDeviceName()
                    + ",cloud_tips");
            if (System.currentTimeMillis() / 1000 - tip_time
                > 259200) {
                binding.ivMainCloudTipsClose.setVisibility(View.VISIBLE);
                binding.tvMainCloudTips.setVisibility(View.VISIBLE);
                binding.clIvMainCloudTips.setVisibility(View.VISIBLE);
            }
        }
    }
    private void showLiveGif(int code) {
        if (code == 0) {
            ABGlideUtil.loadGif(binding.ivLiveGif, R.drawable.live_state);
            binding.llLiveGif.setVisibility(View.VISIBLE);
        } else {
            ABGlideUtil.loadGif(binding.ivLiveGif, 0);
            binding.llLiveGif.setVisibility(View.GONE);
        }
    }
    private void showLoarding() {
        binding.cdLoarding.setVisibility(View.VISIBLE);
        progressImageView = binding.cdLoarding.findViewById(R.id.iv_loarding);
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000);
        animation.setRepeatCount(10);
        animation.setFillAfter(true);    //动画结束时保持动画结束时的状态而不会回到启动前的状态
        progressImageView.startAnimation(animation);
    }

    private void showPlayerError(String error, String reconnect, View.OnClickListener click) {
        binding.ivPlayerErrorLoading.setVisibility(View.GONE);
        binding.tvPlayerErrorLoading.setVisibility(View.GONE);
        binding.tvPlayerError.setVisibility(View.VISIBLE);
        binding.tvPlayerError2Refresh.setVisibility(View.VISIBLE);
        binding.tvPlayerErrorHelp.setVisibility(View.VISIBLE);

        binding.tvPlayerError.setText(error);
        binding.tvPlayerError2Refresh.setText(reconnect);
        binding.tvPlayerError2Refresh.setOnClickListener(click);

        binding.tvPlayerErrorHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpDialog();
            }
        });

        binding.clErrorPanel.setVisibility(View.VISIBLE);
        showItemPlayIcon(false);
    }

    final void showPlayerLoading(String message) {
        binding.tvPlayerError.setVisibility(View.GONE);
        binding.tvPlayerError2Refresh.setVisibility(View.GONE);
        binding.tvPlayerErrorHelp.setVisibility(View.GONE);

        binding.clErrorPanel.setVisibility(View.VISIBLE);
        binding.clErrorPanel.requestFocus();
        ABGlideUtil.loadGif(binding.ivPlayerErrorLoading, R.drawable.loading_circle_black);
        binding.tvPlayerErrorLoading.setText(message);
        binding.tvPlayerErrorLoading.setVisibility(View.VISIBLE);
        binding.ivPlayerErrorLoading.setVisibility(View.VISIBLE);
        showItemPlayIcon(false);
    }


  
   
    private void solveGifPosition() {
        if (gifCurrentPosition < gifLastPosition) {
            gifCurrentPosition += 1;
        } else if (gifCurrentPosition == gifLastPosition) {
            gifCurrentPosition = gifFirstPosition;
        }
        getGifImg(gifCurrentPosition);
    }
    private void startRecordPlay(String fileName, String path) {
        if (mMainCloudAdapter != null) {
            mMainCloudAdapter.setChooseId(path);
            mMainCloudAdapter.notifyDataSetChanged();
        }
         if (TextUtils.isEmpty(mDid)) {
            mDid = binding.vpPlayerCamera.getPlayerController().getDID();
        }

        if (abPlayerControllerSDCardPlay == null) {
            abPlayerControllerSDCardPlay = ABPlayer.getABPlayerController(mDid);
        }
        if (abPlayerControllerSDCardPlay == null) {
            String data;
            DeviceBean deviceBean = ABDeviceWrapper.getInstance().obtainDeviceByDeviceCsDid(mDid);
            if (deviceBean != null && deviceBean.getDevice() != null && deviceBean.getDevice().getDeviceMetadata() != null) {
                data = deviceBean.getDevice().getDeviceMetadata().getInitStr();
            } else {
                data = "";
            }
            ABLogUtil.LOGI("RecordPlay", " ABPlayer.getABPlayerController $did is null , create new ", false);
            abPlayerControllerSDCardPlay = new ABPlayerController(0, mDid, ABUserWrapper.getInstance().getUserId(), data);
        }
         ABLogUtil.LOGI("RecordPlay", "mIsSdRecordPlaying=" + mIsSdRecordPlaying+ "state=" + abPlayerControllerSDCardPlay.getConnectStatus(), false);
        showPlayerLoading(getString(com.ixretro.abegal.main.R.string.loading));
        if (!mIsSdRecordPlaying || abPlayerControllerSDCardPlay.getConnectStatus() != 2) {
            connectRecordAndStart(fileName);
        } else {
            gotoStartRecordPlay(fileName);
        }
    }

    private void statusUpdate(int status, String msg) {
        try {
            ABLogUtil.LOGI(TAG, "  statusUpdate    " + status, false);

            binding.clUpdatePanel.setVisibility((status == 4) ? View.VISIBLE : View.GONE);
            TextView tvStatus = binding.tvCameraStatus;
            if (status == 1) {
                if (tvStatus.getVisibility() == View.GONE) {
                    tvStatus.setVisibility(View.VISIBLE);
                }
                tvStatus.setText(R.string.online);
                Drawable drawableBetween = Utils.getApp().getResources().getDrawable(R.drawable.ic_online);
                drawableBetween.setBounds(0, 0, drawableBetween.getMinimumWidth(), drawableBetween.getMinimumHeight());
                tvStatus.setCompoundDrawablePadding(k.a(6));
                tvStatus.setCompoundDrawables(drawableBetween, null, null, null);

            } else if (status == 2) {
                if (tvStatus.getVisibility() == View.GONE) {
                    tvStatus.setVisibility(View.VISIBLE);
                }
                tvStatus.setText(R.string.unline);
                Drawable drawableBetween = Utils.getApp().getResources().getDrawable(R.drawable.ic_sleep);
                drawableBetween.setBounds(0, 0, drawableBetween.getMinimumWidth(), drawableBetween.getMinimumHeight());
                tvStatus.setCompoundDrawablePadding(k.a(6));
                tvStatus.setCompoundDrawables(drawableBetween, null, null, null);
            } else if (status == 3) {
                if (tvStatus.getVisibility() == View.GONE) {
                    tvStatus.setVisibility(View.VISIBLE);
                }
                tvStatus.setText(R.string.offline);
                Drawable drawableBetween = Utils.getApp().getResources().getDrawable(R.drawable.ic_broken_network);
                drawableBetween.setBounds(0, 0, drawableBetween.getMinimumWidth(), drawableBetween.getMinimumHeight());
                tvStatus.setCompoundDrawablePadding(k.a(6));
                tvStatus.setCompoundDrawables(drawableBetween, null, null, null);

            } else if (status == 5 || status == 6) {
                if (tvStatus.getVisibility() == View.GONE) {
                    tvStatus.setVisibility(View.VISIBLE);
                }
                tvStatus.setText(R.string.shutdown);
                Drawable drawableBetween = Utils.getApp().getResources().getDrawable(R.drawable.ic_broken_network);
                drawableBetween.setBounds(0, 0, drawableBetween.getMinimumWidth(), drawableBetween.getMinimumHeight());
                tvStatus.setCompoundDrawablePadding(k.a(6));
                tvStatus.setCompoundDrawables(drawableBetween, null, null, null);
            } else {
                tvStatus.setText(R.string.offline);
                tvStatus.setVisibility(View.GONE);
                Drawable drawableBetween = Utils.getApp().getResources().getDrawable(R.drawable.ic_broken_network);
                drawableBetween.setBounds(0, 0, drawableBetween.getMinimumWidth(), drawableBetween.getMinimumHeight());
                tvStatus.setCompoundDrawablePadding(k.a(6));
                tvStatus.setCompoundDrawables(drawableBetween, null, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopLivePlay(boolean isShowPanelError) {
        //如果当前是空白图，不需要截图
        if (binding.ivLastPlayerSnap.getVisibility() == View.VISIBLE) {
            int connectStatus = binding.vpPlayerCamera.getPlayerController().getConnectStatus();
            if (connectStatus == 2
                    || connectStatus == 1) {
                binding.vpPlayerCamera.getPlayerController()
                        .disconnect(false)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(i -> {
                            ABLogUtil.LOGI(TAG, "disconnect bDestroy false onNext : " + i, false);
                            //需要更新UI操作
                            showItemPlayIcon(isShowPanelError);
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        });
            }
        } else {
            stopLocalRec(false);
            //保存当前最后图像
            ((ObservableLife<String>) binding.vpPlayerCamera.saveLastSnap(mDeviceBean.getDevice().getDeviceMetadata().getCs_did())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(MainCameraFragment.this)))
                    .subscribe(position -> {
                        ABLogUtil.LOGI(TAG, "saveVideoLastSnap " + position + " , position : " + position, false);
                        binding.vpPlayerCamera.getPlayerController()
                                .disconnect(false)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(i -> {
                                    ABLogUtil.LOGI(TAG, "disconnect bDestroy false onNext : " + i, false);
                                    //需要更新UI操作
                                    updateLastSnap();
                                    showItemPlayIcon(isShowPanelError);
                                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                });
                    }, throwable -> {
                        ABLogUtil.LOGI(TAG, "saveVideoLastSnap error : " + throwable.getMessage(), false);
                        binding.vpPlayerCamera.getPlayerController()
                                .disconnect(false)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(i -> {
                                    ABLogUtil.LOGI(TAG, "disconnect bDestroy false onNext : " + i, false);
                                    //需要更新UI操作
                                    showItemPlayIcon(isShowPanelError);
                                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                });
                    });
        }
    }
      private void stopLocalRec(boolean isShowTips) {
        //结束录制
        binding.vpPlayerCamera.getPlayerController().stopLocalRec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        ABLogUtil.LOGI(TAG, "stopLocalRec onSubscribe ", false);
                        showDialogLoading();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        ABLogUtil.LOGI(TAG, "stopLocalRec onNext code : " + integer + "    path   : " + savePath, false);
                        if (integer == 0) {
                            String time = binding.cCameraRecordTimer.getText().toString().trim();
                            String[] timeStrings = time.split(":");
                            ABLogUtil.LOGI(TAG, "stopLocalRec cCameraRecordTimer : " + binding.cCameraRecordTimer.getText().toString(), false);
                            int hour = Integer.parseInt(timeStrings[0]);
                            int minute = Integer.parseInt(timeStrings[1]);
                            int second = Integer.parseInt(timeStrings[2]);

                            if (hour == 0 && minute == 0 && second < 5) {
                                if (isShowTips) {
                                    CustomToast.Builder builder = new CustomToast.Builder(getActivity().getApplicationContext());
                                    builder.setMessage(getString(R.string.record_duration_too_short));
                                    builder.show();
                                }
                                File recFile = new File(savePath);
                                recFile.delete();
                            } else {
                                if (isShowTips) {
                                    CustomToast.showToastResource(R.string.record_saved);
                                }
                            }
                            Drawable drawableTop1 = Utils.getApp().getResources().getDrawable(R.drawable.ic_device_record);
                            drawableTop1.setBounds(0, 0, drawableTop1.getMinimumWidth(), drawableTop1.getMinimumHeight());
                            binding.tvCameraRecord.setCompoundDrawables(null, drawableTop1, null, null);
                            binding.cCameraRecordTimer.stop();
                            //停止本地录像
                            binding.gCameraRecord.setVisibility(View.GONE);
                        }
                        dismissDialogLoading();
                        ABAlbumNotifyUtil.sendSystemAlbumScanFile(savePath);
                        savePath = "";
                        toggleController(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ABLogUtil.LOGE(TAG, "stopLocalRec onError errCode : " + e.getMessage(), false, false);
                        dismissDialogLoading();
                        savePath = "";
                        toggleController(true);
                    }

                    @Override
                    public void onComplete() {
                        ABLogUtil.LOGI(TAG, "stopLocalRec onComplete ", false);
                    }
                });
    }

   private int mCloudValue = 0;
    private void timeChangeToCurrent() {
        String currentTime = ABTimeUtil.obtainCurrentItemTime();
        long startTime = ABTimeUtil.string2LongTime(currentTime, "yyyy-MM-dd HH:mm:ss");
        mCurrentTime =  "" + startTime;
        viewModel.obtainMessageList(mDeviceBean.getId(), "0", mCurrentTime, null,selectLabels);
        changeSelectedType(0, true);
    }
}
