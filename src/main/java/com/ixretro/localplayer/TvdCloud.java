package com.ixretro.localplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The player of cloud clips: a Tvd with the mute and live icons its screens drive, and the token
 * of the device whose clip it plays.
 */
public class TvdCloud extends Tvd {
    private final ImageView ivCameraCloudMute;
    private final ImageView ivMainLiveIcon;
    private String deviceToken;

    public TvdCloud(Context context) {
        this(context, null);
    }

    public TvdCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivCameraCloudMute = findViewById(R.id.iv_camera_cloud_mute);
        ivMainLiveIcon = findViewById(R.id.iv_main_live_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tvd_cloud;
    }

    public ImageView getIvCameraCloudMute() {
        return ivCameraCloudMute;
    }

    public ImageView getIvMainLiveIcon() {
        return ivMainLiveIcon;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
