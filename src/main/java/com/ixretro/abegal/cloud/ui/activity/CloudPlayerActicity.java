/*
 * Plays a device's cloud video. credential asks the view model for storage authorization; the auth
 * observer initializes OSSWapper with each key and chooses the device; obtainVideos then loads
 * that device's list, and the list observer plays its first entry. The device comes from the
 * PAY_AUID extra, or else from the first key with a non-empty token.
 */
package com.ixretro.abegal.cloud.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixretro.abegal.cloud.R;
import com.ixretro.abegal.cloud.databinding.CloudPlayerActicityBinding;
import com.ixretro.abegal.cloud.ui.viewmodel.CloudPlayViewModel;
import com.ixretro.abegal.cloudstorage.OSSWapper;
import com.ixretro.common.core.LibBindingActivity;
import com.ixretro.database.data.cloud.CloudOSSAuthBean;
import com.ixretro.database.data.cloud.CloudVideoBean;
import com.ixretro.localplayer.Tvd;

/**
 * 云存播放：取云存储授权，播放有云存设备(PAY_AUID，缺省为第一个)的最新云端视频
 */
@Route(path = "/album/CloudPlayerActicity")
public class CloudPlayerActicity extends LibBindingActivity<CloudPlayerActicityBinding, CloudPlayViewModel> {

    @Override
    public int initContextLayout() {
        return R.layout.cloud_player_acticity;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar();
        setCenterTitle(getString(R.string.cloud_player_title));
        // This text stays when no device is found or the list is empty.
        binding.tvCloudPlayerInfo.setText(R.string.cloud_player_none);
        viewModel.getAuthBean().observe(this, keys -> {
            String deviceToken = getIntent().getStringExtra("PAY_AUID");
            for (CloudOSSAuthBean key : keys) {
                // Every key is passed to init, not only the chosen device's key.
                OSSWapper.getInstance().init(key);
                // Once a token is set, later keys no longer replace it, so the first non-empty
                // token wins.
                if (TextUtils.isEmpty(deviceToken)) {
                    deviceToken = key.getDeviceToken();
                }
            }
            // With neither an extra nor a key token, no video request is made.
            if (!TextUtils.isEmpty(deviceToken)) {
                viewModel.obtainVideos(deviceToken, getSupportFragmentManager());
            }
        });
        viewModel.getVideoList().observe(this, videos -> {
            if (videos.isEmpty()) {
                return;
            }
            CloudVideoBean video = videos.get(0);
            // The source is built from the video path and a key that joins the device token and
            // the cloud plan; for example, token abc and plan 1 give abc1.
            String url = OSSWapper.getInstance().encryptionSource(video.getPath(), video.getDeviceToken() + video.getCloudPlan());
            binding.tvCloudPlayerInfo.setText(video.getDeviceToken());
            // Set up with an empty title in the normal screen mode, then started right away.
            binding.cloudPlayer.setUp(url, "", Tvd.SCREEN_NORMAL);
            binding.cloudPlayer.startVideo();
        });
        viewModel.credential(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player instance so playback stops with this screen.
        Tvd.releaseAllVideos();
    }
}
