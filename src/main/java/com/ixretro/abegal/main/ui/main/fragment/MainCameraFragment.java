/*
 * Drives one camera's main screen: a live peer-to-peer view, playback of SD-card recordings and
 * cloud clips, and a bottom-sheet list of event messages loaded page by page through
 * CloudAlbumViewModel. initData wires everything once. It builds the live player controller,
 * reuses that same controller for SD-card playback, registers click, scroll, sheet and LiveData
 * observers, and requests page one. Native player events reach mOnEventCallBackListener, which
 * filters them by handle and branches on mIsSdRecordPlaying. Shared fields such as
 * mCurrentPositionSDPlay, the mute flags and savePath track which player owns the view.
 * resetPlayer tears live playback down whenever the fragment pauses or is hidden.
 */
package com.ixretro.abegal.main.ui.main.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.cloudstorage.OSSWapper;
import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.callback.GifFinishCallBackInterface;
import com.ixretro.abegal.main.databinding.MainFragmentCameraBinding;
import com.ixretro.abegal.main.ui.main.adapter.MainCloudAdapter;
import com.ixretro.abegal.main.ui.main.viewmodel.CloudAlbumViewModel;
import com.ixretro.abegal.main.ui.play.CameraPlayActivity;
import com.ixretro.abegal.main.ui.play.CameraPlaySDRecordActivity;
import com.ixretro.abegal.main.ui.sdcard.SDCardVideoActivity;
import com.ixretro.abegal.main.util.CommonUtils;
import com.ixretro.abegal.main.widget.player.ABSDCardVideoPlayer;
import com.ixretro.abegal.utils.ABAlbumNotifyUtil;
import com.ixretro.abegal.utils.ABFileUtil;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABNetworkUtil;
import com.ixretro.abegal.utils.ABSharedUtil;
import com.ixretro.abegal.utils.ABStringUtil;
import com.ixretro.abegal.utils.ABThreadPoolUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.abegal.utils.ABUtil;
import com.ixretro.abegal.utils.helper.ABConstant;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.common.net.LoadingObserver;
import com.ixretro.common.receiver.ABNetworkStatusReceiver;
import com.ixretro.common.router.RouterNavigator;
import com.ixretro.core.widget.dialog.ABHelpTipsDialog;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.core.widget.dialog.ABTipsDialog;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.ai.AIPersonSomeInfoBean;
import com.ixretro.database.ai.AiPersonDataBean;
import com.ixretro.database.data.ABUser;
import com.ixretro.database.data.cloud.CloudVideoBean;
import com.ixretro.database.data.device.ABSettingDeviceInfo;
import com.ixretro.database.data.gif_url.GifUrlBean;
import com.ixretro.database.data.local.tfcard.TFFileDayResultBean;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.message.MessageItemBean;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.database.data.setting.ABWebSocketBean;
import com.ixretro.database.wrapper.ABAIPersonWrapper;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABGifUrlWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.ixretro.database.wrapper.ABWebSocketWrapper;
import com.ixretro.localplayer.Tvd;
import com.ixretro.network.exception.NetWorkException;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * The fragment is its own click listener for every control registered in initClickListener. It is
 * also the global-layout listener of the message list, whose handler is empty. It is the
 * SurfaceTexture listener of the SD-card video view, so texture lifecycle changes reach the
 * SD-card controller through the onSurfaceTexture methods near the end of the class.
 */
public class MainCameraFragment extends LibBindingFragment<MainFragmentCameraBinding, CloudAlbumViewModel> implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, TextureView.SurfaceTextureListener {
    static final String TAG = MainCameraFragment.class.getName();
    private ABLoadingDialog mABLoadingDialog;
    /**
     * Set just before CameraPlayActivity is opened. While it is true, resetPlayer keeps the live
     * session and recording timer running. onResume reconnects live once and then clears it.
     */
    private boolean mIsJumpLivePlayer = false;
    /**
     * Set before SDCardVideoActivity is opened so resetPlayer does not disconnect the shared
     * controller while the other screen uses it. onResume clears it.
     */
    private boolean mIsJumpSdcardPlayer = false;
    /**
     * Set when the forced-upgrade settings page is opened. onResume hides the update banner only
     * if this is set and RouterNavigator.isUpgradeSuccess is true, and then clears the flag.
     */
    private boolean mIsJumpSettingUpgradeForce = false;
    private RxPermissions mRxPermissions;
    /**
     * True while the live stream is muted from ivCameraMute. Every path that leaves live view
     * first restores mRingerVolume and resets the icon, because live, cloud and SD-card audio all
     * use the music stream.
     */
    private boolean mIsLiveMute = false;
    /**
     * True while the cloud clip player is muted. The onPrepared state callback re-applies volume 0
     * for each new clip, since a new clip does not carry the mute state itself.
     */
    private boolean mIsCloudMute = false;
    /**
     * Chooses the branch of mOnEventCallBackListener. It is set true when an SD recording item is
     * clicked or record playback starts. It is cleared by the live() switch in the SD player and
     * by resetSDToLive.
     */
    private boolean mIsSdRecordPlaying = false;
    /**
     * After initData this is the same controller object as the live view's. startRecordPlay falls
     * back to the ABPlayer registry, or builds a new controller, only while it is null.
     */
    private ABPlayerController abPlayerControllerSDCardPlay;
    /**
     * Makes initRcyclerviewHeight run once, from the first message response that reaches the
     * height logic.
     */
    private boolean mHasInitRecyclerViewHeight = false;
    /**
     * Music-stream volume saved when any of the three mute toggles mutes. It is written back on
     * unmute or when switching players. All toggles share it, so only the most recently saved
     * value survives.
     */
    private int mRingerVolume = 0;
    /**
     * Path of the local recording in progress, or "" when there is none. stopLocalRec and
     * resetPlayer clear it, and they delete the file first when the timer shows under five
     * seconds.
     */
    String savePath = "";
    /**
     * The cloud_video value parsed from the device's dev_conf JSON, or -1 when that JSON cannot be
     * parsed. The value 1 suppresses every cloud-promotion tip.
     */
    private int mCloudValue = 0;
    // DeviceId
    private String mDid;
    /**
     * "yes" or "no" from the device metadata. "no" hides share and settings and shows the delete
     * button. Several branches act only on one of these two exact values.
     */
    private String mDeviceMine = "yes";
    /**
     * Set at the end of initData. setUserVisibleHint and the onResume wake-up check do nothing
     * before it is set, because the binding and controller are not ready yet.
     */
    private boolean isCreate = false;
    int currentPosition = 0;
    /**
     * Last vertical scroll offset of nesCloud. It is only logged.
     */
    int distance = 0;

    /**
     * Computed by getivCameraPlayMeasure as the screen y of llCameraPlay, plus its measured
     * height, plus 80dp.
     */
    int mPositonLocation = 0;
    /**
     * Height of one list item in pixels, 110dp converted by CommonUtils.dip2px. The scroll
     * listener fills it again if it is still 0.
     */
    int rcvItemHeight = 0;
    /**
     * 80dp in pixels. It is subtracted from the slide panel's measured height when no cached list
     * height exists.
     */
    int dateChoseLayoutHeight = 0;
    /**
     * Index of the cloud item last clicked in the list. networkWifi replays this index.
     * autoPlayNextVideo advances mCurrentPositionSDPlay and does not change this field.
     */
    private int mCloudItemChoosePosition;
    /**
     * Has no reader in this class.
     */
    private String mCloudItemId;
    private Tvd.OnStateCallback mOnTVDStateCallback;

    /**
     * Screen y of the top of clSlidePanel, taken by getClSlidePanelHeight. It is passed to
     * DateChoseActivity as DateRLHeight.
     */
    private int dateRLHeight = 0;
    private AudioManager mAudioManager;
    Animation animation;
    /**
     * Type filter sent with message queries: "" for All, "2" for motion, "6" for call and "30" for
     * fence, as set by changeSelectedType.
     */
    private String mSelectedType = "";
    /**
     * Anchor time for message queries. It holds the numeric value of string2LongTime as a string
     * and is refreshed by timeChangeToCurrent.
     */
    private String mCurrentTime = "";
    /**
     * Selected filter tab, from 0 to 3. It chooses the highlighted label and whether a type is
     * sent with a query.
     */
    private int selectedListType = 0;
    /**
     * Set in onDestroy. The cloud-info and player-state callbacks check it so that late results
     * after destruction do nothing.
     */
    boolean isDestroy = false;
    /***********AI******************/
    private List<AiPersonDataBean> aiPersonDataBeanList;
    /**
     * AI person beans keyed by getLid, built by getMaps and handed to the adapter.
     */
    private Map<String, AiPersonDataBean> maps;
    /***********AI******************/
    private boolean isFromRefresh = false;
    /**
     * Records that a cloud clip was playing or paused when the user left. onResume then resumes or
     * reloads the clip and resets the flag.
     */
    private boolean isCloudReplay = false;
    /**
     * Set when LongVideoActivity is opened. If a clip was showing, onResume then reloads that clip
     * through loadCloudUrlAndPlay instead of only toggling the player.
     */
    private boolean isGoToLongVideo = false;
    ImageView progressImageView;
    /**
     * The three gif fields form the window of fully visible items whose previews are animated one
     * at a time. Current runs from first to last and then wraps back to first.
     */
    private int gifFirstPosition = 0;
    private int gifLastPosition = -1;
    private int gifCurrentPosition = 0;
    /**
     * Lid filter from the AI person picker. "" means no person filter. Pull-to-refresh clears it.
     */
    private String selectLabels = "";
    /**
     * Full timestamp of the date shown in tvDate. It is passed to DateChoseActivity as SelectDate.
     */
    private String selectDate = "";
    /**
     * First list item, captured when the sheet starts sliding. deleFirstView puts this instance
     * back at index 0 after a load-more.
     */
    MessageItemBean firstBea;
    List<MessageItemBean> mListData;
    MainCloudAdapter mMainCloudAdapter;
    private MessageItemBean mPlayMessageItemBean;
    /**
     * Index of the item currently played, whether an SD recording or a cloud clip. -1 means none.
     * It is reset when page one reloads, because indexes into the old list no longer apply.
     */
    private int mCurrentPositionSDPlay = -1;
    /**
     * Bound to the looper of the thread that constructs the fragment. resetPlayer removes every
     * pending callback on it, including the delayed hide scheduled by toggleController.
     */
    private Handler mHandler = new Handler();
    /**
     * Mute state of the SD-card player's own mute button. It is separate from the live and cloud
     * mute flags.
     */
    private boolean mIsMute = false;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Fixed height applied to the message list. 1136 px is used until a cached or measured value
     * replaces it.
     */
    int recyclerviewHeight = 1136;
    private BottomSheetBehavior mSheetBehavior;
    private SurfaceTexture mSurfaceTexture;
    /**
     * Last settled state of the bottom sheet, either collapsed or expanded. The touch and scroll
     * handlers use it to decide whether nested scrolling is allowed.
     */
    private int currentSlidePanelState = BottomSheetBehavior.STATE_COLLAPSED;
    boolean isNewData = true;
    /**
     * Time returned by the date picker. 0 means no date was chosen, and then load-more pages from
     * mCurrentTime. Refresh and a new AI filter reset it to 0.
     */
    long dateChoseCode = 0L;
    /**
     * Device shown by this fragment. It comes from the one-argument constructor or from saved
     * state, and initData dereferences it throughout.
     */
    private DeviceBean mDeviceBean;

    /**
     * Used when the system recreates the fragment. mDeviceBean then comes back from the
     * "DeviceBean" entry saved in onSaveInstanceState.
     */
    public MainCameraFragment() {
    }

    /**
     * Native callback carrying a player handle, a message code, a value and a bitrate. It may be
     * invoked off the main thread, so every view change is posted to mHandler. Both branches drop
     * events whose handle is not the live view controller's handle. After initData the live
     * controller also serves SD-card playback, so the same handle check applies to both modes.
     */
    ABPlayer.OnEventCallBackListener mOnEventCallBackListener = (handle, msg, value, kbps) -> {

        ABPlayerController playerController = binding.vpPlayerCamera.getPlayerController();

        ABLogUtil.LOGI(TAG, "mPlayerController.getPlayerHandler() : " + playerController.getPlayerHandler() + " , handler : " + handle + " , msg : " + msg + "  ,kbps: " + kbps + "value:" + value, false);
        // 过滤非当前的Handler
        if (!mIsSdRecordPlaying) {
            if (playerController == null || playerController.getPlayerHandler() != handle) {
                return;
            }
            mHandler.post(() -> {
                // Code 1 is logged as MSG_GOT_IFRAME. The cached snapshot is hidden, the
                // playing-state controls appear, and their auto-hide timer is scheduled.
                if (msg == 1) {
                    ABLogUtil.LOGI(TAG, "MSG_GOT_IFRAME", false);
                    binding.ivLastPlayerSnap.setVisibility(View.GONE);
                    showItemPauseIcon();
                    toggleController(true);
                } else if (msg == 4) {
                    binding.llCameraPlay.setVisibility(View.GONE);
                    binding.clErrorPanel.setVisibility(View.GONE);
                    binding.clCameraFeature.setVisibility(View.VISIBLE);
                    binding.btnCameraFeature.setVisibility(View.VISIBLE);
                    binding.ivMainCloudTipsClose.setVisibility(View.GONE);
                    binding.tvMainCloudTips.setVisibility(View.GONE);
                    binding.clIvMainCloudTips.setVisibility(View.GONE);
                    binding.ivLastPlayerSnap.setVisibility(View.GONE);
                } else if (msg != -187 && msg != 4 && msg != 6 && msg != 2 && msg != 3 && msg != 5) {
                    playerController.disconnect().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                        //当播放错误断开链接过程中，需要取消 keeponsceen
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        showPlayerError(getString(R.string.main_p2p_play_error), getString(R.string.main_reconnect), new ConnectClickListener(this));
                    });

                }
            });
        } else {
            if (playerController == null || playerController.getPlayerHandler() != handle) {
                return;
            }
            mHandler.post(() -> {
                // Code 1 in record mode hides the loading panel and enables seeking, so the seek
                // bar stays locked until the first frame arrives.
                if (msg == 1) {
                    ABLogUtil.LOGI(TAG, "MSG_GOT_IFRAME", false);
                    binding.clErrorPanel.setVisibility(View.GONE);
                    binding.llCameraPlay.setVisibility(View.GONE);
                    binding.vpSdcardVideo.setCanSeek(true);
                } else if (msg == 6) {
                    ABLogUtil.LOGI(TAG, "MSG_REC_VIDEO_OVER value : $value" + value, false);
                    binding.vpSdcardVideo.stop();

                    if (value == 0) {
                        ABLogUtil.LOGI("JNIErrorCode", "mCurrentPositionSDPlay=" + mCurrentPositionSDPlay, false);
                        //自动撥放下一个视频
                        autoPlayNextVideo();
                    }

                } else if (msg == 2) {
                    ABLogUtil.LOGI(TAG, "MSG_RETURN_SEEK_MAX  $value" + value, false);
                    binding.vpSdcardVideo.setMaxSeek(value);
                } else if (msg == 3) {
                    binding.vpSdcardVideo.seekProgress(value);
                } else if (msg == 5) {
                    ABLogUtil.LOGI(TAG, "MSG_NO_DATA", false);
                    binding.vpSdcardVideo.showLoading();
                } else if (msg != -187 && msg != 4) {

                    ABLogUtil.LOGI(TAG, "msg != JNIErrorCode.ERROR_P2P_NO_OPERATION msg : $msg" + msg, false);
                    playerController.disconnect().subscribeOn(Schedulers.io()).delay(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new IgnoreResultConsumer(this));
                }

            });
        }
    };

    /**
     * Called on network changes. Type 3 is the Wi-Fi path (networkWifi) and type 4 the mobile path
     * (networkMobile). For either type, an empty or absent list is reloaded from the current time,
     * and the no-Wi-Fi panel is hidden. Then, if something is playing, events are unsubscribed,
     * the live controller is disconnected, and the matching resume path or the error panel runs.
     */
    private ABNetworkStatusReceiver.NetworkChangeListener mOnNetworkListener = type -> {
        ABLogUtil.LOGI(TAG, " unSubscribeListener(mOnEventCallBackListener) 111", false);
        if (type == 4) {
            if (mMainCloudAdapter == null || mMainCloudAdapter.getData() == null || (mMainCloudAdapter != null && mMainCloudAdapter.getData() != null && mMainCloudAdapter.getData().size() == 0)) {
                timeChangeToCurrent();
            }
            binding.clMainCloudNowifiPanel.setVisibility(View.GONE);
        } else if (type == 3) {
            if (mMainCloudAdapter == null || mMainCloudAdapter.getData() == null || (mMainCloudAdapter != null && mMainCloudAdapter.getData() != null && mMainCloudAdapter.getData().size() == 0)) {
                timeChangeToCurrent();
            }
            binding.clMainCloudNowifiPanel.setVisibility(View.GONE);
        }

        // Neither the live close button nor the cloud player is visible, so nothing is playing and
        // no reconnect is attempted.
        if (binding.ivCameraClose.getVisibility() != View.VISIBLE && binding.clPlayerCameraCloud.getVisibility() != View.VISIBLE) {
            return;
        }
        ABLogUtil.LOGI(TAG, " ABPlayer.unSubscribeListener(mOnEventCallBackListener) 2222", false);
        ABPlayer.unSubscribeListener(mOnEventCallBackListener);
        // The resume step waits for the disconnect, so itemConnectAndStart or loadCloudUrlAndPlay
        // always starts from a closed session.
        binding.vpPlayerCamera.getPlayerController().disconnect().observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            ABLogUtil.LOGI(TAG, "mOnNetworkListener disconnect onnext type : " + type, false);
            if (type == 4) {
                if (mMainCloudAdapter == null || mMainCloudAdapter.getData() == null || (mMainCloudAdapter != null && mMainCloudAdapter.getData() != null && mMainCloudAdapter.getData().size() == 0)) {
                    timeChangeToCurrent();
                }
                networkMobile();
            } else if (type == 3) {
                if (mMainCloudAdapter == null || mMainCloudAdapter.getData() == null || (mMainCloudAdapter != null && mMainCloudAdapter.getData() != null && mMainCloudAdapter.getData().size() == 0)) {
                    timeChangeToCurrent();
                }
                networkWifi();
            } else {
                networkError();
                binding.clMainCloudNowifiPanel.setVisibility(View.VISIBLE);

            }
        });
    };

    /**
     * Moves playback to the item after mCurrentPositionSDPlay when a recording or cloud clip ends.
     * Items with a streamId are cloud clips. Items with an rf value are SD recordings. An item
     * with neither is skipped by a recursive call, which walks on until a playable item or the
     * end. Example with 5 items at position 3, where item 4 has neither value: the position
     * becomes 4, the recursion sees 4 == 5 - 1, shows the end toast and clears the highlight.
     */
    private void autoPlayNextVideo() {
        // Already at the last index, so nothing plays next. The highlight is cleared so no row
        // appears selected.
        if (mCurrentPositionSDPlay == mMainCloudAdapter.getData().size() - 1) {
            CustomToast.showPlainToast("播完了");
            if (mMainCloudAdapter != null) {
                mMainCloudAdapter.setChooseId("");
                mMainCloudAdapter.notifyDataSetChanged();
            }
        } else {
            MessageItemBean MessageItemBean = mMainCloudAdapter.getData().get(mCurrentPositionSDPlay + 1);
            if (MessageItemBean == null) {
                return;
            }
            if (!TextUtils.isEmpty(MessageItemBean.getMetadata().getStreamId())) {

                // The sheet is collapsed before playback starts so the player area is on screen.
                // The same check runs again after the play request.
                if (mSheetBehavior != null && mSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                // Live mute is undone before leaving live view. The saved volume is restored and
                // the icon reset, because the cloud clip plays on the same music stream.
                if (mIsLiveMute) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                    binding.ivCameraMute.setImageResource(R.drawable.ic_mute_on);
                    mIsLiveMute = false;
                }

                // Saves the last live frame and disconnects live, without changing the error
                // panel.
                stopLivePlay(false);
                showPlayerLoading(getString(R.string.loading));
                binding.clPlayerCameraCloud.setVisibility(View.VISIBLE);
                binding.tsPlayerCameraCloud.getIvCameraCloudMute().setVisibility(View.VISIBLE);
                mMainCloudAdapter.setChooseId(MessageItemBean.getId());

                // The index advances only after the next item is highlighted. loadCloudUrlAndPlay
                // receives that same item.
                mCurrentPositionSDPlay = mCurrentPositionSDPlay + 1;
                mMainCloudAdapter.notifyDataSetChanged();
                loadCloudUrlAndPlay(MessageItemBean);
                if (mSheetBehavior != null && mSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            } else {
                // Leaving cloud playback for an SD recording: the cloud player is hidden and reset
                // so it does not keep playing underneath.
                if (binding.clPlayerCameraCloud.getVisibility() == View.VISIBLE) {
                    binding.clPlayerCameraCloud.setVisibility(View.GONE);
                    binding.tsPlayerCameraCloud.getIvCameraCloudMute().setVisibility(View.GONE);
                    binding.tsPlayerCameraCloud.reset();
                }
                String rf = MessageItemBean.getMetadata().getRf();
                // Read before the index advances, so recordId belongs to the same item as
                // MessageItemBean.
                String recordId = mMainCloudAdapter.getData().get(mCurrentPositionSDPlay + 1).getId();
                mCurrentPositionSDPlay = mCurrentPositionSDPlay + 1;
                if (!TextUtils.isEmpty(rf)) {
                    ABLogUtil.LOGI("RecordPlay", "startRecordPlay", false);
                    // When the live controller reports connect status 2, it is first disconnected
                    // without destroying it. The SD playback then starts in the disconnect
                    // callback, with the play icon and screen-on flag reset. Any other status
                    // starts record playback at once.
                    if (binding.vpPlayerCamera.getPlayerController().getConnectStatus() == 2) {

                        binding.vpPlayerCamera.getPlayerController().disconnect(false).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {

                            ABLogUtil.LOGI(TAG, "disconnect bDestroy false onNext : " + integer, false);
                            showItemPlayIcon(false);
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            startRecordPlay(MessageItemBean.getMetadata().getRf(), MessageItemBean.getId());
                        });


                    } else {
                        startRecordPlay(rf, recordId);
                    }

                } else {
                    ABLogUtil.LOGI("JNIErrorCode", mCurrentPositionSDPlay + "不能播", false);

                    ABLogUtil.LOGI("RecordPlay", "startRecordPlay+autoPlayNextVideo", false);
                    autoPlayNextVideo();
                }
            }
        }


    }

    /**
     * The person filter label is capped at 10 characters when the "all" string is "All person",
     * and at 4 characters otherwise. An empty selection shows the "all" string instead of a name.
     */
    private void aiSelectedMark(String content) {
        if (getString(R.string.ai_chose_all).equals("All person")) {
            binding.tvPerson.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else {
            binding.tvPerson.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }
        if (content.isEmpty()) {
            binding.tvPerson.setText(getString(R.string.ai_chose_all));
        } else {
            binding.tvPerson.setText(content);
        }

    }


    /**
     * Shows the date of the item at index in tvDate and stores its full timestamp in selectDate
     * for the date picker. A negative index, such as -1 when no item is completely visible, is
     * ignored. Example: a timestamp formatted as "03-07" gives month 3 and day 7, which go to
     * getMonth(3, 7).
     */
    private void changeDateView(int index) {

        if (index < 0) {
            return;
        }
        MessageItemBean MessageItemBean = mMainCloudAdapter.getData().get(index);
        if (MessageItemBean == null)
            return;
        long time = MessageItemBean.getTriggeredDate();
        String time2 = ABTimeUtil.getDateToString(time, "MM-dd");
        String month = ABTimeUtil.string2String(time2, "MM-dd", "MM");
        String day = ABTimeUtil.string2String(time2, "MM-dd", "dd");
        selectDate = ABTimeUtil.getDateToString(time, "yyyy-MM-dd HH:mm:ss");
        binding.tvDate.setText(getMonth(Integer.parseInt(month), Integer.parseInt(day)));
        ABLogUtil.LOGI("rvCameraCloud", "time=" + time2, false);
    }

    /**
     * Requests page one from the mCurrentTime anchor with the current person filter. Tab 0 sends a
     * null type, meaning no type filter. Tabs 1 to 3 send mSelectedType, so changeSelectedType
     * must run first, as every onClick caller does.
     */
    private void changeSelectToGetMessage(int listType) {
        switch (listType) {
            case 0:
                viewModel.obtainMessageList(mDeviceBean.getId(), "0", mCurrentTime, null, selectLabels);
                break;
            case 1:
            case 2:
            case 3:
                viewModel.obtainMessageList(mDeviceBean.getId(), "0", mCurrentTime, mSelectedType, selectLabels);
                break;
            default:
                break;
        }
    }

    /**
     * Resets paging to page 1 and maps the tab index to the query type string and label colours.
     * With needTips true it also shows the loading spinner (skipped once after a refresh) and
     * closes the dropdown. tv_menu passes false only to re-highlight the current tab while opening
     * the dropdown.
     */
    private void changeSelectedType(int listType, boolean needTips) {
        viewModel.PAGE = 1;

        switch (listType) {
            case 0:
                mSelectedType = "";
                selectedListType = 0;
                binding.tvChoseAll.setTextColor(getResources().getColor(R.color.setting_update_title_color));
                binding.tvChoseMove.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseCall.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseFence.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvMenu.setText(getString(R.string.all));

                break;
            case 1:
                mSelectedType = "2";
                selectedListType = 1;
                binding.tvChoseAll.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseMove.setTextColor(getResources().getColor(R.color.setting_update_title_color));
                binding.tvChoseCall.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseFence.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvMenu.setText(getString(R.string.motion));
                break;
            case 2:
                mSelectedType = "6";
                selectedListType = 2;
                binding.tvChoseAll.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseMove.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseCall.setTextColor(getResources().getColor(R.color.setting_update_title_color));
                binding.tvChoseFence.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvMenu.setText(getString(R.string.chose_call));

                break;
            case 3:
                mSelectedType = "30";
                selectedListType = 3;
                binding.tvChoseAll.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseMove.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseCall.setTextColor(getResources().getColor(R.color.colorBlack));
                binding.tvChoseFence.setTextColor(getResources().getColor(R.color.setting_update_title_color));
                binding.tvMenu.setText(getString(R.string.chose_fence));

                break;
            default:
                break;
        }
        if (needTips) {
            if (isFromRefresh) {
                isFromRefresh = false;
            } else {
                showLoarding();
            }
            changeSelectState(0);
        }
    }

    /**
     * 0 closes the filter dropdown and draws the menu label in black. Any other value opens it and
     * highlights the label.
     */
    private void changeSelectState(int isVisibal) {
        if (isVisibal == 0) {
            binding.ivSelectType.setSelected(false);
            binding.rlDateChoseType.setVisibility(View.GONE);
            binding.tvMenu.setTextColor(getResources().getColor(R.color.colorBlack));
        } else {
            binding.ivSelectType.setSelected(true);
            binding.rlDateChoseType.setVisibility(View.VISIBLE);
            binding.tvMenu.setTextColor(getResources().getColor(R.color.setting_update_title_color));

        }
    }



    // Reconnects the SD card player when needed, then starts record playback from startTime.
    final void connectRecordAndStart(String startTime) {
        // Player events stay unsubscribed during the whole reconnect. They are subscribed again
        // only in the success consumer, once a session exists.
        ABPlayer.unSubscribeListener(mOnEventCallBackListener);
        Observable<Integer> mObservable;
        // For connect status 0, 1, 2 or 3, the controller is disposed, then disconnected, then
        // connected again. For any other status it connects first and then calls stopLivePlay on
        // the controller. Both chains hand one Integer to the consumer below.
        if(abPlayerControllerSDCardPlay.getConnectStatus() == 1 ||
                abPlayerControllerSDCardPlay.getConnectStatus() == 2 ||
                abPlayerControllerSDCardPlay.getConnectStatus() == 0 ||
                abPlayerControllerSDCardPlay.getConnectStatus() == 3){
            ABLogUtil.LOGI("RecordPlay","connectRecord into 1 ",false);
            abPlayerControllerSDCardPlay.dispose();
            mObservable =  abPlayerControllerSDCardPlay.disconnect().observeOn(Schedulers.io())
                    .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                        @Override
                        public ObservableSource<Integer> apply(Integer integer) throws Exception {
                          return abPlayerControllerSDCardPlay.connect();
                        }
                    });

        }else {
            ABLogUtil.LOGI("RecordPlay","connectRecord into 2 ",false);
            mObservable =      abPlayerControllerSDCardPlay.connect().observeOn(Schedulers.io())
                    .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                        @Override
                        public ObservableSource<Integer> apply(Integer integer) throws Exception {
                            return abPlayerControllerSDCardPlay.stopLivePlay();
                        }
                    });
        }

        // On success, the SD texture's current surface is attached if it already exists. Otherwise
        // onSurfaceTextureAvailable attaches it later. Then gotoStartRecordPlay starts playback
        // from startTime.
        mObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        ABPlayer.subscribeListener(mOnEventCallBackListener);
                        SurfaceTexture surface = binding.vpSdcardVideo.getTextureView().getSurfaceTexture();
                        if (null != surface) {
                            Surface sur = new Surface(surface);
                            abPlayerControllerSDCardPlay.setSurface(sur);
                            mSurfaceTexture = surface;
                        }
                        ABLogUtil.LOGI("RecordPlay","connect onNext code : $it"+integer,false);
                        gotoStartRecordPlay(startTime);
                    }
                }, new RecordItemListener(this) {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ABLogUtil.LOGE("RecordPlay","RecordPlay 连接失败 connect onError errCode : "+throwable.getMessage(),false,true);
                        String errCode = throwable.getMessage();
                        try {
                            int err = Integer.parseInt(errCode);
                            abPlayerControllerSDCardPlay.disconnect()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> {
                                        if (err == -53) {
                                            showPlayerError(getString(R.string.main_p2p_busy), getString(R.string.main_reconnect), new RecordItemClickListener(this, startTime));
                                        } else if (err == -17) {
                                            showPlayerError(getString(R.string.main_p2p_busy), getString(R.string.main_reconnect), new RecordButtonClickListener(this, startTime));
                                        } else if (err == -3 || err == -6 ){
                                            showPlayerError(getString(R.string.main_p2p_error), getString(R.string.main_reconnect), new RecordViewClickListener(this, startTime));
                                        } else {
                                            networkError();
                                        }
                                    });
                        }catch (Exception e){

                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ABLogUtil.LOGI("RecordPlay","connect onComplete ",false);
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ABLogUtil.LOGI("RecordPlay","onSubscribe ",false);
                    }
                });

    }

    /**
     * After a load-more append, puts the instance captured in firstBea back at index 0 when the
     * new first item has the same id. The adapter then holds the object the sheet captured.
     * Nothing changes when firstBea is null, the list is empty or the ids differ.
     */
    private void deleFirstView(List<MessageItemBean> list) {
        if (firstBea == null || list.isEmpty() || !TextUtils.equals(firstBea.getId(), list.get(0).getId())) {
            return;
        }
        list.remove(0);
        list.add(0, firstBea);
    }

    /**
     * Dismisses only when the dialog is attached, so calling this without a shown dialog does
     * nothing.
     */
    final void dismissDialogLoading() {
        if (mABLoadingDialog != null && mABLoadingDialog.isAdded()) {
            mABLoadingDialog.dismiss();
        }
    }


    // Reloads the first page of messages starting from the chosen date.
    private void fromDateChaose(String onTimeClick) {
        viewModel.PAGE = 1;
        showLoarding();
        // Uses the chosen date as the anchor instead of mCurrentTime. Tab 0 sends a null type and
        // tabs 1 to 3 send mSelectedType. No request is sent for values outside 0 to 3.
        switch (selectedListType) {
            case 0:
                viewModel.obtainMessageList(mDeviceBean.getId(), "0", onTimeClick, null, selectLabels);
                break;
            case 1:
                viewModel.obtainMessageList(mDeviceBean.getId(), "0", onTimeClick, mSelectedType, selectLabels);
                break;
            case 2:
            case 3:
                viewModel.obtainMessageList(mDeviceBean.getId(), "0", onTimeClick, mSelectedType, selectLabels);
                break;
        }
    }

    /**
     * Stores the on-screen top y of clSlidePanel in both dateRLHeight and recyclerviewHeight. Its
     * height and measured height are only logged. It runs from a post after initData's layout pass
     * and whenever the sheet reaches the expanded state.
     */
    private void getClSlidePanelHeight() {
        if (binding != null) {
            int[] clSlidePanelScreenLocation = new int[2];
            binding.clSlidePanel.getLocationOnScreen(clSlidePanelScreenLocation);
            int height = binding.clSlidePanel.getHeight();
            int measuredHeight = binding.clSlidePanel.getMeasuredHeight();
            dateRLHeight = clSlidePanelScreenLocation[1];
            recyclerviewHeight = clSlidePanelScreenLocation[1];
            ABLogUtil.LOGI(TAG, "clSlidePanel  =" + clSlidePanelScreenLocation[1] + "getMeasuredHeight=" + measuredHeight + "getHeight=" + height + "recyclerviewHeight = " + recyclerviewHeight, false);
        }
    }


    /**
     * Converts the device's created date, a timezone-formatted string, through
     * ABTimeUtil.stringTZ2String. The result is passed to DateChoseActivity as CreateTime.
     */
    private String getCreateTime() {
        String dateCreate = ABTimeUtil.stringTZ2String(mDeviceBean.getDeviceCreatedDate());
        ABLogUtil.LOGI(TAG, "DeviceCreatedDate=" + dateCreate, false);
        return dateCreate;
    }

    // Reads the record file list to find the played file's duration, then starts the player.
    private void getFileDuration(String date, String onTime, int skip, int limit, int timeout, byte[] buffer) {
        // The query window ends one minute after the start minute, formatted as HHmm. Example:
        // onTime 143059 gives hh 14 and mm 30, so endTime is 1431. For 145930, mm is 59, so the
        // hour rolls over and endTime is 1500.
        int hh = Integer.parseInt(ABTimeUtil.string2String(onTime, "HHmmss", "HH"));
        int mm = Integer.parseInt(ABTimeUtil.string2String(onTime, "HHmmss", "mm"));
        String endTime = "";
        if (mm == 59) {
            endTime = String.format(java.util.Locale.ROOT, "%02d00", hh + 1);
        } else {
            endTime = String.format(java.util.Locale.ROOT, "%02d%02d", hh, mm + 1);
        }
        ABLogUtil.LOGI("getRecordFiles", "day=" + date + "startTime=" + onTime + "endTime=" + endTime, false);
        // The file list arrives as bytes in buffer. It is decoded as JSON, and the entry whose
        // file equals onTime supplies its last value as the duration. The loop keeps the last
        // match if several match.
        abPlayerControllerSDCardPlay.getRecordFiles(date, onTime, endTime, skip, limit, timeout, buffer).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                String str = ABStringUtil.byte2String(buffer);
                ABLogUtil.LOGI("getRecordFiles", str, false);
                TFFileDayResultBean bean = ABGsonUtil.gsonToBean(str, TFFileDayResultBean.class);
                String last = "";
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (bean.getData().get(i).getFile().equals(onTime)) {
                            last = bean.getData().get(i).getLast();
                        }
                    }
                }
                if (!TextUtils.isEmpty(last)) {
                    binding.vpSdcardVideo.setFileDuration(Integer.parseInt(last));
                    binding.vpSdcardVideo.setFileDurationAndView(Integer.parseInt(last));
                }
                // Playback starts whether or not a duration was found. Only the seek bar's length
                // depends on the lookup.
                binding.vpSdcardVideo.play();
            }
        }, throwable -> {
            ABLogUtil.LOGE("getRecordFiles", "onError : " + throwable.getMessage(), false, true);
            binding.vpSdcardVideo.play();
        });
    }

    /**
     * Reads the item at position on an io thread and, on the main thread, asks getGifUrl for its
     * preview when the item has a streamId. An empty list emits nothing. SD-only items without a
     * streamId get no gif, so the carousel pauses at them until the next scroll.
     */
    private void getGifImg(final int position) {
        Observable.create(new ObservableOnSubscribe<MessageItemBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<MessageItemBean> emitter) throws Exception {
                if (mMainCloudAdapter.getData() != null && mMainCloudAdapter.getData().size() > 0) {
                    emitter.onNext(mMainCloudAdapter.getData().get(position));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MessageItemBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull MessageItemBean messageItemBean) {

                String streamId = messageItemBean.getMetadata().getStreamId();
                String id = messageItemBean.getId();
                if (!TextUtils.isEmpty(streamId)) {
                    getGifUrl(id, streamId, position);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Looks up the cached gif URL for streamId in ABGifUrlWrapper on an io thread. It emits ""
     * when no entry exists. GifUrlObserver receives the URL or "" together with streamId, position
     * and message id.
     */
    private void getGifUrl(final String id, final String streamId, final int positon) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                if (ABGifUrlWrapper.getInstance().getGifUrl(streamId) == null) {
                    emitter.onNext("");
                } else {
                    emitter.onNext(ABGifUrlWrapper.getInstance().getGifUrl(streamId).getUrl());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GifUrlObserver(this, streamId, positon, id));
    }

    /**
     * Builds the date label from localized month names. If the month string contains 月, the day
     * follows with 日, so "3月" and day 7 give "3月7日". Otherwise a space separates them, as in "Mar
     * 7". A month outside 1 to 12 leaves only the space and the day.
     */
    private String getMonth(int month, int day) {
        String o = "";
        if (month == 1) {
            o = getString(R.string.month_jan);
        } else if (month == 2) {
            o = getString(R.string.month_feb);
        } else if (month == 3) {
            o = getString(R.string.month_mar);
        } else if (month == 4) {
            o = getString(R.string.month_apr);
        } else if (month == 5) {
            o = getString(R.string.month_may);
        } else if (month == 6) {
            o = getString(R.string.month_jun);
        } else if (month == 7) {
            o = getString(R.string.month_jul);
        } else if (month == 8) {
            o = getString(R.string.month_aug);
        } else if (month == 9) {
            o = getString(R.string.month_sep);
        } else if (month == 10) {
            o = getString(R.string.month_oct);
        } else if (month == 11) {
            o = getString(R.string.month_nov);
        } else if (month == 12) {
            o = getString(R.string.month_dec);
        }
        if (o.contains("月")) {
            return o + day + "日";
        }
        return o + " " + day;
    }

    /**
     * Sets mPositonLocation to the screen y of the play button, plus its measured height, plus
     * 80dp converted to pixels.
     */
    private void getivCameraPlayMeasure() {
        int[] cameraPlayScreenLocation = new int[2];
        binding.llCameraPlay.getLocationOnScreen(cameraPlayScreenLocation);
        int getMeasuredHeight = binding.llCameraPlay.getMeasuredHeight();
        mPositonLocation = cameraPlayScreenLocation[1] + getMeasuredHeight + CommonUtils.dip2px(getActivity().getApplicationContext(), 80);
        ABLogUtil.LOGI(TAG, "ivCameraPlayY" + cameraPlayScreenLocation[1] + "cameraPlayScreenLocation=" + mPositonLocation + "getMeasuredHeight=" + getMeasuredHeight, false);
    }

    /**
     * Splits the 14-digit yyyyMMddHHmmss start into an 8-digit day and a 6-digit HHmmss time and
     * starts record playback. On success the screen is kept on and mIsSdRecordPlaying is set, and
     * the controller is told it is in record mode. getFileDuration then fetches the file length
     * and calls play.
     */
    private void gotoStartRecordPlay(final String startTime) {
        // 10 KiB buffer into which getRecordFiles writes the day's file list JSON. getFileDuration
        // decodes it.
        byte[] buffer = new byte[10240];
        final String day = ABTimeUtil.string2String(startTime, "yyyyMMddHHmmss", "yyyyMMdd");
        String h = ABTimeUtil.string2String(startTime, "yyyyMMddHHmmss", "HHmmss");
        ABLogUtil.LOGI("RecordPlay", "date=" + day + "time=" + h, false);
        if (binding.clPlayerCameraSd.getVisibility() != View.VISIBLE) {
            binding.clPlayerCameraSd.setVisibility(View.VISIBLE);
        }
        abPlayerControllerSDCardPlay.startRecordPlay(day, h).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                ABLogUtil.LOGI("RecordPlay","startRecordPlay onNext code : it=" + integer,false);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                mIsSdRecordPlaying = true;
                abPlayerControllerSDCardPlay.setIsRecordPlay(mIsSdRecordPlaying);
                getFileDuration(day, h, 0, 20, -1, buffer);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ABLogUtil.LOGI("RecordPlay","startRecordPlay onError "+throwable.getMessage(),false);
                ABLogUtil.LOGE("RecordPlay","startRecordPlay onError errCode : "+throwable.getMessage(),false,true);
                try {
                    int errCode = Integer.parseInt(throwable.getMessage());
                    // -54 and -55 each show a tips dialog: the recording-in-progress text for -54
                    // and the file-lost text for -55. The session stays connected. Any other
                    // numeric code disconnects and passes the code to UnsubscribeEventConsumer.
                    if (-54 == errCode) {
                        ABTipsDialog.Builder builder2 = new ABTipsDialog.Builder();
                        builder2.setContent(getString(R.string.p2p_recording_file));
                        builder2.create(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm).show(getChildFragmentManager(), TAG);
                    } else if (-55 == errCode) {
                        ABTipsDialog.Builder builder2 = new ABTipsDialog.Builder();
                        builder2.setContent(getString(R.string.p2p_record_file_lost));
                        builder2.create(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm).show(getChildFragmentManager(), TAG);
                    } else {
                        abPlayerControllerSDCardPlay.disconnect()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new UnsubscribeEventConsumer(MainCameraFragment.this, errCode));
                    }
                }catch (Exception e){

                }
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                ABLogUtil.LOGI("RecordPlay","startRecordPlay onComplete ",false);
            }
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        });

    }


    /**
     * Hides the list spinner and cancels its rotation.
     */
    private void hideLoarding() {
        binding.cdLoarding.setVisibility(View.GONE);
        if (progressImageView != null && animation != null) {
            animation.cancel();
        }
    }

    /**
     * Routes every control tap to onClick. It also installs the touch, SD player and texture
     * listeners that drive record playback.
     */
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
        // Touching the list while the sheet is collapsed re-enables nested scrolling on both
        // scrolling containers. Returning false lets the touch continue to normal scrolling.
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

        // Maps the SD player's controls onto the record-playback controller. Play resumes, stop
        // pauses and seek goes through seekRecordPlay. Each of these returns early while the
        // controller is null.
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

            // Switches from SD playback back to live. Record playback is stopped, the surface
            // removed, the SD panel hidden and the selection cleared. The controller is then
            // disconnected without destroying it, and live reconnects in that callback.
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

            // Toggles the SD player's own mute. Muting saves the music volume in mRingerVolume and
            // sets it to 0, and unmuting writes the saved value back.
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
        // The fragment's onSurfaceTexture methods attach, resize and detach the SD-card
        // controller's surface when this texture changes.
        binding.vpSdcardVideo.getTextureView().setSurfaceTextureListener(this);
    }

    /**
     * Decides whether cloud tips show. Tips stay hidden when cloud_video is 1. Otherwise they
     * reappear only when more than 3 days (3 × 24 × 60 × 60 = 259200 s) have passed since the
     * close time saved under "<deviceName>,cloud_tips". -1 shows the free-trial text and other
     * values the purchase text. The banner background shows only for mDeviceMine "yes". Any other
     * mDeviceMine value skips this block.
     */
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
        // vMeasureHeight's height is read after layout. It becomes the sheet's peek height and the
        // list's minimum height, so the collapsed sheet fills the space below the player.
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

    /**
     * Makes the text after the first ", " clickable and white through CloudProductSpan. The span
     * starts at index + 1, which includes the space after the comma. With no ", " present, indexOf
     * returns -1, so the span starts at 0 and covers the whole text.
     */
    private void initCloudTipsLink() {
        try {
            String string = binding.tvMainCloudTips.getText().toString();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
            ForegroundColorSpan textColorSpan = new ForegroundColorSpan(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
            spannableString.setSpan(new CloudProductSpan(), string.indexOf(", ") + 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(textColorSpan, string.indexOf(", ") + 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvMainCloudTips.setText(spannableString);
            binding.tvMainCloudTips.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Observes the device record by its info token. Each change replaces mDeviceBean, re-runs
     * initCloudStatus, and updates Wi-Fi and battery from the dev_info JSON. It then observes the
     * device's websocket data so later live values update the same icons. A second observer maps
     * the websocket reason field to statusUpdate.
     */
    private void initDynamicInfo() {
        ABDeviceWrapper.getInstance().obtainDeviceByDeviceToken(mDeviceBean.getDevice().getDeveiceInfotoken()).observe(this, new androidx.lifecycle.Observer<DeviceBean>() {
            @Override
            public void onChanged(DeviceBean tDeviceBean) {
                if (tDeviceBean == null) return;
                mDeviceBean = tDeviceBean;

                initCloudStatus();
                // 2 is used whenever usb_state is absent or not a number, in both this observer
                // and the websocket one.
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
            // An empty reason leaves the status label unchanged.
            if (TextUtils.isEmpty(tempStatus)) return;
            statusUpdate(Integer.parseInt(tempStatus), mDeviceBean.getDeviceId());
        });
    }

    /**
     * Saves the fully visible range as the gif window and starts cycling at its first item.
     * solveGifPosition is called each time a gif animation ends.
     */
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

    /**
     * Keeps the adapter's AI person map in step with the database and sends the first message
     * request anchored at the current time. It shows the update banner when the OTA result has
     * status 1 and level 2, and subscribes the network listener, which onDestroy unsubscribes.
     */
    private void initLiveData() {
        ABAIPersonWrapper.getInstance().obtainAiPersonInfo().observe(MainCameraFragment.this, new androidx.lifecycle.Observer<List<AiPersonDataBean>>() {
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

        // string2LongTime turns the current "yyyy-MM-dd HH:mm:ss" time into a number, and
        // concatenating it with "" gives the string form the query takes.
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

    /**
     * Builds the message list, its adapter and the cloud player's state callback, and registers
     * item, scroll and data observers. initData calls it before initLiveData sends the first
     * request, so the data observer is already in place when results arrive.
     */
    private void initMessageData() {
        ((CloudAlbumViewModel) viewModel).PAGE = 1;
        mMainCloudAdapter = new MainCloudAdapter(new ArrayList<>());

        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.rvCameraCloud.setLayoutManager(linearLayoutManager);
        // Keeps up to 20 off-screen rows cached, so scrolling back does not rebind their images
        // and gifs.
        binding.rvCameraCloud.setItemViewCacheSize(20);
        //开启DrawingCache
        binding.rvCameraCloud.setDrawingCacheEnabled(true);
        binding.rvCameraCloud.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.rvCameraCloud.setAdapter(mMainCloudAdapter);
        mMainCloudAdapter.setGifFinishCallBackInterfaceListener(new GifFinishCallBackInterface() {
            @Override
            public void gifAnimationEnd(String loid) {
                //gif播放完毕后，加载下一个动图
                ABLogUtil.LOGI(TAG, " getPreviewPath : onAnimationEnd  id=" + loid + "gifFirstPosition="
                        + gifFirstPosition + "gifLastPosition=" + gifLastPosition + "gifCurrentPosition=" + gifCurrentPosition, false);
                solveGifPosition();
                ABLogUtil.LOGI(TAG, " getPreviewPath : onAnimationEnd  id=" + loid, false);
            }
        });

        // onPrepared re-applies cloud mute by setting the volume to 0 and hides the loading panel.
        // onError shows a retry panel. onStateAutoComplete advances to the next list item through
        // autoPlayNextVideo.
        mOnTVDStateCallback = state -> {
            ABLogUtil.LOGI(TAG, " state : " + state, false);
            // After onDestroy the callback continues only while the binding and the cloud player
            // still exist.
            if (isDestroy) {
                if (binding == null || binding.tsPlayerCameraCloud == null) {
                    return;
                }
            }
            if (state.equals("onPrepared")) {
                if (mIsCloudMute) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                }
                binding.clErrorPanel.setVisibility(View.GONE);
            } else if (state.equals("onError")) {
                showPlayerError(getString(R.string.main_cloud_load_error), getString(R.string.main_cloud_load_refresh),
                        v -> {
                            // Retry turns playWhenReady off if it is on, then back on 200 ms
                            // later. This makes the player restart even when it was already set to
                            // play.
                            if (binding.tsPlayerCameraCloud.getMediaPlayer().getPlayWhenReady()) {
                                binding.tsPlayerCameraCloud.getMediaPlayer().setPlayWhenReady(false);
                                v.postDelayed(() -> binding.tsPlayerCameraCloud.getMediaPlayer().setPlayWhenReady(true), 200);
                            } else {
                                v.postDelayed(() -> binding.tsPlayerCameraCloud.getMediaPlayer().setPlayWhenReady(true), 200);
                            }

                        });
            } else if (state.equals("onStateAutoComplete")) {
                autoPlayNextVideo();
            }
        };
        binding.tsPlayerCameraCloud.setOnStateCallback(mOnTVDStateCallback);

        // A tap on a row's image, gif or background plays that item. Items with a streamId play as
        // cloud clips. Items without one play as SD recordings when they have an rf value, and
        // otherwise show a toast. Taps on the person badges open the AI person screens.
        mMainCloudAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_cloud_img || id == R.id.iv_cloud_gif || id == R.id.cl_main_item_bg) {
                    List<MessageItemBean> data = mMainCloudAdapter.getData();
                    // Positions outside the current data, including -1 for a row being removed,
                    // are ignored.
                    if (data == null || data.size() == 0 || position >= data.size() || position == -1) {
                        return;
                    }
                    MessageItemBean itemData = data.get(position);
                    String streamId = itemData.getMetadata().getStreamId();
                    if (!TextUtils.isEmpty(streamId)) {
                        if (mSheetBehavior != null && mSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                        mCloudItemChoosePosition = position;
                        mCurrentPositionSDPlay = position;
                        if (mIsLiveMute) {
                            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                            binding.ivCameraMute.setImageResource(R.drawable.ic_mute_on);
                            mIsLiveMute = false;
                        }
                        stopLivePlay(false);
                        showPlayerLoading(getString(R.string.loading));
                        binding.clPlayerCameraCloud.setVisibility(View.VISIBLE);
                        binding.tsPlayerCameraCloud.getIvCameraCloudMute().setVisibility(View.VISIBLE);
                        mMainCloudAdapter.setChooseId(itemData.getId());
                        mMainCloudAdapter.notifyDataSetChanged();
                        loadCloudUrlAndPlay(itemData);
                        if (mSheetBehavior != null && mSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    } else {
                        // The flag is set before startRecordPlay runs, so startRecordPlay
                        // reconnects only when the controller's status is not 2. With status 2 it
                        // goes straight to gotoStartRecordPlay.
                        mIsSdRecordPlaying = true;
                        mCurrentPositionSDPlay = position;
                        if (!TextUtils.isEmpty(itemData.getMetadata().getRf())) {
                            binding.vpSdcardVideo.setVisibility(View.VISIBLE);
                            if (binding.vpPlayerCamera.getPlayerController().getConnectStatus() == 2) {
                                binding.vpPlayerCamera.getPlayerController().disconnect(false)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(integer -> {
                                            ABLogUtil.LOGI(TAG, "disconnect bDestroy false onNext : " + integer, false);
                                            showItemPlayIcon(false);
                                            //去掉屏幕常亮
                                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                            startRecordPlay(itemData.getMetadata().getRf(), itemData.getId());
                                        });
                            } else {
                                startRecordPlay(itemData.getMetadata().getRf(), itemData.getId());
                            }
                        } else {
                            ToastUtils.showShort(getString(R.string.main_message_no_sdcard_tips));
                        }
                    }
                } else if (id == R.id.person_one) {
                    List<MessageItemBean> data = mMainCloudAdapter.getData();
                    if (data == null || data.size() == 0 || position >= data.size() || position == -1) {
                        return;
                    }
                    AIPersonSomeInfoBean bean;
                    List<AIPersonSomeInfoBean> someInfoBeanList = data.get(position).getSomeInfoBeanList();

                    if (someInfoBeanList.get(0) == null) {
                        return;
                    }
                    bean = someInfoBeanList.get(0);
                    view.getTag(R.id.person_one);
                    Object mark = view.getTag(R.id.note_one);
                    if (mark.equals("0")) {
                        if (mDeviceMine.equals("no")) {
                            ARouter.getInstance().build("/main/AICharacterDetailsActivity")
                                    .withString("cover", bean.getImageUrl())
                                    .withString("label", bean.getLabel())
                                    .withString("personId", bean.getLid())
                                    .withString("mDeviceMine", mDeviceMine)
                                    .withInt("requestCode", 10096)
                                    .navigation(getActivity(), 10096);
                        } else {
                            // LogisticsCenter.completion resolves the route into a destination
                            // class. A plain Intent can then be started with
                            // startActivityForResult, so result 10090 returns to this fragment's
                            // onActivityResult.
                            Postcard postcard = ARouter.getInstance().build("/main/AIMarkNewPersonActivity")
                                    .withString("imageUrl", bean.getImageUrl())
                                    .withString("lid", bean.getLid())
                                    .withInt("position", position)
                                    .withInt("requestCode", 10090)
                                    .withTransition(R.anim.widget_dialog_in, R.anim.widget_dialog_out);
                            LogisticsCenter.completion(postcard);
                            Intent intent = new Intent(getActivity(), (postcard.getDestination()));
                            intent.putExtras(postcard.getExtras());
                            startActivityForResult(intent, 10090);
                            getActivity().overridePendingTransition(R.anim.widget_dialog_in, R.anim.widget_dialog_out);
                        }
                    } else {
                        ARouter.getInstance().build("/main/AICharacterDetailsActivity")
                                .withString("cover", bean.getImageUrl())
                                .withString("label", bean.getLabel())
                                .withString("personId", bean.getLid())
                                .withString("mDeviceMine", mDeviceMine)
                                .withInt("requestCode", 10096)
                                .navigation(getActivity(), 10096);
                    }
                } else if (id == R.id.person_two) {
                    AIPersonSomeInfoBean bean;
                    List<MessageItemBean> data = mMainCloudAdapter.getData();
                    if (data == null || data.size() == 0 || position >= data.size() || position == -1) {
                        return;
                    }

                    List<AIPersonSomeInfoBean> someInfoBeanList = data.get(position).getSomeInfoBeanList();
                    // The second badge needs at least two recognised persons on the item.
                    if (someInfoBeanList.size() < 2) {
                        return;
                    }
                    bean = someInfoBeanList.get(1);
                    view.getTag(R.id.person_two);
                    Object mark = view.getTag(R.id.note_two);

                    if (mark.equals("0")) {
                        if (mDeviceMine.equals("no")) {
                            ARouter.getInstance().build("/main/AICharacterDetailsActivity")
                                    .withString("cover", bean.getImageUrl())
                                    .withString("label", bean.getLabel())
                                    .withString("personId", bean.getLid())
                                    .withString("mDeviceMine", mDeviceMine)
                                    .withInt("requestCode", 10096)
                                    .navigation(getActivity(), 10096);
                        } else {
                            Postcard postcard = ARouter.getInstance().build("/main/AIMarkNewPersonActivity")
                                    .withString("imageUrl", bean.getImageUrl())
                                    .withString("lid", bean.getLid())
                                    .withInt("position", position)
                                    .withString("mDeviceMine", mDeviceMine)
                                    .withInt("requestCode", 10090)
                                    .withTransition(R.anim.widget_dialog_in, R.anim.widget_dialog_out);
                            LogisticsCenter.completion(postcard);
                            Intent intent = new Intent(getActivity(), (postcard.getDestination()));
                            intent.putExtras(postcard.getExtras());
                            startActivityForResult(intent, 10090);
                            getActivity().overridePendingTransition(R.anim.widget_dialog_in, R.anim.widget_dialog_out);
                        }
                    } else {
                        ARouter.getInstance().build("/main/AICharacterDetailsActivity")
                                .withString("cover", bean.getImageUrl())
                                .withString("label", bean.getLabel())
                                .withString("personId", bean.getLid())
                                .withString("mDeviceMine", mDeviceMine)
                                .withInt("requestCode", 10096)
                                .navigation(getActivity(), 10096);
                    }
                }
            }
        });


        //观察nested滑动的距离
        binding.nesCloud.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Stores the scroll offset in distance, which is only used in logs.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                distance = scrollY;

                ABLogUtil.LOGI("TAG", "scrollY=" + scrollY + "size==" + mMainCloudAdapter.getData().size(), false);
            }
        });
        //滑动recyclerview的时候触发的方法。
        binding.rvCameraCloud.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Falls back to 110dp in case initData's value was not set.
                if (rcvItemHeight == 0) {
                    rcvItemHeight = CommonUtils.dip2px(getActivity().getApplicationContext(), 110);
                }
                //当处于空闲状态时候才去去播动图；
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops, the fully visible range becomes the new gif window.
                    // Cycling restarts at its first item, and tvDate follows that item.
                    int firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    gifLastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    gifCurrentPosition = firstPosition;
                    gifFirstPosition = firstPosition;
                    ABLogUtil.LOGI(TAG, " getPreviewPath : gifFirstPosition=" + gifFirstPosition + "gifLastPosition=" + gifLastPosition + "gifCurrentPosition=" + gifCurrentPosition, false);
                    getGifImg(gifCurrentPosition);
                    //切换日期的位置
                    changeDateView(firstPosition);
                    ABLogUtil.LOGI("rvCameraCloud", "distance" + distance + "rcvItemHeight=" + rcvItemHeight + "currentPosition" + currentPosition, false);
                }
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (binding.rlDateChoseType.getVisibility() == View.VISIBLE) {
                    changeSelectState(0);
                }
                int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (findFirstCompletelyVisibleItemPosition == 0) {
                    binding.srlCloudList.setNestedScrollingEnabled(true);
                    binding.nesCloud.setNestedScrollingEnabled(true);
                    binding.ivTotop.setVisibility(View.GONE);
                } else {
                    if (currentSlidePanelState == BottomSheetBehavior.STATE_COLLAPSED) {
                        binding.srlCloudList.setNestedScrollingEnabled(true);
                        binding.nesCloud.setNestedScrollingEnabled(true);
                    } else {
                        binding.srlCloudList.setNestedScrollingEnabled(false);
                        binding.nesCloud.setNestedScrollingEnabled(false);
                        binding.ivTotop.setVisibility(View.VISIBLE);
                    }
                }
                if (findFirstCompletelyVisibleItemPosition == -1) {
                    binding.ivTotop.setVisibility(View.GONE);
                }
                ABLogUtil.LOGI(TAG, " Position  Complete: " + findFirstCompletelyVisibleItemPosition, false);

            }
        });


        mMainCloudAdapter.setAiPersonDataBeanMap(maps);
        ((CloudAlbumViewModel) viewModel).getMessageData().observe(this, datas -> {
            //请求结束关闭加载动画
            hideLoarding();
            // A null result is a failed request. On page one an empty list shows the no-data image
            // and the refresh is marked failed. Otherwise the load-more is marked failed.
            if (datas == null) {
                if (((CloudAlbumViewModel) viewModel).PAGE == 1) {
                    if (mMainCloudAdapter.getData() != null && mMainCloudAdapter.getData().size() == 0) {
                        binding.ivTotop.setVisibility(View.GONE);
                        binding.llNodataImage.setVisibility(View.VISIBLE);
                    }
                    binding.srlCloudList.finishRefresh(false);
                } else {
                    if (mMainCloudAdapter.getData() != null && mMainCloudAdapter.getData().size() == 0) {
                        binding.ivTotop.setVisibility(View.GONE);
                    }
                    binding.srlCloudList.finishLoadMore(false);
                }
                return;
            }

            ABLogUtil.LOGI(TAG, " cloud message data size : " + datas.size() + " , PAGE : " + ((CloudAlbumViewModel) viewModel).PAGE, false);
            // A non-empty page one sets the date label from its newest item and re-enables "load
            // more" after an earlier no-more-data state.
            if (datas.size() > 0 && ((CloudAlbumViewModel) viewModel).PAGE == 1) {
                long messageTime = datas.get(0).getTriggeredDate();
                String selectMonth = getMonth(Integer.parseInt(ABTimeUtil.getDateToString(messageTime, "MM")), Integer.parseInt(ABTimeUtil.getDateToString(messageTime, "dd")));
                selectDate = ABTimeUtil.getDateToString(messageTime, "yyyy-MM-dd HH:mm:ss");
                binding.tvDate.setText(selectMonth);
                binding.srlCloudList.resetNoMoreData();
            }
            // An empty page one clears the list and shows the no-data image. An empty later page
            // marks the list as having no more data.
            if (((CloudAlbumViewModel) viewModel).PAGE == 1 && datas.size() == 0) {
                binding.srlCloudList.finishRefresh(false);
                binding.llNodataImage.setVisibility(View.VISIBLE);
                mMainCloudAdapter.setNewData(datas);
                if (binding.ivTotop.getVisibility() == View.VISIBLE) {
                    binding.ivTotop.setVisibility(View.GONE);
                }
            } else if (datas.size() == 0) {
                binding.srlCloudList.finishLoadMoreWithNoMoreData();
            } else {
                mMainCloudAdapter.setDeviceMine(mDeviceMine);
                if (((CloudAlbumViewModel) viewModel).PAGE == 1) {
                    mMainCloudAdapter.setNewData(datas);
                    binding.srlCloudList.finishRefresh(true);
                    binding.llNodataImage.setVisibility(View.GONE);
                    // A new page one invalidates old indexes, so the played-item index is reset.
                    mCurrentPositionSDPlay = -1;
                } else {
                    mMainCloudAdapter.addData(datas);
                    binding.srlCloudList.finishLoadMore(true);
                    binding.srlCloudList.finishRefresh(true);
                    // After appending a later page, the original first item is put back at index 0
                    // if the first id still matches.
                    deleFirstView(mMainCloudAdapter.getData());

                }
                binding.srlCloudList.setEnableLoadMore(true);
            }
            // The list height comes from CommonUtils' cached value when it is positive. Otherwise
            // it is the slide panel's measured height minus 80dp, stored in the background by
            // RecyclerHeightSaver. Either way it is applied only once.
            if (CommonUtils.getMainCameraRecyclerviewHeight() > 0) {
                recyclerviewHeight = CommonUtils.getMainCameraRecyclerviewHeight();
                if (!mHasInitRecyclerViewHeight) {
                    initRcyclerviewHeight();
                }
            } else {
                binding.clSlidePanel.getHeight();
                recyclerviewHeight = binding.clSlidePanel.getMeasuredHeight() - dateChoseLayoutHeight;

                Observable.create(new RecyclerHeightSaver(this))
                        .subscribeOn(Schedulers.io()).subscribe();//处理子线程

                if (!mHasInitRecyclerViewHeight) {
                    initRcyclerviewHeight();
                }
            }
            ABLogUtil.LOGI(TAG, " currentSlidePanelState :  " + currentSlidePanelState, false);

            // An expanded sheet keeps its header visible after new data arrives.
            if (mSheetBehavior != null && mSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                if (binding.clSlideHeaer != null) {
                    binding.clSlideHeaer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Asks the view model for OTA information about the device. Nothing is requested when the
     * websocket reason is "4", the code for which statusUpdate shows the update panel. Hardware
     * and software versions come from the websocket cache first and fall back to dev_info. The
     * result reaches the OTA LiveData observer registered in initLiveData.
     */
    private void initOTAStatus() {
        if (mDeviceBean == null) {
            return;
        }
        if (mDeviceBean.getMetadata() == null) {
            return;
        }
        ABWebSocketBean mABWebSocketBean = ABWebSocketWrapper.getInstance().findDataByIdLiveDataSync(mDeviceBean.getDeviceId());

        if (mABWebSocketBean != null && "4".equals(mABWebSocketBean.getMetadata().getReason())) {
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

    /**
     * Fixes the list height to recyclerviewHeight and sets the once-only flag. The cast requires
     * the list's parent to be a LinearLayout.
     */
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

        // Pull-to-refresh clears the AI person filter and the picked date and goes back to page
        // one. Load-more stays disabled until the data observer receives a non-empty page.
        // timeChangeToCurrent then reloads from now with the type reset to All.
        binding.srlCloudList.setOnRefreshListener(refreshLayout -> {
            selectLabels = "";
            aiSelectedMark("");
            binding.srlCloudList.setEnableLoadMore(false);
            isFromRefresh = true;
            isNewData = true;
            viewModel.PAGE = 1;
            dateChoseCode = 0;
            timeChangeToCurrent();


        });
        // Load-more increments PAGE before requesting. It anchors at dateChoseCode when a date was
        // picked, and at mCurrentTime otherwise.
        binding.srlCloudList.setOnLoadMoreListener(refreshLayout -> {
            viewModel.PAGE = viewModel.PAGE + 1;

            if (dateChoseCode != 0) {
                viewModel.obtainMessageList(mDeviceBean.getId(), "0", dateChoseCode + "", mSelectedType, selectLabels);
                return;
            }
            viewModel.obtainMessageList(mDeviceBean.getId(), "0", mCurrentTime, mSelectedType, selectLabels);
        });
    }

    /**
     * Attaches BottomSheetBehavior to clSlide and tunes the refresh header's drag rates. Expanding
     * measures the panel and records the state. Collapsing re-enables nested scrolling so the list
     * can drag the sheet again.
     */
    private void initSlidePanel() {
        mSheetBehavior = BottomSheetBehavior.from(binding.clSlide);
        binding.srlCloudList.setHeaderTriggerRate(0.1F);
        binding.srlCloudList.setHeaderMaxDragRate(5.0F);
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
                // Sliding closes the dropdown and captures the first item into firstBea with its
                // date label. The header shows only while the offset is above 0, which is above
                // the collapsed position.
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

    /**
     * Stores the gif URL for a message in the ABGifUrlWrapper database on an io thread. msgId is
     * written as both gifid and eventno. The result is only logged.
     */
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

    /**
     * Connects the live controller and starts live play. Status 1, 0 or 3 disposes the controller
     * and disconnects it before connecting again. Any other status connects directly. A connect
     * code of 0 attaches the JNI surface if live has not started and calls startLivePlay. Any
     * other code becomes an Error whose message is that code, so onError can parse it.
     */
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
                .subscribe(new ConnectItemListener(this) {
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

    /**
     * Pauses record playback and opens CameraPlaySDRecordActivity with the device id and token
     * under request code 112.
     */
    private void jumpSdPlayFull() {
        Intent intentlShortcut = new Intent(getActivity(), CameraPlaySDRecordActivity.class);
        Bundle buShortcut = new Bundle();
        buShortcut.putString("index_play_did", binding.vpPlayerCamera.getPlayerController().getDID());
        buShortcut.putString("index_play_devicetoken", mDeviceBean.getDevice().getDeveiceInfotoken());
        intentlShortcut.putExtras(buShortcut);
        abPlayerControllerSDCardPlay.recordPause();
        startActivityForResult(intentlShortcut, 112);

    }

    /**
     * Remembers itemData as the clip to play and fetches its cloud video info. A result is dropped
     * after destruction, when the cloud player is hidden, or when its streamId differs from
     * mPlayMessageItemBean's, which a later tap has replaced. So only the latest tap plays. The
     * source is built by OSSWapper from the path, with device token plus cloud plan as key. It
     * starts only on network type 3, prompts on type 4, and shows the error panel otherwise.
     */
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

                boolean isPlaying = mPlayMessageItemBean != null && mPlayMessageItemBean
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
                // The player is released and reset before setUp, so the previous clip's state does
                // not carry over.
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

    /**
     * Clears screen-on, resets the cloud player and shows the network error panel. Its retry
     * replays the cloud item at mCurrentPositionSDPlay when the cloud player is visible, and
     * reconnects live otherwise. The loading panel appears before the index is checked, so an
     * invalid index leaves the loading panel shown.
     */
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

    /**
     * Warns about mobile data at most once per 30 days (30 × 24 × 60 × 60 = 2,592,000 s).
     * Accepting saves the current time in seconds under MOBILE_TIPS and resumes the cloud clip or
     * live. Within the 30 days it behaves like Wi-Fi.
     */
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
                            com.ixretro.abegal.utils.ABSharedUtil.setLong(Utils.getApp().getApplicationContext(), "MOBILE_TIPS", System.currentTimeMillis() / 1000);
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

    /**
     * Hides the no-Wi-Fi panel and resumes. The cloud player replays the item at
     * mCurrentPositionSDPlay's sibling field mCloudItemChoosePosition, which only list taps set.
     * Otherwise live reconnects.
     */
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

    /**
     * Plays the SD recording at mCurrentPositionSDPlay again after disconnecting live without
     * destroying it. Items without an rf value show the no-SD-card toast.
     */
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

    /**
     * Leaves SD playback. Record playback is stopped, the surface removed, the SD panel hidden,
     * the selection cleared and the idle live layout shown. It does nothing while the controller
     * or the SD view is null.
     */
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

    /**
     * Seeks record playback to position and, on success, shows the pause icon, meaning playback is
     * running. Errors are discarded.
     */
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
     /**
      * false shows the mute, close and fullscreen buttons and starts their auto-hide timer. true
      * hides them.
      */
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
    /**
     * Reuses one loading dialog instance for the recording and intercom steps.
     * dismissDialogLoading hides it.
     */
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
    /**
     * Layout for live playing: the play button, snapshot, error panel and cloud tips are hidden,
     * and the controls and feature bar are shown.
     */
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
    /**
     * Idle layout. The play button and last snapshot are shown, the controls and feature bar
     * hidden, the live badge cleared, and the intercom and record icons reset. isErrorPanel true
     * also hides the error panel. For an owned device without cloud (mCloudValue != 1), tips
     * reappear once 259200 s (3 days) have passed since they were closed.
     */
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
    /**
     * 0 loads the animated live badge and shows it. Any other code clears the image and hides the
     * badge.
     */
    private void showLiveGif(int code) {
        if (code == 0) {
            ABGlideUtil.loadGif(binding.ivLiveGif, R.drawable.live_state);
            binding.llLiveGif.setVisibility(View.VISIBLE);
        } else {
            ABGlideUtil.loadGif(binding.ivLiveGif, 0);
            binding.llLiveGif.setVisibility(View.GONE);
        }
    }
    /**
     * Shows the list spinner with a new rotation each call. Each turn takes 2000 ms, and repeat
     * count 10 gives 11 turns, so the animation stops after 22 s.
     */
    private void showLoarding() {
        binding.cdLoarding.setVisibility(View.VISIBLE);
        progressImageView = binding.cdLoarding.findViewById(R.id.iv_loarding);
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000);
        animation.setRepeatCount(10);
        animation.setFillAfter(true);    //动画结束时保持动画结束时的状态而不会回到启动前的状态
        progressImageView.startAnimation(animation);
    }

    /**
     * Switches the shared panel to error mode, with retry text and listener plus a help link.
     * showItemPlayIcon(false) then brings back the play button without hiding this panel.
     */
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

    /**
     * Switches the shared panel to loading mode with message and a spinner gif. It also restores
     * the idle layout behind it.
     */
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


    /**
     * Moves the gif carousel to the next fully visible item and wraps at the end. Example: with a
     * window of 2 to 5, current 3 becomes 4 and current 5 wraps to 2. When current is beyond last,
     * for instance last is -1 after an empty layout, current stays put and the same item is
     * requested again.
     */
    private void solveGifPosition() {
        if (gifCurrentPosition < gifLastPosition) {
            gifCurrentPosition += 1;
        } else if (gifCurrentPosition == gifLastPosition) {
            gifCurrentPosition = gifFirstPosition;
        }
        getGifImg(gifCurrentPosition);
    }
    /**
     * fileName is the item's rf start time and path its id, used to highlight the row. mDid is
     * taken from the live controller if empty. The controller comes from the ABPlayer registry by
     * DID, or is newly created with the device's initStr, or "" when the device record is absent.
     * A reconnect runs unless playback is already active and the status is 2.
     */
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

    /**
     * Updates the status label from the websocket reason. The update panel shows only for 4. 1
     * shows online, 2 the sleep icon, 3 offline, and 5 and 6 shutdown. Any other value hides the
     * label. msg is not read.
     */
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
                tvStatus.setCompoundDrawablePadding(SizeUtils.dp2px(6));
                tvStatus.setCompoundDrawables(drawableBetween, null, null, null);

            } else if (status == 2) {
                if (tvStatus.getVisibility() == View.GONE) {
                    tvStatus.setVisibility(View.VISIBLE);
                }
                tvStatus.setText(R.string.unline);
                Drawable drawableBetween = Utils.getApp().getResources().getDrawable(R.drawable.ic_sleep);
                drawableBetween.setBounds(0, 0, drawableBetween.getMinimumWidth(), drawableBetween.getMinimumHeight());
                tvStatus.setCompoundDrawablePadding(SizeUtils.dp2px(6));
                tvStatus.setCompoundDrawables(drawableBetween, null, null, null);
            } else if (status == 3) {
                if (tvStatus.getVisibility() == View.GONE) {
                    tvStatus.setVisibility(View.VISIBLE);
                }
                tvStatus.setText(R.string.offline);
                Drawable drawableBetween = Utils.getApp().getResources().getDrawable(R.drawable.ic_broken_network);
                drawableBetween.setBounds(0, 0, drawableBetween.getMinimumWidth(), drawableBetween.getMinimumHeight());
                tvStatus.setCompoundDrawablePadding(SizeUtils.dp2px(6));
                tvStatus.setCompoundDrawables(drawableBetween, null, null, null);

            } else if (status == 5 || status == 6) {
                if (tvStatus.getVisibility() == View.GONE) {
                    tvStatus.setVisibility(View.VISIBLE);
                }
                tvStatus.setText(R.string.shutdown);
                Drawable drawableBetween = Utils.getApp().getResources().getDrawable(R.drawable.ic_broken_network);
                drawableBetween.setBounds(0, 0, drawableBetween.getMinimumWidth(), drawableBetween.getMinimumHeight());
                tvStatus.setCompoundDrawablePadding(SizeUtils.dp2px(6));
                tvStatus.setCompoundDrawables(drawableBetween, null, null, null);
            } else {
                tvStatus.setText(R.string.offline);
                tvStatus.setVisibility(View.GONE);
                Drawable drawableBetween = Utils.getApp().getResources().getDrawable(R.drawable.ic_broken_network);
                drawableBetween.setBounds(0, 0, drawableBetween.getMinimumWidth(), drawableBetween.getMinimumHeight());
                tvStatus.setCompoundDrawablePadding(SizeUtils.dp2px(6));
                tvStatus.setCompoundDrawables(drawableBetween, null, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops live view. When the snapshot is showing and the connect status is 1 or 2, the
     * controller is only disconnected. Otherwise local recording is stopped, the last frame saved
     * under the device's cs_did, and then the controller disconnected and the snapshot reloaded. A
     * failed save still disconnects. RxLife ends the save chain with the fragment's lifecycle.
     */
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
      /**
       * Stops local recording while showing the loading dialog. On code 0 the timer text
       * "HH:MM:SS" decides the outcome. Under 5 seconds, such as 00:00:04, the file is deleted,
       * and otherwise it is kept, with a toast if isShowTips. The media scan is sent and savePath
       * cleared on every onNext, even when the code is not 0.
       */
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

    /**
     * Moves the anchor to now and requests page one without a type filter. It then resets the tab
     * to All, which also shows the spinner and closes the dropdown.
     */
    private void timeChangeToCurrent() {
        String currentTime = ABTimeUtil.obtainCurrentItemTime();
        long startTime = ABTimeUtil.string2LongTime(currentTime, "yyyy-MM-dd HH:mm:ss");
        mCurrentTime =  "" + startTime;
        viewModel.obtainMessageList(mDeviceBean.getId(), "0", mCurrentTime, null,selectLabels);
        changeSelectedType(0, true);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.main_fragment_camera;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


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
        // After recreation through the no-argument constructor, the device comes back from
        // onSaveInstanceState.
        if (mDeviceBean == null && savedInstanceState != null) {
            mDeviceBean = (DeviceBean) savedInstanceState.getSerializable("DeviceBean");
        }

        if (mDeviceBean != null && mDeviceBean.getMetadata() != null) {
            mDeviceMine = mDeviceBean.getMetadata().getMine();
        }
        // Shared devices ("no") hide share and disable settings but show the delete button. Any
        // other value gets the owner layout.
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

        // The controller parameters are 0, the device's cs_did, the user id and initStr.
        // buildPlayerController must run before getPlayerController is read below.
        binding.vpPlayerCamera.setPlayerControllerParams(0,
                mDeviceBean.getDevice().getDeviceMetadata().getCs_did(),
                ABUserWrapper.getInstance().getUserId(), mDeviceBean.getDevice().getDeviceMetadata().getInitStr());
        binding.vpPlayerCamera.buildPlayerController();

        // SD playback uses the live controller object itself. That is why the event listener
        // checks mIsSdRecordPlaying rather than a second handle.
        abPlayerControllerSDCardPlay = binding.vpPlayerCamera.getPlayerController();
        binding.tsPlayerCameraCloud.getIvMainLiveIcon().setImageResource(R.drawable.ic_live_black);
        binding.vpSdcardVideo.getLiveAppCompatImageView().setImageResource(R.drawable.ic_live_black);

        if (!mDeviceMine.equals("no")) {
            initOTAStatus();
        }
        // Posted so the slide panel's screen position is read after the first layout pass.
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

        // Registers this fragment for global-layout callbacks on the list. onGlobalLayout has an
        // empty body.
        binding.rvCameraCloud.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mDid = binding.vpPlayerCamera.getPlayerController().getDID();
        ABLogUtil.LOGI(TAG, " initdata ------------------ " + mDeviceBean.getMetadata().getDeviceName(), false);
    }

    /**
     * true schedules the controls to hide after 5000 ms when they are visible and neither local
     * recording nor intercom is active. The same conditions are checked again when the timer
     * fires, because they may have changed. false shows the controls at once.
     */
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

    /**
     * Converts the percentage string into a 0 to 1 fraction, so "75" gives 0.75. An empty value,
     * null or text that is not a number gives 0. The finally block applies the value even after a
     * parse failure. A status outside 1 to 5 leaves the indicator unchanged.
     */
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

    /**
     * Shows the image saved under the device's cs_did in the last-snapshot directory. If
     * BitmapFactory returns null it falls back to a drawable decode. When the file is absent or
     * reading throws, the default camera image is used.
     */
    private void updateLastSnap() {
        String saveSnapPath = ABConstant.VIDEO_LAST_SNAP_DIR + File.separator + mDeviceBean.getDevice().getDeviceMetadata().getCs_did() + ".jpg";
        boolean exists = FileUtils.isFileExists(saveSnapPath);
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

    /**
     * The raw RSSI is divided by 100 with integer division, so "-6500" gives -65. null and "0" are
     * ignored. A parse failure leaves 0, which still reaches calculateSignalLwcwl. Positive
     * results and -100000 are ignored. Levels 1 to 4 pick icons, and any other level uses the
     * level-1 icon.
     */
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

    /**
     * Sends a wake-up request through the live controller. The result is only logged, and the
     * connection is left to the normal connect paths.
     */
    private void wakeUpDevice() {
        if (binding.vpPlayerCamera == null || binding.vpPlayerCamera.getPlayerController() == null) {
            return;
        }
        ABPlayerController playerControllerSDCardPlay = binding.vpPlayerCamera.getPlayerController();
        ABLogUtil.LOGI(TAG, "wakeUp typeCONNECT_STATE_NO_CONNECTING   wakeUpDevice", false);
        playerControllerSDCardPlay.wakeUp().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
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

    /**
     * Builds a map of AI persons keyed by lid. A null argument loads every person from the
     * database. The work runs on the database thread pool, and get() blocks the caller until it
     * finishes. Duplicate lids keep the later bean on both SDK branches. Any failure returns, and
     * also stores in the field, an empty map.
     */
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
                    maps = this.aiPersonDataBeanList.stream().collect(Collectors.toMap(AiPersonDataBean::getLid, java.util.function.Function.identity(), (key1, key2) -> key2));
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
        // A null result intent ends handling for every request code.
        super.onActivityResult(requestCode, resultCode, data);
        ABLogUtil.LOGI(TAG, "maifragment onActivityResult requestCode : " + requestCode + " , resultCode : " + resultCode, false);
        if (data == null) {
            return;
        }

        // Result from CameraPlayActivity. Live mute, intercom and recording state are brought back
        // in line with what happened on that screen.
        if (requestCode == 111 && resultCode == 111) {
            boolean isMute = data.getBooleanExtra("index_play_mute", false); // 是否点击了静音
            ABLogUtil.LOGI(TAG, "onActivityResult isMute : " + isMute + " , mIsLiveMute : " + mIsLiveMute + " , player is local record : " + binding.vpPlayerCamera.getPlayerController().isLocalRecStart(), false);
            // Only a change is applied. Muting changes just the icon. Unmuting restores the
            // returned volume and icon.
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
                Drawable drawable_on = Utils.getApp().getResources().getDrawable(R.drawable.ic_call_on);
                drawable_on.setBounds(0, 0, drawable_on.getMinimumWidth(), drawable_on.getMinimumHeight());
                binding.tvCameraIntercom.setCompoundDrawables(null, drawable_on, null, null);
            } else {
                Drawable drawable = Utils.getApp().getResources().getDrawable(R.drawable.ic_device_intercom);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvCameraIntercom.setCompoundDrawables(null, drawable, null, null);
            }

            if (binding.vpPlayerCamera.getPlayerController().isLocalRecStart()) {
                savePath = data.getStringExtra("index_play_record_path");
                Drawable drawable_on = Utils.getApp().getResources().getDrawable(R.drawable.ic_record_ing);
                drawable_on.setBounds(0, 0, drawable_on.getMinimumWidth(), drawable_on.getMinimumHeight());
                binding.tvCameraRecord.setCompoundDrawables(null, drawable_on, null, null);
                binding.gCameraRecord.setVisibility(View.VISIBLE);
                try {
                    // The chronometer resumes from the base the other screen passed, so the shown
                    // duration continues, defaulting to now. The format string comes with it.
                    binding.cCameraRecordTimer.setBase(data.getLongExtra("index_play_record_base", SystemClock.elapsedRealtime()));
                    binding.cCameraRecordTimer.setFormat(data.getStringExtra("INDEX_PLAY_RECORD_TIME"));
                    binding.cCameraRecordTimer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Drawable drawable = Utils.getApp().getResources().getDrawable(R.drawable.ic_device_record);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvCameraRecord.setCompoundDrawables(null, drawable, null, null);

                binding.cCameraRecordTimer.stop();
                binding.gCameraRecord.setVisibility(View.GONE);
            }
        }

        // Date picker result. The label is parsed from the "MM月dd日" pattern, and DateChoseCode
        // becomes the new anchor for this and later load-more requests.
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

        // Mark-person result. Clearing the item's person list makes the adapter rebuild it. The
        // returned position indexes the current adapter data.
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

        // Person data changed. Every item's person list is cleared and the adapter is told to
        // reload them.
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

        // AI person filter result. The chosen lids become selectLabels and the mark text becomes
        // the label. The list then reloads from now, like a pull-to-refresh that keeps this
        // filter.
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
            binding.srlCloudList.setEnableLoadMore(false);
            isFromRefresh = true;
            isNewData = true;
            viewModel.PAGE = 1;
            dateChoseCode = 0;
            timeChangeToCurrent();
            aiSelectedMark(dateString);
            ABLogUtil.LOGI("maifragment  onActivityResult", "ai_selected==" + selectLabels, false);
        }

        // Person details result. It is handled like 10092: all person lists are cleared and
        // reloaded.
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_camera_close) {
            // Closes live view. The last frame is saved and the controller disconnected, with the
            // disconnecting text shown meanwhile.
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
            // Taps on the video are ignored while the play button shows. Otherwise they only bring
            // hidden controls back.
            if (binding.llCameraPlay.getVisibility() == View.VISIBLE) {
                return;
            }
            boolean controllerHidden = binding.ivCameraClose.getVisibility() == View.GONE;
            if (controllerHidden) {
                toggleController(false);
            }
        } else if (v.getId() == R.id.iv_main_live_icon) {
            // Returns from a cloud clip to live. Cloud mute is undone, the clip cleared and the
            // player hidden and reset, and then live reconnects.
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
            // Muting saves the current music volume and sets it to 0. Unmuting writes the saved
            // value back.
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
            // Closing the tips saves the current time in seconds under the device key. The 3-day
            // checks in initCloudStatus and showItemPlayIcon read this value.
            ABSharedUtil.setLong(Utils.getApp().getApplicationContext(), mDeviceBean.getMetadata().getDeviceName() + ",cloud_tips", (System.currentTimeMillis() / 1000));
            binding.clIvMainCloudTips.setVisibility(View.GONE);
            binding.ivMainCloudTipsClose.setVisibility(View.GONE);
            binding.tvMainCloudTips.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_camera_device_delete) {
            ABTipsDialog.Builder builder = new ABTipsDialog.Builder();
            builder.setTitle(R.string.confirm_delete);
            builder.setConfirmText(R.string.confirm);
            builder.setCancelText(R.string.cancel);
            builder.setContent(getString(R.string.delete_share_tips));
            // Confirming unbinds this shared device through the view model. The dialog is shown on
            // the activity's fragment manager.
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
            // Refreshes mCloudValue and opens LongVideoActivity. isGoToLongVideo makes onResume
            // reload the current clip afterwards.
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
            // The play button collapses the sheet and then connects live on network type 3. Type 4
            // prompts about mobile data, and any other type shows the error panel.
            if (mSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {  //sheet展示着，关闭sheet
                mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            int networkState = ABNetworkUtil.getNetWorkType(Utils.getApp().getApplicationContext());
            if (networkState == 3) {
                itemConnectAndStart();
            } else if (networkState == 4) {
                networkMobile();
            } else {
                networkError();
            }

            showLiveGif(0);
        } else if (v.getId() == R.id.iv_camera_screen) {
            // Opens fullscreen live and passes the mute state and, while recording, the file path,
            // timer base and format. The recording then continues there. The result returns under
            // 111. mIsJumpLivePlayer keeps resetPlayer from disconnecting on the way out.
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
            // mIsJumpSdcardPlayer keeps the shared controller connected while SDCardVideoActivity
            // is open.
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
            // Sharing is offered only for devices owned by the user.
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
            // A running intercom stops behind the loading dialog, and its icon resets even on
            // error. Starting one first requests RECORD_AUDIO, and MainCameraIntercomObserver
            // handles the result.
            if (controller.isIntercomStart()) {
                controller.stopIntercom()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                ABLogUtil.LOGI(TAG, "stopIntercom onSubscribe ", false);
                                showDialogLoading();
                            }

                            @Override
                            public void onNext(Integer code) {
                                ABLogUtil.LOGI(TAG, "stopIntercom onNext code : " + code, false);
                                if (code == 0) {
                                    Drawable drawable = Utils.getApp().getResources().getDrawable(R.drawable.ic_device_intercom);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    binding.tvCameraIntercom.setCompoundDrawables(null, drawable, null, null);
                                }
                                dismissDialogLoading();
                                toggleController(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ABLogUtil.LOGE(TAG, "stopIntercom onError errCode : " + e.getMessage(), false, true);
                                Drawable drawable = Utils.getApp().getResources().getDrawable(R.drawable.ic_device_intercom);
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
                mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(granted -> {
                            if (granted) {
                                controller.startIntercom()
                                        .observeOn(Schedulers.io())
                                        .subscribe(new MainCameraIntercomObserver(this, controller));
                            } else {
                                CustomToast.showToastResource(R.string.intercom_permission_denied);
                            }
                        });
            }
        } else if (v.getId() == R.id.tv_camera_snap) {
            if (mRxPermissions == null) {
                mRxPermissions = new RxPermissions(this);
            }
            // After the storage permission, the current texture frame is saved in the background.
            // A thumbnail shows for one second, unless one is already showing.
            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            Bitmap bitmap = binding.vpPlayerCamera.getTextureView().getBitmap();
                            ABFileUtil.saveSnap(bitmap, ABUserWrapper.getInstance().getUserId(),
                                            binding.vpPlayerCamera.getPlayerController().getDID(),
                                            ABTimeUtil.obtainDefaultTime(),
                                            binding.vpPlayerCamera.getPlayerController().getVideoWidth(),
                                            binding.vpPlayerCamera.getPlayerController().getVideoHeight(),
                                            getString(R.string.toco_app_name))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .as(RxLife.as(this))
                                    .subscribe(snapPath -> {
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
            // Toggles local recording. Stopping keeps or deletes the file by length. Starting
            // records to a new path after the storage permission, and LocalRecordObserver handles
            // the result.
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
                mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                binding.vpPlayerCamera.getPlayerController().startLocalRec(path)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new LocalRecordObserver(this, path));
                            } else {
                                CustomToast.showToastResource(R.string.permission_request_denied);
                            }
                        }, throwable -> CustomToast.showToastResource(R.string.permission_request_denied));
            }
        } else if (v.getId() == R.id.tv_date) {
            // The date picker gets the panel offset, the current selection, the anchor time and
            // the device creation date. Its result returns under 10086.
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
            // Toggles the type dropdown. Opening it re-highlights the current tab without
            // reloading.
            if (binding.rlDateChoseType.getVisibility() == View.VISIBLE) {
                changeSelectState(0);
            } else {
                changeSelectState(1);
                changeSelectedType(selectedListType, false);
            }
        } else if (v.getId() == R.id.iv_totop) {
            // Jumps to the top and allows nested scrolling, so the sheet can be dragged down
            // again. Auto load-more is turned off.
            binding.rvCameraCloud.scrollToPosition(0);
            binding.srlCloudList.setEnableAutoLoadMore(false);
            binding.nesCloud.setNestedScrollingEnabled(true);
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
            binding.rvCameraCloud.scrollBy(0, 0);
        } else if (v.getId() == R.id.tv_chose_all) {
            // Each tab sets its type filter and reloads page one from mCurrentTime.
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
            // Opens the AI person picker with the current lids. Its result returns under 10093.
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
            // Only SD playback re-subscribes here. Live re-subscribes in itemConnectAndStart's
            // onSubscribe.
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
        // The clip resumes only if it was interrupted and the player is in state 5, 0 or 6. The
        // loading panel shows only for state 0.
        if (binding.clPlayerCameraCloud.getVisibility() == View.VISIBLE && isCloudReplay && (binding.tsPlayerCameraCloud.state == 5 ||
                binding.tsPlayerCameraCloud.state == 0 || binding.tsPlayerCameraCloud.state == 6)) {
            if (binding.tsPlayerCameraCloud.state != 5 && binding.tsPlayerCameraCloud.state != 6) {
                showPlayerLoading(getString(R.string.loading));
            }
            ABLogUtil.LOGI(TAG, "onResume isGoToLongVideo : " + isGoToLongVideo + "null===" + (mPlayMessageItemBean != null), false);
            // Back from LongVideoActivity with a clip remembered, the clip is fetched and played
            // from scratch instead of being toggled.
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
        // Saves the device so initData can restore it after recreation.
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


    /**
     * Tears down live playback. Pending handler work is removed, events unsubscribed and the cloud
     * callback dropped. bDestroy true also pauses Tvd. The connection is kept while fullscreen or
     * the SD list is open. With the snapshot showing it only disconnects. Otherwise it snaps the
     * frame first, with errors mapped to -1, then disconnects and deletes recordings under 5
     * seconds.
     */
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
                // The timer text is read now, before the asynchronous snapshot finishes, so the
                // length check uses the moment of stopping. Example: "00:00:03" gives hour 0,
                // minute 0 and second 3, and the file is deleted.
                String s = binding.cCameraRecordTimer.getText().toString().trim();
                String[] split = s.split(":");
                // Snap the last frame first, then disconnect and drop recordings shorter than 5 seconds
                playerController.snapVideoImage().onErrorReturnItem(-1).subscribe(integer -> {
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


        // Unless fullscreen live took over, the recording timer stops, any live or cloud mute is
        // undone and the idle layout is shown.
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


    /**
     * The device is kept only in this field, not in the fragment arguments. onSaveInstanceState
     * therefore saves it so a recreated fragment can restore it.
     */
    public MainCameraFragment(DeviceBean bean) {

        this.mDeviceBean = bean;
    }
}
