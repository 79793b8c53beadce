/*
 * Full-screen live view for one doorbell camera. It connects an ABPlayerController to the device,
 * starts live play, and adds recording, intercom, snapshots and a quick-settings strip on top. The
 * device id and token come from the launching intent or from saved state. The controller built
 * from them in initController is used by every later step, so it must exist before any connect
 * call. Connection follows the lifecycle and the network: onStop disconnects, and a later
 * onResume, any network change or most player events disconnect and reconnect. Setting toggles go
 * out as JSON commands over the socket and are applied to the list only when a reply with status 0
 * arrives.
 */
package com.ixretro.abegal.main.ui.play;

import android.Manifest;
import com.rxjava.rxlife.RxLife;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.SharedElementCallback;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.rxjava.rxlife.ObservableLife;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainActivityDoorbellPlayBinding;
import com.ixretro.abegal.main.ui.play.adapter.DoorBellSettingAdapter;
import com.ixretro.abegal.main.ui.play.viewmodel.PlayViewModel;
import com.ixretro.abegal.utils.ABActivityUtil;
import com.ixretro.abegal.utils.ABFileUtil;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABNetworkUtil;
import com.ixretro.abegal.utils.ABSharedUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.abegal.utils.ABUIUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.abegal.utils.helper.ABConstant;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.common.receiver.ABNetworkStatusReceiver;
import com.ixretro.common.service.IRefreshDeviceService;
import com.ixretro.core.widget.dialog.ABTipsDialog;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.device.ABSettingDeviceInfo;
import com.ixretro.database.data.main.PlaySettingBean;
import com.ixretro.database.data.setting.ABDefaultBean;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.database.wrapper.ABCommandWrapper;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.ixretro.database.wrapper.ABWebSocketWrapper;
import com.ixretro.socket.SocketManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门铃播放页
 */
@Route(path = "/play/ACTIVITY_DOORBELL_PLAY")
public class DoorbellPlayActivity extends LibBindingActivity<MainActivityDoorbellPlayBinding, PlayViewModel> implements View.OnClickListener {

    final String TAG = DoorbellPlayActivity.class.getName();
    /**
     * Player for this screen, taken from the player view in initController; every connect, record,
     * intercom and snapshot call goes through it, and the event listener compares its handler to
     * filter events.
     */
    ABPlayerController mPlayerController;
    /**
     * True while entering; onBackPressed sets it false so the corner-radius animation in
     * initShareElement runs the other way for later frames.
     */
    private boolean isEnter = true;
    /**
     * Created during construction with this activity; used only to ask for microphone access in
     * startIntercom.
     */
    private RxPermissions mRxPermissions = new RxPermissions(this);
    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it posts to the main looper; it moves player events onto the UI thread and delays the
     * postponed transition, and onDestroy clears it.
     */
    private Handler mHandler = new Handler();

    /**
     * Restored from saved state or read from the intent in onCreate; the id names snapshots and
     * recordings and feeds the player, the token keys device lookups and socket commands.
     */
    private String mDID = "";
    private String mDeviceToken = "";
    /**
     * Built lazily on the first menu click and reused for every later click; each run decides
     * again whether it opens or closes.
     */
    private ValueAnimator mMenuAnimtor;
    //屏幕高度
    private int mScreenHeight;
    /**
     * Position and prior checked state of the setting item tapped last; the socket reply handler
     * sets the item at this position to the opposite of this value. Stays -1 until an item is
     * tapped.
     */
    private int mCurrentPosition = -1;
    private boolean mCurrentValue = false;
    //是否是第一次进入界面
    private boolean mIsFristEnter = true;
    //是否跳转动画
    private boolean mIsAnimation = false;
    //录音权限相关
    private boolean mIsRequestPermissionRecordAudio = false;

    /**
     * Makes the horizontal settings strip settle with an item centred after a fling.
     */
    private LinearSnapHelper mPagerSnapHelper;
    private DoorBellSettingAdapter mDoorBellSettingAdapter;
    /**
     * Created on the first setting tap and kept so onDestroy can unsubscribe the same instance.
     */
    private SocketManager.TopicListener mOnWebSocketListener;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_doorbell_play_close) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_doorbell_play_local_record) {
            // Record and speak buttons toggle by asking the controller whether that feature is
            // running now, so no separate button state is kept here.
            if (mPlayerController.isLocalRecStart()) {
                stopRecordPlay();
            } else {
                startRecordPlay();
            }
        } else if (v.getId() == R.id.iv_doorbell_play_speak) {
            if (mPlayerController.isIntercomStart()) {
                stopIntercom();
            } else {
                // Set before the permission request so the onResume that follows the system dialog
                // skips reconnecting; startIntercom and onStop clear it again.
                mIsRequestPermissionRecordAudio = true;
                startIntercom();
            }
        } else if (v.getId() == R.id.iv_doorbell_play_snap) {
            saveSnap();
        } else if (v.getId() == R.id.iv_doorbell_play_menu) {
            // Heights are measured on the first click, after the strip has been laid out. The
            // animated distance is the strip height less a 1 dp bottom margin, and it stays fixed
            // for the life of the animator.
            if (mMenuAnimtor == null) {
                float bottomMargin = SizeUtils.dp2px(1.0F);
                float animHeight = binding.rvDoorbellPlaySetting.getHeight() - bottomMargin;

                mMenuAnimtor = ValueAnimator.ofFloat(0, animHeight);
                mMenuAnimtor.setDuration(180L);
                mMenuAnimtor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    // Kept across runs of the reused animator and set again on each run's first
                    // frame.
                    boolean isAnimDown = false;

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.svDoorbellPlayBg.getLayoutParams();

                        ABLogUtil.LOGI(TAG, "mMenuAnimtor start : " + value, false);

                        // The first frame of a run (value 0) only chooses the direction. If the
                        // background is already shorter than the screen, the menu is open and this
                        // run grows the background back to full height; otherwise it shrinks it to
                        // reveal the strip.
                        if (value == 0) {
                            isAnimDown = mScreenHeight > binding.svDoorbellPlayBg.getHeight();

                            ABLogUtil.LOGI(TAG, "mMenuAnimtor bottomMargin : " + bottomMargin + " , svDoorbellPlayBg.getHeight() : " + binding.svDoorbellPlayBg.getHeight() +
                                    " , screenHeight : " + mScreenHeight + " , animHeight ：" + animHeight + " , isAnimDown : " + isAnimDown, false);

                            return;
                        }

                        int paramHeight;
                        if (isAnimDown) {
                            // Closing: the height rises from screen minus animHeight back to the
                            // full screen. With a 2000 px screen and animHeight 300, value 100
                            // gives 1800.
                            paramHeight = (int) (mScreenHeight - (animHeight - value));

                            // Skips a layout pass when the truncated height did not change since
                            // the last frame.
                            if (layoutParams.height == paramHeight) {
                                return;
                            }

                            // The shadow margin scales with the distance still to go, from the
                            // full 1 dp down to 0, rounded up.
                            binding.svDoorbellPlayBg.setShadowMargin(0, 0,
                                    0, (int) Math.ceil(bottomMargin / animHeight * (animHeight - value)));
                        } else {
                            // Opening: the height falls from the full screen to screen minus
                            // animHeight. With a 2000 px screen and animHeight 300, value 150
                            // gives 1850, and the shadow margin grows toward the full 1 dp.
                            paramHeight = (int) (mScreenHeight - value);

                            if (layoutParams.height == paramHeight) {
                                return;
                            }

                            binding.svDoorbellPlayBg.setShadowMargin(0, 0,
                                    0, (int) Math.ceil(bottomMargin / animHeight * value));
                        }
                        // The white backing view and the shadow background always get the same
                        // height so their edges stay together.
                        ConstraintLayout.LayoutParams whiteLayoutParams = (ConstraintLayout.LayoutParams) binding.vDoorbellWhiteBg.getLayoutParams();
                        ABLogUtil.LOGI(TAG, " paramHeight : " + paramHeight, false);
                        layoutParams.height = paramHeight;
                        whiteLayoutParams.height = paramHeight;
                        binding.vDoorbellWhiteBg.setLayoutParams(whiteLayoutParams);
                        binding.svDoorbellPlayBg.setLayoutParams(layoutParams);
                    }
                });
            }

            // start() replays from 0, so every click runs the same 180 ms animation and its first
            // frame picks open or close.
            mMenuAnimtor.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen, drawing into the display cutout on API 28 and later, with the screen kept
        // on for the whole visit; onDestroy clears the keep-on flag.
        ABUIUtil.setFullScreen(true, this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // With ISANIMATION set, the shared-element enter transition waits until initMeasureWidget
        // has sized the player and the first layout pass has run.
        mIsAnimation = getIntent().getBooleanExtra("ISANIMATION", false);
        if (mIsAnimation) {
            supportPostponeEnterTransition();
        }
        // Cached once and used as the full height for the player, the background and the menu
        // animation.
        mScreenHeight = ScreenUtils.getScreenHeight();

        // Saved state wins over the intent so a recreated activity keeps the same device;
        // onSaveInstanceState writes these same keys.
        if (savedInstanceState != null) {
            mDID = savedInstanceState.getString("index_play_did");
            mDeviceToken = savedInstanceState.getString("index_play_devicetoken");
        } else {
            mDeviceToken = getIntent().getStringExtra("index_play_devicetoken");
            mDID = getIntent().getStringExtra("index_play_did");
        }

        // Must run before the network check below, because every route there reaches
        // connectAndStart, which uses mPlayerController.
        initController();

        if (mIsAnimation) {
            initShareElement();
        } else {
            // Without the transition, the corners go straight to the state the enter animation
            // ends in: first player radius 0, second the full radius.
            float playerRadius = binding.vpDoorbellFullPlayer.getRadius();

            binding.vpDoorbellFullPlayer.setRadius(0, playerRadius);
            binding.svDoorbellPlayBg.setCornerRadius(0, 0, playerRadius, 0);
        }

        // Type 3 connects at once, type 4 may first show the mobile-data prompt, and any other
        // value shows the error panel with a retry. mOnNetworkListener uses the same routing.
        int networkType = ABNetworkUtil.getNetWorkType(getApplicationContext());
        if (networkType == 3) {
            networkWifi();
        } else if (networkType == 4) {
            networkMobile();
        } else {
            networkError();
        }

        initMeasureWidget();
        initClickListener();
        initSettingMenu();
        initDynamicInfo();
        // Undone in onDestroy; each later network change disconnects and reroutes through
        // mOnNetworkListener.
        ABNetworkStatusReceiver.subscribeListener(mOnNetworkListener);
        // Registered under slot 1; onDestroy removes the same slot.
        ABActivityUtil.getInstance().addActivitySpare(1, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onCreate already started the first connection, so the first resume only clears flags.
        // Later resumes reconnect what onStop tore down, except the resume right after the
        // microphone permission dialog.
        if (!mIsFristEnter && !mIsRequestPermissionRecordAudio) {
            connectAndStart();
        }

        // Both flags are cleared on every resume so each takes effect for one resume only.
        mIsFristEnter = false;
        mIsRequestPermissionRecordAudio = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id is read back from the controller rather than from mDID; onCreate restores both
        // values from these keys.
        outState.putString("index_play_did", mPlayerController.getDID());
        outState.putString("index_play_devicetoken", mDeviceToken);
    }

    @Override
    protected void onStop() {
        super.onStop();

        mPlayerController.isLiveStart();

        ABLogUtil.LOGI(TAG, "onStop", false);
        // Cleared so a permission request cut short by stopping does not stop the next resume from
        // reconnecting.
        mIsRequestPermissionRecordAudio = false;
        //界面停止时断开连接，停止实时预览
        mPlayerController.disconnect(false)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.<Integer>as(this))
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes every registration made in onCreate, initController and registerSocketListener.
        // ABPlayer listeners are registered through a static call, so they must be removed here
        // explicitly.
        ABNetworkStatusReceiver.unSubscribeListener(mOnNetworkListener);
        SocketManager.getInstance().unSubscribeListener(mOnWebSocketListener);
        ABActivityUtil.getInstance().removeActivitySpare(1);

        if (mOnEventCallBackListener != null) {
            ABPlayer.unSubscribeListener(mOnEventCallBackListener);
        }
        if (mHandler != null) {
            // Drops a pending start of the postponed transition and any queued player-event
            // updates, so none of them touch views after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Turns off the window animation for every activity launched from this screen.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so only animation frames that come after this line use the reversed
        // direction.
        isEnter = false;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public PlayViewModel initViewModel() {
        // ViewModel scoped to this activity and bound to the layout through the viewModel variable
        // returned by initVariableId.
        return ViewModelProviders.of(this).get(PlayViewModel.class);
    }

    @Override
    public int initContextLayout() {
        return R.layout.main_activity_doorbell_play;
    }

    /**
     * 初始化控制器
     */
    private void initController() {
        // Binds the player view to this device id and the signed-in user id; the leading 0 and
        // trailing null are passed through unchanged.
        binding.vpDoorbellFullPlayer.setPlayerControllerParams(0, mDID, ABUserWrapper.getInstance().getUserId(), null);
        mPlayerController = binding.vpDoorbellFullPlayer.getPlayerController();

        // ABPlayer delivers events from all players to this listener, which keeps only those for
        // this controller. The listener is a field initialiser, so it is already set when onCreate
        // reaches this point.
        ABPlayer.subscribeListener(mOnEventCallBackListener);

        // If the controller is already playing, the live picture shows at once. Otherwise the last
        // saved frame, VIDEO_LAST_SNAP_DIR/<DID>.jpg (with a camera placeholder as fallback),
        // covers the view until player event 1 hides it.
        if (mPlayerController != null && mPlayerController.isLiveStart()) {
            binding.vpDoorbellFullPlayer.getSnapImageView().setVisibility(View.GONE);
            ABLogUtil.LOGE(TAG, " getSnapImageView  :GONE " + mDID, false, false);
        } else {
            //视频没有播放之前，显示视频截图预览
            binding.vpDoorbellFullPlayer.getSnapImageView().setVisibility(View.VISIBLE);
            ABGlideUtil.loadCamerCover(binding.vpDoorbellFullPlayer.getSnapImageView(),
                    ABConstant.VIDEO_LAST_SNAP_DIR + File.separator + mDID + ".jpg",
                    R.drawable.ic_home_camera_bg);
            ABLogUtil.LOGE(TAG, " getSnapImageView  :VISIBLE " + mDID, false, false);
        }
    }

    /**
     * 初始化设备动态信息
     */
    private void initDynamicInfo() {
        // Battery and signal come first from the stored record's dev_info JSON, then from the live
        // socket entry for the same device id, whose metadata overwrites them on each update.
        ABDeviceWrapper.getInstance()
                .obtainDeviceByDeviceToken(mDeviceToken)
                .observe(this, bean -> {
                    // Runs on every change of the record; a null value leaves the indicators as
                    // they are.
                    if (bean == null) {
                        return;
                    }

                    String devConf = bean.getDevice().getDeviceMetadata().getDev_info();
                    try {
                        // A parse failure here skips both indicators but still goes on to the
                        // socket observer below.
                        ABSettingDeviceInfo abSettingConfigBean = ABGsonUtil.gsonToBean(devConf, ABSettingDeviceInfo.class);

                        updateWifiSignal(abSettingConfigBean.getWifi_rssi());

                        // 2 is used when usb_state is absent or not an integer; for example "1"
                        // parses to 1, while "" keeps 2.
                        int usbState = 2;

                        try {
                            usbState = Integer.parseInt(abSettingConfigBean.getUsb_state());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        updateBattery(usbState, abSettingConfigBean.getBat_percentage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Live metadata for the device, observed with this activity's lifecycle; each
                    // non-null value refreshes both indicators the same way as above.
                    ABWebSocketWrapper.getInstance()
                            .obtainWebSocketByIdLiveData(bean.getDeviceId())
                            .observe(this, websocket -> {
                                if (websocket == null) {
                                    return;
                                }

                                updateWifiSignal(websocket.getMetadata().getWifi_rssi());

                                int usbState = 2;

                                try {
                                    usbState = Integer.parseInt(websocket.getMetadata().getUsb_state());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                updateBattery(usbState, websocket.getMetadata().getBat_percentage());
                            });
                });
    }

    /**
     * 初始化尺寸控件
     */
    private void initMeasureWidget() {
        //设置宽高
        ViewGroup.LayoutParams playerLayoutParams = binding.vpDoorbellFullPlayer.getLayoutParams();
        // The player and the shadow background are both forced to the full screen size, whatever
        // the layout file says.
        int playerHeight = mScreenHeight;

        playerLayoutParams.height = playerHeight;
        playerLayoutParams.width = ScreenUtils.getScreenWidth();
        binding.vpDoorbellFullPlayer.setLayoutParams(playerLayoutParams);

        ViewGroup.LayoutParams screenLayoutParams = binding.svDoorbellPlayBg.getLayoutParams();

        screenLayoutParams.height = playerHeight;
        screenLayoutParams.width = ScreenUtils.getScreenWidth();
        binding.svDoorbellPlayBg.setLayoutParams(screenLayoutParams);

        ABLogUtil.LOGI(TAG, " mScreenHeight : " + mScreenHeight + " , screenwidth : " + screenLayoutParams.width + " , playerWidth : " + playerLayoutParams.width, false);

        if (mIsAnimation) {
            //跳转动画
            binding.vpDoorbellFullPlayer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.vpDoorbellFullPlayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mHandler.postDelayed(() -> supportStartPostponedEnterTransition(), 100);
                }
            });
        }
    }

    /**
     * 初始化点击事件
     */
    private void initClickListener() {
        // All five buttons share onClick, which tells them apart by view id.
        binding.ivDoorbellPlayClose.setOnClickListener(this);
        binding.ivDoorbellPlayLocalRecord.setOnClickListener(this);
        binding.ivDoorbellPlaySpeak.setOnClickListener(this);
        binding.ivDoorbellPlaySnap.setOnClickListener(this);
        binding.ivDoorbellPlayMenu.setOnClickListener(this);
    }

    /**
     * 初始化控制面板
     */
    private void initSettingMenu() {
        mPagerSnapHelper = new LinearSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(binding.rvDoorbellPlaySetting);
        // Starts empty; loadSettingItem fills it when the device record arrives.
        mDoorBellSettingAdapter = new DoorBellSettingAdapter(R.layout.main_item_doorbell_setting, new ArrayList<>());

        binding.rvDoorbellPlaySetting.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvDoorbellPlaySetting.setAdapter(mDoorBellSettingAdapter);

        // A tap sends the opposite of the item's current state. The item is flipped only when the
        // socket reply with status 0 arrives, using the position and value stored here.
        mDoorBellSettingAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            mCurrentPosition = position;
            mCurrentValue = mDoorBellSettingAdapter.getData().get(position).isChecked();

            // Subscribed before the command is sent so the device's reply is not missed.
            registerSocketListener();

            sendWebSocketCommand(mDoorBellSettingAdapter.getData().get(position).getId(), !mCurrentValue);
        });

        loadSettingItem();
    }

    /**
     * 加载各设备状态
     */
    private void loadSettingItem() {
        // Builds the quick-settings list from three JSON strings on the device record: the
        // device's current config, the device type's dynamic config that decides which items
        // appear, and the type's defaults.
        ABDeviceWrapper.getInstance()
                .obtainDeviceByDeviceToken(mDeviceToken)
                .observe(this, bean -> {
                    if (bean == null) {
                        return;
                    }

                    //设备当前配置
                    String devConf = bean.getDevice().getDeviceMetadata().getDev_conf();
                    //动态控制配置
                    String dynamicConf = bean.getDevice().getDeviceType().getMetadata().getDynamic_conf();
                    //默认配置
                    String defaultConf = bean.getDevice().getDeviceType().getMetadata().getDefault_cfg();

                    try {
                        ABDynamicConfBean.QuickSettingBean mCameraConfigBean = ABGsonUtil.gsonToBean(devConf,
                                ABDynamicConfBean.QuickSettingBean.class);
                        ABDynamicConfBean.QuickSettingBean mDynamicConfBean = ABGsonUtil.gsonToBean(dynamicConf,
                                ABDynamicConfBean.class).getQuick_setting();
                        ABDefaultBean abDefaultBean = ABGsonUtil.gsonToBean(defaultConf, ABDefaultBean.class);
                        List<PlaySettingBean> playSettingBeans = new ArrayList<>();

                        // An item appears only when its dynamic-config flag is 1. Its checked
                        // state is the device value, or the default when the device reports -1;
                        // for example night_mode -1 with default 1 gives a checked item.
                        if (mDynamicConfBean.getVideo_flip() == 1) {
                            //画面翻转
                            PlaySettingBean playSettingBean = new PlaySettingBean(
                                    1,
                                    getString(R.string.setting_video_flip),
                                    R.drawable.ic_doorbell_flip_selected,
                                    R.drawable.ic_doorbell_flip_unselected,
                                    (mCameraConfigBean.getVideo_flip() == -1 ?
                                            abDefaultBean.getVideo_flip() : mCameraConfigBean.getVideo_flip()) == 1
                            );
                            playSettingBeans.add(playSettingBean);
                        }

                        if (mDynamicConfBean.getNight_mode() == 1) {
                            // The label depends on scene_setting: 0 picks the full-colour night
                            // text, anything else the infrared text.
                            PlaySettingBean playSettingBean = new PlaySettingBean(
                                    2,
                                    getString(mCameraConfigBean.getScene_setting() == 0 ?
                                            R.string.setting_full_color_night_mode
                                            : R.string.setting_infrared_night_vision_mode),
                                    R.drawable.ic_doorbell_color_selected,
                                    R.drawable.ic_doorbell_color_unselected,
                                    (mCameraConfigBean.getNight_mode() == -1 ?
                                            abDefaultBean.getNight_mode() : mCameraConfigBean.getNight_mode()) == 1
                            );
                            playSettingBeans.add(playSettingBean);
                        }

                        if (mDynamicConfBean.getAnti_frequence() == 1) {
                            // Checked when the resolved value is exactly 1; sendWebSocketCommand
                            // turns checked into 60 and unchecked into 50.
                            PlaySettingBean playSettingBean = new PlaySettingBean(3,
                                    getString(R.string.anti_flicker),
                                    R.drawable.ic_doorbell_anti_flash_selected60,
                                    R.drawable.ic_doorbell_anti_flash_selected50,
                                    (mCameraConfigBean.getAnti_frequence() == -1 ?
                                            abDefaultBean.getAnti_frequence() : mCameraConfigBean.getAnti_frequence()) == 1);
                            playSettingBeans.add(playSettingBean);
                        }

                        if (mDynamicConfBean.getVoice_change() == 1) {
                            //变声
                            PlaySettingBean playSettingBean = new PlaySettingBean(5,
                                    getString(R.string.setting_voice_change),
                                    R.drawable.ic_doorbell_voice_change_selected,
                                    R.drawable.ic_doorbell_voice_change_unselected,
                                    false);
                            playSettingBeans.add(playSettingBean);
                        }

                        if (mDynamicConfBean.getLed_cfg() == 1) {

                            // Added after voice change, so the list order is ids 1, 2, 3, 5, 4,
                            // 18, each present only when enabled.
                            PlaySettingBean playSettingBean = new PlaySettingBean(4,
                                    getString(R.string.setting_indicator_light),
                                    R.drawable.ic_doorbell_light_selected,
                                    R.drawable.ic_doorbell_light_unselected,
                                    (mCameraConfigBean.getLed_cfg() == -1 ?
                                            abDefaultBean.getLed_cfg() : mCameraConfigBean.getLed_cfg()) == 1);
                            playSettingBeans.add(playSettingBean);
                        }

                        //清晰度切换始终显示
                        PlaySettingBean playSettingBean = new PlaySettingBean(18,
                                getString(R.string.SD),
                                getString(R.string.HD),
                                R.drawable.ic_doorbell_sd_selected,
                                R.drawable.ic_doorbell_hd_selected,
                                (mCameraConfigBean.getResolution() == -1 ?
                                        abDefaultBean.getResolution() : mCameraConfigBean.getResolution()) == 1);
                        // Resolution (id 18) is added whatever the dynamic flags say, through the
                        // constructor that takes both an SD and an HD label; checked means the
                        // resolved value is 1.
                        playSettingBeans.add(playSettingBean);
                        // Replaces the whole list on each record update; an exception anywhere
                        // above leaves the previous list in place and is only logged.
                        mDoorBellSettingAdapter.setNewData(playSettingBeans);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ABLogUtil.LOGE(TAG, "ABDynamicConfBean Exception" + e.getMessage(), false, true);
                    }
                });
    }

    /**
     * 初始化动画
     */
    private void initShareElement() {
        // Animates the player's two radii, and two of the background's corners, over 350 ms
        // between 0 and the view's radius, mirrored so one grows as the other shrinks.
        float playerRadius = binding.vpDoorbellFullPlayer.getRadius();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, playerRadius);
        valueAnimator.setDuration(350L);
        valueAnimator.addUpdateListener(animation -> {
            float tmpValue;
            float value = (float) animation.getAnimatedValue();

            // Entering: the first radius falls from full to 0 while the second rises from 0. With
            // radius 24 and value 6 it sets (18, 6), and it ends at (0, 24), the same as the
            // non-animated setup in onCreate.
            if (isEnter) {
                if (0 == value) {
                    return;
                }
                tmpValue = value;
                value = playerRadius - value;
            } else {
                // Returning: the first radius grows and the second shrinks, the reverse path. In
                // both directions the value-0 frame is skipped, so that frame applies no radius.
                if (0 == value) {
                    return;
                }
                tmpValue = playerRadius - value;
            }

            binding.vpDoorbellFullPlayer.setRadius(value, tmpValue);
            binding.svDoorbellPlayBg.setCornerRadius(0, value, tmpValue, 0);
        });
        // The animation starts whenever the framework maps shared elements for this activity's
        // transition.
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                super.onMapSharedElements(names, sharedElements);
                ABLogUtil.LOGI(TAG, "SharedElementCallback  onMapSharedElements", false);
                valueAnimator.start();
            }

            @Override
            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                ABLogUtil.LOGI(TAG, "SharedElementCallback  onSharedElementEnd", false);
            }
        });
    }

    /**
     * 向设备发送设置命令，未知的设置项不发送
     *
     * @param id    设置项
     * @param value 新的开关状态
     */
    private void sendWebSocketCommand(int id, boolean value) {
        // Only ids with a branch below produce a command; any other id, such as 5, returns without
        // sending. For example, id 1 with value true becomes {"video_flip":1}.
        Map<String, Object> commandMaps = new HashMap<>();

        if (id == 1) {
            commandMaps.put("video_flip", value ? 1 : 0);
        } else if (id == 2) {
            commandMaps.put("night_mode", value ? 1 : 0);
        } else if (id == 3) {
            // Anti-flicker sends a frequency rather than a flag: true gives 60, false gives 50.
            commandMaps.put("anti_frequence", !value ? 50 : 60);
        } else if (id == 4) {
            commandMaps.put("led_cfg", value ? 1 : 0);
        } else if (id == 7) {
            // Ids 7 and 8 both set push_all_switch and invert the value: true sends 0, false sends
            // 1.
            commandMaps.put("push_all_switch", !value ? 1 : 0);
        } else if (id == 8) {
            commandMaps.put("push_all_switch", !value ? 1 : 0);
        } else if (id == 9) {
            commandMaps.put("push_pir_switch", value ? 1 : 0);
        } else if (id == 16) {
            commandMaps.put("push_low_battery_switch", value ? 1 : 0);
        } else if (id == 17) {
            // push_button_switch gets 60 for true and 50 for false, the same mapping as
            // anti-flicker.
            commandMaps.put("push_button_switch", !value ? 50 : 60);
        } else if (id == 18) {
            commandMaps.put("resolution", value ? 1 : 0);
        } else {
            return;
        }

        // Gson turns the single-entry map into one JSON object, such as {"resolution":0}.
        String content = new Gson().toJson(commandMaps);

        // Sent on the io scheduler and handled on the main thread. Success and error both just
        // dispose the subscription; whether the setting took effect comes through the topic
        // listener.
        mDisposable = SocketManager.getInstance()
                .sendDeviceCommand(mDeviceToken, ABCommandWrapper.getInstance().obtainCommandToken(), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                            dismiss();
                        }, throwable -> {
                            ABLogUtil.LOGE(TAG, "命令发送失败" + throwable, false, true);
                            dismiss();
                        }
                );
    }

    private void registerSocketListener() {
        // Created once and reused, but subscribed again on every tap.
        if (mOnWebSocketListener == null) {
            mOnWebSocketListener = new SocketManager.TopicListener() {
                @Override
                public void onTopicNextListener(String msg) {
                    try {

                        // Reply with status 0: the item tapped last is set to the opposite of its
                        // stored value, and the device-refresh service found through ARouter
                        // reloads the device. Any other status shows the reply's msg text.
                        JSONObject allJson = new JSONObject(msg);
                        int status = allJson.getInt("status");
                        if (status == 0) {
                            mDoorBellSettingAdapter.getData().get(mCurrentPosition).setChecked(!mCurrentValue);
                            mDoorBellSettingAdapter.notifyItemChanged(mCurrentPosition);

                            ARouter.getInstance()
                                    .navigation(IRefreshDeviceService.class)
                                    .refreshDevice();
                        } else {
                            String message = allJson.getString("msg");

                            CustomToast.showToast(message);
                        }

                        ABLogUtil.LOGI(TAG, msg, false);
                    } catch (JSONException e) {
                        // Malformed JSON or a missing key is only printed; the pending command
                        // subscription is disposed either way.
                        e.printStackTrace();
                    }

                    dismiss();
                }

                @Override
                public void onTopicErrorListener() {
                    dismiss();
                }
            };
        }

        SocketManager.getInstance().subscribeListener(mOnWebSocketListener);
    }

    private void dismiss() {
        // Disposes the subscription last stored in mDisposable by sendWebSocketCommand.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * 对讲权限申请
     */
    private void startIntercom() {
        ((ObservableLife<Boolean>) mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this)))
                .subscribe((Consumer<Boolean>) granted -> {
                    // The result arrives on the main thread; the flag is cleared whether or not
                    // access was granted.
                    mIsRequestPermissionRecordAudio = false;
                    if (granted) {
                        // Intercom starts only when the controller reports connect status 2;
                        // otherwise a granted permission leads to nothing further. Results go to
                        // DoorbellIntercomObserver on the io scheduler.
                        if (mPlayerController.getConnectStatus() == 2) {
                            ((ObservableLife<Integer>) mPlayerController.startIntercom()
                                    .observeOn(Schedulers.io())
                                    .as(RxLife.as(DoorbellPlayActivity.this)))
                                    .subscribe(new DoorbellIntercomObserver(DoorbellPlayActivity.this));
                        }
                    } else {
                        mIsRequestPermissionRecordAudio = false;
                    }
                });
    }

    /**
     * 连接设备
     */
    public void connectAndStart() {
        Observable flowable;

        // Status 1: the controller's running work is disposed and it is disconnected before a
        // fresh connect. Any other status connects directly.
        if (mPlayerController.getConnectStatus() == 1) {
            ABLogUtil.LOGI(TAG, "connectAndStart into 1 ", false);
            mPlayerController.dispose();
            flowable = mPlayerController.disconnect()
                    .observeOn(Schedulers.io())
                    .flatMap(integer -> mPlayerController.connect());
        } else {
            ABLogUtil.LOGI(TAG, "connectAndStart into 2 ", false);
            flowable = mPlayerController.connect()
                    .observeOn(Schedulers.io());
        }

        ((ObservableLife<Integer>) flowable.flatMap((Function<Integer, ObservableSource>) integer -> {
                    // Connect code 0 attaches the surface and starts live play. Any other code
                    // becomes the message of an Error, so onError can parse it back into a number.
                    if (integer.intValue() == 0) {
                        binding.vpDoorbellFullPlayer.setJNISurface();
                        return mPlayerController.startLivePlay();
                    } else {
                        return Observable.error(new Error(String.valueOf(integer)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this)))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        ABLogUtil.LOGI(TAG, "connect onNext code : " + integer, false);
                    }

                    @Override
                    public void onComplete() {
                        ABLogUtil.LOGI(TAG, "connect onComplete ", false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // Example: connect returns -53, the message "-53" parses back to -53,
                            // and after disconnecting a tips dialog appears whose confirm leaves
                            // the screen. Other numeric codes show the network error panel.
                            final int errCode = Integer.parseInt(e.getMessage());
                            mPlayerController.disconnect()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> {
                                        if (errCode == -53) {
                                            ABTipsDialog.Builder builder = new ABTipsDialog.Builder();

                                            builder.setContent(getString(R.string.p2p_other_play_record));
                                            builder.setOnConfirmListener(() -> {
                                                onBackPressed();
                                                return null;
                                            });

                                            builder.build(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                                                    .show(getSupportFragmentManager(), TAG);
                                        } else {
                                            networkError();
                                        }
                                    });

                        } catch (Exception e1) {
                            // Errors whose message is not a number, such as failures raised inside
                            // the controller's own streams, disconnect and then show the error
                            // panel.
                            mPlayerController.disconnect()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> networkError());
                        }
                        ABLogUtil.LOGE(TAG, "connect onError errCode : " + e.getMessage(), false, true);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // The loading panel shows only if nothing is playing yet; player event 1
                        // hides it, and the error paths replace it.
                        if (!mPlayerController.isLiveStart()) {
                            binding.eDoorbellPlayError.showLoading(R.drawable.loading_circle_black, R.string.loading);
                        }

                        ABLogUtil.LOGI(TAG, "connect onSubscribe ", false);
                    }
                });
    }

    /**
     * 开始本地录像
     */
    private void startRecordPlay() {
        ((ObservableLife<Integer>) mPlayerController.startLocalRec(ABFileUtil.obtainVideoPath(ABUserWrapper.getInstance().getUserId(), mDID, getString(R.string.toco_app_name)))
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))).subscribe(new Observer<Integer>() {
            // Recording goes to the path ABFileUtil builds from the user id, device id and app
            // name; each callback here only logs.
            @Override
            public void onNext(Integer integer) {
                ABLogUtil.LOGI(TAG, "startLocalRec onNext code : " + integer, false);
            }

            @Override
            public void onComplete() {
                ABLogUtil.LOGI(TAG, "startLocalRec onComplete ", false);
            }

            @Override
            public void onError(Throwable e) {
                ABLogUtil.LOGE(TAG, "startLocalRec onError errCode : " + e.getMessage(), false, true);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                ABLogUtil.LOGI(TAG, "startLocalRec onSubscribe ", false);
            }
        });
    }

    /**
     * 关闭本地录像
     */
    private void stopRecordPlay() {
        ((ObservableLife<Integer>) mPlayerController.stopLocalRec()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))).subscribe(new Observer<Integer>() {
            // Stopping the recording reports only to the log.
            @Override
            public void onNext(Integer integer) {
                ABLogUtil.LOGI(TAG, "stopRecordPlay onNext code : " + integer, false);
            }

            @Override
            public void onComplete() {
                ABLogUtil.LOGI(TAG, "stopRecordPlay onComplete ", false);
            }

            @Override
            public void onError(Throwable e) {
                ABLogUtil.LOGE(TAG, "stopRecordPlay onError errCode : " + e.getMessage(), false, true);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                ABLogUtil.LOGI(TAG, "stopRecordPlay onSubscribe ", false);
            }
        });
    }

    private void saveSnap() {
        // Captures the frame the TextureView shows right now and saves it on io with user, device
        // id, a timestamp and the video size. Success shows a saved toast, failure shows the
        // error's message.
        ABFileUtil.saveSnap(binding.vpDoorbellFullPlayer.getTextureView().getBitmap(),
                ABUserWrapper.getInstance().getUserId(),
                mPlayerController.getDID(),
                ABTimeUtil.obtainDefaultTime(),
                mPlayerController.getVideoWidth(),
                mPlayerController.getVideoHeight(),
                getString(R.string.toco_app_name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.<String>as(this))
                .subscribe(filePath -> {
                    CustomToast.showToast(getString(R.string.photo_saved));
                }, throwable -> {
                    CustomToast.showToast(throwable.getMessage());
                });
    }

    /**
     * 停止对讲
     */
    private void stopIntercom() {
        ((ObservableLife<Integer>) mPlayerController.stopIntercom()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))).subscribe(new Observer<Integer>() {
            // Stopping the intercom reports only to the log.
            @Override
            public void onNext(Integer integer) {
                ABLogUtil.LOGI(TAG, "stopRecordPlay onNext code : " + integer, false);
            }

            @Override
            public void onComplete() {
                ABLogUtil.LOGI(TAG, "stopRecordPlay onComplete ", false);
            }

            @Override
            public void onError(Throwable e) {
                ABLogUtil.LOGE(TAG, "stopRecordPlay onError errCode : " + e.getMessage(), false, true);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                ABLogUtil.LOGI(TAG, "stopRecordPlay onSubscribe ", false);
            }
        });
    }

    /**
     * 网络错误
     */
    final void networkError() {
        // First button opens the Wi-Fi settings; second shows loading and retries connectAndStart.
        binding.eDoorbellPlayError.showErrorTips(R.string.network_error_tips, R.string.setting, R.string.refresh, true, false);
        binding.eDoorbellPlayError.setBtnClickListener(true, view -> {
            ABUIUtil.jump2WifiSetting(getApplicationContext());
        }, view -> {
            binding.eDoorbellPlayError.showLoading(R.drawable.loading_circle_black, R.string.loading);
            connectAndStart();
        }, null);
    }

    /**
     * 移动网络
     */
    private void networkMobile() {
        // Stored value is in seconds. The prompt shows again once more than 30 days (2,592,000 s)
        // have passed: a time stored 31 days ago shows it, one stored 10 days ago plays at once
        // through networkWifi.
        long last = ABSharedUtil.getLong(getApplicationContext(), "MOBILE_TIPS");

        if (System.currentTimeMillis() / 1000 - last > 30L * 24 * 60 * 60) {
            binding.eDoorbellPlayError.showErrorTips(R.string.network_mobile_tips, R.string.continue_play, R.string.cancel, false, true);
            // Continue plays this time only, cancel leaves the screen, and the third button stores
            // the current time in seconds and plays, silencing the prompt for 30 days.
            binding.eDoorbellPlayError.setBtnClickListener(false, view -> {
                binding.eDoorbellPlayError.setVisibility(View.GONE);
                connectAndStart();
            }, view -> {
                binding.eDoorbellPlayError.setVisibility(View.GONE);
                onBackPressed();
            }, view -> {
                ABSharedUtil.setLong(getApplicationContext(), "MOBILE_TIPS", System.currentTimeMillis() / 1000);
                binding.eDoorbellPlayError.setVisibility(View.GONE);
                connectAndStart();
            });
        } else {
            networkWifi();
        }
    }

    /**
     * wifi网络
     */
    private void networkWifi() {
        connectAndStart();
    }

    private void updateBattery(int usbState, String battery) {
        ABLogUtil.LOGI(TAG, "updateBattery  : " + battery + "    usbStatus " + usbState, false);

        // The text shows the raw string plus a percent sign, while the battery widget gets a
        // fraction: "80" gives 0.8, and an unparsable value gives 0.
        binding.tvDoorbellPlayPower.setText(battery + "%");

        float powerFloat = 0f;

        try {
            powerFloat = Float.parseFloat(battery);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.abMainBattery.setPower(powerFloat / 100);
    }

    private void updateWifiSignal(String wifiSignal) {
        // The raw value is divided by 100 with integer truncation, so "-6550" becomes -65. An
        // unparsable string leaves 0, which is not above 0, so the icon still shows.
        int rssi = 0;

        try {
            rssi = Integer.parseInt(wifiSignal) / 100;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ABLogUtil.LOGI(TAG, "" + rssi, false);
        // A result of -100000 (raw -10000000) or any positive value hides the icon; every other
        // value shows it with an image chosen by signal level.
        if (rssi == -100000 || rssi > 0) {
            binding.ivDoorbellPlayWifiStatus.setVisibility(View.GONE);
        } else {
            binding.ivDoorbellPlayWifiStatus.setVisibility(View.VISIBLE);
            int level = ABUtil.calculateSignalLwcwl(rssi, 4);
            ABLogUtil.LOGI(TAG, "rssi : " + rssi + " , level : " + level, false);
            // The level comes from ABUtil.calculateSignalLwcwl(rssi, 4); 4, 3 and 2 have their own
            // icons, and any other level uses the weakest one.
            switch (level) {
                case 4:
                    //信号质量优
                    binding.ivDoorbellPlayWifiStatus.setImageResource(R.drawable.ic_signal_wifi_4);
                    break;
                case 3:
                    //信号质量良
                    binding.ivDoorbellPlayWifiStatus.setImageResource(R.drawable.ic_signal_wifi_3);
                    break;
                case 2:
                    //信号质量稍差
                    binding.ivDoorbellPlayWifiStatus.setImageResource(R.drawable.ic_signal_wifi_2);
                    break;
                case 1:
                default:
                    //信号质量差
                    binding.ivDoorbellPlayWifiStatus.setImageResource(R.drawable.ic_signal_wifi_1);
                    break;
            }
        }
    }

    /**
     * 状态监听器
     */
    private ABPlayer.OnEventCallBackListener mOnEventCallBackListener = (handler, msg, value, kpbs) -> {
        ABLogUtil.LOGI(TAG, "mPlayerController.getPlayerHandler() : " + mPlayerController.getPlayerHandler() + " , handler : " + handler + " , msg : " + msg + " , value : " + value + " , kbps : " + kpbs, false);
        // Keeps only events whose handler matches this controller, and posts the work to mHandler
        // so the views change on the main thread.
        if (mPlayerController != null && mPlayerController.getPlayerHandler() == handler) {
            mHandler.post(() -> {
                // Event 1 hides the error or loading panel and the cover snapshot. Event 4 writes
                // the rate with one decimal in the default locale, so 12.34 shows as 12.3 K/s.
                // Event -187 is ignored.
                if (msg == 1) {
                    binding.eDoorbellPlayError.setVisibility(View.GONE);
                    binding.vpDoorbellFullPlayer.getSnapImageView().setVisibility(View.GONE);
                } else if (msg == 4) {
                    binding.tvDoorbellPlayKpbs.setText(String.format(Locale.getDefault(), "%.1f K/s", kpbs));
                } else if (msg != -187) {
                    //其余消息均断开后重新连接
                    binding.eDoorbellPlayError.showLoading(R.drawable.loading_circle_black, R.string.loading);
                    // Any other event shows loading, disconnects and reconnects through
                    // networkWifi.
                    mPlayerController.disconnect()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(integer -> networkWifi());
                }
            });
        }
    };

    /**
     * 网络监听器
     */
    private ABNetworkStatusReceiver.NetworkChangeListener mOnNetworkListener = networkType -> {
        // Every network change first disconnects, then sends type 4 to the mobile prompt, type 3
        // to a direct reconnect and anything else to the error panel, the same routing as
        // onCreate.
        mPlayerController.disconnect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (networkType == 4) {
                        networkMobile();
                    } else if (networkType == 3) {
                        networkWifi();
                    } else {
                        networkError();
                    }
                });
    };
}
