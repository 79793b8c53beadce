/*
 * Shows the user's doorbell devices as pages of a horizontal, snap-paged RecyclerView, each page
 * holding its own video player, and drives live play, pause, intercom and navigation from them.
 * Each time the adapter binds an item it calls convert, which makes that holder, device and player
 * the "current" ones shared by the player event callback, the network listener, the retry paths
 * and the toolbar clicks. Playback chains connect, then setJNISurface and startLivePlay on an io
 * thread, with results on the main thread tied to the item view's lifecycle. A failure disconnects
 * first and then picks a retry or an error overlay. Player-event and network listeners are
 * registered in onResume and removed in onStop, which also disconnects the current player unless a
 * jump to another screen is in progress.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import android.Manifest;
import com.rxjava.rxlife.RxLife;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainFragmentMainDoorbellBinding;
import com.ixretro.abegal.main.helper.indicator.RecyclerViewPagerListener;
import com.ixretro.abegal.main.helper.listener.OnPlayerAdapterListener;
import com.ixretro.abegal.main.ui.main.adapter.DoorBellAdapter;
import com.ixretro.abegal.main.ui.main.viewmodel.DoorBellViewModel;
import com.ixretro.abegal.main.ui.sdcard.SDCardVideoActivity;
import com.ixretro.abegal.main.widget.player.ABPlayerErrorView;
import com.ixretro.abegal.main.widget.player.ABVideoPlayer;
import com.ixretro.abegal.utils.ABAnimationUtil;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABSharedUtil;
import com.ixretro.abegal.utils.ABUIUtil;
import com.ixretro.abegal.utils.helper.ABConstant;
import com.ixretro.common.router.RouterNavigator;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.common.receiver.ABNetworkStatusReceiver;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.core.widget.dialog.ABTipsDialog;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the adapter as its OnPlayerAdapterListener, through convert and onViewDetachedFromWindow,
 * and is the click listener for every toolbar icon wired in initData.
 */
public class DoorbellFragment extends LibBindingFragment<MainFragmentMainDoorbellBinding, DoorBellViewModel> implements OnPlayerAdapterListener, View.OnClickListener {
    /**
     * Used as the log tag and as the tag for the loading and tips dialogs shown on the child
     * fragment manager.
     */
    final String TAG = DoorbellFragment.class.getName();

    /**
     * True means the next menu click opens the menu: rotation runs 0 to 90 and the content is made
     * visible. The flag flips only in onAnimationEnd, so a click during the animation still uses
     * the old direction.
     */
    private boolean mMenuirection = true;
    /**
     * Set before opening the full-screen play or SD card screens so that onStop keeps the current
     * connection; cleared again in onResume.
     */
    private boolean mIsJump = false;
    private boolean mIsRequestPermissionRecordAudio = false;
    private boolean mIsFristEnter = true;

    //数据
    private List<DeviceBean> mDeviceBeans;
    /**
     * Created on first use in showDialogLoading and reused for every later show.
     */
    private ABLoadingDialog mABLoadingDialog;

    //适配器
    private DoorBellAdapter mDoorBellAdapter;
    /**
     * Bound to the looper of the thread that constructs the fragment; player events are posted
     * through it before they touch any view.
     */
    private Handler mHandler = new Handler();
    /**
     * Holder, device and player of the most recently bound item, all overwritten together in
     * convert. Retries, network changes and toolbar clicks act on these.
     */
    private BaseViewHolder mCurBaseViewHolder;
    private DeviceBean mCurDeviceBean;
    ABVideoPlayer mCurVideoPlayer;

    /**
     * Loading/error overlay of the current item. It is shown for loading and errors and hidden
     * once the first frame arrives.
     */
    private ABPlayerErrorView mECameraItemPlayError;

    /**
     * Receives events for every player handle and ignores any whose handler is not the current
     * controller's. msg 1 hides the overlay and the snapshot image. msg 4 and -187 are ignored.
     * Any other value shows loading, disconnects, and then reconnects through networkWifi.
     */
    private ABPlayer.OnEventCallBackListener mOnEventCallBackListener = (handler, msg, value, kbps) -> {
        if (mCurVideoPlayer != null) {
            ABLogUtil.LOGI(TAG, "mPlayerController.getPlayerHandler() : " + mCurVideoPlayer.getPlayerController().getPlayerHandler() + " , handler : " + handler + " , msg : " + msg + " , value : " + value + " , kbps : " + kbps, false);
            if (mCurVideoPlayer.getPlayerController() != null && mCurVideoPlayer.getPlayerController().getPlayerHandler() == handler) {
                // Views are updated only inside this posted runnable, so they are touched on the
                // handler's thread rather than the thread that delivered the event.
                mHandler.post(() -> {
                    if (msg == 1) {
                        ABLogUtil.LOGI(TAG, "MSG_GOT_IFRAME", false);
                        mECameraItemPlayError.setVisibility(View.GONE);
                        mCurVideoPlayer.getSnapImageView().setVisibility(View.GONE);
                    } else if (msg == 4 || msg == -187) {
                        // these messages need no handling here
                    } else {
                        mECameraItemPlayError.showLoading(R.drawable.loading_circle_white, R.string.loading);
                        // The reconnect is chained after disconnect completes, so the new connect
                        // never overlaps the old session.
                        mCurVideoPlayer.getPlayerController().disconnect()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(p2pResult -> networkWifi());
                    }
                });
            }
        }
    };

    /**
     * Acts only when an item is bound and its pause icon is visible, which showItemPauseIcon sets
     * once playback is requested. It disconnects, then type 4 goes to networkMobile, type 3 to
     * networkWifi, and anything else to networkError.
     */
    private ABNetworkStatusReceiver.NetworkChangeListener mOnNetworkListener = networkType -> {
        if (mCurBaseViewHolder == null) {
            return;
        }
        if (mCurBaseViewHolder.getView(R.id.iv_player_pause).getVisibility() != View.VISIBLE) {
            return;
        }
        mCurVideoPlayer.getPlayerController().disconnect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p2pResult -> {
                    if (networkType == 4) {
                        networkMobile();
                    } else if (networkType == 3) {
                        networkWifi();
                    } else {
                        networkError();
                    }
                });
    };

    /**
     * The isAdded check makes this a no-op when the dialog was never created or is already gone.
     */
    final void dismissDialogLoading() {
        if (null != mABLoadingDialog && mABLoadingDialog.isAdded()) {
            mABLoadingDialog.dismiss();
        }
    }

    /**
     * Observes all devices with the fragment as lifecycle owner, and each emission replaces the
     * adapter data. The indicator item length is the list width minus the indicator's horizontal
     * padding, divided by the device count. Example: 1080 px, paddings 40 and 40, four devices
     * gives 250. It is posted so the width is measured, and an empty list skips it, avoiding
     * division by zero.
     */
    private void initDeviceData() {
        ABDeviceWrapper.getInstance().obtainAllDevice().observe(this, deviceBeans -> {
            mDoorBellAdapter.setNewData(deviceBeans);
            if (deviceBeans.size() >= 1) {
                binding.rvMainFragmentDoorbell.post(() -> {
                    int itemWidth = (binding.rvMainFragmentDoorbell.getWidth() - binding.piMainDoorbell.getPaddingLeft() - binding.piMainDoorbell.getPaddingRight()) / deviceBeans.size();
                    binding.piMainDoorbell.setItemLength(itemWidth);
                });
            }
        });
    }

    /**
     * Lets the page indicator follow the RecyclerView's scrolling through the listener wrapper.
     */
    private void initIndicator() {
        binding.piMainDoorbell.setPager(new RecyclerViewPagerListener(binding.rvMainFragmentDoorbell));
    }

    /**
     * Connects and starts live play on mCurVideoPlayer, while the holder argument is used for the
     * icons and for lifecycle binding. A non-zero connect code becomes an Error whose message is
     * the code, so onError can parse it back. RxLife.as(holder.itemView) ties the subscription to
     * that item view's lifecycle.
     */
    private void itemConnectAndStart(BaseViewHolder holder) {
        mCurVideoPlayer
                .getPlayerController()
                .connect()
                .observeOn(Schedulers.io())
                .flatMap(code -> {
                    // flatMap runs on the io scheduler set just above, so the surface binding and
                    // startLivePlay run off the main thread.
                    if (code == 0) {//连接成功，开始直播
                        mCurVideoPlayer.setJNISurface();
                        return mCurVideoPlayer.getPlayerController().startLivePlay();
                    } else {
                        return Observable.error(new Error(String.valueOf(code)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(holder.itemView))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Pause icon and loading overlay appear as soon as the request is
                        // subscribed, before any result arrives.
                        showItemPauseIcon(holder);
                        mECameraItemPlayError.showLoading(R.drawable.loading_circle_white, R.string.loading);
                        ABLogUtil.LOGI(TAG, "onSubscribe ", false);
                    }

                    @Override
                    public void onNext(Integer code) {
                        ABLogUtil.LOGI(TAG, "onNext code : " + code, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Recovers the numeric code from the Error message. Example: connect
                        // returns -53, the Error message is "-53", and parseInt gives -53, which
                        // opens the tips dialog after disconnecting. A missing or non-numeric
                        // message, such as one from startLivePlay's own errors, throws here. It
                        // then falls to networkError without a disconnect.
                        try {
                            int errCode = Integer.parseInt(e.getMessage());
                            mCurVideoPlayer.getPlayerController()
                                    .disconnect()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(p2pResult -> {
                                        if (errCode == -53) {//-53	其它用户正在录像
                                            ABTipsDialog.Builder builder = new ABTipsDialog.Builder();
                                            builder.setMessage(getString(R.string.p2p_other_play_record));
                                            // Confirming the tip puts the item back to its idle
                                            // play icon and hides its overlay.
                                            builder.setOnConfirmListener(() -> {
                                                showItemPlayIcon(holder);
                                                return null;
                                            });
                                            builder.setButtonStyle(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                                                    .show(getChildFragmentManager(), TAG);
                                        } else {
                                            networkError();
                                        }
                                    });
                        } catch (Exception error) {
                            // a message that is not a numeric error code is shown as a network error
                            networkError();
                        }

                        ABLogUtil.LOGE(TAG, "onError errCode : " + e.getMessage(), false, true);
                    }


                    @Override
                    public void onComplete() {
                        ABLogUtil.LOGI(TAG, "onComplete ", false);
                    }

                });
    }

    /**
     * Shows the network error overlay with a settings button and a refresh button. Refresh shows
     * loading and reconnects whatever holder is current at the time of the click, not the one
     * current when the overlay appeared.
     */
    final void networkError() {
        mECameraItemPlayError.showErrorTips(R.string.network_error_tips, R.string.setting, R.string.refresh, true, false);
        mECameraItemPlayError.setBtnClickListener(true, (v -> {
            //跳转系统网络设置
            ABUIUtil.jump2WifiSetting(getContext());
        }), (v -> {
            //刷新
            mECameraItemPlayError.showLoading(R.drawable.loading_circle_white, R.string.loading);
            itemConnectAndStart(mCurBaseViewHolder);
        }), null);
    }

    /**
     * "MOBILE_TIPS" holds a time in seconds. The prompt appears when more than 30 days (2,592,000
     * s) have passed since it was stored. Example: stored t, now t + 86,400 connects straight
     * away; now t + 2,600,000 shows the prompt.
     */
    private void networkMobile() {
        long time = ABSharedUtil.getLong(getContext(), "MOBILE_TIPS");
        if (System.currentTimeMillis() / 1000 - time > 30L * 24 * 60 * 60) {
            mECameraItemPlayError.showErrorTips(R.string.network_mobile_tips, R.string.continue_play, R.string.cancel, false, true);
            // The first listener reconnects without saving a time. The second hides the overlay
            // and restores the play icon. The third stores the current time, which hides the
            // prompt for the next 30 days, and then reconnects.
            mECameraItemPlayError.setBtnClickListener(false, v -> {
                mECameraItemPlayError.setVisibility(View.GONE);
                itemConnectAndStart(mCurBaseViewHolder);
            }, v -> {
                //退出
                mECameraItemPlayError.setVisibility(View.GONE);
                showItemPlayIcon(mCurBaseViewHolder);
            }, v -> {
                //继续播放
                ABSharedUtil.setLong(getContext(), "MOBILE_TIPS", System.currentTimeMillis() / 1000);
                mECameraItemPlayError.setVisibility(View.GONE);
                itemConnectAndStart(mCurBaseViewHolder);
            });
        } else {//已经提示
            networkWifi();
        }
    }

    /**
     * Reconnects the current holder with no prompt; used after a disconnect on Wi-Fi changes,
     * failed player events and the mobile prompt window.
     */
    private void networkWifi() {
        itemConnectAndStart(mCurBaseViewHolder);
    }

    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments in its own code.
     */
    public static DoorbellFragment newInstance() {
        Bundle args = new Bundle();
        DoorbellFragment fragment = new DoorbellFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reuses a single dialog instance, creating it on the first call only.
     */
    final void showDialogLoading() {
        if (null == mABLoadingDialog) {
            mABLoadingDialog = new ABLoadingDialog(true);
        }
        mABLoadingDialog.show(getChildFragmentManager(), TAG);
    }


    private void showItemPauseIcon(BaseViewHolder holder) {
        holder.setVisible(R.id.iv_player_play, false);
        holder.setVisible(R.id.iv_player_pause, true);
    }

    /**
     * Also hides the item's error overlay, so returning to idle clears any error or loading state.
     */
    private void showItemPlayIcon(BaseViewHolder holder) {
        holder.setVisible(R.id.iv_player_pause, false);
        holder.setVisible(R.id.e_doorbell_item_play_error, false);
        holder.setVisible(R.id.iv_player_play, true);
    }

    /**
     * Called per bound item, so the last bound item becomes current even if it is not the page on
     * screen. The device is looked up by adapter position. The player is configured with the
     * device's cs_did, the user id and the init string, its controller is built, and the cached
     * snapshot "<cs_did>.jpg" under VIDEO_LAST_SNAP_DIR is shown, with a placeholder when absent.
     */
    @Override
    public void convert(BaseViewHolder holder) {
        mCurBaseViewHolder = holder;

        mCurDeviceBean = mDoorBellAdapter.getData().get(holder.getAdapterPosition());
        mCurVideoPlayer = holder.getView(R.id.item_player);
        mECameraItemPlayError = mCurBaseViewHolder.getView(R.id.e_doorbell_item_play_error);
        ABVideoPlayer abVideoPlayer = holder.getView(R.id.item_player);
        abVideoPlayer.setPlayerControllerParams(0, mCurDeviceBean.getDevice().getDeviceMetadata().getCs_did(), ABUserWrapper.getInstance().getUserId(), mCurDeviceBean.getDevice().getDeviceMetadata().getInitStr());
        abVideoPlayer.buildPlayerController();

        abVideoPlayer.getSnapImageView().setVisibility(View.VISIBLE);
        ABLogUtil.LOGI(TAG, ABConstant.VIDEO_LAST_SNAP_DIR + File.separator + mCurDeviceBean.getDevice().getDeviceMetadata().getCs_did() + ".jpg", false);
        ABGlideUtil.loadCamerCover(abVideoPlayer.getSnapImageView(), ABConstant.VIDEO_LAST_SNAP_DIR + File.separator + mCurDeviceBean.getDevice().getDeviceMetadata().getCs_did() + ".jpg", R.drawable.ic_home_camera_bg);
        AppCompatImageView ivPlayerPlay = holder.getView(R.id.iv_player_play);
        AppCompatImageView ivPlayerPause = holder.getView(R.id.iv_player_pause);
        ivPlayerPause.setVisibility(View.GONE);
        ivPlayerPlay.setVisibility(View.VISIBLE);
        // The play button uses this item's own player rather than mCurVideoPlayer, with the same
        // connect-then-startLivePlay chain as itemConnectAndStart. Results go to
        // DoorbellConnectObserver with both icons.
        ivPlayerPlay.setOnClickListener(v -> {

            abVideoPlayer.getPlayerController()
                    .connect()
                    .observeOn(Schedulers.io())
                    .flatMap(code -> {
                        if (code == 0) {//连接成功，开始直播
                            abVideoPlayer.setJNISurface();
                            return abVideoPlayer.getPlayerController().startLivePlay();
                        } else {
                            return Observable.error(new Error(String.valueOf(code)));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(holder.itemView))
                    .subscribe(new DoorbellConnectObserver(this, ivPlayerPlay, ivPlayerPause));
        });
        // Pause disconnects with false, unlike the true passed in onStop and on detach, and hands
        // the icons to DoorbellDisconnectObserver in reverse order.
        ivPlayerPause.setOnClickListener(v -> {
            abVideoPlayer
                    .getPlayerController()
                    .disconnect(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(holder.itemView))
                    .subscribe(new DoorbellDisconnectObserver(this, ivPlayerPause, ivPlayerPlay));
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.main_fragment_main_doorbell;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Process-wide AppCompat switch that allows vector drawables loaded from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        mDeviceBeans = new ArrayList<>();
        // PagerSnapHelper settles the horizontal list on one whole item per fling, giving pager
        // behaviour.
        SnapHelper snapHelper = new PagerSnapHelper();
        binding.rvMainFragmentDoorbell.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mDoorBellAdapter = new DoorBellAdapter(mDeviceBeans);
        mDoorBellAdapter.setOnPlayerAdapterListener(this);
        mDoorBellAdapter.bindToRecyclerView(binding.rvMainFragmentDoorbell);
        snapHelper.attachToRecyclerView(binding.rvMainFragmentDoorbell);
        binding.ivMainFragmentDoorbellFull.setOnClickListener(this);
        binding.ivMainFragmentDoorbellMenu.setOnClickListener(this);
        binding.ivMainFragmentDoorbellShare.setOnClickListener(this);
        binding.ivMainFragmentDoorbellCloud.setOnClickListener(this);
        binding.ivMainFragmentDoorbellTf.setOnClickListener(this);
        binding.ivMainFragmentDoorbellSetting.setOnClickListener(this);
        binding.ivMainFragmentDoorbellIntercom.setOnClickListener(this);
        initView();
        initDeviceData();
        initDoorbellCommand();
        initIndicator();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ABLogUtil.LOGI(TAG, "on activity result", false);
    }

    @Override
    public void onClick(View v) {
        // Every branch except intercom uses mCurVideoPlayer or mCurDeviceBean without a null
        // check, so these buttons assume an item has already been bound.
        int id = v.getId();
        if (id == R.id.iv_main_fragment_doorbell_full) {

            // The player's corner radius is changed just before it becomes the "video" shared
            // element of the transition.
            mCurVideoPlayer.setRadius(SizeUtils.dp2px(120.0F), 0);

            // Marks the jump so onStop leaves the stream connected; the did, device token and
            // ISANIMATION are passed to the play screen.
            mIsJump = true;
            Bundle deatilBundle = new Bundle();
            deatilBundle.putString("index_play_did", mCurVideoPlayer.getPlayerController().getDID());
            deatilBundle.putString("index_play_devicetoken", mCurDeviceBean.getDevice().getDeveiceInfotoken());
            deatilBundle.putBoolean("ISANIMATION", true);
            RouterNavigator.navigate("/play/ACTIVITY_DOORBELL_PLAY"
                    , deatilBundle
                    , ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), mCurVideoPlayer, "video")
                    , getActivity()
                    , 10);

        } else if (id == R.id.iv_main_fragment_doorbell_menu) {
            // Takes 250 ms, rotating 0 to 90 when opening and 90 to 0 when closing. The content is
            // made visible only when opening, and the scale animation direction follows the same
            // flag.
            ABAnimationUtil.rotateAnimation(binding.ivMainFragmentDoorbellMenu, mMenuirection ? 0 : 90, mMenuirection ? 90 : 0, 250, 1, 1, new LinearInterpolator(), new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (mMenuirection) {
                        binding.mainFragmentDoorbellMenuContent.setVisibility(View.VISIBLE);
                    }
                    ABAnimationUtil.menuScaleAnimation(binding.mainFragmentDoorbellMenuContent, 100, mMenuirection);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mMenuirection = !mMenuirection;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else if (id == R.id.iv_main_fragment_doorbell_share) {
            // Opens the share screen with the current device token under SETTING_DEVICETOKEN.
            ARouter.getInstance()
                    .build("/main/ShareAccountActivity")
                    .withString("SETTING_DEVICETOKEN", mCurDeviceBean.getDevice().getDeveiceInfotoken())
                    .navigation(requireActivity());
        } else if (id == R.id.iv_main_fragment_doorbell_cloud) {
            // no action for the cloud button
        } else if (id == R.id.iv_main_fragment_doorbell_tf) {
            // Marks the jump so onStop keeps the connection while the SD card video screen, given
            // the current did, is open.
            mIsJump = true;

            Bundle manageBundle = new Bundle();
            manageBundle.putString("did", mCurVideoPlayer.getPlayerController().getDID());
            Intent manageIntent = new Intent(getContext(), SDCardVideoActivity.class);
            manageIntent.putExtras(manageBundle);
            startActivity(manageIntent);
        } else if (id == R.id.iv_main_fragment_doorbell_setting) {
            // Passes the device type name under SETTING_DEVICETOKEN and the device token under
            // SETTING_DEVICEID.
            ARouter.getInstance()
                    .build("/setting/SettingMenuActivity")
                    .withString("SETTING_DEVICETOKEN", mCurDeviceBean.getDevice().getDeviceType().getDeviceTypeName())
                    .withString("SETTING_DEVICEID", mCurDeviceBean.getDevice().getDeveiceInfotoken())
                    .navigation();
        } else if (id == R.id.iv_main_fragment_doorbell_intercom) {
            if (mCurVideoPlayer == null) {
                return;
            }
            // While the intercom is running, it stops with a loading dialog. The icon switches to
            // off when the code is 0 or on error, and the dialog is dismissed in both cases.
            if (mCurVideoPlayer.getPlayerController().isIntercomStart()) {//对讲中
                mCurVideoPlayer.getPlayerController().stopIntercom().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ABLogUtil.LOGI(TAG, "stopRecordPlay onSubscribe ", false);
                        showDialogLoading();
                    }

                    @Override
                    public void onNext(Integer code) {
                        ABLogUtil.LOGI(TAG, "stopRecordPlay onNext code : " + code, false);
                        if (code == 0) {
                            binding.ivMainFragmentDoorbellIntercom.setImageResource(R.drawable.ic_voice_home_off);
                        }
                        dismissDialogLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ABLogUtil.LOGE(TAG, "stopRecordPlay onError errCode : " + e.getMessage(), false, true);
                        binding.ivMainFragmentDoorbellIntercom.setImageResource(R.drawable.ic_voice_home_off);
                        dismissDialogLoading();
                    }

                    @Override
                    public void onComplete() {
                        ABLogUtil.LOGI(TAG, "stopRecordPlay onComplete ", false);
                    }
                });
            } else {//对讲关闭状态
                // With the intercom off, RECORD_AUDIO is requested first. startIntercom runs only
                // if it is granted, and its result is handled by DoorbellIntercomObserver. A
                // denial shows a toast.
                mIsRequestPermissionRecordAudio = true;
                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission.request(Manifest.permission.RECORD_AUDIO)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(granted -> {
                            mIsRequestPermissionRecordAudio = false;
                            if (granted) {
                                mCurVideoPlayer.getPlayerController().startIntercom().observeOn(Schedulers.io()).subscribe(new DoorbellIntercomObserver(this));
                            } else {
                                CustomToast.showToastResource(R.string.intercom_permission_denied);
                                mIsRequestPermissionRecordAudio = false;
                            }
                        });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ABLogUtil.LOGI(TAG, "onDestroy      ", false);
    }

    /**
     * Clears the jump and permission flags on every return and registers both listeners, which
     * onStop removes again.
     */
    @Override
    public void onResume() {
        super.onResume();
        mIsFristEnter = false;
        mIsRequestPermissionRecordAudio = false;
        mIsJump = false;
        ABPlayer.subscribeListener(mOnEventCallBackListener);
        ABNetworkStatusReceiver.subscribeListener(mOnNetworkListener);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Unregisters both listeners, so no events arrive while stopped. Unless a jump is in progress,
     * it disconnects the current player with true, bound to the fragment's lifecycle.
     */
    @Override
    public void onStop() {
        super.onStop();
        ABPlayer.unSubscribeListener(mOnEventCallBackListener);
        ABNetworkStatusReceiver.unSubscribeListener(mOnNetworkListener);
        mIsRequestPermissionRecordAudio = false;
        if (mCurVideoPlayer != null && !mIsJump) {
            mCurVideoPlayer.getPlayerController().isLiveStart();
            ABLogUtil.LOGI(TAG, "onStop disconnect", false);

            mCurVideoPlayer.getPlayerController().disconnect(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(this))
                    .subscribe();
        }
    }

    /**
     * When a page scrolls out, it disconnects that page's own player, but only if its connect
     * status is 1 or 2. Results and errors are only logged.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        ABVideoPlayer abVideoPlayer = holder.getView(R.id.item_player);
        ABPlayerController player = abVideoPlayer.getPlayerController();
        if (player.getConnectStatus() == 1 || player.getConnectStatus() == 2) {
            ABLogUtil.LOGI(TAG, "onViewDetachedFromWindow disconnect", true);
            abVideoPlayer.getPlayerController().disconnect(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(holder.itemView))
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer code) {
                            ABLogUtil.LOGI(TAG, "disconnect bDestroy true onNext : " + code, false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ABLogUtil.LOGE(TAG, "disconnect bDestroy true onError : " + e.getMessage(), false, true);
                        }

                        @Override
                        public void onComplete() {
                            ABLogUtil.LOGI(TAG, "disconnect bDestroy true onComplete", false);
                        }
                    });
        }
    }

    private void initView() {

    }

    private void initDoorbellCommand() {

    }
}
