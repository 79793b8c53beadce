/*
 * Plays one cloud video from the intent's CLOUD_VIDEO_PATH, with the CLOUD_IMG_PATH image as a
 * cover that stays until the player reports it is playing. An empty video path, or an error state
 * from the player, shows the error views instead. The pause, resume, back and destroy events of
 * the screen are passed on to the static Tvd calls, so the player follows the screen's life.
 */
package com.ixretro.abegal.cloud.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.cloud.databinding.CloudActivityVideoPlayBinding;
import com.ixretro.abegal.utils.ABGlideUtil;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.common.core.LibViewModel;
import com.ixretro.localplayer.Tvd;

/**
 * 云端视频播放：封面 CLOUD_IMG_PATH，视频 CLOUD_VIDEO_PATH (OSS 签名地址)
 */
public class CloudVideoPlayActivity extends LibBindingActivity<CloudActivityVideoPlayBinding, LibViewModel> {

    @Override
    public int initContextLayout() {
        return R.layout.cloud_activity_video_play;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String imgPath = getIntent().getStringExtra("CLOUD_IMG_PATH");
        String videoPath = getIntent().getStringExtra("CLOUD_VIDEO_PATH");
        // The cover loads before the path is checked, so it shows even when there is no video to
        // play.
        ABGlideUtil.loadRGB_565(binding.ivCloudVideoImg, imgPath);
        binding.cloudVideoPlayer.normalBackButton.setOnClickListener(v -> finish());
        // A missing or empty path shows the error views and returns before the player gets a state
        // callback or a source.
        if (TextUtils.isEmpty(videoPath)) {
            showError();
            return;
        }
        // Set before the source and startVideo; states other than these two strings are ignored,
        // and the cover stays hidden once playing has been reported.
        binding.cloudVideoPlayer.setOnStateCallback(state -> {
            if ("onStatePlaying".equals(state)) {
                binding.ivCloudVideoImg.setVisibility(View.GONE);
            } else if ("onStateError".equals(state)) {
                showError();
            }
        });
        binding.cloudVideoPlayer.setUp(videoPath, "", Tvd.SCREEN_NORMAL);
        binding.cloudVideoPlayer.startVideo();
    }

    private void showError() {
        binding.ivCloudErrorLoading.setVisibility(View.VISIBLE);
        binding.tvPlayerErrorLoading.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Tvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Tvd.goOnPlayOnResume();
    }

    @Override
    public void onBackPressed() {
        // When Tvd.backPress returns true, the player has taken the back press and the screen
        // stays open.
        if (Tvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets Tvd release its videos once the screen is destroyed; pause and resume above only go
        // to Tvd.
        Tvd.releaseAllVideos();
    }
}
