/*
 * Sets up the two-page playback screen and holds the shared playback state that timeline listeners
 * in this package read and write. onCreate hides the activity's own player views and gives the
 * adapter the cloud value and one device per page. It then attaches a page listener that keeps the
 * two tabs highlighted, picks the first page and wires the tab clicks. The package-level fields
 * start at -1, 0 or empty, meaning nothing is selected yet. The final methods swap the shared
 * error/loading panel, the previous/next arrows and the no-video/finished panels.
 */
package com.ixretro.abegal.main.ui.long_video;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixretro.abegal.main.BR;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.databinding.MainLongVideoActivityBinding;
import com.ixretro.abegal.main.ui.long_video.adapter.LongVideoFragmentAdapter;
import com.ixretro.abegal.main.ui.long_video.viewmodel.LongVideoViewModel;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.database.data.main.DeviceBean;
import com.ixretro.database.long_video.LongVideoItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 录像回放：第一页是云存储时间轴（CloudPlayFragment），第二页是 SD 卡时间轴（SDCardPlayFragment），
 * 由底部的“云录像 / SD 卡”切换。
 * extras：PAY_AUID（设备 token）、conf、mDeviceName、did、mCloudValue、mDeviceBean。
 * 播放状态的字段与方法供本包里的时间轴监听（VideoPlayListener 等）使用，与 CloudPlayFragment 中的同名成员一致。
 */
@Route(path = "/main/LongVideoActivity")
public class LongVideoActivity extends LibBindingActivity<MainLongVideoActivityBinding, LongVideoViewModel> {

    int mState = -1;
    String videoUrl = "";
    /**
     * Both lists start empty rather than null, so listeners can iterate or take size() before any
     * video data arrives.
     */
    List<LongVideoItemBean> mLongVideoList = new ArrayList<>();
    List<LongVideoItemBean> mEventVideoList = new ArrayList<>();
    int currentPlayType = -1;
    int currentEventPosition = -1;
    int currentLongVideoPosition = -1;
    boolean hasSolveInTime = false;
    /**
     * -1 means there is no earlier event video, and the same holds for mNextEventVideoPosition on
     * the later side; changeViewForLastOrNext turns the matching arrow off in that case.
     */
    int mLastEventVideoPosition = -1;
    int mNextEventVideoPosition = -1;
    long positionForCurrentEventStartTime = 0;
    long positionForCurrentEventEndTime = 0;

    private LongVideoFragmentAdapter mFragmentAdapter;

    @Override
    public int initContextLayout() {
        return R.layout.main_long_video_activity;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar();
        DeviceBean deviceBean = (DeviceBean) getIntent().getSerializableExtra("mDeviceBean");
        setCenterTitle(getIntent().getStringExtra("mDeviceName"));
        // 两页各有自己的播放器与时间轴，页面本身的这些视图不用
        ((View) binding.clPlayerCameraCloud.getParent()).setVisibility(View.GONE);
        binding.rlTimeType.setVisibility(View.GONE);
        binding.clSlidePanel.setVisibility(View.GONE);
        binding.abPlayTime.setVisibility(View.GONE);
        binding.scaleProgress.setVisibility(View.GONE);

        mFragmentAdapter = new LongVideoFragmentAdapter(this, getSupportFragmentManager());
        mFragmentAdapter.setCloudValue(getIntent().getIntExtra("mCloudValue", -1));
        // Both pages get the same device, one list entry per page; if the mDeviceBean extra is
        // missing, both entries are null.
        mFragmentAdapter.setDeviceBeans(Arrays.asList(deviceBean, deviceBean));
        binding.vpLongVideo.setScrollable(false);
        binding.vpLongVideo.setAdapter(mFragmentAdapter);
        // The listener is attached before setCurrentItem below, so it also sees the initial
        // selection when the page actually changes.
        binding.vpLongVideo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.llCloudVideo.setSelected(position == 0);
                binding.llSdVideo.setSelected(position == 1);
            }
        });
        // 未开通云存储的设备直接打开 SD 卡时间轴（SDCardPlayFragment 在首次可见时才连接设备）
        binding.vpLongVideo.setCurrentItem(getIntent().getIntExtra("mCloudValue", -1) == 1 ? 0 : 1);
        // Set explicitly because setCurrentItem(0) on a pager already at page 0 fires no
        // onPageSelected, and the tabs would otherwise stay unhighlighted.
        binding.llCloudVideo.setSelected(binding.vpLongVideo.getCurrentItem() == 0);
        binding.llSdVideo.setSelected(binding.vpLongVideo.getCurrentItem() == 1);
        binding.llCloudVideo.setOnClickListener(v -> binding.vpLongVideo.setCurrentItem(0));
        binding.llSdVideo.setOnClickListener(v -> binding.vpLongVideo.setCurrentItem(1));
    }

    /**
     * The same error panel is reused for loading: the error text and retry button are hidden, and
     * the animated loading image and message are shown in their place.
     */
    final void showPlayerLoading(String msg) {
        binding.tvPlayerError.setVisibility(View.GONE);
        binding.tvPlayerError2Refresh.setVisibility(View.GONE);
        ABGlideUtil.loadGif(binding.ivPlayerErrorLoading, R.drawable.loading_circle_black);
        binding.tvPlayerErrorLoading.setText(msg);
        binding.tvPlayerErrorLoading.setVisibility(View.VISIBLE);
        binding.ivPlayerErrorLoading.setVisibility(View.VISIBLE);
        binding.clErrorPanel.setVisibility(View.VISIBLE);
    }

    final void networkError() {
        // The timeline is reset before the panel switches to the error state; the retry button
        // only switches the panel back to loading with the generic loading text.
        binding.tsPlayerCameraCloud.reset();
        binding.tvPlayerErrorLoading.setVisibility(View.GONE);
        binding.ivPlayerErrorLoading.setVisibility(View.GONE);
        binding.tvPlayerError.setText(R.string.main_network_error);
        binding.tvPlayerError.setVisibility(View.VISIBLE);
        binding.tvPlayerError2Refresh.setText(R.string.main_reconnect);
        binding.tvPlayerError2Refresh.setVisibility(View.VISIBLE);
        binding.tvPlayerError2Refresh.setOnClickListener(v -> showPlayerLoading(getString(R.string.loading)));
        binding.clErrorPanel.setVisibility(View.VISIBLE);
    }

    /** 当前事件视频前后是否还有事件视频：没有的一侧箭头不可点 */
    final void changeViewForLastOrNext(int position, long time) {
        // The arrow states come from mLastEventVideoPosition and mNextEventVideoPosition, so
        // callers must update those before calling; e.g. last -1 and next 4 disable the previous
        // arrow and enable the next one.
        currentEventPosition = position;
        binding.ivLastVideo.setEnabled(mLastEventVideoPosition != -1);
        binding.ivNextVideo.setEnabled(mNextEventVideoPosition != -1);
    }

    /** 0 无视频，1 播放结束，2 播放中 */
    final void videoFinishStateChange(int state) {
        // For example, state 1 shows the finished panel, hides the no-video panel and keeps the
        // timeline visible; any value other than 0, 1 or 2 hides both panels and shows the
        // timeline.
        binding.llNoVideo.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        binding.llVideoFinish.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        binding.tsPlayerCameraCloud.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
    }
}
