/*
 * Drives the intercom controls of the camera play screen through one start-intercom request.
 * onSubscribe shows the command loading indicator. onNext switches the icon to its on state, hides
 * the loading indicator and starts audio recording. onError shows a tip for -51 and then hides the
 * loading indicator. All view changes go through runOnUiThread, because the callbacks may arrive
 * on another thread.
 */
package com.ixretro.abegal.main.ui.play;

import com.ixretro.abegal.abplayer.jni.utils.ABAudioUtil;
import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.core.widget.dialog.ABTipsDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 全屏播放页开始对讲的结果：成功后对讲图标点亮并开始录音发送；-51 为另一个用户正在对讲
 */
class IntercomStartObserver implements Observer<Integer> {
    final CameraPlayActivity activity;

    IntercomStartObserver(CameraPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.runOnUiThread(activity::showCommandLoading);
        ABLogUtil.LOGI(activity.TAG, "startIntercom onSubscribe ", false);
    }

    @Override
    public void onNext(Integer code) {
        ABLogUtil.LOGI(activity.TAG, "startIntercom onNext code : " + code, false);
        activity.runOnUiThread(() -> {
            activity.binding.ivCameraPlayIntercom.setImageResource(R.drawable.ic_device_voice_on);
            activity.dismissCommandLoading();
        });
        // This call sits outside runOnUiThread, so recording starts on whatever thread delivered
        // onNext.
        ABAudioUtil.audioRecord(activity.mPlayerController);
    }

    @Override
    public void onError(Throwable e) {
        ABLogUtil.LOGE(activity.TAG, "startIntercom onError errCode : " + e.getMessage(), false, true);
        activity.runOnUiThread(() -> {
            // Null-safe compare: an error without a message skips the dialog. The intercom icon
            // keeps its previous image in every error case.
            if ("-51".equals(e.getMessage())) {
                new ABTipsDialog.Builder()
                        .setMessage(activity.getString(R.string.p2p_other_intercom))
                        .setStyle(R.drawable.bg_theme_stroke, R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                        .show(activity.getSupportFragmentManager(), activity.TAG);
            }
            // Runs for every error, so the loading indicator never stays up after a failed start.
            activity.dismissCommandLoading();
        });
    }

    @Override
    public void onComplete() {
        ABLogUtil.LOGI(activity.TAG, "startIntercom onComplete ", false);
    }
}
