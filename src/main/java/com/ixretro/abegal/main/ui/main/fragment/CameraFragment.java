/*
 * Drives the home camera page: a horizontal pager of live camera players, a linked thumbnail
 * strip, a page indicator and a pop-out action menu for the selected camera. The device list from
 * ABDeviceWrapper fills both adapters, and mCurSelectedPosition is the index that links them: the
 * pager, the preview strip, the menu and every play, pause and error path look up the view holder
 * at that index. Playback flows play click, then network-type check, then itemConnectAndStart,
 * then native player events, which drive the error view. Lifecycle callbacks, item detach and
 * destroy() snapshot the last frame and disconnect so a thumbnail remains in place of the stream.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.SnapHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rxjava.rxlife.RxLife;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainFragmentMainCameraBinding;
import com.ixretro.abegal.main.helper.PreviewLayoutManager;
import com.ixretro.abegal.main.helper.PreviewTransformer;
import com.ixretro.abegal.main.helper.listener.ABTransitionListener;
import com.ixretro.abegal.main.helper.listener.OnPlayerAdapterListener;
import com.ixretro.abegal.main.ui.main.adapter.CameraAdapter;
import com.ixretro.abegal.main.ui.main.adapter.CameraPreviewAdapter;
import com.ixretro.abegal.main.ui.main.viewmodel.DoorBellViewModel;
import com.ixretro.abegal.main.ui.play.CameraPlayActivity;
import com.ixretro.abegal.main.ui.sdcard.SDCardVideoActivity;
import com.ixretro.abegal.main.widget.player.ABPlayerErrorView;
import com.ixretro.abegal.main.widget.player.ABVideoPlayer;
import com.ixretro.abegal.utils.ABAnimationUtil;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABNetworkUtil;
import com.ixretro.abegal.utils.ABSharedUtil;
import com.ixretro.abegal.utils.ABUIUtil;
import com.ixretro.abegal.utils.helper.ABConstant;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.common.receiver.ABNetworkStatusReceiver;
import com.ixretro.common.router.RouterNavigator;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.core.widget.dialog.ABTipsDialog;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.device.ABSettingDeviceInfo;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.ixretro.database.wrapper.ABWebSocketWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页摄像界面
 */

public class CameraFragment extends LibBindingFragment<MainFragmentMainCameraBinding, DoorBellViewModel> implements OnPlayerAdapterListener, View.OnClickListener {

    /**
     * Log tag, also used as the fragment-manager tag for the tips and loading dialogs.
     */
    final String TAG = CameraFragment.class.getName();

    /**
     * First-run guide overlay, inflated once by initListGuide and attached to the activity's decor
     * view rather than to this fragment's layout.
     */
    ConstraintLayout mGuideView;
    private PreviewLayoutManager mPreviewLayoutManager;
    private LinearLayoutManager mEmptyLayoutManager;
    private CameraPreviewAdapter mCameraPreviewAdapter;
    private CameraAdapter mCameraAdapter;
    /**
     * Index of the camera currently shown, shared by the pager, the preview strip and the menu;
     * every holder lookup uses it, so it must stay within the adapter data.
     */
    private int mCurSelectedPosition = 0;
    /**
     * Selected entry while the preview strip is in two-entry mode; the device observer reads it to
     * restore which of the two entries is marked.
     */
    private int mEmptyCurrentitemPosition = 0;
    /**
     * Constraint snapshot of the menu panel, cloned whenever the panel opens or closes and then
     * edited to grow or shrink the free cloud banner.
     */
    private ConstraintSet mFreeAnim;
    /**
     * Cloud video value of the selected device read from its dev_conf JSON; -1 means that JSON did
     * not parse, which together with ownership shows the free cloud banner.
     */
    private int mCloudValue = 0;
    /**
     * Ownership flag of the selected device, compared with "yes" to show the share button and the
     * free cloud banner.
     */
    private String mDeviceMine = "no";
    /**
     * Whether the action menu is open; scrolling, item binding, other buttons and onPause all
     * close it and clear this flag.
     */
    private boolean mIsMenuOpen = false;
    /**
     * Running sum of the pager's horizontal scroll in pixels, divided by the device count to move
     * the page indicator.
     */
    private int mXSlidingDistance = 0;
    private LoadDeviceListRunnable mLoadDeviceListRunnable;
    private boolean mMenuirection = true;
    /**
     * Set before opening the full-screen or SD card player so onStop keeps the stream connected;
     * onResume clears it again.
     */
    private boolean mIsJumpPlayer = false;
    /**
     * True while the record-audio permission dialog is up, so convert and onViewDetachedFromWindow
     * leave the current stream alone when the dialog makes the pager rebind or detach items.
     */
    private boolean mIsRequestPermissionRecordAudio = false;
    /**
     * Set by destroy(); every asynchronous callback checks it first and returns, since views and
     * adapters may already be gone.
     */
    private boolean mIsDestroy = false;
    private ABLoadingDialog mABLoadingDialog;
    /**
     * Last scroll state of the pager, so onScrolled can tell a settling fling from a drag.
     */
    private int mState;
    /**
     * Handler created with the fragment, so posted work runs on the main thread; it carries UI
     * updates out of native callbacks and the short delays used below.
     */
    private Handler mHandler = new Handler();

    /**
     * Native player event callback, subscribed only once a connection attempt starts in
     * itemConnectAndStart.
     */
    private ABPlayer.OnEventCallBackListener mOnEventCallBackListener = (handler, msg, arg, kbps) -> {
        if (mIsDestroy) {
            ABLogUtil.LOGI(TAG, "mPlayerController.getPlayerHandler() distroy : " + mIsDestroy, false);
            return;
        }

        // Events are tied to the visible page: if its holder has been recycled or has no
        // controller, the event is dropped.
        BaseViewHolder holder = (BaseViewHolder) binding.rvMainFragmentCamera.findViewHolderForAdapterPosition(mCurSelectedPosition);
        if (holder == null) {
            return;
        }
        ABVideoPlayer player = holder.getView(R.id.item_player);
        ABPlayerController playerController = player.getPlayerController();
        if (playerController == null) {
            return;
        }
        ABLogUtil.LOGI(TAG, "mPlayerController.getPlayerHandler() : " + playerController.getPlayerHandler() + " , handler : " + handler + " , msg : " + msg + "  ,kbps: " + kbps, false);
        // Only events whose native handle matches the selected player's controller are handled, so
        // events from another player instance are ignored.
        if (playerController != null && playerController.getPlayerHandler() == handler) {
            // The callback is not assumed to run on the main thread, so all view changes are
            // posted to mHandler.
            mHandler.post(() -> {
                ABPlayerErrorView errorView = holder.getView(R.id.e_camera_item_play_error);
                // Message 1 (logged as MSG_GOT_IFRAME) hides the error view and the cached
                // snapshot to reveal live video; the listed codes are ignored, and any other code
                // resets the intercom button, disconnects, then shows the network error view.
                switch (msg) {
                    case 1:
                        ABLogUtil.LOGI(TAG, "MSG_GOT_IFRAME", false);
                        errorView.setVisibility(View.GONE);
                        player.getSnapImageView().setVisibility(View.GONE);
                        break;
                    case -187:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        break;
                    default:
                        resetIntercomIconStatus();
                        playerController.disconnect()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(integer -> networkError());
                        break;
                }
            });
        }
    };

    /**
     * Network change callback, registered in onResume; it acts only while a stream is playing,
     * which shows as the pause icon being visible.
     */
    private ABNetworkStatusReceiver.NetworkChangeListener mOnNetworkListener = (networkType) -> {
        if (mIsDestroy) {
            return;
        }

        BaseViewHolder holder = (BaseViewHolder) binding.rvMainFragmentCamera.findViewHolderForAdapterPosition(mCurSelectedPosition);
        if (holder == null) {
            return;
        }

        View iv = holder.getView(R.id.iv_player_pause);
        // A visible pause icon means a stream is running; when nothing is playing a network change
        // needs no action.
        if (iv.getVisibility() != View.VISIBLE) {
            return;
        }
        ABLogUtil.LOGI(TAG, " ABPlayer.unSubscribeListener(mOnEventCallBackListener) 2222", false);

        // The event listener is dropped before disconnecting so the teardown does not feed player
        // events into the error handling above; itemConnectAndStart subscribes it again on
        // reconnect.
        ABPlayer.unSubscribeListener(mOnEventCallBackListener);
        ABVideoPlayer player = holder.getView(R.id.item_player);
        player.getPlayerController()
                .disconnect()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    ABLogUtil.LOGI(TAG, "mOnNetworkListener disconnect onnext type : " + networkType, false);
                    // After the disconnect completes the stream is restarted to suit the new
                    // network: type 4 goes through the mobile data prompt, type 3 reconnects at
                    // once, and anything else shows the error view.
                    if (networkType == 4) {
                        networkMobile();
                    } else if (networkType == 3) {
                        networkWifi();
                    } else {
                        networkError();
                    }
                });
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.main_fragment_main_camera;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initView();
        initLiveData();
        initDeviceList();
        initIndicator();
        ABLogUtil.LOGI(TAG, "initData ", false);
    }

    private void initIndicator() {
    }

    // 加载设备列表
    private void initDeviceList() {
        // The runnable is created but never posted; loading is driven by the LiveData observer
        // below.
        if (mLoadDeviceListRunnable == null) {
            mLoadDeviceListRunnable = new LoadDeviceListRunnable();
        }
        ABLogUtil.LOGI(TAG, "initDeviceList post", false);
        ABLogUtil.LOGI(TAG, " LoadDeviceListRunnable loadData   mIsDestroy   " + mIsDestroy, false);
        // The observer is bound to this fragment's lifecycle and runs on every change to the
        // stored camera list, rebuilding the pager, indicator and preview strip each time.
        ABDeviceWrapper.getInstance().obtainAllCamera()
                .observe(this, deviceBeanList -> {
                    if (mIsDestroy) {
                        ABLogUtil.LOGI(TAG, "      if (mIsDestroy)  " + mIsDestroy, false);
                        return;
                    }
                    // Reset so menuSwitch recomputes the cloud value from the selected device's
                    // config.
                    mCloudValue = 0;

                    if (deviceBeanList != null) {
                        ABLogUtil.LOGI(TAG, " LoadDeviceListRunnable deviceBeanList.size() : " + deviceBeanList.size(), false);
                    }

                    // An empty or null list clears the pager and hides the indicator; the recycled
                    // pool is cleared so no stale player views are reused later.
                    if (deviceBeanList == null || deviceBeanList.size() == 0) {
                        binding.piMainIndicator.setVisibility(View.GONE);
                        binding.rvMainFragmentCamera.getRecycledViewPool().clear();
                        mCameraAdapter.setNewData(null);
                    } else {
                        // The first-run guide is delayed by 500 ms so the menu button is laid out
                        // before initListGuide measures it; the stored flag makes it run only
                        // once.
                        mHandler.postDelayed(() -> {
                            boolean isFirst = SPUtils.getInstance("APPCONFIGURE").getBoolean("INDEX_GUIDE_LIST", true);
                            if (isFirst) {
                                initListGuide();
                            }
                        }, 500);

                        mCameraAdapter.setNewData(deviceBeanList);
                        //判断显示
                        if (deviceBeanList.size() >= 1) {
                            binding.piMainIndicator.setVisibility(View.VISIBLE);
                            binding.piMainIndicator.init(deviceBeanList.size());
                        } else {
                            binding.piMainIndicator.setVisibility(View.GONE);
                        }
                    }

                    // The preview strip has three layouts: one device (plus an extra entry),
                    // exactly two devices, or three or more with the transforming
                    // PreviewLayoutManager.
                    if (deviceBeanList == null || deviceBeanList.size() == 0) {
                        return;
                    }
                    // With a single device the strip shows that device plus an extra DeviceBean(1,
                    // true); the click handler routes entries whose type is 1 to the network
                    // configuration screen. Index 0 is forced because only one camera page exists.
                    if (deviceBeanList.size() == 1) {
                        mCurSelectedPosition = 0;
                        List<DeviceBean> deviceBeans = new ArrayList<>();
                        deviceBeans.addAll(deviceBeanList);
                        // A new list is built so the extra entry does not get into the list given
                        // to the pager adapter.
                        deviceBeans.add(new DeviceBean(1, true));
                        mCameraPreviewAdapter.setEmpty(true);
                        binding.rvMainCameraPreview.setLayoutManager(mEmptyLayoutManager);
                        binding.rvMainCameraPreview.setPadding(SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20), 0);
                        mCameraPreviewAdapter.setNewData(deviceBeans);
                    } else if (deviceBeanList.size() == 2) {
                        deviceBeanList.get(0).setChecked(mEmptyCurrentitemPosition == 1);
                        deviceBeanList.get(1).setChecked(mEmptyCurrentitemPosition == 0);
                        mCameraPreviewAdapter.setEmpty(true);
                        binding.rvMainCameraPreview.setLayoutManager(mEmptyLayoutManager);
                        binding.rvMainCameraPreview.setPadding(SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20), 0);
                        mCameraPreviewAdapter.setNewData(deviceBeanList);

                    } else {
                        // Three or more devices use the transforming layout manager, whose
                        // item-selected callback in scrollLinkage drives the pager; the two linear
                        // modes have no such callback.
                        mCameraPreviewAdapter.setEmpty(false);
                        mPreviewLayoutManager.attach(binding.rvMainCameraPreview);
                        mPreviewLayoutManager.setItemTransformer(new PreviewTransformer());
                        binding.rvMainCameraPreview.setLayoutManager(mPreviewLayoutManager);
                        binding.rvMainCameraPreview.setPadding(0, 0, 0, 0);
                        mCameraPreviewAdapter.setNewData(deviceBeanList);
                    }
                });
    }

    private void initLiveData() {
    }

    class LoadDeviceListRunnable implements Runnable {

        @Override
        public void run() {
        }
    }

    private void initView() {
        // Empty constraint set; it is filled by clone() each time the menu opens or closes.
        mFreeAnim = new ConstraintSet();
        mCameraPreviewAdapter = new CameraPreviewAdapter(new ArrayList<>());
        // Change animations are switched off on the preview list just after attaching the adapter,
        // so the notifyDataSetChanged calls that toggle checked marks redraw at once without a
        // cross-fade.
        binding.rvMainCameraPreview.setAdapter(mCameraPreviewAdapter);
        ((SimpleItemAnimator) binding.rvMainCameraPreview.getItemAnimator()).setSupportsChangeAnimations(false);
        mPreviewLayoutManager = new PreviewLayoutManager(0);

        mEmptyLayoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
        binding.ivMainFragmentCameraFull.setOnClickListener(this);
        binding.ivMainFragmentCameraMenu.setOnClickListener(this);
        binding.ivMainFragmentCameraShare.setOnClickListener(this);
        binding.ivMainFragmentCameraCloud.setOnClickListener(this);
        binding.ivMainFragmentCameraTf.setOnClickListener(this);
        binding.ivMainFragmentCameraSetting.setOnClickListener(this);
        binding.ivMainFragmentCameraIntercom.setOnClickListener(this);
        binding.clMainFragmentCameraCloudFree.setOnClickListener(this);

        // The adapter calls back into convert and onViewDetachedFromWindow through
        // OnPlayerAdapterListener, so binding and detaching pages start and stop streams here.
        mCameraAdapter = new CameraAdapter(new ArrayList<>());
        mCameraAdapter.setOnPlayerAdapterListener(this);
        // PagerSnapHelper on a horizontal linear list makes the pager settle on exactly one camera
        // per page.
        SnapHelper snapHelper = new PagerSnapHelper();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvMainFragmentCamera.setLayoutManager(linearLayoutManager);
        // A view cache of one keeps off-screen player pages to a minimum, so a page leaving the
        // screen is detached and its stream stopped.
        binding.rvMainFragmentCamera.setItemViewCacheSize(1);
        mCameraAdapter.bindToRecyclerView(binding.rvMainFragmentCamera);
        snapHelper.attachToRecyclerView(binding.rvMainFragmentCamera);
        // Must run after both adapters exist, since it registers listeners on the preview adapter
        // and the pager.
        scrollLinkage();
    }

    /**
     * Shows the first-run menu guide as an overlay on the decor view, positioned next to the menu
     * button.
     */
    public void initListGuide() {
        // The flag is cleared before the guide is built, so it is never offered again even if
        // building it stops early.
        SPUtils.getInstance("APPCONFIGURE").put("INDEX_GUIDE_LIST", false);

        // The view is inflated only once; later calls do nothing while mGuideView is set.
        if (mGuideView == null) {
            mGuideView = (ConstraintLayout) LayoutInflater.from(requireContext()).inflate(R.layout.main_guide_3, null, false);

            if (binding != null&&binding.ivMainFragmentCameraMenu != null) {
                // Posting to the menu button defers measuring until its layout pass, when
                // getLocationInWindow returns real coordinates.
                binding.ivMainFragmentCameraMenu.post(() -> {
                    ImageView iv_guide_top = mGuideView.findViewById(R.id.iv_guide2_1);
                    ImageView iv_guide_down = mGuideView.findViewById(R.id.iv_guide2_2);
                    int[] location = new int[2];
                    binding.ivMainFragmentCameraMenu.getLocationInWindow(location);
                    // A location of (0, 0) means the button has not been placed yet, so no guide
                    // is shown.
                    if (location[0] ==0 && location[1] ==0){
                        return;
                    }
                    ConstraintLayout.LayoutParams p1 = (ConstraintLayout.LayoutParams) iv_guide_top.getLayoutParams();
                    ConstraintLayout.LayoutParams p2 = (ConstraintLayout.LayoutParams) iv_guide_down.getLayoutParams();

                    // The top arrow is centred on the button and offset by its vertical padding;
                    // for example a button at (900, 120), 96 px square with 12 px padding top and
                    // bottom, gives a left margin of 852 and a top margin of 96.
                    int dpadding = binding.ivMainFragmentCameraMenu.getPaddingTop() + binding.ivMainFragmentCameraMenu.getPaddingBottom();
                    p1.setMargins(location[0] -binding.ivMainFragmentCameraMenu.getWidth() / 2,
                            location[1] +dpadding-binding.ivMainFragmentCameraMenu.getHeight() / 2,
                            0, 0);//4个参数按顺序分别是左上右下
                    iv_guide_top.setLayoutParams(p1);

                    // The lower image sits half a button height below the arrow, 10 px from the
                    // right edge.
                    p2.setMargins(0, binding.ivMainFragmentCameraMenu.getHeight() / 2, 10, 0);//4个参数按顺序分别是左上右下
                    iv_guide_down.setLayoutParams(p2);
                    // Tapping anywhere on the overlay removes it.
                    mGuideView.setOnClickListener(v -> {
                        hiden(mGuideView);
                    });
                    showGuide(mGuideView);
                });
            }
        }
    }

    /**
     * Adds the guide to the activity's decor view so it covers the whole screen; the cast or add
     * failing is caught and logged.
     */
    private void showGuide(View guideview) {
        try {
            FrameLayout parent = (FrameLayout) requireActivity().getWindow().getDecorView();
            parent.addView(guideview);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the guide from the decor view; failures are caught and logged the same way.
     */
    private void hiden(View guideview) {
        try {
            FrameLayout parent = (FrameLayout) getActivity().getWindow().getDecorView();
            parent.removeView(guideview);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the camera adapter each time a page is bound; it prepares the player controller
     * for the device, restores the idle play state, wires the play and pause buttons and shows the
     * cached snapshot.
     */
    @Override
    public void convert(BaseViewHolder holder) {
        // Binding a page means the visible camera is changing, so the menu for the old camera is
        // closed first.
        if (mIsMenuOpen) {
            menuSwitch(false);
            mIsMenuOpen = false;
        }
        int position = holder.getAdapterPosition();
        // position 无效或数据为空时直接返回
        if (position == -1
                || mCameraAdapter.getData().get(position) == null) {
            ABLogUtil.LOGI(TAG, "convert position : " + position + " , data size : " + mCameraAdapter.getData().size(), false);
            return;
        }

        // 请求录音权限期间不重置播放状态
        if (mIsRequestPermissionRecordAudio) {
            ABLogUtil.LOGI(TAG, "convert mIsRequestPermissionRecordAudio : " + mIsRequestPermissionRecordAudio, false);
            // The flag is cleared here, so only the first rebind during the permission request is
            // skipped.
            mIsRequestPermissionRecordAudio = false;
            return;
        }
        ABLogUtil.LOGI(TAG, "CameraFragment convert position : " + position, false);
        ABVideoPlayer player = holder.getView(R.id.item_player);
        DeviceBean bean = mCameraAdapter.getData().get(position);
        // The controller is given the device's cs_did, the signed-in user id and the device init
        // string.
        player.setPlayerControllerParams(0
                , bean.getDevice().getDeviceMetadata().getCs_did()
                , ABUserWrapper.getInstance().getUserId()
                , bean.getDevice().getDeviceMetadata().getInitStr());
        ConstraintLayout clPlay = holder.getView(R.id.cl_player_play);
        ABLogUtil.LOGI(TAG, "videoplayer not disconnect : " + player.getPlayerController().getConnectStatus()
                + " , clPlay.getVisibility() : " + clPlay.getVisibility(), false);
        // A page that is connecting or connected (status 1 or 2) with its play overlay hidden is
        // already streaming, so rebinding it must not reset it.
        if (player.getPlayerController() != null
                && (player.getPlayerController().getConnectStatus() == 1
                || player.getPlayerController().getConnectStatus() == 2)
                && clPlay.getVisibility() != View.VISIBLE) {
            return;
        }
        //重置界面状态
        showItemPlayIcon(holder);
        // The device's status from its stored dev_info JSON is applied first; live status changes
        // then come from the device's WebSocket LiveData.
        if (bean.getDevice() != null && bean.getDevice().getDeviceMetadata() != null) {
            //首次设置设备状态
            ABSettingDeviceInfo deviceInfo = ABGsonUtil.gsonToBean(bean.getDevice().getDeviceMetadata().getDev_info(), ABSettingDeviceInfo.class);
            if (deviceInfo != null) {
                statusUpdate(holder, deviceInfo.getStatus(), bean.getDeviceId());
            }
            // Holders are recycled, so by the time a WebSocket update arrives this holder may show
            // another device.
            ABWebSocketWrapper.getInstance().obtainWebSocketByIdLiveData(bean.getDeviceId()).observe(this, webSocketBean -> {
                if (webSocketBean == null)
                    return;
                // The current adapter position is read again and the device shown there must have
                // the same id, otherwise the update is dropped; an index of -1 or past the end is
                // treated as no device.
                int current = holder.getAdapterPosition();
                DeviceBean shown = current < 0 || current >= mCameraAdapter.getData().size() ? null : mCameraAdapter.getData().get(current);
                if (shown == null || !TextUtils.equals(shown.getDeviceId(), bean.getDeviceId()))
                    return;
                // The numeric status arrives as the metadata reason string; an empty reason
                // carries no status.
                String reason = webSocketBean.getMetadata().getReason();
                if (TextUtils.isEmpty(reason))
                    return;
                statusUpdate(holder, Integer.parseInt(reason), bean.getDeviceId());
            });
        }
        // The controller is built after the parameters are set, so the play button connects with
        // this device's settings.
        player.buildPlayerController();
        ImageView play = holder.getView(R.id.iv_player_play);
        ImageView pause = holder.getView(R.id.iv_player_pause);
        // Idle state: play overlay visible, pause button hidden.
        clPlay.setVisibility(View.VISIBLE);
        pause.setVisibility(View.GONE);

        //播放点击事件
        play.setOnClickListener(v -> {
            // The network type is checked on each tap: type 3 plays at once, type 4 goes through
            // the mobile data prompt, and anything else shows the error view.
            int type = ABNetworkUtil.getNetWorkType(Utils.getApp().getApplicationContext());
            if (type == 3) {//当前网络为wifi网络可以继续播放
                itemConnectAndStart();
            } else if (type == 4) {//当前网络是流量网络，需要弹窗提醒
                networkMobile();
            } else { //当前网络无连接
                networkError();
            }
        });
        //暂停点击事件
        pause.setOnClickListener(v -> {
            // Pausing first hides the pause button and intercom and shows a disconnecting spinner
            // in the error view.
            holder.setGone(R.id.iv_player_pause, false);
            holder.setGone(R.id.e_camera_item_play_error, false);
            resetIntercomIconStatus();
            ABPlayerErrorView errorView = holder.getView(R.id.e_camera_item_play_error);
            errorView.showLoading(R.drawable.loading_circle_white, R.string.disconnecting);
            // A hidden snapshot means live frames are showing, so the last frame is saved as the
            // new thumbnail before disconnecting; if the snapshot is still visible there is
            // nothing new to save.
            if (player.getSnapImageView().getVisibility() != View.VISIBLE) {
                player.saveLastSnap(bean.getDevice().getDeviceMetadata().getCs_did())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(RxLife.as(CameraFragment.this))
                        .subscribe(snapPath -> {
                            //保存成功刷新列表
                            ABLogUtil.LOGI(TAG, "saveVideoLastSnap " + snapPath + " , position : " + position, false);
                            // The disconnect subscription is tied to the item view, so it is
                            // dropped if the page is detached first.
                            player.getPlayerController()
                                    .disconnect(false)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .as(RxLife.as(holder.itemView))
                                    .subscribe(integer -> {
                                        ABLogUtil.LOGI(TAG, "disconnect bDestroy false onNext : " + integer, false);
                                        holder.setGone(R.id.cl_player_play, true);
                                        // Rebinding both lists makes the freshly saved snapshot
                                        // file show up as their thumbnails.
                                        refreshSnapImage();
                                        errorView.setVisibility(View.GONE);
                                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                    });
                        }, throwable -> {
                            //保存失败直接手动暂停播放
                            ABLogUtil.LOGI(TAG, "saveVideoLastSnap error : " + throwable.getMessage(), false);
                            // If saving the frame fails the stream is still stopped through the
                            // plain pause path.
                            itemPause();
                        });
            } else {
                itemPause();
            }
        });
        // The snapshot file is named after the device's cs_did in VIDEO_LAST_SNAP_DIR, with a
        // default background when no file exists; convert shows it every time the page is reset.
        player.getSnapImageView().setVisibility(View.VISIBLE);
        ABLogUtil.LOGI(TAG, " convert load img : " + ABConstant.VIDEO_LAST_SNAP_DIR + File.separator + bean.getDevice().getDeviceMetadata().getCs_did() + ".jpg", false);
        ABGlideUtil.loadCamerCover(player.getSnapImageView(), ABConstant.VIDEO_LAST_SNAP_DIR + File.separator + bean.getDevice().getDeviceMetadata().getCs_did() + ".jpg", R.drawable.ic_home_camera_bg);
    }

    /**
     * Disconnects the selected page's stream without saving a frame, then returns it to the idle
     * play state and allows the screen to sleep.
     */
    private void itemPause() {
        final BaseViewHolder holder = (BaseViewHolder) binding.rvMainFragmentCamera.findViewHolderForAdapterPosition(mCurSelectedPosition);
        if (holder == null) {
            return;
        }
        final ABVideoPlayer player = holder.getView(R.id.item_player);
        final ABPlayerErrorView errorView = holder.getView(R.id.e_camera_item_play_error);
        player.getPlayerController()
                .disconnect(false)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(holder.itemView))
                .subscribe((Consumer<Integer>) integer -> {
                    ABLogUtil.LOGI(TAG, "disconnect bDestroy false onNext : " + integer, false);
                    showItemPlayIcon(holder);
                    errorView.setVisibility(View.GONE);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                });
    }

    /**
     * Connects to the selected camera and starts live play, showing loading until the first frame
     * arrives through the native event callback.
     */
    private void itemConnectAndStart() {
        final BaseViewHolder holder = (BaseViewHolder) binding.rvMainFragmentCamera.findViewHolderForAdapterPosition(mCurSelectedPosition);
        if (holder == null) {
            ABLogUtil.LOGI(TAG, " itemConnectAndStart holder is null ！！！ ", false);
            return;
        }
        final ABVideoPlayer player = holder.getView(R.id.item_player);
        final ABPlayerController playerController = player.getPlayerController();
        // connect and startLivePlay are chained: connect must return 0 before the surface is
        // attached and live play is requested.
        playerController.connect()
                .observeOn(Schedulers.io())
                .flatMap(integer -> {
                    // The JNI surface is set after a successful connect and before startLivePlay,
                    // on the IO scheduler.
                    if (integer == 0) {
                        player.setJNISurface();
                        return playerController.startLivePlay();
                    } else {
                        // A non-zero connect result is turned into an error whose message is the
                        // code, so onError can read it back; for example -17 becomes "-17" and
                        // then the session limit dialog.
                        return Observable.error(new Error(String.valueOf(integer)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(holder.itemView))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ABLogUtil.LOGI(TAG, " ABPlayer.subscribeListener(mOnEventCallBackListener) 1111 ", false);

                        // The native event listener is subscribed when the attempt starts, so
                        // frame and error events for this controller reach the pager.
                        ABPlayer.subscribeListener(mOnEventCallBackListener);
                        showItemPauseIcon(holder);
                        ABPlayerErrorView errorView = holder.getView(R.id.e_camera_item_play_error);
                        errorView.showLoading(R.drawable.loading_circle_white, R.string.loading);
                        ABLogUtil.LOGI(TAG, "connect onSubscribe ", false);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        ABLogUtil.LOGI(TAG, "connect onNext code : " + integer, false);
                        // Once live play starts the intercom button appears and the screen is kept
                        // on.
                        binding.ivMainFragmentCameraIntercom.setVisibility(View.VISIBLE);
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error path disconnects first and then picks the UI for the code
                        // once the disconnect reports back.
                        String errCode = e.getMessage();
                        try {
                            int code = Integer.parseInt(errCode);
                            playerController.disconnect()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> {
                                        // -53 and -17 show a dialog with the p2p_other_play_record
                                        // or p2p_max_session text whose confirm button returns the
                                        // page to idle; -3 and -6 show the p2p_time_out tips with
                                        // cancel (pause) and refresh (retry) buttons; any other
                                        // code shows the network error view.
                                        if (code == -53) {
                                            ABTipsDialog.Builder builder = new ABTipsDialog.Builder();
                                            builder.setContent(getString(R.string.p2p_other_play_record));
                                            builder.setConfirmListener(() -> {
                                                showItemPlayIcon(holder);
                                                return null;
                                            });
                                            builder.build(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                                                    .show(getChildFragmentManager(), TAG);
                                        } else if (code == -17) {
                                            ABTipsDialog.Builder builder = new ABTipsDialog.Builder();
                                            builder.setContent(getString(R.string.p2p_max_session));
                                            builder.setConfirmListener(() -> {
                                                showItemPlayIcon(holder);
                                                return null;
                                            });
                                            builder.build(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                                                    .show(getChildFragmentManager(), TAG);
                                        } else if (code == -3 || code == -6) {
                                            ABPlayerErrorView errorView = holder.getView(R.id.e_camera_item_play_error);
                                            errorView.showErrorTips(R.string.p2p_time_out,
                                                    R.string.cancel,
                                                    R.string.refresh,
                                                    true,
                                                    false);
                                            // Refresh shows loading again and repeats the whole
                                            // connect and start chain.
                                            errorView.setBtnClickListener(true,
                                                    v -> {
                                                        itemPause();
                                                    },
                                                    v -> {
                                                        errorView.showLoading(R.drawable.loading_circle_white, R.string.loading);
                                                        itemConnectAndStart();
                                                    },
                                                    null);
                                        } else {
                                            networkError();
                                        }
                                    });
                        } catch (Exception ignored) {
                            // A message that is not a number, such as one from a native failure,
                            // cannot choose a branch, so it falls back to the network error view.
                            playerController.disconnect()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> networkError());
                        }
                        ABLogUtil.LOGE(TAG, "connect onError errCode : " + errCode, false, true);
                    }

                    @Override
                    public void onComplete() {
                        ABLogUtil.LOGI(TAG, "onComplete ", false);
                    }
                });

    }

    /**
     * The loading dialog is created once and reused for each intercom stop.
     */
    final void showDialogLoading() {
        if (mABLoadingDialog == null)
            mABLoadingDialog = new ABLoadingDialog(true);
        mABLoadingDialog.show(getChildFragmentManager(), TAG);
    }

    /**
     * Dismissing only when the dialog is added avoids dismissing one that was never shown.
     */
    final void dismissDialogLoading() {
        if (mABLoadingDialog != null && mABLoadingDialog.isAdded()) {
            mABLoadingDialog.dismiss();
        }
    }

    /**
     * Streaming state: play overlay hidden, pause button shown.
     */
    private void showItemPauseIcon(BaseViewHolder holder) {
        holder.setGone(R.id.cl_player_play, false);
        holder.setGone(R.id.iv_player_pause, true);
    }

    /**
     * Idle state: pause and error views hidden, play overlay shown and intercom reset; a null
     * holder still resets the intercom.
     */
    private void showItemPlayIcon(BaseViewHolder holder) {
        if (holder != null) {
            holder.setGone(R.id.iv_player_pause, false);
            holder.setGone(R.id.e_camera_item_play_error, false);
            holder.setGone(R.id.cl_player_play, true);
        }
        resetIntercomIconStatus();
    }

    /**
     * Rebinds both lists after 100 ms so new snapshot files are loaded as thumbnails; nothing is
     * posted once destroy() has run.
     */
    private void refreshSnapImage() {
        //刷新当前缩略图
        if (mIsDestroy) {
            return;
        }
        ABLogUtil.LOGE(TAG, " saveVideoLastSnap refreshSnapImage", false, false);
        try {
            mHandler.postDelayed(() -> {
                mCameraAdapter.notifyDataSetChanged();
            }, 100);
        } catch (Exception e) {
            ABLogUtil.LOGE(TAG, "onViewDetachedFromWindow mCameraAdapter notifyDataSetChanged error : " + e.getMessage(), false, true);
            e.printStackTrace();
        }

        try {
            mHandler.postDelayed(() -> {
                mCameraPreviewAdapter.notifyDataSetChanged();
            }, 100);
        } catch (Exception e) {
            ABLogUtil.LOGE(TAG, "onViewDetachedFromWindow mCameraPreviewAdapter notifyDataSetChanged error : " + e.getMessage(), false, true);
            e.printStackTrace();
        }
    }

    /**
     * Links the preview strip, the pager and the page indicator so that selecting in one moves the
     * others.
     */
    private void scrollLinkage() {

        // Only fires while the transforming layout manager is attached, that is with three or more
        // devices.
        mPreviewLayoutManager.setOnItemSelectedListener((oldView, newView, position) -> {
            if (mIsDestroy) {
                return;
            }
            if (mIsMenuOpen) {
                menuSwitch(false);
                mIsMenuOpen = false;
            }
            // Selection and pager scroll are applied 100 ms later; destroy() removes this pending
            // work from mHandler.
            mHandler.postDelayed(() -> {
                mCurSelectedPosition = position;
                ABLogUtil.LOGI(TAG, " mPreviewLayoutManager.setOnItemSelectedListener MoveToPosition : " + position + " , mCurSelectedPosition : " + mCurSelectedPosition, false);
                binding.rvMainFragmentCamera.smoothScrollToPosition(position);
            }, 100);

        });
        // Pager scroll listener: keeps mCurSelectedPosition in step with a fling and moves the
        // preview strip and indicator.
        binding.rvMainFragmentCamera.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mIsDestroy) {
                    return;
                }
                // Stored so onScrolled can tell settling from dragging.
                mState = newState;
                if (mState == RecyclerView.SCROLL_STATE_IDLE) {
                    ABLogUtil.LOGI(TAG, " ===============> onScrollStateChanged mCurSelectedPosition : " + mCurSelectedPosition + " , mIsDestroy : " + mIsDestroy, false);
                    // When the pager comes to rest, a two-entry strip is re-marked (the selected
                    // entry gets checked false) and any other strip is scrolled to the selected
                    // index.
                    if (mCameraPreviewAdapter.getData().size() == 2) {
                        for (int i = 0; i < mCameraPreviewAdapter.getData().size(); i++) {
                            DeviceBean bean = mCameraPreviewAdapter.getData().get(i);
                            bean.setChecked(true);
                        }
                        DeviceBean bean = mCameraPreviewAdapter.getData().get(mCurSelectedPosition);
                        bean.setChecked(false);
                        mCameraPreviewAdapter.notifyDataSetChanged();
                    } else {
                        binding.rvMainCameraPreview.smoothScrollToPosition(mCurSelectedPosition);

                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mIsDestroy) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only linear layout managers can report the first visible item, which serves as
                // the page index here.
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (mIsMenuOpen) {
                        menuSwitch(false);
                        mIsMenuOpen = false;
                    }
                    ABLogUtil.LOGI(TAG, " ===============> onScrolled firstItemPosition : " + firstItemPosition + " , mCurSelectedPosition : " + mCurSelectedPosition + " , mIsDestroy : " + mIsDestroy, false);
                    // While settling after a fling the first visible page becomes the selection;
                    // updating only in that state avoids chasing intermediate pages during a drag.
                    if (mState == RecyclerView.SCROLL_STATE_SETTLING &&
                            mCurSelectedPosition != firstItemPosition) {
                        mCurSelectedPosition = firstItemPosition;
                    }
                }

                // With zero or one device the indicator is hidden, so scroll is not tracked.
                if (binding == null ||
                        binding.piMainIndicator == null ||
                        mCameraAdapter == null ||
                        mCameraAdapter.getData() == null ||
                        mCameraAdapter.getData().size() <= 1) {
                    return;
                }

                // The indicator moves by the total scroll divided by the device count; for example
                // 1200 px over 3 devices moves it to -400.
                mXSlidingDistance += dx;
                binding.piMainIndicator.smoothSlideToX(-mXSlidingDistance / mCameraAdapter.getData().size());
            }
        });

        // Preview strip taps select a camera; taps within 500 ms of the last handled one are
        // ignored.
        mCameraPreviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            long lastClickTime;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                long nowTime = System.currentTimeMillis();
                // lastClickTime is updated only when a tap is handled, so quick taps do not extend
                // the 500 ms window.
                if (nowTime - lastClickTime > 500) {
                    if (mIsMenuOpen) {
                        menuSwitch(false);
                        mIsMenuOpen = false;
                    }
                    // In the one- and two-entry layouts the tap also sets the checked marks,
                    // because no layout manager reports selection there.
                    if (mCameraPreviewAdapter.isEmpty()) {
                        DeviceBean bean = mCameraPreviewAdapter.getData().get(position);
                        // The extra entry of type 1 opens network configuration with GRAPHID 1
                        // instead of selecting a camera.
                        if (bean.getType() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("GRAPHID", 1);
                            RouterNavigator.navigate("/configure/ConfigureNetWorkActivity", bundle);
                            return;
                        }
                        // All entries are checked, then the tapped one is unchecked, which is how
                        // the selected entry is marked.
                        for (int i = 0; i < mCameraPreviewAdapter.getData().size(); i++) {
                            DeviceBean bean1 = mCameraPreviewAdapter.getData().get(i);
                            bean1.setChecked(true);
                        }
                        mEmptyCurrentitemPosition = position;
                        DeviceBean bean1 = mCameraPreviewAdapter.getData().get(position);
                        bean1.setChecked(false);
                        ABLogUtil.LOGE(TAG, " mCameraPreviewAdapter onItemClick mCameraAdapter.notifyDataSetChanged", false, false);
                        mCameraPreviewAdapter.notifyDataSetChanged();
                    }
                    ABLogUtil.LOGI(TAG, " onItemClick MoveToPosition : " + position + " , mCurSelectedPosition : " + mCurSelectedPosition + " , mIsDestroy : " + mIsDestroy, false);
                    mCurSelectedPosition = position;
                    binding.rvMainCameraPreview.smoothScrollToPosition(position);

                    // With two entries the pager is scrolled here directly, since the linear
                    // preview layout never fires the item-selected callback.
                    if (mCameraPreviewAdapter.getData().size() == 2) {
                        ABLogUtil.LOGI(TAG, " mCameraPreviewAdapter.getData().size : " + mCameraPreviewAdapter.getData().size() + " position : " + position + " , mCurSelectedPosition : " + mCurSelectedPosition, false);
                        binding.rvMainFragmentCamera.smoothScrollToPosition(position);
                    }

                    lastClickTime = nowTime;
                }
            }
        });
    }

    /**
     * Opens or closes the action menu for the selected camera, first reading its cloud and
     * ownership settings to decide whether the share button and free cloud banner show.
     */
    private void menuSwitch(boolean isOpen) {
        if (mCameraAdapter == null) return;
        if (mCameraAdapter.getData() == null || mCameraAdapter.getData().size() == 0) return;
        // mCurSelectedPosition must be a valid index into the pager data here.
        final DeviceBean bean = mCameraAdapter.getData().get(mCurSelectedPosition);
        if (bean == null) return;
        // 仅在已知设备未处于升级状态时切换菜单
        if (mCameraPreviewAdapter.getUpdatingFlag().get(bean.getDeviceId()) == null ||
                mCameraPreviewAdapter.getUpdatingFlag().get(bean.getDeviceId())) {
            return;
        }
        // Cloud video value comes from the device's dev_conf JSON; if it does not parse, -1 is
        // used.
        ABDynamicConfBean.QuickSettingBean quickSettingBean = ABGsonUtil.gsonToBean(bean.getDevice().getDeviceMetadata()
                .getDev_conf(), ABDynamicConfBean.QuickSettingBean.class);
        ABLogUtil.LOGI(TAG, "   mCloudValue  " + mCloudValue, false);
        if (quickSettingBean != null) {
            mCloudValue = quickSettingBean.getCloud_video();
        } else {
            mCloudValue = -1;
        }
        // mDeviceMine keeps its last value when the device has no metadata.
        if (bean != null && bean.getMetadata() != null)
            mDeviceMine = bean.getMetadata().getMine();

        if (mDeviceMine.equals("yes"))
            binding.ivMainFragmentCameraShare.setVisibility(View.VISIBLE);
        else
            binding.ivMainFragmentCameraShare.setVisibility(View.GONE);

        ABLogUtil.LOGI(TAG, " mine  " + mDeviceMine + "  isOpen  " + isOpen + "   mCloudValue  " + mCloudValue, false);
        /**
         * 关闭界面动画
         */
        if (mCloudValue == -1 && mDeviceMine.equals("yes") && !isOpen) {
            // When closing with the banner shown, the banner shrinks to zero width first; only
            // when that transition ends is it hidden and the menu rotation played, so the two
            // animations run in sequence.
            mFreeAnim.constrainWidth(R.id.cl_main_fragment_camera_cloud_free, 0);
            ChangeBounds transition = new ChangeBounds();
            // The listener closes over isOpen, so menuAnimtaion runs with the same close request.
            transition.addListener(new ABTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    mFreeAnim.setVisibility(R.id.cl_main_fragment_camera_cloud_free, View.GONE);
                    menuAnimtaion(isOpen);
                }
            });
            // beginDelayedTransition must precede applyTo so the constraint change is animated.
            TransitionManager.beginDelayedTransition(binding.mainFragmentCameraMenuContent, transition);
            mFreeAnim.applyTo(binding.mainFragmentCameraMenuContent);
        } else {
            menuAnimtaion(isOpen);
        }
    }

    /**
     * Rotates the menu icon, 0 to 90 degrees when opening and back when closing over 180 ms, and
     * scales the menu panel in or out as the rotation starts.
     */
    private void menuAnimtaion(boolean isOpen) {
        if (binding.ivMainFragmentCameraMenu == null) return;
        ABAnimationUtil.rotateAnimation(binding.ivMainFragmentCameraMenu,
                isOpen ? 0f : 90f
                , isOpen ? 90f : 0f,
                180,
                1,
                1,
                new LinearInterpolator(), new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        /**
                         * 开启界面动画
                         */
                        if (isOpen) {
                            // The panel must be visible before its constraints are cloned, so
                            // later banner edits start from its laid-out state.
                            binding.mainFragmentCameraMenuContent.setVisibility(View.VISIBLE);
                            mFreeAnim.clone(binding.mainFragmentCameraMenuContent);
                        }
                        // The panel scale animation runs in parallel with the icon rotation.
                        ABAnimationUtil.menuScaleAnimation(binding.mainFragmentCameraMenuContent,
                                80,
                                isOpen);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ABLogUtil.LOGI(TAG, "onAnimationEnd   isOpen  " + isOpen + "  mine   " + mDeviceMine + "  mCloudValue  " + mCloudValue + "   visible " + binding.ivMainFragmentCameraCloud.getVisibility(), false);
                        /**
                         * 如果未打开动画结束后，隐藏菜单界面
                         */
                        if (!isOpen) {
                            // After closing, the panel is hidden and the constraints re-cloned,
                            // undoing the zero banner width for the next open.
                            binding.mainFragmentCameraMenuContent.setVisibility(View.GONE);
                            mFreeAnim.clone(binding.mainFragmentCameraMenuContent);
                        } else {
                            /**
                             * 如果打开菜单界面，但是没有云空间，那么则显示云空间的免费使用
                             */
                            if (mCloudValue == -1 && mDeviceMine.equals("yes")) {
                                // After opening, a device without cloud service that the user owns
                                // gets the free cloud banner grown from zero to wrap content.
                                mFreeAnim.setVisibility(R.id.cl_main_fragment_camera_cloud_free, View.VISIBLE);
                                mFreeAnim.constrainWidth(R.id.cl_main_fragment_camera_cloud_free, ViewGroup.LayoutParams.WRAP_CONTENT);
                                TransitionManager.beginDelayedTransition(binding.mainFragmentCameraMenuContent);
                                mFreeAnim.applyTo(binding.mainFragmentCameraMenuContent);
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
    }

    /**
     * Returns the intercom button to its off icon and hides it; it reappears only when live play
     * starts.
     */
    private void resetIntercomIconStatus() {
        binding.ivMainFragmentCameraIntercom.setImageResource(R.drawable.ic_voice_home_off);
        binding.ivMainFragmentCameraIntercom.setVisibility(View.GONE);
    }

    /**
     * Handles the menu and action buttons; each acts on the camera at mCurSelectedPosition.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any action other than the menu button itself closes an open menu first.
        if (id != R.id.iv_main_fragment_camera_menu && mIsMenuOpen) {
            menuSwitch(false);
            mIsMenuOpen = false;
        }
        if (id == R.id.iv_main_fragment_camera_full) {
            DeviceBean deviceBean = mCameraAdapter.getData().get(mCurSelectedPosition);
            if (deviceBean == null) return;
            if (mCameraPreviewAdapter.getUpdatingFlag().get(deviceBean.getDeviceId()) != null &&
                    mCameraPreviewAdapter.getUpdatingFlag().get(deviceBean.getDeviceId())) {
                return;
            }

            // Set before leaving for the full-screen player so onStop keeps the stream connected
            // for the handover.
            mIsJumpPlayer = true;

            Intent intent = new Intent(getActivity(), CameraPlayActivity.class);
            Bundle bundle = new Bundle();
            BaseViewHolder holder = (BaseViewHolder) binding.rvMainFragmentCamera.findViewHolderForAdapterPosition(mCurSelectedPosition);
            if (holder == null) {
                mIsJumpPlayer = false;
                return;
            }
            ABPlayerController playerController = ((ABVideoPlayer) holder.getView(R.id.item_player)).getPlayerController();
            // One-shot listener: when the controller reports back, the thumbnails are refreshed
            // and the listener clears itself.
            playerController.setPlayerListener(() -> {
                ABLogUtil.LOGE(TAG, " setPlayerListener refreshSnapImage", false, false);
                refreshSnapImage();
                playerController.setPlayerListener(null);
            });
            // The full-screen player gets the controller's DID and the device token.
            bundle.putString("index_play_did", playerController.getDID());
            bundle.putString("index_play_devicetoken", deviceBean.getDevice().getDeveiceInfotoken());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.iv_main_fragment_camera_menu) {
            // The menu button toggles the flag and passes the new state to menuSwitch.
            mIsMenuOpen = !mIsMenuOpen;
            menuSwitch(mIsMenuOpen);
        } else if (id == R.id.iv_main_fragment_camera_share) {
            DeviceBean bean = mCameraAdapter.getData().get(mCurSelectedPosition);
            ARouter.getInstance()
                    .build("/main/ShareAccountActivity")
                    .withString("SETTING_DEVICETOKEN", bean.getDevice().getDeveiceInfotoken())
                    .navigation(requireActivity());
        } else if (id == R.id.iv_main_fragment_camera_cloud) {
            DeviceBean device = mCameraAdapter.getData().get(mCurSelectedPosition);
            ARouter.getInstance()
                    .build("/album/CloudPlayerActicity")
                    .navigation();
        } else if (id == R.id.iv_main_fragment_camera_tf) {
            BaseViewHolder holder = (BaseViewHolder) binding.rvMainFragmentCamera.findViewHolderForAdapterPosition(mCurSelectedPosition);
            if (holder == null) {
                return;
            }
            // The SD card screen also keeps the stream, for the same reason as the full-screen
            // player.
            mIsJumpPlayer = true;
            Bundle args = new Bundle();
            ABPlayerController controller = ((ABVideoPlayer) holder.getView(R.id.item_player)).getPlayerController();
            args.putString("did", controller.getDID());
            Intent jumpActivity = new Intent(getContext(), SDCardVideoActivity.class);
            jumpActivity.putExtras(args);
            startActivity(jumpActivity);
        } else if (id == R.id.iv_main_fragment_camera_setting) {
            DeviceBean currentBean = mCameraAdapter.getData().get(mCurSelectedPosition);
            ARouter.getInstance()
                    .build("/setting/SettingMenuActivity")
                    .withString("SETTING_DEVICETOKEN", currentBean.getDevice().getDeviceType().getDeviceTypeName())
                    .withString("SETTING_DEVICEID", currentBean.getDevice().getDeveiceInfotoken())
                    .navigation();
        } else if (id == R.id.iv_main_fragment_camera_intercom) {
            // Intercom is blocked while the device is updating; the updating flag is set by
            // statusUpdate.
            DeviceBean currentDevice = mCameraAdapter.getData().get(mCurSelectedPosition);
            if (mCameraPreviewAdapter.getUpdatingFlag().get(currentDevice.getDeviceId()) != null &&
                    mCameraPreviewAdapter.getUpdatingFlag().get(currentDevice.getDeviceId())) {
                return;
            }
            BaseViewHolder viewHolder = (BaseViewHolder) binding.rvMainFragmentCamera.findViewHolderForAdapterPosition(mCurSelectedPosition);
            ABPlayerController controller2 = ((ABVideoPlayer) viewHolder.getView(R.id.item_player)).getPlayerController();
            // If the intercom is running it is stopped behind a loading dialog; the off icon is
            // restored on result 0 or on error.
            if (controller2.isIntercomStart()) {
                controller2.stopIntercom()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                ABLogUtil.LOGI(TAG, "stopRecordPlay onSubscribe ", false);
                                showDialogLoading();
                            }

                            @Override
                            public void onNext(Integer integer) {
                                ABLogUtil.LOGI(TAG, "stopRecordPlay onNext code : " + integer, false);
                                if (integer == 0) {
                                    binding.ivMainFragmentCameraIntercom.setImageResource(R.drawable.ic_voice_home_off);
                                }
                                dismissDialogLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ABLogUtil.LOGE(TAG, "stopRecordPlay onError errCode : " + e.getMessage(), false, true);
                                binding.ivMainFragmentCameraIntercom.setImageResource(R.drawable.ic_voice_home_off);
                                dismissDialogLoading();
                            }

                            @Override
                            public void onComplete() {
                                ABLogUtil.LOGI(TAG, "stopRecordPlay onComplete ", false);

                            }
                        });
            } else {
                // Set before the permission dialog appears so rebinding or detaching pages keeps
                // the stream; it is cleared when the result comes back.
                mIsRequestPermissionRecordAudio = true;
                new RxPermissions(this)
                        .request(Manifest.permission.RECORD_AUDIO)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            mIsRequestPermissionRecordAudio = false;
                            if (aBoolean) {
                                // The intercom start result is handled by
                                // CameraFragmentIntercomObserver, which is given this fragment and
                                // the controller.
                                controller2.startIntercom()
                                        .observeOn(Schedulers.io())
                                        .subscribe(new CameraFragmentIntercomObserver(this, controller2));

                            } else {
                                mIsRequestPermissionRecordAudio = false;
                                CustomToast.showToastResource(R.string.intercom_permission_denied);
                            }
                        });
            }
        } else if (id == R.id.cl_main_fragment_camera_cloud_free) {
            /*当前激活设备*/
            DeviceBean currentJumpBean = mCameraAdapter.getData().get(mCurSelectedPosition);
            // Launched with request code 3000 for the device's token, flagged as a new device.
            ARouter.getInstance()
                    .build("/album/CloudH5NativeProductActivity")
                    .withString("PAY_AUID", currentJumpBean.getDevice().getDeveiceInfotoken())
                    .withString("IS_NEW_DEVICE", String.valueOf(1))
                    .navigation(requireActivity(), 3000);
        }
    }

    /**
     * Applies a device status to a page: status 4 shows the updating overlay, hides the play
     * button and marks the device as updating for the menu and intercom checks; 1, 2 and 3 show
     * the online, sleep and offline labels; any other value hides the label.
     */
    private void statusUpdate(BaseViewHolder holder, int mStatus, String did) {
        try {
            // Status 4 is checked on every call, so a later non-4 status clears the overlay and
            // the flag.
            holder.getView(R.id.cl_item_camera_updating).setVisibility(mStatus == 4 ? View.VISIBLE : View.GONE);
            holder.getView(R.id.iv_player_play).setVisibility(mStatus == 4 ? View.GONE : View.VISIBLE);
            mCameraPreviewAdapter.setUpdatingFlag(did, (mStatus == 4));

            TextView tv_main_status = holder.getView(R.id.tv_status);
            int status;
            if (mStatus == 1) {
                if (tv_main_status.getVisibility() == View.GONE) {
                    tv_main_status.setVisibility(View.VISIBLE);
                }
                status = R.drawable.ic_online;
                tv_main_status.setText(R.string.online);
            } else if (mStatus == 2) {
                if (tv_main_status.getVisibility() == View.GONE) {
                    tv_main_status.setVisibility(View.VISIBLE);
                }
                status = R.drawable.ic_sleep;
                tv_main_status.setText(R.string.unline);
            } else if (mStatus == 3) {
                if (tv_main_status.getVisibility() == View.GONE) {
                    tv_main_status.setVisibility(View.VISIBLE);
                }
                status = R.drawable.ic_broken_network;
                tv_main_status.setText(R.string.offline);
            } else {
                // Unknown statuses still set an icon so the drawable code below always has a valid
                // resource.
                status = R.drawable.ic_broken_network;
                tv_main_status.setText(R.string.offline);
                tv_main_status.setVisibility(View.GONE);
            }

            // setCompoundDrawables uses the drawable's bounds as they stand, so bounds are set to
            // its own minimum size first.
            Drawable drawable = Utils.getApp().getResources().getDrawable(status);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_main_status.setCompoundDrawablePadding(SizeUtils.dp2px(6));
            tv_main_status.setCompoundDrawables(drawable, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prompts before streaming on mobile data unless the user chose to skip the prompt in the last
     * 30 days.
     */
    private void networkMobile() {
        long lastMobileTime = ABSharedUtil.getLong(Utils.getApp().getApplicationContext(), "MOBILE_TIPS");
        // Times are in seconds; 30 days is 2,592,000 s, so a timestamp stored 2,000,000 s ago
        // skips the prompt and plays straight away.
        if ((System.currentTimeMillis() / 1000) - lastMobileTime > 30 * 24 * 60 * 60) {
            final BaseViewHolder holder = (BaseViewHolder) binding.rvMainFragmentCamera.findViewHolderForAdapterPosition(mCurSelectedPosition);
            if (holder == null) {
                return;
            }
            final ABPlayerErrorView errorView = holder.getView(R.id.e_camera_item_play_error);
            errorView.showErrorTips(R.string.network_mobile_tips,
                    R.string.continue_play,
                    R.string.cancel,
                    false,
                    true);
            // Continue plays once, cancel returns to idle, and the third button stores the current
            // time in seconds under MOBILE_TIPS, starting a new 30-day quiet period, then plays.
            errorView.setBtnClickListener(false,
                    v -> {
                        errorView.setVisibility(View.GONE);
                        itemConnectAndStart();
                    },
                    v -> {
                        errorView.setVisibility(View.GONE);
                        showItemPlayIcon(holder);
                    },
                    v -> {
                        ABSharedUtil.setLong(Utils.getApp().getApplicationContext(), "MOBILE_TIPS", (System.currentTimeMillis() / 1000));
                        errorView.setVisibility(View.GONE);
                        itemConnectAndStart();
                    });
        } else {
            // Within the quiet period mobile data is treated like Wi-Fi.
            networkWifi();
        }
    }

    /**
     * On Wi-Fi playback starts with no prompt.
     */
    private void networkWifi() {
        itemConnectAndStart();
    }

    /**
     * Shows the network error tips on the selected page and lets the screen sleep, even when no
     * holder is found.
     */
    final void networkError() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BaseViewHolder holder = (BaseViewHolder) binding.rvMainFragmentCamera.findViewHolderForAdapterPosition(mCurSelectedPosition);
        if (holder == null) {
            return;
        }
        ABPlayerErrorView errorView = holder.getView(R.id.e_camera_item_play_error);
        errorView.showErrorTips(R.string.network_error_tips, R.string.setting, R.string.refresh, true, false);
        // Settings opens the system Wi-Fi screen; refresh resets the intercom, shows loading and
        // retries the connection.
        errorView.setBtnClickListener(true,
                v -> ABUIUtil.jump2WifiSetting(getContext()),
                v -> {
                    resetIntercomIconStatus();
                    errorView.showLoading(R.drawable.loading_circle_white, R.string.loading);
                    itemConnectAndStart();
                },
                null);
    }

    /**
     * Public teardown: stops all callbacks, then saves a snapshot of the selected stream and
     * disconnects it.
     */
    public void destroy() {

        ABLogUtil.LOGI(TAG, " destroy !!! ", false);
        // Set first so callbacks already queued return without touching views.
        mIsDestroy = true;
        // Drops delayed selection, guide and refresh work before the views go away.
        mHandler.removeCallbacksAndMessages(null);
        ABPlayer.unSubscribeListener(mOnEventCallBackListener);
        ABNetworkStatusReceiver.unSubscribeListener(mOnNetworkListener);
        BaseViewHolder holder = (BaseViewHolder) binding.rvMainFragmentCamera.findViewHolderForAdapterPosition(mCurSelectedPosition);
        ABVideoPlayer player = holder == null ? null : holder.getView(R.id.item_player);
        if (player != null && player.getPlayerController() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            ABLogUtil.LOGI(TAG, "destroy disconnect", false);
            ABPlayerController playerController = player.getPlayerController();
            // The disconnect waits for the snapshot, so the last frame is saved before the stream
            // closes.
            playerController.snapVideoImage()
                    .subscribe(integer -> {
                        playerController.disconnect(true)
                                .observeOn(AndroidSchedulers.mainThread())
                                .as(RxLife.as(CameraFragment.this))
                                .subscribe();
                    });
        }
    }

    /**
     * Clears pending handler work and the network listener, then unbinds the data binding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A second cleanup pass that does not depend on destroy() having been called.
        mHandler.removeCallbacksAndMessages(null);
        ABNetworkStatusReceiver.unSubscribeListener(mOnNetworkListener);
        if (binding != null)
            binding.unbind();
        ABLogUtil.LOGI(TAG, "onDestroy ", false);
    }

    /**
     * Closes the action menu when the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        ABLogUtil.LOGI(TAG, "onPause", false);
        if (mIsMenuOpen) {
            menuSwitch(false);
            mIsMenuOpen = false;
        }
    }

    /**
     * Returning to the page re-enables the disconnect in onStop and starts listening for network
     * changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        ABLogUtil.LOGI(TAG, "onResume ", false);
        // Cleared here, after the full-screen or SD card screen returns.
        mIsJumpPlayer = false;
        ABNetworkStatusReceiver.subscribeListener(mOnNetworkListener);
    }

    /**
     * Leaving the page stops event delivery, resets the selected page to idle and, unless another
     * player screen is taking over, saves a snapshot and disconnects.
     */
    @Override
    public void onStop() {
        super.onStop();
        ABLogUtil.LOGI(TAG, " ABPlayer.unSubscribeListener(mOnEventCallBackListener) 1111", false);
        // Events are unsubscribed before the page is reset so no late event reopens the error
        // view.
        ABPlayer.unSubscribeListener(mOnEventCallBackListener);
        ABLogUtil.LOGI(TAG, "onStop ", false);
        BaseViewHolder holder = (BaseViewHolder) binding.rvMainFragmentCamera.findViewHolderForAdapterPosition(mCurSelectedPosition);
        // The holder may be null; showItemPlayIcon still resets the intercom.
        showItemPlayIcon(holder);
        mIsRequestPermissionRecordAudio = false;
        ABVideoPlayer player = holder == null ? null : holder.getView(R.id.item_player);
        // When mIsJumpPlayer is set the stream is left for the next screen and the screen stays
        // on.
        if (player != null && player.getPlayerController() != null && !mIsJumpPlayer) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (!mIsDestroy) {
                ABLogUtil.LOGI(TAG, "onStop disconnect", false);
                ABPlayerController playerController = player.getPlayerController();
                playerController.snapVideoImage()
                        .subscribe(integer -> {
                            // Thumbnails are refreshed only when the snapshot was taken from a
                            // live stream, that is a non-zero handle, status 2 and live started.
                            if (playerController.getPlayerHandler() != 0
                                    && playerController.getConnectStatus() == 2
                                    && playerController.isLiveStart()) {
                                ABLogUtil.LOGE(TAG, " onStop snapVideoImage refreshSnapImage", false, false);
                                refreshSnapImage();
                            }
                            playerController.disconnect(true)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .as(RxLife.as(CameraFragment.this))
                                    .subscribe();
                        });
            }
        }
    }

    /**
     * A page leaving the window stops its stream the same way as onStop, unless a permission
     * request is in flight.
     */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == -1
                || mCameraAdapter.getData().get(position) == null) {
            ABLogUtil.LOGI(TAG, "onViewDetachedFromWindow position : " + position + " , data size : " + mCameraAdapter.getData().size(), false);
            return;
        }
        // 请求录音权限期间不断开连接
        if (mIsRequestPermissionRecordAudio) {
            ABLogUtil.LOGI(TAG, "onViewDetachedFromWindow mIsRequestPermissionRecordAudio : " + mIsRequestPermissionRecordAudio, false);
            return;
        }

        // Pages whose player has no controller yet have nothing to stop.
        ABVideoPlayer player = holder.getView(R.id.item_player);
        if (player == null || player.getPlayerController() == null) {
            return;
        }
        ABLogUtil.LOGI(TAG, "onViewDetachedFromWindow position : " + position, false);
        // The page is reset to idle so it shows the play overlay if it returns.
        showItemPlayIcon(holder);
        ABPlayerController playerController = player.getPlayerController();
        // Only a connecting or connected controller (status 1 or 2) is snapshotted and
        // disconnected.
        if (playerController.getConnectStatus() == 1
                || playerController.getConnectStatus() == 2) {
            ABLogUtil.LOGI(TAG, "onViewDetachedFromWindow disconnect", false);
            playerController
                    .snapVideoImage()
                    .subscribe(integer -> {
                        if (playerController.getPlayerHandler() != 0
                                && playerController.getConnectStatus() == 2
                                && playerController.isLiveStart()) {
                            ABLogUtil.LOGE(TAG, " onViewDetachedFromWindow snapVideoImage refreshSnapImage", false, false);
                            refreshSnapImage();
                        }
                        playerController.disconnect(true)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe();
                    });
        }
    }
}
