/*
 * Plays recordings stored on a device's memory card through an ABPlayerController, with a day
 * calendar, a zoomable timeline and previous/next arrows for stepping through one day's files. On
 * start it picks a connection path from the network type, connects, fetches the years and months
 * that hold recordings, marks those days in the calendar and selects today. Choosing a day pages
 * through that day's file list and hands it to the timeline, whose startPlay callback opens a
 * file. Player events from ABPlayer are filtered by player handle and replayed on the fragment's
 * Handler, where they drive the seek bar, timeline position, auto-advance and error panels.
 * Numeric error codes travel as Throwable messages and are routed through networkError(int) to
 * dialogs, empty-state panels or the generic reconnect panel.
 */
package com.ixretro.abegal.main.ui.long_video.fragment;

import android.content.Context;
import com.blankj.utilcode.util.ThreadUtils;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixretro.abegal.abplayer.jni.ABPlayer;
import com.ixretro.abegal.abplayer.jni.ABPlayerController;
import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainLongVideoSdFragmentBinding;
import com.ixretro.abegal.main.ui.long_video.adapter.LongVideoTimeAdapter;
import com.ixretro.abegal.main.ui.long_video.viewmodel.LongVideoViewModel;
import com.ixretro.abegal.main.ui.long_video.wrapper.LongVideoDataWrapper;
import com.ixretro.abegal.main.util.CommonUtils;
import com.ixretro.abegal.main.widget.long_video.LongVideoPlayInterface;
import com.ixretro.abegal.main.widget.long_video.ScaleChangeInterface;
import com.ixretro.abegal.main.widget.player.ABSDCardVideoPlayer;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABGsonUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABNetworkUtil;
import com.ixretro.abegal.utils.ABSharedUtil;
import com.ixretro.abegal.utils.ABStringUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.common.receiver.ABNetworkStatusReceiver;
import com.ixretro.core.widget.dialog.ABLoadingDialog;
import com.ixretro.core.widget.dialog.ABTipsDialog;
import com.ixretro.database.data.local.tfcard.TFFileDayBean;
import com.ixretro.database.data.local.tfcard.TFFileDayResultBean;
import com.ixretro.database.data.local.tfcard.TFFileMonthBean;
import com.ixretro.database.data.local.tfcard.TFFileMonthResultBean;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.data.setting.ABDynamicConfBean;
import com.ixretro.database.long_video.LongVideoItemBean;
import com.ixretro.database.long_video.LongVideoTimeBean;
import com.ixretro.database.wrapper.ABDeviceWrapper;
import com.ixretro.database.wrapper.ABUserWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SDCardPlayFragment extends LibBindingFragment<MainLongVideoSdFragmentBinding, LongVideoViewModel> implements TextureView.SurfaceTextureListener, View.OnClickListener {
    private static final String TAG = SDCardPlayFragment.class.getName();
    /**
     * Bound to the looper of the thread that constructs the fragment; player events and the
     * delayed controller hide are posted here so view changes run on that thread, and onDestroy
     * drops every pending post.
     */
    private Handler mHandler = new Handler();
    /**
     * The same instance must be posted and removed, so removeCallbacks in toggleController can
     * cancel a hide that is still pending.
     */
    private final Runnable mHideControllerRunnable = () -> setControllerVisibility(false);
    private BottomSheetBehavior mSheetBehavior;
    private ArrayList<String> mYearList = new ArrayList<>();
    private ArrayList<TFFileMonthResultBean> mMonthList = new ArrayList<>();
    private String dateOffsetSD = "0";
    /**
     * Maximum seek value reported by player event 2; it stays zero until the first report, and
     * sdValueChangeToDate divides by it, which is why position events only move the timeline while
     * it is positive.
     */
    private int currentMaxValue;
    private String mDid = "";

    List<LongVideoItemBean> mLongVideoList;
    /**
     * Files of the selected day that pass dealFileData's type filter, in the order the device
     * returned them; the arrows, auto-advance and the timeline's startPlay all index into this
     * list.
     */
    List<LongVideoItemBean> mEventVideoList;
    List<LongVideoTimeBean> mSdTimeList;
    private DeviceBean mDeviceBean;
    private int positionForLastEvent = -1;
    private int positionForNextEvent = -1;
    /**
     * Index into mEventVideoList of the file being played, or -1 before any file was chosen; the
     * reconnect button in networkError replays only when this lies inside the list.
     */
    private int positionForCurrentEvent = -1;
    private LinearLayoutManager linearLayoutManager;
    private long positionForNextEventStartTime = 0;
    private long positionForNextEventEndTime = 0;
    private long positionForCurrentEventStartTime = 0;
    private long positionForCurrentEventEndTime = 0;
    /**
     * Flipped by the player's full callback; onConfigurationChanged rebuilds the calendar only
     * while it is true and then resets it to false.
     */
    private boolean isToScreenFull;
    private int mStateForLOrN = 0;
    private ABPlayerController mPlayerController;
    /**
     * Set once playback setup has run; setUserVisibleHint uses it to choose between pausing when
     * hidden and first-time setup when shown.
     */
    private boolean isCreate;
    /**
     * True while the loading panel is up; the previous/next arrows ignore clicks until an I-frame
     * event or an error path hides the panel.
     */
    private boolean isLoading = false;
    /**
     * Last texture handed to the controller; cleared in onStop and when the texture is destroyed,
     * and size changes are forwarded only while it is set.
     */
    private SurfaceTexture mSurfaceTexture;
    private RxPermissions mRxPermissions;
    private int mState = -1;
    private int mDensityDpi = 1;
    private int mScreenHeight = 0;
    int heightOffset = 0;
    /**
     * Cloud setting read from the device's dev_conf JSON in setUserVisibleHint; only the value 1
     * starts playback setup from there.
     */
    private int mCloudValue;
    private AudioManager mAudioManager;
    private boolean mIsCloudMute = false;
    /**
     * Music stream volume saved when muting, so unmuting can put it back.
     */
    private int mRingerVolume = 0;
    /**
     * Starts as the current time in yyyy-MM-dd HH:mm:ss form, which initView parses, but
     * selectDayToPlay overwrites it with an epoch-millisecond string, so initView has to run
     * before any day is selected.
     */
    private String endDate;
    private String startDate;
    private LongVideoTimeAdapter longVideoTimeAdapter;
    private LongVideoDataWrapper longVideoDataWrapper;
    /**
     * Day cells of the shown month in ascending order; rebuilt in place by initDateList and the
     * month arrows and passed to the adapter with setNewData, so positions in the adapter and in
     * this list match.
     */
    private List<LongVideoTimeBean> mLongVideoTimeBeans;
    private ABLoadingDialog mABLoadingDialog;
    /**
     * Year, month and day of the selected cell, kept as fields so dealFileData can request later
     * pages of the same day.
     */
    private String mYearSD = "";
    private String mMonthSD = "";
    private String mDaySD = "";
    /**
     * Zero-based page of the day's file list; reset whenever a day is chosen and incremented by
     * dealFileData while the device reports more pages.
     */
    private int mPage;
    private String startTime = "";
    private String endTime = "";
    /**
     * Armed by the timeline's startPlay when the chosen moment falls inside the file; the next
     * position event consumes it and seeks by mOffsetTime.
     */
    private boolean mNeedSeek = false;
    private int mSeekProgress = 0;
    private boolean mIsMute = false;
    private String mDeviceCreateTime;
    /**
     * Days that have recordings, keyed by the year-month-date string built in insertData; a lookup
     * only hits when that string equals a calendar cell's day string exactly.
     */
    private Map<String, Integer> mapSDDate;
    private int recyclerViewCheckPosition = 0;
    private String currentCheckTime = "";
    /**
     * File that gotoStartRecordPlay opens and sdValueChangeToDate maps positions against; set by
     * startRecordPlay, even to null.
     */
    private LongVideoItemBean currentLongVideoItemBean;
    private long mOffsetTime = 0L;
    /**
     * Page size of every getRecordFiles request.
     */
    private int limit = 200;
    /**
     * On each connectivity change the player event listener is unsubscribed and the link dropped;
     * only after disconnect emits is the new type used: 3 reconnects directly, 4 goes through the
     * mobile-data prompt, anything else shows the error panel. Without a controller only the
     * unsubscribe happens.
     */
    private ABNetworkStatusReceiver.NetworkChangeListener onNetworkListener = new ABNetworkStatusReceiver.NetworkChangeListener() {
        @Override
        public void onNetworkChanged(int netWorkState) {
            ABPlayer.unSubscribeListener(mOnEventCallBackListener);
            if (mPlayerController != null) {
                mPlayerController.disconnect().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(networkInteger -> {
                    switch (netWorkState) {
                        case 3:
                            //WIFI
                            networkWifi();
                            break;
                        case 4:
                            networkMobile();
                            break;
                        default:
                            networkError();
                            break;
                    }
                });
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.main_long_video_sd_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A fragment recreated by the system comes through the no-argument constructor, so the
        // device bean stored by onSaveInstanceState is restored here before initFragmentData
        // dereferences it.
        if (mDeviceBean == null && savedInstanceState != null) {
            mDeviceBean = (DeviceBean) savedInstanceState.getSerializable("DeviceBean");
        }
        ABLogUtil.LOGI(TAG, "openCloudinitData", false);
        // The screen stays on while this page lives; onDestroy clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mDensityDpi = getResources().getDisplayMetrics().densityDpi;
        mScreenHeight = ScreenUtils.getAppScreenHeight();
        // Pixel value of 180 dp, the threshold getClSlidePanelHeight uses before expanding the
        // bottom sheet.
        heightOffset = CommonUtils.dip2px(getContext(), 180);
        binding.scaleProgress.initType(2);
        longVideoDataWrapper = new LongVideoDataWrapper(viewModel, this);
        //获取创建时间
        mDeviceCreateTime = ABTimeUtil.string2String(getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        // The creation day computed above is only logged, here and in changeMonthView.
        ABLogUtil.LOGI("getDeviceCreatedDate", "initData+getDeviceCreatedDate=" + mDeviceCreateTime, false);
        // Order matters: initFragmentData sets mDid and the lists, initView creates
        // longVideoTimeAdapter, and initListener attaches a click listener to that adapter, so
        // swapping the last two would dereference a null adapter.
        initFragmentData();
        initView();
        initSlidePanel();
        initListener();
        ABLogUtil.LOGI(TAG, "isVisibleToUsermCloudValue=" + mCloudValue + "initSDPlay()getUserVisibleHint()=" + getUserVisibleHint(), false);
        // Both branches start setup whenever the page is visible; mCloudValue only decides whether
        // isCreate is set here or inside initSDPlay, which sets it anyway. The field is still zero
        // here unless setUserVisibleHint ran first.
        if (!(mCloudValue == 1) && getUserVisibleHint()) {
            isCreate = true;
            initSDPlay();
        } else {
            if (getUserVisibleHint()) {
                initSDPlay();
            }
        }
        // Fetched after initSDPlay; the mute toggle wired in initListener reads it, so muting
        // works only once this has run.
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        binding.scaleProgress.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        // Paired with the unsubscribe in onDestroy.
        ABNetworkStatusReceiver.subscribeListener(onNetworkListener);
    }

    private void initFragmentData() {
        //底部日历相关
        mapSDDate = new HashMap<>();
        // Fresh lists on every view creation, so data from a previous view does not leak into the
        // new calendar or event list.
        mLongVideoList = new ArrayList<>();
        mEventVideoList = new ArrayList<>();
        mLongVideoTimeBeans = new ArrayList<>();
        mSdTimeList = new ArrayList<>();
        // mDid identifies the device to ABPlayer; the device bean and its metadata must be
        // present, as this chain has no null checks.
        mDid = mDeviceBean.getDevice().getDeviceMetadata().getCs_did();
        //获取当前时间
        endDate = ABTimeUtil.obtainCurrentItemTime();
    }

    /**
     * Reconnects and then loads the recording calendar. Pending controller work is disposed first;
     * for connect status 0, 1 or 2 the link is dropped and reopened, for any other status it
     * connects and then stops live play. When the chain emits on the main thread the event
     * listener is subscribed, the current texture becomes the output surface and loadData runs;
     * any error shows the generic reconnect panel.
     */
    private void SDConnectAndGetData() {
        mPlayerController.dispose();
        Observable<Integer> observable;
        if (mPlayerController.getConnectStatus() == 2
                || mPlayerController.getConnectStatus() == 1
                || mPlayerController.getConnectStatus() == 0) {
            ABLogUtil.LOGI(TAG, "connectAndLoadAll into 1 ", false);
            // The flatMap runs on the io scheduler, so connect is issued only after disconnect has
            // emitted, not alongside it.
            observable = mPlayerController.disconnect().observeOn(Schedulers.io()).flatMap(new Function<Integer, ObservableSource<Integer>>() {
                @Override
                public ObservableSource<Integer> apply(@NonNull Integer integer) throws Exception {
                    return mPlayerController.connect();
                }
            });
        } else {
            ABLogUtil.LOGI(TAG, "connectAndLoadAll into 2 ", false);
            observable = mPlayerController.connect().observeOn(Schedulers.io()).flatMap(new Function<Integer, ObservableSource<Integer>>() {
                @Override
                public ObservableSource<Integer> apply(@NonNull Integer integer) throws Exception {
                    return mPlayerController.stopLivePlay();
                }
            });
        }
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // The event listener is subscribed again only after a successful connection;
                // onNetworkListener and the -52/-50 dialogs in networkError(int) unsubscribe it.
                ABPlayer.subscribeListener(mOnEventCallBackListener);
                SurfaceTexture surfaceTexture = binding.vpSdcardVideo.getTextureView().getSurfaceTexture();
                // The texture may not exist yet; onSurfaceTextureAvailable binds it later in that
                // case.
                if (surfaceTexture != null) {
                    Surface mSurface = new Surface(surfaceTexture);
                    mPlayerController.setSurface(mSurface);
                    mSurfaceTexture = surfaceTexture;
                }
                ABLogUtil.LOGI(TAG, "connect onNext code : $it", false);
                loadData();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                networkError();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        });
    }

    /**
     * Enables or disables the arrows for a position in mEventVideoList, a selected arrow being one
     * onClick ignores. With three files, position 0 gives state 3 (next disabled, last enabled,
     * since last moves to index 1), position 2 gives state 1 (last disabled, next enabled) and
     * position 1 gives state 2 (both enabled); a single file or an empty list gives state 0, both
     * disabled.
     */
    private void changeViewForState(int currentPositionSD) {
        int stateForLOrN;
        int mEventListSize;
        int mNextPositionSD;
        int mLastPositionSD;
        mEventListSize = mEventVideoList.size();
        mNextPositionSD = currentPositionSD + 1;
        mLastPositionSD = currentPositionSD - 1;
        if (mEventVideoList.size() != 0) {
            if (mNextPositionSD == mEventListSize && mLastPositionSD < 0) {
                stateForLOrN = 0;
                //隐藏后的两个按钮。
            } else if (mNextPositionSD == mEventListSize && mLastPositionSD >= 0) {
                stateForLOrN = 1;
                //显示上一个，隐藏下一个
            } else if (mNextPositionSD < mEventListSize && mLastPositionSD < 0) {
                stateForLOrN = 3;
                //隐藏上一个，显示下一个
            } else if (mNextPositionSD < mEventListSize && mLastPositionSD >= 0) {
                stateForLOrN = 2;
                //不隐藏任何
            } else {
                stateForLOrN = 0;
                //隐藏后的两个按钮。
            }
        } else {
            stateForLOrN = 0;
            //隐藏后的两个按钮。
        }
        // The selected state is the disabled marker: onClick returns early for a selected arrow.
        switch (stateForLOrN) {
            case 0:
                //隐藏上下一个
                binding.ivNextVideo.setSelected(true);
                binding.ivLastVideo.setSelected(true);
                break;
            case 1:
                //显示next，隐藏last
                binding.ivNextVideo.setSelected(false);
                binding.ivLastVideo.setSelected(true);
                break;
            case 2:
                //都显示
                binding.ivNextVideo.setSelected(false);
                binding.ivLastVideo.setSelected(false);
                break;
            case 3:
                //显示last，隐藏next
                binding.ivNextVideo.setSelected(true);
                binding.ivLastVideo.setSelected(false);
                break;
            default:
                break;
        }
    }

    /**
     * Wires the calendar, timeline, zoom control and player view callbacks; mPage is reset so the
     * first day load starts at page zero.
     */
    private void initListener() {
        mPage = 0;
        longVideoTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the cell background count, and only when the adapter has marked the
                // cell's bg_item selected; other cells are ignored.
                if (view.getId() == R.id.rl_long_video_bg) {
                    if (!view.findViewById(R.id.bg_item).isSelected()) {
                        ABLogUtil.LOGI("onItemChildClick", "onItemChildClick !isSelected", false);
                        return;
                    }
                    selectDayToPlay(position);
                }
            }
        });
        // Most timeline callbacks only log; pause and startPlay are the ones that act on the
        // player.
        binding.abPlayTime.setVideoPlayListener(new LongVideoPlayInterface() {
            @Override
            public void reStartPlay(int position, int type) {
                ABLogUtil.LOGI(TAG, "reStartPlay", false);
            }

            @Override
            public void pause() {
                ABLogUtil.LOGI(TAG, "pause", false);
                //暂停播放
                if (mPlayerController == null) {
                    return;
                }
                mPlayerController.recordPause();
            }

            @Override
            public void stop() {
                ABLogUtil.LOGI(TAG, "stop", false);
            }

            @Override
            public void videoFinishState(int state) {
                ABLogUtil.LOGI(TAG, "videoFinishState", false);
            }

            @Override
            public void onlySeekForLongVideo(int sdLongCurrentMax) {
                ABLogUtil.LOGI(TAG, "onlySeekForLongVideo", false);
            }

            @Override
            public void eventVideoLastAndNextState(int mEventListSize, int mNextPosition, int mLastPosition, long filtratePosition) {
                ABLogUtil.LOGI(TAG, "eventVideoLastAndNextState", false);
            }

            @Override
            public void startPlay(int type, int position, long chooseChange) {
                ABLogUtil.LOGI(TAG, "startPlay" + "position=" + position + "time=" + chooseChange + "type=" + type, false);
                // Starts the file at the timeline's index and arms a one-shot seek when the chosen
                // moment lies inside it. Example: createDate 10:00:00, duration "120" and
                // chooseChange 10:01:00 give finishTime 10:02:00 and offsetTime 60000 ms, so
                // mNeedSeek is set; a moment at or before the file start leaves it cleared and
                // playback begins at zero.
                positionForCurrentEvent = position;
                LongVideoItemBean item = mEventVideoList.get(position);
                long startTime = item.getCreateDate();
                // Duration is parsed as whole seconds and scaled to milliseconds to match
                // createDate; a non-numeric duration throws NumberFormatException.
                long finishTime = startTime + Integer.parseInt(item.getDuration()) * 1000;
                long offsetTime = chooseChange - startTime;
                if (item.getCreateDate() < chooseChange && chooseChange <= finishTime) {
                    // the chosen time lies inside this file, seek to it once playback reports its position
                    mNeedSeek = true;
                    mOffsetTime = offsetTime;
                } else {
                    mNeedSeek = false;
                }
                ABLogUtil.LOGI(TAG, "startPlay" + "position=" + position + "time=" + chooseChange + "type=" + type
                        + "startTime=" + startTime + "finishTime=" + finishTime + "offsetTime=" + offsetTime, false);
                startRecordPlay(item);
                // Runs right after the play request, so the arrows reflect the new index while the
                // connection may still be pending.
                changeViewForState(positionForCurrentEvent);
            }

            @Override
            public void filtratePosition(int mCurrentPosition, int mEventSize) {
                ABLogUtil.LOGI(TAG, "filtratePosition", false);
            }
        });
        // plus and subtract get the control's current level, step it by one and apply it to both
        // the timeline and the control only when the result is 1 to 4, so stepping past either end
        // does nothing. The parameter named mPage shadows the field, which stays untouched.
        binding.scaleProgress.setTypeChangeListener(new ScaleChangeInterface() {
            @Override
            public void plus(int mPage) {
                ABLogUtil.LOGI(TAG, "plus", false);
                int type = mPage + 1;
                if (type == 1) {
                    binding.abPlayTime.changeType(1);
                    binding.scaleProgress.setType(1);
                } else if (type == 2) {
                    binding.abPlayTime.changeType(2);
                    binding.scaleProgress.setType(2);
                } else if (type == 3) {
                    binding.abPlayTime.changeType(3);
                    binding.scaleProgress.setType(3);
                } else if (type == 4) {
                    binding.abPlayTime.changeType(4);
                    binding.scaleProgress.setType(4);
                }
            }

            @Override
            public void subtract(int mPage) {
                ABLogUtil.LOGI(TAG, "subtract", false);
                int type = mPage - 1;
                if (type == 1) {
                    binding.abPlayTime.changeType(1);
                    binding.scaleProgress.setType(1);
                } else if (type == 2) {
                    binding.abPlayTime.changeType(2);
                    binding.scaleProgress.setType(2);
                } else if (type == 3) {
                    binding.abPlayTime.changeType(3);
                    binding.scaleProgress.setType(3);
                } else if (type == 4) {
                    binding.abPlayTime.changeType(4);
                    binding.scaleProgress.setType(4);
                }
            }

            @Override
            public void typeChange(int type) {
                // typeChange forwards levels 1 to 4 to the timeline only and leaves the zoom
                // control as it is.
                ABLogUtil.LOGI(TAG, "typeChange", false);
                if (type == 1) {
                    binding.abPlayTime.changeType(1);
                } else if (type == 2) {
                    binding.abPlayTime.changeType(2);
                } else if (type == 3) {
                    binding.abPlayTime.changeType(3);
                } else if (type == 4) {
                    binding.abPlayTime.changeType(4);
                }
            }
        });
        binding.vpSdcardVideo.setTFVideoPlayerListener(new ABSDCardVideoPlayer.TFVideoPlayerListener() {
            @Override
            public void seek(int i) {
                // Progress is in the player's own range, the one set through setMaxSeek from event
                // 2.
                ABLogUtil.LOGI(TAG, "vpSdcardVideo---seek --progress=" + i, false);
                if (mPlayerController == null) {
                    return;
                }
                //视频播放的进度条
                seekRecordPlay(i);
            }

            @Override
            public void IsMute() {
                // Muting saves the current music-stream volume and sets it to zero; unmuting
                // restores the saved value. Both calls pass no flags.
                mIsMute = !mIsMute;
                ABLogUtil.LOGE(TAG, "mute  " + mIsMute, false, false);
                if (mIsMute) {
                    mRingerVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                } else {
                    //还原之前的音量
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                }
                binding.vpSdcardVideo.setVoiceResource(mIsMute);
            }

            @Override
            public void play() {
                ABLogUtil.LOGI(TAG, "vpSdcardVideo---play", false);
                if (mPlayerController == null) {
                    return;
                }
                // play and stop keep ivPlayLongVideo's selected state in step with the player,
                // selected meaning playing, which clickPlayChangeState and setUserVisibleHint rely
                // on.
                mPlayerController.recordReStart();
                binding.ivPlayLongVideo.setSelected(true);
            }

            @Override
            public void stop(int currentPosition) {
                ABLogUtil.LOGI(TAG, "vpSdcardVideo---stop", false);
                if (mPlayerController == null) {
                    return;
                }
                //播放录像的暂停
                mPlayerController.recordPause();
                binding.ivPlayLongVideo.setSelected(false);
            }

            @Override
            public void full() {
                ABLogUtil.LOGI(TAG, "vpSdcardVideo---full" + binding.vpSdcardVideo.getScreen(), false);
                // isToScreenFull flips on each full callback and the controller panel follows it;
                // onConfigurationChanged later reads the flag.
                if (isToScreenFull) {
                    isToScreenFull = false;
                    setControllerVisibility(false);
                } else {
                    isToScreenFull = true;
                    setControllerVisibility(true);
                }
            }

            @Override
            public void live() {
                ABLogUtil.LOGI(TAG, "live", false);
            }

            @Override
            public void changeControllerPanel() {
                ABLogUtil.LOGI(TAG, "changeControllerPanel", false);
                toggleController();
            }
        });
        // This fragment receives the texture lifecycle so the controller's output surface follows
        // the TextureView.
        binding.vpSdcardVideo.getTextureView().setSurfaceTextureListener(this);
        binding.ivPlayLongVideo.setOnClickListener(this);
        binding.ivLastVideo.setOnClickListener(this);
        binding.ivNextVideo.setOnClickListener(this);
        binding.tvNextMonth.setOnClickListener(this);
        binding.tvLastMonth.setOnClickListener(this);
    }

    private void setControllerVisibility(boolean hide) {
        // toggleController passes true after finding the panel GONE, and the delayed hide runnable
        // passes false.
        ABLogUtil.LOGI(TAG, "changeControllerPanel+hide=" + hide, false);
        binding.vpSdcardVideo.changeControllerPanelVisibility(hide);
    }

    private void initSlidePanel() {
        // Collapsed sheet height is 100 dp; both sheet callbacks are empty.
        mSheetBehavior = BottomSheetBehavior.from(binding.clSlide);
        int clSlideHeight = CommonUtils.dip2px(getContext(), 100);
        mSheetBehavior.setPeekHeight(clSlideHeight);
        mSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@androidx.annotation.NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@androidx.annotation.NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    private String getCreateTime() {
        // initData reformats the result from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd, so stringTZ2String
        // has to produce that pattern.
        String deviceCreatedDate = ABTimeUtil.stringTZ2String(mDeviceBean.getDeviceCreatedDate());
        ABLogUtil.LOGI(TAG, "DeviceCreatedDate=" + deviceCreatedDate, false);
        return deviceCreatedDate;
    }

    private void initView() {
        //初始化日历
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        longVideoTimeAdapter = new LongVideoTimeAdapter(new ArrayList<>());
        longVideoTimeAdapter.setDensityDpi(mDensityDpi);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        binding.recyclerview.setAdapter(longVideoTimeAdapter);
        // Midnight of the current day, made by keeping endDate's date part and appending 00:00:00.
        final String clearEndTime = ABTimeUtil.string2Partten(endDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + " 00:00:00";

        // The timeline spans from one hour before today's midnight to one hour after now; at 15:20
        // it runs from 23:00 of the previous day to 16:20.
        binding.abPlayTime.setCurrentMax((ABTimeUtil.string2LongTime(endDate, "yyyy-MM-dd HH:mm:ss") + 1000 * 60 * 60));
        binding.abPlayTime.setCurrentMin((ABTimeUtil.string2LongTime(clearEndTime, "yyyy-MM-dd HH:mm:ss") - 1000 * 60 * 60));
        binding.tvLastMonth.setText("<");
        binding.tvNextMonth.setText(">");
        binding.vpSdcardVideo.hideViewForCloudRecord();
    }

    /**
     * 录像播放方法初始化数据
     */
    private void initSDPlay() {
        // Set first so setUserVisibleHint will not run setup a second time.
        isCreate = true;
        // A controller already registered with ABPlayer for this device is reused after its
        // connection is dropped.
        mPlayerController = ABPlayer.getABPlayerController(mDid);
        if (mPlayerController != null) mPlayerController.disconnect();

        if (mPlayerController == null) {
            // Otherwise a new controller is built from the device's init string, or from an empty
            // string when the device, its device object or its metadata is absent.
            DeviceBean deviceBean = ABDeviceWrapper.getInstance().obtainDeviceByDeviceCsDid(mDid);
            String pwdStr;
            if (deviceBean != null) {
                pwdStr = (deviceBean != null && deviceBean.getDevice() != null
                        && deviceBean.getDevice().getDeviceMetadata() != null) ? deviceBean.getDevice().getDeviceMetadata().getInitStr() : "";
            } else {
                pwdStr = "";
            }
            ABLogUtil.LOGI(TAG, " ABPlayer.getABPlayerController $did is null , create new ", false);
            mPlayerController = new ABPlayerController(0, mDid, ABUserWrapper.getInstance().getUserId(), pwdStr);
        }
        // Types 3 and 4 both go straight to networkWifi, so the mobile-data prompt in
        // networkMobile is reached only through onNetworkListener.
        final int connectType = ABNetworkUtil.getNetWorkType(getActivity().getApplicationContext());
        if (connectType == 3 || connectType == 4) {
            networkWifi();
        } else {
            networkError();
        }
    }

    /**
     * Receives loadData's chain on the main thread. onNext builds the calendar unless no month
     * data exists; onError turns the Throwable message back into a code, 0 for non-numeric
     * messages, drops the connection and then routes the code through networkError(int).
     */
    private Observer loadDataObserver = new Observer() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            ABLogUtil.LOGI(TAG, "loadDataObserveronSubscribe", false);
        }

        @Override
        public void onNext(@NonNull Object o) {
            ABLogUtil.LOGI(TAG, "loadDataObserveronNext", false);
            // The Observable.just(0) shortcut in loadData also lands here, so an empty mMonthList
            // stops the calendar from being built.
            if (mMonthList.size() == 0) {
                return;
            }
            insertData();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            ABLogUtil.LOGI(TAG, "loadDataObserveronError" + e.getMessage(), false);
            int code;
            try {
                // loadData reports device results as numeric messages, such as -210 for an empty
                // year list.
                code = Integer.parseInt(e.getMessage());
            } catch (NumberFormatException ex) {
                code = 0;
            }
            final int errorCode = code;
            // The error reaction waits for disconnect to emit, so the panel appears only after the
            // link is down.
            mPlayerController.disconnect().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(networkInteger -> {
                if (-210 == errorCode) {
                    networkError(-210);
                } else if (-66 == errorCode) {
                    networkError(-66);
                } else if (-67 == errorCode) {
                    networkError(-67);
                } else {
                    networkError(errorCode);
                }
            });
        }

        @Override
        public void onComplete() {
            ABLogUtil.LOGI(TAG, "loadDataObserveronComplete", false);
        }
    };

    /**
     * Expands month results into day keys: each date of each month of each year becomes a
     * year-month-date key with count 1, appended to mSdTimeList and put into mapSDDate, where
     * repeats just overwrite. The calendar then opens on the current month with today checked.
     */
    private void insertData() {
        // Both sorts use natural order reversed, so the elements must be Comparable or
        // Collections.sort throws ClassCastException.
        Collections.sort(mYearList, Collections.reverseOrder());
        Collections.sort(mMonthList, Collections.reverseOrder());
        for (int i = 0; i < mMonthList.size(); i++) {
            TFFileMonthResultBean tfFileMonthResultBean = mMonthList.get(i);
            List<TFFileMonthBean> datelist = tfFileMonthResultBean.getDatelist();
            for (int j = 0; j < datelist.size(); j++) {
                TFFileMonthBean tfFileMonthBean = datelist.get(j);
                // Each TFFileMonthBean carries one month number and its list of dates.
                for (int k = 0; k < tfFileMonthBean.getDate().size(); k++) {
                    ABLogUtil.LOGI(TAG, "loadDataObserveronNextdate=" + tfFileMonthResultBean.getYear() + "-" + tfFileMonthBean.getMonth() + "-" + tfFileMonthBean.getDate().get(k), false);
                    LongVideoTimeBean longVideoTimeBean = new LongVideoTimeBean();
                    longVideoTimeBean.setDay(tfFileMonthResultBean.getYear() + "-" + tfFileMonthBean.getMonth() + "-" + tfFileMonthBean.getDate().get(k));
                    longVideoTimeBean.setCount(1);
                    mSdTimeList.add(longVideoTimeBean);
                    mapSDDate.put(tfFileMonthResultBean.getYear() + "-" + tfFileMonthBean.getMonth() + "-" + tfFileMonthBean.getDate().get(k), 1);
                }
            }
        }
        // Current month as yyyy.MM picks the calendar page, and today as yyyy-MM-dd picks the
        // checked cell.
        final String time = ABTimeUtil.string2Partten(ABTimeUtil.obtainCurrentItemTime(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM");
        final String abyMonth = ABTimeUtil.string2Partten(ABTimeUtil.obtainCurrentItemTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        initDateList(time, abyMonth);
    }

    /**
     * Shows the generic network error with a reconnect button. Pressing it replays the current
     * file over a fresh connection when positionForCurrentEvent lies inside mEventVideoList, and
     * otherwise reruns the full reconnect-and-load path.
     */
    final void networkError() {
        showPlayerError(getString(R.string.main_network_error), getString(R.string.main_reconnect), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放上次成功的录像
                if (positionForCurrentEvent > -1 && positionForCurrentEvent < mEventVideoList.size()) {
                    showPlayerLoading(getString(R.string.loading_sd));
                    connectRecordAndStart();
                    ABLogUtil.LOGI("networkError", "connectRecordAndStart", false);
                } else {
                    networkWifi();
                    ABLogUtil.LOGI("networkError", "networkWifi", false);
                }
            }
        });
    }

    /**
     * Always drops and reopens the connection, then binds the texture and opens
     * currentLongVideoItemBean. That field must already be set, because gotoStartRecordPlay reads
     * its path without a null check. Any failure in the chain shows the generic error panel.
     */
    final void connectRecordAndStart() {
        mPlayerController.dispose();
        mPlayerController.disconnect()
                .observeOn(Schedulers.io())
                .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(@NonNull Integer integer) throws Exception {
                        return mPlayerController.connect();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                ABPlayer.subscribeListener(mOnEventCallBackListener);
                SurfaceTexture surfaceTexture = binding.vpSdcardVideo.getTextureView().getSurfaceTexture();
                if (surfaceTexture != null) {
                    Surface mSurface = new Surface(surfaceTexture);
                    mPlayerController.setSurface(mSurface);
                    mSurfaceTexture = surfaceTexture;
                }
                ABLogUtil.LOGI(TAG, "connect onNext code : $it", false);
                gotoStartRecordPlay();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                networkError();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        });
    }

    /**
     * 用于加载录像年月数据的
     */
    private void loadData() {
        // Fixed 10 KB buffer that getRecordYears fills with a JSON array of years.
        final byte[] buffer = new byte[1024 * 10];
        // Years are fetched once per fragment instance; after a load has filled mYearList this
        // returns at once and the calendar is not rebuilt.
        if (mYearList.size() != 0) {
            return;
        }
        ABLogUtil.LOGI(TAG, "loadData : 1", false);
        mPlayerController.getRecordYears(buffer).observeOn(Schedulers.io())
                .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(@NonNull Integer integer) throws Exception {
                        // A result of 0 means the buffer holds the year list; any other result
                        // becomes an error whose message is that number.
                        if (integer == 0) {
                            String yearBody = ABStringUtil.byte2String(buffer);
                            // Both the literal empty array and a parse that yields no years
                            // surface as -210, which ends on the no-video panel.
                            if (yearBody.equals("[]")) {
                                return Observable.error(new Throwable("-210"));
                            }
                            mYearList = (ArrayList<String>) ABGsonUtil.fromJsonUnderScoreStyle(yearBody, new TypeToken<ArrayList<String>>() {
                            }.getType());
                            Collections.sort(mYearList, Collections.reverseOrder());
                            if (mYearList.isEmpty()) {
                                return Observable.error(new Throwable("-210"));
                            }

                            // When months were already fetched for every year, a dummy value is
                            // emitted so the observer rebuilds the calendar without another
                            // request.
                            if (mMonthList.size() != 0 && mMonthList.size() == mYearList.size()) {
                                return Observable.just(0);
                            }

                            // Otherwise mMonthList is handed to getRecordAllMonths and the
                            // observer reads it in onNext.
                            return mPlayerController.getRecordAllMonths(mMonthList);
                        } else {
                            return Observable.error(new Throwable(integer.toString()));
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadDataObserver);
    }

    /**
     * Seeks the current file to a progress value in the player's range. The loading panel appears
     * on subscribe and the next I-frame event hides it; success only switches the play icon to
     * pause, while failure hides the panel and shows the generic error.
     */
    private void seekRecordPlay(int seekProgress) {
        mPlayerController.recordSeek(seekProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        binding.vpSdcardVideo.getmPlay().setImageResource(R.drawable.ic_pause);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hidePlayerLoading();
                        networkError();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showPlayerLoading(getString(R.string.loading_sd));
                    }
                });
    }

    /**
     * Opens a file, reconnecting first unless the controller reports status 2. The item is stored
     * before the null check, so passing null clears currentLongVideoItemBean and plays nothing.
     */
    private void startRecordPlay(LongVideoItemBean item) {
        currentLongVideoItemBean = item;
        if (item == null) {
            return;
        }
        if (mPlayerController == null) {
            mPlayerController = ABPlayer.getABPlayerController(mDid);
        }
        if (mPlayerController.getConnectStatus() != 2) {
            connectRecordAndStart();
        } else {
            gotoStartRecordPlay();
        }
    }

    private void gotoStartRecordPlay() {
        // The path is an eight-digit day followed by a six-digit time, as dealFileData builds it,
        // and is split into yyyyMMdd and HHmmss for the device.
        String mPath1 = ABTimeUtil.string2String(currentLongVideoItemBean.getPath(), "yyyyMMddHHmmss", "yyyyMMdd");
        String minSecond = ABTimeUtil.string2String(currentLongVideoItemBean.getPath(), "yyyyMMddHHmmss", "HHmmss");
        ABLogUtil.LOGI(TAG, "date=" + mPath1 + "time=" + minSecond, false);
        // The previous file's duration is cleared before the new one starts.
        binding.vpSdcardVideo.setFileDuration(0);
        mPlayerController.startRecordPlay(mPath1, minSecond)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {

                        binding.vpSdcardVideo.play();
                        // Already on the main thread through observeOn; unlocking the timeline and
                        // showing the sheet header undo what the -52 and -50 dialogs do on
                        // confirm.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.abPlayTime.setOnLock(false);
                                binding.clSlideHeader.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ABLogUtil.LOGI(TAG, "startRecordPlay onError " + throwable.getMessage(), false);
                        ABLogUtil.LOGE(TAG, "startRecordPlay onError errCode : " + throwable.getMessage(), false, true);
                        try {
                            // -54 and -55 are shown without disconnecting; every other numeric
                            // code drops the connection first, then -52 and -50 get their dialogs
                            // and the rest the generic panel. A non-numeric message lands in the
                            // catch.
                            final int errorCode = Integer.parseInt(throwable.getMessage());
                            if (-54 == errorCode || -55 == errorCode) {
                                networkError(errorCode);
                            } else {
                                mPlayerController.disconnect()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Integer>() {
                                            @Override
                                            public void accept(Integer integer) throws Exception {
                                                if (-52 == errorCode || -50 == errorCode) {
                                                    networkError(errorCode);
                                                } else {
                                                    networkError();
                                                }
                                            }
                                        });
                            }
                        } catch (Exception ignored) {
                            // errors without a numeric code show the generic error
                            networkError();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ABLogUtil.LOGI(TAG, "startRecordPlay onComplete ", false);
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                });
    }

    /**
     * Events from ABPlayer are not limited to this controller, so only those whose handler equals
     * this controller's player handle are handled, and each is replayed through mHandler before
     * touching views.
     */
    private ABPlayer.OnEventCallBackListener mOnEventCallBackListener = (handler, msg, value, kbps) -> {
        ABLogUtil.LOGI("OnEventCallBackListener", "mPlayerController.getPlayerHandler() : " + this.mPlayerController.getPlayerHandler() + " , handler : " + handler + " , msg : " + msg + "  ,kbps: " + kbps + "value:" + value, false);
        if (this.mPlayerController != null && this.mPlayerController.getPlayerHandler() == handler) {
            this.mHandler.post(() -> {
                if (msg == 6) {
                    // MSG_REC_VIDEO_OVER
                    ABLogUtil.LOGI(TAG, "MSG_REC_VIDEO_OVER value : $value" + value, false);
                    binding.vpSdcardVideo.stop();
                    binding.ivPlayLongVideo.setSelected(false);
                    // Only value 0 after the end-of-file event advances to the next file; value 1
                    // and any other value leave the player stopped.
                    if (value != 1) {
                        if (value == 0) {
                            ABLogUtil.LOGI("JNIErrorCode", "mCurrentPositionSDPlay=mCurrentPositionSDPlay", false);
                            autoPlayNextVideo();
                        }
                    }
                } else if (msg == 1) {
                    // MSG_GOT_IFRAME
                    ABLogUtil.LOGI(TAG, "MSG_GOT_IFRAME", false);
                    hidePlayerLoading();
                    // The first I-frame ends loading and enables seeking.
                    binding.vpSdcardVideo.setCanSeek(true);
                    binding.ivPlayLongVideo.setSelected(true);
                } else if (msg == 5) {
                    // MSG_NO_DATA
                    ABLogUtil.LOGI(TAG, "MSG_NO_DATA", false);
                    binding.vpSdcardVideo.showLoading();
                } else if (msg == 2) {
                    // MSG_RETURN_SEEK_MAX
                    ABLogUtil.LOGI(TAG, "MSG_RETURN_SEEK_MAX  $value" + value, false);
                    // Stored before position events need it; the seek bar gets the same maximum.
                    this.currentMaxValue = value;
                    binding.vpSdcardVideo.setMaxSeek(value);
                } else if (msg == 3) {
                    // playback position update
                    if (this.mNeedSeek) {
                        // The seek armed by startPlay runs once, on the first position event after
                        // the file starts, when currentMaxValue is known. Example: offset 60000 ms
                        // in a 120-second file with maximum 1000 gives progress 500.
                        this.mNeedSeek = false;
                        this.mSeekProgress = getSeekProgress(this.mOffsetTime, Integer.parseInt(this.mEventVideoList.get(this.positionForCurrentEvent).getDuration()) * 1000, this.currentMaxValue);
                        seekRecordPlay(this.mSeekProgress);
                    }
                    binding.vpSdcardVideo.seekProgress(value);
                    // Skipped while the maximum is still zero, since sdValueChangeToDate divides
                    // by it.
                    if (this.currentMaxValue > 0) {
                        long nextPlayTime = sdValueChangeToDate(value);
                        binding.abPlayTime.moveToDate(nextPlayTime, false);
                    }
                } else if (msg == -14) {
                    ABLogUtil.LOGI(TAG, "ERROR_P2P_SESSION_CLOSED_CALLED", false);
                    // Offers a button that resumes when still connected and otherwise moves to the
                    // file before the current index.
                    showPlayerError(getString(R.string.main_network_error), getString(R.string.main_reconnect), new ConnectClickListener());
                } else if (msg == -13 || msg == -12) {
                    ABLogUtil.LOGI(TAG, "msg == JNIErrorCode.ERROR_P2P_SESSION_CLOSED_TIMEOUT msg : $msg" + msg, false);
                    networkError(msg);
                } else if (msg == -187 || msg == 4) {
                    // nothing to do for these messages
                } else {
                    ABLogUtil.LOGI(TAG, "msg != JNIErrorCode.ERROR_P2P_NO_OPERATION msg : $msg" + msg, false);
                    // Any other message drops the connection and shows the generic error one
                    // second later.
                    this.mPlayerController.disconnect().subscribeOn(Schedulers.io())
                            .delay(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new NetworkErrorConsumer());
                }
            });
        }
    };

    @Override
    public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        float density = Resources.getSystem().getDisplayMetrics().density;
        int checkPosition = longVideoTimeAdapter.getCheckPosition();
        // While isToScreenFull is set, a configuration change replaces the calendar's layout
        // manager and adapter, carrying over the click listener, density and checked cell, then
        // scrolls back to that cell; otherwise nothing is rebuilt.
        if (isToScreenFull) {
            // Detaching first lets the RecyclerView drop views bound to the old adapter before the
            // new one is attached.
            binding.recyclerview.setLayoutManager(null);
            binding.recyclerview.setAdapter(null);
            // 初始化日历
            linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = longVideoTimeAdapter.getOnItemChildClickListener();
            longVideoTimeAdapter = new LongVideoTimeAdapter(new ArrayList<>());
            longVideoTimeAdapter.setOnItemChildClickListener(itemChildClickListener);
            longVideoTimeAdapter.setDensityDpi(mDensityDpi);
            longVideoTimeAdapter.setCheckPosition(checkPosition);
            binding.recyclerview.setLayoutManager(linearLayoutManager);
            binding.recyclerview.setAdapter(longVideoTimeAdapter);
            longVideoTimeAdapter.setNewData(mLongVideoTimeBeans);
            binding.recyclerview.scrollToPosition(checkPosition);

            isToScreenFull = false;
        }
        ABLogUtil.LOGI("getScreen", "getScreen=" + binding.vpSdcardVideo.getScreen(), false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ABLogUtil.LOGI(TAG, "onDestroy", false);
        // Undoes the subscriptions and window flag from initData; removing all callbacks also
        // cancels a pending controller hide that would otherwise touch the binding later.
        ABNetworkStatusReceiver.unSubscribeListener(onNetworkListener);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ABPlayer.unSubscribeListener(mOnEventCallBackListener);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        ABLogUtil.LOGI(TAG, "onStop", false);
        mSurfaceTexture = null;
        if (mPlayerController != null) {
            // Pending work is disposed and the connection dropped; the controller reference is
            // kept, so later setup paths reuse it.
            mPlayerController.dispose();
            mPlayerController.disconnect(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Each new texture is wrapped in a Surface for the controller and remembered; when no
        // controller exists yet, SDConnectAndGetData or connectRecordAndStart binds the stored
        // texture after connecting.
        ABLogUtil.LOGI(TAG, "MainSurfaceTextureonSurfaceTextureAvailable", false);
        if (mPlayerController != null) {
            Surface mSurface = new Surface(surface);
            mPlayerController.setSurface(mSurface);
        }
        mSurfaceTexture = surface;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        ABLogUtil.LOGI("MainSurfaceTexture", "onSurfaceTextureSizeChanged" + surface, false);
        // Forwarded only with a controller and a live texture; the view's width and height are
        // clamped to zero or more.
        if (mPlayerController != null && mSurfaceTexture != null) {
            mPlayerController.changeSurfaceSize(
                    binding.vpSdcardVideo.getABTextureView().getTextureView().getWidth() > 0 ? binding.vpSdcardVideo.getABTextureView().getTextureView().getWidth() : 0,
                    binding.vpSdcardVideo.getABTextureView().getTextureView().getHeight() > 0 ? binding.vpSdcardVideo.getABTextureView().getTextureView().getHeight() : 0);
        }

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        ABLogUtil.LOGI("MainSurfaceTexture", "onSurfaceTextureDestroyed" + surface, false);
        mSurfaceTexture = null;
        if (mPlayerController != null) {
            ABLogUtil.LOGE(TAG, "onSurfaceTextureDestroyed deleteSurface", false, false);
            mPlayerController.deleteSurface();
        }
        // Returning true lets the TextureView release the SurfaceTexture itself, so nothing may
        // render into it afterwards; the controller's surface is deleted first.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_play_long_video) {
            clickPlayChangeState();

        } else if (i == R.id.tv_restart) {
            connectRecordAndStart();

        } else if (i == R.id.iv_last_video) {
            // The last arrow plays the entry after the current index; clicks are ignored while
            // loading or while the arrow is selected, which changeViewForState uses to mark it
            // disabled.
            if (isLoading) {
                return;
            }
            if (binding.ivLastVideo.isSelected()) {
                return;
            }
            showPlayerLoading(getString(R.string.loading_sd));
            if (positionForCurrentEvent + 1 < mEventVideoList.size()) {
                startRecordPlay(mEventVideoList.get(positionForCurrentEvent + 1));
                positionForCurrentEvent++;
                ABLogUtil.LOGI("clickNextLast", "type=" + mEventVideoList.get(positionForCurrentEvent).getEventType(), false);
            } else {
                ABLogUtil.LOGI("clickNextLast", "positionForCurrentEvent=" + positionForCurrentEvent + "没有上一条数据了", false);
            }
            changeViewForState(positionForCurrentEvent);

        } else if (i == R.id.iv_next_video) {
            if (isLoading) {
                return;
            }
            if (binding.ivNextVideo.isSelected()) {
                return;
            }
            showPlayerLoading(getString(R.string.loading_sd));

            // The next arrow moves to the entry before the current index, the same direction
            // autoPlayNextVideo takes after a file ends.
            if (positionForCurrentEvent - 1 >= 0) {
                startRecordPlay(mEventVideoList.get(positionForCurrentEvent - 1));
                positionForCurrentEvent--;
                ABLogUtil.LOGI("clickNextLast", "type=" + mEventVideoList.get(positionForCurrentEvent).getEventType(), false);
            } else {
                ABLogUtil.LOGI("clickNextLast", "positionForCurrentEvent=" + positionForCurrentEvent + "没有下一条数据了", false);
            }
            changeViewForState(positionForCurrentEvent);

        } else if (i == R.id.tv_last_month) {
            // Month arrows read the yyyy.MM label; an empty label means the calendar has not been
            // built yet, so the click does nothing.
            String timeOfChangeMonth = binding.tvCurrentTime.getText().toString();
            if (TextUtils.isEmpty(timeOfChangeMonth)) {
                return;
            }
            // changMonthData is called with 0 here and 1 for the next-month arrow; the resulting
            // label picks the month whose last day seeds the cell list.
            final String lastTime = ABTimeUtil.changMonthData(0, timeOfChangeMonth);
            binding.tvCurrentTime.setText(lastTime);
            final Date lastDay = ABTimeUtil.getLastDay(Integer.parseInt(ABTimeUtil.string2String(lastTime, "yyyy.MM", "yyyy")), Integer.parseInt(ABTimeUtil.string2String(lastTime, "yyyy.MM", "MM")));
            //获取当前月天数列表
            int[] ymd = ABTimeUtil.getYMD(lastDay);
            if (mLongVideoTimeBeans != null)
                mLongVideoTimeBeans.clear();
            // Same construction as initDateList: one cell per step back from the month's last day,
            // counts copied from mapSDDate, then reversed into ascending order.
            for (int i1 = 0; i1 < ymd[2]; i1++) {
                LongVideoTimeBean longVideoTimeBean = new LongVideoTimeBean();
                longVideoTimeBean.setDay(ABTimeUtil.getOldDate(lastDay, -i1));
                if (mapSDDate.get(longVideoTimeBean.getDay()) != null) {
                    longVideoTimeBean.setCount(mapSDDate.get(longVideoTimeBean.getDay()));
                }
                ABLogUtil.LOGI("MonthChange", "" + ABTimeUtil.getOldDate(lastDay, -i1), false);
                mLongVideoTimeBeans.add(longVideoTimeBean);
            }
            Collections.reverse(mLongVideoTimeBeans);
            // The label is taken again from the last cell, so it matches the list actually built.
            final String timeNow = ABTimeUtil.string2Partten(mLongVideoTimeBeans.get(mLongVideoTimeBeans.size() - 1).getDay(), "yyyy-MM-dd", "yyyy.MM");
            binding.tvCurrentTime.setText(timeNow);
            longVideoTimeAdapter.setCheckPosition(0);
            longVideoTimeAdapter.setNewData(mLongVideoTimeBeans);
            binding.recyclerview.scrollToPosition(0);
            final String s1 = timeNow.split("\\.")[0];
            final String s2 = timeNow.split("\\.")[1];
            //当年，当月不显示下个月
            changeMonthView(s1, s2);
            ABLogUtil.LOGI("MonthChange", "" + ymd[2], false);
            // The first cell of the new month is checked and its day loaded.
            selectDayToPlay(0);
        } else if (i == R.id.tv_next_month) {
            String nextTimeL = binding.tvCurrentTime.getText().toString();
            if (TextUtils.isEmpty(nextTimeL)) {
                return;
            }
            // Mirrors the previous-month branch; changeMonthView then hides this arrow once the
            // current month is reached.
            final String nextTime = ABTimeUtil.changMonthData(1, nextTimeL);
            binding.tvCurrentTime.setText(nextTime);
            final Date lastDay = ABTimeUtil.getLastDay(Integer.parseInt(ABTimeUtil.string2String(nextTime, "yyyy.MM", "yyyy")), Integer.parseInt(ABTimeUtil.string2String(nextTime, "yyyy.MM", "MM")));
            //获取当前月天数列表
            int[] ymd = ABTimeUtil.getYMD(lastDay);
            if (mLongVideoTimeBeans != null)
                mLongVideoTimeBeans.clear();
            for (int i1 = 0; i1 < ymd[2]; i1++) {
                LongVideoTimeBean longVideoTimeBean = new LongVideoTimeBean();
                longVideoTimeBean.setDay(ABTimeUtil.getOldDate(lastDay, -i1));
                if (mapSDDate.get(longVideoTimeBean.getDay()) != null) {
                    longVideoTimeBean.setCount(mapSDDate.get(longVideoTimeBean.getDay()));
                }
                ABLogUtil.LOGI("MonthChange", "" + ABTimeUtil.getOldDate(lastDay, -i1), false);
                mLongVideoTimeBeans.add(longVideoTimeBean);
            }
            Collections.reverse(mLongVideoTimeBeans);
            final String timeNow = ABTimeUtil.string2Partten(mLongVideoTimeBeans.get(mLongVideoTimeBeans.size() - 1).getDay(), "yyyy-MM-dd", "yyyy.MM");
            binding.tvCurrentTime.setText(timeNow);
            longVideoTimeAdapter.setCheckPosition(0);
            longVideoTimeAdapter.setNewData(mLongVideoTimeBeans);
            binding.recyclerview.scrollToPosition(0);
            final String s1 = timeNow.split("\\.")[0];
            final String s2 = timeNow.split("\\.")[1];
            //当年，当月不显示下个月
            changeMonthView(s1, s2);
            ABLogUtil.LOGI("MonthChange", "" + ymd[2], false);
            selectDayToPlay(0);
        }

    }

    /**
     * Parses one page of the day's file list and appends entries whose type is 2, 5, 6, 30 or 0 to
     * mEventVideoList, each with its duration, full path and creation time in epoch milliseconds.
     * While a page reports end as 0 the next page is requested and the list keeps growing; the
     * first page reporting otherwise sends the whole list to the timeline. Requests reuse mYearSD,
     * mMonthSD and mDaySD, so selecting another day mid-paging redirects the remaining pages.
     */
    private void dealFileData(String results, final String date) {
        TFFileDayResultBean tfFileDayResultBean = ABGsonUtil.gsonToBean(results, TFFileDayResultBean.class);
        List<TFFileDayBean> tfFileDayBeanList = tfFileDayResultBean.getData();
        ABLogUtil.LOGI(TAG, "loadFileByDaydata.size=" + (tfFileDayBeanList != null ? tfFileDayBeanList.size() : 0), false);
        if (tfFileDayBeanList != null) {
            for (int i = 0; i < tfFileDayBeanList.size(); i++) {
                if (tfFileDayBeanList.get(i).getType().equals("2") ||
                        tfFileDayBeanList.get(i).getType().equals("5") ||
                        tfFileDayBeanList.get(i).getType().equals("6") ||
                        tfFileDayBeanList.get(i).getType().equals("30") ||
                        tfFileDayBeanList.get(i).getType().equals("0")) {
                    LongVideoItemBean temp = new LongVideoItemBean();
                    temp.setEventType(tfFileDayBeanList.get(i).getType());
                    temp.setDuration(tfFileDayBeanList.get(i).getLast());
                    // Day prefix plus file name must form yyyyMMddHHmmss for both the path split
                    // in gotoStartRecordPlay and the creation time to parse.
                    String path = date + tfFileDayBeanList.get(i).getFile();
                    temp.setPath(path);
                    String yyyyMMddHHMMSS = ABTimeUtil.string2String(path, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
                    temp.setCreateDate(ABTimeUtil.string2LongTime(yyyyMMddHHMMSS, "yyyy-MM-dd HH:mm:ss"));
                    mEventVideoList.add(temp);
                }
            }
        }
        ABLogUtil.LOGI(TAG, "dealFileDatatfFileDayResultBean=" + tfFileDayResultBean.getEnd(), false);
        if (tfFileDayResultBean.getEnd() == 0) {
            // more pages remain, request the next one
            ++mPage;
            loadFileByDay(mYearSD, mMonthSD, mDaySD, "0000", "2359", mPage, limit, -1);
            return;
        }
        // Only the final page updates the timeline, with the accumulated event list and
        // mLongVideoList passed alongside.
        binding.abPlayTime.afterDeleteDataStuff(mEventVideoList, mLongVideoList);
    }

    /**
     * Requests one page of a day's files from 0000 to 2359 into a 100 KB buffer; nothing happens
     * when year, month or day is empty. Success decodes the buffer and passes it with the yyyyMMdd
     * prefix to dealFileData; errors -62 and -3 go through networkError(int), while other and
     * non-numeric codes go to the generic panel.
     */
    private void loadFileByDay(String year, String month, String day, String startTime, String endTime, int page, final int limit, int type) {
        if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month) && !TextUtils.isEmpty(day)) {
            final byte[] buffer = new byte[1024 * 100];
            mPlayerController.getRecordFiles(year + month + day, startTime, endTime, page, limit, type, buffer)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            String fileDayBean = ABStringUtil.byte2String(buffer);
                            ABLogUtil.LOGI(TAG, "loadFileByDay" + fileDayBean, false);
                            dealFileData(fileDayBean, year + month + day);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ABLogUtil.LOGI(TAG, "loadFileByDayError" + throwable.getMessage(), false);
                            int errCode;
                            try {
                                errCode = Integer.parseInt(throwable.getMessage());
                            } catch (NumberFormatException e) {
                                errCode = 0;
                            }
                            if (errCode == -62 || errCode == -3) {
                                networkError(errCode);
                            } else {
                                networkError();
                            }
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {

                        }
                    }, new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ABLogUtil.LOGI(TAG, "openCloudsetUserVisibleHint", false);
        ABLogUtil.LOGI(TAG, "isVisibleToUsersetUserVisibleHint + isVisibleToUser=" + isVisibleToUser, false);
        if (!isVisibleToUser) {
            // Leaving the page pauses playback when the play button shows playing;
            // clickPlayChangeState flips it to paused.
            if (mPlayerController != null && isCreate) {
                if (binding.ivPlayLongVideo.isSelected()) {
                    clickPlayChangeState();
                }
            }
        } else {
            if (!isCreate) {
                if (isVisibleToUser) {
                    // First showing before setup: the device's dev_conf JSON decides, and only a
                    // cloud value of 1 starts setup here; initData covers the other cases.
                    mCloudValue = ABGsonUtil.gsonToBean(mDeviceBean.getDevice().getDeviceMetadata().getDev_conf(),
                            ABDynamicConfBean.QuickSettingBean.class).getCloud_video();
                    if (mCloudValue == 1) {
                        initSDPlay();
                    }
                }
            }
        }
    }

    /**
     * A selected play button means playing: an unselected button resumes, a selected one pauses,
     * and the player view's own state is flipped in both cases.
     */
    private void clickPlayChangeState() {
        if (!binding.ivPlayLongVideo.isSelected()) {
            binding.ivPlayLongVideo.setSelected(true);
            if (mPlayerController != null) mPlayerController.recordReStart();
        } else {
            binding.ivPlayLongVideo.setSelected(false);
            if (mPlayerController != null) mPlayerController.recordPause();
        }
        if (binding.vpSdcardVideo != null) {
            binding.vpSdcardVideo.changePlayState();
        }
    }

    /**
     * Switches the video area by code: 0, a day without recordings, pauses and disconnects, then
     * shows the no-video text; 1 shows the finished panel; 2 shows the player with its header;
     * -66, -210 and -67 show empty panels with their own texts. Each empty state clears
     * mEventVideoList, hands the empty list to the timeline and ends loading. Unlisted codes
     * change nothing.
     */
    private void videoFinishStateChange(int position) {
        ABLogUtil.LOGI("setVideoPlayListener", "videoFinishState=" + position, false);
        if (position == 0) {
            if (mPlayerController != null) {
                binding.ivPlayLongVideo.setSelected(false);
                if (mPlayerController != null) mPlayerController.recordPause();
                mPlayerController.disconnect();
            }
            binding.llNoVideo.setVisibility(View.VISIBLE);
            binding.tvVideoContent.setVisibility(View.VISIBLE);
            binding.llSdVideoFinish.setVisibility(View.GONE);
            binding.clSlideHeader.setVisibility(View.GONE);
            binding.vpSdcardVideo.setVisibility(View.GONE);
            binding.tvVideoContent.setText(getString(R.string.no_video));
            if (mEventVideoList != null) mEventVideoList.clear();
            else mEventVideoList = new ArrayList<>();
            binding.abPlayTime.afterDeleteDataStuff(mEventVideoList, mLongVideoList);
            hidePlayerLoadingOnNoData();
        } else if (position == 1) {
            if (binding.vpSdcardVideo.getVisibility() == View.GONE) {
                binding.vpSdcardVideo.setVisibility(View.VISIBLE);
            }
            binding.llNoVideo.setVisibility(View.GONE);
            binding.tvVideoContent.setVisibility(View.GONE);
            binding.llSdVideoFinish.setVisibility(View.VISIBLE);
            binding.clSlideHeader.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            binding.llNoVideo.setVisibility(View.GONE);
            binding.llSdVideoFinish.setVisibility(View.GONE);
            binding.tvVideoContent.setVisibility(View.GONE);
            binding.clSlideHeader.setVisibility(View.VISIBLE);
            if (binding.vpSdcardVideo.getVisibility() == View.GONE) {
                binding.vpSdcardVideo.setVisibility(View.VISIBLE);
            }
        } else if (position == -66) {
            binding.llNoVideo.setVisibility(View.VISIBLE);
            binding.tvVideoContent.setVisibility(View.VISIBLE);
            binding.llSdVideoFinish.setVisibility(View.GONE);
            binding.clSlideHeader.setVisibility(View.GONE);
            binding.vpSdcardVideo.setVisibility(View.GONE);
            binding.tvVideoContent.setText(getString(R.string.sdcard_no_tf));
            if (mEventVideoList != null) mEventVideoList.clear();
            else mEventVideoList = new ArrayList<>();
            binding.abPlayTime.afterDeleteDataStuff(mEventVideoList, mLongVideoList);
            hidePlayerLoadingOnNoData();
        } else if (position == -210) {
            binding.llNoVideo.setVisibility(View.VISIBLE);
            binding.tvVideoContent.setVisibility(View.VISIBLE);
            binding.llSdVideoFinish.setVisibility(View.GONE);
            binding.clSlideHeader.setVisibility(View.GONE);
            binding.vpSdcardVideo.setVisibility(View.GONE);
            binding.tvVideoContent.setText(getString(R.string.no_video));
            if (mEventVideoList != null) mEventVideoList.clear();
            else mEventVideoList = new ArrayList<>();
            binding.abPlayTime.afterDeleteDataStuff(mEventVideoList, mLongVideoList);
            hidePlayerLoadingOnNoData();
        } else if (position == -67) {
            binding.llNoVideo.setVisibility(View.VISIBLE);
            binding.tvVideoContent.setVisibility(View.VISIBLE);
            binding.llSdVideoFinish.setVisibility(View.GONE);
            binding.clSlideHeader.setVisibility(View.GONE);
            binding.vpSdcardVideo.setVisibility(View.GONE);
            binding.tvVideoContent.setText(getString(R.string.sdcard_tf_unknow_state));
            if (mEventVideoList != null) mEventVideoList.clear();
            else mEventVideoList = new ArrayList<>();
            binding.abPlayTime.afterDeleteDataStuff(mEventVideoList, mLongVideoList);
            hidePlayerLoadingOnNoData();
        }
    }

    /**
     * Both branches show the panel and schedule the hide six seconds later; when the panel is
     * already visible the pending hide is cancelled first, so repeated taps restart the timer.
     */
    private void toggleController() {
        if (binding.vpSdcardVideo.getControllerPanel().getVisibility() == View.GONE) {
            ABLogUtil.LOGI(TAG, "changeControllerPanelView.GONE", false);
            //显示
            setControllerVisibility(true);
            mHandler.postDelayed(mHideControllerRunnable, 6000);
        } else {
            ABLogUtil.LOGI(TAG, "changeControllerPanelView.VISABLE", false);
            mHandler.removeCallbacks(mHideControllerRunnable);
            setControllerVisibility(true);
            mHandler.postDelayed(mHideControllerRunnable, 6000);
        }
    }

    /**
     * Moves one index down in mEventVideoList and plays that file; at index 0 or below it does
     * nothing and the player stays stopped.
     */
    private void autoPlayNextVideo() {
        if (positionForCurrentEvent - 1 >= 0) {
            showPlayerLoading(getString(R.string.loading_sd));
            startRecordPlay(mEventVideoList.get(positionForCurrentEvent - 1));
            changeViewForState(--positionForCurrentEvent);
        }
    }

    /**
     * Converts a millisecond offset into seek units proportionally as maxValue * offset / duration
     * in long arithmetic: offset 30000 in a 60000 ms file with maximum 1000 gives 500. Offsets of
     * zero or less give 0; a zero duration with a positive offset throws ArithmeticException.
     */
    private int getSeekProgress(long offsetTime, int duration, int maxValue) {
        ABLogUtil.LOGI(TAG, "startPlay===getSeekProgress=offsetTime=" + offsetTime + "i=" + duration + "currentMaxValue=" + maxValue, false);
        return offsetTime > 0L ? (int) (maxValue * offsetTime / duration) : 0;
    }

    /**
     * Inverse mapping for the timeline: progress 500 of 1000 in a file with duration "60" gives 60
     * * 1000 * 500 / 1000 = 30000 ms after the file's createDate. The product is computed in int
     * before the division.
     */
    private long sdValueChangeToDate(int position) {
        return ((Integer.parseInt(currentLongVideoItemBean.getDuration()) * 1000 * position / currentMaxValue) + currentLongVideoItemBean.getCreateDate());
    }

    /**
     * Hides the next-month arrow when the shown year and month equal the current ones, comparing
     * strings, so s2 must be two digits like the MM pattern; the previous-month arrow is always
     * shown.
     */
    private void changeMonthView(final String s1, final String s2) {
        ABLogUtil.LOGI("MonthChange", "y=" + s1 + "m=" + s2 + "mDeviceCreateTime=" + mDeviceCreateTime, false);
        final String ymd = ABTimeUtil.obtainCurrentItemTime();
        final String y1 = ABTimeUtil.string2String(ymd, "yyyy-MM-dd HH:mm:ss", "yyyy");
        String m1 = ABTimeUtil.string2String(ymd, "yyyy-MM-dd HH:mm:ss", "MM");
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //当年，当月不显示下个月
                if (y1.equals(s1) && m1.equals(s2)) {
                    binding.tvNextMonth.setVisibility(View.GONE);
                } else {
                    binding.tvNextMonth.setVisibility(View.VISIBLE);
                }
                binding.tvLastMonth.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The prompt appears only when the stored MOBILE_TIPS time, in seconds, is more than 30 days
     * (2592000 s) old; otherwise playback reconnects directly. Its button resumes when still
     * connected, runs the full load when no file was chosen, or reconnects and replays the current
     * file.
     */
    private void networkMobile() {
        //先判断WIFI在判断是否流量提示
        final long second = ABSharedUtil.getLong(Utils.getApp().getApplicationContext(), "MOBILE_TIPS");
        if (System.currentTimeMillis() / 1000 - second > 30 * 24 * 60 * 60) {
            showPlayerError(getString(R.string.main_network_mobile), getString(R.string.main_network_mobile_play), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ABPlayer.subscribeListener(mOnEventCallBackListener);
                    if (mPlayerController.getConnectStatus() == 2) {
                        mPlayerController.recordReStart();
                    } else if (currentLongVideoItemBean == null) {
                        networkWifi();
                    } else {
                        connectRecordAndStart();
                    }
                }
            });
        } else {
            networkWifi();
        }
    }

    /**
     * Loading panel first, then the reconnect-and-load path; used for Wi-Fi and as the common
     * restart.
     */
    private void networkWifi() {
        showPlayerLoading(getString(R.string.loading_sd));
        SDConnectAndGetData();
    }

    /**
     * Maps an error code to a reaction: -210, -66 and -67 switch to empty panels, -62 and -55 show
     * the p2p_record_file_lost dialog, -54 the p2p_recording_file dialog, and -52 and -50 dialogs
     * whose confirm locks the timeline and hides the header. Every other code, including -3, -12
     * and -13, shows the generic reconnect panel.
     */
    private void networkError(final int errorCode) {
        if (-210 == errorCode) {
            //无录像文件
            videoFinishStateChange(-210);
        } else if (-66 == errorCode) {
            //sd卡不存在
            videoFinishStateChange(-66);
        } else if (-67 == errorCode) {
            //未知状态
            videoFinishStateChange(-67);
        } else if (-62 == errorCode || -55 == errorCode) {
            ABTipsDialog.Builder builder = new ABTipsDialog.Builder();
            builder.setMessage(getString(R.string.p2p_record_file_lost));
            builder.setStyle(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                    .show(getChildFragmentManager(), TAG);
        } else if (-3 == errorCode) {
            networkError();
        } else if (-54 == errorCode) {
            ABTipsDialog.Builder builder = new ABTipsDialog.Builder();
            builder.setMessage(getString(R.string.p2p_recording_file));
            builder.setStyle(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                    .show(getChildFragmentManager(), TAG);
        } else if (-52 == errorCode) {
            ABTipsDialog.Builder builder = new ABTipsDialog.Builder();
            builder.setMessage(getString(R.string.p2p_other_play_live));
            builder.setOnConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ABLogUtil.LOGI("startRecordPlay", "invoke + p2p_other_play_live", false);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.clSlideHeader.setVisibility(View.GONE);
                            binding.abPlayTime.setOnLock(true);
                        }
                    });
                    return null;
                }
            });
            builder.setStyle(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                    .show(getChildFragmentManager(), TAG);
            // After this no player events reach the fragment until a reconnect path subscribes the
            // listener again.
            ABPlayer.unSubscribeListener(mOnEventCallBackListener);
        } else if (-50 == errorCode) {
            ABTipsDialog.Builder builder = new ABTipsDialog.Builder();
            builder.setMessage(getString(R.string.p2p_other_playing_record));
            builder.setOnConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ABLogUtil.LOGI("startRecordPlay", "invoke + p2p_other_playing_record", false);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.clSlideHeader.setVisibility(View.GONE);
                            binding.abPlayTime.setOnLock(true);
                        }
                    });
                    return null;
                }
            });
            builder.setStyle(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                    .show(getChildFragmentManager(), TAG);
            ABPlayer.unSubscribeListener(mOnEventCallBackListener);
        } else if (errorCode == -13 || errorCode == -12) {
            networkError();
        } else {
            networkError();
        }
    }

    /**
     * Reuses the error panel as a loading panel: error text and button hidden, spinner gif and
     * message shown. isLoading stays true until one of the hide methods runs.
     */
    private void showPlayerLoading(String message) {
        isLoading = true;
        binding.tvPlayerError.setVisibility(View.GONE);
        binding.tvPlayerError2Refresh.setVisibility(View.GONE);
        binding.clErrorPanel.setVisibility(View.VISIBLE);
        binding.clErrorPanel.requestFocus();
        ABGlideUtil.loadGif(binding.ivPlayerErrorLoading, R.drawable.loading_circle_black);
        binding.tvPlayerErrorLoading.setText(message);
        binding.tvPlayerErrorLoading.setVisibility(View.VISIBLE);
        binding.ivPlayerErrorLoading.setVisibility(View.VISIBLE);
    }

    private void hidePlayerLoading() {
        isLoading = false;
        if (binding.clErrorPanel != null) {
            binding.clErrorPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Used by empty states: ends loading, keeps the no-video area visible and clears the gif.
     */
    private void hidePlayerLoadingOnNoData() {
        isLoading = false;
        binding.clErrorPanel.setVisibility(View.GONE);
        binding.llNoVideo.setVisibility(View.VISIBLE);
        ABGlideUtil.loadGif(binding.ivPlayerErrorLoading, null);
    }

    /**
     * Each call replaces the button's click listener, so the last error shown decides what the
     * button does.
     */
    private void showPlayerError(String message, String buttonText, View.OnClickListener buttonListener) {
        binding.ivPlayerErrorLoading.setVisibility(View.GONE);
        binding.tvPlayerErrorLoading.setVisibility(View.GONE);
        binding.tvPlayerError.setVisibility(View.VISIBLE);
        binding.tvPlayerError2Refresh.setVisibility(View.VISIBLE);
        binding.tvPlayerError.setText(message);
        binding.tvPlayerError2Refresh.setText(buttonText);
        binding.tvPlayerError2Refresh.setOnClickListener(buttonListener);
        binding.clErrorPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Used for the closed-session event: resumes when the controller reports status 2, otherwise
     * moves to the file before the current index through autoPlayNextVideo.
     */
    private class ConnectClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (mPlayerController.getConnectStatus() == 2) {
                mPlayerController.recordReStart();
            } else {
                autoPlayNextVideo();
            }
        }
    }

    /**
     * Builds the month's day cells and checks the one equal to time. Cells are generated stepping
     * back from the last day and then reversed, so a match at generation index i1 becomes size -
     * i1 - 1; with 31 cells and a match at 19 the checked cell is 11. Without a match
     * checkPosition stays 0 and becomes the last cell. Label, adapter, scroll and arrows are
     * updated before initTimeToPlay loads that day.
     */
    private void initDateList(String currentTime, String time) {
        //这里注意月和日的格式
        final Date lastDay = ABTimeUtil.getLastDay(Integer.parseInt(ABTimeUtil.string2String(currentTime, "yyyy.MM", "yyyy")),
                Integer.parseInt(ABTimeUtil.string2String(currentTime, "yyyy.MM", "MM")));

        //获取当前月天数列表
        final int[] ymd = ABTimeUtil.getYMD(lastDay);
        int checkPosition = 0;
        if (mLongVideoTimeBeans != null)
            mLongVideoTimeBeans.clear();
        for (int i1 = 0; i1 < ymd[2]; i1++) {
            LongVideoTimeBean longVideoTimeBean = new LongVideoTimeBean();
            longVideoTimeBean.setDay(ABTimeUtil.getOldDate(lastDay, -i1));
            if (mapSDDate.get(longVideoTimeBean.getDay()) != null) {
                longVideoTimeBean.setCount(mapSDDate.get(longVideoTimeBean.getDay()));
            }
            ABLogUtil.LOGI("MonthChange", "" + ABTimeUtil.getOldDate(lastDay, -i1), false);
            if (time.equals(ABTimeUtil.getOldDate(lastDay, -i1))) {
                checkPosition = i1;
            }
            mLongVideoTimeBeans.add(longVideoTimeBean);
        }
        Collections.reverse(mLongVideoTimeBeans);
        ABLogUtil.LOGI("MonthChange", "checkPosition=" + checkPosition + "size=" + mLongVideoTimeBeans.size(), false);
        // the list was reversed, so mirror the index
        checkPosition = mLongVideoTimeBeans.size() - checkPosition - 1;
        if (checkPosition < 0) checkPosition = 0;

        String string = ABTimeUtil.string2Partten(mLongVideoTimeBeans.get(mLongVideoTimeBeans.size() - 1).getDay(), "yyyy-MM-dd", "yyyy.MM");
        binding.tvCurrentTime.setText(string);
        longVideoTimeAdapter.setCheckPosition(checkPosition);
        longVideoTimeAdapter.setNewData(mLongVideoTimeBeans);
        binding.recyclerview.scrollToPosition(checkPosition);
        final String s1 = string.split("\\.")[0];
        final String s2 = string.split("\\.")[1];
        changeMonthView(s1, s2);
        ABLogUtil.LOGI("MonthChange", "" + ymd[2], false);

        initTimeToPlay(checkPosition);
    }

    /**
     * Used when the system recreates the fragment; the device bean then comes from saved state in
     * initData.
     */
    public SDCardPlayFragment() {

    }

    /**
     * Normal entry point carrying the device whose card is played.
     */
    public SDCardPlayFragment(DeviceBean deviceBean) {
        mDeviceBean = deviceBean;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key initData reads back.
        outState.putSerializable("DeviceBean", mDeviceBean);
    }

    /**
     * Loads a day chosen during calendar setup, the same way as selectDayToPlay except that the
     * timeline bounds and position stay as initView set them. Cells with count 0 switch to the
     * no-video state and stop; otherwise the event list is cleared and page 0 requested, but only
     * while the controller reports status 2.
     */
    private void initTimeToPlay(int position) {
        showPlayerLoading(getString(R.string.loading_sd));
        if (mPlayerController != null) {
            // A running recording is paused before another day loads.
            boolean recordPlay = mPlayerController.IsRecordPlay();
            if (recordPlay) mPlayerController.recordPause();
            ABLogUtil.LOGI(TAG, "startPlayisRecordPlay=" + recordPlay + "getConnectStatus=" + mPlayerController.getConnectStatus(), false);
        }
        recyclerViewCheckPosition = position;
        longVideoTimeAdapter.setCheckPosition(position);
        longVideoTimeAdapter.notifyDataSetChanged();
        String nextTimeMiao = ABTimeUtil.string2Partten(mLongVideoTimeBeans.get(position).getDay(), "yyyy-MM-dd", "yyyy.MM");
        currentCheckTime = mLongVideoTimeBeans.get(position).getDay();
        binding.tvCurrentTime.setText(nextTimeMiao);
        final String s1 = nextTimeMiao.split("\\.")[0];
        final String s2 = nextTimeMiao.split("\\.")[1];
        changeMonthView(s1, s2);
        String r = mLongVideoTimeBeans.get(position).getDay();
        mYearSD = ABTimeUtil.string2String(r, "yyyy-MM-dd", "yyyy");
        mMonthSD = ABTimeUtil.string2String(r, "yyyy-MM-dd", "MM");
        mDaySD = ABTimeUtil.string2String(r, "yyyy-MM-dd", "dd");
        mPage = 0;
        //当前日历没有数据
        if (mLongVideoTimeBeans.get(position).getCount() == 0) {
            videoFinishStateChange(0);
            return;
        } else {
            videoFinishStateChange(2);
        }
        if (mPlayerController.getConnectStatus() == 2) {
            if (mEventVideoList == null) {
                mEventVideoList = new ArrayList<>();
            }
            mEventVideoList.clear();
            loadFileByDay(mYearSD, mMonthSD, mDaySD, "0000", "2359", mPage, limit, -1);
        } else {
            ABLogUtil.LOGI(TAG, "onItemChildClickgetConnectStatus=断开连接", false);
        }
    }

    private void selectDayToPlay(int position) {
        showPlayerLoading(getString(R.string.loading_sd));
        if (mPlayerController != null) {
            boolean recordPlay = mPlayerController.IsRecordPlay();
            if (recordPlay) mPlayerController.recordPause();
            ABLogUtil.LOGI(TAG, "startPlayisRecordPlay=" + recordPlay + "getConnectStatus=" + mPlayerController.getConnectStatus(), false);
        }
        recyclerViewCheckPosition = position;
        longVideoTimeAdapter.setCheckPosition(position);
        longVideoTimeAdapter.notifyDataSetChanged();
        String nextTimeMiao = ABTimeUtil.string2Partten(mLongVideoTimeBeans.get(position).getDay(), "yyyy-MM-dd", "yyyy.MM");
        currentCheckTime = mLongVideoTimeBeans.get(position).getDay();
        binding.tvCurrentTime.setText(nextTimeMiao);
        final String s1 = nextTimeMiao.split("\\.")[0];
        final String s2 = nextTimeMiao.split("\\.")[1];
        changeMonthView(s1, s2);
        // The last cell ends at the current time and other cells at 24:00:00 of their day; both
        // bounds become epoch-millisecond strings in endDate and startDate, and the timeline gets
        // one hour of margin each side before jumping to the day's start.
        if (position == longVideoTimeAdapter.getData().size() - 1) {
            endDate = "" + ABTimeUtil.string2LongTime(ABTimeUtil.obtainCurrentItemTime(), "yyyy-MM-dd HH:mm:ss");
        } else {
            endDate = "" + ABTimeUtil.string2LongTime(longVideoTimeAdapter.getData().get(position).getDay() + " 24:00:00", "yyyy-MM-dd HH:mm:ss");
        }
        startDate = "" + ABTimeUtil.string2LongTime(longVideoTimeAdapter.getData().get(position).getDay() + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
        ABLogUtil.LOGI("longVideoTimeAdapter", "longVideoTimeAdapter+time=" + endDate + "longStartTime=" + startDate, false);
        binding.abPlayTime.setCurrentMax(Long.parseLong(endDate) + (1000 * 60 * 60));
        binding.abPlayTime.setCurrentMin(Long.parseLong(startDate) - (1000 * 60 * 60));
        binding.abPlayTime.moveToDate(Long.parseLong(startDate), false);
        ABLogUtil.LOGI(TAG, "onItemChildClickgetDay=" + mLongVideoTimeBeans.get(position).getDay(), false);
        String r = mLongVideoTimeBeans.get(position).getDay();
        mYearSD = ABTimeUtil.string2String(r, "yyyy-MM-dd", "yyyy");
        mMonthSD = ABTimeUtil.string2String(r, "yyyy-MM-dd", "MM");
        mDaySD = ABTimeUtil.string2String(r, "yyyy-MM-dd", "dd");
        mPage = 0;
        //当前日历没有数据
        if (mLongVideoTimeBeans.get(position).getCount() == 0) {
            videoFinishStateChange(0);
            return;
        } else {
            videoFinishStateChange(2);
        }
        if (mPlayerController.getConnectStatus() == 2) {
            if (mEventVideoList == null) {
                mEventVideoList = new ArrayList<>();
            }
            mEventVideoList.clear();
            loadFileByDay(mYearSD, mMonthSD, mDaySD, "0000", "2359", mPage, limit, -1);
        } else {
            ABLogUtil.LOGI(TAG, "onItemChildClickgetConnectStatus=断开连接", false);
        }
    }

    private void showDialogLoading() {
        // Created once on first use and reused for later shows.
        if (mABLoadingDialog == null)
            mABLoadingDialog = new ABLoadingDialog(true);
        mABLoadingDialog.show(getChildFragmentManager(), TAG);
    }

    private void dismissDialogLoading() {
        // Dismisses only while the dialog is added to the fragment manager.
        if (mABLoadingDialog != null && mABLoadingDialog.isAdded()) {
            mABLoadingDialog.dismiss();
        }
    }

    /**
     * Expands the bottom sheet when more than heightOffset pixels lie between the top of the zoom
     * control and the screen bottom; a screen height of 2000 with the control at 1400 leaves 600,
     * which expands it whenever heightOffset is below 600.
     */
    private void getClSlidePanelHeight() {
        if (binding != null) {
            final int[] location = new int[2];
            binding.scaleProgress.getLocationOnScreen(location);
            final int height = binding.scaleProgress.getHeight();
            int measuredHeight = binding.scaleProgress.getMeasuredHeight();
            ABLogUtil.LOGI("getClSlidePanelHeight", "clSlidePanel  =" + location[1] + "getMeasuredHeight="
                    + measuredHeight + "getHeight=" + height + "screenheight" + mScreenHeight + "heightOffset" + heightOffset, false);
            if ((mScreenHeight - location[1]) > heightOffset) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                });
            }
        }
    }

    /**
     * Creates a controller the same way as initSDPlay when none exists and sends a wake-up on the
     * io scheduler; the result and any error are only logged.
     */
    private void wakeUpDevice() {
        if (mPlayerController == null) {
            DeviceBean deviceBean = ABDeviceWrapper.getInstance().obtainDeviceByDeviceCsDid(mDid);
            String pwdStr;
            if (deviceBean != null) {
                pwdStr = (deviceBean != null && deviceBean.getDevice() != null
                        && deviceBean.getDevice().getDeviceMetadata() != null) ? deviceBean.getDevice().getDeviceMetadata().getInitStr() : "";
            } else {
                pwdStr = "";
            }
            ABLogUtil.LOGI(TAG, " ABPlayer.getABPlayerController $did is null , create new ", false);
            mPlayerController = new ABPlayerController(0, mDid, ABUserWrapper.getInstance().getUserId(), pwdStr);
        }
        mPlayerController.wakeUp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Integer integer) {
                        ABLogUtil.LOGI(TAG, "wakeUp typeonNext" + integer, false);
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
     * Ignores the emitted value; used after the delayed disconnect in the event listener so the
     * generic panel follows once the link is down.
     */
    private class NetworkErrorConsumer implements Consumer<Integer> {
        @Override
        public void accept(Integer integer) throws Exception {
            networkError();
        }
    }
}
