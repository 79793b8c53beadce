/*
 * Plays a camera's cloud recordings for one selected day. initData reads the device's plan config
 * to build a strip of selectable days. It then asks the view model for per-day counts and asks
 * LongVideoDataWrapper for event clips and continuous clips in a time range, and feeds both lists
 * to the abPlayTime timeline, whose listener is a CloudPlayListener built on this fragment. The
 * player reports string states to onStateChange, which maps them to the integer mState; snapshot,
 * download, speed and delete check that value. changeViewForLastOrNext keeps the previous/next
 * event indices and the arrow buttons in step with the play time. Lifecycle and visibility
 * callbacks pause or release the player unless the delete screen is open.
 */
package com.ixretro.abegal.main.ui.long_video.fragment;

import android.Manifest;
import com.rxjava.rxlife.RxLife;
import com.blankj.utilcode.util.ThreadUtils;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixretro.abegal.cloudstorage.OSSWapper;
import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainLongVideoCloudFragmentBinding;
import com.ixretro.abegal.main.ui.long_video.adapter.LongVideoTimeAdapter;
import com.ixretro.abegal.main.ui.long_video.viewmodel.LongVideoViewModel;
import com.ixretro.abegal.main.ui.long_video.wrapper.LongVideoDataInterface;
import com.ixretro.abegal.main.ui.long_video.wrapper.LongVideoDataWrapper;
import com.ixretro.abegal.main.util.CommonUtils;
import com.ixretro.abegal.main.widget.long_video.ScaleChangeInterface;
import com.ixretro.abegal.utils.ABFileUtil;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABNetworkUtil;
import com.ixretro.abegal.utils.ABTimeUtil;
import com.ixretro.common.core.LibBindingFragment;
import com.ixretro.core.widget.dialog.ABFenceDialog;
import com.ixretro.core.widget.listener.DialogActionListener;
import com.ixretro.core.widget.toast.CustomToast;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.long_video.LongVideoItemBean;
import com.ixretro.database.long_video.LongVideoTimeBean;
import com.ixretro.database.wrapper.ABUserWrapper;
import com.ixretro.localplayer.Tvd;
import com.ixretro.localplayer.videointerface.VideoProgressChangeInterface;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every button in the layout and as the Tvd state callback, so one
 * object receives both user taps and player state strings.
 */
public class CloudPlayFragment extends LibBindingFragment<MainLongVideoCloudFragmentBinding, LongVideoViewModel>
        implements View.OnClickListener, Tvd.OnStateCallback {
    private static final String TAG = CloudPlayFragment.class.getName();

    /**
     * Set by a constructor, or restored in initData from the saved-state key "DeviceBean".
     * initFragmentData dereferences it straight away, so it must be non-null by then or initData
     * throws.
     */
    private DeviceBean mDeviceBean;
    private RxPermissions mRxPermissions;
    /**
     * Used only to hide the snapshot preview after a delay; onDestroy removes all of its pending
     * callbacks.
     */
    private Handler mHandler = new Handler();

    /**
     * Each of these holds the last dash-separated piece of its plan string from the device config,
     * or stays "" when the key is absent.
     */
    private String cloudDate = "";
    private String longDate = "";
    /**
     * The number of days that can be browsed, kept as a String and parsed with Integer.parseInt in
     * initFragmentData and in the day observer. It stays "0" when neither plan is present; the day
     * strip then stays empty and startDate uses today's date.
     */
    private String dateOffset = "0";
    private String dateOffsetSD = "0";
    /**
     * Maps a day string such as the "yyyy-MM-dd" value of getDay() to its clip count; it is filled
     * from the view model's date list and then read while the full day range is built.
     */
    private Map<String, Integer> mapDate;
    private Map<String, Integer> mapSDDate;
    private String mDeviceName = "";
    /**
     * Both start as "yyyy-MM-dd HH:mm:ss" text in initFragmentData. A day tap replaces them with
     * epoch-millisecond strings, so getData, which parses them as formatted text, only fits the
     * state before any day tap.
     */
    private String endDate;
    private String startDate;
    /**
     * URL of the last event clip started by the previous/next buttons; osDowload downloads exactly
     * this URL and returns early while it is empty.
     */
    String videoUrl = "";
    private String mDid = "";
    private String deviceToken;
    /**
     * Day entries for the strip, oldest first after the reversal in the day observer, so an
     * adapter position is also an index into this list.
     */
    private List<LongVideoTimeBean> mLongVideoTimeBeans;
    private LinearLayoutManager linearLayoutManager;
    private LongVideoTimeAdapter longVideoTimeAdapter;
    /**
     * Both lists are replaced wholesale by the wrapper's success callback. The delete observers
     * remove the playing entry by index, and the timeline is then refreshed from them.
     */
    List<LongVideoItemBean> mLongVideoList;
    List<LongVideoItemBean> mEventVideoList;


    /**
     * Index in mEventVideoList of the event clip being played, or -1 before any; onStateChange and
     * onActivityResult read it when currentPlayType is 0.
     */
    int currentEventPosition = -1;
    private int lastPlayEventPosition = -1;
    int mLastEventVideoPosition = -1;//上一个事件视频，在事件视频中的索引值
    int mNextEventVideoPosition = -1;//下一个事件视频，在事件视频中的索引值
    /**
     * Index in mLongVideoList of the continuous clip being played, -1 before any; read when
     * currentPlayType is 1.
     */
    int currentLongVideoPosition = -1;
    /**
     * 0 while an event clip plays, 1 while a continuous clip plays, -1 before either; it chooses
     * the list, the delete call and the auto-advance index.
     */
    int currentPlayType = -1;
    private LongVideoDataWrapper longVideoDataWrapper;

    private boolean isDelete = false;

    /**
     * The "yyyy-MM-dd" day currently selected. The success callback drops any reply whose first
     * item falls on another day, so a late reply for a day tapped earlier cannot overwrite the
     * lists.
     */
    private String currentCheckTime = "";


    //position
    private int positionForLastEvent = -1;
    /**
     * Indices and time bounds worked out by changeViewForLastOrNext. That method treats index+1 as
     * the earlier event clip (the previous-button target) and index-1 as the later one (the
     * next-button target).
     */
    private int positionForNextEvent = -1;
    private int positionForCurrentEvent = -1;
    private long positionForNextEventStartTime = 0;

    private long positionForNextEventEndTime = 0;
    /**
     * Start and end, in epoch milliseconds, of the event clip at positionForCurrentEvent; the
     * progress listener and both arrow handlers compare the current time against them.
     */
    long positionForCurrentEventStartTime = 0;
    long positionForCurrentEventEndTime = 0;
    /**
     * Holds the last state passed to changeViewForState (0 to 3). changeViewForLastOrNext compares
     * against it so the buttons are only touched when the state actually changes.
     */
    private int mStateForLOrN = 0;//记录前一个视频是否存在
    /**
     * Set only by onStateChange: -1 before any callback, then 0 normal, 1 preparing, 2 changing
     * URL, 3 prepared, 4 playing, 5 paused, 6 completed, 7 error.
     */
    int mState = -1; //记录视频状态

    /**
     * Display density handed to the day adapter, both on first setup and when
     * onConfigurationChanged rebuilds the adapter.
     */
    private int mDensityDpi = 1;
    private int mScreenHeight = 0;
    /**
     * 180 dp converted to pixels for this device, computed once in initData.
     */
    int heightOffset = 0;
    /**
     * Flips on every configuration change; onConfigurationChanged rebuilds the day strip only when
     * it is true at entry.
     */
    private boolean isToScreenFull;

    /**
     * Mute toggle state. mRingerVolume keeps the music-stream volume read just before muting, so
     * unmuting can restore that value.
     */
    private boolean mIsCloudMute = false;
    private int mRingerVolume = 0;
    private AudioManager mAudioManager;

    /**
     * Playback rate, either 1 or 2. It is applied at once when a clip is prepared, playing or
     * paused, and again on every onPrepared, so a newly loaded clip keeps the chosen rate.
     */
    private float videoSpeed = 1;
    /**
     * The ad click also checks for -1 separately: -1 opens the purchase flow with type 1, and any
     * other value except 1 opens it with type 2.
     */
    private int mCloudValue; //用于获取是否开通云服务 1表示开通 0表示未开通
    /**
     * Index of the selected day in the strip; the restart button reads that day's midnight from
     * it.
     */
    private int recyclerViewCheckPosition = 0;
    /**
     * Set by a day tap and cleared by the next success callback, which then passes the day start
     * to setCalstuff so the timeline is placed at that day.
     */
    private boolean isChangePosition = false;
    private BottomSheetBehavior mSheetBehavior;
    /**
     * Makes the progress listener react only once on entering the current event clip's range. The
     * arrow handlers set it to true because they recompute the state themselves; leaving the range
     * clears it.
     */
    boolean hasSolveInTime = false;
    /**
     * The id picked in onActivityResult and held until the user confirms the delete dialog.
     */
    private String deleteId = "";
    /**
     * True between showPlayerLoading and either hide method; the previous/next buttons ignore taps
     * while it is set.
     */
    private boolean isLoading = false;
    /**
     * Becomes true at the end of initData; setUserVisibleHint and onResume leave the player alone
     * until then, because binding and listeners do not exist earlier.
     */
    private boolean isCreate;

    /**
     * Used when the system recreates the fragment; the device and plan value then come from the
     * saved state in initData.
     */
    public CloudPlayFragment() {
    }

    public CloudPlayFragment(DeviceBean deviceBean) {

        mDeviceBean = deviceBean;
    }

    /**
     * cloudValue is the subscription flag described on mCloudValue; the one-argument constructor
     * leaves it at 0.
     */
    public CloudPlayFragment(DeviceBean deviceBean, int cloudValue) {

        mDeviceBean = deviceBean;
        mCloudValue = cloudValue;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return R.layout.main_long_video_cloud_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * The order matters. The device is restored before initFragmentData reads it, the wrapper is
     * built before initLiveData installs its callback, and getData runs last so every observer is
     * in place before replies arrive. mAudioManager is only needed by the mute click.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Restores the device only when no constructor argument was given; the keys match
        // onSaveInstanceState, and the plan value falls back to its current value if the key is
        // missing.
        if (mDeviceBean == null && savedInstanceState != null) {
            mDeviceBean = (DeviceBean) savedInstanceState.getSerializable("DeviceBean");
            mCloudValue = savedInstanceState.getInt("CloudValue", mCloudValue);
        }
        mDensityDpi = getResources().getDisplayMetrics().densityDpi;
        mScreenHeight = ScreenUtils.getAppScreenHeight();
        heightOffset = CommonUtils.dip2px(getContext(), 180);
        ABLogUtil.LOGI("onStateChange", "onCreate=", false);
        // Starts the zoom control at level 2; the scale listener below only acts on levels 1 to 4.
        binding.scaleProgress.initType(2);
        longVideoDataWrapper = new LongVideoDataWrapper(viewModel, this);
        initFragmentData();
        initView();
        initSlidePanel();
        initListener();
        initLiveData();
        getData();
        isCreate=true;
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);


    }

    /**
     * Reads the device token, name and id, then parses the device's JSON config to get the
     * browsable day count and the initial time range. A JSONException is only printed, and
     * dateOffset then keeps whatever was set before the failure.
     */
    private void initFragmentData() {
        mapDate = new HashMap<>();
        mapSDDate = new HashMap<>();
        mLongVideoList = new ArrayList<>();
        mEventVideoList = new ArrayList<>();
        mLongVideoTimeBeans = new ArrayList<>();
        deviceToken = mDeviceBean.getDevice().getDeveiceInfotoken();
        mDeviceName = mDeviceBean.getMetadata().getDeviceName();
        String deveiceInfoconf = mDeviceBean.getDevice().getDeviceMetadata().getDev_conf();
        mDid = mDeviceBean.getDevice().getDeviceMetadata().getCs_did();
        ABLogUtil.LOGI(TAG, "getDeveiceInfotokenconf=" + deveiceInfoconf + "mCloudValue=" + mCloudValue + "did=" + mDid, false);
        try {
            JSONObject jsonObject = new JSONObject(deveiceInfoconf);
            if (jsonObject.has("cloud_plan")) {
                cloudDate = jsonObject.getString("cloud_plan");
                // Keeps the piece after the last dash. For example "x-30" gives "30", and a value
                // without a dash stays whole. An empty string splits into one empty piece, and the
                // isEmpty check then leaves it "".
                String[] arrMonth = cloudDate.split("-");
                if (arrMonth.length > 0) {
                    if (!cloudDate.isEmpty()) {
                        cloudDate = arrMonth[arrMonth.length - 1];
                    }
                }
            }
            if (jsonObject.has("long_plan")) {
                longDate = jsonObject.getString("long_plan");
                String[] arrMonth = longDate.split("-");
                if (arrMonth.length > 0) {
                    if (!longDate.isEmpty()) {
                        longDate = arrMonth[arrMonth.length - 1];
                    }
                }
            }
            // The longer of the two plans wins. With longDate "7" and cloudDate "30", dateOffset
            // becomes "30". When only one is set it is used as is, and both pieces must be decimal
            // integers to parse here.
            if (!longDate.isEmpty() && !cloudDate.isEmpty()) {
                if (Integer.parseInt(longDate) > Integer.parseInt(cloudDate)) {
                    dateOffset = longDate;
                } else {
                    dateOffset = cloudDate;
                }
            } else if (!longDate.isEmpty()) {
                dateOffset = longDate;
            } else if (!cloudDate.isEmpty()) {
                dateOffset = cloudDate;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // endDate is the current time as formatted text. startDate goes back dateOffset days at
        // the same clock time, so with "30" it is getOldDate(-30) followed by the current
        // HH:mm:ss.
        endDate = ABTimeUtil.obtainCurrentItemTime();
        startDate = ABTimeUtil.getOldDate(-Integer.parseInt(dateOffset)) + " " + ABTimeUtil.string2Partten(endDate, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
        ABLogUtil.LOGI("TAG", "getDeveiceInfotokenendDate=" + endDate + "startDate=" + startDate, false);

    }

    /**
     * Shows the purchase banner only for unsubscribed devices and sets up the horizontal day strip
     * with an empty adapter; the day observer fills it later.
     */
    private void initView() {
        if (mCloudValue == 0) {//未订购设备
            binding.ivCloudAd.setVisibility(View.VISIBLE);
            // The banner's selected state follows whether the localized no_video text contains
            // that character, so the image variant follows the active string resources.
            if (getResources().getString(R.string.no_video).contains("暂")) {
                binding.ivCloudAd.setSelected(false);
            } else {
                binding.ivCloudAd.setSelected(true);
            }
        } else {
            binding.ivCloudAd.setVisibility(View.GONE);
        }
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        longVideoTimeAdapter = new LongVideoTimeAdapter(new ArrayList<>());
        longVideoTimeAdapter.setDensityDpi(mDensityDpi);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        binding.recyclerview.setAdapter(longVideoTimeAdapter);

        // post defers the call until the player view has been attached and laid out, when hiding
        // its start control can take effect.
        binding.tsPlayerCameraCloud.post(new Runnable() {
            @Override
            public void run() {
                binding.tsPlayerCameraCloud.hideStart(true);
            }
        });


    }

    /**
     * Attaches bottom-sheet behaviour to the sliding panel with a 100 dp peek height; both
     * callbacks are left empty.
     */
    private void initSlidePanel() {
        mSheetBehavior = BottomSheetBehavior.from(binding.clSlide);
        final int peekHeight = CommonUtils.dip2px(getContext(), 100);

        mSheetBehavior.setPeekHeight(peekHeight);
        mSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

        });
    }

    private void initListener() {
        // A day tap stops current playback, marks the new day, and sets the time range and
        // timeline bounds. It then requests that day's clips, and the success callback places them
        // once isChangePosition is seen.
        longVideoTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_long_video_bg) {
                    showPlayerLoading(getString(R.string.loading));

                    if (binding.tsPlayerCameraCloud != null) {
                        // startButtonClick is the same toggle the play button uses, so calling it
                        // while playing (mState 4) pauses before every player is released.
                        if (mState == 4) {
                            binding.tsPlayerCameraCloud.startButtonClick();
                        }
                        Tvd.releaseAllVideos();
                    }
                    recyclerViewCheckPosition = position;
                    longVideoTimeAdapter.setCheckPosition(position);
                    longVideoTimeAdapter.notifyDataSetChanged();
                    // Installs the progress listener and this fragment as state callback again,
                    // since resetPlayer may have cleared the callback.
                    initPlayerListener();
                    String mMonth = ABTimeUtil.string2Partten(mLongVideoTimeBeans.get(position).getDay(), "yyyy-MM-dd", "yyyy.MM");
                    binding.tvCurrentTime.setText(mMonth);
                    currentCheckTime = mLongVideoTimeBeans.get(position).getDay();
                    // The last strip entry is today, so its range ends now; any earlier day ends
                    // at that day's "24:00:00".
                    if (position == longVideoTimeAdapter.getData().size() - 1) {
                        endDate = "" + ABTimeUtil.string2LongTime(ABTimeUtil.obtainCurrentItemTime(), "yyyy-MM-dd HH:mm:ss");
                    } else {
                        endDate = "" + ABTimeUtil.string2LongTime(longVideoTimeAdapter.getData().get(position).getDay() + " 24:00:00", "yyyy-MM-dd HH:mm:ss");
                    }
                    startDate = "" + ABTimeUtil.string2LongTime(longVideoTimeAdapter.getData().get(position).getDay() + " 00:00:00", "yyyy-MM-dd HH:mm:ss");

                    ABLogUtil.LOGI("longVideoTimeAdapter", "longVideoTimeAdapter+time=" + endDate + "longStartTime=" + startDate, false);
                    // The timeline bounds are padded by one hour (3,600,000 ms) on each side; for
                    // a day from 00:00 to now the visible range is 23:00 of the previous day to
                    // now plus one hour.
                    binding.abPlayTime.setCurrentMax(Long.parseLong(endDate) + 3600000);
                    binding.abPlayTime.setCurrentMin(Long.parseLong(startDate) - 3600000);
                    String start = ABTimeUtil.getDateToString(Long.parseLong(startDate), "yyyy-MM-dd HH:mm:ss");
                    String end = ABTimeUtil.getDateToString(Long.parseLong(endDate), "yyyy-MM-dd HH:mm:ss");

                    // The wrapper takes formatted text, so the millisecond strings just stored in
                    // the fields are converted back before the request.
                    longVideoDataWrapper.getNewData(deviceToken, start, end);
                    binding.abPlayTime.moveToDate(Long.parseLong(startDate), false);

                    isChangePosition = true;
                }
            }
        });
        initPlayerListener();
        binding.abPlayTime.setVideoPlayListener(new CloudPlayListener(this));
        // plus and subtract receive the current level and step it by one. Only results 1 to 4 are
        // applied, so plus at 4 (giving 5) or subtract at 1 (giving 0) does nothing. typeChange
        // passes an already chosen level straight to the timeline.
        binding.scaleProgress.setTypeChangeListener(new ScaleChangeInterface() {
            @Override
            public void plus(int type) {
                ABLogUtil.LOGI("isClick", "isClick=plus" + type, false);
                type = type + 1;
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
            public void subtract(int type) {

                type = type - 1;
                ABLogUtil.LOGI("isClick", "isClick=subtract" + type, false);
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
                ABLogUtil.LOGI("typeChange", "typeChange=" + type, false);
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


        // The mute icon sits inside the player view, so it is looked up there instead of through
        // the binding.
        binding.tsPlayerCameraCloud.findViewById(R.id.iv_camera_cloud_mute).setOnClickListener(this);
        binding.ivPlayLongVideo.setOnClickListener(this);
        binding.ivLastVideo.setOnClickListener(this);
        binding.ivNextVideo.setOnClickListener(this);
        binding.ivMultiple.setOnClickListener(this);
        binding.ivPullScreen.setOnClickListener(this);
        binding.ivDownload.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.tvRestart.setOnClickListener(this);
        binding.deleteVideoCancel.setOnClickListener(this);
        binding.deleteVideoConfirm.setOnClickListener(this);
        binding.ivCloudAd.setOnClickListener(this);
    }

    /**
     * Registers the result handlers. Deleting an event clip or a continuous clip trims the local
     * list, the wrapper's callback replaces both clip lists, and the day-count list builds the day
     * strip.
     */
    private void initLiveData() {
        viewModel.getDeleteVideo().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                ABLogUtil.LOGI("DeleteVideo", "DeleteVideo=" + result, false);
                // Only the exact text "Success" counts. The playing event clip is removed by index
                // only when an event clip is playing and the index is in range. The timeline is
                // refreshed with both lists either way.
                if (result.equals("Success")) {
                    if (currentPlayType == 0) {//播放的事件视频
                        if (currentEventPosition >= 0 && currentEventPosition <= mEventVideoList.size() - 1) {
                            mEventVideoList.remove(currentEventPosition);
                        }
                    }
                    binding.abPlayTime.afterDeleteDataStuff(mEventVideoList, mLongVideoList);

                }
            }
        });
        viewModel.getDeleteLongVideo().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                ABLogUtil.LOGI("DeleteVideo", "DeleteVideo=" + result, false);
                if (result.equals("Success")) {
                    // Same as the event case, but for the continuous list and
                    // currentLongVideoPosition.
                    if (currentPlayType == 1) {//播放的连续视频
                        if (currentLongVideoPosition >= 0 && currentLongVideoPosition <= mLongVideoList.size() - 1) {
                            mLongVideoList.remove(currentLongVideoPosition);
                        }
                    }
                    binding.abPlayTime.afterDeleteDataStuff(mEventVideoList, mLongVideoList);

                }
            }
        });
        longVideoDataWrapper.setDataCallBackListener(new LongVideoDataInterface() {
            @Override
            public void success(List<LongVideoItemBean> longVideoList, List<LongVideoItemBean> eventVideoList) {
                ABLogUtil.LOGI("SyncNetNum", "SyncNetNumsuccesslongVideoList.size=" + longVideoList.size() + "eventVideoList=" + eventVideoList.size(), false);
                // A reply arriving while the activity is finishing is ignored, so views are not
                // touched during teardown.
                if (getActivity().isFinishing()) {
                    return;
                }
                String timeYMD = "";
                // The reply's day comes from the first item, and the event list overrides the
                // continuous list when both have items. If both are empty, timeYMD stays "" and
                // the reply is always applied, which lets the empty state below show.
                if (longVideoList.size() > 0) {
                    timeYMD = ABTimeUtil.millis2String(longVideoList.get(0).getCreateDate(), "yyyy-MM-dd");
                }
                if (eventVideoList.size() > 0) {
                    timeYMD = ABTimeUtil.millis2String(eventVideoList.get(0).getCreateDate(), "yyyy-MM-dd");
                }
                ABLogUtil.LOGI("longVideoDataWrapper", "success=timeYMD=" + timeYMD + "currentCheckTime=" + currentCheckTime, false);
                if (!timeYMD.equals("") && !timeYMD.equals(currentCheckTime)) {
                    return;
                }
                mLongVideoList = longVideoList;
                mEventVideoList = eventVideoList;
                // After a day tap the timeline is also given that day's start in milliseconds.
                // Otherwise the lists are placed without moving the timeline.
                if (isChangePosition) {
                    isChangePosition = false;
                    binding.abPlayTime.setCalstuff(eventVideoList, longVideoList, Long.parseLong(startDate));
                } else {
                    binding.abPlayTime.setCalstuff(eventVideoList, longVideoList);
                }
                // With no clips of either kind on an unsubscribed device the purchase banner is
                // shown again; runOnUiThread keeps this safe if the callback arrives off the main
                // thread.
                if (mLongVideoList != null && mLongVideoList.size() == 0 && mEventVideoList != null && mEventVideoList.size() == 0) {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mCloudValue == 0) {//未订购设备
                                binding.ivCloudAd.setVisibility(View.VISIBLE);

                            }
                        }
                    });
                }
            }

            @Override
            public void fail() {
                ABLogUtil.LOGI("SyncNetNum", "SyncNetNumfail", false);
            }
        });
        // Builds one entry per browsable day from today backwards, with counts filled in from the
        // server list where available. The list is then reversed so today is last and selected.
        // With dateOffset "3", the loop gives today, -1 and -2, the reversal gives -2, -1 and
        // today, and position 2 is selected.
        viewModel.getDateMutableLiveData().observe(this, new Observer<List<LongVideoTimeBean>>() {
            @Override
            public void onChanged(List<LongVideoTimeBean> longVideoTimeBeans) {

                for (int i = 0; i < longVideoTimeBeans.size(); i++) {
                    mapDate.put(longVideoTimeBeans.get(i).getDay(), longVideoTimeBeans.get(i).getCount());
                }

                for (int i = 0; i < Integer.parseInt(dateOffset); i++) {
                    LongVideoTimeBean longVideoTimeBean = new LongVideoTimeBean();
                    longVideoTimeBean.setDay(ABTimeUtil.getOldDate(-i));
                    // Days missing from the server reply keep the bean's default count.
                    if (mapDate.get(longVideoTimeBean.getDay()) != null) {
                        longVideoTimeBean.setCount(mapDate.get(longVideoTimeBean.getDay()));
                    }
                    mLongVideoTimeBeans.add(longVideoTimeBean);
                }

                Collections.reverse(mLongVideoTimeBeans);
                if (mLongVideoTimeBeans.size() > 0) {
                    String mMonth = ABTimeUtil.string2Partten(mLongVideoTimeBeans.get(mLongVideoTimeBeans.size() - 1).getDay(), "yyyy-MM-dd", "yyyy.MM");
                    currentCheckTime = mLongVideoTimeBeans.get(mLongVideoTimeBeans.size() - 1).getDay();
                    binding.tvCurrentTime.setText(mMonth);
                    longVideoTimeAdapter.setCheckPosition(mLongVideoTimeBeans.size() - 1);
                    longVideoTimeAdapter.setNewData(mLongVideoTimeBeans);
                    binding.recyclerview.scrollToPosition(mLongVideoTimeBeans.size() - 1);
                }

            }
        });

    }

    /**
     * Reached from the confirm button. isDelete is cleared so lifecycle callbacks resume pausing
     * the player. The request is only sent while a clip is playing (4) or paused (5), through the
     * call that matches currentPlayType; otherwise the user is asked to pick a video.
     */
    public void deleteVideo(String deleteId ) {
        isDelete=false;
        if (mState == 4
                ||mState==5) {
            if (currentPlayType == 0) {
                viewModel.deleteVideo(deleteId);
            } else if (currentPlayType == 1) {
                viewModel.deleteLongVideo(deleteId);
            }
        } else {
            CustomToast.showPlainToast(getString(R.string.select_video));
        }


    }

    /**
     * First load for today. Day counts are requested for the whole plan range with the zone offset
     * taken from "GMT+08:00" style text as "+08:00". The timeline spans today's midnight minus one
     * hour to now plus one hour, and clips are fetched from midnight to now.
     */
    private void getData() {
        viewModel.obtainTotalEventList(deviceToken, startDate, endDate, ABTimeUtil.getCurrentTimeZone().replace("GMT", ""));
        String longCurrentDate = ABTimeUtil.string2Partten(endDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + " 00:00:00";
        binding.abPlayTime.setCurrentMax(ABTimeUtil.string2LongTime(endDate, "yyyy-MM-dd HH:mm:ss") + 3600000L);
        binding.abPlayTime.setCurrentMin(ABTimeUtil.string2LongTime(longCurrentDate, "yyyy-MM-dd HH:mm:ss") - 3600000L);
        longVideoDataWrapper.getNewData(deviceToken, longCurrentDate, endDate);


    }

    /**
     * Given the index of the current event clip and a time in milliseconds, works out the
     * previous/next targets and which arrow buttons are usable. It returns at once when there are
     * no event clips. position must be a valid index, since its createDate and duration are read
     * first.
     */
    public void changeViewForLastOrNext(int position, long time) {
        if (mEventVideoList.size() <= 0) {
            return;
        }
        int eventNum = mEventVideoList.size();
        positionForCurrentEventStartTime = mEventVideoList.get(position).getCreateDate();
        // duration is in seconds as text. With createDate 1,000,000 and duration "15", the end is
        // 1,015,000 ms.
        positionForCurrentEventEndTime = mEventVideoList.get(position).getCreateDate() + Long.parseLong(mEventVideoList.get(position).getDuration()) * 1000;

        ABLogUtil.LOGI("NextVideo", "putin + positionForCurrentEvent=" + positionForCurrentEvent + "positionForLastEvent=" + positionForLastEvent + "positionForNextEvent=" + positionForNextEvent, false);

        positionForCurrentEvent = position;

        // Index 0 is the latest clip, so nothing can come after it; the branches below decide
        // whether an earlier clip exists.
        if (position == 0) {//位于第0位
            // Past the end of the latest clip, the previous button replays that same clip and the
            // next button is disabled (state 3).
            if (time > positionForCurrentEventEndTime) {
                positionForLastEvent = position;
                if (mStateForLOrN != 3) {         //可上不可下
                    mStateForLOrN = 3;
                    changeViewForState(mStateForLOrN);
                    ABLogUtil.LOGI("NextVideo", "可上不可下", false);
                }
            } else if (eventNum == 1 && time < positionForCurrentEventStartTime) {

                positionForNextEvent = position;
                positionForNextEventStartTime = mEventVideoList.get(position).getCreateDate();
                positionForNextEventEndTime = mEventVideoList.get(positionForNextEvent).getCreateDate() + Long.parseLong(mEventVideoList.get(positionForNextEvent).getDuration()) * 1000;
                if (mStateForLOrN != 1) {
                    mStateForLOrN = 1;
                    changeViewForState(mStateForLOrN);
                    ABLogUtil.LOGI("NextVideo", "可下不可上", false);
                }

            } else if (eventNum == 1 && time >= positionForCurrentEventStartTime && time <= positionForCurrentEventEndTime) {

                positionForNextEvent =positionForCurrentEvent;
                positionForNextEventStartTime = mEventVideoList.get(positionForCurrentEvent).getCreateDate();
                positionForNextEventEndTime = mEventVideoList.get(positionForNextEvent).getCreateDate() + Long.parseLong(mEventVideoList.get(positionForNextEvent).getDuration()) * 1000;
                if (mStateForLOrN != 0) {
                    mStateForLOrN = 0;
                    changeViewForState(mStateForLOrN);
                    ABLogUtil.LOGI("NextVideo", "不可上不可下", false);
                }
            } else if (time < positionForCurrentEventStartTime) {

                positionForLastEvent = 1;
                positionForNextEvent = 0;
                positionForNextEventStartTime = mEventVideoList.get(positionForNextEvent).getCreateDate();
                positionForNextEventEndTime = mEventVideoList.get(positionForNextEvent).getCreateDate() + Long.parseLong(mEventVideoList.get(positionForNextEvent).getDuration()) * 1000;
                if (mStateForLOrN != 2) {
                    mStateForLOrN = 2;
                    changeViewForState(mStateForLOrN);
                    ABLogUtil.LOGI("NextVideo", "可上可下", false);
                }
            } else if (time >= positionForCurrentEventStartTime && time <= positionForCurrentEventEndTime) {
                positionForLastEvent = positionForCurrentEvent + 1;
                positionForNextEvent = 0;
                positionForNextEventStartTime = mEventVideoList.get(positionForNextEvent).getCreateDate();
                positionForNextEventEndTime = mEventVideoList.get(positionForNextEvent).getCreateDate() + Long.parseLong(mEventVideoList.get(positionForNextEvent).getDuration()) * 1000;
                if (mStateForLOrN != 3) {
                    mStateForLOrN = 3;
                    changeViewForState(mStateForLOrN);
                    ABLogUtil.LOGI("NextVideo", "可上不可下", false);
                }
            }

        } else if (position == mEventVideoList.size() - 1) {

            // Before the earliest clip starts, only next is usable, and it targets that clip
            // (state 1).
            if (time < positionForCurrentEventStartTime) {
                positionForNextEvent = position;
                positionForNextEventStartTime = mEventVideoList.get(position).getCreateDate();
                positionForNextEventEndTime = mEventVideoList.get(positionForNextEvent).getCreateDate() + Long.parseLong(mEventVideoList.get(positionForNextEvent).getDuration()) * 1000;
                if (mStateForLOrN != 1) {
                    mStateForLOrN = 1;
                    changeViewForState(mStateForLOrN);
                    ABLogUtil.LOGI("NextVideo", "可下不可上", false);
                }

            } else if (eventNum == 1 && time >= positionForCurrentEventStartTime && time <= positionForCurrentEventEndTime) {

                positionForNextEvent = position;
                positionForNextEventStartTime = mEventVideoList.get(position).getCreateDate();
                positionForNextEventEndTime =mEventVideoList.get(position).getCreateDate()
                        + Long.parseLong(mEventVideoList.get(position).getDuration()) * 1000;
                if (mStateForLOrN != 0) {
                    mStateForLOrN = 0;
                    changeViewForState(mStateForLOrN);
                    ABLogUtil.LOGI("NextVideo", "不可上不可下", false);
                }

            } else if (eventNum == 1 && time > positionForCurrentEventEndTime) {
                if (mStateForLOrN != 3) {         //可上不可下
                    mStateForLOrN = 3;
                    changeViewForState(mStateForLOrN);
                    ABLogUtil.LOGI("NextVideo", "可上不可下", false);
                }
            } else if (time > positionForCurrentEventEndTime) {

                positionForLastEvent = position;
                positionForNextEvent = position - 1;
                positionForNextEventStartTime = mEventVideoList.get(positionForNextEvent).getCreateDate();
                positionForNextEventEndTime = mEventVideoList.get(positionForNextEvent).getCreateDate() + Long.parseLong(mEventVideoList.get(positionForNextEvent).getDuration()) * 1000;
                if (mStateForLOrN != 2) {
                    mStateForLOrN = 2;
                    changeViewForState(mStateForLOrN);
                    ABLogUtil.LOGI("NextVideo", "可上可下", false);
                }


            } else if (time >= positionForCurrentEventStartTime && time <= positionForCurrentEventEndTime) {

                positionForNextEvent = position - 1;
                if (positionForNextEvent < 0) {
                    positionForNextEvent = 0;
                }
                positionForNextEventStartTime = mEventVideoList.get(positionForNextEvent).getCreateDate();
                positionForNextEventEndTime = mEventVideoList.get(positionForNextEvent).getCreateDate() + Long.parseLong(mEventVideoList.get(positionForNextEvent).getDuration()) * 1000;
                if (mStateForLOrN != 1) {
                    mStateForLOrN = 1;
                    changeViewForState(mStateForLOrN);
                    ABLogUtil.LOGI("NextVideo", "可上可下", false);
                }

            }
        } else {//在视频中间

            // Inside the clip: previous is +1 and next is -1. After it: previous replays this clip
            // and next is -1. Before it: previous is +1 and next replays this clip.
            if (time >= positionForCurrentEventStartTime && time <= positionForCurrentEventEndTime) {
                positionForLastEvent = positionForCurrentEvent + 1;
                positionForNextEvent = positionForCurrentEvent - 1;
                position = positionForCurrentEvent - 1;
                positionForNextEventStartTime = mEventVideoList.get(position).getCreateDate();
                positionForNextEventEndTime = mEventVideoList.get(position).getCreateDate() + Long.parseLong(mEventVideoList.get(position).getDuration()) * 1000;
                if (mStateForLOrN != 2) {
                    mStateForLOrN = 2;
                    changeViewForState(mStateForLOrN);
                    ABLogUtil.LOGI("NextVideo", "可上可下", false);
                }
            } else if (time > positionForCurrentEventEndTime) {
                positionForLastEvent = positionForCurrentEvent;
                positionForNextEvent = positionForCurrentEvent - 1;
                position = positionForCurrentEvent - 1;
                positionForNextEventStartTime = mEventVideoList.get(position).getCreateDate();
                positionForNextEventEndTime = mEventVideoList.get(position).getCreateDate() + Long.parseLong(mEventVideoList.get(position).getDuration()) * 1000;
                if (mStateForLOrN != 2) {
                    mStateForLOrN = 2;
                    changeViewForState(mStateForLOrN);
                    ABLogUtil.LOGI("NextVideo", "可上可下", false);
                }

            } else if (time < positionForCurrentEventStartTime) {
                positionForLastEvent = positionForCurrentEvent + 1;
                positionForNextEvent = positionForCurrentEvent;
                position = positionForCurrentEvent;
                positionForNextEventStartTime = mEventVideoList.get(position).getCreateDate();
                positionForNextEventEndTime = mEventVideoList.get(position).getCreateDate() + Long.parseLong(mEventVideoList.get(position).getDuration()) * 1000;
                if (mStateForLOrN != 2) {
                    mStateForLOrN = 2;
                    changeViewForState(mStateForLOrN);
                    ABLogUtil.LOGI("NextVideo", "可上可下", false);
                }
            }
        }
        ABLogUtil.LOGI("NextVideo", "putout+positionForCurrentEvent=" + positionForCurrentEvent + "positionForLastEvent=" + positionForLastEvent + "positionForNextEvent=" + positionForNextEvent, false);
    }

    /*
     方法-- 根据不同的状态来做页面的不同显示
     */
    private void changeViewForState(int state) {
        // A selected arrow counts as disabled, because both click handlers return early when their
        // button is selected. State 0 disables both, 1 leaves only next, 2 leaves both, and 3
        // leaves only previous.
        switch (state) {
            case 0:
                binding.ivNextVideo.setSelected(true);
                binding.ivLastVideo.setSelected(true);
                break;
            case 1:
                binding.ivNextVideo.setSelected(false);
                binding.ivLastVideo.setSelected(true);
                break;
            case 2:
                binding.ivNextVideo.setSelected(false);
                binding.ivLastVideo.setSelected(false);
                break;
            case 3:
                binding.ivNextVideo.setSelected(true);
                binding.ivLastVideo.setSelected(false);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // -1 opens the purchase flow with type 1, any other value except 1 uses type 2, and a
        // subscribed device (1) does nothing.
        if (id == R.id.iv_cloud_ad) {//广告
            if (mCloudValue == -1) {
                showCommonDialog(1);
            } else if (mCloudValue != 1) {
                showCommonDialog(2);
            }

        } else if (id == R.id.iv_play_long_video) {

            // The icon is flipped before the player toggle, so it shows the new state at once; the
            // progress listener sets it to selected again on each playing tick.
            if (!binding.ivPlayLongVideo.isSelected()) {
                binding.ivPlayLongVideo.setSelected(true);
            } else {
                binding.ivPlayLongVideo.setSelected(false);
            }

            binding.tsPlayerCameraCloud.startButtonClick();
        } else if (id == R.id.iv_last_video) {
            // Taps are ignored while a clip is loading, while the previous arrow is disabled, or
            // when there are no event clips, because the later index lookups need a non-empty
            // list.
            if (isLoading) {
                return;
            }
            if (binding.ivLastVideo.isSelected()) {
                return;
            }
            if (mEventVideoList.size() == 0) {
                return;
            }
            showPlayerLoading(getString(R.string.loading));
            // The timeline's current time in milliseconds decides the target. Inside or before the
            // current clip it jumps to positionForLastEvent; after it, the current clip is played
            // again from its start.
            long currentTime = binding.abPlayTime.getCurrentInterval();

            if (currentTime >= positionForCurrentEventStartTime && currentTime <= positionForCurrentEventEndTime) {
                positionForCurrentEvent = positionForLastEvent;
                currentEventPosition = positionForCurrentEvent;
                // ThreadUtils.runOnUiThread runs the task directly when already on the main
                // thread, as in a click. currentEventPosition is therefore updated before the URL
                // is built below. hasSolveInTime is set so the progress listener does not repeat
                // this recomputation.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hasSolveInTime = true;
                        binding.abPlayTime.setCurrentIntervalNotSeek(mEventVideoList.get(currentEventPosition).getCreateDate());
                        binding.abPlayTime.SeekForLongVideo(mEventVideoList.get(currentEventPosition).getCreateDate());
                        changeViewForLastOrNext(currentEventPosition, mEventVideoList.get(currentEventPosition).getCreateDate());
                    }
                });
            } else if (currentTime > positionForCurrentEventEndTime) {
                positionForCurrentEvent = positionForCurrentEvent;
                currentEventPosition = positionForCurrentEvent;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hasSolveInTime = true;
                        binding.abPlayTime.setCurrentIntervalNotSeek(mEventVideoList.get(currentEventPosition).getCreateDate());
                        binding.abPlayTime.SeekForLongVideo(mEventVideoList.get(currentEventPosition).getCreateDate());
                        changeViewForLastOrNext(currentEventPosition, mEventVideoList.get(currentEventPosition).getCreateDate());
                    }
                });
            } else if (currentTime < positionForCurrentEventStartTime) {
                positionForCurrentEvent = positionForLastEvent;
                currentEventPosition = positionForCurrentEvent;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hasSolveInTime = true;
                        binding.abPlayTime.setCurrentIntervalNotSeek(mEventVideoList.get(currentEventPosition).getCreateDate());
                        binding.abPlayTime.SeekForLongVideo(mEventVideoList.get(currentEventPosition).getCreateDate());
                        changeViewForLastOrNext(currentEventPosition, mEventVideoList.get(currentEventPosition).getCreateDate());
                    }
                });
            }
            // The play URL comes from OSSWapper using the clip path and the clip's device token
            // joined with its cloud plan. It is kept in videoUrl so the download button fetches
            // the same clip.
            videoUrl = OSSWapper.getInstance().encryptionSource(mEventVideoList.get(currentEventPosition).getPath(), mEventVideoList.get(currentEventPosition).getDeviceToken() + mEventVideoList.get(currentEventPosition).getCloudPlan());
            final long startTime = mEventVideoList.get(currentEventPosition).getCreateDate();//事件视频默认从头开始播放
            binding.tsPlayerCameraCloud.setDeviceToken(mEventVideoList.get(currentEventPosition).getDeviceToken());
            ABLogUtil.LOGI("playVideo", "playVideo=getDeviceToken" + mEventVideoList.get(currentEventPosition).getDeviceToken(), false);
            currentPlayType = 0;
            // Copied into a final local so the runnable uses this URL even if videoUrl changes
            // later.
            final String url = videoUrl;
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The player is cleared and given the new source, then started at the clip's
                    // createDate, but only for network types 3 or 4 from ABNetworkUtil. Any other
                    // type resets the player and shows the network error panel.
                    binding.tsPlayerCameraCloud.actionUp();
                    binding.tsPlayerCameraCloud.reset();
                    binding.tsPlayerCameraCloud.setUp(url, "", 0);
                    ABLogUtil.LOGI("TAG", " 111 cloud play url : " + url, false);
                    int netWorkType = ABNetworkUtil.getNetWorkType(Utils.getApp().getApplicationContext());

                    if (netWorkType == 3
                            || netWorkType == 4) {
                        binding.tsPlayerCameraCloud.startVideo(startTime);
                        binding.ivPlayLongVideo.setSelected(true);
                    } else {
                        networkError();
                    }
                }
            });


        } else if (id == R.id.iv_next_video) {
            if (isLoading) {
                return;
            }
            if (binding.ivNextVideo.isSelected()) {
                return;
            }
            if (mEventVideoList.size() == 0) {
                return;
            }
            showPlayerLoading(getString(R.string.loading));
            long currentTimeForNext = binding.abPlayTime.getCurrentInterval();
            // Mirrors the previous button. Inside or after the current clip it goes to
            // positionForNextEvent; before it, the current clip is played again from its start.
            if (currentTimeForNext >= positionForCurrentEventStartTime && currentTimeForNext <= positionForCurrentEventEndTime) {
                positionForCurrentEvent = positionForNextEvent;
                currentEventPosition = positionForCurrentEvent;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hasSolveInTime = true;
                        binding.abPlayTime.setCurrentIntervalNotSeek(mEventVideoList.get(currentEventPosition).getCreateDate());
                        binding.abPlayTime.SeekForLongVideo(mEventVideoList.get(currentEventPosition).getCreateDate());
                        changeViewForLastOrNext(currentEventPosition, mEventVideoList.get(currentEventPosition).getCreateDate());
                    }
                });
            } else if (currentTimeForNext > positionForCurrentEventEndTime) {
                positionForCurrentEvent = positionForNextEvent;
                currentEventPosition = positionForCurrentEvent;
                // The marker is moved once here and again inside the runnable with the same value,
                // because currentEventPosition already equals positionForNextEvent.
                binding.abPlayTime.setCurrentIntervalNotSeek(mEventVideoList.get(positionForNextEvent).getCreateDate());
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hasSolveInTime = true;
                        binding.abPlayTime.setCurrentIntervalNotSeek(mEventVideoList.get(currentEventPosition).getCreateDate());
                        binding.abPlayTime.SeekForLongVideo(mEventVideoList.get(currentEventPosition).getCreateDate());
                        changeViewForLastOrNext(currentEventPosition, mEventVideoList.get(currentEventPosition).getCreateDate());
                    }
                });
            } else if (currentTimeForNext < positionForCurrentEventStartTime) {
                positionForCurrentEvent = positionForCurrentEvent;
                currentEventPosition = positionForCurrentEvent;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hasSolveInTime = true;
                        binding.abPlayTime.setCurrentIntervalNotSeek(mEventVideoList.get(positionForCurrentEvent).getCreateDate());

                        binding.abPlayTime.SeekForLongVideo(mEventVideoList.get(currentEventPosition).getCreateDate());
                        changeViewForLastOrNext(positionForCurrentEvent, mEventVideoList.get(positionForCurrentEvent).getCreateDate());
                    }
                });
            }
            // positionForCurrentEvent and currentEventPosition hold the same index at this point,
            // so either could be used to build the URL.
            videoUrl = OSSWapper.getInstance().encryptionSource(mEventVideoList.get(positionForCurrentEvent).getPath(), mEventVideoList.get(positionForCurrentEvent).getDeviceToken() + mEventVideoList.get(positionForCurrentEvent).getCloudPlan());
            final long startTime2 = mEventVideoList.get(positionForCurrentEvent).getCreateDate();//事件视频默认从头开始播放
            binding.tsPlayerCameraCloud.setDeviceToken(mEventVideoList.get(positionForCurrentEvent).getDeviceToken());
            ABLogUtil.LOGI("playVideo", "playVideo=getDeviceToken" + mEventVideoList.get(positionForCurrentEvent).getDeviceToken() + "position" + positionForCurrentEvent, false);
            currentPlayType = 0;
            final String url1 = videoUrl;
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.tsPlayerCameraCloud.actionUp();
                    binding.tsPlayerCameraCloud.reset();
                    binding.tsPlayerCameraCloud.setUp(url1, "", 0);
                    ABLogUtil.LOGI("TAG", " 111 cloud play url : " + url1, false);
                    int netWorkType = ABNetworkUtil.getNetWorkType(Utils.getApp().getApplicationContext());

                    if (netWorkType == 3
                            || netWorkType == 4) {
                        binding.tsPlayerCameraCloud.startVideo(startTime2);
                        binding.ivPlayLongVideo.setSelected(true);
                    } else {
                        networkError();
                    }
                }
            });

        } else if (id == R.id.iv_multiple) {

            // Toggles between 1x and 2x. The rate is applied now only when a clip is prepared,
            // playing or paused; otherwise onPrepared applies it when the next clip is ready.
            if (binding.ivMultiple.isSelected()) {
                videoSpeed = 1;
                binding.ivMultiple.setSelected(false);
            } else {
                videoSpeed = 2;
                binding.ivMultiple.setSelected(true);
            }
            if (mState == 4
                    || mState == 5
                    || mState == 3) {
                binding.tsPlayerCameraCloud.setSpeed(videoSpeed);

            }
        } else if (id == R.id.iv_pull_screen) {//截图
            // Snapshots are allowed only while playing or paused. The storage permission is
            // requested through a lazily created RxPermissions.
            if (mState == 4
                    || mState == 5) {
                if (mRxPermissions == null) {
                    mRxPermissions = new RxPermissions(this);
                }
                mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        // The snapshot is filed under the device id mapped from the player's
                        // device token; saving runs on the io scheduler and the toast shows on the
                        // main thread. RxLife ends the subscription with this fragment's
                        // lifecycle.
                        Map<String, String> mapCSDID = CommonUtils.getMapCSDID();
                        String csdId = mapCSDID.get(binding.tsPlayerCameraCloud.getDeviceToken());
                        Bitmap bitmap = binding.tsPlayerCameraCloud.getSnapImage();
                        binding.cdScaleImage.setVisibility(View.VISIBLE);
                        ABGlideUtil.load(binding.ivScaleImage, bitmap);
                        ABFileUtil.saveSnap(bitmap, ABUserWrapper.getInstance().getUserId(), csdId, ABTimeUtil.obtainDefaultTime(), 0, 0, getString(R.string.toco_app_name))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .as(RxLife.<String>as(this))
                                .subscribe((Consumer<String>) s -> {
                                    CustomToast.showToastResource(R.string.photo_saved);
                                }, (Consumer<Throwable>) throwable -> {
                                    ABLogUtil.LOGE("LongVideoActivity", " error : " + throwable.getMessage(), false, true);
                                });

                        // The preview is hidden again after 1000 ms through mHandler, whose
                        // callbacks onDestroy clears.
                        if (binding.cdScaleImage.getVisibility() == View.VISIBLE) {
                            mHandler.postDelayed(() -> binding.cdScaleImage.setVisibility(View.GONE), 1000);

                        }
                    } else {

                        CustomToast.showToastResource(R.string.permission_request_denied);
                    }
                }, throwable -> {
                    CustomToast.showToastResource(R.string.permission_request_denied);
                });
            }
        } else if (id == R.id.iv_download) {
            // Download follows the same state and permission checks as the snapshot, then
            // osDowload fetches videoUrl.
            if (mState == 4
                    || mState == 5) {
                if (mRxPermissions == null) {
                    mRxPermissions = new RxPermissions(this);
                }
                mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        osDowload();
                    } else {

                        CustomToast.showToastResource(R.string.permission_request_denied);
                    }
                }, throwable -> {
                    CustomToast.showToastResource(R.string.permission_request_denied);
                });
            } else {
                CustomToast.showPlainToast(getString(R.string.select_video));
            }
        } else if (id == R.id.iv_more) {
            // isDelete is set first so onPause, onStop and setUserVisibleHint leave the player
            // alone while the delete screen covers this one. LogisticsCenter.completion resolves
            // the route to an activity class, and the fragment's own startActivityForResult sends
            // the result back to this onActivityResult. 10098 and 101000 must match the checks
            // there.
            isDelete=true;
            Postcard postcard = ARouter.getInstance().build("/main/DeleteMangerActivity")
                    .withInt("requestCode", 101000)
                    .withTransition(R.anim.widget_dialog_in, R.anim.widget_dialog_out);

            LogisticsCenter.completion(postcard);
            Intent intentShare = new Intent(getContext(), postcard.getDestination());
            intentShare.putExtras(postcard.getExtras());

            startActivityForResult(intentShare, 10098);
            getActivity().overridePendingTransition(R.anim.widget_dialog_in, R.anim.widget_dialog_out);

        } else if (id == R.id.iv_camera_cloud_mute) {
            // Muting saves the current music-stream volume and sets it to 0 with no system UI;
            // unmuting restores the saved value. This changes the device's music volume, not only
            // the player's.
            mIsCloudMute = !mIsCloudMute;
            ABLogUtil.LOGI("mIsCloudMute", "mIsCloudMute  " + mIsCloudMute, false);
            if (mIsCloudMute) {
                mRingerVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                binding.tsPlayerCameraCloud.getIvCameraCloudMute().setImageResource(R.drawable.ic_mute_off);
            } else {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mRingerVolume, 0);
                binding.tsPlayerCameraCloud.getIvCameraCloudMute().setImageResource(R.drawable.ic_mute_on);
            }

        } else if (id == R.id.tv_restart) {
            // Restart seeks the timeline to 00:00 of the selected day, so playback starts again
            // from the first clip of that day.
            long restartTime = ABTimeUtil.string2LongTime(longVideoTimeAdapter.getData().get(recyclerViewCheckPosition).getDay() + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
            binding.abPlayTime.setCurrentInterval(restartTime);
        } else if (id == R.id.delete_video_cancel) {
            binding.rlVideoDialog.setVisibility(View.GONE);
        } else if (id == R.id.delete_video_confirm) {
            binding.rlVideoDialog.setVisibility(View.GONE);

            deleteVideo(deleteId);
        }
    }

    /**
     * Opens the cloud product page through ARouter with this device's token. type 1 sends
     * IS_NEW_DEVICE "1" and any other type sends "3". The request code 3000 goes to the activity,
     * not to this fragment.
     */
    public void jumpToBuy(int type) {
        if (type == 1) {
            ARouter.getInstance().build("/album/CloudH5NativeProductActivity")
                    .withString("IS_NEW_DEVICE", String.valueOf(1))
                    .withString("PAY_AUID", deviceToken)
                    .navigation(getActivity(), 3000);

        } else {
            ARouter.getInstance().build("/album/CloudH5NativeProductActivity")
                    .withString("IS_NEW_DEVICE", String.valueOf(3))
                    .withString("PAY_AUID", deviceToken)
                    .navigation(getActivity(), 3000);

        }
    }

    /**
     * 下载
     */
    private void osDowload() {
        binding.ivDownload.setVisibility(View.GONE);
        binding.longVideoDownloadCircle.setVisibility(View.VISIBLE);
        String savePath = ABFileUtil.getLocalAlbumRootDir(getString(R.string.toco_app_name));
        ABLogUtil.LOGI("downloadMP4", "savePath=" + savePath, false);

        Map<String, String> mapCSDID = CommonUtils.getMapCSDID();
        String csdId = mapCSDID.get(binding.tsPlayerCameraCloud.getDeviceToken());
        File file = new File(savePath, ABFileUtil.obtainVideoName(ABUserWrapper.getInstance().getUserId(), csdId));

        if (file.exists()) {
            file.delete();
        }

        if (videoUrl.isEmpty()) return;
        GetBuilder requestBuilder = OkHttpUtils.get();
        requestBuilder.url(videoUrl);
        requestBuilder.build().execute(new VideoDownloadCallback(
                this,
                savePath,
                ABFileUtil.obtainVideoName(ABUserWrapper.getInstance().getUserId(), csdId),
                savePath,
                csdId
        ));

    }

    /**
     * Switches the overlay panels: 0 when the day has no video, 1 when the last clip has finished,
     * 2 when content is shown. The player view is made visible again in cases 1 and 2 if an
     * earlier case 0 hid it.
     */
    final void videoFinishStateChange(int state) {
        ABLogUtil.LOGI("setVideoPlayListener", "videoFinishState=" + state, false);

        switch (state) {
            case 0://无视频
                binding.llNoVideo.setVisibility(View.VISIBLE);
                binding.tvVideoContent.setVisibility(View.VISIBLE);
                binding.llVideoFinish.setVisibility(View.GONE);
                binding.clSlideHeader.setVisibility(View.GONE);
                binding.tsPlayerCameraCloud.setVisibility(View.GONE);
                /*
                 未开通套餐的情况
                 */
                if (mCloudValue == 0) {
                    binding.tvVideoContent.setText(getResources().getString(R.string.cloud_storage_is_not_ordered));
                    binding.ivNoVideo.setVisibility(View.GONE);
                    binding.scaleProgress.setVisibility(View.GONE);
                } else {
                    binding.tvVideoContent.setText(getResources().getString(R.string.no_video));

                    binding.ivNoVideo.setVisibility(View.VISIBLE);
                    binding.scaleProgress.setVisibility(View.VISIBLE);
                }
                hidePlayerLoadingOnNoData();
                break;
            case 1:

                if (binding.tsPlayerCameraCloud.getVisibility() == View.GONE) {
                    binding.tsPlayerCameraCloud.setVisibility(View.VISIBLE);
                }
                binding.llNoVideo.setVisibility(View.GONE);
                binding.tvVideoContent.setVisibility(View.GONE);
                binding.llVideoFinish.setVisibility(View.VISIBLE);
                binding.clSlideHeader.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.llNoVideo.setVisibility(View.GONE);
                binding.llVideoFinish.setVisibility(View.GONE);
                binding.tvVideoContent.setVisibility(View.GONE);
                binding.clSlideHeader.setVisibility(View.VISIBLE);
                if (binding.tsPlayerCameraCloud.getVisibility() == View.GONE) {
                    binding.tsPlayerCameraCloud.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 网络错误提示
     */
    final void networkError() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.tsPlayerCameraCloud.reset();
        showPlayerError(getString(R.string.main_network_error), getString(R.string.main_reconnect), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlayerLoading(getString(R.string.loading));
                // as tv_restart does: the timeline seeks to where it stands, and startPlay picks the clip and its offset
                binding.abPlayTime.setCurrentInterval(binding.abPlayTime.getCurrentInterval());
            }
        });
    }

    /**
     * Sets isLoading, which blocks the arrow buttons, and shows the animated loading state in the
     * shared error panel with the text hidden.
     */
    final void showPlayerLoading(String msg) {
        isLoading = true;
        binding.tvPlayerError.setVisibility(View.GONE);
        binding.tvPlayerError2Refresh.setVisibility(View.GONE);
        ABGlideUtil.loadGif(binding.ivPlayerErrorLoading, R.drawable.loading_circle_black);
        binding.tvPlayerErrorLoading.setText(msg);
        binding.tvPlayerErrorLoading.setVisibility(View.VISIBLE);
        binding.ivPlayerErrorLoading.setVisibility(View.VISIBLE);
        binding.clErrorPanel.setVisibility(View.VISIBLE);

    }

    /**
     * Clears isLoading and hides the error, finished and no-video panels; the gif is replaced with
     * null so the animation stops. It is called on "onStatePlaying".
     */
    private void hidePlayerLoading() {
        isLoading = false;
        binding.clErrorPanel.setVisibility(View.GONE);
        binding.llVideoFinish.setVisibility(View.GONE);
        binding.llNoVideo.setVisibility(View.GONE);
        ABGlideUtil.loadGif(binding.ivPlayerErrorLoading, null);
    }

    /**
     * Same as hidePlayerLoading, but it leaves the no-video panel visible for the empty-day case.
     */
    private void hidePlayerLoadingOnNoData() {
        isLoading = false;
        binding.clErrorPanel.setVisibility(View.GONE);
        binding.llVideoFinish.setVisibility(View.GONE);
        binding.llNoVideo.setVisibility(View.VISIBLE);
        ABGlideUtil.loadGif(binding.ivPlayerErrorLoading, null);
    }


    /**
     * Reuses the loading panel for an error: the spinner is hidden, both texts are shown, and the
     * retry text gets the given listener.
     */
    private void showPlayerError(String msgForText, String msgForRefresh, View.OnClickListener clickListener) {
        binding.ivPlayerErrorLoading.setVisibility(View.GONE);
        binding.tvPlayerErrorLoading.setVisibility(View.GONE);
        binding.tvPlayerError.setVisibility(View.VISIBLE);
        binding.tvPlayerError2Refresh.setVisibility(View.VISIBLE);
        binding.tvPlayerError.setText(msgForText);
        binding.tvPlayerError2Refresh.setText(msgForRefresh);
        binding.tvPlayerError2Refresh.setOnClickListener(clickListener);
        binding.clErrorPanel.setVisibility(View.VISIBLE);
    }

    /**
     * 购买提示dialog
     *
     * @param jumpType 跳转类型
     */
    private void showCommonDialog(int jumpType) {
        final ABFenceDialog dialog = new ABFenceDialog(getResources().getString(R.string.fullscreen_fence_dialog_title),
                getResources().getString(R.string.fullscreen_fence_dialog_content), 0);
        dialog.setType(2);
        dialog.setCallback(new DialogActionListener() {
            @Override
            public void onCancel() {
                ABLogUtil.LOGI("showCommonDialog", "onCancel", false);
            }

            @Override
            public void onSure() {
                ABLogUtil.LOGI("showCommonDialog", "onSure", false);
                jumpToBuy(jumpType);
            }
        });
        dialog.setCancelText(getResources().getString(R.string.dialog_fragment_cancel));
        dialog.setCancelTextColor(Color.parseColor("#666666"));
        dialog.setCancelBackground(getResources().getDrawable(R.drawable.common_btn_bg_gray));
        dialog.setSureText(getResources().getString(R.string.dialog_fragment_buy));
        dialog.setSureTextColor(Color.parseColor("#FFFFFF"));
        dialog.setSureBackground(getResources().getDrawable(R.drawable.common_btn_bg_orange_colar));
        dialog.show(getChildFragmentManager(), TAG);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        float density = Resources.getSystem().getDisplayMetrics().density;
        //从全屏到显示
        int checkPostion = longVideoTimeAdapter.getCheckPosition();
        if (isToScreenFull) {
            binding.recyclerview.setLayoutManager(null);
            binding.recyclerview.setAdapter(null);
            // The new adapter keeps the old click listener, selected position and day list, and
            // the strip is scrolled back to the selected day.
            BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = longVideoTimeAdapter.getOnItemChildClickListener();
            linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            longVideoTimeAdapter = new LongVideoTimeAdapter(new ArrayList<>());
            longVideoTimeAdapter.setOnItemChildClickListener(itemChildClickListener);
            longVideoTimeAdapter.setDensityDpi(mDensityDpi);
            longVideoTimeAdapter.setCheckPosition(checkPostion);
            binding.recyclerview.setLayoutManager(linearLayoutManager);
            binding.recyclerview.setAdapter(longVideoTimeAdapter);
            longVideoTimeAdapter.setNewData(mLongVideoTimeBeans);
            binding.recyclerview.scrollToPosition(checkPostion);
        }
        if (isToScreenFull) {
            isToScreenFull = false;
        } else {
            isToScreenFull = true;
        }
    }

    /*
     播放视频时的有关监听事件
     */
    private void initPlayerListener() {

        binding.tsPlayerCameraCloud.setProgressListener(new VideoProgressChangeInterface() {
            @Override
            public void progress(int progress, long secProgress, long duration, long currentPosition) {
                if (mState == 4 && !getActivity().isFinishing()) {
                    ABLogUtil.LOGI("setProgressListener", "time=" + currentPosition, false);
                    // currentPosition is compared with createDate-based times and passed to
                    // moveToDate, so it is on the same millisecond clock as the timeline. Entering
                    // the current event clip triggers one recomputation, guarded by
                    // hasSolveInTime.
                    if (currentPosition <= positionForCurrentEventEndTime && currentPosition >= positionForCurrentEventStartTime
                            && !hasSolveInTime) {
                        hasSolveInTime = true;
                        ABLogUtil.LOGI("NextVideo", "inevent", false);
                        changeViewForLastOrNext(positionForCurrentEvent, currentPosition);
                    } else if (currentPosition > positionForCurrentEventEndTime) {

                        hasSolveInTime = false;
                        ABLogUtil.LOGI("NextVideo", "time - positionForNextEventStartTime=" + (currentPosition - positionForNextEventStartTime), false);
                        if (currentPosition - positionForCurrentEventEndTime >= 0) {
                            changeViewForLastOrNext(positionForCurrentEvent, currentPosition);
                        }


                    } else if (currentPosition < positionForCurrentEventStartTime) {
                        hasSolveInTime = false;
                        ABLogUtil.LOGI("NextVideo", "time - positionForCurrentEventStartTime=" + (currentPosition - positionForCurrentEventStartTime), false);
                        if (currentPosition - positionForCurrentEventStartTime >= 0) {
                            changeViewForLastOrNext(positionForCurrentEvent, currentPosition);
                        }


                    }
                    // Each playing tick keeps the play icon selected and moves the timeline marker
                    // to the current time without seeking.
                    if (!binding.ivPlayLongVideo.isSelected()) {
                        binding.ivPlayLongVideo.setSelected(true);
                    }
                    binding.abPlayTime.moveToDate(currentPosition, false);
                }
            }
        });
        binding.tsPlayerCameraCloud.setOnStateCallback(CloudPlayFragment.this);
    }

    @Override
    public void onStateChange(String state) {
        ABLogUtil.LOGI("onStateChange", "onStateChange=" + state, false);
        if (state.equals("onStateNormal")) {//初始状态
            mState = 0;
        } else if (state.equals("onStatePreparing")) {//开始缓冲
            mState = 1;
        } else if (state.equals("onPrepared")) {
            mState = 3;
            // The chosen rate is applied to each newly prepared clip.
            binding.tsPlayerCameraCloud.setSpeed(videoSpeed);
        } else if (state.equals("onStatePlaying")) {
            mState = 4;
            // Playing is the only state that removes the loading panel.
            hidePlayerLoading();
        } else if (state.equals("onStatePause")) {
            mState = 5;
            binding.ivPlayLongVideo.setSelected(false);
        } else if (state.equals("onStateAutoComplete")) {
            mState = 6;
            binding.ivPlayLongVideo.setSelected(false);
            /*
             针对播放结束的统一做此操作
             */
            long currentTime = binding.abPlayTime.getCurrentInterval();
            if (currentPlayType == 0) {
                currentTime = mEventVideoList.get(currentEventPosition).getCreateDate() + Long.parseLong(mEventVideoList.get(currentEventPosition).getDuration()) * 1000;
                binding.abPlayTime.setCurrentIntervalNotSeek(currentTime);

            } else if (currentPlayType == 1) {
                currentTime = mLongVideoList.get(currentLongVideoPosition).getCreateDate() + Long.parseLong(mLongVideoList.get(currentLongVideoPosition).getDuration()) * 1000;
                binding.abPlayTime.setCurrentIntervalNotSeek(currentTime);

            }
            long eventVideoFinishTime = 0;
            long longVideoFinishTime = 0;
            ABLogUtil.LOGI("videoFinishStateChange", "eventVideoFinishTime=" + eventVideoFinishTime + "longVideoFinishTime=" + longVideoFinishTime + "currentTime =" + currentTime + "currentEventPosition=" + currentEventPosition + "currentLongVideoPosition=" + currentLongVideoPosition + "currentPlayType=" + currentPlayType, false);
            // If one list was never played (-1) while the other's index is 0, the latest clip of
            // the day has just ended, so the finished view is shown.
            if (currentLongVideoPosition == -1 || currentEventPosition == -1) {
                if (currentLongVideoPosition == 0 || currentEventPosition == 0) {//第一个视频
                    videoFinishStateChange(1);
                    return;
                }
            }
            // When both indices are 0, the day counts as finished only if the time is past the
            // ends of both first clips. A finish time stays 0 when its list is empty, so the
            // comparison passes.
            if (currentLongVideoPosition == 0 && currentEventPosition == 0) {
                if (mEventVideoList.size() > 0) {
                    eventVideoFinishTime = mEventVideoList.get(0).getCreateDate() + Long.parseLong(mEventVideoList.get(0).getDuration()) * 1000;
                }
                if (mLongVideoList.size() > 0) {
                    longVideoFinishTime = mLongVideoList.get(0).getCreateDate() + Long.parseLong(mLongVideoList.get(0).getDuration()) * 1000;
                }
                if (currentTime >= eventVideoFinishTime && currentTime >= longVideoFinishTime) {
                    videoFinishStateChange(1);
                    return;
                }
            }
            // Otherwise the playing kind must be at index 0 and past its end. The other kind must
            // be at index 0 or earlier (-1) and also past its end, before the finished view is
            // shown.
            if (currentLongVideoPosition == 0 || currentEventPosition == 0) {
                if (mEventVideoList.size() > 0) {
                    eventVideoFinishTime = mEventVideoList.get(0).getCreateDate() + Long.parseLong(mEventVideoList.get(0).getDuration()) * 1000;
                }
                if (mLongVideoList.size() > 0) {
                    longVideoFinishTime = mLongVideoList.get(0).getCreateDate() + Long.parseLong(mLongVideoList.get(0).getDuration()) * 1000;
                }
                if (currentPlayType == 0) {//播放的事件视频
                    if (currentEventPosition == 0 && eventVideoFinishTime <= currentTime) {
                        if (currentLongVideoPosition <= 0 && longVideoFinishTime <= currentTime) {
                            videoFinishStateChange(1);
                            return;
                        }
                    }
                } else if (currentPlayType == 1) {//播放的连续视频
                    if (currentLongVideoPosition == 0 && longVideoFinishTime <= currentTime) {
                        if (currentEventPosition <= 0 && eventVideoFinishTime <= currentTime) {
                            videoFinishStateChange(1);
                            return;
                        }
                    }
                }

            }


            // In every other case the timeline moves on from the finished clip's index within its
            // list.
            if (currentPlayType == 0) {//播放的事件视频
                binding.abPlayTime.SeekForAutoNext(currentPlayType, currentEventPosition);
            } else if (currentPlayType == 1) {//播放的连续视频
                binding.abPlayTime.SeekForAutoNext(currentPlayType, currentLongVideoPosition);
            }


        } else if (state.equals("onStateError")) {
            mState = 7;
        } else if (state.equals("onPreparingChangingUrl")) {
            mState = 2;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(!isDelete) {
            ABLogUtil.LOGI("tsPlayerCameraCloud", "onStopisDelete=" + isDelete, false);
            Tvd.releaseAllVideos();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (binding != null && binding.tsPlayerCameraCloud != null) {
            binding.tsPlayerCameraCloud.reset();
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        ABLogUtil.LOGI("tsPlayerCameraCloud", "onPauseisDelete=" + isDelete, false);
        if (!isDelete) {
            if (mState == 4) {
                binding.tsPlayerCameraCloud.startButtonClick();
            }
            resetPlayer();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (isCreate && getUserVisibleHint() && binding != null && binding.tsPlayerCameraCloud != null) {
            binding.tsPlayerCameraCloud.setOnStateCallback(this);
        }
    }
    /**
     * Clears the state callback before asking Tvd to pause; onResume and setUserVisibleHint(true)
     * attach it again. Exceptions from goOnPlayOnPause are only printed.
     */
    public void resetPlayer() {
        if (binding.tsPlayerCameraCloud != null) {
            binding.tsPlayerCameraCloud.setOnStateCallback(null);
        }
        try {
            Tvd.goOnPlayOnPause();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ABLogUtil.LOGI(TAG,"isVisibleToUserisVisibleToUser="+isVisibleToUser,false);
        if (!isVisibleToUser) {//不可见
            if (!isDelete&&isCreate) {
                if (mState == 4) {
                    if (binding.tsPlayerCameraCloud != null) {
                        binding.tsPlayerCameraCloud.startButtonClick();
                    }
                }
                resetPlayer();
            }
        } else {
            if (isVisibleToUser) {
                if (isCreate) {
                    if (binding.tsPlayerCameraCloud != null) {
                        binding.tsPlayerCameraCloud.setOnStateCallback(this);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10098 && resultCode == 101000 && data != null) {
           String deleteId="";
            if (currentPlayType == 0) {//播放的事件视频
                deleteId = mEventVideoList.get(currentEventPosition).getId();
            } else if (currentPlayType == 1) {//播放的连续视频
                deleteId = mLongVideoList.get(currentLongVideoPosition).getId();
            }
            if (!deleteId.isEmpty()){
                binding.rlVideoDialog.setVisibility(View.VISIBLE);
                this.deleteId=deleteId;
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("DeviceBean", mDeviceBean);
        outState.putInt("CloudValue", mCloudValue);
    }
}
