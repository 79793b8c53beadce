/*
 * Turns the result of starting a local recording into the recording UI on the camera play screen.
 * The path is fixed when the observer is built. Only an onNext code of 0 stores it in
 * activity.savePath and switches the record icon, label, timer group and chronometer to the
 * recording state. Other codes and errors are only logged and leave the UI unchanged.
 */
package com.ixretro.abegal.main.ui.play;

import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;

import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABLogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

/**
 * 全屏播放页开始本地录像的结果：成功后记下路径，录像图标、文字和计时器进入录像状态
 */
class RecordStartObserver implements Observer<Integer> {
    final CameraPlayActivity activity;
    final String recordPath;

    RecordStartObserver(CameraPlayActivity activity, String recordPath) {
        this.activity = activity;
        this.recordPath = recordPath;
    }

    @Override
    public void onSubscribe(Disposable d) {
        ABLogUtil.LOGI(activity.TAG, "startLocalRec onSubscribe ", false);
    }

    @Override
    public void onNext(Integer code) {
        ABLogUtil.LOGI(activity.TAG, "startLocalRec onNext code : " + code + "    path   : " + recordPath, false);
        // Only 0 counts as success, so savePath is set only for a recording that actually started.
        if (code == 0) {
            activity.savePath = recordPath;
            activity.binding.ivCameraPlayRecord.setImageResource(R.drawable.ic_record_ing);
            activity.binding.tvCameraPlayRecord.setText(R.string.live_record_ing);
            activity.binding.gCameraRecord.setVisibility(View.VISIBLE);
            // The base is set to now, so the timer counts from zero for this recording.
            activity.binding.cCameraRecordTimer.setBase(SystemClock.elapsedRealtime());
            activity.binding.cCameraRecordTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    // For example, 3725 seconds elapsed gives 3725/3600 = 1 hour, 3725/60 % 60 = 2
                    // minutes and 3725 % 60 = 5 seconds, shown as 01:02:05; Locale.US keeps the
                    // digits ASCII on any device locale.
                    long elapsed = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
                    chronometer.setText(String.format(Locale.US, "%02d:%02d:%02d", elapsed / 3600, elapsed / 60 % 60, elapsed % 60));
                }
            });
            activity.binding.cCameraRecordTimer.start();
        }
    }

    @Override
    public void onError(Throwable e) {
        ABLogUtil.LOGE(activity.TAG, "startLocalRec onError errCode : " + e.getMessage(), false, true);
    }

    @Override
    public void onComplete() {
        ABLogUtil.LOGI(activity.TAG, "startLocalRec onComplete ", false);
    }
}
