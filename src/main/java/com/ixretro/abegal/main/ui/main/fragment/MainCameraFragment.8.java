package com.ixretro.abegal.main.ui.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainFragmentCameraBinding;
import com.ixretro.abegal.main.ui.main.adapter.MainCloudAdapter;
import com.ixretro.abegal.main.ui.main.viewmodel.CloudAlbumViewModel;
import com.ixretro.abegal.main.ui.play.CameraPlayActivity;
import com.ixretro.abegal.main.ui.sdcard.SDCardVideoActivity;
import com.ixretro.abegal.utils.ABFileUtil;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABNetworkUtil;
import com.ixretro.abegal.utils.ABSharedUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.core.widget.dialog.ABTipsDialog;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.ABUser;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.ixretro.localplayer.Tvd;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MainCameraFragment extends LibBindingFragment<MainFragmentCameraBinding, CloudAlbumViewModel> implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, TextureView.SurfaceTextureListener {
    static final String TAG = MainCameraFragment.class.getName();
    private AudioManager mAudioManager;
    private boolean mIsJumpLivePlayer = false;
    private boolean mIsJumpSdcardPlayer = false;
    private boolean mIsJumpSettingUpgradeForce = false;
    private boolean mIsLiveMute = false;
    private boolean mIsCloudMute = false;
    private int mRingerVolume = 0;
    private RxPermissions mRxPermissions;
    MainCloudAdapter mMainCloudAdapter;
    String savePath = "";
    private int mCloudValue = 0;
    private String mDeviceMine = "yes";
    private DeviceBean mDeviceBean;
    private BottomSheetBehavior mSheetBehavior;
    private String mDid;
    private int dateRLHeight = 0;
    private String mCurrentTime = "";
    private boolean isGoToLongVideo = false;
    private LinearLayoutManager linearLayoutManager;
    private String selectLabels = "";
    private String selectDate = "";
    private Handler mHandler = new Handler();
    private static int selectedListType = 0;


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_camera_close) {
            stopLivePlay(true);
            showPlayerLoading(getString(R.string.disconnecting));
        } else if (v.getId() == R.id.tv_device_update) {
            mIsJumpSettingUpgradeForce = true;
            ARouter.getInstance()
                    .build("/setting/SettingMenuActivity")
                    .withString("SETTING_DEVICETOKEN", mDeviceBean.getDevice().getDeviceType().getDeviceTypeName())
                    .withString("SETTING_DEVICEID", mDeviceBean.getDevice().getDeveiceInfotoken())
                    .withString("SETTING_UPGRADE_STATUS", "1")
                    .navigation();
        } else if (v.getId() == R.id.vp_player_camera) {
            if (binding.llCameraPlay.getVisibility() == View.VISIBLE) {
                return;
            }
            boolean controllerHidden = binding.ivCameraClose.getVisibility() == View.GONE;
            if (controllerHidden) {
                toggleController(false);
            }
        } else if (v.getId() == R.id.iv_main_live_icon) {
            Tvd.backPress();
            if (mIsCloudMute) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                binding.tsPlayerCameraCloud.getIvCameraCloudMute().setImageResource(R.drawable.ic_mute_on);
                mIsCloudMute = false;
            }
            mMainCloudAdapter.setChooseId("");
            mMainCloudAdapter.notifyDataSetChanged();
            binding.clPlayerCameraCloud.setVisibility(View.GONE);
            binding.tsPlayerCameraCloud.getIvCameraCloudMute().setVisibility(View.GONE);
            binding.tsPlayerCameraCloud.reset();
            itemConnectAndStart();
        } else if (v.getId() == R.id.iv_camera_mute) {
            mIsLiveMute = !mIsLiveMute;
            ABLogUtil.LOGE(TAG, "mIsLiveMute  " + mIsLiveMute, false, false);
            if (mIsLiveMute) {
                mRingerVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                binding.ivCameraMute.setImageResource(R.drawable.ic_mute_off);
            } else {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                binding.ivCameraMute.setImageResource(R.drawable.ic_mute_on);
            }
        } else if (v.getId() == R.id.iv_camera_cloud_mute) {
            mIsCloudMute = !mIsCloudMute;
            ABLogUtil.LOGE(TAG, "mIsCloudMute  " + mIsCloudMute, false, false);
            if (mIsCloudMute) {
                mRingerVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                binding.tsPlayerCameraCloud.getIvCameraCloudMute().setImageResource(R.drawable.ic_mute_off);
            } else {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                binding.tsPlayerCameraCloud.getIvCameraCloudMute().setImageResource(R.drawable.ic_mute_on);
            }
        } else if (v.getId() == R.id.iv_main_cloud_tips_close) {
            ABSharedUtil.setLong(Utils.c().getApplicationContext(), mDeviceBean.getMetadata().getDeviceName() + ",cloud_tips", (System.currentTimeMillis() / 1000));
            binding.clIvMainCloudTips.setVisibility(View.GONE);
            binding.ivMainCloudTipsClose.setVisibility(View.GONE);
            binding.tvMainCloudTips.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_camera_device_delete) {
            ABTipsDialog.Builder builder = new ABTipsDialog.Builder();
            builder.setTitle(R.string.confirm_delete);
            builder.setConfirmText(R.string.confirm);
            builder.setCancelText(R.string.cancel);
            builder.setContent(getString(R.string.delete_share_tips));
            builder.setOnConfirmListener(() -> {
                DeviceBean deviceBean = mDeviceBean;
                if (deviceBean == null) return null;
                viewModel.unBindingShareDevice(deviceBean.getDevice().getDeveiceInfotoken(),
                        getChildFragmentManager());
                return null;
            });
            builder.setOnCancelListener(() -> null);
            builder.build(R.drawable.bg_theme_stroke,
                            R.color.setting_line_press_color,
                            R.drawable.bg_tips_confirm)
                    .show(getActivity().getSupportFragmentManager(), MainCameraFragment.class.getName());
        } else if (v.getId() == R.id.iv_camera_cloud) {
            if (mDeviceMine.equals("yes") || mDeviceMine.equals("no")) {
                ABDynamicConfBean.QuickSettingBean devConf = ABGsonUtil.gsonToBean(
                        mDeviceBean.getDevice().getDeviceMetadata().getDev_conf(),
                        ABDynamicConfBean.QuickSettingBean.class);
                if (devConf != null) {
                    mCloudValue = devConf.getCloud_video();
                } else {
                    mCloudValue = -1;
                }
                ABLogUtil.LOGI(TAG, "   mCloudValue  " + mCloudValue + "   devConf " + (devConf == null), false);
                isGoToLongVideo = true;
                ARouter.getInstance()
                        .build("/main/LongVideoActivity")
                        .withString("PAY_AUID", mDeviceBean.getDevice().getDeveiceInfotoken())
                        .withString("conf", mDeviceBean.getDevice().getDeviceMetadata().getDev_conf())
                        .withString("mDeviceName", mDeviceBean.getMetadata().getDeviceName())
                        .withString("did", mDid)
                        .withInt("mCloudValue", mCloudValue)
                        .withSerializable("mDeviceBean", mDeviceBean)
                        .navigation();
            }
        } else if (v.getId() == R.id.ll_camera_play) {
            if (mSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {  //sheet展示着，关闭sheet
                mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            int networkState = ABNetworkUtil.getNetWorkType(Utils.c().getApplicationContext());
            if (networkState == 3) {
                itemConnectAndStart();
            } else if (networkState == 4) {
                networkMobile();
            } else {
                networkError();
            }

            showLiveGif(0);
        } else if (v.getId() == R.id.iv_camera_screen) {
            if (mDeviceBean == null) return;
            mIsJumpLivePlayer = true;
            Intent intent = new Intent(getActivity(), CameraPlayActivity.class);
            Bundle bundle = new Bundle();
            ABPlayerController controller = binding.vpPlayerCamera.getPlayerController();
            bundle.putString("index_play_did", controller.getDID());
            bundle.putString("index_play_devicetoken", mDeviceBean.getDevice().getDeveiceInfotoken());
            bundle.putBoolean("index_play_mute", mIsLiveMute);
            bundle.putInt("index_play_mute_volume", mRingerVolume);
            bundle.putBoolean("INDEX_PLAY_JUMP_FROM_MAIN", true);
            if (controller.isLiveStart() && controller.isLocalRecStart()) {
                bundle.putString("index_play_record_path", savePath);
                bundle.putLong("index_play_record_base", binding.cCameraRecordTimer.getBase());
                bundle.putString("INDEX_PLAY_RECORD_TIME", binding.cCameraRecordTimer.getFormat());
            }
            intent.putExtras(bundle);
            startActivityForResult(intent, 111);
        } else if (v.getId() == R.id.iv_camera_sdcard) {
            mIsJumpSdcardPlayer = true;
            Bundle bundleMain = new Bundle();
            bundleMain.putString("did", binding.vpPlayerCamera.getPlayerController().getDID());
            Intent intent = new Intent(getContext(), SDCardVideoActivity.class);
            intent.putExtras(bundleMain);
            startActivity(intent);
        } else if (v.getId() == R.id.iv_camera_setting) {
            ARouter.getInstance()
                    .build("/setting/ABSettingActivity")
                    .withString("SETTING_DEVICETOKEN", mDeviceBean.getDevice().getDeviceType().getDeviceTypeName())
                    .withString("SETTING_DEVICEID", mDeviceBean.getDevice().getDeveiceInfotoken())
                    .withString("SETTING_UPGRADE_STATUS", "")
                    .navigation();
        } else if (v.getId() == R.id.iv_camera_share) {
            ABUser user = ABUserWrapper.getInstance().obtainUserInfo();
            ABLogUtil.LOGI(TAG, "   mCloudValue  " + mCloudValue, false);
            if (mDeviceMine.equals("yes")) {
                ARouter.getInstance()
                        .build("/main/ShareAccountActivity")
                        .withString("SETTING_DEVICETOKEN", mDeviceBean.getDevice().getDeveiceInfotoken())
                        .withString("SETTING_DEVICENAME", mDeviceBean.getMetadata().getDeviceName())
                        .withString("url", user.getImageUrl())
                        .withString("userName", user.getNickname())
                        .navigation(requireActivity());
            }
        } else if (v.getId() == R.id.tv_camera_intercom) {
            ABPlayerController controller = binding.vpPlayerCamera.getPlayerController();
            if (controller.isIntercomStart()) {
                controller.stopIntercom()
                        .N(AndroidSchedulers.mainThread())
                        .a(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                ABLogUtil.LOGI(TAG, "stopIntercom onSubscribe ", false);
                                showDialogLoading();
                            }

                            @Override
                            public void onNext(Integer code) {
                                ABLogUtil.LOGI(TAG, "stopIntercom onNext code : " + code, false);
                                if (code == 0) {
                                    Drawable drawable = Utils.c().getResources().getDrawable(R.drawable.ic_device_intercom);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    binding.tvCameraIntercom.setCompoundDrawables(null, drawable, null, null);
                                }
                                dismissDialogLoading();
                                toggleController(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ABLogUtil.LOGE(TAG, "stopIntercom onError errCode : " + e.getMessage(), false, true);
                                Drawable drawable = Utils.c().getResources().getDrawable(R.drawable.ic_device_intercom);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                binding.tvCameraIntercom.setCompoundDrawables(null, drawable, null, null);
                                dismissDialogLoading();
                                toggleController(true);
                            }

                            @Override
                            public void onComplete() {
                                ABLogUtil.LOGI(TAG, "stopIntercom onComplete ", false);
                            }
                        });
            } else {
                if (mRxPermissions == null) {
                    mRxPermissions = new RxPermissions(this);
                }
                mRxPermissions.n(Manifest.permission.RECORD_AUDIO)
                        .N(AndroidSchedulers.mainThread())
                        .X(granted -> {
                            if (granted) {
                                controller.startIntercom()
                                        .N(Schedulers.c())
                                        .a(new MainCameraIntercomObserver(this, controller));
                            } else {
                                CustomToast.showToastResource(R.string.intercom_permission_denied);
                            }
                        });
            }
        } else if (v.getId() == R.id.tv_camera_snap) {
            if (mRxPermissions == null) {
                mRxPermissions = new RxPermissions(this);
            }
            mRxPermissions.n(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .Y(granted -> {
                        if (granted) {
                            Bitmap bitmap = binding.vpPlayerCamera.getTextureView().getBitmap();
                            ABFileUtil.saveSnap(bitmap, ABUserWrapper.getInstance().getUserId(),
                                            binding.vpPlayerCamera.getPlayerController().getDID(),
                                            ABTimeUtil.obtainDefaultTime(),
                                            binding.vpPlayerCamera.getPlayerController().getVideoWidth(),
                                            binding.vpPlayerCamera.getPlayerController().getVideoHeight(),
                                            getString(R.string.toco_app_name))
                                    .c0(Schedulers.c())
                                    .N(AndroidSchedulers.mainThread())
                                    .b(com.rxjava.rxlife.e.b(this))
                                    .c(snapPath -> {
                                    }, throwable -> ABLogUtil.LOGE(TAG, " error : " + throwable.getMessage(), false, true));
                            binding.ivSnapSmallImg.setImageBitmap(bitmap);
                            if (binding.llSnapSmall.getVisibility() == View.GONE) {
                                binding.llSnapSmall.setVisibility(View.VISIBLE);
                                mHandler.postDelayed(() -> binding.llSnapSmall.setVisibility(View.GONE), 1000L);
                            }
                        } else {
                            CustomToast.showToastResource(R.string.permission_request_denied);
                        }
                    }, throwable -> CustomToast.showToastResource(R.string.permission_request_denied));
        } else if (v.getId() == R.id.tv_camera_record) {
            ABLogUtil.LOGI(TAG, "tv_camera_record click  : " + binding.vpPlayerCamera.getPlayerController().isLocalRecStart(), false);
            if (binding.vpPlayerCamera.getPlayerController().isLocalRecStart()) {
                stopLocalRec(true);
            } else {
                String path = ABFileUtil.obtainVideoPath(ABUserWrapper.getInstance().getUserId(),
                        binding.vpPlayerCamera.getPlayerController().getDID(),
                        getString(R.string.toco_app_name));
                ABLogUtil.LOGI(TAG, "startLocalRec  path " + path, false);
                if (mRxPermissions == null) {
                    mRxPermissions = new RxPermissions(this);
                }
                mRxPermissions.n(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .Y(granted -> {
                            if (granted) {
                                binding.vpPlayerCamera.getPlayerController().startLocalRec(path)
                                        .N(AndroidSchedulers.mainThread())
                                        .a(new MainCameraRecordObserver(this, path));
                            } else {
                                CustomToast.showToastResource(R.string.permission_request_denied);
                            }
                        }, throwable -> CustomToast.showToastResource(R.string.permission_request_denied));
            }
        } else if (v.getId() == R.id.tv_date) {
            Postcard postcard = ARouter.getInstance()
                    .build("/main/DateChoseActivity")
                    .withInt("DateRLHeight", dateRLHeight)
                    .withString("SelectDate", selectDate)
                    .withString("CurrentTime", mCurrentTime)
                    .withString("deviceAssignmentId", mDeviceBean.getId())
                    .withString("CreateTime", getCreateTime())
                    .withTransition(R.anim.widget_dialog_in, R.anim.widget_dialog_out);
            // 解析出路由目标页面，以便带请求码启动
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(getActivity(), postcard.getDestination());
            intent.putExtras(postcard.getExtras());
            startActivityForResult(intent, 10086);
            getActivity().overridePendingTransition(R.anim.widget_dialog_in, R.anim.widget_dialog_out);
        } else if (v.getId() == R.id.tv_menu) {
            if (binding.rlDateChoseType.getVisibility() == View.VISIBLE) {
                changeSelectState(0);
            } else {
                changeSelectState(1);
                changeSelectedType(selectedListType, false);
            }
        } else if (v.getId() == R.id.iv_totop) {
            binding.rvCameraCloud.scrollToPosition(0);
            binding.srlCloudList.G(false);
            binding.nesCloud.setNestedScrollingEnabled(true);
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
            binding.rvCameraCloud.scrollBy(0, 0);
        } else if (v.getId() == R.id.tv_chose_all) {
            changeSelectedType(0, true);
            changeSelectToGetMessage(0);
        } else if (v.getId() == R.id.tv_chose_move) {
            changeSelectedType(1, true);
            changeSelectToGetMessage(1);
        } else if (v.getId() == R.id.tv_chose_call) {
            changeSelectedType(2, true);
            changeSelectToGetMessage(2);
        } else if (v.getId() == R.id.tv_chose_fence) {
            changeSelectedType(3, true);
            changeSelectToGetMessage(3);
        } else if (v.getId() == R.id.wakeup_device) {
            wakeUpDevice();
        } else if (v.getId() == R.id.tv_person) {
            Postcard postcard = ARouter.getInstance()
                    .build("/main/AISelectPersonActivity")
                    .withString("selectLabels", selectLabels)
                    .withTransition(R.anim.slide_in_from_bottom, R.anim.login_out_exit);
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(getActivity(), postcard.getDestination());
            intent.putExtras(postcard.getExtras());
            startActivityForResult(intent, 10093);
            getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.login_out_exit);
        }


    }
}
